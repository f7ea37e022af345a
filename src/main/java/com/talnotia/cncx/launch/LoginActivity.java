/*
 * Code-based login screen, where checkMobile validates the phone number before any request is
 * made. postConfirmationCode starts the countdown with 60 and requests a text code. notReceiveCode
 * asks for a voice code instead. login checks both inputs and sends code, mobile and the JPush
 * registration ID; on success it stores the returned token under Access_Token and opens
 * MainActivity. The static checkMobile, checkCode, sendCode and sendVoiceCode write their error
 * text into the views they are given, so other screens in this package can reuse them.
 */
package com.talnotia.cncx.launch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.MainActivity;
import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.util.MyToast;
import com.talnotia.cncx.util.SharedPreUtils;
import com.talnotia.cncx.widget.CountDownTextView;
import com.example.apple.cjyc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 验证码登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_confirmation)
    CountDownTextView mTvConfirmation;
    @BindView(R.id.et_password_code)
    EditText mEtPasswordCode;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_input_message)
    TextView mTvInputMessage;
    @BindView(R.id.tv_code_message)
    TextView mTvCodeMessage;
    @BindView(R.id.tv_not_receive_code)
    TextView mTvNotReceiveCode;

    /**
     * Created in initVariables and shared by every request on this screen.
     */
    private Module mModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        mModule = new Module();
        mTvTitle.setText("登录");
        mBtnBack.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_confirmation)
    public void postConfirmationCode() {
        String mobile = checkMobile(mEtPhoneNumber, mTvInputMessage);
        if (mobile == null) {
            return;
        }
        // The countdown starts before the request, so it runs even when sending fails.
        mTvConfirmation.startCountDown(60);
        // A failed send writes into mTvInputMessage, the same view used for phone errors.
        sendCode(mModule.requestLoginCode(mobile), mTvInputMessage);
    }

    //收不到验证码, 发送语音验证码
    @OnClick(R.id.tv_not_receive_code)
    public void notReceiveCode() {
        String mobile = checkMobile(mEtPhoneNumber, mTvInputMessage);
        if (mobile != null) {
            // An invalid number already got its message from checkMobile, so nothing else happens
            // here.
            sendVoiceCode(mModule, mobile);
        }
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String mobile = checkMobile(mEtPhoneNumber, mTvInputMessage);
        // The code is checked only when the phone is valid, so only one error shows at a time, and
        // a null code also covers an invalid phone.
        String code = mobile == null ? null : checkCode(mEtPasswordCode, mTvCodeMessage);
        if (code == null) {
            return;
        }
        // The push registration ID is sent with the login so the server can associate this device
        // with the account.
        mModule.requestLogin(code, mobile, JPushInterface.getRegistrationID(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        if (Module.isSuccess(response)) {
                            // The token comes from the token field of the JSON reply, and it is
                            // stored under the same key that reLogin clears.
                            String token = JSONObject.parseObject(response).getString("token");
                            SharedPreUtils.putString("Access_Token", token, LoginActivity.this);
                            jump2Activity(MainActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, null);
                            // Finishing here means back from MainActivity does not return to this
                            // screen.
                            finish();
                        } else {
                            mTvCodeMessage.setText("验证码错误, 登录失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mTvCodeMessage.setText("登录失败");
                    }
                });
    }

    @OnClick(R.id.tv_contract)
    public void jumpProvision() {
        jump2Activity(ServiceProvisionActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, null);
    }

    @OnClick(R.id.bt_register)
    public void jump2registerActivity() {
        jump2Activity(ValidateMobileActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, null);
    }

    @OnClick(R.id.tv_customer_service)
    public void callServiceNumber() {
        // ACTION_CALL dials without further confirmation and requires the CALL_PHONE permission.
        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
        // From Android 6.0 the permission is checked at runtime; it is never requested, so without
        // it the tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(mIntent);
            }
        } else {
            startActivity(mIntent);
        }
    }

    /**
     * 检查输入的手机号, 不正确时在 message 中提示
     *
     * @return 手机号, 不正确时返回 null
     */
    static String checkMobile(EditText phone, TextView message) {
        String mobile = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            message.setText("请输入手机号码");
        } else if (!mobile.matches("1\\d{10}")) {
            message.setText("请输入正确的手机号码");
        } else {
            // Success clears any earlier error in the message view.
            message.setText("");
            return mobile;
        }
        return null;
    }

    /**
     * 检查输入的验证码, 为空时在 message 中提示
     *
     * @return 验证码, 为空时返回 null
     */
    static String checkCode(EditText code, TextView message) {
        String text = code.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace counts as empty.
        message.setText(TextUtils.isEmpty(text) ? "请输入验证码" : "");
        return TextUtils.isEmpty(text) ? null : text;
    }

    //发送验证码, 失败时在 message 中提示
    static void sendCode(Observable<Response<String>> request, final TextView message) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<String>>() {
                    @Override
                    public void call(Response<String> response) {
                        // Success stays silent, and only a reply that isSuccess rejects writes the
                        // message.
                        if (!Module.isSuccess(response.body())) {
                            message.setText("验证码发送失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        message.setText("验证码发送失败");
                    }
                });
    }

    static void sendVoiceCode(Module module, String mobile) {
        // Uses a Retrofit Call rather than an Observable, so results arrive through Callback and
        // appear as toasts instead of in a view.
        module.requestVoiceCode(mobile).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                MyToast.show(Module.isSuccess(response.body()) ? "语音验证码已发送, 请注意接听" : "语音验证码发送失败");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyToast.show("语音验证码发送失败");
            }
        });
    }
}
