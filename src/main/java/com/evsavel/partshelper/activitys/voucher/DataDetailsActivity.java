/*
 * Shows a paged list of voucher-receiving customers, filtered by a customer-type tab and a date
 * range picked in a popup. initData builds the four tabs and the list, then calls
 * queryVoucherReceive for page 1. The tab clicks, pull-to-refresh, load-more and the popup's
 * confirm button change the shared fields state, page, strDateStart and strDateEnd, then call
 * queryVoucherReceive again. A response replaces the list when page is 1 and appends otherwise,
 * and page moves forward only after a non-empty response. Tapping a row opens
 * StatisticalDateOrderActivity with that customer's details.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CustomerInfoTabAdapter;
import com.evsavel.partshelper.adapters.VoucherDataDetailsAdapter;
import com.evsavel.partshelper.bean.DataDetaillsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DataDetailsActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_chose_time)
    TextView tvChoseTime;
    @BindView(R.id.layout_chose_time)
    LinearLayout layoutChoseTime;
    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerViewTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Holds which tab is selected (getSelectId/setSelectId), so the click listener can tell a new
     * tab from a repeated tap.
     */
    private CustomerInfoTabAdapter tabAdapter;
    private List<String> tabList;

    private VoucherDataDetailsAdapter voucherDataDetailsAdapter;
    /**
     * Captured once in initData; both date pickers take their initial year, month and day from it.
     */
    private Calendar cal;

    //分页信息
    private int page = 1;
    /**
     * Sent with page on every request; page is 1-based and is reset to 1 by every new filter,
     * refresh or confirm.
     */
    private int limit = 10;
    /**
     * Filter sent to the server: "", "1", "2" or "3" by tab position, and null until a tab is
     * first tapped.
     */
    private String state;

    /**
     * Observer of the latest request, kept so it can be destroyed when a new request starts or the
     * activity ends.
     */
    private BaseObserver<DataDetaillsBean> voucherReceiveBeanBaseObserver;
    /**
     * Date strings sent as "start" and "end"; they stay "" for the "all" choice and are sent
     * as-is.
     */
    private String strDateStart = "";
    private String strDateEnd = "";
    /**
     * Picked dates as millisecond stamps, 0 meaning not picked yet; they bound the other picker's
     * selectable range.
     */
    private long startTime;
    private long endTime;

    //选中的选择时间
    private int choseTimeTabId;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while
        // BaseActivity.onCreate runs.
        setContentView(R.layout.activity_data_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        cal=Calendar.getInstance();
        tabList = new ArrayList<>();
        // Tab order matters: positions 0 to 3 map to state "", "1", "2", "3" in the tab click
        // listener.
        tabList.add("全部");
        tabList.add("新客户");
        tabList.add("老客户");
        tabList.add("订单用户");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTab.setLayoutManager(layoutManager);
        tabAdapter = new CustomerInfoTabAdapter(R.layout.item_customer_info_tab, tabList,this);
        recyclerViewTab.setAdapter(tabAdapter);

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        LinearLayoutManager managerS = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(managerS);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // Starts with no data; the first successful response fills it through setNewData.
        voucherDataDetailsAdapter = new VoucherDataDetailsAdapter(R.layout.item_voucher_data_details, null,this);
        recyclerView.setAdapter(voucherDataDetailsAdapter);

        // First load: page 1, no state and empty start and end dates.
        queryVoucherReceive();
    }

    /**
     * 查询领券客户列表数据
     */
    private void queryVoucherReceive() {
        // destroy() is called on the previous request's observer before it is replaced, so each
        // new query gets a fresh observer.
        if (voucherReceiveBeanBaseObserver != null) {
            voucherReceiveBeanBaseObserver.destroy();
        }
        //创建观察者
        voucherReceiveBeanBaseObserver = new BaseObserver<DataDetaillsBean>(this, true) {
            @Override
            public void onSuccess(DataDetaillsBean baseBean) {
                // The view can be null here because DataDetailsActivity_ViewBinding.unbind()
                // clears it, and a response may arrive after that.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Four cases: an empty page 1 clears the list and shows the empty view, an empty
                // later page only shows a "no more data" message, a non-empty page 1 replaces the
                // list, and a non-empty later page is appended.
                if (baseBean.getItems().size() == 0) {
                    //第一页没有数据的情况
                    if (page == 1) {
                        voucherDataDetailsAdapter.setNewData(baseBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        voucherDataDetailsAdapter.setNewData(baseBean.getItems());
                    } else {
                        voucherDataDetailsAdapter.addData(baseBean.getItems());
                    }
                    // Only a non-empty page advances the counter. For example, page 1 returns 10
                    // items and page becomes 2, so the next load-more asks for page 2. An empty
                    // page 2 leaves it at 2.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Keeps the base failure handling and also ends the refresh or load animation, so
                // the SpringView does not keep spinning.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        //上传参数
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("limit", limit);
        // state is left out of the map when StringUtils.isEmpty reports it empty, as with the ""
        // set by the first tab.
        if (!StringUtils.isEmpty(state)) {
            paramMap.put("state", state);
        }
        // start and end are always sent, even when they are "".
        paramMap.put("start", strDateStart);
        paramMap.put("end", strDateEnd);
        // The request runs on the io scheduler and the callbacks are delivered on the main thread,
        // which is why onSuccess can touch the adapter and views directly.
        RetrofitUtil.getInstance().getApiService().listVoucherReceiveCustomerPage(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherReceiveBeanBaseObserver);
    }

    /**
     * 空布局
     */
    private void setEmptyLayout() {
        // showEmptyView() comes from BaseActivity. The empty view is set only when page 1 comes
        // back empty.
        voucherDataDetailsAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        //后退键
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //tab项选择监听
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected shows a message instead of reloading.
                if (tabAdapter.getSelectId() != position) {

                    tabAdapter.setSelectId(position);

                    // Each case sets the filter, restarts from page 1 and queries again. The date
                    // range chosen in the popup is kept.
                    switch (position) {
                        case 0:
                            //全部
                            state = "";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 1:
                            //新客户
                            state = "1";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 2:
                            //老客户
                            state = "2";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 3:
                            //订单用户
                            state = "3";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        default:
                            break;
                    }
                } else {
                    //已是当前tab 弹窗提示
                    showTextDialog("现在看的就是");
                }
            }
        });

        //刷新加载
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1.
                page = 1;
                queryVoucherReceive();
            }

            @Override
            public void onLoadmore() {
                // Load-more sends the current page, which the last non-empty response has already
                // moved to the next page number.
                queryVoucherReceive();
            }
        });

        //选择时间
        layoutChoseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NoDoubleClickUtils.isDoubleClick() filters out rapid repeat taps so the popup is
                // not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });

        //item点击跳转
        voucherDataDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转客户订单统计页
                Intent intent = new Intent(DataDetailsActivity.this, StatisticalDateOrderActivity.class);
                // Reads the tapped row from the adapter's data list and passes five of its fields
                // as extras under these exact keys, which the target activity must read.
                intent.putExtra("customerID", voucherDataDetailsAdapter.getData().get(position).getCustomerID());
                intent.putExtra("name", voucherDataDetailsAdapter.getData().get(position).getCustomerName());
                intent.putExtra("header", voucherDataDetailsAdapter.getData().get(position).getHeadImgurl());
                intent.putExtra("CreateTime", voucherDataDetailsAdapter.getData().get(position).getCustomerCreateTime());
                intent.putExtra("CustomerPhone", voucherDataDetailsAdapter.getData().get(position).getMobilePhone());
                startActivity(intent);
            }
        });
    }

    /**
     * 弹出筛选时间的dialog
     */
    private void showPopupWindow() {
        //设置contentView
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_popup_voucher_chose_time, null);
        // Full-screen popup; view_out is the area outside the visible panel, and tapping it
        // dismisses the popup.
        SupportPopupWindow mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusable lets the PopupWindow take key events and
        // close on back or on outside touches.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);

        RadioGroup rg_tab = contentView.findViewById(R.id.rg_tab);
        RadioButton rb_all = contentView.findViewById(R.id.rb_all);
        RadioButton rb_today = contentView.findViewById(R.id.rb_today);
        RadioButton rb_custom = contentView.findViewById(R.id.rb_custom);
        TextView tv_start_time = contentView.findViewById(R.id.tv_start_time);
        TextView tv_end_time = contentView.findViewById(R.id.tv_end_time);
        TextView tv_reset = contentView.findViewById(R.id.tv_reset);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        View view_out = contentView.findViewById(R.id.view_out);

        //根据上一次选择的筛选方式
        switch (choseTimeTabId) {
            //全部
            case 0:
                // Restores the radio choice from choseTimeTabId (0 all, 1 today, 2 custom), which
                // persists between popups. Only the custom choice enables the two date fields.
                rb_all.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                break;
            //今日
            case 1:
                rb_today.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                break;
            //自定义
            case 2:
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                break;
            default:
                break;
        }

        //全部
        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_all.setChecked(true);
                rb_today.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");

                // The radio handlers write straight to the shared date fields. The list is queried
                // only when confirm is pressed.
                strDateStart = "";
                strDateEnd = "";

                choseTimeTabId = 0;
            }
        });
        //今日
        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_all.setChecked(false);
                rb_today.setChecked(true);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");

                // Today's date comes from formatting the current millisecond stamp with
                // DateUtils.stampToDate2. Start and end get the same string, so the range covers
                // one day.
                String value = "" + System.currentTimeMillis();
                String dateValue = DateUtils.stampToDate2(value);

                strDateStart = dateValue;
                strDateEnd = dateValue;

                choseTimeTabId = 1;
            }
        });

        //自定义
        rb_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_all.setChecked(false);
                rb_today.setChecked(false);
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                // Placeholder texts are shown, while the real values are cleared. Confirm checks
                // strDateStart and strDateEnd, not these labels.
                tv_start_time.setText("开始日期");
                tv_end_time.setText("结束日期");

                strDateStart = "";
                strDateEnd = "";
                // Zeroing both stamps lifts the picker limits that an earlier custom selection
                // set.
                startTime = 0;
                endTime = 0;

                choseTimeTabId = 2;
            }
        });

        //选择开始时间
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog dialog = new DatePickerDialog(DataDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            // DatePicker months are zero-based, hence month + 1. For example,
                            // month 2 and day 5 in year Y build "Y-3-5", which dateToStamp2 parses
                            // into a stamp; it can throw ParseException.
                            startTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // The parsed stamp is formatted back with stampToDate2, so the stored
                            // string and the label use that method's format rather than the raw
                            // "Y-M-D" text.
                            strDateStart = DateUtils.stampToDate2("" + startTime);
                            tv_start_time.setText(strDateStart);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    //下面是传入的初始化时间，如果不传则默认当前时间
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) + 1);

                DatePicker datePicker = dialog.getDatePicker();
                Date date = new Date();
                long currentTime = date.getTime();
                // The start date can be no later than today, or no later than the chosen end date
                // once one exists.
                if (endTime == 0) {
                    datePicker.setMaxDate(currentTime);
                } else {
                    datePicker.setMaxDate(endTime);
                }
                dialog.show();
            }
        });

        //选择结束时间
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog dialog = new DatePickerDialog(DataDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            endTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);
                            strDateEnd = DateUtils.stampToDate2("" + endTime);
                            tv_end_time.setText(strDateEnd);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    //下面是传入的初始化时间，如果不传则默认当前时间
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) + 1);
                DatePicker datePicker = dialog.getDatePicker();
                Date date = new Date();
                long currentTime = date.getTime();
                // The end date must not be in the future and, once a start date exists, not
                // earlier than it.
                if (startTime == 0) {
                    datePicker.setMaxDate(currentTime);
                } else {
                    datePicker.setMinDate(startTime);
                    datePicker.setMaxDate(currentTime);
                }
                dialog.show();
            }
        });

        //重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same effect as choosing "all". startTime and endTime are left as they are.
                rb_all.setChecked(true);
                rb_today.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");
                strDateStart = "";
                strDateEnd = "";

                choseTimeTabId = 0;
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Applies the popup's choice to the label and reloads from page 1.
                switch (choseTimeTabId) {
                    //全部
                    case 0:
                        tvChoseTime.setText("全部");
                        page = 1;
                        queryVoucherReceive();
                        break;
                    case 1:
                        //今日
                        tvChoseTime.setText("今日");
                        page = 1;
                        queryVoucherReceive();
                        break;
                    //自定义
                    case 2:
                        //自定义  需要判空
                        if (StringUtils.isEmpty(strDateStart)) {
                            // An early return leaves the popup open so the missing date can be
                            // picked.
                            showTextDialog("请选择开始日期");
                            return;
                        }
                        if (StringUtils.isEmpty(strDateEnd)) {
                            showTextDialog("请选择结束日期");
                            return;
                        }
                        // The label shows the range as "start - end" in the stampToDate2 format.
                        tvChoseTime.setText(strDateStart + " - " + strDateEnd);
                        page = 1;
                        queryVoucherReceive();
                        break;
                    default:
                        break;
                }
                // Reached for every choice except a custom range that is missing a date.
                mPopupWindow.dismiss();
            }
        });

        //点击区域外部dismiss
        view_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setContentView(contentView);
        // Anchored directly below the date-filter bar with no offset.
        mPopupWindow.showAsDropDown(layoutChoseTime, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the last request's observer when the activity goes away.
        if (voucherReceiveBeanBaseObserver != null) {
            voucherReceiveBeanBaseObserver.destroy();
        }
    }
}
