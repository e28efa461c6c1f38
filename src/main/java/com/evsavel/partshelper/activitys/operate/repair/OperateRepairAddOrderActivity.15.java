package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Shared by every instance and readable from other classes. It is cleared just before rows are
     * added or changed and set back to true by a delayed task, so it reads false while those rows
     * rebind.
     */
    public static boolean isChange = true;
    private TextView tv_popup_supplier;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until a supplier is picked (result code 4).
     */
    private String supplierId = null;

    /**
     * Set to the goods row that a replacement will overwrite. It starts at 0, the first row.
     */
    private int mRepairGoodsIndex = 0;
    EditText etRepairOrderVin;

    // Handles the results that other screens return to this activity, such as supplier, project,
    // goods, VIP and service package selections, and updates the order lists and totals accordingly.
    private void activityResultOther(int resultCode, Intent data, int requestCode) {
        // The branch is picked by the result code the returning screen sets, not by the request
        // code. The request code is only checked for the VIN scan and passed on in the default
        // branch, so any result code not listed here goes to TakePhoto.
        switch (resultCode) {
            // 选择供应商
            case 4:
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            // 添加维修项目
            case 200:
                List<OperateProjectListBean.ItemsBean> data1 = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < data1.size(); i++) {
                    // An empty price, hours or discount counts as 0.00. A value that is not a
                    // number throws NumberFormatException.
                    double unitPrice1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getUnitPrice()) ? "0.00" : data1.get(i).getUnitPrice());
                    double workHours1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getWorkHours()) ? "0.00" : data1.get(i).getWorkHours());
                    double discountPrice1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getDiscountPrice()) ? "0.00" : data1.get(i).getDiscountPrice());
                    // Amount is the full labour price less the discount total. For example, 80 ×
                    // 1.5 − 20 = 100.00.
                    double amount1 = (unitPrice1 * workHours1) - discountPrice1;
                    // Stored as text with two decimals, so 100 becomes "100.00". The comment is
                    // reset because these rows are new to the order.
                    data1.get(i).setAmount(new DecimalFormat("0.00").format(amount1));
                    data1.get(i).setComment("");
                }

                // The flag must be cleared before addData, so the rows bound by that call already
                // see false.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( data1);

                // The Handler runs on the calling thread's looper. Each result posts its own
                // reset, so an earlier task can set the flag back to true while a later change is
                // still inside its window.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加维修配件
            case 300:
                List<OperateSelectGoodsBean.ItemsBean> datas = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                //设置数据
                loadGoodsData(datas);
                break;
            // 替换维修配件
            case 400:
                // mRepairGoodsIndex must point at an existing row of the goods adapter. An index
                // out of range throws when the row is read.
                Log.e("onActivityResult: ", "" + ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).getSaleQty());
                // The replacement copies only the identity and description fields. Quantity, unit
                // price, amount and discount stay from the row being replaced, so its totals do
                // not change.
                OperateSelectGoodsBean.ItemsBean dataBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setBrandName(dataBean.getBrandName());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setGoodsName(dataBean.getGoodsName());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setID(dataBean.getID());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setGoodsCode(dataBean.getGoodsCode());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setFactoryCode(dataBean.getFactoryCode());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setOEMCode(dataBean.getOEMCode());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setSpec(dataBean.getSpec());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setUnit(dataBean.getUnit());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setMatchCarModel(dataBean.getMatchCarModel());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setMatchPlateNumber(dataBean.getMatchPlateNumber());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setCategoryID(dataBean.getCategoryID());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setFactoryCode(dataBean.getFactoryCode());
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setComment("");
                ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).setSaleQty(((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).getSaleQty());
                Log.e("onActivityResult1: ", "" + ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex)).getSaleQty());

                isChange = false;
                // Only the replaced row is rebound. The rest of the list keeps its views.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 扫描VIN
            case 666:
                // The scanned VIN is used only when the request came from code 2 and content is
                // present. Otherwise the field is left as it was.
                if (requestCode == 2 && data.getStringExtra("content") != null) {
                    String vin = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etRepairOrderVin.setText(vin);
                }
                break;
            // 智能推荐配件
            case 500:
                List<OperateGoodsIntellectRecommendBean> goodsIntellectRecommendData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsIntellectRecommendDataReplace = new ArrayList<>();
                // Each recommendation becomes a new goods row. Qty is filled from the sale
                // quantity, so both fields start equal.
                for (int i = 0; i < goodsIntellectRecommendData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(goodsIntellectRecommendData.get(i).getCardDetailID());
                    itemsBean.setAmount(goodsIntellectRecommendData.get(i).getAmount());
                    itemsBean.setUnitPrice(goodsIntellectRecommendData.get(i).getUnitPrice());
                    itemsBean.setSaleQty(goodsIntellectRecommendData.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(goodsIntellectRecommendData.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(goodsIntellectRecommendData.get(i).getDiscountPrice());
                    itemsBean.setID(goodsIntellectRecommendData.get(i).getID());
                    itemsBean.setBrandName(goodsIntellectRecommendData.get(i).getBrandName());
                    itemsBean.setGoodsName(goodsIntellectRecommendData.get(i).getGoodsName());
                    itemsBean.setBizTag(goodsIntellectRecommendData.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(goodsIntellectRecommendData.get(i).getSaleQty());
                    itemsBean.setGoodsCode(goodsIntellectRecommendData.get(i).getGoodsCode());
                    itemsBean.setFactoryCode(goodsIntellectRecommendData.get(i).getFactoryCode());
                    itemsBean.setErpID(goodsIntellectRecommendData.get(i).getErpID());
                    goodsIntellectRecommendDataReplace.add(itemsBean);
                }
                isChange = false;
                mOperateRepairOrderGoodsAdapter.addData( goodsIntellectRecommendDataReplace);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加服务套餐
            case 800:
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> servicePackageDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicePackageDataGoods = new ArrayList<>();
                for (OperateServicePackageConvertBean bean : servicePackageData) {
                    // Flow type "2" marks a repair project and any other value a goods line. A
                    // null flow type throws NullPointerException here.
                    if (bean.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // A package project line takes its discount as one total for the line:
                        // amount = unit price × hours − discount. For example, 80 × 1.5 − 20 =
                        // 100.00.
                        double amount = (unitPrice * workHours) - discountPrice;
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setWorkHours(bean.getWorkHours());
                        if (unitPrice != 0.00 && workHours != 0.00) {
                            // Discount number is the percent of the full price that is still
                            // charged. With the figures above, 100 / 120 × 100 = 83.33. When price
                            // or hours is zero there is no full price to divide by, so it is
                            // stored as "0".
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / (unitPrice * workHours)) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());
                        itemsBean.setId(bean.getItemID());
                        itemsBean.setItemName(bean.getFlowName());
                        itemsBean.setName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        servicePackageDataProject.add(itemsBean);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double flowQty = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // A package goods line treats the discount as per unit, so it is
                        // multiplied by the quantity. For example, 50 × 4 − 5 × 4 = 180.00, and
                        // the discount number is 180 / 200 × 100 = 90.00.
                        double amount = (unitPrice * flowQty) - (discountPrice * flowQty);
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setSaleQty(bean.getFlowQty());
                        if (unitPrice != 0.00 && flowQty != 0.00) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / (unitPrice * flowQty)) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        // The row keeps the line total discount ("20.00" in the example above),
                        // while DiscountPriceOne keeps the per-unit value from the package.
                        double discountPriceSum = flowQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceSum));
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(bean.getWorkHours());
                        itemsBean.setGoodsCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setFactoryCode(bean.getFactoryCode());
                        itemsBean.setSpec(bean.getSpec());
                        itemsBean.setErpID(bean.getErpID());
                        servicePackageDataGoods.add(itemsBean);
                    }
                }

                // Both lists change in this branch, and the flag stays false for one second
                // instead of half a second.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( servicePackageDataProject);
                mOperateRepairOrderGoodsAdapter.addData(servicePackageDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //1秒后执行这里的内容
                }, 1000);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加会员卡项目
            case 100:
                List<OperateSelectVIPBean.ListBean> addVipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> addVipDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> addVipDataGoods = new ArrayList<>();
                for (int i = 0; i < addVipData.size(); i++) {
                    // VIP items carry a numeric flow type; 2 again marks a project. Amount and
                    // discount number are taken as sent, not recomputed.
                    if (addVipData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(addVipData.get(i).getCardDetailID());
                        itemsBean.setAmount(addVipData.get(i).getAmount());
                        itemsBean.setUnitPrice(addVipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(addVipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(addVipData.get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(addVipData.get(i).getDiscountPrice());
                        itemsBean.setId(addVipData.get(i).getItemID());
                        itemsBean.setItemName(addVipData.get(i).getFlowName());
                        itemsBean.setName(addVipData.get(i).getFlowName());
                        itemsBean.setBizTag(addVipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(addVipData.get(i).getFlowCode());
                        addVipDataProject.add(itemsBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(addVipData.get(i).getCardDetailID());
                        itemsBean.setAmount(addVipData.get(i).getAmount());
                        itemsBean.setUnitPrice(addVipData.get(i).getUnitPrice());
                        itemsBean.setSaleQty(addVipData.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(addVipData.get(i).getDiscountNumber());
                        // Unlike the package branch, empty values are not turned into zero here.
                        // Sale qty and discount price must both hold numbers, or parseDouble
                        // throws. The per-unit discount times the quantity gives the line total,
                        // e.g. 3 × 2.5 = 7.50.
                        double discountPriceSum = Double.parseDouble(addVipData.get(i).getSaleQty()) * Double.parseDouble(addVipData.get(i).getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceSum));
                        itemsBean.setDiscountPriceOne(addVipData.get(i).getDiscountPrice());
                        itemsBean.setID(addVipData.get(i).getGoodsID());
                        itemsBean.setBrandName(addVipData.get(i).getBrandName());
                        itemsBean.setGoodsName(addVipData.get(i).getFlowName());
                        itemsBean.setFactoryCode(addVipData.get(i).getFactoryCode());
                        itemsBean.setSpec(addVipData.get(i).getSpec());
                        itemsBean.setBizTag(addVipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(addVipData.get(i).getAmountQty());
                        itemsBean.setGoodsCode(addVipData.get(i).getFlowCode());
                        itemsBean.setErpID(addVipData.get(i).getErpID());
                        addVipDataGoods.add(itemsBean);
                    }
                }
                // Both lists change here too, with the same one-second window as the service
                // package branch.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( addVipDataProject);
                mOperateRepairOrderGoodsAdapter.addData(addVipDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //1秒后执行这里的内容
                }, 1000);
                //设置底部总金额
                setBottomTotal();
                break;
            default:
                // Result codes not listed above, including photo results, are passed to TakePhoto
                // together with their request code.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
