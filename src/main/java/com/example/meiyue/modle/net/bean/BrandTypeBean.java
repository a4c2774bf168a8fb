package com.example.meiyue.modle.net.bean;

/**
 * Answer of brandType/GetAllType. No caller reads more than the envelope (success/error).
 */
public class BrandTypeBean extends NetBaseBeanV2 {
}
