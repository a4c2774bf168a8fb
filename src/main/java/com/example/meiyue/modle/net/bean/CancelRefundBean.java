package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/Refund/CancelRefund and AgainRefund; status "00000000" means done.
 */
public class CancelRefundBean extends NetBaseBean {
}
