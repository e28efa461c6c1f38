package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.sign.CustomerSignActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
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
import java.lang.reflect.Method;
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

/**
 * 新增维修单
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {

    /**
     * Static, so every instance of this screen shares it.
     */
    public static boolean isChange = true;

    private Intent intent;

    private PartsMallGridViewImageMax6Adapter imageAdapter;

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    /**
     * Holds the images shown in the grid, from both the camera and Luban compression.
     */
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyBottomPopup myBottomPopup;

    private OperateRepairOrderCarListBean mBean;

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private Map<String, Object> map;

    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private String nextMidld;//保养里程
    private String nextMidldDate;//保养到期时间
    private String nextInsuranDate;//保险到期时间
    private String yearPassDay;//年检到期时间
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;

    private String mCarId = "";
    /**
     * null means no insurance company was picked on this screen.
     */
    private String safetyGroupId = null;

    private String compEndDate;
    private String gankDate;


    //计算商品金额并加入商品列表
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (Double.parseDouble(beans.get(i).getSaleQty()) == 0) {
                beans.get(i).setSaleQty("1");
            }
            String price;
            if (StringUtils.isEmpty(beans.get(i).getUnitPrice())) {
                price = "0.00";
            } else {
                price = beans.get(i).getUnitPrice();
            }
            double unPrice = Double.parseDouble(price);
            double goodsCount = Double.parseDouble(beans.get(i).getSaleQty());

            String discount;
            if (StringUtils.isEmpty(beans.get(i).getDiscountPrice())) {
                discount = "0.00";
            } else {
                discount = beans.get(i).getDiscountPrice();
            }
            double discountPrice = Double.parseDouble(discount);
            double amountPrice = unPrice * goodsCount - discountPrice;

            // Written back through double-to-string, so "0.00" is stored as "0.0".
            beans.get(i).setUnitPrice(unPrice + "");//单价
            beans.get(i).setAmount(new DecimalFormat("0.00").format(amountPrice));//合计
            beans.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(beans);
        // Sets the shared static flag back to true 500 ms after the rows are added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }


    //保存成功--返回提示
    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean bean) {
        // Not cancelable, so the user has to pick one of the two actions.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Opening the detail needs permission "A001". Without it, a toast shows and the
                // dialog stays open.
                if (!CheckPermission.getOperatePermission("A001")) {
                    ToastUtils.showShort("权限不足");
                } else {
                    Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateRepairOrderDetailsActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    myMessageDialog.dismiss();
                    finish();
                }
            }
        });
        // Both buttons pass the saved order as "data" and close this screen.
        myMessageDialog.setNoOnclickListener("车主签名", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                intent = new Intent(OperateRepairAddOrderActivity.this, CustomerSignActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    //智能选配-接收传递过来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean eventBean) {
        // Recommended items are copied field by field into the list beans the adapters use. They
        // skip loadGoodsData, so amounts and prices are kept as received.
        List<OperateProjectIntellectListBean> intellectProjectData = (List<OperateProjectIntellectListBean>) eventBean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
        for (int i = 0; i < intellectProjectData.size(); i++) {
            OperateProjectListBean.ItemsBean mBean = new OperateProjectListBean.ItemsBean();
            mBean.setCardDetailID(intellectProjectData.get(i).getCardDetailID());
            mBean.setAmount(intellectProjectData.get(i).getAmount());
            mBean.setUnitPrice(intellectProjectData.get(i).getUnitPrice());
            mBean.setWorkHours(intellectProjectData.get(i).getWorkHours());
            mBean.setDiscountNumber(intellectProjectData.get(i).getDiscountNumber());
            mBean.setDiscountPrice(intellectProjectData.get(i).getDiscountPrice());
            // The recommendation's item ID becomes the project row's id.
            mBean.setId(intellectProjectData.get(i).getItemID());
            mBean.setItemName(intellectProjectData.get(i).getItemName());
            mBean.setName(intellectProjectData.get(i).getName());
            mBean.setBizTag(intellectProjectData.get(i).getBizTag());
            mBean.setComment("");//备注
            mBean.setItemCode(intellectProjectData.get(i).getItemCode());
            projectList.add(mBean);
        }
        List<OperateGoodsIntellectRecommendBean> intellectGoodsData = (List<OperateGoodsIntellectRecommendBean>) eventBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < intellectGoodsData.size(); i++) {
            OperateSelectGoodsBean.ItemsBean mBean = new OperateSelectGoodsBean.ItemsBean();
            mBean.setCardDetailID(intellectGoodsData.get(i).getCardDetailID());
            mBean.setAmount(intellectGoodsData.get(i).getAmount());
            mBean.setUnitPrice(intellectGoodsData.get(i).getUnitPrice());
            mBean.setSaleQty(intellectGoodsData.get(i).getSaleQty());
            mBean.setDiscountNumber(intellectGoodsData.get(i).getDiscountNumber());
            mBean.setDiscountPrice(intellectGoodsData.get(i).getDiscountPrice());
            mBean.setID(intellectGoodsData.get(i).getID());
            mBean.setBrandName(intellectGoodsData.get(i).getBrandName());
            mBean.setGoodsName(intellectGoodsData.get(i).getGoodsName());
            mBean.setBizTag(intellectGoodsData.get(i).getBizTag());
            mBean.setComment("");//备注
            // Goods quantity is taken from the sale quantity.
            mBean.setQty(intellectGoodsData.get(i).getSaleQty());
            mBean.setGoodsCode(intellectGoodsData.get(i).getGoodsCode());
            mBean.setErpID(intellectGoodsData.get(i).getErpID());
            goodsList.add(mBean);
        }
        // The flag is held false while the recommended rows are added, then set back to true 500
        // ms later.
        isChange = false;
        mOperateRepairOrderProjectAdapter.addData(projectList);
        mOperateRepairOrderGoodsAdapter.addData(goodsList);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * 完善处理
     */
    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carId", StringUtils.getNullOrString(mCarId));
        // For every field, the value picked on this screen wins when non-null. Otherwise the value
        // already stored on the car bean is sent.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));//保养里程
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));//保养时间
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));//保险到期日
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));//年检到期日
        // A picked insurance company id is sent as is. Only the stored fallback goes through
        // getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);//车险公司
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));//交强险到期日
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));//商业到期日
        //保存车辆信息 observer
        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object o) {

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairPerfectInfo(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }


    /**
     * 屏蔽系统输入键盘
     */
    private void setShowSoftInputOnFocus(EditText... editTexts) {
        // On API 10 and lower, the fields themselves get no input type. Newer versions hide the
        // keyboard for the window and turn off keyboard-on-focus per field.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            for (EditText editText : editTexts) {
                editText.setInputType(InputType.TYPE_NULL);
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The reflective call's exceptions are printed and swallowed. If it fails, fields may
            // still raise the keyboard on focus.
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputOnFocus.setAccessible(true);
                for (EditText editText : editTexts) {
                    setSoftInputOnFocus.invoke(editText, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only a subscriber that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }


    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        // Content is cast to the type each message code carries. Codes not listed are ignored.
        switch (msg.type) {
            case 32:
                OperateProjectListBean.ItemsBean bean = (OperateProjectListBean.ItemsBean) msg.content;
                // A single project is put at the top of the list.
                mOperateRepairOrderProjectAdapter.addData(0,bean);
                setBottomTotal();
                break;
            case 33:
                // A single goods item is wrapped in a list so it is priced the same way as code
                // 23.
                OperateSelectGoodsBean.ItemsBean goodsBean = (OperateSelectGoodsBean.ItemsBean) msg.content;
                List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                list.add(goodsBean);
                loadGoodsData(list);
                break;
            case 23:
                List<OperateSelectGoodsBean.ItemsBean> beans = (List<OperateSelectGoodsBean.ItemsBean>) msg.content;
                loadGoodsData(beans);
                break;
            case 25:
                // Replaces the whole claim list instead of merging it.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) msg.content;
                break;
        }
    }

    /**
     * Returning true makes this screen receive dealRxbus messages.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 选择拍照或相册的弹出框
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the camera and position 1 the album, with a limit of 9
                // pictures. Other positions do nothing.
                switch (position) {
                    case 0:
                        PictureUtils.openCamera(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        PictureUtils.openPicture(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, 9, 12, false);
                        myBottomPopup.dismissPop();
                        break;
                }

            }
        });
    }

    /**
     * @param file 鲁班压缩多张图片
     */
    private void setLuBan(List<Object> file) {
        // Files under 100 KB are not compressed. Results are appended as each one finishes, so the
        // order follows completion. A failed image is not added.
        Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                //压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                //压缩成功后调用，返回压缩后的图片文件
                imageAdapter.update(files);
            }

            @Override
            public void onError(Throwable e) {
                //当压缩过程出现问题时调用
            }
        }).launch();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped so each TakePhoto call first goes through invoke() for the
        // permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
                    new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used. The picture joins the same list as the Luban results.
        String path = result.getImage().getCompressPath();
        File memberFile = new File(path);
        files.add(memberFile);
        imageAdapter.update(files);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The parameter kept by invoke() lets the waiting TakePhoto call resume once permission is
        // granted.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // The parameter is kept only while the result is WAIT.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 存储状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own state in the bundle so a picture in progress can be restored
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 剪切图片
     */
    private Uri getImageCropUri() {
        // A new file named by the current millis, under "Problem" in external storage. The folder
        // is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
