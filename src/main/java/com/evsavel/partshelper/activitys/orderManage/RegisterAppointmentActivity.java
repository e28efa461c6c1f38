/*
 * Lets a user book a service appointment by choosing a project, technician, vehicle and date-time
 * slot, then posts the choices to the server. The launching screen supplies the project id, the
 * sheet id and the customer id. Technicians load once at setup into two lists, beans and names,
 * whose positions match and which feed a wheel dialog. Dates load on the first tap of the time
 * field and fill a popup with a date column and a three-column slot grid, both driven by
 * position-to-checked maps. Vehicle and project come back from picker screens by result code, and
 * both bottom buttons run the same checks and request, differing only in the state they send.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.AppointmentNetTimeAdapter;
import com.evsavel.partshelper.adapters.AppointmentNetTimeLeftAdapter;
import com.evsavel.partshelper.bean.AppointmentNetDateBean;
import com.evsavel.partshelper.bean.TechnicianBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomDialog;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterAppointmentActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_register_vehicle)
    TextView tvRegisterVehicle;
    @BindView(R.id.tv_register_technician)
    TextView tvRegisterTechnician;
    @BindView(R.id.tv_register_project)
    TextView tvRegisterProject;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.et_register_remark)
    EditText etRegisterRemark;
    @BindView(R.id.tv_register_remark_text_change)
    TextView tvRegisterRemarkTextChange;
    @BindView(R.id.tv_register_bottom_left)
    TextView tvRegisterBottomLeft;
    @BindView(R.id.tv_register_bottom_right)
    TextView tvRegisterBottomRight;
    @BindView(R.id.layout_register_project)
    LinearLayout layoutRegisterProject;

    /**
     * 预约的技师列表
     */
    private List<TechnicianBean> mTechnicianList;
    /**
     * Observer for the technician request, kept so onDestroy can destroy it.
     */
    private BaseObserver<List<TechnicianBean>> mTechnicianObserver;
    /**
     * Request body, rebuilt on each save attempt that passes the checks.
     */
    private HashMap<String, Object> map;
    /**
     * Dialog that holds the technician wheel, kept so its OK and cancel handlers and onDestroy can
     * dismiss it.
     */
    private BottomDialog bottomDialog;
    /**
     * Technician names in the same order as mTechnicianList, so a wheel position picks the
     * matching bean when saving.
     */
    private List<String> mStrList;
    /**
     * 预约的日期列表
     */
    private List<AppointmentNetDateBean> mAppointmentNetDateList;
    private BaseObserver<List<AppointmentNetDateBean>> mDateObserver;
    /**
     * 预约车辆
     */
    private String vehicleId = "";
    private BaseObserver<Object> mOrderAppointmentObserver;

    /**
     * 是哪个项目的主键id
     */
    private String id = "";
    /**
     * Passed on to the project picker so it can list the projects of this sheet.
     */
    private String sheetId;
    /**
     * 判断是否有多个预约项目，如果只有一个项目就没必要显示选择了
     */
    private int listSize;
    /**
     * 保存按钮的状态，如果是提交就是6，不提交就是5
     */
    private int state = 5;
    /**
     * Passed on to the vehicle picker.
     */
    private String customerId;
    private String projectName;
    private Intent intent;
    /**
     * Wheel position while the technician dialog is open. It is copied to technicianIndex only
     * when OK is pressed.
     */
    private int stateIndex = -1;

    /**
     * Position in mTechnicianList of the confirmed technician. -1 means none is chosen yet, and
     * saving is refused.
     */
    private int technicianIndex = -1;
    private AppointmentNetTimeLeftAdapter mNetTimeLeftAdapter;
    private AppointmentNetTimeAdapter netTimeAdapter;
    /**
     * Copies of the selected date's slots that the grid shows. They are rebuilt whenever a date is
     * picked.
     */
    private List<AppointmentNetDateBean.TimeListBean> list;
    /**
     * Grid position to checked flag for the slot grid. It is kept in step with list.
     */
    private HashMap<Integer, Boolean> checkMap;
    /**
     * Date-column position to checked flag. Position 0 starts checked when the popup opens.
     */
    private HashMap<Integer, Boolean> checkMapLeft;
    /**
     * Kept so the popup's buttons and onDestroy can dismiss it.
     */
    private PopupWindow popupWindow;

    private RecyclerView recyclerView;
    private RecyclerView recyclerView_left;
    /**
     * 选择的预约日期和时间
     */
    private String mAppointmentTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras writes to tvRegisterProject and layoutRegisterProject, so the layout must be
        // set and the views bound before any of that work runs.
        setContentView(R.layout.activity_register_appointment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Stored in the field. The vehicle and project click handlers later overwrite it with
        // their own launch intents.
        intent = getIntent();
        id = intent.getStringExtra("id");
        sheetId = intent.getStringExtra("sheetId");
        // Defaults to 1 when the extra is missing, which hides the project row. Only a value above
        // 1 shows it, so listSize 3 gives VISIBLE and 1 gives GONE.
        listSize = intent.getIntExtra("listSize", 1);
        customerId = intent.getStringExtra("customerId");
        projectName = intent.getStringExtra("projectName");
        tvRegisterProject.setText(projectName);
        Log.e("getExtras: ", listSize + "");
        if (listSize > 1) {
            layoutRegisterProject.setVisibility(View.VISIBLE);
        } else {
            layoutRegisterProject.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mTechnicianList = new ArrayList<>();
        mStrList = new ArrayList<>();
        // The request is asynchronous, so the name list stays empty until the reply arrives.
        // Opening the technician dialog before then shows an empty wheel.
        setTechnicianData();
        setAutoEdit();
    }

    private void setTechnicianData() {

        mTechnicianObserver = new BaseObserver<List<TechnicianBean>>(this, true) {
            @Override
            public void onSuccess(List<TechnicianBean> Lists) {
                // The bean list is replaced by the reply while the names are appended in the same
                // order. Index i therefore names the same technician in both lists.
                mTechnicianList = Lists;
                for (TechnicianBean bean : Lists) {
                    mStrList.add(bean.getName());
                }
            }
        };

        // The work runs on the IO scheduler and the callback on the main thread, so onSuccess can
        // touch the lists that the UI reads.
        RetrofitUtil.getInstance().getApiService()
                .queryTechnician()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTechnicianObserver);

    }

    /**
     * 提交预约去服务端确认
     */
    private void setAppointmentSave() {

        // Four checks run in order, and the first one that fails shows its message and stops. The
        // time check reads the displayed text, so a time set by the popup's OK or by result code
        // 802 both pass.
        if (StringUtils.isEmpty(id)) {
            showTextDialog("请选择服务项目");
            return;
        }
        if (technicianIndex == -1) {
            showTextDialog("请选择服务技师");
            return;
        }
        if (StringUtils.isEmpty(tvRegisterTime.getText().toString())) {
            showTextDialog("请选择预约时间");
            return;
        }
        if (StringUtils.isEmpty(vehicleId)) {
            showTextDialog("请选择预约车辆");
            return;
        }

        // A new map is built each time, so nothing from an earlier attempt is sent again.
        map = new HashMap<>();
        // Holds 5 or 6, set by whichever bottom button was tapped just before this call.
        map.put("state", state);
        map.put("id", id);
        // technicianIndex came from a wheel over mStrList, which holds one name per bean in
        // mTechnicianList. It therefore selects the same technician here, and all three fields
        // come from that bean.
        map.put("orderManagerId", mTechnicianList.get(technicianIndex).getId());
        map.put("orderManagerName", mTechnicianList.get(technicianIndex).getName());
        map.put("orderManagerPosition", mTechnicianList.get(technicianIndex).getPosition());
        // The time is sent as shown on screen, in whatever form the popup or the picker result put
        // there.
        map.put("orderTime", tvRegisterTime.getText().toString());
        map.put("orderCarId", vehicleId);
        map.put("orderCar", tvRegisterVehicle.getText().toString());
        map.put("orderComment", etRegisterRemark.getText().toString());


        // Any earlier save observer is destroyed before the field is replaced, so the field only
        // tracks the latest request.
        if (mOrderAppointmentObserver != null) {
            mOrderAppointmentObserver.destroy();
        }

        mOrderAppointmentObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object baseData) {
                // On success the reply body is not read. The screen closes.
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOrderAppointmentSave(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderAppointmentObserver);
    }

    /**
     * 获取预约的时间日期数据
     */
    private void setAppointmentTimeData() {
        // The list is assigned empty before the request goes out, so a tap before the reply or
        // after a failure requests again. The reply replaces it with the server's list.
        mAppointmentNetDateList = new ArrayList<>();
        // Same replace-and-destroy pattern as the save observer, so repeated taps leave only the
        // newest date request tracked.
        if (mDateObserver != null) {
            mDateObserver.destroy();
        }
        mDateObserver = new BaseObserver<List<AppointmentNetDateBean>>(this, true) {
            @Override
            public void onSuccess(List<AppointmentNetDateBean> baseData) {
                // The reply is stored so later taps reopen the popup without a new request, and
                // the popup opens right away with it.
                mAppointmentNetDateList = baseData;
                setAppointmentTime(mAppointmentNetDateList);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryAppointmentDate()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDateObserver);

    }

    /**
     * 自动监控输入框
     */
    private void setAutoEdit() {

        etRegisterRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the length up to 100. For example, 42 characters shows
                // "42/100". Beyond 100 the label keeps its last value.
                if (s.toString().length() <= 100) {
                    tvRegisterRemarkTextChange.setText(s.toString().length() + "/100");
                }
            }
        });

    }

    /**
     * 设置技师值
     */
    private void setTechnician() {

        // Reset on every open to match the wheel's first item, so pressing OK without scrolling
        // picks the first technician.
        stateIndex = 0;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_order_state, null);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
        // The wheel reads the shared name list. If the technician reply has not arrived yet, the
        // list is empty.
        wheelView.setAdapter(new ArrayWheelAdapter(mStrList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {


            @Override
            public void onItemSelected(int index) {
                stateIndex = index;
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With no names, the dialog closes and technicianIndex keeps its earlier value,
                // which is -1 if nothing was picked before.
                if (mStrList.isEmpty()) {
                    bottomDialog.dismiss();
                    return;
                }
                // The wheel position is committed only here. Cancel leaves the earlier choice
                // untouched.
                technicianIndex = stateIndex;
                bottomDialog.dismiss();
                // The label takes the wheel item at the same position, which is the name stored at
                // that index of mStrList.
                tvRegisterTechnician.setText(wheelView.getAdapter().getItem(technicianIndex).toString());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bottomDialog.dismiss();
            }
        });

        // If a dialog is already showing, the content built above is dropped and the open dialog
        // stays as it was.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        // A new dialog is created on each open, so the wheel always starts at its first item.
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 设置预约时间
     */
    private void setAppointmentTime(List<AppointmentNetDateBean> appointmentNetDateList) {

        // A new popup is built on each call. Its height is 70% of the screen height, so a 2000 px
        // tall screen gives 1400 px.
        popupWindow = new PopupWindow(this);
        popupWindow.setHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.7));
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = View.inflate(this, R.layout.popup_appointment_time, null);
        TabLayout tabLayout = contentView.findViewById(R.id.tabLayout);
        recyclerView_left = contentView.findViewById(R.id.recyclerView_left);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        TextView tvOk = contentView.findViewById(R.id.tv_popup_time_ok);
        TextView tvCancel = contentView.findViewById(R.id.tv_popup_time_cancel);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // OK only closes the popup once a slot is chosen. mAppointmentTime survives
                // between openings, so an earlier pick can be confirmed again.
                if (!StringUtils.isEmpty(mAppointmentTime)) {
                    tvRegisterTime.setText(mAppointmentTime);
                    popupWindow.dismiss();
                } else {
                    showTextDialog("请选择一个预约时间");
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });


        popupWindow.setContentView(contentView);
        // A background drawable together with focusable lets the popup take focus and close when
        // the user touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // The popup is shown before its lists are filled. With an empty date list the method
        // returns just below, after showing it but before the adapters and the dimming are set up.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // A new slot list and new maps are made on each opening, so no marks carry over from the
        // previous popup.
        list = new ArrayList<>();
        checkMap = new HashMap<>();
        checkMapLeft = new HashMap<>();


        if (appointmentNetDateList.size() == 0) {
            return;
        }

        // Only the first date starts checked. For three dates the map is {0:true, 1:false,
        // 2:false}.
        for (int i = 0; i < appointmentNetDateList.size(); i++) {
            if (i == 0) {
                checkMapLeft.put(i, true);
            } else {
                checkMapLeft.put(i, false);
            }
        }

        // The grid starts with the first date's slots. Each slot is copied into a new bean with
        // its time and type, and every position starts unchecked.
        for (int i = 0; i < appointmentNetDateList.get(0).getTimeList().size(); i++) {
            AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
            bean.setTime(appointmentNetDateList.get(0).getTimeList().get(i).getTime());
            bean.setType(appointmentNetDateList.get(0).getTimeList().get(i).getType());
            list.add(bean);
            checkMap.put(i, false);
        }

        // The date column uses the server list itself plus the checked map built above.
        mNetTimeLeftAdapter = new AppointmentNetTimeLeftAdapter(R.layout.item_appointment_net_time_left, appointmentNetDateList);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_left.setAdapter(mNetTimeLeftAdapter);
        mNetTimeLeftAdapter.setDateMap(checkMapLeft);
        mNetTimeLeftAdapter.notifyDataSetChanged();
        mNetTimeLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A date click clears every date flag, then rebuilds the slot copies and their
                // unchecked flags from the clicked date.
                for (int i = 0; i < appointmentNetDateList.size(); i++) {
                    checkMapLeft.put(i, false);
                }

                list.clear();
                checkMap.clear();
                for (int i = 0; i < appointmentNetDateList.get(position).getTimeList().size(); i++) {
                    AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
                    bean.setTime(appointmentNetDateList.get(position).getTimeList().get(i).getTime());
                    bean.setType(appointmentNetDateList.get(position).getTimeList().get(i).getType());
                    list.add(bean);
                    checkMap.put(i, false);
                }
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }

                // Reads the clicked row's checkable layout. Every flag was cleared above, so both
                // branches leave the clicked date flagged true. Only the first branch also redraws
                // the grid for that date through setPopupRecyclerView, which marks a stored pick
                // again if it belongs to that date.
                CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) mNetTimeLeftAdapter.getViewByPosition(recyclerView_left, position, R.id.layout_item_popup_time_left);

                if (checkableLinearLayout.isChecked()) {
                    checkMapLeft.put(position, true);
                    setPopupRecyclerView(position, appointmentNetDateList);
                } else {
                    if (checkMapLeft.get(position)) {
                        checkMapLeft.put(position, false);
                    } else {
                        checkMapLeft.put(position, true);
                    }

                }

                // The map and the full date list are pushed again so the column redraws with the
                // new flags.
                mNetTimeLeftAdapter.setDateMap(checkMapLeft);
                mNetTimeLeftAdapter.setNewData(appointmentNetDateList);

            }
        });

        // The slot grid shows three slots per row over the list built above.
        netTimeAdapter = new AppointmentNetTimeAdapter(R.layout.item_appointment_net_time, list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(netTimeAdapter);
        // The first draw uses date 0. A stored pick is marked only if its date equals the first
        // date.
        setPopupRecyclerView(0, appointmentNetDateList);

        // The activity window is dimmed to half alpha while the popup is open. The dismiss
        // listener below sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void setTabLayout(TabLayout tabLayout, List<AppointmentNetDateBean> appointmentNetDateList) {
        tabLayout.addTab(tabLayout.newTab().setText(appointmentNetDateList.get(0).getDateName()));
        tabLayout.addTab(tabLayout.newTab().setText(appointmentNetDateList.get(1).getDateName()));
        tabLayout.addTab(tabLayout.newTab().setText(appointmentNetDateList.get(2).getDateName()));

        netTimeAdapter.setTabPosition(0);
        netTimeAdapter.setDateMap(checkMap);
        netTimeAdapter.setNewData(list);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setPopupRecyclerView(tab.getPosition(), appointmentNetDateList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setPopupRecyclerView(0, appointmentNetDateList);
    }

    /**
     * Marks the stored pick in the grid if it belongs to the date at tabPosition, otherwise clears
     * every mark. It then sets the grid's click handler for that date and redraws.
     * mAppointmentTime is split at its first space into date and time. For example, "d1 10:00",
     * with date "d1" at tabPosition and "10:00" at grid position 2, gives {2:true} with all other
     * positions false.
     */
    private void setPopupRecyclerView(int tabPosition, List<AppointmentNetDateBean> appointmentNetDateList) {

        if (!StringUtils.isEmpty(mAppointmentTime)) {
            String date = mAppointmentTime.substring(0, mAppointmentTime.indexOf(" "));
            String time = mAppointmentTime.substring(mAppointmentTime.indexOf(" ") + 1);
            if (StringUtils.isEquals(appointmentNetDateList.get(tabPosition).getDate(), date)) {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isEquals(time, list.get(i).getTime())) {
                        checkMap.put(i, true);
                        mAppointmentTime = date + " " + time;
                    } else {
                        checkMap.put(i, false);
                    }
                }

            } else {
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                checkMap.put(i, false);
            }
        }

        // The handler is replaced on every call and captures tabPosition, so a slot click records
        // the date last passed to this method.
        netTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
                // If the clicked slot's layout reports checked, only that slot is flagged and
                // mAppointmentTime becomes the date, a space and the slot time. Otherwise the
                // stored pick is cleared, so the popup's OK then asks for a time.
                CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) netTimeAdapter.getViewByPosition
                        (recyclerView, position, R.id.layout_item_popup_time);
                if (checkableLinearLayout.isChecked()) {
                    checkMap.put(position, true);
                    String date = appointmentNetDateList.get(tabPosition).getDate();
                    String time = netTimeAdapter.getItem(position).getTime();
                    mAppointmentTime = date + " " + time;
                } else {
                    mAppointmentTime = "";
                    checkMap.put(position, false);
                }
                // The grid redraws with the updated flags after each click.
                netTimeAdapter.setTabPosition(tabPosition);
                netTimeAdapter.setDateMap(checkMap);
                netTimeAdapter.setNewData(list);

            }
        });
        netTimeAdapter.setTabPosition(tabPosition);
        netTimeAdapter.setDateMap(checkMap);
        netTimeAdapter.setNewData(list);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRegisterBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // state is set just before the save call. A save that fails its checks still
                // leaves state at the value of the last button tapped.
                state = 5;
                setAppointmentSave();
            }
        });
        tvRegisterBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                state = 6;
                setAppointmentSave();
            }
        });
        tvRegisterVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The vehicle picker gets the customer id, and its result arrives with code 803.
                // Both pickers use request code 0, so results are told apart only by their result
                // code.
                intent = new Intent(RegisterAppointmentActivity.this, AppointmentCarActivity.class);
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 0);
            }
        });
        tvRegisterTechnician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTechnician();
            }
        });
        tvRegisterProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The project picker gets the sheet id, and its result arrives with code 800.
                intent = new Intent(RegisterAppointmentActivity.this, PurchasedProjectActivity.class);
                intent.putExtra("sheetId", sheetId);
                startActivityForResult(intent, 0);
            }
        });
        tvRegisterTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The first tap fetches the dates. Later taps reopen the popup from the stored
                // list once it holds dates.
                if (mAppointmentNetDateList == null || mAppointmentNetDateList.isEmpty()) {
                    setAppointmentTimeData();
                } else {
                    setAppointmentTime(mAppointmentNetDateList);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode. Any code other than 800, 802 or 803 leaves every field as
        // it was.
        switch (resultCode) {
            case 800://服务项目
                // A picked project replaces id, so the next save sends the new project.
                id = data.getStringExtra("projectId");
                tvRegisterProject.setText(data.getStringExtra("projectName"));
                break;
            case 802://预约时间
                // Sets the displayed time directly. mAppointmentTime is left as it was, so the
                // popup's marks do not follow this value.
                tvRegisterTime.setText(data.getStringExtra("appointmentTime"));
                break;
            case 803://选择车
                // In this class vehicleId is set only here. Its initial value is empty, so saving
                // needs a vehicle picked first.
                vehicleId = data.getStringExtra("vehicleId");
                tvRegisterVehicle.setText(data.getStringExtra("vehicleNumber"));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The popup and the dialog are dismissed before super.onDestroy, so neither window
        // outlives the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        super.onDestroy();
        // Each observer can be null. The date observer exists only after a time tap, and the save
        // observer only after a save that passed its checks.
        if (mDateObserver != null) {
            mDateObserver.destroy();
        }
        if (mOrderAppointmentObserver != null) {
            mOrderAppointmentObserver.destroy();
        }

        if (mTechnicianObserver != null) {
            mTechnicianObserver.destroy();
        }


    }
}
