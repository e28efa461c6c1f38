package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VinInputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for building a quotation. It holds the VIN, the attached images and three editable lists:
 * projects, goods and surcharges. Every edit to a list row ends by recomputing that row and, where
 * shown, the bottom total.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter>
        implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    MyTitleBar titleBar;
    EditText etRepairOrderVin;
    LinearLayout layoutRepairOrderVinScan;

    MyGridView quotationView;
    //项目
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    RecyclerView recyclerViewGoods;
    //商品
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * Index of the goods row being replaced. It is set each time the replace-goods screen is
     * opened.
     */
    private int mRepairGoodsIndex;
    //附加
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private String mCarTypeId = "";
    /**
     * Images shown in the grid. The grid has one more cell after them for adding an image.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * True until the VIN watcher has seen its first change. That change is not used for a model
     * lookup.
     */
    private boolean isFirst = true;


    /**
     * One Intent field is shared by the replace-goods launch and the scanner launch. Each launch
     * overwrites it.
     */
    private Intent intent;

    // 绑定报价单表单的各项监听：VIN 输入与扫描、图片网格，以及项目、商品、附加费列表
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //输入vin弹窗
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so that two VIN dialogs are not stacked.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
                // The dialog opens with the current trimmed VIN. Its result goes through setText,
                // so the watcher below upper-cases it and may start the model lookup.
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String money) {
                        etRepairOrderVin.setText(money);
                    }
                });
            }
        });
        etRepairOrderVin.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                //转大写时先移除监听，避免重复触发
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(editable.toString().toUpperCase());
                // setText moves the cursor to the start, so it is put back at the end. Typing then
                // continues after the last character.
                etRepairOrderVin.setSelection(editable.toString().length());
                etRepairOrderVin.addTextChangedListener(this);

                // A VIN is 17 characters long, so the car model lookup runs only at that length.
                // It runs again on every later change that leaves the length at 17. It never runs
                // on the very first change, even when that change already holds 17 characters.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
                // Cleared after the first change whatever its length. Only the initial fill of the
                // field is kept from starting a lookup.
                isFirst = false;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        quotationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Positions 0 to files.size() - 1 are images. The extra cell at files.size() is
                // the add-image button.
                if (position == files.size()) {//当点击的位置为添加图片按钮时
                    showPopupWindow();
                } else {//查看大图
                    MyImageDialog myImageDialog = new MyImageDialog(OperateQuotationAddOrderActivity.this, files.get(position));
                    myImageDialog.show();
                }
                // The keyboard is hidden both after adding an image and after viewing one.
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
            }
        });
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_project_price:
                        // Rows tied to a card detail or a service-pack detail are locked. A tap on
                        // their price, discount or hours does nothing.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(money);
                                    //单价 工时变化重新计算折扣
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    //当折扣金额大于标准金额时改为标准金额
                                    double standardAmountNumber = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(money) > standardAmountNumber) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(standardAmountNumber));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(money);
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(money);
                                    //单价 工时变化重新计算折扣
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // Deleting a project row requires operate permission A058. Without it,
                        // only the toast is shown and the list is unchanged.
                        if (!CheckPermission.getOperatePermission("A058")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }

                        mOperateRepairOrderProjectAdapter.remove(position);
                        // The total is recomputed after the removal, so it no longer counts the
                        // deleted row.
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        // The second argument picks the list: 0 for projects, 1 for goods,
                        // matching the goods listener below.
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            // The first argument is true exactly when the row comes from a card or
                            // a service pack.
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                }
            }
        });
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_goods_count:
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        // The quantity can be edited even on card and service-pack rows, unlike
                        // price and discount.
                        new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String count) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(count);
                                // The same reset rule as for projects applies: a discount above
                                // quantity × unit price becomes "0.00".
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position,
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());

                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_repair_order_goods_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String price) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(price);
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String discount) {
                                    //当折扣金额大于标准金额时改为标准金额
                                    double standardAmountNumber = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    // Capped at unit price × quantity. For example, 20 × 3 is 60,
                                    // so a discount of 70 is stored as "60.00".
                                    if (Double.parseDouble(discount) > standardAmountNumber) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(standardAmountNumber));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(discount);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        // Deleting a goods row requires operate permission A059. Without it, the
                        // row stays.
                        if (!CheckPermission.getOperatePermission("A059")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();

                        break;
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        EasySwipeMenuLayout esml = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        // The car type id is sent along with the request. It stays empty until a
                        // model has been set.
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        // Closes the swipe menu opened on this row before the replacement screen
                        // returns.
                        esml.resetStatus();
                        // Remembers which goods row asked for a replacement, so the result of
                        // request code 0 can be applied to that row.
                        mRepairGoodsIndex = position;
                        break;
                }
            }
        });
        // The inline change-goods popup is wired up only when this static flag on the repair order
        // screen is set at the time the listeners are bound.
        if (OperateRepairAddOrderActivity.isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String price, String PriceQty, String discount) {
                    // Empty inputs count as zero before parsing, so a cleared price, quantity or
                    // discount field yields 0 instead of a parse error.
                    double price1 = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double Qty = Double.parseDouble(StringUtils.isEmpty(PriceQty) ? "0" : PriceQty);
                    double discount1 = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount1));
                        }
                    } else {
                        // Card and service-pack rows ignore the discount passed in. Their discount
                        // is rebuilt as the per-unit discount times the new quantity, so 12.5 per
                        // unit at quantity 4 gives "50.00".
                        discount1 = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * Qty;
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount1));
                    }
                    // Price and quantity are written only after the discount has been decided. The
                    // price is stored with two decimals, while the quantity is stored as entered.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(PriceQty);
                    Log.e("setChangeGoods: ", price);
                    Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
                    double standardAmountNumber = price1 * Qty;
                    double amount = standardAmountNumber - discount1;

                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        // The discount number is the share still charged, as a percentage of the
                        // standard amount. For example, unit price 100 and quantity 2 give 200; a
                        // discount of 30 leaves 170, so 85.00 is stored. Card and service-pack
                        // rows keep their existing discount number.
                        String GoodsDiscountNumber = new DecimalFormat("0.00").format(amount / standardAmountNumber * 100);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(GoodsDiscountNumber);
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    Log.e("GoodsDiscountNumber: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    setBottomTotal();
                }
            });
        }
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String surchargeAmount, String surchargeCostAmount, String surchargeRemarks) {
                // An empty amount or cost counts as "0.00". Both are then normalised to two
                // decimals, so "5" is stored as "5.00".
                surchargeAmount = StringUtils.isEmpty(surchargeAmount) ? "0.00" : surchargeAmount;
                surchargeCostAmount = StringUtils.isEmpty(surchargeCostAmount) ? "0.00" : surchargeCostAmount;

                surchargeAmount = new DecimalFormat("0.00").format(Double.parseDouble(surchargeAmount));
                surchargeCostAmount = new DecimalFormat("0.00").format(Double.parseDouble(surchargeCostAmount));

                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(surchargeAmount);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(surchargeCostAmount);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(surchargeRemarks);//附加备注
                try {
                    // Only this row is refreshed, with the amount as payload. A failure here is
                    // logged, so the total below is still recomputed.
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, surchargeAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setBottomTotal();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession so that the camera is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scan camera starts only after the camera permission is granted. Its result
                // comes back under request code 2.
                new PermissionsMangerUtils(OperateQuotationAddOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });


        // Bound last, after all the field and list listeners.
        setSoftKeyBoardListener();
    }


}
