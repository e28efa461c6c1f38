/*
 * Wires PointConvertListActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the select-all box and the submit button to the activity's onClick. unbind
 * reverses this: it clears the fields and detaches both listeners, and a second call throws.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PointConvertListActivity_ViewBinding implements Unbinder {
  private PointConvertListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewCheck;

  private View viewSubmit;

  public PointConvertListActivity_ViewBinding(PointConvertListActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PointConvertListActivity_ViewBinding(final PointConvertListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field if the layout lacks the id or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    // One view serves both as the checkView field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.view_check, "field 'checkView' and method 'onClick'");
    target.checkView = Utils.castView(view, R.id.view_check, "field 'checkView'", CheckBox.class);
    viewCheck = view;
    // Both clicks go through a debouncing listener that suppresses repeat clicks in quick
    // succession, on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PointConvertListActivity target = this.target;
    // target is cleared first, so any later unbind fails rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.goodsList = null;
    target.checkView = null;
    target.totalTxt = null;
    target.pointTxt = null;

    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
