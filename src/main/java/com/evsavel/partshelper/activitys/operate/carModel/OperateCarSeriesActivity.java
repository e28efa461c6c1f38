/*
 * Shows the car lineup for one brand, taken from the launching intent, through three chained
 * server queries. The first fetches the manufacturers; the second fetches the series for the
 * chosen manufacturer; the third fetches the model list for that manufacturer and an optional
 * series and fills the RecyclerView. Manufacturer and series are picked from tag-flow popups that
 * drop down under two header bars. The chosen positions live in mCarFactoryState and
 * mCarSeriesState, while the header TextViews' texts serve as the factory and series values sent
 * in later queries and passed on when a model is tapped.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCarSeriesListAdapter;
import com.evsavel.partshelper.bean.OperateCarFactoryBean;
import com.evsavel.partshelper.bean.OperateCarSeriesBean;
import com.evsavel.partshelper.bean.OperateCarSeriesListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen for browsing one brand's models by manufacturer and series; requests run on the io
 * scheduler and results are handled on the main thread.
 */
public class OperateCarSeriesActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_itemOperateCarBrandLogo)
    ImageView imgItemOperateCarBrandLogo;
    @BindView(R.id.tv_itemOperateCarBrand)
    TextView tvItemOperateCarBrand;
    @BindView(R.id.tv_car_model_factor)
    TextView tvCarModelFactor;
    @BindView(R.id.img_factor)
    ImageView imgFactor;
    @BindView(R.id.linear_factor)
    LinearLayout linearFactor;
    @BindView(R.id.tv_car_model_carSystem)
    TextView tvCarModelCarSystem;
    @BindView(R.id.img_carSystem)
    ImageView imgCarSystem;
    @BindView(R.id.linear_carSystem)
    LinearLayout linearCarSystem;
    @BindView(R.id.rv_operateCarSeriesList)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private OperateCarSeriesListAdapter mCarSeriesListAdapter;

    /**
     * Each list is replaced wholesale by the latest server response; the factory and series lists
     * also back the popup tag adapters built when a popup opens.
     */
    private List<OperateCarFactoryBean> mCarFactoryBeanList;
    private List<OperateCarSeriesBean> mCarSeriesBeanList;
    private List<OperateCarSeriesListBean> mCarSeriesListBeanList;

    /**
     * One observer per query stage is kept so it can be destroyed before a newer request of the
     * same stage is subscribed, and again in onDestroy.
     */
    private BaseObserver<List<OperateCarFactoryBean>> mCarFactorBaseObserver;
    private BaseObserver<List<OperateCarSeriesBean>> mCarSeriesBaseObserver;
    private BaseObserver<List<OperateCarSeriesListBean>> mCarModelListBaseObserver;

    private Intent intent;
    private String mCarLogo;
    private String mCarBrand;

    /**
     * Shared by both popups; each open builds a new window and overwrites this reference, so it
     * only ever points at the most recently opened popup.
     */
    private SupportPopupWindow mPopupWindow;

    /**
     * 判断选中的车厂数据
     */
    private int mCarFactoryState = 0;

    /**
     * 判断选中的车系数据
     */
    private int mCarSeriesState = -1;

    /**
     * Rebuilt for every series or model-list request rather than reused, so keys from an earlier
     * request do not carry over.
     */
    private Map<String, Object> map;
    /**
     * The "" default is overwritten in getExtras, where getStringExtra yields null if the intent
     * lacks the extra.
     */
    private String mModelType = "";

    /**
     * Views are bound before super.onCreate so they already exist if BaseActivity's onCreate runs
     * the overridden hooks below, all of which touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_car_series);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The intent is kept in the field, which setListener later reuses for the outgoing intent.
        intent = getIntent();
        mCarBrand = intent.getStringExtra("carBrand");
        mCarLogo = intent.getStringExtra("carLogo");
        mModelType = intent.getStringExtra("modelType");

        // override with one argument sizes the image to 35dp in both dimensions; the same default
        // car icon shows while loading, on error, and when the logo URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this).load(mCarLogo).apply(requestOptions).into(imgItemOperateCarBrandLogo);

        tvItemOperateCarBrand.setText(mCarBrand);

    }

    /**
     * Lists start empty and the adapter starts with null data; the first model-list response fills
     * it through setNewData.
     */
    @Override
    protected void initData() {

        mCarFactoryBeanList = new ArrayList<>();
        mCarSeriesBeanList = new ArrayList<>();
        mCarSeriesListBeanList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        //recyclerView加载数据
        recyclerView.setLayoutManager(linearLayoutManager);
        //recyclerView间距适配器
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        //车系数据
        mCarSeriesListAdapter = new OperateCarSeriesListAdapter(R.layout.item_operate_car_series_list, null);

        recyclerView.setAdapter(mCarSeriesListAdapter);

        // Starts the cascade: factories, then series, then model list.
        setCarFactorData(mCarBrand);
    }

    /**
     * First stage: the response replaces mCarFactoryBeanList, and the entry at mCarFactoryState (0
     * on first load, so the first manufacturer) becomes the header text and feeds the series
     * query.
     */
    private void setCarFactorData(String brand) {
        if (mCarFactorBaseObserver != null) {
            mCarFactorBaseObserver.destroy();
        }
        mCarFactorBaseObserver = new BaseObserver<List<OperateCarFactoryBean>>(OperateCarSeriesActivity.this, false) {
            @Override
            public void onSuccess(List<OperateCarFactoryBean> beans) {
                mCarFactoryBeanList = beans;
                // With no manufacturers returned, the later stages are never requested and the
                // model list stays as it was.
                if (mCarFactoryBeanList.size() > 0) {
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    setCarSeriesData(brand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                }
            }
        };
        // Subscribing on io and observing on the main thread lets onSuccess update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCarFactory(brand)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarFactorBaseObserver);
    }

    /**
     * Second stage: queries series for the brand and the given manufacturer, then always continues
     * to the model-list query once a response arrives.
     */
    private void setCarSeriesData(String brand, String Factory) {
        if (mCarSeriesBaseObserver != null) {
            mCarSeriesBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", Factory);
        mCarSeriesBaseObserver = new BaseObserver<List<OperateCarSeriesBean>>(OperateCarSeriesActivity.this, false) {
            @Override
            public void onSuccess(List<OperateCarSeriesBean> beans) {
                mCarSeriesBeanList = beans;
                // With an empty series list, the model list is loaded for the whole factory.
                if(mCarSeriesBeanList.size() > 0){
                    // A header text other than the "车系" placeholder means a series is still
                    // chosen, so it is reused as the filter. Example: after a new manufacturer is
                    // picked, onSelected resets the text to "车系" first, so the else branch runs
                    // and the models of the whole manufacturer load.
                    if(!tvCarModelCarSystem.getText().toString().equals("车系")){
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                        setCarModelListData(brand, Factory,tvCarModelCarSystem.getText().toString().trim());
                    }else {
                        // Restores the placeholder look (black text) that marks "no series
                        // chosen".
                        tvCarModelCarSystem.setText("车系");
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                        setCarModelListData(brand, Factory,"");
                    }
                } else {
                    setCarModelListData(brand, Factory, "");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarSeries(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarSeriesBaseObserver);
    }

    /**
     * Third stage: carSeries must not be null, since it is compared with equals; callers pass
     * either "" or a header text.
     */
    private void setCarModelListData(String brand, String carFactory, String carSeries) {
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", carFactory);
        // An empty series leaves the "carSeries" key out entirely, so the query covers every model
        // of the manufacturer.
        if(!carSeries.equals("")){
            map.put("carSeries", carSeries);
        }
        mCarModelListBaseObserver = new BaseObserver<List<OperateCarSeriesListBean>>(OperateCarSeriesActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCarSeriesListBean> beans) {
                mCarSeriesListBeanList = beans;
                // Both branches hand the response to the adapter, so an empty response clears the
                // list on screen.
                if (mCarSeriesListBeanList.size() > 0) {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                } else {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarSeriesList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelListBaseObserver);
    }

    /**
     * Both header bars open their own popup; NoDoubleClickUtils drops rapid repeat taps so two
     * popups are not stacked.
     */
    @OnClick({R.id.linear_carSystem, R.id.linear_factor})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_carSystem:
                select_Series();
                break;
            case R.id.linear_factor:
                select_factory();
                break;

        }
    }

    /**
     * 初始化车厂更多
     */
    private void select_factory() {
        // 利用layoutInflater获得View
        View factoryPopupWindow = LinearLayout.inflate(this, R.layout.popup_operate_factory,
                null);

        // Full width and content height, anchored just below the factory bar.
        mPopupWindow = new SupportPopupWindow(factoryPopupWindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //设置弹窗内容view
        mPopupWindow.setContentView(factoryPopupWindow);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击弹窗外部可以消失
        mPopupWindow.setFocusable(true);
        // Together with focusable, a tap outside the popup dismisses it, which fires
        // PopDismissListener.
        mPopupWindow.setOutsideTouchable(true);

        // 设置弹窗出现的位置
        mPopupWindow.showAsDropDown(linearFactor, 0, 0);

        // The layout's background view acts as a second dismiss area for taps below the tags.
        View popupWindowFactoryBackground = factoryPopupWindow.findViewById(R.id.view_factory_bg);
        popupWindowFactoryBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // The popup was just shown, so the arrow turns 180 degrees; PopDismissListener puts it
        // back on dismiss.
        if (mPopupWindow.isShowing()) {
            imgFactor.setRotation(180);
        } else {
            imgFactor.setRotation(0);
        }

        //获取到布局里面的TagFlowLayout
        final TagFlowLayout popup_factory = (TagFlowLayout) factoryPopupWindow.findViewById(R.id.flowLayout_Factory);

        // Restores full window alpha and the arrow rotations when this popup closes.
        mPopupWindow.setOnDismissListener(new PopDismissListener());

        //设置Tag标签
        popup_factory.setAdapter(new TagAdapter<OperateCarFactoryBean>(mCarFactoryBeanList) {
            // Reassigned on every getView call; each tag gets its own freshly inflated view.
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateCarFactoryBean bean) {

                tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        popup_factory, false);
                tv.setText(bean.getManufactor());

                return tv;

            }
        });

        //设置Tag标签的点击监听
        popup_factory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Returning true consumes the tap; selection changes still arrive through the select
            // listener below.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return true;
            }
        });

        //设置Tag标签被选中时的监听
        popup_factory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // A non-empty set means a manufacturer was picked: the series choice is reset to -1
            // and the placeholder so that setCarSeriesData loads the whole manufacturer. An empty
            // set (tapping the selected tag again) reselects the previous index, so one
            // manufacturer always stays marked.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    // Only the first element is read; the set is expected to hold one position.
                    mCarFactoryState = selectPosSet.iterator().next();
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    mCarSeriesState = -1;
                    tvCarModelCarSystem.setText("车系");
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                    setCarSeriesData(mCarBrand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                } else {
                    selectPosSet.add(mCarFactoryState);
                    popup_factory.getAdapter().setSelectedList(selectPosSet);
                }

                // The popup closes after either branch.
                mPopupWindow.dismiss();
            }
        });

        // Pre-marks the current manufacturer so the popup opens showing the active choice.
        Set<Integer> mSelectedPos = new HashSet<Integer>();
        //默认选中位置
        mSelectedPos.add(mCarFactoryState);
        popup_factory.getAdapter().setSelectedList(mSelectedPos);

    }

    /**
     * 初始化车系更多
     */
    private void select_Series() {
        // 利用layoutInflater获得View
        View seriesPopupWindow = LinearLayout.inflate(this, R.layout.popup_operate_series,
                null);

        // Same construction as the factory popup, anchored below the series bar.
        mPopupWindow = new SupportPopupWindow(seriesPopupWindow, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        //设置弹窗内容view
        mPopupWindow.setContentView(seriesPopupWindow);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击弹窗外部可以消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // 设置弹窗出现的位置
        mPopupWindow.showAsDropDown(linearCarSystem, 0, 0);

        View popupWindowSeriesBackground = seriesPopupWindow.findViewById(R.id.view_series_bg);
        popupWindowSeriesBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // Arrow turns to show the open state; reset by PopDismissListener on dismiss.
        if (mPopupWindow.isShowing()) {
            imgCarSystem.setRotation(180);
        } else {
            imgCarSystem.setRotation(0);
        }

        //获取到布局里面的TagFlowLayout
        final TagFlowLayout popup_Series = (TagFlowLayout) seriesPopupWindow.findViewById(R.id.flowLayout_Series);

        // Shares the dismiss handling with the factory popup.
        mPopupWindow.setOnDismissListener(new PopDismissListener());

        //设置Tag标签
        popup_Series.setAdapter(new TagAdapter<OperateCarSeriesBean>(mCarSeriesBeanList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateCarSeriesBean bean) {

                tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        popup_Series, false);
                tv.setText(bean.getCarSeries());

                return tv;

            }
        });

        //设置Tag标签的点击监听
        popup_Series.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return true;
            }
        });

        //设置Tag标签被选中时的监听
        popup_Series.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Unlike the factory popup, deselecting is allowed here: an empty set clears the
            // series (index -1, placeholder text) and reloads all models of the manufacturer. The
            // manufacturer for either query is read back from the factory header text.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mCarSeriesState = selectPosSet.iterator().next();
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                    // Setting the series name as header text also marks it as chosen for
                    // setCarSeriesData and for the extras passed on item tap.
                    tvCarModelCarSystem.setText(mCarSeriesBeanList.get(mCarSeriesState).getCarSeries());
                    setCarModelListData(mCarBrand, tvCarModelFactor.getText().toString(), tvCarModelCarSystem.getText().toString());
                } else {
                    mCarSeriesState = -1;
                    tvCarModelCarSystem.setText("车系");
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                    setCarModelListData(mCarBrand, tvCarModelFactor.getText().toString(), "");
                }
                mPopupWindow.dismiss();
            }
        });
        // -1 means no series is chosen, so nothing is pre-marked in that case.
        if (mCarSeriesState > -1) {
            Set<Integer> mSelectedPos = new HashSet<Integer>();
            //默认选中位置
            mSelectedPos.add(mCarSeriesState);
            popup_Series.getAdapter().setSelectedList(mSelectedPos);
        }
    }

    /**
     * 用于设置背景的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies a window alpha between 0.0 and 1.0, then syncs both arrows with whether the
        // current popup is still showing: 180 while open, 0 once it has closed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                imgFactor.setRotation(180);
            } else {
                imgFactor.setRotation(0);
            }
            if (mPopupWindow.isShowing()) {
                imgCarSystem.setRotation(180);
            } else {
                imgCarSystem.setRotation(0);
            }
        }
    }

    /**
     * Shared by both popups; on dismiss it resets the window alpha to fully opaque and the arrows
     * through backgroundAlpha.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
            mPopupWindow.dismiss();
        }
    }

    /**
     * The back area of the title bar closes the screen.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCarSeriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Extras are named CarLogo, CarBrand, etc., differently from the keys this screen
                // reads; the factory comes from the header text, and the model from the tapped
                // row.
                intent = new Intent(OperateCarSeriesActivity.this, OperateCarModelGroupActivity.class);
                intent.putExtra("CarLogo", mCarLogo);
                intent.putExtra("CarBrand", mCarBrand);
                intent.putExtra("CarFactory", tvCarModelFactor.getText().toString());
                intent.putExtra("CarCarModel", mCarSeriesListAdapter.getItem(position).getCarModel());
                // The placeholder text is passed on as an empty series, so the next screen gets ""
                // when no series is chosen.
                if(StringUtils.isEquals(tvCarModelCarSystem.getText().toString(),"车系")){
                    intent.putExtra("CarSeries", "");
                }else {
                    intent.putExtra("CarSeries", tvCarModelCarSystem.getText().toString());
                }
                intent.putExtra("modelType", mModelType);
                startActivity(intent);
            }
        });
    }

    /**
     * Each stage's observer is destroyed with the same call used before starting a replacement
     * request; any stage never started is still null and is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCarFactorBaseObserver != null) {
            mCarFactorBaseObserver.destroy();
        }
        if (mCarSeriesBaseObserver != null) {
            mCarSeriesBaseObserver.destroy();
        }
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
    }

}
