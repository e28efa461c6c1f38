/*
 * Finds the title bar and six clickable views in the fragment's view, routing every click to the
 * fragment's single onViewClicked method through a debouncing listener, and keeps each clickable
 * view so unbind can detach its listener and drop every reference.
 */
package com.evsavel.partshelper.activitys.data_specialist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CheckMatchingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private CheckMatchingFragment target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View linearVinScanView;

  private View layoutImgVinPhotoView;

  private View layoutImgVinInputView;

  private View tvVinScanRecordView;

  private View layoutImgVinCarModelView;

  private View layoutImgVinGoodsQueryView;

  @UiThread
  public CheckMatchingFragment_ViewBinding(final CheckMatchingFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing, or, for the title bar, if it is not a
    // MyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.linear_vin_scan, "method 'onViewClicked'");
    linearVinScanView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, adding to
    // the fragment's own repeat-tap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_photo, "method 'onViewClicked'");
    layoutImgVinPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_input, "method 'onViewClicked'");
    layoutImgVinInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan_record, "method 'onViewClicked'");
    tvVinScanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_car_model, "method 'onViewClicked'");
    layoutImgVinCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound like the others, yet its clicks fall to the default branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_img_vin_goods_query, "method 'onViewClicked'");
    layoutImgVinGoodsQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMatchingFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the fragment after unbind.
    linearVinScanView.setOnClickListener(null);
    linearVinScanView = null;
    layoutImgVinPhotoView.setOnClickListener(null);
    layoutImgVinPhotoView = null;
    layoutImgVinInputView.setOnClickListener(null);
    layoutImgVinInputView = null;
    tvVinScanRecordView.setOnClickListener(null);
    tvVinScanRecordView = null;
    layoutImgVinCarModelView.setOnClickListener(null);
    layoutImgVinCarModelView = null;
    layoutImgVinGoodsQueryView.setOnClickListener(null);
    layoutImgVinGoodsQueryView = null;
  }
}
