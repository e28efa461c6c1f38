/*
 * Declares no members; everything comes from OperateCarFactoryBean under a separate type name.
 */
package com.evsavel.partshelper.bean;

public class CarFactoryBean extends OperateCarFactoryBean {
}
