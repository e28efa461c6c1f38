/*
 * Binds the view fields of RedPacketDetailsActivity to the views with matching ids in a layout,
 * and clears them on unbind. It uses the same required lookups and one-time unbind as the main red
 * packet screen's binding.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class RedPacketDetailsActivity_ViewBinding implements Unbinder {
    private RedPacketDetailsActivity target;

    /**
     * Uses the decor view as the root. The details activity calls ButterKnife.bind after
     * setContentView, so the lookups find its layout.
     */
    public RedPacketDetailsActivity_ViewBinding(RedPacketDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketDetailsActivity_ViewBinding(RedPacketDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception that names the quoted
        // field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
        target.tvDetailsTopGet = Utils.findRequiredViewAsType(source, R.id.tv_details_top_get, "field 'tvDetailsTopGet'", TextView.class);
        target.tvDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_details_count, "field 'tvDetailsCount'", TextView.class);
        target.tvDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_details_type, "field 'tvDetailsType'", TextView.class);
        target.tvDetailsBottomGet = Utils.findRequiredViewAsType(source, R.id.tv_details_bottom_get, "field 'tvDetailsBottomGet'", TextView.class);
        target.tvDetailsBottomSurplus = Utils.findRequiredViewAsType(source, R.id.tv_details_bottom_surplus, "field 'tvDetailsBottomSurplus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    /**
     * Throws if the binding was already cleared. Otherwise it forgets the activity and sets all
     * nine view fields to null.
     */
    @Override
    public void unbind() {
        RedPacketDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvDetailsTime = null;
        target.tvDetailsTopGet = null;
        target.tvDetailsCount = null;
        target.tvDetailsType = null;
        target.tvDetailsBottomGet = null;
        target.tvDetailsBottomSurplus = null;
        target.recyclerView = null;
        target.layoutBottom = null;
    }
}
