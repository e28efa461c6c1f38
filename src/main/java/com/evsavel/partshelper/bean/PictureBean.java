package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * A picture path; isNew marks a picture not yet uploaded. Lists of it are passed in Intents.
 */
public class PictureBean implements Serializable {

    private boolean isNew;
    private String path;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
