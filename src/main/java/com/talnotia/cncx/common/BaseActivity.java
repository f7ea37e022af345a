/*
 * Base for the app's activities that tracks every live instance in a static list: onCreate adds it
 * and onDestroy removes it. With that list, finishAll closes all screens, and reLogin clears the
 * stored token, closes all screens and opens LoginActivity in a fresh task. createIntent turns a
 * string map into extras and is shared with BaseFragment's navigation helpers.
 */
package com.talnotia.cncx.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.launch.LoginActivity;
import com.talnotia.cncx.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends FragmentActivity {

    //存活的页面
    private static final List<Activity> mActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivities.remove(this);
    }

    public abstract void initVariables();

    public void jump2Activity(Class<?> cls, int enterAnim, int exitAnim, Map<String, String> params) {
        // Extras come from createIntent; overridePendingTransition then applies the given enter
        // and exit animations to this transition.
        startActivity(createIntent(this, cls, params));
        overridePendingTransition(enterAnim, exitAnim);
    }

    //每个参数作为 String extra 传递
    static Intent createIntent(Context context, Class<?> cls, Map<String, String> params) {
        Intent intent = new Intent(context, cls);
        // A null map starts the activity with no extras.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    public void finishAll() {
        // Iterates over a copy so that removals from mActivities during the loop cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    //登录失效，重新登录
    public static void reLogin() {
        // Stores null under the token key before any screen closes, so the login state is dropped
        // first.
        SharedPreUtils.putString("Access_Token", null, MyApplication.getContext());
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
        // removes whatever is left in the old task, so LoginActivity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
