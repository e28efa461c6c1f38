/*
 * Connects the twelve view fields of ScanResultOldCustomerActivity: the title bar, nine text views
 * for the customer's plate, name, phone, rank, last visit, last spend, next maintenance, next
 * insurance and annual review, and three layouts for rescan, details and add. Each view is looked
 * up by its resource id and cast to the field's type, and unbind sets every field back to null.
 * The fields must be reachable from this class, which sits in the same package.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ScanResultOldCustomerActivity_ViewBinding implements Unbinder {
  private ScanResultOldCustomerActivity target;

  /**
   * Searches the activity's decor view, so the activity's layout must already be set when this
   * runs, or the lookups find nothing.
   */
  public ScanResultOldCustomerActivity_ViewBinding(ScanResultOldCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultOldCustomerActivity_ViewBinding(ScanResultOldCustomerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is only used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvOldCustomerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_carNumber, "field 'tvOldCustomerCarNumber'", TextView.class);
    target.tvOldCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_name, "field 'tvOldCustomerName'", TextView.class);
    target.tvOldCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_phone, "field 'tvOldCustomerPhone'", TextView.class);
    target.tvOldCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_rank, "field 'tvOldCustomerRank'", TextView.class);
    target.tvOldCustomerLastInTime = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_lastInTime, "field 'tvOldCustomerLastInTime'", TextView.class);
    target.tvOldCustomerLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_lastConsume, "field 'tvOldCustomerLastConsume'", TextView.class);
    target.tvOldCustomerNextMaintain = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_nextMaintain, "field 'tvOldCustomerNextMaintain'", TextView.class);
    target.tvOldCustomerNextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_nextInsurance, "field 'tvOldCustomerNextInsurance'", TextView.class);
    target.tvOldCustomerAnnualReview = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_annualReview, "field 'tvOldCustomerAnnualReview'", TextView.class);
    // The three layouts are LinearLayouts, so a layout that uses another container type for these
    // ids fails the type check here.
    target.layoutOldCustomerRescan = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_rescan, "field 'layoutOldCustomerRescan'", LinearLayout.class);
    target.layoutOldCustomerDetails = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_details, "field 'layoutOldCustomerDetails'", LinearLayout.class);
    target.layoutOldCustomerAdd = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_add, "field 'layoutOldCustomerAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanResultOldCustomerActivity target = this.target;
    // unbind works once: it clears target first, so a repeated call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOldCustomerCarNumber = null;
    target.tvOldCustomerName = null;
    target.tvOldCustomerPhone = null;
    target.tvOldCustomerRank = null;
    target.tvOldCustomerLastInTime = null;
    target.tvOldCustomerLastConsume = null;
    target.tvOldCustomerNextMaintain = null;
    target.tvOldCustomerNextInsurance = null;
    target.tvOldCustomerAnnualReview = null;
    target.layoutOldCustomerRescan = null;
    target.layoutOldCustomerDetails = null;
    target.layoutOldCustomerAdd = null;
  }
}
