/*
 * Wires the gearbox parts screen's fields to views in its layout and hooks up one click handler,
 * then undoes all of it on unbind. The constructor finds each view by resource id inside a source
 * view, casts it to the field's type and assigns it straight into the activity's fields. One
 * header view also gets a listener that forwards clicks to the activity's onViewClicked. unbind
 * may run only once: it drops the target, nulls every field it set and detaches the listener, so
 * the activity no longer holds its views and is no longer held by them.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsTypeGearboxActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PartsTypeGearboxActivity target;

  /**
   * Header view that carries the click listener, kept so unbind can remove that listener again.
   */
  private View view2131298163;

  /**
   * Convenience form that searches the activity's whole window, its decor view, so any id in the
   * content layout can be found.
   */
  public PartsTypeGearboxActivity_ViewBinding(PartsTypeGearboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it. A missing id or a view
   * of the wrong class makes a lookup throw, and the quoted text names the field in that error.
   */
  public PartsTypeGearboxActivity_ViewBinding(final PartsTypeGearboxActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvPartsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_partsList_title, "field 'tvPartsListTitle'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.tvPartsListTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_partsList_title_content, "field 'tvPartsListTitleContent'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gearbox, "field 'tvGearboxGearbox'", TextView.class);
    target.tvGearboxModel = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_model, "field 'tvGearboxModel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGearboxGravity = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gravity, "field 'tvGearboxGravity'", TextView.class);
    target.tvGearboxMachine = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_machine, "field 'tvGearboxMachine'", TextView.class);
    target.tvGearboxJoin = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_join, "field 'tvGearboxJoin'", TextView.class);
    target.imgGearboxJoin = Utils.findRequiredViewAsType(source, R.id.img_gearbox_join, "field 'imgGearboxJoin'", ImageView.class);
    target.imgGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.img_gearbox_inspect_mouth, "field 'imgGearboxInspectMouth'", ImageView.class);
    target.imgGearboxCuring = Utils.findRequiredViewAsType(source, R.id.img_gearbox_curing, "field 'imgGearboxCuring'", ImageView.class);
    target.imgGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.img_gearbox_gearbox, "field 'imgGearboxGearbox'", ImageView.class);
    target.tvGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_inspect_mouth, "field 'tvGearboxInspectMouth'", TextView.class);
    target.tvGearboxCuring = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_curing, "field 'tvGearboxCuring'", TextView.class);
    target.tvGearboxFillCapacity = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_fillCapacity, "field 'tvGearboxFillCapacity'", TextView.class);
    target.tvGearboxGearboxImg = Utils.findRequiredViewAsType(source, R.id.tv_gearbox_gearbox_img, "field 'tvGearboxGearboxImg'", TextView.class);
    target.layoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'layoutRecyclerView'", LinearLayout.class);
    target.layoutImgGearboxJoin = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_join, "field 'layoutImgGearboxJoin'", RelativeLayout.class);
    target.layoutImgGearboxInspectMouth = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_inspect_mouth, "field 'layoutImgGearboxInspectMouth'", RelativeLayout.class);
    target.layoutImgGearboxCuring = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_curing, "field 'layoutImgGearboxCuring'", RelativeLayout.class);
    target.layoutImgGearboxGearbox = Utils.findRequiredViewAsType(source, R.id.layout_img_gearbox_gearbox, "field 'layoutImgGearboxGearbox'", RelativeLayout.class);
    // viewTop is bound as a plain View, so no cast or type check is applied to it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The description names the method rather than a field, so a missing header view is reported
    // as a broken binding for onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_title, "method 'onViewClicked'");
    // Saved so unbind can reach the same view to clear its listener.
    view2131298163 = view;
    // The debouncing listener ignores clicks that arrive before a re-enable it posts to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartsTypeGearboxActivity target = this.target;
    // A second call lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer references the activity.
    this.target = null;

    target.titleBar = null;
    target.tvPartsListTitle = null;
    target.imgArrow = null;
    target.tvPartsListTitleContent = null;
    target.linearContent = null;
    target.scrollView = null;
    target.tvGearboxGearbox = null;
    target.tvGearboxModel = null;
    target.recyclerView = null;
    target.tvGearboxGravity = null;
    target.tvGearboxMachine = null;
    target.tvGearboxJoin = null;
    target.imgGearboxJoin = null;
    target.imgGearboxInspectMouth = null;
    target.imgGearboxCuring = null;
    target.imgGearboxGearbox = null;
    target.tvGearboxInspectMouth = null;
    target.tvGearboxCuring = null;
    target.tvGearboxFillCapacity = null;
    target.tvGearboxGearboxImg = null;
    target.layoutRecyclerView = null;
    target.layoutImgGearboxJoin = null;
    target.layoutImgGearboxInspectMouth = null;
    target.layoutImgGearboxCuring = null;
    target.layoutImgGearboxGearbox = null;
    target.viewTop = null;

    // The listener's closure holds the activity, so it must be detached from the view as well as
    // having the field cleared.
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
  }
}
