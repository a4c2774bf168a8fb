/*
 * Logs the seeded user in with no id card kept in Hawk, then fills the real-name form one field at
 * a time. Each save must name the next missing item: name, id number, front photo, back photo.
 * pick answers the album intent that a card image starts with a freshly written file. A successful
 * save stores the id number in Hawk, which turns the settings row into a link to the verification
 * summary. An empty photo makes the upload fail and leaves Hawk without an id card.
 */
package com.example.meiyue.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AuthenticationActivity;
import com.example.meiyue.view.activity.RealNameActivity;
import com.example.meiyue.view.activity.SettingActivityV2;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification from settings: both ID-card photos picked in the album, uploaded, the record saved. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends LoggedOutTestBase {

    /** Taps a card image and answers the album request with one picked photo; returns the photo's file. */
    private static File pick(RealNameActivity page, int card, String name) throws Exception {
        page.findViewById(card).performClick();
        // The card tap must start the album's pick action; that same intent is answered below.
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(Album.ACTION_ALBUM, ask.getAction());
        // A temp file with a few bytes gives the upload a non-empty file to send.
        File photo = File.createTempFile(name, ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // receiveResult hands the page a successful result for the album request, with the photo's
        // path as the only item in the output list.
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, paths));
        return photo;
    }

    @Test
    public void idCardVerifiedWithBothPhotos() throws Exception {
        logIn(PasswordLogin.PHONE);
        // Clearing the stored id card makes settings treat the user as unverified, so the row
        // opens the form.
        Hawk.put("idCard", null);
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        settings.findViewById(R.id.ll_realName).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), open.getComponent().getClassName());
        RealNameActivity page = Robolectric.buildActivity(RealNameActivity.class, open).setup().get();

        page.findViewById(R.id.tv_save).performClick();
        awaitToast("请输入真实姓名");
        ((EditText) page.findViewById(R.id.edit_name)).setText("张三");
        page.findViewById(R.id.tv_save).performClick();
        awaitToast("请输入您的身份证号码");
        ((EditText) page.findViewById(R.id.edit_number)).setText("110101199001011234");
        page.findViewById(R.id.tv_save).performClick();
        awaitToast("请上传人像面照片");
        pick(page, R.id.img_card_front, "front");
        page.findViewById(R.id.tv_save).performClick();
        awaitToast("请上传国徽面照片");
        pick(page, R.id.img_card_back, "back");

        page.findViewById(R.id.tv_save).performClick();
        awaitToast("认证成功!");
        assertEquals("110101199001011234", Hawk.get("idCard"));

        // verified now: settings opens the verification summary, whose reset leads back to the form
        SettingActivityV2 again = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        again.findViewById(R.id.ll_realName).performClick();
        Intent summary = shadowOf(again).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), summary.getComponent().getClassName());
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, summary).setup().get();
        assertEquals("实名认证", ((TextView) auth.findViewById(R.id.title)).getText().toString());
        auth.findViewById(R.id.tv_reset).performClick();
        assertEquals(RealNameActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyPhotoFailsTheUploadAndSavesNothing() throws Exception {
        logIn(PasswordLogin.PHONE);
        Hawk.put("idCard", null);
        // The form is built directly here; the path through settings is covered by the test above.
        RealNameActivity page = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) page.findViewById(R.id.edit_number)).setText("110101199001011234");
        // pick returns the file it wrote, which is then emptied, so the front upload has no bytes
        // while the back one has some.
        Files.write(pick(page, R.id.img_card_front, "front").toPath(), new byte[0]);
        pick(page, R.id.img_card_back, "back");

        page.findViewById(R.id.tv_save).performClick();
        awaitToast("图片上传失败,请检查网络后重试!");
        // A failed upload stores no id card.
        assertNull(Hawk.get("idCard"));
    }
}
