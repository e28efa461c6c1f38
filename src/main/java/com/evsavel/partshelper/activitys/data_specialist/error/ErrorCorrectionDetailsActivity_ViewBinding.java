/*
 * Connects ErrorCorrectionDetailsActivity to its layout. The constructor looks up every view the
 * activity marks for binding under a root view and assigns each one to the matching field. unbind
 * clears those fields and the stored target. No click handlers are attached here; the activity
 * sets its own listeners. Each lookup fails at bind time if its id is missing, so the layout must
 * contain all of these views.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class ErrorCorrectionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private ErrorCorrectionDetailsActivity target;

  /**
   * Uses the window's decor view as the root, which requires the content view to be set already.
   */
  public ErrorCorrectionDetailsActivity_ViewBinding(ErrorCorrectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorCorrectionDetailsActivity_ViewBinding(ErrorCorrectionDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted name identifies the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.errorCorrectionType = Utils.findRequiredViewAsType(source, R.id.errorCorrectionType, "field 'errorCorrectionType'", TextView.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", TextView.class);
    target.layoutVin = Utils.findRequiredViewAsType(source, R.id.layout_vin, "field 'layoutVin'", LinearLayout.class);
    target.carmodel = Utils.findRequiredViewAsType(source, R.id.carmodel, "field 'carmodel'", TextView.class);
    target.layoutCarmodel = Utils.findRequiredViewAsType(source, R.id.layout_carmodel, "field 'layoutCarmodel'", LinearLayout.class);
    target.commodity = Utils.findRequiredViewAsType(source, R.id.commodity, "field 'commodity'", TextView.class);
    target.layoutCommodity = Utils.findRequiredViewAsType(source, R.id.layout_commodity, "field 'layoutCommodity'", LinearLayout.class);
    target.errorDescription = Utils.findRequiredViewAsType(source, R.id.errorDescription, "field 'errorDescription'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.recoveryState = Utils.findRequiredViewAsType(source, R.id.recoveryState, "field 'recoveryState'", TextView.class);
    target.isuse = Utils.findRequiredViewAsType(source, R.id.isuse, "field 'isuse'", TextView.class);
    target.replySituation = Utils.findRequiredViewAsType(source, R.id.replySituation, "field 'replySituation'", TextView.class);
    // The three divider lines are bound as plain View with no type check, since the activity only
    // toggles their visibility.
    target.lineVin = Utils.findRequiredView(source, R.id.line_vin, "field 'lineVin'");
    target.lineCarmodel = Utils.findRequiredView(source, R.id.line_carmodel, "field 'lineCarmodel'");
    target.lineCommodity = Utils.findRequiredView(source, R.id.line_commodity, "field 'lineCommodity'");
  }

  @Override
  public void unbind() {
    ErrorCorrectionDetailsActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the layout's views.
    target.titleBar = null;
    target.createTime = null;
    target.errorCorrectionType = null;
    target.vin = null;
    target.layoutVin = null;
    target.carmodel = null;
    target.layoutCarmodel = null;
    target.commodity = null;
    target.layoutCommodity = null;
    target.errorDescription = null;
    target.gridView = null;
    target.recoveryState = null;
    target.isuse = null;
    target.replySituation = null;
    target.lineVin = null;
    target.lineCarmodel = null;
    target.lineCommodity = null;
  }
}
