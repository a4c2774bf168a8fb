/*
 * Holds a list of open addresses under result, each only an int id and a name, with plain getters
 * and setters and no logic.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Open (served) addresses.
 */
public class GetOpenAddressBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Defaults to 0 when never set, so an entry without an id reads as 0.
         */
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
