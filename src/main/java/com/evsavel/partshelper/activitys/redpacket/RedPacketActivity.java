/*
 * Shows the shop's current red packet and lets the user send one, open its details or delete it.
 * Each onResume fetches the packet on an IO thread. Back on the main thread, the result either
 * fills the card and bottom bar or shows the empty layout, and a successful delete runs the same
 * fetch again. The loaded packet's id is kept in a field and reused by the delete request and by
 * the details intent. Button handlers check a double-click guard first and, for send and delete, a
 * permission code.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.RedPacketBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 红包首页
 */
public class RedPacketActivity extends BaseActivity {

    /**
     * These view fields are assigned from the layout by RedPacketActivity_ViewBinding and set back
     * to null by its unbind.
     */
    MyTitleBar titleBar;
    TextView tvRedPacketTime;
    TextView tvRedPacketGet;
    TextView tvRedPacketCount;
    TextView tvRedPacketType;
    TextView tvRedPacketSend;
    LinearLayout layoutNothingRedPacket;
    CheckBox cbRedPacketCheck;
    LinearLayout layoutContent;
    LinearLayout layoutRedPacket;
    TextView tvRedPacketBottomDel;
    TextView tvRedPacketBottomSend;
    LinearLayout layoutBottom;

    /**
     * Id of the packet last loaded. It is empty until a fetch returns a packet, and it is passed
     * as is to the delete call and the details screen.
     */
    private String id = "";
    /**
     * The observers are kept in fields so onDestroy can call destroy on them. Each new request
     * overwrites the previous reference.
     */
    private BaseObserver<Object> mDelObserver;
    private BaseObserver<RedPacketBean> mRedPacketObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view exists before the base
        // class's onCreate runs.
        setContentView(R.layout.activity_red_packet);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }


    @Override
    protected void initData() {

    }

    /**
     * The packet is fetched again on every resume, so coming back from the send or details screen
     * shows the server's current packet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setRedPacketData();
    }

    private void setRedPacketData() {
        mRedPacketObservable = new BaseObserver<RedPacketBean>(this, true) {
            @Override
            public void onSuccess(RedPacketBean o) {
                // A null body means there is no current packet. The card and bottom bar are hidden
                // and the empty layout is shown instead.
                if (o != null) {
                    id = o.getId();
                    layoutRedPacket.setVisibility(View.VISIBLE);
                    layoutNothingRedPacket.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvRedPacketTime.setText(o.getStartTime());
                    // Counts are appended to fixed labels. For example, 3 received out of 10 shows
                    // the received label followed by 3 and the total label followed by 10.
                    tvRedPacketGet.setText("已领" + o.getReceivedCount());
                    tvRedPacketCount.setText("总数" + o.getCount());
                    // An end value of 1 gets the not-started label with the nor background. Every
                    // other value gets the in-progress label with the pre background. The details
                    // screen later receives this label text as its state.
                    if (o.getEnd() == 1) {
                        tvRedPacketType.setText("未开始");
                        tvRedPacketType.setBackgroundResource(R.drawable.shape_red_packet_bg_nor);
                    } else {
                        tvRedPacketType.setText("进行中");
                        tvRedPacketType.setBackgroundResource(R.drawable.shape_red_packet_bg_pre);
                    }

                } else {
                    layoutNothingRedPacket.setVisibility(View.VISIBLE);
                    layoutRedPacket.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                }
            }
        };

        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which the view updates in onSuccess need.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryRedPacket()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRedPacketObservable);
    }

    /**
     * Sends id to the delete endpoint. The click handler only requires the checkbox to be ticked.
     * On success the packet is fetched again so the screen reflects the deletion.
     */
    private void setRedPacketDel() {
        mDelObserver = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object o) {
                setRedPacketData();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryRedPacketDel(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDelObserver);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RedPacketActivity.this, RedPacketHistoryActivity.class));
            }
        });
        tvRedPacketSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard runs first, so a repeated tap is dropped before any
                // permission dialog can appear.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Sending requires permission N006. The bottom send button below applies the same
                // two checks and opens the same screen.
                if (!CheckPermission.getPermission("N006")) {
                    showTextDialog("抱歉，权限不足");
                    return;
                }

                startActivity(new Intent(RedPacketActivity.this, SendRedPacketActivity.class));
            }
        });

        tvRedPacketBottomSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getPermission("N006")) {
                    showTextDialog("抱歉，权限不足");
                    return;
                }
                startActivity(new Intent(RedPacketActivity.this, SendRedPacketActivity.class));
            }
        });

        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the details screen with type 0 and the current status label. With type 0,
                // that screen keeps its share button visible and gives both the ended and
                // not-started texts the nor background.
                Intent intent = new Intent(RedPacketActivity.this, RedPacketDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 0);
                intent.putExtra("state_name", tvRedPacketType.getText().toString());
                startActivity(intent);
            }
        });


        tvRedPacketBottomDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deleting requires permission N002 and a ticked checkbox. Otherwise a dialog asks
                // the user to select the packet to delete.
                if (!CheckPermission.getPermission("N002")) {
                    showTextDialog("抱歉，权限不足");
                    return;
                }
                if (cbRedPacketCheck.isChecked()) {
                    setRedPacketDel();
                } else {
                    showTextDialog("请选择要删除的红包");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer is null until its first request has been made, hence the checks.
        if (mDelObserver != null) {
            mDelObserver.destroy();
        }
        if (mRedPacketObservable != null) {
            mRedPacketObservable.destroy();
        }
    }
}
