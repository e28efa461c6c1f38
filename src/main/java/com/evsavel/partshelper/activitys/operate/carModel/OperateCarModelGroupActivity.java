/*
 * Lets the user narrow a car model list by six attributes and send the chosen model back to
 * earlier screens. Brand, factory, model and series come in as intent extras. They are the fixed
 * part of two server queries: one fills the model list, the other returns the values for each
 * attribute. When the attribute query succeeds, a full-screen filter popup opens. Taps there
 * change working indices and strings. Finish copies the working indices into mSaveCheckedMap and
 * runs the list query again with the working strings. Tapping a list item posts an
 * EventCarInfoBean on the default EventBus and closes this screen and the brand and series
 * screens.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCarModelListAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.OperateCarModelGroupBean;
import com.evsavel.partshelper.bean.OperateCarModelListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is split in two for each attribute. There is a working index plus a working string
 * that the popup edits, and a saved index in mSaveCheckedMap that only Finish writes.
 */
public class OperateCarModelGroupActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_item_operate_car_brand_logo)
    ImageView imgItemOperateCarBrandLogo;
    @BindView(R.id.tv_item_operate_car_brand)
    TextView tvItemOperateCarBrand;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Intent intent;
    private LinearLayoutManager linearLayoutManager;

    private String mCarLogo;
    private String mCarBrand;
    private String mCarFactory;
    private String mCarCarModel;
    private String mCarSeries;
    private OperateCarModelListAdapter mCarModelListAdapter;
    /**
     * Replaced as a whole by each list response; it is not appended to.
     */
    private List<OperateCarModelListBean> mCarModelList;
    /**
     * The six option lists are replaced by the attribute query. Each list's positions are the
     * indices stored in the matching state field and in mSaveCheckedMap.
     */
    private List<String> mChassisNumList;
    private List<String> mDisplacementList;
    private List<String> mYearStyleList;
    private List<String> mFuelTypeList;
    private List<String> mEngineModelList;
    private List<String> mMaxPowerList;
    /**
     * Saved indices under the keys ChassisNum, Displacement, YearStyle, FuelType, EngineModel and
     * MaxPower. A value of -1 means no selection. It is seeded once, on the first attribute
     * response, and overwritten only by the Finish button.
     */
    private HashMap<String, Integer> mSaveCheckedMap;
    private BaseObserver<List<OperateCarModelListBean>> mCarModelListBaseObserver;
    private BaseObserver<OperateCarModelGroupBean> mCarModelGroupBaseObserver;
    /**
     * Rebuilt as a new HashMap by each request method, so the list query and the attribute query
     * never send the same map object.
     */
    private Map<String, Object> map;

    private PopupWindow mPopupWindow;

    /**
     * Working selection indices for the open popup; -1 means nothing chosen in that group.
     */
    private Integer mChassisNumState = -1;
    private Integer mDisplacementState = -1;
    private Integer mYearStyleState = -1;
    private Integer mFuelTypeState = -1;
    private Integer mEngineModelState = -1;
    private Integer mMaxPowerState = -1;

    /**
     * Working filter values sent to the list query; an empty string stands for no filter on that
     * attribute.
     */
    private String mChassisNum = "";
    private String mDisplacemen = "";
    private String mYearStyle = "";
    private String mFuelType = "";
    private String mEngineModel = "";
    private String mMaxPower = "";
    /**
     * Set to false after the first attribute response, so later refreshes keep the saved indices
     * instead of resetting them to -1.
     */
    private boolean isFirst = true;
    private String mModelType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_model_group);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the six string extras by their exact keys. Absent extras stay null and go into the
     * query maps as null values.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mCarLogo = intent.getStringExtra("CarLogo");
        mCarBrand = intent.getStringExtra("CarBrand");
        mCarFactory = intent.getStringExtra("CarFactory");
        mCarCarModel = intent.getStringExtra("CarCarModel");
        mCarSeries = intent.getStringExtra("CarSeries");
        mModelType = intent.getStringExtra("modelType");

        // The same default icon covers loading, failed loads and a null logo URL. The image is
        // resized to 35dp converted to pixels.
        RequestOptions option = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35.0f))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarLogo).apply(option).into(imgItemOperateCarBrandLogo);
        // Header reads brand, a dash, then model, for example "B-M" for brand B and model M.
        tvItemOperateCarBrand.setText(mCarBrand + "-" + mCarCarModel);

    }

    /**
     * The option lists start empty, so nothing breaks if a popup reads them before the attribute
     * response arrives. The adapter starts with null data until the first list response.
     */
    @Override
    protected void initData() {
        mSaveCheckedMap = new HashMap<>();
        mCarModelList = new ArrayList<>();
        mChassisNumList = new ArrayList<>();
        mDisplacementList = new ArrayList<>();
        mYearStyleList = new ArrayList<>();
        mFuelTypeList = new ArrayList<>();
        mEngineModelList = new ArrayList<>();
        mMaxPowerList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mCarModelListAdapter = new OperateCarModelListAdapter(R.layout.item_operate_car_model_list, null);
        recyclerView.setAdapter(mCarModelListAdapter);

        // The first list query sends every filter as an empty string, so it asks for all models of
        // the series. The attribute query that follows opens the filter popup once it succeeds.
        setCarModelListData("","","","","","");
        setCarModelGroupData();
    }

    /**
     * Arguments must come in the order chassis, engine, year, displacement, fuel, power. Callers
     * pass the working strings in exactly that order.
     */
    private void setCarModelListData(String chassisNumber, String engineModel, String yearStyle, String displacement, String fuelType, String maxPower) {

        // The earlier observer is destroyed before the field is overwritten. After that the old
        // reference could no longer be reached, including from onDestroy.
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }

        map = new HashMap<>();
        map.put("brand", mCarBrand);
        map.put("carFactory", mCarFactory);
        map.put("carModel", mCarCarModel);
        map.put("carSeries", mCarSeries);

        // The year value is sent under the key annualMoney, not under a year-named key.
        map.put("chassisNum", chassisNumber);
        map.put("engineModel", engineModel);
        map.put("annualMoney", yearStyle);
        map.put("displacement", displacement);
        map.put("fuelType", fuelType);
        map.put("maxPower", maxPower);

        // Passes true as the second argument to BaseObserver, the same way the attribute query
        // does. Only onSuccess is overridden here.
        mCarModelListBaseObserver = new BaseObserver<List<OperateCarModelListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarModelListBean> carModelListBean) {
                mCarModelList = carModelListBean;
                // Both branches replace the adapter data. The empty branch also installs an empty
                // view, so a filter with no matches shows it instead of a blank list.
                if (mCarModelList.size() > 0) {
                    mCarModelListAdapter.setNewData(mCarModelList);
                } else {
                    mCarModelListAdapter.setNewData(mCarModelList);
                    setEmptyLayout();
                }
            }
        };

        // The request runs on the io scheduler and results come back on the main thread, because
        // onSuccess touches the adapter and views.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarModelList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelListBaseObserver);
    }

    /**
     * Uses showEmptyView, which is not defined in this class, as the adapter's empty view.
     */
    private void setEmptyLayout() {
        mCarModelListAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Asks only with the fixed brand, factory, model and series, so the attribute values do not
     * depend on the current filters. It runs once from initData and again from the title bar's
     * right button.
     */
    private void setCarModelGroupData() {
        if (mCarModelGroupBaseObserver != null) {
            mCarModelGroupBaseObserver.destroy();
        }

        map = new HashMap<>();
        map.put("brand", mCarBrand);
        map.put("carFactory", mCarFactory);
        map.put("carModel", mCarCarModel);
        map.put("carSeries", mCarSeries);

        mCarModelGroupBaseObserver = new BaseObserver<OperateCarModelGroupBean>(this, true) {
            @Override
            public void onSuccess(OperateCarModelGroupBean operateCarModelGroupBean) {
                // All six option lists are swapped for the server's values before any saved index
                // is used against them.
                mChassisNumList = operateCarModelGroupBean.get底盘号();
                mDisplacementList = operateCarModelGroupBean.get排量();
                mYearStyleList = operateCarModelGroupBean.get年款();
                mFuelTypeList = operateCarModelGroupBean.get燃油类型();
                mEngineModelList = operateCarModelGroupBean.get发动机型号();
                mMaxPowerList = operateCarModelGroupBean.get最大功率();

                if (isFirst) {
                    mSaveCheckedMap.put("ChassisNum", -1);
                    mSaveCheckedMap.put("Displacement", -1);
                    mSaveCheckedMap.put("YearStyle", -1);
                    mSaveCheckedMap.put("FuelType", -1);
                    mSaveCheckedMap.put("EngineModel", -1);
                    mSaveCheckedMap.put("MaxPower", -1);
                    isFirst = false;
                }

                // Working indices are reset from the saved ones. Working edits that Finish never
                // committed are dropped on every refresh.
                mChassisNumState = mSaveCheckedMap.get("ChassisNum");
                mDisplacementState = mSaveCheckedMap.get("Displacement");
                mYearStyleState = mSaveCheckedMap.get("YearStyle");
                mFuelTypeState = mSaveCheckedMap.get("FuelType");
                mEngineModelState = mSaveCheckedMap.get("EngineModel");
                mMaxPowerState = mSaveCheckedMap.get("MaxPower");

                // A saved index is mapped back to its string through the new list. For example, a
                // saved YearStyle of 2 with a year list of [a, b, c] gives mYearStyle "c", while
                // -1 gives "".
                mChassisNum = mChassisNumState > -1 ? mChassisNumList.get(mChassisNumState) : "";
                mDisplacemen = mDisplacementState > -1 ? mDisplacementList.get(mDisplacementState) : "";
                mYearStyle = mYearStyleState > -1 ? mYearStyleList.get(mYearStyleState) : "";
                mFuelType = mFuelTypeState > -1 ? mFuelTypeList.get(mFuelTypeState) : "";
                mEngineModel = mEngineModelState > -1 ? mEngineModelList.get(mEngineModelState) : "";
                mMaxPower = mMaxPowerState > -1 ? mMaxPowerList.get(mMaxPowerState) : "";

                // Every successful attribute response tries to open the popup.
                select_Model_Group();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarModelGroup(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelGroupBaseObserver);
    }

    /**
     * Opens the filter popup below the title bar and fills its six tag groups from the working
     * indices.
     */
    private void select_Model_Group() {
        // Returns early when a popup is already showing, so a second response does not stack
        // another window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // The inflated view is passed to every setup method, and each one finds its own group by
        // ID inside it.
        View view = LinearLayout.inflate(this, R.layout.popup_model_type, null);
        mPopupWindow = new PopupWindow(view
                , ActionBar.LayoutParams.MATCH_PARENT
                , ActionBar.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is not focusable and not touchable outside. Key events such as Back therefore
        // go to the activity, and onKeyDown decides what Back does.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Drops down from the title bar, shifted 80 pixels to the right.
        mPopupWindow.showAsDropDown(titleBar, 80, 0);
        // Nulls the field on every dismiss. The guard above, the left title button, the right
        // title button and onKeyDown all test mPopupWindow against null.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });

        // Button listeners are wired first, then the six groups are filled from the working
        // indices.
        popupWindowOnClick(view);
        setFlwLayoutChassisNum(view);
        setFlwLayoutDisplacement(view);
        setFlwLayoutYearStyle(view);
        setFlwLayoutFuelType(view);
        setFlwLayoutEngineModel(view);
        setFlwLayoutMaxPower(view);
    }

    /**
     * Rebuilds the chassis group on every call: a new adapter over the current list, a listener
     * that updates the working fields, and the saved index restored as the highlight. The clear
     * button calls it again to reset the group.
     */
    private void setFlwLayoutChassisNum(View view) {
        TagFlowLayout popup_flowLayout_chassisNumber = view.findViewById(R.id.flowLayout_chassisNumber);
        // Each tag is a fresh TextView from car_model_type, inflated without attaching and showing
        // the option string.
        popup_flowLayout_chassisNumber.setAdapter(new TagAdapter<String>(mChassisNumList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_chassisNumber,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        // Picking a tag keeps only the first position the set's iterator returns, together with
        // its string. An empty set clears the working value back to -1 and "".
        popup_flowLayout_chassisNumber.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mChassisNumState = selectPosSet.iterator().next();
                    mChassisNum = mChassisNumList.get(mChassisNumState);
                } else {
                    mChassisNum = "";
                    mChassisNumState = -1;
                }
            }
        });

        // Highlights the working index only when one exists; with -1 the new adapter shows no tag
        // selected.
        if (mChassisNumState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mChassisNumState);
            popup_flowLayout_chassisNumber.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Works like setFlwLayoutChassisNum, but for the displacement group and its working fields.
     */
    private void setFlwLayoutDisplacement(View view) {
        TagFlowLayout popup_flowLayout_displacement = view.findViewById(R.id.flowLayout_displacement);
        popup_flowLayout_displacement.setAdapter(new TagAdapter<String>(mDisplacementList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_displacement,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        popup_flowLayout_displacement.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mDisplacementState = selectPosSet.iterator().next();
                    mDisplacemen = mDisplacementList.get(mDisplacementState);
                } else {
                    mDisplacemen = "";
                    mDisplacementState = -1;
                }
            }
        });

        if (mDisplacementState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mDisplacementState);
            popup_flowLayout_displacement.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Works like setFlwLayoutChassisNum, but for the year group and its working fields.
     */
    private void setFlwLayoutYearStyle(View view) {
        TagFlowLayout popup_flowLayout_yearStyle = view.findViewById(R.id.flowLayout_yearStyle);
        popup_flowLayout_yearStyle.setAdapter(new TagAdapter<String>(mYearStyleList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_yearStyle,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        popup_flowLayout_yearStyle.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mYearStyleState = selectPosSet.iterator().next();
                    mYearStyle = mYearStyleList.get(mYearStyleState);
                } else {
                    mYearStyle = "";
                    mYearStyleState = -1;
                }
            }
        });

        if (mYearStyleState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mYearStyleState);
            popup_flowLayout_yearStyle.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Works like setFlwLayoutChassisNum, but for the fuel type group and its working fields.
     */
    private void setFlwLayoutFuelType(View view) {
        TagFlowLayout popup_flowLayout_fuelType = view.findViewById(R.id.flowLayout_fuelType);
        popup_flowLayout_fuelType.setAdapter(new TagAdapter<String>(mFuelTypeList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_fuelType,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        popup_flowLayout_fuelType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mFuelTypeState = selectPosSet.iterator().next();
                    mFuelType = mFuelTypeList.get(mFuelTypeState);
                } else {
                    mFuelType = "";
                    mFuelTypeState = -1;
                }
            }
        });

        if (mFuelTypeState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mFuelTypeState);
            popup_flowLayout_fuelType.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Works like setFlwLayoutChassisNum, but for the engine model group and its working fields.
     */
    private void setFlwLayoutEngineModel(View view) {
        TagFlowLayout popup_flowLayout_engineModel = view.findViewById(R.id.flowLayout_engineModel);
        popup_flowLayout_engineModel.setAdapter(new TagAdapter<String>(mEngineModelList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_engineModel,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        popup_flowLayout_engineModel.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mEngineModelState = selectPosSet.iterator().next();
                    mEngineModel = mEngineModelList.get(mEngineModelState);
                } else {
                    mEngineModel = "";
                    mEngineModelState = -1;
                }
            }
        });

        if (mEngineModelState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mEngineModelState);
            popup_flowLayout_engineModel.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Works like setFlwLayoutChassisNum, but for the max power group and its working fields.
     */
    private void setFlwLayoutMaxPower(View view) {
        TagFlowLayout popup_flowLayout_maxPower = view.findViewById(R.id.flowLayout_maxPower);
        popup_flowLayout_maxPower.setAdapter(new TagAdapter<String>(mMaxPowerList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_maxPower,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        popup_flowLayout_maxPower.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mMaxPowerState = selectPosSet.iterator().next();
                    mMaxPower = mMaxPowerList.get(mMaxPowerState);
                } else {
                    mMaxPower = "";
                    mMaxPowerState = -1;
                }
            }
        });

        if (mMaxPowerState > -1) {
            Set<Integer> set = new HashSet<>();
            set.add(mMaxPowerState);
            popup_flowLayout_maxPower.getAdapter().setSelectedList(set);
        }
    }

    /**
     * Wires the popup's background, clear and finish controls. Each handler first returns early
     * when NoDoubleClickUtils reports a repeated click.
     */
    private void popupWindowOnClick(View popupView) {
        // With a listener set, the background view is clickable, so taps on it are consumed here
        // and cause nothing else.
        popupView.findViewById(R.id.view_model_type_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

            }
        });
        // Clear resets only the working fields. mSaveCheckedMap keeps its old values until Finish
        // is pressed.
        TextView tvClearModel = (TextView) popupView.findViewById(R.id.tv_clear);
        tvClearModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mChassisNumState = -1;
                mDisplacementState = -1;
                mYearStyleState = -1;
                mFuelTypeState = -1;
                mEngineModelState = -1;
                mMaxPowerState = -1;

                mChassisNum = "";
                mDisplacemen = "";
                mYearStyle = "";
                mFuelType = "";
                mEngineModel = "";
                mMaxPower = "";

                // Calling the setup methods again replaces each group's adapter. With every
                // working index at -1, no tag stays highlighted.
                setFlwLayoutChassisNum(popupView);
                setFlwLayoutDisplacement(popupView);
                setFlwLayoutYearStyle(popupView);
                setFlwLayoutFuelType(popupView);
                setFlwLayoutEngineModel(popupView);
                setFlwLayoutMaxPower(popupView);
            }
        });
        // Finish is the only place that commits working indices to mSaveCheckedMap and applies the
        // filters to the list.
        TextView tvFinishModel = (TextView) popupView.findViewById(R.id.tv_finish);
        tvFinishModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The working fields are read after dismiss. The dismiss listener only nulls
                // mPopupWindow, so the values survive it.
                mPopupWindow.dismiss();

                // Saving the indices lets the next refresh restore these choices, both as
                // highlights and as query strings.
                mSaveCheckedMap.put("ChassisNum", mChassisNumState);
                mSaveCheckedMap.put("Displacement", mDisplacementState);
                mSaveCheckedMap.put("YearStyle", mYearStyleState);
                mSaveCheckedMap.put("FuelType", mFuelTypeState);
                mSaveCheckedMap.put("EngineModel", mEngineModelState);
                mSaveCheckedMap.put("MaxPower", mMaxPowerState);

                mChassisNumState = mSaveCheckedMap.get("ChassisNum");
                mDisplacementState = mSaveCheckedMap.get("Displacement");
                mYearStyleState = mSaveCheckedMap.get("YearStyle");
                mFuelTypeState = mSaveCheckedMap.get("FuelType");
                mEngineModelState = mSaveCheckedMap.get("EngineModel");
                mMaxPowerState = mSaveCheckedMap.get("MaxPower");

                // The working strings become the list query's filters, in the parameter order the
                // method expects.
                setCarModelListData(mChassisNum, mEngineModel, mYearStyle, mDisplacemen, mFuelType, mMaxPower);
            }
        });
    }

    /**
     * Wires list item taps and the two title bar buttons. Each title button acts differently
     * depending on whether the popup reference is null.
     */
    @Override
    protected void setListener() {
        mCarModelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the display text from the tapped item. Manufactor M, model C, model year
                // Y, sales name S, production P and discontinuation D give "MCYS(P-D)".
                String content = mCarModelListAdapter.getItem(position).getManufactor()
                        + mCarModelListAdapter.getItem(position).getCarModel()
                        + mCarModelListAdapter.getItem(position).getModelYear()
                        + mCarModelListAdapter.getItem(position).getSalesName()
                        + "(" + mCarModelListAdapter.getItem(position).getProductionYear()
                        + "-" + mCarModelListAdapter.getItem(position).getDiscontinuationYear()
                        + ")";

                // Copies the tapped item's fields into the event, using setSaleName for the item's
                // sales name and setLevelID for getLiyangId.
                EventCarInfoBean eventInfoBean = new EventCarInfoBean();
                eventInfoBean.setManufactor(mCarModelListAdapter.getItem(position).getManufactor());
                eventInfoBean.setCarModel(mCarModelListAdapter.getItem(position).getCarModel());
                eventInfoBean.setModelYear(mCarModelListAdapter.getItem(position).getModelYear());
                eventInfoBean.setSaleName(mCarModelListAdapter.getItem(position).getSalesName());
                eventInfoBean.setProductionYear(mCarModelListAdapter.getItem(position).getProductionYear());
                eventInfoBean.setDiscontinuationYear(mCarModelListAdapter.getItem(position).getDiscontinuationYear());
                eventInfoBean.setBrandLogo(mCarModelListAdapter.getItem(position).getLogo());
                eventInfoBean.setLevelID(mCarModelListAdapter.getItem(position).getLiyangId());
                eventInfoBean.setGuidePrice(mCarModelListAdapter.getItem(position).getGuidePrice());
                eventInfoBean.setContent(content);
                // The event goes out before any screen closes.
                EventBus.getDefault().post(eventInfoBean);

                // Closes the brand and series screens as well as this one, so the flow ends back
                // where it began.
                ActivityUtils.finishActivity(OperateCarBrandActivity.class);
                ActivityUtils.finishActivity(OperateCarSeriesActivity.class);
                finish();
            }
        });
        // Left button closes the screen only while no popup reference is held. While the popup is
        // open, it does nothing.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow == null) {
                    finish();
                }
            }
        });
        // Right button dismisses an open popup, or starts a refresh of the attribute data when
        // none is held.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Working fields are cleared but mSaveCheckedMap is not written and no list query
                // runs. The list keeps its current filter, and the next popup restores the saved
                // indices.
                if (mPopupWindow != null) {
                    mChassisNumState = -1;
                    mDisplacementState = -1;
                    mYearStyleState = -1;
                    mFuelTypeState = -1;
                    mEngineModelState = -1;
                    mMaxPowerState = -1;

                    mChassisNum = "";
                    mDisplacemen = "";
                    mYearStyle = "";
                    mFuelType = "";
                    mEngineModel = "";
                    mMaxPower = "";

                    // Dismissing also nulls mPopupWindow through the dismiss listener.
                    mPopupWindow.dismiss();
                } else {
                    // 刷新
                    setCarModelGroupData();
                }
            }
        });
    }

    /**
     * Destroys whichever request observers were created. Either one can still be null if its
     * request never started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
        if (mCarModelGroupBaseObserver != null) {
            mCarModelGroupBaseObserver.destroy();
        }
    }

    /**
     * Back is handled only on ACTION_DOWN. It closes the screen only when no popup is showing, and
     * it is consumed even while the popup is up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 按下的如果是BACK，且筛选弹窗未显示时关闭页面
                if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                    finish();
                }
                return true;
            }
        }
        // Back is reported as handled; other keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
