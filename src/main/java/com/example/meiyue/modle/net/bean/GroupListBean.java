/*
 * Extends NetBaseBeanV2 with a single result object. That result holds two counters, lineNum and
 * lineMinute, plus a list whose element type is borrowed from StoreHairBean's nested LineBean; the
 * class only stores what is set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GroupListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * lineNum is not derived from the size of orderMinuteDtoList. For example, lineNum 3 can
         * sit alongside a list of 5 entries, so whoever fills the object must keep them
         * consistent.
         */
        private int lineNum;
        private int lineMinute;
        /**
         * Element shape follows StoreHairBean.ResultBean.ItemsBean.LineBean, so changes there
         * change this list as well.
         */
        private List<StoreHairBean.ResultBean.ItemsBean.LineBean> orderMinuteDtoList;

        public int getLineNum() {
            return lineNum;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public int getLineMinute() {
            return lineMinute;
        }

        public void setLineMinute(int lineMinute) {
            this.lineMinute = lineMinute;
        }

        public List<StoreHairBean.ResultBean.ItemsBean.LineBean> getOrderMinuteDtoList() {
            return orderMinuteDtoList;
        }

        public void setOrderMinuteDtoList(List<StoreHairBean.ResultBean.ItemsBean.LineBean> orderMinuteDtoList) {
            this.orderMinuteDtoList = orderMinuteDtoList;
        }

    }
}
