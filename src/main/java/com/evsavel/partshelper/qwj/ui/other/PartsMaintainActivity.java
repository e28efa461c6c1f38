/*
 * Shows one of three maintenance views for a single car, chosen by the "position" extra: gearbox
 * details with photos and a parts list, fluid data, or timing and accessory systems with diagrams,
 * installation points and technical advice. getExtras reads the launching intent and fills the car
 * header, then initData prepares every list and calls initView, which shows only the chosen
 * section and starts that section's request. Each request runs on the io scheduler and its
 * BaseObserver fills the views on the main thread. The "more car models" link starts a separate
 * request and opens a details page for the model found or picked.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.vin.VINDetailsActivity;
import com.evsavel.partshelper.adapters.GearBoxAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.GearBoxBean;
import com.evsavel.partshelper.bean.PartsMallVINMoreCarModelBean;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.other.HorizontalImageLoadAdapter;
import com.evsavel.partshelper.qwj.adapter.other.OilAdapter;
import com.evsavel.partshelper.qwj.adapter.other.TimingSystemAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMoreCarModelPartsMallPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件保养，配套
 * mMyTitleBar 标题
 * mIntent 意图
 * recyclerViewOil 油液列表
 */
public class PartsMaintainActivity extends BaseActivity {
    /**
     * Title bar whose title initView sets per section; setListener wires its left (finish) and
     * right (go to main screen) buttons.
     */
    @BindView(R.id.my_title_bar)
    MyTitleBar mMyTitleBar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Shown only when the gearbox response yields no branded part group, in place of the parts
     * list container.
     */
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Holds the joined technical advice from the system response, or "暂无" when there is none.
     */
    @BindView(R.id.option_txt)
    TextView optionTxt;
    /**
     * The three section containers below are all hidden by initView first, and exactly one is
     * shown again for positions 0, 1 and 2.
     */
    @BindView(R.id.layout_gearbox)
    LinearLayout layoutGearbox;
    @BindView(R.id.recyclerViewOil)
    RecyclerView recyclerViewOil;
    @BindView(R.id.systemLayout)
    LinearLayout systemLayout;
    //车信息布局
    @BindView(R.id.tv_goods_list_car_model)
    TextView tvGoodsListCarModel;
    @BindView(R.id.img_goods_list_logo)
    ImageView imgGoodsListLogo;
    @BindView(R.id.tv_goods_list_vin)
    TextView tvGoodsListVin;
    @BindView(R.id.tv_goods_list_car_model_details)
    TextView tvGoodsListCarModelDetails;
    //变速箱布局
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gearbox_gearbox)
    TextView tvGearboxGearbox;
    @BindView(R.id.tv_gearbox_fill_capacity)
    TextView tvGearboxFillCapacity;
    @BindView(R.id.tv_gearbox_gravity)
    TextView tvGearboxGravity;
    @BindView(R.id.tv_gearbox_machine)
    TextView tvGearboxMachine;
    @BindView(R.id.tv_gearbox_model)
    TextView tvGearboxModel;
    //变速箱图片布局
    @BindView(R.id.img_gearbox_join)
    ImageView imgGearboxJoin;
    @BindView(R.id.tv_gearbox_join)
    TextView tvGearboxJoin;
    @BindView(R.id.layout_img_gearbox_join)
    RelativeLayout layoutImgGearboxJoin;
    @BindView(R.id.img_gearbox_inspect_mouth)
    ImageView imgGearboxInspectMouth;
    @BindView(R.id.tv_gearbox_inspect_mouth)
    TextView tvGearboxInspectMouth;
    @BindView(R.id.layout_img_gearbox_inspect_mouth)
    RelativeLayout layoutImgGearboxInspectMouth;
    @BindView(R.id.img_gearbox_curing)
    ImageView imgGearboxCuring;
    @BindView(R.id.tv_gearbox_curing)
    TextView tvGearboxCuring;
    @BindView(R.id.layout_img_gearbox_curing)
    RelativeLayout layoutImgGearboxCuring;
    @BindView(R.id.img_gearbox_gearbox)
    ImageView imgGearboxGearbox;
    @BindView(R.id.tv_gearbox_gearbox_img)
    TextView tvGearboxGearboxImg;
    @BindView(R.id.layout_img_gearbox_gearbox)
    RelativeLayout layoutImgGearboxGearbox;
    /**
     * Wraps the gearbox parts list; made visible only when at least one part group survives the
     * brand filter.
     */
    @BindView(R.id.layout_recyclerView)
    LinearLayout layoutRecyclerView;
    //车系统
    @BindView(R.id.timing_system_list)
    RecyclerView timingSystemList;
    /**
     * Replaced by a new adapter on each successful system response that has timing groups with
     * items; until then the list has no adapter.
     */
    private TimingSystemAdapter timingSystemAdapter;
    @BindView(R.id.accessory_system_list)
    RecyclerView accessorySystemList;
    private TimingSystemAdapter accessorySystemAdapter;
    //传动示意图
    @BindView(R.id.train_diagram_list)
    RecyclerView trainDiagramList;
    /**
     * Shown when the response has no gear train diagram entries.
     */
    @BindView(R.id.train_diagram_empty_txt)
    TextView trainDiagramEmptyTxt;
    @BindView(R.id.install_empty_txt)
    TextView installEmptyTxt;
    @BindView(R.id.install_list)
    RecyclerView installList;

    /**
     * Read from the "carInfo" extra; getExtras and every request dereference it, so the extra must
     * be present.
     */
    private EventCarInfoBean mCarInfo;
    /**
     * An empty or missing VIN shows "暂无" and hides the link that lists more car models.
     */
    private String mVin;
    private String content = "";
    /**
     * Passed unchanged with mNLevelIds to the more-car-models request when the details link is
     * tapped.
     */
    private String mIds;
    private String mNLevelIds;
    /**
     * Selects the section: 0 gearbox, 1 fluids, 2 systems; it defaults to 0 when the extra is
     * absent, and any other value leaves all three sections hidden with no request.
     */
    private int intentPosition;
    /**
     * First holds the launching intent, then is overwritten by each outgoing navigation to the
     * picture viewer or the VIN details page.
     */
    private Intent mIntent;
    /**
     * Request parameters shared by the fluid and more-car-models requests; each call replaces the
     * map before using it.
     */
    private Map<String, Object> mMap;
    private BaseObserver<List<String[]>> mOilObserver;
    private BaseObserver<GearBoxBean> mGearBoxObserver;
    private BaseObserver<List<PartsMallVINMoreCarModelBean>> mPartsMallVINMoreCarModelObserver;
    /**
     * Receives every kept part group from the gearbox response; it is created once in initData and
     * only appended to.
     */
    private List<GearBoxBean.PartsBean> mGearBoxList;
    private OilAdapter mOilAdapter;
    private GearBoxAdapter mGearBoxAdapter;
    private String groupId;

    /**
     * Created with the activity as context before onCreate runs; the adapter is attached in
     * initData and filled from the system response.
     */
    private HorizontalImageLoadAdapter trainDiagramAdapter = new HorizontalImageLoadAdapter(this, R.layout.item_img);
    private HorizontalImageLoadAdapter installAdapter = new HorizontalImageLoadAdapter(this, R.layout.item_img);

    /**
     * The layout is set and views are bound before super.onCreate, because getExtras and initData
     * both write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_maintain);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the extras and fills the car header: brand logo, model text and VIN.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mCarInfo = (EventCarInfoBean) mIntent.getSerializableExtra("carInfo");
        mVin = mIntent.getStringExtra("vin");
        mIds = mIntent.getStringExtra("ids");
        mNLevelIds = mIntent.getStringExtra("nLevelIds");
        // Reads the section index that initView later switches on.
        intentPosition = mIntent.getIntExtra("position", 0);
        //设置车型号、车图片
        RequestOptions options = new RequestOptions()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.car_icon_default)
                .error(R.mipmap.car_icon_default)
                .fallback(R.mipmap.car_icon_default);
        // The logo is loaded at 35dp and falls back to the default car icon when the URL is
        // missing or fails.
        Glide.with(this).load(mCarInfo.getBrandLogo()).apply(options).into(imgGoodsListLogo);
        tvGoodsListCarModel.setText(mCarInfo.getContent());
        //设置VIN码
        tvGoodsListVin.setText(StringUtils.isEmpty(mVin) ? "暂无" : mVin);
        // The details link needs a VIN, so it is visible only when mVin is non-empty.
        if (!StringUtils.isEmpty(mVin)) {
            tvGoodsListCarModelDetails.setVisibility(View.VISIBLE);
        } else {
            tvGoodsListCarModelDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all three sections, then shows the one chosen by intentPosition, sets the title and
     * starts its request.
     */
    private void initView() {
        layoutGearbox.setVisibility(View.GONE);
        recyclerViewOil.setVisibility(View.GONE);
        systemLayout.setVisibility(View.GONE);
        // For example, position 1 shows the fluid list, calls setOilData and titles the page
        // "油液信息"; no other request is made.
        switch (intentPosition) {
            case 0:
                layoutGearbox.setVisibility(View.VISIBLE);
                setGearBoxData();
                mMyTitleBar.setTitle("变速箱");
                break;
            case 1:
                recyclerViewOil.setVisibility(View.VISIBLE);
                setOilData();
                mMyTitleBar.setTitle("油液信息");
                break;
            case 2:
                systemLayout.setVisibility(View.VISIBLE);
                mMyTitleBar.setTitle("正时系统/附件系统");
                setSystem();
                break;
        }
    }

    /**
     * Must run after getExtras, since initView at the end reads intentPosition and mCarInfo.
     */
    @Override
    protected void initData() {

        // Must exist before the gearbox response arrives, because its observer appends to it.
        mGearBoxList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The vertical lists sit inside the NestedScrollView, so their own nested scrolling and
        // focus are turned off and the outer view scrolls.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(false);
        mOilAdapter = new OilAdapter(R.layout.item_parts_maintain_oil);
        recyclerViewOil.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOil.setNestedScrollingEnabled(false);
        recyclerViewOil.setFocusable(false);
        recyclerViewOil.setHasFixedSize(false);
        recyclerViewOil.setAdapter(mOilAdapter);
        timingSystemList.setLayoutManager(new LinearLayoutManager(this));
        timingSystemList.setNestedScrollingEnabled(false);
        timingSystemList.setFocusable(false);
        timingSystemList.setHasFixedSize(false);
        accessorySystemList.setLayoutManager(new LinearLayoutManager(this));
        accessorySystemList.setNestedScrollingEnabled(false);
        accessorySystemList.setFocusable(false);
        accessorySystemList.setHasFixedSize(false);

        // Diagram and installation lists scroll horizontally; their adapters are attached now and
        // filled later by setSystem.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trainDiagramList.setLayoutManager(manager);
        trainDiagramList.setAdapter(trainDiagramAdapter);
        LinearLayoutManager install = new LinearLayoutManager(this);
        install.setOrientation(LinearLayoutManager.HORIZONTAL);
        installList.setLayoutManager(install);
        installList.setAdapter(installAdapter);
        // Called last so all layout managers and adapters are in place before any response can
        // fill them.
        initView();

    }

    /**
     * 系统
     */
    private void setSystem() {
        // Requests timing and accessory system data for the car's group, then fills both part
        // lists, the diagram and installation strips and the advice text.
        Map<String, Object> map = new HashMap<>();
        // A null or empty group id is sent as "" instead of null.
        map.put("groupId", StringUtils.isEmpty(mCarInfo.getGroupId()) ? "" : mCarInfo.getGroupId());
        // The type parameter asks for two system kinds at once, sent as the comma-joined string
        // "2,3".
        map.put("type", "2,3");
        // Created with true as its second argument, as are all observers here; its onSuccess runs
        // on the main thread because of observeOn below.
        BaseObserver baseObserver = new BaseObserver<SystemObject>(this, true) {
            @Override
            public void onSuccess(SystemObject data) {
                //正时信息
                timingSystem(data);
                ArrayList<SystemObject.ItemObejct> smbols = data.getGearTrainDiagram();
                // The empty text is hidden first and shown again only when the diagram list is
                // null or empty.
                trainDiagramEmptyTxt.setVisibility(View.GONE);
                if (smbols == null || smbols.size() == 0) {
                    trainDiagramEmptyTxt.setVisibility(View.VISIBLE);
                }
                // The adapter displays at most one entry: the first diagram, or none when the list
                // is empty.
                ArrayList<SystemObject.ItemObejct> newList = new ArrayList<>();
                if (smbols != null && !smbols.isEmpty()) {
                    newList.add(smbols.get(0));
                }
                trainDiagramAdapter.setNewData(newList);
                // The full diagram list, possibly null, is handed to the adapter separately from
                // the one-item list it displays.
                trainDiagramAdapter.setData(smbols);

                // 附件信息
                accessorySystem(data);

                // Installation points follow the same pattern as the diagrams: empty text on none,
                // one displayed entry, full list passed through setData.
                ArrayList<SystemObject.ItemObejct> installationPointList = data.getInstallationPoints();
                installEmptyTxt.setVisibility(View.GONE);
                if (installationPointList == null || installationPointList.size() == 0) {
                    installEmptyTxt.setVisibility(View.VISIBLE);
                }
                ArrayList<SystemObject.ItemObejct> installList = new ArrayList<>();
                if (installationPointList != null && !installationPointList.isEmpty()) {
                    installList.add(installationPointList.get(0));
                }
                installAdapter.setNewData(installList);
                installAdapter.setData(installationPointList);

                // 技术建议
                ArrayList<SystemObject.ItemObejct> technicalAdvice = data.getTechnicalAdvice();
                // A null or empty advice list shows "暂无"; otherwise each item's content is
                // collected in order.
                if (technicalAdvice == null || technicalAdvice.size() == 0) {
                    optionTxt.setText("暂无");
                } else {
                    // For two advice items, both content strings go into optionList and are joined
                    // by CommonUtils.listToString into one text.
                    ArrayList<String> optionList = new ArrayList<>();
                    for (SystemObject.ItemObejct item : technicalAdvice) {
                        optionList.add(item.getContent());
                    }
                    // optionList has one entry per advice item, so with a non-empty advice list
                    // this check always passes.
                    if (optionList.size() > 0) {
                        optionTxt.setText(CommonUtils.listToString(optionList));
                    }
                }

            }
        };
        // The request runs on the io scheduler and delivers on the main thread, so onSuccess can
        // touch views directly.
        RetrofitUtil.getInstance().getApiService()
                .querySystem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Builds the accessory parts list from getAppendPartList, keeping only groups that contain
     * items; when none remain the list keeps its earlier adapter, or none.
     */
    private void accessorySystem(SystemObject data) {
        ArrayList<SystemObject.PartListObject> accessory = data.getAppendPartList();
        // Null or empty input returns without touching the list.
        if (accessory != null && accessory.size() > 0) {
            ArrayList<SystemObject.PartListObject> dt = getNonemptyList(accessory);
            if (dt != null && dt.size() > 0) {
                // A new adapter is made on each call, so the latest response fully replaces the
                // shown rows.
                accessorySystemAdapter = new TimingSystemAdapter(this, dt);
                accessorySystemList.setAdapter(accessorySystemAdapter);
                accessorySystemList.addItemDecoration(new SpacesItemDecoration(1));
            }
        }
    }

    /**
     * Same as accessorySystem but for getTimingPartList and the timing list.
     */
    private void timingSystem(SystemObject data) {
        ArrayList<SystemObject.PartListObject> timing = data.getTimingPartList();
        if (timing != null && timing.size() > 0) {
            ArrayList<SystemObject.PartListObject> dt = getNonemptyList(timing);
            if (dt != null && dt.size() > 0) {
                timingSystemAdapter = new TimingSystemAdapter(this, dt);
                timingSystemList.setAdapter(timingSystemAdapter);
                timingSystemList.addItemDecoration(new SpacesItemDecoration(1));
            }
        }
    }

    /**
     * Returns a new list, never null, holding in the same order only the groups whose child list
     * is non-null and non-empty.
     */
    private ArrayList<SystemObject.PartListObject> getNonemptyList(ArrayList<SystemObject.PartListObject> timing) {
        ArrayList<SystemObject.PartListObject> list = new ArrayList<>();
        for (SystemObject.PartListObject item : timing) {
            ArrayList<SystemObject.PartItemObject> temp = item.getList();
            // For groups with 2 items, 0 items and a null list, only the first is kept, giving a
            // result of size 1.
            if (temp != null && temp.size() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 变速箱
     */
    private void setGearBoxData() {
        // Requests gearbox data for the group; unlike setSystem, the group id is sent as-is, even
        // when null.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", mCarInfo.getGroupId());
        // On success fills the gearbox text fields, the four photo blocks and the branded parts
        // list.
        mGearBoxObserver = new BaseObserver<GearBoxBean>(this, true) {
            // Reassigned to each kept group's item list inside onSuccess; the cleared initial list
            // is never displayed.
            private List<GearBoxBean.PartsBean.ListBean> list = new ArrayList<>();

            @Override
            public void onSuccess(GearBoxBean data) {
                //设置变速箱属性
                tvGearboxGearbox.setText(data.getCarmodelGroupGearbox().getTransmissionDescription() + "/" +
                        data.getCarmodelGroupGearbox().getGearsNum());
                // Model, fill capacity, gravity and machine each fall back to "暂无" when empty;
                // gravity and machine also get a label prefix.
                if (!StringUtils.isEmpty(data.getCarmodelGroupGearbox().getModel())) {
                    tvGearboxModel.setText(data.getCarmodelGroupGearbox().getModel());
                } else {
                    tvGearboxModel.setText("暂无");
                }
                // The first text is built as description plus "/" plus gear count, e.g. "自动" and 6
                // give "自动/6".
                String fillingcapacity = StringUtils.isEmpty(data.getCarmodelGroupGearbox().getFillingcapacity()) ? "暂无" :
                        data.getCarmodelGroupGearbox().getFillingcapacity();
                tvGearboxFillCapacity.setText(fillingcapacity);
                String gravity = StringUtils.isEmpty(data.getCarmodelGroupGearbox().getGravity()) ? "暂无" :
                        data.getCarmodelGroupGearbox().getGravity();
                tvGearboxGravity.setText("重力：" + gravity);
                String machine = StringUtils.isEmpty(data.getCarmodelGroupGearbox().getMachine()) ? "暂无" :
                        data.getCarmodelGroupGearbox().getMachine();
                tvGearboxMachine.setText("机器：" + machine);
                //设置变速箱图片
                setImages(data);

                // 设置变速箱配件列表（仅保留首项有品牌的配件组）
                list.clear();
                // Walks each part group and keeps it only when its first item has a non-empty
                // brand.
                for (int i = 0; i < data.getParts().size(); i++) {
                    GearBoxBean.PartsBean listP = new GearBoxBean.PartsBean();
                    for (int j = 0; j < data.getParts().get(i).getList().size(); j++) {
                        // Because of j == 0, only the first item decides: a group whose first
                        // brand is empty but whose second is "Y" is dropped.
                        if (!StringUtils.isEmpty(data.getParts().get(i).getList().get(j).getBrand()) && j == 0) {
                            // The kept group's whole item list and name are copied into a fresh
                            // PartsBean, so each group is added at most once.
                            list = data.getParts().get(i).getList();
                            listP.setList(list);
                            listP.setName(data.getParts().get(i).getName());
                            mGearBoxList.add(listP);
                        }
                    }
                }
                // A non-empty result shows the parts list and hides viewTop; an empty one does the
                // reverse.
                if (mGearBoxList.size() > 0 && mGearBoxList != null) {
                    mGearBoxAdapter = new GearBoxAdapter(PartsMaintainActivity.this, R.layout.item_gearbox, mGearBoxList);
                    recyclerView.setAdapter(mGearBoxAdapter);
                    recyclerView.addItemDecoration(new SpacesItemDecoration(1));
                    layoutRecyclerView.setVisibility(View.VISIBLE);
                    viewTop.setVisibility(View.GONE);
                } else {
                    layoutRecyclerView.setVisibility(View.GONE);
                    viewTop.setVisibility(View.VISIBLE);
                }
            }
        };
        // Same scheduler pattern as the system request: io for the call, main thread for
        // onSuccess.
        RetrofitUtil.getInstance().getApiService()
                .queryGearBox(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGearBoxObserver);
    }

    /**
     * Fills the four gearbox photo blocks (fill port, inspection port, fill guidance, gearbox)
     * from the response and makes each photo open the full list in the picture viewer.
     */
    private void setImages(final GearBoxBean gearBoxBean) {
        //加注口
        if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector())) {
            tvGearboxJoin.setText(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector());
        } else {
            tvGearboxJoin.setText("暂无");
        }
        // Only the first photo is shown as a thumbnail, centre-cropped with the default goods icon
        // as placeholder and fallback; with no photos the block is hidden.
        if (gearBoxBean.getOilchangeConnectorPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getOilchangeConnectorPhoto().get(0)).apply(options).into(imgGearboxJoin);
            layoutImgGearboxJoin.setVisibility(View.VISIBLE);
        } else {
            layoutImgGearboxJoin.setVisibility(View.GONE);
        }
        // The listener is set whether or not a photo exists; when isDoubleClick reports a repeat
        // click, nothing happens.
        imgGearboxJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件不能多次点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    // The viewer receives the whole photo list under "imageList", not just the
                    // shown first photo, and opens with a fade.
                    mIntent = new Intent(PartsMaintainActivity.this, SlidingBigPictureActivity.class);
                    mIntent.putStringArrayListExtra("imageList", gearBoxBean.getOilchangeConnectorPhoto());
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        //检查口
        if (gearBoxBean.getInspectionPhoto().size() > 0) {
            // Unlike the fill port block, the inspection text is shown only when there is no
            // photo, holding "暂无".
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getInspectionPhoto().get(0)).apply(options).into(imgGearboxInspectMouth);
            tvGearboxInspectMouth.setVisibility(View.GONE);
            layoutImgGearboxInspectMouth.setVisibility(View.VISIBLE);
        } else {
            tvGearboxInspectMouth.setText("暂无");
            tvGearboxInspectMouth.setVisibility(View.VISIBLE);
            layoutImgGearboxInspectMouth.setVisibility(View.GONE);
        }
        imgGearboxInspectMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件不能多次点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    mIntent = new Intent(PartsMaintainActivity.this, SlidingBigPictureActivity.class);
                    mIntent.putStringArrayListExtra("imageList", gearBoxBean.getInspectionPhoto());
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        //加注说明
        if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getGuidance())) {
            tvGearboxCuring.setText(gearBoxBean.getCarmodelGroupGearbox().getGuidance());
        } else {
            tvGearboxCuring.setText("暂无");
        }
        // Fill guidance text is always shown, falling back to "暂无"; its photo block appears only
        // when a photo exists.
        if (gearBoxBean.getGuidancePhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getGuidancePhoto().get(0)).apply(options).into(imgGearboxCuring);
            layoutImgGearboxCuring.setVisibility(View.VISIBLE);
        } else {
            layoutImgGearboxCuring.setVisibility(View.GONE);
        }
        imgGearboxCuring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件不能多次点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    mIntent = new Intent(PartsMaintainActivity.this, SlidingBigPictureActivity.class);
                    // Passed with putExtra under the same "imageList" key as the blocks above.
                    mIntent.putExtra("imageList", gearBoxBean.getGuidancePhoto());
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        //变速箱
        if (gearBoxBean.getBoxPhoto().size() > 0) {
            // The gearbox block mirrors the inspection block: photo shown and text hidden, or "暂无"
            // shown and photo block hidden.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getBoxPhoto().get(0)).apply(options).into(imgGearboxGearbox);
            tvGearboxGearboxImg.setVisibility(View.GONE);
            layoutImgGearboxGearbox.setVisibility(View.VISIBLE);
        } else {
            tvGearboxGearboxImg.setText("暂无");
            tvGearboxGearboxImg.setVisibility(View.VISIBLE);
            layoutImgGearboxGearbox.setVisibility(View.GONE);
        }
        imgGearboxGearbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件不能多次点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    mIntent = new Intent(PartsMaintainActivity.this, SlidingBigPictureActivity.class);
                    mIntent.putExtra("imageList", gearBoxBean.getBoxPhoto());
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    /**
     * 设置油液信息
     **/
    private void setOilData() {
        // Requests fluid data for the group; each response row is a string array handed straight
        // to the oil adapter.
        mMap = new HashMap<>();
        mMap.put("groupId", mCarInfo.getGroupId());
        mOilObserver = new BaseObserver<List<String[]>>(this, true) {
            @Override
            public void onSuccess(List<String[]> data) {
                // Logs every cell of every row at error level before the data is shown.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).length; j++) {
                        Log.e("onSuccess++: ", data.get(i)[j] + "");
                    }
                }
                // Replaces the adapter's rows with the response list as received.
                mOilAdapter.setNewData(data);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsOil(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOilObserver);
    }

    /**
     * 配件商城VIN码查多车型数据
     */
    private void setVInMoreCarModel(String ids, final String nLevelIds) {
        // Looks up the car models for the given ids and level ids, then opens the VIN details page
        // for the one chosen.
        mMap = new HashMap<>();
        mMap.put("ids", ids);
        // The request key is spelled "nLevelIDs", while the extra sent to the details page uses
        // "nLevelIds".
        mMap.put("nLevelIDs", nLevelIds);
        mPartsMallVINMoreCarModelObserver = new BaseObserver<List<PartsMallVINMoreCarModelBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallVINMoreCarModelBean> data) {
                // More than one model opens a picker popup; exactly one opens the details page
                // directly; an empty list does nothing.
                if (data.size() > 1) {
                    MyMoreCarModelPartsMallPopup popup = new MyMoreCarModelPartsMallPopup(PartsMaintainActivity.this, null, data);
                    popup.setClickListener(new MyMoreCarModelPartsMallPopup.PopupCallBack() {
                        @Override
                        public void data(PartsMallVINMoreCarModelBean partsMallVINMoreCarModelBean) {
                            // The details page receives the chosen model's nLevelIDs.
                            mIntent = new Intent(PartsMaintainActivity.this, VINDetailsActivity.class);
                            mIntent.putExtra("nLevelIds", partsMallVINMoreCarModelBean.getNLevelIDs());
                            startActivity(mIntent);
                        }
                    });
                    popup.showPopupWindow();
                } else if (data.size() > 0) {
                    // With a single model, its level ids are forwarded without asking the user.
                    mIntent = new Intent(PartsMaintainActivity.this, VINDetailsActivity.class);
                    mIntent.putExtra("nLevelIds", data.get(0).getNLevelIDs());
                    startActivity(mIntent);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallVINMoreCarModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallVINMoreCarModelObserver);
    }

    /**
     * Wires the title bar buttons and the more-car-models link.
     */
    @Override
    protected void setListener() {
        //返回
        mMyTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity and returns to the previous screen.
                PartsMaintainActivity.this.finish();
            }
        });
        //回主界面
        mMyTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button leaves for the main screen through
                // CommonUtils.readyGoMain.
                CommonUtils.readyGoMain();
            }
        });
        //查看更多车型
        tvGoodsListCarModelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件不能多次点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    // Sends the ids read from the launching intent; the link is only visible when
                    // a VIN was given.
                    setVInMoreCarModel(mIds, mNLevelIds);
                }
            }
        });
    }
}
