/*
 * Sets up push, networking, toasts and crash reporting once when the process starts, then keeps
 * the Application in a static field so code without its own Context can reach one. It logs how
 * many milliseconds the setup took.
 */
package com.talnotia.cncx;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.talnotia.cncx.network.NetworkClient;
import com.talnotia.cncx.util.AppLogger;
import com.talnotia.cncx.util.MyToast;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        long start = System.currentTimeMillis();
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //初始化 NetworkClient
        NetworkClient.init(this, "https://api.rideservice.example//api/");

        MyToast.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // mContext is assigned only after every library init, so getContext returns null until
        // this line has run.
        mContext = this;
        long end = System.currentTimeMillis();
        AppLogger.e(" init app : " + (end - start));
    }

    /**
     * PushBroadcast uses this to build its activity intent, and AddressAdapter uses it for the
     * call-permission check.
     */
    public static Context getContext() {
        return mContext;
    }
}
