/*
 * Connects NewVoucherActivity's view fields to the views of its layout and releases them again;
 * ButterKnife.bind locates this class by its name. The two-argument constructor looks up sixteen
 * ids in the given source view and stores each view in the matching field. The one-argument form
 * uses the activity window's decor view as the source. unbind clears the same fields and the
 * stored target, after which a second call fails.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class NewVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null marks the binding as released.
   */
  private NewVoucherActivity target;

  public NewVoucherActivity_ViewBinding(NewVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewVoucherActivity_ViewBinding(NewVoucherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source or its view is not the
    // declared type. A layout change that drops or retypes one of these views therefore fails here
    // at bind time rather than later in the activity. The quoted field name serves only that error
    // message.
    target.etVoucherPrice = Utils.findRequiredViewAsType(source, R.id.et_voucher_price, "field 'etVoucherPrice'", EditText.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.layoutUseRange = Utils.findRequiredViewAsType(source, R.id.layout_use_range, "field 'layoutUseRange'", LinearLayout.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.layoutValidity = Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'layoutValidity'", LinearLayout.class);
    target.etCirculation = Utils.findRequiredViewAsType(source, R.id.et_circulation, "field 'etCirculation'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvMoneyWhere = Utils.findRequiredViewAsType(source, R.id.tv_moneyWhere, "field 'tvMoneyWhere'", EditText.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.imgAllprice = Utils.findRequiredViewAsType(source, R.id.img_allprice, "field 'imgAllprice'", ImageView.class);
    target.layoutAllPrice = Utils.findRequiredViewAsType(source, R.id.layout_allPrice, "field 'layoutAllPrice'", LinearLayout.class);
    target.tvPriceText1 = Utils.findRequiredViewAsType(source, R.id.tv_price_text1, "field 'tvPriceText1'", TextView.class);
    target.tvPriceText2 = Utils.findRequiredViewAsType(source, R.id.tv_price_text2, "field 'tvPriceText2'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVoucherActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so any binding added above needs a
    // matching line in this list.
    target.etVoucherPrice = null;
    target.tvUseRange = null;
    target.layoutUseRange = null;
    target.tvValidity = null;
    target.layoutValidity = null;
    target.etCirculation = null;
    target.tvPublish = null;
    target.titleBar = null;
    target.tvMoneyWhere = null;
    target.imgPrice = null;
    target.layoutPrice = null;
    target.imgAllprice = null;
    target.layoutAllPrice = null;
    target.tvPriceText1 = null;
    target.tvPriceText2 = null;
    target.tvAllprice = null;
  }
}
