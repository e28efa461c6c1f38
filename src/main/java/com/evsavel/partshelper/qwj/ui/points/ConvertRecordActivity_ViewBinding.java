/*
 * Connects ConvertRecordActivity's three view fields to the views with ids view_title,
 * layout_refresh and list, and clears them again in unbind. The one-argument constructor searches
 * the activity window's decor view. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ConvertRecordActivity_ViewBinding implements Unbinder {
  private ConvertRecordActivity target;

  public ConvertRecordActivity_ViewBinding(ConvertRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvertRecordActivity_ViewBinding(ConvertRecordActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvertRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
