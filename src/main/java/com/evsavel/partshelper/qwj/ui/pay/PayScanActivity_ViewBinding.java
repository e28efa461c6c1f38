/*
 * Looks up the scan screen's title bar and amount text, and sends taps on the scan area to the
 * activity's onClick(). unbind() clears those fields, detaches the listener, and throws if it is
 * called a second time.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PayScanActivity_ViewBinding implements Unbinder {
    private PayScanActivity target;

    private View scanView;

    /**
     * Looks up views under the window's decor view, which requires the content view to be set
     * before this runs.
     */
    public PayScanActivity_ViewBinding(PayScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayScanActivity_ViewBinding(final PayScanActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        // The scan area is bound only as a click source, with no field, and is kept only so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onClick(), so the tapped view is not passed along.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PayScanActivity target = this.target;
        // target is cleared first, so any later call lands on this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.moneyTxt = null;

        // Detaching the listener lets the view stop holding a reference to the activity through
        // the anonymous listener.
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
