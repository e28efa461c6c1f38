/*
 * Holds one promotion part as a flat set of string fields and lets it be packed into an Android
 * Parcel. Every value is kept as a String, prices and counts included, so any arithmetic happens
 * in callers after parsing. writeToParcel and the Parcel constructor move the same thirty fields,
 * one string each, in the same order. CREATOR is the entry point the platform uses to rebuild
 * instances. The class is the element type of the part lists held by the group, sub-group, rules
 * and order-detail objects in this package.
 */
package com.evsavel.partshelper.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:限时促销配件
 */

public class SalesPromotionGoodObject implements Parcelable {
    /**
     * Public fields can be written directly as well as through the few setters, and none of them
     * is validated. Any of them may be null, and null survives the parcel round trip because
     * writeString and readString carry null.
     */
    public String id;
    public String parts_promotion_parts_group_id;
    public String parts_id;
    public String org_id;
    public String parts_specifications;
    public String parts_unit_id;
    public String parts_category_id;
    public String parts_brand_id;
    public String is_gift;

    public String parts_name;
    public String parts_code;
    public String parts_factory_code;
    public String parts_unit_name;
    public String parts_category_name;
    public String parts_brand_name;

    /**
     * The original sales price is stored separately from sales_price below, and the class does no
     * comparison or discount math between the two.
     */
    public String sales_price_original;

    public String sales_price;
    public String sales_count;
    public String discount_rate;
    public String sales_price_sum;

    public String promotion_price;
    public String mininum_price;

    public String groupId;
    /**
     * maxCount is kept as text, and nothing in this class compares sales_count against it.
     */
    public String maxCount;
    public String type;
    public String img;

    /**
     * These private fields can be changed only through setters, yet they still take part in
     * parcelling, after all the public fields.
     */
    private String des;
    private String sameCount;

    private String parts_promotion_rules_give_id;
    private String new_sales_count;

    public void setParts_id(String id)
    {
        parts_id = id;
    }
    public void setNew_sales_count(String count)
    {
        new_sales_count = count;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getMininum_price() {
        return mininum_price;
    }

    /**
     * Stores the count text as given, without parsing it.
     */
    public void setSales_count(String s)
    {
        sales_count = s;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getId() {
        return id;
    }

    public String getParts_promotion_parts_group_id() {
        return parts_promotion_parts_group_id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getParts_factory_code() {
        return parts_factory_code;
    }

    public String getParts_unit_name() {
        return parts_unit_name;
    }

    public String getParts_category_name() {
        return parts_category_name;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public String getSales_price_original() {
        return sales_price_original;
    }

    public String getSales_price() {
        return sales_price;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public String getSales_price_sum() {
        return sales_price_sum;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String s)
    {
        des = s;
    }

    /**
     * Leaves every field null. It is the only public way to create an instance, because the Parcel
     * constructor is protected.
     */
    public SalesPromotionGoodObject(){

    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors, which matches
        // writeToParcel writing only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. The Parcel constructor reads the same thirty strings in
        // exactly this sequence. Adding, removing or reordering a field here must be mirrored
        // there, or every later value lands in the wrong member.
        dest.writeString(this.id);
        dest.writeString(this.parts_promotion_parts_group_id);
        dest.writeString(this.parts_id);
        dest.writeString(this.org_id);
        dest.writeString(this.parts_specifications);
        dest.writeString(this.parts_unit_id);
        dest.writeString(this.parts_category_id);
        dest.writeString(this.parts_brand_id);
        dest.writeString(this.is_gift);
        dest.writeString(this.parts_name);
        dest.writeString(this.parts_code);
        dest.writeString(this.parts_factory_code);
        dest.writeString(this.parts_unit_name);
        dest.writeString(this.parts_category_name);
        dest.writeString(this.parts_brand_name);
        dest.writeString(this.sales_price_original);
        dest.writeString(this.sales_price);
        dest.writeString(this.sales_count);
        dest.writeString(this.discount_rate);
        dest.writeString(this.sales_price_sum);
        dest.writeString(this.promotion_price);
        dest.writeString(this.mininum_price);
        dest.writeString(this.groupId);
        dest.writeString(this.maxCount);
        dest.writeString(this.type);
        dest.writeString(this.img);
        dest.writeString(this.des);
        dest.writeString(this.sameCount);
        dest.writeString(this.parts_promotion_rules_give_id);
        dest.writeString(this.new_sales_count);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each readString consumes the
     * next string, so the assignment order is fixed by the writer, not by the order in which
     * fields are declared.
     */
    protected SalesPromotionGoodObject(Parcel in) {
        this.id = in.readString();
        this.parts_promotion_parts_group_id = in.readString();
        this.parts_id = in.readString();
        this.org_id = in.readString();
        this.parts_specifications = in.readString();
        this.parts_unit_id = in.readString();
        this.parts_category_id = in.readString();
        this.parts_brand_id = in.readString();
        this.is_gift = in.readString();
        this.parts_name = in.readString();
        this.parts_code = in.readString();
        this.parts_factory_code = in.readString();
        this.parts_unit_name = in.readString();
        this.parts_category_name = in.readString();
        this.parts_brand_name = in.readString();
        this.sales_price_original = in.readString();
        this.sales_price = in.readString();
        this.sales_count = in.readString();
        this.discount_rate = in.readString();
        this.sales_price_sum = in.readString();
        this.promotion_price = in.readString();
        this.mininum_price = in.readString();
        this.groupId = in.readString();
        this.maxCount = in.readString();
        this.type = in.readString();
        this.img = in.readString();
        this.des = in.readString();
        this.sameCount = in.readString();
        this.parts_promotion_rules_give_id = in.readString();
        this.new_sales_count = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling. The group and rules classes
     * pass it to createTypedArrayList to rebuild their lists of parts.
     */
    public static final Creator<SalesPromotionGoodObject> CREATOR = new Creator<SalesPromotionGoodObject>() {
        @Override
        public SalesPromotionGoodObject createFromParcel(Parcel source) {
            return new SalesPromotionGoodObject(source);
        }

        @Override
        public SalesPromotionGoodObject[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill when
            // unparcelling arrays of this type.
            return new SalesPromotionGoodObject[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getSameCount() {
        return sameCount;
    }

    public void setSameCount(String sameCount) {
        this.sameCount = sameCount;
    }

    public String getParts_promotion_rules_give_id() {
        return parts_promotion_rules_give_id;
    }

    public void setParts_promotion_rules_give_id(String parts_promotion_rules_give_id) {
        this.parts_promotion_rules_give_id = parts_promotion_rules_give_id;
    }
}
