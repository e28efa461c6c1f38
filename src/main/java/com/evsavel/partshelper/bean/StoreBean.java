/*
 * Holds store details: two identifier fields (id and ID) and two name fields (shopName and
 * ShopName) that differ only by case, plus a ShopID.
 */
package com.evsavel.partshelper.bean;

/**
 * 门店详情
 */

public class StoreBean {

    private String ShopID;

    public String getShopID() {
        return ShopID;
    }




    private String id;

    public String getId() {
        return id;
    }


    private String shopName;   //门店名称


    /**
     * getshopName and getShopName read different fields, so a value set through one name setter is
     * not seen by the other getter.
     */
    public String getshopName(){
        return shopName;
    }


    private String ShopName;  //门店简称   ， 但是获取经营信息的时候是门店名字


    public String getShopName(){

        return  ShopName;
    }


    public void setId(String id){
        this.id = id;
    }

    public void setShopID(String shopId){
        this.ShopID = shopId;
    }

    public void setshopName(String shopName){
        this.shopName = shopName;
    }


    public void setShopName(String shopName){
        this.ShopName = shopName;
    }

    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
