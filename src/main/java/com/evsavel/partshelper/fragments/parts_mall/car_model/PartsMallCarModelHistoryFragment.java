/*
 * Shows a list of previously queried car models and, when one is tapped, opens the goods list for
 * that car. The history request is loaded lazily. setUserVisibleHint, onResume and onPause all go
 * through dispatchUserVisibleHint, which remembers the last state it dispatched. A request
 * therefore starts only on a change from hidden to visible, and the current observer is destroyed
 * on the change back. initData must run first, because it builds the adapter used by
 * setHistoricalRecordData and setListener and sets the flag that lets visibility hints through. A
 * tapped record's stored JSON is parsed into a car-model bean, copied into an EventCarInfoBean and
 * passed as the "carInfo" extra.
 */
package com.evsavel.partshelper.fragments.parts_mall.car_model;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.adapters.PartsMallVINScanHistoricalRecordAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.VINOrCarModelRecordBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartsMallCarModelHistoryFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PartsMallVINScanHistoricalRecordAdapter mVinScanHistoricalRecordAdapter;
    private BaseObserver<VINOrCarModelRecordBean> mVinScanRecordBaseObserver;
    private Map<String, Object> mMap;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by initData. Until then setUserVisibleHint ignores visibility changes, because the
     * RecyclerView and adapter do not exist yet; onResume later dispatches a visible hint that
     * arrived early.
     */
    private boolean isViewCreated = false;
    private Intent mIntent;
    // UI标志位，当前窗口是否对用户可见
    private boolean isCurrentVisibleState = false;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_car_model_history;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view is built is not lost: the Fragment superclass stores
        // it, and onResume reads it back through getUserVisibleHint.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 统一处理UI显示以及网络请求
     * <p>
     * setUserVisibleHint ->  dispatchUserVisibleHint -> onFragmentLoad
     * */
    private void dispatchUserVisibleHint(boolean isVisibleToUser) {
        // Stops repeated dispatches, such as onResume reporting visible after setUserVisibleHint
        // already did, so one state never starts a second request or destroys twice.
        if (this.isCurrentVisibleState == isVisibleToUser) {
            return;
        }
        this.isCurrentVisibleState = isVisibleToUser;
        if (isVisibleToUser) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    @Override
    protected void initData() {
        isViewCreated = true;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);//设置布局管理器
        // Puts 1dp of spacing between rows, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // The adapter starts with no data; rows arrive from setHistoricalRecordData through
        // setNewData.
        mVinScanHistoricalRecordAdapter = new PartsMallVINScanHistoricalRecordAdapter(getActivity(), R.layout.item_vin_or_car_model_historical, null);
        recyclerView.setAdapter(mVinScanHistoricalRecordAdapter);
    }

    /**
     * 带入车型记录
     */
    private void setHistoricalRecordData() {
        // Each call builds a new map and observer, so every visible transition sends a fresh
        // first-page request for up to 20 records with queryType 2; this screen does no paging.
        mMap = new HashMap<>();
        mMap.put("pageIndex", 1);
        mMap.put("pageSize", 20);
        mMap.put("queryType", 2);
        mVinScanRecordBaseObserver = new BaseObserver<VINOrCarModelRecordBean>(getActivity(), true) {
            @Override
            public void onSuccess(VINOrCarModelRecordBean mVINOrCarModelRecordBean) {
                // The adapter type is set before the data is handed over, so rows bind with it;
                // both the type and the queryType sent are 2.
                mVinScanHistoricalRecordAdapter.setType(2);
                // An empty list still replaces the old rows, so stale records disappear, and the
                // empty view is also shown.
                if (mVINOrCarModelRecordBean.getList().size() > 0) {
                    mVinScanHistoricalRecordAdapter.setNewData(mVINOrCarModelRecordBean.getList());
                } else {
                    mVinScanHistoricalRecordAdapter.setNewData(mVINOrCarModelRecordBean.getList());
                    setEmptyLayout();
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be changed.
        RetrofitUtil.getInstance().getApiService()
                .queryVINOrCarModelRecordVague(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVinScanRecordBaseObserver);
    }

    private void setEmptyLayout() {
        mVinScanHistoricalRecordAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mVinScanHistoricalRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A record with no stored model JSON cannot be opened; tapping it only
                        // shows a toast.
                        if (!StringUtils.isEmpty(mVinScanHistoricalRecordAdapter.getItem(position).getCardmodelInfo())) {
                            try {
                                Gson gson = new Gson();
                                // Malformed JSON throws JsonSyntaxException, which is caught below
                                // and shows the same toast as an empty record.
                                PartsMallCarBrandSeriesModelBean.CarGroupListBean.CarModelInfoBean carModelInfoBean = gson.fromJson(mVinScanHistoricalRecordAdapter.getItem(position).getCardmodelInfo(), PartsMallCarBrandSeriesModelBean.CarGroupListBean.CarModelInfoBean.class);
                                String carText = mVinScanHistoricalRecordAdapter.getItem(position).getCarText();
                                EventCarInfoBean eventCarInfoBean = new EventCarInfoBean();
                                eventCarInfoBean.setManufactor(carModelInfoBean.getManufactor());
                                eventCarInfoBean.setCarModel(carModelInfoBean.getCarModel());
                                eventCarInfoBean.setModelYear(carModelInfoBean.getModelYear());
                                eventCarInfoBean.setSaleName(carModelInfoBean.getSalesName());
                                eventCarInfoBean.setProductionYear(carModelInfoBean.getProductionYear());
                                eventCarInfoBean.setDiscontinuationYear(carModelInfoBean.getDiscontinuationYear());
                                eventCarInfoBean.setBrandLogo(carModelInfoBean.getLogo());
                                eventCarInfoBean.setLevelID(carModelInfoBean.getNLevelID());
                                eventCarInfoBean.setGuidePrice(carModelInfoBean.getGuidePrice());
                                // The record's group ids fill both the group id and the car model
                                // id of the event bean.
                                eventCarInfoBean.setGroupId(mVinScanHistoricalRecordAdapter.getItem(position).getGroupIds());
                                eventCarInfoBean.setCarSeries(carModelInfoBean.getCarSeries());
                                eventCarInfoBean.setCarBrand(carModelInfoBean.getBrand());
                                eventCarInfoBean.setCarModelId(mVinScanHistoricalRecordAdapter.getItem(position).getGroupIds());
                                eventCarInfoBean.setContent(carText);
                                mIntent = new Intent(getActivity(), PartsMallGoodsListActivity.class);
                                mIntent.putExtra("carInfo", eventCarInfoBean);
                                mIntent.putExtra("vin", "");
                                startActivity(mIntent);
                            } catch (JsonSyntaxException e) {
                                ToastUtils.showShort("数据异常");
                            }
                        } else {
                            ToastUtils.showShort("数据异常");
                        }
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume loads data only when the hint says visible, so hidden pages in a pager send no
        // request.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing a visible fragment dispatches hidden, which destroys the current observer; the
        // next resume reloads the list.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 懒加载：在onFragmentLoadStop中停止网络请求
     */
    public void onFragmentLoadStop() {
        // 页面退到后台时就会销毁请求任务
        if (mVinScanRecordBaseObserver != null) {
            // Null until the first load; after that it holds the observer of the latest request
            // only.
            mVinScanRecordBaseObserver.destroy();
        }
    }

    /**
     * 懒加载：在onFragmentLoad中加载网络请求
     */
    public void onFragmentLoad() {
        // Every load fetches the history again, so coming back to the page shows records added in
        // the meantime.
        setHistoricalRecordData();
    }
}
