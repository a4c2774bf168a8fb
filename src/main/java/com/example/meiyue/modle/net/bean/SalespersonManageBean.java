package com.example.meiyue.modle.net.bean;

/**
 * Answer of sellerOfflineShop/GetSelfWorkerList; only the envelope is read.
 */
public class SalespersonManageBean extends NetBaseBeanV2 {
}
