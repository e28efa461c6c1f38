/*
 * Fills the five view fields of MineIncomeDetailsActivity by id from its layout and clears them on
 * unbind; ButterKnife.bind uses this class for that activity. Each lookup fails with an exception
 * if the id is absent or the view has another type.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class MineIncomeDetailsActivity_ViewBinding implements Unbinder {
    private MineIncomeDetailsActivity target;

    public MineIncomeDetailsActivity_ViewBinding(MineIncomeDetailsActivity target) {
        // When no source view is given, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MineIncomeDetailsActivity_ViewBinding(MineIncomeDetailsActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    }

    @Override
    public void unbind() {
        MineIncomeDetailsActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call. After the first
        // call, all of the activity's bound view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.mSpringView = null;
        target.tvRate = null;
    }
}
