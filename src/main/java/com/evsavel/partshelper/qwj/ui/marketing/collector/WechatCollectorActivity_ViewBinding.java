/*
 * Looks up WechatCollectorActivity's views by layout id, stores them in its fields, and forwards
 * clicks on the enquire text and the scan image to its onClick. unbind later clears the fields and
 * removes both listeners.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class WechatCollectorActivity_ViewBinding implements Unbinder {
  private WechatCollectorActivity target;

  private View imgScanView;

  private View txtEnquireView;

  public WechatCollectorActivity_ViewBinding(WechatCollectorActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WechatCollectorActivity_ViewBinding(final WechatCollectorActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.hintTxt = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'hintTxt'", TextView.class);
    target.telEdt = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'telEdt'", EditText.class);
    // txt_enquire is both stored in enquireTxt and given the click handler. img_scan, below, gets
    // only the handler and has no field.
    view = Utils.findRequiredView(source, R.id.txt_enquire, "field 'enquireTxt' and method 'onClick'");
    target.enquireTxt = Utils.castView(view, R.id.txt_enquire, "field 'enquireTxt'", TextView.class);
    txtEnquireView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WechatCollectorActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.hintTxt = null;
    target.telEdt = null;
    target.enquireTxt = null;

    // Listeners are removed so that these views no longer reference the activity.
    txtEnquireView.setOnClickListener(null);
    txtEnquireView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
  }
}
