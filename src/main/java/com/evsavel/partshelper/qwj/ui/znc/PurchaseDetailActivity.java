/*
 * Shows one purchase order or purchase-return order, picked by the "purType" extra, and lets the
 * user move it into or out of stock. Each time the activity resumes, and on pull-to-refresh,
 * requestDetail sends the order id to ZncPresenter. Results come back through loadData, keyed by a
 * source string. A "detail" result stores the PurchaseDetailObject and redraws the status header,
 * goods list, totals and order metadata. A "qs" result shows a sign-success dialog and then
 * refreshes. The stored detail object is shared state read by the status views and by onClick,
 * which checks a permission code before opening PurchaseLaidActivity.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseDetailObject;
import com.evsavel.partshelper.bean.znc.PurchasObject;
import com.evsavel.partshelper.qwj.adapter.znc.PurchaseDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.SignSuccessDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * mvpPresenter and readyGo are inherited from BaseMvpActivity. As the ILoadView, the activity
 * receives presenter results through loadData and loadFail.
 */
public class PurchaseDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    // 视图由 PurchaseDetailActivity_ViewBinding 绑定
    MyTitleBar titleView;
    SpringView refreshLayout;
    ImageView statusImg;
    TextView statusTxt;
    LinearLayout logisticsLayout;
    TextView logisticsAddTxt;
    TextView logisticsTimeTxt;
    LinearLayout addressLayout;
    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    TextView storeNameTxt;
    RecyclerView goodsList;
    TextView totalCountTxt;
    TextView totalTxt;
    TextView orderNumberTxt;
    TextView orderXdtimeTxt;
    TextView orderXduserTxt;
    LinearLayout statusQsLayout;
    TextView orderQstimeTxt;
    TextView orderQsuserTxt;
    LinearLayout statusRkLayout;
    TextView orderRktimeTxt;
    TextView orderRkuserTxt;
    LinearLayout statusCkLayout;
    TextView orderCktimeTxt;
    TextView orderCkuserTxt;
    /**
     * Created together with the field, but it only gets its order type in initData, once purType
     * is known and before it is attached to the list.
     */
    private PurchaseDetailAdapter adapter = new PurchaseDetailAdapter();
    /**
     * Sent as "id" in every detail request; initData finishes the activity when it is null or
     * empty.
     */
    private String orderId;
    /**
     * The code compares it with "purchase" and "return". It picks the title, which request is
     * sent, which status view and count are shown, and the stock direction used in onClick.
     */
    private String purType;
    /**
     * Last loaded detail. Only the "detail" branch of loadData sets it; the status views,
     * loadAddress, loadCRk and onClick read it for ids, names and phone numbers.
     */
    private PurchaseDetailObject purchasObject;
    /**
     * purchaseStatusView shows statusLayout, with statusRkTxt and scanTxt, only for purchase
     * orders awaiting inbound stocking.
     */
    LinearLayout statusLayout;
    LinearLayout statusDshLayout;
    TextView statusRkTxt;
    TextView scanTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view tree already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_purchase_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each field is overwritten only when its key is present, so a missing key leaves it null.
        if(extras.containsKey("orderId"))orderId=extras.getString("orderId");
        if(extras.containsKey("purType"))purType=extras.getString("purType");
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and content is not inset for it, so the title bar
        // needs the top margin set below to clear it.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)  //状态栏字体为亮色
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .init();
        // Worked case: the top margin equals the status bar height, which places the title bar
        // directly below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        refreshLayout.setHeader(new DefaultHeader(this));
        titleView.setLayoutParams(layoutParams);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the order type before it is attached, so the first rows it binds
        // already use it.
        adapter.setType(purType);
        goodsList.setAdapter(adapter);
        // The title reads "purchase order details" for "purchase" and "purchase return order
        // details" for any other type.
        titleView.setTitle(purType.equals("purchase")?"采购单详情":"采购退货单详情");
        // Without an order id there is nothing to request, so the activity closes.
        if(TextUtils.isEmpty(orderId))
            finish();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pull-to-refresh reloads the detail with the flag false; onResume passes true.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestDetail(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Builds {"id": orderId}. A purchase goes to purchasDetail; any other type also gets
     * "customer_id" from ShareUtils.getErpId() and goes to purchasReturnDetail. isShow is passed
     * through unchanged, and the result arrives later in loadData or loadFail.
     */
    private void requestDetail(boolean isShow) {
        Map<String,Object> param = new HashMap<>();
        param.put("id",orderId);
        if(purType.equals("purchase"))
            mvpPresenter.purchasDetail(param,isShow);
        else{
            param.put("customer_id", ShareUtils.getErpId());
            mvpPresenter.purchasReturnDetail(param,isShow);
        }
    }

    @Override
    public void loadData(Object data, String source) {
        // The refresh spinner is stopped first, whatever the source, so a pull-to-refresh always
        // ends. The null check covers a callback arriving after unbind has cleared the field.
        if (null != refreshLayout) refreshLayout.onFinishFreshAndLoad();
        switch (source) {
            case "detail":
                purchasObject= (PurchaseDetailObject) data;
                // Only "purchase" and "return" redraw the status header; any other type skips it
                // but still fills the fields below.
                switch (purType){
                    case "purchase":
                        purchaseStatusView();
                        break;
                    case "return":
                        returnStatusView();
                        break;
                }
                storeNameTxt.setText(purchasObject.getSupply_org_name());
                adapter.setNewData(purchasObject.getDetail());
                // Purchase orders show buy_count and every other type shows return_count. For
                // example, kind "3" with count "12" gives "共选商品3种  总数量12" (3 kinds selected, total
                // quantity 12).
                String count="";
                if(purType.equals("purchase"))count=purchasObject.getBuy_count();
                else count=purchasObject.getReturn_count();
                totalCountTxt.setText("共选商品"+purchasObject.getKind()+"种  总数量"+count);
                // The amount is shown as the getter returns it, prefixed with the yuan sign.
                totalTxt.setText("¥"+purchasObject.getTotal_amount());
                orderNumberTxt.setText(purchasObject.getOrder_sn());
                orderXdtimeTxt.setText(purchasObject.getCreated_at());
                orderXduserTxt.setText(purchasObject.getCreated_name());
                break;
            // callFresh makes the SpringView run its onRefresh listener, which calls
            // requestDetail(false), so the header reflects the signed state.
            case "qs":
                showQsSuccessDialog((PurchasObject) data);
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * The dialog's confirm callback reports a type string. "main" goes to the main screen,
     * "detail" reopens this activity for the signed order with the same purType, and any other
     * value opens PurchaseLaidActivity in "in" mode. The order id comes from the "qs" result, not
     * from purchasObject.
     */
    private void showQsSuccessDialog(PurchasObject data) {
        new SignSuccessDialog(this, "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                Bundle bundle = new Bundle();
                if (type.equals("main"))
                    CommonUtils.readyGoMain();
                else if (type.equals("detail")) {
                    bundle.putString("orderId", data.getId());
                    bundle.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class,bundle);
                }else {
                    bundle.putString("type", "in");
                    bundle.putString("orderId", data.getId());
                    readyGo(PurchaseLaidActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void loadFail(String code, String msg) {
        // Only the spinner is stopped; the previously loaded detail stays on screen and no message
        // is shown here.
        if (null != refreshLayout)refreshLayout.onFinishFreshAndLoad();
    }

    /**
     * Both handled statuses, awaiting outbound ("待出库") and completed ("已完成"), hide every section
     * and differ only in the icon. Any other status leaves the views as they were.
     */
    private void returnStatusView() {
        String status = purchasObject.getStatusTxt();
        switch (status){
            case "待出库":
                statusImg.setImageResource(R.mipmap.mall_icon_daifa);
                statusTxt.setText(status);
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.GONE);
                statusCkLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                break;
            case "已完成":
                statusImg.setImageResource(R.mipmap.icon_status_paysuc);
                statusTxt.setText(status);
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.GONE);
                statusCkLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * scanTxt is hidden first, so only the awaiting-inbound case shows it. For any status other
     * than the two handled, the rest of the header keeps its previous state.
     */
    private void purchaseStatusView(){
        String status = purchasObject.getStatusTxt();
        scanTxt.setVisibility(View.GONE);
        switch (status){
            // Awaiting inbound ("待入库") shows the action bar with the stock-in button labelled
            // "立即入库" (stock in now) and the scan button, and hides the other action group.
            case "待入库":
                statusImg.setImageResource(R.mipmap.mall_icon_daifa);
                statusTxt.setText(status);
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                loadQs();
                statusRkLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusDshLayout.setVisibility(View.GONE);
                statusRkTxt.setVisibility(View.VISIBLE);
                statusRkTxt.setText("立即入库");
                scanTxt.setVisibility(View.VISIBLE);
                break;
            // Completed shows the consignee address and the stock-in record, both filled by
            // loadAll, and hides the action bar.
            case "已完成":
                statusImg.setImageResource(R.mipmap.icon_status_paysuc);
                statusTxt.setText(status);
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.VISIBLE);
                loadAll();
                statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills each section shown for a completed order from purchasObject.
     */
    private void loadAll() {
        loadLogistics();
        loadAddress();
        loadQs();
        loadCRk();
    }

    /**
     * The stock-in row shows check_time and check_name from the loaded detail.
     */
    private void loadCRk() {
        orderRktimeTxt.setText(purchasObject.getCheck_time());
        orderRkuserTxt.setText(purchasObject.getCheck_name());
    }

    private void loadQs() {

    }

    private void loadLogistics() {

    }

    private void loadAddress() {
        // The consignee address, name and mobile come straight from the detail, as the getters
        // return them.
        addressDetailTxt.setText(purchasObject.getConsignee_address());
        addressNameTxt.setText(purchasObject.getConsignee_name());
        addressTelTxt.setText(purchasObject.getConsignee_mobile());
    }

    /**
     * Handles every click wired by the view binding. NoDoubleClickUtils drops fast repeats before
     * anything else. Each protected action checks its permission code with
     * CheckPermission.getZncPermission and stops with an "insufficient permission" toast when
     * refused.
     */
    public void onClick(View view) {
        if(NoDoubleClickUtils.isDoubleClick())return;
        Bundle bundle = new Bundle();
        String permission = "";
        switch (view.getId()) {
            case R.id.txt_status_ckwl:
                break;
            case R.id.txt_status_qs:
                permission="E002";
                if (!CheckPermission.getZncPermission(permission)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case R.id.txt_status_qsrk:
                permission="E003";
                if (!CheckPermission.getZncPermission(permission)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // The sign-and-stock path marks the bundle with isQs, and the scan path below
                // marks it with isScan. Both open PurchaseLaidActivity in "in" mode for this
                // order.
                bundle.putString("type", "in");
                bundle.putBoolean("isQs", true);
                bundle.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class,bundle);
                break;
            case R.id.txt_scan:
                permission="E003";
                if (!CheckPermission.getZncPermission(permission)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putString("type", "in");
                bundle.putBoolean("isScan", true);
                bundle.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class,bundle);
                break;
            // Serves both order types: a purchase opens PurchaseLaidActivity in "in" mode under
            // code E003, and a return opens it in "out" mode under code F002.
            case R.id.txt_status_rk:
                switch (purType){
                    case "purchase":
                        bundle.putString("type", "in");
                        permission="E003";
                        break;
                    case "return":
                        bundle.putString("type", "out");
                        permission="F002";
                        break;
                }
                if (!CheckPermission.getZncPermission(permission)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class,bundle);
                break;
            case R.id.img_store_tel:
                // Calls the supplier's mobile number from the loaded detail through
                // CommonUtils.tel.
                CommonUtils.tel(this, purchasObject.getSupply_mobile());
                break;
            case R.id.txt_copy:
                // Copies the order number as currently displayed, so the copy matches what the
                // user sees.
                CommonUtils.copyMsg(this, orderNumberTxt.getText().toString());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, so coming back from PurchaseLaidActivity shows
        // the updated status. true is passed, unlike pull-to-refresh.
        requestDetail(true);
    }
}
