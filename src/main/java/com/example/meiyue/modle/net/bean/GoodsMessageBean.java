/*
 * A mutable record that pairs a list position, a checked flag and a sellId. The only constructor
 * takes them in the order position, isChecked, sellId, which differs from the order the fields are
 * declared in.
 */
package com.example.meiyue.modle.net.bean;

public class GoodsMessageBean {
    private int sellId;

    private int position;
    /**
     * A boxed Boolean that may be null, and unboxing a null getChecked() into a boolean throws
     * NullPointerException.
     */
    private Boolean isChecked;

    public GoodsMessageBean(int position, Boolean isChecked, int sellId) {
        this.position = position;
        this.isChecked = isChecked;
        this.sellId = sellId;
    }

    public int getSellId() {
        return sellId;
    }

    public void setSellId(int sellId) {
        this.sellId = sellId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
