/*
 * Product line model passed between Android components as a Parcelable. writeToParcel writes sku
 * and then the strings and ints in a fixed order. CREATOR calls the Parcel constructor, which
 * reads them back in the same order. Adding or reordering a field means changing both methods
 * together, or later values land in the wrong fields.
 */
package com.example.meiyue.modle.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.meiyue.view.SktProduct.Sku;

public class ProductBean implements Parcelable {


    public Sku sku;
    public String shopName;
    public String shopHead;
    public String goodsName;
    public String commodityProxyId;
    public String goodsPic;
    public int goodsNum;
    public String goodsTag;
    public String barcode;
    /**
     * globalPurchase and isReservePrice are int flags whose is-prefixed getters still return int,
     * so callers compare them with a value instead of testing a boolean.
     */
    public int globalPurchase;
    /**
     * Stays 0 for objects made with the no-argument constructor; the Parcel constructor overwrites
     * it with the value that was written.
     */
    public int isReservePrice=0;
    public ProductBean() {
    }

    public int isReservePrice() {
        return isReservePrice;
    }

    public void setReservePrice(int reservePrice) {
        isReservePrice = reservePrice;
    }

    public int isGlobalPurchase() {
        return globalPurchase;
    }

    public void setGlobalPurchase(int globalPurchase) {
        this.globalPurchase = globalPurchase;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopHead() {
        return shopHead;
    }

    public void setShopHead(String shopHead) {
        this.shopHead = shopHead;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCommodityProxyId() {
        return commodityProxyId;
    }

    public void setCommodityProxyId(String commodityProxyId) {
        this.commodityProxyId = commodityProxyId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sku goes first and is read back with Sku's class loader; a null sku is written and read
        // back as null.
        dest.writeParcelable(this.sku, flags);
        dest.writeString(this.shopName);
        dest.writeString(this.shopHead);
        dest.writeString(this.goodsName);
        dest.writeString(this.commodityProxyId);
        dest.writeString(this.goodsPic);
        dest.writeInt(this.goodsNum);
        dest.writeString(this.goodsTag);
        dest.writeString(this.barcode);
        dest.writeInt(this.globalPurchase);
        dest.writeInt(this.isReservePrice);
    }

    protected ProductBean(Parcel in) {
        // Reads must mirror writeToParcel exactly: swapping goodsNum and globalPurchase here would
        // still compile but would swap their values.
        this.sku = in.readParcelable(Sku.class.getClassLoader());
        this.shopName = in.readString();
        this.shopHead = in.readString();
        this.goodsName = in.readString();
        this.commodityProxyId = in.readString();
        this.goodsPic = in.readString();
        this.goodsNum = in.readInt();
        this.goodsTag = in.readString();
        this.barcode = in.readString();
        this.globalPurchase = in.readInt();
        this.isReservePrice = in.readInt();
    }

    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            // Returns an array of nulls sized for Parcel to fill when it reads typed arrays.
            return new ProductBean[size];
        }
    };
}
