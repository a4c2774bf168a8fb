/*
 * Drives PayOrderActivity for a direct purchase from an intent built the way the product page
 * builds it. The first test checks the name, the default address and the total following the
 * quantity. It then checks that submitting adds one unpaid order record and opens the orders list
 * on tab 1. The second checks the ID-card rule for cross-border goods, and the third signs in a
 * buyer holding a coupon and checks that it is applied. intent builds the Sku and ProductBean, and
 * its globalPurchase argument picks normal (0) or cross-border (1).
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ProductBean;
import com.example.meiyue.view.SktProduct.Sku;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 立即购买 → PayOrderActivity (default address loaded, total follows +/−) → 提交 → order created, Alipay not paid → 待付款 orders. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest extends BuyerTestBase {

    @Test
    public void buyNowCreatesAnUnpaidOrder() {
        login();
        // The count before submitting gives the index where the new order record should appear.
        int before = backend.records("commodityOrder").size();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent(0)).setup().get();
        assertEquals("修护洗发水", ((TextView) pay.findViewById(R.id.tv_goods_name)).getText().toString());
        TextView total = pay.findViewById(R.id.tv_pay_money);
        // 178.00 is the intent's 2 items times the 89.00 retail price.
        assertEquals("￥178.00", total.getText().toString());
        TextView address = pay.findViewById(R.id.tv_address);
        awaitTicking(() -> address.getText().toString().startsWith("测试用户"));

        // the total follows the quantity
        pay.findViewById(R.id.tv_add).performClick();
        // One plus makes 3 × 89.00 = 267.00, and the two minuses below bring it to 1 × 89.00 =
        // 89.00.
        awaitTicking(() -> "￥267.00".equals(total.getText().toString()));
        pay.findViewById(R.id.tv_reduce).performClick();
        pay.findViewById(R.id.tv_reduce).performClick();
        awaitTicking(() -> "￥89.00".equals(total.getText().toString()));

        pay.findViewById(R.id.tv_pay).performClick();
        awaitTicking(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("checkIndex", -1)); // the 待付款 tab
        assertEquals(before + 1, backend.records("commodityOrder").size());
        // The new record is expected at index before, right after the records that already
        // existed.
        Map<String, Object> order = backend.records("commodityOrder").get(before);
        // String.valueOf then parseBoolean accepts isPaid stored as a boolean or a string; a
        // missing key gives "null", which also reads as false.
        assertFalse(Boolean.parseBoolean(String.valueOf(order.get("isPaid"))));
    }

    @Test
    public void crossBorderGoodsNeedAValidIdCard() {
        login();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent(1)).setup().get();
        TextView address = pay.findViewById(R.id.tv_address);
        awaitTicking(() -> address.getText().toString().startsWith("测试用户"));
        EditText card = pay.findViewById(R.id.edit_card);
        // Clearing the field first makes the empty case hit the first ID-card check.
        card.setText("");
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请填写身份证号码", ShadowToast.getTextOfLatestToast());
        // These are 17 digits, one short of an 18-digit ID number, so the number is refused as
        // malformed rather than missing.
        card.setText("44030019900101123");
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the page open with no order placed.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aCouponWithoutCashCouponIsTickedAndTakenOff() throws Exception {
        signIn("13900021002");   // goods.json's buyer offered a coupon of 30 off good 101, and no cash coupon
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent(0)).setup().get();
        settleRequests();   // the coupon look-up
        // 148.00 is the 178.00 total minus the coupon's 30 off good 101.
        assertEquals("￥148.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        ImageView ticked = pay.findViewById(R.id.img_yhq_check);
        // The coupon's tick shows the master_gou drawable, so the coupon is both shown as chosen
        // and taken off the total.
        assertEquals(R.drawable.master_gou, shadowOf(ticked.getDrawable()).getCreatedFromResId());
    }

    /** The buy-now page for two of good 101 (250ml), as the product page starts it. */
    static Intent intent(int globalPurchase) {
        // The ids tie this Sku to good 101, which the backend prices and orders against.
        Sku sku = new Sku();
        sku.id = "1011";
        sku.commodityId = "101";
        sku.stock = 50;
        sku.retailPrice = 89.0;
        sku.sku = Collections.singletonList(new SkuAttribute("规格", "250ml", ""));
        ProductBean bean = new ProductBean();
        bean.setSku(sku);
        bean.shopName = "美约旗舰店";
        bean.goodsName = "修护洗发水";
        bean.commodityProxyId = "101";
        // Two items give the 178.00 starting total that the tests check.
        bean.goodsNum = 2;
        // 1 marks the goods as cross-border, which makes the page ask for an ID card.
        bean.globalPurchase = globalPurchase;
        Intent i = new Intent(RuntimeEnvironment.application, PayOrderActivity.class);
        i.putExtra("data", bean);
        return i;
    }
}
