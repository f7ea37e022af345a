/*
 * Third registration step, which collects a driving-license photo and five vehicle fields and
 * merges them with the six values carried from earlier steps. It submits the registration through
 * Module. The photo goes through AuthenticationActivity.uploadPicture, whose callback stores
 * mDrivingLicenseUrl. register validates in a fixed order and builds the parameter map; on success
 * it finishes every live activity through finishAll and opens LoginActivity.
 */
package com.talnotia.cncx.launch;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.util.MyToast;
import com.example.apple.cjyc.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * 注册第三步: 绑定车辆, 提交注册
 */
public class BindCarActivity extends BaseActivity {
    /**
     * Request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_DRIVING_LICENSE = 3;
    //前两步带来的注册信息
    private static final String[] STEP_KEYS = {"mobile", "username", "driver_license", "license_date", "idcard_img", "license_img"};

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_driving_license)
    ImageView mIvDrivingLicense;
    @BindView(R.id.et_license_plate_number)
    EditText mEtLicensePlateNumber;
    @BindView(R.id.et_vehicle_identification_number)
    EditText mEtVehicleIdentificationNumber;
    @BindView(R.id.et_car_owner)
    EditText mEtCarOwner;
    @BindView(R.id.et_car_type)
    EditText mEtCarType;
    @BindView(R.id.et_car_color)
    EditText mEtCarColor;

    /**
     * Created in initVariables and used both for the photo upload and for the final register
     * request.
     */
    private Module mModule;
    //上传后的行驶证地址
    private String mDrivingLicenseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_car);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        mModule = new Module();
        mTvTitle.setText("绑定车辆");
    }

    @OnClick(R.id.btn_upload_picture)
    public void uploadDrivingLicense(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_DRIVING_LICENSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike AuthenticationActivity, the request code is checked as well, so unrelated results
        // are dropped along with cancelled picks.
        if (requestCode != REQUEST_DRIVING_LICENSE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        AuthenticationActivity.uploadPicture(this, mModule, data.getData(), mIvDrivingLicense, new Action1<String>() {
            @Override
            public void call(String url) {
                mDrivingLicenseUrl = url;
            }
        });
    }

    @OnClick(R.id.btn_register)
    public void register(View view) {
        String vehicleNo = mEtLicensePlateNumber.getText().toString().trim();
        String vehicleVin = mEtVehicleIdentificationNumber.getText().toString().trim();
        String owner = mEtCarOwner.getText().toString().trim();
        String model = mEtCarType.getText().toString().trim();
        String color = mEtCarColor.getText().toString().trim();
        String message = "";
        // The photo is checked first, then the five text fields in screen order; only the first
        // failure is shown.
        if (mDrivingLicenseUrl == null) {
            message = "请上传行驶证照片";
        } else if (TextUtils.isEmpty(vehicleNo)) {
            message = "请输入车牌号";
        } else if (TextUtils.isEmpty(vehicleVin)) {
            message = "请输入车辆识别代号";
        } else if (TextUtils.isEmpty(owner)) {
            message = "请输入车辆所有人";
        } else if (TextUtils.isEmpty(model)) {
            message = "请输入车辆类型";
        } else if (TextUtils.isEmpty(color)) {
            message = "请输入车身颜色";
        }
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(message);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Copies the six earlier-step values back out of this activity's intent, and any absent
        // extra is stored as null.
        for (String key : STEP_KEYS) {
            map.put(key, getIntent().getStringExtra(key));
        }
        map.put("driving_license_img", mDrivingLicenseUrl);
        map.put("vehicle_no", vehicleNo);
        map.put("vehicle_vin", vehicleVin);
        map.put("vehicle_owner", owner);
        map.put("vehicle_model", model);
        map.put("vehicle_color", color);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the toasts and navigation there run on the UI
        // thread.
        mModule.requestRegister(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (Module.isSuccess(response.body())) {
                    MyToast.show("注册成功, 请登录");
                    //回到登录页
                    finishAll();
                    // startActivity still works after finish on this activity, because finish only
                    // schedules its destruction.
                    startActivity(new Intent(BindCarActivity.this, LoginActivity.class));
                } else {
                    MyToast.show("注册失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network or conversion failure all input stays in place, so the user can
                // submit again.
                MyToast.show("注册失败");
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
