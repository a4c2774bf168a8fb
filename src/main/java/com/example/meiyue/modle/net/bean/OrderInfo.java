/*
 * Holds one ordered product's id and quantity as public fields.
 */
package com.example.meiyue.modle.net.bean;

public class OrderInfo {

    /**
     * ProductId : 492
     * ProductNumber : 1
     */

    public int ProductId;
    public int ProductNumber;

}
