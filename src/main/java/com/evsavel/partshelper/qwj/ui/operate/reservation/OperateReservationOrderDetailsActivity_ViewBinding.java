/*
 * Connects the activity's view fields to the views in its layout by id and routes seven clickable
 * views to its onClick. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time with a message naming the field. The listeners are DebouncingOnClickListener, which
 * drops clicks that follow too closely. unbind undoes all of this by nulling the fields, removing
 * the listeners and dropping the stored click views. A second unbind call throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateReservationOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a repeated call is detected.
     */
    private OperateReservationOrderDetailsActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener; txt_order_other is also
     * the otherTxt field.
     */
    private View viewTxtOrderOther;
    private View viewLayoutOrderCarInfo;
    private View viewLayoutTel;
    private View viewLayoutBasicInfoShow;
    private View viewLayoutProjectShow;
    private View viewTxtOrderCancel;
    private View viewTxtOrder;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public OperateReservationOrderDetailsActivity_ViewBinding(OperateReservationOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperateReservationOrderDetailsActivity_ViewBinding(final OperateReservationOrderDetailsActivity target,
                                                              View source) {
        this.target = target;

        View view;
        // Each field is looked up by id within source and cast to its declared type; the quoted
        // text names the field in the failure message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
        target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.img_order_logo, "field 'carImg'", ImageView.class);
        target.orderCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_number, "field 'orderCarNumberTxt'", TextView.class);
        target.orderCarModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_model, "field 'orderCarModelTxt'", TextView.class);
        target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'customerNameTxt'", TextView.class);
        target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_phone, "field 'customerPhoneTxt'", TextView.class);
        target.basicInfoShowImg = Utils.findRequiredViewAsType(source, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
        target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
        target.projectShowImg = Utils.findRequiredViewAsType(source, R.id.img_order_project_show, "field 'projectShowImg'", ImageView.class);
        target.projectLayout = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'projectLayout'", LinearLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        // One lookup of txt_order_other both fills otherTxt and receives the click listener.
        view = Utils.findRequiredView(source, R.id.txt_order_other, "field 'otherTxt' and method 'onClick'");
        target.otherTxt = Utils.castView(view, R.id.txt_order_other, "field 'otherTxt'", BorderTextView.class);
        viewTxtOrderOther = view;
        // Every listener calls the same target.onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_car_info, "method 'onClick'");
        viewLayoutOrderCarInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_tel, "method 'onClick'");
        viewLayoutTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_basic_info_show, "method 'onClick'");
        viewLayoutBasicInfoShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_project_show, "method 'onClick'");
        viewLayoutProjectShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_cancel, "method 'onClick'");
        viewTxtOrderCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order, "method 'onClick'");
        viewTxtOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        OperateReservationOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.projectShowImg = null;
        target.projectLayout = null;
        target.list = null;
        target.moneyTxt = null;
        target.bottomLayout = null;
        target.otherTxt = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would keep it reachable from its view.
        viewTxtOrderOther.setOnClickListener(null);
        viewTxtOrderOther = null;
        viewLayoutOrderCarInfo.setOnClickListener(null);
        viewLayoutOrderCarInfo = null;
        viewLayoutTel.setOnClickListener(null);
        viewLayoutTel = null;
        viewLayoutBasicInfoShow.setOnClickListener(null);
        viewLayoutBasicInfoShow = null;
        viewLayoutProjectShow.setOnClickListener(null);
        viewLayoutProjectShow = null;
        viewTxtOrderCancel.setOnClickListener(null);
        viewTxtOrderCancel = null;
        viewTxtOrder.setOnClickListener(null);
        viewTxtOrder = null;
    }
}
