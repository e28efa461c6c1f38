/*
 * Butter Knife binding for OperateGoodsPriceFragment: the constructor finds the price block, price
 * text, recent-price block and both lists under the given root view and assigns them to the
 * fragment's fields, and unbind clears them. The fragment's setup in onFirstUserVisible
 * dereferences these fields, so binding has to come first.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateGoodsPriceFragment_ViewBinding implements Unbinder {
  private OperateGoodsPriceFragment target;

  @UiThread
  public OperateGoodsPriceFragment_ViewBinding(OperateGoodsPriceFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has another
    // view type, so a layout change surfaces here.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'priceLayout'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.lastPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_last_price, "field 'lastPriceLayout'", LinearLayout.class);
    target.lastPriceList = Utils.findRequiredViewAsType(source, R.id.list_last_price, "field 'lastPriceList'", RecyclerView.class);
    target.priceList = Utils.findRequiredViewAsType(source, R.id.list_price, "field 'priceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateGoodsPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLayout = null;
    target.priceTxt = null;
    target.lastPriceLayout = null;
    target.lastPriceList = null;
    target.priceList = null;
  }
}
