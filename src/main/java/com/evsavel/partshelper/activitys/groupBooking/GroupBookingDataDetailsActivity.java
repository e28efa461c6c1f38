/*
 * Shows group-booking figures for one item and lets the user limit them to all time, today or a
 * custom date range. The id comes from the launching intent. initData runs a first query with
 * empty start and end, and each confirm in the range popup runs queryDateDetails again. The
 * popup's listeners write the shared fields strDateStart, strDateEnd, startTime, endTime and
 * choseTimeTabId. queryDateDetails reads those fields to build its request, and the next popup
 * reads them to restore the chosen tab. Results come back through a BaseObserver on the main
 * thread and fill six text views.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.evsavel.partshelper.bean.GroupBookingDateDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class GroupBookingDataDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_all_date)
    LinearLayout layoutAllDate;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_success_order)
    TextView tvSuccessOrder;
    @BindView(R.id.tv_defeated_order)
    TextView tvDefeatedOrder;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_visitor_num)
    TextView tvVisitorNum;
    @BindView(R.id.layout_today_date)
    LinearLayout layoutTodayDate;
    @BindView(R.id.tv_chose_time)
    TextView tvChoseTime;
    @BindView(R.id.layout_chose_time)
    LinearLayout layoutChoseTime;

    /**
     * Item id read from the intent extra "id" and sent with every query.
     */
    private String id;
    /**
     * Range bounds sent as start and end: empty strings for the all option, and the same formatted
     * day in both for the today option.
     */
    private String strDateStart = "";
    private String strDateEnd = "";
    /**
     * startTime and endTime stay 0 until a date is picked. Choosing the custom tab clears them,
     * so the limits set on each date picker come from the picks made since then.
     */
    private long startTime;
    private long endTime;
    private Calendar cal;
    /**
     * Selected tab: 0 is all, 1 is today, 2 is custom. It starts at 0, so the first popup shows
     * all.
     */
    private int choseTimeTabId;


    /**
     * Holds only the most recent observer. Each query replaces it, so onDestroy destroys just the
     * last one.
     */
    private BaseObserver<GroupBookingDateDetailsBean> groupBookingDateDetailsBeanBaseObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_booking_data_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Captured once here, so the date pickers open at a position taken from when the screen
        // was set up, not from when they are shown.
        cal = Calendar.getInstance();
        queryDateDetails();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutChoseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });

    }
    /**
     * Builds a new popup from the layout on each call, restores the current tab, wires the tab,
     * date, reset, confirm and outside-area handlers, then shows it below layoutChoseTime.
     */
    private void showPopupWindow() {
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_popup_voucher_chose_time, null);
        final SupportPopupWindow mPopupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        RadioGroup rgTab = view.findViewById(R.id.rg_tab);
        RadioButton rb_all = view.findViewById(R.id.rb_all);
        RadioButton rb_today = view.findViewById(R.id.rb_today);
        RadioButton rb_custom = view.findViewById(R.id.rb_custom);
        TextView tv_start_time = view.findViewById(R.id.tv_start_time);
        TextView tv_end_time = view.findViewById(R.id.tv_end_time);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        View viewOut = view.findViewById(R.id.view_out);
        // Restores the checked tab from choseTimeTabId. The start and end fields are enabled only
        // for the custom tab.
        switch (choseTimeTabId) {
            case 0:
                rb_all.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                break;
            case 1:
                rb_today.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                break;
            case 2:
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                break;
        }
        // Each tab handler sets all three radio buttons by hand and updates the shared fields at
        // once. The label and the data change only on confirm, so closing through viewOut keeps
        // the field values without a new query.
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
                choseTimeTabId = 0;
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
                // Today takes the current time formatted by stampToDate2 and uses it as both the
                // start and the end.
                String now = System.currentTimeMillis() + "";
                String nowTime = DateUtils.stampToDate2(now);
                strDateStart = nowTime;
                strDateEnd = nowTime;
                choseTimeTabId = 1;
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
                // Custom clears the whole range, including startTime and endTime, and shows
                // placeholder labels until dates are picked.
                tv_start_time.setText("开始日期");
                tv_end_time.setText("结束日期");
                strDateStart = "";
                strDateEnd = "";
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 2;
            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog dpd = new DatePickerDialog(GroupBookingDataDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            // DatePicker months are zero-based, so monthOfYear 0 becomes 1 in the
                            // year-month-day string. That string is parsed to a stamp and then
                            // formatted back, so strDateStart has the same format as the today
                            // option. A parse failure is only logged and leaves the fields
                            // unchanged.
                            startTime = DateUtils.dateToStamp2(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            strDateStart = DateUtils.stampToDate2(startTime + "");
                            tv_start_time.setText(strDateStart);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                DatePicker datePiker = dpd.getDatePicker();
                long now = new Date().getTime();
                // The start can't be later than the chosen end, or later than now while no end is
                // set.
                if (endTime == 0) {
                    datePiker.setMaxDate(now);
                } else {
                    datePiker.setMaxDate(endTime);
                }
                dpd.show();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                DatePickerDialog dpd = new DatePickerDialog(GroupBookingDataDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            // Same conversion as the start picker; endTime then becomes the upper
                            // limit of the start picker.
                            endTime = DateUtils.dateToStamp2(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            strDateEnd = DateUtils.stampToDate2(endTime + "");
                            tv_end_time.setText(strDateEnd);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                DatePicker datePiker = dpd.getDatePicker();
                long now = new Date().getTime();
                // The end is always capped at now. It is also bounded below by the start once a
                // start has been picked.
                if (startTime == 0) {
                    datePiker.setMaxDate(now);
                } else {
                    datePiker.setMinDate(startTime);
                    datePiker.setMaxDate(now);
                }
                dpd.show();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reset sets the same state as the all tab but neither closes the popup nor
                // queries.
                rb_all.setChecked(true);
                rb_today.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");
                strDateStart = "";
                strDateEnd = "";
                //还原为全部
                choseTimeTabId = 0;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label is updated before the query, so it shows the range that was sent.
                switch (choseTimeTabId) {
                    case 0:
                        tvChoseTime.setText("全部");
                        //界面刷新
                        queryDateDetails();
                        break;
                    case 1:
                        tvChoseTime.setText("今日");
                        //界面刷新
                        queryDateDetails();
                        break;
                    case 2:
                        // Custom needs both dates. If one is missing, a message is shown and the
                        // method returns before the dismiss below, so the popup stays open.
                        if (StringUtils.isEmpty(strDateStart)) {
                            showTextDialog("请选择开始日期");
                            return;
                        }
                        if (StringUtils.isEmpty(strDateEnd)) {
                            showTextDialog("请选择结束日期");
                            return;
                        }
                        tvChoseTime.setText(strDateStart + " - " + strDateEnd);
                        //界面刷新
                        queryDateDetails();
                        break;
                }
                // Reached only after one of the three cases has started a query.
                mPopupWindow.dismiss();
            }
        });
        viewOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Closes the popup without querying.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setContentView(view);
        mPopupWindow.showAsDropDown(layoutChoseTime, 0, 0);

    }



    /**
     * Sends id, start and end in a map. Empty strings for start and end are what the all option
     * sends.
     */
    private void queryDateDetails() {
        groupBookingDateDetailsBeanBaseObserver = new BaseObserver<GroupBookingDateDetailsBean>(this, true) {
            @Override
            public void onSuccess(GroupBookingDateDetailsBean groupBookingDateDetailsBean) {

                // Appending "" forces the CharSequence overload of setText, so a number is shown
                // as text and not taken as a resource id.
                tvTodayPrice.setText(groupBookingDateDetailsBean.getRealMoney() + "");
                tvAttentionNum.setText(groupBookingDateDetailsBean.getBuyPersonCount() + "");
                tvSuccessOrder.setText(groupBookingDateDetailsBean.getSuccessSheet() + "");
                tvDefeatedOrder.setText(groupBookingDateDetailsBean.getFail() + "");
                tvShareNum.setText(groupBookingDateDetailsBean.getShare() + "");
                tvVisitorNum.setText(groupBookingDateDetailsBean.getLook() + "");
            }
        };
        HashMap<String, Object> searchMap = new HashMap<>();
        searchMap.put("id", id);
        searchMap.put("start", strDateStart);
        searchMap.put("end", strDateEnd);
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().queryGroupTotal(searchMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupBookingDateDetailsBeanBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that happens before any query has created an observer.
        if (groupBookingDateDetailsBeanBaseObserver != null) {
            groupBookingDateDetailsBeanBaseObserver.destroy();
        }
    }
}
