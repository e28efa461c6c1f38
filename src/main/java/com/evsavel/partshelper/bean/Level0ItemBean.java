/*
 * Top-level row of an expandable list. It holds a package ID, name and shop name, and through
 * AbstractExpandableItem it keeps a list of Level1ItemBean children.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0ItemBean extends AbstractExpandableItem<Level1ItemBean> implements MultiItemEntity {

    /**
     * PackId	String	套餐ID
     * PackName	String	套餐名称
     * ShopName	String	商家名称
     */

    private String packId;
    private String packName;
    private String shopName;

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Level 0 marks this row as the outermost tier of the expandable hierarchy that holds the
     * Level1ItemBean children.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Item type 0 selects this row's layout in a multi-type adapter, so any other row type sharing
     * the same list needs a different value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
