/*
 * Holds the tracking steps of one shipment: ExpressTrack keeps a list of ArrayData entries, each
 * pairing a time string with a context string. Nothing is validated or converted, and data stays
 * null until setData is called, so callers should check it before iterating.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Express track of a shipment number: data lists the steps, newest first.
 */
public class ExpressTrack {

    private List<ArrayData> data;

    public List<ArrayData> getData() {
        return data;
    }

    public void setData(List<ArrayData> data) {
        this.data = data;
    }

    public static class ArrayData {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
