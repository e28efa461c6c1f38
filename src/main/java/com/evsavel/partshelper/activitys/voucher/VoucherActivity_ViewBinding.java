/*
 * Binds VoucherActivity's two tab buttons, radio group, content frame and title bar by layout id,
 * and clears them on unbind. Every lookup is required, so a layout missing one of these ids or
 * holding a different view type fails at bind time. The one-argument constructor searches the
 * window decor view, so the activity's content view must already be set.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VoucherActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; calling unbind a second time throws.
     */
    private VoucherActivity target;

    public VoucherActivity_ViewBinding(VoucherActivity voucherActivity) {
        this(voucherActivity, voucherActivity.getWindow().getDecorView());
    }

    public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
        this.target = target;

        target.rbUnderway = Utils.findRequiredViewAsType(source, R.id.rb_underway, "field 'rbUnderway'", RadioButton.class);
        target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        // content_frame is also the container into which VoucherActivity adds its tab fragments.
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    }

    @Override
    public void unbind() {
        VoucherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rbUnderway = null;
        target.rbHistory = null;
        target.rgTab = null;
        target.contentFrame = null;
        target.titleBar = null;
    }
}
