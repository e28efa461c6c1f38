/*
 * Binds the promotion detail activity's layout views to its fields and routes clicks on the share
 * image, the img view and the buy text to the activity's one onClick method; unbind undoes all of
 * it. The one-argument constructor searches under the window's decor view, and the two-argument
 * one searches under any given root. Each required lookup throws if the id is missing or the view
 * has another type, so the layout must hold every id used here. After unbind the activity's fields
 * are null, and a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

public class SalesPromotionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Nulling it marks the binding as cleared.
   */
  private SalesPromotionDetailActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners. The img and txt_buy
   * views have no field on the activity at all.
   */
  private View imgShareView;
  private View imgView;
  private View txtBuyView;

  public SalesPromotionDetailActivity_ViewBinding(SalesPromotionDetailActivity target) {
    // Searches the decor view so views anywhere in the window are found. The activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesPromotionDetailActivity_ViewBinding(final SalesPromotionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // img_share needs both a field and a click handler, so it is found once as a plain View and
    // then cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.img_share, "field 'shareImg'", ImageView.class);
    imgShareView = view;
    // This listener ignores further clicks until the current one has been handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'dayTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_level, "field 'customerLevelTxt'", TextView.class);
    target.customerTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_type, "field 'customerTypeTxt'", TextView.class);
    target.customerChannelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_channel, "field 'customerChannelTxt'", TextView.class);
    target.explainTxt = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'explainTxt'", TextView.class);
    target.customerPresentTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_present, "field 'customerPresentTxt'", TextView.class);
    target.customerRuleTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_rule, "field 'customerRuleTxt'", TextView.class);
    target.customerPointTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_point, "field 'customerPointTxt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // img is bound only for its click, so no activity field is set and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onClick'");
    txtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view fields
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.refreshLayout = null;
    target.shareImg = null;
    target.layout = null;
    target.banner = null;
    target.stateTxt = null;
    target.dayTxt = null;
    target.titleTxt = null;
    target.customerLayout = null;
    target.customerLevelTxt = null;
    target.customerTypeTxt = null;
    target.customerChannelTxt = null;
    target.explainTxt = null;
    target.customerPresentTxt = null;
    target.customerRuleTxt = null;
    target.customerPointTxt = null;
    target.webView = null;
    target.bottomLayout = null;

    // Each listener holds the activity, so removing them stops clicks from reaching an activity
    // whose view fields are now null.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    txtBuyView.setOnClickListener(null);
    txtBuyView = null;
  }
}
