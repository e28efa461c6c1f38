/*
 * Shows the parts catalogue for one vehicle model group. It works as a chain of requests:
 * first-level categories load first, then the second-level categories of the chosen first-level
 * one, then a paged parts list and a details block (images, OE codes, other property) for the
 * chosen second-level one. First-level categories are split into a row of up to three default
 * chips and a popup holding the rest. A popup pick is copied into the row as a fourth chip at
 * index 3. The selection index fields, the page counter and brandId are shared by all the
 * callbacks, and every category or brand change resets the page to 1 before reloading. Each
 * request keeps one observer field, which is destroyed before it is replaced and again in
 * onDestroy.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.CheckMatchingActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsInfoAdapter;
import com.evsavel.partshelper.adapters.PartsListAdapter;
import com.evsavel.partshelper.adapters.TwoCategoryAdapter;
import com.evsavel.partshelper.bean.OneCategoryBean;
import com.evsavel.partshelper.bean.PartsInfoBean;
import com.evsavel.partshelper.bean.PartsListBean;
import com.evsavel.partshelper.bean.TwoCategoryBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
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

import butterknife.BindView;
import butterknife.OnClick;

public class PartsListQueryActivity extends BaseActivity {

    @BindView(R.id.radioGroup_Parts)
    RadioGroup radioGroupParts;
    @BindView(R.id.tv_partsList_title)
    TextView tvPartsListTitle;
    @BindView(R.id.tv_partsList_title_content)
    TextView tvPartsListTitleContent;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.flowLayout_default)
    TagFlowLayout flowLayoutDefault;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_parts)
    RecyclerView recyclerViewParts;
    @BindView(R.id.tv_goods_query_customer)
    TextView tvGoodsQueryCustomer;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.recyclerView_parts_images)
    RecyclerView recyclerViewPartsImages;
    @BindView(R.id.layout_parts_images)
    LinearLayout layoutPartsImages;
    @BindView(R.id.layout_customer)
    LinearLayout layoutCustomer;
    @BindView(R.id.tv_parts_image)
    TextView tvPartsImage;
    @BindView(R.id.tv_parts_oem)
    TextView tvPartsOem;
    @BindView(R.id.tv_parts_other)
    TextView tvPartsOther;
    @BindView(R.id.img_parts_more)
    ImageView imgPartsMore;
    @BindView(R.id.tv_parts_more)
    TextView tvPartsMore;
    TextView tvShowContent;
    @BindView(R.id.layout_parts_more)
    LinearLayout layoutPartsMore;
    @BindView(R.id.img_flowLayout_arrow)
    ImageView imgFlowLayoutArrow;
    @BindView(R.id.linear_flowLayout_default)
    LinearLayout linearFlowLayoutDefault;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    TextView rightText;
    @BindView(R.id.right_img2)
    ImageView rightImg2;
    @BindView(R.id.layout_rightImg)
    LinearLayout layoutRightImg;
    @BindView(R.id.layout_parts_show_content)
    LinearLayout layoutPartsShowContent;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.recyclerView_management)
    RecyclerView recyclerViewManagement;

    /**
     * Counts taps on the "more" row. An odd count means the image panel is open and the arrow is
     * rotated 180 degrees; an even count means it is closed.
     */
    private int isMore = 0;
    /**
     * Passed to BaseObserver for the first-level request and cleared right after subscribing. By
     * the time the first-level callback starts a second-level request, it is already false.
     */
    private boolean isFirst = true;
    /**
     * False only for the first parts-list request. After that, every parts-list observer gets
     * true.
     */
    private boolean isFirstParts = false;
    /**
     * The model lines from the intent, joined with newlines and shown in the title header.
     */
    private String content = "";
    private String mCarModelContent;
    /**
     * Overwritten in getExtras by the intent's CarModelList, so the ArrayList created there is
     * discarded.
     */
    private ArrayList<String> mTitleList;
    private List<PartsListBean.ListBean> mPartsList;
    private ArrayList<PartsInfoBean.ImgList> urlList;
    private BaseObserver<PartsListBean> mPartsListBeanBaseObserver;
    private BaseObserver<PartsInfoBean> mPartsInfoObserver;
    private PartsListAdapter mPartsListAdapter;
    private Intent intent;
    private TwoCategoryAdapter mTwoCategoryAdapter;
    private PartsInfoAdapter mPartsInfoAdapter;
    private BaseObserver<List<TwoCategoryBean>> mTwoCategoryBaseObserver;
    private BaseObserver<List<OneCategoryBean>> mOneCategoryBaseObserver;
    private List<TwoCategoryBean> mTwoCategoryList;
    private List<OneCategoryBean> mOneCategoryList;
    /**
     * The chip row: the first three first-level categories, plus at most one extra entry at index
     * 3 that mirrors a category picked from the popup.
     */
    private List<OneCategoryBean> mOneCategoryDefaultList;
    /**
     * Every first-level category from index 3 onward, in server order. Popup indices refer to this
     * list, not to mOneCategoryList.
     */
    private List<OneCategoryBean> mOneCategoryPopupList;
    private String groupId;
    private TagFlowLayout flowLayout;
    private SupportPopupWindow mPopupWindow;
    /**
     * Rebuilt for every parts-list and details request. Each request subscribes right after
     * filling it, so the two calls never share one map.
     */
    private Map<String, Object> map;
    /**
     * Reused as a temporary for three separate managers. Each RecyclerView keeps its own instance
     * after setLayoutManager.
     */
    private LinearLayoutManager linearLayoutManager;
    private String vin;
    /**
     * When true, the categories named by categoryCode in the intent are preselected instead of the
     * first one.
     */
    private boolean question = false;

    private String mOneCategoryId = "";//一级分类id
    private String mTwoCategoryId = "";//二级分类id
    private int mOneCategoryDefaultState = 0;//默认数据状态
    private int mOneCategoryState = 0;//一级分类状态
    private int mOneCategoryPopupState = 0;//pop数据状态
    private int mTwoCategoryState = 0;//二级分类状态

    /**
     * Comma-joined OE codes of the current second-level category, rebuilt on every details
     * response.
     */
    private String oem = "";
    /**
     * The next page to request for the parts list. It returns to 1 on any category or brand change
     * and advances only after a page that returned rows.
     */
    private int mPageNum = 1;
    private int mPageNumManagement = 1;
    /**
     * Counts taps on the title header. An odd count shows the full model text.
     */
    private int isOnClick = 0;
    /**
     * An empty string means no brand filter. It is set from PartsBrandActivity's result and
     * cleared whenever a category chip is changed.
     */
    private String brandId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; getExtras already writes into bound TextViews,
        // so it relies on the views being inflated and bound when it runs.
        setContentView(R.layout.activity_parts_list_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The intent supplies the model group id, the VIN, the display text and, optionally, the
        // category codes to preselect.
        intent = getIntent();
        mTitleList = new ArrayList<>();
        question = intent.getBooleanExtra("question", false);
        // Compared with tie codes only when question is true, so it must be non-null in that case.
        mOneCategoryId = intent.getStringExtra("categoryCode");
        // When non-empty, it picks the matching second-level category after each second-level
        // load.
        mTwoCategoryId = intent.getStringExtra("categoryReclassify");
        vin = intent.getStringExtra("vin");
        mCarModelContent = intent.getStringExtra("carModelContent");
        groupId = intent.getStringExtra("groupId");
        // CarModelList must be present and non-empty: the loop would fail on null and get(0) on an
        // empty list.
        mTitleList = intent.getStringArrayListExtra("CarModelList");
        // Example: ["A", "B"] builds "A\nB\n", which trim() turns into "A\nB" for the content
        // view. The first entry alone is the title.
        for (String s : mTitleList) {
            content = content + s + "\n";
        }
        tvPartsListTitle.setText(mTitleList.get(0));
        tvPartsListTitleContent.setText(content.trim());
    }

    @Override
    protected void initData() {
        // Each list is created before any request starts, so the callbacks and click handlers
        // never see null lists.
        urlList = new ArrayList<>();
        mOneCategoryList = new ArrayList<>();
        mTwoCategoryList = new ArrayList<>();
        mOneCategoryDefaultList = new ArrayList<>();
        mOneCategoryPopupList = new ArrayList<>();
        mPartsList = new ArrayList<>();
        //配件列表
        recyclerView.setVisibility(View.VISIBLE);
        // The parts list starts visible and the management list hidden. Several methods branch on
        // recyclerView's visibility to decide whether to request the parts list.
        recyclerViewManagement.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off, so the list scrolls as part of its parent, where the SpringView
        // handles pull-down and load-more.
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with no data. setNewData and addData fill it from setPartsListData.
        mPartsListAdapter = new PartsListAdapter(R.layout.item_parts_list, null);
        recyclerView.setAdapter(mPartsListAdapter);
        //二级分类
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewParts.setLayoutManager(linearLayoutManager);
        // The adapter receives the initial empty list. setFlwLayoutTwoCategory later swaps in each
        // loaded list with setNewData.
        mTwoCategoryAdapter = new TwoCategoryAdapter(R.layout.layout_item_gridview, mTwoCategoryList);
        recyclerViewParts.setAdapter(mTwoCategoryAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPartsImages.setLayoutManager(linearLayoutManager);
        recyclerViewPartsImages.addItemDecoration(new SpacesItemDecoration(2));
        // Shares urlList at first. Each details response replaces the data with setNewData.
        mPartsInfoAdapter = new PartsInfoAdapter(this, R.layout.item_parts_images, urlList);
        recyclerViewPartsImages.setAdapter(mPartsInfoAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    // Pull-to-refresh restarts at page 1 for the current second-level category.
                    // With no second-level category there is nothing to load, so it just stops.
                    mPageNum = 1;
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    } else {
                        springView.onFinishFreshAndLoad();
                    }
                } else {
                    // In the other list mode a refresh only resets the management page counter and
                    // sends no request.
                    mPageNumManagement = 1;
                }
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps mPageNum, which already points one past the last page that
                // returned rows. After page 1 it asks for page 2.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    } else {
                        // With no second-level category there is nothing to append, so the footer
                        // animation is simply stopped.
                        springView.onFinishFreshAndLoad();
                    }
                }
            }
        });
        //数据源
        setOneCategoryData();
    }


    //设置一级分类
    private void setOneCategoryData() {
        // Only one first-level observer exists at a time. The previous one is destroyed before a
        // new request, and onDestroy releases the last.
        if (mOneCategoryBaseObserver != null) {
            mOneCategoryBaseObserver.destroy();
        }
        mOneCategoryBaseObserver = new BaseObserver<List<OneCategoryBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OneCategoryBean> oneCategoryBeans) {
                // The server list replaces the empty one. The default and popup lists are appended
                // to, not cleared, because this request runs once from initData.
                mOneCategoryList = oneCategoryBeans;
                // Example: for five categories, indices 3 and 4 go to the popup list, and indices
                // 0 to 2 go to the chip row below.
                for (int i = 0; i < mOneCategoryList.size(); i++) {
                    if (i > 2) {
                        mOneCategoryPopupList.add(mOneCategoryList.get(i));
                    }
                }
                if (mOneCategoryList.size() > 0) {
                    // Preselection path. The row is built during the same scan that looks for the
                    // category whose tie code equals mOneCategoryId.
                    if (question) {
                        for (int i = 0; i < mOneCategoryList.size(); i++) {
                            if (i <= 2) {
                                mOneCategoryDefaultList.add(mOneCategoryList.get(i));
                            }
                            if (mOneCategoryId.equals(mOneCategoryList.get(i).getTieCode())) {
                                mOneCategoryState = i;
                                // Example: a match at index 5 gives default state 3 (the extra
                                // chip slot) and popup state 2. A match at index 1 gives 1 for
                                // both.
                                if (mOneCategoryState >= 3) {
                                    mOneCategoryDefaultState = 3;
                                    mOneCategoryPopupState = mOneCategoryState - 3;
                                } else {
                                    mOneCategoryDefaultState = mOneCategoryState;
                                    mOneCategoryPopupState = mOneCategoryState;
                                }
                                // A match from the popup part is appended to the chip row. When i
                                // is 3 or more, the first three chips are already added, so the
                                // appended entry lands at index 3, where mOneCategoryDefaultState
                                // points. The break limits this to one append.
                                if (mOneCategoryDefaultState > 2) {
                                    for (int j = 0; j < mOneCategoryPopupList.size(); j++) {
                                        if (!mOneCategoryPopupList.get(mOneCategoryPopupState).getTieCode().equals(mOneCategoryDefaultList.get(j).getTieCode())) {
                                            mOneCategoryDefaultList.add(mOneCategoryList.get(mOneCategoryState));
                                            break;
                                        }
                                    }
                                }
                                // The second-level load starts only for a matching tie code. If
                                // none matches in this path, no second-level request is made.
                                setTwoCategoryData(mOneCategoryList.get(mOneCategoryState).getTieCode());
                            }
                        }
                    } else {
                        // Without preselection, the first category's second-level list is loaded
                        // and the first three categories become the chip row.
                        setTwoCategoryData(mOneCategoryList.get(0).getTieCode());
                        for (int i = 0; i < mOneCategoryList.size(); i++) {
                            if (i <= 2) {
                                mOneCategoryDefaultList.add(mOneCategoryList.get(i));
                            }
                        }
                    }
                    //一级分类flowLayout
                    setFlwLayoutDefault();
                }
            }
        };
        //上下文内部订阅者
        RetrofitUtil.getInstance().getApiService().queryOneCategory()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOneCategoryBaseObserver);
        // Runs right after subscribing, before the main-thread callback, so the second-level
        // request started from that callback sees false.
        isFirst = false;
    }

    //设置二级分类
    private void setTwoCategoryData(String oneCategoryId) {
        // A new first-level choice always restarts the parts list at page 1.
        mPageNum = 1;
        if (mTwoCategoryBaseObserver != null) {
            mTwoCategoryBaseObserver.destroy();
        }
        // The previous second-level observer is destroyed above, so only the latest first-level
        // choice fills mTwoCategoryList.
        mTwoCategoryBaseObserver = new BaseObserver<List<TwoCategoryBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<TwoCategoryBean> twoCategoryBeans) {
                // The selection restarts at 0 for each new list, unless the intent's second-level
                // code matches an entry below.
                mTwoCategoryList = twoCategoryBeans;
                mTwoCategoryState = 0;
                if (mTwoCategoryList.size() > 0) {
                    // When the intent named a second-level category, its index becomes the
                    // selection and the parts list and details are requested for it.
                    if (!StringUtils.isEmpty(mTwoCategoryId)) {
                        for (int i = 0; i < mTwoCategoryList.size(); i++) {
                            if (mTwoCategoryId.equals(mTwoCategoryList.get(i).getCategoryCode())) {
                                mTwoCategoryState = i;
                                mPageNum = 1;
                                mPageNumManagement = 1;
                                if (recyclerView.getVisibility() == View.VISIBLE) {
                                    setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                                }
                                setPartsInfo(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                            }
                        }

                    } else {
                        if (mTwoCategoryState == 0) {
                            mPageNum = 1;
                            mPageNumManagement = 1;
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                            }
                            setPartsInfo(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                        }
                    }
                }

                //二级分类数据源
                setFlwLayoutTwoCategory();
            }

        };
        RetrofitUtil.getInstance().getApiService().queryTwoCategory(oneCategoryId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTwoCategoryBaseObserver);
        isFirst = false;
    }

    //二级分类查询配件列表
    private void setPartsListData(String mPartsId) {
        if (mPartsListBeanBaseObserver != null) {
            mPartsListBeanBaseObserver.destroy();
        }
        // Request parameters: model group, second-level code, page index and a fixed page size of
        // 10. A brand is added only when a filter is set.
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("componentCode", mPartsId);
        map.put("pageIndex", mPageNum);
        map.put("pageSize", 10);
        if (!StringUtils.isEmpty(brandId)) {
            map.put("brands", brandId);
        }
        // A new observer for each call. The old one is destroyed first, so only the latest page or
        // category response updates the adapter.
        mPartsListBeanBaseObserver = new BaseObserver<PartsListBean>(this, isFirstParts) {
            @Override
            public void onSuccess(PartsListBean partsListBean) {
                mPartsList = partsListBean.getList();
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty page replaces the rows on page 1 and is appended otherwise, then the
                // counter advances. Example: page 1 returns 10 rows, the adapter is reset and
                // mPageNum becomes 2; a load-more then returns 4 rows, which are appended, and
                // mPageNum becomes 3.
                if (mPartsList.size() > 0) {
                    layoutPartsShowContent.setVisibility(View.VISIBLE);
                    if (mPageNum == 1) {
                        mPartsListAdapter.setNewData(mPartsList);
                    } else {
                        mPartsListAdapter.addData(mPartsList);
                    }
                    mPageNum++;
                } else {
                    // An empty first page clears the rows and shows the empty view. An empty later
                    // page only shows a "no more data" message, and mPageNum stays put, so the
                    // next load-more asks for the same page.
                    if (mPageNum == 1) {
                        mPartsListAdapter.setNewData(mPartsList);
                        setEmptyLayout();
                    } else {
                        if (mPartsList.size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    // The brand-picker bar is hidden whenever no rows remain, so a brand can be
                    // chosen only while something is listed.
                    if (mPartsListAdapter.getData().size() == 0) {
                        layoutPartsShowContent.setVisibility(View.GONE);
                    }
                }
            }

            // On error or failure the animation stops, and the empty view is shown only when
            // nothing is listed yet. A failed load-more keeps the rows already shown.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPartsListAdapter.getData().size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPartsListAdapter.getData().size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsListBeanBaseObserver);
        // From now on, every parts-list observer receives true.
        isFirstParts = true;
    }

    //查询配件详情
    private void setPartsInfo(String mPartsId) {
        if (mPartsInfoObserver != null) {
            mPartsInfoObserver.destroy();
        }
        // Details need only the model group and the second-level code; there is no paging.
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("componentCode", mPartsId);
        mPartsInfoObserver = new BaseObserver<PartsInfoBean>(this, false) {
            @Override
            public void onSuccess(PartsInfoBean partsInfoBean) {
                // Images fill the horizontal strip. An empty image list hides the strip instead of
                // clearing its adapter.
                if (partsInfoBean.getListImg().size() > 0) {
                    mPartsInfoAdapter.setNewData(partsInfoBean.getListImg());
                    recyclerViewPartsImages.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewPartsImages.setVisibility(View.GONE);
                }
                // Example: OE codes "A1" and "B2" build "A1,B2,", and substring drops the trailing
                // comma, giving the label plus "A1,B2". The list is non-empty in this branch, so
                // the string is at least one comma long.
                if (partsInfoBean.getListOe().size() > 0) {
                    oem = "";
                    for (PartsInfoBean.ListOeBean listOe : partsInfoBean.getListOe()) {
                        oem += listOe.getComponentOe() + ",";
                    }
                    tvPartsOem.setText("OEM码：" + oem.substring(0, oem.length() - 1));
                } else {
                    tvPartsOem.setText("OEM码：");
                }
                // getComponentProperty() must return an object; only its inner text is checked for
                // emptiness.
                if (!StringUtils.isEmpty(partsInfoBean.getComponentProperty().getComponentProperty())) {
                    tvPartsOther.setText("其他：" + partsInfoBean.getComponentProperty().getComponentProperty());
                } else {
                    tvPartsOther.setText("其他：");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsInfoObserver);
    }

    //一级分类 根据id
    private void setFlwLayoutDefault() {
        // A new adapter is set on every call, so changes made to mOneCategoryDefaultList appear
        // only after this method runs again.
        flowLayoutDefault.setAdapter(new TagAdapter<OneCategoryBean>(mOneCategoryDefaultList) {

            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OneCategoryBean bean) {
                // Each tag is inflated from its own layout, with the row as parent but not
                // attached, as TagFlowLayout expects.
                tv = (TextView) getLayoutInflater().inflate(R.layout.default_one_category,
                        flowLayoutDefault, false);
                tv.setText(bean.getName());
                return tv;
            }
        });
        //根据id设置默认选中
        flowLayoutDefault.setOnSelectListener((Set<Integer> selectPosSet) -> {
            // Any chip change drops the brand filter, because brands belong to the previous
            // category.
            tvSelectBrand.setText("选品牌");
            brandId = "";
            // An empty set means the highlighted chip was tapped off. The else branch selects it
            // again, so one chip always stays highlighted.
            if (selectPosSet.size() > 0) {
                mOneCategoryDefaultState = selectPosSet.iterator().next();
                // Index 3 is the chip copied from the popup.
                if (mOneCategoryDefaultState > 2) {
                    mOneCategoryState = mOneCategoryDefaultState;
                }

                // Picking one of the first three while the extra chip exists removes it. With size
                // 4, the loop runs once and removes index 3.
                if (mOneCategoryDefaultState <= 2 && mOneCategoryDefaultList.size() == 4) {
                    for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                        mOneCategoryDefaultList.remove(i);
                    }
                }
                // The set is narrowed to the single chosen index before it is applied, so the row
                // shows exactly one selection.
                selectPosSet.clear();
                selectPosSet.add(mOneCategoryDefaultState);
                flowLayoutDefault.getAdapter().setSelectedList(selectPosSet);
                // flowLayout exists only after the popup has been opened once. Until then, there
                // is no popup highlighting to sync.
                if (flowLayout != null) {
                    for (int i = 0; i < mOneCategoryPopupList.size(); i++) {
                        // The popup chip is matched by tie code, because the row and the popup use
                        // different index spaces.
                        if (mOneCategoryDefaultList.get(mOneCategoryDefaultState).getTieCode().equals(mOneCategoryPopupList.get(i).getTieCode())) {
                            mOneCategoryState = i;
                            selectPosSet.clear();
                            selectPosSet.add(mOneCategoryState);
                            flowLayout.getAdapter().setSelectedList(selectPosSet);
                        } else {
                            selectPosSet.clear();
                            flowLayout.getAdapter().setSelectedList(selectPosSet);
                        }
                    }
                    // Picking from the row closes an open popup and points the arrow down again.
                    if ((mPopupWindow != null) && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                    }
                }
                // The second-level load uses the tie code of the row entry now selected.
                setTwoCategoryData(mOneCategoryDefaultList.get(mOneCategoryDefaultState).getTieCode());
            } else {
                selectPosSet.add(mOneCategoryDefaultState);
                flowLayoutDefault.getAdapter().setSelectedList(selectPosSet);
            }

        });

        // Applies the current default state as the initial highlight, for example index 3 after a
        // popup pick.
        Set<Integer> selectSet = new HashSet<>();
        selectSet.add(mOneCategoryDefaultState);
        flowLayoutDefault.getAdapter().setSelectedList(selectSet);
    }

    //二级分类数据源
    private void setFlwLayoutTwoCategory() {
        // The selected index is given to the adapter before its data is replaced, so the new chips
        // render with that selection.
        mTwoCategoryAdapter.setData(mTwoCategoryState);
        mTwoCategoryAdapter.setNewData(mTwoCategoryList);
        // An empty second-level list clears the rows and shows the empty view instead of
        // requesting parts.
        if (mTwoCategoryList.size() == 0) {
            mPartsListAdapter.getData().clear();
            mPartsListAdapter.notifyDataSetChanged();
            setEmptyLayout();
        } else {
            // Otherwise, page 1 of the list (only while it is visible) and the details are
            // requested for the selected second-level category.
            mPageNum = 1;
            mPageNumManagement = 1;
            if (recyclerView.getVisibility() == View.VISIBLE) {
                setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
            }
            setPartsInfo(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
        }

    }

    //一级分类popup
    private void popupWindowOneCategory() {
        //flowLayout箭头朝上
        imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
        //PopupWindow始终全屏显示,背景占满整个屏幕
        View mPopupView = View.inflate(this, R.layout.popup_parts_list, null);
        // A new popup is built on each open and replaces the field. The row click handler and the
        // title toggle read this field to close it.
        this.mPopupWindow = new SupportPopupWindow(mPopupView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.mPopupWindow.setContentView(mPopupView);
        this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is not focusable and ignores outside touches. It closes through the background
        // view, a chip pick, the title toggle or a second tap on the row.
        this.mPopupWindow.setFocusable(false);//focusable设置为false
        this.mPopupWindow.setOutsideTouchable(false);//设置点击是否消失
        // Anchored directly below the chip row, at full width and height.
        this.mPopupWindow.showAsDropDown(linearFlowLayoutDefault, 0, 0);
        //一级分类词条
        flowLayout = mPopupView.findViewById(R.id.flowLayout_partsList);
        flowLayout.setAdapter(new TagAdapter<OneCategoryBean>(mOneCategoryPopupList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OneCategoryBean bean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.one_category,
                        flowLayout, false);
                tv.setText(bean.getName());
                return tv;
            }
        });
        // Any popup pick closes the popup first, then updates the row and reloads the second-level
        // categories.
        flowLayout.setOnSelectListener((Set<Integer> selectPosSet) -> {
            mPopupWindow.dismiss();
            //flowLayout箭头朝下
            imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
            if (selectPosSet.size() > 0) {
                // An index into mOneCategoryPopupList, not into the full category list.
                mOneCategoryState = selectPosSet.iterator().next();
                Log.e("onSelected**: ", mOneCategoryState + "");
                mOneCategoryDefaultState = 3;//要显示的flowlayout
                // A copy holding only the name and tie code is placed in the chip row, so the
                // popup's own list is never modified.
                OneCategoryBean bean = new OneCategoryBean();
                bean.setName(mOneCategoryPopupList.get(mOneCategoryState).getName());
                bean.setTieCode(mOneCategoryPopupList.get(mOneCategoryState).getTieCode());
                // Example: [A,B,C,X] plus pick Y becomes [A,B,C,X,Y], and the loop removes index
                // 3, leaving [A,B,C,Y]. With [A,B,C], the add gives size 4 and set(3) writes the
                // same bean again.
                if (mOneCategoryDefaultList.size() >= 3) {
                    mOneCategoryDefaultList.add(bean);
                    if (mOneCategoryDefaultList.size() == 4) {
                        mOneCategoryDefaultList.set(3, bean);
                    } else if (mOneCategoryDefaultList.size() > 4) {
                        for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                            mOneCategoryDefaultList.remove(i);
                        }
                    }
                } else {
                    if (mOneCategoryDefaultList.size() >= 4) {
                        for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                            mOneCategoryDefaultList.remove(i);
                        }
                    }
                }
            } else {
                // An empty set means the highlighted popup chip was tapped off, so it is selected
                // again.
                selectPosSet.add(mOneCategoryState);
                flowLayout.getAdapter().setSelectedList(selectPosSet);
            }
            // The row is rebuilt so the new fourth chip appears and is highlighted at
            // mOneCategoryDefaultState.
            setFlwLayoutDefault();
            // Loads second-level categories for the popup entry at mOneCategoryState.
            setTwoCategoryData(mOneCategoryPopupList.get(mOneCategoryState).getTieCode());
        });
        Set<Integer> selectSet = new HashSet<>();
        if (flowLayout != null) {
            for (int i = 0; i < mOneCategoryPopupList.size(); i++) {
                // When the popup opens, it highlights the entry whose tie code equals the row's
                // current chip, so a chip copied from the popup shows as selected there.
                if (mOneCategoryDefaultList.get(mOneCategoryDefaultState).getTieCode().equals(mOneCategoryPopupList.get(i).getTieCode())) {
                    mOneCategoryState = i;
                    selectSet.add(mOneCategoryState);
                    flowLayout.getAdapter().setSelectedList(selectSet);
                }
            }
        }
        //空背景点击关闭
        mPopupView.findViewById(R.id.view_partsList_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A double tap is ignored so the dismissal and arrow change run only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
                if (mPopupWindow.isShowing()) {
                    //flowLayout箭头朝上
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
                } else {
                    //flowLayout箭头朝下
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                }

            }
        });
    }


    private void setEmptyLayout() {
        // A new empty view is inflated on each call. It is attached to the adapter only while the
        // parts list is visible.
        View emptyView = LinearLayout.inflate(this, R.layout.vin_empty_layout, null);
        if (recyclerView.getVisibility() == View.VISIBLE) {
            mPartsListAdapter.setEmptyView(emptyView);
        }
        TextView Empty_content = emptyView.findViewById(R.id.tv_Empty_content);
        TextView vinEmpty_error = emptyView.findViewById(R.id.tv_vinEmpty_error);
        // The empty view's report button opens the error-report screen for the current model and
        // categories.
        vinEmpty_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent();
                intent = new Intent(PartsListQueryActivity.this, ErrorRecoveryActivity.class);
                intent.putExtra("errorType", "匹配关系纠错");
                // Example: with second-level categories it sends the no-result prefix plus
                // "-<first-level name>-<second-level name>"; otherwise it sends the first-level
                // name only. Both need mOneCategoryDefaultState to be a valid row index.
                if (mTwoCategoryList.size() > 0) {
                    intent.putExtra("goodsName", "无匹配结果-" + mOneCategoryDefaultList.get(mOneCategoryDefaultState).getName() + "-" + mTwoCategoryList.get(mTwoCategoryState).getName());
                } else {
                    intent.putExtra("goodsName", "无匹配结果-" + mOneCategoryDefaultList.get(mOneCategoryDefaultState).getName());
                }
                intent.putExtra("vin", vin);
                intent.putExtra("carmodelGroupId", groupId);
                intent.putExtra("mCarModelContent", mCarModelContent);
                startActivity(intent);
            }
        });
    }


    /*===============================================点击事件===================================================*/
    //出现popup背景透明度
    public void backgroundAlpha(float f) {
        // Dims or restores the whole window. The action popup uses 0.5 while it is shown, and its
        // dismiss listener sets 1 again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        //item点击
        mPartsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_left:
                        intent = new Intent(PartsListQueryActivity.this, PartsDetailsActivity.class);
                        // The details screen receives the row's id and name plus the VIN.
                        intent.putExtra("partsId", mPartsListAdapter.getItem(position).getId());
                        intent.putExtra("partsName", mPartsListAdapter.getItem(position).getName());
                        intent.putExtra("vin", vin);
                        startActivity(intent);
                        break;
                    case R.id.tv_parts_item_error:
                        intent = new Intent(PartsListQueryActivity.this, ErrorRecoveryActivity.class);
                        intent.putExtra("errorType", "匹配关系纠错");
                        intent.putExtra("categoryName", mTwoCategoryList.get(mTwoCategoryState).getName());
                        // The part is described as "name-brand-factoryNumber". The category name
                        // comes from the selected second-level entry, which must exist.
                        intent.putExtra("goodsName", mPartsListAdapter.getItem(position).getName() + "-" + mPartsListAdapter.getItem(position).getBrand() + "-" + mPartsListAdapter.getItem(position).getFactoryNumber());
                        intent.putExtra("carmodelGroupId", groupId);
                        intent.putExtra("mCarModelContent", mCarModelContent);
                        intent.putExtra("vin", vin);
                        startActivity(intent);
                        break;
                }
            }
        });

        radioGroupParts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching to this tab clears the customer text and the brand filter, then
                // reloads page 1 when a second-level category exists. The other tab only clears
                // the customer text.
                if (i == R.id.rb_unManagement) {
                    tvGoodsQueryCustomer.setText("");
                    tvSelectBrand.setText("选品牌");
                    brandId = "";
                    mPageNum = 1;
                    mPageNumManagement = 1;
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    }
                } else {
                    tvGoodsQueryCustomer.setText("");
                }
            }
        });
        //返回
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }
        });
        //跳转
        layoutRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                backgroundAlpha(0.5f);
                // A local PopupWindow, separate from the category popup field it shadows.
                PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Focusable, with a background, so a touch outside closes it and the dismiss
                // listener restores the window alpha.
                mPopupWindow.setFocusable(true);
                View popupView = LayoutInflater.from(PartsListQueryActivity.this).inflate(R.layout.popup_parts_list_convert, null);
                mPopupWindow.setContentView(popupView);
                mPopupWindow.showAsDropDown(rightImg2, 0, 0);
                TextView popupVIN = popupView.findViewById(R.id.tv_popup_VIN);
                TextView popupCarModel = popupView.findViewById(R.id.tv_popup_carModel);
                TextView popupGoods = popupView.findViewById(R.id.tv_popup_goods);

                popupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // Every activity is closed before the matching screen starts, so it
                        // becomes the only screen on the stack.
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(PartsListQueryActivity.this, CheckMatchingActivity.class));
                    }
                });
                popupVIN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        //正式打开相机前先检查权限
                        new PermissionsMangerUtils(PartsListQueryActivity.this, "camera", () -> {
                        startActivity(new Intent(PartsListQueryActivity.this, SmartvisionCameraActivity.class));
                        });
                    }
                });
                popupCarModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        startActivity(new Intent(PartsListQueryActivity.this, CarModelActivity.class));
                    }
                });
                // Runs on every kind of dismissal, including after a menu item was chosen, so the
                // dimming never stays behind.
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
            }
        });
        //点击展示更多
        layoutPartsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Example: the first tap makes isMore 1 (odd), showing the images with the arrow
                // turned 180 degrees; the second tap makes it 2 and hides them.
                isMore++;
                if (isMore % 2 == 0) {
                    layoutPartsImages.setVisibility(View.GONE);
                    imgPartsMore.setRotation(0);
                } else {
                    layoutPartsImages.setVisibility(View.VISIBLE);
                    imgPartsMore.setRotation(180);

                }
            }
        });
        //点击放大
        mPartsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a dialog with the tapped image's URL.
                new MyImageDialog(PartsListQueryActivity.this, mPartsInfoAdapter.getItem(position).getComponentImg()).show();
            }
        });
        //二级分类点击
        mTwoCategoryAdapter.SetTwoCategorySelectionSelection(new TwoCategoryAdapter.TwoCategorySelection() {
            @Override
            public void onSelection(int position) {
                // Choosing a second-level chip drops the brand filter and restarts the list at
                // page 1.
                tvSelectBrand.setText("选品牌");
                brandId = "";
                mTwoCategoryState = position;
                if (mTwoCategoryList.size() == 0) {
                    mPartsListAdapter.getData().clear();
                    mPartsListAdapter.notifyDataSetChanged();
                    setEmptyLayout();
                } else {
                    mPageNum = 1;
                    mPageNumManagement = 1;
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    }
                    setPartsInfo(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                }
            }
        });
    }

    @OnClick({R.id.linear_title, R.id.layout_parts_show_content,R.id.linear_flowLayout_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_title:
                // Example: the first tap makes isOnClick 1 (odd), so the full model text is shown
                // and the arrow points up.
                isOnClick++;
                if (isOnClick % 2 == 0) {
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                    linearContent.setVisibility(View.GONE);
                } else {
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
                    linearContent.setVisibility(View.VISIBLE);
                }
                // Toggling the header also closes the category popup if it is open.
                if ((mPopupWindow != null) && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                }
                break;
            case R.id.layout_parts_show_content:
                // The brand picker opens only while the management list is hidden. The
                // componentCode extra is added only when a second-level category exists.
                if (recyclerViewManagement.getVisibility() != View.VISIBLE) {
                    intent = new Intent(this, PartsBrandActivity.class);
                    intent.putExtra("groupId", groupId);
                    if (mTwoCategoryList.size() > 0) {
                        intent.putExtra("componentCode", mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    }
                    intent.putExtra("brandId", brandId);
                    // type is 0 for the parts list and 1 otherwise. The picker's result returns
                    // through onActivityResult.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivityForResult(intent, 0);
                }
                break;

            //一级分类
            case R.id.linear_flowLayout_default:
                // Tapping the row closes an open popup, or else builds and shows a new one.
                if ((mPopupWindow != null) && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                } else {
                    popupWindowOneCategory();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a brand choice, since request code 0 is the only one
        // started here.
        if (resultCode == RESULT_OK) {
            mPageNum = 1;
            mPageNumManagement = 1;
            String brand = data.getStringExtra("brand");
            // An empty brand name puts the default prompt back, while brandId may still be empty,
            // meaning no filter.
            tvSelectBrand.setText(StringUtils.isEmpty(brand) ? "选品牌" : brand);
            brandId = data.getStringExtra("brandId");
            // Reloads page 1 with the new filter only when a second-level category exists and the
            // parts list is visible.
            if (mTwoCategoryList.size() > 0) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every observer that was created is destroyed, so no response handler runs after this
        // screen is gone.
        if (mOneCategoryBaseObserver != null) {
            mOneCategoryBaseObserver.destroy();
        }
        if (mTwoCategoryBaseObserver != null) {
            mTwoCategoryBaseObserver.destroy();
        }
        if (mPartsListBeanBaseObserver != null) {
            mPartsListBeanBaseObserver.destroy();
        }
        if (mPartsInfoObserver != null) {
            mPartsInfoObserver.destroy();
        }
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // The check avoids unregistering a subscriber that was never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
