/*
 * Assigns PointRecordActivity's four view fields by id from its layout. Given only the activity,
 * it searches the window's decor view. Each lookup throws when a required view is missing or has
 * the wrong type. unbind nulls those fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PointRecordActivity_ViewBinding implements Unbinder {
    private PointRecordActivity target;

    public PointRecordActivity_ViewBinding(PointRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointRecordActivity_ViewBinding(PointRecordActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointRecordActivity target = this.target;
        // target is cleared first, so only the first unbind call gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.pointTxt = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
