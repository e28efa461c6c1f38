/*
 * Connects DeductionActivity's annotated fields and its date click handler to the views of its
 * layout, using ButterKnife's Utils lookups. The constructor finds each view by id under a root
 * view and assigns it directly into the activity's package-visible fields. It also wires the date
 * view's clicks to the activity's onClick. unbind reverses this once, nulling every field and the
 * click listener, which is why the activity checks refreshLayout for null in its callbacks.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DeductionActivity_ViewBinding implements Unbinder {
  private DeductionActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the date view.
   */
  private View dateTxtView;

  @UiThread
  public DeductionActivity_ViewBinding(DeductionActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which contains the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionActivity_ViewBinding(final DeductionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick, in
    // addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'dayTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.deductionJdTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_jd, "field 'deductionJdTxt'", TextView.class);
    target.deductionSalesTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_sales, "field 'deductionSalesTxt'", TextView.class);
    target.deductionSgTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_sg, "field 'deductionSgTxt'", TextView.class);
    target.deductionSkTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_sk, "field 'deductionSkTxt'", TextView.class);
    target.deductionJddayTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_jdday, "field 'deductionJddayTxt'", TextView.class);
    target.deductionSalesdayTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_salesday, "field 'deductionSalesdayTxt'", TextView.class);
    target.deductionSgdayTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_sgday, "field 'deductionSgdayTxt'", TextView.class);
    target.deductionSkdayTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_skday, "field 'deductionSkdayTxt'", TextView.class);
    target.deductionStoreTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_store, "field 'deductionStoreTxt'", TextView.class);
    target.deductionStoredayTxt = Utils.findRequiredViewAsType(source, R.id.txt_deduction_storeday, "field 'deductionStoredayTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DeductionActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.dayTxt = null;
    target.monthTxt = null;
    target.refreshLayout = null;
    target.deductionJdTxt = null;
    target.deductionSalesTxt = null;
    target.deductionSgTxt = null;
    target.deductionSkTxt = null;
    target.deductionJddayTxt = null;
    target.deductionSalesdayTxt = null;
    target.deductionSgdayTxt = null;
    target.deductionSkdayTxt = null;
    target.deductionStoreTxt = null;
    target.deductionStoredayTxt = null;

    // The listener captures target, so removing it stops the date view from holding a reference to
    // the activity.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
  }
}
