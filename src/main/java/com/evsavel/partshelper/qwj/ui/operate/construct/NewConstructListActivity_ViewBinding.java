/*
 * Binds NewConstructListActivity's check box, image, flow layout, refresh layout, list, bottom bar
 * and two text views from its layout. Clicks on the img, img_scan and img_sift views go to the
 * activity's onClick. Lookup starts at the window's decor view when no source view is given.
 * unbind nulls every bound field and listener and rejects a second call.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewConstructListActivity_ViewBinding implements Unbinder {
    private NewConstructListActivity target;

    /**
     * References kept only so unbind can remove their click listeners.
     */
    private View imgView;
    private View scanView;
    private View siftView;

    public NewConstructListActivity_ViewBinding(NewConstructListActivity target) {
        // The decor view holds the activity's content, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public NewConstructListActivity_ViewBinding(final NewConstructListActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is absent or the view
        // has another type.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
        target.showImg = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'showImg'", ImageView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", TagFlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // Here layout_bottom is bound as a LinearLayout field, not as a click target.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.click1Txt = Utils.findRequiredViewAsType(source, R.id.txt_click1, "field 'click1Txt'", TextView.class);
        target.click2Txt = Utils.findRequiredViewAsType(source, R.id.txt_click2, "field 'click2Txt'", TextView.class);
        View view;
        // These three views get click handlers but no fields.
        view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
        imgView = view;
        // Debouncing drops rapid repeated taps before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sift, "method 'onClick'");
        siftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewConstructListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkView = null;
        target.showImg = null;
        target.flowLayout = null;
        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;
        target.click1Txt = null;
        target.click2Txt = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // handlers.
        imgView.setOnClickListener(null);
        imgView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        siftView.setOnClickListener(null);
        siftView = null;
    }
}
