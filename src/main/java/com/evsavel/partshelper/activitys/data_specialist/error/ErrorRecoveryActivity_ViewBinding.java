/*
 * Attaches the view fields of an ErrorRecoveryActivity to the views in its layout, and later
 * detaches them. The one-argument constructor searches the activity's whole window, and the
 * two-argument constructor searches a given root view. For each id, the two-argument constructor
 * finds the view, casts it to the field's declared type and writes it straight into the activity's
 * package-visible field. unbind undoes this once. It drops the activity reference and sets every
 * bound field back to null, so the activity must not touch these views afterwards.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class ErrorRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private ErrorRecoveryActivity target;

  @UiThread
  public ErrorRecoveryActivity_ViewBinding(
      ErrorRecoveryActivity target) {
    // The decor view is the root of the activity's window, so all views added by setContentView
    // can be found. This constructor must therefore run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorRecoveryActivity_ViewBinding(ErrorRecoveryActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view is not of the given class. The quoted field name goes into that error message, so a
    // renamed id or a changed view type fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvErrorRecoveryType = Utils.findRequiredViewAsType(source, R.id.tv_errorRecovery_type, "field 'tvErrorRecoveryType'", TextView.class);
    target.carModelLineone = Utils.findRequiredViewAsType(source, R.id.carModel_lineone, "field 'carModelLineone'", TextView.class);
    target.carModelLinetwo = Utils.findRequiredViewAsType(source, R.id.carModel_linetwo, "field 'carModelLinetwo'", TextView.class);
    target.carModelLinethree = Utils.findRequiredViewAsType(source, R.id.carModel_linethree, "field 'carModelLinethree'", TextView.class);
    target.carModelLinefour = Utils.findRequiredViewAsType(source, R.id.carModel_linefour, "field 'carModelLinefour'", TextView.class);
    target.tvProblemCategoryClassify = Utils.findRequiredViewAsType(source, R.id.tv_problem_category_classify, "field 'tvProblemCategoryClassify'", TextView.class);
    target.etExplainContent = Utils.findRequiredViewAsType(source, R.id.et_explain_content, "field 'etExplainContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvErrorRecoveryVin = Utils.findRequiredViewAsType(source, R.id.tv_errorRecovery_vin, "field 'tvErrorRecoveryVin'", TextView.class);
    target.linearVin = Utils.findRequiredViewAsType(source, R.id.linear_vin, "field 'linearVin'", LinearLayout.class);
    target.linearClassify = Utils.findRequiredViewAsType(source, R.id.linear_classify, "field 'linearClassify'", LinearLayout.class);
    // All fifteen fields assigned here are nulled again in unbind. Any field added to one list
    // must be added to the other.
    target.linearErrorRecoveryCarModel = Utils.findRequiredViewAsType(source, R.id.linear_errorRecovery_carModel, "field 'linearErrorRecoveryCarModel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorRecoveryActivity target = this.target;
    // A second call to unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding never holds the
    // activity after unbind.
    this.target = null;

    target.titleBar = null;
    target.tvErrorRecoveryType = null;
    target.carModelLineone = null;
    target.carModelLinetwo = null;
    target.carModelLinethree = null;
    target.carModelLinefour = null;
    target.tvProblemCategoryClassify = null;
    target.etExplainContent = null;
    target.gridView = null;
    target.linearTop = null;
    target.btnSubmit = null;
    target.tvErrorRecoveryVin = null;
    target.linearVin = null;
    target.linearClassify = null;
    target.linearErrorRecoveryCarModel = null;
  }
}
