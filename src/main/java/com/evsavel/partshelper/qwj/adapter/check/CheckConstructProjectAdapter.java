/*
 * Shows read-only construction section cards: the title, the work comment or "暂无" when it is
 * blank, and an ImageLoadAdapter grid only when the photo string is not empty. The txt_images
 * label and the grid are shown or hidden together on every bind, so a recycled row never keeps an
 * earlier row's grid.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.qwj.adapter.other.ImageLoadAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckConstructProjectAdapter extends BaseQuickAdapter {
    public CheckConstructProjectAdapter() {
        super(R.layout.item_check_construct_project);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        OperateCheckConstructInfo data = (OperateCheckConstructInfo) o;
        baseViewHolder
                .setText(R.id.txt_title, data.getSectionName())
                .setText(R.id.txt_remarks, StringUtils.isEmpty(data.getWorkComment()) ? "暂无" : data.getWorkComment());

        MyGridView list = baseViewHolder.getView(R.id.list);

        List<Object> img = new ArrayList<>();
        if (!StringUtils.isEmpty(data.getPhotoList())) {
            // setGone(false) shows the label, and the grid gets a new adapter on every bind.
            baseViewHolder.setGone(R.id.txt_images, false);
            img = CommonUtils.stringToList(data.getPhotoList());
            list.setAdapter(new ImageLoadAdapter(mContext, img));
            list.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setGone(R.id.txt_images, true);
            list.setVisibility(View.GONE);
        }
    }
}
