/*
 * Assigns the fragment's refresh container, list, radio group and three filter buttons by looking
 * up their ids in the given root view, failing if an id is missing or the type does not match.
 * unbind() nulls those six fields, and a second call throws because the stored fragment is already
 * cleared. No listeners are attached here, so unbind has nothing to detach. The fields must be
 * bound before the fragment reads them.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class HistoryCheckFragment_ViewBinding implements Unbinder {
    private HistoryCheckFragment target;

    public HistoryCheckFragment_ViewBinding(HistoryCheckFragment target, View source) {
        this.target = target;

        // The source view must be the inflated fragment layout, since every lookup searches only
        // beneath it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RadioGroup.class);
        target.allView = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'allView'", RadioButton.class);
        target.unchangeView = Utils.findRequiredViewAsType(source, R.id.view_unchange, "field 'unchangeView'", RadioButton.class);
        target.changedView = Utils.findRequiredViewAsType(source, R.id.view_changed, "field 'changedView'", RadioButton.class);
    }

    @Override
    public void unbind() {
        HistoryCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
        target.layout = null;
        target.allView = null;
        target.unchangeView = null;
        target.changedView = null;
    }
}
