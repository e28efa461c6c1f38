/*
 * Connects the four view fields of InputCarNumberActivity to the views with ids titleBar,
 * bt_change_car, input_view and bt_change_ok, and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must be set first, and
 * findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

public class InputCarNumberActivity_ViewBinding implements Unbinder {
  private InputCarNumberActivity target;

  public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
  }

  @Override
  public void unbind() {
    InputCarNumberActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btChangeCar = null;
    target.inputView = null;
    target.btChangeOk = null;
  }
}
