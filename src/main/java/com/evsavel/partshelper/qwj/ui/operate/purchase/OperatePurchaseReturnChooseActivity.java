/*
 * Lets the user pick goods from purchase orders for a purchase return and hands the picked lines
 * back to the caller. Each request is built from the current page, the search box and the filter
 * object, and is sent through the presenter. The answer arrives in loadData or loadFail. Search,
 * pull-to-refresh and a confirmed filter restart at page 1, and the adapter's load-more moves on
 * one page. Taps check or uncheck whole orders or single lines, and the bottom bar collects every
 * checked line into the result.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseChooseListObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseGroupObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PurchaseReturnChooseSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des 采购退货-选择采购单商品,选中结果回传给调用方
 * 外部可传入供应商
 */

public class OperatePurchaseReturnChooseActivity extends BaseMvpActivity<OperatePresenter>implements ILoadView{

    /**
     * The four view fields are assigned by OperatePurchaseReturnChooseActivity_ViewBinding and set
     * back to null by its unbind, so they hold views only while bound.
     */
    MyTitleBar titleView;

    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * The page asked for next: reset to 1 by search, refresh and filter, and raised by one on each
     * load-more.
     */
    private int pageNo=1;
    private int PAGESIZE=20;
    private OperateProcureReturnSupplierAdapter adapter=new OperateProcureReturnSupplierAdapter();
    /**
     * The current filter, replaced whole by the object the filter dialog confirms and read field
     * by field on every request.
     */
    private SiftObject siftObject=new SiftObject();

