package com.example.meiyue.modle.net.bean;

/**
 * Answer of techCommodityLibrary/GetCommodityLibraryList; only the envelope is read.
 */
public class UpLoadingOfWorkBeanV2 extends NetBaseBeanV2 {
}
