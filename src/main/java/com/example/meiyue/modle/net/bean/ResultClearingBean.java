package com.example.meiyue.modle.net.bean;

/**
 * Answer of a clearing or free order: result is the id of the order made (0 = none).
 */
public class ResultClearingBean extends NetBaseBeanV2 {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
