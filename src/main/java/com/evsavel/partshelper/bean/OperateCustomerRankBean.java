/*
 * Adds no members, so it is LoginBean.CustomerLevelsBean under this type name.
 */
package com.evsavel.partshelper.bean;

public class OperateCustomerRankBean extends LoginBean.CustomerLevelsBean {
}
