/*
 * Wires the six view fields of OperateSelectCarActivity to the views with matching ids under a
 * root view, and nulls them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view is not of the
 * requested class.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

public class OperateSelectCarActivity_ViewBinding implements Unbinder {
    private OperateSelectCarActivity target;

    public OperateSelectCarActivity_ViewBinding(OperateSelectCarActivity target) {
        // Uses the window's decor view as the root, so every view set by setContentView is
        // reachable; the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OperateSelectCarActivity_ViewBinding(OperateSelectCarActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
        target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
        target.imgChangeScan = Utils.findRequiredViewAsType(source, R.id.img_change_scan, "field 'imgChangeScan'", ImageView.class);
        target.imgChangeCarList = Utils.findRequiredViewAsType(source, R.id.img_change_carList, "field 'imgChangeCarList'", ImageView.class);
    }

    @Override
    public void unbind() {
        OperateSelectCarActivity target = this.target;
        // Unbinding is one-shot: the first call clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeat call is caught by the check above.
        this.target = null;

        target.titleBar = null;
        target.btChangeCar = null;
        target.mInputView = null;
        target.btChangeOk = null;
        target.imgChangeScan = null;
        target.imgChangeCarList = null;
    }
}
