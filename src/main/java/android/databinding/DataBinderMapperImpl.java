/*
 * Maps the layout id of dialog_product_sku, together with its root view's tag, to a
 * DialogProductSkuBindingImpl, and also maps that tag back to the layout id. Every other layout,
 * the multi-view overload and every binding id except 0 get null or 0.
 */
package android.databinding;

import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.databinding.DialogProductSkuBindingImpl;

/**
 * The layout-to-binding mapper that the data-binding compiler generates for the app (DataBindingUtil creates it
 * by this name). The app has one data-binding layout, dialog_product_sku.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The root view of dialog_product_sku must carry this tag before a binding is built on it.
     */
    private static final String DIALOG_PRODUCT_SKU = "layout/dialog_product_sku_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_product_sku) {
            // A matching layout with a missing or different tag throws instead of returning null.
            if (DIALOG_PRODUCT_SKU.equals(view.getTag())) {
                return new DialogProductSkuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_sku is invalid. Received: " + view.getTag());
        }
        // Null means this mapper knows no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        return DIALOG_PRODUCT_SKU.equals(tag) ? R.layout.dialog_product_sku : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name here.
        return id == 0 ? "_all" : null;
    }
}
