/*
 * Looks up the displacement screen's title bar, logo image, brand text and list in a root view and
 * stores them in the activity's fields. unbind nulls them and throws if the binding was already
 * cleared. Because every lookup is required, a missing id or a view of another type fails in the
 * constructor instead of leaving a null field.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallCarDisplacementActivity_ViewBinding implements Unbinder {
    private PartsMallCarDisplacementActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must be set beforehand.
     */
    public PartsMallCarDisplacementActivity_ViewBinding(PartsMallCarDisplacementActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PartsMallCarDisplacementActivity_ViewBinding(PartsMallCarDisplacementActivity target, View view) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarBrandLogo = Utils.findRequiredViewAsType(view, R.id.img_car_brand_logo, "field 'imgCarBrandLogo'", ImageView.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(view, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartsMallCarDisplacementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgCarBrandLogo = null;
        target.tvCarBrand = null;
        target.recyclerView = null;
    }
}
