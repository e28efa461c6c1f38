/*
 * Holds a single read-only path string, null when not filled.
 */
package com.evsavel.partshelper.bean;

public class MineSignBean {

    private String path;

    public String getPath() {
        return path;
    }
}
