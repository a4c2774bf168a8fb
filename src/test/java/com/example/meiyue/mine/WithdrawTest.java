/*
 * Walks a user with a bound WeChat account through withdrawing: Mine tab, balance screen,
 * withdrawal form, and finally the log. The result of the form is handed back to the balance
 * screen, which updates its amount. The form's local checks are driven one by one, with each toast
 * read at once. The code and the submit need the backend's answer and are awaited. Two more tests
 * cover an amount of a lone point and a user with nothing to withdraw, for whom the form is
 * hidden.
 */
package com.example.meiyue.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.GetCrashActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.withdraw.WithDrawActivity;
import com.example.meiyue.view.activity.withdraw.WithdrawDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 提现 → balance → withdraw to the bound WeChat account → the withdrawal log (own user 19 of mine.json). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends StoreOwnerTestBase {

    @Test
    public void withdrawFromMineChecksTheFormSubmitsAndLogsIt() throws InterruptedException {
        // User 19 has a bound WeChat account and a withdrawable balance of 60 in the seed.
        login("13800000019", 19);
        Thread.sleep(3100); // the app's 3 s HTTP cache of GetUserInfo / GetUserDetail (same URL for every user)
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll4).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        View mine = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        TextView name = mine.findViewById(R.id.tv_name);
        // Awaiting the user's name ensures the Mine tab shows this user's data and not an earlier
        // answer.
        await(() -> "九号提现用户".equals(name.getText().toString()));
        mine.findViewById(R.id.ll_deposit).performClick();
        WithDrawActivity balance = Robolectric.buildActivity(WithDrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView amountView = balance.findViewById(R.id.tvWithdrawAmount);
        // The balance is shown with two decimals as soon as setup ends, so this is not awaited.
        assertEquals("60.00", amountView.getText().toString());

        balance.findViewById(R.id.tvToWithdraw).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        GetCrashActivity withdrawal = Robolectric.buildActivity(GetCrashActivity.class, next).setup().get();
        TextView type = withdrawal.findViewById(R.id.account_type);
        await(() -> "提现到微信".equals(type.getText().toString()));
        assertEquals("九号微信", ((TextView) withdrawal.findViewById(R.id.accout_name)).getText().toString());
        assertEquals("可提现金额:￥60.00\n当月销售额:￥120.00", ((TextView) withdrawal.findViewById(R.id.tvAmountTip)).getText().toString());
        EditText amount = withdrawal.findViewById(R.id.edInuputAmount);
        EditText code = withdrawal.findViewById(R.id.edVertifyCode);
        // Each row holds an amount, a code and the toast expected. In order: an empty amount; 0.5,
        // which is under the 1 yuan minimum; 100, which is over the 60 available; and a code
        // shorter than six digits.
        String[][] wrong = {{"", "", "请输入提现金额"}, {"0.5", "123456", "提现金额需要大于1元"},
                {"100", "123456", "超过当前可提现金额"}, {"30", "12", "请输入6位验证码"}};
        for (String[] c : wrong) {
            amount.setText(c[0]);
            code.setText(c[1]);
            withdrawal.findViewById(R.id.btn_confirm).performClick();
            // The latest toast is read straight after each click, so each of these checks runs
            // locally without a request.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        amount.setText("30");
        // The code request needs a valid amount in the field, which is why 30 is typed first.
        withdrawal.findViewById(R.id.tvSendVertifyCode).performClick();
        await(() -> ShadowToast.showedToast("验证码获取成功"));
        // The same trick as the bank test: the typed code can never equal the one sent, since
        // "111111" is used only if "000000" was sent.
        code.setText("000000".equals(backend.smsCode("13800000019")) ? "111111" : "000000");   // not the code sent
        withdrawal.findViewById(R.id.btn_confirm).performClick();
        await(() -> ShadowToast.showedToast("验证码错误"));
        // A rejected code leaves the form open for another try.
        assertFalse(withdrawal.isFinishing());
        code.setText(backend.smsCode("13800000019"));
        withdrawal.findViewById(R.id.btn_confirm).performClick();
        await(withdrawal::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请提交成功,请等待审核"));
        assertEquals(Activity.RESULT_OK, shadowOf(withdrawal).getResultCode());

        // Robolectric does not pass the result on by itself, so the test hands the form's result
        // intent back to the balance screen. The balance then drops from 60.00 to 30.00 after the
        // 30 withdrawn.
        shadowOf(balance).receiveResult(next, Activity.RESULT_OK, shadowOf(withdrawal).getResultIntent());
        assertEquals("30.00", amountView.getText().toString());
        balance.findViewById(R.id.rlWithdrawDetail).performClick();
        WithdrawDetailActivity log = Robolectric.buildActivity(WithdrawDetailActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup().get();
        RecyclerView list = log.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Only the start of the row is checked, "提现:￥30", so the number formatting after it does
        // not matter.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_price)).getText().toString().startsWith("提现:￥30"));
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() throws InterruptedException {
        login("13800000019", 19);
        Thread.sleep(3100);
        GetCrashActivity withdrawal = Robolectric.buildActivity(GetCrashActivity.class).setup().get();
        TextView type = withdrawal.findViewById(R.id.account_type);
        await(() -> "提现到微信".equals(type.getText().toString()));
        ((EditText) withdrawal.findViewById(R.id.edInuputAmount)).setText(".");
        withdrawal.findViewById(R.id.tvSendVertifyCode).performClick();
        // A lone "." gives no number, so the code request stops at the amount check.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        withdrawal.findViewById(R.id.btn_confirm).performClick();
        // The submit treats "." like an empty field and shows the same toast as the empty case in
        // the table above.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdrawal.isFinishing());
    }

    @Test
    public void nothingToWithdrawHidesTheForm() throws InterruptedException {
        // signIn is used without login(), so none of the Hawk keys are written. Phone …91 has
        // nothing to withdraw in the seed.
        signIn("13800000091");
        Thread.sleep(3100);
        GetCrashActivity withdrawal = Robolectric.buildActivity(GetCrashActivity.class).setup().get();
        // The "nothing to withdraw" panel appears only after the answer arrives, and the form is
        // hidden at the same time.
        await(() -> withdrawal.findViewById(R.id.rlNonWithdraw).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, withdrawal.findViewById(R.id.llContent).getVisibility());
    }
}
