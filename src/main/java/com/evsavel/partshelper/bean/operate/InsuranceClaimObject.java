/*
 * Editable, Serializable record for one insurance claim entry, with a getter and a setter for each
 * field. reportNo, appraisalName, money and compensationName start as empty strings, so their
 * getters return "" rather than null until a setter stores null. id, name and the two
 * insurance-company fields start null. isCheck starts false and isChange starts true.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

/**
 * No serialVersionUID is declared. Changing the fields alters the one the JVM computes and stops
 * older serialized instances from loading.
 */
public class InsuranceClaimObject implements Serializable {

    private String id;
    private String name;
    private String insuranceCompanyID;
    private String insuranceCompanyName;
    private String reportNo = "";//报案号
    private String appraisalName = "";//核损人姓名
    /**
     * money is text, so callers adding up claim amounts must parse it and cope with the empty
     * default.
     */
    private String money = "";//赔款金额
    private boolean isCheck = false;
    /**
     * Unlike isCheck, this defaults to true, so an instance that never had setChange called
     * reports true.
     */
    private boolean isChange = true;
    private String compensationName = "";

    public String getCompensationName() {
        return compensationName;
    }

    public void setCompensationName(String compensationName) {
        this.compensationName = compensationName;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setAppraisalName(String appraisalName) {
        this.appraisalName = appraisalName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getAppraisalName() {
        return appraisalName;
    }

    public String getMoney() {
        return money;
    }
}
