/*
 * Lists ExperienceCardProjectObject entries in item_experience_detail_project as numbered lines,
 * each showing the name, the use count and the price.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperienceCardProjectObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExperienceProjectdapter extends BaseQuickAdapter {
    public ExperienceProjectdapter() {
        super(R.layout.item_experience_detail_project);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ExperienceCardProjectObject object= (ExperienceCardProjectObject) o;
        // The number is the layout position plus one, so the third row reads "3、" followed by the
        // name and its count in full-width brackets, for example "（5次）".
        baseViewHolder.setText(R.id.txt_title,(baseViewHolder.getLayoutPosition()+1)+"、"+object.getName()+"（"+object.getCount()+"次）")
                .setText(R.id.txt_price,object.getPrice());
    }
}
