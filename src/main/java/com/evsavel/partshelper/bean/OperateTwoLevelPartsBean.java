package com.evsavel.partshelper.bean;

/**
 * A second-level part group; same fields as the first level.
 */
public class OperateTwoLevelPartsBean extends OperateOneLevelPartsBean {
}
