/*
 * Drives the grab screen for an order pushed to a logged-in driver, using the test backend. Each
 * test creates an order and opens GettingOrderActivity with the order number as the "orderNo"
 * extra. It then waits for the loaded details before pressing the grab button. The grab's outcome
 * is read from the confirm button of the newest dialog, so dialogButton must be called only after
 * the click that raises that dialog. The tests cover four cases: a won grab that moves on to the
 * order detail, a grab of an order someone else took, failed load and grab requests, and the
 * countdown that closes the screen.
 */
package com.talnotia.cncx.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.util.ThreadPool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Job 12: grab an order pushed to this driver. */
public class GettingOrderActivityTest extends AppTestBase {

    /**
     * Runs before every test, so each request the screen sends carries this driver's session.
     */
    @Before
    public void logIn() {
        loginAs("13800001201");
    }

    private static GettingOrderActivity openPushedOrder(String orderNo) {
        // Puts the order number into ThreadPool before the screen starts. OrderPushTest shows that
        // a delivered push leaves an entry for the number there, so the screen opens in the same
        // state it would after a push.
        ThreadPool.put(orderNo);
        GettingOrderActivity screen = startActivity(GettingOrderActivity.class, new Intent().putExtra("orderNo", orderNo));
        TextView from = screen.findViewById(R.id.tv_from_city);
        // The departure city appearing is the sign that the detail request has finished. It must
        // equal the city newOrder passes to addOrder, or every caller times out here.
        waitFor("the order shown", () -> "南京".equals(from.getText().toString()));
        return screen;
    }

    private static String newOrder() {
        // The departure city given here is the one openPushedOrder waits for, so the two must
        // change together.
        return backend.addOrder("南京", "苏州", 1700000000L, 60,
                List.of(Map.of("pa_mobile", "13700001201", "from_city", "南京", "rider_num", "1", "ride_type", "1")));
    }

    private static TextView dialogButton() {
        // getLatestDialog can still return an older or dismissed dialog, so the wait requires one
        // that is both present and showing.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
    }

    @Test
    public void wonGrabOpensTheOrderDetail() {
        String orderNo = newOrder();
        GettingOrderActivity screen = openPushedOrder(orderNo);

        // The order is untaken, so the backend grants the grab and the dialog offers to view the
        // order.
        click(screen.findViewById(R.id.btn_get_order));
        TextView confirm = dialogButton();
        assertEquals("抢单成功，查看订单", confirm.getText().toString());
        click(confirm);

        // Confirming starts the detail screen for the same order number and finishes the grab
        // screen.
        Intent detail = nextStartedActivity();
        assertEquals(GetOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void grabOfATakenOrderFails() {
        String orderNo = newOrder();
        // Another driver takes the order first, so this driver's grab is refused.
        backend.takeOrder(orderNo, "13900001299");
        GettingOrderActivity screen = openPushedOrder(orderNo);

        click(screen.findViewById(R.id.btn_get_order));
        TextView confirm = dialogButton();
        assertEquals("抢单失败", confirm.getText().toString());
        click(confirm);

        // Confirming a refused grab only dismisses the dialog, and the grab screen stays open for
        // another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedRequestsAreShown() {
        String orderNo = newOrder();
        backend.breakPath("driver/orderDetail", 0);
        // The screen is started directly because openPushedOrder would wait for a departure city
        // that never appears once the detail request fails.
        GettingOrderActivity screen = startActivity(GettingOrderActivity.class, new Intent().putExtra("orderNo", orderNo));
        waitFor("the load failure", () -> "订单加载失败".equals(ShadowToast.getTextOfLatestToast()));

        // The grab button still sends its request without loaded details, and that request's
        // failure shows the same refusal dialog as a taken order.
        backend.breakPath("driver/grabOrder", 0);
        click(screen.findViewById(R.id.btn_get_order));
        assertEquals("抢单失败", dialogButton().getText().toString());
    }

    @Test
    public void countdownClosesTheScreen() {
        GettingOrderActivity screen = openPushedOrder(newOrder());

        // Sixty seconds of main-looper time leave the screen open, and another 61 seconds (121 in
        // all) pass the deadline. So the countdown ends after more than 60 seconds and by 121.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.isFinishing());
    }
}
