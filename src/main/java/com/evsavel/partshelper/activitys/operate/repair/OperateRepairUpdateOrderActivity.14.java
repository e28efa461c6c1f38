package com.evsavel.partshelper.activitys.operate.repair;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private String carColor;
    EditText etRepairOrderVin;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private TextView tv_popup_supplier;
    private String supplierId = null;
    private int mRepairGoodsIndex = 0;
    private List<String> list = new ArrayList<>();

    // Handles results of screens started for a result; unknown request codes are passed on to TakePhoto.
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        switch (requestCode) {
            case 100:
                List<OperateSelectVIPBean.ListBean> item = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData = new ArrayList<>();
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean vipProjectBean = new OperateProjectListBean.ItemsBean();
                        vipProjectBean.setCardDetailID(item.get(i).getCardDetailID());
                        vipProjectBean.setAmount(item.get(i).getAmount());
                        vipProjectBean.setUnitPrice(item.get(i).getUnitPrice());
                        vipProjectBean.setWorkHours(item.get(i).getWorkHours());
                        vipProjectBean.setDiscountNumber(item.get(i).getDiscountNumber());
                        vipProjectBean.setDiscountPrice(item.get(i).getDiscountPrice());
                        vipProjectBean.setId(item.get(i).getItemID());
                        vipProjectBean.setItemName(item.get(i).getFlowName());
                        vipProjectBean.setName(item.get(i).getFlowName());
                        vipProjectBean.setBizTag(item.get(i).getBizTag());
                        vipProjectBean.setComment("");
                        vipProjectBean.setItemCode(item.get(i).getFlowCode());
                        vipProjectData.add(vipProjectBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean vipGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                        vipGoodsBean.setCardDetailID(item.get(i).getCardDetailID());
                        vipGoodsBean.setAmount(item.get(i).getAmount());
                        vipGoodsBean.setUnitPrice(item.get(i).getUnitPrice());
                        vipGoodsBean.setSaleQty(item.get(i).getSaleQty());
                        vipGoodsBean.setDiscountNumber(item.get(i).getDiscountNumber());
                        double priceTotal = Double.parseDouble(item.get(i).getSaleQty()) * Double.parseDouble(item.get(i).getDiscountPrice());
                        vipGoodsBean.setDiscountPrice(new DecimalFormat("0.00").format(priceTotal));
                        vipGoodsBean.setDiscountPriceOne(item.get(i).getDiscountPrice());
                        vipGoodsBean.setID(item.get(i).getGoodsID());
                        vipGoodsBean.setBillPartDetailID("");
                        vipGoodsBean.setBrandName(item.get(i).getBrandName());
                        vipGoodsBean.setGoodsName(item.get(i).getFlowName());
                        vipGoodsBean.setBizTag(item.get(i).getBizTag());
                        vipGoodsBean.setComment("");
                        vipGoodsBean.setQty(item.get(i).getAmountQty());
                        vipGoodsBean.setGoodsCode(item.get(i).getFlowCode());
                        vipGoodsBean.setErpID(item.get(i).getErpID());
                        vipGoodsBean.setFactoryCode(item.get(i).getFactoryCode());
                        vipGoodsBean.setSpec(item.get(i).getSpec());
                        vipGoodsData.add(vipGoodsBean);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectData);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 200:
                List<OperateProjectListBean.ItemsBean> items = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < items.size(); i++) {
                    double unitPriceTotal = (Double.parseDouble(StringUtils.isEmpty(items.get(i).getUnitPrice()) ? "0.00" : items.get(i).getUnitPrice())) * (Double.parseDouble(StringUtils.isEmpty(items.get(i).getWorkHours()) ? "0.00" : items.get(i).getWorkHours())) - (Double.parseDouble(StringUtils.isEmpty(items.get(i).getDiscountPrice()) ? "0.00" : items.get(i).getDiscountPrice()));
                    items.get(i).setAmount(new DecimalFormat("0.00").format(unitPriceTotal));
                    items.get(i).setComment("");
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(items);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            case 300:
                List<OperateSelectGoodsBean.ItemsBean> goodsData = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(goodsData);
                break;
            case 400:
                Log.e("onActivityResult: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean replaceGoods = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceGoods.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceGoods.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceGoods.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceGoods.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceGoods.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceGoods.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceGoods.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceGoods.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceGoods.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceGoods.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceGoods.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            case 500:
                List<OperateGoodsIntellectRecommendBean> item1 = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsIntellectData = new ArrayList<>();
                for (int i = 0; i < item1.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(item1.get(i).getCardDetailID());
                    itemsBean.setAmount(item1.get(i).getAmount());
                    itemsBean.setUnitPrice(item1.get(i).getUnitPrice());
                    itemsBean.setSaleQty(item1.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(item1.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(item1.get(i).getDiscountPrice());
                    itemsBean.setID(item1.get(i).getID());
                    itemsBean.setBrandName(item1.get(i).getBrandName());
                    itemsBean.setGoodsName(item1.get(i).getGoodsName());
                    itemsBean.setBizTag(item1.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(item1.get(i).getQty());
                    itemsBean.setGoodsCode(item1.get(i).getGoodsCode());
                    itemsBean.setErpID(item1.get(i).getErpID());
                    itemsBean.setFactoryCode(item1.get(i).getFactoryCode());
                    goodsIntellectData.add(itemsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(goodsIntellectData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            case 666:
                if (resultCode == 2) {
                    if (data.getStringExtra("content") != null) {
                        String str = data.getStringExtra("content");
                        data.getStringExtra("image");
                        data.getBooleanExtra("import", true);
                        etRepairOrderVin.setText(str);
                    }
                }
                break;
            case 800:
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> vipProjectData1 = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData1 = new ArrayList<>();
                for (OperateServicePackageConvertBean p : servicePackageData) {
                    if (p.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(p.getUnitPrice()) ? "0.00" : p.getUnitPrice());
                        double hours = Double.parseDouble(StringUtils.isEmpty(p.getWorkHours()) ? "0.00" : p.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(p.getDiscountPrice()) ? "0.00" : p.getDiscountPrice());
                        double amountPrice = unitPrice * hours;
                        double realPrice = amountPrice - discountPrice;

                        OperateProjectListBean.ItemsBean vipProjectBean = new OperateProjectListBean.ItemsBean();
                        vipProjectBean.setAmount(new DecimalFormat("0.00").format(realPrice));
                        vipProjectBean.setUnitPrice(p.getUnitPrice());
                        vipProjectBean.setWorkHours(p.getWorkHours());
                        if (unitPrice != 0 && hours != 0)
                            vipProjectBean.setDiscountNumber(new DecimalFormat("0.00").format(realPrice / amountPrice * 100));
                        else vipProjectBean.setDiscountNumber("0");
                        vipProjectBean.setDiscountPrice(p.getDiscountPrice());
                        vipProjectBean.setId(p.getItemID());
                        vipProjectBean.setItemName(p.getFlowName());
                        vipProjectBean.setName(p.getFlowName());
                        vipProjectBean.setBizTag(p.getBizTag());
                        vipProjectBean.setComment("");
                        vipProjectBean.setItemCode(p.getFlowCode());
                        vipProjectBean.setServicePackID(p.getServicePackID());
                        vipProjectBean.setServicePackDetailID(p.getServicePackDetailID());
                        vipProjectBean.setServicePackName(p.getServicePackName());
                        vipProjectData1.add(vipProjectBean);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(p.getUnitPrice()) ? "0.00" : p.getUnitPrice());
                        double qty = Double.parseDouble(StringUtils.isEmpty(p.getFlowQty()) ? "0.00" : p.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(p.getDiscountPrice()) ? "0.00" : p.getDiscountPrice());
                        double amountPrice = unitPrice * qty;
                        double realPrice = amountPrice - discountPrice * qty;

                        OperateSelectGoodsBean.ItemsBean vipGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                        vipGoodsBean.setAmount(new DecimalFormat("0.00").format(realPrice));
                        vipGoodsBean.setUnitPrice(p.getUnitPrice());
                        vipGoodsBean.setSaleQty(p.getFlowQty());
                        if (unitPrice != 0 && qty != 0)
                            vipGoodsBean.setDiscountNumber(new DecimalFormat("0.00").format(realPrice / amountPrice * 100));
                        else vipGoodsBean.setDiscountNumber("0");
                        double priceTotal = qty * discountPrice;
                        vipGoodsBean.setDiscountPrice(new DecimalFormat("0.00").format(priceTotal));
                        vipGoodsBean.setDiscountPriceOne(p.getDiscountPrice());
                        vipGoodsBean.setID(p.getGoodsID());
                        vipGoodsBean.setBrandName(p.getBrandName());
                        vipGoodsBean.setGoodsName(p.getFlowName());
                        vipGoodsBean.setBizTag(p.getBizTag());
                        vipGoodsBean.setComment("");
                        vipGoodsBean.setQty(p.getWorkHours());
                        vipGoodsBean.setGoodsCode(p.getFlowCode());
                        vipGoodsBean.setServicePackID(p.getServicePackID());
                        vipGoodsBean.setServicePackDetailID(p.getServicePackDetailID());
                        vipGoodsBean.setServicePackName(p.getServicePackName());
                        vipGoodsBean.setFactoryCode(p.getFactoryCode());
                        vipGoodsBean.setErpID(p.getErpID());
                        vipGoodsBean.setSpec(p.getSpec());
                        vipGoodsData1.add(vipGoodsBean);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectData1);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 4:
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;

            case 6:
                carColor = data.getStringExtra("color");
                break;
            default:
                getTakePhoto().onActivityResult(resultCode, requestCode, data);
                break;
        }
    }

    public void queryGoodsByCode(Map params) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> item) {
                if (item == null || item.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                } else {
                    loadGoodsData(item);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .operateGoodByCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
