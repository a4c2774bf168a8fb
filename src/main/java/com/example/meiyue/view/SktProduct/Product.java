/*
 * Builds a Product view model from either of two server commodity beans. The commodity-level
 * fields are copied into ProductData by serializing the bean to JSON with Gson and parsing that
 * JSON back. withDefaults then refills a null status, currency unit or measurement unit. Each
 * server SKU becomes one Sku: its ids are turned into strings, its boolean enable flag into 1 or
 * 0, a zero cost or retail price is replaced by the commodity's price, and its attribute JSON
 * string is parsed into SkuAttribute objects. The two factories differ only in that getPublic also
 * copies profit and group price.
 */
package com.example.meiyue.view.SktProduct;

import android.content.Context;
import android.text.TextUtils;

import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.bean.CommodityProxyDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Product {
    private ProductData data;
    private List<Sku> skuList;

    /**
     * Returns a new Product whose data and skuList are both set; the Context argument is not read.
     */
    public static Product get(Context context, CommodityProxyDetailBean.ResultBean.CommodityProxyDtoBean.CommodityDtoBean commodityDtoBean) {
        Gson gson = new Gson();
        // The JSON round trip fills only ProductData fields whose names match the bean's
        // serialized property names; unmatched fields keep Java defaults or stay null, and status,
        // currency unit and measurement unit may come back null.
        ProductData productData = gson.fromJson(gson.toJson(commodityDtoBean), new TypeToken<ProductData>() {
        }.getType());
        productData = withDefaults(productData);

        // Sku entries are added in the same order as the server SKU list.
        int size = commodityDtoBean.getSkuList().size();
        List<Sku> skuList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Sku sku = new Sku();
            sku.commodityId = commodityDtoBean.getSkuList().get(i).getCommodityId() + "";
            sku.id = commodityDtoBean.getSkuList().get(i).getId() + "";
            sku.stock = commodityDtoBean.getSkuList().get(i).getStock();
            // The flag is stored as an int, 1 for enabled and 0 for disabled, not as a boolean.
            if (commodityDtoBean.getSkuList().get(i).isEnable()) {
                sku.enable = 1;
            } else {
                sku.enable = 0;
            }

            // A price of 0 on a SKU means it takes the commodity price; for example, SKU cost 0
            // and commodity cost 50.0 give sku.costPrice 50.0, while SKU cost 45.0 is kept.
            if (commodityDtoBean.getSkuList().get(i).getCostPrice() == 0) {
                sku.costPrice = commodityDtoBean.getCostPrice();
            } else {
                sku.costPrice = commodityDtoBean.getSkuList().get(i).getCostPrice();
            }
            if (commodityDtoBean.getSkuList().get(i).getRetailPrice() == 0) {
                sku.retailPrice = commodityDtoBean.getRetailPrice();
            } else {
                sku.retailPrice = commodityDtoBean.getSkuList().get(i).getRetailPrice();
            }

            // getSku() holds a JSON array whose object keys must match SkuAttribute's field names
            // (attrName, attrValue, attrImg) for Gson to fill them.
            List<SkuAttribute> skuAttributes = gson.fromJson(commodityDtoBean.getSkuList().get(i).getSku(), new TypeToken<List<SkuAttribute>>() {
            }.getType());
            sku.sku = skuAttributes;
            // Only the first attribute receives the cover picture when its image is null or empty;
            // later attributes are left unchanged.
            if (TextUtils.isEmpty(sku.sku.get(0).getAttrImg())) {
                sku.sku.get(0).setAttrImg(commodityDtoBean.getCoverPictureUrl());
            }
            skuList.add(sku);
        }
        Product product = new Product();
        product.setData(productData);
        product.setSkuList(skuList);
        return product;
    }

    /**
     * Same conversion as get, for the agent bean, with the two extra per-SKU values profit and
     * groupPrice.
     */
    public static Product getPublic(Context context, CommodityAgentBean.ResultBean.CommodityDtoBean commodityDtoBean) {
        Gson gson = new Gson();
        ProductData productData = gson.fromJson(gson.toJson(commodityDtoBean), new TypeToken<ProductData>() {
        }.getType());
        productData = withDefaults(productData);

        int size = commodityDtoBean.getSkuList().size();
        List<Sku> skuList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Sku sku = new Sku();
            sku.commodityId = commodityDtoBean.getSkuList().get(i).getCommodityId() + "";
            // profit is copied as-is, with no fallback to a commodity value.
            sku.profit = commodityDtoBean.getSkuList().get(i).getProfit();
            sku.id = commodityDtoBean.getSkuList().get(i).getId() + "";
            sku.stock = commodityDtoBean.getSkuList().get(i).getStock();
            if (commodityDtoBean.getSkuList().get(i).isEnable()) {
                sku.enable = 1;
            } else {
                sku.enable = 0;
            }

            if (commodityDtoBean.getSkuList().get(i).getCostPrice() == 0) {
                sku.costPrice = commodityDtoBean.getCostPrice();
            } else {
                sku.costPrice = commodityDtoBean.getSkuList().get(i).getCostPrice();
            }
            if (commodityDtoBean.getSkuList().get(i).getRetailPrice() == 0) {
                sku.retailPrice = commodityDtoBean.getRetailPrice();
            } else {
                sku.retailPrice = commodityDtoBean.getSkuList().get(i).getRetailPrice();
            }
            // groupPrice has no zero fallback, unlike cost and retail price.
            sku.groupPrice = commodityDtoBean.getSkuList().get(i).getGroupPrice();
            List<SkuAttribute> skuAttributes = gson.fromJson(commodityDtoBean.getSkuList().get(i).getSku(), new TypeToken<List<SkuAttribute>>() {
            }.getType());
            sku.sku = skuAttributes;
            if (TextUtils.isEmpty(sku.sku.get(0).getAttrImg())) {
                sku.sku.get(0).setAttrImg(commodityDtoBean.getCoverPictureUrl());
            }
            skuList.add(sku);
        }
        Product product = new Product();
        product.setData(productData);
        product.setSkuList(skuList);
        return product;
    }

    /**
     * Mutates and returns the same instance passed in; only null fields are replaced, so an empty
     * string from the server is kept as empty.
     */
    private static ProductData withDefaults(ProductData productData) {
        // ProductData is a non-static inner class, so a throwaway Product is needed to create one;
        // this instance runs the field initializers, which supply the default values copied below.
        ProductData defaults = new Product().new ProductData();
        if (productData.status == null) {
            productData.status = defaults.status;
        }
        if (productData.currencyUnit == null) {
            productData.currencyUnit = defaults.currencyUnit;
        }
        if (productData.measurementUnit == null) {
            productData.measurementUnit = defaults.measurementUnit;
        }
        return productData;
    }

    public ProductData getData() {
        return data;
    }

    public void setData(ProductData data) {
        this.data = data;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    /**
     * 商品数据项
     */
    public class ProductData {
        private String id;
        /**
         * 商品名称
         */
        private String commodityName;
        /**
         * 商品状态
         */
        private String status = "1";
        /**
         * 商品封面图
         */
        private String coverPictureUrl;
        /**
         * 成本价
         */
        private double costPrice;
        /**
         * 零售价
         */
        private double retailPrice;
        /**
         * 币种单位
         */
        private String currencyUnit = "￥";
        /**
         * 计量单位
         */
        private String measurementUnit = "件";
        /**
         * 销售数量
         */
        private int saleQuantity;
        /**
         * 销售库存
         */
        private int stockQuantity;
        /**
         * 商品详情多图
         */
        private List<String> imageArray;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCoverPictureUrl() {
            return coverPictureUrl;
        }

        public void setCoverPictureUrl(String coverPictureUrl) {
            this.coverPictureUrl = coverPictureUrl;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        public int getSaleQuantity() {
            return saleQuantity;
        }

        public void setSaleQuantity(int saleQuantity) {
            this.saleQuantity = saleQuantity;
        }

        public int getStockQuantity() {
            return stockQuantity;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        /**
         * May be null when the source JSON had no matching image list.
         */
        public List<String> getImageArray() {
            return imageArray;
        }

        public void setImageArray(List<String> imageArray) {
            this.imageArray = imageArray;
        }
    }

}
