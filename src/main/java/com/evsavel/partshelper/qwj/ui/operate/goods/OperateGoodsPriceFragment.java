/*
 * Shows a goods item's cost price, its recent prices and a price grid in one tab. getBundleExtras
 * stores the goods id, car id and last-price flag. On first visibility the two lists are wired to
 * their adapters and requestList asks OperatePresenter.goodsPriceList for data, and each later
 * visibility repeats the request. The presenter answers through loadData with flag "list", which
 * fills the price text and both adapters from one OperateGoodsPriceObject.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsLastPriceObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsPriceObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateGoodsLastPriceAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.OperateGoodsPriceAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品价格
 */
public class OperateGoodsPriceFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_price)
    LinearLayout priceLayout;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.layout_last_price)
    LinearLayout lastPriceLayout;
    @BindView(R.id.list_last_price)
    RecyclerView lastPriceList;
    @BindView(R.id.list_price)
    RecyclerView priceList;

    /**
     * Created with the fragment so they exist before loadData runs; lastPriceAdapter takes the
     * recent prices and priceAdapter takes the price list.
     */
    private OperateGoodsLastPriceAdapter lastPriceAdapter = new OperateGoodsLastPriceAdapter();
    private OperateGoodsPriceAdapter priceAdapter = new OperateGoodsPriceAdapter();

    private String goodId;
    private String carId;
    /**
     * Defaults to true and changes only if the arguments carry the key; it is read once, when the
     * lists are set up.
     */
    private boolean showLastPrice = true;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_goods_price;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        lastPriceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceList.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        lastPriceList.setAdapter(lastPriceAdapter);
        // Two columns, so a price list of 6 entries shows as 3 rows.
        priceList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        priceList.setAdapter(priceAdapter);
        // Hides the whole recent-price block when the opening activity asked for that; the request
        // below still fills its adapter.
        lastPriceLayout.setVisibility(showLastPrice ? View.VISIBLE : View.GONE);
        requestList(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Rebuilds the presenter if it has been cleared, since requestList dereferences
        // mvpPresenter directly.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        requestList(true);
    }

    /**
     * Sends carID and goodsId under these exact keys; if no id argument arrived, goodsId is put
     * into the map as null.
     */
    private void requestList(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("carID", StringUtils.getNullOrString(carId));
        map.put("goodsId", goodId);
        mvpPresenter.goodsPriceList(map, showDialog);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each field changes only when its key exists, so absent keys keep the defaults; a key
        // present with a null value still overwrites the field with null.
        if (extras.containsKey("id")) {
            goodId = extras.getString("id");
        }
        if (extras.containsKey("carId")) {
            carId = extras.getString("carId");
        }
        if (extras.containsKey("showLastPrice")) {
            showLastPrice = extras.getBoolean("showLastPrice", true);
        }
    }

    @Override
    public void loadData(Object obj, String flag) {
        switch (flag) {
            case "list":
                OperateGoodsPriceObject operateGoodsPriceObject = (OperateGoodsPriceObject) obj;
                // Falls back to "0" when the cost price is empty, so the text always shows a
                // number; an empty value gives "¥" followed by the formatted "0".
                String costPrice = "0";
                if (!StringUtils.isEmpty(operateGoodsPriceObject.getCostPrice())) {
                    costPrice = operateGoodsPriceObject.getCostPrice();
                }
                priceTxt.setText("¥" + CommonUtils.getDecimalFormat(costPrice));
                // Visibility depends only on the F009 operate permission, so the price stays
                // hidden for users without it even when data arrived.
                priceLayout.setVisibility(CheckPermission.getOperatePermission("F009") ? View.VISIBLE : View.GONE);

                ArrayList<OperateGoodsLastPriceObject> goodsLastPriceObjects = operateGoodsPriceObject.getLatelyPrice();
                lastPriceAdapter.setNewData(goodsLastPriceObjects);
                // The empty view is set only for a null or empty list; a non-empty reply just
                // replaces the data.
                if (goodsLastPriceObjects == null || goodsLastPriceObjects.size() == 0) {
                    lastPriceAdapter.setEmptyView(showEmptyView());
                }

                ArrayList<OperateGoodsLastPriceObject> goodsPriceObjects = operateGoodsPriceObject.getPriceList();
                priceAdapter.setNewData(goodsPriceObjects);
                if (goodsPriceObjects == null || goodsPriceObjects.size() == 0) {
                    priceAdapter.setEmptyView(showEmptyView());
                }

                break;
        }
    }

    @Override
    public void loadFail(String error, String flag) {

    }
}
