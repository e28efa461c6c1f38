/*
 * Lists purchase return orders page by page and opens the detail of a tapped order. Each request
 * is built from the current page, the search text and the filter object, and is sent through the
 * presenter. Results arrive in loadData under flag "list" for pages or "item" for a single order,
 * and failures arrive in loadFail. Search, refresh and a confirmed filter restart at page 1, and
 * load-more moves on one page. clickPostion ties a tapped row to a later "item" answer.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnListObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperatePurchaseReturnManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PurchaseReturnSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Des 经营-采购-采购退货-采购退货管理
 */

public class OperatePurchaseReturnManageActivity extends BaseMvpActivity<OperatePresenter>implements ILoadView{

    /**
     * The view fields are assigned by OperatePurchaseReturnManageActivity_ViewBinding and nulled
     * by its unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    private int pageNo=1;
    private int PAGESIZE=20;
    private OperatePurchaseReturnManageAdapter adapter=new OperatePurchaseReturnManageAdapter();
    /**
     * The adapter row last opened; an "item" answer updates or removes this row.
     */
    private int clickPostion=0;
    private SiftObject siftObject=new SiftObject();
    /**
     * Status labels handed to the filter dialog.
     */
    private String[] titles=new String[]{"已保存","全部出库","部分出库","已作废"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is shared with another screen, so the title and search hint are set in
        // initData.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("采购退货单管理");
        inputEdt.setHint("请输入单号、供应商、备注");
        // The default status filter, sent as inventoryState until the filter dialog supplies
        // another object.
        siftObject.setStatus("0,1,2");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        purchaseReturnManageList(true);
    }

    public void purchaseReturnManageList(boolean isShowProgress) {
        Map<String, Object> parmas = new HashMap();
        parmas.put("page", pageNo);
        parmas.put("limit", PAGESIZE);
        // The search text is sent as purchaseCode.
        parmas.put("purchaseCode", StringUtils.isEmpty(inputEdt.getText().toString())?"":inputEdt.getText().toString());
        parmas.put("purchaseTimeStart", StringUtils.getNullOrString(siftObject.getStime()));
        parmas.put("purchaseTimeEnd", StringUtils.getNullOrString(siftObject.getEtime()));

        // The filter's value field is sent as buyName.
        parmas.put("buyName",StringUtils.getNullOrString(siftObject.getValue()));
        parmas.put("checkoutState",StringUtils.getNullOrString(siftObject.getSettleStatus()));
        parmas.put("inventoryState",StringUtils.getNullOrString(siftObject.getStatus()));

        mvpPresenter.purchaseReturnManageList(pageNo,parmas,isShowProgress);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //筛选
                IDialogInterface listener=new IDialogInterface() {
                    @Override
                    public void onConfirm(Object bean, String result) {
                        // The confirmed object becomes the filter for this and every later
                        // request, including load-more.
                        siftObject= (SiftObject) bean;
                        pageNo=1;
                        purchaseReturnManageList(true);
                    }
                };
                new PurchaseReturnSiftDialog(OperatePurchaseReturnManageActivity.this,OperatePurchaseReturnManageActivity.this,siftObject,titles,listener);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                purchaseReturnManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        KeyboardSearchUtils keyboardSearchUtils=new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo=1;
                purchaseReturnManageList(true);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before leaving so a later "item" answer knows which row it belongs to.
                clickPostion=position;
                OperatePurchaseReturnObject bean = (OperatePurchaseReturnObject) adapter.getItem(position);

                Bundle bundle=new Bundle();
                // The detail screen receives the order's ID under the key sheetId.
                bundle.putString("sheetId",bean.getID());
                readyGo(OperatePurchaseReturnOrderDetailsActivity.class,bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page without the progress dialog.
                ++pageNo;
                purchaseReturnManageList(false);
            }
        },list);

    }

    @Override
    public void loadData(Object bean, String flag) {
        if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
        switch (flag){
            case "list":
                OperatePurchaseReturnListObject object=(OperatePurchaseReturnListObject)bean;
                ArrayList<OperatePurchaseReturnObject>items=object.getItems();
                adapter.setNewData(items);
                if(items==null || items.size()==0)adapter.setEmptyView(showEmptyView());
                // A null list is treated as the end of paging. Otherwise paging ends when the
                // reported total equals the item count of every page loaded so far, which the
                // presenter hands over together.
                if(items==null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize()))==items.size()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                // A null or empty answer removes the saved row; otherwise its first element
                // replaces that row.
                OperatePurchaseReturnListObject object1=(OperatePurchaseReturnListObject)bean;
                ArrayList<OperatePurchaseReturnObject>items1=object1.getItems();
                if(items1==null || items1.size()==0){
                    adapter.remove(clickPostion);
                }else {
                    adapter.setData(clickPostion,items1.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String flag,String msg) {
        if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
        // Only list pages are asked for here; a failed load-more page is asked for again on retry.
        if(pageNo>1)pageNo--;
        // Puts the adapter's load-more into its failed state, so the page can be asked for again.
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


}
