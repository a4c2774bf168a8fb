/*
 * Wraps one page of reservations under data.list, keeping only each entry's id; it extends
 * NetBaseBean rather than NetBaseBeanV2, so its payload sits under data instead of result.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One page of technician reservations (api/TechReservation/QueryList).
 */
public class ArisanMiddleBean extends NetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
