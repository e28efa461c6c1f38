/*
 * Holds the filter choices for a list screen, all as Strings: a time range (stime, etime), an id
 * and value pair, status and settle-status codes, service, store, last-store and warehouse names
 * with their ids, and audit and inventory flags. Each setter stores its argument unchanged, while
 * every getter passes its field through StringUtils.getNullOrString, so callers never read a raw
 * field. The class implements Serializable, so a filled instance can be written out and read back
 * with Java serialization.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * 筛选实体类
 */

public class SiftObject implements Serializable{


    private String stime;
    private String etime;
    private String id;
    private String value;
    private String status;
    private String settleStatus;
    private String serviceId;
    private String service;
    private String store;
    private String storeId;
    private String lastStore;
    private String lastStoreId;
    private String isAudit;
    private String isInventory;
    /**
     * Warehouse name and warehouse id are a separate pair; setting one leaves the other untouched.
     */
    private String warehouse;  //仓库
    private String warehouseId; //仓库id


    public void setWarehouse(String warehouse){
        this.warehouse = warehouse;
    }

    public void setWarehouseId(String warehouseId){
        this.warehouseId = warehouseId;
    }

    /**
     * Uses StringUtils.getNullOrString like the other getters, so how null is handled for this
     * filter comes from that helper and not from this class.
     */
    public String getWarehouseId(){
        return StringUtils.getNullOrString(warehouseId);
    }

    public String getWarehouse(){
        return StringUtils.getNullOrString(warehouse);
    }


    /**
     * Setters store raw values, null included; any normalising happens only when a getter reads
     * the field.
     */
    public void setStime(String stime){
        this.stime = stime;
    }

    public void setEtime(String etime){
        this.etime = etime;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setValue(String value){
        this.value = value;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setSettleStatus(String settleStatus){
        this.settleStatus = settleStatus;
    }

    public void setServiceId(String serviceId){
        this.serviceId = serviceId;
    }

    public void setService(String service){
        this.service = service;
    }

    public void setStore(String store){
        this.store = store;
    }

    public void setStoreId(String storId){
        this.storeId = storId;
    }

    public void setLastStore(String lasStore){
        this.lastStore = lasStore;
    }

    public void setLastStoreId(String lastStoreId){
        this.lastStoreId = lastStoreId;
    }

    /**
     * isAudit and isInventory are Strings, not booleans, so their flag values are whatever the
     * caller stores.
     */
    public void setIsAudit(String audit){
        this.isAudit = audit;
    }

    public void setIsInventory(String inventory){
        this.isInventory = inventory;
    }



    /**
     * stime and etime are independent strings, and nothing here checks that stime comes before
     * etime.
     */
    public String getStime(){
        return StringUtils.getNullOrString(stime);
    }

    public String getEtime(){
        return StringUtils.getNullOrString(etime);
    }

    public String getId(){

        return StringUtils.getNullOrString(id);
    }


    public String getValue(){

        return StringUtils.getNullOrString(value);
    }


    public String getStatus(){
        return StringUtils.getNullOrString(status);
    }

    public String getSettleStatus(){
        return StringUtils.getNullOrString(settleStatus);
    }

    public String getServiceId(){
        return StringUtils.getNullOrString(serviceId);
    }


    public String getService(){
        return StringUtils.getNullOrString(service);
    }

    public String getStore(){
        return StringUtils.getNullOrString(store);
    }

    public String getStoreId(){
        return StringUtils.getNullOrString(storeId);
    }

    public String getLastStore(){
        return StringUtils.getNullOrString(lastStore);
    }

    public String getLastStoreId(){
        return StringUtils.getNullOrString(lastStoreId);
    }

    public String getIsAudit(){
        return StringUtils.getNullOrString(isAudit);
    }

    public String getIsInventory(){
        return StringUtils.getNullOrString(isInventory);

    }

}
