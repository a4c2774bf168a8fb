/*
 * Holds one resolved address under result: a province, a city and a district, each an AreaBean
 * with an id and name, plus a ShopAreaBean. The types only store values, and any part may be null,
 * so callers go through result and then check each part before reading its id or name.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Address resolved from a location: province, city, district and the matching shop area (business
 * district), each null when not found.
 */
public class GetLocationBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Province, city and district share the AreaBean type, so a field added to AreaBean shows
         * up at all three levels.
         */
        private AreaBean province;
        private AreaBean city;
        private AreaBean district;
        /**
         * Has its own type because it carries a district link and a name instead of areaName.
         */
        private ShopAreaBean shopArea;

        public AreaBean getProvince() {
            return province;
        }

        public void setProvince(AreaBean province) {
            this.province = province;
        }

        public AreaBean getCity() {
            return city;
        }

        public void setCity(AreaBean city) {
            this.city = city;
        }

        public AreaBean getDistrict() {
            return district;
        }

        public void setDistrict(AreaBean district) {
            this.district = district;
        }

        public ShopAreaBean getShopArea() {
            return shopArea;
        }

        public void setShopArea(ShopAreaBean shopArea) {
            this.shopArea = shopArea;
        }

        public static class AreaBean {

            /**
             * An int id defaults to 0 when never set, so an AreaBean that is present with no id
             * reads as 0, not as missing.
             */
            private int id;
            private String areaName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }

        /**
         * addressId is the id of the district the shop area belongs to.
         */
        public static class ShopAreaBean {

            private int id;
            /**
             * Matching this against getDistrict().getId() ties the shop area to the district of
             * the same answer; nothing here enforces that they agree.
             */
            private int addressId;
            /**
             * Read with getName, unlike AreaBean's getAreaName, so code showing either kind of
             * area must use the matching getter.
             */
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
