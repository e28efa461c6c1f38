/*
 * Connects the activity's view fields and click handlers to a layout. The constructor looks up
 * each required view by id, stores it in the target's field, and routes clicks on the date row,
 * the add-project text and the right order button to target.onClick. unbind reverses this,
 * clearing the target's fields and the three listeners, and a second call throws. The one-argument
 * constructor searches from the window's decor view.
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
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateReservationAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OperateReservationAddOrderActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View layoutDateView;
    private View addProjectView;
    private View orderRightView;

    public OperateReservationAddOrderActivity_ViewBinding(OperateReservationAddOrderActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content view
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public OperateReservationAddOrderActivity_ViewBinding(final OperateReservationAddOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a message naming the field if the id is missing from the layout
        // or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        // The method description is used in the error message when this view is missing.
        view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
        layoutDateView = view;
        // This listener filters rapid repeat clicks before calling target.onClick, which also runs
        // its own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_project, "method 'onClick'");
        addProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_right, "method 'onClick'");
        orderRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperateReservationAddOrderActivity target = this.target;
        // Guards against clearing twice; the target reference is dropped before the fields are
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.wechat2Img = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.layoutRepairOrderCarInfo = null;
        target.dateTxt = null;
        target.remarksTxt = null;
        target.list = null;
        target.moneyTxt = null;

        // Removing the listeners drops their captured reference to the target, so these views no
        // longer keep the activity reachable.
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
        addProjectView.setOnClickListener(null);
        addProjectView = null;
        orderRightView.setOnClickListener(null);
        orderRightView = null;
    }
}
