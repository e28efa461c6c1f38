/*
 * Binds the views of OperateCustomerInfoActivity's layout to the activity's fields and later
 * clears them. The constructor looks up each view once by id in a root view and assigns it.
 * ButterKnife throws IllegalStateException if a view is missing or has the wrong type. unbind sets
 * those fields back to null and may be called only once.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * The activity's ButterKnife.bind(this) call, made after setContentView, leads here, so the views
 * already exist when the lookups run.
 */
public class OperateCustomerInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it, and that null is what a second unbind call checks.
     */
    private OperateCustomerInfoActivity target;

    /**
     * Searches from the window's decor view, which holds the content set by setContentView along
     * with any window decoration.
     */
    public OperateCustomerInfoActivity_ViewBinding(OperateCustomerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is required: a failed lookup stops the constructor with an exception and leaves
     * the later fields unset.
     */
    public OperateCustomerInfoActivity_ViewBinding(OperateCustomerInfoActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
        target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
        target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
        target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
        target.tvStayInTime = Utils.findRequiredViewAsType(source, R.id.tv_stayInTime, "field 'tvStayInTime'", TextView.class);
        target.tvLevelID = Utils.findRequiredViewAsType(source, R.id.tv_levelID, "field 'tvLevelID'", TextView.class);
        target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", TextView.class);
        target.customerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_customer_store, "field 'customerStoreTxt'", TextView.class);
        target.lableTxt = Utils.findRequiredViewAsType(source, R.id.txt_lable, "field 'lableTxt'", TextView.class);
        target.carimgsView = Utils.findRequiredViewAsType(source, R.id.view_carimgs, "field 'carimgsView'", MyGridView.class);
        // The class is written with its full package name here; it is the same type as the
        // imported NestedScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", android.support.v4.widget.NestedScrollView.class);
        target.layoutIsClick = Utils.findRequiredViewAsType(source, R.id.layout_isClick, "field 'layoutIsClick'", RelativeLayout.class);
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate, "field 'certificateTxt'", TextView.class);
        target.certificateNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate_num, "field 'certificateNumTxt'", TextView.class);
        target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
        target.addressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'addressTxt'", TextView.class);
    }

    /**
     * After this runs, the activity's view fields are null, so any code that reads them afterwards
     * gets null.
     */
    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeat call finds null and throws.
        OperateCustomerInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor filled; the two lists must change together.
        target.titleBar = null;
        target.tvMobilePhone = null;
        target.tvCustomerName = null;
        target.tvManagerName = null;
        target.tvAddCustomerShiftShow = null;
        target.imgAddCustomerShiftShow = null;
        target.layoutAddCustomerShiftShow = null;
        target.tvCreditMoney = null;
        target.tvStayInTime = null;
        target.tvLevelID = null;
        target.tvCustomerSource = null;
        target.tvCustomerType = null;
        target.tvUnitName = null;
        target.tvBirthday = null;
        target.tvCustomerComment = null;
        target.customerStoreTxt = null;
        target.lableTxt = null;
        target.carimgsView = null;
        target.scrollView = null;
        target.layoutIsClick = null;
        target.layoutMore = null;
        target.certificateTxt = null;
        target.certificateNumTxt = null;
        target.areaTxt = null;
        target.addressTxt = null;
    }
}
