/*
 * Shows a paged list of construction work orders. Each order keeps its project items as a JSON
 * string, and a strip of status tags with counts sits above the list. A bottom bar holds two
 * buttons whose labels and visibility change with the status. Requests go through
 * OperatePresenter, and each result comes back to loadData under a tag string, which fills the
 * list, opens a dialog or triggers a refresh. Item selection is stored by rewriting each order's
 * items JSON with check flags, and getCheckObject reads those flags back to find the order and
 * items the buttons act on. The selected tab (itemStation) and the status behind the buttons
 * (itemState) are shared state that later dialog callbacks read, so both must be set before a
 * button action runs.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.bean.operate.ConstructProjectDetailObject;
import com.evsavel.partshelper.bean.operate.OperateConstructAdditionalObject;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.bean.operate.OperateConstructProjectListObject;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.NewConstructListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConstructDispatchDialog;
import com.evsavel.partshelper.qwj.dialog.ConstructProjectDialog;
import com.evsavel.partshelper.qwj.dialog.ConstructQualityDialog;
import com.evsavel.partshelper.qwj.dialog.NewConstructSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IConstructAdapterInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ILoadView of its own presenter, so loadData and loadFail receive the results of
 * every presenter request made here.
 */
public class NewConstructListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.img_show)
    ImageView showImg;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.lin)
    LinearLayout bottomLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.click_1_txt)
    TextView click1Txt;
    @BindView(R.id.click_2_txt)
    TextView click2Txt;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    /**
     * Page to request next. Filter changes, refresh and restart reset it to 1, load-more
     * increments it, and loadFail steps it back after a failed load-more.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private NewConstructListAdapter adapter = new NewConstructListAdapter();
    /**
     * Adapter row of the last child-view click. The "item" result in loadData replaces or removes
     * the row at this index, so it must still point at the same order when that result arrives.
     */
    private int clickPostion = 0;
    /**
     * Index of the selected status tag, kept as a string. "0" is the all tab, and indexes 1 to 8
     * are used directly as status codes by loadBottom and the list request, so the label order in
     * initStationView must match those codes.
     */
    private String itemStation = "0";   //状态
    /**
     * Status code the bottom buttons were last built for. Only loadBottom sets it, and the
     * start-construction, station-picker and check-point branches read it, so it stays null until
     * loadBottom has run once.
     */
    private String itemState;
    /**
     * Order returned by getCheckObject when a bottom button is pressed, with its list holding only
     * the checked items. Later dialog and station callbacks take their ids from it.
     */
    private OperateConstructListObject checkObject = new OperateConstructListObject();
    /**
     * Filter shared with NewConstructSiftDialog and the plate scan. Its status, settle status and
     * plate value go into every list request.
     */
    private SiftObject siftObject = new SiftObject();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_construct_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is used here; paging runs through the adapter's load-more listener,
        // so the SpringView footer is turned off.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Default filter values are set before the first request, so the first load already
        // carries a sheet state and a pay state.
        siftObject.setSettleStatus("0");
        siftObject.setStatus("0,1,2,3");
        constructList(true);
    }

    /**
     * Builds the list request from the current page, the only-mine checkbox, the tab and the
     * filter, then hands it to the presenter; the result returns to loadData as "list". Callers
     * pass isLoad as true for user filter changes and false for refresh, load-more and restart.
     */
    public void constructList(boolean isLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("onlySelf", checkView.isChecked() ? "1" : "0");
        // The all tab is sent as "99" rather than "0"; any other tab index is sent as the status
        // code itself, e.g. tab 3 sends "3".
        map.put("itemStation", itemStation.equals("0") ? "99" : itemStation);
        map.put("sheetState", siftObject.getStatus());
        map.put("payState", siftObject.getSettleStatus());
        map.put("plateNumber", siftObject.getValue());
        mvpPresenter.newConstructList(pageNo, map, isLoad);
    }

    @Override
    protected void setListener() {
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling only-mine restarts at page 1, so the new result is requested as a first
                // page rather than a later one.
                pageNo = 1;
                constructList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull-down reload from page 1. It is also reached through callFresh after
                // dispatch, check finish and other submissions in loadData.
                constructList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so a later "item" result updates this same row.
                clickPostion = position;
                OperateConstructListObject data = (OperateConstructListObject) adapter.getItem(position);
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.txt_detail:
                        //工单详情
                        getItemData(data.getId());
                        break;
                    case R.id.txt_history:
                        //历史消费
                        intent = new Intent(NewConstructListActivity.this, OperateHistoryConsumeActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("isShow", false);
                        intent.putExtra("construct", true);
                        intent.putExtra("customerId", "");
                        startActivity(intent);
                        break;
                    case R.id.txt_report:
                        intent = new Intent(NewConstructListActivity.this, SalesPromotionWebActivity.class);
                        // The report link is the share base URL plus a fixed path, with the order
                        // id appended as the id query parameter.
                        intent.putExtra("webUrl", RetrofitUtil.shareUrl + "carOwner/finished?noAuth=true&hideHeader=true&id=" + data.getId());
                        intent.putExtra("type", "construct");
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Checking an item parses every order's items JSON, changes the check flags and writes the
        // JSON back, because that string is where the adapter and getCheckObject read selection
        // from. Selection stays inside one order: every item of the other orders is unchecked.
        adapter.setOnItemClickListener(new IConstructAdapterInterface() {
            @Override
            public void onItemStateChange(int parentPosition, int childPosition) {
                List<OperateConstructListObject> lists = adapter.getData();
                OperateConstructItemObject itemObject = new OperateConstructItemObject();
                for (int i = 0; i < lists.size(); i++) {
                    OperateConstructListObject listObject = lists.get(i);
                    ArrayList<OperateConstructItemObject> objectArrayList = getProjectList(listObject.getItems());
                    if (i == parentPosition) {
                        // childPosition indexes the parsed items of the clicked order only, so it
                        // must be within that order's item list.
                        itemObject = objectArrayList.get(childPosition);
                    }
                    for (OperateConstructItemObject child : objectArrayList) {
                        //所有项目
                        if (i == parentPosition) {
                            // On the all tab exactly one item stays checked; e.g. clicking the
                            // second item of order 0 leaves only that item checked anywhere. On a
                            // status tab a click toggles the item, so several items of the same
                            // order can be checked together.
                            if (itemStation.equals("0")) {
                                // Items are matched by id, so items sharing an id in one order
                                // change together.
                                if (child.getId().equals(objectArrayList.get(childPosition).getId())) {
                                    child.setCheck(true);
                                } else {
                                    child.setCheck(false);
                                }
                            } else {
                                //非所有项目
                                if (child.getId().equals(objectArrayList.get(childPosition).getId())) {
                                    child.setCheck(!child.isCheck());
                                }
                            }
                        } else {
                            //其他工单取消勾选
                            child.setCheck(false);
                        }
                    }
                    // Writing the JSON back is what keeps the flags; the parsed objects are
                    // discarded after this loop.
                    listObject.setItems(new Gson().toJson(objectArrayList));
                }
                adapter.notifyDataSetChanged();
                // On the all tab the buttons follow the clicked item's own status. On a status tab
                // loadData already built them from the tab code.
                if (itemStation.equals("0")) {
                    loadBottom(itemObject.getItemStation());
                }
            }

            @Override
            public void onItemClick(int parentPosition, int childPosition) {
                // Tapping an item requests that project's details; the result comes back to
                // loadData as "detail" and opens ConstructProjectDialog.
                OperateConstructListObject data = (OperateConstructListObject) adapter.getItem(parentPosition);
                ArrayList<OperateConstructItemObject> objectArrayList = getProjectList(data.getItems());
                OperateConstructItemObject object = objectArrayList.get(childPosition);
                Map<String, Object> map = new HashMap<>();
                map.put("id", object.getId());
                mvpPresenter.constructProjectDetail(map);
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page. If it fails, loadFail steps pageNo back so the retry asks for the
                // same page again.
                pageNo++;
                constructList(false);
            }
        }, list);

        showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows or hides the status tag strip. The arrow is rotated 180 degrees while the
                // strip is hidden and back to 0 while it is shown.
                if (flowLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    flowLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    flowLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击按钮
        click1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons first rebuild checkObject from the current check flags. With
                // nothing checked they stop with a toast, so every branch below has at least one
                // checked item.
                checkObject = getCheckObject();
                if (checkObject == null) {
                    ToastUtils.showShort("请先选择项目");
                    return;
                }
                // Branches on the label that loadBottom set, so a label changed in loadBottom must
                // also change in the matching case here or that action stops working.
                switch (click1Txt.getText().toString()) {
                    case "重新派工":
                        //重新派工
                        showDispatch(checkObject);
                        break;
                    case "暂停施工":
                        //暂停施工
                        showPointDialog(false, checkObject);
                        break;
                    case "暂停质检":
                        //暂停质检
                        showPointDialog(true, checkObject);
                        break;
                }
            }
        });

        click2Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkObject = getCheckObject();
                if (checkObject == null) {
                    ToastUtils.showShort("请先选择项目");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("check", checkObject);
                // The bundle carries the selected order and the joined ids of its checked items
                // for the next screen.
                bundle.putSerializable("projectId", getProjectIds(checkObject));
                switch (click2Txt.getText().toString()) {
                    case "派工":
                        //派工
                        showDispatch(checkObject);
                        break;
                    // The rework case has no break and shares the start-check path. With no
                    // workshop station code on the order, the user picks a station from the list
                    // ("works" result, then showWorkDialog). Otherwise the order's current station
                    // is looked up ("station" result, then showCheckPointDialog) and the user
                    // confirms staying there.
                    case "返工":
                        //返工
                    case "开始质检":
                        //开始质检
                        if (StringUtils.isEmpty(checkObject.getWorkshopStationCode())) {
                            mvpPresenter.constructWorkStationList();
                        } else {
                            Map<String, Object> rrMap = new HashMap<>();
                            rrMap.put("id", getProjectIds(checkObject));
                            mvpPresenter.constructWorkStation(rrMap);
                        }
                        break;
                    case "开始施工":
                        // loadBottom shows this same label for states 2 and 4, so itemState tells
                        // a fresh start from a resume. A resume needs a station first: the "works"
                        // result opens showWorkDialog, which calls commenceConstruct for state 4.
                        if (itemState.equals("2")) {
                            //开始施工
                            bundle.putBoolean("isCommence", true);
                            readyGo(CommenceConstructActivity.class, bundle);
                        } else if (itemState.equals("4")) {
                            //继续施工
                            mvpPresenter.constructWorkStationList();
                        }
                        break;
                    case "完成施工":
                        //完成施工
                        bundle.putBoolean("isCommence", false);
                        readyGo(CommenceConstructActivity.class, bundle);
                        break;
                    case "质检完成":
                        //质检完成
                        readyGo(ConstructQualityActivity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * Loads one repair order by id through Retrofit directly instead of the presenter. The call
     * runs on an io thread and the observer runs on the main thread. The operate permission is
     * checked only after the response arrives, before the detail screen opens.
     */
    private void getItemData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> baseObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean data) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(NewConstructListActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderRepairById(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Handles the back, filter and scan views by id. A confirmed filter replaces siftObject and
     * reloads from page 1; a scanned plate comes back through onActivityResult.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                finish();
                break;
            case R.id.img_sift:
                new NewConstructSiftDialog(this, this, siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        siftObject = (SiftObject) o;
                        pageNo = 1;
                        constructList(true);
                    }
                });
                break;
            case R.id.img_scan:
                // Request code 0 is not checked later; onActivityResult looks only at the result
                // code and the "content" extra.
                startActivityForResult(new Intent(this, PlateidCameraActivity.class), 0);
                break;
        }
    }

    /**
     * Sends rework for checkObject's checked items at the given station. checkObject must already
     * be set by a button press, because the ids come from its list.
     */
    public void constructReturn(String stationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", getProjectIds(checkObject));
        map.put("stationID", stationId);
        mvpPresenter.constructReturn(map);
    }

    /**
     * Builds the check-finish request from the quality dialog's result, with ids taken from
     * checkObject and an empty photo list.
     */
    public void showCheckDialog() {
        new ConstructQualityDialog(this, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                OperateQualityObject object = (OperateQualityObject) o;
                Map<String, Object> map = new HashMap<>();
                map.put("id", getProjectIds(checkObject));
                map.put("checkPerson", object.getCheckPerson());
                map.put("checkPersonID", object.getCheckPersonID());
                map.put("isCheck", object.getCheck());
                map.put("checkComment", object.getCheckComment());
                map.put("checkTime", object.getCheckTime());
                map.put("itemPhotoList", new ArrayList<>());
                mvpPresenter.constructCheckFinish(map);
            }
        });
    }

    /**
     * Asks whether the checked items should stay at the order's current station. Yes sends rework
     * when itemState is "8" and a check start otherwise, both at workshopStationID; no only
     * closes. The message wording follows the same itemState test.
     */
    public void showCheckPointDialog(String workshopStationID) {
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitle("提示");
        String name = itemState.equals("8") ? "施工" : "质检";
        messageDialog.setMessage("当前车辆在工位" + checkObject.getWorkshopStationName() + "上" + name + "，选中的项目是否继续在此工位上" + name);
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (itemState.equals("8")) {
                    constructReturn(workshopStationID);
                } else {
                    construcCheck(workshopStationID);
                }
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * The ids are taken when this method runs, so dispatch uses the selection of that moment. The
     * dialog's result object is sent through its toString as workIds.
     */
    private void showDispatch(OperateConstructListObject object) {
        String ids = getProjectIds(object);
        ConstructDispatchDialog dispatch = new ConstructDispatchDialog(this, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                String workIds = o.toString();
                Map<String, Object> map = new HashMap<>();
                map.put("id", ids);
                map.put("workIds", workIds);
                mvpPresenter.constructDispatch(map);
            }
        });
    }

    /**
     * isClick true pauses the check and false pauses construction. The ids are captured before the
     * dialog opens, and the request is sent only on yes.
     */
    public void showPointDialog(boolean isClick, OperateConstructListObject object) {
        String ids = getProjectIds(object);
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitle("提示");
        messageDialog.setMessage(isClick ? "确定暂停质检？" : "确定暂停施工？");
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> rrMap = new HashMap<>();
                rrMap.put("id", ids);
                if (isClick) {
                    mvpPresenter.constructPauseCheck(rrMap);
                } else {
                    mvpPresenter.pauseConstruction(rrMap);
                }
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Reads object.getList(), which getCheckObject fills with the checked items only, and joins
     * their ids with CommonUtils.listToString. The object passed in must therefore come from
     * getCheckObject.
     */
    public String getProjectIds(OperateConstructListObject object) {
        ArrayList<OperateConstructItemObject> list = object.getList();
        List<String> listIds = new ArrayList<>();
        for (OperateConstructItemObject i : list) {
            listIds.add(i.getId());
        }
        return CommonUtils.listToString(listIds);
    }

    /**
     * @return 当前选中项目
     */
    public OperateConstructListObject getCheckObject() {
        // Scans orders in adapter order and stops at the first one holding a checked item; because
        // onItemStateChange keeps selection inside one order, that is the only such order. Returns
        // null when no item is checked. Otherwise it sets that order's list to its checked items
        // and returns the adapter's own object.
        List<OperateConstructListObject> lists = adapter.getData();
        int parentCheckIndex = -1;
        for (int i = 0; i < lists.size(); i++) {
            OperateConstructListObject listObject = lists.get(i);
            ArrayList<OperateConstructItemObject> objectArrayList = getProjectList(listObject.getItems());
            if (objectArrayList.size() > 0) {
                for (OperateConstructItemObject child : objectArrayList) {
                    if (child.isCheck()) {
                        parentCheckIndex = i;
                        break;
                    }
                }
            }
            if (parentCheckIndex != -1) {
                break;
            }
        }
        if (parentCheckIndex == -1) {
            return null;
        }
        OperateConstructListObject checkParent = lists.get(parentCheckIndex);
        ArrayList<OperateConstructItemObject> objectArrayList = getProjectList(checkParent.getItems());
        ArrayList<OperateConstructItemObject> childLists = new ArrayList<>();
        for (OperateConstructItemObject child : objectArrayList) {
            if (child.isCheck()) {
                childLists.add(child);
            }
        }
        checkParent.setList(childLists);
        return checkParent;
    }

    /**
     * Parses an order's items JSON into a new list. An empty string gives an empty list, so
     * callers can loop without a null check. Every call builds fresh objects, so flag changes last
     * only once the list is written back to the JSON.
     */
    public ArrayList<OperateConstructItemObject> getProjectList(String json) {
        ArrayList<OperateConstructItemObject> objectArrayList = new ArrayList<>();
        if (!StringUtils.isEmpty(json)) {
            objectArrayList = (ArrayList<OperateConstructItemObject>) GsonTools.changeGsonToList(json, OperateConstructItemObject.class);
        }
        return objectArrayList;
    }

    /**
     * Hides both buttons and the bar, then shows each button only if its permission check passes;
     * the bar appears when at least one button does. States 5 and 7 share the start-check button,
     * and an unknown code leaves everything hidden. The code is stored in itemState for the click
     * branches.
     */
    public void loadBottom(String itemState) {
        this.itemState = itemState;
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        switch (this.itemState) {
            case "1"://"待派工" :判断是否有权限AA002派工
                if (CheckPermission.getOperatePermission("AA002")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // The label is set even without the permission, but the button then stays hidden.
                click2Txt.setText("派工");
                break;
            case "2"://"待施工":判断是否有权限AA003重新派工，AA004开始施工
                if (CheckPermission.getOperatePermission("AA003")) {
                    click1Txt.setVisibility(View.VISIBLE);
                    click1Txt.setText("重新派工");
                }
                if (CheckPermission.getOperatePermission("AA004")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("开始施工");
                }
                if (CheckPermission.getOperatePermission("AA003") || CheckPermission.getOperatePermission("AA004")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "3"://"施工中":判断是否有权限AA005暂停施工，AA006完成施工
                if (CheckPermission.getOperatePermission("AA005")) {
                    click1Txt.setVisibility(View.VISIBLE);
                    click1Txt.setText("暂停施工");
                }
                if (CheckPermission.getOperatePermission("AA006")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("完成施工");
                }
                if (CheckPermission.getOperatePermission("AA005") || CheckPermission.getOperatePermission("AA006")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "4"://"暂停施工":判断是否有权限AA004继续施工
                if (CheckPermission.getOperatePermission("AA004")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("开始施工");
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "5"://施工完成
            case "7"://暂停质检
                if (CheckPermission.getOperatePermission("AA007")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("开始质检");
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "6"://"质检中"
                if (CheckPermission.getOperatePermission("AA009")) {
                    click1Txt.setVisibility(View.VISIBLE);
                    click1Txt.setText("暂停质检");
                }
                if (CheckPermission.getOperatePermission("AA010")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("质检完成");
                }
                if (CheckPermission.getOperatePermission("AA009") || CheckPermission.getOperatePermission("AA010")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "8"://"质检不合格"：返工
                if (CheckPermission.getOperatePermission("AA008")) {
                    click2Txt.setVisibility(View.VISIBLE);
                    click2Txt.setText("返工");
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each presenter success lands here with a tag naming the request. The refresh spinner is
     * stopped first, whatever the tag.
     */
    @Override
    public void loadData(Object o, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                OperateConstructObject operateConstructObject = (OperateConstructObject) o;
                OperateConstructAdditionalObject countObject = operateConstructObject.getAdditional();
                // The only-mine label shows the car and item counts from the response's additional
                // data, and the tag strip is rebuilt with the per-status totals.
                checkView.setText("仅看我施工的（" + countObject.getCarCount() + "辆车，" + countObject.getItemCount() + "个项目）");
                initStationView(countObject.getTotalCont());
                ArrayList<OperateConstructListObject> lists = operateConstructObject.getItems();
                adapter.setNewData(lists);
                if (lists == null || lists.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the reported total equals the rows returned: a total of 20 with
                // 20 rows calls loadMoreEnd, while 45 with 20 rows keeps load-more on.
                if (Integer.parseInt(CommonUtils.getNumber(operateConstructObject.getTotalSize())) == (lists == null ? 0 : lists.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // On the all tab the bar stays hidden until an item click calls loadBottom. On a
                // status tab the buttons follow the tab's code straight away.
                if (itemStation.equals("0")) {
                    //先隐藏再根据状态显示底部按钮
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    loadBottom(itemStation);
                }
                break;
            case "item":
                //根据工单id获取详情
                OperateConstructObject objectDetail = (OperateConstructObject) o;
                List<OperateConstructListObject> lists1 = objectDetail.getItems();
                if (lists1 == null || lists1.size() == 0) {
                    // An empty result removes the row at clickPostion; otherwise that row is
                    // replaced by the first returned order.
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, lists1.get(0));
                    adapter.notifyDataSetChanged(); //手动刷新,里面的View状态显示不出来
                }
                break;
            case "detail":
                //项目详情
                ConstructProjectDetailObject constructProjectDetailObject = (ConstructProjectDetailObject) o;
                ConstructProjectDialog constructProjectDialog = new ConstructProjectDialog(this, constructProjectDetailObject);
                break;
            case "dispatch":
                ToastUtils.showShort("派工完成");
                // callFresh fires the refresh listener, which reloads from page 1.
                refreshLayout.callFresh();
                break;
            case "works":
                List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeanList = (List<OperateRepairOrderBusinessTypeBean>) o;
                // An empty station list stops with a toast and no picker.
                if (operateRepairOrderBusinessTypeBeanList == null || operateRepairOrderBusinessTypeBeanList.size() == 0) {
                    ToastUtils.showShort("工位列表为空");
                    return;
                }
                List<String> wLists = new ArrayList<>();
                for (OperateRepairOrderBusinessTypeBean bean : operateRepairOrderBusinessTypeBeanList) {
                    // Each picker entry reads "name/code". The wheel index maps back to the same
                    // position in the bean list in showWorkDialog.
                    wLists.add(bean.getName() + "/" + bean.getCode());
                }
                showWorkDialog(operateRepairOrderBusinessTypeBeanList, wLists);
                break;
            case "station":
                OperateConstructProjectListObject projectListObject = (OperateConstructProjectListObject) o;
                showCheckPointDialog(projectListObject.getWorkshopStationID());
                break;
            case "finish":
                ToastUtils.showShort("完成质检");
                refreshLayout.callFresh();
                break;
            // Any other tag counts as a successful submission and reloads page 1.
            default:
                ToastUtils.showShort("提交成功");
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Builds nine tags, the all tab plus eight states. Position i must match itemStation and the
     * state codes used by loadBottom.
     */
    private void initStationView(OperateConstructAdditionalObject countObject) {
        String[] labels = new String[]{"全部", "待派工", "待施工", "施工中", "暂停施工", "施工完成", "质检中", "暂停质检", "质检不合格"};
        String[] counts = new String[]{countObject.getTotal(),
                countObject.getUnDispatch(),
                countObject.getWaitwork(),
                countObject.getWorking(),
                countObject.getPauseWork(),
                countObject.getFinished(),
                countObject.getChecking(),
                countObject.getPauseCheck(),
                countObject.getCheckUnQualified()
        };
        List<OperateCheckSectionValueObject> data = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            OperateCheckSectionValueObject object = new OperateCheckSectionValueObject();
            // Count strings pass through StringUtils.getNullOrStringNum before parsing. Counts
            // from 1 to 99 are shown as they are, counts above 99 show "(99+)", and zero shows the
            // label alone; e.g. 5 gives "(5)", 150 gives "(99+)", 0 gives no suffix.
            Double nums = Double.parseDouble(StringUtils.getNullOrStringNum(counts[i]));
            if (nums > 0 && nums < 100) {
                object.setValue(labels[i] + "(" + counts[i] + ")");
            } else if (nums > 99) {
                object.setValue(labels[i] + "(99+)");
            } else {
                object.setValue(labels[i]);
            }
            data.add(object);
        }

        TagAdapter tagAdapter = new TagAdapter<OperateCheckSectionValueObject>(data) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject checkSectionValueObject) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow,
                        flowLayout, false);
                tv.setText(checkSectionValueObject.getValue());
                return tv;
            }
        };

        // Selects the tag of the current itemStation, so the highlighted tab stays after each
        // rebuild.
        tagAdapter.setSelectedList(Integer.parseInt(itemStation));
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position becomes the new itemStation, e.g. position 4 filters by status
                // code "4", and the list reloads from page 1.
                itemStation = position + "";
                pageNo = 1;
                constructList(true);
                return true;
            }
        });


    }

    /**
     * The picker index selects the station bean, and itemState decides the action: 4 resumes
     * construction, 5 or 7 starts the check, 8 starts rework. Any other state does nothing.
     */
    private void showWorkDialog(List<OperateRepairOrderBusinessTypeBean> objects, List<String> listB) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, "工位列表", listB);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String selected, int id) {
                String stationId = objects.get(id).getId();
                if (itemState.equals("4")) {
                    //继续施工
                    commenceConstruct(stationId);
                } else if (itemState.equals("5") || itemState.equals("7")) {
                    //开始质检
                    construcCheck(stationId);
                } else if (itemState.equals("8")) {
                    //返工
                    constructReturn(stationId);
                }
            }
        });
    }

    /**
     * Resumes construction of checkObject's checked items at the chosen station; the presenter
     * receives "Continue" along with the request.
     */
    public void commenceConstruct(String stationID) {
        String ids = getProjectIds(checkObject);
        Map<String, Object> map = new HashMap<>();
        map.put("id", ids);
        map.put("stationID", stationID);
        mvpPresenter.commenceConstruct(map, "Continue");
    }

    /**
     * Starts the workshop check of checkObject's checked items at the chosen station.
     */
    public void construcCheck(String stationID) {
        String ids = getProjectIds(checkObject);
        Map<String, Object> map = new HashMap<>();
        map.put("id", ids);
        map.put("stationID", stationID);
        mvpPresenter.workshopStartCheckApp(map);
    }

    /**
     * Stops the spinner, and a failed load-more steps pageNo back: if page 3 fails it returns to
     * 2, so the next load-more asks for 3 again. The adapter is then marked as having failed its
     * load-more.
     */
    @Override
    public void loadFail(String code, String message) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 on return from another screen, so changes made in the construction, check
        // or detail screens appear in the list.
        pageNo = 1;
        constructList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 with a "content" extra sets the plate-number filter and reloads from
        // page 1; any other result is ignored.
        if (666 == resultCode) {
            if (null != data.getStringExtra("content")) {
                siftObject.setValue(data.getStringExtra("content"));
                pageNo = 1;
                constructList(true);
            }
        }
    }
}
