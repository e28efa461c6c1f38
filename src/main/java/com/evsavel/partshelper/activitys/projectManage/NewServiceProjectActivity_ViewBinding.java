/*
 * Wires each view field of NewServiceProjectActivity to its widget in the inflated layout through
 * Butter Knife's Unbinder contract, and later drops those references again. A constructor looks up
 * every listed resource id under a root view, casts the result to the field's declared type and
 * stores it straight into the activity's fields. unbind reverses this by setting the same fields
 * to null. The binding object keeps the activity in its one field between the two steps, and that
 * field also records whether unbinding has already happened.
 */
package com.evsavel.partshelper.activitys.projectManage;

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

/**
 * Holds the activity from binding until unbind, so that the same object that filled the fields can
 * later clear them.
 */
public class NewServiceProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards; unbind reads it to reject a
   * second call.
   */
  private NewServiceProjectActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window content.
   * The layout must already be set on the activity, or the required lookups below find nothing and
   * throw.
   */
  public NewServiceProjectActivity_ViewBinding(NewServiceProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the found view to the given class. A missing
   * view or a view of another type makes Utils throw an IllegalStateException whose message uses
   * the quoted field label. Fields assigned before the failing line stay set, and later ones stay
   * untouched.
   */
  public NewServiceProjectActivity_ViewBinding(NewServiceProjectActivity target, View source) {
    this.target = target;

    // The order of these assignments matters only on failure: it decides which fields are already
    // filled when an exception stops the constructor partway.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.etProjectUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_project_unit_price, "field 'etProjectUnitPrice'", EditText.class);
    target.tvProjectClassify = Utils.findRequiredViewAsType(source, R.id.tv_project_classify, "field 'tvProjectClassify'", TextView.class);
    target.layoutProjectClassify = Utils.findRequiredViewAsType(source, R.id.layout_project_classify, "field 'layoutProjectClassify'", LinearLayout.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectNameNum = Utils.findRequiredViewAsType(source, R.id.tv_project_name_num, "field 'tvProjectNameNum'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.etPackagePrice = Utils.findRequiredViewAsType(source, R.id.et_package_price, "field 'etPackagePrice'", EditText.class);
    target.tvArrposid = Utils.findRequiredViewAsType(source, R.id.tv_arrposid, "field 'tvArrposid'", TextView.class);
    target.layoutArrposid = Utils.findRequiredViewAsType(source, R.id.layout_arrposid, "field 'layoutArrposid'", LinearLayout.class);
    target.tvApplyModel = Utils.findRequiredViewAsType(source, R.id.tv_apply_model, "field 'tvApplyModel'", TextView.class);
    target.layoutApplyModel = Utils.findRequiredViewAsType(source, R.id.layout_apply_model, "field 'layoutApplyModel'", LinearLayout.class);
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.et_service_time, "field 'etServiceTime'", EditText.class);
    target.tvProjectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_project_describe, "field 'tvProjectDescribe'", TextView.class);
    target.layoutProjectDescribe = Utils.findRequiredViewAsType(source, R.id.layout_project_describe, "field 'layoutProjectDescribe'", LinearLayout.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvAddWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_add_warehouse, "field 'tvAddWarehouse'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvChoseAd = Utils.findRequiredViewAsType(source, R.id.tv_chose_ad, "field 'tvChoseAd'", TextView.class);
    target.layoutChoseAd = Utils.findRequiredViewAsType(source, R.id.layout_chose_ad, "field 'layoutChoseAd'", LinearLayout.class);
    target.etVipPrice = Utils.findRequiredViewAsType(source, R.id.et_vip_price, "field 'etVipPrice'", EditText.class);
    target.layoutVipPrice = Utils.findRequiredViewAsType(source, R.id.layout_vip_price, "field 'layoutVipPrice'", LinearLayout.class);
    target.etVipBuyNum = Utils.findRequiredViewAsType(source, R.id.et_vip_buy_num, "field 'etVipBuyNum'", EditText.class);
    target.layoutVipBuyNum = Utils.findRequiredViewAsType(source, R.id.layout_vip_buy_num, "field 'layoutVipBuyNum'", LinearLayout.class);
    // The package number and price inputs are bound above as EditTexts, and their enclosing rows
    // are bound here as separate LinearLayouts, so the activity can reach the row and its input
    // independently.
    target.layoutComboNum = Utils.findRequiredViewAsType(source, R.id.layout_combo_num, "field 'layoutComboNum'", LinearLayout.class);
    target.layoutComboMoney = Utils.findRequiredViewAsType(source, R.id.layout_combo_money, "field 'layoutComboMoney'", LinearLayout.class);
    target.tvOnlyVip = Utils.findRequiredViewAsType(source, R.id.tv_only_vip, "field 'tvOnlyVip'", TextView.class);
    target.cbOnlyVip = Utils.findRequiredViewAsType(source, R.id.cb_only_vip, "field 'cbOnlyVip'", CheckBox.class);
    target.layoutOnlyVip = Utils.findRequiredViewAsType(source, R.id.layout_only_vip, "field 'layoutOnlyVip'", LinearLayout.class);
    target.tvLimitVipType = Utils.findRequiredViewAsType(source, R.id.tv_limit_vip_type, "field 'tvLimitVipType'", TextView.class);
    target.cbLimitVipType = Utils.findRequiredViewAsType(source, R.id.cb_limit_vip_type, "field 'cbLimitVipType'", CheckBox.class);
    target.layoutLimitVipType = Utils.findRequiredViewAsType(source, R.id.layout_limit_vip_type, "field 'layoutLimitVipType'", LinearLayout.class);
    // The field is bound as a TagFlowLayout from the flowlayout library, whatever its name
    // suggests, so the layout entry for this id must be that widget type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.cbLimitNum = Utils.findRequiredViewAsType(source, R.id.cb_limit_num, "field 'cbLimitNum'", CheckBox.class);
    target.layoutLimitNum = Utils.findRequiredViewAsType(source, R.id.layout_limit_num, "field 'layoutLimitNum'", LinearLayout.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    target.cbRedPacketShare = Utils.findRequiredViewAsType(source, R.id.cb_red_packet_share, "field 'cbRedPacketShare'", CheckBox.class);
    // Both radio buttons and their RadioGroup are looked up separately under the same root, so the
    // activity holds the buttons and the group that contains them as distinct references.
    target.rbRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_amount, "field 'rbRedPacketAmount'", RadioButton.class);
    target.rbRedPacketRatio = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_ratio, "field 'rbRedPacketRatio'", RadioButton.class);
    target.rgRedPacket = Utils.findRequiredViewAsType(source, R.id.rg_red_packet, "field 'rgRedPacket'", RadioGroup.class);
    target.etRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.et_red_packet_amount, "field 'etRedPacketAmount'", EditText.class);
    target.etRedPacketRatio = Utils.findRequiredViewAsType(source, R.id.et_red_packet_ratio, "field 'etRedPacketRatio'", EditText.class);
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet, "field 'layoutRedPacket'", LinearLayout.class);
    // Same pattern as the red-packet block above: two radio buttons, their group, then one amount
    // input and one ratio input.
    target.rbGainNameAmount = Utils.findRequiredViewAsType(source, R.id.rb_gain_name_amount, "field 'rbGainNameAmount'", RadioButton.class);
    target.rbGainNameRatio = Utils.findRequiredViewAsType(source, R.id.rb_gain_name_ratio, "field 'rbGainNameRatio'", RadioButton.class);
    target.rgGainName = Utils.findRequiredViewAsType(source, R.id.rg_gain_name, "field 'rgGainName'", RadioGroup.class);
    target.etGainNameAmount = Utils.findRequiredViewAsType(source, R.id.et_gain_name_amount, "field 'etGainNameAmount'", EditText.class);
    target.etGainNameRatio = Utils.findRequiredViewAsType(source, R.id.et_gain_name_ratio, "field 'etGainNameRatio'", EditText.class);
    // The three image views come last. If any of them is missing, every field above is already
    // assigned when the lookup throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imageStart = Utils.findRequiredViewAsType(source, R.id.image_start, "field 'imageStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity into a local first, because the field is cleared before the view fields
    // are reset and the local is still needed for that.
    NewServiceProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields means even a call that fails later in this method
    // cannot be repeated without throwing.
    this.target = null;

    // After these assignments any activity code that reads one of these fields gets null, so it
    // must not touch them once unbind has run. The activity then no longer keeps these views
    // reachable through its own fields.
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
    target.tvPreview = null;
    target.tvAddWarehouse = null;
    target.tvPublish = null;
    target.tvChoseAd = null;
    target.layoutChoseAd = null;
    target.etVipPrice = null;
    target.layoutVipPrice = null;
    target.etVipBuyNum = null;
    target.layoutVipBuyNum = null;
    target.layoutComboNum = null;
    target.layoutComboMoney = null;
    target.tvOnlyVip = null;
    target.cbOnlyVip = null;
    target.layoutOnlyVip = null;
    target.tvLimitVipType = null;
    target.cbLimitVipType = null;
    target.layoutLimitVipType = null;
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
    target.image = null;
    target.imgDel = null;
    // Every field assigned in the constructor is reset here, so a field added to the constructor
    // needs a matching line in this method.
    target.imageStart = null;
  }
}
