/*
 * Binds the activity's four view fields by resource ID and clears them again on unbind. Each
 * lookup is required, so a missing ID or a view of the wrong type fails at bind time with the
 * field's name in the message.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CardMoneyBuySelectCarListActivity_ViewBinding implements Unbinder {
  private CardMoneyBuySelectCarListActivity target;

  public CardMoneyBuySelectCarListActivity_ViewBinding(CardMoneyBuySelectCarListActivity target) {
    // Binds against the window's decor view, which works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CardMoneyBuySelectCarListActivity_ViewBinding(CardMoneyBuySelectCarListActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    CardMoneyBuySelectCarListActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, and any later use of them in the activity meets
    // null.
    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
