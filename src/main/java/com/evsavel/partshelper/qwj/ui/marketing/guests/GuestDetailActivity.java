/*
 * Shows the summary of one guest activity: a header styled by status, plus sign-up, write-off and
 * arrival statistics. It is started with "status" and "data" extras, and it loads the detail once
 * at start and again on pull-to-refresh. Results arrive through loadData under "detail". The
 * loaded detail is cached in detailObject for the title bar's code button. Taps can open the paged
 * entry list with the same extras, show an activity code dialog, or open a share popup. The popup
 * sends the activity to a friend or to moments with a bitmap taken from the img view.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.GuestDetailCountObject;
import com.evsavel.partshelper.bean.marketing.GuestDetailObject;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.GuestCodeDialog;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MySharePopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 活动到店详情
 */
public class GuestDetailActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    MyTitleBar titleView;
    LinearLayout emptyLayout;
    LinearLayout dataLayout;
    SpringView refreshLayout;
    ImageView img;

    //标题
    TextView titleTxt;
    BorderTextView statusTxt;
    TextView dateTxt;
    TextView shareTxt;

    //统计数据
    TextView originTxt;
    TextView mansTxt;
    TextView finishMansTxt;
    TextView rateTxt;
    TextView storeTxt;
    TextView storeRateTxt;

    private String status;
    private GuestItemObject itemObject;
    /**
     * Last detail response; it stays null until the first load succeeds, and the title bar's right
     * button checks for that.
     */
    private GuestDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guest_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("status")) {
            status = extras.getString("status");
        }

        if (extras.containsKey("data")) {
            itemObject = (GuestItemObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        //刷新控件
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        // Initial load with the loading indicator; the detail needs only the activity's ID.
        guestDetail(true);
    }

    /**
     * 活动到店详情
     */
    private void guestDetail(boolean visible) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemObject.getID());
        mvpPresenter.guestDetail(map, visible);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right button uses the code path from the loaded detail, while the txt_code tap uses
        // the path from the passed item.
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailObject == null) {
                    return;
                }
                new GuestCodeDialog(GuestDetailActivity.this, itemObject.getActivityName(), detailObject.getQrInShopPath());
            }
        });

        //下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
            }

            @Override
            public void onRefresh() {
                // Refresh reloads without the loading indicator.
                guestDetail(false);
            }
        });
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //分享
            case R.id.txt_share:
                shareDialog(itemObject);
                break;
            //活动订单详情
            case R.id.txt_detail:
                Bundle bundle = new Bundle();
                bundle.putString("status", status);
                bundle.putSerializable("data", itemObject);
                // Opens the paged list screen with the same status and item extras it reads.
                readyGo(GuestActivityDetailActivity.class, bundle);
                break;
            //活动码
            case R.id.txt_code:
                new GuestCodeDialog(GuestDetailActivity.this, itemObject.getActivityName(), itemObject.getQrInShopPath());
                break;
        }
    }

    private void shareDialog(GuestItemObject object) {
        //微信分享（朋友、朋友圈）
        String imgUrl;
        // Uses the WeChat image when it is non-empty and falls back to the main image otherwise.
        if (StringUtils.isEmpty(object.getWxImg())) {
            imgUrl = object.getMainImg();
        } else {
            imgUrl = object.getWxImg();
        }
        // The image is loaded into img so that each share button can turn that view into the
        // bitmap it sends; Glide loads asynchronously, so the bitmap is whatever img shows at tap
        // time.
        Glide.with(this).load(imgUrl).into(img);

        MySharePopup mySharePopup = new MySharePopup(this);
        mySharePopup.showPopWindow();
        // The poster option is hidden for this share.
        mySharePopup.tv_generate_poster.setVisibility(View.GONE);
        mySharePopup.setFriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bitmap bitmap = CommonUtils.viewToBitmap(img);
                // The friend button shares with type 1 and the moments button below with type 2;
                // both close the popup afterward.
                CommonUtils.shareWX(GuestDetailActivity.this, 1, object.getActivityName(), object.getShareUrl(), object.getWxContent(), bitmap);
                mySharePopup.dismissPop();
            }
        });
        mySharePopup.setMomentClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bitmap bitmap = CommonUtils.viewToBitmap(img);
                CommonUtils.shareWX(GuestDetailActivity.this, 2, object.getActivityName(), object.getShareUrl(), object.getWxContent(), bitmap);
                mySharePopup.dismissPop();
            }
        });
    }

    @Override
    public void loadData(Object data, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            //详情
            case "detail":
                detailObject = (GuestDetailObject) data;
                //样式
                shareTxt.setVisibility(View.VISIBLE);
                // Status "1" is shown as in progress, "2" as ended, and any other value as not
                // started.
                if (status.equals("1")) {
                    statusTxt.setText("进行中");
                    statusTxt.setTextColor(getResources().getColor(R.color.green));
                    statusTxt.setContentColorResource(R.color.color_F2FBF6);
                } else if (status.equals("2")) {
                    shareTxt.setVisibility(View.GONE);
                    statusTxt.setText("已结束");
                    statusTxt.setTextColor(getResources().getColor(R.color.color_FF6010));
                    statusTxt.setContentColorResource(R.color.color_FFECE3);
                } else {
                    statusTxt.setText("未开始");
                    statusTxt.setTextColor(getResources().getColor(R.color.color_F19D01));
                    statusTxt.setContentColorResource(R.color.color_FDF7EB);
                }
                titleTxt.setText(itemObject.getActivityName());
                dateTxt.setText(itemObject.getStartTime() + "至" + itemObject.getEndTime());

                // Both layouts are hidden first so that exactly one ends up visible: the empty
                // layout for status "3" and the statistics otherwise.
                emptyLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                if (status.equals("3")) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    dataLayout.setVisibility(View.VISIBLE);
                    // Counts come from the detail's other block; both rates get a percent sign
                    // appended, e.g. "12.5" shows as "12.5%".
                    GuestDetailCountObject countObject = detailObject.getOther();
                    mansTxt.setText(countObject.getNumberOfEnrolment());
                    originTxt.setText(countObject.getMostSources());
                    finishMansTxt.setText(countObject.getWriteOffs());
                    rateTxt.setText(countObject.getWriteOffRate() + "%");
                    storeTxt.setText(countObject.getSignInNum());
                    storeRateTxt.setText(countObject.getSignInRate() + "%");
                }
                break;
        }
    }

    @Override
    public void loadFail(String flag, String msg) {
        // A failure only stops the spinner; the shown content and detailObject keep their previous
        // values.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
