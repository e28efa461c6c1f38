/*
 * Connects a MineFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by resource id inside the given root view and stores it, cast to
 * the declared type, into the matching field of the fragment. unbind() reverses this by setting
 * every one of those fields to null and dropping the reference to the fragment. unbind() may run
 * only once per binding, after the constructor; a second call throws.
 */
package com.evsavel.partshelper.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); a null value here is what marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each lookup must succeed: findRequiredViewAsType throws if the id is missing from source or
   * the view is not of the requested class. The quoted text names the field in that error. Fields
   * are assigned in order, so a failure partway leaves the earlier fields already set.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // Despite its prefix, this field is bound as a RelativeLayout, so the view with this id in the
    // layout must be a RelativeLayout for the cast to pass.
    target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", RelativeLayout.class);
    target.tvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_income_detail, "field 'tvIncomeDetail'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvMineMain = Utils.findRequiredViewAsType(source, R.id.tv_mine_main, "field 'tvMineMain'", TextView.class);
    target.layoutMessageCenter = Utils.findRequiredViewAsType(source, R.id.layout_message_center, "field 'layoutMessageCenter'", LinearLayout.class);
    target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.layoutStoreQrcode = Utils.findRequiredViewAsType(source, R.id.layout_store_qrcode, "field 'layoutStoreQrcode'", RelativeLayout.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.layoutMinePhone = Utils.findRequiredViewAsType(source, R.id.layout_mine_phone, "field 'layoutMinePhone'", LinearLayout.class);
    // Resource ids are matched exactly, including the mixed case in this id name.
    target.layoutMineBankCard = Utils.findRequiredViewAsType(source, R.id.layout_mine_bankCard, "field 'layoutMineBankCard'", LinearLayout.class);
    target.layoutMinePhoneBankCard = Utils.findRequiredViewAsType(source, R.id.layout_mine_phone_bankCard, "field 'layoutMinePhoneBankCard'", LinearLayout.class);
    target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", RelativeLayout.class);
    target.tvShiftShop = Utils.findRequiredViewAsType(source, R.id.tv_shift_shop, "field 'tvShiftShop'", TextView.class);
    target.tvSharingRewards = Utils.findRequiredViewAsType(source, R.id.tv_sharing_rewards, "field 'tvSharingRewards'", TextView.class);
    target.tvUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    target.layoutSharingRewards = Utils.findRequiredViewAsType(source, R.id.layout_sharing_rewards, "field 'layoutSharingRewards'", LinearLayout.class);
    target.tvMineShopQRCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_QRCode, "field 'tvMineShopQRCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are released,
    // so any later call finds null and fails fast.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer holds the destroyed views. Fragment code that runs
    // later, such as a network callback, must check these fields for null before using them.
    target.titleBar = null;
    target.tvStoreInfo = null;
    target.tvIncomeDetail = null;
    target.tvAccountMoney = null;
    target.tvAllIncome = null;
    target.tvWithdraw = null;
    target.tvMineMain = null;
    target.layoutMessageCenter = null;
    target.tvServiceCenter = null;
    target.tvLogout = null;
    target.imgHeader = null;
    target.tvMessageCount = null;
    target.tvStoreName = null;
    target.layoutStoreQrcode = null;
    target.tvMinePhone = null;
    target.layoutMinePhone = null;
    target.layoutMineBankCard = null;
    target.layoutMinePhoneBankCard = null;
    target.layoutIncome = null;
    target.tvShiftShop = null;
    target.tvSharingRewards = null;
    target.tvUpdatePassword = null;
    target.layoutSharingRewards = null;
    target.tvMineShopQRCode = null;
  }
}
