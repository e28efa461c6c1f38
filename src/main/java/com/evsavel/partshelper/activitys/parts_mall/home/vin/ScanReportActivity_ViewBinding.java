/*
 * Looks up five views of a ScanReportActivity by resource id, stores them in the activity's
 * package-visible fields, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set. The
 * two-argument constructor searches any root it is given. After unbind the binding holds no
 * target, and a second unbind throws.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ScanReportActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, and unbind uses null to spot a repeated
     * call.
     */
    private ScanReportActivity target;

    public ScanReportActivity_ViewBinding(ScanReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanReportActivity_ViewBinding(ScanReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not of the
        // given class, and the quoted field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputContent'", EditText.class);
        target.tvVinScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_vin_scan_title, "field 'tvVinScanTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        ScanReportActivity target = this.target;
        // Because the target is cleared before the fields, a second unbind fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.inputContent = null;
        target.tvVinScanTitle = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
