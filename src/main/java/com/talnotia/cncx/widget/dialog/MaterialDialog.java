/*
 * Confirm dialog showing a title and a message, with confirm and cancel buttons whose click
 * handlers come from the caller. The handlers are read in onCreate, so they must be set before the
 * dialog is first shown.
 */
package com.talnotia.cncx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.apple.cjyc.R;

/**
 * 确认对话框：标题、内容、确定和取消按钮
 */
public class MaterialDialog extends Dialog {

    private String mTitle;
    private String mMessage;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;

    public MaterialDialog(Context context, String title, String message) {
        super(context, R.style.MyDialogStyle);
        mTitle = title;
        mMessage = message;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(mMessage);
        // The listeners are attached as given: the buttons do not dismiss the dialog on their own,
        // and a null listener leaves its button doing nothing.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(mConfirmListener);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(mCancelListener);
    }
}
