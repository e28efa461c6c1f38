/*
 * Connects ConstructQualityActivity's layout views to its package-private fields and sends clicks
 * on the name, time and bottom views to its onClick, using ButterKnife's helpers. The one-argument
 * constructor looks views up from the window's decor view. unbind clears every field and listener
 * and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ConstructQualityActivity_ViewBinding implements Unbinder {
    private ConstructQualityActivity target;

    /**
     * These clickable views are kept so unbind can detach their listeners.
     */
    private View nameView;
    private View timeView;
    private View bottomView;

    public ConstructQualityActivity_ViewBinding(ConstructQualityActivity target) {
        // Uses the whole window as the lookup root, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ConstructQualityActivity_ViewBinding(final ConstructQualityActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.txt_name, "field 'nameTxt' and method 'onClick'");
        target.nameTxt = Utils.castView(view, R.id.txt_name, "field 'nameTxt'", TextView.class);
        nameView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'timeTxt' and method 'onClick'");
        target.timeTxt = Utils.castView(view, R.id.txt_time, "field 'timeTxt'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.qualifiedView = Utils.findRequiredViewAsType(source, R.id.view_qualified, "field 'qualifiedView'", RadioButton.class);
        target.unqualifiedView = Utils.findRequiredViewAsType(source, R.id.view_unQualified, "field 'unqualifiedView'", RadioButton.class);
        target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'remarkEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // layout_bottom is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConstructQualityActivity target = this.target;
        // target is cleared below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.nameTxt = null;
        target.timeTxt = null;
        target.qualifiedView = null;
        target.unqualifiedView = null;
        target.remarkEdt = null;
        target.list = null;

        nameView.setOnClickListener(null);
        nameView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
