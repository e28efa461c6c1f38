/*
 * Binds the insurance order-entry screen: it looks up the activity's views by resource id, stores
 * them in the activity's fields, and sends taps on sixteen views to the activity's handlers.
 * Construction runs every lookup against one root view. Each lookup must find a view of the
 * expected widget type, or construction fails. Clickable views get a debouncing listener that
 * calls either onClick or onTimerClick with the tapped view. The binding keeps its own reference
 * to each clickable view, so unbind can later clear the activity's fields and detach every
 * listener. unbind may be called only once after construction.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateInsuranceAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind sets it to null, and a later call to
     * unbind sees the null and throws.
     */
    private OperateInsuranceAddOrderActivity target;

    /**
     * These sixteen references exist only so unbind can remove listeners. Seven of them (car,
     * vinScan, insuranceInfo, beinsuranceInfo, both check layouts and chooseInsurance) have no
     * matching activity field, so these references are the only handle on those views.
     */
    private View carView;
    private View insuranceCompanyView;
    private View insuranceSalesView;
    private View insuranceCreatetView;
    private View insuranceEffectivetView;
    private View insuranceDuetView;
    private View insuranceTypeView;
    private View beinsuranceTypeView;
    private View chooseInsuranceView;
    private View orderLeftView;
    private View insuranceInfoView;
    private View beinsuranceInfoView;
    private View compulsoryCheckLayoutView;
    private View orderRightView;
    private View vinScanView;
    private View commercialCheckLayoutView;

    /**
     * Uses the window's decor view as the root for every lookup. The activity's content view must
     * already be set when this runs, or the first required lookup fails.
     */
    public OperateInsuranceAddOrderActivity_ViewBinding(OperateInsuranceAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required. A missing id or a view of the wrong class throws an
     * exception whose message quotes the description string, such as "field 'titleBar'". The
     * constructor therefore either binds everything or fails partway.
     */
    public OperateInsuranceAddOrderActivity_ViewBinding(final OperateInsuranceAddOrderActivity target, View source) {
        // The listeners below capture the final target parameter, not this field. Setting this
        // field to null in unbind does not disconnect them, so unbind must also detach each
        // listener.
        this.target = target;

        // Scratch variable reused for every view that needs both a listener and a stored
        // reference.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.vinEdt = Utils.findRequiredViewAsType(source, R.id.edt_order_vin, "field 'vinEdt'", EditText.class);
        // The lookup and the cast are split here. The untyped View can then be kept in
        // insuranceCompanyView and given a listener, while the activity field gets the TextView.
        // The description names both the field and the method, so a failure points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.txt_insurance_company, "field 'insuranceCompanyTxt' and method 'onClick'");
        target.insuranceCompanyTxt = Utils.castView(view, R.id.txt_insurance_company, "field 'insuranceCompanyTxt'", TextView.class);
        insuranceCompanyView = view;
        // Under ButterKnife's debouncing, a tap that arrives before the previous tap on a
        // debounced view has finished dispatching is dropped. This blocks double taps on this view
        // and on the other views bound here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view itself, so a shared handler like onClick can only tell
                // its thirteen sources apart by checking the view.
                target.onClick(v);
            }
        });
        target.constactNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_name, "field 'constactNameTxt'", TextView.class);
        target.constactTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_tel, "field 'constactTelTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_insurance_sales, "field 'insuranceSalesTxt' and method 'onClick'");
        target.insuranceSalesTxt = Utils.castView(view, R.id.txt_insurance_sales, "field 'insuranceSalesTxt'", TextView.class);
        insuranceSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The created, effective and due date fields all go to onTimerClick, not onClick. That
        // handler has to use v to decide which of the three dates is being set.
        view = Utils.findRequiredView(source, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt' and method 'onTimerClick'");
        target.insuranceCreatetTxt = Utils.castView(view, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt'", TextView.class);
        insuranceCreatetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt' and method 'onTimerClick'");
        target.insuranceEffectivetTxt = Utils.castView(view, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt'", TextView.class);
        insuranceEffectivetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance_duet, "field 'insuranceDuetTxt' and method 'onTimerClick'");
        target.insuranceDuetTxt = Utils.castView(view, R.id.txt_insurance_duet, "field 'insuranceDuetTxt'", TextView.class);
        insuranceDuetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        // Plain field bindings have no listener and no reference held by the binding, so unbind
        // only has to null the activity field.
        target.insuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_name, "field 'insuranceNameEdt'", EditText.class);
        target.insurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_phone, "field 'insurancePhoneEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_insurance_type, "field 'insuranceTypeTxt' and method 'onClick'");
        target.insuranceTypeTxt = Utils.castView(view, R.id.txt_insurance_type, "field 'insuranceTypeTxt'", TextView.class);
        insuranceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.insuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_code, "field 'insuranceCodeEdt'", EditText.class);
        target.beinsuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_name, "field 'beinsuranceNameEdt'", EditText.class);
        target.beinsurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_phone, "field 'beinsurancePhoneEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt' and method 'onClick'");
        target.beinsuranceTypeTxt = Utils.castView(view, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt'", TextView.class);
        beinsuranceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.beinsuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_code, "field 'beinsuranceCodeEdt'", EditText.class);
        target.insuranceRemarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_remark, "field 'insuranceRemarkEdt'", EditText.class);
        // This checkbox gets no listener of its own. Taps are handled by the
        // layout_compulsory_check container bound further down, and the commercial checkbox is
        // handled the same way.
        target.compulsoryCheckView = Utils.findRequiredViewAsType(source, R.id.view_compulsory_check, "field 'compulsoryCheckView'", CheckBox.class);
        target.compulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_compulsory, "field 'compulsoryLayout'", LinearLayout.class);
        // The cast is to EditText, so the view under this id must be an EditText or a subclass of
        // it, whatever its id prefix suggests.
        target.insuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_insurance_sn, "field 'insuranceSnEdt'", EditText.class);
        target.compulsoryList = Utils.findRequiredViewAsType(source, R.id.list_compulsory, "field 'compulsoryList'", RecyclerView.class);
        target.compusoryImgList = Utils.findRequiredViewAsType(source, R.id.img_compulsory, "field 'compusoryImgList'", MyGridView.class);
        target.commercialCheckView = Utils.findRequiredViewAsType(source, R.id.view_commercial_check, "field 'commercialCheckView'", CheckBox.class);
        target.commercialLayout = Utils.findRequiredViewAsType(source, R.id.layout_commercial, "field 'commercialLayout'", LinearLayout.class);
        target.commercialInsuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_sn, "field 'commercialInsuranceSnEdt'", EditText.class);
        target.commercialList = Utils.findRequiredViewAsType(source, R.id.list_commercial, "field 'commercialList'", RecyclerView.class);
        target.commercialImgList = Utils.findRequiredViewAsType(source, R.id.img_commercial, "field 'commercialImgList'", MyGridView.class);
        target.orderAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'orderAmountTxt'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        // The left and right order layouts are both fields and click sources, so they keep both a
        // typed activity field and a binding-held View.
        view = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
        target.layoutOrderLeft = Utils.castView(view, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        orderLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_right, "field 'layoutOrderRight' and method 'onClick'");
        target.layoutOrderRight = Utils.castView(view, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        orderRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the bindings are method-only: the activity gets no field, and the View is
        // stored only in this binding for unbind.
        view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
        carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_vin_scan, "method 'onClick'");
        vinScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The info labels for the two parties go to the shared onClick, just like the type pickers
        // above, so onClick must also separate these by view.
        view = Utils.findRequiredView(source, R.id.txt_insurance_info, "method 'onClick'");
        insuranceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_beinsurance_info, "method 'onClick'");
        beinsuranceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This container takes taps on behalf of compulsoryCheckView. Any toggling of the checkbox
        // has to happen inside onClick.
        view = Utils.findRequiredView(source, R.id.layout_compulsory_check, "method 'onClick'");
        compulsoryCheckLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_commercial_check, "method 'onClick'");
        commercialCheckLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_choose_insurance, "method 'onClick'");
        chooseInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The order is: guard against a repeat call, drop the activity reference, null every activity
     * field, then detach every listener. Once this returns, the binding and the views no longer
     * point at the activity through it.
     */
    @Override
    public void unbind() {
        OperateInsuranceAddOrderActivity target = this.target;
        // A second call throws IllegalStateException. Callers must pair each binding with exactly
        // one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any activity code that runs after unbind, such as a delayed callback, will read null
        // from these fields.
        target.titleBar = null;
        target.layout = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.layoutRepairOrderCarInfo = null;
        target.wechat1Img = null;
        target.wechat2Img = null;
        target.vinEdt = null;
        target.insuranceCompanyTxt = null;
        target.constactNameTxt = null;
        target.constactTelTxt = null;
        target.insuranceSalesTxt = null;
        target.insuranceCreatetTxt = null;
        target.insuranceEffectivetTxt = null;
        target.insuranceDuetTxt = null;
        target.insuranceNameEdt = null;
        target.insurancePhoneEdt = null;
        target.insuranceTypeTxt = null;
        target.insuranceCodeEdt = null;
        target.beinsuranceNameEdt = null;
        target.beinsurancePhoneEdt = null;
        target.beinsuranceTypeTxt = null;
        target.beinsuranceCodeEdt = null;
        target.insuranceRemarkEdt = null;
        target.compulsoryCheckView = null;
        target.compulsoryLayout = null;
        target.insuranceSnEdt = null;
        target.compulsoryList = null;
        target.compusoryImgList = null;
        target.commercialCheckView = null;
        target.commercialLayout = null;
        target.commercialInsuranceSnEdt = null;
        target.commercialList = null;
        target.commercialImgList = null;
        target.orderAmountTxt = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.layoutOrderRight = null;

        // Each listener holds the activity through the captured parameter. Clearing it removes the
        // view's path back to the activity; nulling the reference alone would leave the listener
        // attached.
        insuranceCompanyView.setOnClickListener(null);
        insuranceCompanyView = null;
        insuranceSalesView.setOnClickListener(null);
        insuranceSalesView = null;
        insuranceCreatetView.setOnClickListener(null);
        insuranceCreatetView = null;
        insuranceEffectivetView.setOnClickListener(null);
        insuranceEffectivetView = null;
        insuranceDuetView.setOnClickListener(null);
        insuranceDuetView = null;
        insuranceTypeView.setOnClickListener(null);
        insuranceTypeView = null;
        beinsuranceTypeView.setOnClickListener(null);
        beinsuranceTypeView = null;
        orderLeftView.setOnClickListener(null);
        orderLeftView = null;
        orderRightView.setOnClickListener(null);
        orderRightView = null;
        // The seven method-only views need the same detaching even though the activity never had
        // fields for them.
        carView.setOnClickListener(null);
        carView = null;
        vinScanView.setOnClickListener(null);
        vinScanView = null;
        insuranceInfoView.setOnClickListener(null);
        insuranceInfoView = null;
        beinsuranceInfoView.setOnClickListener(null);
        beinsuranceInfoView = null;
        compulsoryCheckLayoutView.setOnClickListener(null);
        compulsoryCheckLayoutView = null;
        commercialCheckLayoutView.setOnClickListener(null);
        commercialCheckLayoutView = null;
        // This is the last held reference. After it, a click on any of these views does nothing.
        chooseInsuranceView.setOnClickListener(null);
        chooseInsuranceView = null;
    }
}
