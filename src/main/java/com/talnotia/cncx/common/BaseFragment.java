/*
 * Base for fragments that, each time the view is created, inflates layoutId(), binds views with
 * ButterKnife and then calls initVariables, in that order; onDestroyView releases the bindings.
 * The navigation helpers reuse BaseActivity.createIntent and need the fragment attached, since
 * they call getActivity().
 */
package com.talnotia.cncx.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Map;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    public abstract int layoutId();

    public abstract void initVariables();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // initVariables runs after binding, so it may use bound views, and it runs again whenever
        // the view is recreated.
        initVariables();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here keeps the fragment from holding views of a destroyed view hierarchy.
        mUnbinder.unbind();
    }

    public void jump2Activity(Class<?> cls, int enterAnim, int exitAnim) {
        jump2Activity(cls, enterAnim, exitAnim, null);
    }

    public void jump2Activity(Class<?> cls, int enterAnim, int exitAnim, Map<String, String> params) {
        startActivity(BaseActivity.createIntent(getContext(), cls, params));
        getActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    public void jump2ActivityForResult(Class<?> cls, int enterAnim, int exitAnim, int requestCode, Map<String, String> params) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with requestCode.
        startActivityForResult(BaseActivity.createIntent(getContext(), cls, params), requestCode);
        getActivity().overridePendingTransition(enterAnim, exitAnim);
    }
}
