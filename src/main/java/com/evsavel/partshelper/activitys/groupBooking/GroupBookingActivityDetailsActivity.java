/*
 * Shows a paged list of records from queryGroupCustomer for the activity id passed in the intent,
 * filtered by a group state and a date range. initData sets up the status labels, the refreshable
 * list and its adapter, then loads the first page. queryDetails sends id, state, start, end, limit
 * and page, and its observer either replaces the list or appends to it. The state popup and the
 * time-range popup write the shared fields state, strDateStart, strDateEnd and page, and then call
 * queryDetails again. onDestroy releases the last observer.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GroupBookingActivityDetailsParentAdapter;
import com.evsavel.partshelper.bean.GroupBookingActivityDetailBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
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

/**
 * 拼团活动详情
 */
public class GroupBookingActivityDetailsActivity extends BaseActivity {
    /**
     * Read from the "id" intent extra and sent unchanged as the "id" parameter of every query; it
     * is null when the extra is absent.
     */
    private String id;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_chose_time)
    TextView tvChoseTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Replaced on every queryDetails call, so it always holds the observer of the latest request,
     * and only that one is destroyed in onDestroy.
     */
    private BaseObserver<GroupBookingActivityDetailBean> groupActivityDetailsBeanBaseObserver;

    private GroupBookingActivityDetailsParentAdapter groupBookingActivityDetailsParentAdapter;

    /**
     * Next page to request. Refresh and each filter change set it back to 1, which makes the next
     * result replace the list; it goes up only after a non-empty page arrives.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Sent as the "start" and "end" parameters. An empty string is sent as it is when no range
     * applies; "today" puts the same formatted date in both.
     */
    private String strDateStart = "";
    private String strDateEnd = "";
    /**
     * Position 0 of the state popup sets "", and positions 1 to 3 set "0", "1" and "2".
     */
    private String state = "";//拼团状态 0进行中 1拼团成功 2拼团失败

    private Calendar cal;
    /**
     * Labels for the state popup; their order must match the position cases in the item click
     * listener.
     */
    private ArrayList<String> list;
    /**
     * The time popup reads this on each opening to restore which radio button is checked and
     * whether the date fields are enabled.
     */
    private int choseTimeTabId;//时间段筛选选中项 0全部 1今日 2自定义
    /**
     * startTime and endTime stay 0 until a date is picked, and 0 means no bound; the all, today,
     * custom and reset options clear these along with the date strings.
     */
    private long startTime;//开始时间
    /**
     * While non-zero, this caps the latest date the start picker offers.
     */
    private long endTime;//结束时间


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_booking_details);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Captured once, so both date pickers take their initial values from the time this screen
        // was set up.
        cal = Calendar.getInstance();
        list = new ArrayList<>();
        list.add("全部订单");
        list.add("拼团中");
        list.add("拼团成功");
        list.add("拼团失败");

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; the first page result fills it through setNewData.
        groupBookingActivityDetailsParentAdapter = new GroupBookingActivityDetailsParentAdapter(R.layout.item_group_booking_activity_detail, null);
        recyclerView.setAdapter(groupBookingActivityDetailsParentAdapter);
        // The first load runs with state and both dates empty, so no filter is applied.
        queryDetails();
    }

    private void queryDetails() {
        // A fresh observer is built for each request, and its callbacks read page when the
        // response arrives, not when the request was sent.
        groupActivityDetailsBeanBaseObserver = new BaseObserver<GroupBookingActivityDetailBean>(this, true) {
            @Override
            public void onSuccess(GroupBookingActivityDetailBean groupBookingActivityDetailBean) {
                // Ends the pull-to-refresh or load-more animation. mSpringView is checked because
                // unbind sets it to null.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // On page 1 an empty result clears the list and shows the empty view. On a later
                // page it only shows a message and leaves page unchanged, so the next load-more
                // asks for the same page again.
                if (groupBookingActivityDetailBean.getItems().size() == 0) {
                    if (page == 1) {
                        groupBookingActivityDetailsParentAdapter.setNewData(groupBookingActivityDetailBean.getItems());//首先要清空数据
                        setEmptyLayout();
                    } else showTextDialog("没有更多数据");
                } else {
                    // For example, page 1 returns 10 items, which replace the list, and page
                    // becomes 2. Load-more then returns 4, which are appended, and page becomes 3.
                    // A following empty result shows "no more data", and page stays 3.
                    if (page == 1)
                        groupBookingActivityDetailsParentAdapter.setNewData(groupBookingActivityDetailBean.getItems());//首先要清空数据
                    else groupBookingActivityDetailsParentAdapter.addData(groupBookingActivityDetailBean.getItems());
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // page is not advanced on failure, so a retry requests the same page.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        // The map keys are the request parameter names. limit stays 10, and page is whatever value
        // the caller left.
        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("id", id);
        fieldMap.put("state", state);
        fieldMap.put("start", strDateStart);
        fieldMap.put("end", strDateEnd);
        fieldMap.put("limit", limit);
        fieldMap.put("page", page);

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter is only touched on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryGroupCustomer(fieldMap).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupActivityDetailsBeanBaseObserver);

    }

    private void setEmptyLayout() {
        // The view comes from the base class's showEmptyView and is attached to the adapter as its
        // empty view.
        View notDataView = showEmptyView();
        groupBookingActivityDetailsParentAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from the first page. Load-more uses page as it stands,
                // which the last non-empty result has already advanced.
                page = 1;
                queryDetails();
            }

            @Override
            public void onLoadmore() {
                queryDetails();
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvChoseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when isDoubleClick reports true. The other click handlers here use
                // the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });

        tvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new popup is built on every tap from list, so label positions follow the order
                // of list.
                MyBottomPopup myBottomPopup = new MyBottomPopup(GroupBookingActivityDetailsActivity.this, list);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each position sets both the label and the state value; for example,
                        // position 2 shows "拼团成功" and sets state to "1". Any other position
                        // changes nothing, but the list is still dismissed and queried again.
                        switch (position) {
                            case 0:
                                tvOrderState.setText("全部订单");
                                state = "";
                                break;
                            case 1:
                                tvOrderState.setText("拼团中");
                                state = "0";
                                break;
                            case 2:
                                tvOrderState.setText("拼团成功");
                                state = "1";
                                break;
                            case 3:
                                tvOrderState.setText("拼团失败");
                                state = "2";
                                break;
                            default:
                                break;
                        }
                        myBottomPopup.dismissPop();
                        // page is reset before the query, so the filtered result replaces the old
                        // list rather than being appended to it.
                        page = 1;
                        queryDetails();
                    }
                });

            }
        });

    }

    private void showPopupWindow() {
        // The popup is inflated again on every opening. Its controls get their state from
        // choseTimeTabId and the date strings, not from an earlier popup.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_popup_voucher_chose_time, null);
        // 创建PopupWindow对象
        final SupportPopupWindow mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        mPopupWindow.setFocusable(true);
        RadioGroup group = contentView.findViewById(R.id.rg_tab);
        final RadioButton rb_all = contentView.findViewById(R.id.rb_all);
        final RadioButton rb_today = contentView.findViewById(R.id.rb_today);
        final RadioButton rb_custom = contentView.findViewById(R.id.rb_custom);
        final TextView tv_start_time = contentView.findViewById(R.id.tv_start_time);
        final TextView tv_end_time = contentView.findViewById(R.id.tv_end_time);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        View viewOut = contentView.findViewById(R.id.view_out);

        // Restores the saved choice. "All" and "today" disable the date fields and clear them.
        // "Custom" enables them and shows either the saved dates or the placeholder labels.
        switch (choseTimeTabId) {
            case 0:
                rb_all.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");
                break;
            case 1:
                rb_today.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");
                break;
            case 2:
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                if (StringUtils.isEmpty(strDateStart)) {
                    tv_start_time.setText("开始日期");
                } else tv_start_time.setText(strDateStart);

                if (StringUtils.isEmpty(strDateEnd)) {
                    tv_end_time.setText("结束日期");
                } else tv_end_time.setText(strDateEnd);
                break;
            default:
                break;
        }

        // The radio handlers change the shared filter fields and the header label at once, but no
        // query runs until confirm is pressed.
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
                strDateStart = "";
                strDateEnd = "";
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 0;
                tvChoseTime.setText("全部");
            }
        });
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
                // Today's date, formatted by stampToDate2, is used as both start and end.
                // startTime and endTime stay 0 because the pickers are disabled in this mode.
                String strDate = DateUtils.stampToDate2(System.currentTimeMillis() + "");
                strDateStart = strDate;
                strDateEnd = strDate;
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 1;
                tvChoseTime.setText("今日");
            }
        });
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
                tv_start_time.setText("开始日期");
                tv_end_time.setText("结束日期");
                strDateStart = "";
                strDateEnd = "";
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 2;
                tvChoseTime.setText("自定义");
            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog dialog = new DatePickerDialog(GroupBookingActivityDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                try {
                                    // The picker gives a zero-based month, hence month + 1. For
                                    // example, month 2 and day 5 become "<year>-3-5". The string
                                    // is parsed to a timestamp and formatted again, so
                                    // strDateStart always uses stampToDate2's format.
                                    startTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);//日期字符串转换为时间戳
                                    strDateStart = DateUtils.stampToDate2(startTime + "");
                                    tv_start_time.setText(strDateStart);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                DatePicker datePicker = dialog.getDatePicker();
                long currentTime = (new Date()).getTime();//获取当前时间
                // The start picker cannot go past today or, once an end date is chosen, past that
                // end date, so start never falls after end.
                if (endTime == 0) {
                    datePicker.setMaxDate(currentTime);//上限
                } else {
                    datePicker.setMaxDate(endTime);//上限
                }
                dialog.show();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(GroupBookingActivityDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                try {
                                    // This uses the same conversion as the start date. endTime
                                    // also becomes the latest date the start picker offers.
                                    endTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);//日期字符串转换为时间戳
                                    strDateEnd = DateUtils.stampToDate2(endTime + "");
                                    tv_end_time.setText(strDateEnd);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                long currentTime = (new Date()).getTime();//获取当前时间
                // The end picker never goes past today, and once a start date is set it cannot go
                // earlier than that date.
                if (startTime == 0) {
                    datePicker.setMaxDate(currentTime);
                } else {
                    datePicker.setMinDate(startTime);
                    datePicker.setMaxDate(currentTime);
                }
                datePickerDialog.show();
            }
        });

        // Reset puts the popup back to "all" and clears the shared date fields at once. It leaves
        // the header label as it is and sends no query; confirm does both.
        tvReset.setOnClickListener(new View.OnClickListener() {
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
                strDateStart = "";
                strDateEnd = "";
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 0;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // "All" and "today" query straight away with the fields already set. "Custom"
                // needs both dates: if either is missing, it shows a message and returns before
                // dismiss, so the popup stays open.
                switch (choseTimeTabId) {
                    case 0:
                        tvChoseTime.setText("全部");
                        page = 1;
                        queryDetails();
                        break;
                    case 1:
                        tvChoseTime.setText("今日");
                        page = 1;
                        queryDetails();
                        break;
                    case 2:
                        if (StringUtils.isEmpty(strDateStart)) {
                            showTextDialog("请选择开始日期");
                            return;
                        }
                        if (StringUtils.isEmpty(strDateEnd)) {
                            showTextDialog("请选择结束日期");
                            return;
                        }
                        // For example, start S and end E show as "S - E" in the header.
                        tvChoseTime.setText(strDateStart + " - " + strDateEnd);
                        page = 1;
                        queryDetails();
                        break;
                    default:
                        break;
                }
                // Reached only when a query ran, or when choseTimeTabId holds a value outside 0 to
                // 2.
                mPopupWindow.dismiss();
            }
        });


        // Closes without querying. Filter fields already changed inside the popup keep their
        // values and apply to the next refresh or load-more.
        viewOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setContentView(contentView);
        // Drops down below the time filter label, with no offset.
        mPopupWindow.showAsDropDown(tvChoseTime, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the latest request's observer. Earlier observers were replaced without
        // being destroyed here.
        if (groupActivityDetailsBeanBaseObserver != null) {
            groupActivityDetailsBeanBaseObserver.destroy();
        }
    }
}
