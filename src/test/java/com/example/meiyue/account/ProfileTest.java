/*
 * Logs in the seeded user, opens the profile editor from the Mine tab and waits until the
 * backend's profile has filled it. Two tests submit a change and, once the editor finishes,
 * compare Hawk and the backend's user record. The third submits an empty nickname and expects a
 * refusal that keeps the editor open.
 */
package com.example.meiyue.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.WriteInfomationActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my profile from the Mine tab: the backend's profile is shown, a new nickname and 女 are saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends LoggedOutTestBase {

    /**
     * The phone field fills only when the profile load answers, so waiting on it means the other
     * fields hold the loaded values before any test edits them.
     */
    private WriteInfomationActivity open() {
        logIn(PasswordLogin.PHONE);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        mine.getView().findViewById(R.id.llUserinfo).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteInfomationActivity.class.getName(), edit.getComponent().getClassName());
        WriteInfomationActivity page = Robolectric.buildActivity(WriteInfomationActivity.class, edit).setup().get();
        TextView phone = page.findViewById(R.id.user_num);
        await(() -> PasswordLogin.PHONE.equals(phone.getText().toString()));
        return page;
    }

    @Test
    public void profileLoadsAndNewNicknameIsSaved() {
        WriteInfomationActivity page = open();
        EditText name = page.findViewById(R.id.user_name);
        // These are the seeded user's nickname and birthday, with woman checked.
        assertEquals("约撒会员", name.getText().toString());
        assertEquals("1995-05-05", ((TextView) page.findViewById(R.id.user_birthday)).getText().toString());
        assertTrue(((RadioButton) page.findViewById(R.id.woman)).isChecked());

        name.setText("新昵称");
        page.findViewById(R.id.submit).performClick();
        await(page::isFinishing);
        // The new nickname is kept in Hawk under name and in the backend record found by phone.
        assertEquals("新昵称", Hawk.get("name"));
        Map<String, Object> me = backend.records("user").stream()
                .filter(u -> PasswordLogin.PHONE.equals(u.get("phoneNumber"))).findFirst().get();
        assertEquals("新昵称", me.get("name"));
    }

    @Test
    public void profileSavedAsWomanIsStoredAsWoman() {
        WriteInfomationActivity page = open();
        // Tapping man before woman makes woman a fresh choice rather than the state loaded from
        // the backend.
        page.findViewById(R.id.man).performClick();
        page.findViewById(R.id.woman).performClick();
        page.findViewById(R.id.submit).performClick();
        await(page::isFinishing);
        Map<String, Object> me = backend.records("user").stream()
                .filter(u -> PasswordLogin.PHONE.equals(u.get("phoneNumber"))).findFirst().get();
        // Woman is stored as 0; a number read back as floating point prints as 0.0, and stripping
        // .0 lets both forms compare as 0.
        assertEquals("0", String.valueOf(me.get("gender")).replace(".0", ""));
    }

    @Test
    public void emptyNicknameIsRefused() {
        WriteInfomationActivity page = open();
        ((EditText) page.findViewById(R.id.user_name)).setText("");
        page.findViewById(R.id.submit).performClick();
        assertEquals("昵称不能为空", toast());
        // A refused submit leaves the editor open.
        assertFalse(page.isFinishing());
    }
}
