/*
 * Runs a three-level car lookup for one brand: manufacturers, then series for the chosen
 * manufacturer, then a list of car models shown in the RecyclerView. Each level is loaded by one
 * method: the manufacturer request's success starts the series request, and that one's success
 * starts the model-list request. The chosen manufacturer index and series index live in fields,
 * and the two label TextViews also carry the current choice. Two drop-down popups of tags let the
 * user change either level, which restarts the chain from that level. Tapping a model opens
 * CarModelGroupQueryActivity.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CarSeriesListAdapter;
import com.evsavel.partshelper.bean.CarFactoryBean;
import com.evsavel.partshelper.bean.CarSeriesBean;
import com.evsavel.partshelper.bean.CarSeriesListBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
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
 * 车型查询----车系
 */
public class CarSeriesQueryActivity extends BaseActivity {

    /**
     * These view fields are package-private so that CarSeriesQueryActivity_ViewBinding, in the
     * same package, can assign them during ButterKnife.bind.
     */
    MyTitleBar titleBar;
    TextView tvCarModelFactor;
    ImageView imgFactor;
    LinearLayout linearFactor;
    TextView tvCarModelCarSystem;
    ImageView imgCarSystem;
    LinearLayout linearCarSystem;
    RecyclerView recyclerView;
    View viewCarModelLine;
    private Intent intent;

    /**
     * 车系列表
     */
    private List<CarSeriesBean> mCarSeriesBeanList;
    /**
     * 车厂列表
     */
    private List<CarFactoryBean> mCarFactoryBeanList;
    /**
     * 车型列表
     */
    private List<CarSeriesListBean> mCarSeriesListBeanList;

    /**
     * Holds whichever popup was opened last; both select methods overwrite it, and the dismiss
     * listener and backgroundAlpha act on this field.
     */
    private SupportPopupWindow mPopupWindow;
    /**
     * 打开车厂pop
     * 车厂选中标识
     */
    private int mCarFactoryState = 0;

    /**
     * One observer is kept per query level so that a new request can destroy the previous one and
     * onDestroy can destroy all three.
     */
    private BaseObserver<List<CarFactoryBean>> mCarFactorBaseObserver;
    private BaseObserver<List<CarSeriesBean>> mCarSeriesBaseObserver;
    private BaseObserver<List<CarSeriesListBean>> mCarModelListBaseObserver;
    /**
     * 品牌
     */
    private String mBrand;


    /**
     * 打开车系pop
     * 车系选中标识
     */
    private int mCarSeriesState = -1;

    /**
     * The adapter starts with null data and gets each model-list result through setNewData.
     */
    private CarSeriesListAdapter mCarSeriesListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared request parameters, rebuilt as a new HashMap before each series or model-list
     * request.
     */
    private Map<String, Object> map;

    /**
     * Views are bound before super.onCreate, so bound fields are already set if BaseActivity runs
     * getExtras, initData or setListener from its onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_series_query);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the brand from the "brand" extra; it is used as the title and as the brand parameter
     * of every query.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mBrand = intent.getStringExtra("brand");
        this.titleBar.setTitle(mBrand);
    }

    /**
     * Prepares empty lists and the RecyclerView, then starts the load chain with the manufacturer
     * query for the brand.
     */
    @Override
    protected void initData() {
        mCarFactoryBeanList = new ArrayList<>();
        mCarSeriesBeanList = new ArrayList<>();
        mCarSeriesListBeanList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        mCarSeriesListAdapter = new CarSeriesListAdapter(R.layout.item_car_series_list, null);
        this.recyclerView.setAdapter(mCarSeriesListAdapter);

        setCarFactorData(mBrand);


    }

    /**
     * Loads manufacturers for the brand; on success it picks the one at mCarFactoryState, which is
     * 0 on first load, shows it and loads its series. An empty result stops the chain and leaves
     * the labels and list unchanged.
     */
    private void setCarFactorData(final String brand) {
        // Calling destroy on the previous observer before replacing the field keeps one tracked
        // observer for this query.
        if (mCarFactorBaseObserver != null) {
            mCarFactorBaseObserver.destroy();
        }

        mCarFactorBaseObserver = new BaseObserver<List<CarFactoryBean>>(this, false) {
            @Override
            public void onSuccess(List<CarFactoryBean> bean) {
                mCarFactoryBeanList = bean;
                if (mCarFactoryBeanList.size() > 0) {
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    setCarSeriesData(brand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                }
            }

        };

        RetrofitUtil.getInstance().getApiService().queryCarFactor(brand)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarFactorBaseObserver);
    }

