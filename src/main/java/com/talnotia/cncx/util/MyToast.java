/*
 * Shows short toasts through an application context stored by init. init must run before show, or
 * Toast.makeText gets a null context.
 */
package com.talnotia.cncx.util;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
