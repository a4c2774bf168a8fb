package com.example.meiyue.modle.net.bean;

/**
 * Answer of brand/BrandNavigation. No caller reads more than the envelope (success/error).
 */
public class BrandNavigationBean extends NetBaseBeanV2 {
}
