/*
 * Binds OperatePurchaseLaidUpActivity's title bar and list by ID, and routes clicks on the bottom
 * layout to target.onClick through a debouncing listener. unbind nulls the fields and removes the
 * listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperatePurchaseLaidUpActivity_ViewBinding implements Unbinder {
    private OperatePurchaseLaidUpActivity target;

    private View bottomLayoutView;

    @UiThread
    public OperatePurchaseLaidUpActivity_ViewBinding(OperatePurchaseLaidUpActivity target) {
        // Binds against the window's decor view, so the content view must already be set for the
        // required views to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperatePurchaseLaidUpActivity_ViewBinding(final OperatePurchaseLaidUpActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        // The bottom layout has no activity field; it is kept only so unbind can detach its
        // listener.
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperatePurchaseLaidUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call fails the check
        // above.
        this.target = null;

        target.titleView = null;
        target.list = null;

        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
    }
}
