/*
 * Connects the four view fields of OperateSelectCloudGoodsActivity to views found by id under a
 * root view, and clears them again in unbind, which may run once per binding.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectCloudGoodsActivity_ViewBinding implements Unbinder {

    private OperateSelectCloudGoodsActivity target;


    @UiThread
    public OperateSelectCloudGoodsActivity_ViewBinding(OperateSelectCloudGoodsActivity target) {

        // The one-argument form searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateSelectCloudGoodsActivity_ViewBinding(OperateSelectCloudGoodsActivity target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class, so a
        // layout mismatch shows up at binding time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        OperateSelectCloudGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind hits the exception above.
        // Nulling springView below is why the activity's callbacks check it for null.
        this.target = null;

        target.titleBar = null;
        target.etInput = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
