package com.evsavel.partshelper.bean;

/**
 * A first-level component of the parts mall; same fields as a first-level part group.
 */
public class PartsMallOneComponentBean extends OperateOneLevelPartsBean {
}
