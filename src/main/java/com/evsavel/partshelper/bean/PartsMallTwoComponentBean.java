package com.evsavel.partshelper.bean;

/**
 * A second-level component of the parts mall; same fields as a first-level part group.
 */
public class PartsMallTwoComponentBean extends OperateOneLevelPartsBean {
}
