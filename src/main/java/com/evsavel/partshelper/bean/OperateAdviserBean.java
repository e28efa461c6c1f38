/*
 * Adds no members, so it carries exactly the fields and methods of OperateRepairOrderReceiverBean
 * under this type name.
 */
package com.evsavel.partshelper.bean;

public class OperateAdviserBean extends OperateRepairOrderReceiverBean {
}
