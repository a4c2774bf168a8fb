/*
 * Holds one SKU attribute as a name, a value and an image URL, and is Parcelable so it can be
 * passed through Bundles and Intents. Product creates these with Gson, matching JSON keys to the
 * three field names, so renaming a field changes which JSON key fills it. writeToParcel and the
 * Parcel constructor must read and write the three strings in the same order.
 */
package com.example.meiyue.view.SktProduct;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuAttribute implements Parcelable {
    private String attrName;
    private String attrValue;
    private String attrImg;

    public SkuAttribute() {
    }

    /**
     * The third argument is stored as the attribute's image URL.
     */
    public SkuAttribute(String nameParameter, String valueParameter, String badge) {
        this.attrName = nameParameter;
        this.attrValue = valueParameter;
        this.attrImg = badge;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrImg() {
        return attrImg;
    }

    public void setAttrImg(String attrImg) {
        this.attrImg = attrImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<SkuAttribute> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<SkuAttribute> CREATOR = new Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel in) {
            return new SkuAttribute(in);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in SkuAttribute(Parcel); swapping two lines in only
        // one place would swap the fields' values.
        dest.writeString(attrName);
        dest.writeString(attrValue);
        dest.writeString(attrImg);
    }

    protected SkuAttribute(Parcel in) {
        attrName = in.readString();
        attrValue = in.readString();
        attrImg = in.readString();
    }
}
