/*
 * Binds ScanReportActivity's title bar, search box, count title, record list and SpringView from
 * its layout, and clears them on unbind. The activity's onCreate triggers this through
 * ButterKnife.bind after setContentView, so the window already contains these ids. Any id missing
 * from the layout, or bound to a different view type, throws when binding.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ScanReportActivity_ViewBinding implements Unbinder {
  private ScanReportActivity target;

  @UiThread
  public ScanReportActivity_ViewBinding(ScanReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanReportActivity_ViewBinding(ScanReportActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.tvVinScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_vin_scan_title, "field 'tvVinScanTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // springView is one of the fields reset to null on unbind, which is why the activity's
    // callbacks check it for null.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanReportActivity target = this.target;
    // unbind may run only once. A second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputContent = null;
    target.tvVinScanTitle = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
