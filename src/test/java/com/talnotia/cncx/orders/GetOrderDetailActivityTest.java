/*
 * Tests the order detail screen against an order the backend creates with two passengers. The
 * route, passenger count, total fare and each passenger's address must be shown, and the dial icon
 * must start a phone call to that passenger. A second test makes the detail request fail and
 * expects a failure toast.
 */
package com.talnotia.cncx.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 13: the order detail, with a dial icon for each passenger. */
public class GetOrderDetailActivityTest extends AppTestBase {

    @Test
    public void showsTheOrderAndCallsAPassenger() {
        loginAs("13800001301");
        // Passengers riding 2 and 1 give the expected 3 riders, and the expected total of 120 is
        // 40 for each of them.
        String orderNo = backend.addOrder("上海", "杭州", 1700000000L, 40, List.of(
                Map.of("pa_mobile", "13700001301", "from_city", "上海", "from_district", "徐汇区", "rider_num", "2", "ride_type", "0"),
                Map.of("pa_mobile", "13700001302", "from_city", "上海", "from_district", "静安区", "rider_num", "1", "ride_type", "0")));

        GetOrderDetailActivity screen = startActivity(GetOrderDetailActivity.class, new Intent().putExtra("orderNo", orderNo));
        RecyclerView addresses = screen.findViewById(R.id.rv_address);
        // The list fills only after the asynchronous detail reply, so the test waits for both
        // rows.
        waitFor("both passengers listed", () -> addresses.getChildCount() == 2);

        assertEquals("上海", ((TextView) screen.findViewById(R.id.tv_from_city)).getText().toString());
        assertEquals("杭州", ((TextView) screen.findViewById(R.id.tv_to_city)).getText().toString());
        assertEquals("3人", ((TextView) screen.findViewById(R.id.tv_passenger_count)).getText().toString());
        assertEquals("120元", ((TextView) screen.findViewById(R.id.tv_total_money)).getText().toString());
        // The address row joins city and district, each followed by a space.
        assertEquals("上海 静安区 ", ((TextView) addresses.getChildAt(1).findViewById(R.id.tv_address)).getText().toString());

        // CALL_PHONE is granted first so that the dial click can start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(addresses.getChildAt(1).findViewById(R.id.iv_dial));
        Intent call = nextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:13700001302", call.getData().toString());
    }

    @Test
    public void failedLoadIsShown() {
        // Makes the backend fail the order detail path; this test runs without logging in.
        backend.breakPath("driver/orderDetail", 0);
        startActivity(GetOrderDetailActivity.class, new Intent().putExtra("orderNo", "10001"));
        waitFor("the load failure", () -> "订单加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
