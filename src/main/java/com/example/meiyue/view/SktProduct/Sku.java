package com.example.meiyue.view.SktProduct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One sellable variant of a commodity: its attribute values (colour, size ...), price and stock.
 * Built by Product from the commodity beans and carried to checkout inside ProductBean, so it is
 * Parcelable.
 */
public class Sku implements Parcelable {
    /** Ids are kept as text, e.g. "42". */
    public String id;
    public String commodityId;
    public int stock;
    /** 1 when the variant can be bought, 0 when it is switched off. */
    public int enable;
    public double costPrice;
    public double retailPrice;
    public double groupPrice;
    /** What the partner earns when selling this variant. */
    public double profit;
    /** The attribute values of this variant; the first one carries the picture. */
    public List<SkuAttribute> sku;

    public Sku() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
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

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    /**
     * The attribute values of this variant (the same list as the sku field).
     */
    public List<SkuAttribute> getAttributes() {
        return sku;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.sku = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Sku(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(commodityId);
        dest.writeInt(stock);
        dest.writeInt(enable);
        dest.writeDouble(costPrice);
        dest.writeDouble(retailPrice);
        dest.writeDouble(groupPrice);
        dest.writeDouble(profit);
        dest.writeTypedList(sku);
    }

    protected Sku(Parcel in) {
        id = in.readString();
        commodityId = in.readString();
        stock = in.readInt();
        enable = in.readInt();
        costPrice = in.readDouble();
        retailPrice = in.readDouble();
        groupPrice = in.readDouble();
        profit = in.readDouble();
        sku = new ArrayList<>();
        in.readTypedList(sku, SkuAttribute.CREATOR);
    }

    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
