package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/Refund/ApplyRefund; status "00000000" means the refund was filed.
 */
public class ApplyRefundBean extends NetBaseBean {
}
