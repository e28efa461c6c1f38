/*
 * Shows a paged, pull-to-refresh list of appointments loaded from getOrderList with state 5. The
 * list can be narrowed by an optional sheet date, and lookme is set by whether the G001 permission
 * is held. From a row the user can dial the customer, open order details or refuse the appointment
 * with a reason. queryAppointment is the single list loader: initData, refresh, pull-down,
 * load-more and a successful refusal all call it, and they share the page counter, which advances
 * only after a page returns items. Each tap records clickPostion, and when the fragment becomes
 * visible again that one row is refetched by id and then replaced or removed.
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

public class ConfirmingAppointmentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private LinearLayoutManager manager;
    private AppointmentAdapter appointmentAdapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 for a reload, and is incremented only
     * after a page returns items.
     */
    private int page = 1;
    /**
     * Page size sent with every list request, including the single-row refetch.
     */
    private int limit = 10;
    /**
     * Holds the current observer for each request kind; a new request of that kind destroys the
     * previous one, and onDestroy destroys those that are non-null.
     */
    private BaseObserver<Object> mNoOrderObserver;
    private BaseObserver<Object> mUpdateStateObserver;
    private BaseObserver<AppointmentBean> appointmentBeanBaseObserver;
    private String sheetTime;
    private String lookme = "";

    /**
     * Set to true only at the end of initData, so setUserVisibleHint cannot reach the adapter
     * before it exists.
     */
    private boolean nextVisible;
    /**
     * Adapter position of the last tapped row; it is 0 until the first tap.
     */
    private int clickPostion;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before initData has run; nextVisible keeps this refetch out
        // until then. Each later return to visibility reloads the last tapped row.
        if (nextVisible && isVisibleToUser) {
            AppointmentBean.ItemsBean item = appointmentAdapter.getItem(clickPostion);
            if (item != null) {
                getItemData(item.getId());
            }
        }
    }

    /**
     * Reloads one appointment by id and updates only the row at clickPostion, so the rest of the
     * list and the page counter stay as they are.
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The first page and limit are sent along with the id. Only the first returned item is
        // used.
        map.put("page", 1);
        map.put("limit", limit);
        BaseObserver<AppointmentBean> baseObserver = new BaseObserver<AppointmentBean>(getActivity(), false) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {
                List<AppointmentBean.ItemsBean> items = appointmentBean.getItems();
                // An empty result removes the row; otherwise the first returned item replaces it
                // and only that row is redrawn.
                if (items == null || items.size() == 0) {
                    appointmentAdapter.remove(clickPostion);
                } else {
                    appointmentAdapter.setData(clickPostion, items.get(0));
                    appointmentAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getOrderList(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }


    /**
     * Reloads from the first page using the current orderDate; resetting page makes the response
     * replace the list instead of being appended.
     */
    public void refresh() {
        AppointmentManageMentActivity appointmentManageMentActivity = new AppointmentManageMentActivity();
        sheetTime = appointmentManageMentActivity.orderDate;
        page = 1;
        queryAppointment();
    }

    @Override
    protected void initData() {
        // Without G001, lookme is sent as "1" with every list request; with it, an empty string is
        // sent.
        if (CheckPermission.getPermission("G001")) {
            lookme = "";
        } else {
            lookme = "1";
        }
        // The header and footer enable pull-down refresh and pull-up load-more, which are handled
        // in setListener.
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts with no data; rows arrive through setNewData or addData in queryAppointment.
        appointmentAdapter = new AppointmentAdapter(R.layout.item_appointment, null);
        recyclerView.setAdapter(appointmentAdapter);
        //一进入页面走调取接口走这里
        AppointmentManageMentActivity appointmentManageMentActivity = new AppointmentManageMentActivity();
        sheetTime = appointmentManageMentActivity.orderDate;
        queryAppointment();
        // Set only after the adapter exists; see setUserVisibleHint.
        nextVisible=true;
    }

    private void queryAppointment() {
        // Only the newest list observer is kept; the previous one is destroyed before a new one
        // subscribes.
        if (appointmentBeanBaseObserver != null) {
            appointmentBeanBaseObserver.destroy();
        }
        appointmentBeanBaseObserver = new BaseObserver<AppointmentBean>(getContext(), true) {
            @Override
            public void onSuccess(AppointmentBean appointmentBean) {
                // Every successful response is posted on the default EventBus before the list
                // changes, empty responses included.
                EventBus.getDefault().post(appointmentBean);
                if (mSpringView != null) {
                    // Stops whichever animation, refresh or load-more, started the call;
                    // mSpringView is checked because unbind sets it to null.
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty first page clears the list and shows the empty view. An empty later
                // page only shows a message and leaves page unchanged, so the next load-more asks
                // for the same page again.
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
                    // Example: the first load returns 10 items and page becomes 2; a load-more
                    // fetches page 2, appends 4 items and page becomes 3; the next load-more gets
                    // none and page stays 3.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // page is left unchanged on failure, so the next attempt asks for the same page.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // sheetTime is sent only when it is non-empty; state, lookme, page and limit are sent on
        // every request.
        if (!StringUtils.isEmpty(sheetTime)) {
            map.put("sheetTime", sheetTime);
        }
        map.put("state", "5");
        map.put("lookme", lookme);
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().getOrderList(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(appointmentBeanBaseObserver);
    }

    private void setEmptyLayout() {
        appointmentAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down starts again at page 1 so the result replaces the list.
                page = 1;
                queryAppointment();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps page as it is, which is the next page after the last non-empty
                // response.
                queryAppointment();
            }
        });
        appointmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so this row is refetched when the fragment becomes
                // visible again.
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.img_user_phone://打电话
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + appointmentAdapter.getData().get(position).getCustomerPhone()));
                        startActivity(intent);
                        break;
                    case R.id.tv_refuse_orders://拒绝接单

                        noOrders(appointmentAdapter.getData().get(position).getId());
                        break;
                    // This case and the next open the same details screen, passing the sheet id as
                    // id and the appointment id as checkedDetailsId.
                    case R.id.tv_affirm_appoinment://订单详情(大)
                        Intent mintent = new Intent(getContext(), OrderManageDetailsActivity.class);
                        mintent.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                        mintent.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                        startActivity(mintent);
                        break;
                    case R.id.tv_affirm_service://更改服务
                        Intent mintent00 = new Intent(getContext(), OrderManageDetailsActivity.class);
                        mintent00.putExtra("id", appointmentAdapter.getData().get(position).getSheetId());
                        mintent00.putExtra("checkedDetailsId", appointmentAdapter.getData().get(position).getId());
                        startActivity(mintent00);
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

    //拒绝接单
    private void noOrders(final String id) {
        // Builds and shows the refusal dialog for one appointment id; confirming passes the typed
        // reason to setNoOrderData.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View inflate = View.inflate(getContext(), R.layout.appointment_vehicle_dialog, null);
        TextView tvMessage = inflate.findViewById(R.id.tv_dialog_title);
        final EditText EtMessage = inflate.findViewById(R.id.et_dialog_message);
        LinearLayout.LayoutParams mparams = new LinearLayout.LayoutParams(EtMessage.getLayoutParams());
        // Margins and height are in raw pixels, because LayoutParams takes pixel values.
        mparams.setMargins(32, 60, 32, 0);
        mparams.height = 300;
        EtMessage.setLayoutParams(mparams);
        EtMessage.setGravity(Gravity.TOP);//文字显示
        // Multi-line wrapping text that starts at the top of the fixed 300 pixel box.
        EtMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        EtMessage.setSingleLine(false);
        EtMessage.setHorizontallyScrolling(false);
        TextView tvCancel = inflate.findViewById(R.id.tv_dialog_cancel);
        TextView tvOk = inflate.findViewById(R.id.tv_dialog_ok);
        dialog.setContentView(inflate);
        tvMessage.setText("拒绝理由");
        EtMessage.setHint("请输入拒绝理由，也可不填写");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The reason may be empty; it is sent as typed.
                setNoOrderData(id, EtMessage.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
        EtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 超过8行时删掉一个字符
                if (EtMessage.getLineCount() > 8) {
                    String str = editable.toString();
                    int cursorPos = EtMessage.getSelectionStart();
                    boolean isChanged = false;
                    if (cursorPos != EtMessage.getSelectionEnd()) {//选择多个字符时按光标在末尾处理
                        cursorPos = str.length();
                    }
                    // Deletes the character just before a cursor that sits inside the text.
                    // Example: in a 20-character text with the cursor at 5, the character at index
                    // 4 goes. A cursor at 0, at the end, or over a selection falls through to
                    // dropping the last character.
                    if (cursorPos < str.length() && cursorPos >= 1) {
                        isChanged = true;
                        str = str.substring(0, cursorPos - 1) + str.substring(cursorPos);
                    }
                    if (!isChanged) {
                        str = str.substring(0, editable.length() - 1);
                    }
                    //重新为EditText控件赋值
                    EtMessage.setText(str);
                    // The cursor moves to the end after each trim, so any further pass drops the
                    // last character.
                    EtMessage.setSelection(EtMessage.getText().length());
                }
            }
        });
    }

    //保存拒单数据
    private void setNoOrderData(String id, String opinion) {
        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("refuseContent", opinion);
        // On success the list reloads from page 1 so it shows the server's state after the
        // refusal.
        mNoOrderObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                page = 1;
                queryAppointment();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryNoOrder(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mNoOrderObserver);
    }


    @Override
    public void onDestroy() {
        // Destroys each held observer that is non-null.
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

    /**
     * No arguments are read.
     */
    @Override
    protected void getExtras() {
    }

    @Override
    protected int initLayoutId() {
        // This layout must contain the recyclerView and springView ids that the view binding looks
        // up.
        return R.layout.fragment_confirming_appointment;
    }
}
