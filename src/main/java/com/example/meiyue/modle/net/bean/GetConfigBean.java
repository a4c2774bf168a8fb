/*
 * Carries a configuration response from a NetBaseBeanV2-based call: a single ResultBean with four
 * domain strings, reached through getResult(). Nothing is combined or validated here, so each
 * getter returns the string as stored, and result stays null until setResult is called.
 */
package com.example.meiyue.modle.net.bean;

public class GetConfigBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The four domain fields are independent. An unset one reads as null, so callers that build
     * addresses from these values must check them first.
     */
    public static class ResultBean {

        private String webDomain;
        private String imageDomain;
        private String videoDomain;
        private String htmlDomain;

        public String getWebDomain() {
            return webDomain;
        }

        public void setWebDomain(String webDomain) {
            this.webDomain = webDomain;
        }

        public String getImageDomain() {
            return imageDomain;
        }

        public void setImageDomain(String imageDomain) {
            this.imageDomain = imageDomain;
        }

        public String getVideoDomain() {
            return videoDomain;
        }

        public void setVideoDomain(String videoDomain) {
            this.videoDomain = videoDomain;
        }

        public String getHtmlDomain() {
            return htmlDomain;
        }

        public void setHtmlDomain(String htmlDomain) {
            this.htmlDomain = htmlDomain;
        }
    }
}
