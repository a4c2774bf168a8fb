package com.example.meiyue.modle.net.bean;

/**
 * Answer of updating a shop's environment pictures; only the V2 envelope.
 */
public class GetShopEnvironmentBean extends NetBaseBeanV2 {

}
