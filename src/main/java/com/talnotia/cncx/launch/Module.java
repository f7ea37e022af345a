/*
 * Data source for launch, login and registration. Each request method passes its arguments to the
 * ApiService that NetworkClient hands out when the Module is built. It returns a Call or an
 * Observable, and the caller must enqueue or subscribe to it. downloadApk takes a response body
 * that has already been fetched and streams it to the download file on an IO thread. It reports
 * whole-number percentages on the main thread. isSuccess is shared with the activities: it parses
 * a reply body and checks its status field.
 */
package com.talnotia.cncx.launch;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.Constants;
import com.talnotia.cncx.network.NetworkClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Module
 * 启动、登录、注册的数据源
 */
public class Module implements LaunchContract.ILaunchModule {

    /**
     * Fetched when the Module is constructed, so NetworkClient.init must already have run;
     * otherwise getService dereferences a null Retrofit.
     */
    private ApiService mService = NetworkClient.getService(ApiService.class);

    @Override
    public Call<String> requestUpdateAPK(String appVersion) {
        // The second argument fixes the platform sent with the version check to "android".
        return mService.requestUpdateVersion(appVersion, "android");
    }

    @Override
    public Call<ResponseBody> requestDownloadApk(String url) {
        // Returns an unstarted call; the caller executes it and hands the resulting body to
        // downloadApk.
        return mService.downloadApk(url);
    }

    //把 apk 写入下载位置, 通过 subscriber 报告进度(百分比), 写完后 onCompleted
    @Override
    public void downloadApk(final ResponseBody body, Subscriber<Integer> subscriber) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> s) {
                // contentLength() is -1 when the length is unknown. The total > 0 guard then
                // suppresses every progress event, and only onCompleted arrives.
                long total = body.contentLength();
                long written = 0;
                // Starts at -1 so the first chunk always emits, even when it rounds down to 0%.
                int progress = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(Constants.getDownloadFile())) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        written += len;
                        // Emits only when the whole percentage changes. For example, with total
                        // 1,000,000 and written 16,384, the percentage is 1. Progress only grows,
                        // so at most 101 events (0 to 100) are sent, however many reads there are.
                        if (total > 0 && written * 100 / total != progress) {
                            progress = (int) (written * 100 / total);
                            s.onNext(progress);
                        }
                    }
                } catch (IOException e) {
                    // The return skips onCompleted, so the subscriber sees exactly one terminal
                    // event.
                    s.onError(e);
                    return;
                }
                s.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                //主线程来不及处理的进度只保留最新的
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //注册验证码
    public Observable<Response<String>> requestRegisterCode(String mobile) {
        return mService.sendSms(mobile);
    }

    //登录验证码
    public Observable<Response<String>> requestLoginCode(String mobile) {
        // Same endpoint as the register code, with the extra argument "login".
        return mService.sendSms(mobile, "login");
    }

    //语音验证码
    public Call<String> requestVoiceCode(String mobile) {
        return mService.notReceiveCode(mobile);
    }

    public Observable<Response<String>> requestValidateCode(String mobile, String code) {
        return mService.validateCode(mobile, code);
    }

    public Observable<String> requestLogin(String code, String mobile, String driverToken) {
        return mService.login(code, mobile, driverToken);
    }

    //上传图片, 表单字段 file
    public Observable<Response<String>> requestUploadPicture(byte[] image) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
        return mService.uploadPicture(MultipartBody.Part.createFormData("file", "image.jpg", body));
    }

    public Call<String> requestRegister(Map<String, String> map) {
        return mService.register(map);
    }

    //返回的 status 是否为 success
    static boolean isSuccess(String body) {
        // A body that parses to null counts as failure. Any status other than exactly "success"
        // (case-sensitive) also returns false.
        JSONObject object = JSONObject.parseObject(body);
        return object != null && "success".equals(object.getString("status"));
    }
}
