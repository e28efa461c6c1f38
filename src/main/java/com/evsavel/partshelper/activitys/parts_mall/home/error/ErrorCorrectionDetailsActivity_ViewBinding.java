/*
 * Binds the error-correction details screen. It finds each text view, layout row, grid and divider
 * by id in a source view and assigns it into the activity's fields, and unbind nulls them all
 * again. The binding keeps the activity only until unbind, which may run once; a second call
 * throws.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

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
   * Cleared by unbind; a null value afterwards marks the binding as spent.
   */
  private ErrorCorrectionDetailsActivity target;

  /**
   * Uses the window's decor view, so ids anywhere in the activity's content can be found.
   */
  public ErrorCorrectionDetailsActivity_ViewBinding(ErrorCorrectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws when the id is absent or the view's class differs from the field's,
   * and the quoted field name goes into that message.
   */
  public ErrorCorrectionDetailsActivity_ViewBinding(ErrorCorrectionDetailsActivity target,
      View source) {
    this.target = target;

    // The field is titleBar while its layout id is title_bar.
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
    // The three divider lines are plain Views, so no cast is checked for them. The activity
    // switches their visibility together with the matching rows.
    target.lineVin = Utils.findRequiredView(source, R.id.line_vin, "field 'lineVin'");
    target.lineCarmodel = Utils.findRequiredView(source, R.id.line_carmodel, "field 'lineCarmodel'");
    target.lineCommodity = Utils.findRequiredView(source, R.id.line_commodity, "field 'lineCommodity'");
  }

  @Override
  public void unbind() {
    ErrorCorrectionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity once unbind returns.
    this.target = null;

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
