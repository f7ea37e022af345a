/*
 * Checks the driver profile screen. A driver registered through the launch API is logged in, and
 * the screen's fields must show the registered values, with the sex worked out from the licence
 * number. The safe-exit button clears the stored token, finishes the screen and starts login. An
 * HTTP error on the profile request is reported with a toast.
 */
package com.talnotia.cncx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.launch.LoginActivity;
import com.talnotia.cncx.network.NetworkClient;
import com.talnotia.cncx.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class DriverInformationActivityTest extends AppTestBase {

    // job 17: the profile of driver/profile, the sex from the registered ID-card number; safe exit clears the token and opens login
    @Test
    public void showsProfileAndSafeExitLogsOut() throws Exception {
        String mobile = "13915000171";
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("username", "张三");
        fields.put("driver_license", "110101199001011234");
        fields.put("vehicle_model", "大众朗逸");
        fields.put("vehicle_color", "白色");
        fields.put("vehicle_no", "苏A12345");
        // Registration runs synchronously through the launch ApiService, so the profile exists on
        // the backend before login.
        NetworkClient.getService(com.talnotia.cncx.launch.ApiService.class).register(fields).execute();
        loginAs(mobile);
        DriverInformationActivity activity = startActivity(DriverInformationActivity.class, null);
        waitFor("profile", () -> "张三".equals(activity.mTvName.getText().toString()));
        // No sex field is registered, so this value can only have been derived from the licence
        // number.
        assertEquals("男", activity.mTvSex.getText().toString());
        assertEquals(mobile, activity.mTvPhoneNumber.getText().toString());
        assertEquals("大众朗逸", activity.mTvCarType.getText().toString());
        assertEquals("白色", activity.mTvCarColor.getText().toString());
        assertEquals("苏A12345", activity.mTvCarNumber.getText().toString());

        click(activity.findViewById(R.id.bt_safety_exit));
        // After safe exit the token is stored as an empty string, and that is what later requests
        // would send.
        assertEquals("", SharedPreUtils.getString("Access_Token", activity));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    // job 17: a profile the server answers with an HTTP error is told
    @Test
    public void toldWhenProfileFails() {
        // No login is made in this test; the reply is a 500 whatever the token, and only the toast
        // is checked.
        backend.breakPath("driver/profile", 500);
        startActivity(DriverInformationActivity.class, null);
        waitFor("message", () -> "获取个人信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
