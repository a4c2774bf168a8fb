/*
 * Opens product detail screens by id and checks the buyer flows around them: the evaluations,
 * favouriting, and adding goods to the cart through the SKU sheet with a chosen quantity. It also
 * checks that sold-out and spec-less goods cannot be added, and how the quantity field treats a
 * number too big for an int. open is shared by all three tests and waits until the detail content
 * is visible, so each test starts from a bound product. The cart test sleeps past the app's cache
 * before opening the cart so the new entry is read.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.GoodsEvaluateActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.example.meiyue.view.activity.ShoppingCarActivity;
import com.example.meiyue.view.dialogg.ProductSkuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail → its evaluations → 收藏 → 加入购物车 (SKU sheet, quantity) → 购物车 shows it under its seller. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends BuyerTestBase {

    @Test
    @Config(qualifiers = "h1500dp") // a screen tall enough to lay out every seller's row of the cart
    public void skuSheetAddsTheGoodsToTheCartUnderTheirSeller() throws InterruptedException {
        login();
        // Product 104 has evaluations and a SKU sheet.
        ShopProductDetailActivity detail = open(104);
        assertEquals("味道很淡，头发顺滑", rowTexts(detail.findViewById(R.id.rv_evaluate), R.id.tv_content).get(0));
        // The evaluation area opens the full evaluations screen, whose rows show the good's spec
        // text in their name field.
        detail.findViewById(R.id.ll_evaluation).performClick();
        GoodsEvaluateActivity evaluations = Robolectric.buildActivity(GoodsEvaluateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = evaluations.findViewById(R.id.recycler_view);
        awaitTicking(() -> rows.getChildCount() > 0);
        assertEquals("容量100ml", rowTexts(rows, R.id.tv_goods_name).get(0));

        detail.findViewById(R.id.ll_collect).performClick();
        TextView collect = detail.findViewById(R.id.tv_collect);
        awaitTicking(() -> "已收藏".equals(collect.getText().toString()));

        detail.findViewById(R.id.tv_add_car).performClick();
        ProductSkuDialog sheet = (ProductSkuDialog) ShadowDialog.getLatestDialog();
        // binding is the sheet's view binding; the submit button is labelled 确定 in this flow.
        assertEquals("确定", sheet.binding.btnSubmit.getText().toString());
        // One plus click from the starting quantity of 1 gives 2, the count the cart shows at the
        // end.
        sheet.binding.btnSkuQuantityPlus.performClick();
        sheet.binding.btnSubmit.performClick();
        awaitTicking(() -> "成功加入购物车!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());

        Thread.sleep(3100); // the app's HTTP cache answers the cart list URL for 3 s
        detail.findViewById(R.id.ll_buy_car).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class, next).setup().get();
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        awaitTicking(() -> rowTexts(stores, R.id.tv_shop_name).contains("美约美妆店"));
        // The seller's row is found by its shop name, and that row's nested goods list is read.
        RecyclerView goods = stores.getChildAt(rowTexts(stores, R.id.tv_shop_name).indexOf("美约美妆店")).findViewById(R.id.rv_goods);
        assertEquals("臻选护发精油", rowTexts(goods, R.id.tv_goods_name).get(0));
        assertEquals("2", rowTexts(goods, R.id.edit_goods_num).get(0));
    }

    @Test
    public void soldOutOrSpecLessGoodsCannotBeAdded() {
        login();
        ShopProductDetailActivity soldOut = open(105);
        // Product 105 is sold out, so its sold-out label shows and its add button is gone.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_GoodsOver).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_add_car).getVisibility());

        ShopProductDetailActivity noSpecs = open(101);
        // Product 101 has no specs, so adding shows 暂无商品 and opens no SKU sheet.
        noSpecs.findViewById(R.id.tv_add_car).performClick();
        assertEquals("暂无商品", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProductSkuDialog);
    }

    /**
     * Starts the detail screen with an explicit component intent carrying the product id.
     */
    private static ShopProductDetailActivity open(int id) {
        ShopProductDetailActivity detail = Robolectric.buildActivity(ShopProductDetailActivity.class,
                new Intent(RuntimeEnvironment.application, ShopProductDetailActivity.class).putExtra("id", id)).setup().get();
        View content = detail.findViewById(R.id.ll_data); // hidden until the product is bound
        awaitTicking(() -> content.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void aQuantityTooLongForTheSheetShowsTheOneItAdds() {
        login();
        open(104).findViewById(R.id.tv_add_car).performClick();
        ProductSkuDialog sheet = (ProductSkuDialog) ShadowDialog.getLatestDialog();
        sheet.binding.etSkuQuantityInput.setText("99999999999"); // past int: the sheet takes 1
        assertEquals("1", sheet.binding.etSkuQuantityInput.getText().toString());
    }
}
