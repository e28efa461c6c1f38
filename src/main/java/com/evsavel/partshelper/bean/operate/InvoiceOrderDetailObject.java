/*
 * Groups one InvoiceOrderVerifyObject with a list of InvoiceDocumentItemObject. Neither field has
 * a setter, so both stay null unless written directly.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 开票详情
 */
public class InvoiceOrderDetailObject {

    private InvoiceOrderVerifyObject data1;// 开票申请单
    private ArrayList<InvoiceDocumentItemObject> data2;// 开票单据

    public ArrayList<InvoiceDocumentItemObject> getData2() {
        return data2;
    }

    public InvoiceOrderVerifyObject getData1() {
        return data1;
    }

}
