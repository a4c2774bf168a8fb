/*
 * Drives three account flows through their screens, and each ends with a check on the backend's
 * user record: a forgotten password reset from the password-login screen, a password change from
 * settings, and moving the account to a new phone. Each flow types into fields, taps the next
 * button and asserts the refusal toasts for empty or wrong input. It passes the SMS step with the
 * code the backend holds for the phone. follow moves between screens by taking the intent the
 * current screen started and building the expected screen from it, so its extras reach the new
 * screen.
 */
package com.example.meiyue.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ChangePWDActivity;
import com.example.meiyue.view.activity.ChangePhoneActivity;
import com.example.meiyue.view.activity.CommitPhoneActivity;
import com.example.meiyue.view.activity.GetCodeActivity;
import com.example.meiyue.view.activity.InputNewPwdActivity;
import com.example.meiyue.view.activity.MyBindPhoneActivity;
import com.example.meiyue.view.activity.SettingActivityV2;
import com.example.meiyue.view.activity.UserCodeLoginActivity;
import com.example.meiyue.view.activity.UserForgetPwdActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password, change password, change the bound phone: each verified by an SMS code from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends LoggedOutTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity takes the oldest pending intent off the screen's queue, so calls must
     * follow the order in which screens were started.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(to, i).setup().get();
    }

    /**
     * Scans the backend's user records for the first one whose phoneNumber equals phone and
     * returns its value for key; with no match it returns null.
     */
    private static Object field(String phone, String key) {
        for (Map<String, Object> u : backend.records("user")) {
            if (phone.equals(u.get("phoneNumber"))) return u.get(key);
        }
        return null;
    }

    @Test
    public void forgottenPasswordIsResetThroughSmsCode() {
        String phone = "13900000503";
        UserCodeLoginActivity login = Robolectric.buildActivity(UserCodeLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_code_login).performClick();
        UserForgetPwdActivity forget = follow(login, UserForgetPwdActivity.class);
        forget.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入手机号码");
        // Six digits is too short for a phone number, so this brings the format refusal rather
        // than the empty one.
        type(forget, R.id.edit_phone, "139000");
        forget.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入正确的手机号码");
        type(forget, R.id.edit_phone, phone);
        forget.findViewById(R.id.btn_next).performClick();

        GetCodeActivity code = follow(forget, GetCodeActivity.class);
        awaitToast("验证码已发送");
        code.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入验证码");
        // Uses the code the backend holds for this phone, as a user would read it from the SMS.
        type(code, R.id.edit_code, backend.smsCode(phone));
        code.findViewById(R.id.btn_next).performClick();

        InputNewPwdActivity input = follow(code, InputNewPwdActivity.class);
        type(input, R.id.edit_newpwd, "newpass1");
        type(input, R.id.edit_agin_pwd, "newpass2");
        input.findViewById(R.id.btn_next).performClick();
        // The mismatch refusal is read without waiting, so it must already be the latest toast
        // after the click.
        assertEquals("密码不一致,请重新输入", toast());
        type(input, R.id.edit_agin_pwd, "newpass1");
        input.findViewById(R.id.btn_next).performClick();
        awaitToast("密码修改成功");
        assertEquals("newpass1", field(phone, "password"));
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = "13900000502";
        logIn(phone);
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        settings.findViewById(R.id.tv_change_pwd).performClick();
        ChangePWDActivity change = follow(settings, ChangePWDActivity.class);
        assertEquals(phone, ((TextView) change.findViewById(R.id.et_phone_number)).getText().toString());

        // tap runs the main looper before clicking, which this screen's debounced listeners need
        // before they accept a tap.
        tap(change, R.id.tv_submit);
        assertEquals("请先输入验证码", toast());
        tap(change, R.id.tv_get_code);
        awaitToast("验证码已发送");
        type(change, R.id.et_valid_code, backend.smsCode(phone));
        tap(change, R.id.tv_submit);
        assertEquals("请先输入密码", toast());
        type(change, R.id.et_pwd, "changed88");
        type(change, R.id.et_pwd_2, "changed89");
        tap(change, R.id.tv_submit);
        assertEquals("两次输入的密码不一样", toast());
        type(change, R.id.et_pwd_2, "changed88");
        tap(change, R.id.tv_submit);
        awaitToast("设置密码成功，请牢记密码!");
        // Success closes the change screen; only then is the stored password compared.
        assertTrue(change.isFinishing());
        assertEquals("changed88", field(phone, "password"));
    }

    @Test
    public void changeBoundPhone() {
        logIn("13900000504");
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        settings.findViewById(R.id.tv_chang_bind).performClick();
        MyBindPhoneActivity bound = follow(settings, MyBindPhoneActivity.class);
        assertEquals("13900000504", ((TextView) bound.findViewById(R.id.tv_phone)).getText().toString());
        bound.findViewById(R.id.btn_next).performClick();

        ChangePhoneActivity change = follow(bound, ChangePhoneActivity.class);
        change.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入手机号码");
        type(change, R.id.edit_phone, "13900000599");
        change.findViewById(R.id.btn_next).performClick();
        // Entering a new phone opens a confirmation dialog that quotes the number before the flow
        // goes on.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("我们将发送验证码短信到这个号码:\n13900000599",
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_select_ok).performClick();
        // The change screen finishes after the confirmation, and waiting for that lets follow find
        // the commit screen's intent.
        await(change::isFinishing);

        CommitPhoneActivity commit = follow(change, CommitPhoneActivity.class);
        commit.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入验证码");
        // Picks a code that cannot match: if the backend's code is 000000 the test types 111111,
        // otherwise 000000, so the wrong-code toast is certain.
        type(commit, R.id.edit_code, "000000".equals(backend.smsCode("13900000599")) ? "111111" : "000000");
        commit.findViewById(R.id.btn_next).performClick();
        awaitToast("验证码错误");
        // a new code is sent through the resend dialog
        commit.findViewById(R.id.tv_getcode).performClick();
        // tv_getcode opens a dialog whose tv_get_agin button asks for a new code. The code is read
        // from the backend only after the sent toast, so the newest one is typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_agin).performClick();
        awaitToast("验证码已发送");
        type(commit, R.id.edit_code, backend.smsCode("13900000599"));
        commit.findViewById(R.id.btn_next).performClick();
        // The screen stores the new phone under username in Hawk when done, so the test waits on
        // that before reading the backend's userName.
        await(() -> "13900000599".equals(Hawk.get("username")));
        assertEquals("13900000599", field("13900000599", "userName"));
    }
}
