/*
 * Holds a flat list: result is a List of ItemsBean, each an int id and a String name, with no
 * paging wrapper between them, unlike the item lists elsewhere in this package. result is null
 * until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Shop types of the nearby-discount tabs.
 */
public class FindShopTypeBean extends NetBaseBeanV2 {

    private List<ItemsBean> result;

    public List<ItemsBean> getResult() {
        return result;
    }

    public void setResult(List<ItemsBean> result) {
        this.result = result;
    }

    public static class ItemsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
