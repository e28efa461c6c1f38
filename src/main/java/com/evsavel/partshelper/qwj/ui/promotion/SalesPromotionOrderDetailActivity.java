/*
 * Shows one sales promotion order, fetched by the id passed in under "orderId", and lets the user
 * edit, submit or delete it, call the store, copy the promotion order number or open the linked
 * parts-mall order. The presenter's replies arrive in loadData under a tag. "detail" caches the
 * order in detailObject and refills every section. "submit" and "delete" come after a confirmed
 * dialog. The detail is requested again on every onResume and on pull-to-refresh, so the page
 * refreshes after returning from the edit or payment screens. Clicks, the submit reply and
 * finishActivity all read the cached detailObject.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.bean.promotion.SalesPromotionAddSuccesObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailListObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderDetailObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionDetaiGoodslAdapter;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionDetailGiftAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConfirmDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 促销订单详情页
 */
public class SalesPromotionOrderDetailActivity extends BaseMvpActivity<PromotionPresenter> implements ILoadView {

    /**
     * View fields are package-private and stay unset here, because
     * SalesPromotionOrderDetailActivity_ViewBinding assigns them by id and sets them to null again
     * in unbind.
     */
    MyTitleBar titleView;
    SpringView refreshLayout;

    ImageView statusImg;
    TextView statusTxt;

    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    TextView storeNameTxt;
    LinearLayout orderIngLayout;

    TextView orderTitleTxt;
    TextView orderTimeTxt;

    LinearLayout giftLayout;
    RecyclerView orderGiftList;
    RecyclerView orderGoodsList;

    TextView orderCountTxt;
    TextView orderTotalTxt;
    TextView orderNumTxt;
    TextView orderXdtimeTxt;
    TextView orderXduserTxt;
    TextView orderRemarksTxt;
    TextView orderNumberTxt;
    TextView orderLookTxt;
    TextView orderPaytimeTxt;

    /**
     * Holds the submit, delete and edit buttons, so orderStatus shows it only for status "0".
     */
    LinearLayout statusLayout;

    /**
     * Both adapters are created once and reused; each detail reply only replaces their data.
     */
    private SalesPromotionDetailGiftAdapter giftAdapter = new SalesPromotionDetailGiftAdapter();
    private SalesPromotionDetaiGoodslAdapter goodsAdapter = new SalesPromotionDetaiGoodslAdapter();

    /**
     * Null until the first "detail" reply. onClick and finishActivity check for null; the submit
     * dialog and submit reply can only follow a click made after it was set.
     */
    private SalesPromotionOrderDetailObject detailObject;

