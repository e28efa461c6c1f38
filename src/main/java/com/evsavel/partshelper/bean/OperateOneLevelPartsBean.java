/*
 * Read-only pair of a componentCode and a name, both strings.
 */
package com.evsavel.partshelper.bean;

public class OperateOneLevelPartsBean {

    private String componentCode;
    private String name;

    public String getComponentCode() {
        return componentCode;
    }

    public String getName() {
        return name;
    }
}
