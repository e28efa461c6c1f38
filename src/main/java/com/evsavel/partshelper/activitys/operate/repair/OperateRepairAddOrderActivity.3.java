package com.evsavel.partshelper.activitys.operate.repair;

import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增维修施工单
 */

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Sent as customerID when balances are queried. It starts empty, so it must be set before
     * queryCustomerMoney runs to query a real customer.
     */
    private String mCustomerId = "";
    private String sheetId;

    /**
     * 业务类型
     */
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    /**
     * 维修工
     */
    @BindView(R.id.et_repair_order_repairman)
    EditText etRepairOrderRepairman;
    /**
     * 维修工手机
     */
    @BindView(R.id.et_repair_order_repairman_phone)
    EditText etRepairOrderRepairmanPhone;
    /**
     * 账户类型
     */
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    /**
     * 优惠卷
     */
    @BindView(R.id.card_txt)
    TextView cardTxt;
    /**
     * 账户余额
     */
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    /**
     * 应收余额
     */
    @BindView(R.id.owemoney_txt)
    TextView owemoneyTxt;
    /**
     * 挂账金额
     */
    @BindView(R.id.desmoney_txt)
    TextView desmoneyTxt;
    /**
     * Request parameters for the sheet calls. A new HashMap is assigned for each request rather
     * than being mutated in place.
     */
    private Map<String, Object> map;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private boolean isDetailsFlag = false;
    /**
     * Filled asynchronously by setInsuranceClaimData. It may still be empty right after the order
     * details are shown.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    /**
     * Loads the insurance claims for sheetId into insuranceClaimObjects. Nothing is shown on
     * screen from here.
     */
    private void setInsuranceClaimData() {
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver observeropen = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> bean) {
                // Clearing before adding makes a reload replace the claim list instead of
                // appending to it.
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(bean);
            }
        };
        // The call runs on the IO scheduler and delivers onSuccess on the main thread, which is
        // why the callbacks can write to views directly.
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observeropen);
    }

    /**
     * Loads the saved work order for sheetId and rebuilds the project, goods and surcharge lists
     * from it, replacing whatever the adapters held before.
     */
    private void setOrderDetailsData() {
        // The insurance claim request starts first but runs in parallel with the detail request,
        // so either response can arrive first. The field map is replaced below, so each request
        // keeps the HashMap it was built with.
        setInsuranceClaimData();
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver observeropen = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                tvRepairOrderBusinessType.setText(bean.getBizTag());
                etRepairOrderRepairman.setText(bean.getSongCarRen());
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                // This request uses whatever mCustomerId holds when the details arrive. It fills
                // the balance views on its own schedule, independent of the lists below.
                queryCustomerMoney();
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mItemsBeans = new ArrayList<>();
                // A null or empty part of the response still produces an empty list. Passing that
                // to setNewData clears rows left from an earlier load.
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                        mItemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mItemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mItemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        // realMoney becomes the row amount, salePrice the unit price, and saleQty
                        // the work hours.
                        mItemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mItemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mItemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mItemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        mItemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mItemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mItemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        mItemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mItemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mItemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mItemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mItemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mItemsBeans.add(mItemsBean);
                    }
                }
                mOperateRepairOrderProjectAdapter.setNewData(mItemsBeans);
                List<OperateSelectGoodsBean.ItemsBean> mItemsBeanGoods = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                        // billPartDetailID holds this bill row's id and ID holds the goods id, so
                        // the same goods can appear on two rows and still be told apart.
                        mItemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mItemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mItemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mItemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // 单价 = 折后总价 / 数量
                        Double mDoubleOne = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice());
                        Double mDoubleTwo = Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        // The unit price is the discounted total divided by the sale quantity,
                        // e.g. "100" / "3" = 33.333…, shown as "33.33". Both strings must parse as
                        // numbers, or parseDouble throws and the rest of this callback is skipped.
                        // A quantity of zero does not throw: double division gives Infinity or
                        // NaN, and that is what gets formatted.
                        Double mQtyPrice = mDoubleOne / mDoubleTwo;
                        // discountPrice keeps the line total as received, while discountPriceOne
                        // holds the derived per-unit price. Code that reads either field has to
                        // know which one it is using.
                        mItemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        // The "0.00" pattern always prints two decimals and rounds with
                        // DecimalFormat's default HALF_EVEN mode. For example, 10 / 4 = 2.5 prints
                        // as "2.50", and 2.345 may print as "2.34" rather than "2.35".
                        mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(mQtyPrice));
                        mItemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mItemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mItemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mItemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mItemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mItemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mItemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mItemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mItemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mItemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mItemsBeanGoods.add(mItemsBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(mItemsBeanGoods);
                List<OperateSelectSurchargeBean> mItemsBeanSurcharges = new ArrayList<>();
                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean mItemsBean = new OperateSelectSurchargeBean();
                        mItemsBean.setComment(bean.getBillSurcharges().get(i).getComment());
                        mItemsBean.setId(bean.getBillSurcharges().get(i).getId());
                        mItemsBean.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mItemsBean.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        mItemsBean.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        mItemsBean.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        mItemsBean.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mItemsBeanSurcharges.add(mItemsBean);
                    }
                }
                mOperateRepairOrderSurchargeAdapter.setNewData(mItemsBeanSurcharges);
                // These three calls run only after all three adapters hold the rebuilt rows.
                setBuilderData();
                setBottomTotal();
                queryOperateRepairOrderSalerList();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observeropen);
    }

    /**
     * Fetches the customer's coupon count and balances and writes them into the four money views,
     * each amount prefixed with "¥".
     */
    private void queryCustomerMoney() {
        BaseObserver observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        // A local map is used here so this request never replaces the shared map field used by the
        // sheet requests.
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
