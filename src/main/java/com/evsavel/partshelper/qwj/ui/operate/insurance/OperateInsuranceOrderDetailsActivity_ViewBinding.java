/*
 * Wires an insurance-order details activity to its layout. The constructor looks up each widget by
 * resource id, checks its type and stores it in a field of the activity. It gives seven views a
 * click listener that forwards to the activity's single onClick method, and keeps a reference to
 * each of those views. Calling unbind afterwards clears the activity fields, removes those
 * listeners and drops the activity, after which a second unbind fails. The layout must already be
 * present when this object is built, since every lookup is required.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.support.v7.widget.RecyclerView;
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

/**
 * Implements ButterKnife's Unbinder so the owner can release all these references through one
 * unbind call.
 */
public class OperateInsuranceOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind; a null value marks the bindings as
     * already cleared.
     */
    private OperateInsuranceOrderDetailsActivity target;

    /**
     * Each of these seven holds a view that got a click listener, kept so unbind can detach it;
     * carInfoView is kept only for this, as it is assigned to no activity field.
     */
    private View basicInfoShowView;
    private View costInfoShowView;
    private View deleteView;
    private View updateView;
    private View examineView;
    private View revokeView;
    private View carInfoView;

    /**
     * Uses the window's decor view as the search root, so any view in the whole window can be
     * found; the content view must already be set or the first required lookup throws.
     */
    public OperateInsuranceOrderDetailsActivity_ViewBinding(OperateInsuranceOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same lookups can run against any view hierarchy that contains
     * these ids.
     */
    public OperateInsuranceOrderDetailsActivity_ViewBinding(final OperateInsuranceOrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so one lookup serves both the typed
        // field and the listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
        target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.img_order_logo, "field 'carImg'", ImageView.class);
        target.orderCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_number, "field 'orderCarNumberTxt'", TextView.class);
        target.orderCarModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_model, "field 'orderCarModelTxt'", TextView.class);
        target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'customerNameTxt'", TextView.class);
        target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_phone, "field 'customerPhoneTxt'", TextView.class);
        // Found as a plain View first because the same view is both assigned to a field and given
        // a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
        // castView then checks the class, so a wrong widget type fails here with the field named.
        target.basicInfoShowImg = Utils.castView(view, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
        basicInfoShowView = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the first
        // one has been handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick, which must tell the
                // views apart by the View passed in, for example by its id.
                target.onClick(v);
            }
        });
        target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
        target.insuranceList = Utils.findRequiredViewAsType(source, R.id.list_insurance, "field 'insuranceList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
        target.costInfoShowImg = Utils.castView(view, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
        costInfoShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cost section has a receivable group and a discount group, each with a total text, a
        // compulsory layout holding two texts and a comm layout holding one.
        target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
        target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
        target.receiveCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_compulsory, "field 'receiveCompulsoryLayout'", LinearLayout.class);
        target.receiveJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_jqx, "field 'receiveJqxTxt'", TextView.class);
        target.receiveDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_dsccs, "field 'receiveDsccsTxt'", TextView.class);
        target.receiveCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_comm, "field 'receiveCommLayout'", LinearLayout.class);
        target.receiveCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_comm, "field 'receiveCommTxt'", TextView.class);
        target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
        target.discountCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_compulsory, "field 'discountCompulsoryLayout'", LinearLayout.class);
        target.discountJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_jqx, "field 'discountJqxTxt'", TextView.class);
        target.discountDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_dsccs, "field 'discountDsccsTxt'", TextView.class);
        target.discountCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_comm, "field 'discountCommLayout'", LinearLayout.class);
        target.discountCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_comm, "field 'discountCommTxt'", TextView.class);
        target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        // The four bottom actions follow the same find, cast, remember and listen sequence as the
        // two show toggles above.
        view = Utils.findRequiredView(source, R.id.txt_order_delete, "field 'deleteTxt' and method 'onClick'");
        target.deleteTxt = Utils.castView(view, R.id.txt_order_delete, "field 'deleteTxt'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_update, "field 'updateTxt' and method 'onClick'");
        target.updateTxt = Utils.castView(view, R.id.txt_order_update, "field 'updateTxt'", TextView.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_examine, "field 'examineTxt' and method 'onClick'");
        target.examineTxt = Utils.castView(view, R.id.txt_order_examine, "field 'examineTxt'", TextView.class);
        examineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a LinearLayout, so the whole revoke row, not only a text, takes the click.
        view = Utils.findRequiredView(source, R.id.layout_revoke, "field 'revokeLayout' and method 'onClick'");
        target.revokeLayout = Utils.castView(view, R.id.layout_revoke, "field 'revokeLayout'", LinearLayout.class);
        revokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound here; no activity field receives this view, so unbind has
        // no field to clear for it.
        view = Utils.findRequiredView(source, R.id.layout_order_car_info, "method 'onClick'");
        carInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the clearing below still reaches the
        // activity.
        OperateInsuranceOrderDetailsActivity target = this.target;
        // Makes a repeated unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its references to the widgets once bindings
        // are released.
        target.titleBar = null;
        target.refreshLayout = null;
        target.orderStateImg = null;
        target.orderStateTxt = null;
        target.carImg = null;
        target.orderCarNumberTxt = null;
        target.orderCarModelTxt = null;
        target.customerNameTxt = null;
        target.customerPhoneTxt = null;
        target.basicInfoShowImg = null;
        target.basicInfoList = null;
        target.insuranceList = null;
        target.costInfoShowImg = null;
        target.orderCostInfoLayout = null;
        target.receiverTotalTxt = null;
        target.receiveCompulsoryLayout = null;
        target.receiveJqxTxt = null;
        target.receiveDsccsTxt = null;
        target.receiveCommLayout = null;
        target.receiveCommTxt = null;
        target.preferenceTotalTxt = null;
        target.discountCompulsoryLayout = null;
        target.discountJqxTxt = null;
        target.discountDsccsTxt = null;
        target.discountCommLayout = null;
        target.discountCommTxt = null;
        target.orderTotalTxt = null;
        target.bottomLayout = null;
        target.deleteTxt = null;
        target.updateTxt = null;
        target.examineTxt = null;
        target.revokeLayout = null;

        // Listeners are removed because each anonymous listener captures the activity; leaving
        // them would keep the activity reachable from its views.
        basicInfoShowView.setOnClickListener(null);
        basicInfoShowView = null;
        costInfoShowView.setOnClickListener(null);
        costInfoShowView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        examineView.setOnClickListener(null);
        examineView = null;
        revokeView.setOnClickListener(null);
        revokeView = null;
        // Detached like the others, even though no activity field pointed to this view.
        carInfoView.setOnClickListener(null);
        carInfoView = null;
    }
}
