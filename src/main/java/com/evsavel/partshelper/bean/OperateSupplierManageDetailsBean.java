package com.evsavel.partshelper.bean;

/**
 * One label/value row of the supplier details screen.
 */
public class OperateSupplierManageDetailsBean extends OperateRepairOrderDetailsInfoBean {
}
