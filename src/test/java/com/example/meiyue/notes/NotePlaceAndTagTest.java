/*
 * Robolectric tests of the note composer's place and tag features. pois and answer build PoiResult
 * objects with AMap's own classes, and the tests pass them straight to the screens' onPoiSearched
 * callbacks. answer copies the query the place picker made: the typed text, the city cached in
 * Hawk, and page 1 of 20. A picked place or tag comes back to the composer through receiveResult
 * with the child screen's result code and intent. The tests then read the stored notesTag and
 * notes records. searchTags opens tag search, ends its failed first refresh and submits a query.
 * noteAtNearbyPlace logs in, opens an empty composer and picks a nearby place.
 */
package com.example.meiyue.notes;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.MyImageSqlInfo;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import com.example.meiyue.view.activity.ActivityReleaseTuImgActivity;
import com.example.meiyue.view.activity.AddressTagActivity;
import com.example.meiyue.view.activity.GetLocationActivity;
import com.example.meiyue.view.activity.SearchTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The note's place (AMap POI search, results handed to the screens' own callbacks) and its tags. */
@RunWith(RobolectricTestRunner.class)
public class NotePlaceAndTagTest extends UserSessionTestBase {

    /** A POI search answer built with the AMap jar's own classes, as its search would deliver it. */
    private static PoiResult pois(String title, String snippet) {
        // One POI at fixed coordinates. Its query uses the title with empty type and city, which
        // suits the composer's nearby list.
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(new PoiItem("B" + title.length(), new LatLonPoint(22.53, 113.94), title, snippet));
        return PoiResult.createPagedResult(new PoiSearch.Query(title, "", ""), null, null, null, 20, 1, found);
    }

    /** The answer to the search the place picker made for the typed text (its cached city, first page of 20). */
    private static PoiResult answer(String typed, String title, String snippet) {
        // The city is read from the same Hawk key, so this query carries the same values as the
        // one the picker sent.
        PoiSearch.Query asked = new PoiSearch.Query(typed, "", (String) Hawk.get("CURRENT_CITY"));
        asked.setPageSize(20);
        asked.setPageNum(1);
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(new PoiItem("B" + title.length(), new LatLonPoint(22.53, 113.94), title, snippet));
        return PoiResult.createPagedResult(asked, null, null, null, 20, 1, found);
    }

    /** The note screen's own place line (its nearby-place rows hold views of the same id). */
    private static String place(ActivityReleaseTuImgActivity page) {
        // The loop goes through the children of the submit button's parent by index. It returns
        // the first one with the tv_address id, which is the composer's own line and not a nearby
        // row.
        ViewGroup top = (ViewGroup) page.findViewById(R.id.tv_sumit).getParent();
        for (int i = 0; ; i++) {
            if (top.getChildAt(i).getId() == R.id.tv_address) return ((TextView) top.getChildAt(i)).getText().toString();
        }
    }

    /** Whether a row of the list, bound by its own adapter (rows below the screen too), shows text. */
    private static boolean lists(View list, String text) {
        return boundRow((RecyclerView) list, text) != null;
    }

    /** A new note of a signed-in user whose place is the nearby place picked from its own rows. */
    private static ActivityReleaseTuImgActivity noteAtNearbyPlace(String title, String road) {
        login("13800000002");
        // The composer opens with no pictures; these tests check only the place and tag parts.
        ActivityReleaseTuImgActivity page = WriteNoteTest.open(new ArrayList<>());
        // The nearby search result is handed straight to the composer's callback instead of coming
        // from AMap.
        page.onPoiSearched(pois(title, road), 1000);
        View near = page.findViewById(R.id.rv_near_address);
        await(() -> findText(near, title) != null);
        rowWith(near, title).findViewById(R.id.ll_item).performClick();
        // The pick is done once the composer's own place line reads the title. place() skips
        // same-id views in the nearby rows.
        await(() -> title.equals(place(page)));
        return page;
    }

