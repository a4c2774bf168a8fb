/*
 * Opens a stylist's diary first as the shared customer, where the add button is hidden, then as
 * the stylist's own account, where the button shows and leads to the post screen. The post screen
 * is tried with no image, then fed two temp image files through a faked album result, given a
 * caption and submitted. The test then waits for the screen to finish and for the caption to
 * appear in the diary list built earlier. diary() opens each screen with the same extras, and
 * shows() scans the names of all loaded rows.
 */
package com.example.meiyue.hair;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.view.activity.HairerShowActivity;
import com.example.meiyue.view.activity.HairerShowPostActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A stylist's hair diary, one row per photo; only the stylist himself gets '+', picks photos and posts them. */
@RunWith(RobolectricTestRunner.class)
public class HairDiaryTest extends SignedInCustomerTestBase {

    /**
     * Both extras carry 61, so every call opens the same stylist's diary.
     */
    private static HairerShowActivity diary() {
        return Robolectric.buildActivity(HairerShowActivity.class,
                new Intent().putExtra("id", 61).putExtra("userid", 61)).setup().get();
    }

    /**
     * Binds each row the adapter currently holds and compares its name label; it returns false if
     * no row matches, including when the list is empty.
     */
    private static boolean shows(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text.contentEquals(((TextView) row(rv, i).itemView.findViewById(R.id.tv_name)).getText())) return true;
        }
        return false;
    }

    @Test
    public void stylistPostsWorkPhotosToHisDiary() throws Exception {
        HairerShowActivity seen = diary();
        RecyclerView works = seen.findViewById(R.id.recycler_view);
        assertEquals("夏日清爽短发", ((TextView) row(works, 1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Seen by the signed-in customer, the diary hides the add button.
        assertEquals(View.GONE, seen.findViewById(R.id.img_add).getVisibility());

        signIn("13900000061");
        // A one-slot array lets the request callback hand back the profile; the wait ends once
        // slot 0 is filled.
        Object[] info = new Object[1];
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, null, subscriber(info));
        await(() -> info[0] != null);
        // Storing the fetched profile in the application object lets the next diary screen see the
        // stylist's own account.
        MyApplication.getInstance().mUserInfo = (UserInfo) info[0];
        HairerShowActivity own = diary();
        RecyclerView rv = own.findViewById(R.id.recycler_view);
        // Waits for at least two rows, so the page has finished loading before the button is
        // checked.
        row(rv, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.img_add).getVisibility());
        own.findViewById(R.id.img_add).performClick();
        HairerShowPostActivity post = Robolectric.buildActivity(HairerShowPostActivity.class,
                shadowOf(own).getNextStartedActivity()).setup().get();

        post.findViewById(R.id.tx_release).performClick();
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
        // Tapping the image tile of row 0 asks the album library for photos through an Intent.
        row(post.findViewById(R.id.rv_imgs), 0).itemView.findViewById(R.id.imgView).performClick();
        Intent album = shadowOf(post).getNextStartedActivity();
        assertEquals(Album.ACTION_ALBUM, album.getAction());
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"curl1", "curl2"}) {
            File photo = File.createTempFile(name, ".jpg");
            // A few bytes make each path a real, non-empty file.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
            photos.add(photo.getPath());
        }
        // Answers that album request as if both files had been picked.
        shadowOf(post).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, photos));
        // Two picked photos give three rows, so the grid keeps one row besides the images.
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.rv_imgs)).getAdapter().getItemCount());
        ((EditText) post.findViewById(R.id.edit_content)).setText("冬季暖棕卷发");
        Thread.sleep(3100); // past the app's HTTP cache of the diary list
        post.findViewById(R.id.tx_release).performClick();
        await(post::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The list belongs to the stylist's own diary screen; the wait holds until one of its rows
        // carries the new caption.
        await(() -> shows(rv, "冬季暖棕卷发"));
    }
}
