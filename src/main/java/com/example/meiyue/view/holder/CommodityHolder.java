/*
 * Shows one commodity line of an order inside a caller-supplied LinearLayout. The constructor
 * inflates the row, attaches it to that layout at once and caches its child views. bindData then
 * fills them from an order item: name, price, count and image. It parses the item's SKU JSON into
 * attributes, hands them to createAttributeView for display, and sets click handlers that open the
 * product detail page.
 */
package com.example.meiyue.view.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CommodityHolder {

    /**
     * Already added to the parent layout by the constructor, so callers need not add it again.
     */
    public View contentView;
    LinearLayout ll_attribute;
    ImageView img_goods;
    TextView tv_goods_name;
    TextView tv_unit_price;
    TextView tv_goods_num;
    RelativeLayout rl_item;
    TextView tvTip;
    Context context;

    /**
     * Adding the row before binding means an unbound row shows in the parent layout until bindData
     * runs.
     */
    public CommodityHolder(Context context, LinearLayout layout) {
        this.context = context;
        contentView = View.inflate(context, R.layout.layout_commodity_order_item, null);
        layout.addView(contentView);
        ll_attribute = (LinearLayout) contentView.findViewById(R.id.ll_attribute);
        img_goods = (ImageView) contentView.findViewById(R.id.img_goods);
        tv_goods_name = (TextView) contentView.findViewById(R.id.tv_goods_name);
        tvTip = (TextView) contentView.findViewById(R.id.tvTip);
        rl_item = (RelativeLayout) contentView.findViewById(R.id.rl_item);
        tv_unit_price = (TextView) contentView.findViewById(R.id.tv_unit_price);
        tv_goods_num = (TextView) contentView.findViewById(R.id.tv_goods_num);

    }

    public void bindData(final OrderDetailBean.ResultBean.CommodityOrderItemBean commodityOrderItemBean) {
        tv_goods_name.setText(commodityOrderItemBean.getCommodityName());
        // The price is passed to the formatter as a string, and the result is prefixed with the
        // yuan sign.
        tv_unit_price.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityOrderItemBean.getRetailPrice()));
        tv_goods_num.setText("x" + commodityOrderItemBean.getCommodityCount());
        Gson gson = new Gson();
        String commoditySku = commodityOrderItemBean.getCommoditySku();
        // Asks the image service for an 87dp by 87dp version, converted to pixels, to match the
        // thumbnail size.
        ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(commodityOrderItemBean.getCommodityPictureUrl(), DensityUtils.dip2px(87), DensityUtils.dip2px(87)), img_goods);
        Type type = new TypeToken<List<SkuAttribute>>() {

        }.getType();
        // The SKU string is a JSON array of attributes. Gson returns null for null or empty
        // input, which createAttributeView treats as no attributes.
        List<SkuAttribute> skuAttributes = gson.fromJson(commoditySku, type);
        createAttributeView(skuAttributes);

        // The image and the whole row share the same behavior, so tapping either one opens the
        // same product.
        img_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with a proxy id of 0 open the detail page, and any other value makes
                // the tap do nothing. The null argument is passed through to the activity starter.
                if (commodityOrderItemBean.getCommodityProxyId() == 0) {
                    ShopProductDetailActivity.starActivity(context, commodityOrderItemBean.getCommodityId(), null);
                }
            }
        });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityOrderItemBean.getCommodityProxyId() == 0) {
                    ShopProductDetailActivity.starActivity(context, commodityOrderItemBean.getCommodityId(), null);
                }
            }
        });
    }

    /**
     * Each call adds views to ll_attribute, and any children already there stay in place.
     */
    private void createAttributeView(List<SkuAttribute> skuAttributes) {
        if (ll_attribute == null) return;
        int size = skuAttributes == null ? 0 : skuAttributes.size();
        // With more than two attributes, everything is joined into one text line. For example,
        // three attributes give "color:red,size:L,weight:1kg". Two or fewer get one inflated row
        // each.
        if (size > 2) {
            StringBuffer stb = new StringBuffer();
            for (int i = 0; i < size; i++) {
                SkuAttribute skuAttribute = skuAttributes.get(i);
                StringBuffer title = new StringBuffer(skuAttribute.getAttrName() + ":");
                StringBuffer value = new StringBuffer();
                // Only the last attribute omits the trailing comma, so the joined text doesn't end
                // with one.
                if (i == size - 1) {
                    value.append(skuAttribute.getAttrValue());
                } else {
                    value.append(skuAttribute.getAttrValue() + ",");
                }
                stb.append(title);
                stb.append(value);
            }
            TextView textView = new TextView(context);
            // Long attribute lists are capped at two lines of 12sp hint-colored text.
            textView.setMaxLines(2);
            textView.setTextColor(context.getResources().getColor(R.color.hint_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(stb);
            ll_attribute.addView(textView);
        } else {
            for (int i = 0; i < size; i++) {
                SkuAttribute skuAttribute = skuAttributes.get(i);
                // Passing contentView with attachToRoot false gives the row layout params without
                // attaching it there. It is then added to ll_attribute.
                View view = LayoutInflater.from(context).inflate(R.layout.item_attribute, (ViewGroup) contentView, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                tv_name.setText(skuAttribute.getAttrName());
                tv_value.setText(skuAttribute.getAttrValue());
                ll_attribute.addView(view);
            }
        }
    }
}
