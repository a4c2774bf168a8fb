/*
 * Signs in as a customer, opens order 6721's detail page and waits for the completed state text,
 * then follows the evaluate button into the rating screen. The rating screen is built from the
 * intent that button started. Submitting empty text goes through a confirmation dialog and must
 * end in a toast with the page still open. After a comment is typed, the same submit and confirm
 * must close the page and leave an evaluation record holding that comment and order id.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.OrderDetailsActivityV2;
import com.example.meiyue.view.activity.OrderEvalutaAcitivytV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A completed self-pickup booking is rated from its detail page; a rating without words or photos is refused. */
@RunWith(RobolectricTestRunner.class)
public class PickupEvaluateTest extends AppTestBase {

    @Test
    public void completedPickupEvaluated() {
        signIn("13800013068");
        Intent start = new Intent(RuntimeEnvironment.application, OrderDetailsActivityV2.class)
                .putExtra("id", 6721).putExtra("businessEntityType", 1).putExtra("flag", false);
        OrderDetailsActivityV2 order = Robolectric.buildActivity(OrderDetailsActivityV2.class, start).setup().get();
        TextView state = order.findViewById(R.id.tv_order_state);
        // The state comes from an asynchronous load, so the evaluate button is checked only once
        // the state text shows completion.
        await(() -> "已完成".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, order.findViewById(R.id.btu_order_evaluate).getVisibility());
        order.findViewById(R.id.btu_order_evaluate).performClick();
        Intent rate = shadowOf(order).getNextStartedActivity();
        OrderEvalutaAcitivytV2 page = Robolectric.buildActivity(OrderEvalutaAcitivytV2.class, rate).setup().get();
        page.findViewById(R.id.btu_up).performClick();
        // Submit opens a dialog; its confirm button is found by its text in the dialog's decor
        // view, and the refusal toast is checked only after that tap.
        TextFinder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("请填写资料", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.et_comment)).setText("自取很方便");
        page.findViewById(R.id.btu_up).performClick();
        TextFinder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The page finishing marks a successful save, so the backend record is checked only after
        // it.
        await(page::isFinishing);
        assertTrue(backend.records("evaluation").stream()
                .anyMatch(r -> "自取很方便".equals(r.get("content")) && "6721".equals(String.valueOf(r.get("orderId")))));
    }

}
