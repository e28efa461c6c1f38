/*
 * Finds the title bar, a TextView and the RecyclerView of a VINDetailsActivity by id, writes them
 * into its fields, and clears them again on unbind. VINDetailsActivity.onCreate binds right after
 * setContentView. The decor-view constructor needs that order, since each required lookup throws
 * on a missing id.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINDetailsActivity_ViewBinding implements Unbinder {
    private VINDetailsActivity target;

    public VINDetailsActivity_ViewBinding(VINDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VINDetailsActivity_ViewBinding(VINDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VINDetailsActivity target = this.target;
        // A second unbind throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvDetailsTitle = null;
        target.recyclerView = null;
    }
}
