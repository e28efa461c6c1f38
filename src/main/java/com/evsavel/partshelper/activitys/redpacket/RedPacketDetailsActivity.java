/*
 * Shows one red packet's details: its time, counts, received and remaining money, a status label
 * supplied by the caller, and the list of receipts. getExtras reads the packet id, a type and the
 * status text from the launching intent. initData then sets the title, attaches an empty list and
 * fetches the details; the result fills the views and replaces the list when it is non-empty. The
 * share button is hidden when type is 1. When shown, it first asks the API for a share id and then
 * opens the WXShare popup with a link built from the packet id and that share id.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.RedPacketDetailsAdapter;
import com.evsavel.partshelper.bean.RedPacketDetailsBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.wxapi.WXShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedPacketDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvDetailsTime;
    TextView tvDetailsTopGet;
    TextView tvDetailsCount;
    TextView tvDetailsType;
    TextView tvDetailsBottomGet;
    TextView tvDetailsBottomSurplus;
    RecyclerView recyclerView;
    LinearLayout layoutBottom;

    /**
     * These values come from the launching intent. type defaults to 0 when absent, and id is also
     * used in the share request and URL.
     */
    private Intent intent;
    private String id, state_name;
    private int type;
    private BaseObserver<RedPacketDetailsBean> mDetailsObserver;
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    private List<RedPacketDetailsBean.RedEnvelopesReceiveBean> mDetailsList;
    private RedPacketDetailsAdapter mRedPacketDetailsAdapter;
    /**
     * Total money from the last successful fetch. It stays 0.0 until then, which makes the share
     * check refuse.
     */
    private double totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_red_packet_details);
        // Views are bound before super.onCreate, so the view fields are set before the base
        // class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        state_name = intent.getStringExtra("state_name");
        // Type 1 hides the title bar's right button, which is the share trigger wired in
        // setListener.
        if (type == 1) {
            titleBar.setRightLayoutVisibility(View.GONE);
        } else {
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Names longer than 10 characters are cut to the first 10 plus "...". A 12-character shop
        // name shows its first 10 characters and three dots, while a name of exactly 10 is shown
        // whole.
        if (ShareUtils.getShopName().length() > 10) {
            titleBar.setTitle(ShareUtils.getShopName().substring(0, 10) + "...");
        } else {
            titleBar.setTitle(ShareUtils.getShopName());
        }

        // The adapter starts with an empty list so the RecyclerView is ready before the fetch
        // returns.
        mDetailsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mRedPacketDetailsAdapter = new RedPacketDetailsAdapter(R.layout.activity_item_red_packet_details, mDetailsList);
        recyclerView.setAdapter(mRedPacketDetailsAdapter);
        setRedPacketDetailsData();
    }


    private void setRedPacketDetailsData() {
        mDetailsObserver = new BaseObserver<RedPacketDetailsBean>(this, true) {
            @Override
            public void onSuccess(RedPacketDetailsBean bean) {
                totalMoney = bean.getMarketingRedEnvelopes().getTotalMoney();
                tvDetailsTime.setText(bean.getMarketingRedEnvelopes().getStartTime());
                tvDetailsTopGet.setText("已领" + bean.getMarketingRedEnvelopes().getReceivedCount());
                tvDetailsCount.setText("总数" + bean.getMarketingRedEnvelopes().getCount());

                // Money values pass through DoubleUtil.format before the currency suffix is
                // appended.
                tvDetailsBottomGet.setText("已领" + DoubleUtil.format(bean.getMarketingRedEnvelopes().getReceivedMoney()) + "元");
                tvDetailsBottomSurplus.setText("剩余" + DoubleUtil.format(bean.getMarketingRedEnvelopes().getResidualMoney()) + "元");

                // The label text is always the passed state_name; only the background changes.
                // With type 0, the ended and not-started texts get the nor background. With any
                // other type, only the ended text does, and every other text gets the pre
                // background.
                if (type == 0) {
                    if (StringUtils.isEquals(state_name, "已结束") || StringUtils.isEquals(state_name, "未开始")) {
                        tvDetailsType.setText(state_name);
                        tvDetailsType.setBackgroundResource(R.drawable.shape_red_packet_bg_nor);
                    } else {
                        tvDetailsType.setText(state_name);
                        tvDetailsType.setBackgroundResource(R.drawable.shape_red_packet_bg_pre);
                    }

                } else {
                    if (StringUtils.isEquals(state_name, "已结束")) {
                        tvDetailsType.setText(state_name);
                        tvDetailsType.setBackgroundResource(R.drawable.shape_red_packet_bg_nor);
                    } else {
                        tvDetailsType.setText(state_name);
                        tvDetailsType.setBackgroundResource(R.drawable.shape_red_packet_bg_pre);
                    }
                }

                // The list is replaced only when the response holds at least one receipt. An empty
                // or missing list leaves whatever the adapter already shows.
                if (bean.getRedEnvelopesReceive() != null && bean.getRedEnvelopesReceive().size() > 0) {
                    mDetailsList = bean.getRedEnvelopesReceive();
                    if (mDetailsList.size() > 0) {
                        mRedPacketDetailsAdapter.setNewData(mDetailsList);
                    }
                }
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryRedPacketDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDetailsObserver);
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
                // Compares the total against zero with BigDecimal. If no fetch has finished yet
                // (0.0) or the total is zero or negative, an error dialog is shown instead of
                // sharing.
                if (new BigDecimal(totalMoney).compareTo(new BigDecimal("0")) > 0) {
                    getShareId();
                } else {
                    showTextDialog("数据异常,无法分享");
                }
            }
        });

    }

    /**
     * Registers a share for this packet and builds the link on success. For example, packet id abc
     * and share id s1 give RetrofitUtil.shareUrl followed by redEnvelopesShare/abc?shareID=s1.
     */
    private void getShareId() {
        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean o) {
                String shareId = o.getId();
                String url = RetrofitUtil.shareUrl + "redEnvelopesShare/" + RedPacketDetailsActivity.this.id + "?shareID=" + shareId;
                WXShare share = new WXShare();
                share.showPopup(RedPacketDetailsActivity.this, true, -1, url, "送你现金红包,马上来抢吧~", "红包直接下单抵钱,实惠看得见", R.mipmap.wx_pic_hong);
                share.setGenerateGson();
            }
        };

        // The request body holds an empty parentID, the packet id as bizID, and fixed bizType and
        // personType codes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentID", "");
        map.put("bizID", id);
        map.put("bizType", "2");
        map.put("personType", "1");

        RetrofitUtil.getInstance()
                .getApiService()
                .share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }

    @Override
    protected void onDestroy() {
        // Each observer is destroyed only if it was created. Each stays null until its request has
        // been made.
        super.onDestroy();
        if (mDetailsObserver != null) {
            mDetailsObserver.destroy();
        }

        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
