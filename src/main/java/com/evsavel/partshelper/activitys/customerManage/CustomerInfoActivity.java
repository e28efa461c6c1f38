/*
 * Shows one customer's details and a paged, filterable list of that customer's orders. The
 * customer id from the launching intent drives two requests: a one-time detail query that fills
 * the header views and stores the phone number, and an order query. The order query runs again
 * whenever the tab filter changes, the list is pulled to refresh, or more is loaded. The shared
 * fields page and sheetState carry the current page and filter from the listeners into queryOrder,
 * which advances page only after a non-empty result. Both response observers are kept in fields so
 * onDestroy can destroy them.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.CustomOrderAdapter;
import com.evsavel.partshelper.adapters.CustomerInfoTabAdapter;
import com.evsavel.partshelper.bean.CustomInfoBean;
import com.evsavel.partshelper.bean.CustomOrderBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerInfoActivity extends BaseActivity
{

    // Views are bound by CustomerInfoActivity_ViewBinding
    ImageView imgHeader;
    TextView tvCustomerName;
    TextView tvPrincipalName;
    /**
     * Bound as an ImageView in spite of its prefix; tapping it opens the dialer with mobilePhone.
     */
    ImageView tvPhone;
    TextView tvMoney;
    TextView tvShopNum;
    TextView tvVoucherNum;
    RelativeLayout layoutVoucher;
    RecyclerView recyclerViewTab;
    RecyclerView recyclerViewOrder;
    SpringView mSpringView;
    MyTitleBar titleBar;
    /**
     * Customer id read from the launching intent's "id" extra; it is sent with both queries and
     * passed on to the voucher screen.
     */
    private String id;
    private List<String> tabList;
    private CustomerInfoTabAdapter tabAdapter;
    private BaseObserver<CustomInfoBean> customerInfoBeanBaseObserver;

    /**
     * One-based number of the next order page to request; it is reset to 1 on refresh or tab
     * change and incremented only after a page comes back non-empty.
     */
    private int page = 1;
    /**
     * Page size, sent as limit with each order request.
     */
    private int limit = 10;
    /**
     * Order state filter, sent as SheetState. It is null before any tab is chosen and empty for
     * the first tab, and in both cases the key is left out of the request.
     */
    private String sheetState;
    private CustomOrderAdapter customOrderAdapter;
    private BaseObserver<CustomOrderBean> customOrderBeanBaseObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CustomerInfoActivity_ViewBinding looks views up in the window's decor view, so any
        // binding must come after this layout is set.
        setContentView(R.layout.activity_customer_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Eleven tab labels whose positions 0 to 10 are mapped to filter codes in the tab click
        // listener, so reordering or inserting labels here changes which state each tab requests.
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("待付款");
        tabList.add("待预约");
        tabList.add("预约过期");
        tabList.add("预约取消");
        tabList.add("待确认");
        tabList.add("待服务");
        tabList.add("待评论");
        tabList.add("待回复");
        tabList.add("已完成");
        tabList.add("已取消");
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        // Horizontal strip of filter tabs above the vertical order list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTab.setLayoutManager(layoutManager);
        tabAdapter = new CustomerInfoTabAdapter(R.layout.item_customer_info_tab, tabList, this);
        recyclerViewTab.setAdapter(tabAdapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerViewOrder.setLayoutManager(layoutManager1);
        // Starts with no data; the first order response fills it through setNewData.
        customOrderAdapter = new CustomOrderAdapter(R.layout.item_customer_info_order, null);
        recyclerViewOrder.setAdapter(customOrderAdapter);


        // The detail and order requests are sent one after the other and complete independently.
        queryInfo();

        queryOrder();
    }

    private void queryOrder() {
        // The previous order observer is destroyed before a new one replaces it, so the field
        // holds at most one.
        if (customOrderBeanBaseObserver != null) {
            customOrderBeanBaseObserver.destroy();
        }
        customOrderBeanBaseObserver = new BaseObserver<CustomOrderBean>(this, true) {
            @Override
            public void onSuccess(CustomOrderBean customOrderBean) {
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty page 1 means there are no orders for this filter, so the list is
                // cleared and the empty view is shown. An empty later page only shows a dialog and
                // leaves page unchanged, so the next load-more asks for the same page again.
                if (customOrderBean.getItems().size() == 0) {
                    if (page == 1) {
                        customOrderAdapter.setNewData(customOrderBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Example: page 1 returning 10 items replaces the list and sets page to 2; the
                    // next load-more then fetches page 2 and appends it.
                    if (page == 1) {
                        customOrderAdapter.setNewData(customOrderBean.getItems());
                    } else {
                        customOrderAdapter.addData(customOrderBean.getItems());
                    }
                    page++;
                }
            }


            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The refresh indicator is stopped on failure too, and page keeps its value so a
                // retry requests the same page.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Both the id and the state filter are optional keys; page and limit are always sent.
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!StringUtils.isEmpty(sheetState)) {
            map.put("SheetState", sheetState);
        }
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService()
                .listCustomerSheetPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customOrderBeanBaseObserver);
    }

    private void setEmptyLayout(){
        customOrderAdapter.setEmptyView(showEmptyView());
    }

    private void queryInfo() {
        customerInfoBeanBaseObserver = new BaseObserver<CustomInfoBean>(this, true) {
            @Override
            public void onSuccess(CustomInfoBean customInfoBean) {
                // Saved for the dial button; the field stays null until this response arrives.
                mobilePhone = customInfoBean.getMobilePhone();
                // Circle-cropped avatar that shows the default image while loading, on a load
                // error, and when the URL is null.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.avatar_def80)
                        .error(R.mipmap.avatar_def80)
                        .fallback(R.mipmap.avatar_def80);

                Glide.with(CustomerInfoActivity.this)
                        .load(customInfoBean.getHeadImgurl())
                        .apply(options)
                        .into(imgHeader);
                // The name line shows the phone number, while the principal line falls back to a
                // placeholder label when the name is empty.
                tvCustomerName.setText(customInfoBean.getMobilePhone());
                if (StringUtils.isEmpty(customInfoBean.getName())) {
                    tvPrincipalName.setText("暂无");
                } else {
                    tvPrincipalName.setText(customInfoBean.getName());
                }
                // The amount is formatted by DoubleUtil and prefixed with the yuan sign; the
                // voucher count gets a unit suffix.
                tvMoney.setText("¥"
                        + DoubleUtil.format(customInfoBean.getRealMoney()));
                tvShopNum.setText(customInfoBean.getStoreCount() + "");
                tvVoucherNum.setText(customInfoBean.getSuccessVoucher() + "张");
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerInfoBeanBaseObserver);
    }

    @Override
    protected void setListener() {

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected shows a dialog instead of reloading.
                if (tabAdapter.getSelectId() != position) {
                    tabAdapter.setSelectId(position);
                    // Positions 1 to 9 map to the same digit, position 10 maps to "0", and
                    // position 0 maps to an empty string, which drops the filter. Any other
                    // position leaves sheetState unchanged but still reloads.
                    switch (position) {
                        case 0:
                            sheetState = "";
                            break;
                        case 1:
                            sheetState = "1";
                            break;
                        case 2:
                            sheetState = "2";
                            break;
                        case 3:
                            sheetState = "3";
                            break;
                        case 4:
                            sheetState = "4";
                            break;
                        case 5:
                            sheetState = "5";
                            break;
                        case 6:
                            sheetState = "6";
                            break;
                        case 7:
                            sheetState = "7";
                            break;
                        case 8:
                            sheetState = "8";
                            break;
                        case 9:
                            sheetState = "9";
                            break;
                        case 10:
                            sheetState = "0";
                            break;
                        default:
                            break;
                    }
                    // Every new filter starts again from page 1 so the first response replaces the
                    // list instead of appending.
                    page = 1;
                    queryOrder();
                } else {
                    showTextDialog("现在看的就是");
                }
            }
        });


        mSpringView.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, while load-more uses whatever page the last
                // non-empty response left.
                page = 1;
                queryOrder();
            }

            @Override
            public void onLoadmore() {
                queryOrder();
            }
        });


        titleBar.setLeftLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutVoucher.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the voucher screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(CustomerInfoActivity.this, CustomerVoucherUnderwayActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        customOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CustomerInfoActivity.this, OrderManageDetailsActivity.class);
                // Reads the ID from the clicked row of the adapter's current data, which holds
                // every page loaded so far.
                intent.putExtra("id", customOrderAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dial action only fills in the number in the dialer; it does not place the
                // call.
                Intent phoneIntent=new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"+mobilePhone));
                startActivity(phoneIntent);
            }
        });
    }

    /**
     * Phone number from the detail response, used by the dial button.
     */
    private String mobilePhone;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are destroyed if they were ever created; queryOrder may have replaced the
        // order observer several times.
        if (customerInfoBeanBaseObserver != null) {
            customerInfoBeanBaseObserver.destroy();
        }
        if (customOrderBeanBaseObserver != null) {
            customOrderBeanBaseObserver.destroy();
        }
    }
}
