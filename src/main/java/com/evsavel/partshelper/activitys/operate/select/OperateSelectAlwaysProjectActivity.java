/*
 * Lets the user pick service projects from a paged, searchable server list and returns the picked
 * ones to the caller. setProjectListData queries by car type, level, page and search text, then
 * fills the list adapter, marking items whose ids are held in mSaveCheckMap as checked. Tapping an
 * item flips its entry in mCheckMap and stores or drops its bean in mSaveBeanMap. setBottomCount
 * then merges those beans with the loaded page data into ItemsBean rows, updating the count and
 * each row's discounted price. The bottom bar shows those rows in a popup where they can be
 * removed or cleared, and Save returns them with result code 200.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperatePopupProjectAdapter;
import com.evsavel.partshelper.adapters.OperateSelectAlwaysProjectAdapter;
import com.evsavel.partshelper.bean.OperateAlwaysProjectListBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:选择项目页
 */
public class OperateSelectAlwaysProjectActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    private OperateSelectAlwaysProjectAdapter mOperateSelectAlwaysProjectAdapter;
    /**
     * Observer of the current list request; each new query replaces it after destroying the
     * previous one.
     */
    private BaseObserver<List<OperateAlwaysProjectListBean>> mOperateProjectListObserver;
    /**
     * Next page to request: reset to 1 on refresh or search, and increased only after a non-empty
     * page arrives.
     */
    private int mPage = 1;
    /**
     * Popup of selected rows, created anew each time the bottom bar is opened and dismissed by its
     * own listeners.
     */
    private PopupWindow mPopupWindow;
    //项目id与选中状态
    private Map<String, Boolean> mCheckMap;
    /**
     * Holds only the ids whose mCheckMap value is true, rebuilt on every item tap; while it is
     * non-empty, later pages mark matching ids as checked.
     */
    private Map<String, Boolean> mSaveCheckMap;//选中项目的id
    /**
     * Beans of tapped-on items kept by id, so they stay in the totals even when a refresh or
     * search replaces the adapter data.
     */
    private Map<String, OperateAlwaysProjectListBean> mSaveBeanMap = new HashMap<>();//选中项目的数据
    /**
     * Request parameters, rebuilt by every setProjectListData call.
     */
    private Map<String, Object> map;
    /**
     * Holds the launching intent in getExtras and later the result intent built on save.
     */
    private Intent intent;
    /**
     * Passed as the second BaseObserver argument; true for the first load and set true again
     * before each keyboard search.
     */
    private boolean isFirst = true;//第一次进入该页面

    //获取传递过来的参数
    private String mCarTypeID = "";
    /**
     * Both ids come from the launching intent and are sent as query parameters.
     */
    private String mLevelID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_always_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // getStringExtra returns null when an extra is absent; levelID is normalised just below,
        // while carTypeId is normalised only when the query is built.
        mCarTypeID = intent.getStringExtra("carTypeId");
        mLevelID = intent.getStringExtra("levelID");
        mLevelID = StringUtils.getNullOrString(mLevelID);
        etInput.setHint("请输入项目名称/编码/分类搜索");
    }

    @Override
    protected void initData() {
        // Both maps must exist before the first request, because onSuccess and the click handlers
        // read them.
        mCheckMap = new HashMap<>();
        mSaveCheckMap = new HashMap<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // The adapter starts with no data; the first page arrives through setProjectListData.
        mOperateSelectAlwaysProjectAdapter = new OperateSelectAlwaysProjectAdapter(R.layout.item_operate_select_project, null);
        recyclerView.setAdapter(mOperateSelectAlwaysProjectAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Pull-down refresh restarts at page 1; pull-up load-more reuses mPage, which onSuccess
        // has already advanced past the last loaded page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setProjectListData();
            }

            @Override
            public void onLoadmore() {
                setProjectListData();

            }
        });
        // The first request is built while isFirst is still true; only afterwards is it cleared.
        setProjectListData();
        isFirst = false;
    }

    //项目list数据
    private void setProjectListData() {
        // The search box text is read on every call, so refresh and load-more keep the current
        // filter; the page size is fixed at 10.
        map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeID));
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("name", etInput.getText().toString());
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        // The earlier observer is destroyed before the new one is created, so only one list
        // observer is held at a time.
        if (mOperateProjectListObserver != null) {
            mOperateProjectListObserver.destroy();
        }
        mOperateProjectListObserver = new BaseObserver<List<OperateAlwaysProjectListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateAlwaysProjectListBean> Bean) {
                // springView is null once the bindings have been cleared, so the response may
                // arrive after unbind without touching a missing view.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // If any ids are saved, an item is marked true only when its id is among them, and
                // other items get no new entry; with no saved ids, every item is marked false.
                // E.g. saved {A} and page [A, B] gives A true and leaves B unchanged.
                if (Bean.size() > 0) {
                    //默认选择某些项目
                    for (int i = 0; i < Bean.size(); i++) {
                        if (mSaveCheckMap.keySet().size() > 0) {
                            Log.e("mCheckMapKey: ", Bean.get(i).getId());
                            for (String s : mSaveCheckMap.keySet()) {
                                Log.e("mSaveCheckMapKey: ", s);
                                if (s.equals(Bean.get(i).getId())) {
                                    mCheckMap.put(Bean.get(i).getId(), true);
                                }
                            }
                        } else {
                            mCheckMap.put(Bean.get(i).getId(), false);
                        }
                    }
                    mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                }
                // A non-empty page replaces the list when it is page 1 and is appended otherwise,
                // then mPage advances. E.g. after pages 1 and 2 have loaded, mPage is 3, so the
                // next load-more asks for page 3.
                if (Bean.size() > 0) {
                    if (mPage == 1) {
                        mOperateSelectAlwaysProjectAdapter.setNewData(Bean);
                    } else {
                        //追加数据
                        mOperateSelectAlwaysProjectAdapter.addData(Bean);
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and sets the empty view; an empty later
                    // page only shows a notice and leaves mPage unchanged.
                    if (mPage == 1) {
                        mOperateSelectAlwaysProjectAdapter.setNewData(Bean);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();

            }
        };
        // The call runs on the io scheduler and results are delivered on the main thread, where
        // the observer touches views.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateAlwaysProject(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProjectListObserver);
    }

    //设置空数据
    private void setEmptyLayout() {
        // Hands the adapter the view produced by BaseActivity's showEmptyView.
        mOperateSelectAlwaysProjectAdapter.setEmptyView(showEmptyView());
    }

    //底部显示操作
    private List<OperateProjectListBean.ItemsBean> setBottomCount() {
        // Builds the selected rows. Beans saved in mSaveBeanMap are merged by id with the
        // adapter's current data, which wins for duplicates. Each id whose check value is true
        // yields one ItemsBean copied from its bean, and checked ids found in neither source are
        // skipped.
        List<OperateProjectListBean.ItemsBean> mItemsBeanList = new ArrayList<>();

        Map<String, Boolean> checkMap = mOperateSelectAlwaysProjectAdapter.getCheckMap();
        // The merge works on a copy, so mSaveBeanMap itself is not changed here.
        Map<String, OperateAlwaysProjectListBean> beanMap = new HashMap<>(mSaveBeanMap);
        for (OperateAlwaysProjectListBean bean : mOperateSelectAlwaysProjectAdapter.getData()) {
            beanMap.put(bean.getId(), bean);
        }
        List<OperateAlwaysProjectListBean> data = new ArrayList<>(beanMap.values());
        // With an empty check map nothing is built, the count text is not updated, and an empty
        // list is returned.
        if (checkMap.keySet().size() > 0) {
            for (String key : checkMap.keySet()) {
                for (int i = 0; i < data.size(); i++) {
                    //添加选中的item
                    if (checkMap.get(key) && key.equals(data.get(i).getId())) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setUnitPrice(data.get(i).getUnitPrice());//工时费单价
                        itemsBean.setWorkHours(data.get(i).getWorkHours());//工时数
                        itemsBean.setName(data.get(i).getName());//项目名称
                        itemsBean.setItemName(data.get(i).getItemName());//关联项目
                        itemsBean.setDiscountPrice(data.get(i).getDiscountPrice());//折扣后金额
                        itemsBean.setDiscountNumber(data.get(i).getDiscountNumber());//折扣
                        itemsBean.setCategoryID(data.get(i).getCategoryID());//分类ID
                        // Amount, builder and comment start empty rather than being taken from the
                        // list bean.
                        itemsBean.setAmount("");
                        itemsBean.setBuilderId(""); //工时工号Id
                        itemsBean.setBuilderName("");  //工时工号名称
                        itemsBean.setId(data.get(i).getId());
                        itemsBean.setItemCode(data.get(i).getItemCode()); //项目编码
                        itemsBean.setBizTag(data.get(i).getBizTag());  //项目归属
                        itemsBean.setComment(""); //备注单
                        itemsBean.setSortID(data.get(i).getSortID()); //排序ID
                        mItemsBeanList.add(itemsBean);
                    }
                }
            }
            //设置数量
            tvCountAmount.setText("" + mItemsBeanList.size());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The discounted price is price × hours minus the discount percent of that total,
            // formatted to two decimals. E.g. price 80, hours 1.5 and discount 10 give 120 − 12 =
            // 108.00; a blank price or blank hours counts as 0.00.
            for (int i = 0; i < mItemsBeanList.size(); i++) {
                //计算折扣后金额
                String itemPrice = mItemsBeanList.get(i).getUnitPrice() == null || StringUtils.isEmpty(mItemsBeanList.get(i).getUnitPrice()) ? "0.00" : mItemsBeanList.get(i).getUnitPrice();
                String itemNum = mItemsBeanList.get(i).getWorkHours() == null || StringUtils.isEmpty(mItemsBeanList.get(i).getWorkHours()) ? "0.00" : mItemsBeanList.get(i).getWorkHours();
                String itemDiscount = mItemsBeanList.get(i).getDiscountNumber();
                double itemTotalPrice = Double.parseDouble(itemPrice) * Double.parseDouble(itemNum);
                double itemDiscountPrice = itemTotalPrice - Double.parseDouble(itemDiscount) / 100 * itemTotalPrice;
                // Overwrites the discountPrice copied from the bean above.
                mItemsBeanList.get(i).setDiscountPrice(decimalFormat.format(itemDiscountPrice));
            }
        }
        return mItemsBeanList;
    }

    //显示底部弹框
    private void setBottomPopup(List<OperateProjectListBean.ItemsBean> mItemsBeanList) {
        // Dims the activity window, then shows a popup half the screen tall listing the given
        // rows, placed just above the bottom bar; dismissing it restores full opacity.
        bgAlpha(0.5F);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);
        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvPopupClear = view.findViewById(R.id.tv_popup_clear);
        RecyclerView certificationRecyclerView = view.findViewById(R.id.recyclerView);
        certificationRecyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupProjectAdapter mPopupProjectAdapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, mItemsBeanList);
        certificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        certificationRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        certificationRecyclerView.setAdapter(mPopupProjectAdapter);
        tvPopupTitle.setText("已选项目");
        tvPopupClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties every selection store, re-marks all loaded items false, and
                // redraws the list and count before closing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mSaveCheckMap.clear();
                mSaveBeanMap.clear();
                mCheckMap.clear();
                for (int i = 0; i < mOperateSelectAlwaysProjectAdapter.getData().size(); i++) {
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(i).getId(), false);
                }
                mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                // Passing the adapter its own data triggers a redraw, so the checkboxes follow the
                // new map.
                mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                // Called to refresh the count text; the returned list is not used.
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        mPopupProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_popup_del:
                        //删除操作
                        mSaveCheckMap.remove(mPopupProjectAdapter.getData().get(position).getId());
                        mSaveBeanMap.remove(mPopupProjectAdapter.getData().get(position).getId());
                        mCheckMap.put(mPopupProjectAdapter.getData().get(position).getId(), false);
                        mPopupProjectAdapter.getData().remove(position);
                        mPopupProjectAdapter.setNewData(mPopupProjectAdapter.getData());
                        //底部list删除
                        mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                        mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                        setBottomCount();
                        if (mPopupProjectAdapter.getData().size() == 0) {
                            mPopupWindow.dismiss();
                        }
                        break;
                }
            }
        });
        // Width fills the parent; height is half the screen, and that height is also used to place
        // the popup above the bar.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The measured width centres the popup on the bar: x = bar left + bar width / 2 − popup
        // width / 2, and y = bar top − popup height. E.g. a bar at x 0 with width 1080 and a popup
        // 1080 wide gives x 0.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, location[0] + layoutBottomCount.getWidth() / 2 - measuredWidth / 2, location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });

    }

    //设置背景灰色
    private void bgAlpha(float v) {
        // Sets the window alpha to v: 0.5 while the popup is open and 1.0 after it closes.
        // FLAG_DIM_BEHIND is added on each call and is not cleared here.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the page without setting a result.
                finish();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search restarts at page 1 with isFirst true, using the current text
                // as the name filter.
                mPage = 1;
                isFirst = true;
                setProjectListData();
            }
        });

        //list列表点击
        mOperateSelectAlwaysProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox is looked up by position inside recyclerView, toggled, and mirrored
                // into mCheckMap and mSaveBeanMap.
                CheckBox checkBox = (CheckBox) mOperateSelectAlwaysProjectAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_project_state);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    //底部list删除
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId(), false);
                    mSaveBeanMap.remove(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId());
                } else {
                    //底部list添加
                    checkBox.setChecked(true);
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId(), true);
                    mSaveBeanMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId(), mOperateSelectAlwaysProjectAdapter.getData().get(position));
                }
                //底部map存值
                mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                //赋值默认选中map
                mSaveCheckMap.clear();
                // mSaveCheckMap is rebuilt from the true entries of mCheckMap, so later pages and
                // refreshes mark those ids as checked.
                for (String key : mCheckMap.keySet()) {
                    if (mCheckMap.get(key)) {
                        mSaveCheckMap.put(key, mCheckMap.get(key));
                    }
                }
                // Redraws the list, then updates the count text.
                mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                setBottomCount();

            }
        });

        //查看底部弹框
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //底部弹框
                if (setBottomCount().size() > 0) {
                    setBottomPopup(setBottomCount());
                } else {
                    showTextDialog("请选择项目");
                }
            }
        });
        //保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //选择后的数据返回
                setBottomCount();
                intent = new Intent();
                // Returns the selected rows under "project_data" with result code 200; the list is
                // an ArrayList, which is Serializable.
                intent.putExtra("project_data", (Serializable) setBottomCount());
                setResult(200, intent);
                finish();
            }
        });

    }


}
