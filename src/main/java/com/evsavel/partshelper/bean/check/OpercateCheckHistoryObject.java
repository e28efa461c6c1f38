/*
 * Holds one history option of a section, with ids, names and a value type, plus a check flag.
 * setCheck is the only setter, so the flag is the only state other code can change, and it starts
 * as false.
 */
package com.evsavel.partshelper.bean.check;

public class OpercateCheckHistoryObject {
    private String id;
    private String sectionID;
    private String sectionName;
    private String valueTypeName;
    private String valueType;
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getId() {
        return id;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getValueTypeName() {
        return valueTypeName;
    }

    public String getValueType() {
        return valueType;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
