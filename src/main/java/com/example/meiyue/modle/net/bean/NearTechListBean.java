/*
 * Holds one technician record: an id, counts, prices, experience, store link fields, a style text
 * and a nested TechImage with three path strings. NearbyItemBean uses it as the element type of
 * its LstTech list, so each technician there is read through this class. Field names follow the
 * sample keys exactly, and getters and setters pass values through unchanged.
 */
package com.example.meiyue.modle.net.bean;

public class NearTechListBean {

    /**
     * TechNo : 171719675
     * ProductType : 1
     * ScheduleUpCount : 0
     * ServiceDiscountPrice : 0.00
     * ServiceMktPrice : 0.00
     * TechExperienceYear : 3
     * SayGoodCount : 0
     * DistanceShow : 0m
     * StoreNoForTech :
     * StoreNameForTech :
     * StoreBusinessForTech :
     * ViewCount : 28
     * TechImage : {"ImageFileName":"4517af08-0a5d-4b24-8850-e7ab8f4c144b1042.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/4517af08-0a5d-4b24-8850-e7ab8f4c144b1042.jpg","ImagePath":"/T/20161122/t_171719675_16112209500902_s.jpg"}
     * TechStyle : 师承国际染烫造型大师，美发专业教育；思想开放，新颖个性
     */

    private String TechNo;
    /**
     * ProductType, ScheduleUpCount, SayGoodCount and ViewCount are primitive ints, so an absent
     * key reads 0, indistinguishable from a real 0.
     */
    private int ProductType;
    private int ScheduleUpCount;
    /**
     * TechName has no key in the sample, so it stays null unless the response carries it.
     */
    private String TechName;
    /**
     * Prices are Strings such as "0.00"; text order is not numeric order ("10.00" sorts before
     * "9.00"), so parse them, for example with BigDecimal, before comparing.
     */
    private String ServiceDiscountPrice;
    private String ServiceMktPrice;
    /**
     * TechExperienceYear is text such as "3"; Integer.parseInt converts it and throws
     * NumberFormatException on empty text.
     */
    private String TechExperienceYear;
    private int SayGoodCount;
    private String DistanceShow;
    /**
     * In the sample StoreNoForTech, StoreNameForTech and StoreBusinessForTech are all empty
     * strings, so a technician with no store may arrive as "" rather than null; check both.
     */
    private String StoreNoForTech;
    private String StoreNameForTech;
    private String StoreBusinessForTech;
    private int ViewCount;
    /**
     * Null when no TechImage is present, so guard before reading its paths.
     */
    private TechImageBean TechImage;
    private String TechStyle;

    public String getTechNo() {
        return TechNo;
    }

    public void setTechNo(String TechNo) {
        this.TechNo = TechNo;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public int getScheduleUpCount() {
        return ScheduleUpCount;
    }

    public void setScheduleUpCount(int ScheduleUpCount) {
        this.ScheduleUpCount = ScheduleUpCount;
    }

    public String getTechName() {
        return TechName;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }

    public String getServiceDiscountPrice() {
        return ServiceDiscountPrice;
    }

    public void setServiceDiscountPrice(String ServiceDiscountPrice) {
        this.ServiceDiscountPrice = ServiceDiscountPrice;
    }

    public String getServiceMktPrice() {
        return ServiceMktPrice;
    }

    public void setServiceMktPrice(String ServiceMktPrice) {
        this.ServiceMktPrice = ServiceMktPrice;
    }

    public String getTechExperienceYear() {
        return TechExperienceYear;
    }

    public void setTechExperienceYear(String TechExperienceYear) {
        this.TechExperienceYear = TechExperienceYear;
    }

    public int getSayGoodCount() {
        return SayGoodCount;
    }

    public void setSayGoodCount(int SayGoodCount) {
        this.SayGoodCount = SayGoodCount;
    }

    public String getDistanceShow() {
        return DistanceShow;
    }

    public void setDistanceShow(String DistanceShow) {
        this.DistanceShow = DistanceShow;
    }

    public String getStoreNoForTech() {
        return StoreNoForTech;
    }

    public void setStoreNoForTech(String StoreNoForTech) {
        this.StoreNoForTech = StoreNoForTech;
    }

    public String getStoreNameForTech() {
        return StoreNameForTech;
    }

    public void setStoreNameForTech(String StoreNameForTech) {
        this.StoreNameForTech = StoreNameForTech;
    }

    public String getStoreBusinessForTech() {
        return StoreBusinessForTech;
    }

    public void setStoreBusinessForTech(String StoreBusinessForTech) {
        this.StoreBusinessForTech = StoreBusinessForTech;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public TechImageBean getTechImage() {
        return TechImage;
    }

    public void setTechImage(TechImageBean TechImage) {
        this.TechImage = TechImage;
    }

    public String getTechStyle() {
        return TechStyle;
    }

    public void setTechStyle(String TechStyle) {
        this.TechStyle = TechStyle;
    }

    /**
     * Same three path fields as NearByTechListBean's TechImageBean but a separate class, so one
     * cannot be assigned to the other.
     */
    public static class TechImageBean {
        /**
         * ImageFileName : 4517af08-0a5d-4b24-8850-e7ab8f4c144b1042.jpg
         * ImageFullPath : /OSS/202/Demo/SU/200012/4517af08-0a5d-4b24-8850-e7ab8f4c144b1042.jpg
         * ImagePath : /T/20161122/t_171719675_16112209500902_s.jpg
         */

        private String ImageFileName;
        private String ImageFullPath;
        /**
         * ImagePath and ImageFullPath name different files in the sample, so they are not two
         * forms of the same path.
         */
        private String ImagePath;

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String ImageFileName) {
            this.ImageFileName = ImageFileName;
        }

        public String getImageFullPath() {
            return ImageFullPath;
        }

        public void setImageFullPath(String ImageFullPath) {
            this.ImageFullPath = ImageFullPath;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }
    }
}
