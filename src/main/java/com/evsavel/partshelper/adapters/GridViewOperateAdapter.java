package com.evsavel.partshelper.adapters;

import android.content.Context;

import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;

import java.util.List;

/**
 * The operate home grid of the user's work entries, closed by a "更多应用" cell. It is the grid
 * that GridViewPartsMallAdapter draws with the operate home cell layout.
 */
public class GridViewOperateAdapter extends GridViewPartsMallAdapter {

    public GridViewOperateAdapter(Context context, List<OperateMyWorkApplyBean> data) {
        super(context, data);
    }
}
