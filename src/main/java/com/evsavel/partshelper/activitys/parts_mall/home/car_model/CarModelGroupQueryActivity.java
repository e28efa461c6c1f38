/*
 * Shows the car-model variants for one brand, factory, series and model taken from the launching
 * Intent. It lets the user narrow them by chassis number, displacement, model year, fuel type,
 * engine model and maximum power through a full-screen tag popup. initData starts an unfiltered
 * list request and a request for the six option lists, and the options response opens the popup.
 * Each tag group writes its pick into an index field (-1 for none) and a text field; Clear wipes
 * those, and Finish saves the indexes in mSaveCheckedMap and re-queries the list with the texts.
 * The next options fetch restores the saved indexes, and tapping a variant packs its details into
 * an EventCarInfoBean and opens PartsMallGoodsListActivity.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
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

/**
 * 点击车型
 */

public class CarModelGroupQueryActivity extends BaseActivity {

    /**
     * Bound title bar; the filter popup is dropped below it, its left button finishes the screen
     * and its right button opens or cancels the filter.
     */
    @BindView(R.id.title_bar_car_model_group)
    MyTitleBar titleBar;
    @BindView(R.id.rv_car_model_group)
    RecyclerView recyclerView;
    /**
     * Header logo and text, filled once in getExtras from the launching Intent.
     */
    @BindView(R.id.img_item_operate_car_brand_logo)
    ImageView imgItemOperateCarBrandLogo;
    @BindView(R.id.tv_item_operate_car_brand)
    TextView tvItemOperateCarBrand;

    private LinearLayoutManager linearLayoutManager;//车型列表的布局管理器
    /**
     * Holds the launching Intent in getExtras and is later reused for the Intent that opens the
     * goods list.
     */
    private Intent intent;
    /**
     * Non-null only from its creation in select_Model_Group until its dismiss listener runs; the
     * title bar buttons test this to tell whether the filter is open.
     */
    private PopupWindow mPopupWindow;//筛选车型的弹窗
    private OperateCarModelListAdapter mCarModelListAdapter;//车型列表适配器
    /**
     * Replaced by each list response and handed to the adapter as its data.
     */
    private List<OperateCarModelListBean> mCarModelList;

    /**
     * Tag options for the popup, each replaced by the group response; the index fields below point
     * into these lists.
     */
    private List<String> mChassisNumList;//底盘号集合
    private List<String> mDisplacementList;//排量集合
    private List<String> mYearStyleList;//年款集合
    private List<String> mMaxPowerList;//最大功率集合
    private List<String> mEngineModelList;//发动机型号集合
    private List<String> mFuelTypeList;//燃油类型集合

    /**
     * Committed filter: one index per key ("ChassisNum", "Displacement", "YearStyle", "FuelType",
     * "EngineModel", "MaxPower"), with -1 for none. It is written by Finish and seeded to -1 on
     * the first group response, and the working index fields are reloaded from it on every options
     * fetch.
     */
    private HashMap<String, Integer> mSaveCheckedMap;//保存的筛选选择状态
    /**
     * Working indexes edited while the popup is open; index n means entry n of the matching list
     * and -1 means nothing is picked. They are boxed Integers, so each > -1 test unboxes them.
     */
    private Integer mChassisNumState = -1;//底盘号选择状态  -1：未选择
    private Integer mDisplacementState = -1;//排量选择状态   -1：未选择
    private Integer mYearStyleState = -1;//年款选择状态  -1：未选择
    private Integer mFuelTypeState = -1;//燃油类型选择状态   -1：未选择
    private Integer mEngineModelState = -1;//发动机型号选择状态   -1：未选择
    private Integer mMaxPowerState = -1;//最大功率选择状态   -1：未选择
    /**
     * Text of the picked option for each criterion, or "" when none; these strings, not the
     * indexes, are what Finish sends to the list request.
     */
    private String mChassisNum = "";//底盘号
    private String mDisplacemen = "";//排量
    private String mYearStyle = "";//年款
    private String mFuelType = "";//燃油类型
    private String mEngineModel = "";//发动机型号
    private String mMaxPower = "";//最大功率

