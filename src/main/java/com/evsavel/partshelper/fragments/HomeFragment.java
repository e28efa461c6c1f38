/*
 * Builds the shop's home dashboard. On every resume and on each pull-to-refresh it fetches a
 * HomeDataBean through Retrofit and RxJava, then fills in the income and booking figures, the
 * unread badges, the message icon, the shop-photo banner and the bottom ad image. The request runs
 * on the io scheduler and its callbacks run on the main thread, so onSuccess can update views
 * directly. One observer field is shared between getHomeData and onDestroy. setListener wires each
 * dashboard tile to its screen: most tiles first drop repeat taps, then open the screen only when
 * CheckPermission grants that tile's code, and otherwise show a text dialog.
 */
package com.evsavel.partshelper.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.akaroa.AkaroaActivity;
import com.evsavel.partshelper.activitys.appointmentManage.AppointmentManageMentActivity;
import com.evsavel.partshelper.activitys.businessData.BusinessDataActivity;
import com.evsavel.partshelper.activitys.customerManage.CustomerManageActivity;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateManagementActivity;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardListActivity;
import com.evsavel.partshelper.activitys.groupBooking.GroupBookingActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.activitys.personnelManage.PersonnelManagementActivity;
import com.evsavel.partshelper.activitys.projectManage.ProjectManagermentActivity;
import com.evsavel.partshelper.activitys.redpacket.RedPacketActivity;
import com.evsavel.partshelper.activitys.shareGift.ShareGiftActivity;
import com.evsavel.partshelper.activitys.shop.ShopSettingActivity;
import com.evsavel.partshelper.activitys.vipCard.VipCardActivity;
import com.evsavel.partshelper.activitys.voucher.VoucherActivity;
import com.evsavel.partshelper.bean.HomeDataBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.marketing.collector.CollectorHomeActivity;
import com.evsavel.partshelper.qwj.ui.marketing.guests.GuestListActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {


    /**
     * View references used by the code below. onSuccess writes the counts, badges and images into
     * some of them, and setListener attaches a click handler to the tile layouts.
     */
    Banner banner;
    MyTitleBar titleBar;
    TextView tvTodayIncome;
    LinearLayout layoutTodayIncome;
    TextView tvMonthIncome;
    LinearLayout layoutMonthIncome;
    /**
     * layoutIncome and viewLine are shown or hidden together in initData, based on "A001".
     */
    LinearLayout layoutIncome;
    TextView tvBookingOrderNum;
    LinearLayout layoutBookingOrder;
    LinearLayout layoutProjectManage;
    LinearLayout layoutEmployeeManage;
    LinearLayout layoutCustomManage;
    /**
     * tvCustomMsg, tvSubscribeMsg and tvEvaluateMsg are count badges. onSuccess shows each one
     * only when its count is above zero and its permission code is granted, and caps the text at
     * "99+".
     */
    TextView tvCustomMsg;
    LinearLayout layoutBookingManage;
    TextView tvSubscribeMsg;
    LinearLayout layoutEvaluateManage;
    TextView tvEvaluateMsg;
    LinearLayout layoutAkaroa;
    LinearLayout layoutOrderManage;
    LinearLayout layoutStoreSetting;
    LinearLayout layoutVoucher;
    LinearLayout layoutRedPacket;
    LinearLayout layoutShareGift;
    LinearLayout layoutVipCard;
    LinearLayout layoutExperienceCard;
    LinearLayout layoutFriendsHelp;
    LinearLayout layoutGroupBooking;
    ImageView imgBottom;
    View viewLine;
    /**
     * Pull-to-refresh container. Its header is set in initData, its refresh listener calls
     * getHomeData, and both observer callbacks end the refresh animation on it.
     */
    SpringView mSpringView;
    //轮播图地址
    private List<String> images;
    /**
     * collectorLayout and orderLayout both open CollectorHomeActivity. Only orderLayout passes a
     * "type" extra, and each is checked against a different permission code.
     */
    LinearLayout collectorLayout;
    LinearLayout orderLayout;
    LinearLayout guestLayout;
    /**
     * Tapping it finishes the host activity rather than popping this fragment.
     */
    LinearLayout layoutLeftBack;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Both views switch together on the single "A001" check, so the income row never appears
        // without its divider line, or the other way round.
        if (CheckPermission.getPermission("A001")) {
            viewLine.setVisibility(View.VISIBLE);
            layoutIncome.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
            layoutIncome.setVisibility(View.GONE);
        }

        // Gives the pull-to-refresh view its default header. The refresh itself is handled by the
        // listener registered in setListener.
        mSpringView.setHeader(new DefaultHeader(getContext()));
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData();

    }

    /**
     * Shared by getHomeData and onDestroy. It is null until the first load starts, so both methods
     * check for null before calling destroy().
     */
    private BaseObserver<HomeDataBean> homeDataBeanBaseObserver;

    private void getHomeData() {
        // Each call releases the previous observer, then creates a new one in this field, so the
        // field holds only the latest one. onDestroy releases that one.
        if (homeDataBeanBaseObserver != null) {
            homeDataBeanBaseObserver.destroy();
        }
        // The callbacks of this anonymous subclass run on the main thread because of the observeOn
        // call below, which lets them set view text and visibility directly.
        homeDataBeanBaseObserver = new BaseObserver<HomeDataBean>(getContext(), false) {
            @Override
            public void onSuccess(HomeDataBean bean) {
                // Ends the refresh animation first, whether the load came from pull-to-refresh or
                // from onResume. The null check covers a callback that arrives while the view
                // field is unset.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Any positive message count switches the title bar's right icon to home_icon_msg.
                // A count of zero or below restores home_icon_msg_def.
                if (bean.getMessage() > 0) {
                    titleBar.setRightImageResource(R.mipmap.home_icon_msg);
                } else {
                    titleBar.setRightImageResource(R.mipmap.home_icon_msg_def);
                }
//                今日预约数量
                tvBookingOrderNum.setText(bean.getTodaySubscribe() + "");
//                今日收入
                tvTodayIncome.setText(DoubleUtil.format(bean.getTodayRealMoney()));
//                月收入
                tvMonthIncome.setText(DoubleUtil.format(bean.getSameMonthRealMoney()));
//                客户管理未读消息
                if (bean.getNoUsersCustomer() > 0) {
                    // Visibility depends on both the count and "E001", but the text below is
                    // written either way. A badge hidden for lack of permission therefore still
                    // holds the current count.
                    if (CheckPermission.getPermission("E001")) {
                        tvCustomMsg.setVisibility(View.VISIBLE);

                    } else {
                        tvCustomMsg.setVisibility(View.GONE);

                    }
                    // Caps the badge text. For example, 150 gives "99+", 99 gives "99" and 42
                    // gives "42".
                    if (bean.getNoUsersCustomer() > 99) {
                        tvCustomMsg.setText("99+");
                    } else {
                        tvCustomMsg.setText(bean.getNoUsersCustomer() + "");
                    }
                } else {
                    // A count of zero or below hides the badge whatever the permission.
                    tvCustomMsg.setVisibility(View.GONE);
                }
//                到店管理数量
                if (bean.getSubscribe() > 0) {
                    // Same rule as the customer badge, gated on "G001". The booking tiles check
                    // the same code before opening their screen.
                    if (CheckPermission.getPermission("G001")) {
                        tvSubscribeMsg.setVisibility(View.VISIBLE);
                    } else {
                        tvSubscribeMsg.setVisibility(View.GONE);
                    }
                    if (bean.getSubscribe() > 99) {
                        tvSubscribeMsg.setText("99+");
                    } else {
                        tvSubscribeMsg.setText(bean.getSubscribe() + "");
                    }
                } else {
                    tvSubscribeMsg.setVisibility(View.GONE);
                }
//                评论数量
                if (bean.getReply() > 0) {
                    // Same rule again, gated on "H001", the code the evaluate-management tile also
                    // checks.
                    if (CheckPermission.getPermission("H001")) {
                        tvEvaluateMsg.setVisibility(View.VISIBLE);
                    } else {
                        tvEvaluateMsg.setVisibility(View.GONE);
                    }
                    if (bean.getReply() > 99) {
                        tvEvaluateMsg.setText("99+");
                    } else {
                        tvEvaluateMsg.setText(bean.getReply() + "");
                    }
                } else {
                    tvEvaluateMsg.setVisibility(View.GONE);
                }

//                轮播图数据
                images = bean.getShopPhoto();
                // images is assigned just above and startBanner reads the field, so the assignment
                // must come first. The banner is reconfigured and restarted after every successful
                // load.
                startBanner();
//                广告位
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ad_pic).
                        error(R.mipmap.ad_pic).fallback(R.mipmap.ad_pic);
                // Glide shows the placeholder ad_pic while loading, error ad_pic when the load
                // fails, and fallback ad_pic when getAppPhoto returns null.
                Glide.with(getContext()).
                        load(bean.getAppPhoto())
                        .apply(options).into(imgBottom);

            }

            @Override
            public void onFailure(String msg) {
                // Runs BaseObserver's own failure handling, then ends the refresh animation. The
                // figures, badges, icon and banner keep the values from the last successful load.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }

            }
        };
        // Fetches on the io scheduler and delivers on the main thread. Subscribing with the field
        // lets the next getHomeData call, or onDestroy, call destroy() on this observer.
        RetrofitUtil.getInstance().getApiService().queryRealMoneyByShopId()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeDataBeanBaseObserver);
    }

    @Override
    protected void setListener() {

        // The title bar's right area opens the message screen with "index" 0. Unlike the tiles, it
        // has no double-tap check and no permission check.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the same load as onResume. onFinishFreshAndLoad in either
                // callback ends the animation.
                getHomeData();
            }

            @Override
            public void onLoadmore() {

            }
        });

