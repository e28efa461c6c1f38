/*
 * Groups the lists and single sections that make up a check category: history entries, the
 * report's sheet section, photo, item, comment and warning light lists, plus the category name and
 * id. The class has only getters and no constructor that takes values, so its private fields can
 * be filled only by reflection; otherwise each getter returns null. The getters hand out the
 * stored lists themselves, so a caller that edits one changes this object's contents.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckSectionObject {
    private ArrayList<OpercateCheckHistoryObject> legacyList;//历史数据
    private OperateCheckSectionListObject sheetSection; //报告里面的SheetSection
    /**
     * Stored separately from the section type held by any nested section object; nothing here
     * keeps the two in step.
     */
    private String SectionType;
    private ArrayList<OperateCheckSectionListObject> sectionList;
    private ArrayList<OperateCheckSectionListObject> sectionPhotoList;//服务者备注照片
    private ArrayList<OperateCheckSectionListObject> sectionItemList;//条目列表(外观检查，底盘/悬架，本次深度保养项目)
    private OperateCheckSectionListObject sectionInfo;
    private ArrayList<OperateCheckSectionListObject> sectionCommentList;//历史记录
    private ArrayList<OperateCheckSectionListObject> warnLightItemList;//报警灯(故障灯)
    private String categoryName;
    private String categoryID;
    private ArrayList<OperateCheckSectionListObject> sheetSectionList;

    public ArrayList<OpercateCheckHistoryObject> getLegacyList() {
        return legacyList;
    }

    public OperateCheckSectionListObject getSheetSection() {
        return sheetSection;
    }

    public String getSectionType() {
        return SectionType;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionList() {
        return sectionList;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionPhotoList() {
        return sectionPhotoList;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionItemList() {
        return sectionItemList;
    }

    public OperateCheckSectionListObject getSectionInfo() {
        return sectionInfo;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionCommentList() {
        return sectionCommentList;
    }

    public ArrayList<OperateCheckSectionListObject> getWarnLightItemList() {
        return warnLightItemList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public ArrayList<OperateCheckSectionListObject> getSheetSectionList() {
        return sheetSectionList;
    }
}
