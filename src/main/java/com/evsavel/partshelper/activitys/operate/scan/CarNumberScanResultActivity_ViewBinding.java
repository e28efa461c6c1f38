/*
 * Fills the six view fields of CarNumberScanResultActivity from its layout by id and type, and
 * clears them again on unbind. The constructor stores the activity and resolves each id, throwing
 * when one is missing or of the wrong type. unbind sets the same fields to null and rejects a
 * second call.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.parkingwang.keyboard.view.InputView;

public class CarNumberScanResultActivity_ViewBinding implements Unbinder {
  private CarNumberScanResultActivity target;

  public CarNumberScanResultActivity_ViewBinding(CarNumberScanResultActivity target) {
    // Searches from the window's decor view, so the content view must already be set; the activity
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CarNumberScanResultActivity_ViewBinding(CarNumberScanResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.tvCarNumberScanText = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_text, "field 'tvCarNumberScanText'", TextView.class);
    target.tvCarNumberScanOk = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_ok, "field 'tvCarNumberScanOk'", TextView.class);
    target.tvCarNumberScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_again, "field 'tvCarNumberScanAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    CarNumberScanResultActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.roundImageView = null;
    target.inputView = null;
    target.tvCarNumberScanText = null;
    target.tvCarNumberScanOk = null;
    target.tvCarNumberScanAgain = null;
  }
}
