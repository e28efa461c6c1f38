/*
 * Shows business income figures for a date range and an optional technician, and lets the user
 * change both. getExtras sets the first range from an intent tab id (today or the current month).
 * initData loads the figures and the technician list, and setListener wires the header, technician
 * and detail buttons. The range popup edits the shared fields choseTimeTabId, strDateStart,
 * strDateEnd, startTime and endTime in place. Only its confirm button sends a new query, while
 * tapping outside restores the values saved when it opened; every query sends the current dates
 * and workerID, and its response refills the figure views.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.BusinessDataBean;
import com.evsavel.partshelper.bean.BusinessTechnicianBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 营业数据
 */

public class BusinessDataActivity extends BaseActivity {

    @BindView(R.id.tv_chose_time)
    TextView tvChoseTime;
    @BindView(R.id.layout_chose_time)
    LinearLayout layoutChoseTime;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_income_details)
    LinearLayout layoutIncomeDetails;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.txt_fee)
    TextView feeTxt;
    @BindView(R.id.tv_consume_money)
    TextView tvConsumeMoney;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_recharge_explain)
    TextView tvRechargeExplain;
    @BindView(R.id.tv_chose_technician)
    TextView tvChoseTechnician;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Selects the branch taken in getExtras, in the popup's initial setup and in the confirm
     * handler.
     */
    private int choseTimeTabId;//0今日 1本月 2自定义
    private Calendar cal;
    /**
     * The range sent as start and end. The month case formats it as yyyy-MM-dd, the other cases
     * use DateUtils.stampToDate2, and an empty string means the date was not chosen in custom
     * mode.
     */
    private String strDateStart = "";
    private String strDateEnd = "";
    /**
     * Timestamps of the picked custom dates. 0 means none picked, and the pickers then fall back
     * to the current time as bound. A later custom tab click resets them.
     */
    private long startTime;
    private long endTime;

    /**
     * Kept in fields so onDestroy can destroy them.
     */
    private BaseObserver<BusinessDataBean> businessDataBeanBaseObserver;
    private BaseObserver<List<BusinessTechnicianBean>> technicianBeanBaseObserver;
    /**
     * Parallel lists: the same index gives a technician's id and display name.
     */
    private List<String> technicianIdList;
    private List<String> technicianNameList;
    private String workerID = "";//技师ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate. getExtras, initData and setListener all
        // touch bound views, so the views must exist by the time those run.
        setContentView(R.layout.activity_business_data);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // A missing extra gives 0 (today). Only 0 and 1 have a case; any other value leaves both
        // date strings empty and the header texts as laid out, so the first query goes out with an
        // empty start and end.
        choseTimeTabId = getIntent().getIntExtra("choseTimeTabId", 0);
        switch (choseTimeTabId){
            case 0:
                strDateStart = strDateEnd = DateUtils.stampToDate2(System.currentTimeMillis() + "");
                tvChoseTime.setText("今日");
                tvTitle.setText("今日营业最新收入（元）");
                break;
            case 1:
                // The month range runs from the first to the last day of the current month, using
                // getActualMinimum and getActualMaximum. A 30-day month gives day 01 to day 30,
                // and February follows leap years.
                Calendar ca = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = (Calendar) ca.clone();
                c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                strDateStart = sdf.format(c.getTime());
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                strDateEnd = sdf.format(c.getTime());
                tvChoseTime.setText("本月");
                tvTitle.setText("本月营业最新收入（元）");
                break;
        }
    }

    @Override
    protected void initData() {
        // cal is read once here, so the date pickers open relative to the day the screen was
        // created, not the day they are shown.
        cal = Calendar.getInstance();
        // Index 0 of both lists is the all-technicians entry with an empty id. queryTechnician
        // appends after it, so a popup position maps to the same index in both lists.
        technicianIdList = new ArrayList<>();
        technicianIdList.add("");
        technicianNameList = new ArrayList<>();
        technicianNameList.add("全部技师");
        // The first query uses the range from getExtras and an empty workerID, and it runs before
        // the technician list has arrived.
        queryDateDetails();
        queryTechnician();
    }

    private void queryTechnician() {
        technicianBeanBaseObserver = new BaseObserver<List<BusinessTechnicianBean>>(this, true) {
            @Override
            public void onSuccess(List<BusinessTechnicianBean> data) {
                // Each returned technician adds its ID and name at the same index, keeping the two
                // lists parallel. Until this runs, the popup offers only the first entry.
                for (int i = 0; i < data.size(); i++) {
                    technicianIdList.add(data.get(i).getID());
                    technicianNameList.add(data.get(i).getName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryUsersConstruction()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(technicianBeanBaseObserver);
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
            public void onClick(View v) {
                // Repeated taps inside the debounce window are ignored, here and in each handler
                // below.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });
        tvChoseTechnician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup lists whatever names have been loaded so far.
                final MyBottomPopup myBottomPopup = new MyBottomPopup(BusinessDataActivity.this, technicianNameList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        // position indexes both parallel lists, and picking entry 0 sets workerID
                        // back to empty. The new query reuses the current date range.
                        workerID = technicianIdList.get(position);
                        tvChoseTechnician.setText(technicianNameList.get(position));
                        queryDateDetails();
                    }
                });
            }
        });
        layoutIncomeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(BusinessDataActivity.this, IncomeDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.item_popup_business_chose_time, null);
        final SupportPopupWindow mPopupWindow = new SupportPopupWindow(viewGroup,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        RadioGroup rgTab = (RadioGroup) viewGroup.findViewById(R.id.rg_tab);
        final RadioButton rb_today = (RadioButton) viewGroup.findViewById(R.id.rb_today);
        final RadioButton rb_month = (RadioButton) viewGroup.findViewById(R.id.rb_month);
        final RadioButton rb_custom = (RadioButton) viewGroup.findViewById(R.id.rb_custom);
        final TextView tv_start_time = (TextView) viewGroup.findViewById(R.id.tv_start_time);
        final TextView tv_end_time = (TextView) viewGroup.findViewById(R.id.tv_end_time);
        TextView tvReset = (TextView) viewGroup.findViewById(R.id.tv_reset);
        TextView tvConfirm = (TextView) viewGroup.findViewById(R.id.tv_confirm);
        View viewOut = viewGroup.findViewById(R.id.view_out);
        // Snapshot of every field the popup's buttons change, taken when the popup opens; the
        // outside-tap handler restores it.
        final int savedTabId = choseTimeTabId;
        final String savedDateStart = strDateStart;
        final String savedDateEnd = strDateEnd;
        final long savedStartTime = startTime;
        final long savedEndTime = endTime;
        final CharSequence savedChoseTime = tvChoseTime.getText();
        final CharSequence savedTitle = tvTitle.getText();
        // The fixed tabs show their dates with the date fields disabled. The custom tab enables
        // them and shows placeholder text for any date not yet chosen.
        switch (choseTimeTabId) {
            case 0:
                rb_today.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText(strDateStart);
                tv_end_time.setText(strDateEnd);
                break;
            case 1:
                rb_month.setChecked(true);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                tv_start_time.setText(strDateStart);
                tv_end_time.setText(strDateEnd);
                break;
            case 2:
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                if (StringUtils.isEmpty(strDateStart)) {
                    tv_start_time.setText("开始日期");
                } else {
                    tv_start_time.setText(strDateStart);
                }
                if (StringUtils.isEmpty(strDateEnd)) {
                    tv_end_time.setText("结束日期");
                } else {
                    tv_end_time.setText(strDateEnd);
                }
                break;
        }
        // The tab buttons update the shared date fields and header texts at once but send no
        // query; that waits for confirm.
        rb_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_today.setChecked(true);
                rb_month.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                // Today's range is a single day, so start and end hold the same string.
                strDateStart = strDateEnd = DateUtils.stampToDate2(System.currentTimeMillis() + "");
                tv_start_time.setText(strDateStart);
                tv_end_time.setText(strDateEnd);
                choseTimeTabId = 0;
                tvChoseTime.setText("今日");
                tvTitle.setText("今日营业最新收入（元）");
            }
        });
        rb_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_today.setChecked(false);
                rb_month.setChecked(true);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                // Same month computation as in getExtras.
                Calendar ca = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = (Calendar) ca.clone();
                c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                strDateStart = sdf.format(c.getTime());
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                strDateEnd = sdf.format(c.getTime());
                tv_start_time.setText(strDateStart);
                tv_end_time.setText(strDateEnd);
                choseTimeTabId = 1;
                tvChoseTime.setText("本月");
                tvTitle.setText("本月营业最新收入（元）");

            }
        });
        rb_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                rb_today.setChecked(false);
                rb_month.setChecked(false);
                rb_custom.setChecked(true);
                tv_start_time.setEnabled(true);
                tv_end_time.setEnabled(true);
                tv_start_time.setText("开始日期");
                tv_end_time.setText("结束日期");
                // Clearing the strings makes confirm refuse until both dates are picked again.
                strDateStart = "";
                strDateEnd = "";
                startTime = 0;
                endTime = 0;
                choseTimeTabId = 2;
                tvChoseTime.setText("自定义");
                tvTitle.setText("营业总收入（元）");

            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The listener's month is 0-based as in Calendar, hence i1 + 1. Month index 0 and
                // day 5 give the text year-1-5, without zero padding. dateToStamp2 turns that text
                // into a timestamp, and stampToDate2 turns it back into the shown text. A
                // ParseException is only printed and leaves the fields as they were.
                final DatePickerDialog dialog = new DatePickerDialog(BusinessDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        try {
                            startTime = DateUtils.dateToStamp2(i + "-" + (i1 + 1) + "-" +
                                    i2 + "");
                            strDateStart = DateUtils.stampToDate2(startTime + "");
                            tv_start_time.setText(strDateStart);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                // The picker opens on the day after cal's day of month. Its upper bound is the
                // chosen end date, or now when no end date is set, so the start cannot fall after
                // either.
                DatePicker datePicker = dialog.getDatePicker();
                long maxDate = new Date().getTime();
                if (endTime == 0) {
                    datePicker.setMaxDate(maxDate);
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
                final DatePickerDialog dialog = new DatePickerDialog(BusinessDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        try {
                            endTime = DateUtils.dateToStamp2(i + "-" + (i1 + 1) + "-" +
                                    i2 + "");
                            strDateEnd = DateUtils.stampToDate2(endTime + "");
                            tv_end_time.setText(strDateEnd);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1);
                // The end picker never goes past now, and once a start date is chosen it cannot go
                // before it.
                DatePicker datePicker = dialog.getDatePicker();
                long maxDate = new Date().getTime();
                if (startTime == 0) {
                    datePicker.setMaxDate(maxDate);
                } else {
                    datePicker.setMinDate(startTime);
                    datePicker.setMaxDate(maxDate);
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
                // Reset acts like the today tab: it restores today's dates and header but, like
                // the tabs, does not query or close the popup.
                rb_today.setChecked(true);
                rb_month.setChecked(false);
                rb_custom.setChecked(false);
                tv_start_time.setEnabled(false);
                tv_end_time.setEnabled(false);
                strDateStart = strDateEnd = DateUtils.stampToDate2(System.currentTimeMillis() + "");
                tv_start_time.setText(strDateStart);
                tv_end_time.setText(strDateEnd);
                choseTimeTabId = 0;
                tvChoseTime.setText("今日");
                tvTitle.setText("今日营业最新收入（元）");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only confirm sends the query. A custom range needs both dates; a missing one
                // shows a message and returns before dismiss, leaving the popup open. A valid
                // custom range is shown in the header as start - end.
                switch (choseTimeTabId) {
                    case 0:
                        tvChoseTime.setText("今日");
                        queryDateDetails();
                        break;
                    case 1:
                        tvChoseTime.setText("本月");
                        queryDateDetails();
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
                        tvChoseTime.setText(strDateStart + " - " + strDateEnd);
                        queryDateDetails();
                        break;
                }
                // Reached only after a valid choice, so the popup closes only then.
                mPopupWindow.dismiss();
            }
        });
        // Closing here undoes tab changes already applied to the dates and header.
        viewOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Restores the snapshot, including timestamps of 0 if none were set. A cancelled
                // choice therefore does not carry over into the next query, such as one started by
                // a technician pick.
                choseTimeTabId = savedTabId;
                strDateStart = savedDateStart;
                strDateEnd = savedDateEnd;
                startTime = savedStartTime;
                endTime = savedEndTime;
                tvChoseTime.setText(savedChoseTime);
                tvTitle.setText(savedTitle);
                mPopupWindow.dismiss();

            }
        });
        mPopupWindow.setContentView(viewGroup);
        // The popup is anchored under the time selector with no offset.
        mPopupWindow.showAsDropDown(layoutChoseTime, 0, 0);
    }

    private void queryDateDetails() {
        // A new observer is built on each call and stored in the field, so onDestroy reaches only
        // the most recent one.
        businessDataBeanBaseObserver = new BaseObserver<BusinessDataBean>(this, true) {
            @Override
            public void onSuccess(BusinessDataBean data) {
                // The response fills the views. The fee line shows the included-fee label in gray,
                // the amount in red and then the unit in gray. The consume and recharge amounts
                // get -¥ and +¥ prefixes, and both counts get the 人 suffix.
                tvIncome.setText(data.getTodaySameMonth() + "");
                SpanUtils feeSpan = new SpanUtils()
                        .append("含手续费")
                        .setForegroundColor(context.getResources().getColor(R.color.black999))
                        .append(data.getFee())
                        .setForegroundColor(context.getResources().getColor(R.color.red))
                        .append("元")
                        .setForegroundColor(context.getResources().getColor(R.color.black999));
                feeTxt.setText(feeSpan.create());
                tvConsumeMoney.setText("-¥" + data.getTodaySameMonthCardMoney());
                tvRechargeMoney.setText("+¥" + data.getTodaySameMonthRecharge());
                tvRechargeExplain.setText("不含赠送金额：¥" + data.getTodaySameMonthDiscountMoeny());
                tvPeopleNum.setText(data.getWorkerIDNumber() + "人");
                tvStoreNum.setText(data.getWorkerIDPersonTime() + "人");
            }
        };
        HashMap<String, Object> hashMap = new HashMap<>();
        // Request body: state is always 4, and start and end are the current strings, which are
        // empty if never set. workerID is empty for the all-technicians entry.
        hashMap.put("state", 4);
        hashMap.put("start", strDateStart);
        hashMap.put("end", strDateEnd);
        hashMap.put("workerID", workerID);
        RetrofitUtil.getInstance().getApiService()
                .queryBusiness(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(businessDataBeanBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer is destroyed only if its query was started.
        if (businessDataBeanBaseObserver != null) {
            businessDataBeanBaseObserver.destroy();
        }
        if (technicianBeanBaseObserver != null) {
            technicianBeanBaseObserver.destroy();
        }
    }
}
