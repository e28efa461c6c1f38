/*
 * Binds the quotation order details screen's views and click handlers to an
 * OperateQuotationOrderDetailsActivity, and undoes that binding later. The constructor looks up
 * each view by id under a root view, writes it into the activity's matching field, and attaches
 * debounced click listeners. Six collapsible section headers forward clicks to the activity's
 * onViewShowClick, while the invalid, write and change buttons and the car info area forward to
 * its onClick. unbind must be called at most once after construction: it nulls every activity
 * field it set and detaches every listener it added.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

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
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements ButterKnife's Unbinder, so the owning activity can keep this object and call unbind
 * when its views should be released.
 */
public class OperateQuotationOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here means the bindings were already
   * cleared.
   */
  private OperateQuotationOrderDetailsActivity target;

  /**
   * This field and the other private View fields below keep each clickable view, so that unbind
   * can remove the listener attached to it.
   */
  private View basicInfoTopView;

  private View projectTopView;

  private View goodsTopView;

  private View surchargeTopView;

  private View otherInfoTopView;

  private View costInfoTopView;

  private View invalidTxtView;

  private View writeTxtView;

  private View changeTxtView;

  /**
   * The car info area is kept only here, because the activity has no field for it and only
   * receives its clicks.
   */
  private View carInfoView;

  public OperateQuotationOrderDetailsActivity_ViewBinding(
      OperateQuotationOrderDetailsActivity target) {
    // With no explicit root, lookups search the whole window from the decor view, so every id
    // below must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OperateQuotationOrderDetailsActivity_ViewBinding(
      final OperateQuotationOrderDetailsActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, which is first found as a plain View and
    // then cast, so it can also be stored and given a listener.
    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
    target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
    target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repair_order_details_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
    target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
    target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
    target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'", TextView.class);
    target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    // The description names both the field and the handler method, because this one view feeds
    // both.
    view = Utils.findRequiredView(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop' and method 'onViewShowClick'");
    target.layoutBasicInfoTop = Utils.castView(view, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    basicInfoTopView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before its reset runs, so
    // a fast double tap on a header triggers onViewShowClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked header itself is passed through, and onViewShowClick is what tells the
        // sections apart by that view.
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_show, "field 'tvRepairOrderDetailsProjectShow'", TextView.class);
    target.imgRepairOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_project, "field 'imgRepairOrderDetailsProject'", ImageView.class);
    // The project, goods, surcharge, other info and cost headers below repeat the basic info
    // pattern: find, cast into the field, remember for unbind, route to onViewShowClick.
    view = Utils.findRequiredView(source, R.id.layout_project_top, "field 'layoutProjectTop' and method 'onViewShowClick'");
    target.layoutProjectTop = Utils.castView(view, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    projectTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
    target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_goods_top, "field 'layoutGoodsTop' and method 'onViewShowClick'");
    target.layoutGoodsTop = Utils.castView(view, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    goodsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_surcharge_show, "field 'tvRepairOrderDetailsSurchargeShow'", TextView.class);
    target.imgRepairOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_surcharge, "field 'imgRepairOrderDetailsSurcharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop' and method 'onViewShowClick'");
    target.layoutSurchargeTop = Utils.castView(view, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    surchargeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop' and method 'onViewShowClick'");
    target.layoutOtherInfoTop = Utils.castView(view, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    otherInfoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    // For the cost section only the header and its image are bound here; no list or bottom layout
    // is looked up for it.
    view = Utils.findRequiredView(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop' and method 'onViewShowClick'");
    target.layoutCostInfoTop = Utils.castView(view, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    costInfoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    // The field names written here must match the activity's fields exactly, including the
    // spelling of qutationBottomLayout.
    target.qutationBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_quotation_bottom, "field 'qutationBottomLayout'", LinearLayout.class);
    target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", CustomExpandableListView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The invalid, write and change buttons share onClick, so that method separates them by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.txt_invalid, "field 'invalidTxt' and method 'onClick'");
    target.invalidTxt = Utils.castView(view, R.id.txt_invalid, "field 'invalidTxt'", TextView.class);
    invalidTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
    target.writeTxt = Utils.castView(view, R.id.txt_write, "field 'writeTxt'", TextView.class);
    writeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
    target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
    changeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up only to get a listener, so the description mentions the method alone
    // and nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.layout_repair_order_details_car_info, "method 'onClick'");
    carInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateQuotationOrderDetailsActivity target = this.target;
    // A second unbind call throws instead of silently running again, because target was already
    // set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above also holds if
    // anything later in this method fails.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer holds its views
    // once unbinding is done.
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgRepairOrderDetailsState = null;
    target.tvRepairOrderDetailsState = null;
    target.imgCarRepairOrderDetailsLogo = null;
    target.tvRepairOrderDetailsNumber = null;
    target.tvRepairOrderDetailsCarModel = null;
    target.tvRepairOrderDetailsName = null;
    target.tvRepairOrderDetailsPhone = null;
    target.imgBasicInfoTopShow = null;
    target.layoutBasicInfoTop = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfoBottom = null;
    target.tvRepairOrderDetailsProjectShow = null;
    target.imgRepairOrderDetailsProject = null;
    target.layoutProjectTop = null;
    target.recyclerViewProject = null;
    target.layoutProjectBottom = null;
    target.tvRepairOrderDetailsGoodsShow = null;
    target.imgRepairOrderDetailsGoods = null;
    target.layoutGoodsTop = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.tvRepairOrderDetailsSurchargeShow = null;
    target.imgRepairOrderDetailsSurcharge = null;
    target.layoutSurchargeTop = null;
    target.recyclerViewSurcharge = null;
    target.layoutSurchargeBottom = null;
    target.imgOtherInfoTopShow = null;
    target.layoutOtherInfoTop = null;
    target.recyclerViewOtherInfo = null;
    target.layoutOtherInfoBottom = null;
    target.imgCostInfoTopShow = null;
    target.layoutCostInfoTop = null;
    target.qutationBottomLayout = null;
    target.quotationView = null;
    target.bottomLayout = null;
    target.invalidTxt = null;
    target.writeTxt = null;
    target.changeTxt = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // breaks the link from the views back to the activity.
    basicInfoTopView.setOnClickListener(null);
    basicInfoTopView = null;
    projectTopView.setOnClickListener(null);
    projectTopView = null;
    goodsTopView.setOnClickListener(null);
    goodsTopView = null;
    surchargeTopView.setOnClickListener(null);
    surchargeTopView = null;
    otherInfoTopView.setOnClickListener(null);
    otherInfoTopView = null;
    costInfoTopView.setOnClickListener(null);
    costInfoTopView = null;
    invalidTxtView.setOnClickListener(null);
    invalidTxtView = null;
    writeTxtView.setOnClickListener(null);
    writeTxtView = null;
    changeTxtView.setOnClickListener(null);
    changeTxtView = null;
    carInfoView.setOnClickListener(null);
    carInfoView = null;
  }
}
