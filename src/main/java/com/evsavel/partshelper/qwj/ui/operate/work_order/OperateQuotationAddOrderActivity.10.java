package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.lzy.imagepicker.bean.ImageItem;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    EditText etRepairOrderVin;//车架号编辑框
    private List<String> list = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private int mRepairGoodsIndex = 0;
    private String mCarTypeId = "";//车型id
    private String LevelID = "";//售价id
    private String supplierId = null;//供应商
    private TextView tv_popup_supplier;//供应商

    private String carColor;

    /**
     * ActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so the base class sees every result before it is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the barcode scan. Only RESULT_OK with data triggers a goods lookup, and
        // cancel and failure just show a toast.
        if (requestCode == 1) {
            //处理扫描结果
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //商品/扫描结果
                    String codeFormat = data.getStringExtra("codedContent");
                    Map<String, String> goodsMap = new HashMap<>();
                    // The car type id goes through getNullOrString, while LevelID is passed as it
                    // stands.
                    goodsMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                    goodsMap.put("name", codeFormat);
                    goodsMap.put("levelID", LevelID);
                    queryGoodsByCode(goodsMap);
                }
            } else if (resultCode == RESULT_CANCELED) {//点击返回键
                ToastUtils.showShort("扫描已取消");
            } else {
                ToastUtils.showShort("扫描失败");
            }
        } else if (requestCode == 12) {
            // For request 12 the picker reports success with result code 1004 rather than
            // RESULT_OK. Other codes are ignored without a message.
            if (resultCode == 1004) {
                if (data != null) {
                    List<Object> lubanPhotoList = new ArrayList<>();
                    //获取选择器返回的数据
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int i = 0; i < images.size(); i++) {
                        // Only each image's path is passed on, in picker order.
                        lubanPhotoList.add(images.get(i).path);
                    }
                    setLuBan(lubanPhotoList);
                } else {
                    ToastUtils.showShort("没有数据域");
                }
            }
        } else {
            // Anything other than requests 1 and 12 is handled by resultCode below.
            activityResultOther(resultCode, data, requestCode);
        }
    }

    /**
     * 处理返回数据
     *
     * @param resultCode  返回码
     * @param data        数据
     * @param requestCode 请求码
     */
    private void activityResultOther(int resultCode, Intent data, int requestCode) {
        // Dispatch here is on resultCode, not requestCode, so each branch relies on the called
        // screen returning its own code. Any code not listed goes to TakePhoto, which needs the
        // original requestCode as well.
        switch (resultCode) {
            case 200://维修管理项目
                List<OperateProjectListBean.ItemsBean> intelligentProjectList = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < intelligentProjectList.size(); i++) {
                    // Empty price, hours or discount fields default to "0.00" so parseDouble does
                    // not fail on them.
                    double unitPriceOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getUnitPrice()) ? "0.00" : intelligentProjectList.get(i).getUnitPrice());
                    double workHoursOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getWorkHours()) ? "0.00" : intelligentProjectList.get(i).getWorkHours());
                    double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getDiscountPrice()) ? "0.00" : intelligentProjectList.get(i).getDiscountPrice());
                    // A project line is unit price times hours minus the discount amount. For
                    // example, 100 × 2 − 20 gives "180.00". Any empty field counts as 0, so a line
                    // with no hours comes out as minus the discount.
                    double amountCount = unitPriceOne * workHoursOne - discountPriceOne;
                    intelligentProjectList.get(i).setAmount(new DecimalFormat("0.00").format(amountCount));
