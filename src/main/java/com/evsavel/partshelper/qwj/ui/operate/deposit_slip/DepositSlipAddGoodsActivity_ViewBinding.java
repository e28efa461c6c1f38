/*
 * Attaches DepositSlipAddGoodsActivity to its layout. It resolves the title bar, the three input
 * fields and the image grid by id and stores them in the activity's fields. Taps on txt_save are
 * sent to the activity's onClick through a debouncing listener. unbind nulls those fields and
 * removes the listener; calling it twice throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class DepositSlipAddGoodsActivity_ViewBinding implements Unbinder {
  private DepositSlipAddGoodsActivity target;

  private View txtSaveView;

  @UiThread
  public DepositSlipAddGoodsActivity_ViewBinding(DepositSlipAddGoodsActivity target) {
    // The window's decor view serves as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositSlipAddGoodsActivity_ViewBinding(final DepositSlipAddGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    // Each lookup throws if the id is absent or the view's type differs, so a layout change fails
    // here rather than later.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The grid is found under R.id.list, an id name the other screen also uses for its
    // RecyclerView. Each lookup searches only its own layout.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.list, "field 'imgList'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    // Repeat taps are filtered twice: by this debouncing listener and by the NoDoubleClickUtils
    // check at the start of the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositSlipAddGoodsActivity target = this.target;
    // target is nulled on the first call, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.addressEdt = null;
    target.remarksEdt = null;
    target.imgList = null;

    // Clearing the listener stops the save view from calling into an activity whose fields are
    // already nulled.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
