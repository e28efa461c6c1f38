/*
 * Connects the view fields of PartMallMessageMarketingFragment to views inside an inflated layout
 * and later detaches them, following ButterKnife's Unbinder contract. The constructor looks up
 * twenty views, four for each of five message sections (store, order, appointment, service,
 * revenue): a count text, a time text, a message text and the RelativeLayout that holds them. The
 * binding keeps the fragment in its own field so that unbind can null the same twenty fields once,
 * and a second unbind call is rejected.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class PartMallMessageMarketingFragment_ViewBinding implements Unbinder {
  private PartMallMessageMarketingFragment target;

  /**
   * source is the root view to search, and every lookup is required. If the layout lacks any of
   * these ids, or holds one with a different view class, the matching findRequiredViewAsType call
   * throws with the quoted field name in its message, and the fields bound before it stay set.
   */
  public PartMallMessageMarketingFragment_ViewBinding(PartMallMessageMarketingFragment target,
      View source) {
    this.target = target;

    target.tvStoreMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_store_msg_count, "field 'tvStoreMsgCount'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvStoreMsg = Utils.findRequiredViewAsType(source, R.id.tv_store_msg, "field 'tvStoreMsg'", TextView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    target.tvOrderMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_count, "field 'tvOrderMsgCount'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", RelativeLayout.class);
    target.tvAppointmentMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_appointment_msg_count, "field 'tvAppointmentMsgCount'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvAppointmentMsg = Utils.findRequiredViewAsType(source, R.id.tv_appointment_msg, "field 'tvAppointmentMsg'", TextView.class);
    target.layoutAppointment = Utils.findRequiredViewAsType(source, R.id.layout_appointment, "field 'layoutAppointment'", RelativeLayout.class);
    target.tvServiceMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_service_msg_count, "field 'tvServiceMsgCount'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_service_msg, "field 'tvServiceMsg'", TextView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", RelativeLayout.class);
    target.tvRevenueMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_revenue_msg_count, "field 'tvRevenueMsgCount'", TextView.class);
    target.tvRevenueTime = Utils.findRequiredViewAsType(source, R.id.tv_revenue_time, "field 'tvRevenueTime'", TextView.class);
    target.tvRevenueMsg = Utils.findRequiredViewAsType(source, R.id.tv_revenue_msg, "field 'tvRevenueMsg'", TextView.class);
    target.layoutRevenue = Utils.findRequiredViewAsType(source, R.id.layout_revenue, "field 'layoutRevenue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PartMallMessageMarketingFragment target = this.target;
    // The target field doubles as the bound flag. It is null only after an earlier unbind, so a
    // second call fails here instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreMsgCount = null;
    target.tvStoreTime = null;
    target.tvStoreMsg = null;
    target.layoutStore = null;
    target.tvOrderMsgCount = null;
    target.tvOrderTime = null;
    target.tvOrderMsg = null;
    target.layoutOrder = null;
    target.tvAppointmentMsgCount = null;
    target.tvAppointmentTime = null;
    target.tvAppointmentMsg = null;
    target.layoutAppointment = null;
    target.tvServiceMsgCount = null;
    target.tvServiceTime = null;
    target.tvServiceMsg = null;
    target.layoutService = null;
    target.tvRevenueMsgCount = null;
    target.tvRevenueTime = null;
    target.tvRevenueMsg = null;
    target.layoutRevenue = null;
  }
}
