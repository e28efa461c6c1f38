/*
 * Shows a paged, filterable and sortable list of projects for the 项目管理 特色项目 tab, and lets the user
 * delete, take down or move a chosen project to another recommended position. Every list load goes
 * through queryProjectManagement, which reads the shared fields page, typeId, soldCount and
 * browsingVolume, so each filter, sort, refresh or successful edit first sets those fields,
 * usually resets page to 1, and then calls it. initData must run before any reload, since it
 * builds the adapter and sets nextVisible. The move flow builds the map field in steps across a
 * popup, an optional activity result and an optional VIP popup, then sends it through
 * updateRecommendedLocation.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.projectManage.ChoseAdvertisingActivity;
import com.evsavel.partshelper.activitys.projectManage.ProjectManagementDetailsActivity;
import com.evsavel.partshelper.adapters.ProjectManagementAdapter;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyPorjectAddVipPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================================
 * 项目管理的特色项目页面
 * ================================================================
 */
public class FeatureProjectFragment extends BaseFragment {
    @BindView(R.id.layout_chose_project)
    LinearLayout layoutChoseProject;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    @BindView(R.id.layout_page_view)
    LinearLayout layoutPageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSpringView)
    SpringView mSpringView;
    @BindView(R.id.tv_choseProject)
    TextView tvChoseProject;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_pageView)
    TextView tvPageView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_move)
    RelativeLayout layoutMove;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Set to true only at the end of initData's setup, so setUserVisibleHint cannot start a query
     * before the views and adapter exist.
     */
    private boolean nextVisible;
    private BaseObserver<ProjectManagementBean> projectfeatureBeanBaseObserver;
    private ProjectManagementAdapter projectManagementAdapter;
    /**
     * Next page to request; 1 means replace the list, higher values append. It is advanced only
     * after a non-empty response.
     */
    private int page = 1;
    /**
     * Page size sent with every list query.
     */
    private int limit = 10;
    /**
     * Project-type filter. When it is null or empty the typeId key is left out of the query, which
     * lists all types.
     */
    private String typeId;
    private List<ProjectTypeBean> typeBean;
    /**
     * Labels for the type popup: index 0 is "全部项目" and index i (i ≥ 1) is typeBean.get(i - 1), so
     * the two lists stay offset by one.
     */
    private List<String> projectType;
    /**
     * Toggled on each sales-header tap; false means the next tap sorts ascending.
     */
    private boolean salesChecked;
    private boolean pageViewChecked;
    /**
     * Sort order sent for browsing volume and sold count: "" until the header is first tapped,
     * then "asc" or "desc". Both keys are always sent, so both sorts can be active at once.
     */
    private String browsingVolume = "";
    private String soldCount = "";
    Unbinder unbinder;
    private BaseObserver<Object> stateBaseObserver;
    private BaseObserver<Object> RecommendedLocationBaseObserver;
    /**
     * Request body for the move flow. It is created in the move button's handler and completed
     * later by a popup choice, onActivityResult or the VIP popup.
     */
    private HashMap<String, Object> map;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;
    /**
     * VIP card types from queryVipCard. The VIP popup builds its tags in this list's order, so a
     * selected tag index is also an index into this list.
     */
    private List<VipCardSortBean> vipCardSorts;
    private TagAdapter<String> tagAdapter;//VIP卡类型标签

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_feature_project;
    }

    /**
     * Reloads from page 1 each time the fragment becomes visible to the user, but only after
     * initData has set nextVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (nextVisible && isVisibleToUser) {
            page = 1;
            queryProjectManagement();
        }
    }

    @Override
    protected void getExtras() {

    }

    /**
     * Permission C004 controls the delete button and C003 the move button. The bottom bar is
     * hidden only when neither permission is granted.
     */
    @Override
    protected void initData() {
        vipCardSorts = new ArrayList<>();
        if (CheckPermission.getPermission("C004")) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("C003")) {
            layoutMove.setVisibility(View.VISIBLE);
        } else {
            layoutMove.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("C004") || CheckPermission.getPermission("C003")) {
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }

        // Set before any query, so visibility changes from now on can trigger reloads.
        nextVisible = true;
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data. queryProjectManagement fills it later with setNewData
        // or addData.
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        //从第一页开始加载
        page = 1;
        // VIP card types are loaded once here. vipCardSorts was just set to an empty list, so the
        // VIP popup still works, with no tags, if this request has not returned.
        queryVipCard();
        queryProjectManagement();
    }

    /**
     * Refreshes from page 1 whenever the fragment resumes while visible, for example after
     * returning from the details or advertising screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            page = 1;
            queryProjectManagement();
        }
    }

    /**
     * Sticky subscriber, so a type list posted before registration is still delivered. It rebuilds
     * projectType from scratch each time. The project-type popup reads projectType and typeBean,
     * so it relies on this having run at least once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(List<ProjectTypeBean> bean) {
        typeBean = bean;
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < bean.size(); i++) {
            projectType.add(bean.get(i).getName());
        }
    }

    /**
     * 查看VIP卡信息
     */
    private void queryVipCard() {
        // Only stores the result. Failures fall to BaseObserver's default handling and leave the
        // previous list in place.
        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(getContext(), false) {
            @Override
            public void onSuccess(List<VipCardSortBean> vipCardSortBeans) {
                vipCardSorts = vipCardSortBeans;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryVipCard().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);

    }

    /**
     * 查询项目管理项目列表
     */
    private void queryProjectManagement() {
        // page, the adapter and mSpringView are shared by all list requests, so the previous list
        // observer is destroyed before a new one is created.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        projectfeatureBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementBean projectManagementBean) {
                // The whole response is posted on the default EventBus before the list is updated,
                // for any other subscriber of ProjectManagementBean.
                EventBus.getDefault().post(projectManagementBean);
                if (mSpringView != null) {
                    // Ends the pull-to-refresh or load-more animation for both empty and non-empty
                    // results.
                    mSpringView.onFinishFreshAndLoad();
                }
                // Empty result: on page 1 it clears the list and shows the empty view; on a later
                // page it only reports "没有更多数据" and page stays as it was. For example, after page
                // 1 returns 10 items page becomes 2; if page 2 returns none, page stays 2 and the
                // list is unchanged.
                if (projectManagementBean.getItems().size() == 0) {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                        setEmptyLayout();
                    } else {
                        this.showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                    } else {
                        projectManagementAdapter.addData(projectManagementBean.getItems());
                    }
                    // Advanced only when items arrived, so the next load-more asks for the
                    // following page.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The refresh animation also has to stop on failure. page and the list are
                // unchanged, so a retry asks for the same page.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Every query uses recommendedLocation "2" and state "1". The move flow also sends "2" as
        // oldRecommendedLocation, so these are the same position.
        map.put("recommendedLocation", "2");
        map.put("state", "1");
        if (!StringUtils.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }
        map.put("browsingVolume", browsingVolume);
        map.put("soldCount", soldCount);
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().queryitemList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectfeatureBeanBaseObserver);
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        projectManagementAdapter.setEmptyView(showEmptyView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("imgPath");
        map.put("photoPathForPoster", path);
        //调用接口 更改推荐位置
        updateRecommendedLocation(map);
    }

    @Override
    protected void setListener() {
        // Pull to refresh restarts at page 1. Load-more keeps the current page, which the last
        // successful non-empty load already advanced.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryProjectManagement();
            }

            @Override
            public void onLoadmore() {
                queryProjectManagement();
            }
        });
        layoutChoseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Popup rows come from projectType. Choosing a row sets typeId, updates the header
                // text and reloads from page 1. Row 0 sets typeId to "", which removes the filter.
                MyBottomPopup popup = new MyBottomPopup(getContext(), projectType);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i == 0) {
                            typeId = "";
                        } else {
                            // Offset by one because projectType has the extra "全部项目" entry at
                            // index 0.
                            typeId = typeBean.get(i - 1).getId();
                        }
                        tvChoseProject.setText(projectType.get(i));
                        popup.dismissPop();
                        page = 1;
                        queryProjectManagement();
                    }
                });
            }
        });
        layoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Drawable arrow_up = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable down = getResources().getDrawable(R.mipmap.icon_down);
                // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to
                // the minimum size first; without them the arrow would have zero size.
                arrow_up.setBounds(0, 0, arrow_up.getMinimumWidth(), arrow_up.getMinimumHeight());
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                // The first tap sorts by sales ascending with an up arrow, the next descending
                // with a down arrow, and so on. Each change reloads from page 1.
                if (salesChecked) {
                    tvSales.setCompoundDrawables(null, null, down, null);
                    salesChecked = false;
                    soldCount = "desc";
                } else {
                    tvSales.setCompoundDrawables(null, null, arrow_up, null);
                    salesChecked = true;
                    soldCount = "asc";
                }
                page = 1;
                queryProjectManagement();
            }
        });
        layoutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Drawable arrow_up = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable down = getResources().getDrawable(R.mipmap.icon_down);
                arrow_up.setBounds(0, 0, arrow_up.getMinimumWidth(), arrow_up.getMinimumHeight());
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                // Same toggle as the sales header, applied to browsingVolume.
                if (pageViewChecked) {
                    tvPageView.setCompoundDrawables(null, null, down, null);
                    pageViewChecked = false;
                    browsingVolume = "desc";
                } else {
                    tvPageView.setCompoundDrawables(null, null, arrow_up, null);
                    pageViewChecked = true;
                    browsingVolume = "asc";
                }
                page = 1;
                queryProjectManagement();
            }
        });
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
                // Opens the details screen for the tapped item's id, with sharing enabled.
                intent.putExtra("id", projectManagementAdapter.getData().get(position).getId());
                intent.putExtra("share", true);//显示分享
                startActivity(intent);
            }
        });


        projectManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap marks that row as the selection that the delete and move
                // buttons act on. Both reset it to -1 after a successful update.
                projectManagementAdapter.setChecked(position);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int position = projectManagementAdapter.getChecked();
                // Rejects a missing selection (-1) and any index outside the current data, since a
                // reload may have shortened the list.
                if (position < 0 || position >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要删除或下架的项目");
                    return;
                }
                String id = projectManagementAdapter.getData().get(position).getId();
                MyMessageDialog dialog = new MyMessageDialog(getContext());
                dialog.setTitle("删除或下架");
                dialog.setMessage("建议先移到下架，在下架中可恢复上架");
                // The positive button sends state "3" (删除) and the negative button sends state "2"
                // (下架). Both go through updateState, which reloads the list on success.
                dialog.setYesOnclickListener("删除", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        updateState(id, "3");
                    }
                });
                dialog.setNoOnclickListener("下架", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        updateState(id, "2");
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        layoutMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int position = projectManagementAdapter.getChecked();
                if (position < 0 || position >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要移动的项目");
                    return;
                }
                // A new map for each move, so values from an earlier move are not carried over.
                // The item's price is kept for the VIP price check below.
                map = new HashMap<>();
                String id = projectManagementAdapter.getData().get(position).getId();
                double price = projectManagementAdapter.getData().get(position).getPrice();
                map.put("id", id);
                map.put("oldRecommendedLocation", "2");
                List<String> list = new ArrayList<>();
                list.add("热门项目");
                list.add("新项目");
                list.add("会员特惠");
                MyBottomPopup popup = new MyBottomPopup(getContext(), list);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Row 0 sends the move right away with recommendedLocation "1". Row 1 sets
                        // "3" and waits for onActivityResult to add the poster path. Row 2 sets
                        // "4" and waits for the VIP popup's complete button.
                        switch (i) {
                            case 0:
                                map.put("recommendedLocation", "1");
                                //调用接口 移动到热门项目
                                updateRecommendedLocation(map);
                                popup.dismissPop();
                                break;
                            case 1:
                                map.put("recommendedLocation", "3");
                                //跳转投放广告
                                Intent intent = new Intent(getContext(), ChoseAdvertisingActivity.class);
                                startActivityForResult(intent, 100);
                                popup.dismissPop();
                                break;
                            case 2:
                                map.put("recommendedLocation", "4");
                                popup.dismissPop();
                                //设置会员价格及限制条件
                                MyPorjectAddVipPopup vipPopup = new MyPorjectAddVipPopup(getContext());
                                vipPopup.showPopWindow();
                                List<String> tagData = new ArrayList<>();
                                // Tag text follows vipCardSorts order, so selected indices from
                                // tabLayout map straight back to vipCardSorts entries.
                                for (int j = 0; j < vipCardSorts.size(); j++) {
                                    tagData.add(vipCardSorts.get(j).getName());
                                }
                                tagAdapter = new TagAdapter<String>(tagData) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_vip_text, null);
                                        textView.setText(s);
                                        return textView;
                                    }
                                };
                                vipPopup.tabLayout.setAdapter(tagAdapter);
                                vipPopup.setCompleteClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (NoDoubleClickUtils.isDoubleClick()) {
                                            return;
                                        }
                                        if (StringUtils.isEmpty(vipPopup.et_vip_price.getText().toString())) {
                                            showTextDialog("请输入会员特惠价");
                                        } else {
                                            BigDecimal bigDecimal;
                                            try {
                                                // A non-numeric price reports the same range message
                                                // as an out-of-range one and leaves the popup open.
                                                bigDecimal = new BigDecimal(Double.parseDouble(vipPopup.et_vip_price.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                showTextDialog("会员价格应大于0,小于项目价格");
                                                return;
                                            }
                                            BigDecimal bigDecimal1 = new BigDecimal(price);
                                            BigDecimal bigDecimal2 = new BigDecimal(0);
                                            // The price must be strictly between 0 and the item's
                                            // price. With a price of 100, "80" passes, while "0",
                                            // "100" and "120" are rejected.
                                            if (bigDecimal.compareTo(bigDecimal1) < 0 && bigDecimal.compareTo(bigDecimal2) > 0) {//会员价格大于0且小于项目价格
                                                // The text as typed is sent, not the parsed
                                                // BigDecimal.
                                                map.put("membershipPrice", vipPopup.et_vip_price.getText().toString());
                                                if (vipPopup.cb_only_vip.isChecked()) {
                                                    map.put("isNewMember", 1);
                                                } else {
                                                    map.put("isNewMember", 0);
                                                }
                                                // The same map is reused across taps on the complete
                                                // button, so a vipCardId left from an earlier
                                                // attempt is removed before it is set again.
                                                map.remove("vipCardId");
                                                if (vipPopup.cb_limit_vip_type.isChecked()) {
                                                    Set<Integer> set = vipPopup.tabLayout.getSelectedList();
                                                    if (set.size() > 0) {
                                                        StringBuilder builder = new StringBuilder();
                                                        // Joins the selected card ids with commas, then
                                                        // drops the trailing comma. Ids 5 and 9 give "5,9,",
                                                        // which becomes "5,9".
                                                        for (int j : set) {
                                                            builder.append(vipCardSorts.get(j).getId() + ",");
                                                        }
                                                        if (builder.length() > 0) {
                                                            builder.deleteCharAt(builder.length() - 1);
                                                        }
                                                        map.put("vipCardId", builder.toString());
                                                    } else {
                                                        showTextDialog("请选择限制VIP卡类型");
                                                        return;
                                                    }
                                                }
                                                // When the limit box is checked the count must not
                                                // be blank after trimming. A blank count returns
                                                // early, keeping the popup open.
                                                if (vipPopup.cb_limit_num.isChecked()) {
                                                    if (StringUtils.isEmpty(vipPopup.et_vip_buy_num.getText().toString().trim())) {
                                                        showTextDialog("请输入限购个数");
                                                        return;
                                                    } else {
                                                        map.put("limitedNumberOfPurchases", vipPopup.et_vip_buy_num.getText().toString().trim());
                                                    }
                                                }

                                                //调用接口 移动到VIP项目
                                                updateRecommendedLocation(map);
                                                vipPopup.dismissPop();
                                            } else {
                                                showTextDialog("会员价格应大于0,小于项目价格");
                                            }
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 更改推荐位置
     */
    private void updateRecommendedLocation(HashMap<String, Object> map) {
        // On success the selection is cleared and the list reloads from page 1, since the moved
        // item has left this position.
        RecommendedLocationBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                this.showTextDialog("移动成功");
                projectManagementAdapter.setChecked(-1);
                page = 1;
                queryProjectManagement();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateRecommendedLocation(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecommendedLocationBaseObserver);
    }

    /**
     * 项目管理删除修改状态接口
     */
    private void updateState(String id, String flag) {
        stateBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                // Each known flag shows its own message and clears the selection. Whatever the
                // flag, the list then reloads from page 1.
                switch (flag) {
                    case "1"://上架
                        this.showTextDialog("上架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "2"://下架
                        this.showTextDialog("下架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "3"://删除
                        this.showTextDialog("删除成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                }
                page = 1;
                queryProjectManagement();
            }
        };
        // A local map sent with the item id and the new state flag. The move flow's map field is
        // not touched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", flag);
        RetrofitUtil.getInstance().getApiService().updateState(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the list and state observers and unregisters from EventBus, matching the
        // registration in initData.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        if (stateBaseObserver != null) {
            stateBaseObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
