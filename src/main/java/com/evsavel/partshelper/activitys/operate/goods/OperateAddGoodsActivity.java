/*
 * Builds and submits a form that creates a new local goods record, prefilled either from a goods
 * item passed in by the caller or from a cloud goods pick. Picker screens for brand, supplier,
 * category, cloud goods and storage location return their choices through onActivityResult, while
 * units, business types and storages come from server queries shown in popups. The category drives
 * a price query whose rows fill the per-row sale price list. On submit the fields are checked,
 * images are uploaded first if any, and the save request goes out. The new item is then handed
 * back according to the "type" extra and the one-key data.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectBrandActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectLocationActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.OperateGoodsPriceAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.OperateGoodUnitBean;
import com.evsavel.partshelper.bean.OperateGoodsPriceBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.bean.UserTaxSettingObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below: the ids chosen in pickers (cloud, brand, supplier,
 * location, storage, category, business type) are kept apart from the visible text, and both are
 * read again when the save map and the returned item are built.
 */
public class OperateAddGoodsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.cb_add_goods_share)
    CheckBox cbAddGoodsShare;
    @BindView(R.id.tv_add_goods_cloudName)
    TextView tvAddGoodsCloudName;
    @BindView(R.id.tv_add_goods_cloudCode)
    TextView tvAddGoodsCloudCode;
    @BindView(R.id.add_goods_erpIdEdt)
    TextView addGoodsErpIdEdt;
    @BindView(R.id.et_add_goods_name)
    EditText etAddGoodsName;
    @BindView(R.id.et_add_goods_code)
    EditText etAddGoodsCode;
    @BindView(R.id.et_add_goods_brand)
    TextView etAddGoodsBrand;
    @BindView(R.id.et_add_goods_OE)
    EditText etAddGoodsOE;
    @BindView(R.id.et_add_goods_factoryCode)
    EditText etAddGoodsFactoryCode;
    @BindView(R.id.et_add_goods_barCode)
    EditText etAddGoodsBarCode;
    @BindView(R.id.et_add_goods_place)
    EditText etAddGoodsPlace;
    @BindView(R.id.tv_add_goods_unit)
    TextView tvAddGoodsUnit;
    @BindView(R.id.et_add_goods_specification)
    EditText etAddGoodsSpecification;
    @BindView(R.id.tv_add_goods_type)
    TextView tvAddGoodsType;
    @BindView(R.id.tv_add_goods_businessType)
    TextView tvAddGoodsBusinessType;
    @BindView(R.id.et_add_goods_startStock)
    EditText etAddGoodsStartStock;
    @BindView(R.id.et_add_goods_cost)
    EditText etAddGoodsCost;
    @BindView(R.id.et_add_goods_salesPrice)
    EditText etAddGoodsSalesPrice;
    @BindView(R.id.cb_add_goods_salesPrice)
    CheckBox cbAddGoodsSalesPrice;
    @BindView(R.id.et_add_goods_purchasePrice)
    EditText etAddGoodsPurchasePrice;
    @BindView(R.id.cb_add_goods_purchasePrice)
    CheckBox cbAddGoodsPurchasePrice;
    @BindView(R.id.tv_add_goods_warehouse)
    TextView tvAddGoodsWarehouse;
    @BindView(R.id.et_add_goods_location)
    EditText etAddGoodsLocation;
    @BindView(R.id.et_add_goods_supplier)
    TextView etAddGoodsSupplier;
    @BindView(R.id.rb_add_goods_spareYes)
    RadioButton rbAddGoodsSpareYes;
    @BindView(R.id.rb_add_goods_spareNo)
    RadioButton rbAddGoodsSpareNo;
    @BindView(R.id.et_add_goods_lower)
    EditText etAddGoodsLower;
    @BindView(R.id.et_add_goods_upper)
    EditText etAddGoodsUpper;
    @BindView(R.id.et_add_goods_carNumber)
    EditText etAddGoodsCarNumber;
    @BindView(R.id.et_add_goods_carType)
    EditText etAddGoodsCarType;
    @BindView(R.id.et_add_goods_remark)
    EditText etAddGoodsRemark;
    @BindView(R.id.tv_aad_goods_ok)
    TextView tvAadGoodsOk;
    @BindView(R.id.layout_add_goods_shiftShow)
    LinearLayout layoutAddGoodsShiftShow;
    @BindView(R.id.imgAddGoodsShiftShow)
    ImageView imgAddGoodsShiftShow;
    @BindView(R.id.tv_aadGoodsShiftShow)
    TextView tvAddGoodsShiftShow;
    @BindView(R.id.layout_addGoods_show)
    LinearLayout layoutAddGoodsShow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_addGoods_priceMethod)
    TextView tvAddGoodsPriceMethod;
    @BindView(R.id.layout_addGoods_priceStandard)
    LinearLayout layoutAddGoodsPriceStandard;
    @BindView(R.id.tv_addGoods_priceStandard)
    TextView tvAddGoodsPriceStandard;
    @BindView(R.id.img_list)
    MyGridView imgList;
    @BindView(R.id.salesRateEdt)
    EditText salesRateEdt;
    @BindView(R.id.taxRateEdt)
    EditText taxRateEdt;

    /**
     * Holds the price rows for the current category; its data list is edited in place by the
     * amount dialog and later serialized as the goodsPrice parameter.
     */
    private OperateGoodsPriceAdapter mOperateGoodsPriceAdapter;
    private PartsMallGridViewImageMax6Adapter adapter;
    /**
     * Paths of picked images, shared by the grid adapter, the add-tile position check and the
     * upload step; its size also decides whether a save uploads first.
     */
    private List<Object> imgUrls = new ArrayList<>();
    /**
     * Reused for every picker launch; each click listener replaces it with a fresh Intent before
     * starting the picker.
     */
    private Intent intent = new Intent();
    /**
     * Empty until a cloud goods item is picked or prefilled; while empty the cloudID key is left
     * out of the save request.
     */
    private String cloudId = "";
    /**
     * Cleared to empty when a cloud goods item is picked, so the save then sends the brand text
     * with an empty brandID.
     */
    private String brandId = "";
    private String supplierId = "";
    /**
     * Reset to empty whenever a different storage is chosen, because the location picker lists
     * locations for the current storageID.
     */
    private String locationID = "";

    /**
     * 仓库下拉
     */
    List<OperateSelectStorageBean> mStorageList = new ArrayList<>();
    List<String> mStrStorageList = new ArrayList<>();
    /**
     * Id sent as storageID; set by the one-key data, the default-storage query or the storage
     * wheel, whichever writes last.
     */
    private String mStorageId = "";
    /**
     * Position last chosen in the storage wheel, passed back to the wheel so it opens on the
     * previous choice.
     */
    private int mStorageIndex = 0;

    /**
     * 商品单位下拉
     */
    List<String> goodsUnitList = new ArrayList<>();
    private BaseObserver<List<OperateGoodUnitBean>> mOperateGoodUnitBeanObserver;
    private PopupWindow mPopupWindow;

    /**
     * 业务类型下拉
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Sent as bizTagID; stays empty until a business type is chosen from the wheel.
     */
    private String mBusinessTypeId = "";
    /**
     * Last chosen business type position, used to preselect the wheel on the next open.
     */
    private int mBusinessTypeIndex = 0;

    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSelectStorageBean>> mOperateSelectStorageBeanObserver;
    private BaseObserver<OperateSelectStorageBean> mOperateDefaultStorageBeanObserver;
    private BaseObserver<Object> mOperateAddGoodObserver;
    /**
     * Category id; it drives the price query and is sent as categoryID on save.
     */
    private String typeId;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Car type id from the launching intent; in the "operate" case it picks which price row's sale
     * price becomes the unit price.
     */
    private String carTypeId;

    /**
     * Shared by the price query and the save payload; each of them assigns a new HashMap before
     * filling it, and the image upload callback adds imgs to whatever map this field holds when it
     * fires.
     */
    private HashMap<String, Object> map;
    /**
     * "1" means fixed price and "2" means fixed markup rate, as set from the popup position; the
     * category price query can replace both values.
     */
    private String salePriceType = "1";
    /**
     * "1" is the stock-cost basis and "2" the recent purchase or transfer price basis; it is only
     * shown when salePriceType is not "1".
     */
    private String salePriceSubType = "1";

    private BaseObserver<OperateGoodsPriceBean> mGoodsPriceObserver;
    private MyBottomPopup myBottomPopup;
    /**
     * Item labels of the price popup that is open; each popup's click handler reads this field to
     * turn a position into display text.
     */
    private List<String> list;

    /**
     * Content view and ButterKnife binding come before super.onCreate, so every bound view field
     * is already set while the base class's onCreate runs; the input filters are applied after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_add_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setInitViewStatus();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }


    /**
     * Reads the caller's extras: "type" decides where the saved item goes, "carTypeId" picks the
     * unit price row, and "oneKeyData" prefills the form from a procurement goods item.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mOneKeyData = (OperateProcureSelectGoodsBean.ItemsBean) mIntent.getSerializableExtra("oneKeyData");
        intentType = mIntent.getStringExtra("type");
        carTypeId = mIntent.getStringExtra("carTypeId");
        // Any non-empty type other than "operate" forces the opening stock to "0" and locks it; an
        // empty or missing type leaves it editable.
        if (!StringUtils.isEmpty(intentType) && !intentType.equals("operate")) {
            etAddGoodsStartStock.setText("0");
            etAddGoodsStartStock.setEnabled(false);
        }

        // Prefill from an existing item always fixes the opening stock at "0" and locks it,
        // whatever the type extra says.
        if (mOneKeyData != null) {
            cloudId = StringUtils.getNullOrString(mOneKeyData.getCloudId());
            String goodsBrandName = mOneKeyData.getBrandName();
            String goodsName = mOneKeyData.getGoodsName();
            String goodsCode = mOneKeyData.getGoodsCode();
            String goodsOECode = mOneKeyData.getOEMCode();
            String goodsFactoryCode = mOneKeyData.getFactoryCode();
            String goodsSpec = mOneKeyData.getSpec();
            String goodsUnit = mOneKeyData.getUnit();
            typeId = StringUtils.getNullOrString(mOneKeyData.getCategoryId());
            tvAddGoodsCloudName.setText(StringUtils.getNullOrString(mOneKeyData.getCloudName()));
            tvAddGoodsCloudCode.setText(StringUtils.getNullOrString(mOneKeyData.getCloudCode()));
            addGoodsErpIdEdt.setText(StringUtils.getNullOrString(mOneKeyData.getErpId()));
            etAddGoodsName.setText(StringUtils.getNullOrString(goodsName));
            etAddGoodsCode.setText(StringUtils.getNullOrString(goodsCode));
            etAddGoodsBrand.setText(StringUtils.getNullOrString(goodsBrandName));
            brandId = StringUtils.getNullOrString(mOneKeyData.getBrandId());
            etAddGoodsFactoryCode.setText(StringUtils.getNullOrString(goodsFactoryCode));
            etAddGoodsSpecification.setText(StringUtils.getNullOrString(goodsSpec));
            tvAddGoodsUnit.setText(StringUtils.getNullOrString(goodsUnit));
            tvAddGoodsType.setText(StringUtils.getNullOrString(mOneKeyData.getCategoryName()));
            etAddGoodsStartStock.setText("0");
            etAddGoodsStartStock.setEnabled(false);
            // Both the cost field and the purchase price field are filled from the same
            // getCostPriceX value.
            etAddGoodsCost.setText(StringUtils.getNullOrString(mOneKeyData.getCostPriceX()));
            etAddGoodsPurchasePrice.setText(StringUtils.getNullOrString(mOneKeyData.getCostPriceX()));
            mStorageId = StringUtils.getNullOrString(mOneKeyData.getStorageId());
            tvAddGoodsWarehouse.setText(StringUtils.getNullOrString(mOneKeyData.getStorageName()));
            supplierId = StringUtils.getNullOrString(mOneKeyData.getSupplierId());
            etAddGoodsSupplier.setText(StringUtils.getNullOrString(mOneKeyData.getSupplierName()));

            // An item linked to cloud goods has its brand, factory code and spec locked, matching
            // what a cloud pick does in onActivityResult.
            if (cloudId != null && !cloudId.isEmpty()) {
                etAddGoodsBrand.setEnabled(false);
                etAddGoodsFactoryCode.setEnabled(false);
                etAddGoodsSpecification.setEnabled(false);
            }
            // The category price query only runs when the prefilled item carries a category id.
            if (typeId != null && !typeId.isEmpty()) {
                setGoodsPrice();
            }
        }
    }

    /**
     * Sets up the price list and image grid, fills the tax rate from saved settings, starts the
     * form in fixed-price mode with the optional section collapsed, then asks the server for the
     * default storage and the category prices.
     */
    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);
        recyclerView.setHasFixedSize(true);
        // The adapter starts with no rows; setGoodsPrice fills it when the price query returns.
        mOperateGoodsPriceAdapter = new OperateGoodsPriceAdapter(R.layout.item_operate_goods_price, null);
        recyclerView.setAdapter(mOperateGoodsPriceAdapter);

        // The grid adapter is given the same imgUrls list that the click, delete and image-result
        // handlers change.
        adapter = new PartsMallGridViewImageMax6Adapter(this, imgUrls, 3);
        imgList.setAdapter(adapter);

        loadRate();

        // Default state is the fixed-price label with the pricing-basis row hidden, matching
        // salePriceType "1" until a query or popup changes it.
        tvAddGoodsPriceMethod.setText("固定价格");
        layoutAddGoodsPriceStandard.setVisibility(View.GONE);
        isHide();

        setDefaultStorageInfo();

        // This query runs with whatever typeId holds at this point; with no category it sends an
        // empty categoryID.
        setGoodsPrice();
    }

    /**
     * Prefills only the input tax rate field, from the user rate JSON kept by ShareUtils; with no
     * saved JSON the field stays as laid out.
     */
    private void loadRate() {
        String rateJson = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(rateJson)) {
            UserTaxSettingObject object = GsonTools.changeGsonToBean(rateJson, UserTaxSettingObject.class);
            taxRateEdt.setText(object.getInTaxRate());
        }
    }


    /**
     * Collapses the optional section and shows the share and unified-pricing checkboxes only when
     * the permission checks pass.
     */
    private void isHide() {
        layoutAddGoodsShow.setVisibility(View.GONE);
        imgAddGoodsShiftShow.setRotation(180);
        tvAddGoodsShiftShow.setText("展开更多");
        // The share box needs a super shop and permission F004; each unified-price box also needs
        // F004 plus its own code, F005 for sale price and F006 for purchase price.
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
            cbAddGoodsShare.setVisibility(View.VISIBLE);
        }
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F005") && CheckPermission.getOperatePermission("F004")) {
            cbAddGoodsSalesPrice.setVisibility(View.VISIBLE);
        }
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F006") && CheckPermission.getOperatePermission("F004")) {
            cbAddGoodsPurchasePrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setFilters replaces any filters from the layout, so each of the six numeric fields ends up
     * with a MoneyValueFilter as its only filter.
     */
    private void setInitViewStatus() {
        etAddGoodsStartStock.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsCost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsSalesPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsPurchasePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsLower.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsUpper.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    /**
     * Asks the server for the price setup of the current category and, on success, overwrites the
     * pricing mode, the basis and all price rows, dropping any sale prices typed in before.
     */
    private void setGoodsPrice() {
        //按商品分类查询价格设置
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(typeId));
        // goodsID is sent empty because the goods does not exist yet; only the category is looked
        // up.
        map.put("goodsID", "");
        mGoodsPriceObserver = new BaseObserver<OperateGoodsPriceBean>(this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean operateGoodsPriceBean) {
                // Both server values are compared with "1" directly below, so a mode other than
                // "1" shows the markup-rate label and the basis row.
                salePriceType = operateGoodsPriceBean.getSalePriceType();
                salePriceSubType = operateGoodsPriceBean.getSalePriceSubType();
                if (salePriceType.equals("1")) {
                    tvAddGoodsPriceMethod.setText("固定价格");
                    layoutAddGoodsPriceStandard.setVisibility(View.GONE);
                } else {
                    tvAddGoodsPriceMethod.setText("固定加价倍率");
                    layoutAddGoodsPriceStandard.setVisibility(View.VISIBLE);
                }
                if (salePriceSubType.equals("1")) {
                    tvAddGoodsPriceStandard.setText("库存成本基准");
                } else {
                    tvAddGoodsPriceStandard.setText("最近采购/调拨价基准");
                }
                // setNewData swaps in the server's rows; these objects are the ones the amount
                // dialog edits and the save serializes.
                mOperateGoodsPriceAdapter.setNewData(operateGoodsPriceBean.getPriceList());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsPriceObserver);
    }

    /**
     * Wires every tap on the form. Picker taps start activities whose answers come back through
     * onActivityResult, dropdown taps open popups, and the confirm button runs setAddGoodData.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutAddGoodsShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener first checks NoDoubleClickUtils and ignores the tap if it reports
                // a double click, so a quick second tap cannot open a screen or popup twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutAddGoodsShow.getVisibility() == View.VISIBLE) {
                    layoutAddGoodsShow.setVisibility(View.GONE);
                    imgAddGoodsShiftShow.setRotation(180);
                    tvAddGoodsShiftShow.setText("展开更多");
                } else {
                    layoutAddGoodsShow.setVisibility(View.VISIBLE);
                    imgAddGoodsShiftShow.setRotation(0);
                    tvAddGoodsShiftShow.setText("收起");
                }
            }
        });

        etAddGoodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Every picker is started with request code 0; onActivityResult tells them apart
                // only by result code.
                intent = new Intent(OperateAddGoodsActivity.this, OperateSelectBrandActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        etAddGoodsSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateAddGoodsActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tvAddGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setGoodsUnit();
            }
        });

        tvAddGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateAddGoodsActivity.this, OperateGoodsTypeActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tvAddGoodsCloudName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateAddGoodsActivity.this, OperateSelectCloudGoodsActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tvAddGoodsCloudCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateAddGoodsActivity.this, OperateSelectCloudGoodsActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tvAddGoodsBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypeData(false, tvAddGoodsBusinessType);
            }
        });

        tvAddGoodsWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setStorageInfo(false, tvAddGoodsWarehouse);
            }
        });

        etAddGoodsLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateAddGoodsActivity.this, OperateSelectLocationActivity.class);
                // The location picker is scoped to the storage chosen at tap time, which is why
                // picking a new storage clears the location.
                intent.putExtra("storageID", mStorageId);
                startActivityForResult(intent, 0);
            }
        });

        tvAadGoodsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAddGoodData();
            }
        });

        mOperateGoodsPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's price view open the amount dialog; other child views in the
                // row do nothing here.
                if (view.getId() == R.id.item_tv_goods_price_standard) {
                    // Focus is moved onto layoutTop before the dialog opens, so no EditText on the
                    // form keeps focus meanwhile.
                    layoutTop.setFocusable(true);
                    layoutTop.setFocusableInTouchMode(true);
                    layoutTop.requestFocus();
                    // An empty sale price opens the dialog at "0.00"; otherwise it opens at the
                    // row's current value.
                    String salesValue = StringUtils.isEmpty(mOperateGoodsPriceAdapter.getItem(position).getSalePrice()) ? "0.00" : mOperateGoodsPriceAdapter.getItem(position).getSalePrice();
                    new AmountDialog(OperateAddGoodsActivity.this, salesValue, 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String value) {
                            // The value is written into the adapter's own row object and only that
                            // row is redrawn, so the save step sees the new price without another
                            // query.
                            mOperateGoodsPriceAdapter.getData().get(position).setSalePrice(value);
                            mOperateGoodsPriceAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });

        tvAddGoodsPriceMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPriceMethod();
            }
        });

        tvAddGoodsPriceStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPriceStandard();
            }
        });

        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows one tile past the last image; tapping that index (equal to
                // imgUrls.size()) opens the picker, any lower index previews that image.
                if (position == imgUrls.size()) {
                    // Request code 25 here is what the image result branch in onActivityResult
                    // checks for; the current count is passed along with it.
                    CommonUtils.showImagePopWindow(OperateAddGoodsActivity.this, OperateAddGoodsActivity.this, 25, imgUrls.size());
                } else {
                    new MyImageDialog(context, imgUrls.get(position)).show();
                }
            }
        });

        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removing by index keeps imgUrls in step with the grid, then the adapter is given
                // the shortened list.
                imgUrls.remove(position);
                adapter.update(imgUrls);
            }
        });

        setSoftKeyBoardListener();
    }

    /**
     * Lets the user switch between fixed price and fixed markup rate. The tapped position maps to
     * the mode code, e.g. position 1 gives salePriceType "2" and shows the basis row.
     */
    public void showPriceMethod() {
        list = new ArrayList<>();
        list.add("固定价格");
        list.add("固定加价率");
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code is position plus one, so position 0 gives "1" and position 1 gives "2".
                salePriceType = (position + 1) + "";
                tvAddGoodsPriceMethod.setText(list.get(position));
                // Any mode change resets the basis to the stock-cost option and its code to "1",
                // even when fixed price hides that row.
                tvAddGoodsPriceStandard.setText("库存成本基准");
                salePriceSubType = "1";
                if (salePriceType.equals("1")) {
                    layoutAddGoodsPriceStandard.setVisibility(View.GONE);
                } else {
                    layoutAddGoodsPriceStandard.setVisibility(View.VISIBLE);
                }
                myBottomPopup.dismissPop();
            }
        });
    }

    /**
     * Lets the user pick the pricing basis; position 0 gives salePriceSubType "1" and position 1
     * gives "2".
     */
    public void showPriceStandard() {
        list = new ArrayList<>();
        list.add("库存成本基准");
        list.add("最近采购/调拨价基准");
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label comes from the list field, which this method has just set to the two
                // basis options.
                salePriceSubType = (position + 1) + "";
                tvAddGoodsPriceStandard.setText(list.get(position));
                myBottomPopup.dismissPop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, not requestCode. Every picker here is started with request 0,
        // so the screens are told apart only by the result code they set: 1 carries cloud goods
        // fields, 2 a category, 3 a brand, 4 a supplier, 29 a location and RESULT_CODE_ITEMS
        // picked images. A new picker needs a result code that is not already in this switch.
        switch (resultCode) {
            case 1:
                // A cloud pick copies name and code into both the cloud fields and the editable
                // name and code, fills brand, factory code, spec and unit, and locks brand,
                // factory code and spec.
                cloudId = data.getStringExtra("cloudID");
                String cloudBrand = data.getStringExtra("brand");
                String cloudGoodName = data.getStringExtra("goodName");
                String cloudGoodCode = data.getStringExtra("goodCode");
                String cloudOE = data.getStringExtra("oe");
                String cloudFactoryNumber = data.getStringExtra("factoryNumber");
                String cloudSpec = data.getStringExtra("spec");
                String cloudUnit = data.getStringExtra("unit");
                String erpId = data.getStringExtra("erpId");
                typeId = data.getStringExtra("typeId");
                tvAddGoodsCloudName.setText(cloudGoodName);
                tvAddGoodsCloudCode.setText(cloudGoodCode);
                addGoodsErpIdEdt.setText(erpId);
                etAddGoodsName.setText(cloudGoodName);
                etAddGoodsCode.setText(cloudGoodCode);
                etAddGoodsBrand.setText(cloudBrand);
                etAddGoodsBrand.setEnabled(false);
                brandId = "";
                etAddGoodsFactoryCode.setText(cloudFactoryNumber);
                etAddGoodsFactoryCode.setEnabled(false);
                etAddGoodsSpecification.setText(cloudSpec);
                etAddGoodsSpecification.setEnabled(false);
                tvAddGoodsUnit.setText(cloudUnit);
                tvAddGoodsType.setText(data.getStringExtra("typeName"));
                // The prices are queried again only when the cloud goods carries a category id;
                // otherwise the earlier rows stay.
                if (typeId != null && !typeId.isEmpty()) {
                    setGoodsPrice();
                }
                break;
            case 2:
                typeId = data.getStringExtra("id");
                String typeName = data.getStringExtra("name");
                tvAddGoodsType.setText(typeName);
                // Unlike the cloud pick, a category pick always queries prices, even if the
                // returned id is empty.
                setGoodsPrice();
                break;
            case 3:
                //选择品牌
                brandId = data.getStringExtra("brandId");
                etAddGoodsBrand.setText(data.getStringExtra("brandName"));
                break;
            case 4:
                //选择供应商
                supplierId = data.getStringExtra("supplierId");
                etAddGoodsSupplier.setText(data.getStringExtra("supplierName"));
                break;
            case 29:
                //选择库位
                String location = data.getStringExtra("location");
                locationID = data.getStringExtra("locationID");
                etAddGoodsLocation.setText(location);
                break;
            case ImagePicker.RESULT_CODE_ITEMS:
                //选择图片
                if (requestCode == 25 && data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.size() == 0) return;
                    // Picked paths are added after existing ones, so earlier images keep their
                    // positions in the grid.
                    for (ImageItem item : images) {
                        imgUrls.add(item.path);
                    }
                    adapter.update(imgUrls);
                }
                break;
        }
    }

    /**
     * Unit names are fetched once; after a fetch that returned names, later taps reuse the cached
     * list and open the popup at once, while an empty list triggers a new fetch on each tap.
     */
    private void setGoodsUnit() {
        if (goodsUnitList.size() == 0) {
            queryGoodsUnitsList();
        } else {
            showGoodsUnit();
        }
    }

    /**
     * Dims the window and shows unit names as tags in a bottom popup at 70% of screen height, with
     * the current unit preselected. A tap sets the unit text and closes the popup.
     */
    private void showGoodsUnit() {
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Every position whose name equals the current unit text is preselected; duplicates in the
        // list would all be marked.
        Set<Integer> preSelectSet = new HashSet<>();
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (goodsUnitList.get(i).equals(tvAddGoodsUnit.getText().toString())) {
                preSelectSet.add(i);
            }
        }
        tagAdapter.setSelectedList(preSelectSet);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.7));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The dim is undone on dismiss, so closing the popup by tapping outside still restores the
        // window.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection set, as when the selected tag is tapped again, clears the
                // unit; otherwise the first position in the set is used.
                if (selectPosSet.size() > 0) {
                    tvAddGoodsUnit.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddGoodsUnit.setText("");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the window alpha and turns on FLAG_DIM_BEHIND; 0.5 dims the form behind a popup and 1
     * restores it.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 商品单位下拉列表
     */
    private void queryGoodsUnitsList() {
        // Appends each returned unit name to goodsUnitList and then shows the popup, even when the
        // server returned no units.
        mOperateGoodUnitBeanObserver = new BaseObserver<List<OperateGoodUnitBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateGoodUnitBean> operateGoodUnitBeanList) {
                // A null or empty answer adds nothing, leaving goodsUnitList empty so the next tap
                // queries again.
                if (operateGoodUnitBeanList != null && operateGoodUnitBeanList.size() > 0) {
                    for (OperateGoodUnitBean operateGoodUnitBean : operateGoodUnitBeanList) {
                        goodsUnitList.add(operateGoodUnitBean.getName());
                    }
                }
                showGoodsUnit();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsUnitsList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUnitBeanObserver);
    }

    /**
     * Hides the bottom confirm bar while the soft keyboard is up and shows it again when the
     * keyboard hides.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取选择业务类型
     */
    private void setBusinessTypeData(boolean isDetails, TextView tv_popup_businessType) {
        // Fetches business types on every tap and shows their names in a bottom wheel opened at
        // the last chosen index. Both calls in this file pass false for isDetails, so picking also
        // stores the id and index.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeanList) {
                // The bean list is kept so the wheel's index can be mapped back to an id in the
                // callback below.
                mBusinessTypeList = operateRepairOrderBusinessTypeBeanList;
                mStrBusinessTypeList.clear();
                if (operateRepairOrderBusinessTypeBeanList.size() > 0) {
                    for (int i = 0; i < operateRepairOrderBusinessTypeBeanList.size(); i++) {
                        mStrBusinessTypeList.add(operateRepairOrderBusinessTypeBeanList.get(i).getName());
                    }
                }
                // With no business types a toast is shown and no wheel opens, leaving the earlier
                // choice as it was.
                if (mStrBusinessTypeList.size() == 0) {
                    ToastUtils.showShort("暂无业务类型");
                    return;
                }
                new BottomWheelView(OperateAddGoodsActivity.this, tvAddGoodsBusinessType, null, mStrBusinessTypeList, mBusinessTypeIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String ids, int index) {
                        tv_popup_businessType.setText(ids);
                        // The index from the wheel matches the position in mBusinessTypeList
                        // because the name list was built from it in the same order.
                        if (!isDetails) {
                            mBusinessTypeId = mBusinessTypeList.get(index).getId();
                            mBusinessTypeIndex = index;
                            Log.e("ok: ", mBusinessTypeId);
                        }
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 获取选择仓库
     */
    private void setStorageInfo(boolean isDetails, TextView tv_popup_Storage) {
        // Fetches storages on every tap and shows their names in a wheel opened at the last chosen
        // index. A pick sets the storage text, id and index, and clears the location.
        mOperateSelectStorageBeanObserver = new BaseObserver<List<OperateSelectStorageBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> operateSelectStorageBeanList) {
                mStorageList = operateSelectStorageBeanList;
                mStrStorageList.clear();
                if (operateSelectStorageBeanList.size() > 0) {
                    for (int i = 0; i < operateSelectStorageBeanList.size(); i++) {
                        mStrStorageList.add(operateSelectStorageBeanList.get(i).getStorageName());
                    }
                }
                if (mStrStorageList.size() == 0) {
                    ToastUtils.showShort("暂无仓库");
                    return;
                }
                // The wheel shows the names and opens on mStorageIndex, which is 0 until a storage
                // has been picked.
                new BottomWheelView(OperateAddGoodsActivity.this, tvAddGoodsWarehouse, null, mStrStorageList, mStorageIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String ids, int index) {
                        tv_popup_Storage.setText(ids);
                        if (!isDetails) {
                            mStorageId = mStorageList.get(index).getId();
                            mStorageIndex = index;
                            // The old location belongs to the previous storage, so both its id and
                            // its text are cleared.
                            locationID = "";
                            etAddGoodsLocation.setText("");
                            Log.e("ok: ", mBusinessTypeId);
                        }

                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryStorageListForAddGood()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectStorageBeanObserver);
    }

    /**
     * Fills the warehouse text and mStorageId from the server's default storage; a null answer
     * leaves both as they were.
     */
    private void setDefaultStorageInfo() {
        mOperateDefaultStorageBeanObserver = new BaseObserver<OperateSelectStorageBean>(this, true) {
            @Override
            public void onSuccess(OperateSelectStorageBean operateSelectStorageBean) {
                if (operateSelectStorageBean != null) {
                    tvAddGoodsWarehouse.setText(operateSelectStorageBean.getStorageName());
                    mStorageId = operateSelectStorageBean.getId();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryDefaultStorage()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateDefaultStorageBeanObserver);
    }

    /**
     * Validates the form, builds the save map and saves, uploading images first when any are
     * picked. Checks run in field order and the first failure shows its message and stops.
     */
    private void setAddGoodData() {
        // Required fields: name, code, brand text, unit, category text, business type, opening
        // stock, cost, input tax rate and warehouse.
        if (StringUtils.isEmpty(etAddGoodsName.getText().toString())) {
            showTextDialog("请输入商品名称");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsCode.getText().toString())) {
            showTextDialog("请输入商品编码");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsBrand.getText().toString())) {
            showTextDialog("请选择品牌");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsUnit.getText().toString())) {
            showTextDialog("请选择商品单位");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsType.getText().toString())) {
            showTextDialog("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsBusinessType.getText().toString())) {
            showTextDialog("请选择业务类型");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsStartStock.getText().toString())) {
            showTextDialog("请输入期初库存");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsCost.getText().toString())) {
            showTextDialog("请输入成本价");
            return;
        }
        if (StringUtils.isEmpty(taxRateEdt.getText().toString())) {
            showTextDialog("请输入进项税率");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsWarehouse.getText().toString())) {
            showTextDialog("请选择仓库");
            return;
        }
        // Every price row needs a sale price; the message names the current pricing mode label.
        if (!mOperateGoodsPriceAdapter.getData().isEmpty()) {
            for (OperateGoodsPriceBean.PriceListBean prices : mOperateGoodsPriceAdapter.getData()) {
                if (prices.getSalePrice().equals("")) {
                    showTextDialog("请输入" + tvAddGoodsPriceMethod.getText().toString() + ",销售价");
                    return;
                }
            }
        }
        // From here the map is rebuilt from scratch, so keys from the earlier price query are not
        // sent.
        map = new HashMap<>();
        //为空时不传
        if (!StringUtils.isEmpty(cloudId)) {
            map.put("cloudID", StringUtils.getNullOrString(cloudId));
        }
        map.put("cloudName", tvAddGoodsCloudName.getText().toString());
        map.put("cloudCode", tvAddGoodsCloudCode.getText().toString());
        map.put("erpID", addGoodsErpIdEdt.getText().toString());
        map.put("goodsName", etAddGoodsName.getText().toString());
        map.put("goodsCode", etAddGoodsCode.getText().toString());
        // Each checkbox and radio button is sent as a boolean.
        if (cbAddGoodsShare.isChecked()) {
            map.put("isSky", true);
        } else {
            map.put("isSky", false);
        }
        map.put("unit", tvAddGoodsUnit.getText().toString());
        map.put("categoryID", typeId);
        map.put("bizTagID", mBusinessTypeId);
        map.put("brand", etAddGoodsBrand.getText().toString());
        map.put("brandID", brandId);
        map.put("spec", etAddGoodsSpecification.getText().toString());
        map.put("factoryCode", etAddGoodsFactoryCode.getText().toString());
        map.put("scanCode", etAddGoodsBarCode.getText().toString());
        map.put("oEMCode", etAddGoodsOE.getText().toString());
        map.put("origin", etAddGoodsPlace.getText().toString());
        map.put("qty", etAddGoodsStartStock.getText().toString());
        map.put("costPrice", etAddGoodsCost.getText().toString());
        map.put("inTaxRate", taxRateEdt.getText().toString());
        //销项税率
        map.put("outTaxRate", salesRateEdt.getText().toString());
        map.put("storageID", mStorageId);
        map.put("storageName", tvAddGoodsWarehouse.getText().toString());
        // Optional numeric fields left empty are sent as the number 0; filled ones are sent as the
        // typed string.
        if (StringUtils.isEmpty(etAddGoodsSalesPrice.getText().toString())) {
            map.put("salePrice", 0);
        } else {
            map.put("salePrice", etAddGoodsSalesPrice.getText().toString());
        }
        if (cbAddGoodsSalesPrice.isChecked()) {
            map.put("isUnifiedSalePricing", true);
        } else {
            map.put("isUnifiedSalePricing", false);
        }
        if (StringUtils.isEmpty(etAddGoodsPurchasePrice.getText().toString())) {
            map.put("purchasePrice", 0);
        } else {
            map.put("purchasePrice", etAddGoodsPurchasePrice.getText().toString());
        }
        if (cbAddGoodsPurchasePrice.isChecked()) {
            map.put("isUnifiedPurchasePricing", true);
        } else {
            map.put("isUnifiedPurchasePricing", false);
        }
        map.put("location", etAddGoodsLocation.getText().toString());
        map.put("locationID", StringUtils.getNullOrString(locationID));
        if (!StringUtils.isEmpty(supplierId)) {
            map.put("supplierID", supplierId);
        }
        if (rbAddGoodsSpareYes.isChecked()) {
            map.put("isStandingGoods", true);
        } else {
            map.put("isStandingGoods", false);
        }
        String lowerLimit = etAddGoodsLower.getText().toString();
        String upperLimit = etAddGoodsUpper.getText().toString();
        if (StringUtils.isEmpty(lowerLimit)) {
            map.put("inventoryLimit", 0);
        } else {
            map.put("inventoryLimit", lowerLimit);
        }
        if (StringUtils.isEmpty(upperLimit)) {
            map.put("inventoryCeiling", 0);
        } else {
            map.put("inventoryCeiling", upperLimit);
        }
        // Limits are compared only when both are filled, and only after the map is built; failing
        // here returns without saving.
        if (!StringUtils.isEmpty(lowerLimit) && !StringUtils.isEmpty(upperLimit)) {
            BigDecimal bigLowerLimit = new BigDecimal(lowerLimit);
            BigDecimal bigUpperLimit = new BigDecimal(upperLimit);
            // Both are rounded to two places with half-up before comparing, e.g. lower "10.005"
            // becomes 10.01 and upper "10.00" stays 10.00, so 10.01 > 10.00 shows the error.
            if (bigLowerLimit.setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(bigUpperLimit.setScale(2, BigDecimal.ROUND_HALF_UP)) > 0) {
                showTextDialog("库存下限不能大于上限");
                return;
            }
        }
        map.put("matchPlateNumber", etAddGoodsCarNumber.getText().toString());
        map.put("matchCarModel", etAddGoodsCarType.getText().toString());
        map.put("comment", etAddGoodsRemark.getText().toString());
        // isDeleted is always sent as 0 for a new goods.
        map.put("isDeleted", 0);
        // The price rows, including sale prices typed in the amount dialog, are sent as one JSON
        // string.
        map.put("goodsPrice", new Gson().toJson(mOperateGoodsPriceAdapter.getData()));
        map.put("salePriceType", salePriceType);
        map.put("salePriceSubType", salePriceSubType);
        // Upload happens before the save; only when it finishes is imgs added and the save request
        // sent.
        if (imgUrls.size() > 0) {
            new UploadImageUtils(this).uploadImages(imgUrls, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> imgs) {
                    // The uploaded image list is joined by CommonUtils.listToString into the
                    // single imgs value.
                    map.put("imgs", CommonUtils.listToString(imgs));
                    saveGoodsInfo(map);
                }
            });
        } else {
            saveGoodsInfo(map);
        }
    }

    /**
     * These three fields are filled in getExtras and read again when the save succeeds.
     */
    private String intentType = "";
    private Intent mIntent;
    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;

    /**
     * Sends the save request and, on success, builds a one-item list describing the new goods and
     * hands it back to the caller before closing.
     */
    public void saveGoodsInfo(Map map) {
        mOperateAddGoodObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object operateErpIdObjectBean) {
                ToastUtils.showShort("保存成功");
                List<OperateProcureSelectGoodsBean.ItemsBean> goodData = new ArrayList<>();
                OperateProcureSelectGoodsBean.ItemsBean mGoodData = new OperateProcureSelectGoodsBean.ItemsBean();
                // The server's answer is used through toString as the new goods id.
                mGoodData.setId(operateErpIdObjectBean.toString());
                mGoodData.setBrandId(brandId);
                mGoodData.setBrandName(etAddGoodsBrand.getText().toString());
                mGoodData.setGoodsName(etAddGoodsName.getText().toString());
                mGoodData.setGoodsCode(etAddGoodsCode.getText().toString());
                mGoodData.setFactoryCode(etAddGoodsFactoryCode.getText().toString());
                mGoodData.setSpec(etAddGoodsSpecification.getText().toString());
                mGoodData.setStorageId(mStorageId);
                mGoodData.setStorageName(tvAddGoodsWarehouse.getText().toString());
                // Both the last purchase price and the purchase price come from the purchase price
                // field, and the count starts at "1".
                mGoodData.setLastPurchasePrice(etAddGoodsPurchasePrice.getText().toString());
                mGoodData.setCount("1");
                mGoodData.setPurchasePrice(etAddGoodsPurchasePrice.getText().toString());
                mGoodData.setLocationId(locationID);
                mGoodData.setLocation(etAddGoodsLocation.getText().toString());
                goodData.add(mGoodData);

                // Where the result goes depends on the "type" extra. "operate" broadcasts
                // OPERATE_ADD_GOOD, any other non-empty type returns the list with result code 300,
                // and an empty type sets no result.
                if (!StringUtils.isEmpty(intentType)) {
                    if (intentType.equals("operate")) {
                        OperateSelectGoodsBean.ItemsBean goodsData = new OperateSelectGoodsBean.ItemsBean();
                        goodsData.setID(mGoodData.getId());
                        goodsData.setBrandName(mGoodData.getBrandName());
                        goodsData.setGoodsName(mGoodData.getGoodsName());
                        goodsData.setGoodsCode(mGoodData.getGoodsCode());
                        goodsData.setFactoryCode(mGoodData.getFactoryCode());
                        goodsData.setSpec(mGoodData.getSpec());
                        // The discount is fixed at "100" for the item sent to the operate screen.
                        goodsData.setDiscountNumber("100");
                        // Each price row whose carTypeID equals carTypeId sets the unit price, so
                        // the last match wins; with no match the unit price is left unset, and
                        // with no car type it is "0".
                        if (!StringUtils.isEmpty(carTypeId)) {
                            for (OperateGoodsPriceBean.PriceListBean data : mOperateGoodsPriceAdapter.getData()) {
                                if (carTypeId.equals(data.getCarTypeID())) {
                                    goodsData.setUnitPrice(data.getSalePrice());
                                }
                            }
                        } else {
                            goodsData.setUnitPrice("0");
                        }
                        post(new Notice(NoticeCode.OPERATE_ADD_GOOD, goodsData));
                    } else {
                        Intent newIntent = new Intent();
                        newIntent.putExtra("goods_data", (Serializable) goodData);
                        setResult(300, newIntent);
                    }
                }
                // When the screen was opened with one-key data, the list also goes out on the
                // EventBus and the goods selection screen is closed as well.
                if (mOneKeyData != null) {
                    EventBus.getDefault().post(goodData);
                    ActivityUtils.finishActivity(OperateProcureSelectGoodsActivity.class);
                }
                // This screen always closes after a successful save, after any result or event is
                // sent.
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().addLocalGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddGoodObserver);
    }
}
