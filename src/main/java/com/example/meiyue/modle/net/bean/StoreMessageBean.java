/*
 * Holds a price, a quantity and a nullable Boolean checked flag, all fixed by the constructor;
 * there are no setters.
 */
package com.example.meiyue.modle.net.bean;

public class StoreMessageBean {
    private double price;
    private Boolean isChecked;
    private int num;

    public StoreMessageBean(Boolean isChecked,double price, int num) {
        this.isChecked = isChecked;
        this.price = price;
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the boxed value; unboxing a null into boolean throws NullPointerException.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public int getNum() {
        return num;
    }

}
