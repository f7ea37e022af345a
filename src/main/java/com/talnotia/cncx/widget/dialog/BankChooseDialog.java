/*
 * Lists banks in a dialog, with one inflated row per entry showing a logo loaded by Glide and the
 * bank name. Tapping a row reports that bank's logo URL and id to the listener, then closes the
 * dialog. The container is looked up in onCreate, so updateBankChooseList works only after the
 * dialog has been created, and each call replaces the previous rows.
 */
package com.talnotia.cncx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnotia.cncx.entity.GsonChooseBankListBean;
import com.example.apple.cjyc.R;

import java.util.List;

/**
 * 选择银行对话框
 * 点击一种银行后回调其图片地址和id并关闭
 */
public class BankChooseDialog extends Dialog {

    private LinearLayout mLlBankChoose;
    /**
     * May be null; a tap then only closes the dialog.
     */
    private OnChooseListener mOnChooseListener;

    public interface OnChooseListener {
        void onChoose(String cardTypeImageUrl, String bankCardId);
    }

    public BankChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_choose);
        mLlBankChoose = (LinearLayout) findViewById(R.id.ll_bank_choose);
    }

    public void updateBankChooseList(List<GsonChooseBankListBean.CardTypeNodeBean> cardTypeNodeBeanList) {
        // Clears earlier rows so that repeated updates do not stack duplicates.
        mLlBankChoose.removeAllViews();
        for (final GsonChooseBankListBean.CardTypeNodeBean bean : cardTypeNodeBeanList) {
            View itemView = getLayoutInflater().inflate(R.layout.item_bank_choose, mLlBankChoose, false);
            ImageView ivBankLog = (ImageView) itemView.findViewById(R.id.iv_bank_log);
            TextView tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            final String imageUrl = "http://" + bean.getLog();
            Glide.with(getContext()).load(imageUrl).into(ivBankLog);
            tvBankName.setText(bean.getCard_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChooseListener != null) {
                        mOnChooseListener.onChoose(imageUrl, bean.getId());
                    }
                    // Closes the dialog whether or not a listener is set.
                    dismiss();
                }
            });
            mLlBankChoose.addView(itemView);
        }
    }
}
