/*
 * Lists error-correction reports; each ListBean holds a type, an id, a submit time, a reading
 * state and isuse.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class MyErrorCorrectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String errorCorrectionType;
        private String id;
        private String submitTime;
        private int readingState;
        private String isuse;

        public String getErrorCorrectionType() {
            return errorCorrectionType;
        }

        public String getId() {
            return id;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        /**
         * Despite its is prefix, this getter returns the int readingState rather than a boolean,
         * so callers compare numbers.
         */
        public int isReadingState() {
            return readingState;
        }

        public String getIsuse() {
            return isuse;
        }
    }
}
