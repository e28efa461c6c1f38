/*
 * Lets the user pick goods for a purchase order across pages and filters. The subregion list is
 * requested first, and its result sets the default area and triggers the first goods request.
 * Later goods requests combine the area, category, brand, search text and on-the-way filters with
 * pageNo. Results come back through loadData and loadFail, keyed by "subregions", "brand" or
 * "goods". Selected goods are kept in checkMaps by id, so they survive paging and filter changes.
 * Submitting either returns them to the caller or opens AddPurchasingActivity, depending on
 * whether a type extra was given.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.adapter.znc.PurchasingChooseGoodsAdapter;
import com.evsavel.partshelper.qwj.adapter.znc.SubregionListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ChooseGoodsListDialog;
import com.evsavel.partshelper.qwj.dialog.GoodBrandDialog;
import com.evsavel.partshelper.qwj.dialog.GoodTypeDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建采购单-选择商品activity
 */

public class PurchasingChooseActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView subregionList;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    TextView goodsBrandTxt;
    ImageView checkImg;
    CheckBox checkAllView;
    TextView totalNumberTxt;
    ImageView totalImg;
    TextView goodsTypeTxt;
    EditText inputEdt;

    private SubregionListAdapter subregionAdapter = new SubregionListAdapter();
    private PurchasingChooseGoodsAdapter adapter = new PurchasingChooseGoodsAdapter();
    /**
     * Each value is sent as a request parameter even when empty; areaName stays "" until a
     * subregion arrives or is tapped.
     */
    private String categoryId = "", brandId = "", areaName = "";
    /**
     * Always sent as the "isBottom" parameter with value "1"; nothing here changes it.
     */
    private String isBootom = "1";
    /**
     * pageNo starts at 1. Search, area, type, brand, on-the-way and refresh reset it to 1, and
     * load-more increments it; a failed load-more steps it back.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Brand id to checked state; filled once from the first non-empty brand response, then updated
     * by each dialog confirm, so checks persist between openings.
     */
    private Map<String, Boolean> brandChecks = new HashMap<>();
    /**
     * Flat list of every brand bean across groups, built together with brandChecks and reused by
     * later brand dialogs.
     */
    private List<PartsMallGoodsListBrandBean.ListBean> objects = new ArrayList<>();
    private boolean isAllCheck = false;
    /**
     * The goods currently shown; the check-all, item-click and delete handlers all work on this
     * page only.
     */
    private ArrayList<PurchasingGoodsObject> goodsObjects = new ArrayList<>();
    /**
     * On-the-way toggle, starting on; sent as "onTheWay" "1" or "0", and its state is shown by
     * checkImg.
     */
    private boolean isNumber = true;
    /**
     * Selections from every page and filter, keyed by goods id; its size is what totalNumberTxt
     * shows.
     */
    private Map<String, PurchasingGoodsObject> checkMaps = new HashMap<>();
    /**
     * Category dialog state returned on confirm and passed back on the next opening.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop = new ArrayList<>();
    private boolean isGoodTypePopupShow = true;

    /**
     * Set only from the "type" extra; empty or missing means submit returns a result instead of
     * opening AddPurchasingActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_choose);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void initData() {
        subregionList.setLayoutManager(new LinearLayoutManager(this));
        subregionList.setAdapter(subregionAdapter);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The goods list is not requested here; it follows from the subregions result in loadData.
        mvpPresenter.subregions(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    public void loadData(Object result, String method) {
        // Ends any refresh or load animation before dispatching on the method name.
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
        switch (method) {
            case "subregions":
                ArrayList<String> datas = (ArrayList<String>) result;
                subregionAdapter.setNewData(datas);
                // With at least one subregion, the first one's area name becomes the default
                // filter.
                if (null != datas && datas.size() > 0) {
                    areaName = datas.get(0);
                }
                // Goods are requested even with no subregions, in which case areaName stays as it
                // was.
                requstGoods(true);
                break;
            case "brand":
                List<PartsMallGoodsListBrandBean> datas1 = (List<PartsMallGoodsListBrandBean>) result;
                showBrandDialog(datas1);
                break;
            case "goods":
                // This result replaces goodsObjects and the adapter data, and the adapter receives
                // the shared selection map first.
                goodsObjects = (ArrayList<PurchasingGoodsObject>) result;
                adapter.setCheckMaps(checkMaps);
                adapter.setNewData(goodsObjects);
                if (null == goodsObjects || goodsObjects.size() == 0) {
                    // For an empty page the check-all box keeps its previous state, because
                    // goodsIsAllCheck runs only for non-empty data.
                    adapter.setEmptyView(showEmptyView());
                } else {
                    //判断数据是否全选
                    goodsIsAllCheck();
                }
                // The count covers selections from all pages, not just this one.
                totalNumberTxt.setText("" + checkMaps.size());
                break;
        }
    }

    /**
     * Sets isAllCheck true only if every item on the new page is checked.
     */
    private void goodsIsAllCheck() {
        // Starts true and turns false at the first unchecked item; for example, 19 checked out of
        // 20 leaves it false. An empty page would leave it true, but the caller skips that case.
        isAllCheck = true;
        for (int i = 0; i < goodsObjects.size(); i++) {
            if (!goodsObjects.get(i).isCheck()) {
                isAllCheck = false;
            }
        }
        checkChange();
    }

    //品牌弹框
    private void showBrandDialog(List<PartsMallGoodsListBrandBean> datas1) {
        // Brand beans are collected only once, from the first non-empty response; later responses
        // are ignored and the saved list and states are reused.
        if (brandChecks.size() == 0 && datas1.size() > 0) {
            for (PartsMallGoodsListBrandBean data : datas1) {
                List<PartsMallGoodsListBrandBean.ListBean> list = data.getList();
                for (PartsMallGoodsListBrandBean.ListBean bean : list) {
                    objects.add(bean);
                    brandChecks.put(bean.getId(), false);
                }
            }
        }
        new GoodBrandDialog(this, this, goodsBrandTxt, objects, brandChecks, new IDialogInterface() {
            @Override
            public void onConfirm(Object result, String method) {
                Map<String, Object> map = (Map<String, Object>) result;
                if (map.containsKey("brandId")) {
                    // An empty brandId becomes ""; otherwise its last character is dropped, so a
                    // 4-character value keeps its first 3.
                    brandId = (String) map.get("brandId");
                    if (StringUtils.isEmpty(brandId)) {
                        brandId = "";
                    } else {
                        brandId = brandId.substring(0, brandId.length() - 1);
                    }
                }
                if (map.containsKey("checkMap")) {
                    // Merges the dialog's check states into brandChecks so they are shown on the
                    // next opening.
                    brandChecks.putAll((Map<String, Boolean>) map.get("checkMap"));
                }
                pageNo = 1;
                requstGoods(true);
            }
        });
    }

    @Override
    public void loadFail(String errCode, String method) {
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
        // Only a failed goods load past page 1 steps pageNo back; for example, a failed load-more
        // of page 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
        if ("goods".equals(method) && pageNo > 1)
            pageNo--;
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Submitting the search from the keyboard restarts at page 1 with the trimmed
                // text.
                pageNo = 1;
                requstGoods(true);
            }
        });

        subregionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                subregionAdapter.setClickPos(position);
                subregionAdapter.notifyDataSetChanged();

                areaName = (String) adapter.getItem(position);
                // isAllCheck is cleared here, but the check box is updated only when the new goods
                // page arrives.
                isAllCheck = false;

                pageNo = 1;
                requstGoods(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Refresh and load-more pass false as isLoad, whereas search, area, brand and
                // on-the-way changes pass true.
                requstGoods(false);
            }

            @Override
            public void onLoadmore() {
                pageNo++;
                requstGoods(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-reads the adapter's data so the toggled object is the one on screen.
                goodsObjects = (ArrayList<PurchasingGoodsObject>) adapter.getData();
                PurchasingGoodsObject object = goodsObjects.get(position);
                object.setCheck(!object.isCheck());
                adapter.notifyItemChanged(position);
                String id = object.getId();
                boolean isCheck = object.isCheck();
                // Either way, a checked item is put into checkMaps and an unchecked one is
                // removed; the empty-map branch only skips a removal that could not match
                // anything.
                if (checkMaps.size() > 0) {
                    if (isCheck) {
                        checkMaps.put(object.getId(), object);
                    } else {
                        checkMaps.remove(id);
                    }
                } else {
                    if (isCheck) {
                        checkMaps.put(object.getId(), object);
                    }
                }
                totalNumberTxt.setText("" + checkMaps.size());

                // Recomputes check-all from the current page after every toggle, the same way
                // goodsIsAllCheck does.
                isAllCheck = true;
                for (int i = 0; i < goodsObjects.size(); i++) {
                    if (!goodsObjects.get(i).isCheck()) {
                        isAllCheck = false;
                    }
                }
                checkChange();
            }
        });
    }

    private void checkChange() {
        checkAllView.setChecked(isAllCheck);
    }

    private void requstGoods(boolean isLoad) {
        Map<String, Object> params = new HashMap<>();
        // pageNo is both sent as "page" and passed to the presenter separately.
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("categoryId", categoryId);
        params.put("brandId", brandId);
        params.put("content", inputEdt.getText().toString().trim());
        params.put("isBottom", isBootom);
        params.put("onTheWay", isNumber ? "1" : "0");
        params.put("areaName", areaName);
        mvpPresenter.purchasingGoods(pageNo, params, isLoad);
    }

    public void onClick(View view) {
        // Ignores a click that NoDoubleClickUtils counts as a double click, so one tap cannot open
        // a dialog twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_brand:
                // Only requests brands; the dialog opens when the "brand" result reaches loadData.
                mvpPresenter.goodsBrand("0");
                break;
            case R.id.layout_type:
                new GoodTypeDialog(this, this, goodsTypeTxt, isGoodTypePopupShow, mPartsMallGoodsListTypeListTop, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String method) {
                        Map<String, Object> map = (Map<String, Object>) result;
                        // Stores the chosen type id and the dialog's list and visibility for the
                        // next opening, then reloads page 1.
                        categoryId = (String) map.get("typeId");
                        mPartsMallGoodsListTypeListTop = (List<PartsMallGoodsListTypeBean>) map.get("list");
                        isGoodTypePopupShow = (boolean) map.get("isShow");
                        pageNo = 1;
                        requstGoods(false);
                    }
                });
                break;
            case R.id.layout_check:
                isNumber = !isNumber;
                if (isNumber) {
                    checkImg.setImageResource(R.mipmap.icon_checked);
                } else {
                    checkImg.setImageResource(R.mipmap.icon_unchecked);
                }
                pageNo = 1;
                requstGoods(true);
                break;
            case R.id.layout_check_all:
                // Check-all is ignored while the page is empty.
                if (goodsObjects.size() > 0) {
                    isAllCheck = !isAllCheck;
                    checkAll();
                }
                break;
            case R.id.layout_total:
                if (checkMaps.size() > 0) {
                    showDialog();
                    // The arrow points down while the dialog is open; each dialog callback except
                    // "submit" and "delete" turns it back up.
                    totalImg.setImageResource(R.mipmap.icon_arrow_graydown);
                }
                break;
            case R.id.txt_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Does nothing when nothing is selected.
        if (checkMaps.size() > 0) {
            ArrayList<PurchasingGoodsObject> list = getCheckObjects();
            // With no type, the selection goes back to the caller as the "goods" extra; otherwise
            // it opens AddPurchasingActivity in a bundle and this screen is closed.
            if (StringUtils.isEmpty(type)) {
                Intent intent = new Intent();
                intent.putExtra("goods", list);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("goods", list);
                readyGoThenKill(AddPurchasingActivity.class, bundle);
            }
        }
    }


    //全选(不选)
    private void checkAll() {
        // Applies isAllCheck to every item on the current page, then adds or removes only those
        // ids. For example, 3 selections elsewhere plus check-all on a 20-item page gives 23, and
        // unchecking goes back to 3.
        for (int i = 0; i < goodsObjects.size(); i++) {
            goodsObjects.get(i).setCheck(isAllCheck);
        }
        adapter.notifyDataSetChanged();
        if (isAllCheck) {//选中
            for (PurchasingGoodsObject object : goodsObjects) {
                checkMaps.put(object.getId(), object);
            }
        } else {
            for (PurchasingGoodsObject object : goodsObjects) {
                checkMaps.remove(object.getId());
            }
        }
        totalNumberTxt.setText("" + checkMaps.size());
        //更改标记
        checkChange();
    }

    private void showDialog() {
        // The dialog receives a fresh list of the current selections, not checkMaps itself.
        new ChooseGoodsListDialog(this, isAllCheck, getCheckObjects(), new IDialogInterface() {
            @Override
            public void onConfirm(Object result, String method) {
                switch (method) {
                    case "check":
                        isAllCheck = !isAllCheck;
                        checkAll();
                        totalImg.setImageResource(R.mipmap.icon_arrow_grayup);
                        break;
                    case "clear":
                        // Clear unchecks only the current page's items, so selections made on
                        // other pages stay in checkMaps.
                        isAllCheck = false;
                        checkAll();
                        totalImg.setImageResource(R.mipmap.icon_arrow_grayup);
                        break;
                    case "hide":
                        totalImg.setImageResource(R.mipmap.icon_arrow_grayup);
                        break;
                    case "submit":
                        submitData();
                        break;
                    case "delete":
                        PurchasingGoodsObject object = (PurchasingGoodsObject) result;
                        // Removes the goods from the selection and unchecks its row if it is on
                        // the current page; check-all is switched off even if the item came from
                        // another page.
                        checkMaps.remove(object.getId());
                        for (int i = 0; i < goodsObjects.size(); i++) {
                            PurchasingGoodsObject object1 = goodsObjects.get(i);
                            if (object1.getId().equals(object.getId())) {
                                object1.setCheck(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        totalNumberTxt.setText("" + checkMaps.size());
                        if (isAllCheck) {
                            isAllCheck = false;
                            checkChange();
                        }
                        break;
                }
            }
        });
    }

    private ArrayList<PurchasingGoodsObject> getCheckObjects() {
        ArrayList<PurchasingGoodsObject> list = new ArrayList<>();
        // The list follows HashMap key order, not the order in which goods were selected.
        Set<String> set = checkMaps.keySet();
        for (String key : set) {
            list.add(checkMaps.get(key));
        }
        return list;
    }
}
