/*
 * Paged fuzzy search over car models, ten per page. initData requests page 1 using the text
 * already in the box. Each text change and each pull-to-refresh restarts from page 1, and
 * load-more asks for the next page. mPageNum is the next page to request and advances only after a
 * non-empty response. Tapping a result packs its details into JSON plus four display lines and
 * opens CarModelPartsTypeActivity with the row's id.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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
 * 文本模糊搜索
 */
public class CarModelListVagueQueryActivity extends BaseActivity {
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Holds only the most recent page from the server; it is reassigned on each response, not
     * accumulated.
     */
    private List<CarModelListVagueBean.ListBean> mListBeans;
    // 车型适配器
    private CarModelListVagueAdapter modelListVagueAdapter;
    private LinearLayoutManager linearLayoutManager;
    private BaseObserver<CarModelListVagueBean> modelListVagueBeanBaseObserver;
    // 默认加载页码
    private int mPageNum = 1;
    /**
     * Only the first request passes true to BaseObserver; every later request passes false.
     */
    private boolean isFirst = true;

    /**
     * Rebuilt from scratch for every request, so a condition from an earlier search never carries
     * over.
     */
    private Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_model_list_vague_query);
        // Views are bound explicitly before super.onCreate, so they exist when the base class
        // runs.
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
        // Starts with no data; rows arrive through setNewData or addData in setData's success
        // handler.
        modelListVagueAdapter = new CarModelListVagueAdapter(R.layout.item_car_model_list_vague, null);
        recyclerView.setAdapter(modelListVagueAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // 获取车型列表
        setData(inputContent.getText().toString());
        AutoEdit();
        // 下拉刷新、上拉加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler replace the list instead of
                // appending to it.
                mPageNum = 1;
                mListBeans = new ArrayList<>();
                setData(inputContent.getText().toString());
            }

            @Override
            public void onLoadmore() {
                // Reuses mPageNum, which the previous non-empty response already advanced to the
                // next page.
                setData(inputContent.getText().toString());
            }
        });
    }

    /**
     * 获取车型数据
     */
    private void setData(String condition) {
        // Any earlier observer is destroyed before a new one replaces it, since a request starts
        // on every keystroke.
        if (modelListVagueBeanBaseObserver != null)
            modelListVagueBeanBaseObserver.destroy();
        map = new HashMap<>();
        map.put("pageIndex", mPageNum);
        map.put("pageSize", 10);
        // Empty text leaves out the "condition" key entirely rather than sending an empty value.
        if (!condition.equals("")) {
            map.put("condition", condition);
        }
        modelListVagueBeanBaseObserver = new BaseObserver<CarModelListVagueBean>(this, isFirst) {
            @Override
            public void onSuccess(CarModelListVagueBean carModelListVagueBean) {
                // Shows the server's total count, not the number of rows loaded so far.
                tvCount.setText("当前共" + carModelListVagueBean.getTotal() + "条");
                mListBeans = carModelListVagueBean.getList();
                // Each of the three callbacks stops the refresh or load animation, so a failed
                // request does not leave the spinner running.
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // Trace: page 1 returns 10 rows, so setNewData is called and mPageNum becomes 2.
                // Load-more returns 10, so addData is called and it becomes 3. Load-more then
                // returns 0, so a dialog shows and mPageNum stays 3.
                if (mListBeans.size() > 0) {
                    if (mPageNum > 1)
                        modelListVagueAdapter.addData(mListBeans);
                    else
                        modelListVagueAdapter.setNewData(mListBeans);
                    mPageNum++;
                } else {
                    if (mPageNum > 1) {
                        showTextDialog("没有更多数据");
                    } else {
                        // An empty first page clears any old rows before the empty view is shown.
                        modelListVagueAdapter.setNewData(mListBeans);
                        setEmptyLayout();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // mPageNum is left unchanged on error, so the next load-more retries the same
                // page.
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCarModelListVague(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelListVagueBeanBaseObserver);
        // Cleared after subscribing, so only the very first request gets true.
        isFirst = false;
    }

    /**
     * 当列表无数据时显示
     */
    private void setEmptyLayout() {
        modelListVagueAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 搜索模糊查询
     */
    private void AutoEdit() {
        inputContent.addTextChangedListener(new TextWatcher() { // EditText变化监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including deleting all the text, restarts at page 1 with the new
                // text.
                mPageNum = 1;
                mListBeans = new ArrayList<>();
                setData(s.toString());
            }
        });
        // 点击键盘搜索键时收起软键盘
        inputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because text changes already trigger the
                // search. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(CarModelListVagueQueryActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void setListener() {
        modelListVagueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that has no item, which would otherwise break every
                // getItem call below.
                if (modelListVagueAdapter.getItem(position) == null)
                    return;

                // Copies the tapped row's fields into the bean that is sent on as JSON.
                QuestionAnsweringModelBean carModelBean = new QuestionAnsweringModelBean();
                carModelBean.setManufactor(modelListVagueAdapter.getItem(position).getManufactor());
                carModelBean.setBrand(modelListVagueAdapter.getItem(position).getBrand());
                carModelBean.setCar_model(modelListVagueAdapter.getItem(position).getCarModel());
                carModelBean.setAnnual_money(modelListVagueAdapter.getItem(position).getModelYear());
                carModelBean.setSale_name(modelListVagueAdapter.getItem(position).getSaleName());
                carModelBean.setChassis_num(modelListVagueAdapter.getItem(position).getChassisNum());
                carModelBean.setTransmission_description(modelListVagueAdapter.getItem(position).getTransmissionDescription());
                carModelBean.setGears_num(modelListVagueAdapter.getItem(position).getGearsNum());
                carModelBean.setProduction_year(modelListVagueAdapter.getItem(position).getProductionYear());
                carModelBean.setDiscontinuation_year(modelListVagueAdapter.getItem(position).getDiscontinuationYear());
                carModelBean.setFuel_type(modelListVagueAdapter.getItem(position).getFuelType());
                carModelBean.setEngine_model(modelListVagueAdapter.getItem(position).getEngineModel());
                carModelBean.setMax_power(modelListVagueAdapter.getItem(position).getMaxPower());
                ArrayList<String> listStr = new ArrayList<>();
                // First display line, built as manufacturer, model and the production span. For
                // example, manufacturer M, model C and years 2010 to 2015 give "M C(2010-2015)".
                listStr.add(modelListVagueAdapter.getItem(position).getManufactor() + " " + modelListVagueAdapter.getItem(position).getCarModel() +
                        "(" + modelListVagueAdapter.getItem(position).getProductionYear() + "-" + modelListVagueAdapter.getItem(position).getDiscontinuationYear() + ")");
                listStr.add(modelListVagueAdapter.getItem(position).getModelYear() + "款 " + modelListVagueAdapter.getItem(position).getSaleName());
                // Third line: chassis number, transmission description, then " 模拟" and the gear
                // count followed by "档". For example, 6 gears ends the line with "模拟6档".
                listStr.add(modelListVagueAdapter.getItem(position).getChassisNum() + " " +
                        modelListVagueAdapter.getItem(position).getTransmissionDescription() + " 模拟" +
                        modelListVagueAdapter.getItem(position).getGearsNum() + "档");
                // Fourth line repeats the production span, then fuel type, engine model and max
                // power with a "KW" suffix.
                listStr.add("(" + modelListVagueAdapter.getItem(position).getProductionYear() + "-" + modelListVagueAdapter.getItem(position).getDiscontinuationYear() + ") " +
                        modelListVagueAdapter.getItem(position).getFuelType() + " " + modelListVagueAdapter.getItem(position).getEngineModel()
                        + " " + modelListVagueAdapter.getItem(position).getMaxPower() + "KW");

                Intent intent = new Intent();
                // The receiving activity gets three extras: the bean as JSON under
                // "carModelContent", the row id under "groupId" and the four lines under
                // "CarModelList".
                intent.putExtra("carModelContent", new Gson().toJson(carModelBean));
                intent.putExtra("groupId", modelListVagueAdapter.getItem(position).getId());
                intent.setClass(CarModelListVagueQueryActivity.this, CarModelPartsTypeActivity.class);
                intent.putStringArrayListExtra("CarModelList", listStr);
                startActivity(intent);
            }
        });
        // 左上角返回键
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
        if (modelListVagueBeanBaseObserver != null)
            modelListVagueBeanBaseObserver.destroy();
        // Stops any refresh or load animation still running when the screen closes.
        if (springView != null)
            springView.onFinishFreshAndLoad();
    }
}
