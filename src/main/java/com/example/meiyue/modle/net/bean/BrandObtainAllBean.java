package com.example.meiyue.modle.net.bean;

/**
 * Answer of brandCommodity/GetPagedBrandCommdity. No caller reads more than the envelope (success/error).
 */
public class BrandObtainAllBean extends NetBaseBeanV2 {
}
