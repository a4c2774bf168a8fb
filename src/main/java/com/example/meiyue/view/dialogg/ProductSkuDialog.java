/*
 * Builds the attribute groups from the SKU list in setData. Each tap on an option then changes the
 * name-to-value map mSelected, which drives updateSelectedSku: once every group has a value, the
 * first SKU that matches them all becomes the selection, and the option states, the quantity
 * bounds and the price, stock and picture texts are refreshed from it. The quantity is held in
 * mQuantity and always goes through clampQuantity, which bounds it by 1, the chosen SKU's stock
 * and the purchase limit. show rebuilds everything from the stored product unless the show type is
 * SHOW_TYPE_REOPEN, so setData and setShowtype must be called before show.
 */
package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.databinding.DialogProductSkuBinding;
import com.example.meiyue.databinding.DialogProductSkuBindingImpl;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.Product;
import com.example.meiyue.view.SktProduct.Sku;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet to pick a SKU (one value per attribute, e.g. colour and size) and a quantity.
 * The add-to-cart row reports through Callback.addCar, the main button through Callback.onAdded;
 * both pass the chosen SKU and the quantity, which is 0 when the SKU has no stock. The attribute
 * groups are read from the SKUs themselves: every attribute name found on a SKU is a group and
 * every value found for it is an option. A value is offered only if some buyable SKU (enabled,
 * in stock) carries it together with the values already chosen.
 *
 * The caller relabels/hides views directly through {@link #binding}.
 */
public class ProductSkuDialog extends Dialog {

    public interface Callback {
        /** The add-to-cart button was pressed. */
        void addCar(Sku sku, int goodsNum);

        /** The main (buy / confirm) button was pressed. */
        void onAdded(Sku sku, int goodsNum);
    }

    /** Re-opened by the caller after another screen; the last choice is kept. */
    public static final int SHOW_TYPE_REOPEN = 3;

    /**
     * Bound to the inflated root by building the generated binding class directly.
     */
    public final DialogProductSkuBinding binding;

    private final Activity mActivity;
    /** The commodity's attribute list as JSON text; kept for reference, the groups come from the SKUs. */
    private final String mAllAttribute;
    /**
     * 0 or 1 as described at setBuyType; updateSkuInfo reads it to choose which price to show.
     */
    private int mBuyType;
    /**
     * 0 or less means no limit; getMaxQuantity and the plus button's toast both read it.
     */
    private int mPurchaseLimit;
    private int mShowType;
    private Callback mCallback;

    private Product mProduct;
    private List<Sku> mSkuList = new ArrayList<>();
    /** attribute name -> its values, in the order first met. */
    private final LinkedHashMap<String, List<String>> mGroups = new LinkedHashMap<>();
    /** attribute name -> chosen value. */
    private final Map<String, String> mSelected = new LinkedHashMap<>();
    private Sku mSelectedSku;
    /**
     * Starts at 1, and show resets it to 1 unless the dialog is reopened.
     */
    private int mQuantity = 1;

    public ProductSkuDialog(Activity activity, String allAttribute, int buyType) {
        super(activity, R.style.CustomDialogStyle);
        mActivity = activity;
        mAllAttribute = allAttribute;
        mBuyType = buyType;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_product_sku, null, false);
        binding = new DialogProductSkuBindingImpl(null, root);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // The listeners are wired once and read the fields at tap time, so later setData calls
        // need no rewiring.
        initEvents();
    }

    public String getAllAttribute() {
        return mAllAttribute;
    }

    private void initEvents() {
        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setQuantity clamps the value, so pressing minus at 1 leaves it at 1.
                setQuantity(mQuantity - 1);
            }
        });
        binding.btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int max = getMaxQuantity();
                if (mQuantity >= max) {
                    // At the cap, the toast names the bound that was hit: the limit when it is set
                    // and equals the cap, otherwise the stock. Example: stock 10 and limit 3 give
                    // a cap of 3 and the limit toast; stock 2 and limit 3 give a cap of 2 and the
                    // stock toast.
                    if (mPurchaseLimit > 0 && max == mPurchaseLimit) {
                        ToastUtils.s("每人限购" + mPurchaseLimit + "件");
                    } else {
                        ToastUtils.s("该商品库存不足");
                    }
                    return;
                }
                setQuantity(mQuantity + 1);
            }
        });
        binding.etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // An empty field is left alone so the user can clear it and type a new number;
                // mQuantity keeps its last value in the meantime.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                int value;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // Text that is not a valid int, such as one too long to fit, counts as 1.
                    value = 1;
                }
                int clamped = clampQuantity(value);
                mQuantity = clamped;
                // The text is rewritten only when clamping changed it. Rewriting runs this watcher
                // again, but then the text already equals the clamped value, so it stops there.
                // Example: with a cap of 5, typing 12 writes 5, and the second pass sees "5" and
                // writes nothing.
                if (!String.valueOf(clamped).equals(text)) {
                    binding.etSkuQuantityInput.setText(String.valueOf(clamped));
                    // Keeps the cursor after the rewritten number.
                    binding.etSkuQuantityInput.setSelection(binding.etSkuQuantityInput.getText().length());
                }
                updateQuantityButtons();
            }
        });
        binding.btnAddcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported until a SKU has been resolved; checkSelected explains why
                // through a toast.
                if (!checkSelected()) {
                    return;
                }
                if (mCallback != null) {
                    // currentQuantity clamps again against the SKU's stock and gives 0 when it has
                    // none.
                    mCallback.addCar(mSelectedSku, currentQuantity());
                }
                dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkSelected()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onAdded(mSelectedSku, currentQuantity());
                }
                dismiss();
            }
        });
    }

    public void registerBuy(Callback callback) {
        // Only one callback is held; a later call replaces the earlier one.
        mCallback = callback;
    }

    /**
     * 0: distribution (the partner's earning is shown under the buttons), 1: agent purchase (the
     * price shown is the retail price minus the earning).
     */
    public void setBuyType(int buyType) {
        mBuyType = buyType;
        // The shown prices are recomputed at once for the new type.
        updateSkuInfo();
    }

    /**
     * Largest quantity one order may hold; 0 or less means no limit.
     */
    public void setPurchaseLimit(int purchaseLimit) {
        mPurchaseLimit = purchaseLimit;
        if (purchaseLimit > 0) {
            binding.tvLimitDesc.setVisibility(View.VISIBLE);
            binding.tvLimitDesc.setText("限购" + purchaseLimit + "件");
        } else {
            binding.tvLimitDesc.setVisibility(View.GONE);
        }
        // Clamps the current quantity and resets the button states against the new limit.
        setQuantity(mQuantity);
    }

    /**
     * 1 from the buy button, 2 from add-to-cart, 3 when reopened; only a reopen keeps the previous
     * quantity and choice.
     */
    public void setShowtype(int showType) {
        // Read only in show, so it takes effect only if set before show is called.
        mShowType = showType;
    }

    public void setData(Product product) {
        mProduct = product;
        // A null product or SKU list becomes an empty list, and the dialog then shows no groups.
        mSkuList = product == null || product.getSkuList() == null ? new ArrayList<Sku>() : product.getSkuList();
        mGroups.clear();
        for (Sku sku : mSkuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                // A null attribute name is grouped under ""; valueOf maps names the same way, so
                // lookups agree.
                String name = attribute.getAttrName() == null ? "" : attribute.getAttrName();
                List<String> values = mGroups.get(name);
                if (values == null) {
                    values = new ArrayList<>();
                    mGroups.put(name, values);
                }
                // Duplicates are skipped, so a value shared by several SKUs appears once, in order
                // of first appearance. Example: SKUs red/S, red/M and blue/S give the colours
                // [red, blue] and the sizes [S, M].
                if (attribute.getAttrValue() != null && !values.contains(attribute.getAttrValue())) {
                    values.add(attribute.getAttrValue());
                }
            }
        }
        // A choice that no longer exists in the new data is dropped.
        for (String name : new ArrayList<>(mSelected.keySet())) {
            // The keys are copied before the loop because removing from mSelected while iterating
            // its own key set would throw ConcurrentModificationException.
            List<String> values = mGroups.get(name);
            if (values == null || !values.contains(mSelected.get(name))) {
                mSelected.remove(name);
            }
        }
        // A single buyable SKU is chosen right away.
        if (mSelected.isEmpty()) {
            // Runs only when no earlier choice survived, so a kept choice is never overwritten.
            List<Sku> buyable = new ArrayList<>();
            for (Sku sku : mSkuList) {
                if (isBuyable(sku)) {
                    buyable.add(sku);
                }
            }
            // With no buyable SKU, or two or more, nothing is preselected; the lone SKU's values
            // are put in its own attribute order.
            if (buyable.size() == 1 && buyable.get(0).getAttributes() != null) {
                for (SkuAttribute attribute : buyable.get(0).getAttributes()) {
                    mSelected.put(attribute.getAttrName() == null ? "" : attribute.getAttrName(), attribute.getAttrValue());
                }
            }
        }
        // The option views are rebuilt from the new groups before the SKU is resolved, because
        // updateSelectedSku refreshes their states.
        buildOptionViews();
        updateSelectedSku();
    }

    @Override
    public void show() {
        // A normal open starts over: quantity 1, no choice, and setData run again on the stored
        // product, which can preselect a lone buyable SKU again.
        if (mShowType != SHOW_TYPE_REOPEN) {
            mQuantity = 1;
            mSelected.clear();
            setData(mProduct);
        }
        // Applied in both cases so the field and buttons match the current cap.
        setQuantity(mQuantity);
        super.show();
        // The sheet is pinned to the bottom of the screen and stretched to full width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private static boolean isBuyable(Sku sku) {
        // A SKU is buyable only when enable is 1 and its stock is above 0.
        return sku.enable == 1 && sku.getStock() > 0;
    }

    private boolean checkSelected() {
        // The toast names the first group that has no value; if every group has a value but no SKU
        // matched, the general no-commodity toast shows instead.
        if (mSelectedSku == null) {
            for (String name : mGroups.keySet()) {
                if (!mSelected.containsKey(name)) {
                    ToastUtils.s("请选择" + name);
                    return false;
                }
            }
            ToastUtils.s("暂无商品");
            return false;
        }
        return true;
    }

    private int currentQuantity() {
        // 0 tells the callback that the chosen SKU has no stock.
        if (mSelectedSku == null || mSelectedSku.getStock() <= 0) {
            return 0;
        }
        return clampQuantity(mQuantity);
    }

    private int getMaxQuantity() {
        // While no SKU is resolved, stock sets no bound. The result is never below 1, so a SKU
        // with no stock still allows 1 in the field. Example: stock 0 and limit 5 give min(0, 5) =
        // 0, which is raised to 1.
        int max = mSelectedSku != null ? mSelectedSku.getStock() : Integer.MAX_VALUE;
        if (mPurchaseLimit > 0) {
            max = Math.min(max, mPurchaseLimit);
        }
        return Math.max(max, 1);
    }

    private int clampQuantity(int value) {
        // Example: with a cap of 4, 0 becomes 1 and 9 becomes 4.
        return Math.max(1, Math.min(value, getMaxQuantity()));
    }

    private void setQuantity(int value) {
        mQuantity = clampQuantity(value);
        String text = String.valueOf(mQuantity);
        // Skipping an identical write keeps the text watcher from running for nothing and leaves
        // the cursor in place.
        if (!text.equals(binding.etSkuQuantityInput.getText().toString())) {
            binding.etSkuQuantityInput.setText(text);
        }
        updateQuantityButtons();
    }

    private void updateQuantityButtons() {
        binding.btnSkuQuantityMinus.setEnabled(mQuantity > 1);
        binding.btnSkuQuantityPlus.setEnabled(mQuantity < getMaxQuantity());
    }

    /** True when some buyable SKU has all the chosen values plus name=value. */
    private boolean isOptionAvailable(String name, String value) {
        // An option is offered when at least one buyable SKU has this value for the group and
        // agrees with every other chosen value; the group's own current choice is ignored, so a
        // switch within a group is judged on the other groups alone. Example: with size M chosen,
        // red is offered only if a buyable SKU is red and M; with nothing chosen, any buyable red
        // SKU is enough.
        for (Sku sku : mSkuList) {
            if (!isBuyable(sku) || sku.getAttributes() == null) {
                continue;
            }
            // Comparing from value also covers SKUs that lack this attribute, for which valueOf
            // gives null.
            if (!value.equals(valueOf(sku, name))) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, String> entry : mSelected.entrySet()) {
                if (entry.getKey().equals(name)) {
                    continue;
                }
                if (!entry.getValue().equals(valueOf(sku, entry.getKey()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value of the first attribute with this name, with a null name read as "" as in
     * setData; gives null when the SKU lacks the attribute.
     */
    private static String valueOf(Sku sku, String name) {
        if (sku.getAttributes() == null) {
            return null;
        }
        for (SkuAttribute attribute : sku.getAttributes()) {
            String attrName = attribute.getAttrName() == null ? "" : attribute.getAttrName();
            if (attrName.equals(name)) {
                return attribute.getAttrValue();
            }
        }
        return null;
    }

    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }

    private void buildOptionViews() {
        // Rebuilt from scratch on each setData; the old option views and their listeners are
        // dropped.
        binding.scrollSkuList.removeAllViews();
        LinearLayout container = new LinearLayout(mActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = dip(10);
        for (final Map.Entry<String, List<String>> group : mGroups.entrySet()) {
            TextView title = new TextView(mActivity);
            title.setText(group.getKey());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(padding, padding, padding, padding / 2);
            container.addView(title);

            HorizontalScrollView scroll = new HorizontalScrollView(mActivity);
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, 0, padding, 0);
            for (final String value : group.getValue()) {
                TextView option = new TextView(mActivity);
                option.setText(value);
                // The group name is kept as the tag so refreshOptionStates can tell which group an
                // option belongs to; the value is read back from the text.
                option.setTag(group.getKey());
                option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                option.setPadding(padding, padding / 2, padding, padding / 2);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = padding;
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen value again clears that group's choice; tapping
                        // another value replaces it.
                        if (value.equals(mSelected.get(group.getKey()))) {
                            mSelected.remove(group.getKey());
                        } else {
                            mSelected.put(group.getKey(), value);
                        }
                        updateSelectedSku();
                    }
                });
                row.addView(option, lp);
            }
            scroll.addView(row);
            container.addView(scroll);
        }
        binding.scrollSkuList.addView(container);
        refreshOptionStates();
    }

    private void refreshOptionStates() {
        // There is nothing to refresh before the first buildOptionViews.
        if (binding.scrollSkuList.getChildCount() == 0) {
            return;
        }
        ViewGroup container = (ViewGroup) binding.scrollSkuList.getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // The group title TextViews sit between the scroll rows and are skipped.
            if (!(child instanceof HorizontalScrollView)) {
                continue;
            }
            ViewGroup row = (ViewGroup) ((HorizontalScrollView) child).getChildAt(0);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView option = (TextView) row.getChildAt(j);
                String name = (String) option.getTag();
                String value = option.getText().toString();
                boolean selected = value.equals(mSelected.get(name));
                // A chosen value stays enabled even when no buyable SKU still carries it, so it
                // can still be tapped off.
                boolean available = selected || isOptionAvailable(name, value);
                option.setEnabled(available);
                option.setSelected(selected);
                // Chosen options are white on red, available ones dark grey on light grey, and
                // unavailable ones pale grey on light grey.
                option.setTextColor(selected ? Color.WHITE : available ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                option.setBackgroundColor(selected ? Color.parseColor("#FF4444") : Color.parseColor("#F5F5F5"));
            }
        }
    }

    private void updateSelectedSku() {
        mSelectedSku = null;
        // A SKU is looked up only when every group has a value; while one is missing, mSelectedSku
        // stays null and updateSkuInfo lists the missing names.
        if (mSelected.size() == mGroups.size()) {
            // The first SKU that matches every choice is taken without checking that it is
            // buyable, so currentQuantity still guards against zero stock.
            for (Sku sku : mSkuList) {
                boolean matches = true;
                for (Map.Entry<String, String> entry : mSelected.entrySet()) {
                    if (!entry.getValue().equals(valueOf(sku, entry.getKey()))) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    mSelectedSku = sku;
                    break;
                }
            }
        }
        refreshOptionStates();
        // Clamps the quantity again against the new SKU's stock.
        setQuantity(mQuantity);
        updateSkuInfo();
    }

    private void updateSkuInfo() {
        Sku sku = mSelectedSku;
        // Price: the chosen SKU, else the first SKU, else the commodity.
        double price = 0;
        double profit = 0;
        if (sku != null) {
            price = sku.getRetailPrice();
            profit = sku.getProfit();
        } else if (!mSkuList.isEmpty()) {
            price = mSkuList.get(0).getRetailPrice();
            profit = mSkuList.get(0).getProfit();
        } else if (mProduct != null && mProduct.getData() != null) {
            price = mProduct.getData().getRetailPrice();
        }
        // Agent purchase shows the retail price minus the earning; for example, retail 100 with
        // profit 15 shows 85.
        if (mBuyType == 1) {
            price = price - profit;
        }
        binding.tvSkuSellingPriceUnit.setText("￥");
        binding.tvSkuSellingPrice.setText(DecimaStringFormat.DecimaTFormat(price + ""));
        binding.tvAddGet.setText("赚￥" + DecimaStringFormat.DecimaTFormat(profit + ""));
        binding.tvBuyGet.setText("赚￥" + DecimaStringFormat.DecimaTFormat(profit + ""));
        // Only the add-row earning is shown or hidden here, by buy type and amount; tvBuyGet's
        // visibility is not changed.
        binding.tvAddGet.setVisibility(mBuyType == 0 && profit > 0 ? View.VISIBLE : View.GONE);

        if (sku != null) {
            binding.tvSkuQuantity.setText("库存" + sku.getStock() + "件");
            StringBuilder chosen = new StringBuilder("已选：");
            // The values follow the order in which their groups entered mSelected, since it is a
            // LinkedHashMap.
            for (String value : mSelected.values()) {
                chosen.append(value).append(' ');
            }
            binding.tvSkuInfo.setText(chosen.toString().trim());
        } else {
            // With no SKU resolved, the stock shown is the sum over enabled SKUs, with negative
            // stock counted as 0. Example: enabled stocks 3, -1 and 5 give 8.
            int total = 0;
            for (Sku item : mSkuList) {
                if (item.enable == 1) {
                    total += Math.max(item.getStock(), 0);
                }
            }
            binding.tvSkuQuantity.setText("库存" + total + "件");
            StringBuilder missing = new StringBuilder("请选择：");
            for (String name : mGroups.keySet()) {
                if (!mSelected.containsKey(name)) {
                    missing.append(name).append(' ');
                }
            }
            binding.tvSkuInfo.setText(missing.toString().trim());
        }

        String image = null;
        if (sku != null && sku.getAttributes() != null && !sku.getAttributes().isEmpty()) {
            // The picture is the image of the chosen SKU's first attribute, falling back to the
            // cover; with neither, the previous picture stays.
            image = sku.getAttributes().get(0).getAttrImg();
        }
        if (TextUtils.isEmpty(image) && mProduct != null && mProduct.getData() != null) {
            image = mProduct.getData().getCoverPictureUrl();
        }
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.loadImage(mActivity, QiNiuImageUtils.setUrl(image), binding.ivSkuLogo);
        }
    }
}
