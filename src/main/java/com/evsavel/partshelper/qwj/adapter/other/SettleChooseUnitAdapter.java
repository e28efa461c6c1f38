/*
 * Lists settlement units by casting each item to SettleChooseUnitObject and writing its unit name
 * into the row title. It adds no click handling of its own, so selection is left to the owner's
 * listeners.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SettleChooseUnitAdapter extends BaseQuickAdapter {

    public SettleChooseUnitAdapter() {
        super(R.layout.item_settle_choose_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SettleChooseUnitObject object = (SettleChooseUnitObject) item;
        helper.setText(R.id.txt_title, object.getUnitName());
    }

}