    /**
     * Optional supplier text from the launching intent, used only to prefill the search box.
     */
    private String supplier;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_return_choose);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key is optional; without it supplier stays null and the search box starts empty.
        if(extras.containsKey("supplier")){
            supplier=extras.getString("supplier");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Further pages come through the adapter's load-more listener rather than the SpringView
        // footer.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        if(!StringUtils.isEmpty(supplier)){
            // The request's code parameter is read from this box, so a passed supplier becomes the
            // search term of the first request.
            inputEdt.setText(supplier);
        }
        listPurchaseForPurchaseReturnPage(true);
    }


    /**
     * Sends the current page, the fixed page size of 20, the search text and the filter fields to
     * the presenter. The answer comes later in loadData with flag "list", or in loadFail. Refresh
     * and load-more pass false for isShowProgress.
     */
    public void listPurchaseForPurchaseReturnPage(boolean isShowProgress) {
        Map<String, Object> parmas = new HashMap();
        parmas.put("page", pageNo);
        parmas.put("limit", PAGESIZE);
        parmas.put("code", StringUtils.isEmpty(inputEdt.getText().toString())?"":inputEdt.getText().toString());


        parmas.put("billDateStart", StringUtils.getNullOrString(siftObject.getStime()));
        parmas.put("billDateEnd", StringUtils.getNullOrString(siftObject.getEtime()));
        // The filter's value field is sent as the supplier code.
        parmas.put("supplierCode",StringUtils.getNullOrString(siftObject.getValue()));
        parmas.put("checkoutState",StringUtils.getNullOrString(siftObject.getSettleStatus()));

        mvpPresenter.listPurchaseForPurchaseReturnPage(pageNo,parmas,isShowProgress);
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
                        // request, and paging restarts so earlier pages are not mixed in.
                        siftObject= (SiftObject) bean;
                        pageNo=1;
                        listPurchaseForPurchaseReturnPage(true);
                    }
                };
                // The current filter is handed to the dialog, and the confirm callback above
                // triggers the reload.
                new PurchaseReturnChooseSiftDialog(OperatePurchaseReturnChooseActivity.this,OperatePurchaseReturnChooseActivity.this,siftObject,listener);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 without the progress dialog.
                pageNo=1;
                listPurchaseForPurchaseReturnPage(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        KeyboardSearchUtils keyboardSearchUtils=new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action restarts at page 1 with the box's current text.
                pageNo=1;
                listPurchaseForPurchaseReturnPage(true);
            }
        });


        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int postion) {
                // Tapping an order toggles it as a whole. The new state is the opposite of the
                // order's own flag and is copied to every line, so an unchecked order with some
                // lines checked becomes fully checked.
                OperatePurchaseGroupObject bean=(OperatePurchaseGroupObject) adapter.getItem(postion);
                List<OperateProcureSelectGoodsBean.ItemsBean>beans=bean.getItemList();
                boolean bool=!bean.isCheck();
                for(OperateProcureSelectGoodsBean.ItemsBean itemsBean:beans){
                    itemsBean.setCheck(bool);
                }
                bean.setCheck(bool);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChanged(int postion, Object obj) {
                // Here postion is the order's index in the adapter, and obj carries the line's
                // index inside that order.
                int position=(int)obj;
                OperatePurchaseGroupObject bean=(OperatePurchaseGroupObject) adapter.getItem(postion);
                List<OperateProcureSelectGoodsBean.ItemsBean>beans=bean.getItemList();
                OperateProcureSelectGoodsBean.ItemsBean itemsBean=beans.get(position);
                boolean bool=!beans.get(position).isCheck();
                itemsBean.setCheck(bool);

                // The order counts as checked only when all its lines are. With three lines of
                // which two are checked, checking the third sets the order checked, and unchecking
                // any line clears it.
                boolean isCheck=true;
                for(OperateProcureSelectGoodsBean.ItemsBean itemsBean1:beans){
                    if(!itemsBean1.isCheck()){
                        isCheck=false;
                        break;
                    }
                }
                bean.setCheck(isCheck);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page without the progress dialog.
                ++pageNo;
                listPurchaseForPurchaseReturnPage(false);
            }
        },list);
    }

    /**
     * Bound to the bottom bar. It walks every loaded order and, for each checked line, fills the
     * fields the caller reads: count 1, the purchase id, cost and last purchase price from the
     * purchase price, id from the goods id, and the storage id. These changes are made on the
     * adapter's own objects.
     */
    public void onClick(View view) {

        List<OperateProcureSelectGoodsBean.ItemsBean>beans=new ArrayList<>();
        List<OperatePurchaseGroupObject>groups=adapter.getData();
        for(OperatePurchaseGroupObject bean:groups){
            List<OperateProcureSelectGoodsBean.ItemsBean>items=bean.getItemList();
            for(OperateProcureSelectGoodsBean.ItemsBean item:items){
                if(item.isCheck()){
                    item.setCount("1");
                    item.setPurchaseID(item.getPurchaseIDX());
                    item.setCostPrice(item.getPurchasePrice());
                    item.setLastPurchasePrice(item.getPurchasePrice());
                    item.setId(item.getGoodsID());
                    item.setStorageId(item.getStorageID());
                    beans.add(item);
                }
            }
        }
        // With at least one line, the list goes back under result code 400 in the "data" extra.
        // With none, the screen stays open and a toast asks for a selection.
        if(beans.size()>0){
            Intent intent=new Intent();
            // ArrayList is Serializable, but its items must be too for the extra to be carried.
            intent.putExtra("data", (Serializable) beans);
            setResult(400,intent);
            finish();
        }else {
            ToastUtils.showShort("请先选择商品");
        }

    }

    @Override
    public void loadData(Object bean, String flag) {
        // Stops the refresh header for any flag, so a finished request does not leave it spinning.
        if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
        switch (flag){
            case "list":
                OperatePurchaseChooseListObject object=(OperatePurchaseChooseListObject)bean;
                ArrayList<OperatePurchaseGroupObject>items=object.getItems();
                // The adapter's data is replaced, not appended to, with the items delivered.
                adapter.setNewData(items);
                if(items.size()==0)adapter.setEmptyView(showEmptyView());
                // Paging ends when the reported total, read through CommonUtils.getNumber and
                // parsed as an int, equals the number of items held. With a total of 45, holding
                // 20 items lets load-more go on, while holding 45 ends it.
                if(Integer.parseInt(CommonUtils.getNumber(object.getTotalSize()))==items.size()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String flag,String msg) {
        // Only stops the refresh header; the list and pageNo are left as they were.
        if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
    }


}
