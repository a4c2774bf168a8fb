/*
 * Follows the salon path from the start screen. The hairdresser card starts the nearby list with
 * type hairdresser. The second row of that list opens the salon detail with id 2, and the detail
 * page's shop-information row starts the shop information screen. Each screen is built from the
 * Intent the previous one recorded, and the texts are checked once the loaded name appears.
 */
package com.example.meiyue.hair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HairShopMessActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.NearPreferentialActivity;
import com.example.meiyue.view.activity.StoreDetailHairActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Start screen '美发店' card -> nearby salons -> a salon's page -> its shop information. */
@RunWith(RobolectricTestRunner.class)
public class HairSalonTest extends SignedInCustomerTestBase {

    @Test
    public void browseSalonsAndOpenOne() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.rela_hairdresser).performClick();
        Intent near = shadowOf(main).getNextStartedActivity();
        assertEquals(NearPreferentialActivity.class.getName(), near.getComponent().getClassName());
        // This extra tells the shared nearby screen what to list; StylistTest opens the same
        // screen with the value stylist.
        assertEquals("hairdresser", near.getStringExtra("type"));

        NearPreferentialActivity list = Robolectric.buildActivity(NearPreferentialActivity.class, near).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Row 1, the second entry, is the expected salon; tapping its whole-row area passes its id
        // 2 to the detail screen.
        RecyclerView.ViewHolder row = row(rv, 1);
        assertEquals("悦发沙龙", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.findViewById(R.id.relat_all).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreDetailHairActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        StoreDetailHairActivity shop = Robolectric.buildActivity(StoreDetailHairActivity.class, detail).setup().get();
        TextView name = shop.findViewById(R.id.tx_shop_name);
        // The detail loads asynchronously, so the closing-time and description checks wait until
        // the full name has arrived.
        await(() -> "悦发沙龙（海岸城店）".contentEquals(name.getText()));
        assertEquals("悦发沙龙（海岸城店）", name.getText().toString());
        assertEquals("营业至22:00", ((TextView) shop.findViewById(R.id.tx_end_time)).getText().toString());
        assertEquals("十年老店，剪烫染护", ((TextView) shop.findViewById(R.id.tv_shop_description)).getText().toString());
        // The shop-information row only has to start the information screen; that screen is not
        // built here.
        shop.findViewById(R.id.relat_mess).performClick();
        assertEquals(HairShopMessActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
