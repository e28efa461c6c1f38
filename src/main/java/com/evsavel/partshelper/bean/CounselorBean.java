/*
 * Shares every member with OperateRepairOrderReceiverBean and declares none of its own.
 */
package com.evsavel.partshelper.bean;

public class CounselorBean extends OperateRepairOrderReceiverBean {
}
