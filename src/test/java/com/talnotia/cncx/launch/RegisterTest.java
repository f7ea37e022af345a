/*
 * Runs the three registration screens in order. The first verifies the mobile with an SMS code,
 * the second collects identity (name, licence number, licence date and two photos), and the third
 * collects car details with one photo. Robolectric only records started activities, so each next
 * screen is built from the intent the previous step started, which opened finds. At the end the
 * backend's record for the mobile is compared field by field, and each uploaded photo is fetched
 * back and compared with the picked bytes.
 */
package com.talnotia.cncx.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

public class RegisterTest extends AppTestBase {

    /**
     * These PNG bytes are written to a temp file for each picked photo and compared with the
     * backend's stored uploads at the end.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Polls started intents until one targets the class; any others seen along the way are
     * consumed and dropped.
     */
    private static Intent opened(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " opened", () -> {
            Intent intent = nextStartedActivity();
            if (intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // picks the image file in the gallery the button opens and waits until it is uploaded and shown
    private static void pickImage(Activity activity, View button, ImageView shown) throws Exception {
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), PNG);
        click(button);
        // The button must have started the gallery for a result; its request is taken so that the
        // result can be fed back.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the temp file's URI as if it had been chosen in the gallery; the screen then
        // uploads and shows it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // A drawable in the image view marks the upload as done and the picture as shown.
        waitFor("image uploaded", () -> shown.getDrawable() != null);
    }

    // jobs 6-8: verify the mobile, identity with photos and date, car with photo; the backend gets it all
    @Test
    public void registrationStepsSendEverythingToBackend() throws Exception {
        String mobile = "13900000006";
        ValidateMobileActivity step1 = startActivity(ValidateMobileActivity.class, null);
        step1.mEtPhoneNumber.setText(mobile);
        click(step1.mTvConfirmation);
        waitFor("registration code", () -> backend.codeFor(mobile) != null);
        step1.mEtConfirmationCode.setText(backend.codeFor(mobile));
        // Moving on starts AuthenticationActivity, whose intent opened returns below.
        click(step1.findViewById(R.id.bt_next_step));

        AuthenticationActivity step2 = startActivity(AuthenticationActivity.class, opened(AuthenticationActivity.class));
        step2.mEtName.setText("张三");
        step2.mEtDriverLicense.setText("110101199001011234");
        click(step2.mTvLicenseDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the backend must receive
        // 2016-03-09.
        dialog.updateDate(2016, 2, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickImage(step2, step2.findViewById(R.id.btn_upload_idcard), step2.mIvIdCard);
        pickImage(step2, step2.findViewById(R.id.btn_upload_driver_license), step2.mIvDriverLicense);
        click(step2.findViewById(R.id.bt_next_step));

        BindCarActivity step3 = startActivity(BindCarActivity.class, opened(BindCarActivity.class));
        pickImage(step3, step3.findViewById(R.id.btn_upload_picture), step3.mIvDrivingLicense);
        step3.mEtLicensePlateNumber.setText("京A12345");
        step3.mEtVehicleIdentificationNumber.setText("LSVAU2180N2183294");
        step3.mEtCarOwner.setText("张三");
        step3.mEtCarType.setText("大众朗逸");
        step3.mEtCarColor.setText("白色");
        click(step3.findViewById(R.id.btn_register));
        opened(LoginActivity.class);

        Map<String, String> registered = backend.registered(mobile);
        // Each pair is a backend field name and the value entered on the screens.
        String[][] expected = {{"mobile", mobile}, {"username", "张三"}, {"driver_license", "110101199001011234"},
                {"license_date", "2016-03-09"}, {"vehicle_no", "京A12345"}, {"vehicle_vin", "LSVAU2180N2183294"},
                {"vehicle_owner", "张三"}, {"vehicle_model", "大众朗逸"}, {"vehicle_color", "白色"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], registered.get(field[0]));
        }
        for (String photo : new String[]{"idcard_img", "license_img", "driving_license_img"}) {
            // Each photo field holds a key that the backend resolves to the uploaded bytes, which
            // must equal the picked PNG.
            assertArrayEquals(photo, PNG, backend.uploaded(registered.get(photo)));
        }
    }
}
