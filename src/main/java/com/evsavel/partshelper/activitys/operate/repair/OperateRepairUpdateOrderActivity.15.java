package com.evsavel.partshelper.activitys.operate.repair;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

// Activity for editing an existing repair order.
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String safetyGroupId = null;
    private String nextInsuranDate;
    private String yearPassDay;
    private String gankDate;
    private String compEndDate;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairDetailsOrderBean mBean;
    private Map<String, Object> map;
    private MyBottomPopup myBottomPopup;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    /**
     * Holds the File objects shown by the image grid. Both camera and compression results are
     * appended here.
     */
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private String nextMidld;
    private String nextMidldDate;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> sharedGoodsList) {
        for (int i = 0; i < sharedGoodsList.size(); i++) {
            // A quantity of zero is reset to 1 before the amount is computed, so a newly added
            // item never shows a zero line total. SaleQty must parse as a number; a null or
            // non-numeric value throws here.
            if (Double.parseDouble(sharedGoodsList.get(i).getSaleQty()) == 0) {
                sharedGoodsList.get(i).setSaleQty("1");
            }
            //计算总价格
            double v = Double.parseDouble(StringUtils.isEmpty(sharedGoodsList.get(i).getUnitPrice()) ? "0.00" : sharedGoodsList.get(i).getUnitPrice()) * Double.parseDouble(sharedGoodsList.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(sharedGoodsList.get(i).getDiscountPrice()) ? "0.00" : sharedGoodsList.get(i).getDiscountPrice()) ;
            // The two-decimal pattern rounds the amount for display, so 3.335 and 3.3349 may both
            // show as "3.33".
            DecimalFormat df = new DecimalFormat("0.00");
            sharedGoodsList.get(i).setAmount(df.format(v));
            sharedGoodsList.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(sharedGoodsList);

        // isChange is set back to true 500 ms after the rows are added. Anything that reads it
        // inside that window still sees its earlier value.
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
    public void setEventMessage(EventIntellectRecommendProjectBean bean) {
        // The payload lists are cast without checks, so they must hold exactly these bean types.
        // An empty list adds no rows but still recalculates the total.
        List<OperateProjectIntellectListBean> project_intellect_data = (List<OperateProjectIntellectListBean>) bean.getProject_intellect_data();

        List<OperateProjectListBean.ItemsBean> projectListBeans = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean objectItem = new OperateProjectListBean.ItemsBean();
            objectItem.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            objectItem.setAmount(project_intellect_data.get(i).getAmount());
            objectItem.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            objectItem.setWorkHours(project_intellect_data.get(i).getWorkHours());
            objectItem.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            objectItem.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            // The recommended project's ItemID becomes the row id.
            objectItem.setId(project_intellect_data.get(i).getItemID());
            objectItem.setItemName(project_intellect_data.get(i).getItemName());
            objectItem.setName(project_intellect_data.get(i).getName());
            objectItem.setBizTag(project_intellect_data.get(i).getBizTag());
            objectItem.setComment("");
            objectItem.setItemCode(project_intellect_data.get(i).getItemCode());
            projectListBeans.add(objectItem);
        }

        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = (List<OperateGoodsIntellectRecommendBean>) bean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goodsListBeans = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean objectItem = new OperateSelectGoodsBean.ItemsBean();
            objectItem.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            objectItem.setAmount(goods_intellect_data.get(i).getAmount());
            objectItem.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            objectItem.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            objectItem.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            objectItem.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            objectItem.setID(goods_intellect_data.get(i).getID());
            objectItem.setBrandName(goods_intellect_data.get(i).getBrandName());
            objectItem.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            objectItem.setBizTag(goods_intellect_data.get(i).getBizTag());
            objectItem.setComment("");
            objectItem.setQty(goods_intellect_data.get(i).getQty());
            objectItem.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());
            objectItem.setFactoryCode(goods_intellect_data.get(i).getFactoryCode());
            objectItem.setErpID(goods_intellect_data.get(i).getErpID());
            goodsListBeans.add(objectItem);
        }

        // The flag is cleared before both adapters get the recommended rows, and the delayed task
        // below restores it. Both steps must stay paired.
        OperateRepairAddOrderActivity.isChange = false;
        mOperateRepairOrderProjectAdapter.addData(projectListBeans);
        mOperateRepairOrderGoodsAdapter.addData(goodsListBeans);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);

        setBottomTotal();
    }

    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carID", mBean.getCarID());
        // Each field sends the value edited on this screen when one is set, and otherwise falls
        // back to the loaded order's value.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        // Unlike the other fields, a locally chosen company id is sent without passing through
        // getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));

        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister only when registered, since this instance may never have subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) mOperateRepairOrderBuilderObserver.destroy();
    }

    @Override
    protected void dealRxbus(Notice mNotice) {
        super.dealRxbus(mNotice);
        // Notice types select the payload shape. 32 is one project inserted at the top, 23 is a
        // list of goods, 33 is a single goods item, and 25 replaces the claim list. Any other type
        // is ignored here.
        switch (mNotice.type) {
            case 32:
                OperateProjectListBean.ItemsBean projectList = (OperateProjectListBean.ItemsBean) mNotice.content;
                // Projects go in at position 0 while goods are appended, so the newest project
                // always shows first.
                mOperateRepairOrderProjectAdapter.addData(0, projectList);
                setBottomTotal();
                break;
            case 23:
                List<OperateSelectGoodsBean.ItemsBean> sharedGoodsList = (List<OperateSelectGoodsBean.ItemsBean>) mNotice.content;
                loadGoodsData(sharedGoodsList);
                break;
            case 33:
                OperateSelectGoodsBean.ItemsBean goodsItem = (OperateSelectGoodsBean.ItemsBean) mNotice.content;
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                goodsList.add(goodsItem);
                // A single item is wrapped in a list so it goes through the same quantity and
                // amount handling as a batch.
                loadGoodsData(goodsList);
                break;
            case 25:
                // The list is replaced outright rather than merged with earlier claims.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) mNotice.content;

                break;
        }
    }
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this,list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 opens the camera and row 1 opens the gallery. Any other row leaves the
                // popup open.
                switch (i) {
                    case 0:
                        PictureUtils.openCamera(OperateRepairUpdateOrderActivity.this, OperateRepairUpdateOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        PictureUtils.openPicture(OperateRepairUpdateOrderActivity.this, OperateRepairUpdateOrderActivity.this, 9, 12, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    //调用鲁班压缩拍照得图片
    private void setLuBan(List<Object> image) {
        // Compression runs off the calling thread, and onSuccess fires once per output file, so
        // images can arrive in any order.
        Luban.with(this).load(image)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        // The adapter is refreshed after every file, not once after the whole
                        // batch.
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    //返回TakePhoto的拍照实例.
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The instance is wrapped by the invocation handler so that its calls go through
            // invoke() for permission checks. It is created once and then reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //拍照成功后回调
    @Override
    public void takeSuccess(TResult result) {
        // Only the first image of the result is taken, and only its compressed path is used.
        String compressPath = result.getImage().getCompressPath();
        File file = new File(compressPath);
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //动态申请的权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call that invoke() parked while waiting for a permission grant.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // invokeParam is kept only while a permission request is pending, so
        // onRequestPermissionsResult can replay that call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //保存TakePhoto的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is written before the superclass saves, so a recreated activity can
        // restore an in-progress capture.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取保存图片的地址
     */
    private Uri getImageCropUri() {
        // The file name is the current time in milliseconds. Two calls within the same millisecond
        // would produce the same path.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");

        // Creates the folder on first use so the file can later be written into it.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }
}
