/*
 * Connects CheckPaymentActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and routes clicks on the select-all box, the filter text and the
 * confirm text to the activity's onClick. The three clicked views are kept here so that unbind can
 * detach their listeners and null the activity's fields. Binding needs the layout already set, and
 * unbind may run only once.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CheckPaymentActivity_ViewBinding implements Unbinder {
    private CheckPaymentActivity target;

    private View viewCheckAll;
    private View viewSift;
    private View viewAffirm;

    @UiThread
    public CheckPaymentActivity_ViewBinding(CheckPaymentActivity target) {
        // Binds against the window's decor view, so the activity's content view has to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPaymentActivity_ViewBinding(final CheckPaymentActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent or the view has
        // another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        // The select-all box is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.view_check_all, "field 'checkAllView' and method 'onClick'");
        target.checkAllView = Utils.castView(view, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
        viewCheckAll = view;
        // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it
        // re-enables on the main thread, on top of the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewSift = Utils.findRequiredView(source, R.id.txt_sift, "method 'onClick'");
        viewSift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewAffirm = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        viewAffirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPaymentActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentTxt = null;
        target.moneyTxt = null;
        target.countTxt = null;
        target.list = null;
        target.checkAllView = null;

        // Removing the listeners stops these views from referencing the activity through their
        // callbacks.
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewSift.setOnClickListener(null);
        viewSift = null;
        viewAffirm.setOnClickListener(null);
        viewAffirm = null;
    }
}
