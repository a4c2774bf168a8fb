package com.example.meiyue.market;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.NewSalesmanActivity;
import com.example.meiyue.widget.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J68: a salesperson opens "edit" from the seller page menu, sees the stored application and saves it. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanEditTest extends AppTestBase {

    private NewSalesmanActivity open() {
        signIn("13800013068");
        Intent edit = new Intent(RuntimeEnvironment.application, NewSalesmanActivity.class).putExtra("requestCode", 0x24);
        NewSalesmanActivity page = Robolectric.buildActivity(NewSalesmanActivity.class, edit).setup().get();
        TextView store = page.findViewById(R.id.et_store_name);
        await(() -> "赵销售小店".equals(store.getText().toString()));
        return page;
    }

    @Test
    public void editShowsStoredDataAndSaves() {
        NewSalesmanActivity page = open();
        assertEquals("销售员编辑", ((HeadView) page.findViewById(R.id.super_head)).CenterText.getText().toString());
        assertEquals("体育西路3号", page.store_address.getContent());
        ((EditText) page.findViewById(R.id.et_introduction)).setText("十五年导购");
        page.findViewById(R.id.btu_arisan_submit).performClick();
        await(() -> "资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() {
        NewSalesmanActivity page = open();
        ((EditText) page.findViewById(R.id.et_product_name)).setText("");
        page.findViewById(R.id.btu_arisan_submit).performClick();
        assertEquals("请填写完整资料", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }
}
