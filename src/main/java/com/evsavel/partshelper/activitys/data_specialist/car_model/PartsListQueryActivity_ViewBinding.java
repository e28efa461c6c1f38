/*
 * Connects PartsListQueryActivity's view fields to the views in its layout and routes four views'
 * clicks to its onViewClicked method. The constructor looks up each required id under the given
 * root and writes the typed view into the matching field. For the four clickable views it also
 * installs a debouncing listener and keeps a reference to the view. unbind nulls every field and
 * then uses those kept references to remove the listeners. It throws if called a second time.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PartsListQueryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written and whose onViewClicked receives clicks; null after
     * unbind.
     */
    private PartsListQueryActivity target;

    /**
     * References to the four clickable views, kept here so unbind can remove their listeners even
     * after the activity's fields are nulled. The title row has no activity field at all.
     */
    private View linearFlowLayoutDefaultView;
    private View layoutPartsShowContentView;
    private View layoutCustomerView;
    private View linearTitleView;

    public PartsListQueryActivity_ViewBinding(PartsListQueryActivity target) {
        // Uses the window's decor view as the root, so every id below must be present in the
        // layout already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public PartsListQueryActivity_ViewBinding(final PartsListQueryActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both a field and a listener.
        View view;
        target.tvPartsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_partsList_title, "field 'tvPartsListTitle'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.tvPartsListTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_partsList_title_content, "field 'tvPartsListTitleContent'", TextView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.flowLayoutDefault = Utils.findRequiredViewAsType(source, R.id.flowLayout_default, "field 'flowLayoutDefault'", TagFlowLayout.class);
        target.imgFlowLayoutArrow = Utils.findRequiredViewAsType(source, R.id.img_flowLayout_arrow, "field 'imgFlowLayoutArrow'", ImageView.class);
        // The view is found and cast in two steps because the same untyped view also gets a click
        // listener. The message names both the field and the method so a missing id reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.linear_flowLayout_default, "field 'linearFlowLayoutDefault' and method 'onViewClicked'");
        target.linearFlowLayoutDefault = Utils.castView(view, R.id.linear_flowLayout_default, "field 'linearFlowLayoutDefault'", LinearLayout.class);
        linearFlowLayoutDefaultView = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
        // handled. All four click sources call the same onViewClicked, so the view passed in is
        // what tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_parts_show_content, "field 'layoutPartsShowContent' and method 'onViewClicked'");
        target.layoutPartsShowContent = Utils.castView(view, R.id.layout_parts_show_content, "field 'layoutPartsShowContent'", LinearLayout.class);
        layoutPartsShowContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups: each throws if its id is missing or the view is of another type, naming
        // the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.recyclerViewParts = Utils.findRequiredViewAsType(source, R.id.recyclerView_parts, "field 'recyclerViewParts'", RecyclerView.class);
        target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
        target.recyclerViewPartsImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_parts_images, "field 'recyclerViewPartsImages'", RecyclerView.class);
        target.tvPartsOem = Utils.findRequiredViewAsType(source, R.id.tv_parts_oem, "field 'tvPartsOem'", TextView.class);
        target.tvPartsOther = Utils.findRequiredViewAsType(source, R.id.tv_parts_other, "field 'tvPartsOther'", TextView.class);
        target.tvPartsMore = Utils.findRequiredViewAsType(source, R.id.tv_parts_more, "field 'tvPartsMore'", TextView.class);
        target.layoutPartsImages = Utils.findRequiredViewAsType(source, R.id.layout_parts_images, "field 'layoutPartsImages'", LinearLayout.class);
        target.tvPartsImage = Utils.findRequiredViewAsType(source, R.id.tv_parts_image, "field 'tvPartsImage'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightImg2 = Utils.findRequiredViewAsType(source, R.id.right_img2, "field 'rightImg2'", ImageView.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
        target.imgPartsMore = Utils.findRequiredViewAsType(source, R.id.img_parts_more, "field 'imgPartsMore'", ImageView.class);
        target.layoutRightImg = Utils.findRequiredViewAsType(source, R.id.layout_right_img, "field 'layoutRightImg'", LinearLayout.class);
        target.recyclerViewManagement = Utils.findRequiredViewAsType(source, R.id.recyclerView_management, "field 'recyclerViewManagement'", RecyclerView.class);
        target.radioGroupParts = Utils.findRequiredViewAsType(source, R.id.radioGroup_parts, "field 'radioGroupParts'", RadioGroup.class);
        target.tvGoodsQueryCustomer = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_customer, "field 'tvGoodsQueryCustomer'", TextView.class);
        // Same pattern as the two clickable views above: found untyped, cast into its field, kept,
        // and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.layout_customer, "field 'layoutCustomer' and method 'onViewClicked'");
        target.layoutCustomer = Utils.castView(view, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
        layoutCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
        target.layoutPartsMore = Utils.findRequiredViewAsType(source, R.id.layout_parts_more, "field 'layoutPartsMore'", LinearLayout.class);
        // The title row is looked up only for its click and is never assigned to an activity
        // field. The message therefore names just the method.
        view = Utils.findRequiredView(source, R.id.linear_title, "method 'onViewClicked'");
        linearTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PartsListQueryActivity target = this.target;
        // Clearing target first means any later unbind call fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field that the constructor assigned.
        target.tvPartsListTitle = null;
        target.imgArrow = null;
        target.tvPartsListTitleContent = null;
        target.linearContent = null;
        target.flowLayoutDefault = null;
        target.imgFlowLayoutArrow = null;
        target.linearFlowLayoutDefault = null;
        target.layoutPartsShowContent = null;
        target.recyclerView = null;
        target.springView = null;
        target.recyclerViewParts = null;
        target.tvSelectBrand = null;
        target.recyclerViewPartsImages = null;
        target.tvPartsOem = null;
        target.tvPartsOther = null;
        target.tvPartsMore = null;
        target.layoutPartsImages = null;
        target.tvPartsImage = null;
        target.title = null;
        target.rightText = null;
        target.rightImg2 = null;
        target.leftLayout = null;
        target.imgPartsMore = null;
        target.layoutRightImg = null;
        target.recyclerViewManagement = null;
        target.radioGroupParts = null;
        target.tvGoodsQueryCustomer = null;
        target.layoutCustomer = null;
        target.tvShowContent = null;
        target.layoutPartsMore = null;

        // Listeners are removed through the kept references, since the activity's fields are
        // already null at this point. Each reference is then dropped so the binding holds no
        // views.
        linearFlowLayoutDefaultView.setOnClickListener(null);
        linearFlowLayoutDefaultView = null;
        layoutPartsShowContentView.setOnClickListener(null);
        layoutPartsShowContentView = null;
        layoutCustomerView.setOnClickListener(null);
        layoutCustomerView = null;
        linearTitleView.setOnClickListener(null);
        linearTitleView = null;
    }
}
