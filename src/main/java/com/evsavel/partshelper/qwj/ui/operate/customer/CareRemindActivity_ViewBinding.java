/*
 * Connects CareRemindActivity's view fields to the views with matching ids in a root view and
 * wires their events. Clicks on the two date texts and the batch-remind layout go to onClick, and
 * changes on either checkbox go to onCheck. The wired views are kept so that unbind can detach
 * their listeners and clear every field; unbind works only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CareRemindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private CareRemindActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View stimeTxtView;
  private View etimeTxtView;
  private View mineViewView;
  private View unremindViewView;
  private View remindLayoutView;

  public CareRemindActivity_ViewBinding(CareRemindActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CareRemindActivity_ViewBinding(final CareRemindActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is absent from source or
    // the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.contentTXt = Utils.findRequiredViewAsType(source, R.id.txt_date_content, "field 'contentTXt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_stime, "field 'stimeTxt' and method 'onClick'");
    target.stimeTxt = Utils.castView(view, R.id.txt_stime, "field 'stimeTxt'", TextView.class);
    stimeTxtView = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs, in addition
    // to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_etime, "field 'etimeTxt' and method 'onClick'");
    target.etimeTxt = Utils.castView(view, R.id.txt_etime, "field 'etimeTxt'", TextView.class);
    etimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checked-state argument is ignored; onCheck reloads and list() reads both checkboxes'
    // states directly.
    view = Utils.findRequiredView(source, R.id.view_mine, "field 'mineView' and method 'onCheck'");
    target.mineView = Utils.castView(view, R.id.view_mine, "field 'mineView'", CheckBox.class);
    mineViewView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_unremind, "field 'unremindView' and method 'onCheck'");
    target.unremindView = Utils.castView(view, R.id.view_unremind, "field 'unremindView'", CheckBox.class);
    unremindViewView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The same onClick handles this layout, distinguishing it from the date texts by view id.
    view = Utils.findRequiredView(source, R.id.layout_remind, "field 'remindLayout' and method 'onClick'");
    target.remindLayout = Utils.castView(view, R.id.layout_remind, "field 'remindLayout'", LinearLayout.class);
    remindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CareRemindActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentTXt = null;
    target.stimeTxt = null;
    target.etimeTxt = null;
    target.mineView = null;
    target.unremindView = null;
    target.refreshLayout = null;
    target.list = null;
    target.remindLayout = null;

    // Listeners are removed so the retained views no longer reference the activity through their
    // callbacks.
    stimeTxtView.setOnClickListener(null);
    stimeTxtView = null;
    etimeTxtView.setOnClickListener(null);
    etimeTxtView = null;
    ((CompoundButton) mineViewView).setOnCheckedChangeListener(null);
    mineViewView = null;
    ((CompoundButton) unremindViewView).setOnCheckedChangeListener(null);
    unremindViewView = null;
    remindLayoutView.setOnClickListener(null);
    remindLayoutView = null;
  }
}
