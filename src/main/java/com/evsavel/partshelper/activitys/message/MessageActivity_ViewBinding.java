package com.evsavel.partshelper.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without a given root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // type. The quoted field name goes into that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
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
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind; later code reading
    // them gets null.
    target.titleBar = null;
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
