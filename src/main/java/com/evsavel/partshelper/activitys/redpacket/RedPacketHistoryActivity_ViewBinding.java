/*
 * Finds the title bar, recycler view and spring view of RedPacketHistoryActivity by id in a root
 * view and stores them in its fields. unbind sets those fields back to null. The one-argument
 * constructor searches the whole window.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class RedPacketHistoryActivity_ViewBinding implements Unbinder {
  private RedPacketHistoryActivity target;

  public RedPacketHistoryActivity_ViewBinding(RedPacketHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketHistoryActivity_ViewBinding(RedPacketHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used only in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    RedPacketHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
