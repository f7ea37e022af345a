/*
 * Tests the personal centre's figures, withdrawals and session expiry against the test backend.
 * Static helpers host a fragment in a bare FragmentActivity, bind the shared card, give the driver
 * taken orders and read the presenter's private card state by reflection.
 * ManageBankCardActivityTest reuses these helpers. Withdrawal first needs a bound card and a
 * non-zero balance, and its results appear in WithDrawDialog. A reply for an expired session
 * clears the token and starts login.
 */
package com.talnotia.cncx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.apple.cjyc.R;
import com.talnotia.cncx.AppTestBase;
import com.talnotia.cncx.launch.LoginActivity;
import com.talnotia.cncx.network.NetworkClient;
import com.talnotia.cncx.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

public class PersonalFragmentTest extends AppTestBase {

    /**
     * A 19-digit number, one of the two lengths the bind checks accept.
     */
    static final String CARD = "6222020000000000001";

    static FragmentActivity host(Fragment fragment) {
        // setup takes the activity through its start-up lifecycle, and commitNow attaches the
        // fragment at once. So its view exists and its first requests are sent before this
        // returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    // the card state the fragment loaded from driver/myCard: isBindBankCard or mBankCardNo
    static Object card(PersonalFragment fragment, String field) {
        try {
            Field presenter = PersonalFragment.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            Field value = PersonalPresenter.class.getDeclaredField(field);
            value.setAccessible(true);
            return value.get(presenter.get(fragment));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean bound(PersonalFragment fragment) {
        return (Boolean) card(fragment, "isBindBankCard");
    }

    static void bindCard() throws IOException {
        // Runs synchronously under the logged-in session, so the card is bound before any fragment
        // asks for it.
        NetworkClient.getService(ApiService.class).requestBindBankCard("1", CARD, "张三").execute();
    }

    private static void giveOrder(String mobile) {
        // The time is now in seconds, so the order falls within the current month's figures. In
        // these tests each such order adds 100 to the amounts: two give 200, one gives 100.
        String orderNo = backend.addOrder("南京", "上海", System.currentTimeMillis() / 1000, 50,
                Collections.singletonList(Collections.singletonMap("rider_num", "2")));
        backend.takeOrder(orderNo, mobile);
    }

    private static String text(int id) {
        // Always reads from the newest dialog, so a call made before the expected dialog appears
        // reads an older one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void withdraw(PersonalFragment fragment) {
        click(fragment.getView().findViewById(R.id.tv_button_withdraw));
    }

    // job 15: the figures of driver/sum; withdrawing with no card opens bank management (job 16),
    // and the card bound there is the one the withdrawal then goes to
    @Test
    public void showsFiguresAndWithoutCardOpensBankManagement() {
        String mobile = "13915000151";
        loginAs(mobile);
        giveOrder(mobile);
        giveOrder(mobile);
        PersonalFragment fragment = new PersonalFragment();
        FragmentActivity host = host(fragment);
        // Both orders count in the monthly and the total figures, which is why every amount is 200
        // and both counts are 2.
        waitFor("income figures", () -> "200".equals(fragment.mTvInCome.getText().toString()));
        assertEquals("200", fragment.mTvMonthMoney.getText().toString());
        assertEquals("2", fragment.mTvMonthOrder.getText().toString());
        assertEquals("2", fragment.mTvAllOrder.getText().toString());
        assertEquals("200", fragment.mTvAvailableAmount.getText().toString());
        withdraw(fragment);
        Intent next = nextStartedActivity();
        assertEquals(ManageBankCardActivity.class.getName(), next.getComponent().getClassName());
        // With no card bound, withdrawing opens bank management with "false" instead of sending a
        // withdrawal.
        assertEquals("false", next.getStringExtra("isBindCard"));

        ManageBankCardActivity manage = startActivity(ManageBankCardActivity.class, next);
        click(manage.findViewById(R.id.btn_add_bank));
        manage.mEtName.setText("李四");
        click(manage.mTvSetBank);
        LinearLayout banks = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bank_choose);
        waitFor("bank types", () -> banks.getChildCount() == 5);
        click(banks.getChildAt(4)); // 招商银行
        // A 16-digit number, the other accepted length.
        manage.mEtBankNumber.setText("6225880012345678");
        manage.mEtCheckBankNumber.setText("6225880012345678");
        click(manage.findViewById(R.id.btn_add_bank_number));
        waitFor("card listed", () -> manage.mLlBankNodes.getChildCount() == 1);
        click(manage.findViewById(R.id.btn_back));
        // The result is handed to the host by hand, and the fragment reacts by reloading its card
        // state.
        shadowOf(host).receiveResult(next, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        // The wait is on the presenter's card number, since the fragment shows no view that would
        // change here.
        waitFor("card reloaded", () -> "6225880012345678".equals(card(fragment, "mBankCardNo")));
        withdraw(fragment);
        // With a card and a balance of 200, the withdrawal is sent and granted.
        waitFor("granted", () -> ShadowDialog.getLatestDialog() instanceof PersonalFragment.WithDrawDialog
                && text(R.id.tv_dialog_title).equals("申请提现成功,(48)小时内到账,"));
    }

    // job 15: zero balance, then a granted and a refused withdrawal, each told in a WithDrawDialog
    @Test
    public void withdrawDialogs() throws Exception {
        String mobile = "13915000152";
        loginAs(mobile);
        bindCard();
        PersonalFragment empty = new PersonalFragment();
        host(empty);
        // The wait needs both the zero balance and the bound card, so the refusal below can only
        // be about the balance.
        waitFor("balance and card", () -> "0".equals(empty.mTvAvailableAmount.getText().toString()) && bound(empty));
        withdraw(empty);
        // Checked right after the click with no wait, so this refusal is shown without waiting on
        // any reply.
        assertEquals("申请失败!", text(R.id.tv_dialog_title));
        assertEquals("对不起您的余额为0,不能进行提现操作", text(R.id.tv_dialog_message));

        giveOrder(mobile);
        PersonalFragment paid = new PersonalFragment();
        host(paid);
        waitFor("balance and card", () -> "100".equals(paid.mTvAvailableAmount.getText().toString()) && bound(paid));
        withdraw(paid);
        // A balance of 100 with a bound card is granted.
        waitFor("granted", () -> text(R.id.tv_dialog_title).equals("申请提现成功,(48)小时内到账,"));
        Dialog granted = ShadowDialog.getLatestDialog();
        click(granted.findViewById(R.id.tv_dialog_confirm));
        assertFalse(granted.isShowing());
        withdraw(paid); // the balance shown is spent now
        // The screen still shows 100 and sends the request again, and the backend refuses it.
        waitFor("refused", () -> text(R.id.tv_dialog_title).equals("申请提现失败,"));
    }

    // job 15: a balance with a fractional part is withdrawn; a withdrawal whose request is lost is told as failed
    @Test
    public void withdrawsFractionalBalanceAndTellsLostRequest() throws Exception {
        loginAs("13915000153");
        bindCard();
        // Fixed replies replace the backend's figures, so the withdrawable amount is 12.5 and must
        // be shown as given, not rounded.
        backend.answerPath("driver/sum", "{\"status\":\"success\",\"sum\":{\"withdrawal\":\"12.5\"}}");
        backend.answerPath("driver/withdraw", "{\"status\":\"success\"}");
        PersonalFragment fragment = new PersonalFragment();
        host(fragment);
        waitFor("balance and card", () -> "12.5".equals(fragment.mTvAvailableAmount.getText().toString()) && bound(fragment));
        withdraw(fragment);
        waitFor("granted", () -> ShadowDialog.getLatestDialog() != null
                && text(R.id.tv_dialog_title).equals("申请提现成功,(48)小时内到账,"));
        // From here the withdrawal request fails, and that is told with the same failure title as
        // a refused withdrawal.
        backend.breakPath("driver/withdraw", 0);
        withdraw(fragment);
        waitFor("failure told", () -> text(R.id.tv_dialog_title).equals("申请提现失败,"));
    }

    // job 18: a 1102 reply clears the token and opens login
    @Test
    public void expiredSessionGoesBackToLogin() {
        // No login is made; only this stored token is sent, which the backend answers as expired.
        SharedPreUtils.putString("Access_Token", "expired", RuntimeEnvironment.getApplication());
        host(new PersonalFragment());
        // A one-element array lets the lambda keep the intent. Each nextStartedActivity call
        // consumes one started intent, so the first non-null one must be stored.
        Intent[] next = new Intent[1];
        waitFor("login opened", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", SharedPreUtils.getString("Access_Token", RuntimeEnvironment.getApplication()));
    }
}
