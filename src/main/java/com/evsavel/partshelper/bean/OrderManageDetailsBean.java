/*
 * Holds the full details of one online order: its customer, worker and sharer fields, its amounts
 * and codes, and a list of its appointments. The amounts money, realMoney, cardMoney,
 * redEnvelopesMoney and voucherMoney are all text, so any total has to parse each one. sheetState
 * and type are int codes, and type also comes with typeName and typePrice as text. Each
 * appointment reuses the appointment row type and adds an item number and a car.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Details of one online order and its appointments.
 */
public class OrderManageDetailsBean {

    private String cardMoney;
    private String count;
    private String customerId;
    private String customerName;
    private String customerPhone;
    /**
     * Each entry is a DetailListBean, so it can be passed anywhere an AppointmentBean.ItemsBean is
     * expected.
     */
    private List<DetailListBean> detailList;
    private String money;
    private String payTime;
    private String photoPath;
    private String realMoney;
    private String redEnvelopesMoney;
    private String sharePerson;
    private String sharePersonMobile;
    private String sheetCode;
    /**
     * sheetState and type are the only int fields. Left unassigned they read 0, which this class
     * cannot tell apart from a real code 0.
     */
    private int sheetState;
    private String sheetTime;
    private String source;
    private int type;
    private String typeName;
    private String typePrice;
    private String voucherMoney;
    private String workerId;
    private String workerName;
    private String workerPosition;

    public String getCardMoney() {
        return cardMoney;
    }

    public String getCount() {
        return count;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getMoney() {
        return money;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getRedEnvelopesMoney() {
        return redEnvelopesMoney;
    }

    public String getSharePerson() {
        return sharePerson;
    }

    public String getSharePersonMobile() {
        return sharePersonMobile;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public int getSheetState() {
        return sheetState;
    }

    public String getSheetTime() {
        return sheetTime;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public String getVoucherMoney() {
        return voucherMoney;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPosition() {
        return workerPosition;
    }

    /**
     * One appointment of the order: the appointment row plus the item number and the car.
     */
    public static class DetailListBean extends AppointmentBean.ItemsBean {

        /**
         * These two text fields are the only additions to the inherited appointment row.
         */
        private String itemNumber;
        private String orderCar;

        public String getItemNumber() {
            return itemNumber;
        }

        public String getOrderCar() {
            return orderCar;
        }
    }
}
