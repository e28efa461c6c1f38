/*
 * Shows summary statistics for a date range (income, order count and several usage counts) fetched
 * from the querySum endpoint, and lets the user change that range in a dropdown popup. The popup's
 * tabs and date pickers write straight into the shared fields choseTimeTabId, strDateStart,
 * strDateEnd, startTime and endTime. Confirm reads those fields, updates the range label and calls
 * queryData, which sends strDateStart and strDateEnd as "start" and "end". The first query, from
 * initData, sends the initial empty strings, the same values the all tab sends. The income tile,
 * the order tile and the more-info link open DataDetailsActivity.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.StatisticalDataBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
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

public class StatisticalDataActivity extends BaseActivity {

    /**
     * View fields are filled by StatisticalDataActivity_ViewBinding and are null after its unbind.
     */
    MyTitleBar titleBar;
    TextView tvChoseTime;
    TextView tvMoney;
    TextView tvOrderNum;
    TextView tvProvideNum;
    TextView tvReceiveNum;
    TextView tvUseNum;
    TextView tvBrowseNum;
    TextView tvRegisterNum;
    TextView tvShareNum;
    TextView tvMoreDataInfo;
    LinearLayout layoutChoseTime;
    RelativeLayout layoutIncome;
    RelativeLayout layoutOrderNum;
    /**
     * Selected range tab: 0 all, 1 today, 2 custom; it starts at 0, so the first popup opens on
     * the all tab.
     */
    private int choseTimeTabId;
    /**
     * Millisecond stamps of the custom start and end dates; 0 means not picked yet, and the date
     * pickers then fall back to the current time as their bound.
     */
    private long startTime;
    private long endTime;
    private Calendar cal;
    /**
     * Range sent to the server; the today tab and the pickers fill these in the format
     * DateUtils.stampToDate2 returns.
     */
    private String strDateStart = "";
    private String strDateEnd = "";

    /**
     * Holds only the observer of the latest query, which is the one onDestroy tears down.
     */
    private BaseObserver<StatisticalDataBean> statisticalDataBeanBaseObserver;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistical_data);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // cal is captured once here, so every date picker opens relative to this moment, not to
        // the time the picker is shown.
        cal = Calendar.getInstance();
        queryData();
    }

    private void queryData() {
        // A new observer is built for each query, replacing the previous one held in the field.
        statisticalDataBeanBaseObserver = new BaseObserver<StatisticalDataBean>(this, true) {

            @Override
            public void onSuccess(StatisticalDataBean statisticalDataBean) {
                tvMoney.setText(DoubleUtil.format(statisticalDataBean.getRealMoney()));
                // Appending "" turns each numeric count into text for setText.
                tvOrderNum.setText(statisticalDataBean.getSheet() + "");
                tvProvideNum.setText(statisticalDataBean.getCirculationSum() + "");
                tvReceiveNum.setText(statisticalDataBean.getAlreadyLedSum() + "");
                tvUseNum.setText(statisticalDataBean.getUseNumberSum() + "");
                tvBrowseNum.setText(statisticalDataBean.getLook() + "");
                tvRegisterNum.setText(statisticalDataBean.getCustomerInfoCount() + "");
                tvShareNum.setText(statisticalDataBean.getShare() + "");
            }
        };

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("start", strDateStart);
        hashMap.put("end", strDateEnd);
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // onSuccess can update the views.
        RetrofitUtil.getInstance().getApiService().querySum(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statisticalDataBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        // Title bar's left action closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择时间
        tvChoseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler here first asks NoDoubleClickUtils and drops the click when
                // it reports a double click.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });

        tvMoreDataInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // No range extras are put on the intent, so the details screen does not receive
                // the selected dates from here.
                startActivity(new Intent(StatisticalDataActivity.this, DataDetailsActivity.class));
            }
        });

        layoutIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(StatisticalDataActivity.this, DataDetailsActivity.class));
            }
        });

        layoutOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(StatisticalDataActivity.this, DataDetailsActivity.class));
            }
        });
    }

    private void showPopupWindow() {
        // The popup is inflated fresh on each open, so its controls carry no state and must be
        // restored from the activity fields below.
        ViewGroup vg = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_popup_voucher_chose_time, null);
        // The popup covers the screen below the anchor. view_out fills the part outside the panel.
        final SupportPopupWindow mPopupWindow = new SupportPopupWindow(vg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key focus while it is shown.
        mPopupWindow.setFocusable(true);
        RadioGroup radioGroup=vg.findViewById(R.id.rg_tab);
        final RadioButton rb_all=vg.findViewById(R.id.rb_all);
        final RadioButton rb_today=vg.findViewById(R.id.rb_today);
        final RadioButton rb_custom=vg.findViewById(R.id.rb_custom);
        final TextView tv_start_time=vg.findViewById(R.id.tv_start_time);
        final TextView tv_end_time=vg.findViewById(R.id.tv_end_time);
        TextView tvReset=vg.findViewById(R.id.tv_reset);
        TextView tvConfirm=vg.findViewById(R.id.tv_confirm);
        View viewOut=vg.findViewById(R.id.view_out);
        //展示之前设置的数据
        switch (choseTimeTabId) {
            // Restores the last chosen tab; the date fields are enabled only for the custom tab.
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

        rb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the string dates are cleared here; startTime and endTime keep their values
                // until the custom tab zeroes them.
                rb_all.setChecked(true);
                rb_today.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText("");
                tv_end_time.setText("");
                strDateStart = "";
                strDateEnd = "";
                // Changes take effect on the fields at once, so closing through view_out still
                // keeps them for the next popup and the next query.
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
                // Start and end both become today's date, formatted by stampToDate2 from the
                // current millisecond stamp.
                String stamp = System.currentTimeMillis() + "";
                String str_date = DateUtils.stampToDate2(stamp);
                strDateStart = str_date;
                strDateEnd = str_date;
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
                // Shows the start and end placeholders and zeroes the stamps, so both pickers are
                // bounded only by the current time.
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
                DatePickerDialog dialog = new DatePickerDialog(StatisticalDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        try {
                            // DatePicker months are 0-based, so month index 2 becomes "3"; the
                            // text goes to a stamp and back so strDateStart matches the
                            // stampToDate2 format.
                            startTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);
                            strDateStart = DateUtils.stampToDate2(startTime + "");
                            tv_start_time.setText(strDateStart);
                        } catch (ParseException e) {
                            // On a parse failure the fields and label keep their previous values.
                            e.printStackTrace();
                        }
                    }
                },
                        cal.get(Calendar.YEAR), // 传入年份
                        cal.get(Calendar.MONTH), // 传入月份
                        cal.get(Calendar.DAY_OF_MONTH) + 1 // 传入天数
                );
                DatePicker datePicker = dialog.getDatePicker();
                long stamp = new Date().getTime();
                // The start date is capped at the chosen end date, or at now when no end is
                // picked, so start cannot fall after end.
                if (endTime == 0) {
                    datePicker.setMaxDate(stamp);
                } else {
                    datePicker.setMaxDate(endTime);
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
                DatePickerDialog dialog = new DatePickerDialog(StatisticalDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        try {
                            // Same conversion as for the start date, but it fills endTime and
                            // strDateEnd.
                            endTime = DateUtils.dateToStamp2(year + "-" + (month + 1) + "-" + dayOfMonth);
                            strDateEnd = DateUtils.stampToDate2(endTime + "");
                            tv_end_time.setText(strDateEnd);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                        cal.get(Calendar.YEAR), // 传入年份
                        cal.get(Calendar.MONTH), // 传入月份
                        cal.get(Calendar.DAY_OF_MONTH) + 1 // 传入天数
                );
                DatePicker datePicker = dialog.getDatePicker();
                long stamp = new Date().getTime();
                // The end date is never later than now; once a start exists it also cannot be
                // earlier than that start.
                if (startTime == 0) {
                    datePicker.setMaxDate(stamp);
                } else {
                    datePicker.setMinDate(startTime);
                    datePicker.setMaxDate(stamp);
                }
                dialog.show();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reset does the same as the all tab: empty date strings and tab 0.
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

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tabs 0 and 1 relabel and query right away; tab 2 needs both dates.
                switch (choseTimeTabId){
                    case 0:
                        tvChoseTime.setText("全部");
                        queryData();
                        break;
                    case 1:
                        tvChoseTime.setText("今日");
                        queryData();
                        break;
                    case 2:
                        if (StringUtils.isEmpty(strDateStart)) {
                            // Returning here skips the dismiss, so the popup stays open for the
                            // missing date.
                            showTextDialog("请选择开始日期");
                            return;
                        }
                        if (StringUtils.isEmpty(strDateEnd)) {
                            showTextDialog("请选择结束日期");
                            return;
                        }
                        // The label shows the range as "start - end" using the same strings that
                        // are sent.
                        tvChoseTime.setText(strDateStart+" - "+strDateEnd);
                        queryData();
                        break;
                }
                mPopupWindow.dismiss();
            }
        });

        viewOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the area outside the panel closes the popup without running a query.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setContentView(vg);
        // The popup hangs directly below the range bar with no offset.
        mPopupWindow.showAsDropDown(layoutChoseTime, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is null until queryData first runs; destroy is only reached for the latest
        // query's observer.
        if (statisticalDataBeanBaseObserver != null) {
            statisticalDataBeanBaseObserver.destroy();
        }
    }
}
