/*
 * Uses ButterKnife to assign CheckConstructInfoActivity's view fields from its layout and to send
 * clicks on both buttons to the activity's onClick. unbind reverses all of this. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CheckConstructInfoActivity_ViewBinding implements Unbinder {
  private CheckConstructInfoActivity target;

  private View click1View;

  private View click2View;

  public CheckConstructInfoActivity_ViewBinding(CheckConstructInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckConstructInfoActivity_ViewBinding(final CheckConstructInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The view is also kept in click1View so unbind can still remove its listener after the
    // activity field has been nulled.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    click1View = view;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled, so a double tap does not send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckConstructInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;
    target.click1Txt = null;
    target.click2Txt = null;

    click1View.setOnClickListener(null);
    click1View = null;
    click2View.setOnClickListener(null);
    click2View = null;
  }
}
