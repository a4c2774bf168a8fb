/*
 * Mutable data holder that adds one nested result record to whatever NetBaseBeanV2 carries. The
 * outer class only stores and returns the ResultBean reference. The nested class is a flat set of
 * fields with plain get and set pairs and no validation, conversion or derived values, so each
 * value read back is exactly the last one set. Primitive fields fall back to 0, 0.0 or false when
 * never set, while the String and Object fields stay null.
 */
package com.example.meiyue.modle.net.bean;

public class AddNotesTag  extends NetBaseBeanV2 {

    /**
     * Null until setResult is called, so callers going through getResult must handle that before
     * reading any nested field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an AddNotesTag instance; its accessors are
     * declared in a different order from the fields, which has no effect at run time.
     */
    public static class ResultBean {
        private String address;
        /**
         * Typed as Object, like several fields below, so the getter hands back whatever was stored
         * with no type check; callers must test or cast it themselves, and an unset one comes back
         * as null.
         */
        private Object brandId;
        private int collectNumber;
        private String creationTime;
        private Object distance;
        private boolean hasCollect;
        private Object headImage;
        /**
         * An unset id reads 0, which cannot be told apart from a real id of 0.
         */
        private int id;
        private boolean isTopic;
        /**
         * lat and lng are stored as given with no range check; when unset, both read 0.0, which is
         * itself a valid coordinate pair.
         */
        private double lat;
        private double lng;
        private String name;
        private int notesTagType;
        private Object notesTagTypeDesc;
        private Object notesTypeChildId;
        private Object notesTypeId;
        private Object other;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getNotesTagType() {
            return notesTagType;
        }

        public void setNotesTagType(int notesTagType) {
            this.notesTagType = notesTagType;
        }

        public Object getNotesTagTypeDesc() {
            return notesTagTypeDesc;
        }

        public void setNotesTagTypeDesc(Object notesTagTypeDesc) {
            this.notesTagTypeDesc = notesTagTypeDesc;
        }

        public Object getBrandId() {
            return brandId;
        }

        public void setBrandId(Object brandId) {
            this.brandId = brandId;
        }

        public Object getHeadImage() {
            return headImage;
        }

        public void setHeadImage(Object headImage) {
            this.headImage = headImage;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        /**
         * Getter for isTopic keeps the doubled "Is" in its name, so any code that looks it up by
         * name must use that spelling.
         */
        public boolean isIsTopic() {
            return isTopic;
        }

        public void setIsTopic(boolean isTopic) {
            this.isTopic = isTopic;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(boolean hasCollect) {
            this.hasCollect = hasCollect;
        }

        public Object getNotesTypeId() {
            return notesTypeId;
        }

        public void setNotesTypeId(Object notesTypeId) {
            this.notesTypeId = notesTypeId;
        }

        public Object getNotesTypeChildId() {
            return notesTypeChildId;
        }

        public void setNotesTypeChildId(Object notesTypeChildId) {
            this.notesTypeChildId = notesTypeChildId;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getOther() {
            return other;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
