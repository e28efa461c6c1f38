/*
 * Binds PickingActivity's views and clicks in ButterKnife's binding form. The constructor looks up
 * each required view under the source view, which defaults to the window's decor view, and assigns
 * it to the activity's package-visible fields. It also attaches debouncing click listeners to the
 * time, person and confirm views, and all three call the activity's onClick. unbind reverses this
 * once: it clears the fields and the listeners, and throws if it is called again.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PickingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    private PickingActivity target;

    /**
     * Kept so unbind can detach the listeners. The person view has no field in the activity, so
     * this is its only reference here.
     */
    private View viewSelectPickingTime;
    private View viewPickingConfirm;
    private View viewSelectPickingPerson;

    public PickingActivity_ViewBinding(PickingActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PickingActivity_ViewBinding(final PickingActivity target, View source) {
        this.target = target;

        View view;
        target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
        target.imgPerson = Utils.findRequiredViewAsType(source, R.id.iv_select_person_ing, "field 'imgPerson'", ImageView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_input_remark, "field 'etRemark'", EditText.class);
        // The time view is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_picking_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_select_picking_time, "field 'tvTime'", TextView.class);
        viewSelectPickingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'myTitleBar'", MyTitleBar.class);
        // Looked up only for its click; onClick later receives this view, and queryPersons casts
        // it to TextView.
        view = Utils.findRequiredView(source, R.id.select_picking_person, "method 'onClick'");
        viewSelectPickingPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_picking_confirm, "method 'onClick'");
        viewPickingConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PickingActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRepairOrderDetailsGoodsShow = null;
        target.recyclerViewGoods = null;
        target.layoutGoodsBottom = null;
        target.imgPerson = null;
        target.etRemark = null;
        target.tvTime = null;
        target.myTitleBar = null;

        // Removing the listeners stops these views from holding the anonymous listeners that
        // reference the activity.
        viewSelectPickingTime.setOnClickListener(null);
        viewSelectPickingTime = null;
        viewSelectPickingPerson.setOnClickListener(null);
        viewSelectPickingPerson = null;
        viewPickingConfirm.setOnClickListener(null);
        viewPickingConfirm = null;
    }
}
