package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.operate.OperateRepairObject;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Screen for editing an existing repair order. Photos picked through TakePhoto collect in files
 * and are uploaded before the order is saved.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{
    private Intent intent;

    EditText etRepairOrderVin;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderReceiver;

    private OperateRepairDetailsOrderBean mBean;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();

    private Map<String, Object> map;

    private String mSheetId = "";
    private String mReceiverId = "";

    private List<String> list = new ArrayList<>();

    private boolean isIntellectPurchase = false;//是否智能采购
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private ArrayList<String> ids= new ArrayList<>();

    private void showBusinessDialog(boolean isGoods) {
        // With no salespeople the picker is never opened, so index i below can never point into an
        // empty list.
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }

        new BottomWheelView(this, "批量销售人", salesLists).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int i) {
                if (isGoods) {
                    for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
                        // The wheel index i is used directly on salesListBeans, so salesLists and
                        // salesListBeans must stay the same length and order. Every row in the
                        // chosen list is overwritten with the picked salesperson, whatever it held
                        // before.
                        bean.setSaleManID(salesListBeans.get(i).getId());
                        bean.setSaleManName(salesListBeans.get(i).getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter.getData()) {
                        bean.setSaleManID(salesListBeans.get(i).getId());
                        bean.setSaleManName(salesListBeans.get(i).getName());
                    }
                }
            }
        });
    }

    //查询维修单是否已关联检测单
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSheetId);
        BaseObserver<Object> queryCheck = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // The reply is the linked check order's identifier. An empty reply means no link,
                // so the user goes straight to creating one. Otherwise they are offered the
                // existing one.
                if (StringUtils.isEmpty(o.toString())) {
                    readyCheckActivity();
                } else {
                    showCheckDialog(o.toString());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryIsCheck(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(queryCheck);
    }

    public void showCheckDialog(String checkOrderSn) {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setMessageGone(false);
        dialog.setLogoGone(false);
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setTitle("该维修单已关联检测单，是否前往查看？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // The value the server returned for the link is what the detail screen receives as
                // "id".
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //跳转到新增检测单
    public void readyCheckActivity() {
        OperateRepairObject object = new OperateRepairObject();
        object.setServiceName(tvRepairOrderReceiver.getText().toString());
        object.setServiceId(mReceiverId);
        object.setType(tvRepairOrderBusinessType.getText().toString());
        object.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        object.setOil(tvRepairOrderOil.getText().toString().trim());
        // Values set on this screen win. The order's stored next-care mileage and date are used
        // only when the field is null, so an empty string set earlier still takes precedence.
        object.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        object.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", object);
        intent.putExtra("id", mBean.getCarID());
        // The current repair order id travels with the new check order so the two can be linked.
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    private List<Object> files = new ArrayList<>();
    private String nextMidldDate, nextMidld;

    private void saveRepairOrder() {
        // A receiver is required before anything is uploaded or saved.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }

        // Both texts are parsed to milliseconds and compared, so reception may equal the expected
        // delivery time but not come after it.
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }

        // An empty VIN is allowed. A VIN that is filled in must be exactly 17 characters after
        // trimming.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())
                && etRepairOrderVin.getText().toString().trim().length() != 17) {
            showTextDialog("VIN输入有误");

            cancelProgressDialog();
            return;
        }

        // When there are images, saving waits for the upload and runs in its callback with the
        // returned ids. With no images it saves at once with an empty id string.
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> imageIds) {
                    saveRepair(CommonUtils.listToString(imageIds));
                }
            });
        } else {
            saveRepair("");
        }
    }


    //获取当前门店的采购权限是否启用
    private void getPermisson() {
        BaseObserver<OperateStockPerssionObject> queryPermission = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject stockPerssionObject) {
                // A non-empty ERP customer id is the only sign that purchasing is enabled for the
                // store. Otherwise only a toast is shown and nothing is saved.
                if (!StringUtils.isEmpty(stockPerssionObject.getErpCustomerID())) {//启用了采购权限

                    final MyMessageDialog dialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                    dialog.setMessageGone(false);
                    dialog.setLogoGone(false);
                    dialog.setCancelable(false);
                    dialog.setTitle("是否确定保存当前维修单信息并智能采购？");
                    dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            List<OperateSelectGoodsBean.ItemsBean> allData = mOperateRepairOrderGoodsAdapter.getData();

                            // Both lists are rebuilt from scratch on every confirmation, so
                            // pressing confirm again never adds duplicate rows.
                            goodIds.clear();
                            ids.clear();

                            if (allData != null && allData.size() > 0) {
                                for (OperateSelectGoodsBean.ItemsBean bean : allData) {

                                    // Quantities are compared as BigDecimal so the check is exact.
                                    // Only rows that sell more than is in stock are collected,
                                    // each with the shortfall, e.g. saleQty 5 and qty 2 gives 3.
                                    BigDecimal saleQty = new BigDecimal(bean.getSaleQty());
                                    BigDecimal stockQty = new BigDecimal(bean.getQty());
                                    if (saleQty.compareTo(stockQty) > 0) {//销售数量 > 库存数量
                                        ShoppingCartSubmitBean goodBean = new ShoppingCartSubmitBean();
                                        goodBean.setErpId(bean.getErpID());
                                        goodBean.setId(bean.getID());
                                        goodBean.setParts_id(bean.getErpID());

                                        // Quantity and count are both set to the shortfall. With a
                                        // scaled value such as 5.00 minus 2, the string keeps the
                                        // scale, giving 3.00.
                                        goodBean.setQty(saleQty.subtract(stockQty) + "");
                                        goodBean.setCount(saleQty.subtract(stockQty) + "");

                                        ids.add(bean.getID());
                                        goodIds.add(goodBean);
                                    }
                                }
                            }

                            // The flag is set before saving so that the save path can tell this
                            // save was started from the purchase dialog.
                            isIntellectPurchase = true;
                            saveRepairOrder();
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {//没有启用采购权限
                    ToastUtils.showShort("暂未开通该服务，请联系您的销售经理");
                }
            }
        };
        Observable<OperateStockPerssionObject> observable = RetrofitUtil.getInstance().getApiService().
                queryStockPerssion();
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(queryPermission);
    }

    /**
     * 保存维修单
     */
    private void saveRepair(String ids) {
        List<SubmitProjectListBean> listProject = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean projectBean = new SubmitProjectListBean();
                // The row index is sent as the sort order, so the server keeps the list order seen
                // on screen.
                projectBean.setSortID(i);//排序
                projectBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());//工时单价
                projectBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//工时
                //金额
                double unitPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                double workHours = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double amount = unitPrice * workHours;
                projectBean.setAmountMoney(new DecimalFormat("0.00").format(amount));
                projectBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());//意向卡明细ID
                projectBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());//工时项目ID
                projectBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());//工时项目编码
                projectBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());//工时项目名称
                projectBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//折后金额
                // When StringUtils.isInfinite reports true for the discount, "100.00" is sent
                // instead of the item's own value.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    projectBean.setDiscountNumber("100.00");//折扣
                } else {
                    projectBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());//折扣
                }

                projectBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                projectBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());//备注
                // AmountMoney is the plain price × quantity. DiscountPrice and RealMoney are taken
                // as they stand from the row, not recalculated here.
                projectBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//实收金额

                projectBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());//施工人id
                projectBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());//施工人name

                projectBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());//销售员工ID
                projectBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());//销售员工名字

                projectBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                projectBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                projectBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                projectBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                projectBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                listProject.add(projectBean);
            }
        }

        List<SubmitGoodsListBean> listGoods = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
            //如果子表ID不存在，则随机生成一个，否则用原来的

            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                goodsBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());//子表ID
            } else {
                // A fresh UUID is made on every save for rows without one, so a new row gets a
                // different id each time it is saved until it is stored.
                goodsBean.setBillPartDetailID(UUID.randomUUID().toString());//子表ID
            }

            goodsBean.setSortID(i);//排序
            goodsBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());//销售单价
            goodsBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());//商品数量
            //金额
            double unitPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            double saleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            // Same rule as for projects: price × quantity to two decimals, e.g. 35.5 × 2 = 71 →
            // "71.00".
            double amount = unitPrice * saleQty;
            goodsBean.setAmountMoney(new DecimalFormat("0.00").format(amount));
            goodsBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());//意向卡明细ID
            goodsBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());//商品ID
            goodsBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());//商品编码
            goodsBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());//商品名称
            goodsBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//折后金额
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                goodsBean.setDiscountNumber("100.00");//折扣
            } else {
                goodsBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());//折扣
            }
            goodsBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            goodsBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());//备注
            goodsBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//实收金额
            goodsBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());//施工人员ID
            goodsBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());//施工人员名称

            goodsBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());//成本价
            // The picked quantity is always submitted as 0 from this screen.
            goodsBean.setPickingQty(0);
            goodsBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());//品牌
            goodsBean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());//原厂编码
            goodsBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());//规格
            goodsBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());//单位

            goodsBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());//销售员工ID
            goodsBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());//销售员工名字

            goodsBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            goodsBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            goodsBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            listGoods.add(goodsBean);
        }
        // The project list, the goods list and the image id string are handed over together for
        // the update request.
        setUpdateRepairOrderData(listProject, listGoods, ids);
    }
}
