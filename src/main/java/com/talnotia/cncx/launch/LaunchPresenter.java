/*
 * Checks the server for a different app build and installs it. loadUpdateApk reads the installed
 * version name and asks the module for update info. When the server's version string differs, it
 * downloads the APK through the module and streams progress to a Subscriber. Once the download
 * completes, it installs the file only if isSignedLikeInstalledApp confirms the package name and
 * signers match the running app. validateStatus turns the JSON "status" field into the string that
 * drives the callback's switch. Retrofit's enqueue runs each request asynchronously, so the nested
 * chain finishes after loadUpdateApk has returned.
 */
package com.talnotia.cncx.launch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.common.BasePresenter;
import com.talnotia.cncx.common.Constants;
import com.talnotia.cncx.util.AppLogger;
import com.talnotia.cncx.util.PackageUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

import java.util.Arrays;

public class LaunchPresenter extends BasePresenter<LaunchContract.ILaunchView, LaunchContract.ILaunchModule> implements LaunchContract.ILaunchPresenter {
    public LaunchPresenter(LaunchContract.ILaunchView mView, LaunchContract.ILaunchModule mModule) {
        super(mView, mModule);
    }

    @Override
    public void loadUpdateApk() {
        PackageManager manager = MyApplication.getContext().getPackageManager();
        // Stays null if the package lookup fails, and that null is what gets sent to
        // requestUpdateAPK and compared below.
        String versionName = null;
        try {
            PackageInfo info = manager.getPackageInfo(
                    MyApplication.getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Call<String> call = mModule.requestUpdateAPK(versionName);
        // The anonymous Callback can only capture effectively final locals, and versionName is
        // reassigned inside the try block, so a final copy is taken.
        final String finalVersionName = versionName;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // validateStatus parses the body on its own; the "success" branch parses the same
                // body again to read its fields.
                switch (validateStatus(response)) {
                    case "success":
                        String body = response.body();
                        JSONObject object = JSONObject.parseObject(body);
                        //待下载apk的路径
                        final String downloadUrl = "http://" + object.getString("download_uri");
                        String serviceVersionName = object.getString("version_no");
                        AppLogger.e(" service version : " + serviceVersionName + " app version : " + finalVersionName);
                        AppLogger.e("downloadUrl : " + downloadUrl);
                        // This is a plain inequality, not a newer-than test: any difference starts
                        // a download, including an older server version or "1.10" against "1.2".
                        if (serviceVersionName.compareTo(finalVersionName) != 0) {
                            Call<ResponseBody> downloadCall = mModule.requestDownloadApk(downloadUrl);
                            downloadCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    ResponseBody body = response.body();
                                    // Progress integers arrive in onNext and are only logged.
                                    // onCompleted reads the file at Constants.getDownloadFile(),
                                    // so downloadApk has to write the body to that same location
                                    // for the install to find it.
                                    mModule.downloadApk(body, new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            AppLogger.e("download complate");
                                            String apkPath = Constants.getDownloadFile().getAbsolutePath();
                                            // The installer is called only when the downloaded
                                            // file declares this app's package and carries the
                                            // same signing certificates; otherwise the file is
                                            // left on disk and the mismatch is logged.
                                            if (isSignedLikeInstalledApp(apkPath)) {
                                                PackageUtils.install(MyApplication.getContext(), apkPath);
                                            } else {
                                                AppLogger.e("apk signature mismatch");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AppLogger.e("error : " + e);
                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            AppLogger.e("downloading : " + integer);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                }
                            });
                        }
                        break;
                    case "failure":

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or names another
     * package. It also returns false when the installed app's own info cannot be read.
     * Arrays.equals needs both signature arrays to have the same entries in the same order.
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        Context context = MyApplication.getContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Maps the body to three outcomes. It returns "success" when status is "success" or "VALID",
     * and "failure" when status is "failure". It returns "error" for any other status, a missing
     * status, or a body that parses to null.
     */
    private String validateStatus(Response<String> response) {
        String body = response.body();
        JSONObject object = JSONObject.parseObject(body);
        if (object == null) {
            return "error";
        } else {
            if ("success".equals(object.getString("status")) || "VALID".equals(object.getString("status"))) {
                return "success";
            } else {
                if ("failure".equals(object.getString("status"))) {
                    return "failure";
                } else {
                    return "error";
                }
            }
        }
    }
}
