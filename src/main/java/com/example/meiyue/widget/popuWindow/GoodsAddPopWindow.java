/*
 * Shows a centered popup for adding one goods item to the cart. show() fills the image, name,
 * coupon badge, spec list and quantity controls, then dims the host activity window until the
 * popup is dismissed. The quantity in checknum and the chosen spec options in mList_chek are
 * shared state: the plus and minus buttons and the adapter's change callback all redraw the title
 * text and total price through setPriceAndText. Confirming dismisses the popup and, when the
 * quantity is positive, passes a Gson deep copy of the item to the listener, with the quantity set
 * and each spec group cut down to its chosen option. show() must run before any button is used,
 * because the click handlers read fields that it assigns.
 */
package com.example.meiyue.widget.popuWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.adapter.GoodsAddPopAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddPopWindow {
    private Activity context;
    private PopupWindow popupWindow;
    private View view;
    private View showAtView;
    private ImageView img_add_check, img_redu_check;
    private TextView tv_add_shopcar, tv_num, tv_price, tv_text;
    /**
     * Quantity chosen in the popup. show() resets it to 1, the minus button can lower it to 0, and
     * at 0 confirming only closes the popup.
     */
    private int checknum = 1;
    /**
     * Options currently selected in the adapter, in group order. It is re-read after every adapter
     * change and feeds both the price text and the trimming of spec groups on confirm.
     */
    private List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> mList_chek;
    private GoodsAddPopAdapter goodsAddPopAdapter;
    private Gson gson = new Gson();
    /**
     * Item passed to the latest show(); its price, name and sku list drive the displayed text and
     * the copy sent on confirm.
     */
    private StoreGoodsShowBean.ItemsBean mItemsBean;

    /**
     * The layout is inflated once and the same view is reused by every show(), so show() sets
     * texts and listeners again on each call.
     */
    public GoodsAddPopWindow(Activity context, View showAtView) {
        this.context = context;
        view =
                LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_goods_add, null);
        this.showAtView = showAtView;
        this.popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void show(StoreGoodsShowBean.ItemsBean bean, List<StoreGoodsShowBean.ItemsBean_Sku> list) {
        mItemsBean = bean;
        // A null list becomes an empty one, so the item always carries a non-null sku list; the
        // confirm handler calls size() on the copied list.
        if (list == null) {
            list = new ArrayList<>();
        }
        mItemsBean.setShopSkuList(list);
        ImageView img_goods = (ImageView) view.findViewById(R.id.img_goods);
        ImageLoader.loadImage_noLoading(context, QiNiuImageUtils.setWrapNotCropUrl(mItemsBean.getImgUrl(), 300, 300), img_goods);
        TextView tv_goods = (TextView) view.findViewById(R.id.tv_goods);
        tv_goods.setText(mItemsBean.getName());
        //1. 设置标签
        ImageView img_goods_type1 = (ImageView) view.findViewById(R.id.img_goods_type1);
        List<StoreGoodsShowBean.ItemsBean_CouponDto> couponList = bean.getCouponDto();
        // Only the first coupon picks the badge. A coupon named exactly "免单券" gets the free
        // drawable and any other name gets the discount drawable; with no coupons the badge is
        // hidden.
        if (couponList != null && couponList.size() > 0) {
            StoreGoodsShowBean.ItemsBean_CouponDto couponDto = couponList.get(0);
            if (TextUtils.equals("免单券", couponDto.getName())) {
                img_goods_type1.setBackgroundResource(R.drawable.goods_free);
            } else {
                img_goods_type1.setBackgroundResource(R.drawable.goods_discount);
            }
            img_goods_type1.setVisibility(View.VISIBLE);
        } else {
            img_goods_type1.setVisibility(View.GONE);
        }

        //2. 添加按钮
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        img_add_check = (ImageView) view.findViewById(R.id.img_add_check);
        tv_num = (TextView) view.findViewById(R.id.storepop_date1);
        img_redu_check = (ImageView) view.findViewById(R.id.img_redu_check);
        setAddAndredu();

        //3. 点击加入购物车
        tv_add_shopcar = (TextView) view.findViewById(R.id.tv_add_shopcar);
        setTv_add_shopcar();

        //4. 规格列表，行数较多时限制高度
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        goodsAddPopAdapter = new GoodsAddPopAdapter(context, list);
        int totalCount = 0;
        // Three or fewer spec groups always wrap their content.
        if (list == null || list.size() <= 3) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerview.setLayoutParams(layoutParams);
        } else {
            // Estimates rows at three options per row, so each group adds ceil(size / 3). For
            // example, groups of 7, 3 and 2 options give 3 + 1 + 1 = 5 rows, which still wraps.
            // One more row exceeds 5 and fixes the height at 260dp, so the list scrolls.
            for (int i = 0; i < list.size(); i++) {
                List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> item = list.get(i).getSkuItemList();
                if (item != null) {
                    int size = item.size();
                    int num = size / 3;
                    int left = size % 3;
                    if (left > 0) {
                        totalCount = totalCount + 1;
                    }
                    totalCount = totalCount + num;
                }
            }
            if (totalCount > 5) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(context, 260);
                recyclerview.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerview.setLayoutParams(layoutParams);
            }
        }
        recyclerview.setAdapter(goodsAddPopAdapter);
        // Reads the adapter's starting selection before the first price calculation, so the first
        // text already reflects it.
        mList_chek = goodsAddPopAdapter.getGoodsAddPopAdapterCheckList();
        // The quantity goes back to 1 on every show, whatever value the previous popup ended with.
        checknum = 1;
        tv_num.setText("" + checknum);
        setPriceAndText();
        // Each selection change in the adapter re-reads the chosen options and redraws the title
        // and total.
        goodsAddPopAdapter.setListener(new GoodsAddPopAdapter.ChangeClickListener() {
            @Override
            public void ChangeClickListener() {
                mList_chek = goodsAddPopAdapter.getGoodsAddPopAdapterCheckList();
                setPriceAndText();
            }
        });
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The back key closes the popup. Key events reach the view because the popup is made
        // focusable below.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setFocusable(true);
        //给PopupWindow设置一个背景（自己设置的背景）
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置外部是否可触摸
        popupWindow.setOutsideTouchable(false);

        // Dims the activity window to 0.2 alpha while the popup is shown. The dismiss listener
        // sets it back to 1, so every way of closing restores the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.2f;
        context.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(showAtView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private void setTv_add_shopcar() {
        tv_add_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes first, so confirming with quantity 0 or without a listener
                // simply closes it.
                popupWindow.dismiss();
                if (onConfirmClickListener != null && checknum > 0) {
                    // The Gson round trip makes an independent copy, so setting num and trimming
                    // sku lists leave the bean given to show() untouched.
                    String copyDateStr = gson.toJson(mItemsBean);
                    StoreGoodsShowBean.ItemsBean copyDataBean = gson.fromJson(copyDateStr, new TypeToken<StoreGoodsShowBean.ItemsBean>() {
                    }.getType());
                    copyDataBean.setNum(checknum);
                    List<StoreGoodsShowBean.ItemsBean_Sku> skuList = copyDataBean.getShopSkuList();
                    if (skuList.size() > 0) {
                        int checkIndex = 0;
                        for (int i = 0; i < skuList.size(); i++) {
                            StoreGoodsShowBean.ItemsBean_Sku itemsBean_sku = skuList.get(i);
                            // Selections are matched to spec groups in order: groups without
                            // options have no entry, so the next entry of mList_chek becomes the
                            // only option kept in the next group that has options.
                            if (itemsBean_sku != null && itemsBean_sku.getSkuItemList() != null && itemsBean_sku.getSkuItemList().size() > 0
                                    && mList_chek != null && mList_chek.size() > checkIndex) {
                                List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> selectItem = new ArrayList<>();
                                selectItem.add(mList_chek.get(checkIndex++));
                                itemsBean_sku.setSkuItemList(selectItem);
                            }
                        }
                    }
                    // Groups without options, and groups reached after the selections run out,
                    // keep their full option lists in the copy sent here.
                    onConfirmClickListener.onAddGoodsBean(copyDataBean);
                }
            }
        });
    }

    private void setAddAndredu() {
        img_add_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity has no upper bound.
                checknum = checknum + 1;
                tv_num.setText("" + checknum);
                setPriceAndText();
            }
        });
        img_redu_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 0; pressing minus at 0 does nothing.
                if (checknum >= 1) {
                    checknum = checknum - 1;
                    tv_num.setText("" + checknum);
                    setPriceAndText();
                }
            }
        });
    }

    /**
     * Total = item price × quantity + each positively priced option × quantity. For example, price
     * 20, quantity 2 and options "Large" at 5 and "Ice" at 0 give the text name¥40+Large¥10+Ice
     * and a total of 50, before the decimal formatting.
     */
    private void setPriceAndText() {
        double totalPrice = 0.0;
        //1.标题
        double price = checknum * mItemsBean.getPrice();
        totalPrice = totalPrice + price;
        String priceText = DecimaStringFormat.DecimaTFormat("" + price);
        // The name is trimmed before the price is appended.
        String text = mItemsBean.getName().trim() + "¥" + priceText;
        //2.规格
        if (mList_chek != null && mList_chek.size() > 0) {
            for (int i = 0; i < mList_chek.size(); i++) {
                StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type item = mList_chek.get(i);
                // Options priced at zero or less are listed by name only and add nothing to the
                // total.
                if (!(item.getPrice() > 0.0)) {
                    String text2 = item.getSkuItemName();
                    text = text + "+" + text2;
                } else {
                    double price_item = item.getPrice() * checknum;
                    totalPrice = totalPrice + price_item;
                    String itemPriceText = DecimaStringFormat.DecimaTFormat("" + price_item);
                    String text2 = item.getSkuItemName();
                    text = text + "+" + text2 + "¥" + itemPriceText;
                }
            }
        }
        tv_text.setText(text);
        String str = DecimaStringFormat.DecimaTFormat("" + totalPrice);
        tv_price.setText("¥" + str);
    }

    public interface OnConfirmClickListener {
        void onAddGoodsBean(StoreGoodsShowBean.ItemsBean copyDataBean);
    }
}
