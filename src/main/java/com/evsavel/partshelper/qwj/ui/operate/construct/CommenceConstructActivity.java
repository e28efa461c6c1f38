/*
 * Runs one screen for both starting and finishing construction on a repair order, chosen by the
 * "isCommence" extra. The order passed as "check" fills the header, and the project id is sent to
 * the presenter to fetch its workshop station and work items. Presenter results return through
 * loadData by type: "station" fills the item list and station state, "works" opens a station
 * picker, and any other type closes the screen. Tapping an item's photo control remembers its row
 * and opens an image chooser; picked images are uploaded and their references appended to that
 * item. The submit button sends the station id and all items, as JSON, to either the commence or
 * the finish call.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructProjectListObject;
import com.evsavel.partshelper.qwj.adapter.operate.CommenceConstructAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommenceConstructActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_order)
    LinearLayout orderLayout;
    @BindView(R.id.txt_date1)
    TextView date1Txt;
    @BindView(R.id.txt_work)
    TextView workTxt;
    @BindView(R.id.img_car)
    ImageView carImg;
    @BindView(R.id.txt_carnumber)
    TextView carnumberTxt;
    @BindView(R.id.txt_ordersn)
    TextView ordersnTxt;
    @BindView(R.id.txt_carmodel)
    TextView carmodelTxt;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date2)
    TextView date2Txt;
    @BindView(R.id.layout_work)
    LinearLayout workLayout;
    @BindView(R.id.txt_choose_work)
    TextView chooseWorkTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_click)
    TextView clickTxt;
    /**
     * Defaults to an empty object so the header can still be filled when no "check" extra is
     * passed; its getters are only ever shown going through empty checks or straight into text
     * views.
     */
    private OperateConstructListObject checkObject = new OperateConstructListObject();
    private String projectId;
    /**
     * True means starting construction, false means finishing: it selects the title, the adapter
     * mode, which image field receives uploads, whether a station is required, and which presenter
     * call submits.
     */
    private boolean isCommence = true;//是否是开始施工
    /**
     * Set either from the station already assigned to the project or from the picker; it must be
     * non-empty before a commence submit.
     */
    private String stationID;
    private CommenceConstructAdapter adapter;
    /**
     * Row of the item whose photo control was tapped, read later in the upload callback to decide
     * which item receives the uploaded images.
     */
    private int layoutPosition;//点击拍照的角标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commence_construct);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional; a missing key leaves the field default, so isCommence stays true
        // and projectId stays null.
        if (extras.containsKey("check")) {
            checkObject = (OperateConstructListObject) extras.getSerializable("check");
        }
        if (extras.containsKey("isCommence")) {
            isCommence = extras.getBoolean("isCommence", true);
        }
        if (extras.containsKey("projectId")) {
            projectId = extras.getString("projectId");
        }
    }

    @Override
    protected void initData() {
        // Finish mode always shows the assigned station text, while commence mode shows it only
        // once the station result reports an assigned station.
        if (!isCommence) {
            titleView.setTitle("完成施工");
            clickTxt.setText("完成施工");
            workTxt.setVisibility(View.VISIBLE);
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommenceConstructAdapter(isCommence);
        list.setAdapter(adapter);
        // The header comes straight from the passed order, whereas stations and items need a
        // server round trip answered as the "station" type.
        loadOrderData();
        constructWorkStation();
    }

    /**
     * 获取工位数据
     */
    public void constructWorkStation() {
        // The project id is sent under "id"; the reply arrives in loadData as type "station".
        Map<String, String> parent = new HashMap<>();
        parent.put("id", projectId);
        mvpPresenter.constructWorkStation(parent);
    }

    private void loadOrderData() {
        String date1 = "";
        String date2 = "";
        try {
            if (!StringUtils.isEmpty(checkObject.getPickTime())) {
                // Server times carry seconds and are shown without them, for example a time part
                // "08:30:15" becomes "08:30". Both fields share one try block, so a parse failure
                // in the pick time also skips the delivery time and leaves it blank.
                Date datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkObject.getPickTime());
                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(datetime);
            }
            if (!StringUtils.isEmpty(checkObject.getEstimatedDeliveryTime())) {
                Date datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkObject.getEstimatedDeliveryTime());
                date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(datetime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date1Txt.setText(date1);
        CommonUtils.laodCarImg(this, checkObject.getBrandLogo(), carImg);
        carnumberTxt.setText(checkObject.getPlateNumber());
        ordersnTxt.setText(checkObject.getCode());
        // An empty car model shows a placeholder rather than a blank field.
        carmodelTxt.setText(StringUtils.isEmpty(checkObject.getCarModel()) ? "暂无" : checkObject.getCarModel());
        userTxt.setText("接待人 " + checkObject.getPickName());
        date2Txt.setText("预计交车：" + date2);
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
            public void onItemChanged(int layoutPosition, Object obj) {
                CommenceConstructActivity.this.layoutPosition = layoutPosition;
                // Request code 30 here is the value onActivityResult checks before handling the
                // picked images.
                CommonUtils.showImagePopWindow(context, CommenceConstructActivity.this, 30, 0, 4);
            }

            @Override
            public void onItemClick(int layoutPosition) {

            }
        });
    }

    @OnClick({R.id.txt_choose_work, R.id.layout_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_choose_work://选择工位
                // The station list comes back as the "works" type and is shown in a wheel picker.
                mvpPresenter.constructWorkStationList();
                break;
            case R.id.layout_bottom://确定
                // A station is required only when starting; finishing submits whatever stationID
                // holds, passed through getNullOrString.
                if (isCommence) {
                    if (StringUtils.isEmpty(stationID)) {
                        ToastUtils.showShort("请选择工位");
                        return;
                    }
                }
                // Sends the whole current item list, including any image references appended by
                // the upload callback, serialized with Gson into the "items" field.
                ArrayList<OperateConstructItemObject> data = (ArrayList<OperateConstructItemObject>) adapter.getData();
                Map<String, Object> par = new HashMap<>();
                par.put("stationID", StringUtils.getNullOrString(stationID));
                par.put("items", new Gson().toJson(data));
                if (isCommence) {
                    mvpPresenter.commenceConstruct(par);
                } else {
                    mvpPresenter.constructFinish(par);
                }
                break;
        }
    }


    @Override
    public void loadFail(String type, String msg) {

    }

    @Override
    public void loadData(Object obj, String type) {
        switch (type) {
            case "station"://获取项目工位
                OperateConstructProjectListObject operateConstructProjectListObject = (OperateConstructProjectListObject) obj;
                // Shows station code and name joined by "/", even before deciding whether the
                // picker is needed.
                workTxt.setText(operateConstructProjectListObject.getWorkshopStationCode() + "/" + operateConstructProjectListObject.getWorkshopStationName());
                // With no assigned station in commence mode the picker row is shown and stationID
                // stays unset until a choice is made; in every other case the assigned id,
                // possibly empty, is taken as is.
                if (isCommence && StringUtils.isEmpty(operateConstructProjectListObject.getWorkshopStationID())) {
                    workLayout.setVisibility(View.VISIBLE);
                } else {
                    stationID = operateConstructProjectListObject.getWorkshopStationID();
                }
                if (!StringUtils.isEmpty(operateConstructProjectListObject.getWorkshopStationID())) {
                    workTxt.setVisibility(View.VISIBLE);
                }
                ArrayList<OperateConstructItemObject> items = operateConstructProjectListObject.getItems();
                // The project's items replace whatever the adapter held.
                adapter.setNewData(items);
                break;
            case "works"://工位列表
                List<OperateRepairOrderBusinessTypeBean> listData = (List<OperateRepairOrderBusinessTypeBean>) obj;
                // A null or empty list only shows a toast; no picker opens and stationID is
                // unchanged.
                if (listData == null || listData.size() == 0) {
                    ToastUtils.showShort("工位列表为空");
                    return;
                }
                // Names are added in the same order as listData, so a picker position indexes
                // straight back into listData.
                List<String> list = new ArrayList<>();
                for (OperateRepairOrderBusinessTypeBean operateRepairOrderRepairProjectBean : listData) {
                    list.add(operateRepairOrderRepairProjectBean.getName());
                }
                showWorkDialog(listData, list);
                break;
            // Any result type other than the two above closes this screen.
            default:
                finish();
                break;
        }
    }

    private void showWorkDialog(List<OperateRepairOrderBusinessTypeBean> itemsBeans, List<String> list) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, "工位列表", chooseWorkTxt, list);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String data, int position) {
                // The chosen position maps back into the bean list to get the station id; the
                // picker displays only names.
                stationID = itemsBeans.get(position).getId();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 30) {
            if (data != null) {
                // A null or empty selection returns early, so nothing is uploaded and no item
                // changes.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    list.add(imageItem.path);
                }
                // Only local file paths are uploaded; the callback receives the uploaded image
                // references.
                UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
                uploadImageUtils.uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> imgs) {
                        // Reads the row stored when the photo control was tapped; if no item
                        // exists at that position the results are dropped.
                        OperateConstructItemObject operateConstructItemObject = (OperateConstructItemObject) adapter.getItem(layoutPosition);
                        if (operateConstructItemObject != null) {
                            if (isCommence) {
                                // An empty field takes the joined new list; otherwise the new list
                                // is appended after a comma so earlier photos are kept, e.g.
                                // existing "a" plus new "b" gives "a,b". Commence mode writes the
                                // before images, finish mode the after images.
                                if (StringUtils.isEmpty(operateConstructItemObject.getImgBefore())) {
                                    operateConstructItemObject.setImgBefore(CommonUtils.listToString(imgs));
                                } else {
                                    operateConstructItemObject.setImgBefore(operateConstructItemObject.getImgBefore() + "," + CommonUtils.listToString(imgs));
                                }
                            } else {
                                if (StringUtils.isEmpty(operateConstructItemObject.getImgAfter())) {
                                    operateConstructItemObject.setImgAfter(CommonUtils.listToString(imgs));
                                } else {
                                    operateConstructItemObject.setImgAfter(operateConstructItemObject.getImgAfter() + "," + CommonUtils.listToString(imgs));
                                }
                            }
                            // Only the changed row is redrawn so it shows the new images.
                            adapter.notifyItemChanged(layoutPosition);
                        }
                    }
                });
            }
        }
    }

}
