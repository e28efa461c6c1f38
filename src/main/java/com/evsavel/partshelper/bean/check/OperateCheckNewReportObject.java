/*
 * Sorts report sections into three lists: goods, warning and urgent. Each list holds SectionObject
 * entries that pair a title and valueType with a list of OperateCheckReportSectionObject. Every
 * list is null until it is set.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckNewReportObject {

    private ArrayList<SectionObject> goods;
    private ArrayList<SectionObject> warning;
    private ArrayList<SectionObject> urgent;

    public ArrayList<SectionObject> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<SectionObject> goods) {
        this.goods = goods;
    }

    public ArrayList<SectionObject> getWarning() {
        return warning;
    }

    public void setWarning(ArrayList<SectionObject> warning) {
        this.warning = warning;
    }

    public ArrayList<SectionObject> getUrgent() {
        return urgent;
    }

    public void setUrgent(ArrayList<SectionObject> urgent) {
        this.urgent = urgent;
    }

    /**
     * Static, so instances exist without an enclosing report and can be built with plain new and
     * added to any of the three lists.
     */
    public static class SectionObject {

        /**
         * Null until setSectionObject is called. The getter returns it without any fallback.
         */
        private ArrayList<OperateCheckReportSectionObject> sectionObject;

        private String title;

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        private String valueType;

        public void setSectionObject(ArrayList<OperateCheckReportSectionObject> sectionObject) {
            this.sectionObject = sectionObject;
        }

        public ArrayList<OperateCheckReportSectionObject> getSectionObject() {
            return sectionObject;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
