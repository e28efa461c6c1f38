/*
 * Connects the report fragment's fields to the views under the given root and routes clicks on the
 * date row to the fragment's onClick. unbind clears every field and removes that click listener,
 * and it may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateFormFragment_ViewBinding implements Unbinder {
    private OperateFormFragment target;

    /**
     * Kept only so that unbind can remove the listener it set.
     */
    private View dateLayoutClickView;

    public OperateFormFragment_ViewBinding(final OperateFormFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        View view;
        // Looked up once with a description that covers both the field and the click method. The
        // same view then serves both purposes.
        view = Utils.findRequiredView(source, R.id.layout_date, "field 'dateLayout' and method 'onClick'");
        // castView throws when the view is not a LinearLayout.
        target.dateLayout = Utils.castView(view, R.id.layout_date, "field 'dateLayout'", LinearLayout.class);
        dateLayoutClickView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread
        // re-enables them, on top of the fragment's own NoDoubleClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the fragment, which is why unbind detaches it.
                target.onClick(v);
            }
        });
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.addCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_add_count, "field 'addCountTxt'", TextView.class);
        target.totalCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'totalCountTxt'", TextView.class);
        target.sszeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ssze, "field 'sszeTxt'", TextView.class);
        target.lrTxt = Utils.findRequiredViewAsType(source, R.id.txt_lr, "field 'lrTxt'", TextView.class);
        target.ssxjTxt = Utils.findRequiredViewAsType(source, R.id.txt_ssxj, "field 'ssxjTxt'", TextView.class);
        target.ysdkTxt = Utils.findRequiredViewAsType(source, R.id.txt_ysdk, "field 'ysdkTxt'", TextView.class);
        target.gzjeTxt = Utils.findRequiredViewAsType(source, R.id.txt_gzje, "field 'gzjeTxt'", TextView.class);
        target.ysTxt = Utils.findRequiredViewAsType(source, R.id.txt_ys, "field 'ysTxt'", TextView.class);
        target.czTxt = Utils.findRequiredViewAsType(source, R.id.txt_cz, "field 'czTxt'", TextView.class);
        target.jcbkTxt = Utils.findRequiredViewAsType(source, R.id.txt_jcbk, "field 'jcbkTxt'", TextView.class);
        target.gzTxt = Utils.findRequiredViewAsType(source, R.id.txt_gz, "field 'gzTxt'", TextView.class);
        target.hkTxt = Utils.findRequiredViewAsType(source, R.id.txt_hk, "field 'hkTxt'", TextView.class);
        target.zcjeTxt = Utils.findRequiredViewAsType(source, R.id.txt_zcje, "field 'zcjeTxt'", TextView.class);
        target.cgTxt = Utils.findRequiredViewAsType(source, R.id.txt_cg, "field 'cgTxt'", TextView.class);
        target.cgthTxt = Utils.findRequiredViewAsType(source, R.id.txt_cgth, "field 'cgthTxt'", TextView.class);
        target.cctcTxt = Utils.findRequiredViewAsType(source, R.id.txt_cctc, "field 'cctcTxt'", TextView.class);
        target.countLayout = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'countLayout'", LinearLayout.class);
        // Every lookup is required, so a layout missing any of these ids fails at bind time rather
        // than later.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperateFormFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above trips even if the rest of
        // this method fails.
        this.target = null;

        target.refreshLayout = null;
        target.dateLayout = null;
        target.dateTxt = null;
        target.addCountTxt = null;
        target.totalCountTxt = null;
        target.sszeTxt = null;
        target.lrTxt = null;
        target.ssxjTxt = null;
        target.ysdkTxt = null;
        target.gzjeTxt = null;
        target.ysTxt = null;
        target.czTxt = null;
        target.jcbkTxt = null;
        target.gzTxt = null;
        target.hkTxt = null;
        target.zcjeTxt = null;
        target.cgTxt = null;
        target.cgthTxt = null;
        target.cctcTxt = null;
        target.countLayout = null;
        target.list = null;

        // Removing the listener drops the view's reference to the fragment. Clearing the saved
        // view drops the binding's reference to the view.
        dateLayoutClickView.setOnClickListener(null);
        dateLayoutClickView = null;
    }
}
