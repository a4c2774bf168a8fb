package com.example.meiyue.modle.net.bean;

import java.util.Map;

/**
 * What a payment thread hands back to its screen (as a Message obj): the order paid for and the
 * result map the payment SDK returned.
 */
public class OrderInfoBean<T extends Map<String, String>> {

    private long orderId;
    private T result;

    public OrderInfoBean(long orderId, T result) {
        this.orderId = orderId;
        this.result = result;
    }

    public long getOrderId() {
        return orderId;
    }

    public T getResult() {
        return result;
    }
}
