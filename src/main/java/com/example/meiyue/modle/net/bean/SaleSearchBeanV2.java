package com.example.meiyue.modle.net.bean;

/**
 * Answer of sellerInfo/GetNearbySeller; only the envelope is read.
 */
public class SaleSearchBeanV2 extends NetBaseBeanV2 {
}
