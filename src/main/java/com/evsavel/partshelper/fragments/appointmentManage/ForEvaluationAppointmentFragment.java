/*
 * Shows a paged, pull-to-refresh list of appointments requested with state "7", and lets the user
 * call a customer, open order details, or refuse an appointment with an optional reason. initData
 * builds the adapter and sends the first query. queryAppointment shares the page counter with the
 * refresh and load-more listeners: page 1 replaces the list and later pages are appended. Every
 * row tap records clickPostion, so when the fragment becomes visible again after initData,
 * getItemData reloads that one row by id and updates or removes it. A refusal posts its reason and
 * then reloads from page 1.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.appointmentManage.AppointmentManageMentActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.AppointmentAdapter;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待估价预约
 */

public class ForEvaluationAppointmentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    /**
     * Next page to request. It is reset to 1 for a fresh list and only incremented after a
     * non-empty response, so a failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request, including the single-row reload.
     */
    private int limit = 10;
    private AppointmentAdapter appointmentAdapter;
    private String sheetTime;
    /**
     * Observer of the current list request, kept so that a new query or onDestroy can destroy the
     * previous one.
     */
    private BaseObserver<AppointmentBean> appointmentBeanBaseObserver;
    private BaseObserver<Object> mNoOrderObserver;
    private BaseObserver<Object> mUpdateStateObserver;
    private LinearLayoutManager manager;
    /**
     * Adapter position of the last tapped row, read back by setUserVisibleHint and getItemData.
     */
    private int clickPostion;
    /**
     * Becomes true only at the end of initData, once appointmentAdapter exists.
     */
    private boolean nextVisible;
    /**
     * Sent as the "lookme" parameter: empty when CheckPermission.getPermission("G001") returns
     * true, "1" otherwise.
     */
    private String  lookme="";

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_for_evaluation_appointment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the flag and visibility are needed, because visibility hints can arrive before
        // initData while appointmentAdapter is still null.
        if (nextVisible && isVisibleToUser) {
            // getItem returns null for a position outside the data, for example after the list
            // shrank, so then no request is made.
            AppointmentBean.ItemsBean items = appointmentAdapter.getItem(clickPostion);
            if (items != null) {
                getItemData(items.getId());
            }
        }
    }

    /**
     * Requests page 1 filtered only by id. The first returned item replaces the row at
     * clickPostion, and an empty result removes that row instead.
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", limit);
        BaseObserver<AppointmentBean> appointmentBeanBaseObserver1 = new BaseObserver<AppointmentBean>(getActivity(), false) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {
                List<AppointmentBean.ItemsBean> items = appointmentBean.getItems();
                if (items == null || items.size() == 0) {
                    appointmentAdapter.remove(clickPostion);
                } else {
                    appointmentAdapter.setData(clickPostion, items.get(0));
                    appointmentAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getOrderList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appointmentBeanBaseObserver1);
    }

    /**
     * Public entry point that reloads with the current order date; resetting page first drops all
     * previously loaded pages.
     */
    public void refresh() {
        AppointmentManageMentActivity tempObj = new AppointmentManageMentActivity();
        //获得时间
        sheetTime = tempObj.orderDate;
        page = 1;
        queryAppointment();
    }

    @Override
    protected void getExtras() {

    }



    @Override
    protected void initData() {

        if(CheckPermission.getPermission("G001")){
            lookme="";
        }else{
            lookme="1";
        }
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        manager = new LinearLayoutManager(getContext());
        //绑定manager
        recyclerView.setLayoutManager(manager);
        // Starts with null data; rows arrive through setNewData or addData in queryAppointment.
        appointmentAdapter = new AppointmentAdapter(R.layout.item_appointment, null);
        recyclerView.setAdapter(appointmentAdapter);
        AppointmentManageMentActivity tempObj = new AppointmentManageMentActivity();
        //获得时间
        sheetTime = tempObj.orderDate;
        //主动请求网络
        queryAppointment();
        // Set only after the adapter exists, so setUserVisibleHint may now reload the clicked row.
        nextVisible = true;
    }


    /**
     * Builds one list request from sheetTime, lookme, page and limit. On success the whole
     * response is also posted on the default EventBus. The spring view's refresh and load
     * indicators are stopped on both success and failure.
     */
    private void queryAppointment() {
        // Only one list request is tracked at a time, so the previous observer is destroyed before
        // a new one replaces it.
        if (appointmentBeanBaseObserver != null) {
            appointmentBeanBaseObserver.destroy();
        }
        appointmentBeanBaseObserver = new BaseObserver<AppointmentBean>(getContext(), true) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {
                EventBus.getDefault().post(appointmentBean);
                // The binding's unbind sets this field to null, so it is checked before use.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                List<AppointmentBean.ItemsBean> items = appointmentBean.getItems();
                // An empty page 1 clears the adapter and shows the empty view. An empty later page
                // keeps the current rows and shows the "no more data" text.
                if (items.size() == 0) {
                    if (page == 1) {
                        appointmentAdapter.setNewData(appointmentBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        appointmentAdapter.setNewData(appointmentBean.getItems());
                    } else {
                        appointmentAdapter.addData(appointmentBean.getItems());
                    }
                    // Example: after pages 1 and 2 load, page is 3, so the next load-more requests
                    // page 3; a refresh sets it back to 1.
                    page++;
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // The date filter is only sent when non-empty; otherwise the request carries no sheetTime
        // key at all.
        if (!StringUtils.isEmpty(sheetTime)) {
            map.put("sheetTime", sheetTime);
        }
        //待估价
        map.put("state", "7");
        map.put("lookme", lookme);
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().getOrderList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appointmentBeanBaseObserver);
    }

    private void setEmptyLayout() {
        appointmentAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Pull-down resets to page 1. Pull-up sends the counter's current value, which already
        // points at the next page.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryAppointment();
            }

            @Override
            public void onLoadmore() {
                queryAppointment();
            }
        });

        appointmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before every action so that returning to this fragment reloads this row.
                clickPostion = position;
                Intent intent;
                switch (view.getId()) {
                    case R.id.img_user_phone:
                        //创建一个意图指向拨打电话的页面 //Intent.ACTION_DIAL 意图value为 android.intent.action.DIAL
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointmentAdapter.getData().get(position).getCustomerPhone()));
                        startActivity(intent);
                        break;
                    case R.id.tv_refuse_orders:
                        // Refusal uses the item id, while the detail screens receive both the
                        // sheet id and the item id.
                        noOrders(appointmentAdapter.getData().get(position).getId());
                        break;
                    // Both confirm buttons open the same detail screen with the same extras as a
                    // plain row tap.
                    case R.id.tv_affirm_appoinment:
                        intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                        intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_affirm_service:
                        intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                        intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        appointmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                //创建一个意图指向 订单管理详情页面
                Intent intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Reuses the appointment_vehicle_dialog layout and turns its message field into a
     * 300-pixel-high multi-line box. OK sends the text, which may be empty, and cancel only closes
     * the dialog. Both buttons ignore a tap that NoDoubleClickUtils reports as a double click.
     */
    private void noOrders(final String detailsId) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View diagView = View.inflate(getContext(), R.layout.appointment_vehicle_dialog, null);
        TextView tv_dialog_title = diagView.findViewById(R.id.tv_dialog_title);
        @SuppressLint("ResourceType") final EditText et_message = diagView.findViewById(R.id.et_dialog_message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(et_message.getLayoutParams());
        // Margins and height are raw pixels, not dp.
        params.setMargins(32, 60, 32, 0);
        params.height = 300;
        et_message.setLayoutParams(params);
        et_message.setGravity(Gravity.TOP);
        et_message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_message.setSingleLine(false);
        et_message.setHorizontallyScrolling(false);
        TextView tv_dialog_cancel = diagView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = diagView.findViewById(R.id.tv_dialog_ok);
        dialog.setContentView(diagView);
        //拒绝理由
        tv_dialog_title.setText("拒绝理由");
        et_message.setHint("请输入拒绝理由，也可不填写");
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The text is read here, so an empty field sends an empty reason; the request
                // starts before the dialog closes.
                setNoOrderData(detailsId, et_message.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();

        // The watcher is added after show and caps the reason at eight displayed lines.
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text wraps past eight lines, one character is deleted. With a plain
                // cursor strictly inside the text, the deleted one is just before the cursor;
                // otherwise the last character goes. Example: "abcd" with the cursor at 2 becomes
                // "a" + "cd" = "acd". Each setText runs this watcher again.
                if (et_message.getLineCount() > 8) {
                    String str = s.toString();
                    int selection = et_message.getSelectionStart();
                    if (selection == et_message.getSelectionEnd() && selection < str.length() && selection >= 1) {
                        String startStr = str.substring(0, selection - 1);
                        String endStr = str.substring(selection);
                        String editText = startStr + endStr;
                        et_message.setText(editText);
                    } else {
                        String editText = str.substring(0, s.length() - 1);
                        et_message.setText(editText);
                    }
                    //将光标追踪到当前正在输入的文字处
                    et_message.setSelection(et_message.getText().length());
                }
            }
        });
    }

    /**
     * Posts id and refuseContent to queryNoOrder. Success resets page to 1 and reloads, which
     * replaces all loaded rows.
     */
    private void setNoOrderData(String id, String refuseContent) {
        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("refuseContent", refuseContent);
        mNoOrderObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                page = 1;
                queryAppointment();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryNoOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mNoOrderObserver);
    }

    /**
     * Destroys each observer field that is non-null when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appointmentBeanBaseObserver != null) {
            appointmentBeanBaseObserver.destroy();
        }

        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }

        if (mUpdateStateObserver != null) {
            mUpdateStateObserver.destroy();
        }

    }
}