    private String mCarLogo;//车标
    private String mCarBrand;//车型的品牌
    private String mCarFactory;//车型的生产厂家
    private String mCarSeries;//车型系列
    private String mCarCarModel;//车型
    /**
     * Request parameters, rebuilt from scratch by both setCarModelListData and
     * setCarModelGroupData so each request gets its own map.
     */
    private Map<String, Object> map;
    /**
     * Kept so a repeated request or onDestroy can call destroy on the earlier observer.
     */
    private BaseObserver<OperateCarModelGroupBean> mCarModelGroupBaseObserver;//车型的分组
    private BaseObserver<List<OperateCarModelListBean>> mCarModelListBaseObserver;//车型列表
    /**
     * True until the first group response has seeded mSaveCheckedMap.
     */
    private boolean isFirst = true;

    private String mModelType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate; getExtras and initData use
        // the bound views, so they must not run before this binding.
        setContentView(R.layout.activity_parts_mall_car_model_group);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // getStringExtra returns null for a missing key, so an absent brand or model appears as
        // "null" in the header text.
        mCarLogo = intent.getStringExtra("CarLogo");
        mCarBrand = intent.getStringExtra("CarBrand");
        mCarFactory = intent.getStringExtra("CarFactory");
        mCarCarModel = intent.getStringExtra("CarCarModel");
        mCarSeries = intent.getStringExtra("CarSeries");
        mModelType = intent.getStringExtra("modelType");

