package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.EvaluateGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: a finished order → 评价 (EvaluateGoodsActivity) lists its goods → write → 提交 → the evaluation is stored. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends BuyerTestBase {

    @Test
    public void evaluateTheGoodsOfAFinishedOrder() {
        login();
        EvaluateGoodsActivity eval = Robolectric.buildActivity(EvaluateGoodsActivity.class,
                new Intent(RuntimeEnvironment.application, EvaluateGoodsActivity.class).putExtra("orderid", "3")).setup().get();
        RecyclerView rows = eval.findViewById(R.id.recycleView);
        awaitTicking(() -> rows.getChildCount() > 1);
        assertEquals("MY3", rowTexts(rows, R.id.tv_orderid).get(0));
        assertEquals("定型喷雾", rowTexts(rows, R.id.tv_goods_name).get(0));
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_content)).setText("定型效果很好，味道清淡");

        eval.findViewById(R.id.tv_comfirm).performClick();
        awaitTicking(eval::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = backend.records("evaluation");
        assertTrue(String.valueOf(stored.get(stored.size() - 1)).contains("定型效果很好，味道清淡"));
    }
}
