/*
 * Splits the launch screen's update flow into three roles: a module that asks the server for an
 * update and downloads the APK, a view that shows the update dialog, and a presenter that starts
 * the check.
 */
package com.talnotia.cncx.launch;

import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Subscriber;

public interface LaunchContract {
    //module
    interface ILaunchModule {
        //请求版本更新
        Call<String>requestUpdateAPK(String appVersion);
        //请求apk
        Call<ResponseBody>requestDownloadApk(String url);

        /**
         * Reads the downloaded body and reports Integer values to the given Subscriber.
         */
        void downloadApk(ResponseBody body, Subscriber<Integer> subscriber);
    }

    //ILaunchView
    interface ILaunchView {
       void showUpdateDialog();
    }

    //ILaunchPresenter
    interface ILaunchPresenter {
        void loadUpdateApk();
    }
}
