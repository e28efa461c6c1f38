/*
 * Connects each view field of CardScanResultActivity to its view in the layout by resource id;
 * ButterKnife.bind(activity) reaches this class by its name. The one-argument constructor uses the
 * window's decor view as the root, so the lookups search the whole content view. Each lookup is
 * required, so a missing id or a view of another type fails at bind time with the field named in
 * the message. unbind clears the target reference and then each field, and a second call throws
 * instead of doing nothing.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;

public class CardScanResultActivity_ViewBinding implements Unbinder {
  private CardScanResultActivity target;

  /**
   * Binds against the activity's decor view, which needs setContentView to have run first, as
   * onCreate does.
   */
  public CardScanResultActivity_ViewBinding(CardScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is checked and cast to the field's declared type, so a layout change that alters a
   * view's class fails here, not later at use.
   */
  public CardScanResultActivity_ViewBinding(CardScanResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
    target.etCardScanCarNumber = Utils.findRequiredViewAsType(source, R.id.et_card_scan_carNumber, "field 'etCardScanCarNumber'", EditText.class);
    target.etCardScanName = Utils.findRequiredViewAsType(source, R.id.et_card_scan_name, "field 'etCardScanName'", EditText.class);
    target.etCardScanVin = Utils.findRequiredViewAsType(source, R.id.et_card_scan_vin, "field 'etCardScanVin'", EditText.class);
    target.etCardScanEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_card_scan_engineNumber, "field 'etCardScanEngineNumber'", EditText.class);
    target.etCardScanCarModel = Utils.findRequiredViewAsType(source, R.id.et_card_scan_carModel, "field 'etCardScanCarModel'", EditText.class);
    target.etCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.et_card_scan_register_Time, "field 'etCardScanRegisterTime'", TextView.class);
    target.imgCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.img_card_scan_register_Time, "field 'imgCardScanRegisterTime'", ImageView.class);
    target.layoutCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.layout_card_scan_register_Time, "field 'layoutCardScanRegisterTime'", LinearLayout.class);
    target.etCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.et_card_scan_certificationTime, "field 'etCardScanCertificationTime'", TextView.class);
    target.imgCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.img_card_scan_certificationTime, "field 'imgCardScanCertificationTime'", ImageView.class);
    target.layoutCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.layout_card_scan_certificationTime, "field 'layoutCardScanCertificationTime'", LinearLayout.class);
    target.tvCardScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_card_scan_again, "field 'tvCardScanAgain'", TextView.class);
    target.tvCardScanOk = Utils.findRequiredViewAsType(source, R.id.tv_card_scan_ok, "field 'tvCardScanOk'", TextView.class);
  }

  @Override
  public void unbind() {
    CardScanResultActivity target = this.target;
    // A null target means unbind already ran, so a second call is reported with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding keeps no reference to the activity
    // after unbinding.
    this.target = null;

    target.titleBar = null;
    target.roundImageView = null;
    target.etCardScanCarNumber = null;
    target.etCardScanName = null;
    target.etCardScanVin = null;
    target.etCardScanEngineNumber = null;
    target.etCardScanCarModel = null;
    target.etCardScanRegisterTime = null;
    target.imgCardScanRegisterTime = null;
    target.layoutCardScanRegisterTime = null;
    target.etCardScanCertificationTime = null;
    target.imgCardScanCertificationTime = null;
    target.layoutCardScanCertificationTime = null;
    target.tvCardScanAgain = null;
    target.tvCardScanOk = null;
  }
}
