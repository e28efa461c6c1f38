/*
 * Wires the five view fields of OperateSelectCarListActivity to the views with matching ids under
 * a root view, and nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws when the id is missing or the view has the wrong class.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.DragFloatActionButton;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectCarListActivity_ViewBinding implements Unbinder {
    private OperateSelectCarListActivity target;

    public OperateSelectCarListActivity_ViewBinding(OperateSelectCarListActivity target) {
        // The decor view is the root of the whole window, so this constructor needs the activity's
        // content view set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public OperateSelectCarListActivity_ViewBinding(OperateSelectCarListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.mActionButton = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'mActionButton'", DragFloatActionButton.class);
    }

    @Override
    public void unbind() {
        OperateSelectCarListActivity target = this.target;
        // Unbind works once; target is nulled first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etInput = null;
        target.recyclerView = null;
        target.springView = null;
        target.mActionButton = null;
    }
}
