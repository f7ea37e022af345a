/*
 * Exercises bank card management on its own and together with the personal centre. Binding checks
 * its inputs in a fixed order, each refusal shown in an alert dialog, and the bank comes from a
 * chooser dialog loaded from the backend. Unbinding happens only after confirmation, and the
 * screen hands RESULT_OK back so the personal centre reloads the card state. A card list answered
 * with an HTTP error must leave the screen usable, and a presenter built directly can then bind
 * and delete.
 */
package com.talnotia.cncx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.network.NetworkClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ManageBankCardActivityTest extends AppTestBase {

    /**
     * The 19-digit card is shared with PersonalFragmentTest, so cards bound there through bindCard
     * match the numbers checked here.
     */
    private static final String CARD = PersonalFragmentTest.CARD;

    /**
     * Each submit raises a new alert, so the latest alert dialog is the one this click produced.
     */
    private static void assertRefused(ManageBankCardActivity activity, String name, String number, String check, String message) {
        activity.mEtName.setText(name);
        activity.mEtBankNumber.setText(number);
        activity.mEtCheckBankNumber.setText(check);
        click(activity.findViewById(R.id.btn_add_bank_number));
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    // job 16: each check of bindBankCard, the bank chosen in BankChooseDialog, then a good card listed
    @Test
    public void checksCardThenListsGoodOne() {
        loginAs("13915000161");
        // The flag is the string "false", the same value PersonalFragment passes when no card is
        // bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageBankCardActivity.class).putExtra("isBindCard", "false");
        ManageBankCardActivity activity = startActivity(ManageBankCardActivity.class, intent);
        click(activity.findViewById(R.id.btn_add_bank));
        assertEquals(View.VISIBLE, activity.mLlAddBankDetail.getVisibility());
        // Each call fixes the field the previous refusal named and leaves the rest valid, so only
        // the next check in order can fail. That order is: name empty, name not Chinese, bank
        // missing, number empty, numbers differ, wrong length.
        assertRefused(activity, "", CARD, CARD, "持卡人姓名不能为空");
        assertRefused(activity, "Zhang", CARD, CARD, "持卡人姓名请输入中文");
        assertRefused(activity, "张三", CARD, CARD, "银行类型不能为空");

        click(activity.mTvSetBank);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout banks = (LinearLayout) dialog.findViewById(R.id.ll_bank_choose);
        // The chooser loads its bank types asynchronously. Five rows arrive, and row 1 is the bank
        // later expected on the listed card.
        waitFor("bank types", () -> banks.getChildCount() == 5);
        assertEquals("中国建设银行", text(banks.getChildAt(1), R.id.tv_bank_name));
        click(banks.getChildAt(1));
        // Choosing a bank closes the chooser and shows the chosen-bank mark, which satisfies the
        // bank check.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.mImageChooseBank.getVisibility());

        assertRefused(activity, "张三", "", CARD, "银行卡号不能为空");
        assertRefused(activity, "张三", CARD, "6222020000000000002", "两张银行卡号不匹配,请重新输入");
        // The number has 17 digits and is refused, since only 16 or 19 digits are accepted.
        assertRefused(activity, "张三", "62220200000000000", "62220200000000000", "请输入16位或者19位的银行卡位数");
        // Both fields now hold the 19-digit card, which passes every check, so the bind request is
        // sent and the list reloads.
        activity.mEtCheckBankNumber.setText(CARD);
        activity.mEtBankNumber.setText(CARD);
        click(activity.findViewById(R.id.btn_add_bank_number));
        waitFor("card listed", () -> activity.mLlBankNodes.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.mRlBankCardList.getVisibility());
        assertEquals(CARD, text(activity.mLlBankNodes.getChildAt(0), R.id.tv_bank_card_no));
        assertEquals("中国建设银行", text(activity.mLlBankNodes.getChildAt(0), R.id.tv_bank));
    }

    // job 16: unbinding only once confirmed, and the card state back to the personal centre
    @Test
    public void unbindsAfterConfirmingAndReportsBack() throws Exception {
        loginAs("13915000162");
        // The card is bound through the API before the fragment loads, so the fragment sees a
        // bound card and passes "true" to the screen it opens.
        PersonalFragmentTest.bindCard();
        PersonalFragment fragment = new PersonalFragment();
        FragmentActivity host = PersonalFragmentTest.host(fragment);
        waitFor("card state", () -> PersonalFragmentTest.bound(fragment));
        click(fragment.getView().findViewById(R.id.rl_bank_card_management));
        Intent open = nextStartedActivity();
        assertEquals("true", open.getStringExtra("isBindCard"));
        ManageBankCardActivity activity = startActivity(ManageBankCardActivity.class, open);
        waitFor("bound card listed", () -> activity.mLlBankNodes.getChildCount() == 1);

        // The first unbind is cancelled and only closes the dialog. The second one is confirmed.
        click(activity.findViewById(R.id.btn_unbind_bank_card));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_dialog_cancel));
        assertFalse(confirm.isShowing());
        click(activity.findViewById(R.id.btn_unbind_bank_card));
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否要解除绑定银行卡?", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        click(confirm.findViewById(R.id.tv_dialog_confirm));
        waitFor("add card offered", () -> activity.mLlAddBankCard.getVisibility() == View.VISIBLE);
        // A direct request confirms that the backend's card list is now an empty JSON array, not
        // just the screen's view of it.
        assertEquals("[]", com.alibaba.fastjson.JSON.parseObject(NetworkClient.getService(ApiService.class)
                .requestBindBankCardList().execute().body()).getString("myCardNode"));

        // Back sets RESULT_OK. Robolectric does not route the result by itself, so it is handed to
        // the host activity, and the fragment reloads from there.
        click(activity.findViewById(R.id.btn_back));
        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(host).receiveResult(open, result.getResultCode(), result.getResultIntent());
        // After the reload no card is bound, so withdrawing opens bank management again.
        click(fragment.getView().findViewById(R.id.tv_button_withdraw));
        assertEquals(ManageBankCardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    // job 16: a card list answered with an HTTP error leaves the screen working; a deleted card is bound no more
    @Test
    public void survivesHttpErrorAndDeletedCardIsUnbound() throws Exception {
        loginAs("13915000163");
        PersonalFragmentTest.bindCard();
        // The card list answers 500. awaitReplies followed by idling the main looper lets the
        // failed reply be handled before the backend is repaired.
        backend.breakPath("driver/myCard", 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageBankCardActivity.class).putExtra("isBindCard", "true");
        ManageBankCardActivity activity = startActivity(ManageBankCardActivity.class, intent);
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idle();
        backend.repairAll();
        // A second presenter with a fresh Module works against the same activity, so the load and
        // delete below do not depend on the first presenter's failed state.
        ManageBankCardPresenter presenter = new ManageBankCardPresenter(activity, new Module());
        presenter.loadManageBankCard(true);
        waitFor("bound card listed", presenter::isBindCard);
        // Deleting by card number unbinds it: isBindCard turns false and the add-card row shows
        // again.
        presenter.deleteBankCard(CARD);
        waitFor("add card offered", () -> activity.mLlAddBankCard.getVisibility() == View.VISIBLE);
        assertFalse(presenter.isBindCard());
    }
}
