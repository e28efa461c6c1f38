/*
 * Records a quality check for one construction project. On start it stamps the current time, asks
 * the presenter for the project's work items by projectId, and lists them. Tapping an item's photo
 * control opens an image popup whose request code (31 before, 32 after) selects the photo list.
 * Picked images are uploaded and the results are appended, comma-joined, to the item at
 * layoutPosition. The inspector comes from a wheel picker that is filled by the presenter's user
 * list and also sets mInspectionId. Submit checks the name and time, copies each item's photo
 * strings into its submit fields, and posts everything through the presenter.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructProjectListObject;
import com.evsavel.partshelper.qwj.adapter.operate.ConstructQualityAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter replies reach this screen through ILoadView.loadData, which branches on the method
 * key.
 */
public class ConstructQualityActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Package-private, so ConstructQualityActivity_ViewBinding in the same package can assign
     * these views from the layout and clear them on unbind.
     */
    MyTitleBar titleView;
    TextView nameTxt;
    TextView timeTxt;
    RadioButton qualifiedView;
    RadioButton unqualifiedView;
    EditText remarkEdt;
    RecyclerView list;

    private ConstructQualityAdapter adapter = new ConstructQualityAdapter();
    private OperateConstructListObject checkObject = new OperateConstructListObject();
    /**
     * Set only in the wheel picker's OK callback and sent as checkPersonID on submit.
     */
    private String mInspectionId;   //质检人员ID
    /**
     * Taken from the "projectId" extra and used as "id" both for the item query and for the
     * submit.
     */
    private String projectId;
    /**
     * Adapter position of the item whose photo control was last tapped; the upload callback in
     * onActivityResult writes the new photo values to the item at this position.
     */
    private int layoutPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_construct_quality);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so otherwise the defaults stay: an empty check
        // object and a null projectId.
        if (extras.containsKey("check")) {
            checkObject = (OperateConstructListObject) extras.getSerializable("check");
        }
        if (extras.containsKey("projectId")) {
            projectId = extras.getString("projectId");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        //当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeTxt.setText(format.format(new Date()));
        // Requests the project's items; they are shown when loadData receives them.
        constructWorkStation();
    }

    /**
     * 获取施工项目列表
     */
    public void constructWorkStation() {
        // Only the project id is sent in the request.
        Map<String, String> map = new HashMap<>();
        map.put("id", projectId);
        mvpPresenter.constructWorkStation(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object o) {
                layoutPosition = position;
                boolean isBefore = (boolean) o;
                // Request code 31 or 32 comes back with the picker result and chooses the before
                // or after photo list in onActivityResult.
                CommonUtils.showImagePopWindow(context, ConstructQualityActivity.this, isBefore ? 31 : 32, 0, 4);
            }
        });
    }

    /**
     * The binding class routes clicks on the name, time and bottom views here; each case handles
     * one of them.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_name:     //质检人员
                // The names arrive in loadData's "user" case, which opens the wheel picker.
                mvpPresenter.queryOperateInspectionList();
                break;
            case R.id.txt_time:     //质检时间
                TimerDialogUtil.showDateAccurateMinsEnd(context, timeTxt);
                break;
            case R.id.layout_bottom:    //提交
                // An empty name or time shows a toast and returns early, so nothing is sent.
                if (StringUtils.isEmpty(nameTxt.getText().toString())) {
                    ToastUtils.showShort("请选择质检人员");
                    return;
                }
                if (StringUtils.isEmpty(timeTxt.getText().toString())) {
                    ToastUtils.showShort("请选择质检时间");
                    return;
                }
                ArrayList<OperateConstructItemObject> data = (ArrayList<OperateConstructItemObject>) adapter.getData();
                if (data != null && data.size() > 0) {
                    // Copies each item's comma-joined upload strings into the imgAfter/imgBefore
                    // fields that are serialized below, so photos uploaded since the list loaded
                    // are included.
                    for (OperateConstructItemObject object : data) {
                        object.setImgAfter(object.getListAfterImg());
                        object.setImgBefore(object.getListBeforeImg());
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", projectId);
                map.put("checkPerson", nameTxt.getText().toString());
                map.put("checkPersonID", mInspectionId);
                // Only the qualified button is read: checked sends "1", any other state sends "0".
                map.put("isCheck", qualifiedView.isChecked() ? "1" : "0");
                map.put("checkComment", remarkEdt.getText().toString());
                map.put("checkTime", timeTxt.getText().toString());
                // Gson turns the item list into a JSON array string; an empty list becomes "[]".
                map.put("itemPhotoList", new Gson().toJson(data));
                //质检
                mvpPresenter.constructCheckFinish(map);
                break;
        }
    }

    @Override
    public void loadData(Object object, String method) {
        switch (method) {
            // The "station" reply replaces the adapter's rows with the project's items.
            case "station":     //施工项目
                OperateConstructProjectListObject projectListObject = (OperateConstructProjectListObject) object;
                ArrayList<OperateConstructItemObject> items = projectListObject.getItems();
                adapter.setNewData(items);
                break;
            case "user":    //质检人员
                List<OperateInspectionListBean> operateInspectionListBeans = (List<OperateInspectionListBean>) object;
                // An empty inspector list shows a dialog, and no picker opens.
                if (operateInspectionListBeans.size() == 0) {
                    showTextDialog("没有质检人员");
                    return;
                }
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < operateInspectionListBeans.size(); i++) {
                    list.add(operateInspectionListBeans.get(i).getName());
                }
                // Names are added in the same order as the beans, so the index passed to ok maps
                // straight back to a bean. For example, picking the third name sets mInspectionId
                // to the third bean's id.
                BottomWheelView wheelView = new BottomWheelView(context, "质检人员", nameTxt, list);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String name, int which) {
                        mInspectionId = operateInspectionListBeans.get(which).getId();
                    }
                });
                break;
            // Any method key other than "station" and "user" finishes the activity.
            default:
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String method, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() != 0) {
                    // Collects the local file paths of the picked images for upload.
                    List<String> listUrl = new ArrayList<>();
                    for (ImageItem item : images) {
                        listUrl.add(item.path);
                    }
                    UploadImageUtils uploadUtils = new UploadImageUtils(this);
                    uploadUtils.uploadImages(listUrl, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            // The item is looked up when the upload completes, using the stored
                            // layoutPosition; a missing item is skipped.
                            OperateConstructItemObject object = (OperateConstructItemObject) adapter.getItem(layoutPosition);
                            if (object != null) {
                                switch (requestCode) {
                                    case 31:
                                        // Appends to any existing photos with a comma. For
                                        // example, existing "a" plus a new joined string "b"
                                        // becomes "a,b"; an empty value takes the new string
                                        // alone.
                                        if (StringUtils.isEmpty(object.getListBeforeImg())) {
                                            object.setListBeforeImg(CommonUtils.listToString(list));
                                        } else {
                                            object.setListBeforeImg(object.getListBeforeImg() + "," + CommonUtils.listToString(list));
                                        }
                                        break;
                                    case 32:
                                        if (StringUtils.isEmpty(object.getListAfterImg())) {
                                            object.setListAfterImg(CommonUtils.listToString(list));
                                        } else {
                                            object.setListAfterImg(object.getListAfterImg() + "," + CommonUtils.listToString(list));
                                        }
                                        break;
                                }
                                // Redraws only the edited row, so the new photos appear.
                                adapter.notifyItemChanged(layoutPosition);
                            }
                        }
                    });
                }
            }
        }
    }
}
