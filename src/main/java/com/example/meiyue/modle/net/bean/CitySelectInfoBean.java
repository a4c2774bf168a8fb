package com.example.meiyue.modle.net.bean;

/**
 * Answer of bale/GetSelfLocation. No caller reads more than the envelope (success/error).
 */
public class CitySelectInfoBean extends NetBaseBeanV2 {
}
