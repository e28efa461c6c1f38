/*
 * Assigns InputVINActivity's title bar, input box, details title and list from a root view, and
 * clears them in unbind. Each lookup is required and throws if the id is missing or the view has
 * the wrong class.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class InputVINActivity_ViewBinding implements Unbinder {
    private InputVINActivity target;

    public InputVINActivity_ViewBinding(InputVINActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputVINActivity_ViewBinding(InputVINActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // The inputContent field is bound from R.id.et_input, so the field name and the view id
        // differ.
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputContent'", EditText.class);
        target.tvVinDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_vin_details_title, "field 'tvVinDetailsTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InputVINActivity target = this.target;
        // Unbinding twice throws. Clearing target before the fields also releases the activity
        // from this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.inputContent = null;
        target.tvVinDetailsTitle = null;
        target.recyclerView = null;
    }
}
