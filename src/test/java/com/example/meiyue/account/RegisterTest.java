/*
 * Opens the register screen from the welcome screen's intent and checks the refusals in order:
 * empty phone, missing code, short code and unaccepted agreement. After asking for a code, the
 * test types the backend's code, toggles the agreement off and on again, and registers. It then
 * checks the login flag, that the main screen was started and that the backend holds a user with
 * the new phone.
 */
package com.example.meiyue.account;

import android.content.Intent;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.RegisterActivityV2;
import com.example.meiyue.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a new phone from the welcome screen with an SMS code; the new account is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends LoggedOutTestBase {

    @Test
    public void newPhoneRegistersAndOpensMain() {
        String phone = "13900000577";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_register).performClick();
        Intent open = shadowOf(welcome).getNextStartedActivity();
        RegisterActivityV2 reg = Robolectric.buildActivity(RegisterActivityV2.class, open).setup().get();
        EditText phoneEt = reg.findViewById(R.id.phone_et);
        EditText codeEt = reg.findViewById(R.id.verification_num_et);

        reg.findViewById(R.id.register_btn).performClick();
        assertEquals("号码不能为空", toast());
        phoneEt.setText(phone);
        reg.findViewById(R.id.register_btn).performClick();
        assertEquals("请输入验证码", toast());
        // Three digits is below the six the screen requires.
        codeEt.setText("123");
        reg.findViewById(R.id.register_btn).performClick();
        assertEquals("验证码为6位数", toast());

        reg.findViewById(R.id.get_num_btn).performClick();
        awaitToast("验证码获取成功");
        codeEt.setText(backend.smsCode(phone));
        // The first tap clears the agreement, so the next register is refused; the second tap sets
        // it again.
        reg.findViewById(R.id.agree_tv).performClick();
        reg.findViewById(R.id.register_btn).performClick();
        assertEquals("请同意用户协议", toast());
        reg.findViewById(R.id.agree_tv).performClick();
        reg.findViewById(R.id.register_btn).performClick();
        // Waits for the agreement refusal to be replaced, then for no latest toast; either wait
        // ends early if the screen finishes, so the checks below run after registration answers.
        await(() -> reg.isFinishing() || !"请同意用户协议".equals(toast()));
        await(() -> reg.isFinishing() || toast() == null);
        assertTrue(MyApplication.ISLOGIN);
        assertEquals(MainActivityV2.class.getName(), next(reg));
        // The new phone must now appear in the backend's user records.
        assertTrue(backend.records("user").stream().anyMatch(u -> phone.equals(u.get("phoneNumber"))));
    }
}
