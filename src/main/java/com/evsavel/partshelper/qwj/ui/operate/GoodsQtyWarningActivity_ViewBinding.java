/*
 * Attaches GoodsQtyWarningActivity's widget fields to views found under a root view, and wires two
 * clickable layouts so that taps reach the activity's onClick. The constructor fills all six
 * fields and sets both listeners at once. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GoodsQtyWarningActivity_ViewBinding implements Unbinder {
  private GoodsQtyWarningActivity target;

  /**
   * Kept so unbind can detach the click listener set on the layout_stock view; view2131297735
   * plays the same role for layout_enable.
   */
  private View view2131298062;

  private View view2131297735;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the activity's content.
   */
  public GoodsQtyWarningActivity_ViewBinding(GoodsQtyWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsQtyWarningActivity_ViewBinding(final GoodsQtyWarningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    target.enableTxt = Utils.findRequiredViewAsType(source, R.id.txt_enable, "field 'enableTxt'", TextView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    view2131298062 = view;
    // Both layouts forward to the same target.onClick, which gets only the clicked view to tell
    // which one was tapped; the debouncing wrapper ignores taps that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_enable, "method 'onClick'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsQtyWarningActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.enableTxt = null;
    target.stockTxt = null;
    target.refreshLayout = null;
    target.list = null;

    view2131298062.setOnClickListener(null);
    view2131298062 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