//                    项目侧  传个空就行
                    intelligentProjectList.get(i).setComment("");
                }
                // isChange is cleared before the rows are added and set back only after the delay
                // below. Anything that reads it while the new rows bind sees false. Keep the clear
                // ahead of addData.
                OperateRepairAddOrderActivity.isChange = false;

                mOperateRepairOrderProjectAdapter.addData(intelligentProjectList);
                // The flag comes back 500 ms after this handler runs, not when binding finishes. A
                // longer bind can outlast the window.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                // The totals are recalculated right away, without waiting for the delay, so they
                // include the rows just added.
                setBottomTotal();
                break;
            case 300://维修管理商品
                List<OperateSelectGoodsBean.ItemsBean> intelligentGoodsList = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(intelligentGoodsList);
                break;
            case 400://维修管理替换商品(编辑商品)
                // mRepairGoodsIndex must still point at the row that was opened for replacement.
                // Otherwise this get throws or edits the wrong row.
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean modifyGoodBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(modifyGoodBean.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(modifyGoodBean.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(modifyGoodBean.getID());
                // The BillPartDetailID is emptied because the row now holds a different item.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(modifyGoodBean.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(modifyGoodBean.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(modifyGoodBean.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(modifyGoodBean.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(modifyGoodBean.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(modifyGoodBean.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(modifyGoodBean.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(modifyGoodBean.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                //替换后 表格不对应  解决办法 把原来的数量带过去
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateRepairAddOrderActivity.isChange = false;
                // Only the replaced row is refreshed.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 4://维修管理选择供应商  返回的数据
                // The supplier id is kept for later use, and only the name is shown.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6://车身颜色
                // The colour is only stored here; nothing is updated on screen.
                carColor = data.getStringExtra("color");
                break;
            case 500://维修管理智能带出商品
                List<OperateGoodsIntellectRecommendBean> goodsIntellect = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsBeanList = new ArrayList<>();
                for (int i = 0; i < goodsIntellect.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(goodsIntellect.get(i).getCardDetailID());
                    // Amount and prices are taken as given here and not recomputed, unlike project
                    // rows from the project picker.
                    goodsBean.setAmount(goodsIntellect.get(i).getAmount());
                    goodsBean.setUnitPrice(goodsIntellect.get(i).getUnitPrice());
                    goodsBean.setSaleQty(goodsIntellect.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(goodsIntellect.get(i).getDiscountNumber());
                    goodsBean.setDiscountPrice(goodsIntellect.get(i).getDiscountPrice());
                    goodsBean.setID(goodsIntellect.get(i).getID());
                    goodsBean.setBrandName(goodsIntellect.get(i).getBrandName());
                    goodsBean.setGoodsName(goodsIntellect.get(i).getGoodsName());
                    goodsBean.setBizTag(goodsIntellect.get(i).getBizTag());
                    goodsBean.setComment("");
                    // Qty is filled from SaleQty, so both hold the same value for recommended
                    // goods.
                    goodsBean.setQty(goodsIntellect.get(i).getSaleQty());
                    goodsBean.setGoodsCode(goodsIntellect.get(i).getGoodsCode());

                    goodsBeanList.add(goodsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(goodsBeanList);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 666://车架号扫描结果
                // A VIN scan is accepted only with requestCode 2 and non-null content.
                if (requestCode == 2 && data.getStringExtra("content") != null) {
                    String content = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    // The scanned text replaces whatever the VIN field held.
                    etRepairOrderVin.setText(content);
                }
                break;
            case 100://选择vip套餐 选择数据后返回
                List<OperateSelectVIPBean.ListBean> vipBeanList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipBeanListDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipBeanListDataGoods = new ArrayList<>();
                for (int i = 0; i < vipBeanList.size(); i++) {
                    // Only FlowType 2 becomes a project row; every other value becomes a goods
                    // row.
                    if (vipBeanList.get(i).getFlowType() == 2) {
                        //2添加项目数据
                        OperateProjectListBean.ItemsBean itemsBeanProject = new OperateProjectListBean.ItemsBean();
                        itemsBeanProject.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        itemsBeanProject.setAmount(vipBeanList.get(i).getAmount());
                        itemsBeanProject.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        itemsBeanProject.setWorkHours(vipBeanList.get(i).getWorkHours());
                        itemsBeanProject.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
                        itemsBeanProject.setDiscountPrice(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanProject.setId(vipBeanList.get(i).getItemID());
                        itemsBeanProject.setItemName(vipBeanList.get(i).getFlowName());
                        itemsBeanProject.setName(vipBeanList.get(i).getFlowName());
                        itemsBeanProject.setBizTag(vipBeanList.get(i).getBizTag());
//                        项目侧  传个空就行
                        itemsBeanProject.setComment("");
                        itemsBeanProject.setItemCode(vipBeanList.get(i).getFlowCode());
                        vipBeanListDataProject.add(itemsBeanProject);
                    } else {
//                    1添加商品数据
                        OperateSelectGoodsBean.ItemsBean itemsBeanGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemsBeanGoods.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        itemsBeanGoods.setAmount(vipBeanList.get(i).getAmount());
                        itemsBeanGoods.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        itemsBeanGoods.setSaleQty(vipBeanList.get(i).getSaleQty());
                        itemsBeanGoods.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
//                        折扣价
                        double count = Double.parseDouble(vipBeanList.get(i).getSaleQty()) * Double.parseDouble(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanGoods.setDiscountPrice(new DecimalFormat("0.00").format(count));
                        itemsBeanGoods.setDiscountPriceOne(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanGoods.setID(vipBeanList.get(i).getGoodsID());
                        itemsBeanGoods.setBillPartDetailID("");
                        itemsBeanGoods.setBrandName(vipBeanList.get(i).getBrandName());
                        itemsBeanGoods.setGoodsName(vipBeanList.get(i).getFlowName());
                        itemsBeanGoods.setBizTag(vipBeanList.get(i).getBizTag());
                        itemsBeanGoods.setComment("");
                        // Qty comes from AmountQty, while SaleQty comes from SaleQty; the two can
                        // differ.
                        itemsBeanGoods.setQty(vipBeanList.get(i).getAmountQty());
                        itemsBeanGoods.setSpec(vipBeanList.get(i).getSpec());
                        itemsBeanGoods.setGoodsCode(vipBeanList.get(i).getFlowCode());
                        vipBeanListDataGoods.add(itemsBeanGoods);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipBeanListDataProject);
                mOperateRepairOrderGoodsAdapter.addData(vipBeanListDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 800://选择服务套餐 选择数据后返回
                List<OperateServicePackageConvertBean> servicePackageBeans = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> projectItemsList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsItemsList = new ArrayList<>();
                for (OperateServicePackageConvertBean servicePackageBean : servicePackageBeans) {
                    // FlowType is a string here and must be non-null. Only "2" becomes a project
                    // row; every other value becomes goods.
                    if (servicePackageBean.getFlowType().equals("2")) {
//                    2添加项目数据
                        double unitPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getUnitPrice()) ? "0.00" : servicePackageBean.getUnitPrice());
                        double workHoursOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getWorkHours()) ? "0.00" : servicePackageBean.getWorkHours());
                        double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getDiscountPrice()) ? "0.00" : servicePackageBean.getDiscountPrice());
                        double amountCount = unitPriceOne * workHoursOne - discountPriceOne;

                        OperateProjectListBean.ItemsBean itemsBeanProject = new OperateProjectListBean.ItemsBean();
                        itemsBeanProject.setAmount(new DecimalFormat("0.00").format(amountCount));
                        itemsBeanProject.setUnitPrice(servicePackageBean.getUnitPrice());
                        itemsBeanProject.setWorkHours(servicePackageBean.getWorkHours());
                        if (unitPriceOne != 0 && workHoursOne != 0) {
                            // The discount number is a percentage of the full price. For example,
                            // amount 180 over 100 × 2 gives "90.00". It is "0" when price or hours
                            // is zero, which avoids dividing by zero.
                            itemsBeanProject.setDiscountNumber(new DecimalFormat("0.00").format(amountCount / (unitPriceOne * workHoursOne) * 100));
                        } else {
                            itemsBeanProject.setDiscountNumber("0");
                        }
                        itemsBeanProject.setDiscountPrice(servicePackageBean.getDiscountPrice());
                        itemsBeanProject.setId(servicePackageBean.getItemID());
                        itemsBeanProject.setItemName(servicePackageBean.getFlowName());
                        itemsBeanProject.setName(servicePackageBean.getFlowName());
                        itemsBeanProject.setBizTag(servicePackageBean.getBizTag());
//                        项目侧  传个空就行
                        itemsBeanProject.setComment("");
                        itemsBeanProject.setItemCode(servicePackageBean.getFlowCode());
//                        服务套餐需要的信息
                        itemsBeanProject.setServicePackID(servicePackageBean.getServicePackID());
                        itemsBeanProject.setServicePackDetailID(servicePackageBean.getServicePackDetailID());
                        itemsBeanProject.setServicePackName(servicePackageBean.getServicePackName());
                        projectItemsList.add(itemsBeanProject);
                    } else {
//                    1添加商品数据
                        double saleQtyOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getUnitPrice()) ? "0.00" : servicePackageBean.getUnitPrice());
                        double workHoursOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getFlowQty()) ? "0.00" : servicePackageBean.getFlowQty());
                        double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getDiscountPrice()) ? "0.00" : servicePackageBean.getDiscountPrice());
                        double amountCount = saleQtyOne * workHoursOne - discountPriceOne * workHoursOne;

                        OperateSelectGoodsBean.ItemsBean itemsBeanGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemsBeanGoods.setAmount(new DecimalFormat("0.00").format(amountCount));
                        itemsBeanGoods.setUnitPrice(servicePackageBean.getUnitPrice());
                        itemsBeanGoods.setSaleQty(servicePackageBean.getFlowQty());
