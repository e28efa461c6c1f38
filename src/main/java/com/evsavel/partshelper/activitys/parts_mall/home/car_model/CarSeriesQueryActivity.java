/*
 * Shows the car models of one brand, picked in stages: manufacturer, then optional series, then
 * the model list. The brand name, logo and model type arrive as intent extras. The first
 * manufacturer returned is queried for its series, and that result triggers the model-list query
 * that fills the RecyclerView. Two drop-down tag popups let the user change the manufacturer or
 * the series, and each choice re-runs the later stages. The chosen positions are kept as indexes,
 * and the labels double as the current query values. Tapping a model opens
 * CarModelGroupQueryActivity with the chosen values.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class CarSeriesQueryActivity extends BaseActivity {


    /**
     * Holds the launching intent after getExtras, and is later replaced by the outgoing intent
     * built in the item click handler.
     */
    private Intent intent;
    private LinearLayoutManager linearLayoutManager;
    private OperateCarSeriesListAdapter mCarSeriesListAdapter;
    /**
     * Only the most recently opened popup is referenced here; each open of either selector
     * replaces it with a new window.
     */
    private SupportPopupWindow mPopupWindow;

    /**
     * Index into mCarFactoryBeanList of the chosen manufacturer; 0 makes the first manufacturer
     * returned the default.
     */
    private int mCarFactoryState = 0;
    /**
     * Index into mCarSeriesBeanList of the chosen series; -1 means no series is chosen and the
     * label shows the placeholder "车系".
     */
    private int mCarSeriesState = -1;
    private String mCarLogo;
    private String mCarBrand;
    /**
     * Only carried through unchanged to the next activity as the "modelType" extra.
     */
    private String mModelType = "";

    private List<OperateCarFactoryBean> mCarFactoryBeanList;
    private List<OperateCarSeriesBean> mCarSeriesBeanList;
    private List<OperateCarSeriesListBean> mCarSeriesListBeanList;
    /**
     * Query parameters for the series and model requests; each of those calls replaces it with a
     * new map instead of clearing the old one.
     */
    private Map<String, Object> map;

    /**
     * 获取厂家列表
     */
    private BaseObserver<List<OperateCarFactoryBean>> mCarFactorBaseObserver;
    /**
     * 获取车系列表
     */
    private BaseObserver<List<OperateCarSeriesBean>> mCarSeriesBaseObserver;
    /**
     * 查询车系列表下的车子列表
     */
    private BaseObserver<List<OperateCarSeriesListBean>> mCarModelListBaseObserver;

    @BindView(R.id.img_item_operate_car_brand_logo)
    ImageView imgItemOperateCarBrandLogo;
    @BindView(R.id.tv_item_operate_car_brand)
    TextView tvItemOperateCarBrand;
    @BindView(R.id.tv_car_model_factor)
    TextView tvCarModelFactor;
    @BindView(R.id.linear_factor)
    LinearLayout linearFactor;
    @BindView(R.id.img_factor)
    ImageView imgFactor;
    @BindView(R.id.tv_car_model_car_system)
    TextView tvCarModelCarSystem;
    @BindView(R.id.linear_carSystem)
    LinearLayout linearCarSystem;
    @BindView(R.id.img_car_system)
    ImageView imgCarSystem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the views before super.onCreate runs, so any
        // setup the base class runs from there can already reach the bound views.
        setContentView(R.layout.activity_parts_mall_car_series);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void getExtras() {
        intent = getIntent();
        mCarBrand = intent.getStringExtra("carBrand");
        mCarLogo = intent.getStringExtra("carLogo");
        mModelType = intent.getStringExtra("modelType");

        // The logo is center-cropped at 35dp, and the same default car icon covers loading, a
        // failed load and a null URL.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide
                .with(this)
                .load(mCarLogo)
                .apply(requestOptions)
                .into(imgItemOperateCarBrandLogo);
        tvItemOperateCarBrand.setText(mCarBrand);
    }

    @Override
    protected void initData() {

        // The lists start empty rather than null, so a popup opened before any response arrives
        // simply shows no tags.
        mCarFactoryBeanList = new ArrayList<>();
        mCarSeriesBeanList = new ArrayList<>();
        mCarSeriesListBeanList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(CarSeriesQueryActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The adapter starts with no data; setCarModelListData fills it later through setNewData.
        mCarSeriesListAdapter = new OperateCarSeriesListAdapter(R.layout.item_operate_car_series_list, null);
        recyclerView.setAdapter(mCarSeriesListAdapter);

        // Starts the request chain: manufacturers, then series, then models, each stage started
        // from the previous stage's onSuccess.
        setCarFactorData(mCarBrand);


    }

    /**
     * 获取对应品牌的厂家数据
     */
    private void setCarFactorData(final String brand) {
        // A new query replaces the previous observer, destroying it first so that only one
        // manufacturer request is tracked at a time.
        if (mCarFactorBaseObserver != null) {
            mCarFactorBaseObserver.destroy();
        }
        mCarFactorBaseObserver = new BaseObserver<List<OperateCarFactoryBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarFactoryBean> beans) {
                mCarFactoryBeanList = beans;

                // An empty manufacturer list stops the chain here, leaving the factory label and
                // the model list unchanged.
                if (mCarFactoryBeanList.size() > 0) {
                    // Uses the stored index rather than position 0. Because this runs only from
                    // initData, the index is still 0 at that point.
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    /// 获取对应车系列表
                    setCarSeriesData(brand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                }
            }
        };
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so onSuccess can update views directly.
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryOperateCarFactory(brand)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarFactorBaseObserver);

    }

    /**
     * 获取对应品牌/厂家的车系列表信息
     */
    private void setCarSeriesData(final String brand, final String factory) {
        if (mCarSeriesBaseObserver != null) {
            mCarSeriesBaseObserver.destroy();
        }
        // The "brand" and "carFactory" keys are the request parameter names expected by
        // queryOperateCarSeries.
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", factory);

        mCarSeriesBaseObserver = new BaseObserver<List<OperateCarSeriesBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarSeriesBean> beans) {
                mCarSeriesBeanList = beans;
                // When the series list comes back empty, no model query is made and the list below
                // is cleared.
                if (mCarSeriesBeanList.size() > 0) {
                    // The series label text decides whether a series filter is kept. The factory
                    // popup resets it to "车系" before this response can arrive, so after a
                    // manufacturer change the models are queried without a series.
                    if (!tvCarModelCarSystem.getText().toString().equals("车系")) {
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                        /// 查询车系列表下的车子列表
                        setCarModelListData(brand, factory, tvCarModelCarSystem.getText().toString().trim());
                    } else {
                        // Sets the placeholder text again so the label is in its default black
                        // style, then queries all models of the manufacturer.
                        tvCarModelCarSystem.setText("车系");
                        tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                        /// 查询车系列表下的车子列表
                        setCarModelListData(brand, factory, "");
                    }

                } else {
                    // Destroying and nulling the model observer before clearing the list means no
                    // earlier model query is still tracked when the list is shown empty.
                    if (mCarModelListBaseObserver != null) {
                        mCarModelListBaseObserver.destroy();
                        mCarModelListBaseObserver = null;
                    }
                    mCarSeriesListBeanList = new ArrayList<>();
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                }

            }
        };
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryOperateCarSeries(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarSeriesBaseObserver);
    }

    /**
     * 查询对应车系列表下的车子列表
     */
    private void setCarModelListData(String brand, String factory, String series) {
        // The same replace-and-destroy pattern as the other two stages, so a new selection
        // supersedes a model query that is still pending.
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
        map = new HashMap<>();
        map.put("brand", brand);
        map.put("carFactory", factory);
        // An empty series leaves the "carSeries" key out entirely, so the query covers every model
        // of the brand and manufacturer. The series must not be null, since equals is called on
        // it; all callers pass either "" or label text.
        if (!series.equals("")) {
            map.put("carSeries", series);
        }
        mCarModelListBaseObserver = new BaseObserver<List<OperateCarSeriesListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarSeriesListBean> beans) {
                // The adapter receives the response list itself, and an empty result clears the
                // RecyclerView.
                mCarSeriesListBeanList = beans;
                if (mCarSeriesListBeanList.size() > 0) {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                } else {
                    mCarSeriesListAdapter.setNewData(mCarSeriesListBeanList);
                }
            }
        };
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryOperateCarSeriesList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelListBaseObserver);
    }


    @OnClick({R.id.linear_carSystem, R.id.linear_factor})
    public void onViewClicked(View view) {
        // Taps that come too soon after a previous one are ignored, so a quick second tap cannot
        // open a second popup.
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
            default:
                break;
        }
    }

    /**
     * 点击厂家，弹出选择框
     */
    private void select_factory() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LinearLayout.inflate(this, R.layout.popup_operate_factory, null);
        // A new popup and a new tag adapter are built on every open, so the tags always reflect
        // the current mCarFactoryBeanList.
        mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setContentView(contentView);

        // A non-null background together with the focusable and outside-touchable flags lets a
        // touch outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(linearFactor, Gravity.BOTTOM, 0);
        // The dimmed area inside the popup layout also dismisses it, with its own double-tap
        // guard.
        contentView.findViewById(R.id.view_factory_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // Checked right after showAsDropDown, so the arrow is normally turned to 180 while the
        // popup is open; backgroundAlpha turns it back when the popup closes.
        if (mPopupWindow.isShowing()) {
            imgFactor.setRotation(180);
        } else {
            imgFactor.setRotation(0);
        }

        final TagFlowLayout popup_factory = (TagFlowLayout) contentView.findViewById(R.id.flowLayout_Factory);
        mPopupWindow.setOnDismissListener(new PopDismissListener());

        popup_factory.setAdapter(new TagAdapter<OperateCarFactoryBean>(mCarFactoryBeanList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateCarFactoryBean o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        popup_factory, false);
                tv.setText(o.getManufactor());
                return tv;
            }
        });
        // The tap listener only returns true. The actual change is handled in the select listener
        // below, which receives the resulting selection set.
        popup_factory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        popup_factory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first element the set yields is used. For example, with index 0 stored,
                // tapping the third tag gives {2}, so index 2 becomes the manufacturer and its
                // series are requested.
                if (selectPosSet.size() > 0) {
                    mCarFactoryState = selectPosSet.iterator().next();
                    tvCarModelFactor.setText(mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                    setCarSeriesData(mCarBrand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor());
                } else {
                    // An empty set means the current tag was tapped again to deselect it. The old
                    // index is selected again so a manufacturer always stays chosen, and its
                    // models are reloaded without a series filter.
                    selectPosSet.add(mCarFactoryState);
                    popup_factory.getAdapter().setSelectedList(selectPosSet);
                    setCarModelListData(mCarBrand, mCarFactoryBeanList.get(mCarFactoryState).getManufactor(), "");
                }
                /// 恢复车系原始状态
                mCarSeriesState = -1;
                // This reset runs synchronously, before the series response can arrive, which is
                // what makes setCarSeriesData take its placeholder branch and query with no
                // series.
                tvCarModelCarSystem.setText("车系");
                tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                mPopupWindow.dismiss();
            }
        });

        // The stored index is marked selected after the adapter is set, since getAdapter is needed
        // to apply it. The popup therefore opens with the current manufacturer highlighted.
        Set<Integer> setFactory = new HashSet<>();
        setFactory.add(mCarFactoryState);
        popup_factory.getAdapter().setSelectedList(setFactory);
    }

    /**
     * 点击车系，弹出选择框
     */
    private void select_Series() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LinearLayout.inflate(this, R.layout.popup_operate_series, null);
        // Built the same way as the manufacturer popup, but anchored under the series selector and
        // using the series list.
        mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setContentView(contentView);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(linearCarSystem, Gravity.BOTTOM, 0);

        // As in the manufacturer popup, the dimmed area dismisses the popup, with its own
        // double-tap guard.
        contentView.findViewById(R.id.view_series_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // Turns the series arrow to 180 while its popup is showing; backgroundAlpha turns it back
        // on dismiss.
        if (mPopupWindow.isShowing()) {
            imgCarSystem.setRotation(180);
        } else {
            imgCarSystem.setRotation(0);
        }

        final TagFlowLayout popup_Series = (TagFlowLayout) contentView.findViewById(R.id.flowLayout_Series);
        mPopupWindow.setOnDismissListener(new PopDismissListener());

        // The tags are built from mCarSeriesBeanList, so each tag's position matches an index
        // stored in mCarSeriesState.
        popup_Series.setAdapter(new TagAdapter<OperateCarSeriesBean>(mCarSeriesBeanList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateCarSeriesBean o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        popup_Series, false);
                tv.setText(o.getCarSeries());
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
                // A non-empty set selects that series. The model query then takes the factory and
                // series from the label text, and the label now holds the new series name.
                if (selectPosSet.size() > 0) {
                    mCarSeriesState = selectPosSet.iterator().next();
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.blue));
                    tvCarModelCarSystem.setText(mCarSeriesBeanList.get(mCarSeriesState).getCarSeries());
                    setCarModelListData(mCarBrand, tvCarModelFactor.getText().toString(), tvCarModelCarSystem.getText().toString());
                } else {
                    /// 恢复车系原始状态
                    mCarSeriesState = -1;
                    tvCarModelCarSystem.setText("车系");
                    tvCarModelCarSystem.setTextColor(getResources().getColor(R.color.black333));
                    setCarModelListData(mCarBrand, tvCarModelFactor.getText().toString(), "");
                }
                mPopupWindow.dismiss();
            }
        });

        // A tag is preselected only when a series has been chosen; at -1 the popup opens with
        // nothing highlighted.
        if (mCarSeriesState > -1) {
            Set<Integer> setSeries = new HashSet<>();
            setSeries.add(mCarSeriesState);
            popup_Series.getAdapter().setSelectedList(setSeries);
        }
    }

    /**
     * Sets the whole window's alpha in the range 0.0 to 1.0, and also resets the two arrow icons.
     * Both arrows are judged from the one shared popup field, whichever popup is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // When this is called from the dismiss listener the popup no longer reports itself as
        // showing, so both arrows go back to 0.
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
     * Attached to both popups. On dismiss it restores full window opacity, which also resets the
     * arrows through backgroundAlpha.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCarSeriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The forwarded extras use capitalized keys ("CarLogo", "CarBrand"), unlike the
                // lowercase keys read in getExtras.
                intent = new Intent(CarSeriesQueryActivity.this, CarModelGroupQueryActivity.class);
                intent.putExtra("CarLogo", mCarLogo);
                intent.putExtra("CarBrand", mCarBrand);
                // The current labels supply the chosen factory and series, and the tapped row
                // supplies the model.
                intent.putExtra("CarFactory", tvCarModelFactor.getText().toString());
                intent.putExtra("CarCarModel", mCarSeriesListAdapter.getItem(position).getCarModel());
                // When the label still shows the placeholder "车系", an empty series is passed, so
                // the next screen gets "" rather than the placeholder text.
                if (StringUtils.isEquals(tvCarModelCarSystem.getText().toString(), "车系")) {
                    intent.putExtra("CarSeries", "");
                } else {
                    intent.putExtra("CarSeries", tvCarModelCarSystem.getText().toString());
                }
                intent.putExtra("modelType", mModelType);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each stage's current observer is destroyed when the activity ends, so none of their
        // responses are tracked after it closes.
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
