/*
 * Assembles the details of one error-correction report from three parts: an InfoBean with the
 * submission and reply state, a DetailBean naming the vehicle and goods, and a list of image
 * paths. All classes are read-only, and their fields stay null or 0 unless filled from outside.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class ErrorCorrectionDetailsBean {

    private InfoBean info;
    private DetailBean detail;
    private List<ImgsBean> imgs;

    public InfoBean getInfo() {
        return info;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class InfoBean {

        private String submitTime;
        private String errorCorrectionType;
        private String errorDescription;
        /**
         * recoveryState is an int while isuse is a String; neither value is interpreted here.
         */
        private int recoveryState;
        private String isuse;
        private String replySituation;

        public String getSubmitTime() {
            return submitTime;
        }

        public String getErrorCorrectionType() {
            return errorCorrectionType;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public int getRecoveryState() {
            return recoveryState;
        }

        public String getIsuse() {
            return isuse;
        }

        public String getReplySituation() {
            return replySituation;
        }
    }

    /**
     * This nested DetailBean is a different type from the top-level DetailBean in the same
     * package; inside this file the name refers to the nested one.
     */
    public static class DetailBean {

        private String vin;
        private String carmodel;
        private String commodity;

        public String getVin() {
            return vin;
        }

        public String getCarmodel() {
            return carmodel;
        }

        public String getCommodity() {
            return commodity;
        }
    }

    public static class ImgsBean {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }
}
