/*
 * Connects the brand fragment's indexed list field to its layout view on construction and sets
 * that field back to null on unbind, which may run only once.
 */
package com.evsavel.partshelper.fragments.parts_mall.car_model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class PartsMallCarBrandFragment_ViewBinding implements Unbinder {
    private PartsMallCarBrandFragment target;

    public PartsMallCarBrandFragment_ViewBinding(PartsMallCarBrandFragment target, View source) {
        this.target = target;

        target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.index_ableLayout, "field 'indexAbleLayout'", IndexableLayout.class);
    }

    @Override
    public void unbind() {
        PartsMallCarBrandFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexAbleLayout = null;
    }
}
