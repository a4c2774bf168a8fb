/*
 * Checks the QR cards for a salon and for a stylist. Each detail page is opened with extras, the
 * second entry of its share sheet starts the card screen, and the card's texts are checked.
 * readAndShare then decodes the QR image with ZXing and taps share; the last recorded share must
 * be an image for the WEIXIN_CIRCLE platform. The decoded text must end with a path holding the
 * salon's or the stylist's id. Each card is kept in its ActivityController so the test can tear it
 * down at the end.
 */
package com.example.meiyue.hair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HairerDetailActivity;
import com.example.meiyue.view.activity.QRCodeActivity;
import com.example.meiyue.view.activity.QRCodeShopActivity;
import com.example.meiyue.view.activity.StoreDetailHairActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet's '朋友圈' opens a salon's / a stylist's QR card; the code reads back; sharing reaches U-Share. */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest extends SignedInCustomerTestBase {

    /** Taps share on {@code page} and picks '朋友圈' in the share sheet; returns the card's screen. */
    private static Intent moments(Activity page) {
        page.findViewById(R.id.img_share).performClick();
        // Row 1 of the share dialog's list is the second entry; its click starts the card screen,
        // whose Intent is returned.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).itemView.performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /** Reads the QR code the card shows, then shares the card. */
    private static String readAndShare(Activity card) throws Exception {
        // The cast expects the image view to hold a BitmapDrawable; any other drawable type fails
        // the test here.
        Bitmap b = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imgView)).getDrawable()).getBitmap();
        // One int per pixel, row after row: a card of 300 by 300 pixels needs 90,000 ints.
        int[] px = new int[b.getWidth() * b.getHeight()];
        // An offset of 0 and a stride equal to the width pack the rows with no gaps, which is the
        // layout RGBLuminanceSource reads.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader looks for a
        // code; decode throws if it finds none, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        card.findViewById(R.id.share_btn).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared().getPlatform());
        assertTrue(ShareAction.lastShared().getMedia() instanceof UMImage);
        return text;
    }

    @Test
    public void salonCard() throws Exception {
        // The card needs the loaded shop data, so the test waits for the name before opening the
        // share sheet.
        StoreDetailHairActivity shop = Robolectric.buildActivity(StoreDetailHairActivity.class,
                new Intent().putExtra("id", 2).putExtra("distance", "1.2").putExtra("ishair", true)).setup().get();
        await(() -> "悦发沙龙（海岸城店）".contentEquals(((TextView) shop.findViewById(R.id.tx_shop_name)).getText()));
        ActivityController<QRCodeShopActivity> shown = Robolectric.buildActivity(QRCodeShopActivity.class, moments(shop)).setup();
        QRCodeShopActivity card = shown.get();
        assertEquals("悦发沙龙（海岸城店）", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertEquals("营业时间：09:00-22:00", ((TextView) card.findViewById(R.id.tvTips1)).getText().toString());
        // Only the tail of the path, with the id, is checked, so the server address in front does
        // not matter.
        assertTrue(readAndShare(card).endsWith("/GetCutMinal?id=2&remark=scanShop"));
        shown.pause().stop().destroy();   // leaving the card ends its EventBus subscription: it toasts on any MessageEvent
    }

    @Test
    public void stylistCard() throws Exception {
        HairerDetailActivity stylist = Robolectric.buildActivity(HairerDetailActivity.class,
                new Intent().putExtra("id", 61).putExtra("subUserId", 61).putExtra("distance", "1.2")).setup().get();
        await(() -> "Tony老师".contentEquals(((TextView) stylist.findViewById(R.id.tx_name)).getText()));
        ActivityController<QRCodeActivity> shown = Robolectric.buildActivity(QRCodeActivity.class, moments(stylist)).setup();
        QRCodeActivity card = shown.get();
        assertEquals("Tony老师", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertEquals("擅长:短发造型", ((TextView) card.findViewById(R.id.tvTips2)).getText().toString());
        // The stylist's card encodes a different path and remark, with the stylist's id 61.
        assertTrue(readAndShare(card).endsWith("/GeSubCutMinal?id=61&remark=scanStaff"));
        // Same teardown as for the salon card.
        shown.pause().stop().destroy();
    }
}
