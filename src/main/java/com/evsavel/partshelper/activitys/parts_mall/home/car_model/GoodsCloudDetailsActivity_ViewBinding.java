/*
 * Binds the eleven view fields of the part-detail screen by id from the given root and sets them
 * back to null in unbind. No click listeners are involved, so unbind only clears the fields.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GoodsCloudDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and cleared first so a second unbind is detected.
     */
    private GoodsCloudDetailsActivity target;

    public GoodsCloudDetailsActivity_ViewBinding(GoodsCloudDetailsActivity target) {
        // Uses the decor view as the search root, so each id must exist in the activity's window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCloudDetailsActivity_ViewBinding(GoodsCloudDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here with the field name in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgGoodsCloudImage = Utils.findRequiredViewAsType(source, R.id.img_goods_cloud_image, "field 'imgGoodsCloudImage'", ImageView.class);
        target.tvGoodsCloudPageCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_page_count, "field 'tvGoodsCloudPageCount'", TextView.class);
        // Bound as a RelativeLayout; the activity later attaches the gallery click handler to it.
        target.layoutImgPage = Utils.findRequiredViewAsType(source, R.id.layout_img_page, "field 'layoutImgPage'", RelativeLayout.class);
        target.tvGoodsCloudBrandName = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_brand_name, "field 'tvGoodsCloudBrandName'", TextView.class);
        target.tvGoodsCloudModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_model, "field 'tvGoodsCloudModel'", TextView.class);
        target.tvGoodsCloudCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_code, "field 'tvGoodsCloudCode'", TextView.class);
        target.tvGoodsCloudSpecs = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_specs, "field 'tvGoodsCloudSpecs'", TextView.class);
        target.tvGoodsCloudAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_amount, "field 'tvGoodsCloudAmount'", TextView.class);
        target.tvGoodsCloudUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_unit, "field 'tvGoodsCloudUnit'", TextView.class);
        target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basicInfo, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsCloudDetailsActivity target = this.target;
        // unbind is allowed once; calling it again throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgGoodsCloudImage = null;
        target.tvGoodsCloudPageCount = null;
        target.layoutImgPage = null;
        target.tvGoodsCloudBrandName = null;
        target.tvGoodsCloudModel = null;
        target.tvGoodsCloudCode = null;
        target.tvGoodsCloudSpecs = null;
        target.tvGoodsCloudAmount = null;
        target.tvGoodsCloudUnit = null;
        target.recyclerViewBasicInfo = null;
    }
}
