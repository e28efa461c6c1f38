/*
 * Binds eight views of a VINImageQueryActivity by resource id into the activity's fields, and
 * unbind resets the same eight to null. The one-argument constructor searches the activity's decor
 * view, so it must run after the content view is set. The other constructor accepts any root view.
 * Every lookup is required and runs in order. A layout lacking one of these ids, or holding a
 * different view type there, makes construction throw before the later fields are set.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINImageQueryActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, and unbind uses null to detect a
     * repeated call.
     */
    private VINImageQueryActivity target;

    public VINImageQueryActivity_ViewBinding(VINImageQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VINImageQueryActivity_ViewBinding(VINImageQueryActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgVinImage = Utils.findRequiredViewAsType(source, R.id.img_vin_image, "field 'imgVinImage'", ImageView.class);
        target.etVinImageResult = Utils.findRequiredViewAsType(source, R.id.et_vin_image_result, "field 'etVinImageResult'", EditText.class);
        target.tvVinImageCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_image_count, "field 'tvVinImageCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvVinWarn = Utils.findRequiredViewAsType(source, R.id.tv_vin_warn, "field 'tvVinWarn'", TextView.class);
        // The ids cb_vin_query and layout_vin_query are also bound by
        // VINQueryActivity_ViewBinding, so both screens' layouts must define them with these view
        // types.
        target.cbVinQuery = Utils.findRequiredViewAsType(source, R.id.cb_vin_query, "field 'cbVinQuery'", CheckBox.class);
        target.layoutVinQuery = Utils.findRequiredViewAsType(source, R.id.layout_vin_query, "field 'layoutVinQuery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VINImageQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind fail fast at the check
        // above.
        this.target = null;

        target.titleBar = null;
        target.imgVinImage = null;
        target.etVinImageResult = null;
        target.tvVinImageCount = null;
        target.recyclerView = null;
        target.tvVinWarn = null;
        target.cbVinQuery = null;
        target.layoutVinQuery = null;
    }
}
