/*
 * Lists beauty types under result, each with an id, a parenId, a name and an icon. ResultBean
 * implements Serializable and holds only ints and strings, so an item can go wherever a
 * Serializable is taken.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Beauty types under a parent type (beautifulType/GetListByParentId).
 */
public class UploadingOfWorkBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        /**
         * Read through getParenId; reads 0 when the answer leaves it out.
         */
        private int parenId;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParenId() {
            return parenId;
        }

        public void setParenId(int parenId) {
            this.parenId = parenId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
