/*
 * Shows a paged, filterable list of restock suggestions in which the user checks goods and then
 * either hands them back to the calling screen or opens AddPurchasingActivity with them. The
 * filters (category, brand, search text, location and the isBottom flag) are kept in fields, and
 * each change resets pageNo to 1 before requestGoods sends them to ZncPresenter. The presenter
 * answers through loadData(Object, String). Its code either opens the brand dialog or feeds the
 * private loadData, which replaces or appends adapter rows depending on pageNo. Check state lives
 * on each PurchasingGoodsObject, while totalNumber and isAllCheck track the checked count and the
 * select-all box.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.adapter.znc.RelenishAdviseAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.GoodBrandDialog;
import com.evsavel.partshelper.qwj.dialog.GoodTypeDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补货建议
 */

public class RelenishAdviseActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.edt_input_type)
    EditText inputTypeEdt;
    @BindView(R.id.edt_input_allocation)
    EditText inputAllocationEdt;
    @BindView(R.id.txt_goods_type)
    TextView goodsTypeTxt;
    @BindView(R.id.txt_goods_brand)
    TextView goodsBrandTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.view_check_all)
    CheckBox checkAllView;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_submit)
    TextView submitTxt;

    /**
     * Read from the "type" extra. When empty or absent, the screen runs in picker mode and submit
     * returns the checked goods as a result; otherwise submit opens AddPurchasingActivity.
     */
    private String type;
    /**
     * Holds the list from the latest "relenish" or "all" response, and is replaced by the
     * adapter's whole data whenever an item's check changes; submit and checkAll iterate this
     * list.
     */
    private ArrayList<PurchasingGoodsObject> goodsObjects;
    private RelenishAdviseAdapter adapter = new RelenishAdviseAdapter();
    private boolean isAllCheck = false;
    private String categoryId = "";
    private String brandId = "";
    private String searchContent = "";
    private String goodsLocation = "";
    /**
     * Sent as "isBottom". It starts at "1" and is set to "0" only by the txt_all click, after
     * which every later requestGoods also sends "0".
     */
    private String isBootom = "1";
    /**
     * Starts at 1, is incremented by load-more and is reset to 1 by refresh and by every filter
     * change; loadData compares it with 1 to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Checked-item count shown in totalTxt, moved by one on each item toggle and set outright by
     * checkAll.
     */
    private int totalNumber = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Guards the read so that a missing key leaves type null, which TextUtils.isEmpty treats
        // as picker mode.
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relenish_advise);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Picks the title and submit label for the mode that type selects.
        if (TextUtils.isEmpty(type)) {
            titleTxt.setText("选择补货建议商品");
            submitTxt.setText("确定");
        } else {
            titleTxt.setText("补货建议");
            submitTxt.setText("生成采购申请");
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        requestGoods(true);
    }

    /**
     * Sends the current filters plus page and limit. Refresh and load-more pass false for isOval,
     * while filter changes pass true.
     */
    private void requestGoods(boolean isOval) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        map.put("content", searchContent);
        map.put("isBottom", isBootom);         // 0 全部,  1 低于最低库存
        map.put("goodsLocation", goodsLocation);
        mvpPresenter.relenishGoods(map, isOval);
    }

    @Override
    public void loadData(Object obj, String code) {
        // Ends any running refresh or load-more animation whatever the response code is.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (code) {
            case "brand":
                List<PartsMallGoodsListBrandBean> objects = (List<PartsMallGoodsListBrandBean>) obj;
                showBrandDialog(objects);
                break;
            case "relenish":
                // One page of results; the private loadData replaces or appends rows depending on
                // pageNo.
                goodsObjects = (ArrayList<PurchasingGoodsObject>) obj;
                loadData(goodsObjects);
                break;
            case "all":     // 获取全部
                // pageNo is set back to 1 so the private loadData replaces the adapter rows with
                // the full list instead of appending. All items are then checked, and totalNumber
                // becomes the list size.
                pageNo = 1;
                goodsObjects = (ArrayList<PurchasingGoodsObject>) obj;
                loadData(goodsObjects);
                isAllCheck = true;
                checkAll();
                checkChange();
                break;
        }
    }

    /**
     * Brand id to checked state, shared with GoodBrandDialog and kept across openings so earlier
     * picks are shown again; objects is the flattened brand list given to the same dialog.
     */
    private Map<String, Boolean> brandChecks = new HashMap<>();
    private List<PartsMallGoodsListBrandBean.ListBean> objects = new ArrayList<>();

    /**
     * 显示品牌
     */
    private void showBrandDialog(List<PartsMallGoodsListBrandBean> beans) {
        // Both collections are built only on the first non-empty response, so later openings reuse
        // them and leave the stored check states in place.
        if (brandChecks.size() == 0 && beans.size() > 0) {
            for (PartsMallGoodsListBrandBean brandBean : beans) {
                List<PartsMallGoodsListBrandBean.ListBean> lists = brandBean.getList();
                for (PartsMallGoodsListBrandBean.ListBean listBean : lists) {
                    objects.add(listBean);
                    brandChecks.put(listBean.getId(), false);
                }
            }
        }
        // The confirm callback reads "brandId" and "checkMap" from the returned map and reloads
        // page 1 with the new brand filter.
        GoodBrandDialog dialog = new GoodBrandDialog(this, this, goodsBrandTxt, objects, brandChecks, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String code) {
                Map<String, Object> map = (Map<String, Object>) obj;
                if (map.containsKey("brandId")) {
                    brandId = (String) map.get("brandId");
                    // The empty check keeps the substring below from running on an empty string,
                    // where length - 1 would be -1 and throw.
                    if (StringUtils.isEmpty(brandId)) {
                        brandId = "";
                    } else {
                        // 去掉最后一个字符
                        brandId = brandId.substring(0, brandId.length() - 1);
                    }
                }
                if (map.containsKey("checkMap")) {
                    // putAll merges the dialog's states into the shared map, so the next opening
                    // shows them.
                    brandChecks.putAll((Map<? extends String, ? extends Boolean>) map.get("checkMap"));
                }
                pageNo = 1;
                requestGoods(true);
            }
        });
    }

    /**
     * Covers four cases. A non-empty first page replaces the rows, and a non-empty later page
     * appends them; both show the bottom bar. An empty first page clears the rows, shows the empty
     * view and hides the bottom bar. An empty later page only shows a "no more data" dialog.
     */
    private void loadData(ArrayList<PurchasingGoodsObject> goodsObjects) {
        if (goodsObjects != null && goodsObjects.size() != 0) {
            if (pageNo == 1) {
                adapter.setNewData(goodsObjects);
            } else {
                adapter.addData(goodsObjects);
            }
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (pageNo == 1) {
                adapter.setNewData(goodsObjects);
                adapter.setEmptyView(showEmptyView());
                bottomLayout.setVisibility(View.GONE);
            } else {
                showTextDialog("没有更多数据");
            }
        }
        // Only refreshes the label; loading never changes totalNumber.
        totalTxt.setText(totalNumber + "");
    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        // A pull-down refresh restarts at page 1, and a pull-up load asks for the next page
        // number.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestGoods(false);
            }

            @Override
            public void onLoadmore() {
                pageNo++;
                requestGoods(false);
            }
        });
        inputTypeEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the search on IME_NULL (a hardware Enter) or the keyboard's search action.
                // Returning false lets the default editor handling continue.
                if ((actionId == EditorInfo.IME_NULL) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    searchContent = inputTypeEdt.getText().toString().trim();
                    pageNo = 1;
                    requestGoods(true);
                }
                return false;
            }
        });
        inputAllocationEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_NULL) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    // Same flow as the search box, but the text is stored as the location filter.
                    goodsLocation = inputAllocationEdt.getText().toString().trim();
                    pageNo = 1;
                    requestGoods(true);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object obj) {
                // obj carries the item's new check state.
                boolean check = (boolean) obj;
                if (check) {
                    totalNumber++;
                } else {
                    totalNumber--;
                }
                totalTxt.setText(totalNumber + "");
                // Switches goodsObjects to the adapter's full list, so select-all and submit cover
                // every loaded page.
                goodsObjects = (ArrayList<PurchasingGoodsObject>) adapter.getData();
                // With one item, the select-all state mirrors it. With more, the loop can only
                // clear isAllCheck, when some item's state differs from the new one, and never
                // sets it.
                if (goodsObjects.size() == 1) {
                    isAllCheck = goodsObjects.get(0).isCheck();
                } else {
                    for (int i = 0; i < goodsObjects.size(); i++) {
                        if (goodsObjects.get(i).isCheck() == check) {
                        } else {
                            isAllCheck = false;
                        }
                    }
                }
                checkChange();
            }

            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Applies isAllCheck to every item in goodsObjects, redraws the list and sets totalNumber to
     * the list size or 0. For example, 20 loaded items checked at once give a total of 20.
     */
    private void checkAll() {
        for (int i = 0; i < goodsObjects.size(); i++) {
            goodsObjects.get(i).setCheck(isAllCheck);
        }
        adapter.notifyDataSetChanged();
        if (isAllCheck) {
            totalNumber = goodsObjects.size();
        } else {
            totalNumber = 0;
        }
        totalTxt.setText(totalNumber + "");
    }

    private void checkChange() {
        checkAllView.setChecked(isAllCheck);
    }

    /**
     * The category list and show flag returned by GoodTypeDialog are stored and passed back on its
     * next opening.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop = new ArrayList<>();
    private boolean isGoodTypePopupShow = true;

    @OnClick({R.id.img_back, R.id.layout_type, R.id.layout_brand, R.id.view_check_all, R.id.txt_all, R.id.txt_total, R.id.txt_submit})
    public void onClick(View view) {
        // Drops clicks that NoDoubleClickUtils reports as a double click.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_type:
                GoodTypeDialog typeDialog = new GoodTypeDialog(this, this, goodsTypeTxt, isGoodTypePopupShow, mPartsMallGoodsListTypeListTop, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String code) {
                        Map<String, Object> map = (Map<String, Object>) obj;
                        categoryId = (String) map.get("typeId");
                        mPartsMallGoodsListTypeListTop = (List<PartsMallGoodsListTypeBean>) map.get("list");
                        isGoodTypePopupShow = (boolean) map.get("isShow");
                        pageNo = 1;
                        requestGoods(true);
                    }
                });
                break;
            case R.id.layout_brand:
                // The brand list comes back as code "brand" in loadData, which then opens the
                // brand dialog.
                mvpPresenter.goodsBrand("0");
                break;
            case R.id.view_check_all:
                isAllCheck = !isAllCheck;
                checkAll();
                checkChange();
                break;
            case R.id.txt_all:
                // 获取全部
                isBootom = "0";
                Map<String, Object> map = new HashMap<>();
                map.put("categoryId", categoryId);
                map.put("brandId", brandId);
                map.put("content", searchContent);
                map.put("isBottom", isBootom);         // 0 全部,  1 低于最低库存
                map.put("goodsLocation", goodsLocation);
                mvpPresenter.advicePartsSelectAll(map, true);
                break;
            case R.id.txt_total:

                break;
            case R.id.txt_submit:
                // Collects only the checked items.
                ArrayList<PurchasingGoodsObject> objects = new ArrayList<>();
                for (int i = 0; i < goodsObjects.size(); i++) {
                    PurchasingGoodsObject object = goodsObjects.get(i);
                    if (object.isCheck()) {
                        objects.add(object);
                    }
                }
                if (TextUtils.isEmpty(type)) {
                    returnApplyActivity(objects);
                } else {
                    if (objects.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("goods", objects);
                        readyGo(AddPurchasingActivity.class, bundle);
                    } else {
                        showTextDialog("您还未选择商品");
                    }
                }
                break;
        }
    }

    /**
     * 返回采购申请页
     */
    private void returnApplyActivity(ArrayList<PurchasingGoodsObject> objects) {
        // A result carrying the goods is set only when something is checked; otherwise the
        // activity finishes and the caller receives Android's default result, RESULT_CANCELED.
        if (objects.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("goods", objects);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

}
