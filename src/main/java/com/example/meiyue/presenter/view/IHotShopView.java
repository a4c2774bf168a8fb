/*
 * Callbacks a hot shop screen implements to receive the results of its separate loads. Each
 * section has a success method taking its data and a failure method taking a message. The sections
 * are lottery, banner, top image, hot image list, flash sale, bottom tags, shop classify and new
 * products. Top image success receives a single item, while every other success receives a list.
 * Lottery, banner, top image and hot image share one item type, and bottom tags and shop classify
 * share another.
 */
package com.example.meiyue.presenter.view;

import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.FlashSaleData;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.bean.HotSaleTypeBean;

import java.util.List;

public interface IHotShopView {
    void getLotteryListFail(String msg);
    void getLotteryListSuccess(List<HotImageBean.ResultBean.ItemsBean> items);
    void getHotBannerListFail(String msg);
    void getHotBannerListSuccess(List<HotImageBean.ResultBean.ItemsBean> items);
    void getTopImageSuccess(HotImageBean.ResultBean.ItemsBean item);
    void getTopImageFail(String msg);
    void getHotImageListFail(String msg);
    void getHotImageListSuccess(List<HotImageBean.ResultBean.ItemsBean> items);
    void getFlashSaleListSuccess(List<FlashSaleData.ResultBean.ItemsBean> items);
    void getFlashSaleFail(String msg);
    void getBottomTagSuccess(List<HotSaleTypeBean.ResultBean.ItemsBean> items);
    void getBottomTagFail(String msg);
    void getShopClassifySuccess(List<HotSaleTypeBean.ResultBean.ItemsBean> items);
    void getShopClassifyFail(String msg);
    void getNewProductListSuccess2(List<AgentRepertoryBean.ResultBean.ItemsBean> items);
    void getNewProductListFail2(String msg);
}
