/*
 * One page of evaluation records: pageSize and TotalSize describe the paging, and Items holds
 * nested ItemsBean rows. Its rows resemble the score entries in PersonnelDetailsBean but type
 * several fields as Object instead of String and add sheetTime and a row number. Neither the page
 * nor a row is Serializable.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PersonnelEvaluateBean {

    private int pageSize;
    private int TotalSize;
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    /**
     * The list is returned without copying and is null until setItems is called, so callers must
     * check for null before looping.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Rows are not Serializable; writing one, or a collection holding one, with ObjectOutputStream
     * throws NotSerializableException.
     */
    public static class ItemsBean {

        /**
         * __row_number__ defaults to 0 when never set, and nothing here keeps it unique or
         * ordered.
         */
        private int __row_number__;
        private String scoreLevel;
        private String workerId;
        private String scoreTime;
        private String sheetTime;
        /**
         * managerScore, replyPerson, replyPersonId, scorePhoto, workerName, replyContent and
         * workerPosition are typed Object, so readers must check the runtime type. Casting a
         * non-String to String throws ClassCastException, and calling toString on a null one
         * throws NullPointerException.
         */
        private Object managerScore;
        private String orderManagerName;
        private String name;
        private String scoreContent;
        private Object replyPerson;
        private Object replyPersonId;
        private Object scorePhoto;
        private String customerName;
        private Object workerName;
        private String orderManagerPosition;
        private Object replyContent;
        private Object workerPosition;
        private int state;
        private String headImgurl;
        private String photoPath;
        /**
         * The key is id in lower case, unlike the ID used by the other beans in this package, so
         * code shared across them cannot call one getter name for all.
         */
        private String id;
        private int itemScore;
        private String customerPhone;
        /**
         * photoList, photoPath and headImgurl are separate fields; setting the list leaves the
         * string paths unchanged.
         */
        private List<String> photoList;

        public String getOrderManagerPosition() {
            return orderManagerPosition;
        }

        public void setOrderManagerPosition(String orderManagerPosition) {
            this.orderManagerPosition = orderManagerPosition;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public Object getReplyPerson() {
            return replyPerson;
        }

        public void setReplyPerson(Object replyPerson) {
            this.replyPerson = replyPerson;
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

        public String getOrderManagerName() {
            return orderManagerName;
        }

        public void setOrderManagerName(String orderManagerName) {
            this.orderManagerName = orderManagerName;
        }

        public Object getReplyPersonId() {
            return replyPersonId;
        }

        public void setReplyPersonId(Object replyPersonId) {
            this.replyPersonId = replyPersonId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public Object getScorePhoto() {
            return scorePhoto;
        }

        public void setScorePhoto(Object scorePhoto) {
            this.scorePhoto = scorePhoto;
        }

        public int getItemScore() {
            return itemScore;
        }

        public void setItemScore(int itemScore) {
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

        public String getScoreTime() {
            return scoreTime;
        }

        public void setScoreTime(String scoreTime) {
            this.scoreTime = scoreTime;
        }

        /**
         * Returns the stored Object as is, so a caller that needs a number has to convert it; an
         * Integer 5 can be cast directly, but a String "5" must be parsed first.
         */
        public Object getManagerScore() {
            return managerScore;
        }

        public void setManagerScore(Object managerScore) {
            this.managerScore = managerScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(Object replyContent) {
            this.replyContent = replyContent;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Declared Object here, although the matching field in PersonnelDetailsBean.ScoreListBean
         * is a String, so code that moves values between the two beans must convert explicitly.
         */
        public Object getWorkerName() {
            return workerName;
        }

        public void setWorkerName(Object workerName) {
            this.workerName = workerName;
        }

        /**
         * sheetTime is kept as a raw string with no parsing, so sorting by it as a string follows
         * text order rather than time order unless the caller parses it.
         */
        public String getSheetTime() {
            return sheetTime;
        }

        public void setSheetTime(String sheetTime) {
            this.sheetTime = sheetTime;
        }

        public Object getWorkerPosition() {
            return workerPosition;
        }

        public void setWorkerPosition(Object workerPosition) {
            this.workerPosition = workerPosition;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }
    }
}
