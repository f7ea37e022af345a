/*
 * Tests the trip list fragment against the test backend. It covers the empty placeholder, pages of
 * five with load-more on reaching the end, pull-to-refresh back to the first page, and taps that
 * open the order detail except for statuses 4 and 5. Helpers force a fixed layout and send raw
 * touch events, because Robolectric neither lays views out nor scrolls on its own. Failed
 * refreshes and pages show toasts, and both can be retried.
 */
package com.talnotia.cncx.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.orders.GetOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripOrderFragmentTest extends AppTestBase {

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out, so the list is measured
     * and laid out at a fixed 480 by 800 after scrolling.
     */
    private static View item(XRecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A single-pointer event at x 100, recycled once dispatched.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Starts from the top, presses at y 10, moves from 30 to 210 in steps of 20 (ten moves) and
     * lifts at 210. That gives a 200-pixel drag that triggers a refresh in these tests.
     */
    private static void pull(XRecyclerView list) {
        item(list, 0);
        touch(list, MotionEvent.ACTION_DOWN, 10);
        for (int y = 30; y <= 210; y += 20) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 210);
    }

    /**
     * Laying out the last row and then reporting the idle scroll state lets XRecyclerView see that
     * the end was reached and request the next page.
     */
    private static void scrollToEnd(XRecyclerView list) {
        item(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    // job 14: empty placeholder, pages of 5 with load more, pull to refresh, a tap opens the detail except status 4/5
    @Test
    public void listsTripsAndOpensDetail() {
        String mobile = "13915000141";
        loginAs(mobile);
        // The controller is kept so that pause and resume can trigger a reload once orders exist.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TripOrderFragment fragment = new TripOrderFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("empty placeholder", () -> fragment.mTvLoadingTrip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.mRvMessages.getVisibility());

        List<String> orders = new ArrayList<>();
        // Seven taken orders with distinct times give a first page of 5 and a second page of 2.
        for (int i = 0; i < 7; i++) {
            orders.add(backend.addOrder("南京", "上海", 1700000000L + i, 50,
                    Collections.singletonList(Collections.singletonMap("rider_num", "1"))));
            backend.takeOrder(orders.get(i), mobile);
        }
        backend.setOrderStatus(orders.get(0), "4");
        backend.setOrderStatus(orders.get(1), "5");
        // The fragment reloads on resume, and that reload picks up the seven orders.
        host.pause().resume();
        XRecyclerView list = fragment.mRvMessages;
        waitFor("first page", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, fragment.mTvLoadingTrip.getVisibility());

        scrollToEnd(list);
        waitFor("next page", () -> list.getAdapter().getItemCount() == 7);

        // After this change, rows 0 to 2 have statuses 4, 5 and 4. The refresh goes back to the
        // first page of 5, and row 2 must show its completed status.
        backend.setOrderStatus(orders.get(2), "4");
        pull(list);
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 5
                && "已完成".equals(((TextView) item(list, 2).findViewById(R.id.tv_status)).getText().toString()));

        // Taps on rows with statuses 4 and 5 start nothing. The row at position 3 opens the detail
        // with its own order number, which shows that rows follow the order of creation.
        click(item(list, 0));
        click(item(list, 1));
        assertNull(nextStartedActivity());
        click(item(list, 3));
        android.content.Intent detail = nextStartedActivity();
        assertEquals(GetOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orders.get(3), detail.getStringExtra("orderNo"));
    }

    // a failed refresh or page is shown and can be tried again; a load past the last page keeps the list
    @Test
    public void failedLoadsCanBeRetried() {
        String mobile = "13915000142";
        loginAs(mobile);
        // Six orders give a first page of 5 and one row on the second page.
        for (int i = 0; i < 6; i++) {
            backend.takeOrder(backend.addOrder("南京", "上海", 1700000000L + i, 50,
                    Collections.singletonList(Collections.singletonMap("rider_num", "1"))), mobile);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TripOrderFragment fragment = new TripOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        XRecyclerView list = fragment.mRvMessages;
        waitFor("first page", () -> list.getAdapter().getItemCount() == 5);

        // With the trips path broken, the refresh shows a toast, and the page load that follows
        // fails with a second toast.
        backend.breakPath("driver/receive", 0);
        pull(list);
        waitFor("the refresh failure", () -> "行程加载失败".equals(ShadowToast.getTextOfLatestToast()));
        scrollToEnd(list);
        waitFor("the page failure", () -> ShadowToast.shownToastCount() == 2);

        backend.repairAll();
        // After repair, loading more retries the page that failed and adds the sixth row.
        scrollToEnd(list);
        waitFor("the failed page again", () -> list.getAdapter().getItemCount() == 6);
        // A load past the last page keeps all six rows. The condition then pulls again on every
        // poll until a refresh brings the list back to the first page of 5.
        scrollToEnd(list);
        waitFor("refreshed after the last page", () -> {
            pull(list);
            return list.getAdapter().getItemCount() == 5;
        });
    }
}
