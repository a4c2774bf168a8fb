/*
 * Edits a store and a technician against the test backend and checks the saved records, and checks
 * the technician application form. Each edit loads the record, changes fields (some through the
 * Select* pickers, which pick() replays), saves, and waits for the page to finish. record() then
 * reads the newest matching record back. Two tests use reopenMonday() to check that a weekday
 * closed and reopened after a tab change is saved open. The last tests check the validation
 * toasts, a load failure for an unknown store, and a form opened without applyNo.
 */
package com.example.meiyue.school;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.EditStoreActivity;
import com.example.meiyue.view.activity.EditTechActivity;
import com.example.meiyue.view.activity.LocationSelectActivity;
import com.example.meiyue.view.activity.NewCompleteTechInfoActivity;
import com.example.meiyue.view.activity.SelectShanQuanactivity;
import com.example.meiyue.view.activity.SelectSingleActivity;
import com.example.meiyue.view.activity.SelectTechIntroductionInfoActivity;
import com.example.meiyue.widget.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a store and a technician (load, pick a template in the Select* picker, save), a technician's application form, and what they refuse. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends LegacySessionTestBase {

    /** Opens the picker the page started, ticks its first template, saves it and hands the choice back. */
    private static void pick(Activity page, Class<? extends Activity> picked, int resultCode) {
        // The page must already have started the picker; this reads that Intent and checks its
        // class.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(picked.getName(), started.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(picked, started).setup().get();
        // Ticks the tech_style box in row 0 of the picker's list, then saves with the head bar's
        // right text.
        row(picker.findViewById(R.id.recycler_view), 0).findViewById(R.id.tech_style).performClick();
        ((HeadView) picker.findViewById(R.id.head)).RightText.performClick();
        // The result code comes from the caller, not from the picker. The store pickers answer
        // with RESULT_OK, the introduction picker with INTRO_RESULT.
        shadowOf(page).receiveResult(started, resultCode, shadowOf(picker).getResultIntent());
    }

    /** The newest record of {@code resource} whose {@code key} is {@code value} (a save unlike every earlier one is kept as a new record). */
    private static Map<String, Object> record(String resource, String key, String value) {
        Map<String, Object> newest = null;
        // Records are scanned in order and each match replaces the last, so the newest wins. With
        // three S1401 saves, the third is returned.
        for (Map<String, Object> r : backend.records(resource)) if (value.equals(String.valueOf(r.get(key)))) newest = r;
        // Fails the test naming the resource and value rather than returning null.
        if (newest == null) throw new AssertionError("no " + resource + " " + value);
        return newest;
    }

    @Test
    public void storeIsEditedAndSaved() {
        EditStoreActivity page = Robolectric.buildActivity(EditStoreActivity.class,
                new Intent().putExtra("storeNo", "S1401")).setup().get();
        TextView story = page.findViewById(R.id.atv_shop_edit_story_detail);
        // The loaded story is awaited, so the edits below do not race the first load.
        await(() -> "始于2010年".equals(story.getText().toString()));
        page.findViewById(R.id.atv_shop_edit_story).performClick();
        pick(page, SelectSingleActivity.class, Activity.RESULT_OK);
        // The picker's first template replaces the loaded story.
        assertEquals("十年匠心,只为一剪", story.getText().toString());
        // the business area: the place picked on the map gives the city and its areas, then the area picker
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.atv_shop_edit_district).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(LocationSelectActivity.class.getName(), map.getComponent().getClassName());
        // The map result sends latitude and longitude as strings under the keys "Lantude" and
        // "Longtitude".
        shadowOf(page).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("Lantude", "22.53").putExtra("Longtitude", "113.93"));
        TextView district = page.findViewById(R.id.true_atv_shop_edit_district);
        // "蛇口" shows at once from the map result. "科技园" replaces it after an asynchronous lookup,
        // so it is awaited.
        assertEquals("蛇口", district.getText().toString());
        await(() -> "科技园".equals(district.getText().toString()));
        page.findViewById(R.id.atv_shop_edit_district).performClick();
        // With the city's areas loaded, a second click opens the area picker, whose first entry is
        // "后海".
        pick(page, SelectShanQuanactivity.class, Activity.RESULT_OK);
        assertEquals("后海", district.getText().toString());
        assertEquals("深圳市", ((TextView) page.findViewById(R.id.true_atv_shop_edit_location)).getText().toString());
        ((EditText) page.findViewById(R.id.aet_shop_edit_address)).setText("南山区科技园2号");
        page.findViewById(R.id.atv_shop_edit_submit).performClick();
        await(page::isFinishing);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = record("StoreEdit", "StoreNo", "S1401");
        assertEquals("十年匠心,只为一剪", saved.get("StoreStory"));
        assertEquals("南山区科技园2号", saved.get("Address"));
        // City name, then longitude and latitude: "深圳市" with 113.93 and 22.53 gives
        // "深圳市;113.93,22.53", longitude first even though the map sent latitude first.
        assertEquals("深圳市;113.93,22.53", saved.get("SelectCityString"));
        assertEquals("后海", saved.get("AreaBussiness"));
    }

    /** Sunday set to closed, then Monday (open) picked: Monday set to closed and back to open is saved open. */
    @Test
    public void storeDayReopenedAfterATabChangeIsSavedOpen() {
        EditStoreActivity page = Robolectric.buildActivity(EditStoreActivity.class,
                new Intent().putExtra("storeNo", "S1401")).setup().get();
        TextView story = page.findViewById(R.id.atv_shop_edit_story_detail);
        await(() -> "始于2010年".equals(story.getText().toString()));
        reopenMonday(page);
        page.findViewById(R.id.atv_shop_edit_submit).performClick();
        await(page::isFinishing);
        String week = String.valueOf(record("StoreEdit", "StoreNo", "S1401").get("XXX"));
        // Passing the week string as the message shows the actual value when the check fails.
        assertTrue(week, week.startsWith("0,1,") && week.contains(";1,0,"));
    }

    /** Ticks Sunday's box on and off (closed), picks Monday, then ticks Monday's box off and on again. */
    private static void reopenMonday(Activity page) {
        // One checkbox serves every day; the tab picks the day whose state it shows and sets.
        CheckBox work = page.findViewById(R.id.atv_shop_edit_business_work);
        work.performClick();
        work.performClick();
        ((TabLayout) page.findViewById(R.id.tl_shop_edit_business_time_indicator)).getTabAt(1).select();
        // After the tab change the box must show Monday's state (open), not Sunday's (closed).
        assertTrue(work.isChecked());
        work.performClick();
        work.performClick();
    }

    @Test
    public void technicianIsEditedAndSaved() {
        EditTechActivity page = Robolectric.buildActivity(EditTechActivity.class,
                new Intent().putExtra("techNo", "T1401")).setup().get();
        TextView intro = page.findViewById(R.id.tech_introduction);
        await(() -> "擅长短发".equals(intro.getText().toString()));
        page.findViewById(R.id.select_moban).performClick();
        // The introduction picker answers with its own result code, INTRO_RESULT.
        pick(page, SelectTechIntroductionInfoActivity.class, SelectTechIntroductionInfoActivity.INTRO_RESULT);
        assertEquals("擅长日系短发设计", intro.getText().toString());
        page.findViewById(R.id.submit).performClick();
        await(page::isFinishing);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = record("TechEdit", "TechNo", "T1401");
        assertEquals("擅长日系短发设计", saved.get("TechIntroduction"));
        // Fields left untouched, such as the nickname, are saved with their loaded values.
        assertEquals("林导师", saved.get("TechNickName"));
        assertTrue(String.valueOf(saved.get("XXX")).startsWith("0,0,1:0;"));
    }

    /** Sunday set to rest, then Monday (a work day) picked: Monday set to rest and back to work is saved as work. */
    @Test
    public void technicianDayBackToWorkAfterATabChangeIsSavedAsWork() {
        EditTechActivity page = Robolectric.buildActivity(EditTechActivity.class,
                new Intent().putExtra("techNo", "T1401")).setup().get();
        TextView intro = page.findViewById(R.id.tech_introduction);
        await(() -> "擅长短发".equals(intro.getText().toString()));
        // The technician page is driven with the store page's checkbox and tab ids, so it must use
        // the same ids.
        reopenMonday(page);
        page.findViewById(R.id.submit).performClick();
        await(page::isFinishing);
        String week = String.valueOf(record("TechEdit", "TechNo", "T1401").get("XXX"));
        assertTrue(week, week.startsWith("0,1,") && week.contains(";1,0,"));
    }

    @Test
    public void emptyFieldsAndUnknownRecordsAreRefused() {
        EditStoreActivity store = Robolectric.buildActivity(EditStoreActivity.class,
                new Intent().putExtra("storeNo", "S1401")).setup().get();
        EditText tel = store.findViewById(R.id.aet_shop_edit_tel);
        await(() -> tel.getText().length() > 0);
        // A single space is refused like an empty number.
        tel.setText(" ");
        store.findViewById(R.id.atv_shop_edit_submit).performClick();
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) store.findViewById(R.id.atv_shop_edit_story_detail)).setText("");
        // The phone is still a space here, yet the story toast shows, so the story is checked
        // before the phone.
        store.findViewById(R.id.atv_shop_edit_submit).performClick();
        assertEquals("门店故事不能为空", ShadowToast.getTextOfLatestToast());

        EditTechActivity tech = Robolectric.buildActivity(EditTechActivity.class,
                new Intent().putExtra("techNo", "T1401")).setup().get();
        TextView intro = tech.findViewById(R.id.tech_introduction);
        await(() -> intro.getText().length() > 0);
        // Each labelled field has its EditText under the shared id message inside its own include.
        EditText year = tech.findViewById(R.id.open_year).findViewById(R.id.message);
        year.setText("");
        tech.findViewById(R.id.submit).performClick();
        assertEquals("请输入从业年限", ShadowToast.getTextOfLatestToast());

        // An unknown store number makes the load fail, and that failure toast is awaited.
        Robolectric.buildActivity(EditStoreActivity.class, new Intent().putExtra("storeNo", "S1402")).setup();
        await(() -> "数据加载失败,请刷新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void technicianApplicationLoadsAndNeedsPictures() {
        // applyNo is passed as an int together with type "1".
        NewCompleteTechInfoActivity form = Robolectric.buildActivity(NewCompleteTechInfoActivity.class,
                new Intent().putExtra("applyNo", 1403).putExtra("type", "1")).setup().get();
        EditText name = form.findViewById(R.id.name).findViewById(R.id.message);
        await(() -> "小林".equals(name.getText().toString()));
        assertEquals("美发匠人", ((EditText) form.findViewById(R.id.categray).findViewById(R.id.message)).getText().toString());
        // Loaded text alone is not enough; submitting without pictures is refused.
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Without applyNo the form refuses during setup, so the toast can be checked at once
        // without waiting.
        Robolectric.buildActivity(NewCompleteTechInfoActivity.class, new Intent().putExtra("type", "1")).setup();
        assertEquals("未获得applyNo", ShadowToast.getTextOfLatestToast());
    }
}
