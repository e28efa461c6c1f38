/*
 * Looks up the add-order screen's widgets by resource ID, stores them in the activity's fields,
 * and routes taps to the activity's onClick or onTimerClick handlers. Construction does all
 * lookups and listener setup in one pass, and the first missing or wrongly typed view aborts it
 * with an exception. The private View fields keep every clickable widget so that unbind can later
 * detach its listener. unbind must be called at most once: it clears the activity's widget fields,
 * removes every listener and then leaves this object unusable.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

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
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 添加工单页面的视图绑定
 */
public class OperateQuotationAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the widgets; set by the constructor and nulled by unbind, so a null
     * value means the bindings were already cleared.
     */
    private OperateQuotationAddOrderActivity target;

    /**
     * Raw references to the nineteen clickable widgets, kept only so unbind can remove their
     * listeners. Sixteen of them also back a typed field on the activity. The last three (car
     * info, history consume, order right) exist only here, so these fields are the sole handle for
     * detaching those listeners.
     */
    private View perfectInfoView;
    private View maintainInfoView;
    private View wechat2ImgView;
    private View wechatLayoutView;
    private View receiverView;
    private View businessTypeView;
    private View receiveTimeView;
    private View expectReceiveTimeView;
    private View vinScanLayoutView;
    private View shopWayView;
    private View showLayoutView;
    private View accountTypeView;
    private View oilView;
    private View scanGoodsView;
    private View addSurchargeView;
    private View orderLeftView;
    private View carInfoView;
    private View historyConsumeView;
    private View orderRightView;

    /**
     * Uses the window's decor view as the search root, so any ID in the activity's content is
     * reachable. The activity's layout must already be set, or the first required lookup throws.
     */
    public OperateQuotationAddOrderActivity_ViewBinding(OperateQuotationAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the subtree under source. The quoted description strings are used only
     * to build the IllegalStateException message when a view is missing or has the wrong class. A
     * failure part way leaves earlier activity fields assigned and earlier listeners attached, and
     * no binding object is returned.
     */
    public OperateQuotationAddOrderActivity_ViewBinding(final OperateQuotationAddOrderActivity target, View source) {
        this.target = target;

        // Finds the view and casts it to the given class in one call. A missing ID or a class
        // mismatch, such as a plain TextView declared where MyTitleBar is expected, throws instead
        // of returning null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);

        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        // Clickable widgets use two steps. findRequiredView keeps the untyped View for listener
        // management, and castView hands the activity a typed reference to the same instance. The
        // description names both the field and the handler, so an error message shows everything
        // that depends on this ID.
        perfectInfoView = Utils.findRequiredView(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo' and method 'onClick'");
        target.tvRepairOrderPerfectInfo = Utils.castView(perfectInfoView, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
        // DebouncingOnClickListener uses one static enabled flag shared by every instance and
        // re-enables it with a runnable posted to the view. If a user taps two debounced widgets
        // before that runnable runs, only the first tap reaches the activity's handler.
        perfectInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter, not this.target. Nulling this.target
                // in unbind therefore does not stop the callback, and only removing the listener
                // does.
                target.onClick(v);
            }
        });
        maintainInfoView = Utils.findRequiredView(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo' and method 'onClick'");
        target.tvRepairOrderMaintainInfo = Utils.castView(maintainInfoView, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
        maintainInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        wechat2ImgView = Utils.findRequiredView(source, R.id.img_wechat2, "field 'wechat2Img' and method 'onClick'");
        target.wechat2Img = Utils.castView(wechat2ImgView, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        wechat2ImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        wechatLayoutView = Utils.findRequiredView(source, R.id.layout_wechat, "field 'wechatLayout' and method 'onClick'");
        target.wechatLayout = Utils.castView(wechatLayoutView, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        wechatLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only text views for the payment-related values; they get a typed field and no
        // listener.
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
        target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
        receiverView = Utils.findRequiredView(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver' and method 'onClick'");
        target.tvRepairOrderReceiver = Utils.castView(receiverView, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
        receiverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icon next to the receiver text gets no listener from this binding; only the text
        // view routes taps.
        target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);

        businessTypeView = Utils.findRequiredView(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType' and method 'onClick'");
        target.tvRepairOrderBusinessType = Utils.castView(businessTypeView, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
        businessTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);

        // Both time fields call onTimerClick rather than onClick. The tapped View is the only
        // argument, so that View is all that separates the receive-time tap from the
        // expected-receive-time tap.
        receiveTimeView = Utils.findRequiredView(source, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime' and method 'onTimerClick'");
        target.tvRepairOrderReceiveTime = Utils.castView(receiveTimeView, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime'", TextView.class);
        receiveTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        target.imgRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receive_time, "field 'imgRepairOrderReceiveTime'", ImageView.class);

        // Same wiring as the receive-time field above. If either ID were routed to onClick
        // instead, time taps would reach the general handler.
        expectReceiveTimeView = Utils.findRequiredView(source, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime' and method 'onTimerClick'");
        target.tvRepairOrderExpectReceiveTime = Utils.castView(expectReceiveTimeView, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime'", TextView.class);
        expectReceiveTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        target.imgRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_expect_receive_time, "field 'imgRepairOrderExpectReceiveTime'", ImageView.class);

        // Mileage and VIN inputs are plain EditText references. Reading or validating their text
        // is left to the activity.
        target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
        target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
        target.etRepairOrderVin = Utils.findRequiredViewAsType(source, R.id.et_repair_order_vin, "field 'etRepairOrderVin'", EditText.class);
        target.imgRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.img_repair_order_vin_scan, "field 'imgRepairOrderVinScan'", ImageView.class);
        // The tap target for VIN scanning is the container layout, while the scan icon found just
        // above is bound separately with no listener of its own.
        vinScanLayoutView = Utils.findRequiredView(source, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan' and method 'onClick'");
        target.layoutRepairOrderVinScan = Utils.castView(vinScanLayoutView, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan'", LinearLayout.class);
        vinScanLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The shop-way text is clickable and its icon bound just below is not. This matches the
        // text-plus-icon pairs used for receiver and business type.
        shopWayView = Utils.findRequiredView(source, R.id.txt_shop_way, "field 'shopWayTxt' and method 'onClick'");
        target.shopWayTxt = Utils.castView(shopWayView, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
        shopWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
        target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
        target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
        // As with VIN scanning, the container gets the listener while its text and icon, bound
        // just above, are plain references.
        showLayoutView = Utils.findRequiredView(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow' and method 'onClick'");
        target.layoutRepairOrderShow = Utils.castView(showLayoutView, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
        showLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
        target.etRepairOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman, "field 'etRepairOrderRepairman'", EditText.class);
        target.etRepairOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman_phone, "field 'etRepairOrderRepairmanPhone'", EditText.class);

        // The field is typed TextView, so castView also accepts an EditText in the layout, since
        // EditText extends TextView. A widget that is not a TextView fails the cast.
        accountTypeView = Utils.findRequiredView(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType' and method 'onClick'");
        target.etRepairOrderAccountType = Utils.castView(accountTypeView, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
        accountTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_account_type, "field 'imgRepairOrderAccountType'", ImageView.class);

        // Oil level follows the same clickable-text pattern and routes to the shared onClick
        // handler.
        oilView = Utils.findRequiredView(source, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil' and method 'onClick'");
        target.tvRepairOrderOil = Utils.castView(oilView, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil'", TextView.class);
        oilView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.img_repair_order_oil, "field 'imgRepairOrderOil'", ImageView.class);
        target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
        target.etRepairOrderFaultRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_fault_remark, "field 'etRepairOrderFaultRemark'", EditText.class);
        target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repair_propose, "field 'etRepairOrderRepairPropose'", EditText.class);
        // MyGridView is the app's own view class. The layout must declare exactly this class or a
        // subclass, or the cast fails here.
        target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", MyGridView.class);
        // The project, goods and surcharge RecyclerViews are only located here. Adapters and
        // layout managers are not set by this binding.
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        // The scan-goods text is the only tap target for scanning goods; no separate icon is bound
        // for it.
        scanGoodsView = Utils.findRequiredView(source, R.id.txt_scan_goods, "field 'scanGoodsTxt' and method 'onClick'");
        target.scanGoodsTxt = Utils.castView(scanGoodsView, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
        scanGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Tapping add-surcharge goes to the same onClick as every other widget except the two time
        // fields, so the handler must dispatch on the tapped view.
        addSurchargeView = Utils.findRequiredView(source, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge' and method 'onClick'");
        target.tvRepairOrderAddSurcharge = Utils.castView(addSurchargeView, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge'", TextView.class);
        addSurchargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);

        // Bottom bar widgets showing the order type, amount and image are display-only references.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'bottomLayout'", LinearLayout.class);
        target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'orderTypeTxt'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        // The left action area is both an activity field and a tap target, unlike the right action
        // area, which is listener-only.
        orderLeftView = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
        target.layoutOrderLeft = Utils.castView(orderLeftView, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        orderLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The button list is a RecyclerView bound without a listener. Taps on its items are
        // handled wherever its adapter is set, not here.
        target.buttonList = Utils.findRequiredViewAsType(source, R.id.list_button, "field 'buttonList'", RecyclerView.class);
        // The description names only a method, because the activity has no field for this widget.
        // The view is still required, so a layout without this ID fails the constructor.
        carInfoView = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
        carInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Listener-only like car info. The raw field is the only reference that lets unbind detach
        // this listener.
        historyConsumeView = Utils.findRequiredView(source, R.id.tv_repair_order_history_consume, "method 'onClick'");
        historyConsumeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The right action area has no activity field, only this listener. This is the third and
        // last listener-only widget.
        orderRightView = Utils.findRequiredView(source, R.id.layout_order_right, "method 'onClick'");
        orderRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. The activity's typed fields are cleared first,
     * then every stored listener is removed.
     */
    @Override
    public void unbind() {
        OperateQuotationAddOrderActivity target = this.target;
        // Reads this.target into a local and nulls the field before any other work. A second call
        // therefore throws here instead of running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block any activity code that touches these fields gets null. Work that reads
        // the widgets must finish before unbind is called.
        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.layoutRepairOrderCarInfo = null;
        target.tvRepairOrderPerfectInfo = null;
        target.tvRepairOrderMaintainInfo = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.wechat2Img = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.cardTxt = null;
        target.moneyTxt = null;
        target.desmoneyTxt = null;
        target.owemoneyTxt = null;
        target.tvRepairOrderReceiver = null;
        target.imgRepairOrderReceiver = null;
        target.tvRepairOrderBusinessType = null;
        target.imgRepairOrderBusinessType = null;
        target.tvRepairOrderReceiveTime = null;
        target.imgRepairOrderReceiveTime = null;
        target.tvRepairOrderExpectReceiveTime = null;
        target.imgRepairOrderExpectReceiveTime = null;
        target.etRepairOrderIntoMileage = null;
        target.tvRepairOrderLastMileage = null;
        target.etRepairOrderVin = null;
        target.imgRepairOrderVinScan = null;
        target.layoutRepairOrderVinScan = null;
        target.shopWayTxt = null;
        target.shopWayImg = null;
        target.tvRepairOrderShow = null;
        target.imgRepairOrderShow = null;
        target.layoutRepairOrderShow = null;
        target.layoutRepairOrderMore = null;
        target.etRepairOrderRepairman = null;
        target.etRepairOrderRepairmanPhone = null;
        target.etRepairOrderAccountType = null;
        target.imgRepairOrderAccountType = null;
        target.tvRepairOrderOil = null;
        target.imgRepairOrderOil = null;
        target.etRepairOrderRemark = null;
        target.etRepairOrderFaultRemark = null;
        target.etRepairOrderRepairPropose = null;
        target.quotationView = null;
        target.recyclerViewProject = null;
        target.recyclerViewGoods = null;
        target.scanGoodsTxt = null;
        target.tvRepairOrderAddSurcharge = null;
        target.recyclerViewSurcharge = null;
        target.bottomLayout = null;
        target.orderTypeTxt = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.buttonList = null;

        // Removing each listener drops its captured reference to the activity. Every raw field is
        // non-null here, because the constructor either assigned all nineteen or threw before a
        // binding object existed.
        perfectInfoView.setOnClickListener(null);
        perfectInfoView = null;
        maintainInfoView.setOnClickListener(null);
        maintainInfoView = null;
        wechat2ImgView.setOnClickListener(null);
        wechat2ImgView = null;
        wechatLayoutView.setOnClickListener(null);
        wechatLayoutView = null;
        receiverView.setOnClickListener(null);
        receiverView = null;
        businessTypeView.setOnClickListener(null);
        businessTypeView = null;
        receiveTimeView.setOnClickListener(null);
        receiveTimeView = null;
        expectReceiveTimeView.setOnClickListener(null);
        expectReceiveTimeView = null;
        vinScanLayoutView.setOnClickListener(null);
        vinScanLayoutView = null;
        shopWayView.setOnClickListener(null);
        shopWayView = null;
        showLayoutView.setOnClickListener(null);
        showLayoutView = null;
        accountTypeView.setOnClickListener(null);
        accountTypeView = null;
        oilView.setOnClickListener(null);
        oilView = null;
        scanGoodsView.setOnClickListener(null);
        scanGoodsView = null;
        addSurchargeView.setOnClickListener(null);
        addSurchargeView = null;
        orderLeftView.setOnClickListener(null);
        orderLeftView = null;
        // The three listener-only widgets are cleared last. They have no activity field, so these
        // lines are the only cleanup they receive.
        carInfoView.setOnClickListener(null);
        carInfoView = null;
        historyConsumeView.setOnClickListener(null);
        historyConsumeView = null;
        orderRightView.setOnClickListener(null);
        orderRightView = null;
    }
}
