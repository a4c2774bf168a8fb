package com.example.meiyue.modle.net.bean;

/**
 * Answer of brandCommodity/GetBrandCommdityById. No caller reads more than the envelope (success/error).
 */
public class BrandUploadBean extends NetBaseBeanV2 {
}
