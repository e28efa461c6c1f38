/*
 * Lists purchase orders with their supplier, one row per order, for picking what to return. Each
 * row shows the supplier, the settlement state, the order code and time, a checkbox, and a nested
 * list of the order's goods built with OperateProcureReturnGoodsAdapter. Clicking the row checkbox
 * reports the row position through onItemClick. Clicking a nested goods line reports the row
 * position and the goods index through onItemChanged. An arrow image collapses or expands the
 * nested list.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperatePurchaseGroupObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateProcureReturnSupplierAdapter extends BaseQuickAdapter {
    public OperateProcureReturnSupplierAdapter() {
        super(R.layout.item_procure_return_supplier);
    }

    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface adapterItemInterface) {
        this.iAdapterItemInterface = adapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        OperatePurchaseGroupObject object = (OperatePurchaseGroupObject) item;
        String checkoutState;
        // States "1" and "2" get their own labels; any other value gets the third label.
        if (object.getCheckoutState().equals("1")) {
            checkoutState = "结算中";
        } else if (object.getCheckoutState().equals("2")) {
            checkoutState = "已结算";
        } else {
            checkoutState = "未结算";
        }
        helper.setText(R.id.txt_name, object.getSupplierName())
                .setText(R.id.txt_state, checkoutState)
                .setText(R.id.txt_ordersn, object.getPurchaseCode())
                .setText(R.id.txt_time, object.getPurchaseTime());
        CheckBox checkBox = (CheckBox) helper.getView(R.id.view_check);
        checkBox.setChecked(object.isCheck());
        final RecyclerView list = (RecyclerView) helper.getView(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is created on every bind, so the inner list always shows this row's
        // own item list and never one left over from a recycled row.
        OperateProcureReturnGoodsAdapter adapter = new OperateProcureReturnGoodsAdapter(object.getItemList());
        list.setAdapter(adapter);
        // This is the library's own OnItemClickListener on the inner adapter, separate from this
        // class's IAdapterItemInterface setter; position is the index within the order's goods.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), position);
                }
            }
        });
        // Reports only the row position; the bean's check flag is not changed here, so setChecked
        // on the next bind shows whatever value the bean then holds.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
        final ImageView showImg = (ImageView) helper.getView(R.id.img_show);
        // Rotation and visibility are reset on each bind because views are recycled, so a
        // collapsed state is not kept per item and a rebound row shows expanded.
        showImg.setRotation(0f);
        list.setVisibility(View.VISIBLE);
        showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the list's current visibility: a visible list is hidden and the arrow
                // turned 180 degrees, otherwise the arrow returns to 0 and the list is shown.
                if (list.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180f);
                    list.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0f);
                    list.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
