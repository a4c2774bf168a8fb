/*
 * Binds the product SKU dialog layout to typed view references. It holds one final field per view
 * that has an id, such as the buttons, the quantity input, the price texts and the SKU scroll
 * list, and all of them are filled by the protected constructor. The static inflate overloads
 * inflate R.layout.dialog_product_sku through DataBindingUtil and cast the result to this type.
 * The bind overloads wrap a view that is already inflated. Every overload without a
 * DataBindingComponent argument delegates with DataBindingUtil.getDefaultComponent().
 */
package com.example.meiyue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.widget.SkuSelectScrollView;

/**
 * Abstract, so instances only come from a subclass that resolves the views and passes them to the
 * constructor below.
 */
public abstract class DialogProductSkuBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a caller may keep these
     * references for the life of the binding.
     */
    @NonNull
    public final TextView btnAddcar;
    @NonNull
    public final TextView btnSkuQuantityMinus;
    @NonNull
    public final TextView btnSkuQuantityPlus;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etSkuQuantityInput;
    @NonNull
    public final ImageButton ibSkuClose;
    @NonNull
    public final ImageView ivSkuLogo;
    @NonNull
    public final LinearLayout llAddcar;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final LinearLayout llSkuPrice;
    /**
     * Typed as the app's own SkuSelectScrollView, so the layout must declare that class for this
     * id, or the cast in the subclass fails.
     */
    @NonNull
    public final SkuSelectScrollView scrollSkuList;
    @NonNull
    public final TextView tvAddGet;
    @NonNull
    public final TextView tvBuyGet;
    @NonNull
    public final TextView tvLimitDesc;
    @NonNull
    public final TextView tvSkuInfo;
    @NonNull
    public final TextView tvSkuQuantity;
    @NonNull
    public final TextView tvSkuQuantityLabel;
    @NonNull
    public final TextView tvSkuSellingPrice;
    @NonNull
    public final TextView tvSkuSellingPriceUnit;

    /**
     * The views arrive in a fixed parameter order that the subclass must match slot by slot.
     * _localFieldCount is handed to ViewDataBinding and sizes its observed-field tracking.
     */
    protected DialogProductSkuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnAddcar, TextView btnSkuQuantityMinus, TextView btnSkuQuantityPlus
        , TextView btnSubmit, EditText etSkuQuantityInput, ImageButton ibSkuClose
        , ImageView ivSkuLogo, LinearLayout llAddcar, LinearLayout llBuy
        , LinearLayout llSkuPrice, SkuSelectScrollView scrollSkuList, TextView tvAddGet
        , TextView tvBuyGet, TextView tvLimitDesc, TextView tvSkuInfo
        , TextView tvSkuQuantity, TextView tvSkuQuantityLabel, TextView tvSkuSellingPrice
        , TextView tvSkuSellingPriceUnit) {
        // The super call must come first so the base binding knows its root and component before
        // any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddcar = btnAddcar;
        this.btnSkuQuantityMinus = btnSkuQuantityMinus;
        this.btnSkuQuantityPlus = btnSkuQuantityPlus;
        this.btnSubmit = btnSubmit;
        this.etSkuQuantityInput = etSkuQuantityInput;
        this.ibSkuClose = ibSkuClose;
        this.ivSkuLogo = ivSkuLogo;
        this.llAddcar = llAddcar;
        this.llBuy = llBuy;
        this.llSkuPrice = llSkuPrice;
        this.scrollSkuList = scrollSkuList;
        this.tvAddGet = tvAddGet;
        this.tvBuyGet = tvBuyGet;
        this.tvLimitDesc = tvLimitDesc;
        this.tvSkuInfo = tvSkuInfo;
        this.tvSkuQuantity = tvSkuQuantity;
        this.tvSkuQuantityLabel = tvSkuQuantityLabel;
        this.tvSkuSellingPrice = tvSkuSellingPrice;
        this.tvSkuSellingPriceUnit = tvSkuSellingPriceUnit;
    }

    /**
     * Inflates with an explicit parent; attachToRoot decides whether the new view is added to root
     * or only uses it for layout parameters.
     */
    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding, and the cast holds because this layout id
        // maps to a binding of this type.
        return (DialogProductSkuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing a null root with attachToRoot false leaves the view detached, and the root
        // element's layout_ attributes are not applied until it gets a parent.
        return (DialogProductSkuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_product_sku, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of creating a new one.
     */
    public static DialogProductSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogProductSkuBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with this layout id, so the view must come from
        // dialog_product_sku for the cast to succeed.
        return (DialogProductSkuBinding)bind(bindingComponent, view, R.layout.dialog_product_sku);
    }
}
