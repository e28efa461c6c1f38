/*
 * Mutable view model for one insurance bill entry. It combines a car bean, the bill header
 * (InsuranceBillObject) and two lists of InsuranceCompulsoryObject details, with a setter and a
 * getter for each field. The class has no logic. isBusiness and isInsurance both start false and
 * are set independently of businessDetails and insuranceDetails, so a non-empty list does not make
 * its flag true.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;

import java.util.ArrayList;

public class InsuranceBillDetailObject {

    private String title;//列表项的标题，如：商业险单据，交强险单据
    private String orderNo;
    private String businessImg;//提交商业险时取的单据的小图标
    private String insuranceImg;//提交交强险时取的单据的小图标
    private boolean isBusiness;//是否有商业险
    private boolean isInsurance;//是否有交强险

    private OperateRepairOrderCarListBean car;
    private ArrayList<InsuranceCompulsoryObject> insuranceDetails;//交强险的详细数据
    private ArrayList<InsuranceCompulsoryObject> businessDetails;//商业险的详细数据

    private InsuranceBillObject billSheet;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public void setInsuranceImg(String insuranceImg) {
        this.insuranceImg = insuranceImg;
    }

    /**
     * The setter and getter drop the is prefix (setBusiness / isBusiness), the bean pattern for a
     * boolean property named business; setInsurance / isInsurance follow the same pattern.
     */
    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setInsurance(boolean insurance) {
        isInsurance = insurance;
    }

    public void setBillSheet(InsuranceBillObject billSheet) {
        this.billSheet = billSheet;
    }

    public void setCar(OperateRepairOrderCarListBean car) {
        this.car = car;
    }

    /**
     * Lists are stored by reference, so later edits to the caller's list show up through the
     * getter, and the same holds for setBusinessDetails.
     */
    public void setInsuranceDetails(ArrayList<InsuranceCompulsoryObject> insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    public void setBusinessDetails(ArrayList<InsuranceCompulsoryObject> businessDetails) {
        this.businessDetails = businessDetails;
    }

    public String getTitle() {
        return title;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public String getInsuranceImg() {
        return insuranceImg;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public OperateRepairOrderCarListBean getCar() {
        return car;
    }

    public ArrayList<InsuranceCompulsoryObject> getInsuranceDetails() {
        return insuranceDetails;
    }

    public ArrayList<InsuranceCompulsoryObject> getBusinessDetails() {
        return businessDetails;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public InsuranceBillObject getBillSheet() {
        return billSheet;
    }
}
