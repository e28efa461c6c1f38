/*
 * Connects the scan-result activity's fields to its layout views. The constructor looks up each
 * view by ID in the given root, casts it to the field's type and assigns it. unbind later clears
 * those fields and can run only once.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINScanResultActivity_ViewBinding implements Unbinder {
    private VINScanResultActivity target;

    public VINScanResultActivity_ViewBinding(VINScanResultActivity target) {
        // When no root is given, the window's decor view is used, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public VINScanResultActivity_ViewBinding(VINScanResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the view is missing or
        // has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", ImageView.class);
        target.etVinScanInput = Utils.findRequiredViewAsType(source, R.id.et_vin_scan_input, "field 'etVinScanInput'", EditText.class);
        target.tvVinScanOk = Utils.findRequiredViewAsType(source, R.id.tv_vin_scan_ok, "field 'tvVinScanOk'", TextView.class);
        target.tvVinScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_vin_scan_again, "field 'tvVinScanAgain'", TextView.class);
    }

    @Override
    public void unbind() {
        VINScanResultActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.roundImageView = null;
        target.etVinScanInput = null;
        target.tvVinScanOk = null;
        target.tvVinScanAgain = null;
    }
}
