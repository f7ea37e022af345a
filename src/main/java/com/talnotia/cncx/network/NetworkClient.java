/*
 * Holds the one app-wide Retrofit instance. init builds it with an OkHttp client that adds the
 * stored Access_Token header to each request, plain-string conversion, RxJava call adapters and a
 * main-thread callback executor. getService then creates API proxies from it. init must run before
 * any getService call, and calling init again affects only services created afterwards.
 */
package com.talnotia.cncx.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnotia.cncx.util.SharedPreUtils;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求客户端
 * 每个请求都带上登录后保存的 Access_Token
 */
public class NetworkClient {

    private static Retrofit mRetrofit;

    public static void init(final Context context, String baseUrl) {
        // The interceptor lives as long as the client, so it keeps the application context rather
        // than the one passed in.
        final Context appContext = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Read on every request, so a token saved after login applies without
                        // rebuilding the client. A missing token is sent as an empty header value.
                        String token = SharedPreUtils.getString("Access_Token", appContext);
                        Request request = chain.request().newBuilder()
                                .header("Access_Token", token == null ? "" : token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                //回调在主线程执行
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Makes enqueue callbacks run on the main thread, which is why callers
                        // update views directly in onResponse.
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static <T> T getService(Class<T> cls) {
        // Throws NullPointerException if init has not run yet.
        return mRetrofit.create(cls);
    }
}
