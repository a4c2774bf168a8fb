package com.example.meiyue.modle.net.bean;

/**
 * Answer of helpPay/Pay; only the envelope is read.
 */
public class PayBean2 extends NetBaseBeanV2 {
}
