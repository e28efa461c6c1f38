/*
 * Carries one check section or item as a Parcelable so it can travel between Android components:
 * its identifiers, names, icons, photos, remarks, a selection flag and three nested lists.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, so the two must always be changed together.
 * sectionItemList holds instances of this same class, so parceling an item also parceles its
 * children. Apart from the selection flag and the work photo, every field has only a getter.
 */
package com.evsavel.partshelper.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OperateCheckSectionListObject implements Parcelable {
    private String sectionName;
    private String sectionIcon;
    private String sortID;
    private String sheetID;
    private String sectionType;
    private String id;
    private String categoryName;
    private String categoryID;
    private String sheetSectionID;
    private String photoPath;
    private String createTime;

    private String lastCheckRemark;
    private String itemName;


    private String sectionIconJson;
    private ArrayList<OperateCheckSectionValueObject> valueList;
    private String valueType;
    private ArrayList<OperateCheckSectionValueObject> sectionItemValueList;
    /**
     * Child items of this same type; they are written with writeTypedList and rebuilt through this
     * class's own CREATOR, so each level of nesting goes through the same constructor.
     */
    private ArrayList<OperateCheckSectionListObject> sectionItemList;
    private String comment;//备注
    private String itemIcon;
    private boolean isSelect;
    private String sectionImg;//(外观检查，底盘检查)

    private String describe;

    /**
     * Declared before SectionPic but written and read last in the parcel; only the parcel sequence
     * has to match, not the declaration sequence.
     */
    private String Check_SheetSectionWorkComment;
    private String SectionPic;
    private String Check_SheetSectionPhoto;
    private String Check_SheetSectionWorkPhoto;

    /**
     * Protected, so outside this package only subclasses can call it; CREATOR uses it to rebuild
     * an instance. Each read consumes the next value in the parcel, so a swapped pair of lines
     * would silently put one field's string into another.
     */
    protected OperateCheckSectionListObject(Parcel in) {
        sectionName = in.readString();
        sectionIcon = in.readString();
        sortID = in.readString();
        sheetID = in.readString();
        sectionType = in.readString();
        id = in.readString();
        categoryName = in.readString();
        categoryID = in.readString();
        sheetSectionID = in.readString();
        photoPath = in.readString();
        createTime = in.readString();
        lastCheckRemark = in.readString();
        itemName = in.readString();
        sectionIconJson = in.readString();
        valueType = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a list
        // that was null before parceling is null again afterwards rather than empty.
        valueList = in.createTypedArrayList(OperateCheckSectionValueObject.CREATOR);
        sectionItemValueList = in.createTypedArrayList(OperateCheckSectionValueObject.CREATOR);
        sectionItemList = in.createTypedArrayList(CREATOR);
        comment = in.readString();
        itemIcon = in.readString();
        // The boolean travels as one byte: true is written as 1 and read back as 1 != 0, giving
        // true, while false is written as 0.
        isSelect = in.readByte() != 0;
        sectionImg = in.readString();
        describe = in.readString();
        // These four are read in the same sequence writeToParcel writes them, which differs from
        // their declaration sequence.
        SectionPic = in.readString();
        Check_SheetSectionPhoto = in.readString();
        Check_SheetSectionWorkPhoto = in.readString();
        Check_SheetSectionWorkComment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
        dest.writeString(sectionIcon);
        dest.writeString(sortID);
        dest.writeString(sheetID);
        dest.writeString(sectionType);
        dest.writeString(id);
        dest.writeString(categoryName);
        dest.writeString(categoryID);
        dest.writeString(sheetSectionID);
        dest.writeString(photoPath);
        dest.writeString(createTime);
        dest.writeString(lastCheckRemark);
        dest.writeString(itemName);
        dest.writeString(sectionIconJson);
        dest.writeString(valueType);
        // The value lists use OperateCheckSectionValueObject's own parcel layout, so a change to
        // that class also changes what this parcel contains.
        dest.writeTypedList(valueList);
        dest.writeTypedList(sectionItemValueList);
        dest.writeTypedList(sectionItemList);
        dest.writeString(comment);
        dest.writeString(itemIcon);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(sectionImg);
        dest.writeString(describe);
        dest.writeString(SectionPic);
        dest.writeString(Check_SheetSectionPhoto);
        dest.writeString(Check_SheetSectionWorkPhoto);
        dest.writeString(Check_SheetSectionWorkComment);
    }

    /**
     * Returns 0 because only strings, a byte and typed lists are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this field to rebuild instances, and the Parcel constructor passes it to
     * createTypedArrayList to rebuild the nested sectionItemList.
     */
    public static final Creator<OperateCheckSectionListObject> CREATOR = new Creator<OperateCheckSectionListObject>() {
        @Override
        public OperateCheckSectionListObject createFromParcel(Parcel in) {
            return new OperateCheckSectionListObject(in);
        }

        @Override
        public OperateCheckSectionListObject[] newArray(int size) {
            return new OperateCheckSectionListObject[size];
        }
    };

    /**
     * One of only two setters; it lets the work photo be replaced after the object has been built.
     */
    public void setCheck_SheetSectionWorkPhoto(String check_SheetSectionWorkPhoto) {
        Check_SheetSectionWorkPhoto = check_SheetSectionWorkPhoto;
    }

    /**
     * Changes the flag that writeToParcel stores as a byte, so the new selection is kept if the
     * object is parceled afterwards.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public String getSortID() {
        return sortID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getSectionType() {
        return sectionType;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getSheetSectionID() {
        return sheetSectionID;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastCheckRemark() {
        return lastCheckRemark;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSectionIconJson() {
        return sectionIconJson;
    }

    public String getValueType() {
        return valueType;
    }

    public ArrayList<OperateCheckSectionValueObject> getValueList() {
        return valueList;
    }

    public ArrayList<OperateCheckSectionValueObject> getSectionItemValueList() {
        return sectionItemValueList;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionItemList() {
        return sectionItemList;
    }

    public String getComment() {
        return comment;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getSectionImg() {
        return sectionImg;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSectionPic() {
        return SectionPic;
    }

    public String getCheck_SheetSectionPhoto() {
        return Check_SheetSectionPhoto;
    }

    public String getCheck_SheetSectionWorkPhoto() {
        return Check_SheetSectionWorkPhoto;
    }

    public String getCheck_SheetSectionWorkComment() {
        return Check_SheetSectionWorkComment;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Parcelable.Creator<OperateCheckSectionListObject> getCREATOR() {
        return CREATOR;
    }
}
