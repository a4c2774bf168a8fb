/*
 * Covers two search screens. The first test submits the craftsman search box with the IME search
 * action. An empty box only toasts; a real word is stored in Hawk under the history key and shows
 * as a tag after a pause and resume. The delete icon and the dialog's confirm button then remove
 * the key and hide the history block. The second test waits for the unfiltered backend list,
 * submits a query through the SearchView and expects exactly one matching craftsman with his
 * address.
 */
package com.example.meiyue.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SearchView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.ArisanSearchActivity;
import com.example.meiyue.view.activityKotlin.CraftsmanSearchActivityKt;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The craftsman search lists the craftsmen its words find, no others; a search is kept in the history, shown as a tag when the page comes back; empty searches are refused; the history can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CraftsmanSearchTest extends AppTestBase {

    @Test
    public void searchIsKeptShownAndDeleted() {
        ActivityController<CraftsmanSearchActivityKt> c = Robolectric.buildActivity(CraftsmanSearchActivityKt.class).setup();
        CraftsmanSearchActivityKt page = c.get();
        EditText box = page.findViewById(R.id.edit_filter);
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key,
        // here with the box still empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("卷发");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history is read straight from Hawk and cast to a List, so the stored value must be a
        // list containing the word.
        assertTrue(((List<?>) Hawk.get("servicehostory")).contains("卷发"));
        c.pause().resume();
        assertTrue(TextFinder.shows(page.findViewById(R.id.tag_service_layout), "卷发"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_service_history).getVisibility());

        page.findViewById(R.id.img_service_delete).performClick();
        // The confirm button is reached through the page's mApplyDialog field, so the delete icon
        // tap just above must have created that dialog.
        page.mApplyDialog.tv_select_delete.performClick();
        assertFalse(Hawk.contains("servicehostory"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_service_history).getVisibility());
    }

    @Test
    public void craftsmanSearchListsResults() {
        ArisanSearchActivity page = Robolectric.buildActivity(ArisanSearchActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        // More than one row must be present before searching, so the later count of 1 shows
        // filtering and not a list that never held more.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        ((SearchView) page.findViewById(R.id.sv_new_search_activity)).setQuery("匠人", true);
        // Both conditions share one await, since right after setQuery submits the list may still
        // hold the old rows.
        await(() -> rows.getAdapter().getItemCount() == 1 && TextFinder.row(rows, "匠人") != null);
        assertTrue(TextFinder.shows(TextFinder.row(rows, "匠人"), "人民路1号"));
    }
}