//        项目管理
        layoutProjectManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile handler first drops taps for which isDoubleClick returns true. This
                // happens before any permission check or navigation.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Pattern for the gated tiles: open the screen when its code is granted, otherwise
                // show the insufficient-permission text dialog instead.
                if (CheckPermission.getPermission("C009")) {
                    Intent intent = new Intent(getContext(), ProjectManagermentActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }

            }
        });
//        人员管理
        layoutEmployeeManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("D001")) {
                    Intent intent = new Intent(getContext(), PersonnelManagementActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        客户管理
        layoutCustomManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The same "E001" code also decides whether the customer badge is shown in
                // onSuccess.
                if (CheckPermission.getPermission("E001")) {
                    Intent intent = new Intent(getContext(), CustomerManageActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        到店管理
        layoutBookingManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("G001")) {
                    // The today-booking tile further down opens this same screen under the same
                    // "G001" code.
                    Intent intent = new Intent(getContext(), AppointmentManageMentActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        评论管理
        layoutEvaluateManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("H001")) {
                    // "H001" also gates the evaluate badge, so tile access and badge visibility
                    // follow one code.
                    Intent intent = new Intent(getContext(), EvaluateManagementActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }

            }
        });
        collectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("R004")) {
                    // Opens the collector screen with no extras, gated on "R004".
                    Intent intent = new Intent(getContext(), CollectorHomeActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("S001")) {
                    // Same activity as collectorLayout, told apart only by the "type" = "order"
                    // entry in the Bundle, and gated on "S001" rather than "R004".
                    Intent intent = new Intent(getContext(), CollectorHomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "order");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        优惠券
        layoutVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("I004")) {
                    Intent intent = new Intent(getContext(), VoucherActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        红包
        layoutRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("N001")) {
                    Intent intent = new Intent(getContext(), RedPacketActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        微营销
        layoutShareGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens directly, with only the double-tap guard and no permission check, unlike
                // the other gated tiles.
                startActivity(new Intent(getContext(), ShareGiftActivity.class));
            }
        });
//        门店设置
        layoutStoreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("D003")) {
                    Intent intent = new Intent(getContext(), ShopSettingActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
        layoutOrderManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
//                订单管理
                if (CheckPermission.getPermission("F001")) {
                    // The order-management tile is gated on "F001".
                    Intent intent = new Intent(getContext(), OrderManageActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
        layoutAkaroa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("K006")) {
                    Intent intent = new Intent(getContext(), AkaroaActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        会员卡
        layoutVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("M003")) {
                    Intent intent = new Intent(getContext(), VipCardActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        体验卡
        layoutExperienceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("J002")) {

                    Intent intent = new Intent(getContext(), ExperienceCardListActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        工友帮
        layoutFriendsHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Shows a text dialog instead of opening any screen, with no permission check.
                showTextDialog("正在开发中,敬请期待...");

            }
        });
//        拼团
        layoutGroupBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("L005")) {
                    Intent intent = new Intent(getContext(), GroupBookingActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        客存管理
        guestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckPermission.getPermission("R005")) {
                    startActivity(new Intent(getContext(), GuestListActivity.class));
                } else {
                    showTextDialog("抱歉，权限不足");
                }
            }
        });
//        今日收入
        layoutTodayIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // choseTimeTabId selects the time tab on BusinessDataActivity: 0 from the
                // today-income tile here, 1 from the month-income tile below. Neither handler
                // checks a permission code itself.
                Intent intent = new Intent(getContext(), BusinessDataActivity.class);
                intent.putExtra("choseTimeTabId", 0);
                startActivity(intent);
            }
        });
