/*
 * Connects ProfitDefiniteActivity to its layout. The constructor looks up five views by id, casts
 * them into the activity's fields, and sends clicks on the date text to the activity's onClick
 * through a DebouncingOnClickListener. unbind reverses this by clearing the fields and detaching
 * that listener, and it can succeed only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ProfitDefiniteActivity_ViewBinding implements Unbinder {
  private ProfitDefiniteActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View dateTxtClickView;

  @UiThread
  public ProfitDefiniteActivity_ViewBinding(ProfitDefiniteActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDefiniteActivity_ViewBinding(final ProfitDefiniteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // One lookup serves both the field and the click handler. The description text names both, for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flayList = Utils.findRequiredViewAsType(source, R.id.list_flag, "field 'flayList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDefiniteActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.flayList = null;
    target.refreshLayout = null;
    target.list = null;

    dateTxtClickView.setOnClickListener(null);
    dateTxtClickView = null;
  }
}
