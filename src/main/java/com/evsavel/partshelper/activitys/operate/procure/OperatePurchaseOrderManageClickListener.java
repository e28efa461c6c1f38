/*
 * Forwards a click to the purchase-order management activity, passing along three text views and
 * six radio buttons fixed at construction plus the clicked view, so one listener object carries
 * the popup's widgets to a single handler on the activity.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public final class OperatePurchaseOrderManageClickListener implements View.OnClickListener{
  /**
   * Receives every click; the listener keeps a strong reference to it for as long as the listener
   * stays attached to a view.
   */
  private final OperatePurchaseOrderManageActivity activity;
  private final TextView textView1;
  private final TextView textView2;
  private final TextView textView3;
  private final RadioButton radioButton1;
  private final RadioButton radioButton2;
  private final RadioButton radioButton3;
  private final RadioButton radioButton4;
  private final RadioButton radioButton5;
  private final RadioButton radioButton6;

  public OperatePurchaseOrderManageClickListener(
      OperatePurchaseOrderManageActivity activity, TextView textView1, TextView textView2, TextView textView3, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6) {
    this.activity = activity;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
  }

  @Override
  public final void onClick(View view) {
    // Argument order must match onSetSelectPopupItemClick: the three text views, radio buttons one
    // to six, then the clicked view.
    this.activity.onSetSelectPopupItemClick(this.textView1, this.textView2, this.textView3, this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.radioButton5, this.radioButton6, view);
  }
}
