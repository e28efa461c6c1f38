/*
 * Connects CollectorDetailActivity's view fields to the views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches the given root and assigns each field by its id. unbind nulls every field and may be
 * called only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class CollectorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    private CollectorDetailActivity target;

    public CollectorDetailActivity_ViewBinding(CollectorDetailActivity target) {
        // Lookups start at the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectorDetailActivity_ViewBinding(CollectorDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from the layout or the view has the wrong class.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.time1Txt = Utils.findRequiredViewAsType(source, R.id.txt_time1, "field 'time1Txt'", TextView.class);
        target.time2Txt = Utils.findRequiredViewAsType(source, R.id.txt_time2, "field 'time2Txt'", TextView.class);
        target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
        target.storeTxt = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'storeTxt'", BorderTextView.class);
        target.collectorTxt = Utils.findRequiredViewAsType(source, R.id.txt_collector, "field 'collectorTxt'", BorderTextView.class);
        target.affirmTxt = Utils.findRequiredViewAsType(source, R.id.txt_affirm, "field 'affirmTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectorDetailActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of its layout.
        target.titleView = null;
        target.img = null;
        target.nameTxt = null;
        target.telTxt = null;
        target.titleTxt = null;
        target.time1Txt = null;
        target.time2Txt = null;
        target.storeNameTxt = null;
        target.storeTxt = null;
        target.collectorTxt = null;
        target.affirmTxt = null;
    }
}
