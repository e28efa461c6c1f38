/*
 * Binds purchase or return records into cards with time, creator, a kind and count summary, status
 * texts, a nested read-only list of up to four goods and child click targets. Which of the two it
 * is depends on the type string set through setType. setType has to be called before binding,
 * because convert reads type for the count, for the status branch and for each nested
 * PurchasingGoodsAdapter. The status views are fetched into fields on each bind, and the status
 * helpers update those fields, so each helper call works on the row bound just before it.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseGoodsObject;
import com.evsavel.partshelper.bean.newbean.PurchaseListObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PurchaseAdapter extends BaseQuickAdapter {
    String type;
    /**
     * These fields only hold meaning within one convert call; each bind reassigns them before the
     * helpers run.
     */
    private TextView statusTxt, statusRkTxt;
    private LinearLayout statusDshLayout, statusLayout;

    public PurchaseAdapter() {
        super(R.layout.item_purchasing);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchaseListObject object = (PurchaseListObject) item;
        // "purchase" counts bought units, and every other type counts returned units.
        String strCount = DoubleUtil.getNumber(type.equals("purchase") ? object.getBuy_count() : object.getReturn_count());
        helper.setText(R.id.txt_time, object.getCreated_at())
                .setText(R.id.txt_name, object.getCreated_name())
                .setText(R.id.txt_detail, "共选商品 " + object.getKind() + "种  总数量 " + strCount);
        statusTxt = (TextView) helper.getView(R.id.txt_status);
        statusLayout = (LinearLayout) helper.getView(R.id.layout_status);
        statusDshLayout = (LinearLayout) helper.getView(R.id.layout_status_dsh);
        statusRkTxt = (TextView) helper.getView(R.id.txt_status_rk);
        // For a type other than "purchase" or "return", no status helper runs, so the status views
        // keep whatever the reused row showed.
        switch (type) {
            case "purchase":
                TextView txtScan = (TextView) helper.getView(R.id.txt_scan);
                purchaseStatusView(object.getStatusTxt(), txtScan);
                break;
            case "return":
                returnStatusView(object.getStatusTxt());
                break;
        }
        NoTouchRecyclerView listGoods = (NoTouchRecyclerView) helper.getView(R.id.list_goods);
        TextView txtMore = (TextView) helper.getView(R.id.txt_more);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listGoods.setLayoutManager(layoutManager);
        ArrayList<PurchaseGoodsObject> list = object.getDetail();
        PurchasingGoodsAdapter adapter;
        // More than four goods show the first four and the "more" text, e.g. seven goods show
        // four; four or fewer show them all.
        if (list.size() > 4) {
            txtMore.setVisibility(View.VISIBLE);
            adapter = new PurchasingGoodsAdapter(list.subList(0, 4));
            adapter.setType(type);
            listGoods.setAdapter(adapter);
        } else {
            txtMore.setVisibility(View.GONE);
            adapter = new PurchasingGoodsAdapter(list);
            adapter.setType(type);
            listGoods.setAdapter(adapter);
        }
        // All five actions are registered on every row, whether or not their views are visible,
        // for the host's item-child click listener.
        helper.addOnClickListener(R.id.txt_status_ckwl);
        helper.addOnClickListener(R.id.txt_status_qs);
        helper.addOnClickListener(R.id.txt_status_qsrk);
        helper.addOnClickListener(R.id.txt_status_rk);
        helper.addOnClickListener(R.id.txt_scan);
    }

    private void purchaseStatusView(String statusTxt, TextView txtScan) {
        // The scan button is hidden first and shown again only for the pending stock-in status, so
        // a reused row does not keep it.
        txtScan.setVisibility(View.GONE);
        switch (statusTxt) {
            // Pending stock-in shows the status layout with the stock-in button and scan button,
            // and hides statusDshLayout.
            case "待入库":
                this.statusTxt.setText("待入库");
                this.statusLayout.setVisibility(View.VISIBLE);
                this.statusDshLayout.setVisibility(View.GONE);
                this.statusRkTxt.setText("立即入库");
                this.statusRkTxt.setVisibility(View.VISIBLE);
                txtScan.setVisibility(View.VISIBLE);
                break;
            case "已完成":
                this.statusTxt.setText("已完成");
                // Completed hides the whole status layout. A status text outside these two cases
                // leaves the status views as the reused row had them.
                this.statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void returnStatusView(String statusTxt) {
        // Return records hide the status layout for both known statuses and only set the label
        // text.
        switch (statusTxt) {
            case "待出库":
                this.statusTxt.setText("待出库");
                this.statusLayout.setVisibility(View.GONE);
                break;
            case "已完成":
                this.statusTxt.setText("已完成");
                this.statusLayout.setVisibility(View.GONE);
                break;
        }
    }
}
