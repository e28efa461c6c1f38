package com.evsavel.partshelper.activitys.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.bean.MessageBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {
    /**
     * Each of the five tiles has a count badge, a time, a preview text and a clickable layout. The
     * order is store, order, appointment, service, revenue, and it is the same as list index 0–4
     * in getMessage and flag 1–5 in setListener.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @BindView(R.id.tv_store_msg_count)
    TextView tvStoreMsgCount;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_store_msg)
    TextView tvStoreMsg;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;

    @BindView(R.id.tv_order_msg_count)
    TextView tvOrderMsgCount;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_msg)
    TextView tvOrderMsg;
    @BindView(R.id.layout_order)
    RelativeLayout layoutOrder;

    @BindView(R.id.tv_appointment_msg_count)
    TextView tvAppointmentMsgCount;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_appointment_msg)
    TextView tvAppointmentMsg;
    @BindView(R.id.layout_appointment)
    RelativeLayout layoutAppointment;

    @BindView(R.id.tv_service_msg_count)
    TextView tvServiceMsgCount;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_service_msg)
    TextView tvServiceMsg;
    @BindView(R.id.layout_service)
    RelativeLayout layoutService;

    @BindView(R.id.tv_revenue_msg_count)
    TextView tvRevenueMsgCount;
    @BindView(R.id.tv_revenue_time)
    TextView tvRevenueTime;
    @BindView(R.id.tv_revenue_msg)
    TextView tvRevenueMsg;
    @BindView(R.id.layout_revenue)
    RelativeLayout layoutRevenue;



    /**
     * Holds only the observer of the most recent getMessage call; each call replaces it.
     */
    private BaseObserver<List<MessageBean>> listBaseObserver;
    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view binding come before super.onCreate, so any base-class step run from
        // there already sees the bound fields.
        setContentView(R.layout.activity_message);
        ButterKnife.bind( this );
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so counts and previews refresh after returning from a message
        // list.
        getMessage();
    }

    private void getMessage() {
        listBaseObserver = new BaseObserver<List<MessageBean>>( this, true ) {
            @Override
            public void onSuccess(List<MessageBean> list) {

                    // The list is read by fixed position. It must hold at least five entries,
                    // index 0 store through 4 revenue, or get() throws IndexOutOfBoundsException.
                    tvStoreTime.setText( list.get( 0 ).getCreateTime() );
                    tvOrderTime.setText( list.get( 1 ).getCreateTime() );
                    tvAppointmentTime.setText( list.get( 2 ).getCreateTime() );
                    tvServiceTime.setText( list.get( 3 ).getCreateTime() );
                    tvRevenueTime.setText( list.get( 4 ).getCreateTime() );

                    // The badge shows only for a positive count. Zero or below hides it with GONE,
                    // so it takes no space.
                    if (list.get(0).getSize()>0){
                        tvStoreMsgCount.setVisibility( View.VISIBLE );
                        // Prefixing "" makes this a String; a bare int passed to setText would be
                        // taken as a string resource id.
                        tvStoreMsgCount.setText( "" + list.get( 0 ).getSize() );
                    }else {
                        tvStoreMsgCount.setVisibility( View.GONE );
                    }
                    if (list.get(1).getSize()>0){
                        tvOrderMsgCount.setVisibility( View.VISIBLE );
                        tvOrderMsgCount.setText( "" + list.get( 1 ).getSize() );
                    }else {
                        tvOrderMsgCount.setVisibility( View.GONE );
                    }
                    if (list.get(2).getSize()>0){
                        tvAppointmentMsgCount.setVisibility( View.VISIBLE );
                        tvAppointmentMsgCount.setText( "" + list.get( 2 ).getSize() );
                    }else {
                        tvAppointmentMsgCount.setVisibility( View.GONE );
                    }
                    if (list.get(3).getSize()>0){
                        tvServiceMsgCount.setVisibility( View.VISIBLE );
                        tvServiceMsgCount.setText( "" + list.get( 3 ).getSize() );
                    }else {
                        tvServiceMsgCount.setVisibility( View.GONE );
                    }
                if (list.get(4).getSize()>0){
                    tvRevenueMsgCount.setVisibility( View.VISIBLE );
                    tvRevenueMsgCount.setText( "" + list.get( 4 ).getSize() );
                }else {
                    tvRevenueMsgCount.setVisibility( View.GONE );
                }
                // An empty title-and-content shows the placeholder text instead, so the preview
                // row is never blank.
                if (StringUtils.isEmpty( list.get( 0 ).getTitleAndContent() )) {
                    tvStoreMsg.setText(  "  还没有收到相关消息哦~" );
                }else {
                    tvStoreMsg.setText( list.get( 0 ).getTitleAndContent() );
                }
                if (StringUtils.isEmpty( list.get( 1 ).getTitleAndContent() )) {
                    tvOrderMsg.setText(  "  还没有收到相关消息哦~" );
                }else {
                    tvOrderMsg.setText( list.get( 1 ).getTitleAndContent() );
                }
                if (StringUtils.isEmpty( list.get( 2 ).getTitleAndContent() )) {
                    tvAppointmentMsg.setText(  "  还没有收到相关消息哦~" );
                }else {
                    tvAppointmentMsg.setText( list.get( 2 ).getTitleAndContent() );
                }
                if (StringUtils.isEmpty( list.get( 3 ).getTitleAndContent() )) {
                    tvServiceMsg.setText(  "  还没有收到相关消息哦~" );
                }else {
                    tvServiceMsg.setText(list.get( 3 ).getTitleAndContent());
                }
                if (StringUtils.isEmpty( list.get( 4 ).getTitleAndContent() )) {
                    tvRevenueMsg.setText(  "  还没有收到相关消息哦~" );
                }else {
                    tvRevenueMsg.setText(list.get( 4 ).getTitleAndContent());
                }
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, since
        // onSuccess writes to views.
        RetrofitUtil.getInstance().getApiService()
                .getMessageTypeList()
                .subscribeOn( Schedulers.io() )
                .unsubscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( listBaseObserver );
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        layoutStore.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click that isDoubleClick reports is dropped, so a quick repeat tap does not
                // open the list twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent( MessageActivity.this, PartsMallMessageActivity.class );
                // The store tile sends flag 1; the other tiles send 2 to 5 in the same order as
                // the list indices.
                intent.putExtra( "flag", 1 );
                startActivity( intent );
            }
        } );
        layoutOrder.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent( MessageActivity.this, PartsMallMessageActivity.class );
                intent.putExtra( "flag", 2 );
                startActivity( intent );
            }
        } );
        layoutAppointment.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent( MessageActivity.this, PartsMallMessageActivity.class );
                intent.putExtra( "flag", 3 );
                startActivity( intent );
            }
        } );
        layoutService.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent( MessageActivity.this, PartsMallMessageActivity.class );
                intent.putExtra( "flag", 4 );
                startActivity( intent );
            }
        } );
        layoutRevenue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent( MessageActivity.this, PartsMallMessageActivity.class );
                intent.putExtra( "flag", 5 );
                startActivity( intent );
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before any request was made.
        if (listBaseObserver != null) {
            listBaseObserver.destroy();
        }
    }
}
