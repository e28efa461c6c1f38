/*
 * Represents one selectable value of a section item, with its ids, sort id, value type, value text
 * and a selection flag, and can be passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the sequence writeToParcel writes them.
 * OperateCheckSectionListObject relies on this class's CREATOR to rebuild its value lists.
 */
package com.evsavel.partshelper.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

//下拉选择值信息
public class OperateCheckSectionValueObject implements Parcelable {
    private String sheetSectionItemID;
    private String createTime;
    private String sortID;

    private String valueType;  //值类型
    private String value;  //值
    private String sheetID;
    private boolean isSelect;  //是否选择
    private String id;

    /**
     * Lets callers build a value by hand with setValue, setValueType and setSelect; every other
     * field then stays null, because no other setter exists.
     */
    public OperateCheckSectionValueObject() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSheetSectionItemID() {
        return sheetSectionItemID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSortID() {
        return sortID;
    }

    public String getValueType() {
        return valueType;
    }

    public String getSheetID() {
        return sheetID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }


    /**
     * value is declared second but written and read last, so this sequence must follow
     * writeToParcel rather than the field list.
     */
    protected OperateCheckSectionValueObject(Parcel in) {
        sheetSectionItemID = in.readString();
        createTime = in.readString();
        sortID = in.readString();
        valueType = in.readString();
        sheetID = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any non-zero byte.
        isSelect = in.readByte() != 0;
        id = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sheetSectionItemID);
        dest.writeString(createTime);
        dest.writeString(sortID);
        dest.writeString(valueType);
        dest.writeString(sheetID);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(id);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android and by the createTypedArrayList calls in OperateCheckSectionListObject to
     * rebuild values from a parcel.
     */
    public static final Creator<OperateCheckSectionValueObject> CREATOR = new Creator<OperateCheckSectionValueObject>() {
        @Override
        public OperateCheckSectionValueObject createFromParcel(Parcel in) {
            return new OperateCheckSectionValueObject(in);
        }

        @Override
        public OperateCheckSectionValueObject[] newArray(int size) {
            return new OperateCheckSectionValueObject[size];
        }
    };
}
