/*
 * Lists deposits page by page, filtered by a typed name and an optional service adviser chosen
 * from a wheel picker. Every query goes through depositInquiryList, which reads the shared paging
 * and filter fields and asks OperatePresenter for the page. Results come back through loadData
 * with the "list" tag, and adviser lists with the "adviser" tag. Searching, choosing an adviser,
 * pulling to refresh and each onResume all reset to page 1, while the adapter's load-more advances
 * the page and loadFail steps it back.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.operate.DepositInquiryListObject;
import com.evsavel.partshelper.bean.operate.DepositInquiryObject;
import com.evsavel.partshelper.qwj.adapter.operate.DepositInquiryAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 定金查询
 */
public class DepositInquiryActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{

    /**
     * Current page, starting at 1; load-more increments it before requesting, and every new search
     * resets it.
     */
    private int pageNo=1;
    private int PAGESIZE=20;
    /**
     * Wheel position of the current adviser choice, so the picker reopens on it; 0 is the first
     * entry.
     */
    private int servicePos=0;
    /**
     * Adviser id sent as userID; empty means no adviser filter, which is what picker position 0
     * selects.
     */
    private String serviceId="";

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    //搜索
    @BindView(R.id.edt_input)
    EditText inputEdt;
    //服务顾问
    @BindView(R.id.txt_service)
    TextView serviceTxt;
    @BindView(R.id.layout_service)
    LinearLayout serviceLayout;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private DepositInquiryAdapter adapter=new DepositInquiryAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_inquiry);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }
    @Override
    protected void initData() {
        titleView.getRightImage().setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No request is sent here; the first page loads in onResume.
        list.setAdapter(adapter);
    }
    /**
     * Collects the page, page size, search text and adviser id; an empty search box sends an empty
     * name. The isLoad flag is passed straight to the presenter along with pageNo.
     */
    public void depositInquiryList(boolean isLoad){
        Map<String,Object> param=new HashMap<>();
        param.put("page",pageNo);
        param.put("limit",PAGESIZE);
        param.put("name",StringUtils.isEmpty(inputEdt.getText().toString())?"":inputEdt.getText().toString());
        param.put("userID",serviceId);
        mvpPresenter.depositInquiryList(pageNo,param,isLoad);
    }
    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with isLoad false, while the keyboard search
                // below uses true.
                pageNo=1;
                depositInquiryList(false);
            }
            @Override
            public void onLoadmore() {

            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo=1;
                depositInquiryList(true);
            }
        });
        // Load-more advances the page before requesting, and loadFail undoes that step if the
        // request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                depositInquiryList(false);
            }
        }, list);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adviser list comes back later through loadData under the "adviser" tag, and
                // the picker opens there.
                mvpPresenter.queryOperateAdviser();
            }
        });
    }
    @Override
    public void loadData(Object result, String tag) {
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag){
            case "list":
                DepositInquiryObject object=(DepositInquiryObject)result;
                ArrayList<DepositInquiryListObject> list=object.getItems();
                // The returned items replace the adapter's data, and an empty or missing list
                // shows the empty view.
                adapter.setNewData(list);
                if(list==null||list.size()==0){
                    adapter.setEmptyView(showEmptyView());
                }
                // The total count goes through CommonUtils.getNumber before parsing. When it
                // equals the number of items just set, load-more stops. For example, a total of 15
                // with 15 items ends paging, while a total of 45 with 20 items keeps load-more
                // active.
                int totalSize=Integer.parseInt(CommonUtils.getNumber(object.getTotalSize()));
                if(totalSize==list.size()){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                break;
            case "adviser":
                final List<OperateAdviserBean> adviserBeans=(List<OperateAdviserBean>) result;
                // The picker entries start with an all-advisers entry followed by each adviser's
                // name in order, so picker position p maps to adviserBeans index p - 1.
                ArrayList<String> adviserList=new ArrayList<>();
                adviserList.add("全部");
                if(adviserBeans.size()>0){
                    for(int i=0;i<adviserBeans.size();i++){
                        adviserList.add(adviserBeans.get(i).getName());
                    }
                }
                if(adviserList.size()==0){
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                showAdviserDialog(adviserList,adviserBeans);
                break;
            default:
                break;
        }
    }
    //服务顾问
    private void showAdviserDialog(ArrayList<String> list,final List<OperateAdviserBean> adviserBeans){
        new BottomWheelView(context,serviceTxt,null,list,servicePos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
                serviceTxt.setText(value);
                // Position 0 clears the filter; otherwise the offset of one skips the leading
                // entry, so position 2 selects adviserBeans.get(1).
                if(position==0){
                    serviceId="";
                }else{
                    serviceId=adviserBeans.get(position-1).getID();
                }
                servicePos=position;
                // A new adviser filter starts over at page 1.
                pageNo=1;
                depositInquiryList(true);
            }
        });
    }
    @Override
    public void loadFail(String tag, String msg) {
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed load-more steps back so that retry asks for the same page again.
        if(adapter.isLoading()&&pageNo>1){
            pageNo--;
        }
        // The adapter shows its load-more failure state after any failed request, including a
        // refresh or a search.
        adapter.loadMoreFail();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing before reloading.
        if(mvpPresenter==null){
            mvpPresenter=new OperatePresenter(this,this);
        }
        // Each return to this screen reloads page 1 with the current filters, so the list reflects
        // the latest data.
        pageNo=1;
        depositInquiryList(true);
    }
}
