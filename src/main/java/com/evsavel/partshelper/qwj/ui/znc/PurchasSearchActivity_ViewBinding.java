/*
 * Connects PurchasSearchActivity to its layout. The constructor looks up the search field, the
 * SpringView and the RecyclerView by id and stores them in the activity's fields. It also hooks
 * the back view's click to the activity's onClick through a debouncing listener.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind reverses all of
 * this, clearing the fields and the click listener, and a second call throws because target is
 * already null.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasSearchActivity_ViewBinding implements Unbinder {
  private PurchasSearchActivity target;

  private View layoutBackView;

  public PurchasSearchActivity_ViewBinding(PurchasSearchActivity target) {
    // Without a given root view, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasSearchActivity_ViewBinding(final PurchasSearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchasSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
