/*
 * Serializable record of one staff member, holding identity, role, shop links, contact data, work
 * type, score and monthly totals, plus a list of ScoreListBean entries for individual scores.
 * Fields are set and read one by one through accessors with no validation or derived values; unset
 * strings read null, numbers 0 and flags false. Because the outer class and ScoreListBean are both
 * Serializable, a whole instance including its score list can go through Java serialization, as
 * long as any value put into replyPerson is serializable too.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No explicit serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field makes previously serialized copies fail to load with
 * InvalidClassException.
 */
public class PersonnelDetailsBean implements Serializable {

    private String ShopID;
    private String shopUsers;
    private String roleShops;
    private String AccountName;
    private String Name;
    /**
     * JoinDate and Years are strings, so no date or number parsing happens here; any arithmetic on
     * them needs the caller to parse first, and parsing fails on null or malformed text.
     */
    private String JoinDate;
    private String ID;
    private String Gender;
    /**
     * RoleName, rolesName and RoleID are three independent fields; setting one leaves the others
     * as they were.
     */
    private String RoleName;
    private String Phone;
    private String rolesName;
    /**
     * This flag is read through isCreator and written through setCreator, not through names
     * containing IsCreator.
     */
    private boolean IsCreator;
    private String RoleID;
    /**
     * realMoneySameMonth is a double, so totals built from it can carry binary rounding error;
     * round before display or comparison.
     */
    private double realMoneySameMonth;
    private int number;
    /**
     * Score is a float, so it holds about seven significant digits; a value like 4.35 is stored as
     * the nearest float and may print with extra digits when widened to double.
     */
    private float Score;
    private String TypeOfWork;
    private String Years;
    private String Avatar;
    /**
     * number and personnel are plain ints with no link to the other counts in this bean, and both
     * read 0 when never set.
     */
    private int personnel;
    /**
     * The list reference is stored and returned as is, without copying, and is null until
     * setScoreList runs, so callers that iterate it must check for null.
     */
    private List<ScoreListBean> scoreList;
    private int usersCustomerCount; //客户总数

    private int usersSheetItemDetail; //明细总数

    /**
     * Read with isSuper() and written with setSuper(boolean), so the setter name does not repeat
     * the field name.
     */
    private boolean isSuper;

    public String getAvatar() {
        return Avatar;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the bare assignment writes the
     * field. Several setters here follow this pattern, and each would silently become a
     * self-assignment if its parameter took the field's exact name.
     */
    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    public boolean isCreator() {
        return IsCreator;
    }

    public void setCreator(boolean creator) {
        IsCreator = creator;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getShopUsers() {
        return shopUsers;
    }

    public void setShopUsers(String shopUsers) {
        this.shopUsers = shopUsers;
    }

    public String getRoleShops() {
        return roleShops;
    }

    public void setRoleShops(String roleShops) {
        this.roleShops = roleShops;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public int getUsersCustomerCount() {
        return usersCustomerCount;
    }

    public void setUsersCustomerCount(int usersCustomerCount) {
        this.usersCustomerCount = usersCustomerCount;
    }

    public int getUsersSheetItemDetail() {
        return usersSheetItemDetail;
    }

    public void setUsersSheetItemDetail(int usersSheetItemDetail) {
        this.usersSheetItemDetail = usersSheetItemDetail;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRolesName() {
        return rolesName;
    }

    public void setRolesName(String rolesName) {
        this.rolesName = rolesName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTypeOfWork() {
        return TypeOfWork;
    }

    public void setTypeOfWork(String typeOfWork) {
        TypeOfWork = typeOfWork;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public String getYears() {
        return Years;
    }

    public void setYears(String years) {
        Years = years;
    }

    public double getRealMoneySameMonth() {
        return realMoneySameMonth;
    }

    public void setRealMoneySameMonth(double realMoneySameMonth) {
        this.realMoneySameMonth = realMoneySameMonth;
    }

    public int getPersonnel() {
        return personnel;
    }

    public void setPersonnel(int personnel) {
        this.personnel = personnel;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public void setJoinDate(String joinDate) {
        JoinDate = joinDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * Nested score entry that implements Serializable so a non-empty scoreList can be serialized
     * with its owner; without it, writing the outer object would throw NotSerializableException.
     */
    public static class ScoreListBean implements Serializable {

        private String scoreTime;
        private String managerScore;
        private String replyContent;
        /**
         * Photos appear in three forms: photoList as a list of strings, and photoPath and
         * scorePhoto as single strings. Nothing here keeps them in step.
         */
        private List<String> photoList;
        private String name;
        private String customerName;
        private String workerName;
        private String scoreContent;
        private String scoreLevel;
        private String customerPhone;
        private String workerId;
        /**
         * state and itemScore are ints with no range check, so any value, including a negative
         * one, is stored as given.
         */
        private int state;
        private String photoPath;
        private String workerPosition;
        private String orderManagerName;
        private String Phone;
        private int itemScore;
        private String scorePhoto;
        private String replyPersonId;
        private String orderManagerPosition;
        /**
         * replyPerson is typed Object while replyPersonId is a String, so a reader must test or
         * cast the value. Casting to the wrong type throws ClassCastException, and serializing the
         * owner fails if the object is not Serializable.
         */
        private Object replyPerson;
        private String headImgurl;

        /**
         * This Phone is a separate field from customerPhone; each accessor returns only its own
         * value.
         */
        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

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

        public String getReplyPersonId() {
            return replyPersonId;
        }

        public void setReplyPersonId(String replyPersonId) {
            this.replyPersonId = replyPersonId;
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

        public String getManagerScore() {
            return managerScore;
        }

        public void setManagerScore(String managerScore) {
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

        public List<String> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }
    }
}
