/*
 * Looks up each view of a MallFragment layout by resource id and stores it in the matching field
 * of the fragment, then clears those fields again on unbind. The constructor does every lookup at
 * once against the given root view, so the fragment's fields hold views only from construction
 * until unbind. Every lookup is required: a missing id or a view of another class stops
 * construction with an exception that names the field. The only state this class keeps is the
 * target reference, which unbind sets to null so the binding can be released once.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.views.MyGridView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled and later cleared; it becomes null after unbind, and that
     * null is how a second unbind is detected.
     */
    private MallFragment target;

    /**
     * Source is the inflated root view searched for each id. Lookups run in order, so if one
     * fails, the fields assigned before it are already set on the fragment.
     */
    public MallFragment_ViewBinding(MallFragment target, View source) {
        this.target = target;

        // The quoted text only appears in the error message when the view is absent or of the
        // wrong class; the last argument is the class the found view is cast to.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
        target.etInputMain = Utils.findRequiredViewAsType(source, R.id.et_input_main, "field 'etInputMain'", EditText.class);
        target.signImg = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'signImg'", ImageView.class);
        target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
        target.layoutMainVin = Utils.findRequiredViewAsType(source, R.id.layout_main_vin, "field 'layoutMainVin'", LinearLayout.class);
        target.layoutMainInfo = Utils.findRequiredViewAsType(source, R.id.layout_main_info, "field 'layoutMainInfo'", LinearLayout.class);
        target.layoutMallCart = Utils.findRequiredViewAsType(source, R.id.layout_mall_cart, "field 'layoutMallCart'", RelativeLayout.class);
        // The cast is checked against the class the layout really inflates, so declaring this view
        // as a plain TextView in the layout would make binding fail at runtime.
        target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.gridViewCategory = Utils.findRequiredViewAsType(source, R.id.grid_view_category, "field 'gridViewCategory'", MyGridView.class);
        target.tvPartsType = Utils.findRequiredViewAsType(source, R.id.tv_parts_type, "field 'tvPartsType'", TextView.class);
        target.layoutPartsType = Utils.findRequiredViewAsType(source, R.id.layout_parts_type, "field 'layoutPartsType'", LinearLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.gridViewBrand = Utils.findRequiredViewAsType(source, R.id.grid_view_brand, "field 'gridViewBrand'", MyGridView.class);
        target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
        target.tvMainChangeActivitiesMore = Utils.findRequiredViewAsType(source, R.id.tv_main_change_activities_more, "field 'tvMainChangeActivitiesMore'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Only the field is assigned here; this class attaches no listeners to any of the views.
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.imgMainCart = Utils.findRequiredViewAsType(source, R.id.img_main_cart, "field 'imgMainCart'", ImageView.class);
        target.tvMainChangeCategoryAll = Utils.findRequiredViewAsType(source, R.id.tv_main_change_category_all, "field 'tvMainChangeCategoryAll'", TextView.class);
        target.gridViewTitle = Utils.findRequiredViewAsType(source, R.id.grid_view_title, "field 'gridViewTitle'", MyGridView.class);
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.recyclerViewIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerView_integral, "field 'recyclerViewIntegral'", RecyclerView.class);
        target.tvMainIntegralMore = Utils.findRequiredViewAsType(source, R.id.tv_main_integral_more, "field 'tvMainIntegralMore'", TextView.class);
        target.recyclerViewHotGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot_goods, "field 'recyclerViewHotGoods'", RecyclerView.class);
        target.layoutScrollTop = Utils.findRequiredViewAsType(source, R.id.layout_scroll_top, "field 'layoutScrollTop'", LinearLayout.class);
        target.layoutMallIntegral = Utils.findRequiredViewAsType(source, R.id.layout_mall_integral, "field 'layoutMallIntegral'", LinearLayout.class);
        target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
        target.layoutActivities = Utils.findRequiredViewAsType(source, R.id.layout_activities, "field 'layoutActivities'", LinearLayout.class);
    }

    /**
     * Copies target into a local, rejects a repeat call, then sets the reference to null before
     * clearing fields, so a second call throws IllegalStateException instead of clearing again.
     */
    @Override
    public void unbind() {
        MallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every field assigned in the constructor back to null, in the same order, so the
        // fragment keeps no view references after its layout is torn down; any field added to the
        // constructor needs a matching line here.
        target.layout = null;
        target.etInputMain = null;
        target.signImg = null;
        target.scanImg = null;
        target.layoutMainVin = null;
        target.layoutMainInfo = null;
        target.layoutMallCart = null;
        target.tvPartsMallCount = null;
        target.banner = null;
        target.gridViewCategory = null;
        target.tvPartsType = null;
        target.layoutPartsType = null;
        target.tvBrand = null;
        target.gridViewBrand = null;
        target.layoutBrand = null;
        target.tvMainChangeActivitiesMore = null;
        target.recyclerView = null;
        target.springView = null;
        target.imgMainCart = null;
        target.tvMainChangeCategoryAll = null;
        target.gridViewTitle = null;
        target.recyclerViewRecommend = null;
        target.recyclerViewIntegral = null;
        target.tvMainIntegralMore = null;
        target.recyclerViewHotGoods = null;
        target.layoutScrollTop = null;
        target.layoutMallIntegral = null;
        target.layoutLeftBack = null;
        target.layoutActivities = null;
    }
}
