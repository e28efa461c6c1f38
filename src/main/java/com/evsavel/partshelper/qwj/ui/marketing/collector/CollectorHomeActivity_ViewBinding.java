/*
 * Binds CollectorHomeActivity's four view fields and sends clicks on the enquire view and the scan
 * icon to its onClick. Both click listeners are DebouncingOnClickListener instances, and they pass
 * the clicked view on so onClick can tell the two apart by id. unbind nulls the fields, detaches
 * both listeners and may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CollectorHomeActivity_ViewBinding implements Unbinder {
    private CollectorHomeActivity target;

    /**
     * Holds the img_scan view so unbind can detach its listener.
     */
    private View view2131297084;
    /**
     * Holds the txt_enquire view so unbind can detach its listener.
     */
    private View view2131299974;

    public CollectorHomeActivity_ViewBinding(CollectorHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectorHomeActivity_ViewBinding(final CollectorHomeActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.hintTxt = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'hintTxt'", TextView.class);
        target.telEdt = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'telEdt'", EditText.class);
        // findRequiredView followed by castView lets one view serve both as the enquireTxt field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.txt_enquire, "field 'enquireTxt' and method 'onClick'");
        target.enquireTxt = Utils.castView(view, R.id.txt_enquire, "field 'enquireTxt'", TextView.class);
        view2131299974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scan icon has no field; it is looked up only so the listener can be attached.
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectorHomeActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.hintTxt = null;
        target.telEdt = null;
        target.enquireTxt = null;

        // Removing the listeners drops their references to the activity.
        view2131299974.setOnClickListener(null);
        view2131299974 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
    }
}
