/*
 * Checks the application from the manifest: it is the object MyApplication exposes as its context,
 * push registration has produced an id, and the launcher activity is LaunchActivity.
 */
package com.talnotia.cncx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.talnotia.cncx.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyApplicationTest extends AppTestBase {

    // job 1: the manifest's application starts push and keeps its context; the launcher is the guide screen
    @Test
    public void appStartsFromManifestAndLaunchesGuide() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getContext());
        // A non-empty registration id shows that push was initialised when the app started.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
    }
}
