/*
 * Carries one review of an order line: its text, an int star rating and image URLs packed into a
 * single string.
 */
package com.example.meiyue.modle.net.bean;

public class EvaluateBean {
    private int orderItemId;
    private String content;
    private String imageUrlArrayStr;
    private int star;

    /**
     * As the only constructor, it removes the implicit no-argument one, so every instance starts
     * with all four values. The star value is not range-checked.
     */
    public EvaluateBean(int orderItemId, String content, String imageUrlArrayStr, int star) {
        this.orderItemId = orderItemId;
        this.content = content;
        this.imageUrlArrayStr = imageUrlArrayStr;
        this.star = star;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrlArrayStr() {
        return imageUrlArrayStr;
    }

    public void setImageUrlArrayStr(String imageUrlArrayStr) {
        this.imageUrlArrayStr = imageUrlArrayStr;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
