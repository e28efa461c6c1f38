/*
 * Binds a layout to an OperateCheckOrderAddActivity. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners that forward
 * to the activity's onClick or onTimeClick. Every view that gets a listener is also kept in a
 * private field, so unbind can later detach the listener and drop the reference. Construction
 * needs the activity's layout already in place. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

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

/**
 * Holds the activity only between construction and unbind. The fourteen view fields below are kept
 * solely so their click listeners can be removed later.
 */
public class OperateCheckOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private OperateCheckOrderAddActivity target;
    /**
     * Each of these fields mirrors a clickable view, so unbind can remove its listener even when
     * the activity has no field for it. The four layouts bound last are such views.
     */
    private View viewImgCheckOrderVinScan;
    private View viewTvCheckOrderCarModel;
    private View viewLayoutCheckOrderShow;
    private View viewTvCheckOrderReceiveTime;
    private View viewTvCheckOrderExpectReceiveTime;
    private View viewTvCheckOrderLastTime;
    private View viewImgHistory;
    private View viewTvCheckOrderAllProblem;
    private View viewTvCheckOrderMaintainBook;
    private View viewTvCheckOrderFinish;
    private View viewLayoutReceiver;
    private View viewLayoutServicePeople;
    private View viewLayoutBusinessType;
    private View viewLayoutOil;

    /**
     * Uses the window's decor view as the search root, so it should run only after setContentView.
     * Without the layout in the window, the first findRequiredView call finds nothing and throws.
     */
    public OperateCheckOrderAddActivity_ViewBinding(OperateCheckOrderAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source. The first id that is missing, or whose view is not of the
     * requested class, aborts the constructor with an exception. Its message is built from that
     * lookup's description string, so it names the field or method involved. Fields assigned
     * before the failure stay set on the target.
     */
    public OperateCheckOrderAddActivity_ViewBinding(final OperateCheckOrderAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and no listener.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvCheckOrderCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_order_carNumber, "field 'tvCheckOrderCarNumber'", TextView.class);
        target.tvCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_check_order_receiver, "field 'tvCheckOrderReceiver'", TextView.class);
        target.imgCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_check_order_receiver, "field 'imgCheckOrderReceiver'", ImageView.class);
        target.tvCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_check_order_service_people, "field 'tvCheckOrderServicePeople'", TextView.class);
        target.imgCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.img_check_order_service_people, "field 'imgCheckOrderServicePeople'", ImageView.class);
        target.etCheckOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_intoMileage, "field 'etCheckOrderIntoMileage'", EditText.class);
        target.tvCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_check_order_lastMileage, "field 'tvCheckOrderLastMileage'", TextView.class);
        target.etCheckOrderVin = Utils.findRequiredViewAsType(source, R.id.et_check_order_vin, "field 'etCheckOrderVin'", EditText.class);
        // Views with a click handler take two steps. findRequiredView keeps the plain View for the
        // listener and the private field, then castView types it for the activity's field. The
        // description mentions both field and method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan' and method 'onClick'");
        target.imgCheckOrderVinScan = Utils.castView(view, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan'", ImageView.class);
        viewImgCheckOrderVinScan = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. After a
        // click it ignores further clicks on any debounced view until a re-enable posted to the
        // main thread runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this anonymous class, so
                // the view keeps the activity reachable through its listener until unbind removes
                // it.
                target.onClick(v);
            }
        });
        target.layoutCheckOrderVinScan = Utils.findRequiredViewAsType(source, R.id.layout_check_order_vin_scan, "field 'layoutCheckOrderVinScan'", LinearLayout.class);
        // The car model text is both a stored field and a click source. Its clicks go to the same
        // onClick as the scan icon, so the two are told apart only by v.getId().
        view = Utils.findRequiredView(source, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel' and method 'onClick'");
        target.tvCheckOrderCarModel = Utils.castView(view, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel'", TextView.class);
        viewTvCheckOrderCarModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgCheckOrderCarModel = Utils.findRequiredViewAsType(source, R.id.img_check_order_car_model, "field 'imgCheckOrderCarModel'", ImageView.class);
        target.etCheckOrderEnterDemand = Utils.findRequiredViewAsType(source, R.id.et_check_order_enter_demand, "field 'etCheckOrderEnterDemand'", EditText.class);
        target.tvCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_check_order_show, "field 'tvCheckOrderShow'", TextView.class);
        target.imgCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.img_check_order_show, "field 'imgCheckOrderShow'", ImageView.class);
        // The listener is set on layoutCheckOrderShow itself. The text and image fields bound just
        // above get no listener of their own.
        view = Utils.findRequiredView(source, R.id.layout_check_order_show, "field 'layoutCheckOrderShow' and method 'onClick'");
        target.layoutCheckOrderShow = Utils.castView(view, R.id.layout_check_order_show, "field 'layoutCheckOrderShow'", LinearLayout.class);
        viewLayoutCheckOrderShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_check_order_business_type, "field 'tvCheckOrderBusinessType'", TextView.class);
        target.imgCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_check_order_business_type, "field 'imgCheckOrderBusinessType'", ImageView.class);
        target.tvCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.tv_check_order_oil, "field 'tvCheckOrderOil'", TextView.class);
        target.imgCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.img_check_order_oil, "field 'imgCheckOrderOil'", ImageView.class);
        // The three time text views route to onTimeClick instead of onClick. The passed view is
        // the only thing that tells receive time, expected receive time and last time apart.
        view = Utils.findRequiredView(source, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime' and method 'onTimeClick'");
        target.tvCheckOrderReceiveTime = Utils.castView(view, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime'", TextView.class);
        viewTvCheckOrderReceiveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeClick(v);
            }
        });
        target.imgCheckOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_receive_time, "field 'imgCheckOrderReceiveTime'", ImageView.class);
        // Same pattern as the receive time view: a stored field plus a debounced listener into
        // onTimeClick.
        view = Utils.findRequiredView(source, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime' and method 'onTimeClick'");
        target.tvCheckOrderExpectReceiveTime = Utils.castView(view, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime'", TextView.class);
        viewTvCheckOrderExpectReceiveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeClick(v);
            }
        });
        target.imgCheckOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_expect_receive_time, "field 'imgCheckOrderExpectReceiveTime'", ImageView.class);
        target.etCheckOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman, "field 'etCheckOrderRepairman'", EditText.class);
        target.etCheckOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman_phone, "field 'etCheckOrderRepairmanPhone'", EditText.class);
        // Third and last view wired to onTimeClick. Any new time field added to the layout needs
        // its own block like this and a matching private field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime' and method 'onTimeClick'");
        target.tvCheckOrderLastTime = Utils.castView(view, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime'", TextView.class);
        viewTvCheckOrderLastTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeClick(v);
            }
        });
        target.imgCheckOrderLastTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_last_time, "field 'imgCheckOrderLastTime'", ImageView.class);
        target.etCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_last_mileage, "field 'etCheckOrderLastMileage'", EditText.class);
        target.layoutCheckOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_check_order_more, "field 'layoutCheckOrderMore'", LinearLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'historyLayout'", LinearLayout.class);
        // Of the history views, only the icon gets a listener; historyLayout and
        // historyHiddenLayout are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.img_history, "field 'historyImg' and method 'onClick'");
        target.historyImg = Utils.castView(view, R.id.img_history, "field 'historyImg'", ImageView.class);
        viewImgHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.historyHiddenLayout = Utils.findRequiredViewAsType(source, R.id.layout_history_hidden, "field 'historyHiddenLayout'", LinearLayout.class);
        target.tvCheckOrderLastCheck = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_check, "field 'tvCheckOrderLastCheck'", TextView.class);
        target.tvCheckOrderEnterFactory = Utils.findRequiredViewAsType(source, R.id.tv_check_order_enter_factory, "field 'tvCheckOrderEnterFactory'", TextView.class);
        target.tvCheckOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_check_order_shop_name, "field 'tvCheckOrderShopName'", TextView.class);
        target.tvCheckOrderProblem = Utils.findRequiredViewAsType(source, R.id.tv_check_order_problem, "field 'tvCheckOrderProblem'", TextView.class);
        target.tvCheckOrderLastProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_project, "field 'tvCheckOrderLastProject'", TextView.class);
        // Clicks on this text go to the shared onClick as well, alongside the maintain book and
        // finish views bound below.
        view = Utils.findRequiredView(source, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem' and method 'onClick'");
        target.tvCheckOrderAllProblem = Utils.castView(view, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem'", TextView.class);
        viewTvCheckOrderAllProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCheckOrderMaintainProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_maintain_project, "field 'tvCheckOrderMaintainProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook' and method 'onClick'");
        target.tvCheckOrderMaintainBook = Utils.castView(view, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook'", TextView.class);
        viewTvCheckOrderMaintainBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both RecyclerViews are bound as plain fields only. No adapter or layout manager is set
        // on them here.
        target.recyclerViewMileage = Utils.findRequiredViewAsType(source, R.id.recyclerView_mileage, "field 'recyclerViewMileage'", RecyclerView.class);
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        // The finish text is the last view that has both an activity field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish' and method 'onClick'");
        target.tvCheckOrderFinish = Utils.castView(view, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish'", TextView.class);
        viewTvCheckOrderFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining four views get a listener but no activity field. The description therefore
        // names only the method, and the private field is the sole reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.layout_receiver, "method 'onClick'");
        viewLayoutReceiver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_service_people, "method 'onClick'");
        viewLayoutServicePeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_business_type, "method 'onClick'");
        viewLayoutBusinessType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_oil, "method 'onClick'");
        viewLayoutOil = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Tears down everything the constructor set up. It is meant to run once, when the activity no
     * longer needs its views.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field. The nulling below can still reach
        // the activity, while a repeated call finds null and throws.
        OperateCheckOrderAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor assigned on the activity. Any later use of these
        // fields by the activity gets a NullPointerException.
        target.titleBar = null;
        target.tvCheckOrderCarNumber = null;
        target.tvCheckOrderReceiver = null;
        target.imgCheckOrderReceiver = null;
        target.tvCheckOrderServicePeople = null;
        target.imgCheckOrderServicePeople = null;
        target.etCheckOrderIntoMileage = null;
        target.tvCheckOrderLastMileage = null;
        target.etCheckOrderVin = null;
        target.imgCheckOrderVinScan = null;
        target.layoutCheckOrderVinScan = null;
        target.tvCheckOrderCarModel = null;
        target.imgCheckOrderCarModel = null;
        target.etCheckOrderEnterDemand = null;
        target.tvCheckOrderShow = null;
        target.imgCheckOrderShow = null;
        target.layoutCheckOrderShow = null;
        target.tvCheckOrderBusinessType = null;
        target.imgCheckOrderBusinessType = null;
        target.tvCheckOrderOil = null;
        target.imgCheckOrderOil = null;
        target.tvCheckOrderReceiveTime = null;
        target.imgCheckOrderReceiveTime = null;
        target.tvCheckOrderExpectReceiveTime = null;
        target.imgCheckOrderExpectReceiveTime = null;
        target.etCheckOrderRepairman = null;
        target.etCheckOrderRepairmanPhone = null;
        target.tvCheckOrderLastTime = null;
        target.imgCheckOrderLastTime = null;
        target.etCheckOrderLastMileage = null;
        target.layoutCheckOrderMore = null;
        target.historyLayout = null;
        target.historyImg = null;
        target.historyHiddenLayout = null;
        target.tvCheckOrderLastCheck = null;
        target.tvCheckOrderEnterFactory = null;
        target.tvCheckOrderShopName = null;
        target.tvCheckOrderProblem = null;
        target.tvCheckOrderLastProject = null;
        target.tvCheckOrderAllProblem = null;
        target.tvCheckOrderMaintainProject = null;
        target.tvCheckOrderMaintainBook = null;
        target.recyclerViewMileage = null;
        target.recyclerViewProject = null;
        target.tvCheckOrderFinish = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listeners. These fields are non-null for any constructed instance, since a failed lookup
        // makes the constructor throw before returning.
        viewImgCheckOrderVinScan.setOnClickListener(null);
        viewImgCheckOrderVinScan = null;
        viewTvCheckOrderCarModel.setOnClickListener(null);
        viewTvCheckOrderCarModel = null;
        viewLayoutCheckOrderShow.setOnClickListener(null);
        viewLayoutCheckOrderShow = null;
        viewTvCheckOrderReceiveTime.setOnClickListener(null);
        viewTvCheckOrderReceiveTime = null;
        viewTvCheckOrderExpectReceiveTime.setOnClickListener(null);
        viewTvCheckOrderExpectReceiveTime = null;
        viewTvCheckOrderLastTime.setOnClickListener(null);
        viewTvCheckOrderLastTime = null;
        viewImgHistory.setOnClickListener(null);
        viewImgHistory = null;
        viewTvCheckOrderAllProblem.setOnClickListener(null);
        viewTvCheckOrderAllProblem = null;
        viewTvCheckOrderMaintainBook.setOnClickListener(null);
        viewTvCheckOrderMaintainBook = null;
        viewTvCheckOrderFinish.setOnClickListener(null);
        viewTvCheckOrderFinish = null;
        // The four layouts without activity fields are reachable here only through these private
        // fields, which is why the constructor stored them.
        viewLayoutReceiver.setOnClickListener(null);
        viewLayoutReceiver = null;
        viewLayoutServicePeople.setOnClickListener(null);
        viewLayoutServicePeople = null;
        viewLayoutBusinessType.setOnClickListener(null);
        viewLayoutBusinessType = null;
        viewLayoutOil.setOnClickListener(null);
        viewLayoutOil = null;
    }
}
