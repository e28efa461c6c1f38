/*
 * Looks up SuppliersPayManagerActivity's title bar, search box, refresh container and list by id,
 * and assigns them to its fields; unbind sets them back to null. No click listener is wired here;
 * the activity sets its own listeners in setListener.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SuppliersPayManagerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws.
     */
    private SuppliersPayManagerActivity target;


    public SuppliersPayManagerActivity_ViewBinding(SuppliersPayManagerActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SuppliersPayManagerActivity_ViewBinding(final SuppliersPayManagerActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuppliersPayManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;

    }
}
