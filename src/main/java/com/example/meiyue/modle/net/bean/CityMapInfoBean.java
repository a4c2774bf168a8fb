package com.example.meiyue.modle.net.bean;

/**
 * Answer of map/GetMapResult. No caller reads more than the envelope (success/error).
 */
public class CityMapInfoBean extends NetBaseBeanV2 {
}
