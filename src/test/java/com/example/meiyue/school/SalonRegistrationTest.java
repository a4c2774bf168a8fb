/*
 * Walks the salon registration form and then the stylist form through their validation steps,
 * filling each missing field only after its refusal toast has been seen. The pick helper answers
 * the album request with a temporary file, type fills a CommonOptionEdit, and hours checks the
 * begin/end rule in the time dialog before confirming its preset values. The address is filled by
 * building the map activity from the captured request, feeding it a search result directly, and
 * handing its result back to the shop page by hand. The stylist's saved record is then read from
 * the backend, and its hours are compared with the text the page showed.
 */
package com.example.meiyue.school;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.MapActivity;
import com.example.meiyue.view.activity.ShopInfoActivity;
import com.example.meiyue.view.activity.ShopInfoHairdPersonActivity;
import com.example.meiyue.widget.CommonOptionEdit;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a hair salon (address from the POI picker, photos uploaded) and add a stylist to it. */
@RunWith(RobolectricTestRunner.class)
public class SalonRegistrationTest extends LegacySessionTestBase {

    /** Taps {@code v} and answers the album request it starts with one picked photo. */
    private static void pick(Activity page, View v) throws Exception {
        // The click must start the album for a result; the captured request is answered below with
        // its own Intent.
        v.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Album.ACTION_ALBUM, ask.intent.getAction());
        // A real file is written to disk so the path handed back to the page points at an existing
        // file.
        File photo = File.createTempFile("school", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 4});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picked path goes in the list extra under Album.KEY_OUTPUT_IMAGE_PATH_LIST, together
        // with RESULT_OK.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, paths));
    }

    private static void type(Activity page, int id, String s) {
        ((CommonOptionEdit) page.findViewById(id)).getEditText().setText(s);
    }

    /** Opens the opening-hours picker; an end not after the begin is refused, then 09:00-21:00 style defaults are taken. */
    private static void hours(Activity page, int id) {
        page.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker end = d.findViewById(R.id.np_end);
        // The preset end value is kept so the dialog can be put back after the refused attempt.
        int keep = end.getValue();
        // Making end equal to begin, for example both at 9, must be refused, because end has to be
        // later than begin.
        end.setValue(((NumberPicker) d.findViewById(R.id.np_begin)).getValue());
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        end.setValue(keep);
        // The second confirm submits the restored preset begin and end.
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void registerSalonThenAddStylist() throws Exception {
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        // An empty form reports its first missing item, the storefront photo; each following step
        // fills one field and resubmits to reach the next refusal.
        shop.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请添加门头照", ShadowToast.getTextOfLatestToast());
        pick(shop, shop.findViewById(R.id.layHeader));
        shop.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        type(shop, R.id.layName, "十四号发艺");
        type(shop, R.id.layTel, "075514141414");

        // the address comes from the POI picker; its search answer is handed over as the AMap search jar would
        shop.findViewById(R.id.layAddress).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(shop).getNextStartedActivityForResult();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, ask.intent).setup().get();
        RecyclerView pois = map.findViewById(R.id.recyclerView);
        // The POI list stays hidden until a search answer arrives.
        assertEquals(View.GONE, pois.getVisibility());
        PoiItem poi = new PoiItem("B014", new LatLonPoint(22.53, 113.94), "科兴科学园", "科苑路15号");
        poi.setProvinceName("广东省");
        poi.setCityName("深圳市");
        poi.setAdName("南山区");
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(poi);
        // onPoiSearched is called directly with a one-item paged result built around the map
        // page's own query, so no real map search runs.
        map.onPoiSearched(PoiResult.createPagedResult(map.getQuery(), null, null, null, 10, 1, found), AMapException.CODE_AMAP_SUCCESS);
        assertEquals(View.VISIBLE, pois.getVisibility());
        View first = row(pois, 0);
        // A row title joins the POI title and snippet with a dash: 科兴科学园 and 科苑路15号 give
        // 科兴科学园-科苑路15号.
        assertEquals("科兴科学园-科苑路15号", text(first, R.id.tvTitle));
        first.performClick();
        // Tapping a row sets the map page's result and finishes it; the result code and Intent are
        // then delivered to the shop page by hand.
        assertTrue(map.isFinishing());
        shadowOf(shop).receiveResult(ask.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The address field joins province, city, district and the row title with no separators
        // between them.
        assertEquals("广东省深圳市南山区科兴科学园-科苑路15号", text(shop.findViewById(android.R.id.content), R.id.editAddress));

        hours(shop, R.id.layTime);
        ((android.widget.EditText) shop.findViewById(R.id.editDescribe)).setText("专注剪烫染十年");
        shop.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择服务环境图片", ShadowToast.getTextOfLatestToast());
        // The environment-photo slot is the imgView in the first row of the page's image list.
        pick(shop, row(shop.findViewById(R.id.recyclerView), 0).findViewById(R.id.imgView));
        shop.findViewById(R.id.btnSubmit).performClick();
        // Only a fully valid submit finishes the page, so the wait confirms that the form was
        // accepted.
        await(shop::isFinishing);

        ShopInfoHairdPersonActivity stylist = Robolectric.buildActivity(ShopInfoHairdPersonActivity.class).setup().get();
        pick(stylist, stylist.findViewById(R.id.layHeader));
        type(stylist, R.id.layName, "托尼");
        type(stylist, R.id.layGood, "男士短发");
        ((android.widget.EditText) stylist.findViewById(R.id.editDescribe)).setText("十年经验");
        type(stylist, R.id.layTel, "13900000014");
        stylist.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        stylist.findViewById(R.id.layMainCamp).performClick();
        // Row 3 of the position dialog's list is the entry that reads 首席设计师, as the next assertion
        // checks.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 3).performClick();
        assertEquals("首席设计师", ((CommonOptionEdit) stylist.findViewById(R.id.layMainCamp)).getEditText().getText().toString());
        hours(stylist, R.id.layTime);
        // The shown time text is captured here so it can be compared with what the backend stores.
        String chosen = ((CommonOptionEdit) stylist.findViewById(R.id.layTime)).getEditText().getText().toString();
        pick(stylist, row(stylist.findViewById(R.id.recyclerView), 0).findViewById(R.id.imgView));
        stylist.findViewById(R.id.btnSubmit).performClick();
        await(stylist::isFinishing);
        // Finds the stored stylist by name among the sweepCut records; get() fails the test if no
        // record matched.
        Map<String, Object> saved = backend.records("sweepCut").stream().filter(r -> "托尼".equals(r.get("name"))).findFirst().get();
        assertEquals(chosen, saved.get("beginTime") + "-" + saved.get("endTime"));   // the chosen hours go with the stylist
    }
}
