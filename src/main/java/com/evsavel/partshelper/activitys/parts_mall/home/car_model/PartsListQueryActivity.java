/*
 * Shows the parts for one vehicle model group. It reads the model titles and the starting category
 * codes from the launching Intent, fetches the first-level categories, then the second-level
 * categories of the chosen first-level one. For the chosen second-level category it fetches a
 * paged parts list and a part info block with images, OEM codes and an "other" property. Each
 * request is a Retrofit/RxJava call subscribed on the io scheduler and observed on the main
 * thread. Its BaseObserver is kept in a field, so the previous observer of that kind is destroyed
 * before a new one is made, and all of them are destroyed in onDestroy. Selection lives in shared
 * index fields and in the page counter mPageNum, which category, brand and tab changes reset to 1
 * before reloading. The first three first-level categories sit in an inline tag row and the rest
 * in a drop-down popup; a popup choice is shown as a fourth inline tag.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evsavel.partshelper.activitys.parts_mall.home.error.ErrorRecoveryActivity;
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

public class PartsListQueryActivity extends BaseActivity {

    RelativeLayout leftLayout;
    TextView title;
    TextView rightText;
    RecyclerView recyclerView;
    RecyclerView recyclerViewParts;
    RecyclerView recyclerViewPartsImages;
    RecyclerView recyclerViewManagement;
    LinearLayout linearContent;
    LinearLayout layoutRightImg;
    LinearLayout layoutCustomer;
    LinearLayout layoutPartsImages;
    LinearLayout layoutPartsMore;
    LinearLayout layoutPartsShowContent;
    RadioGroup radioGroupParts;
    SpringView springView;
    ImageView rightImg2;
    ImageView imgArrow;
    ImageView imgPartsMore;
    ImageView imgFlowLayoutArrow;
    TextView tvPartsListTitle;
    TextView tvPartsListTitleContent;
    TextView tvPartsOem;
    TextView tvPartsOther;
    TextView tvPartsMore;
    TextView tvPartsImage;
    TextView tvShowContent;
    TextView tvSelectBrand;
    TextView tvGoodsQueryCustomer;
    LinearLayout linearFlowLayoutDefault;
    TagFlowLayout flowLayoutDefault;
    /**
     * Used first to read the launch extras in getExtras, then reassigned for each outgoing
     * navigation, so after any navigation it no longer refers to the launching Intent.
     */
    private Intent intent;
    private SupportPopupWindow mPopupWindow;
    /**
     * The full first-level list as returned by the server. setOneCategoryData splits it into the
     * inline and popup lists below.
     */
    private List<OneCategoryBean> mOneCategoryList;
    /**
     * Tags shown inline: entries 0 to 2 of the full list, plus at index 3 an entry chosen from the
     * popup when there is one.
     */
    private List<OneCategoryBean> mOneCategoryDefaultList;
    /**
     * Entries from full-list index 3 onward, so popup index p corresponds to full-list index p +
     * 3.
     */
    private List<OneCategoryBean> mOneCategoryPopupList;
    private List<TwoCategoryBean> mTwoCategoryList;
    private List<PartsListBean.ListBean> mPartsList;
    private PartsListAdapter mPartsListAdapter;
    private TwoCategoryAdapter mTwoCategoryAdapter;
    private PartsInfoAdapter mPartsInfoAdapter;
    /**
     * Each observer is kept so that the next request of the same kind, and onDestroy, can call
     * destroy on it.
     */
    private BaseObserver<List<OneCategoryBean>> mOneCategoryBaseObserver;
    private BaseObserver<List<TwoCategoryBean>> mTwoCategoryBaseObserver;
    private BaseObserver<PartsListBean> mPartsListBeanBaseObserver;
    private BaseObserver<PartsInfoBean> mPartsInfoObserver;
    /**
     * Shared by setPartsListData and setPartsInfo. Each of them assigns a fresh HashMap before
     * filling it, so a later call never changes the map already handed to an earlier request.
     */
    private Map<String, Object> map;
    /**
     * The flow layout inside the first-level popup. It is null until the popup has been opened
     * once, which is why the inline tag listener checks it before syncing selections.
     */
    private TagFlowLayout flowLayout;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<PartsInfoBean.ImgList> urlList;
    /**
     * Click counters whose parity drives two toggles: an odd count means expanded, an even count
     * means collapsed.
     */
    private int isOnClick = 0, isMore = 0;
    private ArrayList<String> mTitleList;
    /**
     * content starts as an empty string so that the title concatenation in getExtras does not
     * begin with "null".
     */
    private String vin, groupId, content = "", mCarModelContent;

    /**
     * Next page of the parts list to request. Page 1 means the adapter data is replaced, and the
     * counter only advances after a page that contained items.
     */
    private int mPageNum = 1;
    private int mPageNumManagement = 1;
    /**
     * Passed as the second BaseObserver argument. It is true only for the first first-level
     * request, because each category request sets it to false after subscribing.
     */
    private boolean isFirst = true;
    /**
     * Also passed to BaseObserver: false for the first parts-list request and true for every later
     * one.
     */
    private boolean isFirstParts = false;
    /**
     * When the Intent sets this to true, the first-level category whose tie code equals
     * categoryCode is preselected instead of the first one.
     */
    private boolean question = false;
    private String mOneCategoryId = "", mTwoCategoryId = "";
    private int mOneCategoryDefaultState = 0, mOneCategoryState = 0, mOneCategoryPopupState = 0, mTwoCategoryState = 0;
    /**
     * An empty brandId means no brand filter; setPartsListData adds the "brands" key only when it
     * is non-empty.
     */
    private String oem = "", brandId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the layout before super.onCreate means the content view is already in place
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_parts_list_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mTitleList = new ArrayList<>();
        // The extras read here seed the initial selection: categoryCode is matched against
        // first-level tie codes and categoryReclassify against second-level category codes.
        question = intent.getBooleanExtra("question", false);
        mOneCategoryId = intent.getStringExtra("categoryCode");
        mTwoCategoryId = intent.getStringExtra("categoryReclassify");
        vin = intent.getStringExtra("vin");
        mCarModelContent = intent.getStringExtra("carModelContent");
        groupId = intent.getStringExtra("groupId");
        // The empty list created above is replaced by the Intent's list. The launching Intent must
        // therefore carry a non-empty "CarModelList", since the loop and get(0) below rely on it.
        mTitleList = intent.getStringArrayListExtra("CarModelList");

        // Builds one line per model. For example, ["A", "B"] gives "A\nB\n", which trim turns into
        // "A\nB" for the expandable content.
        for (String carModel : mTitleList) {
            content += (carModel + "\n");
        }
        // The first model title becomes the header, and the full list becomes the collapsible text
        // under it.
        tvPartsListTitle.setText(mTitleList.get(0));
        tvPartsListTitleContent.setText(content.trim());
    }

    @Override
    protected void initData() {
        urlList = new ArrayList<>();
        mOneCategoryList = new ArrayList<>();
        mTwoCategoryList = new ArrayList<>();
        mOneCategoryDefaultList = new ArrayList<>();
        mOneCategoryPopupList = new ArrayList<>();
        mPartsList = new ArrayList<>();

        // The visibility of recyclerView serves as the mode flag throughout the activity:
        // parts-list requests, refresh and the empty view only apply while it is visible.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewManagement.setVisibility(View.GONE);

        //配件列表
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data. The first successful page fills it through setNewData.
        mPartsListAdapter = new PartsListAdapter(R.layout.item_parts_list, null);
        recyclerView.setAdapter(mPartsListAdapter);

        // Horizontal strip of second-level categories. The adapter receives new lists through
        // setNewData in setFlwLayoutTwoCategory.
        LinearLayoutManager linearLayoutManager_Parts = new LinearLayoutManager(this);
        linearLayoutManager_Parts.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewParts.setLayoutManager(linearLayoutManager_Parts);
        mTwoCategoryAdapter = new TwoCategoryAdapter(R.layout.layout_item_gridview, mTwoCategoryList);
        recyclerViewParts.setAdapter(mTwoCategoryAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPartsImages.setLayoutManager(linearLayoutManager);
        recyclerViewPartsImages.addItemDecoration(new SpacesItemDecoration(2));
        // The image strip starts with the empty urlList. setPartsInfo swaps in each category's
        // image list.
        mPartsInfoAdapter = new PartsInfoAdapter(this, R.layout.item_parts_images, urlList);
        recyclerViewPartsImages.setAdapter(mPartsInfoAdapter);

        //绑定刷新加载
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Pull-down restarts the current second-level category at page 1. Pull-up requests
        // mPageNum, which the previous successful page has already advanced.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    mPageNum = 1;
                    // Refresh and load-more read mTwoCategoryList.get(mTwoCategoryState) only when
                    // at least one second-level category is loaded.
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    } else {
                        // Without a loaded category nothing is requested, so the refresh or load
                        // animation is ended here directly.
                        springView.onFinishFreshAndLoad();
                    }
                } else {
                    // When the parts list is hidden, a refresh only resets this counter and sends
                    // no request.
                    mPageNumManagement = 1;
                }
            }

            @Override
            public void onLoadmore() {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    } else {
                        springView.onFinishFreshAndLoad();
                    }
                }
            }
        });
        //一级分类
        setOneCategoryData();
    }

    /**
     * Fetches the first-level categories. On success it fills the inline and popup lists, picks
     * the initial selection, starts the second-level request and builds the inline tags.
     */
    private void setOneCategoryData() {

        // Destroys the observer of any earlier first-level request before replacing it.
        if (mOneCategoryBaseObserver != null) {
            mOneCategoryBaseObserver.destroy();
        }
        mOneCategoryBaseObserver = new BaseObserver<List<OneCategoryBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OneCategoryBean> oneCategoryBeanList) {
                // The popup and inline lists are appended to here, not cleared, so each call adds
                // to whatever earlier calls left in them.
                mOneCategoryList = oneCategoryBeanList;
                for (int i = 0; i < mOneCategoryList.size(); i++) {
                    // Indices 0 to 2 stay inline and 3 onward go to the popup. For example, five
                    // categories put full indices 3 and 4 into the popup, at popup indices 0 and
                    // 1.
                    if (i > 2) {
                        mOneCategoryPopupList.add(mOneCategoryList.get(i));
                    }
                }

                if (mOneCategoryList.size() > 0) {
                    if (question) {
                        //关联问题
                        for (int i = 0; i < mOneCategoryList.size(); i++) {
                            if (i <= 2) {
                                mOneCategoryDefaultList.add(mOneCategoryList.get(i));
                            }
                            // mOneCategoryId must be non-null in this branch, since equals is
                            // called on it.
                            if (mOneCategoryId.equals(mOneCategoryList.get(i).getTieCode())) {
                                mOneCategoryState = i;
                                // Example: a match at full index 5 gives mOneCategoryState 5,
                                // mOneCategoryDefaultState 3 (the fourth inline slot) and
                                // mOneCategoryPopupState 2, because 5 - 3 = 2. A match at index 1
                                // sets both the inline and popup states to 1.
                                if (i >= 3) {
                                    //默认弹窗
                                    mOneCategoryDefaultState = 3;
                                    mOneCategoryPopupState = i - 3;
                                } else {
                                    mOneCategoryDefaultState = i;
                                    mOneCategoryPopupState = i;
                                }

                                // When the match lies in the popup, the matched category is
                                // appended as the fourth inline entry on the first inline entry
                                // whose tie code differs from it. The break limits this to one
                                // append.
                                if (mOneCategoryDefaultState > 2) {
                                    for (int j = 0; j < mOneCategoryPopupList.size(); j++) {
                                        if (!mOneCategoryPopupList.get(mOneCategoryPopupState).getTieCode().equals(mOneCategoryDefaultList.get(j).getTieCode())) {
                                            mOneCategoryDefaultList.add(mOneCategoryList.get(mOneCategoryState));
                                            break;
                                        }
                                    }
                                }
                                //二级分类
                                setTwoCategoryData(mOneCategoryList.get(mOneCategoryState).getTieCode());
                            }
                        }
                    } else {
                        // Without a preset code, the first category is the initial choice.
                        // setTwoCategoryData only uses the tie code passed to it, so the inline
                        // list can be filled afterwards.
                        setTwoCategoryData(mOneCategoryList.get(0).getTieCode());
                        for (int i = 0; i < mOneCategoryList.size(); i++) {
                            if (i <= 2) {
                                mOneCategoryDefaultList.add(mOneCategoryList.get(i));
                            }
                        }
                    }
                    // Built only after the inline list is complete, and only when the server
                    // returned at least one category.
                    setFlwLayoutDefault();
                }

            }
        };
        // The request runs on the io scheduler and its result is delivered to the observer on the
        // main thread, so the callbacks may touch views.
        RetrofitUtil.getInstance().getApiService().queryOneCategory()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOneCategoryBaseObserver);
        // Every first-level request after the first one passes false to its observer.
        isFirst = false;
    }

    /**
     * Fetches the second-level categories of one first-level tie code, then picks the selected
     * index and loads the parts list and part info for it.
     */
    private void setTwoCategoryData(String categoryCode) {
        mPageNum = 1;
        if (mTwoCategoryBaseObserver != null) {
            mTwoCategoryBaseObserver.destroy();
        }
        mTwoCategoryBaseObserver = new BaseObserver<List<TwoCategoryBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<TwoCategoryBean> twoCategoryBeanList) {
                // The list is replaced and the selection reset to 0 before any attempt to match
                // the preset categoryReclassify code.
                mTwoCategoryList = twoCategoryBeanList;
                mTwoCategoryState = 0;
                if (mTwoCategoryList.size() > 0) {
                    // mTwoCategoryId is not cleared in this class, so after every later
                    // first-level change this branch again looks for the same preset code in the
                    // new list.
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
                        // With no preset code, index 0, as set above, is the selection whose data
                        // is requested.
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
                // setFlwLayoutTwoCategory requests the parts list and part info for
                // mTwoCategoryState again. That repeat call destroys the observers made above and
                // replaces them. For an empty list it clears the parts list and shows the empty
                // view instead.
                setFlwLayoutTwoCategory();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryTwoCategory(categoryCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTwoCategoryBaseObserver);
        isFirst = false;
    }

    /**
     * Requests one page of parts for a second-level code. On success, page 1 replaces the adapter
     * data and later pages are appended.
     */
    private void setPartsListData(String componentCode) {
        if (mPartsListBeanBaseObserver != null) {
            mPartsListBeanBaseObserver.destroy();
        }
        //查询配件列表
        map = new HashMap<>();
        // Ten items per page. "brands" is sent only while a brand filter is chosen.
        map.put("groupId", groupId);
        map.put("componentCode", componentCode);
        map.put("pageIndex", mPageNum);
        map.put("pageSize", 10);
        if (!StringUtils.isEmpty(brandId)) {
            map.put("brands", brandId);
        }
        mPartsListBeanBaseObserver = new BaseObserver<PartsListBean>(this, isFirstParts) {
            @Override
            public void onSuccess(PartsListBean partsListBean) {
                // Holds only the page just received, not the accumulated list; the adapter keeps
                // the accumulated items.
                mPartsList = partsListBean.getList();

                // The refresh or load animation is ended on every outcome: here, in onError and in
                // onFailure.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                // Example: the first request asks for page 1, gets 10 items, replaces the adapter
                // data and moves mPageNum to 2. The next load-more asks for page 2 and appends its
                // items.
                if (mPartsList.size() > 0) {
                    layoutPartsShowContent.setVisibility(View.VISIBLE);
                    if (mPageNum == 1) {
                        mPartsListAdapter.setNewData(mPartsList);
                    } else {
                        mPartsListAdapter.addData(mPartsList);
                    }
                    mPageNum++;
                } else {
                    // An empty page 1 clears the adapter and shows the empty view. An empty later
                    // page keeps the loaded items and shows a notice, and mPageNum stays the same,
                    // so the next load-more asks for that page again.
                    if (mPageNum == 1) {
                        mPartsListAdapter.setNewData(mPartsList);
                        //设置空布局
                        setEmptyLayout();
                    } else {
                        if (mPartsList.size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    // The brand selection row is hidden only when the adapter has no items at all.
                    if (mPartsListAdapter.getData().size() == 0) {
                        layoutPartsShowContent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Items already loaded stay on screen after an error; the empty view is shown only
                // when nothing was loaded.
                super.onError(e);

                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPartsListAdapter.getData().size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure messages follow the same rule as errors: the animation ends and the
                // empty view appears only for an empty list.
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
        // From now on, parts-list observers are created with true.
        isFirstParts = true;

    }

    /**
     * Fetches the images, OEM codes and "other" property of a second-level category. It is not
     * paged and does not touch the refresh animation.
     */
    private void setPartsInfo(String componentCode) {
        if (mPartsInfoObserver != null) {
            mPartsInfoObserver.destroy();
        }
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("componentCode", componentCode);
        // Created with false every time, unlike the category and list observers, which use their
        // flags.
        mPartsInfoObserver = new BaseObserver<PartsInfoBean>(this, false) {
            @Override
            public void onSuccess(PartsInfoBean partsInfoBean) {
                // The image strip is shown only when the category has images, and its data is
                // replaced at the same time.
                if (partsInfoBean.getListImg().size() > 0) {
                    mPartsInfoAdapter.setNewData(partsInfoBean.getListImg());
                    recyclerViewPartsImages.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewPartsImages.setVisibility(View.GONE);
                }

                if (partsInfoBean.getListOe().size() > 0) {
                    // Reset first so that codes from the previously viewed category are not
                    // carried over.
                    oem = "";
                    for (PartsInfoBean.ListOeBean listOeBean : partsInfoBean.getListOe()) {
                        oem += listOeBean.getComponentOe() + ",";
                    }
                    // The codes are joined with a trailing comma, which substring drops. For
                    // example, X1 and X2 give "X1,X2," and then "X1,X2". The size check above
                    // makes oem non-empty, so length() - 1 is at least 0.
                    tvPartsOem.setText("OEM码：" + oem.substring(0, oem.length() - 1));
                } else {
                    tvPartsOem.setText("OEM码：");
                }

                // getComponentProperty must return a non-null object; only its inner string is
                // checked for emptiness.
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

    /**
     * 一级分类
     */
    private void setFlwLayoutDefault() {

        // The inline tag adapter is rebuilt from mOneCategoryDefaultList on every call, so a
        // change to that list, such as an added fourth entry, shows after this method runs.
        flowLayoutDefault.setAdapter(new TagAdapter<OneCategoryBean>(mOneCategoryDefaultList) {
            // Holds the most recently inflated tag; getView inflates a new TextView for every
            // position.
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OneCategoryBean oneCategoryBean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.default_one_category, flowLayoutDefault, false);
                tv.setText(oneCategoryBean.getName());
                return tv;
            }
        });
        flowLayoutDefault.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Any first-level change clears the brand filter and puts back the 选品牌
                // placeholder.
                tvSelectBrand.setText("选品牌");
                brandId = "";
                // An empty set means the user tapped the selected tag to deselect it; the else
                // branch selects the previous index again.
                if (selectPosSet.size() > 0) {
                    mOneCategoryDefaultState = selectPosSet.iterator().next();
                    // Index 3 is the tag that came from the popup. mOneCategoryState is set to it
                    // here and then, if the popup exists, reassigned to a popup index by the loop
                    // below.
                    if (mOneCategoryDefaultState > 2) {
                        mOneCategoryState = mOneCategoryDefaultState;
                    }
                    // Picking one of the first three tags drops the fourth tag when there is one.
                    // With exactly four entries, the loop removes index 3 once.
                    if (mOneCategoryDefaultState <= 2) {
                        if (mOneCategoryDefaultList.size() == 4) {
                            for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                                mOneCategoryDefaultList.remove(i);
                            }
                        }
                    }

                    // Forces the tag layout to show only the chosen index as selected.
                    selectPosSet.clear();
                    selectPosSet.add(mOneCategoryDefaultState);
                    flowLayoutDefault.getAdapter().setSelectedList(selectPosSet);

                    if (flowLayout != null) {
                        // For each popup entry, a tie-code match sets mOneCategoryState to that
                        // popup index and selects it, and a mismatch clears the popup selection.
                        // The last entry checked decides what remains selected.
                        for (int i = 0; i < mOneCategoryPopupList.size(); i++) {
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
                        // A tag change also closes the first-level popup and turns its arrow back
                        // down.
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                        }
                    }

                    // mOneCategoryDefaultState must still be a valid index into the inline list
                    // here, after any removal above.
                    setTwoCategoryData(mOneCategoryDefaultList.get(mOneCategoryDefaultState).getTieCode());
                } else {
                    selectPosSet.add(mOneCategoryDefaultState);
                    flowLayoutDefault.getAdapter().setSelectedList(selectPosSet);
                }
            }
        });

        // The initial selection on each rebuild is mOneCategoryDefaultState, so the tag chosen
        // earlier stays highlighted.
        Set<Integer> defaultSet = new HashSet<>();
        defaultSet.add(mOneCategoryDefaultState);
        flowLayoutDefault.getAdapter().setSelectedList(defaultSet);
    }

    /**
     * 二级分类
     */
    private void setFlwLayoutTwoCategory() {

        // The selected index is handed to the adapter before the new list is swapped in, so the
        // highlight and the data change together.
        mTwoCategoryAdapter.setData(mTwoCategoryState);
        mTwoCategoryAdapter.setNewData(mTwoCategoryList);

        // With no second-level categories, the parts list is emptied in place and notified, and
        // the empty view is shown.
        if (mTwoCategoryList.size() == 0) {
            mPartsListAdapter.getData().clear();
            mPartsListAdapter.notifyDataSetChanged();
            //设置空布局
            setEmptyLayout();
        } else {
            // Otherwise both page counters restart and the current second-level category's list
            // and info are requested.
            mPageNum = 1;
            mPageNumManagement = 1;
            if (recyclerView.getVisibility() == View.VISIBLE) {
                setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
            }
            setPartsInfo(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
        }
    }

    /**
     * 一级分类PopupWindow 展示
     */
    private void popupWindowOneCategory() {
        // The arrow points up while the popup is open. Each close path sets it back down.
        imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
        View rootView = View.inflate(this, R.layout.popup_parts_list, null);
        // A new full-size popup is created on every open, and flowLayout below is replaced with
        // the new one's tag layout.
        mPopupWindow = new SupportPopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(rootView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is neither focusable nor outside-touchable, so it is closed by the background
        // view's click handler below, by a tag choice, or by the inline row.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        // Anchored directly below the inline tag row.
        mPopupWindow.showAsDropDown(linearFlowLayoutDefault, 0, 0);

        flowLayout = rootView.findViewById(R.id.flowLayout_partsList);
        flowLayout.setAdapter(new TagAdapter<OneCategoryBean>(mOneCategoryPopupList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OneCategoryBean oneCategoryBean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.one_category, flowLayout, false);
                tv.setText(oneCategoryBean.getName());
                return tv;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The popup is closed before the selection is handled, for both choosing and
                // deselecting.
                mPopupWindow.dismiss();
                imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);

                if (selectPosSet.size() > 0) {
                    mOneCategoryState = selectPosSet.iterator().next();
                    Log.e("onSelected**: ", mOneCategoryState + "");

                    // A popup choice always takes inline slot 3.
                    mOneCategoryDefaultState = 3;

                    // A new bean copying the name and tie code, so the inline entry is a separate
                    // object from the popup entry.
                    OneCategoryBean oneCategoryBean = new OneCategoryBean();
                    oneCategoryBean.setName(mOneCategoryPopupList.get(mOneCategoryState).getName());
                    oneCategoryBean.setTieCode(mOneCategoryPopupList.get(mOneCategoryState).getTieCode());

                    // Example: with [A,B,C,D] inline, picking E appends it, giving [A,B,C,D,E].
                    // The loop starts at i=3 and removes D, giving [A,B,C,E]; then i=4 is not
                    // below size 4, so it stops. With three entries, E is appended and set(3)
                    // rewrites the same bean.
                    if (mOneCategoryDefaultList.size() >= 3) {
                        mOneCategoryDefaultList.add(oneCategoryBean);
                        if (mOneCategoryDefaultList.size() == 4) {
                            mOneCategoryDefaultList.set(3, oneCategoryBean);
                        } else if (mOneCategoryDefaultList.size() > 4) {
                            for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                                mOneCategoryDefaultList.remove(i);
                            }
                        }
                    } else if (mOneCategoryDefaultList.size() >= 4) {
                        for (int i = 3; i < mOneCategoryDefaultList.size(); i++) {
                            mOneCategoryDefaultList.remove(i);
                        }
                    }
                } else {
                    // Deselecting reselects the previous popup index, so the calls below repeat
                    // the request for the same category.
                    selectPosSet.add(mOneCategoryState);
                    flowLayout.getAdapter().setSelectedList(selectPosSet);
                }
                // The inline tags are rebuilt first, selecting index 3, and then the second-level
                // request is issued for the chosen popup entry.
                setFlwLayoutDefault();
                setTwoCategoryData(mOneCategoryPopupList.get(mOneCategoryState).getTieCode());
            }
        });

        // The popup entry with the same tie code as the current inline tag is preselected. Such a
        // match exists when the current inline tag came from the popup, and it reassigns
        // mOneCategoryState to that popup index.
        Set<Integer> defaultSet = new HashSet<>();
        if (flowLayout != null) {
            for (int i = 0; i < mOneCategoryPopupList.size(); i++) {
                if (mOneCategoryDefaultList.get(mOneCategoryDefaultState).getTieCode().equals(mOneCategoryPopupList.get(i).getTieCode())) {
                    mOneCategoryState = i;
                    defaultSet.add(mOneCategoryState);
                    flowLayout.getAdapter().setSelectedList(defaultSet);
                }
            }
        }

        // Tapping the dimmed background closes the popup. The arrow is then set from isShowing,
        // checked after dismiss.
        rootView.findViewById(R.id.view_partsList_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
                mPopupWindow.dismiss();
                if (mPopupWindow.isShowing()) {
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
                } else {
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                }
            }
        });
    }

    /*
     * 设置空布局
     * */
    private void setEmptyLayout() {
        // A new empty view is inflated on each call. It is attached only in list mode, but its
        // correction link is wired either way.
        View view = LinearLayout.inflate(this, R.layout.vin_empty_layout, null);
        //清空后显示空页面
        if (recyclerView.getVisibility() == View.VISIBLE) {
            mPartsListAdapter.setEmptyView(view);
        }

        TextView tvEmptyContent = view.findViewById(R.id.tv_Empty_content);
        TextView tvEmptyError = view.findViewById(R.id.tv_vinEmpty_error);

        // The link opens ErrorRecoveryActivity with the current first-level name and, when any
        // second-level categories exist, the selected second-level name. For example, A and B give
        // "无匹配结果-A-B". The inline list must be non-empty when it is tapped.
        tvEmptyError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
                intent = new Intent();
                intent.setClass(PartsListQueryActivity.this, ErrorRecoveryActivity.class);
                intent.putExtra("errorType", "匹配关系纠错");
                if (mTwoCategoryList.size() > 0) {
                    intent.putExtra("goodsName", "无匹配结果-" + mOneCategoryDefaultList.get(mOneCategoryDefaultState).getName() + "-"
                            + mTwoCategoryList.get(mTwoCategoryState).getName());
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

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window alpha dims the whole screen: 0.5 while the mode popup is open, and
        // back to 1 when it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        mPartsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the left block of a part opens its details. The error link opens a match
                // correction with a "name-brand-factoryNumber" label.
                switch (view.getId()) {
                    case R.id.linear_left:
                        intent = new Intent(PartsListQueryActivity.this, PartsDetailsActivity.class);
                        intent.putExtra("partsId", mPartsListAdapter.getItem(position).getId());
                        intent.putExtra("partsName", mPartsListAdapter.getItem(position).getName());
                        intent.putExtra("vin", vin);
                        startActivity(intent);
                        break;
                    case R.id.tv_parts_item_error:
                        intent = new Intent(PartsListQueryActivity.this, ErrorRecoveryActivity.class);
                        intent.putExtra("errorType", "匹配关系纠错");
                        // This needs a loaded second-level category, because mTwoCategoryList is
                        // indexed with mTwoCategoryState.
                        intent.putExtra("categoryName", mTwoCategoryList.get(mTwoCategoryState).getName());
                        intent.putExtra("goodsName", mPartsListAdapter.getItem(position).getName() + "-" +
                                mPartsListAdapter.getItem(position).getBrand() + "-" + mPartsListAdapter.getItem(position).getFactoryNumber());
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
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Every tab change clears the customer text. Only rb_unManagement also clears the
                // brand and reloads the list from page 1.
                tvGoodsQueryCustomer.setText("");
                if (checkedId == R.id.rb_unManagement) {
                    tvSelectBrand.setText("选品牌");
                    brandId = "";
                    mPageNum = 1;
                    mPageNumManagement = 1;
                    if (mTwoCategoryList.size() > 0) {
                        setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    }
                }
            }
        });

        //返回
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
                finish();
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only filters double taps and does nothing else.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
            }
        });

        //切换查询方式的弹窗
        layoutRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
                // The screen is dimmed before the popup appears. The onDismiss listener below
                // restores it.
                backgroundAlpha(0.5f);

                // This local PopupWindow hides the mPopupWindow field, so dismissing it here never
                // touches the first-level category popup.
                PopupWindow mPopupWindow = new PopupWindow();
                //设置宽高
                mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                //设置PopupWindow背景
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                //设置PopupWindow可点击
                mPopupWindow.setFocusable(true);

                ViewGroup popupView = (ViewGroup) LayoutInflater.from(PartsListQueryActivity.this).inflate(R.layout.popup_parts_list_convert, null);
                mPopupWindow.setContentView(popupView);

                mPopupWindow.showAsDropDown(rightImg2, 0, 0);

                TextView tvPopupVIN = popupView.findViewById(R.id.tv_popup_VIN);
                TextView tvPopupCarModel = popupView.findViewById(R.id.tv_popup_carModel);
                TextView tvPopupGoods = popupView.findViewById(R.id.tv_popup_goods);

                tvPopupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            // 双击事件  不做处理
                            return;
                        }
                        mPopupWindow.dismiss();
                        // Finishes every activity in the stack, this one included, before starting
                        // the matching screen.
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(PartsListQueryActivity.this, CheckMatchingActivity.class));
                    }
                });
                //识别VIN
                tvPopupVIN.setOnClickListener(v -> {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        // 双击事件  不做处理
                        return;
                    }
                    mPopupWindow.dismiss();
                    // The lambda, which opens the recognition camera with type "operate", is
                    // handed to PermissionsMangerUtils together with the "camera" permission name.
                    new PermissionsMangerUtils(PartsListQueryActivity.this, "camera", () -> {
                        intent = new Intent(PartsListQueryActivity.this, SmartvisionCameraActivity.class);
                        intent.putExtra("type", "operate");
                        startActivity(intent);
                    });

                });
                //调整车型
                tvPopupCarModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            // 双击事件  不做处理
                            return;
                        }
                        mPopupWindow.dismiss();
                        startActivity(new Intent(PartsListQueryActivity.this, CarModelActivity.class));
                    }
                });


                /*
                 * popupWindow消失屏幕变为不透明
                 * */
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

            }
        });

        layoutPartsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件  不做处理
                    return;
                }
                // Odd click counts show the image section with the arrow turned 180 degrees, and
                // even counts hide it.
                isMore += 1;
                if (isMore % 2 == 0) {
                    layoutPartsImages.setVisibility(View.GONE);
                    imgPartsMore.setRotation(0);
                } else {
                    layoutPartsImages.setVisibility(View.VISIBLE);
                    imgPartsMore.setRotation(180);
                }
            }
        });

        mPartsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a dialog for the tapped image, using that item's componentImg value.
                MyImageDialog dialog = new MyImageDialog(PartsListQueryActivity.this, mPartsInfoAdapter.getItem(position).getComponentImg());
                dialog.show();
            }
        });

        // Choosing a second-level tab clears the brand filter, stores the index and reloads the
        // list and info from page 1. Unlike setFlwLayoutTwoCategory, it does not refresh the tab
        // adapter.
        mTwoCategoryAdapter.SetTwoCategorySelectionSelection(new TwoCategoryAdapter.TwoCategorySelection() {
            @Override
            public void onSelection(int position) {
                tvSelectBrand.setText("选品牌");
                brandId = "";
                mTwoCategoryState = position;
                if (mTwoCategoryList.size() == 0) {
                    mPartsListAdapter.getData().clear();
                    mPartsListAdapter.notifyDataSetChanged();
                    //设置空布局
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

    public void onViewClicked(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            // 双击事件  不做处理
            return;
        }
        switch (v.getId()) {
            case R.id.linear_title:
                // Odd click counts expand the model list and point the arrow up. Even counts
                // collapse it.
                isOnClick += 1;
                if (isOnClick % 2 == 0) {
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                    linearContent.setVisibility(View.GONE);
                } else {
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
                    linearContent.setVisibility(View.VISIBLE);
                }
                // Toggling the title also closes the first-level popup if it is showing.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                }
                break;
            case R.id.linear_flowLayout_default:
                // Tapping the inline row toggles the first-level popup, building a new one each
                // time it opens.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    imgFlowLayoutArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                } else {
                    popupWindowOneCategory();
                }
                break;
            case R.id.layout_parts_show_content:
                // Opens the brand picker with request code 0, passing type 0 in list mode and 1
                // otherwise. componentCode is added only when a second-level category is loaded.
                if (recyclerViewManagement.getVisibility() != View.VISIBLE) {
                    intent = new Intent(this, PartsBrandActivity.class);
                    intent.putExtra("groupId", groupId);
                    if (mTwoCategoryList.size() > 0) {
                        intent.putExtra("componentCode", mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                    }
                    intent.putExtra("brandId", brandId);
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so data must be present then. An empty brand name restores
        // the 选品牌 placeholder.
        if (resultCode == RESULT_OK) {
            mPageNum = 1;
            mPageNumManagement = 1;
            String brand = data.getStringExtra("brand");
            tvSelectBrand.setText(StringUtils.isEmpty(brand) ? "选品牌" : brand);
            brandId = data.getStringExtra("brandId");

            // The list is reloaded from page 1 with the new brandId, and only in list mode with a
            // loaded second-level category.
            if (mTwoCategoryList.size() > 0) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    setPartsListData(mTwoCategoryList.get(mTwoCategoryState).getCategoryCode());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; then every pending request's observer is destroyed.
        super.onDestroy();
        // The category, parts-list and part info observers are destroyed together with the activity.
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
            // Ends any running refresh or load animation so that it does not outlive the screen.
            springView.onFinishFreshAndLoad();
        }
        // Unregisters only if registered; this class does not register with EventBus itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
