/*
 * Binds the fragment's two views: the constructor finds each view by id in the source view and
 * assigns it to the target's field. unbind sets both fields to null and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.talnotia.cncx.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotia.cncx.widget.TextViewPlus;
import com.example.apple.cjyc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TripOrderFragment_ViewBinding<T extends TripOrderFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TripOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRvMessages'", XRecyclerView.class);
        target.mTvLoadingTrip = Utils.findRequiredViewAsType(source, R.id.tv_default_load_bg, "field 'mTvLoadingTrip'", TextViewPlus.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvMessages = null;
        target.mTvLoadingTrip = null;

        this.target = null;
    }
}
