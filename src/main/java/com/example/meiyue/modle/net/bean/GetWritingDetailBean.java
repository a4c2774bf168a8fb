/*
 * Reuses MerchandiseLibraryBean's nested item type as the whole result, so a single entry has the
 * same fields as one row of that list; result is null when absent.
 */
package com.example.meiyue.modle.net.bean;

/**
 * One commodity library entry (writing) by id.
 */
public class GetWritingDetailBean extends NetBaseBeanV2 {

    private MerchandiseLibraryBean.ResultBean.ItemsBean result;

    public MerchandiseLibraryBean.ResultBean.ItemsBean getResult() {
        return result;
    }

    public void setResult(MerchandiseLibraryBean.ResultBean.ItemsBean result) {
        this.result = result;
    }
}
