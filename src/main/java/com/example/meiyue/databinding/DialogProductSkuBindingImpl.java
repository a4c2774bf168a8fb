/*
 * Implements the SKU dialog binding by walking the inflated view tree once. mapBindings fills a
 * 20-slot array using sViewsWithIds, and each slot is cast and passed in the parent's parameter
 * order. The binding has no variables and no observed fields. Its dirty flag therefore only
 * records that a rebind was asked for, and executeBindings clears it without touching any view.
 */
package com.example.meiyue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.widget.SkuSelectScrollView;

public class DialogProductSkuBindingImpl extends DialogProductSkuBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 19 are used here and
        // slot 0 is the root, which gives the 20 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sku_logo, 1);
        sViewsWithIds.put(R.id.ll_sku_price, 2);
        sViewsWithIds.put(R.id.tv_sku_selling_price, 3);
        sViewsWithIds.put(R.id.tv_sku_selling_price_unit, 4);
        sViewsWithIds.put(R.id.tv_sku_info, 5);
        sViewsWithIds.put(R.id.tv_sku_quantity, 6);
        sViewsWithIds.put(R.id.ib_sku_close, 7);
        sViewsWithIds.put(R.id.scroll_sku_list, 8);
        sViewsWithIds.put(R.id.tv_sku_quantity_label, 9);
        sViewsWithIds.put(R.id.btn_sku_quantity_minus, 10);
        sViewsWithIds.put(R.id.et_sku_quantity_input, 11);
        sViewsWithIds.put(R.id.btn_sku_quantity_plus, 12);
        sViewsWithIds.put(R.id.tv_limit_desc, 13);
        sViewsWithIds.put(R.id.ll_addcar, 14);
        sViewsWithIds.put(R.id.btn_addcar, 15);
        sViewsWithIds.put(R.id.tv_add_get, 16);
        sViewsWithIds.put(R.id.ll_buy, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.tv_buy_get, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Resolves all views with a single tree walk and then delegates to the private constructor
     * with the filled array.
     */
    public DialogProductSkuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must match the sViewsWithIds entry for that view. For example, slot 15 is
     * btn_addcar, the first view argument, and slot 4 is tv_sku_selling_price_unit, the last. The
     * 0 means no observable fields are tracked.
     */
    private DialogProductSkuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.example.meiyue.widget.SkuSelectScrollView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 always holds the root LinearLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping so it no longer carries a binding-layout tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so any invalidation sets exactly that
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings on its next binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes the method return false for every field id, so no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either seen here or left pending. No view property is set afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
