/*
 * Carries one technician search as the V2 envelope plus a result with two independent parts.
 * addressCombobox is a two-level tree of display-text/value options for the city-district filter,
 * and techList holds the technicians found. Each option holds a displayText to show and a value to
 * send back, and children holds the next level down. Nothing in this class links a technician to a
 * filter option.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Technician search with the city-district filter.
 */
public class NewSearchBeanV2 extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<AddressComboboxBean> addressCombobox;
        private TechListBean techList;

        public List<AddressComboboxBean> getAddressCombobox() {
            return addressCombobox;
        }

        public void setAddressCombobox(List<AddressComboboxBean> addressCombobox) {
            this.addressCombobox = addressCombobox;
        }

        public TechListBean getTechList() {
            return techList;
        }

        public void setTechList(TechListBean techList) {
            this.techList = techList;
        }

        /**
         * One top-level option. Its children list stays null when the response has none, so both a
         * null list and an empty list need handling.
         */
        public static class AddressComboboxBean {

            private String displayText;
            /**
             * value is kept as a String, so any comparison with it is a text comparison.
             */
            private String value;
            private List<ChildrenBean> children;

            public String getDisplayText() {
                return displayText;
            }

            public void setDisplayText(String displayText) {
                this.displayText = displayText;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Second-level option; it has no children field, so the tree stops at two levels.
             */
            public static class ChildrenBean {

                private String displayText;
                private String value;

                public String getDisplayText() {
                    return displayText;
                }

                public void setDisplayText(String displayText) {
                    this.displayText = displayText;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Wraps the items list in its own object, matching the result.items shape of the other
         * paged responses.
         */
        public static class TechListBean {

            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Each technician keeps only techName and an int id, which reads 0 when absent.
             */
            public static class ItemsBean {

                private int id;
                private String techName;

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
            }
        }
    }
}
