/*
 * Plain holder for a delivery tracking answer: DeliveryBean wraps one RESULTBean, which holds a
 * carrier string and a list of ContextBean steps, each a time and a description kept as raw
 * strings. No method checks or converts anything, so every reference stays null until its setter
 * runs and callers must check RESULT and context before reading them.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Express tracking answer parsed from the delivery query: com is the carrier, context the steps
 * (newest first).
 */
public class DeliveryBean {

    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    public static class RESULTBean {

        private String com;
        private List<ContextBean> context;

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public List<ContextBean> getContext() {
            return context;
        }

        public void setContext(List<ContextBean> context) {
            this.context = context;
        }

        public static class ContextBean {

            /**
             * time is kept as text exactly as received, so sorting steps or doing date math means
             * parsing it first.
             */
            private String time;
            private String desc;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
