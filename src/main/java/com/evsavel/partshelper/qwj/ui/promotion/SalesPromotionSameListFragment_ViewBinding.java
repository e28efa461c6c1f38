/*
 * Looks up the fragment's chosen-count text view and its RecyclerView under a given root view and
 * stores them in the fragment's fields, then clears them again on unbind. A missing or wrongly
 * typed view makes the lookup fail at bind time.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class SalesPromotionSameListFragment_ViewBinding implements Unbinder {
  private SalesPromotionSameListFragment target;

  @UiThread
  public SalesPromotionSameListFragment_ViewBinding(SalesPromotionSameListFragment target,
      View source) {
    this.target = target;

    target.chooseCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_choose_count, "field 'chooseCountTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesPromotionSameListFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCountTxt = null;
    target.list = null;
  }
}
