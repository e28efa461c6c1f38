package com.evsavel.partshelper.activitys.operate.repair;

import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Screen for creating a repair order. It validates receiver, times and VIN, uploads any images,
 * then submits the project and goods lines. With smart purchase, the shortfall lines are also
 * collected.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    EditText etRepairOrderVin;
    //选择接待人
    TextView tvRepairOrderReceiver;
    //接车时间
    TextView tvRepairOrderReceiveTime;
    //预计交车时间
    TextView tvRepairOrderExpectReceiveTime;
    //销售人员
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    // 批量设置商品或项目的销售人
    private void showBusinessDialog(boolean isGoods) {

        // Stops here when there are no sales staff, so position can never index an empty list.
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }

        BottomWheelView bottomWheelView = new BottomWheelView(OperateRepairAddOrderActivity.this, "批量销售人", salesLists);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String msg, int position) {
                // Overwrites the salesperson on every row of the chosen list, replacing any
                // per-row choice.
                if (isGoods) {
                    for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        // position indexes salesListBeans, while the wheel shows salesLists. The
                        // two lists must stay the same size and in the same order.
                        itemsBean.setSaleManID(salesListBeans.get(position).getId());
                        itemsBean.setSaleManName(salesListBeans.get(position).getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
                        itemsBean.setSaleManID(salesListBeans.get(position).getId());
                        itemsBean.setSaleManName(salesListBeans.get(position).getName());
                    }
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveRepairOrder() {
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        // Equal times pass; only a receive time later than the expected delivery time is rejected.
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }
        // VIN is optional. When it is filled in, the trimmed text must be exactly 17 characters.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() != 17) {
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return;
        }
        // With images, the save runs only after the upload callback, using the uploaded results
        // joined into one string. With no images it saves at once with an empty string.
        if (files.size() > 0) {
            new UploadImageUtils(OperateRepairAddOrderActivity.this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> objects) {
                    final String picStr = CommonUtils.listToString(objects);
                    saveRepair(picStr);
                }
            });
        } else {
            saveRepair("");
        }
    }

    // 检验是否存在智能采购
    private void getPermisson() {
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(OperateRepairAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                // An empty ERP customer ID stops here, before the confirm dialog is built.
                if (StringUtils.isEmpty(operateStockPerssionObject.getErpCustomerID())) {
                    ToastUtils.showShort("暂未开通该服务，请联系您的销售经理");
                    return;
                }

                final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                myMessageDialog.setMessageGone(false);
                myMessageDialog.setLogoGone(false);
                // The dialog cannot be dismissed outside its buttons, so only confirm or cancel
                // closes it.
                myMessageDialog.setCancelable(false);
                myMessageDialog.setTitle("是否确定保存当前维修单信息并智能采购？");

                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        List<OperateSelectGoodsBean.ItemsBean> goodsLists = mOperateRepairOrderGoodsAdapter.getData();
                        // Cleared on every confirm so that pressing confirm again does not add
                        // duplicate purchase lines.
                        goodIds.clear();
                        ids.clear();
                        ShoppingCartSubmitBean shoppingCartSubmitBean;
                        if (null != goodsLists && goodsLists.size() > 0) {
                            for (OperateSelectGoodsBean.ItemsBean itemsBean : goodsLists) {
                                BigDecimal saleQty = new BigDecimal(itemsBean.getSaleQty());
                                BigDecimal qty = new BigDecimal(itemsBean.getQty());

                                // Only lines whose sale quantity exceeds qty are added to the
                                // purchase. The amount ordered is the shortfall, e.g. saleQty 5,
                                // qty 2 orders "3".
                                if (saleQty.compareTo(qty) > 0) {
                                    shoppingCartSubmitBean = new ShoppingCartSubmitBean();
                                    // ErpId and Parts_id both take the goods' ERP ID. Id takes the
                                    // local goods ID.
                                    shoppingCartSubmitBean.setErpId(itemsBean.getErpID());
                                    shoppingCartSubmitBean.setId(itemsBean.getID());
                                    shoppingCartSubmitBean.setParts_id(itemsBean.getErpID());
                                    shoppingCartSubmitBean.setQty(saleQty.subtract(qty) + "");
                                    shoppingCartSubmitBean.setCount(saleQty.subtract(qty) + "");

                                    ids.add(itemsBean.getID());
                                    goodIds.add(shoppingCartSubmitBean);
                                }
                            }
                        }
                        // The flag is set before saveRepairOrder so the save step sees it.
                        isIntellectPurchase = true;
                        saveRepairOrder();
                        myMessageDialog.dismiss();
                    }
                });

                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        };
        // The request runs on an IO thread. onSuccess runs on the main thread because it shows a
        // toast or a dialog.
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Images picked for the order. They are uploaded before saving only when this list is not
     * empty.
     */
    private List<Object> files = new ArrayList<>();

    private List<String> list = new ArrayList<>();
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();// 智能采购信息
    private boolean isIntellectPurchase = false;  //是否智能采购
    /**
     * Filled in step with goodIds, one ID per goods line that has a shortfall.
     */
    private ArrayList<String> ids = new ArrayList<>(); //库存不足的商品ID
    /**
     * Builds the submit lists for projects and goods in adapter order, then hands them on with the
     * image string.
     */
    private void saveRepair(String img) {
        List<SubmitProjectListBean> mSubmitProjectListBeans = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean mSubmitProjectListBean = new SubmitProjectListBean();
                // The sort order sent is the row's position in the adapter list.
                mSubmitProjectListBean.setSortID(i);
                mSubmitProjectListBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                mSubmitProjectListBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // This is the gross line amount, unit price times work hours, before any discount,
                // e.g. 35.5 × 2 = "71.00". The discounted figure goes in RealMoney. Both values
                // must parse as numbers.
                double amountMoney = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                mSubmitProjectListBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                mSubmitProjectListBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                mSubmitProjectListBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                mSubmitProjectListBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                mSubmitProjectListBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                mSubmitProjectListBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // A discount percentage that is not finite (from a zero amount) is sent as
                // "100.00".
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    mSubmitProjectListBean.setDiscountNumber("100.00");
                } else {
                    mSubmitProjectListBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                mSubmitProjectListBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());

                mSubmitProjectListBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());

                mSubmitProjectListBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());

                mSubmitProjectListBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                mSubmitProjectListBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());

                mSubmitProjectListBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                mSubmitProjectListBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                mSubmitProjectListBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                mSubmitProjectListBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                mSubmitProjectListBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());

                mSubmitProjectListBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                mSubmitProjectListBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                mSubmitProjectListBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                mSubmitProjectListBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());

                mSubmitProjectListBeans.add(mSubmitProjectListBean);
            }
        }


        List<SubmitGoodsListBean> mSubmitGoodsListBeans = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean mSubmitGoodsListBean = new SubmitGoodsListBean();
            // A new random ID is made for every goods line on every save, so saving twice gives
            // different detail IDs.
            mSubmitGoodsListBean.setBillPartDetailID(UUID.randomUUID().toString());
            mSubmitGoodsListBean.setSortID(i);
            mSubmitGoodsListBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            mSubmitGoodsListBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            // Gross amount is unit price times sale quantity. The discounted figure is sent
            // separately as RealMoney.
            double amountMoney = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            mSubmitGoodsListBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
            mSubmitGoodsListBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            mSubmitGoodsListBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());

            mSubmitGoodsListBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            mSubmitGoodsListBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            mSubmitGoodsListBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            // Same "100.00" substitution as for projects.
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                mSubmitGoodsListBean.setDiscountNumber("100.00");
            } else {
                mSubmitGoodsListBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            mSubmitGoodsListBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());

            mSubmitGoodsListBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());

            mSubmitGoodsListBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());

            mSubmitGoodsListBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            mSubmitGoodsListBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());

            mSubmitGoodsListBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // A new order is sent with nothing picked yet.
            mSubmitGoodsListBean.setPickingQty(0);
            mSubmitGoodsListBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            mSubmitGoodsListBean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            mSubmitGoodsListBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            mSubmitGoodsListBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());

            mSubmitGoodsListBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            mSubmitGoodsListBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            mSubmitGoodsListBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            mSubmitGoodsListBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            mSubmitGoodsListBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            mSubmitGoodsListBeans.add(mSubmitGoodsListBean);
        }
        setAddRepairOrderData(mSubmitProjectListBeans, mSubmitGoodsListBeans, img);
    }

    /**
     * Recomputes one goods row after price, count or discount is edited. Empty inputs count as 0
     * in the maths. i must be a valid index into the goods adapter.
     */
    private void setGoodsAmountChange(int i, String price, String count, String discountPrice) {
        double itemPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double saleQty = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double discount = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(itemPrice));
        // The count is stored exactly as entered, while the unit price is stored rounded to two
        // decimals.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(count);

        double amount = itemPrice * saleQty;
        double realMoney = amount - discount;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(realMoney));

        // Divides the discounted total by the full amount to get a percentage, e.g. price 50, qty
        // 2, discount 10 gives amount 100, realMoney 90 and "90.00". When price or count is 0 the
        // amount is 0, so the ratio is not finite. saveRepair swaps such values for "100.00"
        // through StringUtils.isInfinite.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format((realMoney  / amount) * 100));
        setBottomTotal();
    }
}
