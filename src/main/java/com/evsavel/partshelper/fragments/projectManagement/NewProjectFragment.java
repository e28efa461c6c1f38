/*
 * Shows a paged, pull-to-refresh list of items requested with recommendedLocation "3" and state
 * "1", filtered by project type and sorted by sales or views, and lets a user with the right
 * permission codes delete, unlist or move the selected item. initData sets up the bottom buttons,
 * the adapter and EventBus, then loads the VIP card sorts and page 1. A filter change, a sort
 * change, becoming visible, resuming, pull-down refresh and each successful edit set page to 1 and
 * call queryProjectManagement again. Each request reads the shared fields typeId, soldCount,
 * browsingVolume and page, and the success callback advances page only after a non-empty result.
 * Project type names come from a sticky EventBus event, and the VIP card list feeds the tag picker
 * used when moving an item to the member offer slot.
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
 * 新项目
 */

public class NewProjectFragment extends BaseFragment {


    @BindView(R.id.tv_chose_project)
    TextView tvChoseProject;
    @BindView(R.id.layout_chose_project)
    LinearLayout layoutChoseProject;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    @BindView(R.id.layout_page_view)
    LinearLayout layoutPageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_move)
    RelativeLayout layoutMove;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    Unbinder unbinder;

    /**
     * Labels for the type popup: "全部项目" at index 0, then each ProjectTypeBean name in order, so
     * label index n matches typeBean index n-1. It is built only in Event, so it stays null until
     * the sticky type list arrives.
     */
    private List<String> projectType;
    private TagAdapter<String> tagAdapter;
    /**
     * Card sorts from queryVipCard. The list starts empty in initData and is replaced on success.
     * Tag positions in the VIP popup index straight into this list.
     */
    private List<VipCardSortBean> vipCardSorts;
    /**
     * Type filter sent as typeId. When it is null or empty, the key is left out of the request
     * entirely.
     */
    private String typeId;
    /**
     * Next page number to request. It is reset to 1 before each fresh load and advanced only after
     * a non-empty page, so load-more keeps asking for the same page until data arrives.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Sort orders sent on every list request: "" until the matching header is first tapped, then
     * alternating "asc" and "desc". Both keys are always sent, so a sales order and a views order
     * can be active together.
     */
    private String browsingVolume = "";
    private String soldCount = "";
    /**
     * true after a tap that set "asc" (up arrow), false after one that set "desc". The next tap
     * flips it.
     */
    private boolean pageViewChecked;
    private boolean salesChecked;

    /**
     * Holds only the newest list observer. queryProjectManagement destroys the previous one before
     * replacing it, and onDestroy destroys the last.
     */
    private BaseObserver<ProjectManagementBean> projectfeatureBeanBaseObserver;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;
    private BaseObserver<Object> stateBaseObserver;
    private BaseObserver<Object> RecommendedLocationBaseObserver;

    private ProjectManagementAdapter projectManagementAdapter;
    private List<ProjectTypeBean> typeBean;
    /**
     * Set in initData. setUserVisibleHint can run before initData, and this flag keeps it from
     * querying before then.
     */
    private boolean nextVisible; //Fragment已初始化

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_new_project;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //判断Fragment是否初始化并且对用户是否可见
        if (nextVisible && isVisibleToUser) {
            // Each time the fragment becomes visible after initialization, the list is reloaded
            // from page 1 with the current filter and sort.
            page = 1;
            queryProjectManagement();

        }
    }

    @Override
    protected void initData() {
        vipCardSorts = new ArrayList<>();
        // Bottom actions depend on permission codes: tvDelete on "C004", layoutMove on "C003". The
        // bar holding them is shown if either code is granted.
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

        // Marked before the first load, so later visibility changes may trigger reloads.
        nextVisible = true;

        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));

        // Registering delivers the last sticky List<ProjectTypeBean> to Event right away. The
        // isRegistered check avoids the exception EventBus throws on a duplicate registration if
        // initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data; the first successful list response fills it through
        // setNewData.
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        page = 1;
        // Card sorts are loaded once here. The list query is sent right after, and neither request
        // waits for the other.
        queryVipCard();
        queryProjectManagement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while this fragment is the one shown to the user, such as after
        // returning from the details activity it opens.
        if (getUserVisibleHint()) {
            page = 1;
            queryProjectManagement();

        }
    }

    /**
     * Sticky main-thread subscriber: it receives the last posted List<ProjectTypeBean> even if
     * that list was posted before registration. It keeps the beans for id lookup and rebuilds the
     * label list; for example, types [A, B] give labels ["全部项目", A, B].
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(List<ProjectTypeBean> typeBean) {
        this.typeBean = typeBean;
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < typeBean.size(); i++) {
            projectType.add(typeBean.get(i).getName());
        }
    }

    private void queryVipCard() {
        // Errors are left to BaseObserver. If the request fails, vipCardSorts keeps its previous
        // value, so the VIP popup then lists whatever that holds.
        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(getContext(), false) {
            @Override
            public void onSuccess(List<VipCardSortBean> vipCardSortBeans) {
                vipCardSorts = vipCardSortBeans;
            }
        };

        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so the callbacks can touch views and fields without extra switching.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryVipCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
    }

    /**
     * Builds and sends one list request from the current filter, sort and page fields. Callers
     * decide the page: refresh paths set page to 1 first, while load-more sends the page left by
     * the previous success.
     */
    private void queryProjectManagement() {

        // The field keeps only the newest observer, so the previous one is destroyed before it is
        // replaced.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        projectfeatureBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementBean projectManagementBean) {
                // The whole response is posted to EventBus for other subscribers. This fragment's
                // own subscriber takes List<ProjectTypeBean>, so it does not receive this post.
                EventBus.getDefault().post(projectManagementBean);
                if (mSpringView != null) {
                    // Stops whichever refresh or load-more animation started this request. The
                    // null check covers the bound view field being null.
                    mSpringView.onFinishFreshAndLoad();
                }

                // On an empty result for page 1, the list is cleared and the empty view is shown.
                // On an empty later page, only a "no more data" message appears and page is not
                // advanced.
                if (projectManagementBean.getItems().size() == 0) {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Worked example: page 1 returns 10 items, which replace the list, and page
                    // becomes 2. Load-more then appends page 2 and page becomes 3. If page 3 comes
                    // back empty, the dialog shows and page stays 3.
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                    } else {
                        projectManagementAdapter.addData(projectManagementBean.getItems());
                    }
                    //下次加载下一页
                    page++;
                }
            }

            @Override
            public void onFailure(String s) {
                // Failure leaves page unchanged, so pulling again requests the same page.
                super.onFailure(s);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // Fixed filters: only items with recommendedLocation "3" and state "1" are listed. "3"
        // matches the oldRecommendedLocation sent when moving, and "1" is the state updateState
        // reports as listed (上架).
        params.put("recommendedLocation", "3");
        params.put("state", "1");
        if (!StringUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        // Sort keys are sent even when empty. page and limit go as Integers, while the other
        // values are Strings.
        params.put("browsingVolume", browsingVolume);
        params.put("soldCount", soldCount);
        params.put("page", page);
        params.put("limit", limit);
        RetrofitUtil.getInstance()
                .getApiService()
                .queryitemList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectfeatureBeanBaseObserver);
    }


    private void setEmptyLayout() {
        // The empty view is applied only when page 1 comes back empty.
        projectManagementAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Pull-down refresh restarts at page 1. Pull-up load-more keeps the current page, which
        // the last success already advanced.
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
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored, so a quick
                // double tap opens one popup, not two.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The popup lists projectType, so its row positions line up with that label list.
                MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), projectType);

                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Row 0 is the "全部项目" entry and clears the filter. Row n maps to
                        // typeBean[n-1] because of that extra first label; for example, row 2
                        // selects the second type.
                        if (position == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(position - 1).getId();
                        }
                        tvChoseProject.setText(projectType.get(position));
                        myBottomPopup.dismissPop();
                        // A new filter makes previously loaded pages stale, so the list is
                        // reloaded from page 1.
                        page = 1;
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
                Drawable drawableUP = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_down);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow
                // first gets bounds of its minimum size.
                drawableUP.setBounds(0, 0, drawableUP.getMinimumWidth(), drawableUP.getMinimumHeight());
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

                // Toggles the sales order: the first tap shows the up arrow and sends "asc", the
                // next shows the down arrow and sends "desc", and so on. The views order is left
                // as it is and still sent.
                if (salesChecked) {
                    //最高
                    tvSales.setCompoundDrawables(null, null, drawableDown, null);
                    salesChecked = false;
                    soldCount = "desc";

                } else {
                    //最低
                    tvSales.setCompoundDrawables(null, null, drawableUP, null);
                    salesChecked = true;
                    soldCount = "asc";


                }
                page = 1;
                queryProjectManagement();
            }
        });

        layoutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Drawable drawableUP = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_down);
                drawableUP.setBounds(0, 0, drawableUP.getMinimumWidth(), drawableUP.getMinimumHeight());
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

                // Same toggle as for sales, applied to browsingVolume; the sales order stays as it
                // is and is sent too.
                if (pageViewChecked) {
//                    最高
                    tvPageView.setCompoundDrawables(null, null, drawableDown, null);
                    pageViewChecked = false;
                    browsingVolume = "desc";

                } else {
//                    最低
                    tvPageView.setCompoundDrawables(null, null, drawableUP, null);
                    pageViewChecked = true;
                    browsingVolume = "asc";

                }
                page = 1;
                queryProjectManagement();
            }
        });

        // Opens the details screen for the tapped item, passing its id and share=true.
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
                intent.putExtra("id", projectManagementAdapter.getData().get(position).getId());
                intent.putExtra("share", true);
                startActivity(intent);
            }
        });

        // Tapping a child view marks that row as the selection, which the delete and move actions
        // read through getChecked.
        projectManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                projectManagementAdapter.setChecked(position);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // A negative value means nothing is selected. After a reload, a stored position
                // may also lie beyond the list, so both bounds are checked before indexing.
                int position = projectManagementAdapter.getChecked();
                if (position < 0 || position >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要删除或下架的项目");
                    return;
                }
                // The id is captured now, so the dialog acts on this item even if the list reloads
                // while it is open.
                String id = projectManagementAdapter.getData().get(position).getId();

                MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
                myMessageDialog.setTitle("删除或下架");
                myMessageDialog.setMessage("建议先移到下架，在下架中可恢复上架");
                // The confirm button deletes (state "3") and the cancel button unlists (state
                // "2"); both go through updateState.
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
        });

        layoutMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                int position = projectManagementAdapter.getChecked();
                if (position < 0 || position >= projectManagementAdapter.getData().size()) {
                    showTextDialog("请先选择要移动的项目");
                    return;
                }

                // Request params shared by all move targets: the item id and its current location
                // "3". Each menu choice then adds recommendedLocation.
                HashMap<String, Object> params = new HashMap<>();
                String id = projectManagementAdapter.getData().get(position).getId();
                // The price is read now for the member-price check in the VIP popup.
                double price = projectManagementAdapter.getData().get(position).getPrice();
                params.put("id", id);
                params.put("oldRecommendedLocation", "3");
                ArrayList<String> moveList = new ArrayList<>();
                moveList.add("热门项目");
                moveList.add("特色项目");
                moveList.add("会员特惠");

                MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), moveList);

                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Menu rows map to locations: row 0 to "1", row 1 to "2", row 2 to "4".
                        // Rows 0 and 1 send the request at once, while row 2 first collects the
                        // member offer details.
                        switch (position) {
                            case 0:
                                // 热门1
                                params.put("recommendedLocation", "1");
                                updateRecommendedLocation(params);
                                myBottomPopup.dismissPop();
                                break;
                            case 1:
                                // 特色项目2
                                params.put("recommendedLocation", "2");
                                updateRecommendedLocation(params);
                                myBottomPopup.dismissPop();

                                break;
                            case 2:
                                // 会员特惠
                                params.put("recommendedLocation", "4");
                                myBottomPopup.dismissPop();
                                //弹出框
                                MyPorjectAddVipPopup myPorjectAddVipPopup = new MyPorjectAddVipPopup(getContext());
                                myPorjectAddVipPopup.showPopWindow();
                                ArrayList<String> carNo = new ArrayList<>();
                                // Tag labels are card names in vipCardSorts order, so a selected
                                // tag index is also an index into vipCardSorts.
                                for (int i = 0; i < vipCardSorts.size(); i++) {
                                    carNo.add(vipCardSorts.get(i).getName());
                                }
                                tagAdapter = new TagAdapter<String>(carNo) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_vip_text, null);
                                        tv.setText(s);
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

                                        // The same params map persists across repeated taps of
                                        // Complete, for example after a validation message, so
                                        // values put on an earlier tap can still be present.
                                        if (StringUtils.isEmpty(myPorjectAddVipPopup.et_vip_price.getText().toString())) {
                                            showTextDialog("请输入会员特惠价");
                                            return;
                                        }
                                        BigDecimal bigDecimal1;
                                        try {
                                            // Text that cannot be parsed as a double gets the same
                                            // range message as an out-of-range price.
                                            bigDecimal1 = new BigDecimal(Double.parseDouble(myPorjectAddVipPopup.et_vip_price.getText().toString()));
                                        } catch (NumberFormatException e) {
                                            showTextDialog("会员价格应大于0,小于项目价格");
                                            return;
                                        }
                                        BigDecimal bigDecimal2 = new BigDecimal(price);
                                        BigDecimal bigDecimal3 = new BigDecimal(0);

                                        // Accepts only 0 < member price < item price. For example,
                                        // with price 100, "99.5" passes, while "100", "0" and "-5"
                                        // are rejected.
                                        if (!(bigDecimal1.compareTo(bigDecimal2) < 0) || !(bigDecimal1.compareTo(bigDecimal3) > 0)) {
                                            showTextDialog("会员价格应大于0,小于项目价格");
                                            return;
                                        }
                                        params.put("membershipPrice", myPorjectAddVipPopup.et_vip_price.getText().toString());
                                        if (myPorjectAddVipPopup.cb_only_vip.isChecked()) {
                                            params.put("isNewMember", 1);
                                        } else {
                                            params.put("isNewMember", 0);
                                        }
                                        // vipCardId is removed first, so a card list from an
                                        // earlier tap is not sent once the limit box is unchecked.
                                        params.remove("vipCardId");
                                        if (myPorjectAddVipPopup.cb_limit_vip_type.isChecked()) {
                                            // The limit box needs at least one selected tag. The
                                            // selected indices become card ids joined with commas
                                            // in the set's iteration order; for example, ids 7 and
                                            // 9 give "7,9".
                                            Set<Integer> selectedList = myPorjectAddVipPopup.tabLayout.getSelectedList();
                                            if (selectedList.size() <= 0) {
                                                showTextDialog("请选择限制VIP卡类型");
                                                return;
                                            }
                                            StringBuilder sb = new StringBuilder();
                                            for (Integer prositon : selectedList) {
                                                sb.append(vipCardSorts.get(prositon).getId() + ",");
                                            }
                                            // Drops the trailing comma left by the loop.
                                            if (sb.length() > 0) {
                                                sb.deleteCharAt(sb.length() - 1);
                                            }
                                            params.put("vipCardId", sb.toString());
                                        }
                                        if (myPorjectAddVipPopup.cb_limit_num.isChecked()) {
                                            // The purchase limit is required, and sent trimmed,
                                            // only when its box is checked.
                                            if (StringUtils.isEmpty(myPorjectAddVipPopup.et_vip_buy_num.getText().toString().trim())) {
                                                showTextDialog("请输入限购个数");
                                                return;
                                            }
                                            params.put("limitedNumberOfPurchases", myPorjectAddVipPopup.et_vip_buy_num.getText().toString().trim());
                                        }
                                        // The popup closes only after the request is sent. Every
                                        // validation failure returns early and leaves the popup
                                        // open with the entered values.
                                        updateRecommendedLocation(params);
                                        myPorjectAddVipPopup.dismissPop();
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
     * Sends a move request built by the move menu. On success the selection is cleared and the
     * list is reloaded from page 1, because the list query asks only for location "3".
     */
    private void updateRecommendedLocation(HashMap<String, Object> params) {

        RecommendedLocationBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                showTextDialog("移动成功");
                projectManagementAdapter.setChecked(-1);
                page = 1;
                queryProjectManagement();

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .updateRecommendedLocation(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecommendedLocationBaseObserver);
    }


    /**
     * Sends a new state for one item. This fragment calls it with "2" to unlist and "3" to delete.
     * The success message depends on the state, and the selection is cleared in each listed case.
     */
    private void updateState(String id, String state) {

        stateBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                switch (state) {
                    case "1":
                        // 上架1
                        showTextDialog("上架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "2":
                        // 下架2
                        showTextDialog("下架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "3":
                        // 删除
                        showTextDialog("删除成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                }
                // The reload from page 1 runs after any successful state change, whichever branch
                // of the switch matched.
                page = 1;
                queryProjectManagement();
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        RetrofitUtil.getInstance()
                .getApiService()
                .updateState(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the observers kept in these two fields are destroyed here. Each field holds the
        // most recent instance of its kind.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();

        }
        if (stateBaseObserver != null) {
            stateBaseObserver.destroy();
        }
    }
}
