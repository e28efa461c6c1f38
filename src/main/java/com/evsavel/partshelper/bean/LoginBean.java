/*
 * Holds what a login returns: shop identity, access and refresh token records, permission lists,
 * feature flags, a user profile, shop location and a customer level, each reached through the top
 * object's getters. Most members are plain fields with getters and setters. A handful of getters
 * substitute defaults instead of returning null or empty values, and some fields start with preset
 * values. As a result, a bean that was never filled still reports workshop false, managerDisabled
 * and weixinDisabled true and a message state of 1. No method checks or combines fields across the
 * nested beans.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every nested type here is static, so each can be built on its own; LoginBean links them only
 * through its own fields.
 */
public class LoginBean {

    /**
     * Exposed through both isSuperShopUser and getIsSuperShopUser, which read this one field; it
     * is separate from isSuperShop and isSuper here and from ShopInfo's isSuper, and nothing keeps
     * these flags in step.
     */
    private boolean IsSuperShopUser;
    /**
     * Boxed so that an absent value can stay null; getWorkshop turns that null into false.
     */
    private Boolean workshop;
    private String shopId;
    private String shopName;
    private String logo;
    /**
     * The access and refresh records each repeat userId, shopId and unionId, and keep their times
     * as Strings that nothing in this class parses or compares.
     */
    private AccessTokenBean accessToken;
    private RefreshTokenBean refreshToken;
    private String appid;
    private String appKey;
    private boolean isBigDate;
    private String baseUrl;
    private String erpId;
    private CustomerLevelsBean customerLevels;
    /**
     * prem and mall share the PremBean shape, while dmsPerm is just a list of Strings; all three
     * are stored by reference and are null until set.
     */
    private List<PremBean> prem;
    private List<String> dmsPerm;
    private List<PremBean> mall;
    /**
     * A standalone token, distinct from accessToken's own accessToken field and from the token and
     * accessToken fields on UserInfoBean; setting one updates none of the others.
     */
    private String token;
    private boolean isDms;
    private boolean isMarketing;
    private boolean isSuper;
    private boolean isSuperShop;
    private UserInfoBean userInfo;
    private ShopInfo shopInfo;
    /**
     * Starts false, unlike managerDisabled and weixinDisabled which start true, so an unfilled
     * bean reports the mall enabled but those two features disabled.
     */
    private boolean mallDisabled;
    private String bigDataUrl;
    private String baseUrlType;
    /**
     * Starts true and this class offers no setter for it, so a bean built without a value for it
     * reports the feature disabled; the same holds for weixinDisabled.
     */
    private boolean managerDisabled=true;
    private boolean weixinDisabled=true;
    /**
     * Defaults to the string "1" and has no setter; being a String, it should be compared with
     * equals rather than ==.
     */
    private String isWxMinV2 = "1";

    /**
     * Unboxes safely: a null field yields false, so callers never see null from this getter even
     * though its return type is the boxed Boolean.
     */
    public Boolean getWorkshop() {//是否工坊
        return workshop == null?false:workshop;
    }

    public boolean isWeixinDisabled() {
        return weixinDisabled;
    }

    public String getIsWxMinV2() {
        return isWxMinV2;
    }

    public String getBaseUrlType() {
        return baseUrlType;
    }

    public boolean isManagerDisabled() {
        return managerDisabled;
    }

