/*
 * Finds the eleven form views of SendRedPacketActivity by id in a root view and stores each one in
 * the activity field of the same role. SendRedPacketActivity creates this binding through
 * ButterKnife.bind(this) in onCreate, before super.onCreate, so the fields are set before the base
 * class's setup runs. unbind sets all eleven fields back to null and can run only once. After
 * that, views the activity still holds are no longer reachable through these fields.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
  private SendRedPacketActivity target;

  public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
    // The window's decor view is the root of the activity's views, so every id in the layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if its id is missing from the layout or the view has another type,
   * so a layout mismatch shows up at startup, not on first use.
   */
  public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvSendRedPacketSend = Utils.findRequiredViewAsType(source, R.id.tv_send_red_packet_send, "field 'tvSendRedPacketSend'", TextView.class);
    target.etSendRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.et_send_red_packet_amount, "field 'etSendRedPacketAmount'", EditText.class);
    target.etSendRedPacketNumber = Utils.findRequiredViewAsType(source, R.id.et_send_red_packet_number, "field 'etSendRedPacketNumber'", EditText.class);
    target.tvSendRedPacketTime = Utils.findRequiredViewAsType(source, R.id.tv_send_red_packet_time, "field 'tvSendRedPacketTime'", TextView.class);
    target.rbRedPacketType01 = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_type_01, "field 'rbRedPacketType01'", RadioButton.class);
    target.rbRedPacketType02 = Utils.findRequiredViewAsType(source, R.id.rb_red_packet_type_02, "field 'rbRedPacketType02'", RadioButton.class);
    target.rgRedPacketType = Utils.findRequiredViewAsType(source, R.id.rg_red_packet_type, "field 'rgRedPacketType'", RadioGroup.class);
    target.tvRedPacketType = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'", BorderTextView.class);
    target.tvRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_amount, "field 'tvRedPacketAmount'", TextView.class);
    target.etSendRedPacketExplain = Utils.findRequiredViewAsType(source, R.id.et_send_red_packet_explain, "field 'etSendRedPacketExplain'", EditText.class);
  }

  @Override
  public void unbind() {
    SendRedPacketActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call throws rather than nulling
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the bound views from being held through the activity after unbind.
    target.titleBar = null;
    target.tvSendRedPacketSend = null;
    target.etSendRedPacketAmount = null;
    target.etSendRedPacketNumber = null;
    target.tvSendRedPacketTime = null;
    target.rbRedPacketType01 = null;
    target.rbRedPacketType02 = null;
    target.rgRedPacketType = null;
    target.tvRedPacketType = null;
    target.tvRedPacketAmount = null;
    target.etSendRedPacketExplain = null;
  }
}
