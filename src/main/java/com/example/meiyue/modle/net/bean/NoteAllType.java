/*
 * Lists all note types as the V2 envelope plus a result with an items list. Each item has an int
 * id, a typeName and an icon of type Object.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * All note (post) types. icon may be null.
 */
public class NoteAllType extends NetBaseBeanV2 {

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

            private int id;
            private String typeName;
            /**
             * icon is typed Object, so whatever JSON value arrives is kept as it is. NoteType, the
             * cached form, holds icon as a String, so copying the value across needs a conversion.
             */
            private Object icon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public Object getIcon() {
                return icon;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }
        }
    }
}