//        月收入
        layoutMonthIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), BusinessDataActivity.class);
                // Same screen as the today-income tile, differing only in choseTimeTabId 1.
                intent.putExtra("choseTimeTabId", 1);
                startActivity(intent);
            }
        });
//        今日门店预约
        layoutBookingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same target and code as layoutBookingManage, so both entry points lead to the
                // same screen under the same rule.
                if (CheckPermission.getPermission("G001")) {
                    Intent intent = new Intent(getContext(), AppointmentManageMentActivity.class);
                    startActivity(intent);
                } else {
                    showTextDialog("抱歉，权限不足");
                }

            }
        });
//        返回
        layoutLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Ends the host activity after the double-tap guard.
                getActivity().finish();
            }
        });

    }

    /**
     * Applies every setter and calls start() last. It runs after each successful load, so the
     * latest getShopPhoto list replaces the previous one on the running banner. The 2000 passed to
     * setDelayTime is the auto-play delay in the banner library's milliseconds.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 自定义的图片加载器
     */
    public class GlideImageLoader extends ImageLoader {

        /**
         * Banner calls this for each entry of images. The path Object is handed to Glide
         * unchanged, so the Strings from getShopPhoto are what Glide loads into each page.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the context Banner supplies rather than the fragment's, and applies no
            // placeholder, unlike the bottom ad image.
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls destroy() on the latest observer, matching the release at the start of
        // getHomeData. The field is null if no load ever started.
        if (homeDataBeanBaseObserver != null) {
            homeDataBeanBaseObserver.destroy();
        }
    }

}
