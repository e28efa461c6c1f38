/*
 * Searches car models by the typed text and shows the results in a list, 10 per page, with
 * pull-to-refresh and load-more; tapping a row opens CarModelPartsTypeActivity for that model.
 * initData builds the list, makes the first query with the current (initially empty) text, and
 * attaches the text watcher and refresh listener. Every trigger goes through setData, which builds
 * the query and applies the response. A text edit or a pull-to-refresh resets mPageNum to 1 before
 * calling setData, while load-more calls it unchanged. onSuccess advances mPageNum only when a
 * page brings rows, so the next load-more asks for the following page.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CarModelListVagueAdapter;
import com.evsavel.partshelper.bean.CarModelListVagueBean;
import com.evsavel.partshelper.bean.QuestionAnsweringModelBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 车型模糊查询
 ***/
public class CarModelListVagueQueryActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.input_content) EditText inputContent;
    @BindView(R.id.tv_Count) TextView tvCount;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.springView) SpringView springView;

    /**
     * Observer of the request now in flight; setData replaces it on each query and onDestroy
     * destroys it.
     */
    private BaseObserver<CarModelListVagueBean> modelListVagueBeanBaseObserver;
    private Map<String, Object> map;
    /**
     * Holds the rows of the most recent response, not the full accumulated list, since onSuccess
     * reassigns it to each page's list.
     */
    private List<CarModelListVagueBean.ListBean> mListBeans;
    private LinearLayoutManager linearLayoutManager;
    private CarModelListVagueAdapter modelListVagueAdapter;
    /**
     * 1-based page index sent as pageIndex; it becomes the next page to fetch after each non-empty
     * response.
     */
    private int mPageNum = 1;
    /**
     * True only until the first setData call has subscribed, so only the opening request passes
     * true to BaseObserver.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before handing over to super.onCreate.
        setContentView(R.layout.activity_car_model_list_vague_query);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        mListBeans = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts without data; rows arrive through setNewData or addData in onSuccess.
        modelListVagueAdapter = new CarModelListVagueAdapter(R.layout.item_car_model_list_vague, null);
        recyclerView.setAdapter(modelListVagueAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        // The input is still empty here, so the first request carries no condition and asks for
        // page 1 of the unfiltered list.
        setData(inputContent.getText().toString());
        AutoEdit();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: back to page 1, rows cleared, then the same text is queried
                // again so onSuccess replaces the rows with setNewData.
                mPageNum = 1;
                mListBeans.clear();
                modelListVagueAdapter.notifyDataSetChanged();
                setData(inputContent.getText().toString());
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps mPageNum, which the last successful non-empty response already
                // advanced to the next page.
                setData(inputContent.getText().toString());
            }
        });

    }

    /**
     * 获取车型模糊查询列表
     * @param info 车型名称
     */
    private void setData(String info) {
        // Each keystroke can start a query while the previous one is still running, so the old
        // observer is destroyed before a new one is built.
        if(modelListVagueBeanBaseObserver != null) {
            modelListVagueBeanBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("pageIndex", mPageNum);
        map.put("pageSize",10);
        // Empty text sends no condition key at all; info is never null here because callers pass
        // toString results.
        if(!info.equals("")){
            map.put("condition",info);
        }
        // Built afresh for every request so its callbacks capture the current page state.
        modelListVagueBeanBaseObserver = new BaseObserver<CarModelListVagueBean>(this,isFirst) {
            @Override
            public void onSuccess(CarModelListVagueBean stringBaseData) {
                // The count label shows the server's total for the query, not the number of rows
                // loaded so far.
                tvCount.setText("当前共" + stringBaseData.getTotal() + "条");
                mListBeans = stringBaseData.getList();

                if(springView !=null) {
                    springView.onFinishFreshAndLoad();
                }
                // For example, page 1 returns 10 rows, so setNewData runs and mPageNum becomes 2;
                // load-more then gets 3 rows, so addData runs and mPageNum becomes 3. A later
                // empty page leaves mPageNum at 3.
                if(mListBeans.size()>0){
                    if(mPageNum > 1) {
                        modelListVagueAdapter.addData(mListBeans);
                    }else {
                        modelListVagueAdapter.setNewData(mListBeans);
                    }
                    mPageNum++;
                }else{
                    // An empty page after the first only shows the no-more-data dialog; an empty
                    // first page clears the rows and shows the empty view.
                    if(mPageNum> 1){
                        showTextDialog("没有更多数据");
                    }else{
                        modelListVagueAdapter.setNewData(mListBeans);
                        setEmptyLayout();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only stop the refresh or load animation; mPageNum is unchanged, so the
                // next load-more asks for the same page again.
                super.onError(e);
                if(springView !=null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if(springView !=null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on the io scheduler and results come back on the main thread, which is
        // why onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryCarModelListVague(map)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())//取消的时候的线程调度
                .observeOn(AndroidSchedulers.mainThread())//回掉到主线程
                .subscribe(modelListVagueBeanBaseObserver);
        // Cleared after the first subscribe, so later queries pass false to BaseObserver.
        isFirst=false;
    }

    /**
     *  空态
     */
    private void setEmptyLayout() {
        modelListVagueAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 自动搜索
     */
    private void AutoEdit(){
        // Every text change restarts the search at page 1 with the whole new text; no delay is
        // applied, so each typed character sends its own request.
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                mPageNum = 1;
                mListBeans.clear();
                modelListVagueAdapter.notifyDataSetChanged();
                setData(s.toString());
            }
        });
        // The search key only hides the keyboard and returns true to consume the action, because
        // the query already ran on the text change. Any other action returns false and goes to the
        // default handling.
        inputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                //判断是否是“搜索”键
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(CarModelListVagueQueryActivity.this);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void setListener() {
        // Passes the tapped row on as three extras: its fields as JSON under carModelContent, its
        // id as groupId, and four display lines as CarModelList. A null item returns without
        // starting anything.
        modelListVagueAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if(modelListVagueAdapter.getItem(position) == null){
                return ;
            }

            QuestionAnsweringModelBean modelBean = new QuestionAnsweringModelBean();
            modelBean.setManufactor(modelListVagueAdapter.getItem(position).getManufactor());//厂商
            modelBean.setBrand(modelListVagueAdapter.getItem(position).getBrand());//品牌
            modelBean.setCar_model(modelListVagueAdapter.getItem(position).getCarModel());//车型
            // The model year goes into the annual_money field, and CarModelPartsTypeActivity reads
            // it back from there for its year label.
            modelBean.setAnnual_money(modelListVagueAdapter.getItem(position).getModelYear());//年款
            modelBean.setSale_name(modelListVagueAdapter.getItem(position).getSaleName());//销售名称
            modelBean.setChassis_num(modelListVagueAdapter.getItem(position).getChassisNum());//底盘号
            modelBean.setTransmission_description(modelListVagueAdapter.getItem(position).getTransmissionDescription());//变速箱描述
            modelBean.setGears_num(modelListVagueAdapter.getItem(position).getGearsNum());//档位个数
            modelBean.setProduction_year(modelListVagueAdapter.getItem(position).getProductionYear());//年限-生产年
            modelBean.setDiscontinuation_year(modelListVagueAdapter.getItem(position).getDiscontinuationYear());//年限-停产年
            modelBean.setFuel_type(modelListVagueAdapter.getItem(position).getFuelType());//燃油类型
            modelBean.setEngine_model(modelListVagueAdapter.getItem(position).getEngineModel());//发动机号
            modelBean.setMax_power(modelListVagueAdapter.getItem(position).getMaxPower());//最大功率

            List<String> maps = new ArrayList<>();
            // First line: maker, model, then production and discontinuation years. For example,
            // maker A, model B, years 2010 and 2015 give "A B(2010-2015)".
            maps.add(modelListVagueAdapter.getItem(position).getManufactor()+" "+ modelListVagueAdapter.getItem(position).getCarModel() +
                    "("+ modelListVagueAdapter.getItem(position).getProductionYear() +"-"+ modelListVagueAdapter.getItem(position).getDiscontinuationYear() +")") ;
            maps.add(modelListVagueAdapter.getItem(position).getModelYear() + "款 "+modelListVagueAdapter.getItem(position).getSaleName());
            maps.add(modelListVagueAdapter.getItem(position).getChassisNum()+ " "+
                    modelListVagueAdapter.getItem(position).getTransmissionDescription()+" 模拟"+ modelListVagueAdapter.getItem(position).getGearsNum()+"档");
            // Fourth line: year range, fuel type, engine model and max power with a KW suffix.
            maps.add("("+ modelListVagueAdapter.getItem(position).getProductionYear() +"-"+ modelListVagueAdapter.getItem(position).getDiscontinuationYear() +") "+
                    modelListVagueAdapter.getItem(position).getFuelType() + " "+modelListVagueAdapter.getItem(position).getEngineModel()+" "+
                    modelListVagueAdapter.getItem(position).getMaxPower()+"KW");


            Intent intent = new Intent();
            intent.putExtra("carModelContent", new Gson().toJson(modelBean));
            intent.putExtra("groupId", modelListVagueAdapter.getItem(position).getId());
            intent.setClass(CarModelListVagueQueryActivity.this, CarModelPartsTypeActivity.class);
            // The cast succeeds because maps was created as an ArrayList.
            intent.putStringArrayListExtra("CarModelList", (ArrayList<String>) maps);
            startActivity(intent);
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys any request still in flight and stops a running refresh animation before the
        // activity goes away.
        if(modelListVagueBeanBaseObserver != null) {
            modelListVagueBeanBaseObserver.destroy();
        }
        if(springView !=null) {
            springView.onFinishFreshAndLoad();
        }
    }
}
