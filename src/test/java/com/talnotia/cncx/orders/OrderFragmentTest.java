/*
 * Checks the orders home inside MainActivity: the order count and rate come from orders the driver
 * has taken, and going on duty shows a waiting panel with a running timer. While the driver is on
 * duty the banner pages by itself. Going off duty hides the panel and stops the timer. Time is
 * advanced only through the Robolectric main looper, so the timer and banner move solely when the
 * test idles it.
 */
package com.talnotia.cncx.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Job 10: the orders home: figures, going on and off duty, the banner. */
public class OrderFragmentTest extends AppTestBase {

    @Test
    public void showsFiguresAndGoesOnAndOffDuty() {
        String mobile = "13800001001";
        loginAs(mobile);
        // Two taken orders end in statuses "4" and "2". The home shows a count of 2 and a rate of
        // 50%, so exactly one of the two statuses counts toward the rate (1 of 2).
        for (String status : new String[]{"4", "2"}) {
            String orderNo = backend.addOrder("广州", "深圳", 1700000000L, 30,
                    List.of(Map.of("pa_mobile", "13700001001", "rider_num", "1", "ride_type", "0")));
            backend.takeOrder(orderNo, mobile);
            backend.setOrderStatus(orderNo, status);
        }
        MainActivity main = startActivity(MainActivity.class, null);
        TextView count = main.findViewById(R.id.tv_order1);
        // The count arriving marks the end of the figures request, and the rate is read without a
        // further wait.
        waitFor("the order count", () -> "2".equals(count.getText().toString()));
        assertEquals("50%", ((TextView) main.findViewById(R.id.tv_all_rate1)).getText().toString());

        View waiting = main.findViewById(R.id.rl_getting_car);
        TextView timer = main.findViewById(R.id.tv_dispatch_time);
        assertEquals(View.GONE, waiting.getVisibility());
        // Pressing the dispatch button shows the waiting panel, and, as the following lines show,
        // starts the timer.
        click(main.findViewById(R.id.tv_dispatch_car));
        assertEquals(View.VISIBLE, waiting.getVisibility());
        ViewPager banner = main.findViewById(R.id.vp_viewpager);
        assertEquals(0, banner.getCurrentItem());
        // Idling 4.5 seconds shows only whole seconds on the timer (00:00:04), and the banner has
        // moved one page. So its paging interval is at most 4.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("00:00:04", timer.getText().toString());
        assertEquals("the banner pages by itself", 1, banner.getCurrentItem());

        // Going off duty hides the panel and brings back the dispatch button.
        click(main.findViewById(R.id.tv_back_car));
        assertEquals(View.GONE, waiting.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_dispatch_car).getVisibility());
        // Five more idle seconds leave the reading at 00:00:04, which shows the timer's scheduled
        // ticks were removed rather than just hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("timer stopped", "00:00:04", timer.getText().toString());
    }
}
