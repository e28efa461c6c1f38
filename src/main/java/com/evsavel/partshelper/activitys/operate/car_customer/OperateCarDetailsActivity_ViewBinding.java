/*
 * Connects OperateCarDetailsActivity's fields to the views of its car-details screen using
 * ButterKnife, and disconnects them on unbind. Construction resolves each id under a root view,
 * casts it to the field's type and assigns it to the activity. The types include the SpringView
 * refresh container and two RecyclerViews. unbind nulls the same set of fields, so the activity
 * may touch them only after construction and before unbind, and unbind works once per instance.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept non-null while bound and set to null by unbind. unbind
   * checks this state to reject a repeated call.
   */
  private OperateCarDetailsActivity target;

  /**
   * Binds against the activity window's decor view, so the content view must already be set.
   * Otherwise the required lookups throw because the ids are not in the hierarchy.
   */
  public OperateCarDetailsActivity_ViewBinding(OperateCarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException, with the quoted field text in the
   * message, when an id is missing under source or its view is not of the given class. Binding is
   * therefore all-or-nothing at startup, and no field is left null because its view was absent.
   */
  public OperateCarDetailsActivity_ViewBinding(OperateCarDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // refreshLayout must be a SpringView from the springview library, so a different
    // pull-to-refresh container under layout_refresh would fail the cast here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvCarDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_details_number, "field 'tvCarDetailsNumber'", TextView.class);
    target.tvCarDetailsCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carType, "field 'tvCarDetailsCarType'", TextView.class);
    target.layoutCarDetailsUpdate = Utils.findRequiredViewAsType(source, R.id.layout_car_details_update, "field 'layoutCarDetailsUpdate'", LinearLayout.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvCarDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_name, "field 'tvCarDetailsCustomerName'", TextView.class);
    target.tvCarDetailsCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_rank, "field 'tvCarDetailsCustomerRank'", TextView.class);
    target.changeTxt = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'changeTxt'", TextView.class);
    // This field is cast to LinearLayout, so the view with id tv_car_details_customer_update must
    // be a LinearLayout or a subclass. Changing that layout element to a TextView would throw at
    // bind time.
    target.tvCarDetailsCustomerUpdate = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_update, "field 'tvCarDetailsCustomerUpdate'", LinearLayout.class);
    target.tvCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_advisor, "field 'tvCarDetailsCustomerAdvisor'", TextView.class);
    target.tvCarDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_phone, "field 'tvCarDetailsCustomerPhone'", TextView.class);
    target.layoutHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.layout_historical_consume, "field 'layoutHistoricalConsume'", LinearLayout.class);
    target.tvCarDetailsHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.tv_car_details_historical_consume, "field 'tvCarDetailsHistoricalConsume'", TextView.class);
    target.tvCatDetailsLastInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_inShop, "field 'tvCatDetailsLastInShop'", TextView.class);
    target.tvCatDetailsLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_consume, "field 'tvCatDetailsLastConsume'", TextView.class);
    target.tvCatDetailsCumulativeConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_consume, "field 'tvCatDetailsCumulativeConsume'", TextView.class);
    target.tvCatDetailsCumulativeInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_inShop, "field 'tvCatDetailsCumulativeInShop'", TextView.class);
    target.tvCatDetailsResidualAccount = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_residual_account, "field 'tvCatDetailsResidualAccount'", TextView.class);
    target.layoutCarDetailsBusiness = Utils.findRequiredViewAsType(source, R.id.layout_car_details_business, "field 'layoutCarDetailsBusiness'", LinearLayout.class);
    target.tvCarDetailsLastMaintain = Utils.findRequiredViewAsType(source, R.id.tv_car_details_last_maintain, "field 'tvCarDetailsLastMaintain'", TextView.class);
    target.tvCarDetailsLastInsurance = Utils.findRequiredViewAsType(source, R.id.tv_car_details_last_insurance, "field 'tvCarDetailsLastInsurance'", TextView.class);
    target.tvCarDetailsAnnualReview = Utils.findRequiredViewAsType(source, R.id.tv_car_details_annual_review, "field 'tvCarDetailsAnnualReview'", TextView.class);
    target.tvCarDetailsInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_car_details_insurance_company, "field 'tvCarDetailsInsuranceCompany'", TextView.class);
    target.layoutStored = Utils.findRequiredViewAsType(source, R.id.layout_stored, "field 'layoutStored'", LinearLayout.class);
    target.tvCarDetailsStoredShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_stored_show, "field 'tvCarDetailsStoredShow'", TextView.class);
    // Both RecyclerViews come from the support library's v7 package. The layout must use
    // android.support.v7.widget.RecyclerView for these ids, or these casts fail.
    target.recyclerViewStored = Utils.findRequiredViewAsType(source, R.id.recyclerView_stored, "field 'recyclerViewStored'", RecyclerView.class);
    target.layoutTimesCount = Utils.findRequiredViewAsType(source, R.id.layout_timesCount, "field 'layoutTimesCount'", LinearLayout.class);
    target.tvCarDetailsTimesCountShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_timesCount_show, "field 'tvCarDetailsTimesCountShow'", TextView.class);
    target.recyclerViewTimesCount = Utils.findRequiredViewAsType(source, R.id.recyclerView_timesCount, "field 'recyclerViewTimesCount'", RecyclerView.class);
    target.layoutCarDetailsMaintain = Utils.findRequiredViewAsType(source, R.id.layout_carDetails_maintain, "field 'layoutCarDetailsMaintain'", LinearLayout.class);
    target.layoutCarDetailsCard = Utils.findRequiredViewAsType(source, R.id.layout_carDetails_card, "field 'layoutCarDetailsCard'", LinearLayout.class);
    target.layoutCarDetailsAdd = Utils.findRequiredViewAsType(source, R.id.layout_carDetails_add, "field 'layoutCarDetailsAdd'", LinearLayout.class);
    target.layoutDetailsCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_details_carNumber, "field 'layoutDetailsCarNumber'", LinearLayout.class);
    target.layoutCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.layout_car_details_carModel, "field 'layoutCarDetailsCarModel'", LinearLayout.class);
    target.layoutCarDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer, "field 'layoutCarDetailsCustomer'", LinearLayout.class);
    target.layoutCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer_advisor, "field 'layoutCarDetailsCustomerAdvisor'", LinearLayout.class);
    // layoutBottom is bound as a RelativeLayout, while the other fields whose names start with
    // layout are bound as LinearLayout. The view for layout_bottom must therefore be a
    // RelativeLayout or a subclass.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets this.target be cleared before the fields, while still
    // reaching the activity. A null here means unbind already ran, and the exception reports that.
    OperateCarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, in the same order, so the activity keeps no
    // view references after unbinding. Any field added to the constructor needs its own null
    // assignment here to be released as well.
    target.titleBar = null;
    target.refreshLayout = null;
    target.imgCarDetailsLogo = null;
    target.tvCarDetailsNumber = null;
    target.tvCarDetailsCarType = null;
    target.layoutCarDetailsUpdate = null;
    target.tvCarDetailsCarModel = null;
    target.tvCarDetailsCustomerName = null;
    target.tvCarDetailsCustomerRank = null;
    target.changeTxt = null;
    target.tvCarDetailsCustomerUpdate = null;
    target.tvCarDetailsCustomerAdvisor = null;
    target.tvCarDetailsCustomerPhone = null;
    target.layoutHistoricalConsume = null;
    target.tvCarDetailsHistoricalConsume = null;
    target.tvCatDetailsLastInShop = null;
    target.tvCatDetailsLastConsume = null;
    target.tvCatDetailsCumulativeConsume = null;
    target.tvCatDetailsCumulativeInShop = null;
    target.tvCatDetailsResidualAccount = null;
    target.layoutCarDetailsBusiness = null;
    target.tvCarDetailsLastMaintain = null;
    target.tvCarDetailsLastInsurance = null;
    target.tvCarDetailsAnnualReview = null;
    target.tvCarDetailsInsuranceCompany = null;
    target.layoutStored = null;
    target.tvCarDetailsStoredShow = null;
    target.recyclerViewStored = null;
    target.layoutTimesCount = null;
    target.tvCarDetailsTimesCountShow = null;
    target.recyclerViewTimesCount = null;
    target.layoutCarDetailsMaintain = null;
    target.layoutCarDetailsCard = null;
    target.layoutCarDetailsAdd = null;
    target.layoutDetailsCarNumber = null;
    target.layoutCarDetailsCarModel = null;
    target.layoutCarDetailsCustomer = null;
    target.layoutCarDetailsCustomerAdvisor = null;
    target.layoutBottom = null;
  }
}
