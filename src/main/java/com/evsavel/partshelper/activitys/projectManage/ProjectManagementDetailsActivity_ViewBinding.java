/*
 * Finds each view of the project details screen in a given root and stores it in the matching
 * field of the activity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window, and the two-argument one searches whatever root is passed
 * in. Each lookup is required: a view missing from the root, or of a different type than its
 * field, makes Butter Knife's helper throw during construction instead of leaving a null field. A
 * binding can be unbound only once; a second unbind throws.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * Binds the project details screen: title bar, refresh layout, banner, texts, rating and share views.
 */
public class ProjectManagementDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and null afterwards; that null is how unbind
     * detects a second call.
     */
    private ProjectManagementDetailsActivity target;

    /**
     * Uses the decor view as root, so any view in the activity's window can be found; the content
     * view must already be set when this runs.
     */
    public ProjectManagementDetailsActivity_ViewBinding(ProjectManagementDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectManagementDetailsActivity_ViewBinding(ProjectManagementDetailsActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the error thrown when the id cannot be found or the
        // view has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_original_price, "field 'tvProjectOriginalPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSetMealPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_meal_price, "field 'tvSetMealPrice'", TextView.class);
        // Several layout ids differ from their field names (tv_pay_num for tvSaleNum,
        // tv_toReadContent for tvProjectDescribe, rb2 for rb, start for imageStart). The id, not
        // the field name, decides which view ends up in the field.
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvSaleNum'", TextView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvProjectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_toReadContent, "field 'tvProjectDescribe'", TextView.class);
        target.tvApplicableModels = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tvApplicableModels'", TextView.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb'", RatingBar.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvServiceTime'", TextView.class);
        target.tvRedPacketShare = Utils.findRequiredViewAsType(source, R.id.tvRedPacketShare, "field 'tvRedPacketShare'", TextView.class);
        target.tvGainNameShare = Utils.findRequiredViewAsType(source, R.id.tvGainNameShare, "field 'tvGainNameShare'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.imageStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'imageStart'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectManagementDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied and the field cleared before anything else, so the null check above
        // turns any later unbind into an IllegalStateException.
        this.target = null;

        // Nulling every field drops the activity's references to the views, so the views are not
        // held after unbinding.
        target.titleBar = null;
        target.refreshLayout = null;
        target.banner = null;
        target.tvProjectName = null;
        target.tvProjectOriginalPrice = null;
        target.tvPrice = null;
        target.tvSetMealPrice = null;
        target.tvSaleNum = null;
        target.tvEvaluateNum = null;
        target.tvScore = null;
        target.tvProjectDescribe = null;
        target.tvApplicableModels = null;
        target.rb = null;
        target.tvServiceTime = null;
        target.tvRedPacketShare = null;
        target.tvGainNameShare = null;
        target.tvShare = null;
        target.imageStart = null;
    }
}
