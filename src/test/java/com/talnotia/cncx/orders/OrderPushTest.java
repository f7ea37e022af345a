/*
 * Follows a push message carrying an order number. The app fetches that order from the backend,
 * lists it on the orders home, opens the grab screen on its own and starts a countdown keyed by
 * the number. Tapping the listed row opens the grab screen again. A push naming an order the
 * backend does not know only shows a toast: nothing is listed or started.
 */
package com.talnotia.cncx.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.MainActivity;
import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.talnotia.cncx.util.ThreadPool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 11: a pushed order number is fetched, listed on the orders home and opened on the grab screen. */
public class OrderPushTest extends AppTestBase {

    @Test
    public void pushedOrderIsListedAndOpensTheGrabScreen() {
        loginAs("13800001101");
        String orderNo = backend.addOrder("北京", "天津", 1700000000L, 50,
                List.of(Map.of("pa_mobile", "13700001101", "from_city", "北京", "rider_num", "2", "ride_type", "0")));
        MainActivity main = startActivity(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_messages);

        // The message content is the order number itself, and the title and extras are left empty.
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "", orderNo, "");

        // The row appearing means the detail fetch has finished. The grab screen was started by
        // then, carrying the fetched detail as the serializable "order" extra.
        waitFor("the pushed order in the list", () -> list.getChildCount() == 1);
        Intent grab = nextStartedActivity();
        assertEquals(GettingOrderActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals(orderNo, grab.getStringExtra("orderNo"));
        assertEquals("天津", ((GsonOrderDetailEntity) grab.getSerializableExtra("order")).getOrderNode().getDest_city());
        // The countdown is registered in ThreadPool under the order number when the push is
        // handled, before any grab screen runs.
        assertNotNull("countdown started", ThreadPool.get(orderNo));

        // Tapping the row starts a second grab screen for the same number, independent of the one
        // started automatically.
        click(list.getChildAt(0));
        Intent tapped = nextStartedActivity();
        assertEquals(GettingOrderActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(orderNo, tapped.getStringExtra("orderNo"));
    }

    @Test
    public void pushOfAnUnknownOrderIsShownAndNotListed() {
        loginAs("13800001102");
        MainActivity main = startActivity(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_messages);

        // This number was never added to the backend, so the detail fetch fails.
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "", "99999", "");

        waitFor("the load failure", () -> "新订单加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started and the list stays empty, so a failed fetch leaves no trace besides
        // the toast.
        assertNull(nextStartedActivity());
        assertEquals(0, list.getChildCount());
    }
}
