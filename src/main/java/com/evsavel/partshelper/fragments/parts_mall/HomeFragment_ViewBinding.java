/*
 * Attaches HomeFragment to its layout. The constructor finds twelve views by id, throwing on a
 * missing id or a wrong type, and assigns them to the fragment's fields. For the six ids in
 * onViewClicked's annotation it also installs a DebouncingOnClickListener that passes each click
 * to onViewClicked. unbind reverses all of this: it nulls the target and every bound field,
 * removes the six listeners and drops the saved views. A second call throws IllegalStateException.
 */
package com.evsavel.partshelper.fragments.parts_mall;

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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The six clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it nulls those fields.
   */
  private View imgVinScanView;
  private View tvVinScanRecordView;
  private View layoutImgVinPhotoView;
  private View layoutImgVinInputView;
  private View layoutImgVinCarModelView;
  private View layoutImgVinGoodsQueryView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.linearVinScan = Utils.findRequiredViewAsType(source, R.id.linear_vin_scan, "field 'linearVinScan'", LinearLayout.class);
    // Each clickable view is looked up once as a plain View. That single lookup is then cast into
    // the typed field and also given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_vin_scan, "field 'imgVinScan' and method 'onViewClicked'");
    target.imgVinScan = Utils.castView(view, R.id.img_vin_scan, "field 'imgVinScan'", ImageView.class);
    imgVinScanView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs. onViewClicked
    // then applies its own isDoubleClick check as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining clickable views follow the same pattern, and all of them forward to
    // onViewClicked, which picks the action by id.
    view = Utils.findRequiredView(source, R.id.tv_vin_scan_record, "field 'tvVinScanRecord' and method 'onViewClicked'");
    target.tvVinScanRecord = Utils.castView(view, R.id.tv_vin_scan_record, "field 'tvVinScanRecord'", TextView.class);
    tvVinScanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto' and method 'onViewClicked'");
    target.layoutImgVinPhoto = Utils.castView(view, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto'", LinearLayout.class);
    layoutImgVinPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_input, "field 'layoutImgVinInput' and method 'onViewClicked'");
    target.layoutImgVinInput = Utils.castView(view, R.id.layout_img_vin_input, "field 'layoutImgVinInput'", LinearLayout.class);
    layoutImgVinInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel' and method 'onViewClicked'");
    target.layoutImgVinCarModel = Utils.castView(view, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel'", LinearLayout.class);
    layoutImgVinCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery' and method 'onViewClicked'");
    target.layoutImgVinGoodsQuery = Utils.castView(view, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery'", LinearLayout.class);
    layoutImgVinGoodsQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the fields means a second unbind fails at the null check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the views are gone.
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

    // Removing the listeners releases the anonymous classes, which hold the fragment, from views
    // that may outlive the binding.
    imgVinScanView.setOnClickListener(null);
    imgVinScanView = null;
    tvVinScanRecordView.setOnClickListener(null);
    tvVinScanRecordView = null;
    layoutImgVinPhotoView.setOnClickListener(null);
    layoutImgVinPhotoView = null;
    layoutImgVinInputView.setOnClickListener(null);
    layoutImgVinInputView = null;
    layoutImgVinCarModelView.setOnClickListener(null);
    layoutImgVinCarModelView = null;
    layoutImgVinGoodsQueryView.setOnClickListener(null);
    layoutImgVinGoodsQueryView = null;
  }
}
