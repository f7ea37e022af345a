/*
 * Tests the launch screen in two parts. The first covers the update check against the version and
 * apk the backend advertises, and the install intent built through the FileProvider. The second
 * covers the guide pages with their indicator and start button. Progress inside the activity is
 * observed through its log lines, which the logged helper counts.
 */
package com.talnotia.cncx.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.common.Constants;
import com.talnotia.cncx.util.PackageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

public class LaunchActivityTest extends AppTestBase {

    /**
     * Counts captured log messages that contain the text, so a message logged twice counts twice.
     */
    private static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    // job 2: the installed version downloads nothing; another one is downloaded and, unsigned, not installed;
    // the installer gets the apk through the FileProvider
    @Test
    public void updateCheckDownloadsAnotherVersionAndInstallsNoUnsignedApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        File apk = Constants.getDownloadFile();
        // Removes any apk left by an earlier run, so the later byte comparison sees only this
        // test's download.
        apk.delete();
        backend.setAppVersion(installed, new byte[]{1, 2, 3});
        startActivity(LaunchActivity.class, null);
        // With the installed version advertised, only the version log line is awaited, and the
        // three-byte apk should not be fetched.
        waitFor("same version answered", () -> logged("service version : " + installed) > 0);

        byte[] unsigned = new byte[200000];
        // The fixed seed makes the 200000 bytes the same on every run; they carry no signature, so
        // the app must refuse to install them.
        new Random(7).nextBytes(unsigned);
        backend.setAppVersion(installed + ".1", unsigned);
        startActivity(LaunchActivity.class, null);
        waitFor("signature checked", () -> logged("apk signature mismatch") > 0);
        // Exactly one completed download across both launches shows that the first launch fetched
        // nothing.
        assertEquals(1, logged("download complate"));
        assertArrayEquals(unsigned, Files.readAllBytes(apk.toPath()));
        // No installer was started after the signature check failed.
        assertNull(nextStartedActivity());

        // Calls the installer directly to check the intent it builds: a FileProvider content URI,
        // the apk MIME type and a read grant.
        PackageUtils.install(app, apk.getAbsolutePath());
        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.example.apple.cjyc.fileprovider/download/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // job 3: the indicator follows the guide page, btn_start opens the login screen
    @Test
    public void guidePagesMoveIndicatorAndStartOpensLogin() {
        LaunchActivity activity = startActivity(LaunchActivity.class, null);
        assertEquals(0, activity.mIndicatorView.getSelected());
        // The indicator is checked with no looper idle in between, so it must follow the pager's
        // selection directly.
        activity.mVpLaunchStart.setCurrentItem(2);
        assertEquals(2, activity.mIndicatorView.getSelected());
        click(activity.mButtonStart);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
