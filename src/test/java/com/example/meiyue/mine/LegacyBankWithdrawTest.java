/*
 * Drives the legacy bank-card withdrawal, withdrawal-record and change-card screens under
 * Robolectric against the seeded backend. Each test first logs in through StoreOwnerTestBase, and
 * most then copy the phone and token into SPUtils, where these screens read the session. Each test
 * then builds the activity, clicks its views and either asserts a toast at once or awaits
 * asynchronous results such as list sizes and texts. The session lives in the static
 * MyApplication.Token, which the base class clears before every test, so no test depends on
 * another's order.
 */
package com.example.meiyue.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.ApplyPresentaBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.ApplyPresentationActivity;
import com.example.meiyue.view.activity.ChangeBankCardActivity;
import com.example.meiyue.view.activity.WithdrawalsListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The legacy bank-card withdrawal (nothing in the app starts these screens; started as the manifest declares them). */
@RunWith(RobolectricTestRunner.class)
public class LegacyBankWithdrawTest extends StoreOwnerTestBase {

    @Test
    public void bankWithdrawShowsBalanceAndCardsChecksTheFormAndApplies() {
        login();   // the old screens' session: the token under the phone in SP, as the old login kept it
        SPUtils.putString("UserPhone", "UserPhone", PHONE);
        // The "bearer " prefix is cut only when it leads the token, because the ^ anchor stops it
        // from matching anywhere else. The bare token is then Base64-encoded under the phone key
        // stored on the line above.
        SPUtils.putString(PHONE, "token", Base64Utils.encodeToString(MyApplication.Token.replaceFirst("^bearer ", "")));
        ApplyPresentationActivity apply = Robolectric.buildActivity(ApplyPresentationActivity.class).setup().get();
        // This is asserted straight after the click without awaiting, so the empty-form check runs
        // on the click itself, before any answer from the backend.
        apply.findViewById(R.id.btu_sumbit).performClick();
        assertEquals("提现金额，密码或者验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Asking for a code before any card row has been clicked is refused in the same
        // synchronous way.
        apply.findViewById(R.id.btu_get_verification).performClick();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());

        TextView can = apply.findViewById(R.id.tv_can_presented);
        // The balance text arrives from the backend after setup, so the test polls for it. The
        // seeded balance of 300 is shown as "￥ 300.0".
        await(() -> "￥ 300.0".equals(can.getText().toString()));
        RecyclerView cards = apply.findViewById(R.id.rv_apply_presentation);
        await(() -> cards.getAdapter().getItemCount() == 1);
        // row() measures and lays out the list first, because an unlaid RecyclerView has no child
        // views to read.
        View card = row(cards, 0);
        assertEquals("6222020000009999", ((TextView) card.findViewById(R.id.tv_apply_presenta_name)).getText().toString());
        // Clicking the card selects it, which is what lets the verification request on the next
        // line pass the bank check.
        card.performClick();
        apply.findViewById(R.id.btu_get_verification).performClick();
        ((EditText) apply.findViewById(R.id.et_password)).setText("123456");
        EditText code = apply.findViewById(R.id.et_verification_code);
        // The test picks a six-digit code that cannot equal the one the backend sent. If "000000"
        // was sent it types "111111", otherwise "000000".
        code.setText("000000".equals(backend.smsCode(PHONE)) ? "111111" : "000000");   // not the code sent
        EditText amount = apply.findViewById(R.id.et_amount_cash);
        amount.setText("100");
        apply.findViewById(R.id.btu_sumbit).performClick();
        // A wrong code is rejected by the backend's answer rather than locally, so the test awaits
        // the toast and then checks that no success toast appeared.
        await(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(ShadowToast.showedToast("申请成功"));
        code.setText(backend.smsCode(PHONE));
        amount.setText("500");
        apply.findViewById(R.id.btu_sumbit).performClick();
        // 500 exceeds the 300 balance, and the toast is asserted without waiting, so this limit is
        // checked locally before any request.
        assertEquals("提现金额必须小于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        apply.findViewById(R.id.btu_sumbit).performClick();
        await(() -> ShadowToast.showedToast("申请成功"));
    }

    @Test
    public void withdrawalRecordsListTheOwnersWithdrawals() {
        login();
        SPUtils.putString("UserPhone", "UserPhone", PHONE);
        SPUtils.putString(PHONE, "token", Base64Utils.encodeToString(MyApplication.Token.replaceFirst("^bearer ", "")));
        // The record list loads on setup with the same SP session; the seeded record is 20 at the
        // time asserted below.
        WithdrawalsListActivity log = Robolectric.buildActivity(WithdrawalsListActivity.class).setup().get();
        RecyclerView records = log.findViewById(R.id.recycle_list);
        await(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("￥20.0", ((TextView) row(records, 0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2019-03-01 10:00:00", ((TextView) row(records, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void refusedWithdrawalRecordsStopTheRefresh() {
        login();
        SPUtils.putString("UserPhone", "UserPhone", PHONE);
        String token = MyApplication.Token.replaceFirst("^bearer ", "");
        SPUtils.putString(PHONE, "token", Base64Utils.encodeToString(token));
        // Marks this token on the backend as logged in elsewhere, so the list request is refused
        // with the 异地登陆 answer.
        backend.remoteLogin(token);
        WithdrawalsListActivity log = Robolectric.buildActivity(WithdrawalsListActivity.class).setup().get();
        // Advances the main looper's clock by 3 s so that delayed main-thread work, such as the
        // refresh animation, gets to run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SmartRefreshLayout refresh = log.findViewById(R.id.spring_list);
        // Both conditions must hold together: the refusal was shown and the pull-to-refresh is no
        // longer spinning.
        await(() -> ShadowToast.showedToast("账号异地登陆") && !refresh.isRefreshing());
    }

    @Test
    public void amountTypedOverASelectionReplacesItAndASecondPointIsRefused() {
        login();
        ApplyPresentationActivity apply = Robolectric.buildActivity(ApplyPresentationActivity.class).setup().get();
        EditText amount = apply.findViewById(R.id.et_amount_cash);
        amount.setText("500");
        // replace(0, 3, …) covers all three characters of "500", the same edit a selection
        // followed by a keystroke makes.
        amount.getText().replace(0, 3, "1");   // the whole amount selected, then "1" typed over it
        assertEquals("1", amount.getText().toString());
        amount.setText("1.5");
        // Inserting "0.5" at offset 3, the end of "1.5", would give the text a second point. The
        // input refuses the whole insert, so the text stays "1.5".
        amount.getText().insert(3, "0.5");   // pasted after the amount
        assertEquals("1.5", amount.getText().toString());
    }

    @Test
    public void changeBankCardNeedsThePasswordThenSaves() {
        login();
        SPUtils.putString("UserPhone", "UserPhone", PHONE);
        SPUtils.putString(PHONE, "token", Base64Utils.encodeToString(MyApplication.Token.replaceFirst("^bearer ", "")));
        ApplyPresentaBean.JsonDataBean card = new ApplyPresentaBean.JsonDataBean();
        card.setBankCardId(1);
        card.setCardNo("6222020000009999");
        card.setBankName("九号银行");
        ChangeBankCardActivity change = Robolectric.buildActivity(ChangeBankCardActivity.class,
                new Intent().putExtra("dataBean", card)).setup().get();
        assertEquals("原先银行卡号：6222020000009999", ((TextView) change.findViewById(R.id.tv_bank_card_num)).getText().toString());
        ((EditText) change.findViewById(R.id.et_bank_card_name)).setText("九号新银行");
        change.findViewById(R.id.btu_change_bank).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        // Confirming with an empty password field is refused by a toast, and the dialog stays
        // usable for the retry below.
        password.findViewById(R.id.btn_common_dialog_double_right).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_num_passsword)).setText("123456");
        password.findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(change::isFinishing);
        // 411 is the result code this screen finishes with after a successful save.
        assertEquals(411, shadowOf(change).getResultCode());
        ApplyPresentationActivity apply = Robolectric.buildActivity(ApplyPresentationActivity.class).setup().get();
        RecyclerView cards = apply.findViewById(R.id.rv_apply_presentation);
        await(() -> cards.getAdapter().getItemCount() == 1);
        // A fresh apply screen reloads the cards from the backend, so the new bank name here
        // proves the change was stored.
        assertEquals("九号新银行 - ", ((TextView) row(cards, 0).findViewById(R.id.tv_apply_bankName)).getText().toString());

        WithdrawalsListActivity log = Robolectric.buildActivity(WithdrawalsListActivity.class).setup().get();
        // The records screen's head view carries the title "提现记录".
        assertEquals("提现记录", ((TextView) log.findViewById(R.id.parent_head).findViewById(R.id.center_text)).getText().toString());
    }
}
