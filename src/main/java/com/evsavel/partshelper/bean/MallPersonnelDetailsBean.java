/*
 * Holds one shop staff member's details as plain mutable fields, each with a getter and a setter,
 * and no logic of its own. Identifiers, dates, phone and role data are all kept as raw Strings, so
 * callers do any parsing or validation. Both boolean flags read false until they are set.
 */
package com.evsavel.partshelper.bean;

//商家员工详情
public class MallPersonnelDetailsBean {
    private String ID;
    private String UnionID;
    private String Gender;
    private String shopUsers;
    private String JoinDate;
    private String RoleID;
    private String ShopID;
    private String Name;
    private String roleShops;
    private String AccountName;
    private String rolesName;
    private String Phone;
    private String CreateTime;
    private boolean IsCreator;
    private boolean isSuper;
    private String Avatar;

    public String getAvatar() {
        return Avatar;
    }

    /**
     * Field Avatar and parameter avatar differ only in case, and Java treats them as distinct
     * names, so the assignment needs no this. qualifier.
     */
    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    /**
     * The getter has the same name as the field isSuper, and the setter is setSuper rather than
     * setIsSuper.
     */
    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    /**
     * Field IsCreator is exposed through isCreator() and setCreator(), so these accessor names do
     * not match the field's capitalised name.
     */
    public boolean isCreator() {
        return IsCreator;
    }

    public void setCreator(boolean creator) {
        IsCreator = creator;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getRolesName() {
        return rolesName;
    }

    public void setRolesName(String rolesName) {
        this.rolesName = rolesName;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getID() {
        return ID;
    }

    /**
     * The this. qualifier is required because parameter ID has the field's exact name; a bare ID =
     * ID would only reassign the parameter and leave the field null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getShopUsers() {
        return shopUsers;
    }

    public void setShopUsers(String shopUsers) {
        this.shopUsers = shopUsers;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public void setJoinDate(String joinDate) {
        JoinDate = joinDate;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
}