    public boolean isSuperShopUser() {
        return IsSuperShopUser;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getBigDataUrl() {
        return bigDataUrl;
    }

    public void setBigDataUrl(String bigDataUrl) {
        this.bigDataUrl = bigDataUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CustomerLevelsBean getCustomerLevels() {
        return customerLevels;
    }

    public void setCustomerLevels(CustomerLevelsBean customerLevels) {
        this.customerLevels = customerLevels;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean getIsSuperShopUser() {
        return IsSuperShopUser;
    }

    /**
     * Writes the same field that isSuperShopUser and getIsSuperShopUser read.
     */
    public void setIsSuperShopUser(boolean isSuperShopUser) {
        IsSuperShopUser = isSuperShopUser;
    }


    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }


    public List<PremBean> getMall() {
        return mall;
    }

    public void setMall(List<PremBean> mall) {
        this.mall = mall;
    }

    public boolean isBigDate() {
        return isBigDate;
    }

    public void setBigDate(boolean bigDate) {
        isBigDate = bigDate;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }

    public void setMallDisabled(boolean mallDisabled) {
        this.mallDisabled = mallDisabled;
    }

    public List<String> getDmsPerm() {
        return dmsPerm;
    }

    public void setDmsPerm(List<String> dmsPerm) {
        this.dmsPerm = dmsPerm;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isDms() {
        return isDms;
    }

    public void setDms(boolean dms) {
        isDms = dms;
    }

    public boolean isMarketing() {
        return isMarketing;
    }

    public void setMarketing(boolean marketing) {
        isMarketing = marketing;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public AccessTokenBean getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessTokenBean accessToken) {
        this.accessToken = accessToken;
    }

    public RefreshTokenBean getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(RefreshTokenBean refreshToken) {
        this.refreshToken = refreshToken;
    }

    public List<PremBean> getPrem() {
        return prem;
    }

    public void setPrem(List<PremBean> prem) {
        this.prem = prem;
    }

    public boolean isSuperShop() {
        return isSuperShop;
    }

    public void setSuperShop(boolean superShop) {
        isSuperShop = superShop;
    }


    /**
     * Declared static, so it can be created and filled on its own without a LoginBean instance.
     */
    public static class UserInfoBean {

        /**
         * isManager and mallState are ints read back as numbers, not booleans, so checks compare
         * them against specific values; both read 0 until set.
         */
        private int isManager;
        private String code;
        private String id;
        private String name;
        private String roleID;
        private String shopName;
        private String roleName;
        private boolean isCreator;
        private String shopID;
        private int mallState;
        /**
         * Starts at 1, so getAppMsgStat returns 1 until setAppMsgStat is called.
         */
        private int appMsgStat = 1;
        private String usersBonus;
        private boolean isSignApp;
        private String customerRoleType;
        /**
         * Held by reference: getCustomerRoleShopList returns this same list and
         * setCustomerRoleShopList stores the caller's list, so edits on either side show through.
         */
        private ArrayList<String> customerRoleShopList;

        private String costModel;
        /**
         * costModel and taxSetting have getters but no setters in this class.
         */
        private UserTaxSettingObject taxSetting;

        public String getCostModel() {
            return costModel;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setCreator(boolean creator) {
            isCreator = creator;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setMallState(int mallState) {
            this.mallState = mallState;
        }

        public void setUsersBonus(String usersBonus) {
            this.usersBonus = usersBonus;
        }

        public void setSignApp(boolean signApp) {
            isSignApp = signApp;
        }

        public void setCustomerRoleType(String customerRoleType) {
            this.customerRoleType = customerRoleType;
        }

        public void setCustomerRoleShopList(ArrayList<String> customerRoleShopList) {
            this.customerRoleShopList = customerRoleShopList;
        }

        public UserTaxSettingObject getTaxSetting() {
            return taxSetting;
        }

        /**
         * Ordinary instance fields declared mid-class; token and accessToken here are plain
         * Strings, unlike the AccessTokenBean record on LoginBean.
         */
        private String erpId;
        private String accessToken;
        private String token;
        private String companyID;
        private String userId;
        public void setAppMsgStat(int appMsgStat) {
            this.appMsgStat = appMsgStat;
        }

        /**
         * When StringUtils.isEmpty reports the stored value empty this returns "0", otherwise the
         * stored text unchanged, so a caller shows 0 rather than a blank bonus.
         */
        public String getUsersBonus() {
            return StringUtils.isEmpty(usersBonus)?"0":usersBonus;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Same fallback pattern with "1": a stored role type that StringUtils.isEmpty reports
         * empty reads as "1", and a set value such as "2" passes through.
         */
        public String getCustomerRoleType() {
            return StringUtils.isEmpty(customerRoleType)?"1":customerRoleType;
        }

        public ArrayList<String> getCustomerRoleShopList() {
            return customerRoleShopList;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public void setErpId(String erpId) {
            this.erpId = erpId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getShopName() {
            return shopName;
        }

        public String getErpId() {
            return erpId;
        }

        public String getToken() {
            return token;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public int getAppMsgStat() {
            return appMsgStat;
        }

        /**
         * isCreator and isIsCreator read the same field, and setCreator and setIsCreator both
         * write it, so each pair is interchangeable.
         */
        public boolean isCreator() {
            return isCreator;
        }

        public boolean isIsCreator() {
            return isCreator;
        }

        public void setIsCreator(boolean isCreator) {
            this.isCreator = isCreator;
        }

        private String lastLoginTime;
        private String createTime;
        private String phone;
        private int isPurchase;
        /**
         * Typed Object, like shortSpelling and the lost-password and failed-attempt fields below,
         * so the runtime type depends on whatever filled the bean and callers must check it before
         * casting.
         */
        private Object years;
        /**
         * Starts as an empty string rather than null, but setAvatar accepts any value including
         * null, so callers cannot count on non-null once it has been set.
         */
        private String avatar = "";

        public boolean isSignApp() {
            return isSignApp;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        private Object shortSpelling;

        private String accountName;
        private String typeOfWork;
        private String birthday;
        private String spelling;
        private String gender;
        private String operatorName;
        private String unionID;
        private boolean accountState;
        private boolean workState;
        private String comment;
        private Object lostPasswordCount;
        private Object failAttemptCount;
        private int sourceType;
        private String passwordSale;
        private Object lostPasswordDate;
        private Object failAttemptExpired;
        private String joinDate;
        private String cardID;
        private double salary;

        public double getSalary() {
            return salary;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Returns an empty string when StringUtils.isEmpty reports the value empty, so the result
         * can be shown or concatenated without a null check; getRoleID below does the same for
         * roleID.
         */
        public String getRoleName() {
            return StringUtils.isEmpty(roleName)?"":roleName;
        }

        public String getRoleID() {
            return StringUtils.isEmpty(roleID)?"":roleID;
        }

        public void setSpelling(String spelling) {
            this.spelling = spelling;
        }

        public String getSpelling() {
            return spelling;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getShortSpelling() {
            return shortSpelling;
        }

        public void setShortSpelling(Object shortSpelling) {
            this.shortSpelling = shortSpelling;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setTypeOfWork(String typeOfWork) {
            this.typeOfWork = typeOfWork;
        }

        public String getTypeOfWork() {
            return typeOfWork;
        }

        public void setAccountState(boolean accountState) {
            this.accountState = accountState;
        }

        public boolean isAccountState() {
            return accountState;
        }

        public void setWorkState(boolean workState) {
            this.workState = workState;
        }

        public boolean isWorkState() {
            return workState;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }
        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getUnionID() {  return unionID; }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Object getLostPasswordCount() {
            return lostPasswordCount;
        }

        public void setLostPasswordCount(Object lostPasswordCount) {
            this.lostPasswordCount = lostPasswordCount;
        }

        public Object getFailAttemptCount() {
            return failAttemptCount;
        }

        public void setFailAttemptCount(Object failAttemptCount) {
            this.failAttemptCount = failAttemptCount;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setPasswordSale(String passwordSale) {
            this.passwordSale = passwordSale;
        }

        public String getPasswordSale() {
            return passwordSale;
        }

        public void setLostPasswordDate(Object lostPasswordDate) {
            this.lostPasswordDate = lostPasswordDate;
        }

        public Object getLostPasswordDate() {
            return lostPasswordDate;
        }
        public void setFailAttemptExpired(Object failAttemptExpired) {
            this.failAttemptExpired = failAttemptExpired;
        }

        public Object getFailAttemptExpired() {
            return failAttemptExpired;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getId() {
            return id;
        }

        public void setYears(Object years) {
            this.years = years;
        }

        public Object getYears() {
            return years;
        }

        public String getName() {
            return name;
        }

        public String getShopID() {
            return shopID;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getIsManager() {
            return isManager;
        }

        /**
         * passwordCipher is stored and returned as a plain String; nothing in this class encodes
         * or decodes it.
         */
        public void setPasswordCipher(String passwordCipher) {
            this.passwordCipher = passwordCipher;
        }

        public String getPasswordCipher() {
            return passwordCipher;
        }

        public String getCode() {
            return code;
        }

        /**
         * Declared after the methods that use it; a Java field is visible to every method of its
         * class regardless of declaration order.
         */
        private String passwordCipher;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMallState() {
            return mallState;
        }

        public void setIsPurchase(int isPurchase) {
            this.isPurchase = isPurchase;
        }
    }

    /**
     * Every member is a String with a plain getter and setter, and expiredTime stays text, so an
     * expiry check has to parse it first.
     */
    public static class AccessTokenBean {

        private String accessToken;
        private String userId;
        private String unionId;
        private String shopId;
        private String expiredTime;
        private String createTime;

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }
    }

    /**
     * Same shape as AccessTokenBean except the token field is refreshToken; the two types share no
     * parent, so code cannot treat them as one type.
     */
    public static class RefreshTokenBean {

        private String refreshToken;
        private String userId;
        private String unionId;
        private String shopId;
        private String expiredTime;
        private String createTime;

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * One permission entry; prem and mall on LoginBean are lists of these, with NodeLevel and
     * SortId held as numbers and the rest as text or a flag.
     */
    public static class PremBean {
        /**
         * Name : 配件订单
         * GroupName : 配件
         * NodeLevel : 2
         * ID : 1b0b8650-49c1-4ca6-258c-08da64b1f311
         * IsDefault : true
         * SortId : 0
         */

        private String Name;
        private String GroupName;
        /**
         * NodeLevel and SortId are ints, so an entry without them reads 0 for both.
         */
        private int NodeLevel;
        private String ID;
        private boolean IsDefault;
        private int SortId;

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String groupName) {
            GroupName = groupName;
        }

        /**
         * Boolean getter named isIsDefault to match setIsDefault; it reads IsDefault, which is
         * false until set.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean isDefault) {
            IsDefault = isDefault;
        }

        public int getNodeLevel() {
            return NodeLevel;
        }

        public void setNodeLevel(int nodeLevel) {
            NodeLevel = nodeLevel;
        }


        public int getSortId() {
            return SortId;
        }

        public void setSortId(int sortId) {
            SortId = sortId;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Read-only shop location with no setters in this class. Most getters pass through
     * StringUtils.getNullOrString, while getDistrict_name returns the raw field and isSuper
     * returns its stored flag.
     */
    public static class ShopInfo{
        private String province;
        private String province_name;

        /**
         * Passes areaName through StringUtils.getNullOrString instead of returning it as stored.
         */
        public String getAreaName() {
            return StringUtils.getNullOrString(areaName);
        }

        public boolean isSuper() {
            return isSuper;
        }

        /**
         * Defaults to false and has no setter; it is independent of LoginBean's own isSuper.
         */
        private boolean isSuper=false;
        private String areaName;


        public String getProvince_name() {
            return StringUtils.getNullOrString(province_name);
        }

        public String getCity_name() {
            return StringUtils.getNullOrString(city_name);
        }

        /**
         * Returns the raw field without the getNullOrString wrapper its neighbours use, so it can
         * be null when no value was written.
         */
        public String getDistrict_name() {
            return district_name;
        }

        private String city_name;
        private String district_name;
        private String city;
        private String area;

        public String getArea() {
            return StringUtils.getNullOrString(area);
        }

        public String getCity() {
            return StringUtils.getNullOrString(city);
        }

        public String getProvince() {
            return StringUtils.getNullOrString(province);
        }
    }

    /**
     * Holds one customer level as an id and a levelName with plain getters and setters; LoginBean
     * keeps a single one of these, not a list.
     */
    public static class CustomerLevelsBean {
        /**
         * id : a66fcb43-ab65-440b-ff8e-08da855ca843
         * levelName : vip
         */

        private String id;
        private String levelName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }
}
