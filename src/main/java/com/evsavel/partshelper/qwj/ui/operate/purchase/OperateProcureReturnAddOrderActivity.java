/*
 * Builds a purchase-return order on one screen. The header is filled from a supplier passed in the
 * launching intent, or from an existing order loaded by id. Goods rows come from a goods picker, a
 * barcode scan or a chosen purchase order. Rows live in the adapter, and every path that adds or
 * edits rows ends in total(), which sums each row's line amount into the money label. The
 * presenter is asked for warehouses, staff names, order details and saving, and its answers arrive
 * in loadData keyed by a tag string. isChoosePurchaseOrder switches between free goods entry and
 * purchase-order mode, which blocks warehouse edits and mixing row sources.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 运营、采购退货
 */
public class OperateProcureReturnAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.et_code)
    EditText codeEdt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.txt_supplier)
    TextView supplierTxt;
    @BindView(R.id.txt_customer)
    TextView customerTxt;
    @BindView(R.id.txt_tel)
    TextView telTxt;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    @BindView(R.id.et_logistics)
    EditText logisticsEdt;
    @BindView(R.id.et_logistics_money)
    EditText logisticsMoneyEdt;
    @BindView(R.id.et_invoice)
    EditText invoiceEdt;
    @BindView(R.id.et_taxrate)
    EditText taxrateEdt;
    @BindView(R.id.et_remarks)
    EditText remarksEdt;
    @BindView(R.id.txt_show)
    TextView showTxt;
    @BindView(R.id.img_show)
    ImageView showImg;
    @BindView(R.id.layout_show)
    LinearLayout showLayout;

    /**
     * Holds the goods rows of the return; its data list is what gets totalled, passed to the goods
     * picker and serialized on save.
     */
    private OperateProcureReturnAddAdapter adapter = new OperateProcureReturnAddAdapter();

    /**
     * 仓库信息
     */
    private List<OperateProcureWarehouseBean> warehouseBeans = new ArrayList<>();
    /**
     * Kept parallel to warehouseBeans, so the index chosen on the name wheel is the index of the
     * matching warehouse bean.
     */
    private List<String> warehouseNames = new ArrayList<>();

    /**
     * 供应商
     */
    private OperateSupplierListBean.ItemsBean mItemsBean;

    /**
     * Supplier id sent on save; it comes from the intent's supplier bean, or is replaced by the
     * supplier of a loaded order in loadData.
     */
    private String supplierId;
    /**
     * Set only when the screen edits an existing return order; it triggers the detail query in
     * initData and is sent as "id" on save.
     */
    private String orderId;

    /**
     * These three watchers are fields rather than locals because each one removes and re-adds
     * another inside its callbacks, which a local declared later could not reference; every call
     * to setGoodsDetails replaces all three.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;

    /**
     * True once rows come from a chosen purchase order; while true, the warehouse cannot be
     * changed and the picker and scanner refuse to add more rows.
     */
    private boolean isChoosePurchaseOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base onCreate does with views
        // already sees this layout.
        setContentView(R.layout.activity_operate_procure_return_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // The "data" extra is optional; without it the supplier labels keep their layout text
        // until a loaded order fills them.
        mItemsBean = (OperateSupplierListBean.ItemsBean) intent.getSerializableExtra("data");
        if (mItemsBean != null) {
            supplierId = mItemsBean.getId();
            supplierTxt.setText(StringUtils.isEmpty(mItemsBean.getSupplierName()) ? "暂无" : mItemsBean.getSupplierName());
            customerTxt.setText(StringUtils.isEmpty(mItemsBean.getContactor()) ? "暂无" : mItemsBean.getContactor());
            telTxt.setText(StringUtils.isEmpty(mItemsBean.getMobilePhone()) ? "暂无" : mItemsBean.getMobilePhone());
        }

        Bundle bundle = intent.getExtras();
        // An "orderId" extra means an existing return order is being edited rather than a new one
        // created.
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows off, the content starts under the
        // status bar, so the title bar is pushed down by exactly the status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        userTxt.setText(ShareUtils.getUserName());
        // Defaults the return time to now, to the minute, for example "2024-05-01 09:30"; the date
        // picker and loaded orders overwrite it.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Warehouses are loaded up front so the warehouse wheel has its names ready; the answer
        // arrives in loadData under "warehouse".
        mvpPresenter.queryOperateProcureWarehouse();

        if (!StringUtils.isEmpty(orderId)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            // Loads the existing order; the details come back in loadData under "detail" and
            // replace the rows and header fields.
            mvpPresenter.purchaseReturnOrderDetails(map, true);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(view -> finish());
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int itemPosition, Object o) {
                // Recomputes the row's line amount when the adapter reports a change, then
                // refreshes the row and the grand total.
                OperateProcureSelectGoodsBean.ItemsBean bean = (OperateProcureSelectGoodsBean.ItemsBean) adapter.getItem(itemPosition);
                // Line amount = count × costPriceX, scaled to 2 decimals with HALF_DOWN, so count
                // "3" and price "12.345" give 37.035, which becomes 37.03. Both values must be
                // numeric text, or new BigDecimal throws.
                bean.setOriginalPrice("" + (new BigDecimal(bean.getCount()).multiply(new BigDecimal(bean.getCostPriceX())).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
                adapter.notifyItemChanged(itemPosition);
                total();
            }

            @Override
            public void onItemClick(int itemPosition) {
                total();
            }
        });

        // The lambda's adapter parameter shadows the field but is the same list the row clicks
        // come from.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OperateProcureSelectGoodsBean.ItemsBean bean = (OperateProcureSelectGoodsBean.ItemsBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.layout_goods:
                    setGoodsDetails(bean, position);
                    break;
                case R.id.txt_warehouse:
                    // In purchase-order mode each row keeps the warehouse it came with, so the
                    // picker is not opened.
                    if (isChoosePurchaseOrder) return;
                    showWarehouseDialog(bean, position);
                    break;
                default:
                    break;
            }
        });
    }

    private void showWarehouseDialog(OperateProcureSelectGoodsBean.ItemsBean bean, int position) {
        // Warehouses may not have loaded yet, or may have come back empty, so the user is told
        // instead of being shown an empty wheel.
        if (warehouseBeans == null || warehouseBeans.size() == 0) {
            ToastUtils.showShort("仓库列表为空");
            return;
        }
        new BottomWheelView(OperateProcureReturnAddOrderActivity.this, "请选择仓库", warehouseNames).setWheelViewOKListener((content, index) -> {
            bean.setStorageName(content);
            // The wheel index is valid for warehouseBeans only because warehouseNames was filled
            // in the same order.
            bean.setStorageId(warehouseBeans.get(index).getId());
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * Opens a bottom popup for editing one row's price, count, amount and remark. Nothing is
     * written to the row until confirm is pressed, except a warehouse change, which goes straight
     * to the row.
     */
    private void setGoodsDetails(OperateProcureSelectGoodsBean.ItemsBean bean, int position) {
        // Dims the activity while the popup is open; the dismiss listener restores full opacity.
        CommonUtils.bgAlpha(this, 0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_purchase_return_goods, null);

        TextView tv_code = (TextView) contentView.findViewById(R.id.tv_popup_details_code);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_popup_details_name);
        EditText et_price = (EditText) contentView.findViewById(R.id.et_popup_details_price);
        EditText et_count = (EditText) contentView.findViewById(R.id.et_popup_details_count);
        EditText et_amount = (EditText) contentView.findViewById(R.id.et_popup_details_amount);
        TextView warehouseTxt = contentView.findViewById(R.id.txt_warehouse);
        warehouseTxt.setText(bean.getStorageName());
        warehouseTxt.setOnClickListener(v -> {
            if (isChoosePurchaseOrder) return;
            showWarehouseDialog(bean, position);
        });
        TextView purchaseTxt = contentView.findViewById(R.id.txt_code);
        purchaseTxt.setText(StringUtils.isEmpty(bean.getPurchaseCode()) ? "-" : bean.getPurchaseCode());
        purchaseTxt.setOnClickListener(v -> {
            // The purchase code is tappable only when the row is linked to a purchase order id; it
            // then opens that order's details.
            if (!StringUtils.isEmpty(bean.getPurchaseID())) {
                Intent intent = new Intent(OperateProcureReturnAddOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", bean.getPurchaseID());
                startActivity(intent);
            }
        });
        TextView purchaseTxt1 = contentView.findViewById(R.id.txt_count1);
        purchaseTxt1.setText(bean.getPurchaseQty());
        TextView purchaseTxt2 = contentView.findViewById(R.id.txt_count2);
        purchaseTxt2.setText(bean.getReturnQty());
        EditText et_remark = (EditText) contentView.findViewById(R.id.et_popup_details_remark);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_popup_details_ok);

        tv_code.setText(StringUtils.getNullOrString(bean.getGoodsCode()));
        tv_name.setText(StringUtils.getNullOrString(bean.getGoodsName()));
        et_price.setText(StringUtils.getNullOrString(bean.getCostPriceX()));
        et_count.setText(StringUtils.getNullOrString(bean.getCount()));
        et_amount.setText(StringUtils.getNullOrString(bean.getOriginalPrice()));

        // Editing the price recomputes amount = price × count. The amount watcher is detached
        // while amount is set, so the amount does not in turn recompute the price.
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone "." is left alone so the user can keep typing a decimal number.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                // Keeps at most two decimals by deleting the third one: "12.345" has its dot at 2
                // and three digits after it, so index 5 is deleted, leaving "12.34".
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                // An empty price counts as 1 here, and a zero count is treated as 1, so price 2.5
                // with count 0 shows amount 2.50.
                Double mPrice = 1d;
                if (!et_price.getText().toString().trim().isEmpty()) {
                    mPrice = Double.valueOf(et_price.getText().toString().trim());
                }
                if (!et_count.getText().toString().trim().isEmpty()) {
                    Double mCount = Double.valueOf(et_count.getText().toString().trim()) == 0 ? 1d : Double.valueOf(et_count.getText().toString().trim());
                    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                    // For example price 2.5 and count 4 give amount "10.00".
                    et_amount.setText(mDecimalFormat.format(mPrice * mCount));
                }
                // Re-attaches the amount watcher that onTextChanged detached, now that the
                // programmatic amount update is done.
                et_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Editing the count recomputes amount = price × count, with the same two-decimal trimming
        // and the same detach and re-attach of the amount watcher.
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                Double mCount = 1d;
                if (!et_count.getText().toString().trim().isEmpty()) {
                    // A zero or empty count counts as 1, so the amount never becomes zero from the
                    // count alone.
                    mCount = Double.valueOf(et_count.getText().toString().trim()) == 0 ? 1d : Double.valueOf(et_count.getText().toString().trim());
                }
                // Nothing is recomputed while the price is empty.
                if (!et_price.getText().toString().trim().isEmpty()) {
                    Double mPrice = Double.valueOf(et_price.getText().toString().trim());
                    DecimalFormat mCountDecimalFormat = new DecimalFormat("0.00");
                    et_amount.setText(mCountDecimalFormat.format(mPrice * mCount));
                }
                et_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Editing the amount works backwards to the unit price, price = amount / count, with the
        // price watcher detached so the new price does not recompute the amount.
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_price.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                Double mCount = 1d;
                if (!et_count.getText().toString().trim().isEmpty()) {
                    // A zero count is rewritten to "1.0" in the count field, and the division uses
                    // 1, which avoids dividing by zero.
                    if (Double.valueOf(et_count.getText().toString().trim()) == 0) {
                        et_count.setText(1.0 + "");
                    } else {
                        mCount = Double.valueOf(et_count.getText().toString().trim());
                    }
                }
                if (!et_amount.getText().toString().trim().isEmpty()) {
                    Double mAmount = Double.valueOf(et_amount.getText().toString().trim());
                    DecimalFormat mCountDecimalFormat = new DecimalFormat("0.00");
                    // For example amount 10 and count 4 give price "2.50".
                    et_price.setText(mCountDecimalFormat.format(mAmount / mCount));
                }
                et_price.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };

        // Watchers are attached only after the fields are pre-filled from the row, so the initial
        // values do not set off recalculations.
        et_price.addTextChangedListener(PurchasePriceTextWatcher);
        et_count.addTextChangedListener(PurchaseCountTextWatcher);
        et_amount.addTextChangedListener(PurchaseAmountTextWatcher);

        // The popup takes 80% of the screen height, at full width, anchored to the bottom.
        double height = ScreenUtils.getScreenHeight() * 0.8;
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        // A background drawable plus focusability let the popup take keyboard input for the edit
        // fields and close on an outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> CommonUtils.bgAlpha(OperateProcureReturnAddOrderActivity.this, 1f));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Empty fields are saved as zero; price and count are stored with two decimals, so
                // count "3" becomes "3.00".
                double price = Double.parseDouble(StringUtils.isEmpty(et_price.getText().toString()) ? "0.00" : et_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_count.getText().toString()) ? "0.00" : et_count.getText().toString());
                bean.setCostPriceX(new DecimalFormat("0.00").format(price));
                bean.setCount(new DecimalFormat("0.00").format(count));
                DecimalFormat numberFormat = new java.text.DecimalFormat("#.00");
                numberFormat.setRoundingMode(RoundingMode.HALF_UP);
                // The amount is stored exactly as typed or computed, without reformatting, and
                // total() then parses it as a number.
                bean.setOriginalPrice(et_amount.getText().toString());
                bean.setComment(et_remark.getText().toString());
                adapter.notifyItemChanged(position);
                total();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * One handler serves all header and footer buttons; NoDoubleClickUtils drops a second tap that
     * comes too soon after the first.
     */
    @OnClick({R.id.layout_scan, R.id.txt_date, R.id.txt_save, R.id.txt_user, R.id.txt_choose_order, R.id.txt_choose_goods, R.id.layout_show})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_choose_order:
                showHintDialog();
                break;
            case R.id.txt_choose_goods:
                // Free selection is refused once purchase-order rows are present; it is allowed
                // again only when the list is empty.
                if (adapter.getData().size() > 0 && isChoosePurchaseOrder) {
                    ToastUtils.showShort("已选择采购单商品");
                    return;
                }
                isChoosePurchaseOrder = false;
                Intent selectGoodsIntent = new Intent(this, OperateProcureSelectGoodsActivity.class);
                selectGoodsIntent.putExtra("supplierId", "");
                selectGoodsIntent.putExtra("supplierName", "");
                // The current rows go to the picker so it knows what is already chosen; picked
                // goods come back with result code 300.
                selectGoodsIntent.putExtra("goodsData", (Serializable) adapter.getData());
                startActivityForResult(selectGoodsIntent, 0);
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateMinsEnd(this, dateTxt);
                break;
            case R.id.txt_save:
                if (StringUtils.isEmpty(dateTxt.getText().toString())) {
                    ToastUtils.showShort("请选择退货时间");
                    return;
                }
                if (StringUtils.isEmpty(userTxt.getText().toString())) {
                    ToastUtils.showShort("请选择退货人");
                    return;
                }
                List<OperateProcureSelectGoodsBean.ItemsBean> data = adapter.getData();
                if (data == null || data.size() == 0) {
                    ToastUtils.showShort("请选择商品");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The return time is sent under the key "purchaseTime" and the staff name under
                // "buyName"; all header fields go as plain strings.
                map.put("purchaseTime", dateTxt.getText().toString());
                map.put("buyName", userTxt.getText().toString());
                map.put("supplierId", supplierId);
                map.put("supplierName", supplierTxt.getText().toString());
                map.put("comment", remarksEdt.getText().toString());
                map.put("taxRate", taxrateEdt.getText().toString());
                map.put("invoiceCode", invoiceEdt.getText().toString());
                map.put("logisticsMoney", logisticsMoneyEdt.getText().toString());
                map.put("logisticsCorp", logisticsEdt.getText().toString());
                map.put("supplierCode", codeEdt.getText().toString());
                // All rows are sent as one JSON array string, including the fields filled by the
                // popup, the warehouse wheel and getGoodsObject.
                map.put("purchaseDetail", new Gson().toJson(data));
                if (!StringUtils.isEmpty(orderId)) {
                    map.put("id", orderId);
                }
                // On success the answer arrives in loadData as "add" and opens the saved dialog.
                mvpPresenter.operateProcureReturnAdd(map);
                break;
            case R.id.txt_user:
                // Staff names come back in loadData as "procure", which shows the selection wheel.
                mvpPresenter.queryOperateProcureName();
                break;
            case R.id.layout_scan:
                if (adapter.getData().size() > 0 && isChoosePurchaseOrder) {
                    ToastUtils.showShort("已选择采购单商品");
                    return;
                }
                isChoosePurchaseOrder = false;
                // The scanner opens only after the camera permission is granted; its result
                // returns with request code 1.
                new PermissionsMangerUtils(context, "camera", () -> {
                    Intent intent = new Intent(OperateProcureReturnAddOrderActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                });
                break;
            // Toggles the extra fields section, turning the arrow 180 degrees when it is collapsed
            // and back to 0 when it is expanded.
            case R.id.layout_show:
                if (otherLayout.getVisibility() == View.VISIBLE) {
                    otherLayout.setVisibility(View.GONE);
                    showImg.setRotation(180);
                    showTxt.setText("展开更多");
                } else {
                    otherLayout.setVisibility(View.VISIBLE);
                    showImg.setRotation(0);
                    showTxt.setText("收起");
                }
                break;
        }
    }

    /**
     * Starts choosing a purchase order. With no rows, or when already in purchase-order mode, it
     * goes straight to the chooser. Otherwise it first asks the user to confirm, because switching
     * clears the current rows.
     */
    private void showHintDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("supplier", supplierTxt.getText().toString());
        if (adapter.getData().size() == 0 || isChoosePurchaseOrder) {
            // The flag is set before the chooser opens, so once its result arrives the warehouse
            // wheel and the other add paths are already locked.
            isChoosePurchaseOrder = true;
            readyGoForResult(OperatePurchaseReturnChooseActivity.class, bundle, 0);
            return;
        }

        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("选择采购单后，当前页面数据将被清空，确定继续吗？");

        dialog.setYesOnclickListener("是", () -> {
            isChoosePurchaseOrder = true;
            // Rows are cleared only when the user confirms; pressing "否" leaves both the rows and
            // the mode unchanged.
            adapter.setNewData(new ArrayList<>());

            readyGoForResult(OperatePurchaseReturnChooseActivity.class, bundle, 0);
            dialog.dismiss();
        });

        dialog.setNoOnclickListener("否",() -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Receives every successful presenter answer, and the tag string picks how the result object
     * is cast and used.
     */
    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "scanGood": // 扫码获取商品
                List<OperateProcureSelectGoodsBean.ItemsBean> scanGoodsBeans = (List<OperateProcureSelectGoodsBean.ItemsBean>) object;
                if (scanGoodsBeans == null || scanGoodsBeans.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                boolean exist = false;
                List<OperateProcureSelectGoodsBean.ItemsBean> list = adapter.getData();
                if (list.size() > 0) {
                    for (OperateProcureSelectGoodsBean.ItemsBean bean : list) {
                        // Only the first scanned result is checked against existing rows by id; if
                        // it is new, the whole result list is added.
                        if (bean.getId().equals(scanGoodsBeans.get(0).getId())) {
                            exist = true;
                            ToastUtils.showShort("该商品已存在，请勿重复添加");
                            break;
                        }
                    }
                }
                if (!exist) {
                    loadGoods(scanGoodsBeans);
                }
                break;
            case "warehouse":
                // Names are appended in the same order as the beans, which keeps both lists
                // index-aligned for the warehouse wheel.
                warehouseBeans = (List<OperateProcureWarehouseBean>) object;
                for (OperateProcureWarehouseBean warehouseBean : warehouseBeans) {
                    warehouseNames.add(warehouseBean.getStorageName());
                }
                break;
            case "procure":
                List<OperateProcureNameBean> list1 = (List<OperateProcureNameBean>) object;
                List<String> list2 = new ArrayList<>();
                // Index 0 of the wheel is a "请选择" placeholder, followed by the staff names in the
                // order they came back.
                list2.add("请选择");
                for (OperateProcureNameBean bean : list1) {
                    list2.add(bean.getName());
                }
                new BottomWheelView(this, "退货人", userTxt, list2);
                break;
            case "add":
                // The saved order's id arrives as the result object and is passed on as the sheet
                // id for the details screen.
                setSaveDialog(object.toString());
                break;
            case "detail":
                OperateProcureOrderDetailsBean bean = (OperateProcureOrderDetailsBean) object;
                OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheet = bean.getPurchaseSheet();
                supplierTxt.setText(StringUtils.isEmpty(purchaseSheet.getSupplierName()) ? "暂无" : purchaseSheet.getSupplierName());
                customerTxt.setText(StringUtils.isEmpty(purchaseSheet.getContactor()) ? "暂无" : purchaseSheet.getContactor());
                telTxt.setText(StringUtils.isEmpty(purchaseSheet.getContactorMobilePhone()) ? "暂无" : purchaseSheet.getContactorMobilePhone());
                // A loaded order replaces the supplier id, so saving keeps the order's own
                // supplier even if the intent carried another one.
                supplierId = purchaseSheet.getSupplierId();
                List<OperateProcureOrderDetailsBean.DetailListBean> dataStatistics = bean.getDetailList();
                // Rows are replaced rather than appended, after being converted to the picker's
                // item type so the adapter handles them alike.
                adapter.setNewData(getGoodsObject(dataStatistics));
                dateTxt.setText(purchaseSheet.getPurchaseTime());
                codeEdt.setText(purchaseSheet.getSupplierCode());
                userTxt.setText(purchaseSheet.getBuyName());
                remarksEdt.setText(purchaseSheet.getComment());
                invoiceEdt.setText(purchaseSheet.getInvoiceCode());
                taxrateEdt.setText(purchaseSheet.getTaxRate());
                logisticsMoneyEdt.setText(purchaseSheet.getLogisticsMoney());
                logisticsEdt.setText(purchaseSheet.getLogisticsCorp());
                // The total is recomputed from each loaded row's originalPrice.
                total();
                break;
            default:
                break;
        }
    }

    /**
     * Copies each order detail row into a goods item. costPriceX is seeded from costPrice and
     * salePrice from purchasePrice, so the popup and the totals start from the stored cost.
     * oldPurchaseDetailId takes getPurchaseId, which differs from getPurchaseID.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsObject(List<OperateProcureOrderDetailsBean.DetailListBean> stringList) {
        List<OperateProcureSelectGoodsBean.ItemsBean> beans = new ArrayList<>();
        for (OperateProcureOrderDetailsBean.DetailListBean string : stringList) {
            OperateProcureSelectGoodsBean.ItemsBean bean = new OperateProcureSelectGoodsBean.ItemsBean();
            bean.setFactoryCode(string.getFactoryCode());
            bean.setMatchCarModel(string.getMatchCarModel());
            bean.setPurchasePrice(string.getPurchasePrice());
            bean.setSpec(string.getSpec());
            bean.setStorageName(string.getStorageName());
            bean.setGoodsName(string.getGoodsName());
            bean.setStorageId(string.getStorageId());
            bean.setBrandName(string.getBrandName());
            bean.setSalePrice(string.getPurchasePrice());
            bean.setMatchPlateNumber(string.getMatchPlateNumber());
            bean.setUnit(string.getUnit());
            bean.setLastPurchasePrice(string.getLastPurchasePrice());
            bean.setLocation(string.getLocation());
            bean.setComment(string.getComment());
            bean.setGoodsCode(string.getGoodsCode());
            bean.setCount(string.getCount());
            bean.setCostPrice(string.getCostPrice());
            bean.setCostPriceX(string.getCostPrice());
            bean.setOriginalPrice(string.getOriginalPrice());
            bean.setId(string.getId());
            bean.setPurchaseID(string.getPurchaseID());
            bean.setPurchaseDetailID(string.getPurchaseDetailID());
            bean.setPurchaseCode(string.getPurchaseCode());
            bean.setOldPurchaseDetailId(string.getPurchaseId());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 导入数据
     */
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> dataBeans) {
        // Prepares rows from the picker, scanner or purchase order: the working price is taken
        // from the last purchase price and the line amount is count × that price, with the same
        // HALF_DOWN 2-decimal rule as onItemChanged.
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (int i = 0; i < dataBeans.size(); i++) {
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = dataBeans.get(i);
                itemsBean.setPurchasePriceX(itemsBean.getPurchasePrice());
                itemsBean.setCostPriceX(itemsBean.getLastPurchasePrice());
                itemsBean.setOriginalPrice("" + (new BigDecimal(itemsBean.getCount()).multiply(new BigDecimal(itemsBean.getCostPriceX())).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
            }
        }
        // New rows go to the top of the list, ahead of existing ones.
        adapter.addData(0, dataBeans);
        total();
    }

    /**
     * Grand total of all rows' originalPrice values; rows 37.03 and 10.00 show "¥47.03". Each
     * value must be numeric text, or new BigDecimal throws.
     */
    private void total() {
        BigDecimal total = new BigDecimal(0);
        for (OperateProcureSelectGoodsBean.ItemsBean bean : (List<OperateProcureSelectGoodsBean.ItemsBean>) adapter.getData()) {
            total = total.add(new BigDecimal(bean.getOriginalPrice()));
        }
        moneyTxt.setText("¥" + total);
    }

    /**
     * Shows the result after a save. The dialog cannot be cancelled, so the user must choose
     * either the order details, which also closes this screen, or the main screen.
     */
    private void setSaveDialog(String sheetId) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", () -> {
            Bundle bundle = new Bundle();
            bundle.putString("sheetId", sheetId);
            readyGo(OperatePurchaseReturnOrderDetailsActivity.class, bundle);
            myMessageDialog.dismiss();
            finish();
        });
        myMessageDialog.setNoOnclickListener("返回首页",() -> {
            myMessageDialog.dismiss();
            // 返回首页
            CommonUtils.readyGoMain();
        });
        myMessageDialog.show();
    }

    @Override
    public void loadFail(String errorMsg, String tag) {
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the barcode scanner; the other branches match on the result code
        // alone, whatever the request code was.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        // Looks the scanned code up as goods, sorted by creation time ascending;
                        // the presenter's answer then comes back through loadData.
                        Map<String, Object> map = new HashMap<>();
                        map.put("typeFlag", 1);
                        map.put("scanCode", content);
                        map.put("orderBy", "CreateTime");
                        map.put("order", "asc");
                        mvpPresenter.urgentGoodByCode(map);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else if (resultCode == 300) {
            // Result code 300 carries goods picked in the selection screen, and they are all
            // added.
            List<OperateProcureSelectGoodsBean.ItemsBean> beans = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
            loadGoods(beans);
        } else if (resultCode == 400) {
            // Result code 400 carries a list under "data". When rows already exist, any incoming
            // item whose id is already present is dropped, so existing ids A and B with incoming A
            // and C add only C.
            List<OperateProcureSelectGoodsBean.ItemsBean> mData = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("data");
            if (adapter.getData().size() == 0) {
                loadGoods(mData);
            } else {
                List<OperateProcureSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                for (OperateProcureSelectGoodsBean.ItemsBean item : (List<OperateProcureSelectGoodsBean.ItemsBean>) adapter.getData()) {
                    for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : mData) {
                        if (item.getId().equals(itemsBean.getId())) {
                            list.add(itemsBean);
                        }
                    }
                }
                if (list.size() > 0) {
                    // removeAll takes out the very objects collected from mData above, so it
                    // removes exactly the duplicates that were found.
                    mData.removeAll(list);
                }
                if (mData.size() > 0) {
                    loadGoods(mData);
                }
            }
        }
    }
}
