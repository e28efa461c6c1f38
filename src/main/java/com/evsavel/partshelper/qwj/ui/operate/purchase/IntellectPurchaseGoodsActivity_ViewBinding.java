/*
 * Connects IntellectPurchaseGoodsActivity to its layout. The constructor looks up the title bar,
 * supplier label, list and the two total labels by id and stores them in the activity's
 * package-visible fields. It sends clicks on the add and confirm views to target.onClick. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class IntellectPurchaseGoodsActivity_ViewBinding implements Unbinder {
    private IntellectPurchaseGoodsActivity target;

    private View txtAddView;
    private View txtAffirmView;

    @UiThread
    public IntellectPurchaseGoodsActivity_ViewBinding(IntellectPurchaseGoodsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntellectPurchaseGoodsActivity_ViewBinding(final IntellectPurchaseGoodsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
        // txt_add is both a field and a click target. It is found once, type-checked by castView,
        // and kept in txtAddView so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.txt_add, "field 'addTxt' and method 'onClick'");
        target.addTxt = Utils.castView(view, R.id.txt_add, "field 'addTxt'", TextView.class);
        txtAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        // The confirm view has no field in the activity and is kept here only to detach its
        // listener in unbind.
        View view1 = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        txtAffirmView = view1;
        // Rapid repeat taps are filtered here before onClick, which also runs its own
        // NoDoubleClickUtils check.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntellectPurchaseGoodsActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.suppliersTxt = null;
        target.addTxt = null;
        target.list = null;
        target.totalTxt = null;
        target.countTxt = null;

        txtAddView.setOnClickListener(null);
        txtAddView = null;
        txtAffirmView.setOnClickListener(null);
        txtAffirmView = null;
    }
}
