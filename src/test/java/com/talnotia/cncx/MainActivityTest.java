/*
 * Checks that the main screen shows exactly one page fragment at a time, that each tab selects its
 * own page, and that the chosen page survives the activity being recreated.
 */
package com.talnotia.cncx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.orders.OrderFragment;
import com.talnotia.cncx.personal.PersonalFragment;
import com.talnotia.cncx.trips.TripOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 9: the main screen shows one of its three pages at a time, switched by the tabs. */
public class MainActivityTest extends AppTestBase {

    /**
     * Collects the visible fragments and fails unless exactly one is shown, naming all of them in
     * the failure message.
     */
    private static Class<?> shownPage(MainActivity main) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The fragment list may contain null entries, which are skipped.
            if (fragment != null && fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        assertEquals("pages shown " + shown, 1, shown.size());
        return shown.get(0);
    }

    @Test
    public void tabsSwitchThePages() {
        // Logs in first so that the main screen starts with a stored token.
        loginAs("13800000901");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(OrderFragment.class, shownPage(main));

        click(main.findViewById(R.id.tv_tab_trip));
        assertEquals(TripOrderFragment.class, shownPage(main));
        click(main.findViewById(R.id.tv_tab_personal));
        assertEquals(PersonalFragment.class, shownPage(main));
        // recreate rebuilds the activity as a configuration change would, so the new instance must
        // restore the personal page.
        main = controller.recreate().get();
        assertEquals("after rotation", PersonalFragment.class, shownPage(main));
        click(main.findViewById(R.id.tv_tab_order));
        assertEquals(OrderFragment.class, shownPage(main));
        // The order page's dispatch view must be visible again after switching back to it.
        assertTrue(main.findViewById(R.id.tv_dispatch_car).isShown());
    }
}
