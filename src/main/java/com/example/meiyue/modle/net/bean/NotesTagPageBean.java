/*
 * Holds one page of nearby shops as the V2 envelope plus a result with an items list. Each item
 * carries a name, a head image, address text and an int distance.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Shops near a brand / note tag, paged. distance is in metres.
 */
public class NotesTagPageBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Items have no id field, so entries can only be told apart by their name and address.
             */
            private String name;
            private String headImage;
            private String address;
            /**
             * distance is an int, so it reads 0 both for zero metres and when absent. Converting
             * it for display is left to the caller, e.g. dividing 1500 by 1000 to show 1.5 km.
             */
            private int distance;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }
        }
    }
}
