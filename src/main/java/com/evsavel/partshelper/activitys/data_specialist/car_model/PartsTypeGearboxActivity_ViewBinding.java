/*
 * Wires a PartsTypeGearboxActivity to the views of its layout. The constructor looks up each
 * required view by id under a root view and stores it in the matching activity field. It also
 * attaches a click handler to the title row that forwards to the activity's onViewClicked. unbind
 * reverses this: it clears every field it set and detaches the click listener, so the activity
 * stops holding those views. Binding must happen after the layout is inflated, because each lookup
 * fails when its id is missing, and unbind may run only once.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PartsTypeGearboxActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the title row.
   */
  private View viewLinearTitle;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PartsTypeGearboxActivity_ViewBinding(PartsTypeGearboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsTypeGearboxActivity_ViewBinding(final PartsTypeGearboxActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted text names the field in that error message.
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
    // findRequiredView does the same lookup without a type check, so viewTop receives whatever
    // View sits at that id.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The quoted text names the handler method rather than a field, so a missing title row is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_title, "method 'onViewClicked'");
    viewLinearTitle = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // fully handled, so a rapid double tap reaches onViewClicked once.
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
    // A second unbind finds target already null and fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling each field releases the activity's references to the views; this list mirrors the
    // assignments made in the constructor.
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

    // Detach the handler so the title row no longer holds an anonymous listener that refers back
    // to the activity.
    viewLinearTitle.setOnClickListener(null);
    viewLinearTitle = null;
  }
}
