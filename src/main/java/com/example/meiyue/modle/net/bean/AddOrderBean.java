package com.example.meiyue.modle.net.bean;

/**
 * Answer of helpFreeOrder/AddOrder: result is the id of the new help-free order.
 */
public class AddOrderBean extends NetBaseBeanV2 {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
