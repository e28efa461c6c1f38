/*
 * Binds the settle screen's views to fields of its activity and releases them again on unbind. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. The two-argument constructor searches any root view instead. Every lookup is
 * required, and unbind can be called only once.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Same Unbinder pattern as the order-details binding, applied to the settle activity's twenty view
 * fields.
 */
public class OperateProcureOrderSettleActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind() has run; the null check in unbind() depends on this.
     */
    private OperateProcureOrderSettleActivity target;

    /**
     * Delegates to the root-view constructor using the window's decor view as the search root.
     */
    public OperateProcureOrderSettleActivity_ViewBinding(OperateProcureOrderSettleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id must exist under source with the stated type, or findRequiredViewAsType throws
     * IllegalStateException naming the field.
     */
    public OperateProcureOrderSettleActivity_ViewBinding(OperateProcureOrderSettleActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvOperateProcureAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_amount, "field 'tvOperateProcureAmount'", TextView.class);
        target.tvOperateProcureDiscount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_discount, "field 'tvOperateProcureDiscount'", TextView.class);
        target.tvOperatePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_pay_amount, "field 'tvOperatePayAmount'", TextView.class);
        target.tvOperateUnPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_unPay_amount, "field 'tvOperateUnPayAmount'", TextView.class);
        target.tvOperateProcureSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_settle_time, "field 'tvOperateProcureSettleTime'", TextView.class);
        // Despite the tv prefix, this field and the remark below are bound as EditText, so the
        // activity can read what the user types into them.
        target.tvOperateProcureDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_discount_amount, "field 'tvOperateProcureDiscountAmount'", EditText.class);
        target.tvOperateProcureRemark = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_remark, "field 'tvOperateProcureRemark'", EditText.class);
        target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
        target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
        // countView is bound as a CheckBox, so the id view_count must be a CheckBox or a subclass
        // of it.
        target.countView = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'countView'", CheckBox.class);
        target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
        // The deposit text, list and layout are bound as three separate fields, so the activity
        // can change each one on its own.
        target.depositList = Utils.findRequiredViewAsType(source, R.id.list_deposit, "field 'depositList'", RecyclerView.class);
        target.depositLayout = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'depositLayout'", LinearLayout.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        // accountTxt is an EditText, unlike moneyTxt above it, which is a plain TextView.
        target.accountTxt = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'accountTxt'", EditText.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'leftLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call; this.target is cleared before the fields so
     * the next call sees null.
     */
    @Override
    public void unbind() {
        OperateProcureOrderSettleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's view fields are null, so no code may touch them until a
        // new binding is created.
        target.titleBar = null;
        target.tvOperateProcureAmount = null;
        target.tvOperateProcureDiscount = null;
        target.tvOperatePayAmount = null;
        target.tvOperateUnPayAmount = null;
        target.tvOperateProcureSettleTime = null;
        target.tvOperateProcureDiscountAmount = null;
        target.tvOperateProcureRemark = null;
        target.tvOrderSave = null;
        target.recyclerViewPayMethod = null;
        target.tvPayMethod = null;
        target.layoutPayMethodBtn = null;
        target.countView = null;
        target.depositTxt = null;
        target.depositList = null;
        target.depositLayout = null;
        target.moneyTxt = null;
        target.accountTxt = null;
        target.leftLayout = null;
        target.bottomLayout = null;
    }
}
