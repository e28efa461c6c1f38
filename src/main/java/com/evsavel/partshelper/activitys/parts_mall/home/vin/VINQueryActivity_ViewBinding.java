/*
 * Fills six view fields of a VINQueryActivity from its layout by resource id and empties them
 * again on unbind. Lookups run in order and each is required, so a missing or wrongly typed view
 * stops construction with an exception at that field. The decor-view constructor assumes the
 * content view is already set. unbind may run only once, because the first call clears the target
 * reference.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINQueryActivity_ViewBinding implements Unbinder {
    private VINQueryActivity target;

    public VINQueryActivity_ViewBinding(VINQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VINQueryActivity_ViewBinding(VINQueryActivity target, View source) {
        this.target = target;

        // Here the title bar is looked up fourth, after the edit text, count text and list, so a
        // layout missing several views reports the first of these.
        target.etVinResult = Utils.findRequiredViewAsType(source, R.id.et_vin_result, "field 'etVinResult'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.cbVinQuery = Utils.findRequiredViewAsType(source, R.id.cb_vin_query, "field 'cbVinQuery'", CheckBox.class);
        target.layoutVinQuery = Utils.findRequiredViewAsType(source, R.id.layout_vin_query, "field 'layoutVinQuery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VINQueryActivity target = this.target;
        // Rejects a second unbind, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVinResult = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.titleBar = null;
        target.cbVinQuery = null;
        target.layoutVinQuery = null;
    }
}
