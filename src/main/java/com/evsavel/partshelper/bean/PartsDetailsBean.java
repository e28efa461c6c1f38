package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Details of one part: the cloud goods fields plus its category, pictures and extra attributes.
 */
public class PartsDetailsBean extends OperateCloudGoodBean {

    private String categoryName;
    private List<ExtendDatasBean> extendDatas;
    private List<ImgList> imgList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ExtendDatasBean> getExtendDatas() {
        return extendDatas;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }

    /**
     * One extra attribute of the part (label/value).
     */
    public static class ExtendDatasBean extends OperateRepairOrderDetailsInfoBean {
    }

    public static class ImgList {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }
}
