/*
 * Lists the parts of a repair pick order. Each title gets an inline status icon chosen by
 * comparing the picked quantity with the required one, and the checkbox mirrors the bean's check
 * flag. The icon is placed by building HTML whose img source is a drawable resource id, which the
 * ImageGetter turns back into a Drawable.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.RepairPickDetailPartObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 维修领料单配件列表
 */
public class OperateRepairPickDetailAdapter extends BaseQuickAdapter {

    public OperateRepairPickDetailAdapter() {
        super(R.layout.item_repair_pick_part);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        RepairPickDetailPartObject object = (RepairPickDetailPartObject) item;
        // The text is HTML-escaped so characters such as < or & in part names stay literal inside
        // Html.fromHtml. Spec and factory code are joined without a separator.
        final String title = TextUtils.htmlEncode("  " + object.getBrandName() + "  " + object.getGoodsCode() + " " + object.getGoodsName() + " " + object.getSpec() + object.getFactoryCode());
        String img;
        // Plain string comparison: "0" gets the none icon, a picked quantity equal to getWorkHours
        // gets the all icon, and anything else gets the partial icon.
        if (object.getPickingQty().equals("0")) {
            img = "<img src='" + R.mipmap.icon_pick_none + "'>" + title;
        } else if (object.getPickingQty().equals(object.getWorkHours())) {
            img = "<img src='" + R.mipmap.icon_pick_all + "'>" + title;
        } else {
            img = "<img src='" + R.mipmap.icon_pick_part + "'>" + title;
        }

        TextView txtTitle = helper.getView(R.id.txt_title);
        // Clears compound drawables so the only icon is the inline image span.
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txtTitle.setText(Html.fromHtml(img, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img src is parsed as an int and used directly as a drawable resource id.
                int imgId = Integer.parseInt(source);
                Drawable imgIcon = mContext.getResources().getDrawable(imgId);
                // Bounds must be set, or the drawable has zero size and the span draws nothing.
                imgIcon.setBounds(0, 0, imgIcon.getIntrinsicWidth(), imgIcon.getIntrinsicHeight());
                return imgIcon;
            }
        }, null));
        helper.setText(R.id.txt_count1, object.getWorkHours()).setText(R.id.txt_count2, object.getPickingQty());

        CheckBox checkBox = helper.getView(R.id.view_check);
        // Only reflects the bean's flag; this adapter sets no listener, so toggling is not written
        // back here.
        checkBox.setChecked(object.isCheck());
    }
}
