/*
 * Binds nineteen view fields of ShopSettingActivity from a source view, and unbind sets the same
 * nineteen back to null. The fields cover the shop's name, area, address, phone, remark, opening
 * times, a logo, WeChat and Alipay rows with their images, a grid and a save text. Each lookup
 * finds an id under the source and casts it to the field's type, throwing with the field name if
 * the view is absent or of another type. A binding can be unbound only once.
 */
package com.evsavel.partshelper.activitys.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // The one-argument form searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etShopSettingName = Utils.findRequiredViewAsType(source, R.id.et_shop_setting_name, "field 'etShopSettingName'", EditText.class);
    target.tvShopSettingArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_area, "field 'tvShopSettingArea'", TextView.class);
    // This field name uses underscores, unlike its neighbours; any rename must match the
    // activity's field, and the quoted name in the message only affects error text.
    target.et_shop_setting_address = Utils.findRequiredViewAsType(source, R.id.et_shop_setting_address, "field 'et_shop_setting_address'", EditText.class);
    target.etShopSettingPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_setting_phone, "field 'etShopSettingPhone'", EditText.class);
    target.tvShopSettingRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_remark, "field 'tvShopSettingRemark'", TextView.class);
    target.tvShopSettingStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_start_end_time, "field 'tvShopSettingStartEndTime'", TextView.class);
    target.tvShopSettingLogo = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_logo, "field 'tvShopSettingLogo'", TextView.class);
    // imgLogo is cast as a plain ImageView, while imgWeChat and imgAlipay below need
    // RoundImageView, so the layout must declare those exact types or binding throws.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.layoutTextLogo = Utils.findRequiredViewAsType(source, R.id.layout_text_logo, "field 'layoutTextLogo'", LinearLayout.class);
    target.layoutTextWeChat = Utils.findRequiredViewAsType(source, R.id.layout_text_weChat, "field 'layoutTextWeChat'", LinearLayout.class);
    target.tvShopSettingWeChat = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_weChat, "field 'tvShopSettingWeChat'", TextView.class);
    target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.img_weChat, "field 'imgWeChat'", RoundImageView.class);
    target.layoutTextAlipay = Utils.findRequiredViewAsType(source, R.id.layout_text_alipay, "field 'layoutTextAlipay'", LinearLayout.class);
    target.tvShopSettingAlipay = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_alipay, "field 'tvShopSettingAlipay'", TextView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", RoundImageView.class);
    // The grid must be a MyGridView in the layout; a plain GridView fails the cast.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.tvShopSave = Utils.findRequiredViewAsType(source, R.id.tv_shop_save, "field 'tvShopSave'", TextView.class);
    // Every lookup here is required, so this address row must exist in the layout even where the
    // screen hides it.
    target.layoutShopSettingAddress = Utils.findRequiredViewAsType(source, R.id.layout_shop_setting_address, "field 'layoutShopSettingAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second call sees target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling list must stay in step with the lookups in the constructor, so that no view
    // reference outlives unbind.
    target.titleBar = null;
    target.etShopSettingName = null;
    target.tvShopSettingArea = null;
    target.et_shop_setting_address = null;
    target.etShopSettingPhone = null;
    target.tvShopSettingRemark = null;
    target.tvShopSettingStartEndTime = null;
    target.tvShopSettingLogo = null;
    target.imgLogo = null;
    target.layoutTextLogo = null;
    target.layoutTextWeChat = null;
    target.tvShopSettingWeChat = null;
    target.imgWeChat = null;
    target.layoutTextAlipay = null;
    target.tvShopSettingAlipay = null;
    target.imgAlipay = null;
    target.gridView = null;
    target.tvShopSave = null;
    target.layoutShopSettingAddress = null;
  }
}
