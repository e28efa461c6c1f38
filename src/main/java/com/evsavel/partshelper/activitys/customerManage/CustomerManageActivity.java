/*
 * Shows a paged customer list with pull-to-refresh and load-more, a count of unallocated visitors,
 * and a counselor filter. initData sets panel visibility from two permission codes, builds the
 * list, then starts three independent requests: the first customer page, the unallocated count and
 * the counselor list. The fields page, limit and counselorId are shared by every customer request:
 * successes advance page, while a refresh or a new counselor choice resets it to 1. Tapping a row
 * stores its position so that onRestart can re-fetch just that customer and patch the row in
 * place. Each request has its own observer, and onDestroy destroys all four.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CustomerManageAdapter;
import com.evsavel.partshelper.bean.CounselorBean;
import com.evsavel.partshelper.bean.CustomerManageBean;
import com.evsavel.partshelper.bean.UnAllocationBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：客户管理
 */
public class CustomerManageActivity extends BaseActivity {

    /**
     * These view fields are package-visible rather than private because the companion binding
     * class assigns them directly by name.
     */
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.tv_new_visitor)
    TextView tvNewVisitor;
    @BindView(R.id.layout_new_visitor)
    LinearLayout layoutNewVisitor;
    @BindView(R.id.tv_chose_counselor)
    TextView tvChoseCounselor;
    @BindView(R.id.layout_chose_counselor)
    LinearLayout layoutChoseCounselor;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.layout_visitor)//未接访问用户
            RelativeLayout layoutVisitor;
    @BindView(R.id.layout_counselor)//顾问
            LinearLayout layoutCounselor;
    private CustomerManageAdapter customerManageAdapter;
    /**
     * Parallel lists: index i of counselorNameList and of counselorIdList describe the same popup
     * choice. Index 0 is the all-counselors entry, whose id is empty.
     */
    private List<String> counselorNameList;
    private List<String> counselorIdList;

    /**
     * Customer filter. When it is empty, no userId is sent and the list is not filtered by
     * counselor.
     */
    private String counselorId = "";

    /**
     * Next page to request, counted from 1. It advances only after a non-empty page arrives.
     */
    private int page = 1;
    private int limit = 10;
    private BaseObserver<CustomerManageBean> customerManageBeanBaseObserver;
    private BaseObserver<List<CounselorBean>> listBaseObserver;
    private BaseObserver<UnAllocationBean> unAllocationBeanBaseObserver;
    private BaseObserver<CustomerManageBean> itemObserver;
    /**
     * Adapter position of the last tapped row. It defaults to 0 and is read in onRestart.
     */
    private int clickPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        // With E001 the counselor chooser is shown and the list starts unfiltered. Without it the
        // chooser is hidden and every customer query is locked to the user's own id.
        if (CheckPermission.getPermission("E001")){
            layoutCounselor.setVisibility(View.VISIBLE);
            counselorId="";
        }else {
            layoutCounselor.setVisibility(View.GONE);
            counselorId= ShareUtils.getUserId();
        }
        // E002 alone decides whether the unallocated-visitor panel is visible.
        if (CheckPermission.getPermission("E002")){
            layoutVisitor.setVisibility(View.VISIBLE);
        }else {
            layoutVisitor.setVisibility(View.GONE);
        }

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data. The first customer response fills it through
        // setNewData.
        customerManageAdapter = new CustomerManageAdapter(R.layout.item_customer_management, null);
        recyclerView.setAdapter(customerManageAdapter);

        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        counselorNameList = new ArrayList<>();
        counselorIdList = new ArrayList<>();
        // The three requests are independent and may complete in any order, since each success
        // writes to different views.
        queryCustomer();
        queryUnAllocation();
        queryCounselor();
    }

    /**
     * 查询未接访问用户
     */
    private void queryUnAllocation() {
        // Destroys the previous count observer so that only one is kept per repeated refresh.
        if (unAllocationBeanBaseObserver != null) {
            unAllocationBeanBaseObserver.destroy();
        }
        unAllocationBeanBaseObserver = new BaseObserver<UnAllocationBean>(this, true) {
            @Override
            public void onSuccess(UnAllocationBean unAllocationBean) {
                // Concatenating with an empty string turns the count into text before it is shown.
                tvNewVisitor.setText(unAllocationBean.getNoUsersCustomer() + "");
            }
        };
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onSuccess can update views.
        RetrofitUtil.getInstance()
                .getApiService()
                .noUsersCustomer()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unAllocationBeanBaseObserver);
    }

    private void queryCustomer() {
        if (customerManageBeanBaseObserver != null) {
            customerManageBeanBaseObserver.destroy();
        }
        customerManageBeanBaseObserver = new BaseObserver<CustomerManageBean>(this, false) {
            @Override
            public void onSuccess(CustomerManageBean entity) {
                // Stops whichever header or footer animation started this call. The null check
                // covers a response arriving after unbind has cleared the view.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty page at page 1 means there are no customers, so the list is cleared and
                // the empty view is shown. At a later page it means the end of the data: only a
                // message appears and page is not advanced.
                if (entity.getItems().size() == 0) {
                    if (page == 1) {
                        customerManageAdapter.setNewData(entity.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Page 1 replaces the list, so a refresh drops earlier pages. Example: with
                    // limit 10, the first load returns 10 rows and page becomes 2, then load-more
                    // requests page 2, appends it, and page becomes 3.
                    if (page == 1) {
                        customerManageAdapter.setNewData(entity.getItems());
                    } else {
                        customerManageAdapter.addData(entity.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure leaves page unchanged, so the next load-more asks for the same page
                // again. The spring view is still released here so it does not keep spinning.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };


        // Parameters: userId is sent only when a counselor filter is set, together with the
        // current page and the page size.
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(counselorId)) {
            map.put("userId", counselorId);
        }
        map.put("page", page);
        map.put("limit", limit);

        RetrofitUtil.getInstance()
                .getApiService()
                .listCustomerPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerManageBeanBaseObserver);
    }

    /**
     * 数据为空，显示空布局
     */
    private void setEmptyLayout() {
        // The adapter shows this view in place of rows while its data is empty.
        customerManageAdapter.setEmptyView(showEmptyView());
    }

    //加载顾问
    private void queryCounselor() {
        // Each success appends to the name and id lists rather than replacing them. initData calls
        // this once.
        listBaseObserver = new BaseObserver<List<CounselorBean>>(this, true) {
            @Override
            public void onSuccess(List<CounselorBean> entity) {
                // Entry 0 is the all-counselors label with the total, paired with an empty id that
                // clears the filter. Example: 3 counselors give 4 names and 4 ids, and popup
                // position 2 selects the second counselor.
                counselorNameList.add("全部顾问(" + entity.size() + ")");
                tvChoseCounselor.setText("全部顾问(" + entity.size() + ")");
                counselorIdList.add("");
                for (int i = 0; i < entity.size(); i++) {
                    counselorNameList.add(entity.get(i).getName());
                    counselorIdList.add(entity.get(i).getID());
                }

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryUserRoles()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseObserver);
    }

    @Override
    protected void setListener() {
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as too soon after the previous one is
                // ignored. The other click handlers below use the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Starts the spring view's refresh, whose onRefresh listener reloads customers
                // from page 1. The visitor count is re-queried directly.
                mSpringView.callFresh();
                queryUnAllocation();
            }
        });
        //搜索
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(CustomerManageActivity.this, CustomerManageSearchActivity.class);
                startActivity(intent);
            }
        });
        //跳转未接访用户
        layoutNewVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(CustomerManageActivity.this, VisitorAllocationSecondActivity.class);
                startActivity(intent);
            }
        });
        //顾问
        layoutChoseCounselor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup lists counselorNameList in order, so the clicked position indexes both
                // parallel lists.
                MyBottomPopup myBottomPopup = new MyBottomPopup(CustomerManageActivity.this, counselorNameList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvChoseCounselor.setText(counselorNameList.get(position));
                        counselorId = counselorIdList.get(position);
                        myBottomPopup.dismissPop();
                        // A new filter restarts paging, so its first page replaces the old list
                        // instead of appending to it.
                        page=1;
                        queryCustomer();
                    }
                });
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryCustomer();
            }

            @Override
            public void onLoadmore() {
                // Load-more leaves page as the last success set it, which is the next page not yet
                // fetched.
                queryCustomer();
            }
        });
        customerManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that onRestart, which runs when returning from the detail screen, knows
                // which row to refresh.
                clickPostion = position;
                Intent intent = new Intent(CustomerManageActivity.this, CustomerInfoActivity.class);
                // The detail screen receives the customer's ID under the extra key "id".
                intent.putExtra("id", customerManageAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customerManageBeanBaseObserver != null) {
            customerManageBeanBaseObserver.destroy();
        }
        if (listBaseObserver != null) {
            listBaseObserver.destroy();
        }
        if (unAllocationBeanBaseObserver != null) {
            unAllocationBeanBaseObserver.destroy();
        }
        if (itemObserver != null) {
            itemObserver.destroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returns early when getItem yields null for the remembered position, for example while
        // the list is empty.
        if (customerManageAdapter.getItem(clickPostion) == null) return;

        // 返回时只刷新刚才点开的那一条
        HashMap<String, Object> map = new HashMap<>();
        // Same list endpoint, filtered by the customer's id. Only the first returned item is used.
        map.put("page", 1);
        map.put("limit", limit);
        map.put("id", customerManageAdapter.getItem(clickPostion).getID());

        // Drops any earlier single-row observer before a new one replaces it.
        if (itemObserver != null) {
            itemObserver.destroy();
        }
        itemObserver = new BaseObserver<CustomerManageBean>(this, false) {
            @Override
            public void onSuccess(CustomerManageBean bean) {
                List<CustomerManageBean.ItemsBean> items = bean.getItems();
                // When no match comes back, the existing row is left unchanged.
                if (items == null || items.size() == 0) {
                    return;
                }
                // Replaces only the row at clickPostion and keeps the loaded pages. This relies on
                // the row still being at the same position as when it was tapped.
                customerManageAdapter.setData(clickPostion, items.get(0));
                customerManageAdapter.notifyDataSetChanged();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .listCustomerPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
    }
}
