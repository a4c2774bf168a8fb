/*
 * Tests the salesperson edit screen, opened with request code 0x24 for a signed-in seller and
 * filled from the stored application. Helpers build photo cells through the list's own adapter,
 * answer picker and cropper requests with a small temp file, and read the saved photo string from
 * the fake backend. The tests cover a save that is read back on reopening, failed saves after the
 * session expires that must keep the photo list, the saved photo order after a default is chosen,
 * a refused empty name, and a delete ahead of the default photo.
 */
package com.example.meiyue.market;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.net_retrofit.OkClient;
import com.example.meiyue.view.activity.NewSalesmanActivity;
import com.example.meiyue.view.shop_add.ShopPicItemView;
import com.example.meiyue.widget.HeadView;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A salesperson opens "edit" from the seller page menu, sees the stored application and saves it. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanEditTest extends AppTestBase {

    /**
     * Opens the edit screen for seller 13800013068 and returns only after the stored store name is
     * bound, so callers can read loaded fields right away.
     */
    private NewSalesmanActivity open() {
        signIn("13800013068");
        Intent edit = new Intent(RuntimeEnvironment.application, NewSalesmanActivity.class).putExtra("requestCode", 0x24);
        NewSalesmanActivity page = Robolectric.buildActivity(NewSalesmanActivity.class, edit).setup().get();
        TextView store = page.findViewById(R.id.et_store_name);
        await(() -> "赵销售小店".equals(store.getText().toString()));
        return page;
    }

    /** The shop-photo cell of position {@code pos}, built and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View pic(RecyclerView rv, int pos) {
        // createViewHolder plus bindViewHolder give a bound cell for that position without any
        // layout pass, so clicks on it run the adapter's listeners for that position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    @Test
    public void editShowsStoredDataAndSaves() throws InterruptedException {
        NewSalesmanActivity page = open();
        assertEquals("销售员编辑", ((HeadView) page.findViewById(R.id.super_head)).CenterText.getText().toString());
        // store_address is a page field whose content must equal the stored application's address.
        assertEquals("体育西路3号", page.store_address.getContent());
        ((EditText) page.findViewById(R.id.et_introduction)).setText("十五年导购");
        page.findViewById(R.id.btu_arisan_submit).performClick();
        await(() -> "资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        // A reopen within 3 s would get the cached read with the old text; sleeping past that
        // window makes the second open fetch the saved data.
        Thread.sleep(3100);   // the app's 3 s HTTP cache of the read above (same URL)
        NewSalesmanActivity again = open();   // the saved application is the salesperson's own
        assertEquals("十五年导购", ((EditText) again.findViewById(R.id.et_introduction)).getText().toString());
    }

    @Test
    public void aFailedSaveKeepsTheStoredPhotos() throws Exception {
        signIn("13800013069");
        Intent edit = new Intent(RuntimeEnvironment.application, NewSalesmanActivity.class).putExtra("requestCode", 0x24);
        NewSalesmanActivity page = Robolectric.buildActivity(NewSalesmanActivity.class, edit).setup().get();
        RecyclerView pics = page.findViewById(R.id.rv_tech_edit_add_pic);
        // Three items mean two stored photos plus the add tile at position 2.
        await(() -> pics.getAdapter().getItemCount() == 3);   // two stored photos and the add tile
        // Replacing the refresh token and expiring the current access token leaves no way to renew
        // the session. Token holds the "bearer " prefix plus the token, hence the substring.
        MyApplication.REFRESH_TOKEN = "no-such-refresh-token";   // the session has lapsed: the save fails
        backend.expire(MyApplication.Token.substring("bearer ".length()));
        page.findViewById(R.id.btu_arisan_submit).performClick();
        ProgressDialog saving = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog closing marks the end of the failed save; the photo count is checked
        // only after that.
        await(() -> !saving.isShowing());
        // Still 3 items, so the failed save dropped none of the stored photos.
        assertEquals(3, pics.getAdapter().getItemCount());
        signIn("13800013069");   // signed in again; with a new photo the save uploads first, and that upload fails
        MyApplication.REFRESH_TOKEN = "no-such-refresh-token";
        backend.expire(MyApplication.Token.substring("bearer ".length()));
        // Position 2 is the add tile; tapping it starts the picker that answer() fills with one
        // new photo.
        pic(pics, 2).performClick();
        answer(page, Album.KEY_OUTPUT_IMAGE_PATH_LIST);
        page.findViewById(R.id.btu_arisan_submit).performClick();
        ProgressDialog uploading = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());
        // Four items: the two stored photos, the new one and the add tile, all kept after the
        // failed upload.
        assertEquals(4, pics.getAdapter().getItemCount());
    }

    /** Answers the picker or cropper the screen has just started with one new picture. */
    private static void answer(NewSalesmanActivity page, String key) throws IOException {
        // Takes the oldest started-for-result request not yet taken, so each call must follow the
        // tap that started the picker or cropper.
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        File photo = File.createTempFile("shop", ".jpg");
        // Writes a few bytes so that the picked file exists and is not empty.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 4});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The path list goes back under the caller's key, which lets the same helper answer both
        // the album picker and the cropper.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(key, paths));
    }

    /** The shop pictures stored for the salesperson 13800013069 by the last save. */
    private static String savedPhotos() {
        // Returns the saved photo string of the record for that shop name, or null if no record
        // matches.
        for (Map<String, Object> r : backend.records("sellerInfo")) if ("孙销售小店".equals(r.get("shopName"))) return (String) r.get("shopImageArrayStr");
        return null;
    }

    @Test
    public void theChosenDefaultPhotoIsSavedFirst() throws Exception {
        signIn("13800013069");
        Intent edit = new Intent(RuntimeEnvironment.application, NewSalesmanActivity.class).putExtra("requestCode", 0x24);
        NewSalesmanActivity page = Robolectric.buildActivity(NewSalesmanActivity.class, edit).setup().get();
        RecyclerView pics = page.findViewById(R.id.rv_tech_edit_add_pic);
        await(() -> pics.getAdapter().getItemCount() == 3);   // s69a, s69b and the add tile
        pic(pics, 2).performClick();
        answer(page, Album.KEY_OUTPUT_IMAGE_PATH_LIST);   // a new shop photo
        page.findViewById(R.id.img_arisan_head).performClick();
        // The avatar pick is answered twice: first the album result, then the crop result under
        // the crop key.
        answer(page, Album.KEY_OUTPUT_IMAGE_PATH_LIST);
        answer(page, "AlbumCrop.KEY_OUTPUT_IMAGE_LIST");   // and a new avatar, cropped
        pic(pics, 1).performClick();   // the stored s69b becomes the default
        page.findViewById(R.id.btu_arisan_submit).performClick();
        await(() -> "资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Expected order: the default s69b first, then s69a, then the uploaded photo whose stored
        // name starts with Fs. savedPhotos() also serves as the failure message.
        assertTrue(savedPhotos(), savedPhotos().matches("s69b\\.png,s69a\\.png,Fs\\w+"));

        // Evicting the HTTP cache takes the place of the 3 s wait used elsewhere, so the second
        // page reads the newly saved record.
        OkClient.getInstance().cache().evictAll();
        NewSalesmanActivity second = Robolectric.buildActivity(NewSalesmanActivity.class, edit).setup().get();
        RecyclerView again = second.findViewById(R.id.rv_tech_edit_add_pic);
        await(() -> again.getAdapter().getItemCount() == 3);
        pic(again, 2).performClick();
        answer(second, Album.KEY_OUTPUT_IMAGE_PATH_LIST);
        // After the picker answer the new photo sits at position 2, so tapping that position makes
        // it the default.
        pic(again, 2).performClick();   // the new photo becomes the default (it swaps places with s69a)
        MyApplication.REFRESH_TOKEN = "no-such-refresh-token";   // the first try fails, the second saves
        backend.expire(MyApplication.Token.substring("bearer ".length()));
        second.findViewById(R.id.btu_arisan_submit).performClick();
        ProgressDialog uploading = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());
        signIn("13800013069");
        second.findViewById(R.id.btu_arisan_submit).performClick();
        // The retry after signing in again must both toast success and close the page.
        await(() -> "资料提交成功".equals(ShadowToast.getTextOfLatestToast()) && second.isFinishing());
        // The new default photo now leads, followed by s69b and s69a.
        assertTrue(savedPhotos(), savedPhotos().matches("Fs\\w+,s69b\\.png,s69a\\.png"));
    }

    @Test
    public void emptyNameIsRefused() {
        NewSalesmanActivity page = open();
        ((EditText) page.findViewById(R.id.et_product_name)).setText("");
        page.findViewById(R.id.btu_arisan_submit).performClick();
        assertEquals("请填写完整资料", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void deletingAPhotoBeforeTheDefaultOneStillSaves() throws Exception {
        NewSalesmanActivity page = open();
        RecyclerView pics = page.findViewById(R.id.rv_tech_edit_add_pic);
        // Position 0 is the add tile here, so this seller starts with no stored photos.
        pic(pics, 0).performClick();   // the add tile
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        // Two files go back in one picker answer and fill positions 0 and 1, ahead of the add
        // tile.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("shop", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 4});
            paths.add(photo.getPath());
        }
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, paths));
        pic(pics, 1).performClick();   // the second photo becomes the default
        ((ShopPicItemView) pic(pics, 0)).delete.performClick();
        page.findViewById(R.id.btu_arisan_submit).performClick();
        await(() -> "资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
