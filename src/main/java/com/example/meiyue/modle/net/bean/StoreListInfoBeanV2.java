package com.example.meiyue.modle.net.bean;

/**
 * Answer of barbershop/GetNearbyBarbershop; only the envelope is read.
 */
public class StoreListInfoBeanV2 extends NetBaseBeanV2 {
}
