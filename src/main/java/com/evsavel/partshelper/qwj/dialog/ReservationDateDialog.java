/*
 * Shows a bottom dialog, full width and 70% of the screen tall, for picking an appointment date
 * and time slot. Construction shows the dialog and requests the available dates. When they arrive,
 * it builds a left list of dates and a three-column grid of the selected date's times.
 * checkMapLeft and checkMap hold per-position checked flags that the adapters read to draw state.
 * list is the grid's shared backing list and is refilled in place when another date is tapped. The
 * chosen slot is kept as "date time" in mAppointmentTime, and confirm passes it, possibly empty,
 * to onConfirm with the flag "affrim".
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.AppointmentNetTimeAdapter;
import com.evsavel.partshelper.adapters.AppointmentNetTimeLeftAdapter;
import com.evsavel.partshelper.bean.AppointmentNetDateBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 预约日期选择
 */

public class ReservationDateDialog {
    private Dialog dialog;
    private Context context;
    private IDialogInterface iDialogInterface;
    //记录哪个选择
    private HashMap<Integer, Boolean> checkMap = new HashMap<>();
    /**
     * Keys are positions in the date list. Position 0 starts checked.
     */
    private HashMap<Integer, Boolean> checkMapLeft = new HashMap<>();
    /**
     * Copies of the selected date's time beans. The same instance is given to the right adapter,
     * so it is cleared and refilled rather than replaced.
     */
    private List<AppointmentNetDateBean.TimeListBean> list = new ArrayList<>();
    //提交预约详细时间数据
    private String mAppointmentTime = "";

    public ReservationDateDialog(Context context, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        init(context);
    }

    /*初始化*/
    private void init(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_reservation_date, null);
        // The request starts before the view is attached to the dialog. Both lists are filled only
        // when the response arrives.
        setAppointmentTimeData(view);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Confirm dismisses only when a listener exists. The value passed is
                // mAppointmentTime, which may be "".
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(mAppointmentTime, "affrim");
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