    /**
     * Loads the series of a manufacturer, then loads models, filtered by series only if the series
     * label holds a real series name.
     */
    private void setCarSeriesData(String brand, String factory) {

        if (mCarSeriesBaseObserver != null) {
            mCarSeriesBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", factory);

        mCarSeriesBaseObserver = new BaseObserver<List<CarSeriesBean>>(this, false) {
            @Override
            public void onSuccess(List<CarSeriesBean> bean) {
                mCarSeriesBeanList = bean;
                if (mCarSeriesBeanList.size() > 0) {
                    // "车系" is the placeholder label meaning no series is chosen. Any other text is
                    // treated as the current series name and used as the filter, shown in blue.
                    if (!tvCarModelCarSystem.getText().toString().equals("车系")) {
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                        setCarModelListData(brand, factory, tvCarModelCarSystem.getText().toString().trim());
                    } else {
                        tvCarModelCarSystem.setText("车系");
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                        setCarModelListData(brand, factory, "");
                    }
                }
            }


        };

        RetrofitUtil.getInstance().getApiService().queryCarSeries(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarSeriesBaseObserver);
    }

    /**
     * Loads the model list for brand and manufacturer. An empty series string leaves out the
     * "carSeries" key, so all models of that manufacturer are returned.
     */
    private void setCarModelListData(String brand, String factory, String series) {

        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", factory);
        if (!series.equals("")) {
            map.put("carSeries", series);
        }

        mCarModelListBaseObserver = new BaseObserver<List<CarSeriesListBean>>(this, true) {
            @Override
            public void onSuccess(List<CarSeriesListBean> bean) {
                // Both branches pass the result to the adapter, so an empty result clears the list
                // on screen.
                mCarSeriesListBeanList = bean;
                if (mCarSeriesListBeanList.size() > 0) {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                } else {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryCarSeriesList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelListBaseObserver);


    }

    /**
     * Back on the title bar closes the screen; tapping a model starts the group query with the
     * current brand, manufacturer label and that item's car model.
     */
    @Override
    protected void setListener() {
        this.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCarSeriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                intent = new Intent(CarSeriesQueryActivity.this, CarModelGroupQueryActivity.class);
                intent.putExtra("CarBrand", mBrand);
                intent.putExtra("CarFactory", tvCarModelFactor.getText().toString());
                // The "CarSeries" extra carries the tapped item's getCarModel value, not the
                // series label.
                intent.putExtra("CarSeries", mCarSeriesListAdapter.getItem(position).getCarModel());
                startActivity(intent);
            }
        });

    }


