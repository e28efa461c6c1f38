/*
 * Finds the guest list screen's five views by id in a root view and stores them in the activity's
 * fields. unbind clears the same fields and can run only once, because it empties target first.
 * The one-argument constructor searches the window's decor view, so the activity's content must be
 * set beforehand.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GuestListActivity_ViewBinding implements Unbinder {
  private GuestListActivity target;

  public GuestListActivity_ViewBinding(GuestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestListActivity_ViewBinding(GuestListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'groupView'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuestListActivity target = this.target;
    // A second unbind throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.groupView = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
