package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.check.ComboRecordListObject;
import java.util.List;

/**
 * A sold stored-value card sheet: the combo record fields plus the expiry date, comment, payment
 * lines and the sheet id returned when the sheet is saved.
 */
public class OperateRepairCardPrePaidBuyDetailBean extends ComboRecordListObject {

    private String Comment;
    private String ExpireDate;
    private List<PayMethodListBean> PayMethodList;
    private String SheetID;

    public String getComment() {
        return Comment;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public List<PayMethodListBean> getPayMethodList() {
        return PayMethodList;
    }

    public String getSheetID() {
        return SheetID;
    }

    /**
     * One payment line (method and amount), the same shape as a work order checkout line.
     */
    public static class PayMethodListBean extends OperateWorkOrderDetailsBean.CheckoutDetailListBean {
    }
}