    /**
     * Click target for both filter bars, wired by the binding class; isDoubleClick drops rapid
     * repeat taps.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.linear_factor:
                select_factory();
                break;

            case R.id.linear_carSystem:
                select_Series();
                break;


        }
    }

    /**
     * Builds a new manufacturer popup on each open, with one tag per item of mCarFactoryBeanList
     * and the current manufacturer pre-selected.
     */
    private void select_factory() {

        View view = LinearLayout.inflate(this, R.layout.popup_factory, null);
        mPopupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // The popup drops down below viewCarModelLine across the full width. The translucent
        // background view dismisses it when tapped.
        mPopupWindow.showAsDropDown(viewCarModelLine, Gravity.BOTTOM, 0);

        view.findViewById(R.id.view_factory_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPopupWindow.dismiss();
            }
        });
        // popup tab pre
        if (mPopupWindow.isShowing()) {
            // This runs right after showAsDropDown, so isShowing is normally true here and the
            // pressed arrow is set.
            imgFactor.setBackgroundResource(R.mipmap.car_icon_arrow_pre);
        } else {
            imgFactor.setBackgroundResource(R.mipmap.car_icon_arrow_default);
        }

        TagFlowLayout popup_factory = view.findViewById(R.id.flowLayout_Factory);

        mPopupWindow.setOnDismissListener(new PopDismissListener());

        popup_factory.setAdapter(new TagAdapter<CarFactoryBean>(mCarFactoryBeanList) {
            private TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, CarFactoryBean bean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv, popup_factory, false);
                tv.setText(bean.getManufactor());
                return tv;
            }
        });

        // The tag click handler does nothing and returns true; selection changes are handled by
        // the OnSelectListener below.
        popup_factory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        popup_factory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // 点击车厂执行操作（查车系）
                if (selectPosSet.size() > 0) {
                    // Takes the first index in the set as the new manufacturer. For example,
                    // tapping the second of three tags gives {1}, so mCarFactoryState becomes 1
                    // and that manufacturer's series are requested.
                    mCarFactoryState = selectPosSet.iterator().next();
                    // 显示车厂名
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    setCarSeriesData(mBrand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                } else {
                    // 至少选中一个
                    selectPosSet.add(mCarFactoryState);
                    // An empty set means the selected tag was tapped again; the old index is put
                    // back so one manufacturer stays selected, and its models are reloaded
                    // unfiltered.
                    popup_factory.getAdapter().setSelectedList(selectPosSet);
                    setCarModelListData(mBrand, tvCarModelFactor.getText().toString(), "");
                }
                // tab车系
                mCarSeriesState = -1;
                // These resets run before the series response arrives, because the response is
                // delivered later on the main thread. Its onSuccess then sees the placeholder and
                // loads the new manufacturer's models without a series filter.
                tvCarModelCarSystem.setText("车系");
                tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                mPopupWindow.dismiss();
            }
        });

        // Marks the current manufacturer as selected when the popup opens.
        Set<Integer> set1 = new HashSet<>();
        set1.add(mCarFactoryState);
        popup_factory.getAdapter().setSelectedList(set1);

    }

    /**
     * Builds a new series popup from mCarSeriesBeanList. Picking a series filters the model list
     * by it, and clearing the choice reloads all models of the manufacturer.
     */
    private void select_Series() {

        View view = LinearLayout.inflate(this, R.layout.popup_series, null);
        mPopupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(viewCarModelLine, Gravity.BOTTOM, 0);

        view.findViewById(R.id.view_series_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPopupWindow.dismiss();
            }
        });
        // popup tab pre
        if (mPopupWindow.isShowing()) {
            imgCarSystem.setBackgroundResource(R.mipmap.car_icon_arrow_pre);
        } else {
            imgCarSystem.setBackgroundResource(R.mipmap.car_icon_arrow_default);
        }

        TagFlowLayout popup_Series = view.findViewById(R.id.flowLayout_Series);

        mPopupWindow.setOnDismissListener(new PopDismissListener());

        popup_Series.setAdapter(new TagAdapter<CarSeriesBean>(mCarSeriesBeanList) {
            private TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, CarSeriesBean bean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv, popup_Series, false);
                tv.setText(bean.getCarSeries());
                return tv;
            }
        });

        popup_Series.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        popup_Series.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // 点击车系执行操作（查车型）
                if (selectPosSet.size() > 0) {
                    // The chosen series name is written into the label, and that label text
                    // becomes the "carSeries" value of the model-list query.
                    mCarSeriesState = selectPosSet.iterator().next();
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                    tvCarModelCarSystem.setText(mCarSeriesBeanList.get(mCarSeriesState).getCarSeries());
                    // The manufacturer comes from its label, which always holds the name of the
                    // current manufacturer.
                    setCarModelListData(mBrand, tvCarModelFactor.getText().toString(), tvCarModelCarSystem.getText().toString());
                } else {
                    // 未选中车系时按车厂查询全部车型
                    mCarSeriesState = -1;
                    tvCarModelCarSystem.setText("车系");
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));

                    setCarModelListData(mBrand, tvCarModelFactor.getText().toString(), "");

                }
                mPopupWindow.dismiss();
            }
        });
        // A series is pre-selected only when one was chosen; -1 means none, so the popup opens
        // with no tag selected.
        if (mCarSeriesState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mCarSeriesState);
            popup_Series.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Sets the window's alpha, 1.0f being fully opaque. Then both arrow icons are set from whether
     * the last opened popup is still showing.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                imgFactor.setBackgroundResource(R.mipmap.car_icon_arrow_pre);
            } else {
                imgFactor.setBackgroundResource(R.mipmap.car_icon_arrow_default);
            }
            if (mPopupWindow.isShowing()) {
                imgCarSystem.setBackgroundResource(R.mipmap.car_icon_arrow_pre);
            } else {
                imgCarSystem.setBackgroundResource(R.mipmap.car_icon_arrow_default);
            }
        }
    }

    /**
     * Destroys any observers still held, so none of the three queries keeps its observer once the
     * screen is gone.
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


    /**
     * Shared by both popups; on dismiss it restores full window opacity, which also resets the
     * arrow icons through backgroundAlpha.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
            mPopupWindow.dismiss();
        }
    }


}
