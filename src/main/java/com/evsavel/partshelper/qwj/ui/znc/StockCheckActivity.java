/*
 * Runs a stock count by partition. It loads the partition list, then pages through the parts of
 * the selected partition. The user can edit counted quantities, move a part to another partition
 * and location, and submit only the quantities they changed. ZncPresenter makes every request and
 * answers through loadData or loadFail with a tag naming the request: "subregions", "stock",
 * "location" or "saveStock". changeMaps is the shared state: it keeps edits across paging and
 * partition switches so they reappear when items reload, and only a successful save clears it. The
 * partition list must arrive first, because its first entry becomes the area filter for every
 * goods request.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockGoodsObject;
import com.evsavel.partshelper.qwj.adapter.znc.StockCheckAdapter;
import com.evsavel.partshelper.qwj.adapter.znc.SubregionListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.LocatorDialog;
import com.evsavel.partshelper.qwj.dialog.RelenishChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 盘点
 */
public class StockCheckActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    TextView relenishTxt;
    EditText inputTypeEdt;
    RecyclerView subregionList;
    SpringView refreshLayout;
    RecyclerView list;

    private SubregionListAdapter subregionAdapter = new SubregionListAdapter();
    private StockCheckAdapter checkAdapter = new StockCheckAdapter();
    /**
     * Partition names from the "subregions" response. They fill the left list and are also the
     * choices offered by LocatorDialog. The field stays null until that response arrives.
     */
    private ArrayList<String> subregionObjects;

    /**
     * Partition sent as the "partition" filter. It is set to the first entry when partitions load,
     * and again on each partition tap.
     */
    private String area = "";
    /**
     * Page index starting at 1. Refresh, keyword search and a partition tap reset it to 1;
     * load-more increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Pending count edits, keyed by parts id, with the new count as a decimal string. Only parts
     * whose count differs from the server count are kept here.
     */
    private Map<String, String> changeMaps = new HashMap<>();
    /**
     * Item whose location dialog is open, read again inside the dialog callback.
     */
    private StockGoodsObject goodsObject;
    /**
     * Current location as "partition-location", then replaced by the value the dialog returns.
     */
    private String location;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_check);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //为SpringView设置Header和Footer样式
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));

        subregionList.setLayoutManager(new LinearLayoutManager(this));
        subregionList.setAdapter(subregionAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(checkAdapter);

        // Only partitions are requested here; goods are first requested from loadData once the
        // partitions arrive.
        mvpPresenter.subregions(true);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads the first page of the current partition and keyword without
                // clearing pending edits.
                pageNo = 1;
                requstGoods(false);
            }

            @Override
            public void onLoadmore() {
                pageNo++;
                requstGoods(false);
            }
        });
        new KeyboardSearchUtils(inputTypeEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                requstGoods(true);
            }
        });
        subregionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped partition, makes it the filter and reloads from page 1;
                // edits made in other partitions stay in changeMaps.
                subregionAdapter.setClickPos(position);
                subregionAdapter.notifyDataSetChanged();
                area = subregionObjects.get(position);

                pageNo = 1;
                requstGoods(true);
            }
        });
        checkAdapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object object) {
                StockGoodsObject goodsObject = (StockGoodsObject) checkAdapter.getItem(position);
                String id = goodsObject.getParts_id();
                // The adapter reports the new count as an Integer, unboxed here.
                int num = (int) object;

                // Drops any earlier edit for this part, so the newest value wins and a value set
                // back to the original leaves no entry behind.
                if (changeMaps.size() > 0) {
                    Set<Map.Entry<String, String>> entrySet = changeMaps.entrySet();
                    for (Iterator<Map.Entry<String, String>> itor = entrySet.iterator(); itor.hasNext(); ) {
                        Map.Entry<String, String> map = itor.next();
                        String key = map.getKey();
                        if (key.equals(id)) {
                            itor.remove();
                        }
                    }
                }
                //数量与原库存相同则不记录，只记录修改过的商品，提交时只提交这些
                if (num == Integer.parseInt(DoubleUtil.getNumber(goodsObject.getCount()))) {
                    return;
                }

                // Example: the server count is 10 and the user enters 7, so "7" is stored;
                // entering 10 again removes the entry above and returns before this put.
                changeMaps.put(id, num + "");
            }

            @Override
            public void onItemClick(int position) {
                // Remembers the tapped item and builds its current "partition-location" string to
                // preselect in the dialog.
                goodsObject = (StockGoodsObject) checkAdapter.getItem(position);
                location = goodsObject.getPartition() + "-" + goodsObject.getLocation();
                new LocatorDialog(StockCheckActivity.this, subregionObjects, location, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        location = o.toString();

                        Map<String, Object> map = new HashMap<>();
                        map.put("customer_id", ShareUtils.getErpId());
                        map.put("parts_id", goodsObject.getParts_id());
                        // Splits the dialog result at the first hyphen. For example, "A-03-2"
                        // gives partition "A" and location "03-2".
                        map.put("partition", location.substring(0, location.indexOf("-")));
                        map.put("location", location.substring(location.indexOf("-") + 1));
                        // On success the presenter answers with "location", which triggers a
                        // refresh of the list.
                        mvpPresenter.changeStorageLocation(map,true);
                    }
                });
            }
        });
    }

    @Override
    public void loadData(Object data, String from) {
        // Every response stops the pull indicators, whichever request it answers.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (from) {
            case "subregions":
                subregionObjects = (ArrayList<String>) data;
                subregionAdapter.setNewData(subregionObjects);
                // The first partition becomes the default filter, and its goods load immediately.
                area = subregionObjects.get(0);
                requstGoods(true);
                break;
            case "stock":
                ArrayList<StockGoodsObject> goodsObjects = (ArrayList<StockGoodsObject>) data;
                ArrayList<StockGoodsObject> newGoods = new ArrayList<>();
                // Each item shows the server count unless changeMaps holds an edit for its parts
                // id. For example, server count "10" with a stored edit of "8" shows 8, so edits
                // survive reloads.
                for (StockGoodsObject object : goodsObjects) {
                    object.setNumber(object.getCount());
                    if (changeMaps.size() > 0) {
                        Set<String> sets = changeMaps.keySet();
                        for (String key : sets) {
                            if (object.getParts_id().equals(key)) {
                                object.setNumber(changeMaps.get(key));
                            }
                        }
                    }
                    newGoods.add(object);
                }
                checkAdapter.setNewData(newGoods);
                // An empty page shows the empty view instead of rows.
                if (newGoods.size() == 0) {
                    checkAdapter.setEmptyView(showEmptyView());
                }
                break;
            case "location":
                // callFresh fires onRefresh, so the list reloads from page 1 and shows the moved
                // location.
                refreshLayout.callFresh();
                break;
            case "saveStock":
                // Edits are cleared before the refresh so that reloaded items show the saved
                // server counts. The prompt that follows closes the screen.
                changeMaps.clear();
                refreshLayout.callFresh();
                saveHint();
                break;
        }

    }

    /**
     * Builds the goods query. Category and brand are always sent empty, and pageNo is also passed
     * to the presenter on its own. Searches and partition taps pass isLoad true; pull gestures
     * pass false.
     */
    private void requstGoods(boolean isLoad) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("category_id", ""); //所属分类id
        params.put("brand_ids", "");  //品牌id
        params.put("customer_id", ShareUtils.getErpId());
        params.put("kw", inputTypeEdt.getText().toString());           //关键字
        // kw carries the entered search text, and area limits the results to one partition.
        params.put("partition", area); //分区编号

        mvpPresenter.stockGoods(pageNo, params, isLoad);
    }

    @Override
    public void loadFail(String errorMsg, String from) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        showTextDialog(errorMsg);
    }

    /**
     * Receives taps from the view binding; isDoubleClick drops a repeated tap arriving too soon
     * after the last one.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.txt_relenish:
                Bundle bundle = new Bundle();
                // The "stock" type travels to whichever purchasing screen is picked: "relenish"
                // opens AddPurchasingActivity and "choose" opens PurchasingChooseActivity.
                bundle.putString("type", "stock");
                new RelenishChooseDialog(StockCheckActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        switch (type) {
                            case "relenish":
                                readyGo(AddPurchasingActivity.class, bundle);
                                break;
                            case "choose":
                                readyGo(PurchasingChooseActivity.class, bundle);
                                break;
                        }
                    }
                });
                break;
            case R.id.txt_save:
                // Builds one object per edited part, carrying only the parts id and the new count
                // in the count field. ListConvertArray flattens these under "partsList" next to
                // the user and shop ids. With no edits a message is shown and nothing is sent.
                if (changeMaps.size() > 0) {
                    ArrayList<StockGoodsObject> changedList = new ArrayList<>();
                    Set<String > sets = changeMaps.keySet();
                    for (String key : sets) {
                        StockGoodsObject object = new StockGoodsObject();
                        object.setParts_id(key);
                        object.setCount(changeMaps.get(key));
                        changedList.add(object);
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("customer_id", ShareUtils.getErpId());
                    params.put("user_id", ShareUtils.getUserId());
                    params.put("user_name", ShareUtils.getUserName());
                    params.put("shop_id", ShareUtils.getShopId());
                    params.putAll(ListConvertArray.toMap("partsList", changedList));

                    mvpPresenter.saveStockNumber(params, true);
                } else {
                    showTextDialog("您尚未修改库存数量无法保存");
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Shown after a successful save. Both buttons dismiss the dialog and finish the activity, so
     * either choice leaves the screen.
     */
    private void saveHint() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("盘点申请已提交，请等待业务经理处理");
        dialog.setYesOnclickListener("知道了", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNoOnclickListener("返回", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
