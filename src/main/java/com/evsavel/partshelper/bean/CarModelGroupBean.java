/*
 * Holds six lists of String options, one per vehicle attribute, with a getter and setter for each
 * list.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CarModelGroupBean {
    /**
     * Fields have package access, so other classes in this package can read them without the
     * getters. Each list is null until set, and each getter returns the same list object, not a
     * copy.
     */
    List<String> 发动机型号;
    List<String> 排量;
    List<String> 年款;
    List<String> 最大功率;
    List<String> 底盘号;
    List<String> 燃油类型;

    public List<String> get排量() {
        return 排量;
    }

    public void set排量(List<String> 排量) {
        this.排量 = 排量;
    }

    public List<String> get年款() {
        return 年款;
    }

    public void set年款(List<String> 年款) {
        this.年款 = 年款;
    }

    public List<String> get最大功率() {
        return 最大功率;
    }

    public void set最大功率(List<String> 最大功率) {
        this.最大功率 = 最大功率;
    }

    public List<String> get底盘号() {
        return 底盘号;
    }

    public void set底盘号(List<String> 底盘号) {
        this.底盘号 = 底盘号;
    }

    public List<String> get燃油类型() {
        return 燃油类型;
    }

    public void set燃油类型(List<String> 燃油类型) {
        this.燃油类型 = 燃油类型;
    }

    public List<String> get发动机型号() {
        return 发动机型号;
    }

    public void set发动机型号(List<String> 发动机型号) {
        this.发动机型号 = 发动机型号;
    }
}
