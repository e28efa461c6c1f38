/*
 * Connects MineReceivingGoodsAddressUpdateActivity's seven view fields to its layout through
 * ButterKnife's Utils, and unbind disconnects them. The single-argument constructor searches from
 * the window's decor view, so ids may sit anywhere in the activity. Utils.findRequiredViewAsType
 * fails, naming the field, when a view is missing or has another class. The target is dropped on
 * the first unbind, so only one unbind call can succeed.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class MineReceivingGoodsAddressUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, when it becomes null.
   */
  private MineReceivingGoodsAddressUpdateActivity target;

  @UiThread
  public MineReceivingGoodsAddressUpdateActivity_ViewBinding(MineReceivingGoodsAddressUpdateActivity target) {
    // Uses the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReceivingGoodsAddressUpdateActivity_ViewBinding(MineReceivingGoodsAddressUpdateActivity target,
      View source) {
    this.target = target;

    // The activity's setListener and getExtras use these views, so they need to be bound before
    // either runs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etReceivingGoodsAddressName = Utils.findRequiredViewAsType(source, R.id.et_receiving_goods_address_name, "field 'etReceivingGoodsAddressName'", EditText.class);
    target.etReceivingGoodsAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_receiving_goods_address_phone, "field 'etReceivingGoodsAddressPhone'", EditText.class);
    target.tvReceivingGoodsAddressRegion = Utils.findRequiredViewAsType(source, R.id.tv_receiving_goods_address_region, "field 'tvReceivingGoodsAddressRegion'", TextView.class);
    target.etReceivingGoodsAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_receiving_goods_address_details, "field 'etReceivingGoodsAddressDetails'", EditText.class);
    target.switchReceivingGoodsAddressDef = Utils.findRequiredViewAsType(source, R.id.switch_receiving_goods_address_def, "field 'switchReceivingGoodsAddressDef'", Switch.class);
    target.layoutReceivingGoodsAddressSave = Utils.findRequiredViewAsType(source, R.id.layout_receiving_goods_address_save, "field 'layoutReceivingGoodsAddressSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReceivingGoodsAddressUpdateActivity target = this.target;
    // A repeated unbind finds the field already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before its view fields are nulled.
    this.target = null;

    target.titleBar = null;
    target.etReceivingGoodsAddressName = null;
    target.etReceivingGoodsAddressPhone = null;
    target.tvReceivingGoodsAddressRegion = null;
    target.etReceivingGoodsAddressDetails = null;
    target.switchReceivingGoodsAddressDef = null;
    target.layoutReceivingGoodsAddressSave = null;
  }
}
