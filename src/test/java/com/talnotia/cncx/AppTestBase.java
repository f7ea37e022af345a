/*
 * Shared set-up for the app's Robolectric tests. Before each test the app's network client is
 * pointed at a RideServiceStub backend, which is started once and kept in a static field for later
 * tests in the same JVM; its faults are cleared and the stored token is emptied. After each test
 * it waits until OkHttp has no running calls. Helpers log in through the app's own API service,
 * wait on conditions while running the main looper, click views, start activities and read the
 * next started intent.
 */
package com.talnotia.cncx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.launch.ApiService;
import com.talnotia.cncx.network.NetworkClient;
import com.talnotia.cncx.util.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import rideservice.RideServiceStub;

/** Runs the app under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static RideServiceStub backend;
    private static String baseUrl;

    @Before
    public void pointAppAtBackend() {
        // The backend is started only once; later tests reuse it and its base URL.
        if (backend == null) {
            backend = new RideServiceStub();
            baseUrl = backend.start();
        }
        // Undoes any path failures a previous test set up, so each test starts against a working
        // backend.
        backend.repairAll();
        // Clearing the stored token makes every test start logged out.
        SharedPreUtils.putString("Access_Token", null, RuntimeEnvironment.getApplication());
        NetworkClient.init(RuntimeEnvironment.getApplication(), baseUrl);
    }

    /** Waits for the replies still on their way, so that none lands in the next test. */
    @After
    public void awaitReplies() throws ReflectiveOperationException {
        // mRetrofit is a static field, so it is read by reflection with get(null), and its call
        // factory is cast to OkHttpClient to reach the dispatcher.
        Field retrofit = NetworkClient.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        waitFor("replies", () -> dispatcher.runningCallsCount() == 0);
    }

    /** Asks a code and logs in through the app's own launch ApiService; stores the token as the app does. */
    protected String loginAs(String mobile) {
        ApiService service = NetworkClient.getService(ApiService.class);
        service.sendSms(mobile).toBlocking().first();
        // The backend reveals the code it sent, so the login uses the right one; the third
        // argument is sent empty.
        String reply = service.login(backend.codeFor(mobile), mobile, "").toBlocking().first();
        String token = JSONObject.parseObject(reply).getString("token");
        SharedPreUtils.putString("Access_Token", token, RuntimeEnvironment.getApplication());
        return token;
    }

    /**
     * Polls for up to ten seconds, idling the main looper before each check so that posted
     * callbacks and replies are processed; on timeout the test fails with the given description.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs any work the click posted to the main thread before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T startActivity(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStartedActivity() {
        // Each call removes the intent it returns, so the next call gives the following intent or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
