/*
 * Fills PartsMaintainActivity's view fields from its layout and clears them again. The constructor
 * looks up each view by resource id under a root view and stores it straight into a field of the
 * target, so those fields must be reachable from this package. unbind() later sets the same fields
 * back to null. Binding must come after the activity's content view is set. unbind() works once
 * per binding: a second call finds target already cleared and throws.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMaintainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. It is non-null from construction until unbind(), and that
   * null is what the guard in unbind() checks.
   */
  private PartsMaintainActivity target;

  /**
   * Binds against the window's decor view, the root that holds the activity's content, so the
   * layout must already be set with setContentView; otherwise the first required lookup fails.
   */
  public PartsMaintainActivity_ViewBinding(PartsMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Any ancestor of the views works, so the same binding
   * can run on a view other than the decor view.
   */
  public PartsMaintainActivity_ViewBinding(PartsMaintainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the given class, and the quoted field name goes into that message to identify the
    // failing field. No view is optional, so a layout missing any id stops binding at that line,
    // leaving earlier fields set and later ones untouched.
    target.mMyTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mMyTitleBar'", MyTitleBar.class);
    target.imgGoodsListLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_list_logo, "field 'imgGoodsListLogo'", ImageView.class);
    target.tvGoodsListCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_car_model, "field 'tvGoodsListCarModel'", TextView.class);
    target.tvGoodsListVin = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_vin, "field 'tvGoodsListVin'", TextView.class);
    target.tvGoodsListCarModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_carModel_details, "field 'tvGoodsListCarModelDetails'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gearbox, "field 'tvGearboxGearbox'", TextView.class);
    target.tvGearboxModel = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_model, "field 'tvGearboxModel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGearboxGravity = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gravity, "field 'tvGearboxGravity'", TextView.class);
    target.tvGearboxMachine = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_machine, "field 'tvGearboxMachine'", TextView.class);
    target.tvGearboxJoin = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_join, "field 'tvGearboxJoin'", TextView.class);
    target.imgGearboxJoin = Utils.findRequiredViewAsType(source, R.id.img_gearbox_join, "field 'imgGearboxJoin'", ImageView.class);
    target.imgGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.img_gearbox_inspect_mouth, "field 'imgGearboxInspectMouth'", ImageView.class);
    target.imgGearboxCuring = Utils.findRequiredViewAsType(source, R.id.img_gearbox_curing, "field 'imgGearboxCuring'", ImageView.class);
    target.imgGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.img_gearbox_gearbox, "field 'imgGearboxGearbox'", ImageView.class);
    target.tvGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_inspect_mouth, "field 'tvGearboxInspectMouth'", TextView.class);
    target.tvGearboxCuring = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_curing, "field 'tvGearboxCuring'", TextView.class);
    target.tvGearboxFillCapacity = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_fillCapacity, "field 'tvGearboxFillCapacity'", TextView.class);
    target.tvGearboxGearboxImg = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gearbox_img, "field 'tvGearboxGearboxImg'", TextView.class);
    target.layoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'layoutRecyclerView'", LinearLayout.class);
    target.layoutImgGearboxJoin = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_join, "field 'layoutImgGearboxJoin'", RelativeLayout.class);
    target.layoutImgGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_inspect_mouth, "field 'layoutImgGearboxInspectMouth'", RelativeLayout.class);
    target.layoutImgGearboxCuring = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_curing, "field 'layoutImgGearboxCuring'", RelativeLayout.class);
    target.layoutImgGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_gearbox, "field 'layoutImgGearboxGearbox'", RelativeLayout.class);
    // viewTop gets no type check or cast: it is taken as a plain View, so any view class under
    // view_top is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.layoutGearbox = Utils.findRequiredViewAsType(source, R.id.layout_gearbox, "field 'layoutGearbox'", LinearLayout.class);
    target.recyclerViewOil = Utils.findRequiredViewAsType(source, R.id.recyclerView_oil, "field 'recyclerViewOil'", RecyclerView.class);
    target.systemLayout = Utils.findRequiredViewAsType(source, R.id.layout_system, "field 'systemLayout'", LinearLayout.class);
    target.timingSystemList = Utils.findRequiredViewAsType(source, R.id.list_timing_system, "field 'timingSystemList'", RecyclerView.class);
    target.accessorySystemList = Utils.findRequiredViewAsType(source, R.id.list_accessory_system, "field 'accessorySystemList'", RecyclerView.class);
    target.trainDiagramEmptyTxt = Utils.findRequiredViewAsType(source, R.id.txt_train_diagram_empty, "field 'trainDiagramEmptyTxt'", TextView.class);
    target.trainDiagramList = Utils.findRequiredViewAsType(source, R.id.list_train_diagram, "field 'trainDiagramList'", RecyclerView.class);
    target.installEmptyTxt = Utils.findRequiredViewAsType(source, R.id.txt_install_empty, "field 'installEmptyTxt'", TextView.class);
    target.installList = Utils.findRequiredViewAsType(source, R.id.list_install, "field 'installList'", RecyclerView.class);
    target.optionTxt = Utils.findRequiredViewAsType(source, R.id.txt_option, "field 'optionTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach it.
    PartsMaintainActivity target = this.target;
    // A second unbind() on the same binding lands here, because the first call left this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, dropping the activity's references
    // to its view tree; activity code that touches these fields after unbind() sees null.
    target.mMyTitleBar = null;
    target.imgGoodsListLogo = null;
    target.tvGoodsListCarModel = null;
    target.tvGoodsListVin = null;
    target.tvGoodsListCarModelDetails = null;
    target.scrollView = null;
    target.tvGearboxGearbox = null;
    target.tvGearboxModel = null;
    target.recyclerView = null;
    target.tvGearboxGravity = null;
    target.tvGearboxMachine = null;
    target.tvGearboxJoin = null;
    target.imgGearboxJoin = null;
    target.imgGearboxInspectMouth = null;
    target.imgGearboxCuring = null;
    target.imgGearboxGearbox = null;
    target.tvGearboxInspectMouth = null;
    target.tvGearboxCuring = null;
    target.tvGearboxFillCapacity = null;
    target.tvGearboxGearboxImg = null;
    target.layoutRecyclerView = null;
    target.layoutImgGearboxJoin = null;
    target.layoutImgGearboxInspectMouth = null;
    target.layoutImgGearboxCuring = null;
    target.layoutImgGearboxGearbox = null;
    target.viewTop = null;
    target.layoutGearbox = null;
    target.recyclerViewOil = null;
    target.systemLayout = null;
    target.timingSystemList = null;
    target.accessorySystemList = null;
    target.trainDiagramEmptyTxt = null;
    target.trainDiagramList = null;
    target.installEmptyTxt = null;
    target.installList = null;
    target.optionTxt = null;
  }
}
