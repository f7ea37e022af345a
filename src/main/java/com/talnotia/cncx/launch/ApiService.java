/*
 * Declares the Retrofit endpoints the launch and registration screens call: sending and checking
 * SMS codes, driver registration and login, a voice-code request, a multipart picture upload, a
 * version check and an APK download. Relative paths resolve against the base URL of the Retrofit
 * instance that builds this proxy. Methods returning Observable need an RxJava call adapter on
 * that instance; methods returning Call do nothing until the caller executes or enqueues them.
 */
package com.talnotia.cncx.launch;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    //获取验证码
    @POST("ispublic/regsend")
    Observable<Response<String>> sendSms(@Query("mobile") String mobile);
    //新验证码
    @POST("ispublic/send")
    Observable<Response<String>> sendSms(@Query("mobile") String mobile,@Query("type") String type);
   //注册
    @POST("driver/register")
    Call<String> register(@QueryMap Map<String,String> map);
    /**
     * Wrapping the body in Response lets callers read the HTTP status as well as the string body
     * before trusting the result.
     */
    @POST("ispublic/verify")
    Observable<Response<String>> validateCode(
            @Query("mobile") String mobile, @Query("code") String code);
    //验证码登录
    @POST("driver/login")
    Observable<String> login(
            @Query("code") String code, @Query("mobile") String mobile, @Query("driver_token") String driverToken);
    //收不到验证码
    @POST("yimei/sendVoice")
    Call<String> notReceiveCode(@Query("mobile") String mobile);

    //文件上传
    @Multipart
    @POST("driver/upload")
    Observable<Response<String>> uploadPicture(@Part MultipartBody.Part file);

   //请求版本更新
    @POST("driver/chakeAppVersion")
    Call<String> requestUpdateVersion(@Query("appVersion") String appVersion,
                                      @Query("platform") String platform);

    //下载APK
    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Url String url);
}
