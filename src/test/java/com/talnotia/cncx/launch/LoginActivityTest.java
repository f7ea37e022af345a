/*
 * Walks through SMS login. A rejected phone number shows a message, and requesting a code disables
 * the code button for a countdown. A wrong code stores no token, while the right code stores one
 * and starts the main screen.
 */
package com.talnotia.cncx.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.MainActivity;
import com.talnotia.cncx.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LoginActivityTest extends AppTestBase {

    // job 4: bad phone message, code with countdown, wrong code refused, right code stores the token and opens the main screen
    @Test
    public void loginBySmsCode() {
        LoginActivity activity = startActivity(LoginActivity.class, null);
        View login = activity.findViewById(R.id.btn_login);
        // A number the screen rejects, so clicking login must show the phone message.
        activity.mEtPhoneNumber.setText("23800000000");
        click(login);
        assertEquals("请输入正确的手机号码", activity.mTvInputMessage.getText().toString());

        String mobile = "13800000004";
        activity.mEtPhoneNumber.setText(mobile);
        click(activity.mTvConfirmation);
        assertFalse(activity.mTvConfirmation.isEnabled());
        waitFor("code sent", () -> backend.codeFor(mobile) != null);
        String code = backend.codeFor(mobile);

        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        activity.mEtPasswordCode.setText(code.equals("000000") ? "111111" : "000000");
        click(login);
        waitFor("wrong code message", () -> activity.mTvCodeMessage.length() > 0);
        assertTrue(SharedPreUtils.getString("Access_Token", activity).isEmpty());

        activity.mEtPasswordCode.setText(code);
        click(login);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the intent it consumes back out of waitFor.
        waitFor("main screen", () -> (started[0] = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertFalse(SharedPreUtils.getString("Access_Token", RuntimeEnvironment.getApplication()).isEmpty());

        // Advancing the main looper's clock by 60 seconds lets the countdown run out without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.mTvConfirmation.isEnabled());
        assertEquals("获取验证码", activity.mTvConfirmation.getText().toString());
    }
}
