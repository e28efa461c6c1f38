/*
 * Holds one page of list results together with several per-category counters and a list of
 * ItemsBean records. The fields of each record cover more than one kind of sheet, grouped by the
 * comments inside ItemsBean. Every method is a plain getter or setter of one field, and nothing is
 * computed or validated. The counters allSize, TotalSize, noServedListSize, noConfirmedListSize
 * and noScoreListSize are stored separately, so nothing here makes them agree with each other or
 * with the size of Items. Neither class implements Serializable.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class AppointmentBean {

    /**
     * All int counters default to 0 when never set, so a zero count may also mean the value was
     * absent.
     */
    private int allSize;
    private int pageSize;
    private int noServedListSize;//待服务单
    private int noConfirmedListSize;//未确认单
    private int noScoreListSize;//待评价单
    /**
     * TotalSize is a separate field from allSize; setting one does not change the other.
     */
    private int TotalSize;
    /**
     * Null until setItems runs, so callers should handle both null and an empty list.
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

    public int getNoServedListSize() {
        return noServedListSize;
    }

    public void setNoServedListSize(int noServedListSize) {
        this.noServedListSize = noServedListSize;
    }

    public int getNoConfirmedListSize() {
        return noConfirmedListSize;
    }

    public void setNoConfirmedListSize(int noConfirmedListSize) {
        this.noConfirmedListSize = noConfirmedListSize;
    }

    public int getNoScoreListSize() {
        return noScoreListSize;
    }

    public void setNoScoreListSize(int noScoreListSize) {
        this.noScoreListSize = noScoreListSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Each entry carries fields for several sheet types at once. Fields not filled for a given
     * entry stay null, or 0 for the int fields.
     */
    public static class ItemsBean {
        /**
         * dissipate is kept as a raw String; the class gives it no format or meaning.
         */
        private String dissipate;
        private String customerPhone;
        /**
         * id and sheetId are two separate String fields. Nothing here links them or falls back
         * from one to the other.
         */
        private String id;
        /**
         * flag and state are plain ints with no range checks, and both read 0 when unset.
         */
        private int flag;

        //待成交单
        private String name;
        private String orderManagerName;
        private String customerName;//联系人
        //待上传单
        private String headImgurl;
        //定损单
        private String photoPath;

        //预约服务单
        private String orderManagerPosition;
        //评价单
        private String itemScore;
        /**
         * Scores and levels are Strings, not numbers. A caller that needs arithmetic must parse
         * them and deal with null or non-numeric text.
         */
        private String managerScore;
        private String scoreLevel;
        private String scoreContent;
        private String replyContent;
        private String sheetId;
        /**
         * replyPerson and replyPersonId are independent; setting the id does not look up or change
         * the name.
         */
        private String replyPerson;
        private String replyPersonId;
        /**
         * All time fields are stored as Strings exactly as set; none is parsed, compared or
         * formatted here.
         */
        private String sheetTime;
        private String orderTime;
        private String replyTime;
        private String scoreTime;
        /**
         * workerId, workerName and workerPosition are kept apart from orderManagerName and
         * orderManagerPosition, and the class does not relate the two sets.
         */
        private String workerId;
        private String workerName;
        /**
         * scorePhoto, photoPath and headImgurl are plain Strings with no validation.
         */
        private String scorePhoto;
        private String workerPosition;
        private int state;

        /**
         * Returns the score text as stored, which is null if it was never set.
         */
        public String getItemScore() {
            return itemScore;
        }

        public void setItemScore(String itemScore) {
            this.itemScore = itemScore;
        }

        public String getManagerScore() {
            return managerScore;
        }

        public void setManagerScore(String managerScore) {
            this.managerScore = managerScore;
        }

        public String getScorePhoto() {
            return scorePhoto;
        }

        public void setScorePhoto(String scorePhoto) {
            this.scorePhoto = scorePhoto;
        }

        public String getScoreTime() {
            return scoreTime;
        }

        public void setScoreTime(String scoreTime) {
            this.scoreTime = scoreTime;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkerPosition() {
            return workerPosition;
        }

        public void setWorkerPosition(String workerPosition) {
            this.workerPosition = workerPosition;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public String getScoreContent() {
            return scoreContent;
        }

        public void setScoreContent(String scoreContent) {
            this.scoreContent = scoreContent;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyPerson() {
            return replyPerson;
        }

        public void setReplyPerson(String replyPerson) {
            this.replyPerson = replyPerson;
        }

        public String getReplyPersonId() {
            return replyPersonId;
        }

        public void setReplyPersonId(String replyPersonId) {
            this.replyPersonId = replyPersonId;
        }

        public String getDissipate() {
            return dissipate;
        }

        public void setDissipate(String dissipate) {
            this.dissipate = dissipate;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSheetId() {
            return sheetId;
        }

        public void setSheetId(String sheetId) {
            this.sheetId = sheetId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderManagerPosition() {
            return orderManagerPosition;
        }

        public void setOrderManagerPosition(String orderManagerPosition) {
            this.orderManagerPosition = orderManagerPosition;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        /**
         * Returns 0 both for an explicit 0 and for a flag that was never set.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getHeadImgurl() {
            return headImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            this.headImgurl = headImgurl;
        }

        /**
         * name and customerName are distinct fields; getName does not fall back to customerName.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderManagerName() {
            return orderManagerName;
        }

        public void setOrderManagerName(String orderManagerName) {
            this.orderManagerName = orderManagerName;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }

}