    private static SearchTagActivity searchTags(ActivityReleaseTuImgActivity page, String query) {
        page.findViewById(R.id.tv_address_tag).performClick();
        // The tag search is built from the intent the composer started, so its result can later be
        // passed back with that intent.
        SearchTagActivity tags = Robolectric.buildActivity(SearchTagActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // the first refresh asks AMap for the address here: offline it fails, and the app leaves the refresh running
        await(() -> ShadowToast.showedToast("地址查询失败"));
        ((SmartRefreshLayout) tags.findViewById(R.id.smart_refresh)).finishRefresh();
        // Running the looper two seconds ahead lets the delayed work from finishing the refresh
        // complete before the query is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SearchView) tags.findViewById(R.id.search)).setQuery(query, true);
        // setQuery with submit set to true starts the search; the idle lets its answer fill the
        // list before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return tags;
    }

    @Test
    public void placeFromThePickerAndATagGoWithThePostedNote() throws Exception {
        login("13800000002");
        File photo = File.createTempFile("place", ".jpg");
        // A few bytes are written to a temp .jpg file, so the picture entry has a real file path
        // when the note is posted.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 5, 6, 7});
        MyImageSqlInfo picture = new MyImageSqlInfo();
        picture.path = photo.getPath();
        ArrayList<MyImageSqlInfo> pictures = new ArrayList<>();
        pictures.add(picture);
        ActivityReleaseTuImgActivity page = WriteNoteTest.open(pictures);
        page.onPoiSearched(pois("科兴科学园", "科苑路15号"), 1000);
        View near = page.findViewById(R.id.rv_near_address);
        await(() -> findText(near, "科兴科学园") != null);

        // the picker opens with the nearby places; typing searches again and the new answer replaces them
        page.findViewById(R.id.ll_address_tag).performClick();
        // The intent is kept so the picker's result can be passed back to the composer as the
        // answer to this exact request.
        Intent ask = shadowOf(page).getNextStartedActivity();
        GetLocationActivity loc = Robolectric.buildActivity(GetLocationActivity.class, ask).setup().get();
        View list = loc.findViewById(R.id.recycler_view);
        await(() -> findText(list, "科兴科学园") != null);
        ((EditText) loc.findViewById(R.id.edit_filter)).setText("海岸城");
        await(() -> ((RecyclerView) list).getAdapter().getItemCount() == 0);   // offline, AMap's failed answer empties the list
        // The hand-built answer, which carries the picker's own query, fills the list. The next
        // wait checks that the old nearby row is gone.
        loc.onPoiSearched(answer("海岸城", "海岸城购物中心", "文心五路33号"), 1000);
        await(() -> findText(list, "海岸城购物中心") != null && findText(list, "科兴科学园") == null);
        rowWith(list, "海岸城购物中心").findViewById(R.id.ll_item).performClick();
        await(loc::isFinishing);
        // Robolectric does not carry results between separately built activities. receiveResult
        // calls the composer's onActivityResult with the picker's code and intent.
        shadowOf(page).receiveResult(ask, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        assertEquals("海岸城购物中心", place(page));
        // Picking the place stored a notesTag record with the place's name.
        Map<String, Object> spot = backend.records("notesTag").stream()
                .filter(r -> "海岸城购物中心".equals(r.get("name"))).findFirst().get();
        // A place tag is stored with type "1". The custom tag in the last test is stored with "0".
        assertEquals("1", String.valueOf(spot.get("notesTagType")));

        // a tag the server knows: searched (the AMap place tips fail offline), picked, put into the text
        SearchTagActivity tags = searchTags(page, "欧莱雅");
        View found = tags.findViewById(R.id.recycler_view);
        await(() -> findText(found, "欧莱雅") != null);
        rowWith(found, "欧莱雅").performClick();
        assertTrue(tags.isFinishing());
        shadowOf(page).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        EditText text = page.findViewById(R.id.edit_content);
        await(() -> text.getText().toString().contains("欧莱雅"));
        // The tag is put into the text as a marker that holds an index and the name. The first tag
        // gets index 0.
        assertEquals("^#0&&欧莱雅#^", text.getText().toString());

        page.findViewById(R.id.tv_sumit).performClick();
        awaitSlow(page::isFinishing);
        Map<String, Object> note = backend.records("notes").stream()
                .filter(r -> "^#0&&欧莱雅#^".equals(r.get("content"))).findFirst().get();
        // The note's address field holds the id of the place's notesTag record.
        assertEquals(String.valueOf(spot.get("id")), String.valueOf(note.get("address")));
        Map<String, Object> tag = backend.records("notesTag").stream().filter(r -> "欧莱雅".equals(r.get("name")))
                .reduce((a, b) -> b).get();   // the tag the note screen added for the pick
        // reduce keeps the last matching record, which is the one added for this pick. The posted
        // tag list must name its id.
        assertTrue(String.valueOf(note.get("notesFileTagMapListStr")).contains("\"notesTagId\":" + tag.get("id")));
    }

    @Test
    public void aTagDeletedFromTheTextIsNotPostedAndLaterTagsKeepTheirMarkers() throws Exception {
        login("13800000002");
        File photo = File.createTempFile("tags", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 8, 9});
        MyImageSqlInfo picture = new MyImageSqlInfo();
        picture.path = photo.getPath();
        ArrayList<MyImageSqlInfo> pictures = new ArrayList<>();
        pictures.add(picture);
        ActivityReleaseTuImgActivity page = WriteNoteTest.open(pictures);
        EditText text = page.findViewById(R.id.edit_content);

        SearchTagActivity known = searchTags(page, "欧莱雅");
        View found = known.findViewById(R.id.recycler_view);
        await(() -> findText(found, "欧莱雅") != null);
        rowWith(found, "欧莱雅").performClick();
        shadowOf(page).receiveResult(known.getIntent(), shadowOf(known).getResultCode(), shadowOf(known).getResultIntent());
        await(() -> text.getText().toString().contains("欧莱雅"));
        // The newest record with this name is the one created for this pick. Its id is compared
        // against the posted tags below.
        Object first = backend.records("notesTag").stream().filter(r -> "欧莱雅".equals(r.get("name")))
                .reduce((a, b) -> b).get().get("id");

        SearchTagActivity custom = searchTags(page, "周末新发型");
        View offered = custom.findViewById(R.id.recycler_view);
        // A query no tag matches offers a custom-tag row; the wait is for that row's label.
        await(() -> findText(offered, "自定义标签") != null);
        rowWith(offered, "周末新发型").performClick();
        await(custom::isFinishing);
        shadowOf(page).receiveResult(custom.getIntent(), shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        await(() -> text.getText().toString().contains("周末新发型"));
        // The second marker gets index 1, after the first marker.
        assertEquals("^#0&&欧莱雅#^^#1&&周末新发型#^", text.getText().toString());
        Object second = backend.records("notesTag").stream().filter(r -> "周末新发型".equals(r.get("name")))
                .reduce((a, b) -> b).get().get("id");

        // the user deletes the first tag from the text
        text.getText().delete(0, "^#0&&欧莱雅#^".length());
        // After the first marker is deleted, the remaining one is numbered 0 again.
        assertEquals("^#0&&周末新发型#^", text.getText().toString());

        page.findViewById(R.id.tv_sumit).performClick();
        awaitSlow(page::isFinishing);
        Map<String, Object> note = backend.records("notes").stream()
                .filter(r -> "^#0&&周末新发型#^".equals(r.get("content"))).findFirst().get();
        String tags = String.valueOf(note.get("notesFileTagMapListStr"));
        // The posted tag list must keep the custom tag's id and drop the deleted tag's id.
        assertTrue(tags.contains("\"notesTagId\":" + second));
        assertFalse(tags.contains("\"notesTagId\":" + first));
    }

    @Test
    public void aPlaceTaggedButWithoutNotesOpensItsPage() {
        ActivityReleaseTuImgActivity page = noteAtNearbyPlace("前海石公园", "前海路");
        // The newest tag record for the picked place; its id opens the tag page.
        Object id = backend.records("notesTag").stream().filter(r -> "前海石公园".equals(r.get("name")))
                .reduce((a, b) -> b).get().get("id");

        // The id is passed as a string along with the label text.
        AddressTagActivity.starActivity(page, String.valueOf(id), "地点");
        AddressTagActivity tag = Robolectric.buildActivity(AddressTagActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The header text is awaited because it is filled after the page's load, even when no note
        // uses the tag.
        TextView talk = tag.findViewById(R.id.tv_shop_tip);
        // its header is filled although the tag has no notes yet
        await(() -> "0人在讨论".contentEquals(talk.getText()));
    }

    @Test
    public void nearbyPlaceRowAndPictureCap() {
        ActivityReleaseTuImgActivity page = noteAtNearbyPlace("深圳湾公园", "滨海大道");
        // pictures handed over by the album picker's event: at most nine are kept
        ArrayList<MyImageSqlInfo> ten = new ArrayList<>();
        // Ten empty entries are enough, since only the count is checked.
        for (int i = 0; i < 10; i++) ten.add(new MyImageSqlInfo());
        // The event hands the list to the composer the way the album picker would.
        EventBus.getDefault().post(new MessageEvent<MyImageSqlInfo, Object>(ten, 1001));
        // Of the ten posted, nine are shown.
        assertEquals(9, ((RecyclerView) page.findViewById(R.id.rv_imgs)).getAdapter().getItemCount());
    }

    @Test
    public void lookMoreUnderThePricesShowsAllTen() {
        login("13800000002");
        ActivityReleaseTuImgActivity page = WriteNoteTest.open(new ArrayList<>());
        // The query "99" brings price rows as well as tag results.
        SearchTagActivity prices = searchTags(page, "99");
        RecyclerView rows = prices.findViewById(R.id.recycler_view);
        await(() -> lists(rows, "标签结果"));
        // Before look-more is tapped, this price is not among the bound rows.
        assertFalse(lists(rows, "99欧元"));
        rows.scrollToPosition(4);   // under the title and three prices: the look-more row
        // A fixed 1080 by 1920 measure and layout makes the list bind the scrolled-to row before
        // rowWith looks for it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rowWith(rows, "查看更多").performClick();
        // After the tap, the longer price list includes the price that was missing before.
        await(() -> lists(rows, "99欧元"));
    }

    @Test
    public void tagSearchOffersPricesAndCustomTagsAndCancelClearsFirst() {
        login("13800000002");
        ActivityReleaseTuImgActivity page = WriteNoteTest.open(new ArrayList<>());
        SearchTagActivity prices = searchTags(page, "99");
        View rows = prices.findViewById(R.id.recycler_view);
        await(() -> lists(rows, "标签结果"));   // three price rows, then the tag results
        // The look-more row is bound among the first rows, under the three prices.
        assertTrue(lists(rows, "查看更多"));
        // cancel first clears the box, then closes
        prices.findViewById(R.id.cancel).performClick();
        // The first cancel tap only clears the query; the screen stays open.
        assertEquals("", ((SearchView) prices.findViewById(R.id.search)).getQuery().toString());
        assertTrue(!prices.isFinishing());
        prices.findViewById(R.id.cancel).performClick();
        // With the query empty, the second tap closes the screen.
        assertTrue(prices.isFinishing());

        // a text no tag has: offered as a custom tag, created as a topic and kept in the history
        SearchTagActivity custom = searchTags(page, "短发造型");
        View found = custom.findViewById(R.id.recycler_view);
        await(() -> findText(found, "自定义标签") != null);
        rowWith(found, "短发造型").performClick();
        await(custom::isFinishing);
        assertEquals("0", String.valueOf(backend.records("notesTag").stream()
                .filter(r -> "短发造型".equals(r.get("name"))).findFirst().get().get("notesTagType")));
        // The created tag is stored first in the note tag history kept in Hawk.
        List<RecommendTaglistBean.ResultBean.GeneralTagListBean> history = Hawk.get("HISTORY_NOTE");
        assertEquals("短发造型", history.get(0).getName());
    }
}
