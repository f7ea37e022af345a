/*
 * Shows the signed-in driver's profile and offers back, log-out and call-support actions. onCreate
 * binds the views first, because initVariables writes to the bound TextViews. initVariables sets
 * the title and starts an asynchronous profile request whose callback later fills the name,
 * gender, phone and vehicle fields. Log-out clears the stored token, calls finishAll and opens the
 * login screen.
 */
package com.talnotia.cncx.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.entity.GsonDriverInformationBean;
import com.talnotia.cncx.launch.LoginActivity;
import com.talnotia.cncx.util.GsonUtils;
import com.talnotia.cncx.util.MyToast;
import com.talnotia.cncx.util.SharedPreUtils;
import com.example.apple.cjyc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverInformationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name1)
    TextView mTvName;
    @BindView(R.id.tv_sex1)
    TextView mTvSex;
    @BindView(R.id.tv_phone_number1)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_car_type1)
    TextView mTvCarType;
    @BindView(R.id.tv_car_color1)
    TextView mTvCarColor;
    @BindView(R.id.tv_car_number1)
    TextView mTvCarNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_information);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        Module mModule = new Module();
        // The request is enqueued, so the title line below runs before any profile data arrives,
        // and the callback fills the fields later.
        mModule.requestDriverInformation().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null parse result and a reply without a userInfo object both end in the same
                // toast as a network failure, and the fields stay unchanged.
                GsonDriverInformationBean personalInfoBean = GsonUtils.getGsonBean(response.body(),GsonDriverInformationBean.class);
                GsonDriverInformationBean.UserInfoBean userInfoBean = personalInfoBean == null ? null : personalInfoBean.getUserInfo();
                if (userInfoBean == null) {
                    MyToast.show("获取个人信息失败");
                    return;
                }
                // A null value is shown as empty text rather than passed to setText.
                mTvName.setText(userInfoBean.getUsername()==null?"":userInfoBean.getUsername());
                // Gender "1" shows the male label. Any other value, including null, shows the
                // female label.
                mTvSex.setText("1".equals(userInfoBean.getGender())? "男":"女");
                mTvPhoneNumber.setText(userInfoBean.getMobile()==null?"":userInfoBean.getMobile());
                mTvCarType.setText(userInfoBean.getVehicle_model()==null?"":userInfoBean.getVehicle_model());
                mTvCarColor.setText(userInfoBean.getVehicle_color()==null?"":userInfoBean.getVehicle_color());
                mTvCarNumber.setText(userInfoBean.getVehicle_no()==null?"":userInfoBean.getVehicle_no());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyToast.show("获取个人信息失败");
            }
        });
        mTvTitle.setText("个人中心");
    }

    @OnClick(R.id.btn_back)
    public void back(){
        this.finish();
    }

    @OnClick(R.id.bt_safety_exit)
    public void safetyExit(){
        // The token key is overwritten with null before finishAll runs, and the login activity
        // starts last.
        SharedPreUtils.putString("Access_Token",null, this);
        finishAll();
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_customer_service)
    public void callServiceNumber(){
        // ACTION_CALL places the call directly instead of opening the dialer with the number
        // filled in.
        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
        // From API 23, CALL_PHONE is granted at run time. If it is not already granted, the tap
        // does nothing and no permission request is made. Below 23 the call starts without a
        // check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED) {
                startActivity(mIntent);
            }
        } else {
            startActivity(mIntent);
        }
    }
}
