/*
 * Sets the gift fragment's count label and list from the view passed in, and clears both in
 * unbind, which throws on a second call. There is no one-argument form, so the caller must pass
 * the fragment's root view.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class SalesPromotionOhterFragment_ViewBinding implements Unbinder {
  private SalesPromotionOhterFragment target;

  public SalesPromotionOhterFragment_ViewBinding(SalesPromotionOhterFragment target, View source) {
    this.target = target;

    target.chooseCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_choose_count, "field 'chooseCountTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesPromotionOhterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCountTxt = null;
    target.list = null;
  }
}
