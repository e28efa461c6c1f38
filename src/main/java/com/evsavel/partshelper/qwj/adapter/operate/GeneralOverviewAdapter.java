/*
 * Shows one summary figure per row: a title, an amount and a unit. The amount is passed through
 * CommonUtils.thousandSeparator before display.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.GeneralOverviewItemObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GeneralOverviewAdapter extends BaseQuickAdapter {

    public GeneralOverviewAdapter() {
        super(R.layout.item_general_overview);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the list holds only GeneralOverviewItemObject entries.
        GeneralOverviewItemObject object = (GeneralOverviewItemObject) item;

        helper.setText(R.id.txt_title, object.getTitle())
                .setText(R.id.txt_money, CommonUtils.thousandSeparator(object.getMoney()))
                .setText(R.id.txt_unit, object.getUnit())
        ;
    }

}
