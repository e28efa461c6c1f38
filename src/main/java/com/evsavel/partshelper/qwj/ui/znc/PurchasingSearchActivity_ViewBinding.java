/*
 * Binds the input field, SpringView and list from PurchasingSearchActivity's layout into its
 * fields. It wires the back view to the activity's no-argument onClick(), which finishes the
 * screen. unbind() clears the three fields and the back listener, and throws if bindings were
 * already cleared.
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

public class PurchasingSearchActivity_ViewBinding implements Unbinder {
  private PurchasingSearchActivity target;

  /**
   * Kept only so that unbind() can remove its click listener.
   */
  private View layoutBackView;

  public PurchasingSearchActivity_ViewBinding(PurchasingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingSearchActivity_ViewBinding(final PurchasingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the choose screen, the clicked view is not forwarded, because the activity's
        // handler takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchasingSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    // The listener is removed before the reference is dropped so the back view no longer reaches
    // the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
