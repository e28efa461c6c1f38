/*
 * Shows a paged list of items whose recommended location is "1" and state is "1", and lets a user
 * with the right permission codes delete, take down or move the selected item to another
 * recommended location. Every reload goes through queryProjectManagement, which reads the shared
 * filter fields (typeId, soldCount, browsingVolume) and the page counter page_hot. Callers reset
 * page_hot to 1 first when the list should be replaced rather than appended. Type names for the
 * filter arrive by a sticky EventBus event, and VIP card kinds are fetched once in initData. A
 * move is built up in the map field and sent by updateRecommendedLocation, and both write calls
 * reload page 1 on success.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotProjectFragment extends BaseFragment {
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_move)
    RelativeLayout layoutMove;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_chose_project)
    LinearLayout layoutChoseProject;
    @BindView(R.id.tv_chose_project)
    TextView tvChoseProject;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.layout_page_view)
    LinearLayout layoutPageView;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    /**
     * Next page number to request. It starts at 1 and advances only after a non-empty page
     * arrives, so a load-more request reuses it as it is.
     */
    private int page_hot = 1;
    /**
     * Page size, sent as "limit" with every list request.
     */
    private int limit_hot = 10;
    /**
     * nextVisible stays false until initData has bound views and built the adapter, so
     * setUserVisibleHint can't query before then; salsChecked and pageViewChecked remember each
     * sort toggle's current direction.
     */
    private boolean nextVisible, salsChecked, pageViewChecked;
    private ProjectManagementAdapter projectManagementAdapter;
    /**
     * Observer of the latest list request; it is replaced on every query.
     */
    private BaseObserver<ProjectManagementBean> projectfeatureBeanBaseObserver;
    private Timer timer;
    /**
     * Type filter; when it is null or empty, no "typeId" parameter is sent.
     */
    private String typeId;
    /**
     * Sort directions, "asc" or "desc". The empty default is still sent, as an empty string, until
     * the matching header is first tapped.
     */
    private String browsingVolume = "";
    private String soldCount = "";
    Unbinder unbinder;
    /**
     * Labels for the type popup: "全部项目" at index 0, then the names of typeBean in order, so popup
     * position n maps to typeBean index n - 1.
     */
    private List<String> projectType;
    private BaseObserver<Object> stateBaseObserver;
    private List<VipCardSortBean> vipCardSorts;
    private List<ProjectTypeBean> typeBean;
    private BaseObserver<Object> RecommendedLocationBaseObserver;
    /**
     * Parameters of a pending move. It is rebuilt on each move tap and kept as a field because the
     * advert branch finishes it in onActivityResult after the picker returns.
     */
    private HashMap<String, Object> map;
    private TagAdapter<String> tagAdapter;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;
    private Handler handler;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the page becomes visible, but only after initData has run.
        if (nextVisible && isVisibleToUser) {
            page_hot = 1;
            queryProjectManagement();
        }
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_hot_project;
    }


    @Override
    protected void initData() {
        vipCardSorts = new ArrayList<>();
        // Each control is shown only when CheckPermission grants its code: delete needs "C004",
        // move needs "C003", and the bottom bar holding them needs at least one of the two.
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
        // Set here, after the views are bound, so later visibility changes may query.
        nextVisible = true;
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // Guarded because EventBus throws when the same subscriber is registered twice;
        // registering also delivers any sticky type list to Event at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts with no data; the first list response fills it through setNewData.
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        page_hot = 1;
        queryProjectManagement();
        // Loaded once. The member-offer popup lists whatever vipCardSorts holds, which is the
        // empty list set above until this request succeeds.
        queryVipCard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes page 1 on return to this screen, for example from the details screen, but only
        // when this fragment is the visible one.
        if (getUserVisibleHint()) {
            page_hot = 1;
            queryProjectManagement();
        }

    }

    /**
     * Sticky, so a type list posted before registration is still delivered. projectType is rebuilt
     * on each event; for example, types [A, B] give ["全部项目", A, B].
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(List<ProjectTypeBean> bean) {
        typeBean = bean;
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < bean.size(); i++) {
            projectType.add(bean.get(i).getName());
        }
    }

    @SuppressLint("CheckResult")
    private void queryVipCard() {
        // Only onSuccess assigns vipCardSorts, so after a failed request the previous list stays.
        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(getContext(), false) {
            @Override
            public void onSuccess(List<VipCardSortBean> bean) {
                vipCardSorts = bean;
            }
        };
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // so the callbacks can touch views and adapter data.
        RetrofitUtil.getInstance().getApiService().queryVipCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
    }

    @SuppressLint("CheckResult")
    private void queryProjectManagement() {
        // Each query gets a fresh observer, and the previous one is destroyed first. The field
        // therefore holds only the newest observer, which onDestroy also destroys.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        projectfeatureBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementBean bean) {
                // Posts the whole response on EventBus for other subscribers before the list is
                // updated.
                EventBus.getDefault().post(bean);
                // Ends the pull-to-refresh or load-more animation, whichever started this query;
                // the null check covers a view that is no longer bound.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // For an empty response on page 1, the list is cleared and the empty view is
                // shown. On a later page only a "no more data" notice appears and page_hot is not
                // advanced, so another load-more asks for the same page.
                if (bean.getItems().size() == 0) {
                    if (page_hot == 1) {
                        projectManagementAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Page 1 replaces the list and later pages append. For example, with limit 10
                    // the first call requests page 1, gets 10 items and sets page_hot to 2;
                    // load-more then requests page 2 and appends.
                    if (page_hot == 1) {
                        projectManagementAdapter.setNewData(bean.getItems());
                    } else {
                        projectManagementAdapter.addData(bean.getItems());
                    }
                    page_hot++;
                }
            }

            @Override
            public void onFailure(String e) {
                // Keeps the base failure handling, then stops the spinner; page_hot is left
                // unchanged, so a retry requests the same page.
                super.onFailure(e);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };
        // A local map, separate from the move field map. Location "1" and state "1" are fixed, so
        // this list only ever requests those items.
        HashMap<String, Object> map = new HashMap<>();
        map.put("recommendedLocation", "1");
        map.put("state", "1");
        // Omitted rather than sent empty when no type is chosen or "全部项目" is picked.
        if (!StringUtils.isEmpty(typeId))
            map.put("typeId", typeId);
        // Both sort keys are sent every time, so a sales order and a views order can be active
        // together.
        map.put("browsingVolume", browsingVolume);
        map.put("soldCount", soldCount);
        map.put("page", page_hot);
        map.put("limit", limit_hot);
        RetrofitUtil.getInstance().getApiService().queryitemList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectfeatureBeanBaseObserver);
    }

    private void setEmptyLayout() {
        // Shown when page 1 comes back empty.
        projectManagementAdapter.setEmptyView(showEmptyView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing was picked (e.g. the picker was closed with back)
        if (data == null) {
            return;
        }
        // Path returned by ChoseAdvertisingActivity. It is added to the pending move map, which
        // already holds the id, old location "1" and new location "3" from the move popup, and
        // then the move is sent.
        String imgPath = data.getStringExtra("imgPath");
        map.put("photoPathForPoster", imgPath);
        updateRecommendedLocation(map);
    }

    @Override
    protected void setListener() {
        // Pull-down reloads page 1. Pull-up requests the current page_hot, which the last
        // non-empty response already advanced.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page_hot = 1;
                queryProjectManagement();
            }

            @Override
            public void onLoadmore() {
                queryProjectManagement();
            }
        });
        layoutChoseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // projectType is filled by the sticky type event.
                MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the "全部项目" entry and clears the filter. Other positions
                        // are shifted by one because typeBean has no such entry; for example,
                        // position 3 selects typeBean index 2.
                        if (position == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(position - 1).getId();
                        }
                        tvChoseProject.setText(projectType.get(position));
                        myBottomPopup.dismissPop();
                        // A filter change restarts paging, so pages from the old filter are
                        // replaced.
                        page_hot = 1;
                        queryProjectManagement();
                    }
                });
            }
        });

        layoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow icons get explicit bounds because setCompoundDrawables draws each
                // drawable with the bounds it already has.
                Drawable down = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable up = getResources().getDrawable(R.mipmap.icon_down);
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                // Toggles the sales order: the first tap sets "asc" and shows icon_arrow_up, the
                // next sets "desc" and shows icon_down, alternating from then on.
                if (salsChecked) {
                    tvSales.setCompoundDrawables(null, null, up, null);
                    salsChecked = false;
                    soldCount = "desc";
                } else {
                    tvSales.setCompoundDrawables(null, null, down, null);
                    salsChecked = true;
                    soldCount = "asc";

                }
                // A sort change restarts from page 1.
                page_hot = 1;
                queryProjectManagement();
            }
        });

        layoutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Drawable down = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable up = getResources().getDrawable(R.mipmap.icon_down);
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                // Same toggle for the views order: the first tap sets "asc" with icon_arrow_up,
                // the next "desc" with icon_down.
                if (pageViewChecked) {
                    tvPageView.setCompoundDrawables(null, null, up, null);
                    pageViewChecked = false;
                    browsingVolume = "desc";
                } else {
                    tvPageView.setCompoundDrawables(null, null, down, null);
                    pageViewChecked = true;
                    browsingVolume = "asc";
                }
                page_hot = 1;
                queryProjectManagement();
            }
        });
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped item's id, with "share" set to true.
                Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
                intent.putExtra("id", projectManagementAdapter.getData().get(position).getId());
                intent.putExtra("share", true);
                startActivity(intent);
            }
        });
        projectManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view marks that row as the selection that the delete and move
                // buttons act on.
                projectManagementAdapter.setChecked(position);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The range check rejects both "nothing chosen" (each successful write calls
                // setChecked(-1)) and an index beyond a list that has since shrunk.
                int checked = projectManagementAdapter.getChecked();
                if (checked < 0 || checked >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要删除或下架的项目");
                } else {
                    // The id is captured now, so the dialog acts on this item even if the list
                    // reloads while the dialog is open.
                    String id = projectManagementAdapter.getData().get(checked).getId();
                    MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
                    myMessageDialog.setTitle("删除或下架");
                    myMessageDialog.setMessage("建议先移到下架，在下架中可恢复上架");
                    // The positive button deletes (state "3"); the negative button takes the item
                    // down (state "2").
                    myMessageDialog.setYesOnclickListener("删除", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            updateState(id, "3");
                        }
                    });
                    myMessageDialog.setNoOnclickListener("下架", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            updateState(id, "2");
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }
            }
        });
        layoutMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same selection check as for delete.
                int checked = projectManagementAdapter.getChecked();
                if (checked < 0 || checked >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要移动的项目");
                } else {
                    // A fresh map for each move, so keys from an earlier move, such as membership
                    // price or poster path, don't carry over. "oldRecommendedLocation" is "1", the
                    // location this list shows.
                    map = new HashMap<>();
                    String id = projectManagementAdapter.getData().get(checked).getId();
                    // The item price is captured for the member price check below.
                    double price = projectManagementAdapter.getData().get(checked).getPrice();
                    map.put("id", id);
                    map.put("oldRecommendedLocation", "1");
                    ArrayList<String> myData = new ArrayList<>();
                    myData.add("特色项目");
                    myData.add("新项目");
                    myData.add("会员特惠");
                    MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), myData);
                    myBottomPopup.showPopWindow();
                    myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 moves the item at once to location "2". Position 1 sets
                            // "3" and waits for a picked image from ChoseAdvertisingActivity
                            // (request 100), sent from onActivityResult. Position 2 sets "4" and
                            // opens the member-offer popup, which sends only when its inputs pass.
                            switch (position) {
                                case 0:
                                    map.put("recommendedLocation", "2");
                                    updateRecommendedLocation(map);
                                    myBottomPopup.dismissPop();
                                    break;
                                case 1:
                                    //      栏目广告
                                    map.put("recommendedLocation", "3");
                                    Intent intent = new Intent(getContext(), ChoseAdvertisingActivity.class);
                                    startActivityForResult(intent, 100);
                                    myBottomPopup.dismissPop();
                                    break;
                                case 2:
                                    //      新推荐位-会员特惠
                                    map.put("recommendedLocation", "4");
                                    myBottomPopup.dismissPop();
                                    MyPorjectAddVipPopup myPorjectAddVipPopup = new MyPorjectAddVipPopup(getContext());
                                    myPorjectAddVipPopup.showPopWindow();
                                    // Tag labels follow vipCardSorts order, so a selected tag
                                    // position is also the index into vipCardSorts used below.
                                    ArrayList<String> items = new ArrayList<>();
                                    for (int i = 0; i < vipCardSorts.size(); i++) {
                                        items.add(vipCardSorts.get(i).getName());
                                    }
                                    tagAdapter = new TagAdapter<String>(items) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String o) {
                                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_vip_text,
                                                    null);
                                            tv.setText(o);
                                            return tv;
                                        }
                                    };
                                    myPorjectAddVipPopup.tabLayout.setAdapter(tagAdapter);
                                    myPorjectAddVipPopup.setCompleteClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (NoDoubleClickUtils.isDoubleClick()) {
                                                return;
                                            }
                                            // Empty price text shows a prompt and sends nothing.
                                            if (!StringUtils.isEmpty(myPorjectAddVipPopup.et_vip_price.getText().toString())) {
                                                BigDecimal a;
                                                try {
                                                    // Text that doesn't parse, such as "abc", fails here
                                                    // and shows the same range message.
                                                    a = new BigDecimal(Double.parseDouble(myPorjectAddVipPopup.et_vip_price.getText().toString()));
                                                } catch (NumberFormatException e) {
                                                    showTextDialog("会员价格应大于0,小于项目价格");
                                                    return;
                                                }
                                                BigDecimal b = new BigDecimal(price);
                                                BigDecimal c = new BigDecimal(0);
                                                // The price is accepted only strictly between 0 and
                                                // the item price; for example, with price 100, "80"
                                                // is accepted while "100" and "0" are rejected. The
                                                // text is stored as typed, not as the parsed value.
                                                if (a.compareTo(b) < 0 && a.compareTo(c) > 0) {
                                                    map.put("membershipPrice", myPorjectAddVipPopup.et_vip_price.getText().toString());
                                                } else {
                                                    showTextDialog("会员价格应大于0,小于项目价格");
                                                    return;
                                                }
                                                // isNewMember is 1 when cb_only_vip is checked and 0
                                                // otherwise.
                                                if (myPorjectAddVipPopup.cb_only_vip.isChecked()) {
                                                    map.put("isNewMember", 1);
                                                } else {
                                                    map.put("isNewMember", 0);
                                                }
                                                // Cleared first so a card list put in by an earlier
                                                // try in this popup is not sent once the limit box
                                                // is unchecked.
                                                map.remove("vipCardId");
                                                if (myPorjectAddVipPopup.cb_limit_vip_type.isChecked()) {
                                                    // Positions of the selected tags; an empty set stops
                                                    // with a prompt.
                                                    Set<Integer> selectedList = myPorjectAddVipPopup.tabLayout.getSelectedList();
                                                    if (selectedList.size() <= 0) {
                                                        showTextDialog("请选择限制VIP卡类型");
                                                        return;
                                                    }
                                                    // Joins the matching card ids with commas and drops
                                                    // the trailing comma. For example, selected
                                                    // positions 0 and 2 with ids 7 and 9 give "7,9", in
                                                    // the set's iteration order.
                                                    StringBuilder sb = new StringBuilder();
                                                    for (int selected : selectedList) {
                                                        sb.append(vipCardSorts.get(selected).getId() + ",");
                                                    }
                                                    if (sb.length() > 0) {
                                                        sb.deleteCharAt(sb.length() - 1);
                                                    }
                                                    map.put("vipCardId", sb.toString());
                                                }
                                                // With the purchase-limit box checked, an empty
                                                // trimmed count stops with a prompt; otherwise the
                                                // trimmed text is sent.
                                                if (myPorjectAddVipPopup.cb_limit_num.isChecked()) {
                                                    if (StringUtils.isEmpty(myPorjectAddVipPopup.et_vip_buy_num.getText().toString().trim())) {
                                                        showTextDialog("请输入限购个数");
                                                        return;
                                                    }
                                                    map.put("limitedNumberOfPurchases", myPorjectAddVipPopup.et_vip_buy_num.getText().toString().trim());
                                                }
                                                // Sends only after all checks pass, then closes the
                                                // popup. Any failed check above returns with the
                                                // popup still open so the input can be corrected.
                                                updateRecommendedLocation(map);
                                                myPorjectAddVipPopup.dismissPop();
                                            } else {
                                                showTextDialog("请输入会员特惠价");
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    private void updateRecommendedLocation(HashMap<String, Object> map) {
        // On success, clears the selection and reloads page 1, so the list reflects the server's
        // state after the move.
        RecommendedLocationBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object bean) {
                showTextDialog("移动成功");
                projectManagementAdapter.setChecked(-1);
                page_hot = 1;
                queryProjectManagement();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateRecommendedLocation(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecommendedLocationBaseObserver);
    }

    /**
     * The state codes "1", "2" and "3" each show their own success message and clear the
     * selection; any other code shows nothing but still reloads page 1. Callers here pass only "2"
     * and "3".
     */
    private void updateState(String id, String state) {
        stateBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object bean) {
                switch (state) {
                    case "1":
                        showTextDialog("上架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "2":
                        showTextDialog("下架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "3":
                        showTextDialog("删除成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                }
                page_hot = 1;
                queryProjectManagement();
            }
        };
        // A separate local map; only the id and the new state are sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", state);
        RetrofitUtil.getInstance().getApiService().updateState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the list and state observers when the fragment goes away.
        if (projectfeatureBeanBaseObserver != null)
            projectfeatureBeanBaseObserver.destroy();
        if (stateBaseObserver != null)
            stateBaseObserver.destroy();
    }


}
