/*
 * Connects the six view fields of VipCardPreviewActivity to the views with the matching ids, and
 * clears them again on unbind. The single-argument constructor searches the activity's window
 * decor view, while the two-argument one takes any root view and fills the fields in turn. unbind
 * succeeds once per binding.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VipCardPreviewActivity_ViewBinding implements Unbinder {
  private VipCardPreviewActivity target;

  @UiThread
  public VipCardPreviewActivity_ViewBinding(VipCardPreviewActivity target) {
    // Using the decor view as the root lets the lookup reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardPreviewActivity_ViewBinding(VipCardPreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvCardMongy = Utils.findRequiredViewAsType(source, R.id.tv_card_mongy, "field 'tvCardMongy'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipCardPreviewActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclerView = null;
    target.tvCardName = null;
    target.tvSendMoney = null;
    target.tvCardMongy = null;
    target.titleBar = null;
    target.imgBg = null;
  }
}
