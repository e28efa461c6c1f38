/*
 * Fills OperateInputVINActivity's view fields from its layout: the title bar, the clear and OK
 * text views, 17 EditTexts, the VerificationCodeInput and the RecyclerView, each found by id under
 * a root view. unbind sets all of them back to null and can run only once per binding.
 */
package com.evsavel.partshelper.activitys.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VerificationCodeInput;

public class OperateInputVINActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    private OperateInputVINActivity target;

    public OperateInputVINActivity_ViewBinding(OperateInputVINActivity target) {
        // Uses the decor view of the activity's window, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public OperateInputVINActivity_ViewBinding(OperateInputVINActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field from the description string.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvOperateInputVinClear = Utils.findRequiredViewAsType(source, R.id.tv_operate_input_vin_clear, "field 'tvOperateInputVinClear'", TextView.class);
        // The 17 EditTexts map in order to ids et_input_vin_01 through et_input_vin_17, one field
        // per id.
        target.etInputVin01 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_01, "field 'etInputVin01'", EditText.class);
        target.etInputVin02 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_02, "field 'etInputVin02'", EditText.class);
        target.etInputVin03 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_03, "field 'etInputVin03'", EditText.class);
        target.etInputVin04 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_04, "field 'etInputVin04'", EditText.class);
        target.etInputVin05 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_05, "field 'etInputVin05'", EditText.class);
        target.etInputVin06 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_06, "field 'etInputVin06'", EditText.class);
        target.etInputVin07 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_07, "field 'etInputVin07'", EditText.class);
        target.etInputVin08 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_08, "field 'etInputVin08'", EditText.class);
        target.etInputVin09 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_09, "field 'etInputVin09'", EditText.class);
        target.etInputVin10 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_10, "field 'etInputVin10'", EditText.class);
        target.etInputVin11 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_11, "field 'etInputVin11'", EditText.class);
        target.etInputVin12 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_12, "field 'etInputVin12'", EditText.class);
        target.etInputVin13 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_13, "field 'etInputVin13'", EditText.class);
        target.etInputVin14 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_14, "field 'etInputVin14'", EditText.class);
        target.etInputVin15 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_15, "field 'etInputVin15'", EditText.class);
        target.etInputVin16 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_16, "field 'etInputVin16'", EditText.class);
        target.etInputVin17 = Utils.findRequiredViewAsType(source, R.id.et_input_vin_17, "field 'etInputVin17'", EditText.class);
        target.tvOperateInputVinOk = Utils.findRequiredViewAsType(source, R.id.tv_operate_input_vin_ok, "field 'tvOperateInputVinOk'", TextView.class);
        // The activity sets a completion listener on this view that enables the OK button.
        target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
        // The RecyclerView that holds the row of 17 cells.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperateInputVINActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind call throw.
        this.target = null;

        // Every field set in the constructor is nulled here, so the views are no longer reachable
        // through the activity after unbind; any new field must be added in both places.
        target.titleBar = null;
        target.tvOperateInputVinClear = null;
        target.etInputVin01 = null;
        target.etInputVin02 = null;
        target.etInputVin03 = null;
        target.etInputVin04 = null;
        target.etInputVin05 = null;
        target.etInputVin06 = null;
        target.etInputVin07 = null;
        target.etInputVin08 = null;
        target.etInputVin09 = null;
        target.etInputVin10 = null;
        target.etInputVin11 = null;
        target.etInputVin12 = null;
        target.etInputVin13 = null;
        target.etInputVin14 = null;
        target.etInputVin15 = null;
        target.etInputVin16 = null;
        target.etInputVin17 = null;
        target.tvOperateInputVinOk = null;
        target.verificationCodeInput = null;
        target.recyclerView = null;
    }
}
