/*
 * First registration step. The user enters a mobile number, asks for an SMS or voice code, then
 * submits the code for server validation. On success, AuthenticationActivity opens with the mobile
 * as a parameter. Input checks and code sending go through static helpers on LoginActivity, which
 * are given the message views to use. Requests go through a Module created in initVariables. Each
 * click handler re-reads and re-checks the mobile field, so a number edited between steps is
 * picked up.
 */
package com.talnotia.cncx.launch;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.widget.CountDownTextView;
import com.example.apple.cjyc.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 注册第一步: 验证手机号
 */
public class ValidateMobileActivity extends BaseActivity {
    @BindView(R.id.tv_confirmation)
    CountDownTextView mTvConfirmation;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.et_password_code)
    EditText mEtConfirmationCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_input_message)
    TextView mTvInputMessage;
    @BindView(R.id.tv_code_message)
    TextView mTvCodeMessage;
    @BindView(R.id.tv_not_receive_code)
    TextView mTvNotReceiveCode;

    private Module mModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_mobile);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initVariables writes into mTvTitle.
        initVariables();
    }

    @Override
    public void initVariables() {
        mModule = new Module();
        mTvTitle.setText("验证手机号");
    }

    @OnClick(R.id.tv_confirmation)
    public void postConfirmationCode() {
        String mobile = LoginActivity.checkMobile(mEtPhoneNumber, mTvInputMessage);
        // A null result means the input was rejected: nothing is sent and the countdown does not
        // start.
        if (mobile == null) {
            return;
        }
        // The countdown starts before the send result is known, so the button stays locked for 60
        // seconds whatever the reply.
        mTvConfirmation.startCountDown(60);
        LoginActivity.sendCode(mModule.requestRegisterCode(mobile), mTvInputMessage);
    }

    @OnClick(R.id.tv_not_receive_code)
    public void notReceiveCode() {
        String mobile = LoginActivity.checkMobile(mEtPhoneNumber, mTvInputMessage);
        if (mobile != null) {
            LoginActivity.sendVoiceCode(mModule, mobile);
        }
    }

    @OnClick(R.id.bt_next_step)
    public void validateConfirmationCode() {
        final String mobile = LoginActivity.checkMobile(mEtPhoneNumber, mTvInputMessage);
        // The code is checked only when the mobile passed. A bad mobile leaves code null, so the
        // single check below covers both failures.
        String code = mobile == null ? null : LoginActivity.checkCode(mEtConfirmationCode, mTvCodeMessage);
        if (code == null) {
            return;
        }
        // The request runs on an IO thread, and both callbacks run on the main thread, where the
        // views may be touched.
        mModule.requestValidateCode(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<String>>() {
                    @Override
                    public void call(Response<String> response) {
                        // A reply whose status is not "success" is shown as a wrong code. A
                        // network or stream error goes to the second callback and shows the
                        // generic failure text.
                        if (Module.isSuccess(response.body())) {
                            Map<String, String> params = new HashMap<>();
                            // AuthenticationActivity receives the validated mobile under the key
                            // mobile.
                            params.put("mobile", mobile);
                            jump2Activity(AuthenticationActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, params);
                        } else {
                            mTvCodeMessage.setText("验证码错误");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mTvCodeMessage.setText("验证失败");
                    }
                });
    }

    @OnClick(R.id.tv_contract)
    public void jumpProvision() {
        jump2Activity(ServiceProvisionActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, null);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
