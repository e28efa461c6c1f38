package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One evaluation with its photos.
 */
public class RemarkDetailsBean extends EvaluateBean.ItemsBean {

    private List<String> photoList;

    public List<String> getPhotoList() {
        return photoList;
    }
}
