/*
 * Pairs a content name and a price string with a Drawable. The Drawable's accessors are getView
 * and setView, and they read and write the field mView.
 */
package com.example.meiyue.modle.net.bean;

import android.graphics.drawable.Drawable;

public class StoreContentBean {

    private String contentName;
    /**
     * The price stays text; no number parsing or formatting happens here.
     */
    private String contentPrice;
    private Drawable mView;

    public Drawable getView() {
        return mView;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentPrice() {
        return contentPrice;
    }

    public void setView(Drawable mView) {
        this.mView = mView;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentPrice(String contentPrice) {
        this.contentPrice = contentPrice;
    }
}
