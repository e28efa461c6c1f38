/*
 * Looks up the parts-list query screen's views in a root view, stores each in a field of the
 * activity, and wires four clickable views to the activity's single onViewClicked handler. Every
 * lookup is required, so a missing id or a view of another type throws in the constructor instead
 * of leaving a null field. unbind reverses the work: it nulls the activity's fields and removes
 * the four listeners. The click views are kept in private fields for that purpose. A binding can
 * be unbound only once.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class PartsListQueryActivity_ViewBinding implements Unbinder {
    private PartsListQueryActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public PartsListQueryActivity_ViewBinding(PartsListQueryActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has a different type, with the
     * quoted field description in the message. A layout change that drops or retypes one of these
     * ids fails here.
     */
    public PartsListQueryActivity_ViewBinding(PartsListQueryActivity target, View view) {
        this.target = target;

        target.tvPartsListTitle = Utils.findRequiredViewAsType(view, R.id.tv_partsList_title, "field 'tvPartsListTitle'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.tvPartsListTitleContent = Utils.findRequiredViewAsType(view, R.id.tv_partsList_title_content, "field 'tvPartsListTitleContent'", TextView.class);
        target.linearContent = Utils.findRequiredViewAsType(view, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.flowLayoutDefault = Utils.findRequiredViewAsType(view, R.id.flowLayout_default, "field 'flowLayoutDefault'", TagFlowLayout.class);
        target.imgFlowLayoutArrow = Utils.findRequiredViewAsType(view, R.id.img_flowLayout_arrow, "field 'imgFlowLayoutArrow'", ImageView.class);
        // A view that is both a field and a click target is found once, then cast for the field.
        // It is also kept in a private field so unbind can detach its listener. The description
        // names both uses so a failure points at both.
        View clickView = Utils.findRequiredView(view, R.id.linear_flowLayout_default, "field 'linearFlowLayoutDefault' and method 'onViewClicked'");
        target.linearFlowLayoutDefault = Utils.castView(clickView, R.id.linear_flowLayout_default, "field 'linearFlowLayoutDefault'", LinearLayout.class);
        viewLinearFlowLayoutDefault = clickView;
        // The debouncing listener suppresses rapid repeat clicks. Every bound click target calls
        // the same onViewClicked, which has to tell them apart by the view's id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.layout_parts_show_content, "field 'layoutPartsShowContent' and method 'onViewClicked'");
        target.layoutPartsShowContent = Utils.castView(clickView, R.id.layout_parts_show_content, "field 'layoutPartsShowContent'", LinearLayout.class);
        viewLayoutPartsShowContent = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(view, R.id.springView, "field 'springView'", SpringView.class);
        target.recyclerViewParts = Utils.findRequiredViewAsType(view, R.id.recyclerView_parts, "field 'recyclerViewParts'", RecyclerView.class);
        target.tvSelectBrand = Utils.findRequiredViewAsType(view, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
        target.recyclerViewPartsImages = Utils.findRequiredViewAsType(view, R.id.recyclerView_parts_images, "field 'recyclerViewPartsImages'", RecyclerView.class);
        target.tvPartsOem = Utils.findRequiredViewAsType(view, R.id.tv_parts_oem, "field 'tvPartsOem'", TextView.class);
        target.tvPartsOther = Utils.findRequiredViewAsType(view, R.id.tv_parts_other, "field 'tvPartsOther'", TextView.class);
        target.tvPartsMore = Utils.findRequiredViewAsType(view, R.id.tv_parts_more, "field 'tvPartsMore'", TextView.class);
        target.layoutPartsImages = Utils.findRequiredViewAsType(view, R.id.layout_parts_images, "field 'layoutPartsImages'", LinearLayout.class);
        target.tvPartsImage = Utils.findRequiredViewAsType(view, R.id.tv_parts_image, "field 'tvPartsImage'", TextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(view, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightImg2 = Utils.findRequiredViewAsType(view, R.id.right_img2, "field 'rightImg2'", ImageView.class);
        target.leftLayout = Utils.findRequiredViewAsType(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
        target.imgPartsMore = Utils.findRequiredViewAsType(view, R.id.img_parts_more, "field 'imgPartsMore'", ImageView.class);
        target.layoutRightImg = Utils.findRequiredViewAsType(view, R.id.layout_right_img, "field 'layoutRightImg'", LinearLayout.class);
        target.recyclerViewManagement = Utils.findRequiredViewAsType(view, R.id.recyclerView_management, "field 'recyclerViewManagement'", RecyclerView.class);
        target.radioGroupParts = Utils.findRequiredViewAsType(view, R.id.radioGroup_parts, "field 'radioGroupParts'", RadioGroup.class);
        target.tvGoodsQueryCustomer = Utils.findRequiredViewAsType(view, R.id.tv_goods_query_customer, "field 'tvGoodsQueryCustomer'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.layout_customer, "field 'layoutCustomer' and method 'onViewClicked'");
        target.layoutCustomer = Utils.castView(clickView, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
        viewLayoutCustomer = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShowContent = Utils.findRequiredViewAsType(view, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
        target.layoutPartsMore = Utils.findRequiredViewAsType(view, R.id.layout_parts_more, "field 'layoutPartsMore'", LinearLayout.class);
        // The title row gets only a click listener and no activity field, so the private reference
        // is the one way unbind can reach it.
        clickView = Utils.findRequiredView(view, R.id.linear_title, "method 'onViewClicked'");
        viewLinearTitle = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and clearing the field first makes a second unbind throw instead of
        // nulling everything twice.
        PartsListQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners detaches the anonymous listeners from the views; each of them
        // holds the activity.
        viewLinearFlowLayoutDefault.setOnClickListener(null);
        viewLinearFlowLayoutDefault = null;
        viewLayoutPartsShowContent.setOnClickListener(null);
        viewLayoutPartsShowContent = null;
        viewLayoutCustomer.setOnClickListener(null);
        viewLayoutCustomer = null;
        viewLinearTitle.setOnClickListener(null);
        viewLinearTitle = null;
    }

    /**
     * References to the four click targets, set in the constructor and cleared in unbind.
     */
    private View viewLinearFlowLayoutDefault;
    private View viewLayoutPartsShowContent;
    private View viewLayoutCustomer;
    private View viewLinearTitle;
}
