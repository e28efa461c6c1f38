/*
 * Finds the guest detail screen's views in a root view and stores them in the activity's fields.
 * Clicks on the share, detail and code text views all go to the activity's single onClick method.
 * The constructor does the binding. unbind undoes it by nulling the fields and removing the three
 * click listeners, and it may run only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GuestDetailActivity_ViewBinding implements Unbinder {
  private GuestDetailActivity target;

  /**
   * These views are kept so unbind can remove their listeners. The detail and code views are not
   * stored on the activity, so these references are the only way to reach them later.
   */
  private View shareTxtClickView;
  private View detailTxtClickView;
  private View codeTxtClickView;

  public GuestDetailActivity_ViewBinding(GuestDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // window's content must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  public GuestDetailActivity_ViewBinding(final GuestDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type. A layout change therefore shows up here at binding time, not as a null field
    // later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", BorderTextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'dataLayout'", LinearLayout.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.mansTxt = Utils.findRequiredViewAsType(source, R.id.txt_mans, "field 'mansTxt'", TextView.class);
    target.originTxt = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'originTxt'", TextView.class);
    target.finishMansTxt = Utils.findRequiredViewAsType(source, R.id.txt_finish_mans, "field 'finishMansTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    target.storeTxt = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'storeTxt'", TextView.class);
    target.storeRateTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_rate, "field 'storeRateTxt'", TextView.class);
    // The share view is both stored in a field and wired for clicks. One lookup serves both uses,
    // which is why its description names both.
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'shareTxt' and method 'onClick'");
    target.shareTxt = Utils.castView(view, R.id.txt_share, "field 'shareTxt'", TextView.class);
    shareTxtClickView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same activity method and pass the clicked view as the
        // argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail, "method 'onClick'");
    detailTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_code, "method 'onClick'");
    codeTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuestDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.img = null;
    target.titleTxt = null;
    target.statusTxt = null;
    target.emptyLayout = null;
    target.dataLayout = null;
    target.dateTxt = null;
    target.mansTxt = null;
    target.originTxt = null;
    target.finishMansTxt = null;
    target.rateTxt = null;
    target.storeTxt = null;
    target.storeRateTxt = null;
    target.shareTxt = null;

    // Removing the listeners lets go of the anonymous classes. Those classes hold the activity
    // through the captured target, so afterwards the views no longer keep it reachable.
    shareTxtClickView.setOnClickListener(null);
    shareTxtClickView = null;
    detailTxtClickView.setOnClickListener(null);
    detailTxtClickView = null;
    codeTxtClickView.setOnClickListener(null);
    codeTxtClickView = null;
  }
}
