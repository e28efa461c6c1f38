/*
 * Binds PayMoneyActivity's title bar, three texts and RecyclerView to its fields by id, and
 * forwards clicks on txt_affirm to its onClick. The confirm view is kept in a field so unbind can
 * remove its listener. unbind nulls the fields and throws if it is called a second time.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View txtAffirmView;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // The window's decor view is the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.finalMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_final_money, "field 'finalMoneyTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Every lookup throws if its id is missing; the typed ones also throw on a type mismatch.
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    txtAffirmView = view;
    // Rapid repeat clicks are dropped here before onClick applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameTxt = null;
    target.moneyTxt = null;
    target.finalMoneyTxt = null;
    target.list = null;

    // Detaching the listener stops the confirm view from keeping the activity reachable.
    txtAffirmView.setOnClickListener(null);
    txtAffirmView = null;
  }
}