//                        折扣数
                        if (saleQtyOne != 0 && workHoursOne != 0) {
                            itemsBeanGoods.setDiscountNumber(new DecimalFormat("0.00").format(amountCount / (saleQtyOne * workHoursOne) * 100));
                        } else {
                            itemsBeanGoods.setDiscountNumber("0");
                        }

//                        折扣价
                        double count = Double.parseDouble(servicePackageBean.getFlowQty()) * Double.parseDouble(servicePackageBean.getDiscountPrice());
                        itemsBeanGoods.setDiscountPrice(new DecimalFormat("0.00").format(count));
                        itemsBeanGoods.setDiscountPriceOne(servicePackageBean.getDiscountPrice());
                        itemsBeanGoods.setID(servicePackageBean.getGoodsID());
                        itemsBeanGoods.setBrandName(servicePackageBean.getBrandName());
                        itemsBeanGoods.setGoodsName(servicePackageBean.getFlowName());
                        itemsBeanGoods.setBizTag(servicePackageBean.getBizTag());
                        itemsBeanGoods.setComment("");
                        // Goods rows from a service package take Qty from WorkHours, while SaleQty
                        // takes FlowQty.
                        itemsBeanGoods.setQty(servicePackageBean.getWorkHours());
                        itemsBeanGoods.setGoodsCode(servicePackageBean.getFlowCode());
//                        服务套餐需要的信息
                        itemsBeanGoods.setServicePackID(servicePackageBean.getServicePackID());
                        itemsBeanGoods.setServicePackDetailID(servicePackageBean.getServicePackDetailID());
                        itemsBeanGoods.setServicePackName(servicePackageBean.getServicePackName());
                        itemsBeanGoods.setSpec(servicePackageBean.getSpec());
                        goodsItemsList.add(itemsBeanGoods);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectItemsList);
                mOperateRepairOrderGoodsAdapter.addData(goodsItemsList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
