/*
 * Runs the bank-card management screen. It switches among three panels: the list of bound cards,
 * an "add card" prompt, and the add-card detail form. ButterKnife binds the views and routes
 * clicks and focus changes to the methods here, and user input goes to ManageBankCardPresenter.
 * The presenter drives the screen back through the IManageBankCardView callbacks. A
 * BankChooseDialog lets the user pick a bank, and the choice is passed to the presenter. On
 * leaving the screen, the presenter's bound state is put into the result intent.
 */
package com.talnotia.cncx.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.entity.GsonChooseBankListBean;
import com.talnotia.cncx.util.DialogCreateFactory;
import com.talnotia.cncx.widget.dialog.BankChooseDialog;
import com.talnotia.cncx.widget.dialog.MaterialDialog;
import com.example.apple.cjyc.R;

import java.util.List;

/**
 *  管理银行卡
 */

public class ManageBankCardActivity extends BaseActivity implements ManageBankCardContracts.IManageBankCardView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rl_input_bank)
    RelativeLayout mRlInputBank;
    @BindView(R.id.rl_check_bank)
    RelativeLayout mRlCheckBank;
    @BindView(R.id.et_bank_number)
    EditText mEtBankNumber;
    @BindView(R.id.et_check_bank_number)
    EditText mEtCheckBankNumber;
    @BindView(R.id.rl_choose_bank)
    RelativeLayout mRlChooseBank;
    @BindView(R.id.tv_set_bank)
    TextView mTvSetBank;
    @BindView(R.id.iv_choose_bank)
    ImageView mImageChooseBank;
    @BindView(R.id.ll_add_bank_detail)
    LinearLayout mLlAddBankDetail;
    @BindView(R.id.rl_bank_card_list)
    RelativeLayout mRlBankCardList;
    @BindView(R.id.ll_add_bank_card)
    LinearLayout mLlAddBankCard;
    @BindView(R.id.ll_bank_nodes)
    LinearLayout mLlBankNodes;
    /**
     * Created in initVariables with a new Module. Every click handler and both exit paths call
     * into it, so it must exist before any input arrives.
     */
    private ManageBankCardPresenter mPresenter;
    /**
     * Created once and reused. showChooseBankCardListDialog reopens the same instance, and
     * updateChooseBankCardList fills it only while it is showing.
     */
    private BankChooseDialog mBankChooseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_manage_bank);
        ButterKnife.bind(this);
        initVariables();
    }
    @Override
    public void initVariables() {
        // The presenter must exist before loadManageBankCard below and before the dialog listener
        // fires, since both call into it.
        mPresenter = new ManageBankCardPresenter(this, new Module());
        mTvTitle.setText("管理银行卡");
        String strIsBindCard = getIntent().getStringExtra("isBindCard");
        // Only the exact string "true" counts as bound. Because equals is called on the literal, a
        // missing extra (null) or "TRUE" yields false without throwing.
        boolean isBindCard = "true".equals(strIsBindCard);
        mPresenter.loadManageBankCard(isBindCard);
        mBankChooseDialog = new BankChooseDialog(this, R.style.MyDialogStyle);
        // The dialog reports the chosen bank's image URL and id, which are handed to the presenter
        // unchanged.
        mBankChooseDialog.setOnChooseListener(new BankChooseDialog.OnChooseListener() {
            @Override
            public void onChoose(String cardTypeImageUrl, String bankCardId) {
                    mPresenter.setBankCardType(cardTypeImageUrl, bankCardId);
            }
        });
    }
    /**
     * Bound to the same button as showAddBankCardDetail. The binding calls this method first and
     * that one second, and both leave only the detail form visible.
     */
    @OnClick(R.id.btn_add_bank)
    public void showAddBank(){
        mLlAddBankCard.setVisibility(View.GONE);
        mRlBankCardList.setVisibility(View.GONE);
        mLlAddBankDetail.setVisibility(View.VISIBLE);
    }
    @Override
    @OnClick(R.id.btn_add_bank)
    public void showAddBankCardDetail(){
        mRlBankCardList.setVisibility(View.GONE);
        mLlAddBankCard.setVisibility(View.GONE);
        mLlAddBankDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the bound-card list. Each call to this method, showAddBankCard or
     * showAddBankCardDetail leaves exactly one of the three panels visible.
     */
    @Override
    public void showBindBankCardList() {
        mRlBankCardList.setVisibility(View.VISIBLE);
        mLlAddBankCard.setVisibility(View.GONE);
        mLlAddBankDetail.setVisibility(View.GONE);
    }

    @Override
    public void showAddBankCard() {
        mRlBankCardList.setVisibility(View.GONE);
        mLlAddBankCard.setVisibility(View.VISIBLE);
        mLlAddBankDetail.setVisibility(View.GONE);
    }

    /**
     * Opened by clicking either the bank image or the bank label. All rows are reset and the bank
     * row turns white. A dialog that is already showing is dismissed before show is called again.
     * The bank list is then requested from the presenter, and its answer comes back through
     * updateChooseBankCardList.
     */
    @Override
    @OnClick({R.id.iv_choose_bank,
            R.id.tv_set_bank})
    public void showChooseBankCardListDialog() {
        restoreStyle();
        mRlChooseBank.setBackgroundColor(Color.WHITE);
        if(mBankChooseDialog.isShowing()){
            mBankChooseDialog.dismiss();
        }
        mBankChooseDialog.show();
        mPresenter.loadChooseBankCardList();

    }

    /**
     * A list that arrives after the user has closed the dialog is dropped, because it is pushed
     * only while the dialog is showing.
     */
    @Override
    public void updateChooseBankCardList(List<GsonChooseBankListBean.CardTypeNodeBean> cardTypeNodeBeanList) {
        if(mBankChooseDialog.isShowing()){
            mBankChooseDialog.updateBankChooseList(cardTypeNodeBeanList);
        }
    }

    @Override
    public void addBankNodeView(String cardTypeImageUrl, String bankCardNo, String bankCardName) {
        //加载银行卡布局
        View mAddNodeView = getLayoutInflater().inflate(R.layout.item_bank_node, mLlBankNodes, false);
        //初始化组件
        ImageView mIvBankImage = (ImageView) mAddNodeView.findViewById(R.id.iv_bank);
        TextView mTvBankName = (TextView) mAddNodeView.findViewById(R.id.tv_bank);
        TextView mTvBankCardNo = (TextView) mAddNodeView.findViewById(R.id.tv_bank_card_no);
        //根据传入参数绑定控件值
        Glide.with(MyApplication.getContext()).load("http://" +cardTypeImageUrl).crossFade().into(mIvBankImage);
        mTvBankName.setText(bankCardName);
        mTvBankCardNo.setText(bankCardNo);
        //加入布局中
        mLlBankNodes.addView(mAddNodeView);
    }

    @Override
    public void showMessageDialog(String message) {
        DialogCreateFactory.createAlertDialog(this, "提示", message).show();
    }

    /**
     * Unlike addBankNodeView, this method loads the URL as given, with no scheme added. The prompt
     * text is cleared and the image made visible so the picked bank replaces the prompt.
     */
    @Override
    public void setChooseBankCardTypeImage(String url) {
        mTvSetBank.setText("");
        mImageChooseBank.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).into(mImageChooseBank);
    }

    /**
     * Removes every card row added by addBankNodeView, so the list can be rebuilt from scratch.
     */
    @Override
    public void clearBindBankCard() {
        //清空布局
        mLlBankNodes.removeAllViews();
    }

    /**
     * Runs both when a field gains focus and when it loses it, because the binding ignores the
     * focus flag. All rows are first reset by restoreStyle. Then the given field's row is
     * highlighted and its text darkened. The final setTextColor repeats what setOnFocus already
     * did.
     */
    @OnFocusChange({R.id.et_name,
            R.id.et_bank_number,
            R.id.et_check_bank_number})
    public void onInputFocus(View view){
        restoreStyle();
        switch (view.getId()){
            case R.id.et_name:
                setOnFocus(mRlName, (EditText)view);
                break;
            case R.id.et_bank_number:
                setOnFocus(mRlInputBank, (EditText)view);
                break;
            case R.id.et_check_bank_number:
                setOnFocus(mRlCheckBank, (EditText)view);
                break;
        }
        ((EditText)view).setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Also bound to the on-screen back button. The presenter's current bound state is returned
     * with RESULT_OK as a boolean extra named "isBindCard", whereas the incoming extra of that
     * name is read as a string.
     */
    @Override
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isBindCard", mPresenter.isBindCard());
        this.setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out);
    }

    /**
     * Highlights one row with a white background and dark grey (#333333) text. This is the reverse
     * of restoreStyle's transparent background and light grey (#999999) text.
     */
    private void setOnFocus(View v, EditText et){
        v.setBackgroundColor(Color.WHITE);
        et.setTextColor(Color.parseColor("#333333"));
    }
    @OnClick(R.id.btn_add_bank_number)
    public void bindBankCard(){
        // Passes the raw text of the name, the card number and the repeated card number. Any
        // checking of these values is left to the presenter.
        mPresenter.bindBankCard(mEtName.getText().toString(), mEtBankNumber.getText().toString(), mEtCheckBankNumber.getText().toString());
    }
    @OnClick(R.id.btn_unbind_bank_card)
    public void unBindBankCard(){
        // Unbinding is requested only after the user confirms. Cancel just closes the dialog.
        DialogCreateFactory.createChooseDialog(this, "解绑银行卡", "是否要解除绑定银行卡?", new DialogCreateFactory.OnClickListener() {
            @Override
            public void confirm(MaterialDialog materialDialog) {
                mPresenter.unBindBankCard();
                materialDialog.dismiss();
            }

            @Override
            public void cancel(MaterialDialog materialDialog) {
                materialDialog.dismiss();
            }
        }).show();
    }
    private void restoreStyle() {
        // #00ffffff has alpha 00, so each row background becomes fully transparent.
        mRlChooseBank.setBackgroundColor(Color.parseColor("#00ffffff"));
        mRlName.setBackgroundColor(Color.parseColor("#00ffffff"));
        mRlInputBank.setBackgroundColor(Color.parseColor("#00ffffff"));
        mRlCheckBank.setBackgroundColor(Color.parseColor("#00ffffff"));
        mEtName.setTextColor(Color.parseColor("#999999"));
        mEtBankNumber.setTextColor(Color.parseColor("#999999"));
        mEtCheckBankNumber.setTextColor(Color.parseColor("#999999"));
    }
    /**
     * Sets result code 1004 with the presenter's current bound state under "isBindCard".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        intent.putExtra("isBindCard", mPresenter.isBindCard());
        this.setResult(1004, intent);
        finish();
    }
}
