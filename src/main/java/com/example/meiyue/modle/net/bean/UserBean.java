package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Bean record of the user (accountSetting/GetUserBean, carried in ResultV2Bean.result): the total and one page of records.
 * Not the same class as modle.dao.entity.UserBean.
 */
public class UserBean {

    private double totalNean;
    private List<UserRecordNeanListBean> userRecordNeanList;

    public double getTotalNean() {
        return totalNean;
    }

    public void setTotalNean(double totalNean) {
        this.totalNean = totalNean;
    }

    public List<UserRecordNeanListBean> getUserRecordNeanList() {
        return userRecordNeanList;
    }

    public void setUserRecordNeanList(List<UserRecordNeanListBean> userRecordNeanList) {
        this.userRecordNeanList = userRecordNeanList;
    }

    /**
     * One bean record. neanFlag 1 = beans received, any other value = beans spent.
     */
    public static class UserRecordNeanListBean {

        private String shopName;
        private String createTime;
        private int neanFlag;
        private int neanNum;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getNeanFlag() {
            return neanFlag;
        }

        public void setNeanFlag(int neanFlag) {
            this.neanFlag = neanFlag;
        }

        public int getNeanNum() {
            return neanNum;
        }

        public void setNeanNum(int neanNum) {
            this.neanNum = neanNum;
        }
    }
}
