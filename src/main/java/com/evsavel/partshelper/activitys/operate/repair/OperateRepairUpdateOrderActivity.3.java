package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ShareUtils;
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
 * Edit screen for an existing repair order. It loads the order by sheet id, fills the car and
 * customer fields, and rebuilds the project, parts and surcharge lists from the response. It also
 * receives TakePhoto results and permission callbacks.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderLastMileage;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderRemark;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderVin;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderBusinessType;


    TextView etRepairOrderAccountType;


    ImageView imgCarDetailsLogo;


    TextView wechatTxt;
    ImageView wechat2Img;


    TextView moneyTxt;
    TextView desmoneyTxt;


    TextView shopWayTxt;


    LinearLayout insuranceClaimLayout;


    private OperateRepairDetailsOrderBean mBean;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;

    private Map<String, Object> map;
    private String mSheetId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private OperateRepairOrderBuilderListBean mBuilderListBean;

    private String mReceiverId = "";
    private PartsMallGridViewImageMax6Adapter imageAdapter;

    private boolean isDetailsFlag = false;


    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;


    private void setOrderDetailsData() {
        // Runs before the details request, independent of its result.
        setInsuranceClaimData();
        map = new HashMap<>();
        // mSheetId must already hold the order's id. Its initial value is an empty string.
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                mBean = bean;

                tvRepairOrderReceiveTime.setText(bean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());
                shopWayTxt.setText(bean.getShopWay());
                // setCarData fills mCustomerId, mCarTypeId and LevelID from mBean first, so every
                // call after it in this callback sees this order's ids.
                setCarData();//设置车辆数据

                queryCustomerMoney();
                isDetailsFlag = false;

                //加载项目列表
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();

                        itemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        itemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        itemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        // Field names differ between the two beans: amount comes from realMoney,
                        // unitPrice from salePrice, workHours from saleQty, and builder from
                        // worker.
                        itemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        itemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        itemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        itemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        itemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        itemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        itemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        itemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        itemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        itemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        itemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        projectList.add(itemsBean);
                    }
                }
                // setNewData replaces the rows, so an order with no project details clears the
                // list instead of keeping old entries.
                mOperateRepairOrderProjectAdapter.setNewData(projectList);

                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();

                        // The part-detail row id and the goods id are different keys.
                        // BillPartDetailID takes the detail's own id and ID takes the goods id.
                        itemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        itemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        itemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        itemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        itemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());

                        //折扣价除以销售数量
                        double price = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(price));

                        itemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        itemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        itemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        itemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        itemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        itemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        itemsBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        itemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        itemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        itemsBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        itemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        goodsList.add(itemsBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(goodsList);

                // The surcharge name goes into both name and surchargesName, so either getter
                // returns the same text.
                List<OperateSelectSurchargeBean> suchargeList = new ArrayList<>();
                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean itemsBean = new OperateSelectSurchargeBean();

                        itemsBean.setComment(bean.getBillSurcharges().get(i).getComment());
                        itemsBean.setId(bean.getBillSurcharges().get(i).getId());
                        itemsBean.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        itemsBean.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        itemsBean.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        itemsBean.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        itemsBean.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        suchargeList.add(itemsBean);
                    }
                }
                mOperateRepairOrderSurchargeAdapter.setNewData(suchargeList);


                //加载施工人列表
                setBuilderData();
                //加载销售人列表
                queryOperateRepairOrderSalerList();


                // Called last, after all three adapters have received their new lists, so the
                // total is built from the freshly loaded rows.
                setBottomTotal();//设置底部合计
            }
        };
        // Work is subscribed on the io scheduler and observed on the main thread, so onSuccess may
        // touch the views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * 设置车辆数据
     */
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeId();//设置车型id
        mCustomerId = mBean.getCustomerID();//设置客户id
        LevelID = mBean.getLevelID();

        //设置品牌logo
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(mBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);

        //设置接车人
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        tvRepairOrderReceiver.setText(mBean.getPickName());

        //备注
        etRepairOrderRemark.setText(mBean.getComment());
        //业务类型
        tvRepairOrderBusinessType.setText(mBean.getBizTag());

        // The claim section is shown only when the business type equals this exact tag. It is
        // hidden for every other value.
        insuranceClaimLayout.setVisibility(mBean.getBizTag().equals("保险索赔") ? View.VISIBLE : View.GONE);

        //设置图片列表
        String sourceStr = mBean.getBdimg();
        // Square brackets are stripped so a list-like string such as "[a,b]" reaches stringToList
        // as "a,b". getBdimg() must be non-null at this point.
        sourceStr = sourceStr.replace("[", "");
        sourceStr = sourceStr.replace("]", "");
        List<Object> imgs_1 = CommonUtils.stringToList(sourceStr);

        imageAdapter.update(imgs_1);
        // files is only ever appended to here, so each successful load adds this order's images
        // after whatever the list already holds.
        files.addAll(imgs_1);

        //设置账户类别
        etRepairOrderAccountType.setText(mBean.getAccountCategory());
        //设置油量
        tvRepairOrderOil.setText(mBean.getOilQuantity());
        //设置故障描述
        etRepairOrderFaultRemark.setText(mBean.getFaultDescription());
        //设置维修建议
        etRepairOrderRepairPropose.setText(mBean.getRepairDescription());
        //设置车牌号
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        //设置车型号
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        //设置客户名称
        tvRepairOrderName.setText(mBean.getCustomerName());
        //设置车主电话
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        //设置进厂公里数
        etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(mBean.getMilage()));
        //设置上次公里数
        tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(mBean.getFormerMileage()) + "km");
        //送修人
        etRepairOrderRepairman.setText(mBean.getCustomerName());
        //送修电话
        etRepairOrderRepairmanPhone.setText(mBean.getMobilePhone());
        //设置vin号码
        etRepairOrderVin.setText(mBean.getVIN());


        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            // With an OpenID present the text shows the WeChat nickname and a coloured icon.
            // Without one it shows "绑定" and a grey icon.
            wechatTxt.setText((StringUtils.isEmpty(mBean.getWxOpenID())) ? "绑定" : mBean.getWxNickName());
            Drawable top = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
        }

        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            // The coloured icon shows only when the V2 mini-program OpenID is non-empty.
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        moneyTxt.setText("¥" + mBean.getMoney());
        desmoneyTxt.setText("¥" + mBean.getDepositMoney());

        // Runs after the customer name and phone were written into the repairman fields above, so
        // the stored sender overrides them only when it is non-empty. Moving this earlier would
        // let the customer values win.
        if (mBean.getSongCarRen() != null && !mBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(mBean.getSongCarRen());
        }

        if (mBean.getSongCarRenPhone() != null && !mBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }

    }


    //初始化施工人列表
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean bean) {
                // Only stores the list; nothing on screen is refreshed here, so mBuilderListBean
                // stays null until this request succeeds.
                mBuilderListBean = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

}
