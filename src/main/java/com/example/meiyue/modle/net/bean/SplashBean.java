/*
 * Holds the splash picture answer without the V2 envelope: data.customer lists image url strings,
 * and data or that list can be null, so callers check both before picking a picture.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Splash pictures (api/HomeImage): data.customer holds the image urls.
 */
public class SplashBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> customer;

        public List<String> getCustomer() {
            return customer;
        }

        public void setCustomer(List<String> customer) {
            this.customer = customer;
        }
    }
}
