/*
 * Connects the view fields of RedPacketActivity to the views with matching ids in a layout tree,
 * and later clears them. The constructors look up each view as required, cast it to the field's
 * type and write it straight into the activity's package-visible fields. unbind drops the stored
 * activity reference and sets every field back to null. An instance can be unbound only once.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class RedPacketActivity_ViewBinding implements Unbinder {
    private RedPacketActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the lookups will fail.
     */
    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type. A layout change that removes one of these ids therefore breaks the
        // screen as soon as it binds.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvRedPacketTime = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_time, "field 'tvRedPacketTime'", TextView.class);
        target.tvRedPacketGet = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_get, "field 'tvRedPacketGet'", TextView.class);
        target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'tvRedPacketCount'", TextView.class);
        target.tvRedPacketType = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'", TextView.class);
        target.tvRedPacketSend = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_send, "field 'tvRedPacketSend'", TextView.class);
        target.layoutNothingRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_nothing_redPacket, "field 'layoutNothingRedPacket'", LinearLayout.class);
        target.cbRedPacketCheck = Utils.findRequiredViewAsType(source, R.id.cb_redPacket_check, "field 'cbRedPacketCheck'", CheckBox.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_redPacket, "field 'layoutRedPacket'", LinearLayout.class);
        target.tvRedPacketBottomDel = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_bottom_del, "field 'tvRedPacketBottomDel'", TextView.class);
        target.tvRedPacketBottomSend = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_bottom_send, "field 'tvRedPacketBottomSend'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    /**
     * The stored target is cleared first, so a second call finds null and throws instead of
     * touching the activity again.
     */
    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, and any handler that still reads them
        // would get null.
        target.titleBar = null;
        target.tvRedPacketTime = null;
        target.tvRedPacketGet = null;
        target.tvRedPacketCount = null;
        target.tvRedPacketType = null;
        target.tvRedPacketSend = null;
        target.layoutNothingRedPacket = null;
        target.cbRedPacketCheck = null;
        target.layoutContent = null;
        target.layoutRedPacket = null;
        target.tvRedPacketBottomDel = null;
        target.tvRedPacketBottomSend = null;
        target.layoutBottom = null;
    }
}
