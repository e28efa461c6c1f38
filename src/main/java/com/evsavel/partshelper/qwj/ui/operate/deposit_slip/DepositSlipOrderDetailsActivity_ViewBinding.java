/*
 * Connects a DepositSlipOrderDetailsActivity to the views of its layout and routes taps to it. The
 * constructor looks up each id under a root view and writes the match into the activity's field.
 * On six views it also installs debounced listeners that all call the same target.onClick. The
 * view2131... fields keep those six views so unbind can detach their listeners. unbind resets
 * every field the constructor set to null and may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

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

public class DepositSlipOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private DepositSlipOrderDetailsActivity target;

  /**
   * Each view field below holds one clicked view so unbind can remove its listener; the car info
   * layout is kept only here, because the activity has no field for it.
   */
  private View view2131299936;

  private View view2131299854;

  private View view2131299820;

  private View view2131299995;

  private View view2131300282;

  private View view2131297986;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's whole window.
   */
  public DepositSlipOrderDetailsActivity_ViewBinding(DepositSlipOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws when the id is missing or the view has the wrong type, and the
   * message names the field or method from the description string. A layout change that drops one
   * of these ids therefore fails here instead of later.
   */
  public DepositSlipOrderDetailsActivity_ViewBinding(final DepositSlipOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast into its field, stored for
    // unbind, then given a listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
    target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
    target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repair_order_details_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
    target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
    target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
    target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'", TextView.class);
    target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.bottomSaveLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_save, "field 'bottomSaveLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'deleteTxt' and method 'onClick'");
    target.deleteTxt = Utils.castView(view, R.id.txt_delete, "field 'deleteTxt'", TextView.class);
    view2131299936 = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
    target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
    view2131299854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit, "field 'auditTxt' and method 'onClick'");
    target.auditTxt = Utils.castView(view, R.id.txt_audit, "field 'auditTxt'", TextView.class);
    view2131299820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_get, "field 'getTxt' and method 'onClick'");
    target.getTxt = Utils.castView(view, R.id.txt_get, "field 'getTxt'", TextView.class);
    view2131299995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_undo, "field 'undoTxt' and method 'onClick'");
    target.undoTxt = Utils.castView(view, R.id.txt_undo, "field 'undoTxt'", TextView.class);
    view2131300282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is only clickable: it is stored for unbind but never assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.layout_repair_order_details_car_info, "method 'onClick'");
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling it first makes a second unbind throw instead of repeating the
    // clears.
    DepositSlipOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.titleBar = null;
    target.imgRepairOrderDetailsState = null;
    target.tvRepairOrderDetailsState = null;
    target.imgCarRepairOrderDetailsLogo = null;
    target.tvRepairOrderDetailsNumber = null;
    target.tvRepairOrderDetailsCarModel = null;
    target.tvRepairOrderDetailsName = null;
    target.tvRepairOrderDetailsPhone = null;
    target.recyclerViewBasicInfo = null;
    target.recyclerViewProject = null;
    target.recyclerViewOtherInfo = null;
    target.bottomSaveLayout = null;
    target.deleteTxt = null;
    target.changeTxt = null;
    target.auditTxt = null;
    target.bottomLayout = null;
    target.getTxt = null;
    target.undoTxt = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    view2131299936.setOnClickListener(null);
    view2131299936 = null;
    view2131299854.setOnClickListener(null);
    view2131299854 = null;
    view2131299820.setOnClickListener(null);
    view2131299820 = null;
    view2131299995.setOnClickListener(null);
    view2131299995 = null;
    view2131300282.setOnClickListener(null);
    view2131300282 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
  }
}
