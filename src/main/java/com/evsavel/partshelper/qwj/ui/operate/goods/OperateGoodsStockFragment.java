/*
 * Lists a goods item's stock at other shops in one tab. getBundleExtras keeps the goods id and ERP
 * id. On first visibility the list gets its layout, divider and adapter, and goodsQtyOtherShop
 * asks OperatePresenter.goodsQtyOtherShop for data; it asks again on each later visibility. The
 * presenter's reply arrives in loadData under flag "list" and replaces the adapter's rows.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.operate.OperateGoodsStockListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分店库存
 */
public class OperateGoodsStockFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Built with the fragment so it is ready before the list is wired and before data arrives.
     */
    private OperateGoodsStockListAdapter adapter = new OperateGoodsStockListAdapter();

    private String goodId;
    private String erpId;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_goods_stock;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        goodsQtyOtherShop(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        goodsQtyOtherShop(true);
    }

    private void goodsQtyOtherShop(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        // Picks one lookup key: a non-empty erpId is sent with goodsType "2", otherwise goodsId is
        // sent. This StringUtils treats null as empty, so an erpId argument that is present but
        // null, as the stock-price activity can pass, falls back to goodsId.
        if (!StringUtils.isEmpty(erpId)) {
            map.put("erpId", erpId);
            map.put("goodsType", "2");
        } else {
            map.put("goodsId", goodId);
        }
        mvpPresenter.goodsQtyOtherShop(map, showDialog);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Overwrites a field only when the key is present; missing keys leave it null.
        if (extras.containsKey("id")) {
            goodId = extras.getString("id");
        }
        if (extras.containsKey("erpId")) {
            erpId = extras.getString("erpId");
        }
    }

    @Override
    public void loadData(Object obj, String flag) {
        switch (flag) {
            case "list":
                // The reply is taken as an untyped list and handed to the adapter as is; the empty
                // view is added only when it is null or empty.
                ArrayList stockToList = (ArrayList) obj;
                adapter.setNewData(stockToList);
                if (stockToList == null || stockToList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String error, String flag) {

    }
}
