/*
 * Binds each part detail row: the price, an optional model remark, the name made from brand and
 * model, an installation icon when installDoc has entries, and a green or grey image label
 * depending on whether images exist. Clicks on the image area, the name and the installation icon
 * are reported to the host through item child clicks.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SystemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 零配件明细
 */
public class ItemTimingSystemAdapter extends BaseQuickAdapter<SystemObject.PartItemObject, BaseViewHolder> {

    private boolean isShow = false;

    public ItemTimingSystemAdapter(ArrayList<SystemObject.PartItemObject> mList) {
        super(R.layout.item_item_system, mList);
    }

    /**
     * 是否显示
     *
     * @param show
     */
    public void setShow(boolean show) {
        this.isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemObject.PartItemObject item) {
        // The price is prefixed with "¥ " including a space.
        helper.setText(R.id.tv_item_gearbox_money, "¥ " + item.getPrice()).
                setText(R.id.txt_remarks, item.getModelRemark());
        // setGone with true shows the view. The remark is shown only when it is not empty, and a
        // null remark throws here.
        if (!item.getModelRemark().equals("")) {
            helper.setGone(R.id.txt_remarks, true);
        } else {
            helper.setGone(R.id.txt_remarks, false);
        }

        if (item.getInstallDoc() != null && !item.getInstallDoc().isEmpty()) {
            // setVisible hides with INVISIBLE, so the icon keeps its space in the layout.
            helper.setVisible(R.id.img_installation, true);
        } else {
            helper.setVisible(R.id.img_installation, false);
        }

        // Green marks parts that have images, grey999 marks parts without.
        if (!StringUtils.isEmpty(item.getImgs())) {
            helper.setTextColor(R.id.tv_item_gearbox_img, mContext.getResources().getColor(R.color.green));
        } else {
            helper.setTextColor(R.id.tv_item_gearbox_img, mContext.getResources().getColor(R.color.black999));
        }
        // These clicks are delivered to an OnItemChildClickListener set by the host.
        helper.addOnClickListener(R.id.layout_item_gearbox_image);
        helper.addOnClickListener(R.id.tv_item_gearbox_name);
        helper.addOnClickListener(R.id.img_installation);
        // Either way, the name reads brand, a space, then the specification model.
        if (StringUtils.isEmpty(item.getErpId())) {
            helper.setText(R.id.tv_item_gearbox_name, item.getBrand() + " " + item.getSpecificationModel());
        }else{
            helper.setText(R.id.tv_item_gearbox_name, item.getBrand()+ " " + item.getSpecificationModel());
        }
    }
}
