/*
 * Binds each category of the input-report screen as a titled block holding a four-column grid of
 * its sections. The nested grid is an OperateCheckDetailGridAdapter in inputReport mode. The
 * callback stored here is passed down to it, so taps on any section cell reach the screen.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 录入报告
 */
public class OperateCheckInputReportAdapter extends BaseQuickAdapter {

    /**
     * Should be set before rows are bound; each nested grid keeps the callback that was current
     * when its row was bound.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public OperateCheckInputReportAdapter() {
        super(R.layout.item_operate_check_input_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionObject o = (OperateCheckSectionObject) item;
        helper.setText(R.id.txt_title, o.getCategoryName());
        RecyclerView list = helper.getView(R.id.list);

        // Vertical scrolling is disabled so the inner grid lays out all its rows inside the outer
        // list instead of scrolling on its own.
        list.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new grid adapter is created for every bind, so it always shows the sections of the
        // category being bound.
        OperateCheckDetailGridAdapter adapter = new OperateCheckDetailGridAdapter("inputReport");
        adapter.setOnItemClickListener(iAdapterItemInterface);
        adapter.setNewData(o.getSheetSectionList());
        list.setAdapter(adapter);
    }
}
