/*
 * Looks up every view EditServiceProjectActivity needs by id and assigns each to the activity
 * field of the same name, then clears those fields again on unbind. Construction must happen on
 * the UI thread, after the activity's layout has been set, because each lookup requires its view
 * to be present. The view types named here have to match the activity's field types. A changed id
 * or type shows up as an exception during binding, not later.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditServiceProjectActivity_ViewBinding implements Unbinder {
  private EditServiceProjectActivity target;

  @UiThread
  public EditServiceProjectActivity_ViewBinding(EditServiceProjectActivity target) {
    // With no explicit root, the activity window's decor view is the search root, so the whole
    // content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; a view that is missing or has the wrong
   * type makes the lookup throw an exception naming the field.
   */
  @UiThread
  public EditServiceProjectActivity_ViewBinding(EditServiceProjectActivity target, View source) {
    this.target = target;

    // gridView is bound as MyGridView, so the activity field must be that type or a supertype of
    // it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.etProjectUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_project_unit_price, "field 'etProjectUnitPrice'", EditText.class);
    // Many entries come in pairs: a TextView or EditText and the LinearLayout around it, each
    // under its own id. The activity therefore gets the value view and its row as separate
    // handles.
    target.tvProjectClassify = Utils.findRequiredViewAsType(source, R.id.tv_project_classify, "field 'tvProjectClassify'", TextView.class);
    target.layoutProjectClassify = Utils.findRequiredViewAsType(source, R.id.layout_project_classify, "field 'layoutProjectClassify'", LinearLayout.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectNameNum = Utils.findRequiredViewAsType(source, R.id.tv_project_name_num, "field 'tvProjectNameNum'", TextView.class);
    // The package number and package price fields bind only their EditTexts here. Their rows come
    // later as layoutComboNum and layoutComboMoney.
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.etPackagePrice = Utils.findRequiredViewAsType(source, R.id.et_package_price, "field 'etPackagePrice'", EditText.class);
    // The arrposid text and its row are bound under the names the ids give them.
    target.tvArrposid = Utils.findRequiredViewAsType(source, R.id.tv_arrposid, "field 'tvArrposid'", TextView.class);
    target.layoutArrposid = Utils.findRequiredViewAsType(source, R.id.layout_arrposid, "field 'layoutArrposid'", LinearLayout.class);
    target.tvApplyModel = Utils.findRequiredViewAsType(source, R.id.tv_apply_model, "field 'tvApplyModel'", TextView.class);
    target.layoutApplyModel = Utils.findRequiredViewAsType(source, R.id.layout_apply_model, "field 'layoutApplyModel'", LinearLayout.class);
    // etServiceTime is bound without a container of its own.
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.et_service_time, "field 'etServiceTime'", EditText.class);
    target.tvProjectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_project_describe, "field 'tvProjectDescribe'", TextView.class);
    target.layoutProjectDescribe = Utils.findRequiredViewAsType(source, R.id.layout_project_describe, "field 'layoutProjectDescribe'", LinearLayout.class);
    // The chose-ad row has both a TextView and a LinearLayout, following the same pairing as the
    // other rows.
    target.tvChoseAd = Utils.findRequiredViewAsType(source, R.id.tv_chose_ad, "field 'tvChoseAd'", TextView.class);
    target.layoutChoseAd = Utils.findRequiredViewAsType(source, R.id.layout_chose_ad, "field 'layoutChoseAd'", LinearLayout.class);
    // Vip price and vip buy number follow the EditText plus row pattern, while layoutVip further
    // down is bound as a separate container.
    target.etVipPrice = Utils.findRequiredViewAsType(source, R.id.et_vip_price, "field 'etVipPrice'", EditText.class);
    target.layoutVipPrice = Utils.findRequiredViewAsType(source, R.id.layout_vip_price, "field 'layoutVipPrice'", LinearLayout.class);
    target.etVipBuyNum = Utils.findRequiredViewAsType(source, R.id.et_vip_buy_num, "field 'etVipBuyNum'", EditText.class);
    target.layoutVipBuyNum = Utils.findRequiredViewAsType(source, R.id.layout_vip_buy_num, "field 'layoutVipBuyNum'", LinearLayout.class);
    // layoutSave and the two combo rows are plain LinearLayouts with no child view bound alongside
    // them.
    target.layoutSave = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'layoutSave'", LinearLayout.class);
    target.layoutComboNum = Utils.findRequiredViewAsType(source, R.id.layout_combo_num, "field 'layoutComboNum'", LinearLayout.class);
    target.layoutComboMoney = Utils.findRequiredViewAsType(source, R.id.layout_combo_money, "field 'layoutComboMoney'", LinearLayout.class);
    // The only-vip, limit-vip-type and limit-num groups each bind a label TextView, a CheckBox and
    // a LinearLayout row, so a check state and its row can be handled separately.
    target.tvOnlyVip = Utils.findRequiredViewAsType(source, R.id.tv_only_vip, "field 'tvOnlyVip'", TextView.class);
    target.cbOnlyVip = Utils.findRequiredViewAsType(source, R.id.cb_only_vip, "field 'cbOnlyVip'", CheckBox.class);
    target.layoutOnlyVip = Utils.findRequiredViewAsType(source, R.id.layout_only_vip, "field 'layoutOnlyVip'", LinearLayout.class);
    target.tvLimitVipType = Utils.findRequiredViewAsType(source, R.id.tv_limit_vip_type, "field 'tvLimitVipType'", TextView.class);
    target.cbLimitVipType = Utils.findRequiredViewAsType(source, R.id.cb_limit_vip_type, "field 'cbLimitVipType'", CheckBox.class);
    target.layoutLimitVipType = Utils.findRequiredViewAsType(source, R.id.layout_limit_vip_type, "field 'layoutLimitVipType'", LinearLayout.class);
    // Despite its name, tabLayout is bound as a TagFlowLayout, so the activity field must have
    // that type and not TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.cbLimitNum = Utils.findRequiredViewAsType(source, R.id.cb_limit_num, "field 'cbLimitNum'", CheckBox.class);
    target.layoutLimitNum = Utils.findRequiredViewAsType(source, R.id.layout_limit_num, "field 'layoutLimitNum'", LinearLayout.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    // The red packet group binds one CheckBox, one RadioGroup with two RadioButtons, an EditText
    // for each radio option, and the LinearLayout row.
    target.cbRedPacketShare = Utils.findRequiredViewAsType(source, R.id.cb_red_packet_share, "field 'cbRedPacketShare'", CheckBox.class);
    target.rbRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_amount, "field 'rbRedPacketAmount'", RadioButton.class);
    target.rbRedPacketRatio = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_ratio, "field 'rbRedPacketRatio'", RadioButton.class);
    target.rgRedPacket = Utils.findRequiredViewAsType(source, R.id.rg_red_packet, "field 'rgRedPacket'", RadioGroup.class);
    target.etRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.et_red_packet_amount, "field 'etRedPacketAmount'", EditText.class);
    target.etRedPacketRatio = Utils.findRequiredViewAsType(source, R.id.et_red_packet_ratio, "field 'etRedPacketRatio'", EditText.class);
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet, "field 'layoutRedPacket'", LinearLayout.class);
    // The gain-name group mirrors the red packet one: a RadioGroup with two RadioButtons and an
    // EditText for each. No container row or CheckBox is bound for it.
    target.rbGainNameAmount = Utils.findRequiredViewAsType(source, R.id.rb_gain_name_amount, "field 'rbGainNameAmount'", RadioButton.class);
    target.rbGainNameRatio = Utils.findRequiredViewAsType(source, R.id.rb_gain_name_ratio, "field 'rbGainNameRatio'", RadioButton.class);
    target.rgGainName = Utils.findRequiredViewAsType(source, R.id.rg_gain_name, "field 'rgGainName'", RadioGroup.class);
    target.etGainNameAmount = Utils.findRequiredViewAsType(source, R.id.et_gain_name_amount, "field 'etGainNameAmount'", EditText.class);
    target.etGainNameRatio = Utils.findRequiredViewAsType(source, R.id.et_gain_name_ratio, "field 'etGainNameRatio'", EditText.class);
    // Three ImageViews are bound last; their order here does not matter because each lookup is
    // independent.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imageStart = Utils.findRequiredViewAsType(source, R.id.image_start, "field 'imageStart'", ImageView.class);
  }

  /**
   * Must not be called twice; the second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditServiceProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means any later unbind attempt hits the
    // IllegalStateException above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity keeps no
    // views once unbound.
    target.titleBar = null;
    target.gridView = null;
    target.etProjectUnitPrice = null;
    target.tvProjectClassify = null;
    target.layoutProjectClassify = null;
    target.etProjectName = null;
    target.tvProjectNameNum = null;
    target.etPackageNum = null;
    target.etPackagePrice = null;
    target.tvArrposid = null;
    target.layoutArrposid = null;
    target.tvApplyModel = null;
    target.layoutApplyModel = null;
    target.etServiceTime = null;
    target.tvProjectDescribe = null;
    target.layoutProjectDescribe = null;
    target.tvChoseAd = null;
    target.layoutChoseAd = null;
    target.etVipPrice = null;
    target.layoutVipPrice = null;
    target.etVipBuyNum = null;
    target.layoutVipBuyNum = null;
    target.layoutSave = null;
    target.layoutComboNum = null;
    target.layoutComboMoney = null;
    target.tvOnlyVip = null;
    target.cbOnlyVip = null;
    target.layoutOnlyVip = null;
    target.tvLimitVipType = null;
    target.cbLimitVipType = null;
    target.layoutLimitVipType = null;
    // tabLayout is cleared like the rest; the activity must not use it after unbind.
    target.tabLayout = null;
    target.tvLimitNum = null;
    target.cbLimitNum = null;
    target.layoutLimitNum = null;
    target.layoutVip = null;
    target.cbRedPacketShare = null;
    target.rbRedPacketAmount = null;
    target.rbRedPacketRatio = null;
    target.rgRedPacket = null;
    target.etRedPacketAmount = null;
    target.etRedPacketRatio = null;
    target.layoutRedPacket = null;
    target.rbGainNameAmount = null;
    target.rbGainNameRatio = null;
    target.rgGainName = null;
    target.etGainNameAmount = null;
    target.etGainNameRatio = null;
    // The three ImageViews are the last fields cleared, matching the order in which the
    // constructor bound them.
    target.image = null;
    target.imgDel = null;
    target.imageStart = null;
  }
}
