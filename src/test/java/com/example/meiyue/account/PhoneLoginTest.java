/*
 * Exercises the SMS-code login screen and the password login screen against the backend. Each test
 * builds a fresh login screen, types into its fields and taps. It then checks the latest toast,
 * MyApplication.ISLOGIN, Hawk and the next started intent. SMS codes are read from the backend
 * only after the screen has asked for one. Refusals for empty or malformed input are read at once,
 * while the backend's answers are awaited.
 */
package com.example.meiyue.account;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.UserCodeLoginActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in by phone and SMS code; log in by password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends LoggedOutTestBase {

    private UserLoginActivity open() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeFromBackendLogsInAndOpensMain() {
        UserLoginActivity login = open();
        type(login, R.id.user_phone_et, PasswordLogin.PHONE);
        login.findViewById(R.id.tv_code).performClick();
        // The success toast shows the backend issued the code, so reading the code next is not too
        // early.
        awaitToast("验证码获取成功");
        String code = backend.smsCode(PasswordLogin.PHONE);

        type(login, R.id.pwd_et, code);
        login.findViewById(R.id.login_btn).performClick();
        awaitToast("登陆成功");
        assertTrue(MyApplication.ISLOGIN);
        assertEquals(PasswordLogin.PHONE, Hawk.get("username"));
        assertEquals("MY0501", Hawk.get("barcode"));
        // next takes the intent the login screen started: it must name the main screen, and the
        // login screen closes itself.
        assertEquals(MainActivityV2.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void fieldRulesAndWrongCode() {
        UserLoginActivity login = open();
        login.findViewById(R.id.tv_code).performClick();
        assertEquals("号码不能为空", toast());
        // Seven digits passes the empty check but fails the format check.
        type(login, R.id.user_phone_et, "1390000");
        login.findViewById(R.id.tv_code).performClick();
        assertEquals("号码格式有误", toast());

        login.findViewById(R.id.login_btn).performClick();
        assertEquals("验证码不能为空", toast());
        type(login, R.id.pwd_et, "123");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("验证码不能少于6位", toast());
        type(login, R.id.pwd_et, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // The phone is still the seven-digit one, so with a well-formed six-digit code the refusal
        // is about the phone.
        assertEquals(login.getString(R.string.wrong_phone), toast());

        // With phone and code both well formed the request reaches the backend, which rejects the
        // unrequested code and leaves the user logged out.
        type(login, R.id.user_phone_et, PasswordLogin.PHONE);
        login.findViewById(R.id.login_btn).performClick();
        awaitToast("验证码错误");
        assertEquals(false, MyApplication.ISLOGIN);
    }

    @Test
    public void accountWithoutWechatMustAuthorizeWhichIsUnavailable() {
        UserLoginActivity login = open();
        type(login, R.id.user_phone_et, "13900000502");
        login.findViewById(R.id.tv_code).performClick();
        // Waits on the backend's record of the code rather than a toast, then types that code.
        await(() -> backend.smsCode("13900000502") != null);
        type(login, R.id.pwd_et, backend.smsCode("13900000502"));
        login.findViewById(R.id.login_btn).performClick();
        // This account has no WeChat binding, so login opens a WeChat authorization dialog instead
        // of finishing; its right button tries the authorization, which fails here.
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("微信授权", ((TextView) d.findViewById(R.id.tv_common_dialog_title)).getText().toString());
        d.findViewById(R.id.btn_common_dialog_double_right).performClick();
        assertEquals("微信授权失败", toast());
        assertEquals(false, MyApplication.ISLOGIN);

        // The screen's own WeChat login button ends in the same failure toast.
        login.findViewById(R.id.img_wxLogin).performClick();
        assertEquals("微信授权失败", toast());
    }

    @Test
    public void passwordLogin() {
        UserLoginActivity login = open();
        login.findViewById(R.id.tv_code_login).performClick();
        assertEquals(UserCodeLoginActivity.class.getName(), next(login));

        // The password screen is built directly, not from the started intent, after checking that
        // the tap named it.
        UserCodeLoginActivity pwd = Robolectric.buildActivity(UserCodeLoginActivity.class).setup().get();
        pwd.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空", toast());
        type(pwd, R.id.pwd_et, "abc");
        pwd.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能少于6位", toast());
        // With the phone still empty, the earlier refusals named only the password; a wrong
        // password for the seeded phone now gets the backend's refusal.
        type(pwd, R.id.user_phone_et, PasswordLogin.PHONE);
        type(pwd, R.id.pwd_et, "wrong-pass");
        pwd.findViewById(R.id.login_btn).performClick();
        awaitToast("账号或密码错误");

        type(pwd, R.id.pwd_et, PasswordLogin.PASSWORD);
        pwd.findViewById(R.id.login_btn).performClick();
        awaitToast("登陆成功");
        assertTrue(MyApplication.ISLOGIN);
        // The first 7 characters, "bearer" plus a space, show that the stored token carries the
        // bearer scheme.
        assertEquals("bearer ", MyApplication.Token.substring(0, 7));
    }
}
