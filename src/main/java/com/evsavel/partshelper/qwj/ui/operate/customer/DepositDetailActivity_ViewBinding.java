/*
 * Connects DepositDetailActivity's annotated fields to the views of its layout and wires the
 * refund row's click to the activity's onClick. Construction looks up every view by id, casts it
 * to the field's type and stores it on the activity. unbind reverses this by clearing all the
 * fields and the click listener. The activity's null checks on refreshLayout rely on this
 * clearing, since a presenter callback that arrives after unbind finds the fields null.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DepositDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null on unbind, which is also how a
     * second unbind is detected.
     */
    private DepositDetailActivity target;

    /**
     * The refund row is kept here separately so unbind can remove its listener after the
     * activity's own field has been cleared.
     */
    private View refundClickView;

    @UiThread
    public DepositDetailActivity_ViewBinding(DepositDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositDetailActivity_ViewBinding(DepositDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type stops binding with an
        // exception whose message names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
        target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
        target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
        target.realTxt = Utils.findRequiredViewAsType(source, R.id.txt_real, "field 'realTxt'", TextView.class);
        target.cashierTxt = Utils.findRequiredViewAsType(source, R.id.txt_cashier, "field 'cashierTxt'", TextView.class);
        target.edateTxt = Utils.findRequiredViewAsType(source, R.id.txt_edate, "field 'edateTxt'", TextView.class);
        target.paymentTxt = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
        View view;
        // The refund row is fetched once as a plain View, then cast for the field and reused for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.layout_refund, "field 'refundLayout' and method 'onClick'");
        target.refundLayout = Utils.castView(view, R.id.layout_refund, "field 'refundLayout'", LinearLayout.class);
        refundClickView = view;
        // The debouncing listener ignores taps that follow too quickly after one another and
        // passes the rest to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DepositDetailActivity target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.refreshLayout = null;
        target.customerTxt = null;
        target.levelTxt = null;
        target.wechat1Img = null;
        target.wechat2Img = null;
        target.telTxt = null;
        target.serviceTxt = null;
        target.ordersnTxt = null;
        target.userTxt = null;
        target.dateTxt = null;
        target.remarksTxt = null;
        target.depositTxt = null;
        target.realTxt = null;
        target.cashierTxt = null;
        target.edateTxt = null;
        target.paymentTxt = null;
        target.refundLayout = null;

        // Removing the listener drops the view's reference back to the activity, which the
        // anonymous listener captured.
        refundClickView.setOnClickListener(null);
        refundClickView = null;
    }
}
