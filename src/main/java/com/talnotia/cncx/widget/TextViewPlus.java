/*
 * TextView subclass that adds no behaviour and offers only the two-argument constructor that
 * layout inflation uses.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 行程列表为空时显示的占位文字
 */
public class TextViewPlus extends TextView {

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
