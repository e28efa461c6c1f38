/*
 * Finds the details screen's views by id and casts them into the activity's fields. Clicks on the
 * check-all box, the pick and return buttons and the car row are routed to the activity's onClick,
 * each through a DebouncingOnClickListener. The clickable views are kept in fields so that unbind
 * can detach their listeners as well as null the activity's fields.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateRepairPickDetailsActivity_ViewBinding implements Unbinder {
    private OperateRepairPickDetailsActivity target;

    /**
     * These are the four views that carry click listeners, held only so unbind can remove those
     * listeners.
     */
    private View view2131300339;
    private View view2131300158;
    private View view2131300197;
    private View view2131297623;

    public OperateRepairPickDetailsActivity_ViewBinding(OperateRepairPickDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it and call its onClick.
     */
    public OperateRepairPickDetailsActivity_ViewBinding(final OperateRepairPickDetailsActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logoImg'", ImageView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTxt'", TextView.class);
        target.carModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'carModelTxt'", TextView.class);
        target.vinTxt = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'vinTxt'", TextView.class);

        target.basicList = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicList'", RecyclerView.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);

        View view;
        // Clickable views are first found as plain views and then cast, because the same view also
        // receives the listener; the description names both the field and the method, for the
        // error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.view_check, "field 'checkView' and method 'onClick'");
        target.checkView = Utils.castView(view, R.id.view_check, "field 'checkView'", CheckBox.class);
        view2131300339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pick, "field 'pickTxt' and method 'onClick'");
        target.pickTxt = Utils.castView(view, R.id.txt_pick, "field 'pickTxt'", TextView.class);
        view2131300158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_return, "field 'returnTxt' and method 'onClick'");
        target.returnTxt = Utils.castView(view, R.id.txt_return, "field 'returnTxt'", TextView.class);
        view2131300197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The car row has no field in the activity; it is kept here only so its listener can be
        // wired and later cleared.
        view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the activity's fields and detaches the four listeners so the views no longer call
        // back into the activity; a second call throws because target is already null.
        OperateRepairPickDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.titleBar = null;
        target.logoImg = null;
        target.numberTxt = null;
        target.carModelTxt = null;
        target.vinTxt = null;

        target.basicList = null;
        target.goodsList = null;

        target.checkView = null;
        target.pickTxt = null;
        target.returnTxt = null;

        view2131300339.setOnClickListener(null);
        view2131300339 = null;
        view2131300158.setOnClickListener(null);
        view2131300158 = null;
        view2131300197.setOnClickListener(null);
        view2131300197 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
    }
}
