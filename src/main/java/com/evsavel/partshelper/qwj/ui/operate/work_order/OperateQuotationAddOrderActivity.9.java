package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Screen for building a quotation order from project, goods and surcharge lists, with per-row
 * amount recalculation and totals.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    LinearLayout bottomLayout;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    private String mCarTypeId = "";
    private String LevelID = "";
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean carBean = null;
    private Intent intent;


    /**
     * Turns the project and goods rows into submit beans in list order and hands both lists to
     * setUpdateRepairOrderData. Each sortID is the row's current index.
     */
    private void saveRepair(String repairId) {
        List<SubmitProjectListBean> projectList = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean mBean = new SubmitProjectListBean();
                mBean.setSortID(i);
                mBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                mBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // Unlike the edit handlers, no empty-to-zero fallback is applied here. Price and
                // hours must already hold parseable numbers, or Double.parseDouble throws and
                // nothing is submitted.
                double mUnitPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                double mSaleQty = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // The gross amount is recomputed from price × quantity rather than taken from the
                // row. Example: 120.00 × 0.50 = "60.00". The discounted figure goes in separately
                // as RealMoney.
                double mAmountMoney = mUnitPrice * mSaleQty;
                mBean.setAmountMoney(new DecimalFormat("0.00").format(mAmountMoney));
                mBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                mBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                mBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                mBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                mBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // When StringUtils.isInfinite flags the stored rate, as happens after a zero-total
                // edit, "100.00" is sent instead of the stored text.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    mBean.setDiscountNumber("100.00");
                } else {
                    mBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                mBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                mBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                mBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                mBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                mBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                mBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                mBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                mBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                mBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                mBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                mBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                mBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                mBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                mBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                projectList.add(mBean);
            }
        }
        List<SubmitGoodsListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean mBean = new SubmitGoodsListBean();
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                mBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            } else {
                // A row without an ID gets a new random one on every call. It is only set on the
                // submitted bean and never written back to the adapter item, so two saves send
                // different IDs for the same new row.
                mBean.setBillPartDetailID(UUID.randomUUID().toString());
            }
            mBean.setSortID(i);
            mBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            mBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double mUnitPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            double mSaleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double mAmountMoney = mUnitPrice * mSaleQty;
            mBean.setAmountMoney(new DecimalFormat("0.00").format(mAmountMoney));
            mBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            mBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            mBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            mBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            mBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                mBean.setDiscountNumber("100.00");
            } else {
                mBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            mBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            mBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            mBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            mBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            mBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            mBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Picking quantity is always submitted as 0 from this screen.
            mBean.setPickingQty(0);
            mBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            mBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            mBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            mBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            mBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            mBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            mBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            mBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());
            goodsList.add(mBean);
        }
        setUpdateRepairOrderData(projectList, goodsList, repairId);
    }

/**
 * Recalculates one goods row after an edit. Empty fields count as zero, and every stored amount is
 * formatted to two decimals.
 */
private void setGoodsAmountChange(int position, String etUnitPrice, String etGoodsCount, String etRealAmount) {
        double mUnitPrice = Double.parseDouble(StringUtils.isEmpty(etUnitPrice) ? "0.00" : etUnitPrice);
        double mGoodsCount = Double.parseDouble(StringUtils.isEmpty(etGoodsCount) ? "0.00" : etGoodsCount);
        double mRealAmount = Double.parseDouble(StringUtils.isEmpty(etRealAmount) ? "0.00" : etRealAmount);
        if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) || !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
            // For card or service-pack rows, the typed discount is ignored. The discount is
            // rebuilt as the per-unit discount times the count, so it follows quantity changes.
            mRealAmount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * mGoodsCount;
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(mUnitPrice));
        // The count is stored as typed, not reformatted to two decimals like the price and
        // discount.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(etGoodsCount);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(mRealAmount));
        Log.e("setChangeGoods: ", etUnitPrice);
        Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
        double mAmountData = mUnitPrice * mGoodsCount;
        double mRealAmountData = mAmountData - mRealAmount;
        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
            // Cards and service packs fix their own rate, so only plain rows get a recalculated
            // rate. Example: 50.00 × 2 = 100.00, discount 20.00, amount 80.00, rate 80.00. A zero
            // unit price or count makes this 0/0, so the stored rate is not a finite number.
            double mDiscountProjectNumber = mRealAmountData / mAmountData * 100;
            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(mDiscountProjectNumber));
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(mRealAmountData));
        // Runs last so the totals read the row values written above.
        setBottomTotal();
    }

/**
 * Recalculates one project row after an edit. Empty fields count as zero, and price, hours and
 * discount are all written back as two-decimal text.
 */
private void setProjectAmountChange(int position, String etUnitPrice, String etWorkingHours, String etDiscountPrice) {
        double mUnitPrice = Double.parseDouble(StringUtils.isEmpty(etUnitPrice) ? "0.00" : etUnitPrice);
        double workingHours = Double.parseDouble(StringUtils.isEmpty(etWorkingHours) ? "0.00" : etWorkingHours);
        double mDiscountPrice = Double.parseDouble(StringUtils.isEmpty(etDiscountPrice) ? "0.00" : etDiscountPrice);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(mUnitPrice));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(workingHours));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(mDiscountPrice));
        double mAmountData = mUnitPrice * workingHours;
        double mDiscountData = mAmountData - mDiscountPrice;
        // The rate is the payable share of the gross total times 100. Example: 80.00 × 1.50 h =
        // 120.00, discount 30.00, amount 90.00, rate 75.00. With zero price or hours this is 0/0,
        // so the stored rate is not a finite number.
        double mDiscountProjectNumber = mDiscountData / mAmountData * 100;
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(mDiscountProjectNumber));
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(mDiscountData));
        Log.e("ProjectDiscountNumber: ", mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
        setBottomTotal();
    }

    /**
     * 通用时间选择
     *
     * @param textView 显示所选时间的控件
     */
    private void setTime(TextView textView) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new formatter is made on each selection. It uses the device's default time
                // zone and second precision.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                textView.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * 软键盘监听
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Hides the bottom bar while the keyboard is up and restores it when the keyboard
                // closes.
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setEmptyLayout() {
        // Each list gets its own inflated view, because a single view instance cannot be the empty
        // view of more than one adapter.
        View projectEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyText = projectEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyButton = projectEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        View goodsEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyGoodsText = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyGoodsButton = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        View surchargeEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptySurchargeText = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptySurchargeButton = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            tvEmptyText.setText("暂未添加项目");
            // The add buttons appear only when CheckPermission grants the matching code. The
            // surcharge button has no such check.
            tvEmptyButton.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectEmptyView);
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            tvEmptyGoodsText.setText("暂未添加商品");
            tvEmptyGoodsButton.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsEmptyView);
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            tvEmptySurchargeText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeEmptyView);
        }
        // The listeners are attached even when a list already has data and its empty view was
        // never installed.
        tvEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap so the selection screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                // Project and goods selection both use request code 0, so their results cannot be
                // told apart by request code.
                startActivityForResult(intent, 0);
            }
        });
        tvEmptyGoodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                // carBean starts as null and must be set before this button is tapped.
                intent.putExtra("carId", carBean.getCarID());
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        tvEmptySurchargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mvpPresenter.queryOperateSelectSurcharge();
            }
        });
    }
}
