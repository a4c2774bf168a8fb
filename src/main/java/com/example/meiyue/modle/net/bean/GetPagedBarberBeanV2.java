/*
 * Holds one shop listing page with an address filter tree. The result carries a list of address
 * combobox entries for the filter, and two shop lists of the same type: one for barbershops and
 * one for offline shops. Each combobox entry has a display text, a string value and child entries
 * one level down. Each shop list has items with name, head image, shop area name, district,
 * distance, evaluation count and star number. The types only store values, and any list or object
 * may be null when it was never set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Barbershop / offline shop list with the city-district filter.
 */
public class GetPagedBarberBeanV2 extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Top-level filter entries; their children form the second level, and ChildrenBean has no
         * children of its own, so the tree is at most two levels deep.
         */
        private List<AddressComboboxBean> addressCombobox;
        /**
         * barbershopListDto and offlineShopListDto share BarbershopListDtoBean, so a field added
         * for one list also appears on the other.
         */
        private BarbershopListDtoBean barbershopListDto;
        private BarbershopListDtoBean offlineShopListDto;

        public List<AddressComboboxBean> getAddressCombobox() {
            return addressCombobox;
        }

        public void setAddressCombobox(List<AddressComboboxBean> addressCombobox) {
            this.addressCombobox = addressCombobox;
        }

        public BarbershopListDtoBean getBarbershopListDto() {
            return barbershopListDto;
        }

        public void setBarbershopListDto(BarbershopListDtoBean barbershopListDto) {
            this.barbershopListDto = barbershopListDto;
        }

        public BarbershopListDtoBean getOfflineShopListDto() {
            return offlineShopListDto;
        }

        public void setOfflineShopListDto(BarbershopListDtoBean offlineShopListDto) {
            this.offlineShopListDto = offlineShopListDto;
        }

        public static class AddressComboboxBean {

            private String displayText;
            /**
             * The value is kept as a String and is not parsed as a number here, so code that
             * compares values must compare strings.
             */
            private String value;
            /**
             * May be null when an entry has no second level, and that is not the same as an empty
             * list.
             */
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
             * Has the same displayText and value pair as its parent but no children list, which
             * ends the tree.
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

        public static class BarbershopListDtoBean {

            /**
             * The stored list is returned as the same instance, with no copy.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {

                private String shopName;
                private String headImage;
                private String shopAreaName;
                /**
                 * A plain String here, unlike GetLocationBean, where a district is an AreaBean
                 * with an id.
                 */
                private String district;
                /**
                 * A double with no unit conversion in this type; it is shown or compared exactly
                 * as it was stored.
                 */
                private double distance;
                /**
                 * evaluationNumber and starNumber are independent ints that default to 0, and
                 * nothing here derives one from the other.
                 */
                private int evaluationNumber;
                private int starNumber;

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getShopAreaName() {
                    return shopAreaName;
                }

                public void setShopAreaName(String shopAreaName) {
                    this.shopAreaName = shopAreaName;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public int getEvaluationNumber() {
                    return evaluationNumber;
                }

                public void setEvaluationNumber(int evaluationNumber) {
                    this.evaluationNumber = evaluationNumber;
                }

                public int getStarNumber() {
                    return starNumber;
                }

                public void setStarNumber(int starNumber) {
                    this.starNumber = starNumber;
                }
            }
        }
    }
}
