/*
 * Binds the six views of MultipeChoseProjectActivity to its package-visible fields by resource id,
 * using Butter Knife's required lookup. The lookup fails if a view is missing or has the wrong
 * type. unbind clears those fields, and it may run only once.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class MultipeChoseProjectActivity_ViewBinding implements Unbinder {
  private MultipeChoseProjectActivity target;

  public MultipeChoseProjectActivity_ViewBinding(MultipeChoseProjectActivity target) {
    // Without an explicit source view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MultipeChoseProjectActivity_ViewBinding(MultipeChoseProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutChoseType = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layoutChoseType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipeChoseProjectActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvType = null;
    target.layoutChoseType = null;
    target.recyclerView = null;
    target.mSpringView = null;
    target.tvComplete = null;
  }
}
