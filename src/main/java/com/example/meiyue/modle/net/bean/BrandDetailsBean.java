/*
 * Holds a brand page as one result: the brand story and a list of offline shops. Each shop carries
 * its address, star count, distance and a list of evaluations with text, stars and file paths.
 * Every nested class implements Serializable, as Java serialization requires of every
 * non-transient object it reaches, so the whole tree can be written out as one object.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Brand page (bale/GetBrandDetail): the brand story and its offline shops with their evaluations.
 */
public class BrandDetailsBean extends NetBaseBeanV2 implements Serializable {

    /**
     * None of these classes declares a serialVersionUID, so the runtime derives one from each
     * class's shape. Adding or renaming a field changes that value, and copies serialized earlier
     * then fail to read back.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private BrandDtoBean brandDto;
        /**
         * List is an interface and is not Serializable itself. Serialization succeeds only when
         * the concrete list held here, and in evaluationListDto and filePathArray, is a
         * serializable list such as ArrayList.
         */
        private List<OfflineShopListBean> offlineShopList;

        public BrandDtoBean getBrandDto() {
            return brandDto;
        }

        public void setBrandDto(BrandDtoBean brandDto) {
            this.brandDto = brandDto;
        }

        public List<OfflineShopListBean> getOfflineShopList() {
            return offlineShopList;
        }

        public void setOfflineShopList(List<OfflineShopListBean> offlineShopList) {
            this.offlineShopList = offlineShopList;
        }

        public static class BrandDtoBean implements Serializable {

            private String brandStory;

            public String getBrandStory() {
                return brandStory;
            }

            public void setBrandStory(String brandStory) {
                this.brandStory = brandStory;
            }
        }

        public static class OfflineShopListBean implements Serializable {

            private String shopName;
            private String shopAreaName;
            private String fullAddress;
            /**
             * StarNumber is an int that reads 0 when the data omits it, which looks the same as a
             * shop with no stars.
             */
            private int starNumber;
            private double distance; // km
            /**
             * EvaluationListDto is null rather than empty when a shop has no evaluations in the
             * data, so loops over it need a null check.
             */
            private List<EvaluationListDtoBean> evaluationListDto;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAreaName() {
                return shopAreaName;
            }

            public void setShopAreaName(String shopAreaName) {
                this.shopAreaName = shopAreaName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public int getStarNumber() {
                return starNumber;
            }

            public void setStarNumber(int starNumber) {
                this.starNumber = starNumber;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public List<EvaluationListDtoBean> getEvaluationListDto() {
                return evaluationListDto;
            }

            public void setEvaluationListDto(List<EvaluationListDtoBean> evaluationListDto) {
                this.evaluationListDto = evaluationListDto;
            }

            public static class EvaluationListDtoBean implements Serializable {

                private String name;
                private String headImage;
                /**
                 * The star value of each evaluation is kept apart from the shop's starNumber;
                 * nothing here averages the evaluations into the shop's value.
                 */
                private int star;
                private String content;
                /**
                 * CreationTime stays the raw text sent; no date parsing happens in this class.
                 */
                private String creationTime;
                /**
                 * FilePathArray holds the evaluation's files as plain path strings; the class does
                 * not resolve them against any host.
                 */
                private List<String> filePathArray;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public int getStar() {
                    return star;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreationTime() {
                    return creationTime;
                }

                public void setCreationTime(String creationTime) {
                    this.creationTime = creationTime;
                }

                public List<String> getFilePathArray() {
                    return filePathArray;
                }

                public void setFilePathArray(List<String> filePathArray) {
                    this.filePathArray = filePathArray;
                }
            }
        }
    }
}
