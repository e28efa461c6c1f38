/*
 * Adds no members, so it reuses OperateRepairOrderReceiverBean as is under this type name.
 */
package com.evsavel.partshelper.bean;

public class OperateProcureNameBean extends OperateRepairOrderReceiverBean {
}
