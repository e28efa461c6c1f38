/*
 * Shows a paged, pull-to-refresh list of appointment orders loaded from the order-list API, and
 * lets the user dial a customer, open an order's details or refuse an order with an optional
 * reason. initData sets up the list and loads page one. setListener wires refresh, load-more and
 * row taps. Every list load goes through queryAppointment, which shares the page counter with the
 * refresh, load-more and refusal paths. The tapped row's position is kept so that, when the
 * fragment becomes visible again, only that row is fetched again and then updated or removed.
 */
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

/**
 * 全部预约订单
 */

public class AllAppointmentFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Observer of the current list request, replaced on each query and destroyed in onDestroy.
     */
    private BaseObserver<AppointmentBean> appointmentBeanBaseObserver;
    /**
     * Next page to request, counted from 1; it is reset to 1 on refresh or after a refusal and
     * advances only when a non-empty page arrives.
     */
    private int page = 1;
    private int limit = 10;                 //每页数量
    private String sheetTime;
    private LinearLayoutManager manager;
    private AppointmentAdapter appointmentAdapter;
    /**
     * Adapter position of the last tapped row, read back by setUserVisibleHint and getItemData.
     */
    private int clickPostion;
    private HashMap<Object, Object> map;
    private boolean nextVisible; //初始化完成后，再次可见时刷新点击过的条目
    /**
     * Sent as the lookme request parameter; initData sets it from a permission check.
     */
    private String lookme = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // nextVisible becomes true only at the end of initData, so the adapter exists before it is
        // used here. Visibility calls made before setup do nothing.
        if (nextVisible && isVisibleToUser) {
            AppointmentBean.ItemsBean clickedItem = appointmentAdapter.getItem(clickPostion);
            if (clickedItem != null) {
                getItemData(clickedItem.getId());
            }
        }
    }

    /**
     * Queries one order by id. A non-empty result replaces the captured row with its first item;
     * an empty result removes that row from the list.
     */
    private void getItemData(String id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", limit);
        final int position = clickPostion;

        BaseObserver<AppointmentBean> itemObserver = new BaseObserver<AppointmentBean>(getActivity(), false) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {
                List<AppointmentBean.ItemsBean> appointmentBeans = appointmentBean.getItems();
                if (appointmentBeans != null && appointmentBeans.size() != 0) {
                    // The position is taken when the request is made, so a click made in the
                    // meantime does not redirect the update to the newer row.
                    appointmentAdapter.setData(position, appointmentBeans.get(0));
                    appointmentAdapter.notifyItemChanged(position);
                } else {
                    appointmentAdapter.remove(position);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
    }

    /**
     * Reloads from page one with a freshly read orderDate as the sheetTime filter, so a successful
     * result replaces the list rather than appending.
     */
    public void refresh() {
        AppointmentManageMentActivity appointmentManageMentActivity = new AppointmentManageMentActivity();
        sheetTime = appointmentManageMentActivity.orderDate;
        page = 1;
        queryAppointment();
    }


    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        // Holding this permission sends an empty lookme; otherwise "1" is sent.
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

        AppointmentManageMentActivity appointmentManageMentActivity = new AppointmentManageMentActivity();
        sheetTime = appointmentManageMentActivity.orderDate;
        queryAppointment();
        nextVisible=true;
    }

    /**
     * 查询全部预约订单
     */

    private void queryAppointment() {

        // The previous list observer is destroyed before a new one replaces it, so the field holds
        // one list observer at a time.
        if (appointmentBeanBaseObserver != null) {
            appointmentBeanBaseObserver.destroy();
        }
        appointmentBeanBaseObserver = new BaseObserver<AppointmentBean>(getContext(), true) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {

                // Posted before any list handling, so subscribers receive every result, including
                // empty pages.
                EventBus.getDefault().post(appointmentBean);//把查询结果发送给订阅者

                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // For an empty page one, the list is cleared and the empty view is shown. For an
                // empty later page, only a message appears and page is not advanced.
                if (appointmentBean.getItems().size() == 0) {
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
                    // Example: the first load requests page 1 and leaves page at 2, so the next
                    // load-more asks for page 2 and appends its items.
                    page++;
                }
            }
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                // The header or footer animation is stopped on failure as well. page is left
                // unchanged, so a retry asks for the same page again.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        // The date filter is left out when sheetTime is empty, while state is always sent as an
        // empty string.
        if (!StringUtils.isEmpty(sheetTime)) {
            map.put("sheetTime", sheetTime);
        }
        map.put("state", "");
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
                // Load-more keeps page as the last successful load left it; only refresh resets
                // it.
                queryAppointment();
            }
        });

        appointmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for every child tap so that this row is fetched again when the fragment
                // next becomes visible.
                clickPostion = position;
                switch (view.getId()) {
                    //拨打电话
                    case R.id.img_user_phone:
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointmentAdapter.getData().get(position).getCustomerPhone()));
                        startActivity(dialIntent);
                        break;
                    case R.id.tv_affirm_appoinment:
                    case R.id.tv_affirm_service:
                        //去处理
                        Intent intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                        // The detail screen receives the sheet id as "id" and the row's own id as
                        // "checkedDetailsId".
                        intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                        intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                        startActivity(intent);

                        break;
                    case R.id.tv_refuse_orders:
                        // The refusal is made with the row's own id, not its sheet id.
                        noOrders(appointmentAdapter.getData().get(position).getId());
                        break;
                }
            }
        });

        appointmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the same detail screen with the same extras as the
                // two action buttons.
                clickPostion = position;
                Intent intent = new Intent(getContext(), OrderManageDetailsActivity.class);
                intent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                intent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 拒绝订单
     */
    private void noOrders(String detailsId) {

        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View view = View.inflate(getContext(), R.layout.appointment_vehicle_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        final EditText et_message = (EditText) view.findViewById(R.id.et_dialog_message);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(et_message.getLayoutParams());
        // LayoutParams take raw pixel values, so these margins and the 300 height do not scale
        // with screen density.
        layout.setMargins(32, 60, 32, 0);
        layout.height = 300;
        et_message.setLayoutParams(layout);
        et_message.setGravity(Gravity.TOP);
        et_message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_message.setSingleLine(false);
        et_message.setHorizontallyScrolling(false);
        TextView cancle = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView ok = (TextView) view.findViewById(R.id.tv_dialog_ok);
        dialog.setContentView(view);
        title.setText("拒绝理由");
        et_message.setHint("请输入拒绝理由，也可不填写");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored, so a quick second
                // tap does not act twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The reason is sent as typed. An empty reason is allowed.
                setNoOrderData(detailsId, et_message.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
        // The watcher caps the reason at eight displayed lines by deleting a character whenever
        // the text grows past that limit.
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 超过8行时删除刚输入的字符
                if (et_message.getLineCount() > 8) {
                    String str = editable.toString();
                    int selStartIndex = et_message.getSelectionStart();
                    String newStr = null;
                    // With no selection and the cursor inside the text, the character before the
                    // cursor is removed. Example: "abcd" with the cursor at 2 becomes "acd".
                    if (selStartIndex == et_message.getSelectionEnd() && selStartIndex < str.length() && selStartIndex >= 1) {
                        newStr = str.substring(0, selStartIndex - 1) + str.substring(selStartIndex);
                    } else {
                        // Otherwise, such as when the cursor is at the end or a range is selected,
                        // the last character is dropped.
                        newStr = str.substring(0, editable.length() - 1);
                    }
                    et_message.setText(newStr);
                    // setText resets the cursor, so it is moved to the end of the shortened text.
                    et_message.setSelection(et_message.getText().length());
                }
            }
        });

    }


    private BaseObserver<Object> mNoOrderObserver;

    /**
     * Sends the refusal for one order. On success the list is reloaded from page one, so the
     * refused order's new state is shown.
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
            public void onSuccess(Object s) {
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
    protected int initLayoutId() {
        return R.layout.fragment_all_appointment;
    }

    @Override
    public void onDestroy() {
        // Both observers that are still held are destroyed here, after the base class teardown.
        super.onDestroy();

        if (appointmentBeanBaseObserver != null) {

            appointmentBeanBaseObserver.destroy();
        }

        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
    }
}
