package com.evsavel.partshelper.qwj.ui.operate.work_order;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that adds a quotation order from an existing repair order, showing its projects, parts
 * and surcharges in three tables.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Parts table adapter.
     */
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//零配件
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;//项目表格适配器
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;//费用表格适配器

    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;

    /**
     * Copies the loaded order detail into the project, parts and surcharge tables.
     * workOrderDetailsBean starts as null and all three adapters are used here, so these must be
     * set before this is called.
     */
    private void loadData() {
        List<OperateProjectListBean.ItemsBean> listProject = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDtail() != null && workOrderDetailsBean.getBillItemDtail().size() > 0) {
            List<OperateRepairDetailsOrderBean.BillItemDtailBean> listItem = workOrderDetailsBean.getBillItemDtail();
            for (int i = 0; i < listItem.size(); i++) {
                OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                itemsBean.setId(listItem.get(i).getItemID());
                itemsBean.setItemCode(listItem.get(i).getItemCode());
                itemsBean.setComment(listItem.get(i).getComment());
                itemsBean.setAmount(listItem.get(i).getRealMoney());
                itemsBean.setBizTag(listItem.get(i).getBizTag());
                itemsBean.setBuilderId(listItem.get(i).getWorkerID());
                itemsBean.setBuilderName(listItem.get(i).getWorkerName());
                itemsBean.setBizTag(listItem.get(i).getBizTag());
                itemsBean.setCardDetailID(listItem.get(i).getCardDetailID());
                itemsBean.setDiscountNumber(listItem.get(i).getDiscountNumber());
                itemsBean.setDiscountPrice(listItem.get(i).getDiscountPrice());
                itemsBean.setItemName(listItem.get(i).getItemName());
                // The item name fills both ItemName and Name.
                itemsBean.setName(listItem.get(i).getItemName());
                itemsBean.setSortID(listItem.get(i).getSortID());
                itemsBean.setUnitPrice(listItem.get(i).getSalePrice());
                itemsBean.setWorkHours(listItem.get(i).getSaleQty());
                itemsBean.setExternalSupplierID(listItem.get(i).getExternalSupplierID());
                itemsBean.setExternalSupplierName(listItem.get(i).getExternalSupplierName());
                itemsBean.setExternalCostMoney(listItem.get(i).getExternalCostMoney());
                itemsBean.setItemType(listItem.get(i).getItemType());
                itemsBean.setServicePackID(listItem.get(i).getServicePackID());
                itemsBean.setServicePackName(listItem.get(i).getServicePackName());
                itemsBean.setServicePackDetailID(listItem.get(i).getServicePackDetailID());
                itemsBean.setSaleManID(listItem.get(i).getSaleManID());
                itemsBean.setSaleManName(listItem.get(i).getSaleManName());
                listProject.add(itemsBean);
            }
        }
        // Runs even when the order has no project lines, so the table is reset to empty rather
        // than keeping earlier rows.
        mOperateRepairOrderProjectAdapter.setNewData(listProject);


        List<OperateSelectGoodsBean.ItemsBean> listParts = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDtail() != null && workOrderDetailsBean.getBillPartDtail().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDtail().size(); i++) {
                OperateRepairDetailsOrderBean.BillPartDtailBean billPartDtailBean = workOrderDetailsBean.getBillPartDtail().get(i);
                OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                // BillPartDetailID keeps the order line's own id, while ID holds the goods id, so
                // two lines for the same goods stay separate.
                itemsBean.setBillPartDetailID(billPartDtailBean.getId());
                itemsBean.setID(billPartDtailBean.getGoodsID());
                itemsBean.setGoodsCode(billPartDtailBean.getGoodsCode());
                itemsBean.setComment(billPartDtailBean.getComment());
                itemsBean.setAmount(billPartDtailBean.getRealMoney());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setBuilderName(billPartDtailBean.getWorkName());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setCardDetailID(billPartDtailBean.getCardDetailID());
                itemsBean.setDiscountNumber(billPartDtailBean.getDiscountNumber());
                // Per-unit discount is the line's discount price divided by its sale quantity,
                // both parsed from strings. For example, "30" / "4" gives 7.5, shown as "7.50". A
                // null or non-numeric value throws, but a quantity of "0" does not: double
                // division gives Infinity or NaN.
                double d = Double.parseDouble(billPartDtailBean.getDiscountPrice()) / Double.parseDouble(billPartDtailBean.getSaleQty());
                itemsBean.setDiscountPrice(billPartDtailBean.getDiscountPrice());
                itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(d));
                itemsBean.setBrandName(billPartDtailBean.getBrandName());
                itemsBean.setGoodsName(billPartDtailBean.getGoodsName());
                itemsBean.setCostPrice(billPartDtailBean.getCostPrice());
                // Qty always starts at "0". The quantity already on the order is carried in
                // SaleQty.
                itemsBean.setQty("0");
                itemsBean.setSaleQty(billPartDtailBean.getSaleQty());
                itemsBean.setUnitPrice(billPartDtailBean.getSalePrice());
                itemsBean.setSpec(billPartDtailBean.getSpec());
                itemsBean.setFactoryCode(billPartDtailBean.getFactoryCode());
                itemsBean.setUnit(billPartDtailBean.getUnit());
                itemsBean.setServicePackID(billPartDtailBean.getServicePackID());
                itemsBean.setServicePackName(billPartDtailBean.getServicePackName());
                itemsBean.setServicePackDetailID(billPartDtailBean.getServicePackDetailID());
                itemsBean.setSaleManID(billPartDtailBean.getSaleManID());
                itemsBean.setSaleManName(billPartDtailBean.getSaleManName());
                itemsBean.setPickingQty(billPartDtailBean.getPickingQty());
                listParts.add(itemsBean);
            }
        }
        // Always replaces the parts rows; a null or empty part list clears the table.
        mOperateRepairOrderGoodsAdapter.setNewData(listParts);

        List<OperateSelectSurchargeBean> listBillSurcharges = new ArrayList<>();
        if (workOrderDetailsBean.getBillSurcharges() != null && workOrderDetailsBean.getBillSurcharges().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurcharges().size(); i++) {
                OperateRepairDetailsOrderBean.BillSurchargesBean surcharges = workOrderDetailsBean.getBillSurcharges().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(surcharges.getComment());
                operateSelectSurchargeBean.setId(surcharges.getId());
                // The surcharge name fills both Name and SurchargesName.
                operateSelectSurchargeBean.setName(surcharges.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(surcharges.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(surcharges.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(surcharges.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(surcharges.getSurchargesName());
                listBillSurcharges.add(operateSelectSurchargeBean);
            }
        }
        // Always replaces the surcharge rows; a null or empty list clears the table.
        mOperateRepairOrderSurchargeAdapter.setNewData(listBillSurcharges);

    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }


    @Override
    public void takeFail(TResult result, String msg) {


    }

    @Override
    public void takeCancel() {


    }

    @Override
    public void loadFail(String code, String message) {


    }
}