    /**
     * Order id from the launching intent. If the "orderId" extra is absent it stays null, and a
     * null order_id is sent with each request.
     */
    private String id;

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it already exists when the base
        // class continues its setup.
        setContentView(R.layout.activity_sales_promotion_order_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("orderId"))
            id = extras.getString("orderId");
    }

    @Override
    protected void initData() {
        // The status bar is transparent and the window does not fit system windows, so content
        // starts at the top of the screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // Pushes the title bar below the status bar by its height. The cast assumes the title view
        // sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used, because the detail is a single page with nothing to load
        // more of.
        refreshLayout.setEnableFooter(false);
        orderGiftList.setLayoutManager(new LinearLayoutManager(this));
        orderGiftList.setAdapter(giftAdapter);
        orderGoodsList.setLayoutManager(new LinearLayoutManager(this));
        orderGoodsList.setAdapter(goodsAdapter);
    }

    /**
     * showProg is true on resume and false on pull-to-refresh, where the refresh header already
     * shows activity.
     */
    public void requestOrderDetail(boolean showProg) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);
        mvpPresenter.salesPromotionOrderDetail(map, showProg);
    }

    @Override
    public void loadData(Object object, String tag) {
        // Ends the refresh animation on every reply. The null check covers a reply that arrives
        // after unbind has cleared the field.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "detail":
                detailObject = (SalesPromotionOrderDetailObject) object;
                orderTitleTxt.setText(detailObject.getTitle());
                // The countdown row is shown only while the promotion time text equals "进行中";
                // otherwise the row is hidden and orderTimeTxt keeps its old text.
                if (detailObject.getTimeTxt().equals("进行中")) {
                    orderIngLayout.setVisibility(View.VISIBLE);
                    orderTimeTxt.setText(detailObject.getDistanceTxt());
                } else {
                    orderIngLayout.setVisibility(View.GONE);
                }
                orderStatus(detailObject.getStatus());
                loadAddress();
                loadGift();
                loadGoods();
                loadBill();
                break;
            case "delete":
                ToastUtils.showShort("已为您删除该订单");
                finish();
                break;
            // Sends the new order to a payment screen and marks this page as submitted locally.
            // The next onResume reloads the real status from the server.
            case "submit":
                ToastUtils.showShort("订单提交成功");
                SalesPromotionAddSuccesObject succesObject = (SalesPromotionAddSuccesObject) object;
                Bundle bundle = new Bundle();
                bundle.putString("id", succesObject.getSales_order_id());
                bundle.putString("orderSn", succesObject.getOrder_sn());
                // The amount comes from the cached detail, not the submit reply.
                bundle.putString("money", detailObject.getTotal_amount());
                //促销跳转购买
                bundle.putString("intentType", "sales");
                // The JX and LSD variants use the monthly-payment screen; all others use the
                // parts-mall payment screen.
                if (CommonUtils.isJx() || CommonUtils.isLsd()) {
                    readyGo(JXMonthPaymentMethodActivity.class, bundle);
                } else {
                    readyGo(PartsMallPaymentMethodActivity.class, bundle);
                }
                orderStatus("1");
                break;
        }
    }

    /**
     * Fills the bill section.
     */
    private void loadBill() {
        orderNumTxt.setText(detailObject.getPromotion_order_sn());
        orderXdtimeTxt.setText(detailObject.getCreate_time());
        orderXduserTxt.setText(detailObject.getShop_user_name());
        orderNumberTxt.setText(detailObject.getOrder_sn());
        // The "view order" link shows only when a parts-mall order number exists, so an empty
        // order_sn never leads to an order page with no order.
        if (StringUtils.isEmpty(orderNumberTxt.getText().toString())) {
            orderLookTxt.setVisibility(View.GONE);
        } else
            orderLookTxt.setVisibility(View.VISIBLE);
        orderPaytimeTxt.setText(detailObject.getPay_time());
        orderRemarksTxt.setText(detailObject.getRemark());
    }

    /**
     * Flattens the goods of every detail group into one list. For example, groups holding 2 and 3
     * goods give one list of 5 rows.
     */
    private void loadGoods() {
        List<SalesPromotionDetailListObject> objectList = detailObject.getDetaillist();
        List<SalesPromotionGoodObject> list = new ArrayList<>();
        for (SalesPromotionDetailListObject object : objectList) {
            list.addAll(object.getDetail());
        }
        // The raw List cast lets the list be passed to the adapter's setNewData despite the
        // declared element types.
        goodsAdapter.setNewData((List) list);
        goodsAdapter.notifyDataSetChanged();
        // Shows original price and total quantity; for example, "100" and "5" display as "原价 100
        // 总数量5".
        orderCountTxt.setText("原价 " + detailObject.getTotal_amount_original() + "  总数量" + detailObject.getSales_count_total());
        orderTotalTxt.setText("¥" + detailObject.getTotal_amount());
    }

    private void loadGift() {
        List<SalesPromotionGoodObject> objectList = detailObject.getGiftlist();
        // A null or empty gift list only hides the section; the gift adapter keeps whatever rows
        // it had before.
        if (objectList == null || objectList.size() == 0) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            giftAdapter.setNewData((List) objectList);
        }
    }

    private void loadAddress() {
        addressNameTxt.setText(detailObject.getConsignee_name());
        addressTelTxt.setText(detailObject.getConsignee_mobile());
        addressDetailTxt.setText(detailObject.getConsignee_address());
        storeNameTxt.setText(detailObject.getOrg_name());
    }

    /**
     * 根据状态设置UI
     */
    private void orderStatus(String status) {
        if (status.equals("0")) {
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.mall_icon_daitijiao);
            statusTxt.setText("待提交");
        } else {
            statusLayout.setVisibility(View.GONE);
            if (status.equals("1")) {
                statusImg.setImageResource(R.mipmap.mall_icon_comp);
                statusTxt.setText("已提交");
            } else {
                statusImg.setImageResource(R.mipmap.mall_icon_cancled);
                statusTxt.setText("已取消");
            }
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        // A failed request only stops the refresh animation; nothing is shown to the user here.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void setListener() {
        // The title bar's back arrow goes through finishActivity so the caller still gets the
        // status result.
        titleView.setLeftLayoutClickListener(v -> finishActivity());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestOrderDetail(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * The binding already debounces clicks; NoDoubleClickUtils adds a second guard against
     * repeated taps.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        // the detail may not have loaded yet
        if (detailObject == null)
            return;
        Bundle bundle = new Bundle();
        // Every branch gets the order id, although only the edit screen is launched with this
        // bundle.
        bundle.putString("orderId", detailObject.getId());
        switch (v.getId()) {
            case R.id.txt_status_write:
                // Opens the buy screen for this promotion, carrying both the promotion id and the
                // order id so the existing order is edited.
                bundle.putString("id", detailObject.getParts_promotion_id());
                readyGo(SalesPromotionBuyActivity.class, bundle);
                break;

            case R.id.txt_status_submit:
                showDialog("确认提交", "提交后将进入已提交列表", "submit");
                break;

            case R.id.img_store_tel:
                if (StringUtils.isEmpty(detailObject.getOrg_mobile())) {
                    ToastUtils.showShort("门店电话为空，无法联系该门店");
                } else {
                    CommonUtils.tel(this, detailObject.getOrg_mobile());
                }
                break;

            case R.id.txt_order_look:
                Intent intent = new Intent(this, PartsMallOrderDetailsActivity.class);
                intent.putExtra("id", detailObject.getOrder_id());
                startActivity(intent);
                break;

            case R.id.txt_order_copy:
                CommonUtils.copyMsg(this, detailObject.getPromotion_order_sn());
                break;

            case R.id.txt_status_dlete:
                showDialog("确认删除", "是否确认删除促销订单", "delete");
                break;
        }
    }

    /**
     * On confirm, builds the request from the cached order id and runs the action named by
     * operate. The "submit" and "delete" branches of loadData then handle the replies.
     */
    private void showDialog(String tittle, String content, String operate) {
        new ConfirmDialog(this, tittle, content, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String tag) {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", detailObject.getId());
                switch (operate) {
                    case "submit":
                        mvpPresenter.salesPromotionSubmit(map, 0);
                        break;
                    case "delete":
                        // Deletion also records who closed the order, taken from the stored user
                        // id and name.
                        map.put("shop_close_id", ShareUtils.getUserId());
                        map.put("shop_close_name", ShareUtils.getUserName());
                        mvpPresenter.salesPromontionDelteOrder(map, 0);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return to this screen, so edits and payments made
        // elsewhere appear here.
        requestOrderDetail(true);
    }

    /**
     * Returns result code 110 to the caller, with the latest status when the detail has loaded.
     * Without a loaded detail the intent has no "status" extra.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        // the detail may not have loaded yet
        if (detailObject != null)
            intent.putExtra("status", detailObject.getStatus());
        setResult(110, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        // The key event is still passed to the default handling after finishActivity has run.
        return super.onKeyDown(keyCode, event);
    }
}
