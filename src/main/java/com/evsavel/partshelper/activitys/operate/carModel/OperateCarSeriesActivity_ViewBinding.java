/*
 * Looks up the activity's title bar, text views, images, recycler view and two clickable linear
 * layouts by resource id, and stores them in the activity's fields. Both layouts get debounced
 * click listeners that call the activity's onViewClicked. Construction must come after the
 * activity's content view is set, because each lookup fails if its id is absent. unbind() then
 * clears every field and detaches both listeners, and it may run only once per instance.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCarSeriesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private OperateCarSeriesActivity target;

    /**
     * Kept only so unbind() can detach the click listener; the activity field alone is nulled
     * there.
     */
    private View linearFactorView;
    private View linearCarSystemView;

    public OperateCarSeriesActivity_ViewBinding(OperateCarSeriesActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's inflated hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public OperateCarSeriesActivity_ViewBinding(final OperateCarSeriesActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvCarModelFactor = Utils.findRequiredViewAsType(source, R.id.tv_carModel_factor, "field 'tvCarModelFactor'", TextView.class);
        target.imgFactor = Utils.findRequiredViewAsType(source, R.id.img_factor, "field 'imgFactor'", ImageView.class);
        // Throws with the quoted description if the id is not in the hierarchy; castView then
        // throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.linear_factor, "field 'linearFactor' and method 'onViewClicked'");
        target.linearFactor = Utils.castView(view, R.id.linear_factor, "field 'linearFactor'", LinearLayout.class);
        linearFactorView = view;
        // ButterKnife's debouncing listener drops repeat clicks arriving before its reset runs, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both layouts route to the same onViewClicked, so the handler must tell them
                // apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        target.tvCarModelCarSystem = Utils.findRequiredViewAsType(source, R.id.tv_carModel_carSystem, "field 'tvCarModelCarSystem'", TextView.class);
        target.imgCarSystem = Utils.findRequiredViewAsType(source, R.id.img_carSystem, "field 'imgCarSystem'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_carSystem, "field 'linearCarSystem' and method 'onViewClicked'");
        target.linearCarSystem = Utils.castView(view, R.id.linear_carSystem, "field 'linearCarSystem'", LinearLayout.class);
        linearCarSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgItemOperateCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_item_operate_car_brand_logo, "field 'imgItemOperateCarBrandLogo'", ImageView.class);
        target.tvItemOperateCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_operate_car_brand, "field 'tvItemOperateCarBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        OperateCarSeriesActivity target = this.target;
        // Throws on a second call instead of failing later on the already nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCarModelFactor = null;
        target.imgFactor = null;
        target.linearFactor = null;
        target.tvCarModelCarSystem = null;
        target.imgCarSystem = null;
        target.linearCarSystem = null;
        target.recyclerView = null;
        target.imgItemOperateCarBrandLogo = null;
        target.tvItemOperateCarBrand = null;

        // Each anonymous listener captures the activity, so removing it stops the view from
        // keeping the activity reachable after unbind.
        linearFactorView.setOnClickListener(null);
        linearFactorView = null;
        linearCarSystemView.setOnClickListener(null);
        linearCarSystemView = null;
    }
}
