/*
 * Binds the stock-check-record fragment's input field, date text, refresh layout and list from the
 * inflated view into the fragment's fields. Taps on the date text go to the fragment's onClick
 * through a debouncing listener. The constructor does all lookups and keeps the date view so that
 * unbind can detach its listener. Unbind clears every bound field and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class StockCheckRecordFragment_ViewBinding implements Unbinder {
  private StockCheckRecordFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own dateTxt field is cleared
   * separately.
   */
  private View dateTxtView;

  public StockCheckRecordFragment_ViewBinding(final StockCheckRecordFragment target, View source) {
    this.target = target;

    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockCheckRecordFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.inputEdt = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;

    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
  }
}
