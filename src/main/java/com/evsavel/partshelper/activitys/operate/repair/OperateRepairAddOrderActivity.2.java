package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修单开单页面
 */

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    EditText etRepairOrderIntoMileage;
    RecyclerView buttonList;
    /**
     * This is shared by all launches and overwritten each time a button is tapped.
     */
    private Intent intent;
    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private List<String> list = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;

    TextView quotationTxt;
    private boolean isCheck = false;
    private String orderId;
    private String checkSheetId;

    private OperateRepairOrderCarListBean mBean;

    /**
     * The pack ids already on the order are rebuilt on every servicePackage call and passed to the
     * package screen.
     */
    private ArrayList<String> mPackIdList;

    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    private void initButton() {
        // The quotation entry is shown only when the A063 permission is granted.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063") ? View.VISIBLE : View.GONE);
        List<BindBankCardInfoItemBean> datas = new ArrayList<>();
        // The buttons are added in display order. Entries that depend on a permission code are
        // left out when the code is not granted, so positions shift from one user to another.
        datas.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));

        if (CheckPermission.getOperatePermission("F012")) {//新增项目
            datas.add(new BindBankCardInfoItemBean("新增项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A012")) {//选择项目
            datas.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        datas.add(new BindBankCardInfoItemBean("检测开单", "1"));
        datas.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));

        if (CheckPermission.getOperatePermission("F002")) {//新增商品
            datas.add(new BindBankCardInfoItemBean("新增商品", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {//选择商品
            datas.add(new BindBankCardInfoItemBean("选择商品", "0"));
            // The scan button reuses the label "商品", so it is told apart from the recommend button
            // only by its icon. Both this button and "选择商品" appear only when the A015 permission
            // is granted.
            datas.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.icon_saomiao));
        }
        datas.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        datas.add(new BindBankCardInfoItemBean("服务套餐", "1"));

        // The buttons are laid out in four columns.
        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(datas);
        // 设置条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that arrive too soon after the previous one are ignored, so a screen is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                BindBankCardInfoItemBean bean = (BindBankCardInfoItemBean) adapter.getItem(position);
                // Dispatch matches the exact label text given in initButton. If a label is renamed
                // there without updating its case here, that button silently does nothing.
                switch (bean.getName()) {
                    case "新增项目"://新增项目
                        Bundle bundle = new Bundle();
                        // mBean must already be set, because its car type id is read when this
                        // button is tapped.
                        bundle.putString("carTypeId", mBean.getCarTypeID());
                        // This screen and the add-goods screen are started without expecting a
                        // result.
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "商品":
                        // The image id is the only thing that separates the two "商品" buttons. If
                        // either icon changes, the taps will be sent to the wrong action.
                        if (bean.getImgId() == R.mipmap.order_icon_recmd) {
                            intellectGoods();
                        } else {
                            // The scanner launch is passed as the callback of the camera
                            // permission helper.
                            new PermissionsMangerUtils(OperateRepairAddOrderActivity.this, "camera", () -> {
                                Intent intent = new Intent(OperateRepairAddOrderActivity.this, CaptureActivity.class);
                                // Request code 1 marks a scan result. Every other screen that
                                // returns data here uses request code 0.
                                startActivityForResult(intent, 1);
                            });
                        }
                        break;
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type", "operate");
                        intent.putExtra("carTypeId", mBean.getCarTypeID());
                        startActivity(intent);
                        break;
                    case "服务套餐":
                        servicePackage();
                        break;
                    case "选择商品":
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        // The selection screen receives the level id, car type id and car id, and
                        // sends its picks back under request code 0.
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mCarId);
                        startActivityForResult(intent, 0);
                        break;
                    case "检测开单":
                        // If a check sheet id is already present, the button stops with a toast.
                        // Otherwise, an order with no saved id goes through the dialog first, and
                        // one that has an id goes to isCheck.
                        if (!StringUtils.isEmpty(checkSheetId)) {
                            ToastUtils.showShort("请先保存维修单");
                            return;
                        }
                        if (StringUtils.isEmpty(orderId)) {
                            showCheckDialog();
                        } else {
                            isCheck();
                        }
                        break;
                    case "项目":
                        intellectProject();
                        break;
                    case "会员卡":
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectVIPActivity.class);
                        // The customer and car ids limit the cards offered. Type 0 is passed as it
                        // stands.
                        intent.putExtra("customerId", mCustomerId);
                        intent.putExtra("carId", mCarId);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });
    }

    private void servicePackage() {
        // The list is cleared first so that opening the package screen again does not add the same
        // ids a second time.
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
            // Rows with a null or empty service pack id are not part of any package and are
            // skipped.
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter.getData()) {
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }

        //去除重复的ID
        if (!mPackIdList.isEmpty()) {
            List<String> listTemp = new ArrayList<>(mPackIdList.size());
            for (String str : mPackIdList) {
                if (!listTemp.contains(str)) {
                    listTemp.add(str);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(listTemp);
        }

        intent = new Intent(OperateRepairAddOrderActivity.this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        startActivityForResult(intent, 0);
    }

    private void intellectGoods() {
        // The recommendation screen needs the car's NLevelID. Without it, the user is asked to
        // enter a VIN to look up the model.
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    private void chooseProject() {// 选择项目
        // Manual project selection needs a car type id. Without one, the user is asked to complete
        // the vehicle information.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    private void intellectProject() {
        // The model check runs before the mileage check, so a missing model is reported first.
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
            return;
        }
        // Recommended projects need an entry mileage that is present and greater than 0. Both the
        // empty case and the zero or negative case show the same message.
        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
        } else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    /**
     * This rebuilds the project, goods and surcharge lists from workOrderDetailsBean, which must
     * be set before the call. Each adapter is replaced even when its source list is null or empty,
     * so no old rows remain.
     */
    private void loadData() {
        List<OperateProjectListBean.ItemsBean> mDataList = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDetailList() != null && workOrderDetailsBean.getBillItemDetailList().size() > 0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < mProjectList.size(); i++) {
                OperateProjectListBean.ItemsBean projectBean = new OperateProjectListBean.ItemsBean();
                projectBean.setId(mProjectList.get(i).getItemID());
                projectBean.setItemCode(mProjectList.get(i).getItemCode());
                projectBean.setComment(mProjectList.get(i).getComment());
                projectBean.setAmount(mProjectList.get(i).getRealMoney());
                projectBean.setBizTag(mProjectList.get(i).getBizTag());
                projectBean.setBuilderId(mProjectList.get(i).getWorkerID());
                projectBean.setBuilderName(mProjectList.get(i).getWorkerName());
                projectBean.setBizTag(mProjectList.get(i).getBizTag());
                projectBean.setCardDetailID(mProjectList.get(i).getCardDetailID());
                projectBean.setDiscountNumber(mProjectList.get(i).getDiscountNumber());
                projectBean.setDiscountPrice(mProjectList.get(i).getDiscountPrice());
                projectBean.setItemName(mProjectList.get(i).getItemName());
                // The item name fills both itemName and name. Sale quantity becomes work hours,
                // sale price becomes unit price, and real money becomes amount.
                projectBean.setName(mProjectList.get(i).getItemName());
                projectBean.setSortID(mProjectList.get(i).getSortID());
                projectBean.setUnitPrice(mProjectList.get(i).getSalePrice());
                projectBean.setWorkHours(mProjectList.get(i).getSaleQty());
                projectBean.setExternalSupplierID(mProjectList.get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mProjectList.get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mProjectList.get(i).getExternalCostMoney());
                projectBean.setItemType(mProjectList.get(i).getItemType());
                projectBean.setServicePackID(mProjectList.get(i).getServicePackID());
                projectBean.setServicePackName(mProjectList.get(i).getServicePackName());
                projectBean.setServicePackDetailID(mProjectList.get(i).getServicePackDetailID());
                projectBean.setSaleManID(mProjectList.get(i).getSaleManID());
                projectBean.setSaleManName(mProjectList.get(i).getSaleManName());
                mDataList.add(projectBean);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(mDataList);

        List<OperateSelectGoodsBean.ItemsBean> mDataList2 = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDetailList() != null && workOrderDetailsBean.getBillPartDetailList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                OperateWorkOrderDetailsBean.BillPartDetailListBean goodsBean = (OperateWorkOrderDetailsBean.BillPartDetailListBean) workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean newGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                // The order line id and the goods id are kept apart here. BillPartDetailID takes
                // the detail row's own id, and ID takes the goods id.
                newGoodsBean.setBillPartDetailID(goodsBean.getId());
                newGoodsBean.setID(goodsBean.getGoodsID());
                newGoodsBean.setGoodsCode(goodsBean.getGoodsCode());
                newGoodsBean.setComment(goodsBean.getComment());
                newGoodsBean.setAmount(goodsBean.getRealMoney());
                newGoodsBean.setBizTag(goodsBean.getBizTag());
                newGoodsBean.setBuilderName(goodsBean.getWorkName());
                newGoodsBean.setBizTag(goodsBean.getBizTag());
                newGoodsBean.setCardDetailID(goodsBean.getCardDetailID());
                newGoodsBean.setDiscountNumber(goodsBean.getDiscountNumber());

                //计算单价
                double pricePer = Double.parseDouble(goodsBean.getDiscountPrice()) / Double.parseDouble(goodsBean.getSaleQty());
                newGoodsBean.setDiscountPrice(goodsBean.getDiscountPrice());
                newGoodsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(pricePer));

                newGoodsBean.setBrandName(goodsBean.getBrand());
                newGoodsBean.setGoodsName(goodsBean.getGoodsName());
                newGoodsBean.setCostPrice(goodsBean.getCostPrice());
                newGoodsBean.setQty(goodsBean.getQty());
                newGoodsBean.setSaleQty(goodsBean.getSaleQty());
                newGoodsBean.setUnitPrice(goodsBean.getSalePrice());
                newGoodsBean.setSpec(goodsBean.getSpec());
                newGoodsBean.setUnit(goodsBean.getUnit());
                newGoodsBean.setServicePackID(goodsBean.getServicePackID());
                newGoodsBean.setServicePackName(goodsBean.getServicePackName());
                newGoodsBean.setServicePackDetailID(goodsBean.getServicePackDetailID());
                newGoodsBean.setSaleManID(goodsBean.getSaleManID());
                newGoodsBean.setSaleManName(goodsBean.getSaleManName());
                newGoodsBean.setPickingQty(goodsBean.getPickingQty());
                newGoodsBean.setErpID(goodsBean.getErpID());
                mDataList2.add(newGoodsBean);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(mDataList2);

        List<OperateSelectSurchargeBean> mDataList3 = new ArrayList<>();
        if (workOrderDetailsBean.getBillSurchargesList() != null && workOrderDetailsBean.getBillSurchargesList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurchargesList().size(); i++) {
                OperateWorkOrderDetailsBean.BillSurchargesListBean goodsBean = (OperateWorkOrderDetailsBean.BillSurchargesListBean) workOrderDetailsBean.getBillSurchargesList().get(i);
                OperateSelectSurchargeBean newSurchargeBean = new OperateSelectSurchargeBean();
                newSurchargeBean.setComment(goodsBean.getComment());
                newSurchargeBean.setId(goodsBean.getId());
                // The surcharge name fills both name and surchargesName.
                newSurchargeBean.setName(goodsBean.getSurchargesName());
                newSurchargeBean.setSurchargesCostMoeny(goodsBean.getSurchargesCostMoeny());
                newSurchargeBean.setSurchargesID(goodsBean.getSurchargesID());
                newSurchargeBean.setSurchargesMoeny(goodsBean.getSurchargesMoeny());
                newSurchargeBean.setSurchargesName(goodsBean.getSurchargesName());
                mDataList3.add(newSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(mDataList3);
    }

}
