/*
 * Connects AlipayPaySaveActivity's view fields to their layout ids and wires the save button to
 * the activity's onClick; unbind reverses this. The one-argument constructor searches the
 * activity's decor view. Each lookup is required: ButterKnife's Utils throws IllegalStateException
 * when an id is missing or the view has a different type.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AlipayPaySaveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private AlipayPaySaveActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View txtSaveView;

  public AlipayPaySaveActivity_ViewBinding(AlipayPaySaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayPaySaveActivity_ViewBinding(final AlipayPaySaveActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'saveLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.savePayeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_payee, "field 'savePayeeTxt'", TextView.class);
    target.saveMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_money, "field 'saveMoneyTxt'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'saveImg'", ImageView.class);
    target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'payeeTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayPaySaveActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.saveLayout = null;
    target.layout = null;
    target.savePayeeTxt = null;
    target.saveMoneyTxt = null;
    target.saveImg = null;
    target.payeeTxt = null;
    target.moneyTxt = null;
    target.img = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