        // The content is set after show, and the window attributes are set after that. For
        // example, on a 1920 px tall screen the height becomes 1344 px.
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7); // 高度设置为屏幕的0.7
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    //网络数据
    private void setAppointmentTimeData(final View contentView) {
        BaseObserver mObserver = new BaseObserver<List<AppointmentNetDateBean>>(context, true) {

            @Override
            public void onSuccess(List<AppointmentNetDateBean> list) {
                setAppointmentTime(list, contentView);
            }
        };
        RetrofitUtil.getInstance().getApiService().reservationDate()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    //数据处理
    private void setAppointmentTime(List<AppointmentNetDateBean> list_, View convertView) {
        // With no dates nothing is built, the grid stays empty, and confirm returns "".
        if (list_.size() == 0) {
            return;
        }
        //默认第一个被选中
        for (int i = 0; i < list_.size(); i++) {
            if (i == 0) {
                checkMapLeft.put(i, true);
            } else {
                checkMapLeft.put(i, false);
            }
        }
        //默认第一个被选中
        for (int i = 0; i < list_.get(0).getTimeList().size(); i++) {
            AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
            bean.setTime(list_.get(0).getTimeList().get(i).getTime());
            bean.setType(list_.get(0).getTimeList().get(i).getType());
            list.add(bean);
            checkMap.put(i, false);
        }

        RecyclerView list_left = (RecyclerView) convertView.findViewById(R.id.list_left);
        RecyclerView rightList = (RecyclerView) convertView.findViewById(R.id.list);
        //左右列表
        AppointmentNetTimeLeftAdapter mNetTimeLeftAdapter = new AppointmentNetTimeLeftAdapter(R.layout.item_appointment_net_time_left, list_);
        AppointmentNetTimeAdapter mNetTimeAdapter = new AppointmentNetTimeAdapter(R.layout.item_appointment_net_time, list);
        list_left.setLayoutManager(new LinearLayoutManager(context));
        list_left.setAdapter(mNetTimeLeftAdapter);
        mNetTimeLeftAdapter.setDateMap(checkMapLeft);
        mNetTimeLeftAdapter.notifyDataSetChanged();
        //左边item点击事件
        mNetTimeLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a date unchecks every date and refills list with that date's slots, all
                // unchecked.
                for (int i = 0; i < list_.size(); i++) {
                    checkMapLeft.put(i, false);
                }
                list.clear();
                checkMap.clear();
                for (int i = 0; i < list_.get(position).getTimeList().size(); i++) {
                    AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
                    bean.setTime(list_.get(position).getTimeList().get(i).getTime());
                    bean.setType(list_.get(position).getTimeList().get(i).getType());
                    list.add(bean);
                    checkMap.put(i, false);
                }
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }

                // Reads the tapped row's CheckableLinearLayout. If it is checked, the date is
                // marked and the grid is rebuilt for it through setPopupRecyclerView, which can
                // restore a saved slot. Otherwise the stored flag for that date is flipped.
                CheckableLinearLayout linearLayout = (CheckableLinearLayout) mNetTimeLeftAdapter.getViewByPosition(list_left, position, R.id.layout_item_popup_time_left);
                if (linearLayout.isChecked()) {
                    checkMapLeft.put(position, true);
                    setPopupRecyclerView(position, list_, mNetTimeAdapter, rightList);
                } else {
                    if (checkMapLeft.get(position)) {
                        checkMapLeft.put(position, false);
                    } else {
                        checkMapLeft.put(position, true);
                    }
                }
                mNetTimeLeftAdapter.setDateMap(checkMapLeft);
                // Rebinding the date list makes the adapter redraw from checkMapLeft.
                mNetTimeLeftAdapter.setNewData(list_);
            }
        });

        rightList.setLayoutManager(new GridLayoutManager(context, 3));
        //预约时间
        rightList.setAdapter(mNetTimeAdapter);
        //时间选择填充数据(默认第一个被选中)
        setPopupRecyclerView(0, list_, mNetTimeAdapter, rightList);
    }

    //时间选择数据处理
    private void setPopupRecyclerView(final int tabPosition, final List<AppointmentNetDateBean> list_, final AppointmentNetTimeAdapter netTimeAdapter, final RecyclerView rightList) {
        //已选时间与当前tab的日期相同时，恢复该时间的选中状态
        if (!StringUtils.isEmpty(mAppointmentTime)) {
            // Splits the saved slot at the first space, e.g. "<date> 10:00" gives strDate "<date>"
            // and strTime "10:00". Only when this tab's date equals strDate is the slot with time
            // "10:00" checked again. On any other tab every slot shows unchecked, but
            // mAppointmentTime is kept.
            String strDate = mAppointmentTime.substring(0, mAppointmentTime.indexOf(" "));
            String strTime = mAppointmentTime.substring(mAppointmentTime.indexOf(" ") + 1);
            if (StringUtils.isEquals(list_.get(tabPosition).getDate(), strDate)) {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isEquals(strTime, list.get(i).getTime())) {
                        checkMap.put(i, true);
                        mAppointmentTime = strDate + " " + strTime;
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
        // The listener is replaced on each call so it captures the current tabPosition, and the
        // saved string uses that tab's date. All slots are reset first, so at most one is checked.
        netTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
                CheckableLinearLayout linearLayout = (CheckableLinearLayout) netTimeAdapter.getViewByPosition(rightList, position, R.id.layout_item_popup_time);
                // A tapped slot whose layout is checked becomes the selection. Otherwise the
                // selection is cleared to "".
                if (linearLayout.isChecked()) {
                    checkMap.put(position, true);
                    mAppointmentTime = list_.get(tabPosition).getDate() + " " + netTimeAdapter.getItem(position).getTime();
                } else {
                    mAppointmentTime = "";
                    checkMap.put(position, false);
                }
                netTimeAdapter.setTabPosition(tabPosition);
                netTimeAdapter.setDateMap(checkMap);
                netTimeAdapter.setNewData(list);
            }
        });
        // The tab position and flags are given to the adapter before list is rebound, so the grid
        // draws the checked state computed above.
        netTimeAdapter.setTabPosition(tabPosition);
        netTimeAdapter.setDateMap(checkMap);
        netTimeAdapter.setNewData(list);
    }
}
