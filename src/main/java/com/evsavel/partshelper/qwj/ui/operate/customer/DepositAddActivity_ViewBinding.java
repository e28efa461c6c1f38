/*
 * Binds DepositAddActivity's view fields and click handlers to the views of its layout, in the
 * ButterKnife binder form. The constructor looks up each view by id under a root view, stores it
 * in the activity's package-private field, and gives the five clickable views a debouncing
 * listener that forwards to the activity's onClick. It keeps its own references to those five
 * views so that unbind can detach their listeners. unbind then nulls every field and may run only
 * once.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class DepositAddActivity_ViewBinding implements Unbinder {

    private DepositAddActivity target;

    private View viewTxtUser;
    private View viewTxtDate;
    private View viewTxtEdate;
    private View viewLayoutAffirm;
    private View viewLayoutPayMethodBtn;

    /**
     * With no root given, the lookups search the whole window through its decor view, so the
     * activity's content must already be set.
     */
    public DepositAddActivity_ViewBinding(DepositAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositAddActivity_ViewBinding(DepositAddActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
        target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
        target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
        target.depositEdt = Utils.findRequiredViewAsType(source, R.id.edt_deposit, "field 'depositEdt'", EditText.class);
        // Views that are both a field and a click target are found once, cast for the field, then
        // kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
        target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
        viewTxtUser = view;
        // DebouncingOnClickListener drops further clicks until its reset is posted on the main
        // thread, adding to the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        viewTxtDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        target.realTxt = Utils.findRequiredViewAsType(source, R.id.txt_real, "field 'realTxt'", TextView.class);
        target.cashierTxt = Utils.findRequiredViewAsType(source, R.id.txt_cashier, "field 'cashierTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_edate, "field 'edateTxt' and method 'onClick'");
        target.edateTxt = Utils.castView(view, R.id.txt_edate, "field 'edateTxt'", TextView.class);
        viewTxtEdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
        // The confirm layout and the pay-method button have no field in the activity; they are
        // bound only to forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
        viewLayoutAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_method_btn, "method 'onClick'");
        viewLayoutPayMethodBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every binding so the activity's views and listeners can be collected after it is
     * destroyed.
     */
    @Override
    public void unbind() {
        DepositAddActivity target = this.target;
        // target is nulled on the first call, so a second call throws instead of running against
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.customerTxt = null;
        target.levelTxt = null;
        target.wechat1Img = null;
        target.wechat2Img = null;
        target.telTxt = null;
        target.serviceTxt = null;
        target.depositTxt = null;
        target.depositEdt = null;
        target.userTxt = null;
        target.dateTxt = null;
        target.remarksEdt = null;
        target.realTxt = null;
        target.cashierTxt = null;
        target.edateTxt = null;
        target.recyclerViewPayMethod = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewTxtUser.setOnClickListener(null);
        viewTxtUser = null;
        viewTxtDate.setOnClickListener(null);
        viewTxtDate = null;
        viewTxtEdate.setOnClickListener(null);
        viewTxtEdate = null;
        viewLayoutAffirm.setOnClickListener(null);
        viewLayoutAffirm = null;
        viewLayoutPayMethodBtn.setOnClickListener(null);
        viewLayoutPayMethodBtn = null;
    }
}
