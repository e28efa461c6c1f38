/*
 * Groups a background marker with a list of further markers. version has no accessor, and objects
 * stays null until setObjects is called because it has no initializer.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckCarMarkersObject {

    private OperateCheckCarMarkerObject backgroundImage;
    private String version;
    public OperateCheckCarMarkerObject getBackgroundImage() {
        return backgroundImage;
    }
    public void setBackgroundImage(OperateCheckCarMarkerObject backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public ArrayList<OperateCheckCarMarkerObject> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<OperateCheckCarMarkerObject> objects) {
        this.objects = objects;
    }

    private ArrayList<OperateCheckCarMarkerObject> objects;

}
