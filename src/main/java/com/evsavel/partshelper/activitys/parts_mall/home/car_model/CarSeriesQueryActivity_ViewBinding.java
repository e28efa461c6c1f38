/*
 * Binds the car-series query screen's layout onto the activity's fields and sends clicks on the
 * two LinearLayout rows to the activity's onViewClicked. unbind undoes all of this. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Both clickable rows are also kept in this object's own fields, so unbind can
 * still remove their listeners after the activity's references are nulled. unbind may run only
 * once; a second call throws.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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

public class CarSeriesQueryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private CarSeriesQueryActivity target;

    /**
     * Kept apart from target.linearFactor so its listener can still be removed after the activity
     * field is cleared.
     */
    private View viewLinearFactor;
    private View viewLinearCarSystem;

    public CarSeriesQueryActivity_ViewBinding(CarSeriesQueryActivity target) {
        // Searches the whole decor view, so every bound id must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public CarSeriesQueryActivity_ViewBinding(final CarSeriesQueryActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws, naming the field, if the id is missing or the view
        // has another type, so a layout mismatch fails here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvCarModelFactor = Utils.findRequiredViewAsType(source, R.id.tv_carModel_factor, "field 'tvCarModelFactor'", TextView.class);
        target.imgFactor = Utils.findRequiredViewAsType(source, R.id.img_factor, "field 'imgFactor'", ImageView.class);
        // The row is found untyped first so that one View can be cast for the field, stored for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.linear_factor, "field 'linearFactor' and method 'onViewClicked'");
        target.linearFactor = Utils.castView(view, R.id.linear_factor, "field 'linearFactor'", LinearLayout.class);
        viewLinearFactor = view;
        // DebouncingOnClickListener drops clicks that come in quick succession. Both rows call the
        // same onViewClicked, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarModelCarSystem = Utils.findRequiredViewAsType(source, R.id.tv_carModel_carSystem, "field 'tvCarModelCarSystem'", TextView.class);
        target.imgCarSystem = Utils.findRequiredViewAsType(source, R.id.img_carSystem, "field 'imgCarSystem'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_carSystem, "field 'linearCarSystem' and method 'onViewClicked'");
        target.linearCarSystem = Utils.castView(view, R.id.linear_carSystem, "field 'linearCarSystem'", LinearLayout.class);
        viewLinearCarSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgItemOperateCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_item_operate_car_brand_logo, "field 'imgItemOperateCarBrandLogo'", ImageView.class);
        target.tvItemOperateCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_operate_car_brand, "field 'tvItemOperateCarBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        CarSeriesQueryActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled listener
        // views below.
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

        // Listeners are removed through the stored views because the activity's own fields were
        // just set to null.
        viewLinearFactor.setOnClickListener(null);
        viewLinearFactor = null;
        viewLinearCarSystem.setOnClickListener(null);
        viewLinearCarSystem = null;
    }
}
