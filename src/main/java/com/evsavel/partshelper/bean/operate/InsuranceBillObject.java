/*
 * Read-only header of an insurance bill: forty-one String fields, each with a plain getter and
 * none with a setter, so values arrive only from outside the class. It is carried as billSheet in
 * InsuranceBillDetailObject. Money fields are Strings, and nothing here computes or checks the
 * sums their comments describe, such as realMoneyTotal or carMoneyTotal. Any arithmetic needs
 * parsing elsewhere, and the stored totals are only what was supplied.
 */
package com.evsavel.partshelper.bean.operate;

public class InsuranceBillObject {

    private String beInsuredIDCode;//被保险人证件号码
    private String beInsuredIDType;//被保险人证件类型
    private String insuredIDCode;//投保人证件号码
    private String insuredIDType;//投保人证件类型
    private String insuredName;//投保人姓名
    /**
     * insuredPhone and beInsuredPhone follow the same insured / beInsured prefixes as the name and
     * ID fields. The comments on those fields describe the two prefixes as separate parties, so
     * keep them apart when mapping.
     */
    private String insuredPhone;
    private String beInsuredName;//被保险人姓名
    private String beInsuredPhone;
    private String insuranceCompanyContactor;//保险公司保险联系人
    private String insuranceCompanyContactorPhone;//保险公司联系人电话
    private String insuranceCompanyID;//保险公司上传上来的ID
    private String insuranceCode;//交强险代码
    private String businessCode;//商业险代码
    private String insuranceDiscount;//交强险建议折扣
    private String businessDiscount;//商业险建议折扣
    /**
     * Following this comment's formula, parts 500, labour 200, other charges 50 and other discount
     * 30 give 720. The field simply holds whatever string arrives, and no check is made against
     * the parts.
     */
    private String amountMoneyTotal;//零件金额+工时费+其他金额+其他折扣率总和,为零件金额＋工时费＋其他费用－其他折扣
    private String carMoneyTotal;//客户车辆总和 ,为商业险总计＋交强险总计
    private String brandLogo;//品牌LOGO图片路径
    private String carDiscount;//客户优惠总和 ,为商业险优惠＋交强险优惠
    private String businessMoneyTotal;
    private String insuranceMoneyTotal;//保险信息总和，为交强险总计＋商业险总计
    private String dueDate;//商业险预计到期日期
    private String realMoneyTotal;//总计 ,为客户总额-客户优惠总和＋保险信息总和
    private String totalDiscountMoney;//总折扣,为零件金额,工时费和其他的减免总和
    private String carID;//车ID
    private String carModel;//车型
    private String billDate;//制单日期
    private String comment;//备注
    private String insuredDate;
    private String effectiveDate;
    private String sheetCode;// 单据编号
    private String id;
    private String plateNumber;//车牌号
    private String customerName;//客户名称
    private String insuranceCompanyName;//保险公司
    private String mobilePhone;//电话
    private String sheetState;//单据状态
    /**
     * The comment on salesName calls it a customer type, not a person. The salesperson's name is
     * salesPersonName, so do not confuse the two despite their similar names.
     */
    private String salesName;//客户类型
    private String customerID;//客户ID
    private String vin;//车架号
    private String salesPersonName;//业务员名称

    public String getBeInsuredIDCode() {
        return beInsuredIDCode;
    }

    public String getBeInsuredIDType() {
        return beInsuredIDType;
    }

    public String getInsuredIDCode() {
        return insuredIDCode;
    }

    public String getInsuredIDType() {
        return insuredIDType;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getInsuredPhone() {
        return insuredPhone;
    }

    public String getBeInsuredName() {
        return beInsuredName;
    }

    public String getBeInsuredPhone() {
        return beInsuredPhone;
    }

    public String getInsuranceCompanyContactor() {
        return insuranceCompanyContactor;
    }

    public String getInsuranceCompanyContactorPhone() {
        return insuranceCompanyContactorPhone;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getInsuranceDiscount() {
        return insuranceDiscount;
    }

    public String getAmountMoneyTotal() {
        return amountMoneyTotal;
    }

    public String getBusinessDiscount() {
        return businessDiscount;
    }

    public String getCarDiscount() {
        return carDiscount;
    }

    public String getSalesPersonName() {
        return salesPersonName;
    }

    public String getCarMoneyTotal() {
        return carMoneyTotal;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getRealMoneyTotal() {
        return realMoneyTotal;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public String getCarID() {
        return carID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getBusinessMoneyTotal() {
        return businessMoneyTotal;
    }

    public String getInsuranceMoneyTotal() {
        return insuranceMoneyTotal;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public String getComment() {
        return comment;
    }

    public String getVin() {
        return vin;
    }

    public String getId() {
        return id;
    }

    public String getInsuredDate() {
        return insuredDate;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getCarModel() {
        return carModel;
    }
}
