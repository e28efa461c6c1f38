/*
 * Binds DataDetailsActivity's six @BindView fields to views found by id, in the style Butter Knife
 * generates. unbind() later sets those fields to null.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DataDetailsActivity_ViewBinding implements Unbinder {
    private DataDetailsActivity target;

    @UiThread
    public DataDetailsActivity_ViewBinding(DataDetailsActivity target) {
        // With no source view given, the views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataDetailsActivity_ViewBinding(DataDetailsActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name is
        // used in the error when it does not.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_chose_time, "field 'tvChoseTime'", TextView.class);
        target.layoutChoseTime = Utils.findRequiredViewAsType(source, R.id.layout_chose_time, "field 'layoutChoseTime'", LinearLayout.class);
        target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetailsActivity target = this.target;
        // unbind() can run only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvChoseTime = null;
        target.layoutChoseTime = null;
        target.recyclerViewTab = null;
        target.recyclerView = null;
        target.mSpringView = null;
    }
}
