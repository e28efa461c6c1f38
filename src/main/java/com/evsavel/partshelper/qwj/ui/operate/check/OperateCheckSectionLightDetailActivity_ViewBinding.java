/*
 * Binds the check activity's views and click handlers. The constructor looks up each required view
 * in the source view, assigns the matching activity field, and wires img_add_remarks and txt_save
 * to the activity's onClick through debouncing listeners. unbind clears those fields and listeners
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.flowlayout.FlowLayout;

public class OperateCheckSectionLightDetailActivity_ViewBinding implements Unbinder {
    private OperateCheckSectionLightDetailActivity target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View addImgView;
    private View saveView;

    @UiThread
    public OperateCheckSectionLightDetailActivity_ViewBinding(OperateCheckSectionLightDetailActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateCheckSectionLightDetailActivity_ViewBinding(final OperateCheckSectionLightDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", FlowLayout.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        // img_add_remarks is both a bound field and a click target, so it is looked up once, cast
        // for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.img_add_remarks, "field 'addImg' and method 'onClick'");
        target.addImg = Utils.castView(view, R.id.img_add_remarks, "field 'addImg'", ImageView.class);
        addImgView = view;
        // ButterKnife's debouncing listener drops extra clicks arriving in the same frame before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        // The save button gets only a click handler; no field holds it.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperateCheckSectionLightDetailActivity target = this.target;
        // Clearing target below makes this check fail on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.list = null;
        target.flowLayout = null;
        target.remarksLayout = null;
        target.remarksEdt = null;
        target.addImg = null;
        target.gridView = null;

        addImgView.setOnClickListener(null);
        addImgView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
