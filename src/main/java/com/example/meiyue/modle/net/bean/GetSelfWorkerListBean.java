/*
 * Wraps the shop's technician list in the V2 envelope as result holding items, each an id, name,
 * head image and sell count. Its shape matches GetSellerSelfWorkerListBean except that the name
 * field is techName rather than sellerName, so the two do not share a type.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The shop's own technicians.
 */
public class GetSelfWorkerListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the answer has no items; code iterating it must guard against that.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Primitive int, so a missing id reads as 0 and cannot be told apart from a real 0.
             */
            private int id;
            private String techName;
            private String headImage;
            /**
             * Also defaults to 0 when absent.
             */
            private int sellCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTechName() {
                return techName;
            }

            public void setTechName(String techName) {
                this.techName = techName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getSellCount() {
                return sellCount;
            }

            public void setSellCount(int sellCount) {
                this.sellCount = sellCount;
            }
        }
    }
}
