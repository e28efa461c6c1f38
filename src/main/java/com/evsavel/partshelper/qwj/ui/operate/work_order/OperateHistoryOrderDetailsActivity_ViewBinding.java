/*
 * Looks up the order-details screen's views by resource id, stores them in the activity's fields,
 * and wires three header rows to the activity's click handler. The constructor does every lookup
 * and listener setup at once. unbind reverses this by nulling each field and detaching the three
 * listeners. The header views are kept in this object's own fields because unbind needs them after
 * the activity's references are gone. The target field also acts as a guard, so unbinding works
 * only once.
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
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which makes any second unbind call throw.
   */
  private OperateHistoryOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View basicInfoTopView;

  private View projectTopView;

  private View goodsTopView;

  public OperateHistoryOrderDetailsActivity_ViewBinding(
      OperateHistoryOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OperateHistoryOrderDetailsActivity_ViewBinding(
      final OperateHistoryOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore breaks at
    // bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.carnumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_carnumber, "field 'carnumberTxt'", TextView.class);
    target.kmTxt = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'kmTxt'", TextView.class);
    target.carModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'carModelTxt'", TextView.class);
    target.vinTxt = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'vinTxt'", TextView.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
    target.basicImg = Utils.findRequiredViewAsType(source, R.id.img_basic, "field 'basicImg'", ImageView.class);
    target.basicList = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicList'", RecyclerView.class);
    target.basicLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic, "field 'basicLayout'", LinearLayout.class);
    target.projectTxt = Utils.findRequiredViewAsType(source, R.id.txt_project, "field 'projectTxt'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'projectImg'", ImageView.class);
    target.projectList = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'projectList'", RecyclerView.class);
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'projectLayout'", LinearLayout.class);
    target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods, "field 'goodsTxt'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'goodsImg'", ImageView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'goodsLayout'", LinearLayout.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // The three header rows share one handler. The clicked header view is passed as its argument,
    // and that argument is what differs between the three calls.
    view = Utils.findRequiredView(source, R.id.layout_basic_info_top, "method 'onViewShowClick'");
    basicInfoTopView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewShowClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_project_top, "method 'onViewShowClick'");
    projectTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewShowClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_top, "method 'onViewShowClick'");
    goodsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewShowClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OperateHistoryOrderDetailsActivity target = this.target;
    // Reading target into a local first and then clearing the field means a second unbind finds
    // null and throws, instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.titleBar = null;
    target.carnumberTxt = null;
    target.kmTxt = null;
    target.carModelTxt = null;
    target.vinTxt = null;
    target.customerLayout = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.basicImg = null;
    target.basicList = null;
    target.basicLayout = null;
    target.projectTxt = null;
    target.projectImg = null;
    target.projectList = null;
    target.projectLayout = null;
    target.goodsTxt = null;
    target.goodsImg = null;
    target.goodsList = null;
    target.goodsLayout = null;
    target.moneyTxt = null;

    // Listeners are removed before the references are dropped; otherwise the header views would
    // keep the anonymous listeners, and through them the activity, reachable.
    basicInfoTopView.setOnClickListener(null);
    basicInfoTopView = null;
    projectTopView.setOnClickListener(null);
    projectTopView = null;
    goodsTopView.setOnClickListener(null);
    goodsTopView = null;
  }
}
