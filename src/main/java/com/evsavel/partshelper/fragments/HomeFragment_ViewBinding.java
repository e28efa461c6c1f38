/*
 * Binds HomeFragment's view fields to views found by id under a given root view, and later
 * releases them. The constructor looks up each id with ButterKnife's Utils, checks the type and
 * assigns the result to the matching field on the target. unbind() then sets the same fields to
 * null, so the fragment no longer holds its views. unbind() may run only once. A field added to
 * the constructor needs a matching line in unbind().
 */
package com.evsavel.partshelper.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * 首页
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(). Null here means the bindings were
   * already cleared.
   */
  private HomeFragment target;

  /**
   * source must be a root that contains every id below. Each required lookup throws
   * IllegalStateException as soon as one id is missing or has the wrong type, so construction
   * fails on the first bad view. The quoted description such as "field 'titleBar'" is used only in
   * that exception message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each line uses the id, the field name and the class together. Renaming a field or changing a
    // view type in the layout means editing all three.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBookingOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_num, "field 'tvBookingOrderNum'", TextView.class);
    target.layoutBookingOrder = Utils.findRequiredViewAsType(source, R.id.layout_booking_order, "field 'layoutBookingOrder'", LinearLayout.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.layoutTodayIncome = Utils.findRequiredViewAsType(source, R.id.layout_today_income, "field 'layoutTodayIncome'", LinearLayout.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.layoutMonthIncome = Utils.findRequiredViewAsType(source, R.id.layout_month_income, "field 'layoutMonthIncome'", LinearLayout.class);
    target.layoutStoreSetting = Utils.findRequiredViewAsType(source, R.id.layout_store_setting, "field 'layoutStoreSetting'", LinearLayout.class);
    target.layoutProjectManage = Utils.findRequiredViewAsType(source, R.id.layout_project_manage, "field 'layoutProjectManage'", LinearLayout.class);
    target.layoutEmployeeManage = Utils.findRequiredViewAsType(source, R.id.layout_employee_manage, "field 'layoutEmployeeManage'", LinearLayout.class);
    target.layoutCustomManage = Utils.findRequiredViewAsType(source, R.id.layout_custom_manage, "field 'layoutCustomManage'", LinearLayout.class);
    target.layoutOrderManage = Utils.findRequiredViewAsType(source, R.id.layout_order_manage, "field 'layoutOrderManage'", LinearLayout.class);
    target.layoutBookingManage = Utils.findRequiredViewAsType(source, R.id.layout_booking_manage, "field 'layoutBookingManage'", LinearLayout.class);
    target.layoutEvaluateManage = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_manage, "field 'layoutEvaluateManage'", LinearLayout.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layout_voucher, "field 'layoutVoucher'", LinearLayout.class);
    target.layoutExperienceCard = Utils.findRequiredViewAsType(source, R.id.layout_experience_card, "field 'layoutExperienceCard'", LinearLayout.class);
    target.layoutAkaroa = Utils.findRequiredViewAsType(source, R.id.layout_akaroa, "field 'layoutAkaroa'", LinearLayout.class);
    target.layoutVipCard = Utils.findRequiredViewAsType(source, R.id.layout_vip_card, "field 'layoutVipCard'", LinearLayout.class);
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet, "field 'layoutRedPacket'", LinearLayout.class);
    target.layoutShareGift = Utils.findRequiredViewAsType(source, R.id.layout_share_gift, "field 'layoutShareGift'", LinearLayout.class);
    target.layoutFriendsHelp = Utils.findRequiredViewAsType(source, R.id.layout_friends_help, "field 'layoutFriendsHelp'", LinearLayout.class);
    target.layoutGroupBooking = Utils.findRequiredViewAsType(source, R.id.layout_group_booking, "field 'layoutGroupBooking'", LinearLayout.class);
    target.guestLayout = Utils.findRequiredViewAsType(source, R.id.layout_guests, "field 'guestLayout'", LinearLayout.class);
    target.tvCustomMsg = Utils.findRequiredViewAsType(source, R.id.tv_custom_msg, "field 'tvCustomMsg'", TextView.class);
    target.tvSubscribeMsg = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_msg, "field 'tvSubscribeMsg'", TextView.class);
    target.tvEvaluateMsg = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_msg, "field 'tvEvaluateMsg'", TextView.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    // No class is passed here, so the view is assigned as a plain View with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", LinearLayout.class);
    target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
    target.collectorLayout = Utils.findRequiredViewAsType(source, R.id.layout_collector, "field 'collectorLayout'", LinearLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'orderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the views are
    // released.
    HomeFragment target = this.target;
    // A second unbind() on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage-collected while the fragment instance stays
    // alive. A field missed here keeps its whole view alive.
    target.titleBar = null;
    target.mSpringView = null;
    target.banner = null;
    target.tvBookingOrderNum = null;
    target.layoutBookingOrder = null;
    target.tvTodayIncome = null;
    target.layoutTodayIncome = null;
    target.tvMonthIncome = null;
    target.layoutMonthIncome = null;
    target.layoutStoreSetting = null;
    target.layoutProjectManage = null;
    target.layoutEmployeeManage = null;
    target.layoutCustomManage = null;
    target.layoutOrderManage = null;
    target.layoutBookingManage = null;
    target.layoutEvaluateManage = null;
    target.layoutVoucher = null;
    target.layoutExperienceCard = null;
    target.layoutAkaroa = null;
    target.layoutVipCard = null;
    target.layoutRedPacket = null;
    target.layoutShareGift = null;
    target.layoutFriendsHelp = null;
    target.layoutGroupBooking = null;
    target.guestLayout = null;
    target.tvCustomMsg = null;
    target.tvSubscribeMsg = null;
    target.tvEvaluateMsg = null;
    target.imgBottom = null;
    target.viewLine = null;
    target.layoutIncome = null;
    target.layoutLeftBack = null;
    target.collectorLayout = null;
    target.orderLayout = null;
  }
}
