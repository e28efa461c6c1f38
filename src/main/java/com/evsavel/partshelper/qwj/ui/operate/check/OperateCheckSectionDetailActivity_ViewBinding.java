/*
 * Connects OperateCheckSectionDetailActivity to its layout: each view field is looked up by id and
 * cast, and the remarks icon and save button forward clicks to the activity's onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and listeners, and works once
 * only.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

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

public class OperateCheckSectionDetailActivity_ViewBinding implements Unbinder {
    private OperateCheckSectionDetailActivity target;

    private View addRemarksView;
    private View saveView;

    public OperateCheckSectionDetailActivity_ViewBinding(OperateCheckSectionDetailActivity target) {
        // Without an explicit root, views are searched in the whole window from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OperateCheckSectionDetailActivity_ViewBinding(final OperateCheckSectionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        // The remarks icon is bound both as the addImg field and as a click source, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.img_add_remarks, "field 'addImg' and method 'onClick'");
        target.addImg = Utils.castView(view, R.id.img_add_remarks, "field 'addImg'", ImageView.class);
        addRemarksView = view;
        // DebouncingOnClickListener drops clicks that follow too closely, on top of the activity's
        // own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperateCheckSectionDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.list = null;
        target.remarksLayout = null;
        target.remarksEdt = null;
        target.addImg = null;
        target.gridView = null;

        // Listeners are removed so the views no longer reach the activity once unbound.
        addRemarksView.setOnClickListener(null);
        addRemarksView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
