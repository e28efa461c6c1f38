/*
 * Lets the user pick goods for a car from a recommended list, narrow it by a two-level parts
 * category and by brands, set quantities, and hand the picks back to the caller. The car bean from
 * the intent drives a car-model request whose group id every later parts, brand and goods request
 * needs; until that response is stored, those requests fetch it again instead of running. Goods
 * load ten per page through the pull-to-refresh container. Quantities the user sets are kept in a
 * map keyed by goods ID, so they survive paging and filter changes and are reapplied to each
 * loaded page. A bottom popup edits the picks, and the confirm button prices each one and returns
 * the list with result code 500.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateGoodsIntellectLeftAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsIntellectRightAdapter;
import com.evsavel.partshelper.adapters.OperatePopupGoodsIntellectAdapter;
import com.evsavel.partshelper.adapters.OperateSelectGoodsIntellectRecommendAdapter;
import com.evsavel.partshelper.bean.OperateGetCarModelInfoBean;
import com.evsavel.partshelper.bean.OperateGoodsBrandBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateOneLevelPartsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateTwoLevelPartsBean;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择商品(智能推荐)
 */
public class OperateSelectGoodsIntellectRecommendActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields when bind runs in onCreate; they are null before that
     * call.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_goodsIntellect_logo)
    ImageView imgGoodsIntellectLogo;
    @BindView(R.id.tv_goodsIntellect_carModel)
    TextView tvGoodsIntellectCarModel;
    @BindView(R.id.tv_goodsIntellect_parts)
    TextView tvGoodsIntellectParts;
    @BindView(R.id.img_goodsIntellect_parts)
    ImageView imgGoodsIntellectParts;
    @BindView(R.id.layout_goodsIntellect_parts)
    LinearLayout layoutGoodsIntellectParts;
    @BindView(R.id.tv_goodsIntellect_brand)
    TextView tvGoodsIntellectBrand;
    @BindView(R.id.img_goodsIntellect_brand)
    ImageView imgGoodsIntellectBrand;
    @BindView(R.id.layout_goodsIntellect_brand)
    LinearLayout layoutGoodsIntellectBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.layout_countLeft)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Car passed in under the "data" extra; its logo and model text fill the header, and its ids
     * feed the car-model and goods requests.
     */
    private OperateRepairOrderCarListBean mBean;

    /**
     * Request parameters, replaced by a new map in each request method, so a map already handed to
     * an earlier call is not changed by the next request.
     */
    private Map<String, Object> map;

    //车型信息
    private BaseObserver<OperateGetCarModelInfoBean> mCarModelInfoObserver;
    /**
     * Set only by the car-model response; while it is null, the parts, brand and goods requests
     * fetch car info again instead of running.
     */
    private OperateGetCarModelInfoBean mCarModelInfoBean;

    //一级配件
    private String mOneLevelPartsCode = "";
    private BaseObserver<List<OperateOneLevelPartsBean>> mOneLevelPartsObserver;
    /**
     * First-level categories from the last fetch; the popup's left list and its checked map index
     * into it by position.
     */
    private List<OperateOneLevelPartsBean> mOneLevelPartsList;

    //二级配件
    private String mTwoLevelPartsCode = "";
    private BaseObserver<List<OperateTwoLevelPartsBean>> mTwoLevelPartsObserver;
    /**
     * Second-level categories for the current first level; the right list and mRightCheckedMap
     * share its positions.
     */
    private List<OperateTwoLevelPartsBean> mTwoLevelPartsList;

    //品牌
    private String mBrandId = "";
    private String mBrandName = "";
    /**
     * mBrandId and mBrandName hold the choice pending in the brand popup, and the _Ok pair holds
     * the applied one, copied only when OK is pressed. Only mBrandId_Ok is sent with the goods
     * request. Ids and names are both kept as comma-terminated lists such as "B1,B3,".
     */
    private String mBrandId_Ok = "";
    private String mBrandName_Ok = "";
    private BaseObserver<List<OperateGoodsBrandBean>> mGoodsBrandObserver;
    private int mBrandState = 0;

    //商品列表
    private OperateSelectGoodsIntellectRecommendAdapter mOperateSelectGoodsIntellectRecommendAdapter;
    /**
     * Total quantity over the loaded rows, recomputed in setBottomCount; the badge shows the
     * number of picks instead.
     */
    private int mGoodsCount = 0;
    /**
     * Picks with a non-zero quantity, rebuilt from mSaveMap by setBottomCount; the cart popup
     * shows this list and the confirm button returns it.
     */
    private List<OperateGoodsIntellectRecommendBean> mSaveList;
    /**
     * Every picked good keyed by ID, including goods no longer in the loaded list, so picks
     * survive paging, refresh and filter changes; a good leaves it when its quantity is set to
     * "0".
     */
    private Map<String, OperateGoodsIntellectRecommendBean> mSaveMap;
    private BaseObserver<List<OperateGoodsIntellectRecommendBean>> mGoodsIntellectObserver;
    private List<OperateGoodsIntellectRecommendBean> mGoodsList;
    /**
     * Next page to request: set to 1 before a fresh search and advanced only after a non-empty
     * page arrives.
     */
    private int mPage = 1;

    /**
     * Holds the launching intent, and on confirm is replaced by the result intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so bound views are not null in
        // anything that call triggers.
        setContentView(R.layout.activity_operate_select_goods_intellect_recommend);
        ButterKnife.bind(OperateSelectGoodsIntellectRecommendActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        mSaveList = new ArrayList<>();
        mSaveMap = new HashMap<>();
        mGoodsList = new ArrayList<>();

        // The car logo is cropped to a 35dp circle, and the same default car image shows while
        // loading, on error and for a null source.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(OperateSelectGoodsIntellectRecommendActivity.this)
                .load(StringUtils.getNullOrString(mBean.getBrandLogo()))
                .apply(options)
                .into(imgGoodsIntellectLogo);
        tvGoodsIntellectCarModel.setText(StringUtils.getNullOrString(mBean.getCarModel()));

        recyclerView.setLayoutManager(new LinearLayoutManager(OperateSelectGoodsIntellectRecommendActivity.this));
        // The adapter starts with no rows; they arrive from setGoodsIntellectData.
        mOperateSelectGoodsIntellectRecommendAdapter = new OperateSelectGoodsIntellectRecommendAdapter(R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateSelectGoodsIntellectRecommendAdapter);
        // Stock permission loads on its own; its response only sets two flags on the adapter and
        // redraws.
        getPersionn();

        //Springview
        springView.setHeader(new DefaultHeader(OperateSelectGoodsIntellectRecommendActivity.this));
        springView.setFooter(new DefaultFooter(OperateSelectGoodsIntellectRecommendActivity.this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1 so the response replaces the list; pull-up keeps
                // mPage, which already points at the next page.
                mPage = 1;
                setGoodsIntellectData();
            }

            @Override
            public void onLoadmore() {
                setGoodsIntellectData();
            }
        });

        // Goods are not requested here; the car-model response starts the first page load.
        setCarModelInfoData();
    }

    //车型信息
    private void setCarModelInfoData() {
        // liyangid takes the car's NLevelID and carId its CarID.
        map = new HashMap<>();
        map.put("liyangid", mBean.getNLevelID());
        map.put("carId", mBean.getCarID());

        mCarModelInfoObserver = new BaseObserver<OperateGetCarModelInfoBean>(
                OperateSelectGoodsIntellectRecommendActivity.this, true) {
            // Stores the car model and, when one came back, loads goods page 1 with the filters
            // then in effect. This is also where the guarded requests end up after they re-fetch
            // car info: the goods list reloads, but a parts or brand tap has to be repeated.
            @Override
            public void onSuccess(OperateGetCarModelInfoBean carModelInfoBean) {
                mCarModelInfoBean = carModelInfoBean;
                // Without car model info each later request would ask for it again, so it ends here.
                if (mCarModelInfoBean == null) return;
                mPage = 1;
                setGoodsIntellectData();
            }
        };
        // Each request here runs on the io scheduler and delivers to its observer on the main
        // thread, so onSuccess may touch views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGetCarModelInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelInfoObserver);
    }

    //获取库存权限和erpcustomerId
    private void getPersionn() {
        // The adapter gets two flags: whether intellStatus equals "1", and whether erpCustomerID
        // is non-empty.
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(
                this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject object) {
                mOperateSelectGoodsIntellectRecommendAdapter
                        .setStockPersssion(object.getIntellStatus()
                                .equals("1"), !StringUtils.isEmpty(object.getErpCustomerID()));
                // Redraws rows already shown, since this response may arrive after the first goods
                // page.
                mOperateSelectGoodsIntellectRecommendAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //一级配件
    private void setOneLevelPartsData() {
        mOneLevelPartsObserver = new BaseObserver<List<OperateOneLevelPartsBean>>(
                OperateSelectGoodsIntellectRecommendActivity.this, true) {
            // The first category becomes the selected first level, matching the popup, which marks
            // position 0 as checked; its second levels are fetched next.
            @Override
            public void onSuccess(List<OperateOneLevelPartsBean> oneLevelPartsBeans) {
                mOneLevelPartsList = oneLevelPartsBeans;
                mOneLevelPartsCode = oneLevelPartsBeans.get(0).getComponentCode();

                setTwoLevelPartsData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOneLevelParts()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOneLevelPartsObserver);
    }

    //二级配件
    private void setTwoLevelPartsData() {
        // Without car model data no second levels are fetched; car info is requested again and the
        // parts popup does not open for this tap.
        if (mCarModelInfoBean == null) {
            setCarModelInfoData();
            return;
        }
        // Second levels are looked up by the chosen first-level code within the car model's group.
        map = new HashMap<>();
        map.put("componentCode", mOneLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());

        mTwoLevelPartsObserver = new BaseObserver<List<OperateTwoLevelPartsBean>>(
                OperateSelectGoodsIntellectRecommendActivity.this, true) {
            @Override
            public void onSuccess(List<OperateTwoLevelPartsBean> twoLevelPartsBeans) {
                mTwoLevelPartsList = twoLevelPartsBeans;
                if (isFirst) {//第一次加载
                    setPartsPopupWindow();
                } else {//点击一级配件
                    mRightCheckedMap = new HashMap<>();
                    for (int i = 0; i < mTwoLevelPartsList.size(); i++) {
                        mRightCheckedMap.put(i, false);
                    }
                    //TwoLevelAdapter
                    rightAdapter.setCheckedMap(mRightCheckedMap);
                    rightAdapter.setNewData(mTwoLevelPartsList);
                }
                isFirst = false;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateTwoLevelParts(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTwoLevelPartsObserver);
    }

    //品牌
    private void setGoodsBrandData() {
        // Brands are looked up for the selected second-level code; before any second level is
        // picked, the field's initial value is sent.
        if (mCarModelInfoBean == null) {
            setCarModelInfoData();
            return;
        }
        map = new HashMap<>();
        map.put("componentCode", mTwoLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());

        mGoodsBrandObserver = new BaseObserver<List<OperateGoodsBrandBean>>(
                OperateSelectGoodsIntellectRecommendActivity.this, true) {
            @Override
            public void onSuccess(List<OperateGoodsBrandBean> goodsBrandBeans) {
                select_Brand(goodsBrandBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGoodsBrand(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsBrandObserver);
    }

    //商品列表
    private void setGoodsIntellectData() {
        // The refresh indicator is stopped first so a pull does not stay spinning; the car-model
        // response then reloads page 1.
        if (mCarModelInfoBean == null) {
            if (springView != null) {
                springView.onFinishFreshAndLoad();
            }
            setCarModelInfoData();
            return;
        }
        // Filters sent: second-level code, car group, the car's level id, applied brand ids and
        // car type, with pages of 10 rows.
        map = new HashMap<>();
        map.put("componentCode", mTwoLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());
        map.put("levelID", StringUtils.getNullOrString(mBean.getLevelID()));
        map.put("brands", mBrandId_Ok);
        map.put("carTypeId", mBean.getCarTypeID());
        map.put("pageIndex", mPage);
        map.put("pageSize", 10);

        mGoodsIntellectObserver = new BaseObserver<List<OperateGoodsIntellectRecommendBean>>(
                OperateSelectGoodsIntellectRecommendActivity.this, true) {
            @Override
            public void onSuccess(List<OperateGoodsIntellectRecommendBean> goodsIntellectRecommendBeans) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                mGoodsList = goodsIntellectRecommendBeans;
                // Server rows come with their own quantities; each is reset to "0" and then given
                // the saved quantity when its ID is a key in mSaveMap. Example: a good with ID 7
                // saved at quantity 3 comes back on page 2 and shows 3 again.
                if (mGoodsList.size() > 0) {
                    //数量清零，再恢复已选商品的数量
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        mGoodsList.get(i).setSaleQty("0");

                        if (mSaveMap.size() > 0) {
                            for (String key : mSaveMap.keySet()) {
                                if (key.equals(mGoodsList.get(i).getID())) {
                                    mGoodsList.get(i).setSaleQty(mSaveMap.get(key).getSaleQty());
                                }
                            }
                        }
                    }
                }

                // A non-empty page replaces the list when mPage is 1 or is appended otherwise, and
                // mPage moves on; after pages 1 and 2 load, mPage is 3. An empty page 1 clears the
                // list and sets the empty view, while an empty later page only shows a notice and
                // leaves mPage unchanged.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateSelectGoodsIntellectRecommendAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            // Failure and error both stop the indicator and set the empty view; rows already
            // loaded are not removed here.
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGoodsIntellectRecommend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsIntellectObserver);
    }

    /**
     * The empty view comes from showEmptyView, inherited from BaseActivity.
     */
    private void setEmptyLayout() {
        mOperateSelectGoodsIntellectRecommendAdapter.setEmptyView(showEmptyView());
    }

    //配件popup
    private Map<Integer, Boolean> mRightCheckedMap;
    /**
     * Kept in a field so the right-list click listener can close the parts popup.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView recyclerView_right;
    private OperateGoodsIntellectRightAdapter rightAdapter;
    /**
     * True while a tap on the parts bar waits for its second-level data, so that response builds
     * the popup instead of refreshing the right list.
     */
    private boolean isFirst = true;

    private void setPartsPopupWindow() {
        // The arrow stays turned while the popup is open; the dismiss listener turns it back.
        imgGoodsIntellectParts.setRotation(180);
        View view = View.inflate(OperateSelectGoodsIntellectRecommendActivity.this, R.layout.popup_operate_goods_intellect, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable, so a tap outside the popup or the back key closes
        // it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(layoutGoodsIntellectParts, 0, 0);

        RecyclerView recyclerView_left = (RecyclerView) view.findViewById(R.id.recyclerView_popup_left);
        recyclerView_right = (RecyclerView) view.findViewById(R.id.recyclerView_popup_right);

        // Tapping the popup's background area closes it; NoDoubleClickUtils drops rapid repeat
        // taps.
        view.findViewById(R.id.view_popup_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        recyclerView_left.setLayoutManager(new LinearLayoutManager(OperateSelectGoodsIntellectRecommendActivity.this));
        recyclerView_right.setLayoutManager(new LinearLayoutManager(OperateSelectGoodsIntellectRecommendActivity.this));

        //一级配件
        Map<Integer, Boolean> mLeftCheckedMap = new HashMap<>();
        // Only position 0 starts checked, matching the first-level code chosen in
        // setOneLevelPartsData.
        for (int i = 0; i < mOneLevelPartsList.size(); i++) {
            if (i == 0) {
                mLeftCheckedMap.put(i, true);
            } else {
                mLeftCheckedMap.put(i, false);
            }
        }
        OperateGoodsIntellectLeftAdapter leftAdapter = new OperateGoodsIntellectLeftAdapter(R.layout.item_operate_goods_intellect_left, mOneLevelPartsList);
        //LeftAdapter
        leftAdapter.setCheckedMap(mLeftCheckedMap);
        recyclerView_left.setAdapter(leftAdapter);

        //二级配件
        mRightCheckedMap = new HashMap<>();
        // No second level starts checked; the parts label keeps its text until one is picked.
        for (int i = 0; i < mTwoLevelPartsList.size(); i++) {
            mRightCheckedMap.put(i, false);
        }
        rightAdapter = new OperateGoodsIntellectRightAdapter(R.layout.item_operate_goods_intellect_right, mTwoLevelPartsList);
        //RightAdapter
        rightAdapter.setCheckedMap(mRightCheckedMap);
        recyclerView_right.setAdapter(rightAdapter);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position is cleared first, then the clicked row takes the checked state
                // its CheckableLinearLayout reports, so at most one first level is checked. The
                // clicked level's code then drives a new second-level fetch, which with isFirst
                // now false refreshes only the right list.
                for (int i = 0; i < mOneLevelPartsList.size(); i++) {
                    mLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout mCheckableLinearLayout = (CheckableLinearLayout) leftAdapter
                        .getViewByPosition(recyclerView_left, position, R.id.item_layout_goods_intellect_left);
                if (mCheckableLinearLayout.isChecked()) {
                    mLeftCheckedMap.put(position, true);
                } else {
                    mLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mLeftCheckedMap);
                leftAdapter.setNewData(mOneLevelPartsList);

                mOneLevelPartsCode = leftAdapter.getData().get(position).getComponentCode();
                setTwoLevelPartsData();
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Same single-check rule as the left list: clear all, then copy the clicked row's
                // checked state.
                for (int j = 0; j < mTwoLevelPartsList.size(); j++) {
                    mRightCheckedMap.put(j, false);
                }

                CheckableLinearLayout mCheckableLinearLayout = (CheckableLinearLayout) rightAdapter
                        .getViewByPosition(recyclerView_right, i, R.id.item_layout_operate_goods_intellect_right);
                if (mCheckableLinearLayout.isChecked()) {
                    mRightCheckedMap.put(i, true);
                } else {
                    mRightCheckedMap.put(i, false);
                }
                rightAdapter.setCheckedMap(mRightCheckedMap);
                rightAdapter.setNewData(mTwoLevelPartsList);

                // Picking a second level sets the category filter, shows its name in blue and
                // closes the popup. The brand filter, pending and applied, is reset to all, since
                // the brand list depends on the second level, and goods are searched again from
                // page 1.
                mTwoLevelPartsCode = rightAdapter.getData().get(i).getComponentCode();
                tvGoodsIntellectParts.setText(rightAdapter.getData().get(i).getName());
                tvGoodsIntellectParts.setTextColor(getResources().getColor(R.color.blue));
                mPopupWindow.dismiss();

                //搜索（商品）
                mPage = 1;
                //清空品牌
                mBrandId = "";
                mBrandName = "";
                mBrandId_Ok = "";
                mBrandName_Ok = "";
                tvGoodsIntellectBrand.setText("全部");
                tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.black333));
                setGoodsIntellectData();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGoodsIntellectParts.setRotation(0);
            }
        });


    }

    //品牌
    private void select_Brand(List<OperateGoodsBrandBean> operateGoodsBrandBean) {
        //展开
        imgGoodsIntellectBrand.setRotation(180);
        // Builds a new brand popup each time from the fetched list and shows it below the brand
        // bar.
        View view = LinearLayout.inflate(OperateSelectGoodsIntellectRecommendActivity.this, R.layout.popup_operate_goods_intellect_brand, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(layoutGoodsIntellectBrand, 0, 0);

        View bgView = view.findViewById(R.id.view_factory_bg);
        TextView cancelView = view.findViewById(R.id.tv_popup_cancel);
        TextView okView = view.findViewById(R.id.tv_popup_ok);

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        final TagFlowLayout popup_brand = view.findViewById(R.id.flowLayout_Factory);
        popup_brand.setAdapter(new TagAdapter<OperateGoodsBrandBean>(operateGoodsBrandBean) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateGoodsBrandBean bean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv_goods_intellect, popup_brand, false);
                tv.setText(bean.getBrand());
                // Three tags fit a row: screen width minus four 10dp gaps, divided by 3. On a
                // 1080px screen at 3x density that is (1080 - 4 * 30) / 3 = 320px per tag.
                tv.setWidth((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10) * 4) / 3);
                return tv;
            }
        });
        //点击事件
        popup_brand.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Returns true for every tag tap; selection changes arrive through the select listener
            // below.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        //选中状态
        popup_brand.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //selectPosSet:被选中的position集合
                if (selectPosSet.size() > 0) {
                    mBrandId = "";
                    mBrandName = "";
                    for (Integer integer : selectPosSet) {
                        mBrandState = integer;
                        mBrandId = mBrandId + operateGoodsBrandBean.get(mBrandState).getBrandid() + ",";
                        mBrandName = mBrandName + operateGoodsBrandBean.get(mBrandState).getBrand() + ",";
                    }
                } else {
                    mBrandId = "";
                    mBrandName = "";
                }
            }
        });

        //记录品牌
        Set<Integer> selectedSet = new HashSet<>();
        // Re-checks the applied brands in the newly fetched list: the applied id string is split
        // on commas and each piece is matched to a position by brand id. "B1,B3," splits into B1
        // and B3, because split drops the trailing empty piece; ids absent from the new list stay
        // unchecked.
        if (!StringUtils.isEmpty(mBrandId_Ok) && mBrandId_Ok.contains(",")) {
            String[] parts = mBrandId_Ok.split(",");
            for (int j = 0; j < parts.length; j++) {
                for (int i = 0; i < operateGoodsBrandBean.size(); i++) {
                    if (parts[j].equals(operateGoodsBrandBean.get(i).getBrandid())) {
                        selectedSet.add(i);
                    }
                }
            }
        }
        popup_brand.getAdapter().setSelectedList(selectedSet);

        // Cancel clears the pending choice and every check, but the popup stays open and the
        // applied filter is unchanged.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mBrandId = "";
                mBrandName = "";
                Set<Integer> selectedSet = new HashSet<>();
                popup_brand.getAdapter().setSelectedList(selectedSet);
            }
        });

        // OK applies the pending choice and searches from page 1. The label drops the trailing
        // comma, so names "N1,N3," show as "N1,N3" in blue; an empty choice shows "全部" in the
        // default black.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                //确认
                mPage = 1;
                mBrandId_Ok = mBrandId;
                mBrandName_Ok = mBrandName;
                if (mBrandName.contains(",")) {
                    tvGoodsIntellectBrand.setText(mBrandName_Ok.substring(0, mBrandName_Ok.length() - 1));
                    tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    if (!StringUtils.isEmpty(mBrandName_Ok)) {
                        tvGoodsIntellectBrand.setText(mBrandName_Ok);
                        tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.blue));
                    } else {
                        tvGoodsIntellectBrand.setText("全部");
                        tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.black333));
                    }
                }
                setGoodsIntellectData();
                mPopupWindow.dismiss();
            }
        });

        // Turns the brand arrow back however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGoodsIntellectBrand.setRotation(0);
            }
        });
    }

    @Override
    protected void setListener() {
        // Back closes the screen without setting a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //配件
        layoutGoodsIntellectParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // isFirst is set before the fetch so the second-level response builds a new popup.
                isFirst = true;
                setOneLevelPartsData();
            }
        });

        //品牌
        layoutGoodsIntellectBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                setGoodsBrandData();
            }
        });

        //商品列表
        mOperateSelectGoodsIntellectRecommendAdapter.setChangeGoodsInterface(
                new OperateSelectGoodsIntellectRecommendAdapter.ChangeGoodsInterface() {
                    @Override
                    public void setChangeGoods(int position, String number) {
                        mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).setSaleQty(number);

                        if (mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getSaleQty().equals("0")) {
                            mSaveMap.remove(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getID());
                        }

                        setBottomCount();
                    }
                }
        );

        mOperateSelectGoodsIntellectRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Any child click on a row opens the stock price screen for that good. The name extra
            // has two lines: goods code and name, then brand, spec and factory code separated by
            // spaces.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //坐席报价、历史价格
                OperateGoodsIntellectRecommendBean mGoodsBean = mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position);
                Intent intent = new Intent(OperateSelectGoodsIntellectRecommendActivity.this,
                        OperateGoodsStockPriceActivity.class);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("id", mGoodsBean.getID());
                intent.putExtra("erpId", mGoodsBean.getErpID());
                intent.putExtra("name", mGoodsBean.getGoodsCode() + " "
                        + mGoodsBean.getGoodsName() + "\n"
                        + mGoodsBean.getBrandName() + " "
                        + mGoodsBean.getSpec() + " "
                        + mGoodsBean.getFactoryCode());
                startActivity(intent);
            }
        });

        //购物车
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // With no picks a notice shows instead of the cart popup.
                if (mSaveList.size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBottomPopup(mSaveList);
                }
            }
        });

        //确定
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Prices each pick before returning: the line total is unit price times quantity,
                // less a percentage discount.
                for (int i = 0; i < mSaveList.size(); i++) {
                    // An empty unit price counts as 0.00; quantity must parse as a whole number.
                    double price = Double.parseDouble(StringUtils.isEmpty(mSaveList.get(i).getUnitPrice() + "") ? "0.00" : mSaveList.get(i).getUnitPrice());//单价
                    double count = Integer.parseInt(mSaveList.get(i).getSaleQty());//数量
                    double sumPrice = price * count;//合计
                    // discountNumber is a percentage: "20" becomes 0.2.
                    double disCount = Double.parseDouble(mSaveList.get(i).getDiscountNumber()) / 100;//折扣
                    sumPrice = sumPrice - disCount * sumPrice;//折扣优惠后的合计

                    // DiscountPrice receives the total after discount and Amount the part taken
                    // off. Example: price 50, quantity 2 and discount 20 give 100 before discount,
                    // DiscountPrice "80.00" and Amount "20.00".
                    mSaveList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(sumPrice));
                    mSaveList.get(i).setAmount(new DecimalFormat("0.00").format(price * count - sumPrice));
                }

                intent = new Intent();
                // mSaveList is an ArrayList, so the cast to Serializable holds; the caller reads
                // it under goods_intellect_data with result code 500.
                intent.putExtra("goods_intellect_data", (Serializable) mSaveList);
                setResult(500, intent);

                finish();
            }
        });
    }

    //商品
    private List<OperateGoodsIntellectRecommendBean> setBottomCount() {
        // Recomputes the picks from the loaded rows: each non-zero row is put in mSaveMap by ID,
        // replacing any older entry, then mSaveList is rebuilt from the map's non-zero entries, so
        // picks outside the loaded list remain. The badge counts distinct goods, not units: goods
        // at quantities 3 and 1 show 2 while mGoodsCount is 4. The returned list is mSaveList
        // itself.
        List<OperateGoodsIntellectRecommendBean> saveList;

        mGoodsCount = 0;
        mSaveList.clear();
        for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
            mGoodsCount = mGoodsCount + Integer.parseInt(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty());
            if (!mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty().equals("0")) {
                mSaveMap.put(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID(), mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i));
            }
        }

        // HashMap iteration decides the order of mSaveList, so it need not match the on-screen
        // order.
        for (String key : mSaveMap.keySet()) {
            if (!mSaveMap.get(key).getSaleQty().equals("0")) {
                mSaveList.add(mSaveMap.get(key));
            }
        }

        tvCountAmount.setText("" + mSaveList.size());
        saveList = mSaveList;
        return saveList;
    }

    //批量处理商品
    private void setBottomPopup(List<OperateGoodsIntellectRecommendBean> saveList) {
        // Dims the activity window while the cart popup is open; the dismiss listener sets alpha
        // back to 1.
        bgAlpha(0.5f);
        View view = View.inflate(OperateSelectGoodsIntellectRecommendActivity.this, R.layout.popup_operate_selece_project, null);
        // The popup is half the screen tall and as wide as the screen.
        PopupWindow mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // 底栏背景设置为全透明，才能点击外面取消
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外部可取消
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // measure(0, 0) measures with unspecified size, giving the content's preferred width used
        // for centering below.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // x centers the popup over the bottom bar; y puts the popup's bottom edge on the bar's
        // top. Example: bar top at 1800 on a 1920px screen, popup height 960, so y = 840.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY,
                location[0] + layoutBottomCount.getWidth() / 2 - width / 2,
                location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        TextView titleView = view.findViewById(R.id.tv_popup_title);
        TextView clearView = view.findViewById(R.id.tv_popup_clear);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsIntellectAdapter adapter = new OperatePopupGoodsIntellectAdapter(R.layout.item_popup_order, saveList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OperateSelectGoodsIntellectRecommendActivity.this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerView.setAdapter(adapter);
        titleView.setText("已选商品");

        // Clear drops every pick, sets each loaded row's quantity to "0", redraws, recounts so the
        // badge shows 0, and closes the popup.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                mSaveList.clear();
                mSaveMap.clear();
                for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
                    mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).setSaleQty("0");
                }
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                setBottomCount();

                mPopupWindow.dismiss();
            }
        });

        adapter.setPopupChangeGoods(new OperatePopupGoodsIntellectAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String number) {
                adapter.getData().get(position).setSaleQty(number);

                //改变位置的itemid == 列表的itemid
                for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
                    if (adapter.getData().get(position).getID().equals(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID())) {
                        mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).setSaleQty(adapter.getData().get(position).getSaleQty());
                    }
                }

                if (adapter.getData().get(position).getSaleQty().equals("0")) {
                    mSaveMap.remove(adapter.getData().get(position).getID());
                    adapter.getData().remove(position);
                }
                adapter.setNewData(adapter.getData());
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                setBottomCount();

                if (adapter.getData().size() == 0) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    //背景透明度
    private void bgAlpha(float bgAlpha) {
        // Window alpha applies to the whole activity window; 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
