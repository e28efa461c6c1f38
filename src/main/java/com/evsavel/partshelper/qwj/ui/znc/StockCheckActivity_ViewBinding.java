/*
 * Connects StockCheckActivity to its layout. It looks up each required view by id, stores it in
 * the activity's package-visible fields, and sends taps on the replenish text, back image and save
 * text to the activity's onClick. The three clickable views are kept so that unbind can detach
 * their listeners. unbind nulls the activity's view fields, and calling it a second time throws
 * IllegalStateException.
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

public class StockCheckActivity_ViewBinding implements Unbinder {
  private StockCheckActivity target;

  private View backView;

  private View saveView;

  private View relenishView;

  public StockCheckActivity_ViewBinding(StockCheckActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public StockCheckActivity_ViewBinding(final StockCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method so the error points at them.
    view = Utils.findRequiredView(source, R.id.txt_relenish, "field 'relenishTxt' and method 'onClick'");
    target.relenishTxt = Utils.castView(view, R.id.txt_relenish, "field 'relenishTxt'", TextView.class);
    relenishView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view to onClick,
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputTypeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_type, "field 'inputTypeEdt'", EditText.class);
    target.subregionList = Utils.findRequiredViewAsType(source, R.id.list_subregion, "field 'subregionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.relenishTxt = null;
    target.inputTypeEdt = null;
    target.subregionList = null;
    target.refreshLayout = null;
    target.list = null;

    relenishView.setOnClickListener(null);
    relenishView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
