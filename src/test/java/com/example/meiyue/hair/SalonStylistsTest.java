/*
 * Walks from the start screen's salon card, through the second row of the nearby list, to the
 * salon detail. It then taps the appointment button and checks that the stylist list screen starts
 * and that its first row names the expected stylist. The class extends AppTestBase directly and
 * signs in an account of its own, so it carries a private copy of the row helper.
 */
package com.example.meiyue.hair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.NearPreferentialActivity;
import com.example.meiyue.view.activity.StoreDetailHairActivity;
import com.example.meiyue.view.activity.StoreHairerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A salon's 预约 opens the list of its stylists. */
@RunWith(RobolectricTestRunner.class)
public class SalonStylistsTest extends AppTestBase {

    @Test
    public void salonAppointmentListsItsStylists() {
        // This account is its own, not the shared customer used by the other salon tests.
        signIn("13900002303");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.rela_hairdresser).performClick();
        NearPreferentialActivity list = Robolectric.buildActivity(NearPreferentialActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        row(list.findViewById(R.id.recycler_view), 1).itemView.findViewById(R.id.relat_all).performClick();
        StoreDetailHairActivity shop = Robolectric.buildActivity(StoreDetailHairActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView name = shop.findViewById(R.id.tx_shop_name);
        await(() -> "悦发沙龙（海岸城店）".contentEquals(name.getText()));

        // The appointment button is tapped only after the details have loaded, so the started
        // Intent is built from loaded data.
        shop.findViewById(R.id.tv_appointment).performClick();
        Intent stylists = shadowOf(shop).getNextStartedActivity();
        assertEquals(StoreHairerListActivity.class.getName(), stylists.getComponent().getClassName());
        StoreHairerListActivity page = Robolectric.buildActivity(StoreHairerListActivity.class, stylists).setup().get();
        RecyclerView.ViewHolder stylist = row(page.findViewById(R.id.recycler_view), 0);
        assertEquals("Tony老师", ((TextView) stylist.itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Waits for the list's data, then binds row {@code position} the way the RecyclerView would. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Waits until an adapter is set and holds more than position items: row 1 needs at least
        // two.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // Creates a holder for the row's view type and binds it directly, so no layout pass is
        // needed; the holder is never attached to the list.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }
}
