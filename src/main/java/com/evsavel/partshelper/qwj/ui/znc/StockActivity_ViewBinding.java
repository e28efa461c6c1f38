/*
 * Binds StockActivity's views for ButterKnife. It stores the title bar in its field and routes
 * clicks on the brand and type layouts to onClick through debouncing listeners, and unbind clears
 * all of them exactly once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  /**
   * Kept only so that unbind can detach the listeners; neither view is stored in a field of the
   * activity.
   */
  private View viewBrand;

  private View viewType;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the required-view lookups fail with a message that names the field or
   * method.
   */
  @UiThread
  public StockActivity_ViewBinding(final StockActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockActivity target = this.target;
    // A second call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
