package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//报价开单
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView shopWayTxt;

    private String mCarTypeId = "", mReceiverId = "", mBusinessTypeId = "";
    private MyBottomPopup myBottomPopup;
    private TakePhoto takePhoto;
    private TextView tv_popup_businessType;
    private boolean isPopup;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    //接待人
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    //业务类型
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;
    private OperateRepairDetailsOrderBean carBean = null;

    /**
     * 商品条码
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> ob =

                new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {

                    @Override
                    public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> list) {
                        // A null or empty result only shows a toast and adds nothing.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showShort("未查询到相关商品");
                            return;
                        }
                        loadGoodsData(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                    }

                };

        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);//订阅

    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // A zero quantity becomes 1 before the amount is computed, so a scanned or picked item
            // never totals 0. The quantity must parse as a number or this line throws.
            if (Double.parseDouble(list.get(i).getSaleQty()) == 0) {
                list.get(i).setSaleQty("1");
            }
            //金额=零售价*数量-折扣
            double money = Double.parseDouble(StringUtils.isEmpty(list.get(i).getUnitPrice()) ? "0.00" : list.get(i).getUnitPrice()) * Double.parseDouble(list.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(list.get(i).getDiscountPrice()) ? "0.00" : list.get(i).getDiscountPrice());
            // Amount is unit price times quantity minus discount, with an empty price or discount
            // read as 0 and kept to two decimals: 50 × 2 − 10 gives "90.00".
            list.get(i).setAmount(new DecimalFormat("0.00").format(money));
            list.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(list);
        // isChange is set true only after a 500 ms delay, while setBottomTotal below runs at once
        // on the new rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean eventIntellectRecommendProjectBean) {
        //智能推荐工时
        List<OperateProjectIntellectListBean> project_intellect_data = (List<OperateProjectIntellectListBean>) eventIntellectRecommendProjectBean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> pro_list = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean item = new OperateProjectListBean.ItemsBean();
            item.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            item.setAmount(project_intellect_data.get(i).getAmount());
            item.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            item.setWorkHours(project_intellect_data.get(i).getWorkHours());
            item.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            item.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            // The recommendation's itemID becomes the project item id.
            item.setId(project_intellect_data.get(i).getItemID());
            item.setItemName(project_intellect_data.get(i).getItemName());
            item.setName(project_intellect_data.get(i).getName());
            item.setBizTag(project_intellect_data.get(i).getBizTag());
            item.setComment("");
            item.setItemCode(project_intellect_data.get(i).getItemCode());
            pro_list.add(item);
        }

        //智能推荐商品
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = (List<OperateGoodsIntellectRecommendBean>) eventIntellectRecommendProjectBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goods_list = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
            item.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            item.setAmount(goods_intellect_data.get(i).getAmount());
            item.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            item.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            item.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            item.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            item.setID(goods_intellect_data.get(i).getID());
            item.setBrandName(goods_intellect_data.get(i).getBrandName());
            item.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            item.setBizTag(goods_intellect_data.get(i).getBizTag());
            item.setComment("");
            // Qty mirrors SaleQty for recommended goods.
            item.setQty(goods_intellect_data.get(i).getSaleQty());
            item.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());
            goods_list.add(item);
        }
        // isChange stays false while both adapters are filled and only turns true 500 ms later, so
        // whatever reads it during the bulk insert sees false.
        OperateRepairAddOrderActivity.isChange = false;
        mOperateRepairOrderProjectAdapter.addData(pro_list);
        mOperateRepairOrderGoodsAdapter.addData(goods_list);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, since EventBus throws when unregistering an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the builder-list observer so its request does not call back into a destroyed
        // activity.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // 23: 选择商品返回
        if (notice.type == 23) {
            // Type 23 carries the goods picked on the selection screen. The content is cast
            // unchecked to the item list.
            loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
        }
    }

    /**
     * 选择照片
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 (camera) and 1 (album) act. Any other position leaves the popup
                // open.
                switch (position) {
                    case 0://相机
                        PictureUtils.openCamera(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    case 1://相册
                        PictureUtils.openPicture(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, 9, 12, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    //压缩图片
    private void setLuBan(List<Object> imgUri) {
        Luban.with(this)
                .load(imgUri)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }


                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    private InvokeParam invokeParam;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhoto instance is created lazily and wrapped by TakePhotoInvocationHandler,
            // so its calls pass through invoke() for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path from TakePhoto is stored, not the original image path.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // invokeParam is kept only while the permission answer is pending (WAIT).
        // onRequestPermissionsResult hands it back to PermissionManager so the call can resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own state in the bundle before the superclass saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // A timestamp in the file name keeps each crop output distinct under the "Problem" folder
        // of external storage.
        String outputPath = "/Problem/" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), outputPath);
        // Parent folders are created on first use so the file can be written there.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }


    private boolean isDetailsFlag = false;
    private PartsMallGridViewImageMax6Adapter imageAdapter;

    @Override
    public void loadData(Object object, String mark) {
        switch (mark) {
            case "detail":
                //1.车辆数据
                loadCarData((OperateCarDetailsBean) object);
                break;
            case "order":
                OperateAddRepairOrderBean bean = (OperateAddRepairOrderBean) object;

                setSaveDialog(bean);

                break;

            case "orderDetail":

                workOrderDetailsBean = (OperateRepairDetailsOrderBean) object;

                shopWayTxt.setText(workOrderDetailsBean.getShopWay());
                tvRepairOrderReceiveTime.setText(workOrderDetailsBean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(workOrderDetailsBean.getEstimatedDeliveryTime());
                // carBean and workOrderDetailsBean point to the same object, so later edits
                // through either are seen by both.
                carBean = workOrderDetailsBean;
                // Car fields are filled first, then the item lists, then the empty layout state,
                // and totals last, because the totals read the loaded lists.
                setCarData();
                loadData();
                setEmptyLayout();
                setBottomTotal();
                break;
            case "receiver":
                //适配数据给list赋值
                this.mReceiverList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> receiverList = new ArrayList<>();
                // With no receivers a toast is shown and the method returns without opening the
                // wheel.
                if (mReceiverList != null && mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        receiverList.add(mReceiverList.get(i).getName());
                    }
                }
                if (receiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                showPullDialog("receiver", receiverList, tvRepairOrderReceiver);
                break;
            case "shopWay": {

                List<OperateRepairOrderReceiverBean> mList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> shopWayList = new ArrayList<>();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        shopWayList.add(mList.get(i).getname());
                    }
                }
                // With no shop ways a toast is shown and nothing is selected.
                if (shopWayList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                showPullDialog("shopWay", shopWayList, shopWayTxt);

                break;
            }
            case "bustype":
                mBusinessTypeList = (List<OperateRepairOrderBusinessTypeBean>) object;
                List<String> bustypeList = new ArrayList<>();
                // The list always starts with the "请选择" placeholder, so the wheel shows one more
                // entry than mBusinessTypeList holds.
                bustypeList.add("请选择");
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        bustypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (bustypeList.size() == 0) {
                    ToastUtils.showShort("暂无业务类型");
                    return;
                }
                // isPopup picks which TextView gets the chosen value. It is cleared once the
                // dialog is shown, so the next request targets the main field unless it is set
                // again.
                showPullDialog(mark, bustypeList, isPopup ? tv_popup_businessType : tvRepairOrderBusinessType);
                isPopup = false;
                break;
            case "surcharge":
                setAddSurchargeBottomPopup((List) object);
                break;
            case "money":
                OperateCarDetailsBean bean2 = (OperateCarDetailsBean) object;
                // Null values are shown through getNullOrStringNum instead of the text "null".
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean2.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getDepositMoney()));
                break;
        }
    }

    TextView cardTxt;
    TextView moneyTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;

    private void setSaveDialog(OperateAddRepairOrderBean itemsBean) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog cannot be dismissed by back or outside touch. Both buttons close this screen.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // The detail screen is opened with the saved sheet id and plate number.
                bundle.putString("sheetId", itemsBean.getId());
                bundle.putString("plateNumber", itemsBean.getPlateNumber());
                readyGo(OperateQuotationOrderDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    private void loadCarData(OperateCarDetailsBean carData) {
        carBean = new OperateRepairDetailsOrderBean();
        // mCarTypeId is kept apart from carBean for later use.
        mCarTypeId = StringUtils.getNullOrString(carData.getCarTypeID());
        carBean.setCarTypeId(StringUtils.getNullOrString(carData.getCarTypeID()));
        carBean.setLevelID(StringUtils.getNullOrString(carData.getLevelID()));
        carBean.setCustomerID(StringUtils.getNullOrString(carData.getCustomerID()));
        carBean.setBrandLogo(StringUtils.getNullOrString(carData.getBrandLogo()));
        carBean.setPlateNumber(StringUtils.getNullOrString(carData.getPlateNumber()));
        carBean.setCarModel(StringUtils.getNullOrString(carData.getCarModel()));
        carBean.setCustomerID(StringUtils.getNullOrString(carData.getCustomerID()));
        carBean.setCustomerName(StringUtils.getNullOrString(carData.getCustomerName()));
        carBean.setMobilePhone(StringUtils.getNullOrString(carData.getMobilePhoneReal()));
        // getMobilePhone is written after getMobilePhoneReal, so its value is the one kept.
        carBean.setMobilePhone(StringUtils.getNullOrString(carData.getMobilePhone()));
        carBean.setMilage(StringUtils.getNullOrString(carData.getMilage()));
        carBean.setVIN(StringUtils.getNullOrString(carData.getVIN()));
        carBean.setCarID(StringUtils.getNullOrString(carData.getId()));
        carBean.setWxNickName(carData.getWxNickName());
        carBean.setWxOpenID(carData.getWxOpenID());
        carBean.setWxMiniV2OpenID(carData.getWxMiniV2OpenID());
        carBean.setNextCareMilage(carData.getNextCareMilage());
        carBean.setNextCareDate(carData.getNextCareDate());
        carBean.setInsuranceCompanyID(carData.getInscId());
        carBean.setCompulsoryInsuranceDate(carData.getCompulsoryInsuranceDate());
        carBean.setNextAuditDate(carData.getNextAuditDate());
        carBean.setCommercialInsuranceDate(carData.getCommercialInsuranceDate());
        carBean.setInsuranceExpireDate(carData.getInsuranceExpireDate());
        carBean.setManagerID(carData.getManagerID());
        carBean.setName(carData.getUsersName());
        setCarData();
        // Data loaded here comes from a car lookup, not an existing order, so the details flag is
        // cleared.
        isDetailsFlag = false;
    }

    /**
     * 弹出选择框
     */
    public void showPullDialog(String type, List<String> list, TextView textView) {
        // The title is "接待人" only for "receiver". Every other type shows "业务类型".
        BottomWheelView bottomWheelView = new BottomWheelView(this, type.equals("receiver") ? "接待人" : "业务类型", textView, list);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String options1Items, int index) {
                if (type.equals("receiver")) {
                    // The wheel index maps straight onto mReceiverList, which has no placeholder
                    // entry.
                    mReceiverId = mReceiverList.get(index).getID();
                } else if (type.equals("bustype") && !isPopup) {
                    mBusinessTypeId = mBusinessTypeList.get(index).getId();
                }
            }
        });
    }


}
