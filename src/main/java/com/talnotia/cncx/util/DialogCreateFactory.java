/*
 * Builds three kinds of dialog. The first is a custom-layout Dialog whose chosen child views
 * report clicks to one callback. The second is a plain alert with a single confirm button. The
 * third is a MaterialDialog whose confirm and cancel buttons call the matching listener methods.
 * Each factory only creates the dialog and never shows it. The custom dialog does not dismiss
 * itself on click, so its callback receives the dialog to do so.
 */
package com.talnotia.cncx.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talnotia.cncx.widget.dialog.MaterialDialog;
import com.example.apple.cjyc.R;

/**
 * 对话框工厂
 */
public class DialogCreateFactory {

    /**
     * 自定义布局对话框的点击回调
     */
    public interface CustomOnClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * 确认对话框的确定、取消回调
     */
    public interface OnClickListener {
        void confirm(MaterialDialog materialDialog);

        void cancel(MaterialDialog materialDialog);
    }

    /**
     * 以布局创建对话框，点击 clickIds 中的控件时回调 listener
     */
    public static Dialog createCustomDialog(Context context, int layoutId, final CustomOnClickListener listener, int... clickIds) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(layoutId);
        // Every id must exist in the layout: findViewById returns null for a missing id, and
        // setOnClickListener then throws. All ids share one listener, which receives the clicked
        // view to tell them apart.
        for (int clickId : clickIds) {
            dialog.findViewById(clickId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, v);
                }
            });
        }
        return dialog;
    }

    /**
     * 提示对话框
     */
    public static Dialog createAlertDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }

    /**
     * 确认对话框
     */
    public static MaterialDialog createChooseDialog(Context context, String title, String message, final OnClickListener listener) {
        final MaterialDialog materialDialog = new MaterialDialog(context, title, message);
        materialDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed back, so the confirm and cancel handlers can close or reuse
                // it.
                listener.confirm(materialDialog);
            }
        });
        materialDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(materialDialog);
            }
        });
        return materialDialog;
    }
}
