/*
 * Wires OperateRepairQualityActivity to its layout through ButterKnife. The constructor fills the
 * title bar, refresh container, list and the two select-all check boxes. It also sends clicks on
 * those boxes and on the txt_quality view to the activity's onClick, which picks the action by
 * view id. unbind clears those fields and listeners, and it can run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateRepairQualityActivity_ViewBinding implements Unbinder {
  private OperateRepairQualityActivity target;

  /**
   * The three view fields exist so unbind can detach the listeners set here; txt_quality has no
   * field on the activity.
   */
  private View viewCheckQuality;

  private View viewCheckStandard;

  private View viewTxtQuality;

  public OperateRepairQualityActivity_ViewBinding(OperateRepairQualityActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OperateRepairQualityActivity_ViewBinding(final OperateRepairQualityActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Each check box is both stored and made clickable. The click is delivered after the box
    // toggles its own state, so the activity reads isChecked as the new state.
    view = Utils.findRequiredView(source, R.id.view_check_quality, "field 'checkQualityView' and method 'onClick'");
    target.checkQualityView = Utils.castView(view, R.id.view_check_quality, "field 'checkQualityView'", CheckBox.class);
    viewCheckQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check_standard, "field 'checkStandardView' and method 'onClick'");
    target.checkStandardView = Utils.castView(view, R.id.view_check_standard, "field 'checkStandardView'", CheckBox.class);
    viewCheckStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quality, "method 'onClick'");
    viewTxtQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateRepairQualityActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
    target.checkQualityView = null;
    target.checkStandardView = null;

    // Removing the listeners drops their captured reference to the activity.
    viewCheckQuality.setOnClickListener(null);
    viewCheckQuality = null;
    viewCheckStandard.setOnClickListener(null);
    viewCheckStandard = null;
    viewTxtQuality.setOnClickListener(null);
    viewTxtQuality = null;
  }
}
