/*
 * Represents one page of evaluation records: several size counts plus a list of ItemsBean entries.
 * Each entry holds customer and worker details, the rated item's id, name and photo, score text,
 * level, numeric scores, times, a reply and a list of photos. All values are stored and returned
 * as given; none of the counts or scores are computed in this class.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class EvaluateBean {

    /**
     * allSize, yesSize and noSize sit beside pageSize and TotalSize as independent ints; no code
     * here keeps any sum or relation between them, and none is derived from the length of Items.
     */
    private int allSize;
    private int yesSize;
    private int pageSize;
    private int TotalSize;
    private int noSize;

    /**
     * Null until setItems runs; the setter keeps the caller's list reference.
     */
    private List<ItemsBean> Items;

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNoSize() {
        return noSize;
    }

    public void setNoSize(int noSize) {
        this.noSize = noSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getYesSize() {
        return yesSize;
    }

    public void setYesSize(int yesSize) {
        this.yesSize = yesSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Static nested row type, so rows can be created without an EvaluateBean instance.
     */
    public static class ItemsBean {
        private int __row_number__;
        /**
         * state is an int code whose values this class does not interpret; an unset state reads as
         * 0.
         */
        private int state;
        private String headImgurl;
        private String customerName;
        private String customerPhone;
        private String workerName;
        private String workerPosition;
        private String id;
        private String name;
        private String photoPath;
        private String scoreContent;
        /**
         * scorePhoto is a single String while photoList below is a List; the two are set
         * independently, and nothing here splits one into the other.
         */
        private String scorePhoto;
        private String scoreLevel;
        /**
         * itemScore is a float and managerScore an int, kept separately from the String
         * scoreLevel; none is derived from another.
         */
        private float itemScore;
        /**
         * sheetTime and scoreTime are Strings, not parsed dates, so ordering or comparing them
         * needs parsing by the caller.
         */
        private String sheetTime;
        private String scoreTime;
        private String replyContent;
        private int managerScore;
        //照片集合
        private List<String> photoList;

        public String getWorkerPosition() {
            return workerPosition;
        }

        public void setWorkerPosition(String workerPosition) {
            this.workerPosition = workerPosition;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getScorePhoto() {
            return scorePhoto;
        }

        public void setScorePhoto(String scorePhoto) {
            this.scorePhoto = scorePhoto;
        }

        public float getItemScore() {
            return itemScore;
        }

        public void setItemScore(float itemScore) {
            this.itemScore = itemScore;
        }

        public String getScoreContent() {
            return scoreContent;
        }

        public void setScoreContent(String scoreContent) {
            this.scoreContent = scoreContent;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getHeadImgurl() {
            return headImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            this.headImgurl = headImgurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accessors are not grouped by field: getScoreTime sits before the id accessors and
         * setScoreTime after them, which has no effect on behaviour.
         */
        public String getScoreTime() {
            return scoreTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScoreTime(String scoreTime) {
            this.scoreTime = scoreTime;
        }

        public int getManagerScore() {
            return managerScore;
        }

        public void setManagerScore(int managerScore) {
            this.managerScore = managerScore;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSheetTime() {
            return sheetTime;
        }

        public void setSheetTime(String sheetTime) {
            this.sheetTime = sheetTime;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        /**
         * Stores the given list reference, so later changes to that list appear through
         * getPhotoList; null stays null.
         */
        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }
    }
}
