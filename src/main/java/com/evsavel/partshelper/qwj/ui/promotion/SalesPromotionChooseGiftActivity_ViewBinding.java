/*
 * Connects SalesPromotionChooseGiftActivity's annotated fields to the views of its layout. It also
 * sends taps on txt_affrim to the activity's onClick through a DebouncingOnClickListener. The
 * one-argument constructor searches the window's decor view. unbind nulls every bound field and
 * removes the click listener, and a second unbind throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SalesPromotionChooseGiftActivity_ViewBinding implements Unbinder {
  private SalesPromotionChooseGiftActivity target;

  private View affrimView;

  public SalesPromotionChooseGiftActivity_ViewBinding(
      SalesPromotionChooseGiftActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesPromotionChooseGiftActivity_ViewBinding(
      final SalesPromotionChooseGiftActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'typeTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'groupList'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_affrim, "method 'onClick'");
    affrimView = view;
    // DebouncingOnClickListener drops a click that comes in the same frame as the previous one, in
    // addition to the activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionChooseGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.typeTxt = null;
    target.contentTxt = null;
    target.groupList = null;
    target.countTxt = null;

    affrimView.setOnClickListener(null);
    affrimView = null;
  }
}
