package com.example.meiyue.modle.net.bean;

/**
 * Answer of address/GetAddressAttachInfoListByParentId. No caller reads more than the envelope (success/error).
 */
public class ArtisanAreaListBeanV2 extends NetBaseBeanV2 {
}
