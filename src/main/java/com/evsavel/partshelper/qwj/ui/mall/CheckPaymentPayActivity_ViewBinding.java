/*
 * Binds a CheckPaymentPayActivity's title bar, amount text and three check boxes to its fields by
 * view id. It also forwards clicks on the layout_wechatapp, layout_alipay and layout_wechat rows
 * and on the txt_pay view to the activity's onClick. The two-argument constructor does all the
 * lookups against a source view. Each clickable view is kept in a field so that unbind can detach
 * its listener. unbind nulls every bound field and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CheckPaymentPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared.
   */
  private CheckPaymentPayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View layoutAlipayView;

  private View layoutWechatView;

  private View layoutWechatappView;

  private View txtPayView;

  public CheckPaymentPayActivity_ViewBinding(CheckPaymentPayActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPaymentPayActivity_ViewBinding(final CheckPaymentPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
    target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
    target.checkWechatappView = Utils.findRequiredViewAsType(source, R.id.view_check_wechatapp, "field 'checkWechatappView'", CheckBox.class);
    // All four clickable views share target.onClick(View), so that method must tell them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.layout_wechatapp, "method 'onClick'");
    layoutWechatappView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession
    // before it forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPaymentPayActivity target = this.target;
    // The target is read and cleared before anything else, so a second call fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.moneyTxt = null;
    target.alipayCheckView = null;
    target.checkWechatView = null;
    target.checkWechatappView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    layoutWechatappView.setOnClickListener(null);
    layoutWechatappView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
