/*
 * Second registration step, which collects a name, a driver-license number, a license date and two
 * photos, then hands everything to BindCarActivity as string extras. Each upload button opens the
 * gallery with its own request code. onActivityResult routes the picked image to uploadPicture,
 * which reads the bytes and uploads them through Module. On success it shows the image and stores
 * the returned URL in mIdCardUrl or mDriverLicenseUrl. onNext checks the fields in a fixed order
 * and moves on only once both URLs are set; uploadPicture is static and BindCarActivity uses it
 * too.
 */
package com.talnotia.cncx.launch;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.util.MyToast;
import com.example.apple.cjyc.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 注册第二步: 身份认证
 */
public class AuthenticationActivity extends BaseActivity {
    /**
     * Request codes tell onActivityResult which photo slot a picked image belongs to.
     */
    private static final int REQUEST_ID_CARD = 1;
    private static final int REQUEST_DRIVER_LICENSE = 2;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_idcard)
    ImageView mIvIdCard;
    @BindView(R.id.iv_driver_license)
    ImageView mIvDriverLicense;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_driver_license)
    EditText mEtDriverLicense;
    @BindView(R.id.tv_license_date)
    TextView mTvLicenseDate;

    /**
     * Created in initVariables, which must happen before any picker result arrives, since
     * onActivityResult passes it to uploadPicture.
     */
    private Module mModule;
    //上传后的图片地址
    private String mIdCardUrl;
    /**
     * Both URLs stay null until an upload succeeds, and onNext treats null as not uploaded.
     */
    private String mDriverLicenseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        mModule = new Module();
        mTvTitle.setText("身份认证");
    }

    @OnClick(R.id.tv_license_date)
    public void showChooseDriverLicenseDateDialog() {
        // The dialog opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, hence month + 1, and %02d pads, so month 2 and
                // day 7 become 03 and 07; Locale.CHINA fixes the digit format.
                mTvLicenseDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.btn_upload_idcard)
    public void uploadIdCard(View view) {
        // ACTION_PICK on the external images URI lets the user choose one image, and its content
        // URI comes back in data.getData().
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ID_CARD);
    }

    @OnClick(R.id.btn_upload_driver_license)
    public void uploadDriverLicense(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_DRIVER_LICENSE);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored, so the earlier photo and URL
        // stay.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Any request code other than REQUEST_ID_CARD is treated as the driver-license slot.
        ImageView imageView = requestCode == REQUEST_ID_CARD ? mIvIdCard : mIvDriverLicense;
        // requestCode is final so that the callback can use it to choose which URL field to fill.
        uploadPicture(this, mModule, data.getData(), imageView, new Action1<String>() {
            @Override
            public void call(String url) {
                if (requestCode == REQUEST_ID_CARD) {
                    mIdCardUrl = url;
                } else {
                    mDriverLicenseUrl = url;
                }
            }
        });
    }

    @OnClick(R.id.bt_next_step)
    public void onNext() {
        String name = mEtName.getText().toString().trim();
        String driverLicense = mEtDriverLicense.getText().toString().trim();
        String licenseDate = mTvLicenseDate.getText().toString();
        // An empty message means every check passed; otherwise it holds the first failure in the
        // order name, license number, date, ID photo, license photo.
        String message = "";
        if (TextUtils.isEmpty(name)) {
            message = "请输入姓名";
        } else if (TextUtils.isEmpty(driverLicense)) {
            message = "请输入驾驶证号";
        } else if (TextUtils.isEmpty(licenseDate)) {
            message = "请选择领证日期";
        } else if (mIdCardUrl == null) {
            message = "请上传身份证照片";
        } else if (mDriverLicenseUrl == null) {
            message = "请上传驾驶证照片";
        }
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(message);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // mobile is passed on from the previous step's intent and is null if that extra is absent.
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("username", name);
        params.put("driver_license", driverLicense);
        params.put("license_date", licenseDate);
        params.put("idcard_img", mIdCardUrl);
        params.put("license_img", mDriverLicenseUrl);
        // Every value becomes a string extra under these keys, and BindCarActivity reads them back
        // by the same names in STEP_KEYS, so renaming a key on either side breaks the hand-off.
        jump2Activity(BindCarActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, params);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    /**
     * 读取选中的图片并上传, 成功后显示在 imageView 中
     *
     * @param onUploaded 接收上传后的图片地址
     */
    static void uploadPicture(Context context, Module module, Uri uri, final ImageView imageView, final Action1<String> onUploaded) {
        // The whole image is held in memory so the same bytes can be uploaded and later decoded
        // for the preview.
        final byte[] image;
        // try-with-resources closes the stream; any IOException, including FileNotFoundException
        // for an unopenable URI, shows a toast and skips the upload.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // read returns at most 8192 bytes per call and -1 at the end of the stream, e.g. a
            // 20000-byte image can arrive as 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            image = out.toByteArray();
        } catch (IOException e) {
            MyToast.show("读取图片失败");
            return;
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views.
        module.requestUploadPicture(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<String>>() {
                    @Override
                    public void call(Response<String> response) {
                        if (Module.isSuccess(response.body())) {
                            // The preview is set only after a successful upload, so a visible
                            // image means its URL was handed back.
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                            // The URL is read from the url field of the JSON body and passed to
                            // the caller's callback.
                            onUploaded.call(JSONObject.parseObject(response.body()).getString("url"));
                        } else {
                            MyToast.show("图片上传失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request ends here with a toast, and any URL stored earlier
                        // stays unchanged.
                        MyToast.show("图片上传失败");
                    }
                });
    }
}
