/*
 * Signs a user in, builds the main screen and lays its window out at 1080 by 2220 pixels, then
 * taps each of four home cards in turn. The tap helper checks that a card has a size and that its
 * bottom edge fits in the window. It then clicks the card, matches the next started screen against
 * the expected class and returns the text of the card's first child for the caller to compare.
 */
package com.example.meiyue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.view.activity.GoodsCouponsActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.NearPreferentialActivity;
import com.example.meiyue.view.activity.ProductRecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's four cards show a word on a phone-sized screen and open their screens when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class HomeCardsTest extends AppTestBase {

    @Test
    public void fourCardsShowAWordAndOpenTheirScreens() {
        signIn("13900002301");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // Laying the window out by hand gives each card a measured size and a window position for
        // tap to check. 1080 by 2220 is the configured 360 by 740 dp screen at xxhdpi's factor of
        // 3.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2220);

        assertEquals("专属造型师", tap(main, R.id.rela_stylist, NearPreferentialActivity.class));
        assertEquals("美发店", tap(main, R.id.rela_hairdresser, NearPreferentialActivity.class));
        assertEquals("优惠券", tap(main, R.id.rela_coupon, GoodsCouponsActivity.class));
        assertEquals("产品推荐", tap(main, R.id.rela_goods, ProductRecommendActivity.class));
    }

    /** Checks the card shows on the screen, taps it, checks the screen it opens and returns the card's word. */
    private static String tap(MainActivityV2 main, int id, Class<?> opens) {
        ViewGroup card = main.findViewById(id);
        assertTrue("card has no size", card.getWidth() > 0 && card.getHeight() > 0);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // at[1] is the card's top in the window, so top plus height is its bottom edge, which must
        // not pass the 2220-pixel height.
        assertTrue("card lies off the screen", at[1] + card.getHeight() <= 2220);
        card.performClick();
        assertEquals(opens.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The card's first child must be the TextView holding its word; any other view type fails
        // the cast.
        return ((TextView) card.getChildAt(0)).getText().toString();
    }
}
