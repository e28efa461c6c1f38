/*
 * Shows the construction items of a check sheet and lets the user attach photos to each item. It
 * then saves the whole list through the presenter. The items, sheet id, car id and car info come
 * from the launch bundle, and the adapter holds the working copy. A button click posts that copy
 * as JSON. The presenter's "info" reply sends a confirm request, and its "construct" reply goes
 * either to the repair add-order screen or to the check detail screen, depending on isADdOrder.
 * Photos reach the right item through layoutPosition, which is set before the picker opens and
 * read when the upload finishes.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.qwj.adapter.check.CheckConstructInfoAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckConstructInfoActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    /**
     * The adapter's data list is the only copy both save paths serialise; finished photo uploads
     * change its items in place.
     */
    private CheckConstructInfoAdapter adapter = new CheckConstructInfoAdapter();
    private ArrayList<OperateCheckConstructInfo> checkConstructInfos = null;
    private String sheetId;
    private String carID;
    private OperateRepairOrderCarListBean carListBean;
    /**
     * Picks the target of the "construct" reply: true opens the add-order screen, false opens the
     * check detail. The first button sets it true; the second sets it false only outside edit
     * mode.
     */
    private boolean isADdOrder = true;
    /**
     * Set by the launcher when editing existing items. It hides the first button, relabels the
     * second, and makes the "info" reply call finish().
     */
    private boolean isChangeInfo = false;
    MyTitleBar titleView;
    RecyclerView list;
    TextView click1Txt;
    TextView click2Txt;
    /**
     * Adapter position of the item whose photo action was last triggered; the upload callback
     * appends URLs to the item at this position.
     */
    private int layoutPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_construct_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Every extra is optional. A missing key leaves the field at its default, so the list,
        // sheetId and carID can all stay null and are then sent as null.
        if (extras.containsKey("data")) {
            checkConstructInfos = (ArrayList<OperateCheckConstructInfo>) extras.getSerializable("data");
        }
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("carID")) {
            carID = extras.getString("carID");
        }
        if (extras.containsKey("carInfo")) {
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("carInfo");
        }
        if (extras.containsKey("isChangeInfo")) {
            isChangeInfo = extras.getBoolean("isChangeInfo");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list may be null when no "data" extra was supplied.
        adapter.setNewData(checkConstructInfos);
        // In edit mode only the second button is left, with confirm text.
        if (isChangeInfo) {
            click1Txt.setVisibility(View.GONE);
            click2Txt.setText("确定");
        }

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
            public void onItemChanged(int position, Object object) {
                // The picker result arrives later in onActivityResult, so the position is stored
                // now to find the right item then.
                layoutPosition = position;
                // 0x21 must match the request code checked in onActivityResult, or the picked
                // images are ignored.
                CommonUtils.showImagePopWindow(context, CheckConstructInfoActivity.this, 0x21, 0, 10);
            }
        });
    }

    @Override
    public void loadFail(String tag, String error) {

    }

    /**
     * 施工项修改
     */
    public void changeProject(OperateCheckConstructInfo bean) {
        // Builds a one-item update keyed by sheet and section, sending the item's comment and its
        // comma-joined photo string as they stand.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("sheetID", sheetId);
        mMap.put("sectionID", bean.getSectionID());
        mMap.put("workComment", bean.getWorkComment());
        mMap.put("photoList", bean.getPhotoList());
        mvpPresenter.updateWorkingInfo(mMap);
    }

    public void onClick(View view) {
        // Both buttons send the same payload: all adapter items serialised by Gson into one JSON
        // string under "sectionList". Only the flag set before the call differs.
        ArrayList<OperateCheckConstructInfo> adapterData = (ArrayList<OperateCheckConstructInfo>) adapter.getData();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("sheetID", sheetId);
        mMap.put("sectionList", new Gson().toJson(adapterData));
        switch (view.getId()) {
            case R.id.txt_click1:
                // Makes the later "construct" reply open the repair add-order screen.
                isADdOrder = true;
                mvpPresenter.saveWorkingInfo(mMap);
                break;
            case R.id.txt_click2:
                // In edit mode isADdOrder keeps its current value, which is true unless an earlier
                // non-edit click cleared it.
                if (isChangeInfo) {
                    mvpPresenter.saveWorkingInfo(mMap);
                } else {
                    isADdOrder = false;
                    mvpPresenter.saveWorkingInfo(mMap);
                }
                break;
        }
    }

    @Override
    public void loadData(Object object, String usage) {
        // usage names the presenter request this reply belongs to; usages not listed get no
        // action.
        switch (usage) {
            case "info":
                // finish() only schedules the close, so the confirm request below is sent in edit
                // mode too.
                if (isChangeInfo) {
                    finish();
                }
                // Re-reads the adapter list and sends it as JSON under "workingData", with the "0"
                // argument, to confirm the work.
                ArrayList<OperateCheckConstructInfo> data = (ArrayList<OperateCheckConstructInfo>) adapter.getData();
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("sheetId", sheetId);
                mMap.put("workingData", new Gson().toJson(data));
                mvpPresenter.confirmWorking(mMap, "0");
                break;
            case "construct":
                if (isADdOrder) {
                    // Passes the car id, car bean and this sheet id to the add-order screen, then
                    // finishes so Back does not return here.
                    Intent intent = new Intent(this, OperateRepairAddOrderActivity.class);
                    intent.putExtra("id", carID);
                    intent.putExtra("bean", carListBean);
                    intent.putExtra("checkSheetId", sheetId);
                    startActivity(intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    // The check detail screen receives this sheet's id under "id".
                    bundle.putString("id", sheetId);
                    readyGoThenKill(OperateCheckDetailActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for request 0x21 that hold at least one image are handled; anything
        // else returns without effect.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 0x21) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images == null || images.size() == 0) {
                        return;
                    }
                    List<String> paths = new ArrayList<>();
                    for (ImageItem image : images) {
                        paths.add(image.path);
                    }
                    // Local file paths are uploaded, and the callback receives the resulting URLs.
                    new UploadImageUtils(this).uploadImages(paths, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> httpUrl) {
                            // Uses the position stored when the photo action fired; the null check
                            // skips the update if no item is found there.
                            OperateCheckConstructInfo bean = (OperateCheckConstructInfo) adapter.getItem(layoutPosition);
                            if (bean != null) {
                                // photoList is a comma-separated string. An empty one is replaced
                                // by the joined URLs; otherwise they are appended after a comma,
                                // so an existing "a" becomes "a," followed by the new URLs.
                                if (StringUtils.isEmpty(bean.getPhotoList())) {
                                    bean.setPhotoList(CommonUtils.listToString(httpUrl));
                                } else {
                                    bean.setPhotoList(bean.getPhotoList() + "," + CommonUtils.listToString(httpUrl));
                                }
                                // Redraws only this row so the added photos show.
                                adapter.notifyItemChanged(layoutPosition);
                            }
                        }
                    });
                }
            }
        }

    }
}
