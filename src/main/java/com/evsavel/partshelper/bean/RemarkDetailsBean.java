package com.evsavel.partshelper.bean;

/**
 * One evaluation with its photos.
 */
public class RemarkDetailsBean extends EvaluateBean.ItemsBean {
}
