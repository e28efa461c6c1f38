/*
 * Holds a mileage string and a list of components, each with a name, a code and a check flag that
 * callers can toggle.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateComponentsObject {

    private String mileage;

    private ArrayList<OperateComponentsItemObject> components;

    public String getMileage() {
        return mileage;
    }

    public ArrayList<OperateComponentsItemObject> getComponents() {
        return components;
    }

    /**
     * An inner, non-static class, so each item can only be created with an enclosing
     * OperateComponentsObject instance.
     */
    public class OperateComponentsItemObject {
        private String name;
        private String componentCode;
        private boolean isCheck = false;

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public String getComponentCode() {
            return componentCode;
        }

        public String getName() {
            return name;
        }
    }
}
