/*
 * Shows five message categories and opens the detail screen for a row when it is tapped. Each row
 * shows the latest time, an unread badge and the latest text. The data is fetched again on every
 * onResume, so the rows show the server's state again after the user returns from a detail screen.
 * The response list is read by position: entries 0 to 4 fill the store, order, appointment,
 * service and revenue rows. The same rows pass flags 1 to 5 to MessageDetailsActivity. The
 * observer held in listBaseObserver is destroyed in onDestroy.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.message.MessageDetailsActivity;
import com.evsavel.partshelper.bean.MessageBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PartMallMessageMarketingFragment extends BaseFragment {
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.tv_store_msg)
    TextView tvStoreMsg;
    @BindView(R.id.layout_order)
    RelativeLayout layoutOrder;
    @BindView(R.id.tv_order_msg)
    TextView tvOrderMsg;
    @BindView(R.id.layout_appointment)
    RelativeLayout layoutAppointment;
    @BindView(R.id.tv_appointment_msg)
    TextView tvAppointmentMsg;
    @BindView(R.id.layout_service)
    RelativeLayout layoutService;
    @BindView(R.id.tv_service_msg)
    TextView tvServiceMsg;
    @BindView(R.id.layout_revenue)
    RelativeLayout layoutRevenue;
    @BindView(R.id.tv_revenue_msg)
    TextView tvRevenueMsg;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_revenue_time)
    TextView tvRevenueTime;
    @BindView(R.id.tv_store_msg_count)
    TextView tvStoreMsgCount;
    @BindView(R.id.tv_order_msg_count)
    TextView tvOrderMsgCount;
    @BindView(R.id.tv_appointment_msg_count)
    TextView tvAppointmentMsgCount;
    @BindView(R.id.tv_service_msg_count)
    TextView tvServiceMsgCount;
    @BindView(R.id.tv_revenue_msg_count)
    TextView tvRevenueMsgCount;
    /**
     * Holds only the latest request's observer; each onResume replaces it.
     */
    private BaseObserver<List<MessageBean>> listBaseObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_markering;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

    }

    /**
     * initData is empty, so onResume is the only place where the rows are filled.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMessage();
    }

    /*
     * 获取平台消息类型列表
     * */
    private void getMessage() {
        // The response must hold at least five entries in a fixed order, with index i feeding the
        // i-th row. Fewer entries make get throw IndexOutOfBoundsException inside this callback.
        listBaseObserver = new BaseObserver<List<MessageBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<MessageBean> mBeanList) {
                tvStoreTime.setText(mBeanList.get(0).getCreateTime());
                tvOrderTime.setText(mBeanList.get(1).getCreateTime());
                tvAppointmentTime.setText(mBeanList.get(2).getCreateTime());
                tvServiceTime.setText(mBeanList.get(3).getCreateTime());
                tvRevenueTime.setText(mBeanList.get(4).getCreateTime());
                // The badge is shown with the count only when it is positive; zero or a negative
                // value hides it instead of showing 0.
                if (mBeanList.get(0).getSize() > 0) {
                    tvStoreMsgCount.setVisibility(View.VISIBLE);
                    // Joining with an empty string turns the int into text, so setText uses the
                    // CharSequence overload and not the one that takes a resource id.
                    tvStoreMsgCount.setText("" + mBeanList.get(0).getSize());
                } else {
                    tvStoreMsgCount.setVisibility(View.GONE);
                }
                if (mBeanList.get(1).getSize() > 0) {
                    tvOrderMsgCount.setVisibility(View.VISIBLE);
                    tvOrderMsgCount.setText("" + mBeanList.get(1).getSize());
                } else {
                    tvOrderMsgCount.setVisibility(View.GONE);
                }
                if (mBeanList.get(2).getSize() > 0) {
                    tvAppointmentMsgCount.setVisibility(View.VISIBLE);
                    tvAppointmentMsgCount.setText("" + mBeanList.get(2).getSize());
                } else {
                    tvAppointmentMsgCount.setVisibility(View.GONE);
                }
                if (mBeanList.get(3).getSize() > 0) {
                    tvServiceMsgCount.setVisibility(View.VISIBLE);
                    tvServiceMsgCount.setText("" + mBeanList.get(3).getSize());
                } else {
                    tvServiceMsgCount.setVisibility(View.GONE);
                }
                if (mBeanList.get(4).getSize() > 0) {
                    tvRevenueMsgCount.setVisibility(View.VISIBLE);
                    tvRevenueMsgCount.setText("" + mBeanList.get(4).getSize());
                } else {
                    tvRevenueMsgCount.setVisibility(View.GONE);
                }
                // StringUtils.isEmpty chooses between the row's latest title-and-content and a
                // fixed "no related messages yet" placeholder, which starts with two spaces.
                if (StringUtils.isEmpty(mBeanList.get(0).getTitleAndContent())) {
                    tvStoreMsg.setText("  还没有收到相关消息哦~");
                } else {
                    tvStoreMsg.setText(mBeanList.get(0).getTitleAndContent());
                }
                if (StringUtils.isEmpty(mBeanList.get(1).getTitleAndContent())) {
                    tvOrderMsg.setText("  还没有收到相关消息哦~");
                } else {
                    tvOrderMsg.setText(mBeanList.get(1).getTitleAndContent());
                }
                if (StringUtils.isEmpty(mBeanList.get(2).getTitleAndContent())) {
                    tvAppointmentMsg.setText("  还没有收到相关消息哦~");
                } else {
                    tvAppointmentMsg.setText(mBeanList.get(2).getTitleAndContent());
                }
                if (StringUtils.isEmpty(mBeanList.get(3).getTitleAndContent())) {
                    tvServiceMsg.setText("  还没有收到相关消息哦~");
                } else {
                    tvServiceMsg.setText(mBeanList.get(3).getTitleAndContent());
                }
                if (StringUtils.isEmpty(mBeanList.get(4).getTitleAndContent())) {
                    tvRevenueMsg.setText("  还没有收到相关消息哦~");
                } else {
                    tvRevenueMsg.setText(mBeanList.get(4).getTitleAndContent());
                }
            }
        };
        // Sends no parameters; the list is requested on io and applied on the main thread, where
        // the TextViews may be set.
        RetrofitUtil.getInstance().getApiService().getMessageTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseObserver);
    }

    @Override
    protected void setListener() {
        layoutStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that NoDoubleClickUtils treats as too close to the previous one,
                // so a quick double tap opens only one detail screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                // Flag 1 pairs with list entry 0; the other rows follow with flags 2 to 5 in the
                // same order.
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        layoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
            }
        });
        layoutAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("flag", 3);
                startActivity(intent);
            }
        });
        layoutService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("flag", 4);
                startActivity(intent);
            }
        });
        layoutRevenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("flag", 5);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if the fragment never resumed. Only the latest observer is kept, so only that
        // one is destroyed here.
        if (listBaseObserver != null) {
            listBaseObserver.destroy();
        }
    }
}
