package com.evsavel.partshelper.activitys.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.businessData.MineIncomeDetailsActivity;
import com.evsavel.partshelper.activitys.customerManage.CustomerInfoActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.activitys.orderManage.RemarkDetailsActivity;
import com.evsavel.partshelper.adapters.MessageDetailsAdapter;
import com.evsavel.partshelper.bean.MessageDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * The message type from the intent, 1–5. It is 0 when the extra is absent, and then no title
     * is set.
     */
    private int flag;
    /**
     * page is the next page to request, starting at 1, and advances only after a page returns
     * items. limit is the page size sent with each request.
     */
    private int page = 1, limit = 10;
    private BaseObserver<MessageDetailsBean> messageDetailsBeanBaseObserver;
    private MessageDetailsAdapter messageDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so any base-class step run from there can
        // find the views.
        setContentView( R.layout.activity_message_details );
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void getExtras() {
        flag = getIntent().getIntExtra( "flag", 0 );
        // Values outside 1–5 leave the title unchanged. titleBar must already be bound when this
        // runs.
        switch (flag) {
            case 1:
                titleBar.setTitle("店铺消息");
                break;
            case 2:
                titleBar.setTitle("订单消息");
                break;
            case 3:
                titleBar.setTitle("预约消息");
                break;
            case 4:
                titleBar.setTitle("服务消息");
                break;
            case 5:
                titleBar.setTitle("营收消息");
                break;

        }
    }

    @Override
    protected void initData() {
        mSpringView.setHeader( new DefaultHeader( this ) );
        mSpringView.setFooter( new DefaultFooter( this ) );
        mSpringView.setListener( new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryMessageDetails();
            }

            @Override
            public void onLoadmore() {
                queryMessageDetails();
            }
        } );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        recyclerView.setLayoutManager( linearLayoutManager );
        // Starts with no data; rows arrive through setNewData or addData in queryMessageDetails.
        messageDetailsAdapter = new MessageDetailsAdapter( R.layout.item_message_details, null );
        recyclerView.setAdapter( messageDetailsAdapter );
        queryMessageDetails();
    }

    private void queryMessageDetails() {
        // The previous observer is destroyed before the field is overwritten, since onDestroy only
        // reaches the one stored here.
        if (messageDetailsBeanBaseObserver != null) {
            messageDetailsBeanBaseObserver.destroy();
        }
        messageDetailsBeanBaseObserver = new BaseObserver<MessageDetailsBean>( this, false ) {
            @Override
            public void onSuccess(MessageDetailsBean messageDetailsBean) {
                // Bound views can already be null if the response arrives after unbind has cleared
                // them.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                List<MessageDetailsBean.ItemsBean> list = messageDetailsBean.getItems();
                // For an empty result on page 1, the list is cleared and the empty view is shown.
                // On a later page only a notice appears and page stays the same, so the next
                // request asks for that page again.
                if (list.size() == 0) {
                    if (page == 1) {
                        messageDetailsAdapter.setNewData( messageDetailsBean.getItems() );
                        setEmptyLayout();
                    } else {
                        showTextDialog( "没有更多数据" );
                    }
                } else {
                    if (page == 1) {
                        messageDetailsAdapter.setNewData( messageDetailsBean.getItems() );
                    } else {
                        messageDetailsAdapter.addData( messageDetailsBean.getItems() );
                    }
                    // For example, a first load of 10 items moves page from 1 to 2, and the next
                    // request asks for page 2.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure( msg );
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // flag doubles as the messageType value in the query.
        map.put( "messageType", flag );
        map.put( "page", page );
        map.put( "limit", limit );
        RetrofitUtil.getInstance().getApiService()
                .getMessageDetailList( map )
                .subscribeOn( Schedulers.io() )
                .unsubscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( messageDetailsBeanBaseObserver );

    }


    private void setEmptyLayout() {
        View emptyView = showEmptyView();
        messageDetailsAdapter.setEmptyView( emptyView );
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

        // Relies on initData having created messageDetailsAdapter before this runs.
        messageDetailsAdapter.setChildClick( new MessageDetailsAdapter.ChildClick() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // groupPosition indexes the adapter's items; childPosition indexes that item's
                // messageList.
                MessageDetailsBean.ItemsBean.MessageListBean messageListBean = messageDetailsAdapter.getData().get( groupPosition ).getMessageList().get( childPosition );
                String tenantInfo = messageListBean.getBizId();
                // The type picks the target screen. 3 opens customer info, 4 and 5 open order
                // details, and 6 and 7 open remark details, each passing bizId. Types not listed
                // do nothing.
                switch (messageListBean.getType()) {
                    //财务结算
                    case 13:
                        // Opens with no extras; bizId is not passed for this type.
                        Intent financialSettlementIntent = new Intent(MessageDetailsActivity.this, MineIncomeDetailsActivity.class);
                        startActivity(financialSettlementIntent);
                        break;
                    case 3:
                        Intent intent = new Intent( MessageDetailsActivity.this, CustomerInfoActivity.class );
                        intent.putExtra( "id", tenantInfo );
                        startActivity( intent );
                        break;

                    case 4:
                    case 5:
                        Intent orderDetailsIntent = new Intent( MessageDetailsActivity.this, OrderManageDetailsActivity.class );
                        orderDetailsIntent.putExtra( "id", tenantInfo );
                        startActivity( orderDetailsIntent );
                        break;

                    case 6:
                    case 7:
                        Intent remarkDetailsIntent = new Intent( MessageDetailsActivity.this, RemarkDetailsActivity.class );
                        remarkDetailsIntent.putExtra( "detailsId", tenantInfo );
                        startActivity( remarkDetailsIntent );
                        break;

                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        Intent checkedOrderIntent = new Intent( MessageDetailsActivity.this, OrderManageDetailsActivity.class );
                        // Types 8–12 pass the sheet id as the order id and bizId as
                        // checkedDetailsId.
                        checkedOrderIntent.putExtra( "id", messageDetailsAdapter.getData().get( groupPosition ).getMessageList().get( childPosition ).getSheetId() );
                        checkedOrderIntent.putExtra( "checkedDetailsId", tenantInfo );
                        startActivity( checkedOrderIntent );
                        break;
                    default:
                        break;
                }
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageDetailsBeanBaseObserver != null) {
            messageDetailsBeanBaseObserver.destroy();
        }
    }
}
