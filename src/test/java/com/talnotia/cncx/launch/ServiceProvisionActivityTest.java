/*
 * Checks that the terms screen shows its title, loads the terms URL in its web view, and finishes
 * when the back button is clicked.
 */
package com.talnotia.cncx.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;

import org.junit.Test;

public class ServiceProvisionActivityTest extends AppTestBase {

    // job 5: the terms page in the web view, the back button closes it
    @Test
    public void showsTermsAndGoesBack() {
        ServiceProvisionActivity activity = startActivity(ServiceProvisionActivity.class, null);
        assertEquals("服务条款", activity.mTitleView.getText().toString());
        // The shadow records the last URL the web view was asked to load.
        assertEquals("http://provision.example/index.html#/clauses", shadowOf(activity.mWebView).getLastLoadedUrl());
        click(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }
}
