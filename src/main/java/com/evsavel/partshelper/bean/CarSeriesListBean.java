/*
 * A subtype of OperateCarSeriesListBean that adds no fields or methods.
 */
package com.evsavel.partshelper.bean;

public class CarSeriesListBean extends OperateCarSeriesListBean {
}
