/*
 * Binds the layout of an OperateCheckOtherActivity. The constructor finds six views by id and
 * stores them in the activity's fields, then attaches debounced listeners to three more views that
 * forward clicks to onClick. unbind reverses this once, clearing the fields and detaching the
 * listeners.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckOtherActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind sees null and throws.
     */
    private OperateCheckOtherActivity target;

    /**
     * These three views have listeners but no activity field. These fields are the only references
     * unbind can use to remove those listeners.
     */
    private View viewTxtTestHidden;
    private View viewTxtAll;
    private View viewTxtFinish;

    public OperateCheckOtherActivity_ViewBinding(OperateCheckOtherActivity target) {
        // Searches from the window's decor view, so setContentView must have run first. Otherwise
        // each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OperateCheckOtherActivity_ViewBinding(final OperateCheckOtherActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
        target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
        target.sametRecommLayout = Utils.findRequiredViewAsType(source, R.id.layout_samrt_recomm, "field 'sametRecommLayout'", LinearLayout.class);
        target.testPackageLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_package, "field 'testPackageLayout'", LinearLayout.class);
        target.instoreDemandTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore_demand, "field 'instoreDemandTxt'", TextView.class);
        // The description names only the method, since no field receives this view. A missing id
        // throws with that text in the message.
        view = Utils.findRequiredView(source, R.id.txt_test_hidden, "method 'onClick'");
        viewTxtTestHidden = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
        viewTxtAll = view;
        // Clicks on txt_all reach the activity's onClick, whose switch has a case for it. Clicks
        // on the other two ids fall to its default case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
        viewTxtFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperateCheckOtherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the six activity fields before detaching listeners. After this, the activity's
        // view fields are null.
        target.titleBar = null;
        target.carNumberTxt = null;
        target.carInfoTxt = null;
        target.sametRecommLayout = null;
        target.testPackageLayout = null;
        target.instoreDemandTxt = null;

        // Each listener captured the activity, so removing it means the views no longer reference
        // it.
        viewTxtTestHidden.setOnClickListener(null);
        viewTxtTestHidden = null;
        viewTxtAll.setOnClickListener(null);
        viewTxtAll = null;
        viewTxtFinish.setOnClickListener(null);
        viewTxtFinish = null;
    }
}
