/*
 * Shows one purchase order for stock-in ("in") or stock-out ("out"), loads it through
 * ZncPresenter, and lets the user adjust each item's count and storage location before submitting.
 * Every presenter result comes back through loadData, keyed by a type string: "detail" fills the
 * header and list, "subregions" opens the location picker, "location" applies the chosen location,
 * "goods" adds a scanned quantity and "laid" shows the success dialog. Counts are kept as strings
 * on the adapter's item objects, and total() re-sums them into the checked-count label. Submitting
 * goes ahead only when every item has a location and its count matches the ordered or returned
 * amount.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.PurchaseMoneyRateObject;
import com.evsavel.partshelper.bean.newbean.PurchaseDetailObject;
import com.evsavel.partshelper.bean.newbean.PurchaseGoodsObject;
import com.evsavel.partshelper.qwj.adapter.znc.PurchaseLaidAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.LocatorDialog;
import com.evsavel.partshelper.qwj.dialog.PointClickDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单出入库
 */

public class PurchaseLaidActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_order_num)
    TextView orderNumberTxt;
    @BindView(R.id.txt_order_xdtime)
    TextView orderXdtimeTxt;
    @BindView(R.id.txt_order_xduser)
    TextView orderXduserTxt;
    @BindView(R.id.img_scan)
    ImageView scanImg;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.txt_check_number)
    TextView checkNumberTxt;
    @BindView(R.id.txt_total_number)
    TextView totalNumberTxt;
    @BindView(R.id.txt_submit)
    TextView submitTxt;

    /**
     * The adapter's data list is where the counts and locations being edited live; total(), the
     * scan handler and the submit check all read from it.
     */
    private PurchaseLaidAdapter adapter = new PurchaseLaidAdapter();

    /**
     * Expected to be "in" or "out". It picks buy_count or return_count throughout the screen and
     * sets the adapter's mode.
     */
    private String intentType;//判断是入库还是出库
    private String orderId;//物料单ID
    /**
     * Holds the "partition-location" text chosen in the dialog until the server confirms the
     * change under "location".
     */
    private String location;//物料仓位
    /**
     * Row whose location is being edited, so only that row is refreshed once the server confirms.
     */
    private int clickPostion;
    private PurchaseDetailObject purchasObject;//订单数据
    /**
     * Item from the most recent adapter callback; both the location dialog and the "location"
     * result act on this object.
     */
    private PurchaseGoodsObject goodsObject;

    private boolean isQs = false;//判断是否是签收
    /**
     * Only used for stock-in: it controls whether the scan icon shows, the adapter mode, and
     * whether starting counts are zero.
     */
    private boolean isScan = false;//是否扫码收货
    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_laidup);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present; otherwise the field keeps its default (null for
        // strings, false for the flags).
        if (extras.containsKey("type")){
            intentType = extras.getString("type");
        }
        if (extras.containsKey("isQs")){
            isQs = extras.getBoolean("isQs");
        }
        if (extras.containsKey("orderId")){
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("isScan")){
            isScan = extras.getBoolean("isScan");
        }
    }

    @Override
    protected void initData() {
        // Only stock-in can show the scan icon, and only when isScan is set.
        switch (intentType){
            case "in":
                titleView.setTitle("订单入库");
                submitTxt.setText("确认入库");
                scanImg.setVisibility(isScan ? View.VISIBLE : View.GONE);
                break;
            case "out":
                titleView.setTitle("订单出库");
                submitTxt.setText("确认出库");
                break;
        }

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // The mode is set before the adapter is attached, so the rows are first drawn for the
        // right in/out and scan mode.
        adapter.setType(intentType,isScan);
        goodsList.setAdapter(adapter);

        // Without an order id there is nothing to load, so the screen closes before any request is
        // made.
        if (StringUtils.isEmpty(orderId)){
            finish();
            return;
        }
        //调用接口
        Map<String,Object> map = new HashMap<>();
        map.put("id",orderId);
        // The response arrives in loadData under "detail".
        mvpPresenter.purchasDetail(map,true);

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {}

            @Override
            public void onItemChanged(int position, Object changeObj) {
                // The adapter reports "location" or "change". "location" remembers the row and
                // requests storage subregions, which come back as "subregions"; "change" re-sums
                // the counts.
                ArrayList<PurchaseGoodsObject> list = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                goodsObject = list.get(position);
                switch ((String) changeObj){
                    case "location":
                        clickPostion = position;
                        mvpPresenter.subregions(true);
                        break;
                    case "change":
                        total();
                        break;
                }
            }
        });

    }

    /**
     * 计算扫描的数量
     */
    private void total(){
        // Adds up every row's count. For example, counts "2", "0" and "5" give 7. Each count must
        // be integer text, because Integer.parseInt throws otherwise.
        int total = 0;
        ArrayList<PurchaseGoodsObject> objects = (ArrayList<PurchaseGoodsObject>) adapter.getData();
        for (PurchaseGoodsObject object : objects){
            total = total+Integer.parseInt(object.getCount());
        }
        checkNumberTxt.setText(total+"");
    }

    @Override
    public void loadData(Object baseObject, String type) {
        switch (type){
            case "detail":
                purchasObject = (PurchaseDetailObject) baseObject;
                orderNumberTxt.setText(purchasObject.getOrder_sn());
                orderXdtimeTxt.setText(purchasObject.getCreated_at());
                orderXduserTxt.setText(purchasObject.getCreated_name());
                ArrayList<PurchaseGoodsObject> goodsObjects = purchasObject.getDetail();
                // Sets each row's starting count. Stock-in with scanning starts at 0 so scans can
                // add up. Plain stock-in starts at the ordered buy_count, and stock-out starts at
                // return_count.
                for (int i = 0;i<goodsObjects.size();i++){
                    PurchaseGoodsObject object = goodsObjects.get(i);
                    if (intentType.equals("in")){
                        if (isScan){//扫描：默认为0
                            object.setCount("0");
                        }else {//普通签收：默认数量就是下单数量
                            object.setCount(CommonUtils.getNumber(object.getBuy_count()));
                        }
                    }else {
                        object.setCount(CommonUtils.getNumber(object.getReturn_count()));
                    }
                }

                adapter.setNewData(goodsObjects);
                // The header total comes from the order-level amount, while total() fills the
                // checked count from the rows, so the user can compare the two.
                String numberStr = intentType.equals("in") ? purchasObject.getBuy_count() : purchasObject.getReturn_count();
                String total = DoubleUtil.getNumber(numberStr);
                totalNumberTxt.setText("总数量 "+total);

                total();
                break;
            case "subregions"://查询仓位信息,出现弹窗
                ArrayList locationObjects = (ArrayList) baseObject;
                // The picker gets the item's current location. The value it confirms is split
                // below into a partition and a location.
                new LocatorDialog(PurchaseLaidActivity.this, locationObjects, goodsObject.getLocation(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object dialogObject, String type) {
                        location = dialogObject.toString();
                        //修改仓位信息
                        Map<String,Object> map = new HashMap<>();
                        map.put("customer_id", ShareUtils.getErpId());
                        map.put("parts_id",goodsObject.getParts_id());//商品id
                        // The text is split at its first hyphen. For example, "A-03-2" has its
                        // hyphen at index 1, which gives partition "A" and location "03-2".
                        map.put("partition", location.substring(0,location.indexOf("-")));//仓库位置
                        map.put("location", location.substring(location.indexOf("-")+1));//仓库位置
                        // The server's confirmation comes back as "location".
                        mvpPresenter.changeStorageLocation(map,true);
                    }
                }) ;
                break;
            case "location"://修改仓位信息
                // The new location is written locally only after the server has accepted it, and
                // then just the edited row is redrawn.
                goodsObject.setLocation(location);
                goodsObject.setCount(goodsObject.getCount());
                adapter.notifyItemChanged(clickPostion);
                break;
            case "laid":
                showDialog();
                break;
            case "goods"://扫码
                PurchaseMoneyRateObject rateObject = (PurchaseMoneyRateObject) baseObject;
                // The scanned part is matched by parts_id against the id returned for the bar
                // code; the first match wins.
                int index = -1;
                List<PurchaseGoodsObject> listData = adapter.getData();
                // With no rows there is nothing to match, so the scan is ignored without a
                // message.
                if (listData == null || listData.size() == 0){
                    return;
                }
                for (int i = 0;i<listData.size();i++){
                    PurchaseGoodsObject object = listData.get(i);
                    if (object.getParts_id().equals(rateObject.getId())){
                        index = i;
                        break;
                    }
                }
                if (-1 == index){
                    ToastUtils.showShort("未匹配到该商品");
                    return;
                }

                // The returned rate is added to the row's count with BigDecimal. For example,
                // count "3" plus rate "2" stores "5".
                BigDecimal bigDecimal = new BigDecimal(rateObject.getRate());
                PurchaseGoodsObject object = (PurchaseGoodsObject) adapter.getItem(index);
                BigDecimal sum = new BigDecimal(object.getCount()).add(bigDecimal);//加起来总数
                object.setCount(""+sum);
                adapter.notifyItemChanged(index);
                total();
                break;
        }
    }

    @Override
    public void loadFail(String code, String _case) {

    }


    @OnClick({R.id.img_scan,R.id.txt_copy,R.id.txt_submit})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.img_scan:
                Intent intent = new Intent(context, CaptureActivity.class);
                // 21 is the request code that onActivityResult checks before handling the scan.
                startActivityForResult(intent, 21);
                break;
            case R.id.txt_copy://复制
                CommonUtils.copyMsg(this,orderNumberTxt.getText().toString());
                break;
            case R.id.txt_submit://入库/出库 签收
                ArrayList<PurchaseGoodsObject> objects = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                // The first item that fails a check stops the submit with a dialog. An item passes
                // when it has a location and its count text equals DoubleUtil.getNumber of
                // buy_count (in) or return_count (out). The comparison is on text, so in scan mode
                // a buy_count of 5 blocks the submit until scans bring the count to that same
                // formatted value.
                for (PurchaseGoodsObject object : objects){
                    if (StringUtils.isEmpty(object.getLocation())){
                        showTextDialog("存在无货位商品，请先在当前页面完善货位信息");
                        return;
                    }
                    String number = intentType.equals("in") ? object.getBuy_count() : object.getReturn_count();
                    String count = DoubleUtil.getNumber(number);
                    if (!object.getCount().equals(count)){
                        showTextDialog(intentType.equals("in") ? "入库数量与实际数量不同，无法入库" : "出库数量与实际数量不一致，无法出库");
                        return;
                    }
                }
                requestLaid();
                break;
        }
    }

    /**
     * 提交出入库
     */
    private void requestLaid(){
        Map<String,Object> map = new HashMap<>();
        // Uses the id of the order loaded under "detail". The remark is always sent empty.
        map.put("id",purchasObject.getId());
        map.put("warehouser_id", ShareUtils.getUserId());
        map.put("warehouser_name", ShareUtils.getUserName());
        map.put("warehouser_remark", "");
        // Success comes back under "laid" and opens the result dialog.
        mvpPresenter.purchaseLaid(map,true);
    }

    private void showDialog(){
        String title = intentType.equals("in") ? "入库成功" : "出库成功";
        new PointClickDialog(this, title, new IDialogInterface() {
            @Override
            public void onConfirm(Object dialogObject, String type) {
                // The dialog reports "main" to go home or "detail" to open the order.
                switch (type){
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                    case "detail"://详情界面需要权限，先判断是否有权限
                        // The order page needs permission code "E001" for stock-in or "F001" for
                        // stock-out; without it a toast shows and the dialog action ends.
                        boolean isZncPermission = CheckPermission.getZncPermission(intentType.equals("in") ? "E001" : "F001");
                        if (!isZncPermission){
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",purchasObject.getId());
                        bundle.putString("purType",intentType.equals("in") ? "purchase" : "return");
                        // Opens the detail screen with the order id and a purType matching the
                        // direction, and closes this one.
                        readyGoThenKill(PurchaseDetailActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bar code lookup runs only for request 21 with RESULT_OK and non-null data; the
        // scanned text is read from the "codedContent" extra.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                queryGoodsData(result);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    private void queryGoodsData(String code){
        Map<String,Object> map = new HashMap<>();
        map.put("bar_code",code);
        // The matching part comes back in loadData under "goods".
        mvpPresenter.queryGoodsBycode(map);
    }
}
