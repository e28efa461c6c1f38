/*
 * Describes one image marker by position, size and source, with a fixed set of drawing attributes
 * beside them. Only left, top, src, width and height have accessors. Every other field keeps its
 * initializer unless it is written through reflection, so a marker built in code carries those
 * defaults.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckCarMarkerObject {

    private String type = "image";
    private String version = "2.3.3";
    private String originX = "left";
    private String originY = "top";
    /**
     * Position is set by setLeft and setTop. The originX and originY values above are fixed at
     * left and top and have no setter.
     */
    private float left;
    private float top;
    private String src;
    private float width;
    private float height;
    private String fill = "rgb(0,0,0)";
    private String stroke = null;
    private int strokeWidth = 0;
    private String strokeDashArray = null;
    private String strokeLineCap = "butt";
    private String strokeLineJoin = "miter";
    private int strokeMiterLimit = 4;
    /**
     * scaleX, scaleY and opacity are ints fixed at 1, so this class cannot hold a fractional scale
     * or opacity.
     */
    private int scaleX = 1;
    private int scaleY = 1;
    private int angle = 0;
    private boolean flipX = false;
    private boolean flipY = false;
    private boolean visible = true;
    private String shadow = null;
    private int opacity = 1;
    private String clipTo = null;
    private String backgroundColor = "";
    private String fillRule = "nonzero";
    private String paintFirst = "fill";
    private String globalCompositeOperation = "source-over";
    private String transformMatrix = null;
    private int skewX = 0;
    private int skewY = 0;
    private String crossOrigin = "";
    private int cropX = 0;
    private int cropY = 0;
    /**
     * Starts as an empty list rather than null, and nothing in this class adds to it.
     */
    private ArrayList<String> filters = new ArrayList<>();

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public String getSrc() {
        return src;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
