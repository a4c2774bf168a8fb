/*
 * Drives the note-writing screen end to end under Robolectric and then checks what the backend
 * stored. open() starts the screen with the picker's picture list and removes the city and
 * place-name keys first, so the nearby-place search stops before it calls out. choose() replays
 * one chooser round trip: it clicks, builds the started activity from its Intent, taps the
 * matching row and feeds the picker's result back to the screen. The main test chains type, text,
 * mention and linked goods in order, then submits and reads the "notes" records to check the
 * posted fields.
 */
package com.example.meiyue.notes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyImageSqlInfo;
import com.example.meiyue.view.activity.ActivityReleaseTuImgActivity;
import com.example.meiyue.view.activity.AssociatedCommoditySearchActivity;
import com.example.meiyue.view.activity.SelectAttentionActivity;
import com.example.meiyue.view.activity.SelectTypeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a note (declared for the host: nothing in the app starts it): pictures as the picker hands them over,
 * a type, a mention, linked goods, the text; then it is uploaded and posted.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteNoteTest extends UserSessionTestBase {

    static ActivityReleaseTuImgActivity open(ArrayList<MyImageSqlInfo> pictures) {
        // no city or place name: the screen's nearby-place search (the real AMap search jar) stops at its
        // argument check instead of calling AMap's servers
        Hawk.delete("CURRENT_CITY");
        Hawk.delete("POINAME");
        Hawk.put("LATITUDE", 22.5);
        Hawk.put("LONGITUDE", 114.0);
        // The pictures travel under "list" and the type id under "notesTypeId". setup() runs the
        // screen through create, start and resume before it is returned.
        Intent intent = new Intent().putExtra("list", pictures).putExtra("notesTypeId", "0");
        ActivityReleaseTuImgActivity page = Robolectric.buildActivity(ActivityReleaseTuImgActivity.class, intent).setup().get();
        sleep(300);   // let that refused search's answer reach the screen's callback now, not later
        // Idling the main looper runs the callbacks posted so far, so they land before the test
        // starts clicking.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps the chooser, opens the screen it starts, taps the row showing text and hands its answer back. */
    private static <T extends Activity> void choose(Activity from, int chooser, Class<T> type, String text) {
        from.findViewById(chooser).performClick();
        // Pops the Intent that the click started. If the click started nothing, this is null and
        // the next line throws.
        Intent ask = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), ask.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, ask).setup().get();
        View root = picker.getWindow().getDecorView();
        await(() -> findText(root, text) != null);
        View row = rowWith(root, text);
        // Clicks the row's ll_item container when the row layout has one, otherwise the matching
        // TextView itself.
        View tap = row.findViewById(R.id.ll_item) != null ? row.findViewById(R.id.ll_item) : findText(row, text);
        tap.performClick();
        // The tap must finish the picker; only then are the result code and Intent read below the
        // ones the tap set.
        assertTrue(picker.isFinishing());
        // Passing back the same Intent that was started lets the screen's onActivityResult match
        // its request code.
        shadowOf(from).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void noteWithPictureTypeMentionAndLinkedGoodsIsPosted() throws Exception {
        login("13800000002");   // no proxy level: linked goods are searched among the agents' goods
        // The file only needs a real path the screen can read, and it is written so that it is not
        // empty.
        File photo = File.createTempFile("note", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        MyImageSqlInfo picture = new MyImageSqlInfo();
        picture.path = photo.getPath();
        // This width is checked later inside the posted notesFileListStr.
        picture.width = 640;
        picture.height = 480;
        ArrayList<MyImageSqlInfo> pictures = new ArrayList<>();
        pictures.add(picture);
        ActivityReleaseTuImgActivity page = open(pictures);

        choose(page, R.id.ll_type_tag, SelectTypeActivity.class, "美食探店");
        assertEquals("美食探店", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) page.findViewById(R.id.edit_content)).setText("周末的新发型");
        choose(page, R.id.tv_people_tag, SelectAttentionActivity.class, "组员小王");   // whom user 2 follows

        // Goods do not go through choose(): this screen returns through a ticked checkbox and its
        // back button, not through a tap that finishes it.
        page.findViewById(R.id.rlAddCommodity).performClick();
        Intent ask = shadowOf(page).getNextStartedActivity();
        AssociatedCommoditySearchActivity goods = Robolectric.buildActivity(AssociatedCommoditySearchActivity.class, ask).setup().get();
        goods.findViewById(R.id.tvSearch).performClick();
        // An empty search is refused with a toast before any request is made.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) goods.findViewById(R.id.edit_filter)).setText("发膜");
        goods.findViewById(R.id.tvSearch).performClick();
        View root = goods.getWindow().getDecorView();
        // The search answer arrives asynchronously, so the row is awaited before it is ticked.
        await(() -> findText(root, "笔记关联的发膜") != null);
        rowWith(root, "笔记关联的发膜").findViewById(R.id.checkbox).performClick();
        goods.findViewById(R.id.img_back).performClick();
        shadowOf(page).receiveResult(ask, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // The ticked goods must show in the page's own goods list before submitting.
        await(() -> findText(page.findViewById(R.id.commodityRecycleView), "笔记关联的发膜") != null);

        page.findViewById(R.id.tv_sumit).performClick();
        awaitSlow(page::isFinishing);   // posted: the screen closes
        assertTrue(ShadowToast.showedToast("发布成功"));
        // Picks the first stored note whose content starts with the typed text; get() throws if
        // there is none.
        Map<String, Object> note = backend.records("notes").stream()
                .filter(r -> String.valueOf(r.get("content")).startsWith("周末的新发型")).findFirst().get();
        // The mention is stored appended to the end of the content, after the typed text.
        assertTrue(String.valueOf(note.get("content")).endsWith("&&@组员小王@^"));
        assertEquals("9701", String.valueOf(note.get("notesTypeId")));
        assertTrue(String.valueOf(note.get("notesFileListStr")).contains("\"width\":640"));
        assertTrue(String.valueOf(note.get("shareCommodityJson")).contains("5701"));
    }

    @Test
    public void postingNeedsTextAndAPicture() {
        // Nothing is logged in or picked here; both refusals come before any request.
        ActivityReleaseTuImgActivity page = open(new ArrayList<>());
        page.findViewById(R.id.tv_sumit).performClick();
        // Text is checked before pictures, so the empty text is refused first and the missing
        // picture only after text is set.
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_content)).setText("只有文字");
        page.findViewById(R.id.tv_sumit).performClick();
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
    }
}
