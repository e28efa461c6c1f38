/*
 * Binds DataHomeFragment's view fields to views found by id under a given root and wires nine of
 * them to call the fragment's onViewClicked through DebouncingOnClickListener. The constructor
 * must run before the fragment reads any of these fields. unbind reverses the work by nulling
 * every field and removing every listener, and it may be called only once.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;

public class DataHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private DataHomeFragment target;

  /**
   * Click-wired views are kept here so unbind can remove their listeners after the fragment's own
   * fields have been cleared.
   */
  private View viewImgVinScan;
  private View viewTvVinScanRecord;
  private View viewLayoutImgVinPhoto;
  private View viewLayoutImgVinInput;
  private View viewLayoutImgVinCarModel;
  private View viewLayoutImgVinGoodsQuery;
  private View viewImgServiceManual;
  private View viewImgMaintain;
  private View viewImgRepair;

  /**
   * Each lookup fails if its id is missing from source or the view has the wrong type; the quoted
   * text names the field in that error.
   */
  public DataHomeFragment_ViewBinding(final DataHomeFragment target, View source) {
    this.target = target;

    // The first six views only get their fields set; clicks on the back button and mall entries
    // are handled by the fragment's setListener.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.linearVinScan = Utils.findRequiredViewAsType(source, R.id.linear_vin_scan, "field 'linearVinScan'", LinearLayout.class);
    // For click targets the view is found untyped first so the same reference can be cast into the
    // field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_vin_scan, "field 'imgVinScan' and method 'onViewClicked'");
    target.imgVinScan = Utils.castView(view, R.id.img_vin_scan, "field 'imgVinScan'", ImageView.class);
    viewImgVinScan = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked, which
    // applies its own repeat-tap check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan_record, "field 'tvVinScanRecord' and method 'onViewClicked'");
    target.tvVinScanRecord = Utils.castView(view, R.id.tv_vin_scan_record, "field 'tvVinScanRecord'", TextView.class);
    viewTvVinScanRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto' and method 'onViewClicked'");
    target.layoutImgVinPhoto = Utils.castView(view, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto'", LinearLayout.class);
    viewLayoutImgVinPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_input, "field 'layoutImgVinInput' and method 'onViewClicked'");
    target.layoutImgVinInput = Utils.castView(view, R.id.layout_img_vin_input, "field 'layoutImgVinInput'", LinearLayout.class);
    viewLayoutImgVinInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel' and method 'onViewClicked'");
    target.layoutImgVinCarModel = Utils.castView(view, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel'", LinearLayout.class);
    viewLayoutImgVinCarModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery' and method 'onViewClicked'");
    target.layoutImgVinGoodsQuery = Utils.castView(view, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery'", LinearLayout.class);
    viewLayoutImgVinGoodsQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Service manual, maintenance and repair images are wired the same way; onViewClicked maps
    // each one to its own WebConfig page.
    view = Utils.findRequiredView(source, R.id.img_serviceManual, "field 'imgServiceManual' and method 'onViewClicked'");
    target.imgServiceManual = Utils.castView(view, R.id.img_serviceManual, "field 'imgServiceManual'", ImageView.class);
    viewImgServiceManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_maintain, "field 'imgMaintain' and method 'onViewClicked'");
    target.imgMaintain = Utils.castView(view, R.id.img_maintain, "field 'imgMaintain'", ImageView.class);
    viewImgMaintain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_repair, "field 'imgRepair' and method 'onViewClicked'");
    target.imgRepair = Utils.castView(view, R.id.img_repair, "field 'imgRepair'", ImageView.class);
    viewImgRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call throws instead
    // of clearing twice.
    DataHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so any later access to these fields in the fragment
    // sees null.
    target.layoutTitleBarBack = null;
    target.tvPartsMallInfoCount = null;
    target.layoutPartsMallInfo = null;
    target.tvPartsMallCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.linearVinScan = null;
    target.imgVinScan = null;
    target.tvVinScanRecord = null;
    target.layoutImgVinPhoto = null;
    target.layoutImgVinInput = null;
    target.layoutImgVinCarModel = null;
    target.layoutImgVinGoodsQuery = null;
    target.imgServiceManual = null;
    target.imgMaintain = null;
    target.imgRepair = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
    viewImgVinScan.setOnClickListener(null);
    viewImgVinScan = null;
    viewTvVinScanRecord.setOnClickListener(null);
    viewTvVinScanRecord = null;
    viewLayoutImgVinPhoto.setOnClickListener(null);
    viewLayoutImgVinPhoto = null;
    viewLayoutImgVinInput.setOnClickListener(null);
    viewLayoutImgVinInput = null;
    viewLayoutImgVinCarModel.setOnClickListener(null);
    viewLayoutImgVinCarModel = null;
    viewLayoutImgVinGoodsQuery.setOnClickListener(null);
    viewLayoutImgVinGoodsQuery = null;
    viewImgServiceManual.setOnClickListener(null);
    viewImgServiceManual = null;
    viewImgMaintain.setOnClickListener(null);
    viewImgMaintain = null;
    viewImgRepair.setOnClickListener(null);
    viewImgRepair = null;
  }
}
