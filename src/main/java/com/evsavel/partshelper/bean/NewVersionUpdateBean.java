/*
 * Wraps version update info: a numeric code, a remark, a necessary flag held as a string and the
 * new URL.
 */
package com.evsavel.partshelper.bean;

public class NewVersionUpdateBean {

    private VersionUpdateBean versionUpdate;

    public VersionUpdateBean getVersionUpdate() {
        return versionUpdate;
    }

    public static class VersionUpdateBean {

        /**
         * code is an int while necessary is a String, so the flag is compared as text.
         */
        private int code;
        private String remark;
        private String necessary;
        private String newUrl;

        public int getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }

        public String getNecessary() {
            return necessary;
        }

        public String getNewUrl() {
            return newUrl;
        }
    }
}
