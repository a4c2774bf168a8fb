/*
 * Serializable holder of an int type code, a concern flag and a list of selected commodity beans.
 * All three are filled through setters after the no-argument construction.
 */
package com.example.meiyue.modle.dao.event;

import com.example.meiyue.modle.net.bean.SelectCommodityBean;

import java.io.Serializable;
import java.util.List;

public class NotePushSuccessEvent implements Serializable {

    /**
     * No named constants for this code exist in this class, and the default is 0 when it is never
     * set.
     */
    private int type;
    private boolean isToConcern = false;

    /**
     * Stores and returns the caller's list reference as given, and may be null when never set.
     */
    private List<SelectCommodityBean> mSelectCommodityBeanList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isToConcern() {
        return isToConcern;
    }

    public void setToConcern(boolean toConcern) {
        isToConcern = toConcern;
    }

    public List<SelectCommodityBean> getSelectCommodityBeanList() {
        return mSelectCommodityBeanList;
    }

    public void setSelectCommodityBeanList(List<SelectCommodityBean> selectCommodityBeanList) {
        mSelectCommodityBeanList = selectCommodityBeanList;
    }
}
