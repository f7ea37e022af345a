/*
 * Base for simple notice dialogs: the subclass names the layout and supplies a default title,
 * message and image, and onCreate uses those defaults for any constructor value left missing. The
 * layout from getResId must contain the title, message, image and confirm views looked up here.
 * The confirm button only dismisses the dialog.
 */
package com.talnotia.cncx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.apple.cjyc.R;

/**
 * 提示对话框基类
 * 显示传入的标题、内容和图片，未传入时使用子类给出的默认值
 */
public abstract class BaseDialog extends Dialog {

    private String mTitle;
    private String mMessage;
    private int mImageId;

    public BaseDialog(Context context, String title, String message, int imageId) {
        super(context, R.style.MyDialogStyle);
        mTitle = title;
        mMessage = message;
        mImageId = imageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        TextView tvMessage = (TextView) findViewById(R.id.tv_dialog_message);
        ImageView ivImage = (ImageView) findViewById(R.id.iv_dialog_image);
        // A null or empty argument falls back to the subclass default.
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? getDialogTitle() : mTitle);
        tvMessage.setText(TextUtils.isEmpty(mMessage) ? getDialogMessage() : mMessage);
        // Zero means no image was passed; if the subclass default is also zero, the image the
        // layout already has is left alone.
        int imageId = mImageId == 0 ? getDialogImage() : mImageId;
        if (imageId != 0) {
            ivImage.setImageResource(imageId);
        }
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract String getDialogTitle();

    protected abstract String getDialogMessage();

    protected abstract int getDialogImage();

    protected abstract int getResId();
}
