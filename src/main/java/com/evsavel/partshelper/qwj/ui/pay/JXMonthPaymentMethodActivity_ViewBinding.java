/*
 * Connects JXMonthPaymentMethodActivity's title bar, amount labels and the two AutoRightEditText
 * inputs to their layout ids and routes the pay button to the activity's onClick. unbind clears
 * them. Every lookup is required, so a missing id or wrong view type throws IllegalStateException
 * from ButterKnife's Utils.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.views.MyTitleBar;

public class JXMonthPaymentMethodActivity_ViewBinding implements Unbinder {
  private JXMonthPaymentMethodActivity target;

  /**
   * Kept so unbind can detach the pay button's listener.
   */
  private View txtPayView;

  /**
   * Uses the activity's decor view as the search root, so the content view must already be set.
   */
  public JXMonthPaymentMethodActivity_ViewBinding(JXMonthPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JXMonthPaymentMethodActivity_ViewBinding(final JXMonthPaymentMethodActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.yeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'yeTxt'", AutoRightEditText.class);
    target.kyyeTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyye, "field 'kyyeTxt'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.txt_ed, "field 'edTxt'", AutoRightEditText.class);
    target.kyedTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyed, "field 'kyedTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    txtPayView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXMonthPaymentMethodActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.moneyTxt = null;
    target.yeTxt = null;
    target.kyyeTxt = null;
    target.edTxt = null;
    target.kyedTxt = null;

    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
