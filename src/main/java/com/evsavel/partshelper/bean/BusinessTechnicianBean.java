/*
 * Adds nothing to OperateRepairOrderReceiverBean; all members are inherited from it.
 */
package com.evsavel.partshelper.bean;

public class BusinessTechnicianBean extends OperateRepairOrderReceiverBean {
}
