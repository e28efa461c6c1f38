/*
 * Lists one kind of combo consumption record, chosen by the "type" argument ("card" or "time"),
 * with search, pull-to-refresh and paged load-more. type is read from the arguments in
 * getBundleExtras and must be set before onFirstUserVisible hands it to the adapter and sends the
 * first request. Every request goes through requestList to the presenter. The results come back in
 * loadData, under cmd "list" for a page or "item" for a single row, or in loadFail. pageNo is the
 * shared state: search and refresh reset it to 1, load-more raises it, and a failed load-more
 * lowers it again.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyDetailActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipCardTimeTransactCompleteActivity;
import com.evsavel.partshelper.bean.check.ComboRecordListObject;
import com.evsavel.partshelper.bean.check.ComboRecordObject;
import com.evsavel.partshelper.qwj.adapter.operate.ComboRecordAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * consumption record 套餐 消费记录
 * 根据type字段传过来的值 加载接口请求和adapter数据
 * card:储值卡
 * time：计次卡
 */
public class ComboRecordFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    /**
     * setType later receives the same type string, so the rows render for either stored-value or
     * count combos.
     */
    private ComboRecordAdapter adapter = new ComboRecordAdapter();;
    private int pageNo = 1;//当前请求的是第几页数据
    private int pageSize = 20;//每页加载多少条数
    /**
     * Adapter position that an "item" result replaces or removes.
     */
    private int clickPostion = 0;//点击第几个条目更新数据
    private String type;//fragment 类型 card 储值 time 计次套餐

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_combo_record;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets its type before it is attached to the list, and the first request shows
        // the loading indicator.
        adapter.setType(type);
        list.setAdapter(adapter);

        requestList(true);

    }
    //加载列表
    private void requestList(boolean showLoading) {
        // One page of the query: the page number, page size 20 and the trimmed search text, so an
        // empty box sends an empty name.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("name",inputEdt.getText().toString().trim());
        mvpPresenter.comboRecord(type, pageNo, map, showLoading);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // type stays null when the key is absent; ComboRecordActivity always puts it.
        if(extras.containsKey("type"))
        type=extras.getString("type");
    }

    @Override
    protected void setListener() {
        //搜索监听
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
            // A new search restarts at the first page with the loading indicator shown.
            pageNo=1;
            requestList(true);
            }
        });
        //刷新监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also restarts at page 1, but without the loading indicator; the
                // refresh header shows progress instead.
                pageNo=1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        //点击条目监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转进入详情页面
                ComboRecordListObject object= (ComboRecordListObject) adapter.getItem(position);

                //点击进入时间卡详情和储值卡详情
                Intent intent=new Intent(getContext(),type.equals("card")?CardMoneyDetailActivity.class:OperateVipCardTimeTransactCompleteActivity.class);
                // The same record ID is sent under both sheetID and sheetId, with isTime false.
                intent.putExtra("sheetID",object.getID());
                intent.putExtra("sheetId",object.getID());
                intent.putExtra("isTime",false);
                startActivity(intent);

            }
        });

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting; loadFail steps back if this request
                // fails.
                pageNo++;
                requestList(false);
            }
        }, list);

    }

    @Override
    public void loadData(Object o, String cmd) {

        // Stops the refresh header or the load-more spinner whatever the result.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }


       switch (cmd){
           case "list":
               ComboRecordObject comboRecordObject= (ComboRecordObject) o;

               ArrayList<ComboRecordListObject>items=comboRecordObject.getItems();
               // The returned page replaces the adapter's whole list.
               adapter.setNewData(items);
               if (items==null||items.size()==0){
                   //空页面  当没有消息时
                   View emptyView = showEmptyView();
                   adapter.setEmptyView(emptyView);
               }
                   // When totalSize parses to the number of items received, load-more is closed,
                   // and a null list closes it too. Example: totalSize "20" with 20 items ends
                   // loading, while "45" with 20 items leaves load-more open for page 2.
                   if (items == null || Integer.parseInt(comboRecordObject.getTotalSize()) == items.size()) {
                       adapter.loadMoreEnd();
                   } else {
                       adapter.loadMoreComplete();
                   }
               break;


           case "item":
               //刷新单个条目数据
               ComboRecordObject singleComboRecordObject= (ComboRecordObject) o;
               ArrayList<ComboRecordListObject>singleItems= singleComboRecordObject.getItems();
               // An empty answer removes the row at clickPostion; otherwise the first returned
               // record replaces that row.
               if (singleItems==null||singleItems.size()==0){
                   adapter.remove(clickPostion);
               }else {
                   adapter.setData(clickPostion,singleItems.get(0));
                   adapter.notifyDataSetChanged();
               }

               break;

       }

    }

    @Override
    public void loadFail(String s, String s1) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Undoes the increment from a failed load-more so the next attempt asks for the same page.
        // For example, a failed page 3 sets pageNo back to 2, and the next load-more request
        // raises it to 3 again. A failure on page 1 leaves pageNo at 1.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        //加载失败
        adapter.loadMoreFail();
    }
}
