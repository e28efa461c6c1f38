/*
 * Wires the fragment to its layout: assigns the list field from the root view and routes clicks on
 * both buttons to the fragment's onClick through debouncing listeners. It keeps the button views
 * so unbind can detach them. Unbind clears all of this and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateCheckConstructFragment_ViewBinding implements Unbinder {
  private OperateCheckConstructFragment target;

  private View txtClick1View;

  private View txtClick2View;

  @UiThread
  public OperateCheckConstructFragment_ViewBinding(final OperateCheckConstructFragment target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is absent from the given root view, and the list lookup
    // also checks the view type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_click1, "method 'onClick'");
    txtClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "method 'onClick'");
    txtClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckConstructFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    txtClick1View.setOnClickListener(null);
    txtClick1View = null;
    txtClick2View.setOnClickListener(null);
    txtClick2View = null;
  }
}