        // The logo is center-cropped to a 35dp square, and the same default icon shows while
        // loading, on a load error and when the URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2) //补位图
                .error(R.mipmap.icon_car_def2)   //错误图
                .fallback(R.mipmap.icon_car_def2); //url为空的时候,显示的图片
        Glide.with(this).load(mCarLogo).apply(options).into(imgItemOperateCarBrandLogo);
        // Header reads brand, a dash, then model, e.g. "X-Y".
        tvItemOperateCarBrand.setText(mCarBrand + "-" + mCarCarModel);
    }

    @Override
    protected void initData() {
        // Lists start empty so the popup has something to read before any response; the adapter
        // starts with null data.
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

        // Both requests start together: the full list with every filter set to "" and the option
        // groups, whose response opens the popup. The two responses may arrive in either order.
        setCarModelListData("", "", "", "", "", "");
        setCarModelGroupData();
    }

    /**
     * 设置车型列表的数据
     */
    private void setCarModelListData(String chassisNumber, String engineModel, String yearStyle, String displacement, String fuelType, String maxPower) {
        // The previous list observer's destroy is called before a new observer takes the field,
        // the same pattern used by the group request and onDestroy.
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }

        // The four fixed keys identify the model from the Intent, and the six filter keys carry
        // the picked option text or "". Model year is sent under "annualMoney".
        map = new HashMap<>();
        map.put("brand", mCarBrand);
        map.put("carFactory", mCarFactory);
        map.put("carModel", mCarCarModel);
        map.put("carSeries", mCarSeries);
        map.put("chassisNum", chassisNumber);
        map.put("engineModel", engineModel);
        map.put("annualMoney", yearStyle);//年款
        map.put("displacement", displacement);//排量
        map.put("fuelType", fuelType);
        map.put("maxPower", maxPower);

        mCarModelListBaseObserver = new BaseObserver<List<OperateCarModelListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarModelListBean> operateCarModelListBeans) {
                // Both branches replace the adapter's data, so an empty result also clears earlier
                // rows; only the empty case installs the empty view.
                mCarModelList = operateCarModelListBeans;
                if (mCarModelList.size() > 0) {
                    mCarModelListAdapter.setNewData(mCarModelList);
                } else {
                    mCarModelListAdapter.setNewData(mCarModelList);
                    setEmptyLayout();
                }
            }
        };
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // onSuccess can update the adapter directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarModeGrouplList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelListBaseObserver);
    }

    /**
     * 设置无数据时的页面
     */
    private void setEmptyLayout() {
        // showEmptyView is inherited; the adapter shows that view whenever it holds no items.
        mCarModelListAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 设置车型条件筛选的数据
     */
    private void setCarModelGroupData() {
        // Same destroy-before-replace step as the list request.
        if (mCarModelGroupBaseObserver != null) {
            mCarModelGroupBaseObserver.destroy();
        }
        // Only the four model keys are sent, so the option lists do not depend on the current
        // filter.
        map = new HashMap<>();
        map.put("brand", mCarBrand);
        map.put("carFactory", mCarFactory);
        map.put("carModel", mCarCarModel);
        map.put("carSeries", mCarSeries);

        mCarModelGroupBaseObserver = new BaseObserver<OperateCarModelGroupBean>(this, true) {
            @Override
            public void onSuccess(OperateCarModelGroupBean operateCarModelGroupBean) {
                // Each getter supplies one option list; both the tag groups and the saved indexes
                // refer to positions in these lists.
                mChassisNumList = operateCarModelGroupBean.get底盘号();
                mDisplacementList = operateCarModelGroupBean.get排量();
                mYearStyleList = operateCarModelGroupBean.get年款();
                mFuelTypeList = operateCarModelGroupBean.get燃油类型();
                mEngineModelList = operateCarModelGroupBean.get发动机型号();
                mMaxPowerList = operateCarModelGroupBean.get最大功率();
                // Seeding every key to -1 before the reads below is required: a missing key would
                // give null, and the > -1 tests would then throw while unboxing.
                if (isFirst) {
                    mSaveCheckedMap.put("ChassisNum", -1);
                    mSaveCheckedMap.put("Displacement", -1);
                    mSaveCheckedMap.put("YearStyle", -1);
                    mSaveCheckedMap.put("FuelType", -1);
                    mSaveCheckedMap.put("EngineModel", -1);
                    mSaveCheckedMap.put("MaxPower", -1);
                    isFirst = false;
                }
                // Working indexes are reset to the committed ones, which drops picks made in a
                // popup that was cancelled. Example: Finish saved Displacement = 1, so
                // mDisplacementState becomes 1 and mDisplacemen becomes entry 1 of the newly
                // fetched list; a saved -1 gives "".
                mChassisNumState = mSaveCheckedMap.get("ChassisNum");
                mDisplacementState = mSaveCheckedMap.get("Displacement");
                mYearStyleState = mSaveCheckedMap.get("YearStyle");
                mFuelTypeState = mSaveCheckedMap.get("FuelType");
                mEngineModelState = mSaveCheckedMap.get("EngineModel");
                mMaxPowerState = mSaveCheckedMap.get("MaxPower");
                // A saved index is looked up in the newly fetched list, so it names the same
                // option only while the server returns the list in the same order.
                mChassisNum = mChassisNumState > -1 ? mChassisNumList.get(mChassisNumState) : "";
                mDisplacemen = mDisplacementState > -1 ? mDisplacementList.get(mDisplacementState) : "";
                mYearStyle = mYearStyleState > -1 ? mYearStyleList.get(mYearStyleState) : "";
                mFuelType = mFuelTypeState > -1 ? mFuelTypeList.get(mFuelTypeState) : "";
                mEngineModel = mEngineModelState > -1 ? mEngineModelList.get(mEngineModelState) : "";
                mMaxPower = mMaxPowerState > -1 ? mMaxPowerList.get(mMaxPowerState) : "";

                // Opening the popup here makes it appear on entry and again each time the right
                // title button refetches the options.
                select_Model_Group();

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarModelGroup(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelGroupBaseObserver);
    }

    /**
     * 车型的筛选
     */

    private void select_Model_Group() {
        // Returns while a popup is already showing, so a second one is not stacked on top.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                return;
            }
        }
        View view = LinearLayout.inflate(this, R.layout.popup_model_type, null);
        // The popup fills the window. Because it is not focusable, key events such as Back go to
        // the activity's onKeyDown rather than to the popup.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(false);
        // Outside taps do not close it; it closes only through Finish, the right title button or
        // onDestroy.
        mPopupWindow.setOutsideTouchable(false);//点击空白处是否消失
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAsDropDown(titleBar, Gravity.BOTTOM, 0);
        // Nulling the field on dismiss is how the title bar buttons and select_Model_Group learn
        // that no popup is open.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });

        // The buttons are wired first; then each tag group is built from its option list and its
        // current working index.
        popupWindowOnClick(view);//筛选弹窗上的按钮（清空，完成）的监听器
        //底盘号
        setFlwLayoutChassisNum(view);
        //排量
        setFlwLayoutDisplacement(view);
        //车型的年款
        setFlwLayoutYearStyle(view);
        //燃料类型
        setFlwLayoutFuelType(view);
        //发动机的型号
        setFlwLayoutEngineModel(view);
        //最大功率
        setFlwLayoutMaxPower(view);
    }

    /**
     * 筛选弹窗中底盘号的集合
     */
    private void setFlwLayoutChassisNum(View view) {
        // Setting a new adapter rebuilds the tags, so calling this again, as Clear does, redraws
        // the group from the current mChassisNumState.
        TagFlowLayout popup_flowLayout_chassisNumber = view.findViewById(R.id.flowLayout_chassisNumber);
        popup_flowLayout_chassisNumber.setAdapter(new TagAdapter<String>(mChassisNumList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_chassisNumber, false);
                tv.setText(o);
                return tv;
            }
        });

        popup_flowLayout_chassisNumber.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used, so the field holds a single pick; an
                // empty set means the tag was deselected, and the criterion goes back to -1 and
                // "".
                if (selectPosSet.size() > 0) {
                    mChassisNumState = selectPosSet.iterator().next();
                    mChassisNum = mChassisNumList.get(mChassisNumState);
                } else {
                    mChassisNum = "";
                    mChassisNumState = -1;
                }
            }
        });
        // Restores the highlight for a saved or working pick; at -1 no tag is selected.
        if (mChassisNumState > -1) {
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mChassisNumState);
            popup_flowLayout_chassisNumber.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 筛选弹窗中排量的集合
     */
    private void setFlwLayoutDisplacement(View view) {
        // Displacement group, built the same way as the chassis-number group but using
        // mDisplacementState and mDisplacemen.
        TagFlowLayout popup_flowLayout_displacement = view.findViewById(R.id.flowLayout_displacement);
        popup_flowLayout_displacement.setAdapter(new TagAdapter<String>(mDisplacementList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_displacement, false);
                tv.setText(o);
                return tv;
            }
        });

        popup_flowLayout_displacement.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    mDisplacementState = selectPosSet.iterator().next();
                    // The option text is stored now, so Finish can send it without looking it up
                    // again.
                    mDisplacemen = mDisplacementList.get(mDisplacementState);
                } else {
                    mDisplacemen = "";
                    mDisplacementState = -1;
                }
            }
        });
        if (mDisplacementState > -1) {
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mDisplacementState);
            popup_flowLayout_displacement.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 筛选弹窗中年款的集合
     */
    private void setFlwLayoutYearStyle(View view) {
        // Model-year group; its picked text is later sent under the "annualMoney" key.
        TagFlowLayout popup_flowLayout_yearStyle = view.findViewById(R.id.flowLayout_yearStyle);
        popup_flowLayout_yearStyle.setAdapter(new TagAdapter<String>(mYearStyleList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_yearStyle, false);
                tv.setText(o);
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
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mYearStyleState);
            popup_flowLayout_yearStyle.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 筛选弹窗中燃料类型的集合
     */

    private void setFlwLayoutFuelType(View view) {
        // Fuel-type group, with the same select-and-restore flow as the other groups.
        TagFlowLayout popup_flowLayout_fuelType = view.findViewById(R.id.flowLayout_fuelType);
        popup_flowLayout_fuelType.setAdapter(new TagAdapter<String>(mFuelTypeList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_fuelType, false);
                tv.setText(o);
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
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mFuelTypeState);
            popup_flowLayout_fuelType.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 筛选弹窗中发动机型号的集合
     */
    private void setFlwLayoutEngineModel(View view) {
        // Engine-model group; its text goes to the "engineModel" parameter.
        TagFlowLayout popup_flowLayout_engineModel = view.findViewById(R.id.flowLayout_engineModel);
        popup_flowLayout_engineModel.setAdapter(new TagAdapter<String>(mEngineModelList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_engineModel, false);
                tv.setText(o);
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
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mEngineModelState);
            popup_flowLayout_engineModel.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 筛选弹窗中最大功率的集合
     */
    private void setFlwLayoutMaxPower(View view) {
        // Max-power group; its text goes to the "maxPower" parameter.
        TagFlowLayout popup_flowLayout_maxPower = view.findViewById(R.id.flowLayout_maxPower);
        popup_flowLayout_maxPower.setAdapter(new TagAdapter<String>(mMaxPowerList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.car_model_type,
                        popup_flowLayout_maxPower, false);
                tv.setText(o);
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
            Set<Integer> selectedList = new HashSet<>();
            selectedList.add(mMaxPowerState);
            popup_flowLayout_maxPower.getAdapter().setSelectedList(selectedList);
        }
    }

    /**
     * 弹窗上的筛选条件中，重置和完成的点击事件
     */
    private void popupWindowOnClick(View popupView) {
        // Full-screen backdrop of the popup. Giving it a click listener makes it clickable, so
        // taps land there and do nothing in either branch.
        View view_model_type_bg = popupView.findViewById(R.id.view_model_type_bg);
        view_model_type_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                return;

            }
        });
        //清空的点击事件
        TextView tv_clear = popupView.findViewById(R.id.tv_clear);
        // Clear resets only the working picks and redraws the groups; mSaveCheckedMap and the list
        // stay unchanged until Finish.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mChassisNumState = -1;
                mDisplacementState = -1;
                mYearStyleState = -1;
                mEngineModelState = -1;
                mFuelTypeState = -1;
                mMaxPowerState = -1;
                mChassisNum = "";
                mDisplacemen = "";
                mYearStyle = "";
                mEngineModel = "";
                mFuelType = "";
                mMaxPower = "";

                // Rebuilding every group with all indexes at -1 leaves no tag highlighted.
                setFlwLayoutChassisNum(popupView);
                setFlwLayoutDisplacement(popupView);
                setFlwLayoutYearStyle(popupView);
                setFlwLayoutFuelType(popupView);
                setFlwLayoutEngineModel(popupView);
                setFlwLayoutMaxPower(popupView);
            }
        });
        // Finish commits the working picks and reloads the list with them.
        TextView tv_finish = popupView.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // dismiss runs the listener that nulls mPopupWindow; nothing after this line uses
                // the popup.
                mPopupWindow.dismiss();

                // Committing the indexes lets the next options fetch restore them. Example: picks
                // at chassis 0 and fuel 2 save ChassisNum = 0 and FuelType = 2, and the other four
                // stay -1.
                mSaveCheckedMap.put("ChassisNum", mChassisNumState);
                mSaveCheckedMap.put("Displacement", mDisplacementState);
                mSaveCheckedMap.put("YearStyle", mYearStyleState);
                mSaveCheckedMap.put("FuelType", mFuelTypeState);
                mSaveCheckedMap.put("EngineModel", mEngineModelState);
                mSaveCheckedMap.put("MaxPower", mMaxPowerState);

                // Reading the indexes back gives the same values that were just stored.
                mChassisNumState = mSaveCheckedMap.get("ChassisNum");
                mDisplacementState = mSaveCheckedMap.get("Displacement");
                mYearStyleState = mSaveCheckedMap.get("YearStyle");
                mFuelTypeState = mSaveCheckedMap.get("FuelType");
                mEngineModelState = mSaveCheckedMap.get("EngineModel");
                mMaxPowerState = mSaveCheckedMap.get("MaxPower");

                //注意判断如果没选的话 则为""
                setCarModelListData(mChassisNum, mEngineModel, mYearStyle, mDisplacemen, mFuelType, mMaxPower);
            }
        });
    }


    @Override
    protected void setListener() {
        // A row tap opens the goods list for that variant.
        mCarModelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content;
                // Display text is manufacturer + model + model year + "款" + sales name +
                // "(production-discontinuation)". For example, the parts "A", "B", "2018", "C",
                // "2018" and "2020" give "AB2018款C(2018-2020)".
                content = mCarModelListAdapter.getItem(position).getManufactor() + mCarModelListAdapter.getItem(position).getCarModel() +
                        mCarModelListAdapter.getItem(position).getModelYear() + "款" + mCarModelListAdapter.getItem(position).getSalesName() +
                        "(" + mCarModelListAdapter.getItem(position).getProductionYear() + "-" + mCarModelListAdapter.getItem(position).getDiscontinuationYear() + ")";
                // The bean carries the row's fields plus this screen's logo; putExtra accepts it
                // only as a Serializable or Parcelable.
                EventCarInfoBean eventCarInfoBean = new EventCarInfoBean();
                eventCarInfoBean.setManufactor(mCarModelListAdapter.getItem(position).getManufactor());
                eventCarInfoBean.setCarModel(mCarModelListAdapter.getItem(position).getCarModel());
                eventCarInfoBean.setModelYear(mCarModelListAdapter.getItem(position).getModelYear());
                eventCarInfoBean.setSaleName(mCarModelListAdapter.getItem(position).getSalesName());
                eventCarInfoBean.setProductionYear(mCarModelListAdapter.getItem(position).getProductionYear());
                eventCarInfoBean.setDiscontinuationYear(mCarModelListAdapter.getItem(position).getDiscontinuationYear());
                eventCarInfoBean.setBrandLogo(mCarLogo);
                eventCarInfoBean.setLevelID(mCarModelListAdapter.getItem(position).getLiyangId());
                eventCarInfoBean.setGuidePrice(mCarModelListAdapter.getItem(position).getGuidePrice());
                eventCarInfoBean.setGroupId(mCarModelListAdapter.getItem(position).getId());
                eventCarInfoBean.setCarSeries(mCarModelListAdapter.getItem(position).getCarSeries());
                eventCarInfoBean.setCarBrand(mCarModelListAdapter.getItem(position).getBrand());
                eventCarInfoBean.setCarModelId(mCarModelListAdapter.getItem(position).getCarmodelId());
                eventCarInfoBean.setContent(content);
                intent = new Intent(CarModelGroupQueryActivity.this, PartsMallGoodsListActivity.class);
                intent.putExtra("carInfo", eventCarInfoBean);
                // The "vin" extra is always "" from this screen.
                intent.putExtra("vin", "");
                startActivity(intent);
            }
        });
        // The left button finishes only when no popup is open; while the filter shows, it does
        // nothing.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow == null) {
                    finish();
                }
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the popup open, this acts as cancel: working picks are wiped and the popup
                // is dismissed with no save and no query. The committed picks stay in
                // mSaveCheckedMap and come back on the next open.
                if (mPopupWindow != null) {
                    //初始化数据
                    mChassisNumState = -1;
                    mDisplacementState = -1;
                    mYearStyleState = -1;
                    mEngineModelState = -1;
                    mFuelTypeState = -1;
                    mMaxPowerState = -1;
                    mChassisNum = "";
                    mDisplacemen = "";
                    mYearStyle = "";
                    mEngineModel = "";
                    mFuelType = "";
                    mMaxPower = "";

                    mPopupWindow.dismiss();
                } else {
                    // With no popup open, the option lists are fetched again, and their response
                    // reopens the popup.
                    setCarModelGroupData();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Request observers are destroyed, and an open popup is dismissed so its window does not
        // outlive the activity.
        if (mCarModelListBaseObserver != null) {
            mCarModelListBaseObserver.destroy();
        }
        if (mCarModelGroupBaseObserver != null) {
            mCarModelGroupBaseObserver.destroy();
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and finishes the activity only when no popup is showing. Other
        // keys get the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the popup shows, Back neither dismisses it nor finishes; the filter has to
                // be closed with Finish or the right title button.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
