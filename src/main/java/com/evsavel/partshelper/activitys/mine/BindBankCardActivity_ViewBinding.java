/*
 * Fills the view fields of BindBankCardActivity from its layout by resource id and clears them
 * again on unbind. The constructor that takes only the activity searches the window's decor view,
 * so the content view must already be set. Each lookup is required and checks the view's type.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Searches the activity's whole decor view, so every id below must be in the current content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view is not of the
    // given class. The ID-number field is bound as a plain TextView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etBindBankCardName = Utils.findRequiredViewAsType(source, R.id.et_bind_bankCard_name, "field 'etBindBankCardName'", TextView.class);
    target.tvBindBankCardIDType = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_ID_type, "field 'tvBindBankCardIDType'", TextView.class);
    target.etBindBankCardIDNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_bankCard_ID_number, "field 'etBindBankCardIDNumber'", TextView.class);
    target.etBindBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_bankCard_number, "field 'etBindBankCardNumber'", EditText.class);
    target.etBindBankCardPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_bankCard_phone, "field 'etBindBankCardPhone'", EditText.class);
    target.etBindBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bind_bankCard_code, "field 'etBindBankCardCode'", EditText.class);
    target.tvBindBankCardSendCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_send_code, "field 'tvBindBankCardSendCode'", TextView.class);
    target.tvBindBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard, "field 'tvBindBankCard'", TextView.class);
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails before touching any fields.
    this.target = null;

    target.titleBar = null;
    target.etBindBankCardName = null;
    target.tvBindBankCardIDType = null;
    target.etBindBankCardIDNumber = null;
    target.etBindBankCardNumber = null;
    target.etBindBankCardPhone = null;
    target.etBindBankCardCode = null;
    target.tvBindBankCardSendCode = null;
    target.tvBindBankCard = null;
  }
}
