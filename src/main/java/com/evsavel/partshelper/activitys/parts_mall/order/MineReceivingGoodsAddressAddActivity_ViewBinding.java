/*
 * Binds the seven view fields of MineReceivingGoodsAddressAddActivity to views in its layout and
 * later clears them, as a ButterKnife Unbinder. The one-argument constructor hands off to the
 * two-argument one, with the activity window's decor view as the root to search. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with the quoted field description if the id is absent
 * or the view has a different type. unbind may run only once, because the first call drops the
 * target reference.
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

public class MineReceivingGoodsAddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private MineReceivingGoodsAddressAddActivity target;

  @UiThread
  public MineReceivingGoodsAddressAddActivity_ViewBinding(MineReceivingGoodsAddressAddActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReceivingGoodsAddressAddActivity_ViewBinding(MineReceivingGoodsAddressAddActivity target,
      View source) {
    this.target = target;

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
    MineReceivingGoodsAddressAddActivity target = this.target;
    // A second call lands here because the first call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the activity lets go of its views.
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
