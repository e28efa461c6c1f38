/*
 * Shows a goods item's stock as one list of labelled sections: this shop, optionally the smart
 * warehouse, and optionally supplier stock. On first visibility the list is wired and a permission
 * query is sent. Its reply, flag "perssion", sets the two section flags and then requests the
 * stock, whose reply, flag "list", is flattened into label and item rows for the adapter. Later
 * visibility requests stock again using the flags from the last permission reply, so that query
 * must be answered before the optional sections can appear.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsStockBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsStockObject;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateGoodsStoreStockAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店库存
 */

public class OperateGoodsStoreStockFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created only in onFirstUserVisible; the stock request that fills it is issued after that
     * point.
     */
    private OperateGoodsStoreStockAdapter adapter;

    private String goodId;
    private String erpId;

    /**
     * Both stay false until a permission reply arrives; they are read when a stock reply is turned
     * into rows.
     */
    private boolean isShowZnc = false;
    private boolean isShowShop = false;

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
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(.5f)));
        adapter = new OperateGoodsStoreStockAdapter(new ArrayList<OperateGoodsStockBean>());
        list.setAdapter(adapter);
        // Stock is not requested here: the permission reply must set the section flags first, and
        // its handler issues the stock request.
        mvpPresenter.queryStockPerssion();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        goodsQtyShop(true);
    }

    private void goodsQtyShop(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        // A non-empty erpId is sent with goodsType "2"; otherwise goodsId is the key.
        if (!StringUtils.isEmpty(erpId)) {
            map.put("erpId", erpId);
            map.put("goodsType", "2");
        } else {
            map.put("goodsId", goodId);
        }
        mvpPresenter.goodsQtyShop(map, showDialog);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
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
                // Example: a total of 5, two shop entries, both flags true and one supplier entry
                // give 7 rows: label, 2 items, label, 1 item, label, 1 item.
                OperateGoodsStockObject stockObject = (OperateGoodsStockObject) obj;
                List<OperateGoodsStockBean> goodsStockBeans = new ArrayList<>();
                // The list always starts with a label row for this shop carrying the total
                // quantity, followed by one row per entry of getListQtyDis.
                goodsStockBeans.add(new OperateGoodsStockBean(true, "本店库存-" + stockObject.getTotalQty()));
                if (stockObject.getListQtyDis() != null && stockObject.getListQtyDis().size() > 0) {
                    for (int i = 0; i < stockObject.getListQtyDis().size(); i++) {
                        OperateGoodsObject stockBean = stockObject.getListQtyDis().get(i);
                        goodsStockBeans.add(new OperateGoodsStockBean(stockBean));
                    }
                }
                // The smart-warehouse section is one label plus a single built row with an empty
                // storage name, the reply's location and its getDmsQty value.
                if (isShowZnc) {
                    goodsStockBeans.add(new OperateGoodsStockBean(true, "智能仓库存-" + stockObject.getDmsQty()));
                    OperateGoodsObject goodsObject = new OperateGoodsObject();
                    goodsObject.setStorageName("");
                    goodsObject.setLocation(stockObject.getLocation());
                    goodsObject.setQty(stockObject.getDmsQty());
                    goodsStockBeans.add(new OperateGoodsStockBean(goodsObject));
                }
                if (isShowShop) {
                    goodsStockBeans.add(new OperateGoodsStockBean(true, "供应商库存-" + stockObject.getShopQty()));
                    if (stockObject.getStockList() != null && stockObject.getStockList().size() > 0) {
                        for (int i = 0; i < stockObject.getStockList().size(); i++) {
                            OperateGoodsObject goodsObject = stockObject.getStockList().get(i);
                            // Copies the supplier fields into the storage name, location and
                            // quantity fields of the same object, so supplier rows carry their
                            // values in the same fields as the other item rows.
                            goodsObject.setStorageName(goodsObject.getWarehouse_name());
                            goodsObject.setLocation(goodsObject.getPosition_code());
                            goodsObject.setQty(goodsObject.getNum());
                            goodsStockBeans.add(new OperateGoodsStockBean(goodsObject));
                        }
                    }
                }
                adapter.setNewData(goodsStockBeans);
                if (goodsStockBeans.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            case "perssion":
                OperateStockPerssionObject perssionObject = (OperateStockPerssionObject) obj;
                // Both flags are reset first, so a later reply cannot keep a stale true.
                isShowShop = false;
                isShowZnc = false;
                // Supplier stock needs both a customer ERP id from the reply and this item's
                // erpId; the smart warehouse also needs intell status "1", so it never shows
                // without supplier stock.
                if (!StringUtils.isEmpty(perssionObject.getErpCustomerID())
                        && !StringUtils.isEmpty(erpId)) {
                    isShowShop = true;
                    if (perssionObject.getIntellStatus().equals("1")) {
                        isShowZnc = true;
                    }
                }
                goodsQtyShop(true);
                break;
        }
    }

    @Override
    public void loadFail(String error, String flag) {

    }
}
