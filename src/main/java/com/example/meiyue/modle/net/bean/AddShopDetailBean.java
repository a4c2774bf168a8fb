package com.example.meiyue.modle.net.bean;

/**
 * Answer of the hair-show posting calls; callers only read the success flag.
 */
public class AddShopDetailBean extends NetBaseBeanV2 {
}
