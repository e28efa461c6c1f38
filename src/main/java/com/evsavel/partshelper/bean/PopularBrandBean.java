package com.evsavel.partshelper.bean;

/**
 * A popular car brand; same fields as the operate one.
 */
public class PopularBrandBean extends OperatePopularBrandBean {
}
