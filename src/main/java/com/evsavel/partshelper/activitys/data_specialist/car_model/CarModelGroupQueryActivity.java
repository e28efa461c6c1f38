/*
 * Shows the car models of one brand, factory and series, and lets the user narrow them with six
 * single-choice filters chosen in a popup. initData issues two requests: an unfiltered model list
 * that fills the RecyclerView, and the filter options, whose arrival opens the popup. While the
 * popup is open, choices live in six working index/value pairs. Finish copies the indexes into
 * mSaveCheckedMap and re-requests the list with the non-empty values, while Clear and the right
 * title button reset only the working pairs. Reopening re-fetches the options and restores the
 * indexes from the saved map, and tapping a model opens CarModelPartsTypeActivity with its
 * details.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CarModelListAdapter;
import com.evsavel.partshelper.bean.CarModelGroupBean;
import com.evsavel.partshelper.bean.CarModelListBean;
import com.evsavel.partshelper.bean.QuestionAnsweringModelBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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

public class CarModelGroupQueryActivity extends BaseActivity {
    private Intent intent;
    RecyclerView recyclerView;
    /**
     * Brand, factory and series come from the launching Intent. All three are sent with every list
     * request and every group request.
     */
    private String mCarBrand;
    private String mCarFactory;
    private List<CarModelListBean> mCarModelList;
    private CarModelListAdapter mCarModelListAdapter;
    private String mCarSeries;
    /**
     * Non-null only while a popup built by select_Model_Group exists, because its dismiss listener
     * sets it back to null. The title bar buttons and the Back key test it to decide whether the
     * filter is open.
     */
    private SupportPopupWindow mPopupWindow;
    /**
     * Request parameters. Each request method replaces this with a new map before filling it, so
     * keys from one request never carry into the other.
     */
    private Map<String, Object> map;
    MyTitleBar titleBar;
    /**
     * Working selection per filter: -1 means nothing chosen, otherwise an index into the matching
     * option list. These change as tags are tapped and are copied to mSaveCheckedMap only on
     * Finish.
     */
    private Integer mChassisNumState = -1;
    private Integer mDisplacementState = -1;
    private Integer mYearStyleState = -1;
    private Integer mFuelTypeState = -1;
    private Integer mEngineModelState = -1;
    private Integer mMaxPowerState = -1;
    /**
     * Working filter values that match the indexes above. An empty string means that filter is
     * left out of the list request.
     */
    private String mChassisNum = "";
    private String mDisplacemen = "";
    private String mYearStyle = "";
    private String mFuelType = "";
    private String mEngineModel = "";
    private String mMaxPower = "";
    /**
     * Option lists from the latest group response. Each one backs one TagFlowLayout in the popup
     * and is the list the matching index points into.
     */
    private List<String> mChassisNumList = null;
    private List<String> mDisplacementList = null;
    private List<String> mYearStyleList = null;
    private List<String> mFuelTypeList = null;
    private List<String> mEngineModelList = null;
    private List<String> mMaxPowerList = null;
    /**
     * Last applied index for each filter, under the keys ChassisNum, Displacement, YearStyle,
     * FuelType, EngineModel and MaxPower. Each group response copies these back into the working
     * indexes.
     */
    private HashMap<String, Integer> mSaveCheckedMap = null;
    /**
     * True until the first group response seeds every saved index with -1. Later responses then
     * keep whatever Finish stored.
     */
    private boolean isFirst = true;
    /**
     * Kept so a new request of the same kind can destroy the previous observer, and so onDestroy
     * can release both.
     */
    private BaseObserver<CarModelGroupBean> mCarModelGroupBaseObserver = null;
    private BaseObserver<List<CarModelListBean>> mCarModelListBaseObserver = null;
    private LinearLayoutManager linearLayoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before the base onCreate runs, so views from it are in place
        // for the setup that follows.
        setContentView(R.layout.activity_car_model_group_query);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        this.intent = getIntent();
        this.mCarBrand = this.intent.getStringExtra("CarBrand");
        this.mCarFactory = this.intent.getStringExtra("CarFactory");
        this.mCarSeries = this.intent.getStringExtra("CarSeries");
        // CarSeries must be present, since its length is read. Titles longer than 15 characters
        // are cut to the first 14 plus an ellipsis: a 20-character series shows 14 characters and
        // "...", while one of exactly 15 is shown whole.
        if (this.mCarSeries.length() > 15) {
            this.titleBar.setTitle(this.mCarSeries.substring(0, 14) + "...");
            return;
        }
        this.titleBar.setTitle(this.mCarSeries);
    }

    @Override
    protected void initData() {
        this.mSaveCheckedMap = new HashMap<>();
        // Each list response replaces mCarModelList, so this empty list is only its value before
        // the first response arrives.
        this.mCarModelList = new ArrayList();
        this.mChassisNumList = new ArrayList();
        this.mDisplacementList = new ArrayList();
        this.mYearStyleList = new ArrayList();
        this.mFuelTypeList = new ArrayList();
        this.mEngineModelList = new ArrayList();
        this.mMaxPowerList = new ArrayList();
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        // The adapter starts with no data, and the first list response fills it through
        // setNewData.
        this.mCarModelListAdapter = new CarModelListAdapter(R.layout.item_car_model_list, null);
        this.recyclerView.setAdapter(this.mCarModelListAdapter);
        // Six empty strings mean only brand, factory and series are sent, so every model of the
        // series is listed. The group request that follows opens the filter popup when it answers,
        // and the two responses can arrive in either order.
        setCarModelListData("", "", "", "", "", "");
        setCarModelGroupData();
    }

    /**
     * Parameters are filter values in the order chassis, engine, model year, displacement, fuel,
     * power. The map key each one gets depends on its position, so callers must keep this order.
     */
    private void setCarModelListData(String chassis_num, String engine_model, String model_year, String displacement, String fuel_type, String max_power) {
        // The previous list observer is destroyed before a new one replaces the field, so the
        // field only ever refers to the newest request's observer.
        if (this.mCarModelListBaseObserver != null) {
            this.mCarModelListBaseObserver.destroy();
        }
        this.map = new HashMap();
        this.map.put("brand", this.mCarBrand);
        this.map.put("carFactory", this.mCarFactory);
        this.map.put("carModel", this.mCarSeries);
        // Empty values are left out of the map rather than sent. Example: with chassis "A" and the
        // rest empty, the request carries only brand, carFactory, carModel and chassisNum.
        if (!chassis_num.equals("")) {
            this.map.put("chassisNum", chassis_num);
        }
        if (!engine_model.equals("")) {
            this.map.put("engineModel", engine_model);
        }
        if (!model_year.equals("")) {
            this.map.put("modelYear", model_year);
        }
        if (!displacement.equals("")) {
            this.map.put("displacement", displacement);
        }
        if (!fuel_type.equals("")) {
            this.map.put("fuelType", fuel_type);
        }
        if (!max_power.equals("")) {
            this.map.put("maxPower", max_power);
        }
        // Runs on the main thread because of observeOn below. Both branches replace the adapter
        // data, and an empty list additionally installs the empty view.
        this.mCarModelListBaseObserver = new BaseObserver<List<CarModelListBean>>(this, true) {
            @Override
            public void onSuccess(List<CarModelListBean> data) {
                CarModelGroupQueryActivity.this.mCarModelList = data;
                if (CarModelGroupQueryActivity.this.mCarModelList.size() > 0) {
                    CarModelGroupQueryActivity.this.mCarModelListAdapter.setNewData(CarModelGroupQueryActivity.this.mCarModelList);
                    return;
                }
                CarModelGroupQueryActivity.this.mCarModelListAdapter.setNewData(CarModelGroupQueryActivity.this.mCarModelList);
                CarModelGroupQueryActivity.this.setEmptyLayout();
            }
        };
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where the adapter may be updated.
        RetrofitUtil.getInstance().getApiService().queryCarModelList(this.map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.mCarModelListBaseObserver);
    }

    /**
     * Used only when a list response comes back empty.
     */
    private void setEmptyLayout() {
        this.mCarModelListAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Fetches the six option lists for this series; on success it restores the applied indexes and
     * opens the popup. Called from initData, and from the right title button when no popup exists.
     */
    private void setCarModelGroupData() {
        if (this.mCarModelGroupBaseObserver != null) {
            this.mCarModelGroupBaseObserver.destroy();
        }
        this.map = new HashMap();
        this.map.put("brand", this.mCarBrand);
        this.map.put("carFactory", this.mCarFactory);
        this.map.put("carModel", this.mCarSeries);
        this.mCarModelGroupBaseObserver = new BaseObserver<CarModelGroupBean>(this, true) {
            @Override
            public void onSuccess(CarModelGroupBean data) {
                // The six lists replace the previous ones, so the indexes restored below are
                // looked up in these new lists by the setFlwLayout methods.
                CarModelGroupQueryActivity.this.mChassisNumList = data.get底盘号();
                CarModelGroupQueryActivity.this.mDisplacementList = data.get排量();
                CarModelGroupQueryActivity.this.mYearStyleList = data.get年款();
                CarModelGroupQueryActivity.this.mFuelTypeList = data.get燃油类型();
                CarModelGroupQueryActivity.this.mEngineModelList = data.get发动机型号();
                CarModelGroupQueryActivity.this.mMaxPowerList = data.get最大功率();
                // Seeding must happen before the reads below. Without it, get would return null
                // and the intValue checks in the setFlwLayout methods could not run.
                if (CarModelGroupQueryActivity.this.isFirst) {
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("ChassisNum", -1);
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("Displacement", -1);
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("YearStyle", -1);
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("FuelType", -1);
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("EngineModel", -1);
                    CarModelGroupQueryActivity.this.mSaveCheckedMap.put("MaxPower", -1);
                    CarModelGroupQueryActivity.this.isFirst = false;
                }
                // Working indexes are reset to the last applied ones. This discards any choices
                // made in a popup that was closed without Finish.
                CarModelGroupQueryActivity.this.mChassisNumState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("ChassisNum");
                CarModelGroupQueryActivity.this.mDisplacementState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("Displacement");
                CarModelGroupQueryActivity.this.mYearStyleState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("YearStyle");
                CarModelGroupQueryActivity.this.mFuelTypeState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("FuelType");
                CarModelGroupQueryActivity.this.mEngineModelState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("EngineModel");
                CarModelGroupQueryActivity.this.mMaxPowerState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("MaxPower");
                CarModelGroupQueryActivity.this.select_Model_Group();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCarModelGroup(this.map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.mCarModelGroupBaseObserver);
    }

    private void select_Model_Group() {
        // A popup is built and shown only when none is showing; otherwise this call leaves the
        // open popup as it is.
        if (this.mPopupWindow == null || !this.mPopupWindow.isShowing()) {
            View contentView = LinearLayout.inflate(this, R.layout.popup_model_type, null);
            // The popup covers everything below the title bar.
            this.mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.mPopupWindow.setContentView(contentView);
            this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Because the popup is neither focusable nor outside-touchable, key events such as
            // Back still reach the activity's onKeyDown.
            this.mPopupWindow.setFocusable(false);
            this.mPopupWindow.setOutsideTouchable(false);
            this.mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
            // Anchored below the title bar and shifted 80 pixels to the right.
            this.mPopupWindow.showAsDropDown(this.titleBar, 80, 0);
            // Clearing the field on dismiss lets the title bar buttons, the Back key and the next
            // group response treat the filter as closed.
            this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    CarModelGroupQueryActivity.this.mPopupWindow = null;
                }
            });
            // The buttons and the tag layouts all work from the same contentView, which Clear
            // reuses to rebuild the layouts in place.
            popupWindowOnClick(contentView);
            setFlwLayoutChassisNum(contentView);
            setFlwLayoutDisplacement(contentView);
            setFlwLayoutYearStyle(contentView);
            setFlwLayoutFuelType(contentView);
            setFlwLayoutEngineModel(contentView);
            setFlwLayoutMaxPower(contentView);
        }
    }

    /**
     * Binds the chassis tags to mChassisNumList and mirrors tag taps into mChassisNumState and
     * mChassisNum. Setting a new adapter replaces the previous tags, which is how Clear resets the
     * view. The other five setFlwLayout methods follow the same steps for their own list, index
     * and value.
     */
    private void setFlwLayoutChassisNum(final View view) {
        final TagFlowLayout popup_flowLayout_chassisNumber = (TagFlowLayout) view.findViewById(R.id.flowLayout_chassisNumber);
        popup_flowLayout_chassisNumber.setAdapter(new TagAdapter<String>(this.mChassisNumList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                // Each tag is a TextView inflated from car_model_type. Passing false keeps inflate
                // from adding it to the parent, and the view is returned for the flow layout to
                // place.
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_chassisNumber, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_chassisNumber.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used. Example: tapping the third tag gives
                // {2}, so the index becomes 2 and the value becomes mChassisNumList.get(2);
                // deselecting gives an empty set and resets to "" and -1.
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mChassisNumState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mChassisNum = CarModelGroupQueryActivity.this.mChassisNumList.get(CarModelGroupQueryActivity.this.mChassisNumState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mChassisNum = "";
                CarModelGroupQueryActivity.this.mChassisNumState = -1;
            }
        });
        // Restores a saved choice: the value is re-read from the current list and the tag is
        // preselected. The index must be below the list's size, since get throws otherwise.
        if (this.mChassisNumState.intValue() > -1) {
            this.mChassisNum = this.mChassisNumList.get(this.mChassisNumState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mChassisNumState);
            popup_flowLayout_chassisNumber.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Same steps as the chassis layout, for mDisplacementList, mDisplacementState and
     * mDisplacemen. The value is sent as displacement.
     */
    private void setFlwLayoutDisplacement(final View view) {
        final TagFlowLayout popup_flowLayout_displacement = (TagFlowLayout) view.findViewById(R.id.flowLayout_displacement);
        popup_flowLayout_displacement.setAdapter(new TagAdapter<String>(this.mDisplacementList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_displacement, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_displacement.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mDisplacementState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mDisplacemen = CarModelGroupQueryActivity.this.mDisplacementList.get(CarModelGroupQueryActivity.this.mDisplacementState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mDisplacemen = "";
                CarModelGroupQueryActivity.this.mDisplacementState = -1;
            }
        });
        // A restored index also fills mDisplacemen, so Finish sends the value even if the tag is
        // not tapped again.
        if (this.mDisplacementState.intValue() > -1) {
            this.mDisplacemen = this.mDisplacementList.get(this.mDisplacementState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mDisplacementState);
            popup_flowLayout_displacement.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Same steps for the model-year options, kept in mYearStyleState and mYearStyle. The value is
     * sent as modelYear.
     */
    private void setFlwLayoutYearStyle(final View view) {
        final TagFlowLayout popup_flowLayout_yearStyle = (TagFlowLayout) view.findViewById(R.id.flowLayout_yearStyle);
        popup_flowLayout_yearStyle.setAdapter(new TagAdapter<String>(this.mYearStyleList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_yearStyle, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_yearStyle.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mYearStyleState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mYearStyle = CarModelGroupQueryActivity.this.mYearStyleList.get(CarModelGroupQueryActivity.this.mYearStyleState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mYearStyle = "";
                CarModelGroupQueryActivity.this.mYearStyleState = -1;
            }
        });
        if (this.mYearStyleState.intValue() > -1) {
            this.mYearStyle = this.mYearStyleList.get(this.mYearStyleState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mYearStyleState);
            popup_flowLayout_yearStyle.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Same steps for fuel type, kept in mFuelTypeState and mFuelType. The value is sent as
     * fuelType.
     */
    private void setFlwLayoutFuelType(final View view) {
        final TagFlowLayout popup_flowLayout_fuelType = (TagFlowLayout) view.findViewById(R.id.flowLayout_fuelType);
        popup_flowLayout_fuelType.setAdapter(new TagAdapter<String>(this.mFuelTypeList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_fuelType, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_fuelType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mFuelTypeState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mFuelType = CarModelGroupQueryActivity.this.mFuelTypeList.get(CarModelGroupQueryActivity.this.mFuelTypeState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mFuelType = "";
                CarModelGroupQueryActivity.this.mFuelTypeState = -1;
            }
        });
        if (this.mFuelTypeState.intValue() > -1) {
            this.mFuelType = this.mFuelTypeList.get(this.mFuelTypeState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mFuelTypeState);
            popup_flowLayout_fuelType.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Same steps for engine model, kept in mEngineModelState and mEngineModel. The value is sent
     * as engineModel.
     */
    private void setFlwLayoutEngineModel(final View view) {
        final TagFlowLayout popup_flowLayout_engineModel = (TagFlowLayout) view.findViewById(R.id.flowLayout_engineModel);
        popup_flowLayout_engineModel.setAdapter(new TagAdapter<String>(this.mEngineModelList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_engineModel, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_engineModel.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mEngineModelState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mEngineModel = CarModelGroupQueryActivity.this.mEngineModelList.get(CarModelGroupQueryActivity.this.mEngineModelState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mEngineModel = "";
                CarModelGroupQueryActivity.this.mEngineModelState = -1;
            }
        });
        if (this.mEngineModelState.intValue() > -1) {
            this.mEngineModel = this.mEngineModelList.get(this.mEngineModelState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mEngineModelState);
            popup_flowLayout_engineModel.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Same steps for maximum power, kept in mMaxPowerState and mMaxPower. The value is sent as
     * maxPower.
     */
    private void setFlwLayoutMaxPower(final View view) {
        final TagFlowLayout popup_flowLayout_maxPower = (TagFlowLayout) view.findViewById(R.id.flowLayout_maxPower);
        popup_flowLayout_maxPower.setAdapter(new TagAdapter<String>(this.mMaxPowerList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String option) {
                this.tv = (TextView) CarModelGroupQueryActivity.this.getLayoutInflater().inflate(R.layout.car_model_type, popup_flowLayout_maxPower, false);
                this.tv.setText(option);
                return this.tv;
            }
        });
        popup_flowLayout_maxPower.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    CarModelGroupQueryActivity.this.mMaxPowerState = selectPosSet.iterator().next();
                    CarModelGroupQueryActivity.this.mMaxPower = CarModelGroupQueryActivity.this.mMaxPowerList.get(CarModelGroupQueryActivity.this.mMaxPowerState.intValue());
                    return;
                }
                CarModelGroupQueryActivity.this.mMaxPower = "";
                CarModelGroupQueryActivity.this.mMaxPowerState = -1;
            }
        });
        if (this.mMaxPowerState.intValue() > -1) {
            this.mMaxPower = this.mMaxPowerList.get(this.mMaxPowerState.intValue());
            Set<Integer> selectedPositions = new HashSet<>();
            selectedPositions.add(this.mMaxPowerState);
            popup_flowLayout_maxPower.getAdapter().setSelectedList(selectedPositions);
        }
    }

    /**
     * Wires the popup's background, Clear and Finish views. The view parameter is the popup
     * content, which Clear passes on to rebuild the tag layouts.
     */
    private void popupWindowOnClick(final View view) {
        view.findViewById(R.id.view_model_type_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background handles its own taps, and the result of the call is not used.
                NoDoubleClickUtils.isDoubleClick();
            }
        });
        ((TextView) view.findViewById(R.id.tv_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils.isDoubleClick reports as repeated is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clear resets only the working indexes and values. mSaveCheckedMap is untouched,
                // so the shown list keeps its current filter until Finish.
                CarModelGroupQueryActivity.this.mChassisNumState = -1;
                CarModelGroupQueryActivity.this.mDisplacementState = -1;
                CarModelGroupQueryActivity.this.mYearStyleState = -1;
                CarModelGroupQueryActivity.this.mEngineModelState = -1;
                CarModelGroupQueryActivity.this.mFuelTypeState = -1;
                CarModelGroupQueryActivity.this.mMaxPowerState = -1;
                CarModelGroupQueryActivity.this.mChassisNum = "";
                CarModelGroupQueryActivity.this.mDisplacemen = "";
                CarModelGroupQueryActivity.this.mYearStyle = "";
                CarModelGroupQueryActivity.this.mEngineModel = "";
                CarModelGroupQueryActivity.this.mFuelType = "";
                CarModelGroupQueryActivity.this.mMaxPower = "";
                // With every index at -1, each rebuild installs a fresh adapter with nothing
                // preselected.
                CarModelGroupQueryActivity.this.setFlwLayoutChassisNum(view);
                CarModelGroupQueryActivity.this.setFlwLayoutDisplacement(view);
                CarModelGroupQueryActivity.this.setFlwLayoutYearStyle(view);
                CarModelGroupQueryActivity.this.setFlwLayoutFuelType(view);
                CarModelGroupQueryActivity.this.setFlwLayoutEngineModel(view);
                CarModelGroupQueryActivity.this.setFlwLayoutMaxPower(view);
            }
        });
        ((TextView) view.findViewById(R.id.tv_finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dismissing triggers the listener that nulls mPopupWindow; the steps after it use
                // only the working fields and the saved map.
                CarModelGroupQueryActivity.this.mPopupWindow.dismiss();
                // The working indexes become the applied ones, which the next group response
                // restores into the popup.
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("ChassisNum", CarModelGroupQueryActivity.this.mChassisNumState);
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("Displacement", CarModelGroupQueryActivity.this.mDisplacementState);
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("YearStyle", CarModelGroupQueryActivity.this.mYearStyleState);
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("FuelType", CarModelGroupQueryActivity.this.mFuelTypeState);
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("EngineModel", CarModelGroupQueryActivity.this.mEngineModelState);
                CarModelGroupQueryActivity.this.mSaveCheckedMap.put("MaxPower", CarModelGroupQueryActivity.this.mMaxPowerState);
                CarModelGroupQueryActivity.this.mChassisNumState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("ChassisNum");
                CarModelGroupQueryActivity.this.mDisplacementState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("Displacement");
                CarModelGroupQueryActivity.this.mYearStyleState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("YearStyle");
                CarModelGroupQueryActivity.this.mFuelTypeState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("FuelType");
                CarModelGroupQueryActivity.this.mEngineModelState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("EngineModel");
                CarModelGroupQueryActivity.this.mMaxPowerState = CarModelGroupQueryActivity.this.mSaveCheckedMap.get("MaxPower");
                // Values are passed in the parameter order chassis, engine, year, displacement,
                // fuel, power. Empty ones are dropped from the request.
                CarModelGroupQueryActivity.this.setCarModelListData(CarModelGroupQueryActivity.this.mChassisNum, CarModelGroupQueryActivity.this.mEngineModel, CarModelGroupQueryActivity.this.mYearStyle, CarModelGroupQueryActivity.this.mDisplacemen, CarModelGroupQueryActivity.this.mFuelType, CarModelGroupQueryActivity.this.mMaxPower);
            }
        });
    }

    @Override
    protected void setListener() {
        // Opens the parts-type screen for the tapped model. The model's fields go into a
        // QuestionAnsweringModelBean sent as JSON under carModelContent and into four display
        // lines under CarModelList, and its id goes under groupId.
        this.mCarModelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionAnsweringModelBean questionAnsweringModelBean = new QuestionAnsweringModelBean();
                questionAnsweringModelBean.setManufactor(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getManufactor());
                questionAnsweringModelBean.setBrand(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getBrand());
                questionAnsweringModelBean.setCar_model(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getCarModel());
                questionAnsweringModelBean.setAnnual_money(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getModelYear());
                questionAnsweringModelBean.setSale_name(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getSaleName());
                questionAnsweringModelBean.setChassis_num(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getChassisNum());
                questionAnsweringModelBean.setTransmission_description(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getTransmissionDescription());
                questionAnsweringModelBean.setGears_num(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getGearsNum());
                questionAnsweringModelBean.setProduction_year(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getProductionYear());
                questionAnsweringModelBean.setDiscontinuation_year(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getDiscontinuationYear());
                questionAnsweringModelBean.setFuel_type(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getFuelType());
                questionAnsweringModelBean.setEngine_model(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getEngineModel());
                questionAnsweringModelBean.setMax_power(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getMaxPower());
                // Line one is manufacturer, model and the production-discontinuation span, so
                // manufacturer M, model C and years P and D give "M C(P-D)". Lines two to four add
                // model year and sale name, then chassis and transmission with gear count, then
                // the span with fuel, engine and power followed by KW.
                ArrayList<String> displayLines = new ArrayList<>();
                displayLines.add(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getManufactor() + " " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getCarModel() + "(" + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getProductionYear() + "-" + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getDiscontinuationYear() + ")");
                displayLines.add(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getModelYear() + "款 " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getSaleName());
                displayLines.add(CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getChassisNum() + " " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getTransmissionDescription() + " 模拟" + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getGearsNum() + "档");
                displayLines.add("(" + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getProductionYear() + "-" + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getDiscontinuationYear() + ") " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getFuelType() + " " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getEngineModel() + " " + CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getMaxPower() + "KW");
                Intent intent = new Intent();
                intent.putExtra("carModelContent", new Gson().toJson(questionAnsweringModelBean));
                intent.putExtra("groupId", CarModelGroupQueryActivity.this.mCarModelListAdapter.getItem(position).getId());
                intent.setClass(CarModelGroupQueryActivity.this, CarModelPartsTypeActivity.class);
                intent.putStringArrayListExtra("CarModelList", displayLines);
                CarModelGroupQueryActivity.this.startActivity(intent);
            }
        });
        // The left button closes the screen only while no popup exists; with the popup open, it
        // does nothing.
        this.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CarModelGroupQueryActivity.this.mPopupWindow == null) {
                    CarModelGroupQueryActivity.this.finish();
                }
            }
        });
        this.titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the popup open, the right button discards the working choices and dismisses
                // without a new list request. The saved indexes stay, so the next opening restores
                // them.
                if (CarModelGroupQueryActivity.this.mPopupWindow != null) {
                    CarModelGroupQueryActivity.this.mChassisNumState = -1;
                    CarModelGroupQueryActivity.this.mDisplacementState = -1;
                    CarModelGroupQueryActivity.this.mYearStyleState = -1;
                    CarModelGroupQueryActivity.this.mEngineModelState = -1;
                    CarModelGroupQueryActivity.this.mFuelTypeState = -1;
                    CarModelGroupQueryActivity.this.mMaxPowerState = -1;
                    CarModelGroupQueryActivity.this.mChassisNum = "";
                    CarModelGroupQueryActivity.this.mDisplacemen = "";
                    CarModelGroupQueryActivity.this.mYearStyle = "";
                    CarModelGroupQueryActivity.this.mEngineModel = "";
                    CarModelGroupQueryActivity.this.mFuelType = "";
                    CarModelGroupQueryActivity.this.mMaxPower = "";
                    CarModelGroupQueryActivity.this.mPopupWindow.dismiss();
                    return;
                }
                // With no popup, the right button re-fetches the options, and their response opens
                // the popup.
                CarModelGroupQueryActivity.this.setCarModelGroupData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list and group requests' observers when the screen goes away.
        if (this.mCarModelListBaseObserver != null) {
            this.mCarModelListBaseObserver.destroy();
        }
        if (this.mCarModelGroupBaseObserver != null) {
            this.mCarModelGroupBaseObserver.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only finishes when no popup is showing, and Back is always consumed. Other keys
        // get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.mPopupWindow == null || !this.mPopupWindow.isShowing()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
