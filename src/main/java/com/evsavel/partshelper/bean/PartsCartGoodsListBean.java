/*
 * Holds one cart entry as plain fields with getters and setters, plus a nested GoodsInfoBean for
 * the goods' own details. Setters store their argument as given, with no check or derived value,
 * so an unset object field reads as null and an unset int reads as 0. getGoodsInfo is the one
 * accessor that adds behaviour: it never returns null, and hands back an empty placeholder when no
 * goods info was set.
 */
package com.evsavel.partshelper.bean;

public class PartsCartGoodsListBean {
    /**
     * dmsQty, storageQty, shopQty and Qty are four separate counts. Nothing in this class keeps
     * any relation between them, such as a sum or a limit.
     */
    private int dmsQty;
    private int status;
    /**
     * Field names mix capitalised and lower-case forms. A serializer that binds by field name
     * would need keys in exactly this case, so renaming a field can change which key fills it.
     */
    private String DBGoodsID;
    private String GoodsImg;
    private String CarSeries;
    private String CarGroupID;
    private String CompanyID;
    private String CreateTime;
    private String UnionID;
    private String SortID;
    private String Brand;
    private String CarModel;
    private int storageQty;
    private int shopQty;
    private String UserID;
    private int Qty;
    private String Manufactor;
    private String VIN;
    private String ID;
    private String GoodsID;
    private String ShopID;
    /**
     * Can stay null; read it through getGoodsInfo so callers never get a null here.
     */
    private GoodsInfoBean goodsInfo;

    public int getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDBGoodsID() {
        return DBGoodsID;
    }

    public void setDBGoodsID(String DBGoodsID) {
        this.DBGoodsID = DBGoodsID;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String GoodsImg) {
        this.GoodsImg = GoodsImg;
    }

    public String getCarSeries() {
        return CarSeries;
    }

    public void setCarSeries(String CarSeries) {
        this.CarSeries = CarSeries;
    }

    public String getCarGroupID() {
        return CarGroupID;
    }

    public void setCarGroupID(String CarGroupID) {
        this.CarGroupID = CarGroupID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String UnionID) {
        this.UnionID = UnionID;
    }

    public String getSortID() {
        return SortID;
    }

    public void setSortID(String SortID) {
        this.SortID = SortID;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }

    public int getStorageQty() {
        return storageQty;
    }

    public void setStorageQty(int storageQty) {
        this.storageQty = storageQty;
    }

    public int getShopQty() {
        return shopQty;
    }

    public void setShopQty(int shopQty) {
        this.shopQty = shopQty;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public String getManufactor() {
        return Manufactor;
    }

    public void setManufactor(String Manufactor) {
        this.Manufactor = Manufactor;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public GoodsInfoBean getGoodsInfo() {
        // A null field yields a new, empty GoodsInfoBean that is not stored. So
        // getGoodsInfo().getPrice() on an entry without goods info returns null instead of
        // throwing, and any setter called on that placeholder is lost on the next call. Because
        // the result is never null, callers cannot detect a missing goodsInfo with a null check.
        return goodsInfo == null ? new GoodsInfoBean() : goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        // Passing null brings back the placeholder behaviour of getGoodsInfo.
        this.goodsInfo = goodsInfo;
    }

    /**
     * Snake_case detail record for the goods in this cart entry. Its setters store values
     * unchanged.
     */
    public static class GoodsInfoBean {
        /**
         * This dmsQty is separate from the outer entry's dmsQty. Setting one leaves the other as
         * it was.
         */
        private int dmsQty;
        private String unit_name;
        private String id;
        private String name_cn;
        private String code;
        private String propose_price;
        /**
         * price and propose_price are Strings, so any arithmetic or comparison needs the caller to
         * parse them first.
         */
        private String price;
        private String factory_code;
        private String brand_name;

        public int getDmsQty() {
            return dmsQty;
        }

        public void setDmsQty(int dmsQty) {
            this.dmsQty = dmsQty;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPropose_price() {
            return propose_price;
        }

        public void setPropose_price(String propose_price) {
            this.propose_price = propose_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }
    }

}
