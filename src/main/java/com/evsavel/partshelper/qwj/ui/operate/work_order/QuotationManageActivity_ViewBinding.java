/*
 * Connects QuotationManageActivity's view fields to the views in its layout. The two-argument
 * constructor looks up each required view by ID in source and casts it to the field's type. The
 * one-argument constructor uses the activity window's decor view as source. unbind sets every
 * field to null along with its own target reference.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class QuotationManageActivity_ViewBinding implements Unbinder {
    private QuotationManageActivity target;
    public QuotationManageActivity_ViewBinding(QuotationManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuotationManageActivity_ViewBinding(QuotationManageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing or the view has another type, so a
        // layout change fails at binding time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
        target.groupView = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'groupView'", RadioGroup.class);
        target.pendingView = Utils.findRequiredViewAsType(source, R.id.view_pending, "field 'pendingView'", RadioButton.class);
        target.ingView = Utils.findRequiredViewAsType(source, R.id.view_ing, "field 'ingView'", RadioButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuotationManageActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.serviceTxt = null;
        target.groupView = null;
        target.pendingView = null;
        target.ingView = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
