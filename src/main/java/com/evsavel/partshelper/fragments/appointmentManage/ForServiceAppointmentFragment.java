package com.evsavel.partshelper.fragments.appointmentManage;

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

public class ForServiceAppointmentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager manager;
    @BindView(R.id.springView)
    SpringView mSpringView;

    private int page = 1;
    private int limit = 10;
    private AppointmentAdapter appointmentAdapter;
    private String sheetTime;//时间
    private BaseObserver<AppointmentBean> appointmentBeanBaseObserver;
    private BaseObserver<Object> mNoOrderObserver;
    private String lookme = "";//列表权限    1：只看自己的预约单
    private int clickPostion;
    private BaseObserver<Object> mUpdateStateObserver;
    private boolean nextVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (nextVisible && isVisibleToUser && appointmentAdapter.getItem(clickPostion) != null) {
            getItemData(appointmentAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * 获取状态改变之后某一条的数据
     *
     * @param id
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", limit);
        BaseObserver<AppointmentBean> observer = new BaseObserver<AppointmentBean>(getActivity(), false) {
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
        RetrofitUtil.getInstance().getApiService()
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_for_service_appointment;
    }

    @Override
    protected void getExtras() {
    }

    public void refresh() {
        sheetTime = new AppointmentManageMentActivity().orderDate;
        page = 1;
        queryAppointment();
    }

    @Override
    protected void initData() {
        //有 G001 权限时查看全部，否则只看自己的预约单
        if (CheckPermission.getPermission("G001")) {
            lookme = "";
        } else {
            lookme = "1";
        }
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        appointmentAdapter = new AppointmentAdapter(R.layout.item_appointment, null);
        recyclerView.setAdapter(appointmentAdapter);

        sheetTime = new AppointmentManageMentActivity().orderDate;
        queryAppointment();
        nextVisible = true;
    }

    private void queryAppointment() {
        if (appointmentBeanBaseObserver != null) {
            appointmentBeanBaseObserver.destroy();
        }
        appointmentBeanBaseObserver = new BaseObserver<AppointmentBean>(getContext(), true) {
            @Override
            public void onSuccess(AppointmentBean bean) {
                EventBus.getDefault().post(bean);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                if (bean.getItems().size() == 0) {
                    if (page == 1) {//第一页都没有数据
                        appointmentAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        appointmentAdapter.setNewData(bean.getItems());
                    } else {
                        appointmentAdapter.addData(bean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(sheetTime)) {
            map.put("sheetTime", sheetTime);
        }
        map.put("state", "6");
        map.put("lookme", lookme);
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService()
                .getOrderList(map)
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
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.img_user_phone:
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + appointmentAdapter.getData().get(position).getCustomerPhone()));
                        startActivity(intent);
                        break;
                    case R.id.tv_refuse_orders://拒绝单子
                        noOrders(appointmentAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_affirm_service:
                    case R.id.tv_affirm_appoinment://确认预约时间点击事件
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
                Intent intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });


    }

    private void noOrders(String id) {
        final Dialog alertDIalog = new Dialog(getContext(), R.style.dialog);
        View view = View.inflate(getContext(), R.layout.appointment_vehicle_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        final EditText et_message = (EditText) view.findViewById(R.id.et_dialog_message);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(et_message.getLayoutParams());
        layoutParams.setMargins(32, 60, 32, 0);
        layoutParams.height = 300;
        et_message.setLayoutParams(layoutParams);
        et_message.setGravity(Gravity.TOP);
        et_message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_message.setSingleLine(false);
        et_message.setHorizontallyScrolling(false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_dialog_ok);
        alertDIalog.setContentView(view);
        tv_title.setText("拒绝理由");
        et_message.setHint("请输入拒绝理由，也可不填写");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                alertDIalog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setNoOrderData(id, et_message.getText().toString());
                alertDIalog.dismiss();
            }
        });
        alertDIalog.show();
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_message.getLineCount() > 8) {
                    String string = s.toString();
                    int selectionStart = et_message.getSelectionStart();
                    int selectionEnd = et_message.getSelectionEnd();
                    String str = "";
                    if (selectionStart == selectionEnd && selectionStart < string.length() && selectionStart >= 1) {
                        str = string.substring(0, selectionStart - 1) + string.substring(selectionStart);
                    } else {
                        str = string.substring(0, s.length() - 1);
                    }
                    et_message.setText(str);
                    et_message.setSelection(et_message.getText().length());
                }
            }
        });
    }


    private void setNoOrderData(String id, String refuseContent) {
        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("refuseContent", refuseContent);
        mNoOrderObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object bean) {
                page = 1;
                queryAppointment();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryNoOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mNoOrderObserver);
    }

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
