/*
 * Edits an existing repair order whose id arrives in the "id" extra. setOrderDetailsData fetches
 * the order, fills the header and car fields, and loads project, goods and surcharge rows into
 * three adapters, which then serve as the working copy of the order. Rows come in from picker
 * screens, EventBus and RxBus notices, and are changed through dialogs and popups; after each
 * change setBottomTotal recomputes the money fields. saveRepairOrder checks the form and uploads
 * images, saveRepair flattens the rows, and setUpdateRepairOrderData sends either an update or a
 * new quotation, depending on isAddQuotation.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.permission.InvokeListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import java.text.DecimalFormat;
import android.util.Log;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import android.text.InputType;
import android.view.WindowManager;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import android.text.TextUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Date;
import android.widget.AdapterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateGoodsUrgentActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.VinInputDialog;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.evsavel.partshelper.bean.operate.OperateRepairObject;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import io.reactivex.Observable;
import com.evsavel.partshelper.bean.BaseBean;
import java.math.BigDecimal;
import java.util.UUID;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import android.os.Environment;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import java.io.File;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements TakePhoto.TakeResultListener and InvokeListener so that photo results arrive in
 * takeSuccess, takeFail and takeCancel, and TakePhoto's permission checks pass through invoke.
 * Much of the state sits in fields that popups and requests share and reassign, such as
 * mPopupWindow, intent and map, so only the most recent instance of each can be reached from
 * elsewhere in the class.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_name)
    TextView tvRepairOrderName;
    @BindView(R.id.tv_repair_order_phone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    /**
     * Arrow icon of the bottom totals area. setBottomPopup turns it to 180 degrees, and both the
     * totals popup and the builder popup set it back to 0 when they are dismissed.
     */
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_repair_order_perfect_info)
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    /**
     * Holds one of the five fuel levels offered by setOil, or stays empty if the selected tag is
     * cleared. It is sent as oilQuantity and also handed to a new check order in
     * readyCheckActivity.
     */
    @BindView(R.id.tv_repair_order_oil)
    TextView tvRepairOrderOil;
    /**
     * A text watcher in setListener upper-cases this field. When the trimmed text reaches 17
     * characters, setMoreCarModelData is called; the save request includes the VIN only when it is
     * exactly 17 characters long.
     */
    @BindView(R.id.et_repair_order_vin)
    EditText etRepairOrderVin;
    @BindView(R.id.img_repair_order_vin_scan)
    ImageView imgRepairOrderVinScan;
    @BindView(R.id.layout_repair_order_vin_scan)
    LinearLayout layoutRepairOrderVinScan;
    @BindView(R.id.et_repair_order_repairman)
    EditText etRepairOrderRepairman;
    @BindView(R.id.et_repair_order_repairman_phone)
    EditText etRepairOrderRepairmanPhone;
    @BindView(R.id.et_repair_order_fault_remark)
    EditText etRepairOrderFaultRemark;
    @BindView(R.id.et_repair_order_remark)
    EditText etRepairOrderRemark;
    @BindView(R.id.tv_goods_urgent)
    TextView tvGoodsUrgent;
    @BindView(R.id.tv_repair_order_project_builder)
    TextView tvRepairOrderProjectBuilder;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.tv_repair_order_goods_builder)
    TextView tvRepairOrderGoodsBuilder;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_repair_order_show)
    TextView tvRepairOrderShow;
    @BindView(R.id.img_repair_order_show)
    ImageView imgRepairOrderShow;
    @BindView(R.id.layout_repair_order_show)
    LinearLayout layoutRepairOrderShow;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    /**
     * Limited by MoneyValueFilter in initData. intellectProject needs it to be greater than zero,
     * setNewMileage adds its offsets to it, and it is sent as both milage and currentMileage.
     */
    @BindView(R.id.et_repair_order_into_mileage)
    EditText etRepairOrderIntoMileage;
    @BindView(R.id.tv_repair_order_last_mileage)
    TextView tvRepairOrderLastMileage;
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.tv_repair_order_maintain_info)
    TextView tvRepairOrderMaintainInfo;
    /**
     * Expected delivery time, written by setTime(TextView, ImageView) as yyyy-MM-dd HH:mm:ss.
     * saveRepairOrder refuses to save if the pick-up time parses to a later moment than this
     * value.
     */
    @BindView(R.id.tv_repair_order_expect_receive_time)
    TextView tvRepairOrderExpectReceiveTime;
    @BindView(R.id.img_repair_order_expect_receive_time)
    ImageView imgRepairOrderExpectReceiveTime;
    @BindView(R.id.img_repair_order_receive_time)
    ImageView imgRepairOrderReceiveTime;
    @BindView(R.id.tv_repair_order_receive_time)
    TextView tvRepairOrderReceiveTime;
    @BindView(R.id.img_repair_order_oil)
    ImageView imgRepairOrderOil;
    /**
     * Grid that shows the entries of files. A tap at index files.size() opens the photo source
     * popup instead of a preview, so the adapter is expected to draw one extra add cell after the
     * images.
     */
    @BindView(R.id.insurance_view)
    MyGridView insuranceView;
    @BindView(R.id.et_repair_order_repair_propose)
    EditText etRepairOrderRepairPropose;
    @BindView(R.id.tv_repair_order_add_surcharge)
    TextView tvRepairOrderAddSurcharge;
    @BindView(R.id.recyclerView_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    /**
     * Shows unCollectedTotal, which is rewritten at the end of every setBottomTotal call.
     */
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    /**
     * Hidden while the soft keyboard is up (see setSoftKeyBoardListener). It is also the anchor
     * whose screen position places the totals popup.
     */
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    // bottom layout
    @BindView(R.id.quotation_txt)
    TextView quotationTxt;
    /**
     * Written twice per load: setCarData fills it from the order, and queryCustomerMoney, whose
     * response comes back later, replaces it with the current customer balance.
     */
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.cardTxt)
    TextView cardTxt;
    @BindView(R.id.desmoney_txt)
    TextView desmoneyTxt;
    @BindView(R.id.wechatTxt)
    TextView wechatTxt;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.shopWayTxt)
    TextView shopWayTxt;
    @BindView(R.id.shopWayImg)
    ImageView shopWayImg;
    @BindView(R.id.purchase_txt)
    TextView purchaseTxt;
    @BindView(R.id.goods_salers_txt)
    TextView goodsSalersTxt;
    @BindView(R.id.project_salers_txt)
    TextView projectSalersTxt;
    @BindView(R.id.owemoney_txt)
    TextView owemoneyTxt;
    @BindView(R.id.insurance_claim_txt)
    TextView insuranceClaimTxt;
    /**
     * Visible only when the business type text equals "保险索赔". setCarData applies this on load, and
     * the order-level business type picker applies it on change.
     */
    @BindView(R.id.insurance_claim_layout)
    LinearLayout insuranceClaimLayout;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    /**
     * Although the name starts with et, this is a TextView. It is filled by the fixed wheel list
     * in setAccountTypeData and sent trimmed as accountCategory.
     */
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    @BindView(R.id.img_repair_order_account_type)
    ImageView imgRepairOrderAccountType;
    @BindView(R.id.layout_repair_order_more)
    LinearLayout layoutRepairOrderMore;
    @BindView(R.id.img_repair_order_business_type)
    ImageView imgRepairOrderBusinessType;
    /**
     * Four-column grid of action buttons that initButton builds according to permissions. Clicks
     * are routed by each button's name and icon.
     */
    @BindView(R.id.button_list)
    RecyclerView buttonList;
    /**
     * Parameter map for the VIN model lookup. It is kept apart from the shared map field so that a
     * VIN lookup does not replace order request parameters.
     */
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    /**
     * True until the VIN watcher first runs, which makes the first text change skip the model
     * lookup. Nothing sets it back to true, so later reloads through onResume do start a lookup
     * when the VIN is 17 characters.
     */
    private boolean isFirst = true;
    /**
     * Every popup in this class stores its PopupWindow here, so cancel and OK handlers always
     * dismiss the one that was created last. Opening a second popup replaces the reference to the
     * first.
     */
    private PopupWindow mPopupWindow;
    private View popup_view;
    /**
     * Launch intent shared by many click handlers. Each handler builds a new Intent before it sets
     * extras, so no values carry over between launches.
     */
    private Intent intent;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    /**
     * Order id from the "id" extra. It is sent as sheetID when loading, updating and listing
     * claims, and as id when asking whether a check order is linked.
     */
    private String mSheetId = "";
    private String mCarTypeId = "";
    /**
     * Member level id, copied from the order in setCarData and passed as levelID to the goods and
     * project pickers and to the barcode goods lookup.
     */
    private String LevelID = "";
    private String mCustomerId = "";
    /**
     * Supplier label of the project details popup that is open, if any. The supplier picker result
     * (case 4 in activityResultOther) writes the chosen name here, so it must point at a live
     * popup when that result comes back.
     */
    private TextView tv_popup_supplier;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    /**
     * Parallel to mStrReceiverList: the wheel returns an index into the name list, and the same
     * index selects the receiver bean whose id is saved.
     */
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    /**
     * Wheel position of the last chosen receiver, used as the preselected row the next time the
     * receiver wheel opens.
     */
    private int mReceiverIndex = 0;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    /**
     * mStrBusinessTypeList begins with the "请选择" entry, so its indexes are one higher than those
     * of this bean list.
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    /**
     * Builder groups and their members, loaded by setBuilderData after each order load.
     * setBuilderPopup reads it right away, so it has to be loaded before a builder popup can open.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private String carColor;
    private CompressConfig compressConfig;
    private TakePhoto takePhoto;
    /**
     * Images for the order. Entries are either values parsed from the order's bdimg string or File
     * objects from Luban compression or TakePhoto. The grid, the delete callback and
     * saveRepairOrder's upload all use this same list.
     */
    private List<Object> files = new ArrayList<>();

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Distinct service package ids taken from the current rows; servicePackage rebuilds it before
     * each launch of the package screen.
     */
    private ArrayList<String> mPackIdList;
    /**
     * Values confirmed in the 完善信息 popup. Each one stays null until the popup's OK is pressed, and
     * while it is null the requests use the matching value from the loaded order.
     */
    private String compEndDate;
    private String gankDate;
    /**
     * Totals rebuilt by setBottomTotal. Rows with a card detail id count toward the vip sums, all
     * other rows toward the project or goods sums.
     */
    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    private Uri imageUri;
    private InvokeParam invokeParam;
    /**
     * Order loaded by setOrderDetailsData. It is null until the first response arrives, and many
     * click handlers read it without a null check. setMoreCarModelData updates its level id and
     * car model in place.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * Check states keyed by row position for the two lists of the builder popup; setBuilderPopup
     * recreates both maps each time it opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    /**
     * Builders picked in the current builder popup, matched by id. The dismiss listener clears it,
     * so each popup starts from the row's saved builders, or from nothing in batch mode.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Observer of the last VIN lookup. It is replaced on every 17-character VIN change.
     */
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    /**数据更新请求集合**/
    private Map<String, Object> map;
    /**
     * Photo source popup, rebuilt on each showPopupWindow call.
     */
    private MyBottomPopup myBottomPopup;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    private double projectDiscountTotal;
    private double projectReceivableTotal;
    private String safetyComp;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    /**
     * Card-based deduction summed from the amount of rows that carry a card detail id. It is
     * subtracted from the receivable total to give the uncollected amount.
     */
    double vipDeductTotal;
    private double vipDiscountTotal;
    private String yearPassDay;
    /**
     * salesLists holds the names of salesListBeans in the same order, so a wheel index selects the
     * matching bean.
     */
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    /**
     * Salesman id for the details popup. It is seeded from the row when the popup opens, changed
     * by the salesman wheel, and written back on OK.
     */
    private String mSaleId = "";
    /**
     * External supplier id for the project in the details popup. The supplier picker sets it, and
     * OK clears it to null when the external checkbox is unchecked.
     */
    private String supplierId = null;
    /**
     * Guard shared by the details popup's five text watchers. A watcher does its work only when
     * the flag is true, and turns it false before each setText so that the watcher of the changed
     * field just turns it back instead of recalculating.
     */
    private boolean detailsFlag = true;
    // repair_order_account_type
    List<String> mStrAccountTypeList = new ArrayList<>();
    /**
     * Goods row whose replacement was requested. Case 400 of activityResultOther writes the
     * replacement into this row.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * String totals formatted with two decimals by setBottomTotal and sent as amountMoney and
     * cardMoneyT. They start as "0.00" so they can be used before the first recalculation.
     */
    private String receivableTotal = "0.00";
    /**
     * 折扣合计、工时折扣、配件折扣、vip折扣
     */
    private String discountTotal = "0.00";
    /**
     * 抵扣合计、vip抵扣
     */
    String deductTotal = "0.00";
    /**
     * 未收金额=应收合计-折扣合计-抵扣合计
     */
    private String unCollectedTotal = "0.00";
    /**
     * Chosen insurer id. finishUnEditMessage seeds it from the order, and the insurer wheel
     * overwrites it together with safetyGroupIndex, which preselects that row the next time.
     */
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    //首次弹出完善信息时从订单数据填充，之后沿用上次填写的内容
    private boolean isFirstPop = true;
    /**
     * Claim entries sent as billInsuranceList. setInsuranceClaimData refills this list in place,
     * while the INSURANCE_CLAIM notice replaces the list object itself.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    /**
     * Makes the next save a new quotation instead of an update. The quotation button sets it, the
     * submit button clears it, and addQuotation sets it back to false once the request is
     * subscribed.
     */
    private boolean isAddQuotation = false;
    /**
     * 保险公司名称
     */
    private String currentCompName = "";
    /**
     * Shortage lines and their goods ids, built in getPermisson when the user confirms smart
     * purchase. updateRepair hands goodIds to the purchase screen.
     */
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();

    // Collects the distinct service package ids of the order's goods and projects and opens the package picker
    private void servicePackage() {
        // The list is rebuilt from the rows on each call, so packages removed from the order do
        // not stay in it.
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter.getData()) {
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        // Removes duplicates while keeping first-seen order: ids [a, b, a] become [a, b]. A
        // package contributes one id even when it spans several goods and project rows.
        if (!mPackIdList.isEmpty()) {
            ArrayList list = new ArrayList(mPackIdList.size());
            for (String packId : mPackIdList) {
                if (!list.contains(packId))
                    list.add(packId);
            }
            mPackIdList.clear();
            mPackIdList.addAll(list);
        }
        // Started with request code 0. The package screen is expected to answer with result code
        // 800, which activityResultOther turns into project and goods rows.
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come before super.onCreate, so the bound view fields
        // are already set when the superclass's onCreate runs.
        setContentView(R.layout.activity_operate_update_repair_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
        // Makes the status bar transparent and lets content draw under it, with dark status bar
        // icons.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true)
                .init();
        // Moves the title bar down by the status bar height so that it is not covered by the
        // transparent status bar set up just above.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        // Reads the order id and the car color. Both are later sent with the update; the color can
        // also be replaced by a result with code 6.
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
        carColor = intent.getStringExtra("color");
    }
    /**
     * Set just before the car details screen opens. onResume then reloads the whole order once,
     * and the load's onSuccess sets the flag back to false.
     */
    private boolean isDetailsFlag = false;

    @Override
    protected void initData() {
        // Created here rather than at declaration, so servicePackage always finds a list.
        mPackIdList = new ArrayList<>();
        // The urgent goods entry is shown only when CheckPermission grants code A056.
        tvGoodsUrgent.setVisibility(CheckPermission.getOperatePermission("A056") ? View.VISIBLE : View.GONE);
        // Registered so that setEventMessage receives recommended project lists; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter starts with no data; setOrderDetailsData fills all three when the order
        // arrives.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);
        // Starts the order load. The adapters must exist before this call, because the response
        // writes into them.
        setOrderDetailsData();
        // Labels of the photo source popup. showPopupWindow maps index 0 to the camera and index 1
        // to the album, so the order of these two entries matters.
        list.add("拍照");
        list.add("从相册选择");
        // The grid adapter is given the files list itself, so changes made to files show up after
        // imageAdapter.update is called.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        insuranceView.setAdapter(imageAdapter);
        initButton();
    }
    /**
     * Adapter of the action button grid; initButton gives it its items and click handler.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private List<String> list = new ArrayList<>();
    /**
     * 是否是详情页进入智能采购
     */
    private boolean isIntellectPurchase = false;
    /**
     * Builds the action buttons by permission: A012 adds the new and choose project entries, A015
     * adds new goods, choose goods and the scan entry. The quotation button is shown only with
     * A063. The local list here is separate from the field list used by the photo popup.
     */
    private void initButton(){
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063") ? View.VISIBLE : View.GONE);
       ArrayList<BindBankCardInfoItemBean> list = new ArrayList<>();
        list.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A012")) { //新增项目权限
            list.add(new BindBankCardInfoItemBean("新增项目", "0"));
            list.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        list.add(new BindBankCardInfoItemBean("检测开单","1"));
        list.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A015")) { //新增商品权限
            list.add(new BindBankCardInfoItemBean("新增商品", "0"));
            list.add(new BindBankCardInfoItemBean("选择商品", "0"));
            list.add(new BindBankCardInfoItemBean("商品","1",R.mipmap.icon_saomiao));
        }
        list.add(new BindBankCardInfoItemBean("会员卡","1",R.mipmap.icon_list_vip_small));
        list.add(new BindBankCardInfoItemBean("服务套餐","1"));
        // Four buttons per row.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are ignored, so one tap cannot open the same screen twice.
                if (NoDoubleClickUtils.isDoubleClick()){
                 return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                // Dispatch is by display name. Two buttons are both named "商品", and they are told
                // apart by icon inside that case.
                switch (item.getName()) {
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type", "operate");
                        intent.putExtra("carTypeId",mBean.getCarTypeId());
                        startActivity(intent);
                        break;
                    case "选择商品":
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);//会员等级ID
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));//车型ID
                        intent.putExtra("carId", mBean.getCarID());//车辆ID
                        startActivityForResult(intent, 0);
                        break;
                    case "商品":
                        // The recommend icon opens smart goods recommendation. The other "商品"
                        // entry carries the scan icon and opens the barcode scanner with request 1
                        // once camera permission is granted.
                        if (item.getImgId()== R.mipmap.order_icon_recmd){
                            intellectGoods();
                        }else {
                            PermissionsMangerUtils.IAppPermissionsInterface iapi= () -> {
                                Intent scanIntent = new Intent(OperateRepairUpdateOrderActivity.this, CaptureActivity.class);
                                startActivityForResult(scanIntent, 1);
                            };
                            new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this,"camera",iapi);
                        }
                        break;
                        // Smart project recommendation needs a level id and an entry mileage above
                        // zero; intellectProject checks both.
                        case "项目":
                            intellectProject();
                            break;
                        case "检测开单":
                            isCheck();
                            break;
                        // Started without a result. The new project is not read back through
                        // onActivityResult.
                        case "新增项目":
                            Bundle bundle = new Bundle();
                            bundle.putString("carTypeId",mBean.getCarTypeId());
                            intent = new Intent(context, AddProjectActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "选择项目":
                            chooseProject();
                            break;
                        // Collects the package ids currently on the order and opens the package
                        // screen.
                        case "服务套餐":
                            servicePackage();
                            break;
                        // Type 0 and the customer and car ids are passed to the card picker. Its
                        // selection comes back as result code 100.
                        case "会员卡":
                            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectVIPActivity.class);
                            intent.putExtra("customerId", mCustomerId);
                            intent.putExtra("carId", mBean.getCarID());
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 0);
                            break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Needs a level id on the order, which a model lookup from the VIN provides. Without it the
     * user is asked to enter the VIN.
     */
    private void intellectGoods() {
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            // The recommendation screen receives the car as an OperateRepairOrderCarListBean
            // copied from the order. Names and last-visit fields are sent blank because this
            // screen does not load them.
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            // Started with request 0. Picks come back as result code 500.
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    /**
     * Project selection needs a car type id from the order. Without it a dialog asks the user to
     * complete the car information.
     */
    private void chooseProject() {
        if (!StringUtils.isEmpty(mCarTypeId)) {
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    /**
     * Checks run in order: a missing level id, then an empty mileage, then a mileage that parses
     * to zero or less. For example, a mileage of "0" reaches the last branch and shows the same
     * message as an empty one.
     */
    private void intellectProject() {
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
        } else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            // The untrimmed mileage text is passed so the recommendation can take it into account.
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    /**
     * Only a return from the car details screen, marked by isDetailsFlag, reloads the order. Other
     * returns leave any unsaved edits on screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    /**
     * 保险理赔列表数据
     */
    private void setInsuranceClaimData() {
        // A fresh map is built per request. Reassigning the shared map field later does not change
        // the request that was already built from this one.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        // Its onSuccess refills insuranceClaimObjects in place with clear and addAll, so code that
        // holds this list object sees the new entries.
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(OperateRepairUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObjects) {
                OperateRepairUpdateOrderActivity.this.insuranceClaimObjects.clear();
                OperateRepairUpdateOrderActivity.this.insuranceClaimObjects.addAll(insuranceClaimObjects);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInsuranceClaimObserver);
    }

    /**
     * 查询车主卡券及余额信息
     */
    private void queryCustomerMoney() {
        // Fetches the customer's coupon count, balance, amount owed and deposit. Null values are
        // turned into number text by StringUtils.getNullOrStringNum before display.
        BaseObserver o = new BaseObserver<OperateCarDetailsBean>(OperateRepairUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean operateCarDetailsBean) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getDepositMoney()));
            }
        };
        // A local map is used here, so the shared map field keeps whatever the caller put in it.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Reloads everything for mSheetId: the claim list first, then the order itself. The first step
     * reassigns the shared map, and this method assigns it again for the details request.
     */
    private void setOrderDetailsData() {
        setInsuranceClaimData();
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        // The second argument is true here and false for the claim and balance queries. It is a
        // BaseObserver setting that these queries do not share.
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // mBean must be set first, because setCarData and everything after it read the
                // order through this field.
                mBean = bean;

                tvRepairOrderReceiveTime.setText(bean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());
                shopWayTxt.setText(bean.getShopWay());
                // setCarData also copies the car type, customer and level ids into fields.
                // queryCustomerMoney on the next line depends on mCustomerId being set.
                setCarData();//设置车辆数据

                queryCustomerMoney();
                // Reset after every load, so a later onResume does not reload again unless the car
                // details screen is opened once more.
                isDetailsFlag = false;

                //加载项目列表
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                // Converts each saved project line into an adapter row: RealMoney becomes the row
                // amount, SalePrice the unit price and SaleQty the work hours. Worker id and name
                // fill the builder fields.
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();

                        itemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        itemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        itemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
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
                // setNewData replaces the rows instead of adding to them, so each reload starts
                // from the server copy.
                mOperateRepairOrderProjectAdapter.setNewData(projectList);

                // Goods lines keep their BillPartDetailID. saveRepair sends it back unchanged, so
                // an existing line stays the same line on the server.
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();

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
                        // The saved DiscountPrice is the total discount of the line. Dividing by
                        // the sale quantity gives the per-unit discount used for card and package
                        // rows, for example 30.00 / 3 = 10.00 stored as "10.00".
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
                // Goods rows are replaced in full, in the server's order.
                mOperateRepairOrderGoodsAdapter.setNewData(goodsList);

                // Surcharge lines are copied as they are, including the name, cost, amount and
                // comment.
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
                // Refreshes the surcharge list; setBottomTotal below reads the amounts and costs
                // of these rows.
                mOperateRepairOrderSurchargeAdapter.setNewData(suchargeList);


                //加载施工人列表
                setBuilderData();
                //加载销售人列表
                queryOperateRepairOrderSalerList();


                // Totals are recalculated only after all three lists have been replaced. The
                // builder and salesman lists requested just above do not affect the totals.
                setBottomTotal();//设置底部合计
            }
        };
        // Runs on the IO scheduler, and the callback runs on the main thread so that it can update
        // views.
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
        // These three ids are kept in fields because the pickers, the barcode lookup and the
        // urgent goods screen read them long after the load.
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

        // The same default car icon is used for placeholder, error and fallback, so a missing or
        // failing logo URL still shows an icon at the 35 dp size.
        Glide.with(this)
                .load(mBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);

        //设置接车人
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        // The receiver id is kept in a field and sent as pickNameID. A new choice from the
        // receiver wheel replaces both the id and this text.
        tvRepairOrderReceiver.setText(mBean.getPickName());

        //备注
        etRepairOrderRemark.setText(mBean.getComment());
        //业务类型
        tvRepairOrderBusinessType.setText(mBean.getBizTag());

        // Shows the claim section only when the order's business type is "保险索赔".
        insuranceClaimLayout.setVisibility(mBean.getBizTag().equals("保险索赔") ? View.VISIBLE : View.GONE);

        //设置图片列表
        String sourceStr = mBean.getBdimg();
        // bdimg arrives as a bracketed list. The brackets are removed before
        // CommonUtils.stringToList splits the rest into entries.
        sourceStr = sourceStr.replace("[", "");
        sourceStr = sourceStr.replace("]", "");
        List<Object> imgs_1 = CommonUtils.stringToList(sourceStr);

        // files is refilled with this order's images on each successful load, so it stays in the
        // same order as the grid.
        files.clear();
        files.addAll(imgs_1);
        // Refreshes the grid with the list it already holds.
        imageAdapter.update(files);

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


        // The WeChat binding label is shown only when ShareUtils.getWeixinDisabled() returns true.
        // It reads "绑定" with a grey icon while the customer has no open id, and shows the nickname
        // otherwise.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText((StringUtils.isEmpty(mBean.getWxOpenID())) ? "绑定" : mBean.getWxNickName());
            Drawable top = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
        }

        // The second binding icon appears only when ShareUtils.getWxMinV2() is true; its image
        // shows whether a V2 open id is present.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        // The balance and deposit are first shown from the order, then replaced when
        // queryCustomerMoney answers.
        moneyTxt.setText("¥" + mBean.getMoney());
        desmoneyTxt.setText("¥" + mBean.getDepositMoney());

        // The repairman fields were set to the customer's name and phone above. They are
        // overwritten only when the order stored a non-empty sender name or phone, so the customer
        // values act as defaults.
        if (mBean.getSongCarRen() != null && !mBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(mBean.getSongCarRen());
        }

        if (mBean.getSongCarRenPhone() != null && !mBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }

    }

    //初始化施工人列表
    private void setBuilderData() {
        // Kept in a field so that onDestroy can call destroy on it.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean bean) {
                mBuilderListBean = bean;
            }
        };
        // The list has no parameters. Each order load fetches it again and replaces
        // mBuilderListBean.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Loads salesmen into two parallel lists. A null or empty response leaves salesLists empty,
     * and showBusinessDialog then shows a toast instead of a wheel.
     */
    private void queryOperateRepairOrderSalerList() {
        BaseObserver<List<OperateSaleUsersBean>> listObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> operateSaleUsersBeans) {
                // The beans are kept for their ids, because the wheel returns only a position.
                salesListBeans = operateSaleUsersBeans;
                salesLists.clear();
                if (operateSaleUsersBeans != null && operateSaleUsersBeans.size() != 0) {
                    for (OperateSaleUsersBean bean : operateSaleUsersBeans) {
                        salesLists.add(bean.getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }
    /**
     * Builds the full save request. Values from the 完善信息 popup take priority over the loaded order
     * wherever they are non-null, and the money fields come from the last setBottomTotal run. The
     * rows arrive already flattened from saveRepair.
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String imgs) {
        map = new HashMap<>();
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));//卡号
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));//卡id
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));//客户id
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));//客户名
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());//手机号码
        map.put("carID", mBean.getCarID());//车辆id
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号码
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));//车型
        map.put("pickName", tvRepairOrderReceiver.getText().toString());//接待人
        map.put("pickNameID", mReceiverId);//接待人id
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());//业务类型
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车人手机号码
        map.put("carModel", tvCarDetailsCarModel.getText().toString());//适用车型
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));//维保类型
        // A popup value of "" is not null, so a field the user cleared in the popup is sent empty
        // instead of falling back to the order's value.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));//下次保养里程
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));//下次保养时间
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));//保险到期时间
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));//年审时间
        // Unlike the fields around it, the insurer id is wrapped by getNullOrString only when it
        // is taken from the order; a chosen id is sent as it is.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));//交强险到期时间
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));//商业险到期时间
        // The VIN is included only at exactly 17 characters. saveRepairOrder has already refused a
        // non-empty VIN of any other length.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());//车辆vin码
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//结算类型
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//交车时间
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//油量
        map.put("comment", etRepairOrderRemark.getText().toString().trim());//备注
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());//故障描述
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());//维修建议
        //附加费成本总额
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        //附加费应收总额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //待刷卡金额
        map.put("cardMoneyT", deductTotal);
        //应收总额
        map.put("amountMoney", receivableTotal);
        //使用会员卡时的配件优惠总金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        //使用会员卡时的工时费打折总金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        //会员卡单次优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        //进厂里程
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        // formerMileage is the mileage stored with the loaded order, while milage and
        // currentMileage are both the current field text, so the server gets the before and after
        // values.
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        //配件数据集合
        map.put("BillPartDetail", new Gson().toJson(goodsList));
        //工时数据集合
        map.put("BillItemDetail", new Gson().toJson(projectList));
        //附加费用集合
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        // Sends the color from the launching intent, or the one returned with result code 6. A
        // missing color becomes "".
        map.put("color", StringUtils.isEmpty(carColor)?"":carColor);//车辆颜色
        //图片
        map.put("bdimg", imgs);
        //进店途径
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            // The shop way is sent only when it is not empty, so an order keeps its stored value
            // if none is chosen.
            map.put("shopWay",shopWayTxt.getText().toString());
        }
        //理赔信息集合
        if(insuranceClaimObjects!=null&&insuranceClaimObjects.size()>0){
            // The claim list is serialized only when it has entries; otherwise the key is left
            // out.
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));
        }
        // A quotation gets the current time as billDate and no sheetID, so it is created as a new
        // document instead of updating this order.
        if (isAddQuotation) {
            // Formatted as yyyy-MM-dd HH:mm:ss, the same pattern setTime uses for the pick-up and
            // delivery fields.
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            addQuotation(map);
        } else {
            // The update needs the order id; the quotation branch leaves it out.
            map.put("sheetID", mSheetId);
            updateRepair(map);
        }

    }

    /**
     * Posts the map as a new quotation. On success a dialog that cannot be cancelled offers the
     * quotation details or the main screen, and either choice finishes this screen.
     */
    private void addQuotation(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean operateAddRepairOrderBean) {
                // Cancelling is disabled, so the user has to choose one of the two buttons and
                // this screen then finishes.
                MyMessageDialog dialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                dialog.setTitleGone(false);
                dialog.setLogoGone(true);
                dialog.setCancelable(false);
                dialog.setMessage("保存成功");
                dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", operateAddRepairOrderBean.getId());//操作单编号
                        bundle.putString("plateNumber", operateAddRepairOrderBean.getPlateNumber());//车牌号
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateQuotationOrderDetailsActivity.class);//跳转报价单详情页
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        };
        // Built with the same scheduler chain as the other requests.
        RetrofitUtil.getInstance().getApiService()
                .quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // Reset right after subscribing, not when the response arrives, so the next save is an
        // update unless the quotation button is pressed again.
        isAddQuotation = false;
    }

    /**
     * Posts the map as an update of mSheetId and closes the screen on success. When the save came
     * from the smart purchase flow, it also opens the purchase screen with the shortage lines
     * prepared in getPermisson.
     */
    private void updateRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // finish is called first. The following startActivity still runs, because finish
                // does not stop the rest of this callback.
                finish();
                // isIntellectPurchase is set only by the smart purchase confirmation in
                // getPermisson.
                if (isIntellectPurchase) {
                    OperateWorkOrderRepairListBean.ItemsBean data = new OperateWorkOrderRepairListBean.ItemsBean();
                    data.setId(mSheetId);
                    OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
                    car.setCarTypeID(mCarTypeId);
                    car.setCarID(mBean.getCarID());
                    car.setLevelID(LevelID);
                    for(ShoppingCartSubmitBean shoppingCartSubmitBean:goodIds){
                        if(StringUtils.isEmpty(shoppingCartSubmitBean.getErpId())){
                            break;
                        }
                    }
                    // The purchase screen receives the shortage lines, a car bean with only the
                    // type, car and level ids, and a list item that carries only the order id.
                    Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodIds", goodIds);
                    bundle.putSerializable("car", car);
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * Fetches the shop way options on each tap and opens a wheel with the first row preselected.
     * An empty list shows a toast and no wheel.
     */
    private void queryShopWay() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> mShopOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> entroLists) {
                List<String> mList = new ArrayList<>();
                // An empty list leaves mList empty, and the check below then shows the toast.
                if (entroLists.size() > 0) {
                    for (int i = 0; i < entroLists.size(); i++) {
                        mList.add(entroLists.get(i).getname());
                    }
                }
                if (mList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                // The wheel's OK writes the chosen name into shopWayTxt, which the save request
                // sends as shopWay.
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, shopWayTxt, shopWayImg, mList, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        shopWayTxt.setText(option1);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopOrderReceiverObserver);
    }

    /**
     * Fetches the receivers on each tap and opens a wheel preselected at mReceiverIndex. An empty
     * response shows a toast.
     */
    private void setReceiverData() {
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                // The bean list replaces mReceiverList, and the name list is rebuilt in the same
                // order so that wheel indexes match.
                mReceiverList = bean;//更新接待人实体类集合
                mStrReceiverList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrReceiverList.add(bean.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                // On OK the text, id and index are all updated together. saveRepairOrder refuses
                // to save while the receiver text is empty.
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, tvRepairOrderReceiver, imgRepairOrderReceiver, mStrReceiverList, mReceiverIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        tvRepairOrderReceiver.setText(option1);
                        //获取所选接待人id
                        mReceiverId = mReceiverList.get(index).getID();
                        mReceiverIndex = index;
                        Log.e("ok: ", mReceiverId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }

    /**
     *
     * @param isDetails true 是详情 false 非详情
     * @param tvRepairOrderBusinessType 显示所选业务类型的控件
     */
    private void setBusinessTypeData(boolean isDetails,TextView tvRepairOrderBusinessType) {
        // Serves two fields: the order's business type (isDetails false) and the business type
        // inside the details popup (isDetails true). The target TextView is passed to the wheel.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                mBusinessTypeList = bean;
                mStrBusinessTypeList.clear();
                // The "请选择" entry always comes first, so the list is never empty and the size
                // check below never returns early.
                mStrBusinessTypeList.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrBusinessTypeList.add(bean.get(i).getName());
                    }
                }
                if(mStrBusinessTypeList.size()==0){
                    return;
                }
                // The wheel is given the target TextView; the OK callback only handles the claim
                // section.
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        // Only the order-level field toggles the claim section. Changing a row's
                        // business type in the popup leaves it as it is.
                        if(!isDetails) {
                            insuranceClaimLayout.setVisibility(option1.equals("保险索赔") ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * Fetches the surcharge catalogue on each tap and opens the selection popup with it.
     */
    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(OperateRepairUpdateOrderActivity.this,true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> beanList) {
                setAddSurchargeBottomPopup(beanList);
            }

        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    /**
     * The options are a fixed list with "请选择" first. Choosing is left to the wheel, which receives
     * the account type field; the OK callback does nothing more.
     */
    private void setAccountTypeData(){
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            ToastUtils.showShort("账户类别");
            return;
        }
        // The wheel is given etRepairOrderAccountType, the field whose text the save reads as
        // accountCategory.
        BottomWheelView mAccountTypeView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        mAccountTypeView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int pos) {
            }
        });
    }

    /**
     * Looks up car models for a VIN. The result updates the model label and the order's level id,
     * which the recommendation and maintenance screens require.
     */
    private void setMoreCarModelData(String vin){
        mMap = new HashMap<>();
        mMap.put("vin",vin);
        // Sends type 3 together with the VIN in the lookup parameters.
        mMap.put("type",3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(OperateRepairUpdateOrderActivity.this,true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> beanList) {
                // With several matches the user picks one in MyMoreCarModelPopup. With exactly one
                // match it is applied at once, and with none nothing changes.
                if (beanList.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateRepairUpdateOrderActivity.this,null,beanList);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvCarDetailsCarModel.setText(bean.getTitle());
                            mBean.setNLevelID(bean.getCarModelInfo().getNLevelID());
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (beanList.size() > 0){
                    tvCarDetailsCarModel.setText(beanList.get(0).getTitle());
                    mBean.setNLevelID(beanList.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * 销售人员
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        // The wheel offers salesLists. The chosen position indexes salesListBeans, which holds the
        // ids in the same order.
        BottomWheelView bottomWheelView = new BottomWheelView(OperateRepairUpdateOrderActivity.this, "销售人", tvRepairSaleName, salesLists);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int pos) {
                tvRepairSaleName.setText(item);
                // Stores the id for the popup's OK handler, which writes it into the row.
                mSaleId = salesListBeans.get(pos).getId();
            }
        });
    }

    /**
     * 项目和商品悬浮详情
     *
     * @param type 0项目详情/1商品详情
     * @param position 列表位置
     */
    private void setProjectGoodsDetails(boolean isVip, int type, int position) {
        // Opens the edit popup for one project row (type 0) or goods row (type 1). The price,
        // count, discount, rate and amount fields are kept consistent by text watchers guarded by
        // detailsFlag. Nothing is written to the row until OK, which then recalculates the totals.
        bgAlpha(0.5f);
        // A new view is inflated on each call, so every popup gets new watchers and listeners.
        View contentView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_details_title = contentView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_details_code = contentView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = contentView.findViewById(R.id.tv_popup_details_code);
        EditText tv_popup_details_name = contentView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = contentView.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = contentView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = contentView.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = contentView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = contentView.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = contentView.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = contentView.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_details_businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_details_remark = contentView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = contentView.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = contentView.findViewById(R.id.tv_popup_details_salesman);

        LinearLayout layout_popup_details_repair = contentView.findViewById(R.id.layout_popup_details_repair);//托外
        CheckBox cb_popup_details_repair = contentView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_details_repair_child = contentView.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = contentView.findViewById(R.id.tv_popup_details_supplier); //托外供应商名称
        TextView et_popup_details_cost = (TextView) contentView.findViewById(R.id.et_popup_details_cost);//托外供应商成本

        // isVip is true for rows with a card or package detail id. Such rows keep their price,
        // rate, discount and amount read-only. Only a goods row's quantity stays editable, and the
        // count watcher then recomputes the discount from the stored per-unit discount.
        if (isVip) {
            //vip车辆
            if (type == 0) {
                //项目详情
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            } else {
                //商品详情
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        }


        // Project rows have no goods code and allow editing the name. Goods rows show the code and
        // keep the name read-only, which is why the OK branch for goods does not write a name
        // back.
        if (type == 0) {
            //项目详情
            layout_popup_details_code.setVisibility(View.GONE);
            tv_popup_details_name.setFocusable(true);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");

            tv_popup_details_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_details_price.setText("工时单价");
            et_popup_details_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());

            et_popup_details_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_details_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_details_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            // Seeded from the row so that OK keeps the current salesman when the wheel is not
            // opened.
            mSaleId = mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManID();

            //托外信息
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            // The external supplier fields are loaded only for projects; the OK handler writes
            // them back only for projects as well.
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID();
            et_popup_details_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());

            // The checkbox starts checked when the row already has a non-empty supplier id.
            // Checking or unchecking it shows or hides the supplier and cost fields.
            layout_popup_details_repair.setVisibility(View.VISIBLE);
            if ((mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null)
                    && !(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals(""))) {
                cb_popup_details_repair.setChecked(true);
                layout_popup_details_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_details_repair.setChecked(false);
                layout_popup_details_repair_child.setVisibility(View.GONE);
            }
            // The listener keeps a final reference to the child layout.
            final LinearLayout layout_popup_details_repair_child2 = layout_popup_details_repair_child;
            cb_popup_details_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_details_repair_child2.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_details_repair_child2.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //商品详情
            layout_popup_details_code.setVisibility(View.VISIBLE);
            tv_popup_details_name.setFocusable(false);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_title.setText("商品详情");
            tv_popup_details_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            tv_popup_details_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_details_price.setText("销售单价");
            et_popup_details_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("数量");
            et_popup_details_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_details_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_details_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_details_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManID();
        }

        //单价或数量为0时折扣率默认为0.00
        if (tv_popup_details_price.getText().toString().equals("0") || tv_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (tv_popup_details_count.getText().toString().equals("0") || tv_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        // The price and count edit fields are checked the same way: a field that shows "0" or
        // "0.00" sets the rate to "0.00".
        if (et_popup_details_price.getText().toString().equals("0") || et_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (et_popup_details_count.getText().toString().equals("0") || et_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }


        //设置成本只能输入2位小数
        et_popup_details_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Tapping the salesman field opens the salesman wheel for this popup's field.
        final TextView popupSalesman = tv_popup_details_salesman;
        tv_popup_details_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData(popupSalesman);
            }
        });
        // 供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        // Final references for the anonymous listeners below, which read the popup's fields when
        // they run.
        final TextView popupCost = et_popup_details_cost;//成本
        final CheckBox popupRepairBox = cb_popup_details_repair;
        final TextView popupSalesman2 = tv_popup_details_salesman;

        final EditText popupPrice = et_popup_details_price;
        final EditText popupCount = et_popup_details_count;
        final EditText popupRate = et_popup_details_rate;
        final EditText popupName = tv_popup_details_name;
        final TextView popupBusinessType = tv_popup_details_businessType;
        final EditText popupRemark = et_popup_details_remark;

        // Price watcher: after a price change, amount = price × count / 100 × rate and discount =
        // price × count / 100 × (100 − rate). For example, price 100, count 2 and rate 80 give
        // amount 160.00 and discount 40.00.
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The first edit runs with the flag true. Each setText below first turns it false,
                // so the watcher of the changed field only turns it back and returns.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals(".")) {
                        // A lone "." is left as it is, because it cannot be parsed yet. The flag
                        // is restored so the next keystroke is handled normally.
                        detailsFlag = true;
                        return;
                    }

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    // With more than two decimals, the character right after the second decimal is
                    // deleted, so "12.345" becomes "12.34".
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }

                    // Empty fields count as zero, so the parse step always gets a number.
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate.getText().toString()) ? "0.00" : popupRate.getText().toString());

                    // The rate is a percentage, so dividing by 100 turns it into a fraction of
                    // price × count.
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(tempPrice * tempCount / 100 * tempRate));
                    // Turned false again because the amount setText above caused the amount
                    // watcher to turn the flag back to true.
                    detailsFlag = false;
                    // With a zero price or count, the discount is set to 0.00 instead of being
                    // calculated.
                    if (tempPrice != 0 && tempCount != 0) {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format((tempPrice * tempCount / 100) * (100 - tempRate)));
                    } else {
                        et_popup_details_discount.setText("0.00");
                    }
                } else {
                    // A change caused by another watcher only restores the flag here.
                    detailsFlag = true;
                }
            }
        });

        final EditText popupAmount = et_popup_details_amount;
        final EditText popupRate2 = et_popup_details_rate;
        final EditText popupDiscount = et_popup_details_discount;

        // Count watcher. It works like the price watcher, except for card or package goods (isVip
        // with type 1), where the discount is count × the row's per-unit discount.
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }

                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate.getText().toString()) ? "0.00" : popupRate.getText().toString());

                    // For example, count 3, a per-unit discount of 12.50 and price 40 give
                    // discount 37.50 and amount 82.50.
                    if (isVip && type == 1) {
                        double temp2 = tempCount * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        popupDiscount.setText(new DecimalFormat("#0.00").format(temp2));
                        detailsFlag = false;
                        popupAmount.setText(new DecimalFormat("#0.00").format(tempPrice * tempCount - temp2));
                    } else {
                        // temp2 holds one percent of price × count. Amount is that times the rate,
                        // and discount is that times (100 − rate).
                        double temp2 = tempPrice * tempCount / 100;
                        popupAmount.setText(new DecimalFormat("#0.00").format(temp2 * tempRate));
                        detailsFlag = false;
                        if (tempPrice != 0 && tempCount != 0) {
                            popupDiscount.setText(new DecimalFormat("#0.00").format(temp2 * (100 - tempRate)));
                        } else {
                            popupDiscount.setText("0.00");
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });
        //优惠金额监听
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    // Discount watcher: the discount is capped at price × count. The amount is
                    // then price × count − discount, and the rate is the amount as a percentage of
                    // price × count.
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                    double temp3 = tempPrice * tempCount;

                    //输入优惠金额大于 单价*数量时，重新赋值为 单价*数量
                    if (Double.compare(temp3, temp2) < 0) {
                        // For example, price 50 and count 4 give 200. Typing 250 sets the field
                        // back to 200.00, the capped value is parsed again, and the amount becomes
                        // 0.00.
                        popupDiscount.setText(new DecimalFormat("#0.00").format(temp3));
                        temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                        detailsFlag = false;
                    }
                    // For card or package rows only the cap applies, and the amount and rate stay
                    // as they are. For other rows, a discount of 30 on 200 gives amount 170.00 and
                    // rate 85.00.
                    if (!isVip) {
                        popupAmount.setText(new DecimalFormat("#0.00").format(temp3 - temp2));
                        detailsFlag = false;
                        if (tempPrice != 0 && tempCount != 0) {
                            popupRate2.setText(new DecimalFormat("#0.00").format((temp3 - temp2) / temp3 * 100));
                        } else {
                            popupRate2.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //折扣率监听
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rate watcher: the rate is the percentage of price × count that is paid. Discount
                // is what remains, and the amount is price × count − discount.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }


                    //输入折扣率大于100，重新赋值为100
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        // A rate above 100 is clamped to "100.00" and the watcher returns without
                        // recalculating the discount or the amount.
                        popupRate2.setText("100.00");
                        return;
                    }
                    // temp2, the discount just read from the field, is not used below; the
                    // discount is recalculated from the rate instead.
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                    double temp3 = Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString());

                    // For example, price 50, count 4 and rate 90 give discount 20.00 and amount
                    // 180.00. Card or package rows skip this step.
                    if (!isVip) {
                        double temp4 = tempPrice * tempCount;
                        double temp5 = temp4 - temp3 * temp4 / 100;
                        popupDiscount.setText(new DecimalFormat("#0.00").format(temp5));
                        detailsFlag = false;
                        popupAmount.setText(new DecimalFormat("#0.00").format(temp4 - temp5));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //合计金额监听
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Amount watcher: the amount cannot be more than price × count. Otherwise discount
                // = price × count − amount and rate = amount / (price × count) × 100.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }


                    double temp1 = Double.parseDouble(StringUtils.isEmpty(editable.toString()) ? "0.00" : editable.toString());
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempPrice2 = tempPrice * tempCount;

                    //输入合计金额大于 单价*数量时
                    if (temp1 > tempPrice2) {
                        // When the amount is too high, it is replaced by price × count, written
                        // without two-decimal formatting, together with discount 0 and rate 100,
                        // and the watcher returns.
                        if (type == 0) {
                            ToastUtils.showShort("金额不能大于工时单价*工时");
                        } else {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                        }
                        popupAmount.setText(tempPrice2 + "");
                        popupDiscount.setText(0 + "");
                        popupRate2.setText(100 + "");
                        return;
                    }

                    // For example, price 50, count 4 and amount 150 give discount 50.00 and rate
                    // 75.00.
                    popupDiscount.setText(new DecimalFormat("#0.00").format(tempPrice2 - temp1));
                    detailsFlag = false;
                    popupRate2.setText(new DecimalFormat("#0.00").format(temp1 / tempPrice2 * 100));
                } else {
                    detailsFlag = true;
                }
            }
        });

        // The popup's business type field uses the business type wheel with isDetails true, so the
        // order's claim section is left alone.
        popupBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The wheel is given popupBusinessType as its target field.
                setBusinessTypeData(true, popupBusinessType);
            }
        });

        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // OK writes every popup field back into the row, formats the numbers with two decimals,
        // refreshes the list and the totals, and closes the popup.
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //是否有托外，托外打钩，托外供应商和成本不能为空
                if (popupRepairBox.isChecked()) {
                    // When the external checkbox is checked, both the supplier and the cost must
                    // be filled in before anything is saved.
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    } else if (popupCost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    // Unchecking clears the supplier id and name and sets the cost to 0.00, so the
                    // project row below is saved as non-external.
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    popupCost.setText("0.00");
                }


                // Empty fields are saved as zero, using the same parsing as the watchers.
                double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                double tempDiscount = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString());
                double tempAmount = Double.parseDouble(StringUtils.isEmpty(popupAmount.getText().toString()) ? "0.00" : popupAmount.getText().toString());

                // A project row needs a name, because the popup lets the user clear it.
                if (type == 0) {
                    if (StringUtils.isEmpty(popupName.getText().toString())) {
                        ToastUtils.showShort("请输入项目名称");
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(popupName.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(tempPrice));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(tempCount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(tempDiscount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(tempRate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(tempAmount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(popupRemark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(popupBusinessType.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(popupSalesman2.getText().toString());

                    // Item type "1" marks an external project and "0" an ordinary one, matching
                    // the checkbox.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);// 托外供应商ID
                    if (popupRepairBox.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");// 托外项目
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");// 非托外项目
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(popupCost.getText().toString());
                    // The static flag is cleared while the list is rebuilt. A delayed task sets it
                    // back to true after one second.
                    OperateRepairAddOrderActivity.isChange = false;
                    // Passing the adapter its own list redraws every row with the values just
                    // written.
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                    Log.e("run1: ", OperateRepairAddOrderActivity.isChange + "");

                } else {
                    // Goods rows get price, quantity, discount, rate, amount, comment, business
                    // type and salesman. The name, code and external supplier fields are not
                    // written for goods.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(tempPrice));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(tempCount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(tempDiscount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(tempRate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(tempAmount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(popupRemark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(popupBusinessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(popupSalesman2.getText().toString());
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // The flag is set back to true so the next popup starts with working watchers.
                detailsFlag = true;
                // Sets the static flag back to true one second after the list refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);

                // Totals are recalculated after the row has changed and before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup takes the full width and 80 percent of the screen height, anchored at the
        // bottom.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));

        // A background drawable and setFocusable(true) let outside taps and the back key close the
        // popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dismissing restores the window alpha that bgAlpha lowered when the popup opened, and
        // turns the oil arrow to 180 degrees.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                bgAlpha(1f); //0.0-1.0
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

    /**
     * 设置油量
     */
    private void setOil() {
        //设置背景透明度
        bgAlpha(0.5f);
        // The arrow is turned while the picker is open, and the dismiss listener turns it back to
        // 0.
        imgRepairOrderOil.setRotation(180f);
        // The five fuel levels, in display order. The selected text is stored exactly as written
        // here.
        List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");
        //初始化弹窗
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        tvTitle.setText("选择油量");
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter tagAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        //设置默认选中油量
        for (int i = 0; i < oliList.size(); i++) {
            // The tag whose text matches the current fuel level is preselected.
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                tagAdapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(tagAdapter);
        // The first selected tag becomes the fuel level. An empty selection clears the field, and
        // either choice closes the popup.
        tagFlowLayout.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.size() > 0) {
                tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
            } else {
                tvRepairOrderOil.setText("");
            }
            mPopupWindow.dismiss();
        });
        // Half the screen height, anchored at the bottom.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5d));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dismissing restores the window alpha and turns the arrow back.
        mPopupWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            bgAlpha(1f);
            imgRepairOrderOil.setRotation(0f);
        });
    }

    /**
     * 添加附加费底部弹窗
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        //设置背景透明度
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvCancel = view.findViewById(R.id.tv_popup_cancel);
        TextView tvOk = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Check state keyed by surcharge id. Catalogue entries already on the order start checked,
        // so the list opens showing the current selection.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int y = 0; y < mOperateRepairOrderSurchargeAdapter.getData().size(); y++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(y).getId())) {
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        // The adapter gets the catalogue list itself; item clicks rebuild it from beanList with
        // the updated check map.
        OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout
                .item_popup_surcharge, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);
        tvTitle.setText("附加费");

        tvCancel.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            mPopupWindow.dismiss();
        });
        // OK collects the checked entries with amount, cost and comment reset to zero or empty,
        // leaves out those already on the order, and appends the rest.
        tvOk.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            List<OperateSelectSurchargeBean> list = new ArrayList<>();
            for (int i = 0; i < projectAdapter.getData().size(); i++) {
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                    // The reset values are written into the catalogue beans themselves, which are
                    // fetched again on each open.
                    projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                    projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                    projectAdapter.getData().get(i).setComment("");
                    list.add(projectAdapter.getData().get(i));
                }
            }
            // Entries whose id is already on the order are removed, so existing surcharges keep
            // their entered amounts.
            if (list.size() > 0) {
                for (int y = 0; y < mOperateRepairOrderSurchargeAdapter.getData().size(); y++) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(y).getId())) {
                            list.remove(i);
                        }
                    }
                }
            }
            // Only surcharges that are new to the order are appended; unchecking an existing one
            // here does not remove it from the order.
            mOperateRepairOrderSurchargeAdapter.addData(list);
            mPopupWindow.dismiss();
        });

        // A click flips the check state of that entry by id and redraws the list.
        projectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
            } else {
                mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
            }
            projectAdapter.setCheckMap(mCheckMap);
            projectAdapter.setNewData(beanList);

        });

        // Half the screen height, shown at the bottom over the add-surcharge label.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // Dismissing, whether through OK or otherwise, restores the alpha and recalculates the
        // totals, so new zero-amount rows are counted at once.
        mPopupWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            bgAlpha(1f);
            setBottomTotal();
        });
    }

    /**
     * Builder picker: groups on the left, members of the selected group on the right. isAll
     * applies the choice to every project (type 0) or goods (type 1) row; otherwise it applies to
     * the row at position. titleName becomes the popup title.
     */
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String titleName) {
        // Nothing opens when there are no builder groups. mBuilderListBean must already be loaded,
        // because it is read without a null check.
        if (mBuilderListBean.getList().isEmpty()) {
            return;
        }

        bgAlpha(0.5f);
        View contentView_builder = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = contentView_builder.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = contentView_builder.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = contentView_builder.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = contentView_builder.findViewById(R.id.recyclerView_popup_right);

        // Both maps are recreated so that each popup starts with the first group selected and
        // nothing checked on the right.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tv_popup_title.setText(titleName);

        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));

        // Group 0 starts selected, and the right list starts with its members.
        final OperateRepairOrderBuilderLeftAdapter builderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);

        recyclerView_popup_left.setAdapter(builderLeftAdapter);


        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));

        // The right list starts with the members of group 0.
        final OperateRepairOrderBuilderRightAdapter builderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());

        recyclerView_popup_right.setAdapter(builderRightAdapter);


        // For a single row, the row's saved builders are first copied into mSubBuilderList so they
        // start checked. In batch mode the list starts empty, since dismiss cleared it.
        if (!isAll) {
            if (type == 0) {
                if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            } else if (type == 1) {
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }


        // A member is checked when its id is in mSubBuilderList.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {

            mBuilderRightCheckedMap.put(i, false);

            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }


        // Redrawing with its own data applies the check map.
        builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);


        builderRightAdapter.setNewData(builderRightAdapter.getData());


        // Selecting a group checks only that group and fills the right list with its members.
        // Members that are already chosen show as checked, because the choice is kept across
        // groups in mSubBuilderList.
        builderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // All groups are unchecked first, so only one group is selected at a time.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }

                // The state after the tap is read from the row's CheckableLinearLayout.
                CheckableLinearLayout item_layout_operate_builder_left = (CheckableLinearLayout) builderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);

                if (item_layout_operate_builder_left.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }

                builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);

                builderLeftAdapter.setNewData(mBuilderListBean.getList());

                // A new map for the newly shown group, because the keys are positions in that
                // group's list.
                mBuilderRightCheckedMap = new HashMap<>();


                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);

                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {

                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }

                }

                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);

                builderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());


            }
        });


        // Toggling a member adds it to mSubBuilderList or removes every entry with the same id, so
        // the choice can combine members from several groups.
        builderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout item_layout_operate_builder_left = (CheckableLinearLayout) builderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);


                // The tap has already toggled the view, so its state after the tap decides whether
                // to add or remove.
                if (item_layout_operate_builder_left.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(builderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);


                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            if (mSubBuilderList.get(j).getId().equals(builderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(j);
                            }
                        }
                    }

                }

                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                builderRightAdapter.setNewData(builderRightAdapter.getData());
            }
        });


        // OK stores the chosen builders as a list together with comma-joined ids and names. For
        // example, ids a and b become "a,b" once the trailing comma is cut off.
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }


                // With nothing chosen, the popup closes and the rows keep their current builders.
                if (mSubBuilderList.size() == 0){
                    mPopupWindow.dismiss();
                    return;
                }

                if (isAll) {
                    //全部

                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();

                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }


                        // In batch mode every row gets the same builder list object along with the
                        // joined id and name strings.
                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            //设置全部班组
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builderList);

                            // The joined string always ends with a comma here, because the list is
                            // not empty, so dropping the last character leaves "a,b".
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(builderNames.substring(0, builderNames.length() - 1));
                        }


                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());


                    } else {

                        // The same steps for goods rows, using the goods Builder type.
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }

                        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builderList);

                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(builderNames.substring(0, builderNames.length() - 1));
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }
                } else {
                    //单个 班组
                    if (type == 0) {
                        // Single row: only the row at position gets the chosen builders.
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }
                        // The saved id string is what saveRepair sends as workIds.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames.substring(0, builderNames.length() - 1));

                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());


                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";

                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }


                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames.substring(0, builderNames.length() - 1));


                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }
                }
                // Closing runs the dismiss listener below, which clears the choice for the next
                // popup.
                mPopupWindow.dismiss();
            }
        });


        // Full width, half the screen height, shown at the bottom.
        mPopupWindow = new PopupWindow(contentView_builder, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.setFocusable(true);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        mPopupWindow.showAtLocation(contentView_builder, Gravity.BOTTOM, 0, 0);



        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                // Clearing here keeps one popup's choice from carrying into the next one.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1.0f);
            }
        });


    }

    //底部弹窗按钮
    private void setBottomPopup() {
        // Shows the totals breakdown as a popup whose bottom edge touches the top of the bottom
        // bar and which is centred horizontally on the bar.
        imgOrderImage.setRotation(180.0f);//旋转箭头
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);
        // Height comes from the text_400dp dimension resource.
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(view);

        // Measuring with unspecified specs gives the content's natural size, which is needed to
        // place the popup before it has been laid out.
        view.measure(0, 0);//通知系统去计算当前view的宽高
        //获取view的宽高
        int viewHeight = view.getMeasuredHeight();
        int viewWidth = view.getMeasuredWidth();
        int[] xy = new int[2];
        layoutBottomOrder.getLocationOnScreen(xy);
        // x = bar left + half the bar width − half the popup width; y = bar top − popup height. A
        // 300 px popup over a bar whose top is at 2000 starts at y 1700.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, xy[0] + layoutBottomOrder.getWidth() / 2 - viewWidth / 2, xy[1] - viewHeight);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    //透明度
    private void bgAlpha(float bgAlpha) {
        // 0.5 dims the screen behind a popup and 1 restores it. Every popup here sets 0.5 on open
        // and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 重新计算应收合计、折扣合计、抵扣合计及未收金额
     */
    public void setBottomTotal() {
        // All sums start again from zero, so the result depends only on the current rows.
        receivableTotal = "0.00";
        projectReceivableTotal = 0.00;
        goodsReceivableTotal = 0.00;
        surchargeReceivableTotal = 0.00;
        surchargeReceivableCostTotal = 0.00;

        discountTotal = "0.00";
        projectDiscountTotal = 0.00;
        goodsDiscountTotal = 0.00;
        vipDiscountTotal = 0.00;
        deductTotal = "0.00";
        vipDeductTotal = 0.00;

        // Project rows with a card detail id add their discount to the vip discount and their
        // amount to the vip deduction; the other project rows add their discount to the project
        // discount. Every row adds unit price × hours to the receivable total.
        int projectSize = mOperateRepairOrderProjectAdapter.getData().size();
        for (int i = 0; i < projectSize; i++) {
//            有会员卡明细的计入vip折扣和vip抵扣
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice()) ? "0.00" : mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }

            // Receivable is calculated from price and hours, not from the stored amount, so a
            // row's amount only affects the total through the vip deduction.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
        }

        // Goods rows follow the same split; an empty quantity counts as zero.
        int goodsSize = mOperateRepairOrderGoodsAdapter.getData().size();
        for (int i = 0; i < goodsSize; i++) {

            //            有会员卡明细的计入vip折扣和vip抵扣
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
        }

        // Surcharges count toward the receivable total and the cost total, which the save request
        // sends separately.
        int surchargeSize = mOperateRepairOrderSurchargeAdapter.getData().size();
        for (int i = 0; i < surchargeSize; i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }

        // For example: a project at 100 × 2 with discount 20, goods at 30 × 3 with card discount
        // 10 and amount 80, and a surcharge of 15 give receivable 305.00, discount 30.00 and
        // deduction 80.00.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);


//        vip折扣已加到折扣合计中，这里不再单独减去
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // With the same figures the uncollected amount is 305.00 − 30.00 − 80.00 = 195.00.
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * Fills the popup with the totals from the last setBottomTotal run. Each of the three header
     * rows shows or hides its breakdown and turns its arrow; callers run setBottomTotal first so
     * the figures are current.
     */
    private void setBottomDetails(View view) {
        LinearLayout layout_popup_receivable_total = (LinearLayout) view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = (LinearLayout) view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = (TextView) view.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = (ImageView) view.findViewById(R.id.img_popup_receivable_total);
        TextView tv_popup_project_total = (TextView) view.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tv_popup_goods_total = (TextView) view.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tv_popup_surcharge_total = (TextView) view.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layout_popup_discount_total = (LinearLayout) view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = (LinearLayout) view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = (TextView) view.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = (ImageView) view.findViewById(R.id.img_popup_discount_total);
        TextView tv_popup_project_discount_total = (TextView) view.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tv_popup_goods_discount_total = (TextView) view.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = (TextView) view.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        LinearLayout layout_popup_deduct_total = (LinearLayout) view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = (LinearLayout) view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = (TextView) view.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = (ImageView) view.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = (TextView) view.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);
        // Tapping a header row shows or hides its breakdown. The arrow is at 180 degrees while
        // collapsed and at 0 while expanded.
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复

                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180.0f);//旋转箭头
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);//旋转箭头
                }
            }
        });
        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复

                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180.0f);//旋转箭头
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);//旋转箭头
                }
            }
        });
        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复

                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180.0f);//旋转箭头
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);//旋转箭头
                }
            }
        });
    }

    /**
     * 空值转为空字符串，带时分秒的日期只保留年月日部分
     */
    private String nullAndHasHmsToYMD(String source) {
        // Null and empty both become "", so the popup fields never show "null".
        if (source == null || source.isEmpty()) {
            return "";
        } else {
            // Only the part before the first space is kept: a value shaped like yyyy-MM-dd
            // HH:mm:ss becomes yyyy-MM-dd, and a value without a space is returned unchanged.
            if (source.contains(" ")) {
                return source.split(" ")[0];
            } else {
                return source;
            }
        }


    }

    /**
     * Popup for next maintenance, inspection and insurance details. Its OK saves them through
     * setUpdateRepairOrderData(), and the stored fields are later reused by the full save and by
     * readyCheckActivity.
     */
    private void finishUnEditMessage() {
        bgAlpha(0.5f);
        // The view is inflated once and reused, so typed values survive a cancel. The listeners
        // below are set again on every open.
        if (popup_view == null) {
            popup_view = View.inflate(this, R.layout.popup_operate_finish_unedit_message, null);
        }
        TextView tv_popup_title = (TextView) popup_view.findViewById(R.id.tv_popup_title);//标题
        TextView tv_popup_cancel = (TextView) popup_view.findViewById(R.id.tv_popup_cancel);//取消
        TextView tv_popup_ok = (TextView) popup_view.findViewById(R.id.tv_popup_ok);//确定
        TextView tv_add_5000 = (TextView) popup_view.findViewById(R.id.tv_add_5000);//下次保养里程
        TextView tv_add_7000 = (TextView) popup_view.findViewById(R.id.tv_add_7000);//下次保养里程
        TextView tv_add_10000 = (TextView) popup_view.findViewById(R.id.tv_add_10000);//下次保养里程
        TextView tv_add_3_month = (TextView) popup_view.findViewById(R.id.tv_add_3_month);// 下次保养日期
        TextView tv_add_6_month = (TextView) popup_view.findViewById(R.id.tv_add_6_month);// 下次保养日期

        tv_popup_title.setText("完善信息");

        EditText etNextMidle = (EditText) popup_view.findViewById(R.id.et_next_midle);// 下次保养里程
        etNextMidle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tvNextDate = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);// 下次保养日期
        TextView tvNextInsuranDate = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);// 下次交保险日期
        TextView tvYearPassDate = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);//下次验车日期
        TextView tvSafetyGroup = (TextView) popup_view.findViewById(R.id.tv_safety_group);//保险公司
        TextView tvGankDate = (TextView) popup_view.findViewById(R.id.tv_gank_date);//交强险到期日期
        TextView tvCompDate = (TextView) popup_view.findViewById(R.id.tv_comp_date);//商业险到期日期
        // The insurer ID is taken from the order only until one has been chosen.
        if (safetyGroupId == null) {
            safetyGroupId = mBean.getInsuranceCompanyID();
        }

        // The first open fills the fields from the order. Later opens restore only the values
        // saved by OK; null values leave the reused view's text as it is.
        if (isFirstPop) {
            etNextMidle.setText(defaultNullString(mBean.getNextCareMilage()));
            tvNextDate.setText(nullAndHasHmsToYMD(mBean.getNextCareDate()));
            tvSafetyGroup.setText(defaultNullString(currentCompName));
            tvGankDate.setText(nullAndHasHmsToYMD(mBean.getCompulsoryInsuranceDate()));
            tvYearPassDate.setText(nullAndHasHmsToYMD(mBean.getNextAuditDate()));
            tvCompDate.setText(nullAndHasHmsToYMD(mBean.getCommercialInsuranceDate()));
            tvNextInsuranDate.setText(nullAndHasHmsToYMD(mBean.getInsuranceExpireDate()));
            isFirstPop = false;

        } else {
            // bindTextValueFormPre skips nulls. If the popup was cancelled before any OK, the
            // fields keep whatever was last typed into the view.
            bindTextValueFormPre(etNextMidle, nextMidld);
            bindTextValueFormPre(tvNextDate, nextMidldDate);
            bindTextValueFormPre(tvNextInsuranDate, nextInsuranDate);
            bindTextValueFormPre(tvYearPassDate, yearPassDay);
            bindTextValueFormPre(tvGankDate, gankDate);
            bindTextValueFormPre(tvCompDate, compEndDate);
            bindTextValueFormPre(tvSafetyGroup, safetyComp);
        }


        /*************************日期弹窗**********************************/
        setTime(tvNextDate);
        // Each date field opens a date-only picker that writes yyyy-MM-dd.
        setTime(tvNextInsuranDate);
        setTime(tvYearPassDate);
        setTime(tvGankDate);
        setTime(tvCompDate);


        // Called with false, it only resolves the order's insurer id into a name, the first time,
        // and does not open a wheel.
        setCardMoney(tvSafetyGroup, false);


        ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);//清除保养日内容
        ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);//清除保险日内容
        ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);//清除验车日内容
        ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);//清除交强险内容
        ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);//清除商业险内容
        // Each clear icon is shown only while its field has text, and tapping it empties the
        // field.
        textChange(img_clear_content, tvNextDate);
        textChange(img_clear_content_insurance, tvNextInsuranDate);
        textChange(img_clear_content_year_pass, tvYearPassDate);
        textChange(img_clear_content_gank_date, tvGankDate);
        textChange(img_clear_content_comp_date, tvCompDate);
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                tvNextDate.setText("");
            }
        });
        // Repeats for the maintenance date what textChange does, keeping its clear icon in step
        // with the text.
        tvNextDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    img_clear_content.setVisibility(View.VISIBLE);
                } else {
                    img_clear_content.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the insurer field opens the insurer wheel with the current index preselected.
        tvSafetyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                setCardMoney(tvSafetyGroup, true);
            }
        });

//取消
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                mPopupWindow.dismiss();
            }
        });
//确定
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                // All seven values are stored as trimmed strings. From now on they are non-null,
                // so requests prefer them over the order's values.
                nextMidld = etNextMidle.getText().toString().trim();
                nextMidldDate = tvNextDate.getText().toString().trim();
                nextInsuranDate = tvNextInsuranDate.getText().toString().trim();//    	保险到期日期
                yearPassDay = tvYearPassDate.getText().toString().trim();
                safetyComp = tvSafetyGroup.getText().toString().trim();
                gankDate = tvGankDate.getText().toString().trim();
                compEndDate = tvCompDate.getText().toString().trim();
                // Sends only the car's maintenance and insurance fields through the perfect-info
                // endpoint; the order itself is not saved here.
                setUpdateRepairOrderData();

                mPopupWindow.dismiss();

            }
        });


        // The quick buttons set the next maintenance mileage to the entry mileage plus 5000, 7500
        // or 10000, or set the maintenance date 3 or 6 months ahead.
        tv_add_5000.setOnClickListener(v -> setNewMileage(5000, etNextMidle));
        tv_add_7000.setOnClickListener(v -> setNewMileage(7500, etNextMidle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000, etNextMidle));
        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3, tvNextDate));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6, tvNextDate));
        //初始化popupwindow
        //取得屏幕的高
        int height2 = ScreenUtils.getScreenHeight();
        // The popup height is two thirds of the screen.
        int top2 = height2 / 3;
        int soft_input1 = height2 - top2;
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, soft_input1);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the keyboard open for the mileage
        // field and shrinks the popup instead of covering it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // Dismissing only restores the window alpha; values are kept only when OK was pressed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 内容改变的监听
     *
     * @param img_clear_content 有内容时显示的清除按钮
     * @param tvNextDate        被监听的文本框
     */
    private void textChange(ImageView img_clear_content, TextView tvNextDate) {
        // Sets the icon to match the current text.
        if (!tvNextDate.getText().toString().isEmpty()) {
            img_clear_content.setVisibility(View.VISIBLE);
        } else {
            img_clear_content.setVisibility(View.GONE);
        }
        // The view tag records that the watcher was added, so reopening the reused popup does not
        // add another TextViewChangeUtils watcher to the same field.
        if (tvNextDate.getTag() == null) {
            tvNextDate.setTag(Boolean.TRUE);
            tvNextDate.addTextChangedListener(new TextViewChangeUtils(img_clear_content));
        }
        // The click listener is replaced on each call, so it never stacks.
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                tvNextDate.setText("");
            }
        });
    }

    /**
     * With an empty entry mileage the offset itself is used. Otherwise the offset is added to the
     * value CommonUtils.getNumber returns, for example 12000 + 5000 gives "17000".
     */
    private void setNewMileage(int newMileage, EditText et_next_midle) {
        String mileage = etRepairOrderIntoMileage.getText().toString();
        mileage = CommonUtils.getNumber(mileage);
        if (mileage.isEmpty()) {
            et_next_midle.setText(newMileage + "");
        } else {
            // The sum is written as a whole number of kilometres.
            mileage = (Integer.parseInt(mileage) + newMileage) + "";
            et_next_midle.setText(mileage);
        }
    }

    private void setNewMaintainDate(int month, TextView tv_next_midle_date) {
        //读取已填的日期
        String currentDate = tv_next_midle_date.getText().toString();
        // An empty field gets a date month months away from the value DateUtils.setTime returns. A
        // filled field is moved forward by the same number of months from its own value through
        // DateUtils.setTimeString.
        if (currentDate.isEmpty()) {
            currentDate = DateUtils.setTime(month);
        } else {
            currentDate = DateUtils.setTimeString(currentDate, month);
        }
        tv_next_midle_date.setText(currentDate);
    }

    /*
     * 获取所有的保险公司
     * */
    private void setCardMoney(final TextView currentView, final boolean isSetText) {
        // Fetches all insurers, with an empty name as the filter. With isSetText false it only
        // resolves the order's insurer name, once; with true it opens the insurer wheel.
        map = new HashMap<>();
        map.put("name", "");
        // The observer is built from the view's context.
        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {
            @Override
            public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                // With no insurers, neither the name lookup nor the wheel runs.
                if (operateInsurerBean.isEmpty())
                    return;
                if (mBean != null) {
                    if (mBean.getInsuranceCompanyID() != null) {
                        if (!mBean.getInsuranceCompanyID().isEmpty()) {
                            for (int i = 0; i < operateInsurerBean.size(); i++) {
                                if (TextUtils.equals(mBean.getInsuranceCompanyID(), operateInsurerBean.get(i).getId())) {
                                    // The name is set only while currentCompName is still empty
                                    // and no wheel is requested, so a name chosen later is not
                                    // replaced by the order's insurer.
                                    if (currentCompName.isEmpty() && !isSetText) {
                                        currentCompName = operateInsurerBean.get(i).getName();
                                        currentView.setText(currentCompName);
                                    }
                                }
                            }
                        }
                    }
                }


                // The wheel is preselected at safetyGroupIndex and uses the business type arrow
                // image.
                if (isSetText) {
                    new BottomWheelView(OperateRepairUpdateOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String msg, int position) {
                            currentView.setText(msg);
                            // Id and index are kept for the requests and for the next
                            // preselection; the label gets the name.
                            safetyGroupId = operateInsurerBean.get(position).getId();
                            safetyGroupIndex = position;
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateInsurer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateInsurerObserver);
    }

    /**
     * Opens a year-month-day picker in dialog mode and writes the chosen date as yyyy-MM-dd into
     * the given view.
     */
    private void setTime(final TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(OperateRepairUpdateOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A new formatter is made per selection.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        currentView.setText(formatter.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择时间")
                        .setTitleColor(getResources().getColor(R.color.blue))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });

    }

    /**
     * Null values leave the view unchanged, which is how unsaved popup fields keep their text.
     */
    private void bindTextValueFormPre(TextView v, String s) {
        if (s == null || v == null)
            return;
        v.setText(s);
    }

    /**
     * 判断是否为空或者"请选择"、"请输入"
     *
     * @param items 需要判空的变量
     */
    private boolean isEmptyStr(String... items) {
        // Returns true for a null array or for any item that is null, empty, "请选择" or "请输入"; for
        // example ("a", "请选择") gives true and ("a", "b") gives false.
        boolean empty = false;
        if (items == null)
            return true;

        for (int i = 0; i < items.length; i++) {
            String s = items[i];
            if (s == null)
                return true;
            empty = s.isEmpty() | s.equals("请选择");
            empty = empty | s.equals("请输入");
            if (empty)
                return true;
        }
        return false;
    }

    /**
     * Attaches every click handler, the VIN watcher, the list callbacks and the keyboard listener.
     * Many handlers read mBean when they run, so they rely on the order having loaded.
     */
    @Override
    protected void setListener() {
        // Both binding taps pass the customer id and the view to WechatBindUtils, which updates
        // that view.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });
        // Opens the 完善信息 popup.
        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finishUnEditMessage();
            }
        });
        // The maintenance table needs a level id and an entry mileage, and gets both, together
        // with a car bean, under the "action_form_key" action and category.
        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // mBean is checked for null here, unlike most other handlers.
                if (mBean == null || mBean.getNLevelID() == null || TextUtils.isEmpty(mBean.getNLevelID())) {
                    ToastUtils.showShort("请选择车型或输入VIN信息");
                    return;
                }
                if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入进厂里程");
                    return;
                }
                OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                bean.setNLevelID(mBean.getNLevelID());
                bean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
                // Started without a result.
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", bean);
                intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                intent.putExtra("action_level", mBean.getNLevelID());
                intent.setAction("action_form_key");
                intent.addCategory("action_form_key");
                startActivity(intent);
            }
        });
        /**
         * 返回
         */
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes without saving and without asking.
                finish();
            }
        });
        /**
         * 点击车牌号上方车辆信息区域
         */
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opening car details needs permission B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Setting isDetailsFlag before the launch makes onResume reload the order, picking
                // up car changes made there.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // Request 12 is also the image picker's request code. A car details result is
                // handled in onActivityResult only if its result code equals
                // ImagePicker.RESULT_CODE_ITEMS; otherwise the reload happens through onResume.
                startActivityForResult(intent, 12);
            }
        });
        /**
         * 点击展开更多
         */
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Switches the extra section and its label and arrow between expanded and
                // collapsed.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });
        /**
         * 点击选择接待
         */
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Loads the receivers on each tap.
                setReceiverData();
            }
        });
        /**
         * 点击选择业务类型
         */
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Order-level business type: isDetails false, so the claim section follows the
                // choice.
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });
        /**
         * 保险理赔
         */
        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The claim screen gets the current list; edits come back through the
                // INSURANCE_CLAIM notice.
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /**
         * 点击选择接车时间
         */
        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow is turned while the date-time picker is open; the picker's dismiss
                // listener turns it back.
                imgRepairOrderReceiveTime.setRotation(180);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime);
            }
        });
        /**
         * 预计交车时间
         */
        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180);
                // Full date and time, so saveRepairOrder can compare it with the pick-up time.
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime);
            }
        });
        /**
         * 点击输入VIN
         */
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The keyboard is hidden and VinInputDialog supplies the VIN; its result is set
                // into the field and goes through the watcher below.
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);
                // The dialog starts with the current trimmed VIN.
                VinInputDialog vinInputDialog = new VinInputDialog(context, etRepairOrderVin.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etRepairOrderVin.setText(amount);
                    }
                });
            }
        });
        /**
         * 输入完整17位VIN码
         */
        etRepairOrderVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed while it rewrites the text in upper case, so the setText
                // does not call it again, and it is added back afterwards.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());
                etRepairOrderVin.setSelection(s.toString().length());
                etRepairOrderVin.addTextChangedListener(this);
                // A lookup runs only at exactly 17 characters and never on the first change after
                // the watcher is attached.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
                // Any change, including one shorter than 17 characters, ends the first-change
                // exemption.
                isFirst = false;
            }
        });
        /**
         * 点击选择询价范围
         */
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Loads the shop way options on each tap.
                queryShopWay();
            }
        });
        /**
         * 点击查看理赔资料图片
         */
        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index equal to files.size() is the add cell and opens the source popup; any
                // other index opens a preview of that image.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    // MyImageDialog is given the stored entry, whether it is a value parsed from
                    // the order or a File.
                    new MyImageDialog(OperateRepairUpdateOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);
            }
        });
        /**
         * 点击删除图片
         */
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removing from files and calling update keeps the grid's indexes in step with the
                // list.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        /**
         * 附加费用
         */
        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The catalogue is fetched again on each tap.
                setSurchargeData();
            }
        });
        /**
         * 选择账单类型
         */
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The account type wheel.
                setAccountTypeData();
            }
        });
        /**
         * 选择油量
         */
        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The fuel level picker.
                setOil();
            }
        });
        /**
         * 批量选择项目业务员
         */
        projectSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With no rows there is nothing to assign, so a prompt is shown instead of the
                // wheel.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                } else {
                    // false means project rows and true means goods rows.
                    showBusinessDialog(false);
                }
            }
        });
        /**
         * 批量选择商品业务员
         */
        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    showBusinessDialog(true);
                }
            }
        });
        /**
         * 批量选择项目施工人
         */
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                } else {
                    // Batch mode: the position argument 0 is ignored when isAll is true.
                    setBuilderPopup(true, 0, 0, "批量选择施工人");
                }
            }
        });
        /**
         * 批量选择商品施工人
         */
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBuilderPopup(true, 1, 0, "批量选择施工人");
                }
            }
        });
        /**
         * 项目列表点击
         */
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row child clicks: delete, details popup, builder popup and quick edit dialogs.
                // The quick edits are offered only for rows without a card or package detail id.
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        // Deleting a project row needs permission A058.
                        if (!CheckPermission.getOperatePermission("A058")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // The row is removed and the totals are recalculated immediately.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        // A row with a card or package detail id opens the popup in read-only vip
                        // mode.
                        if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                || !StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(true, 0, position);
                        } else {
                            setProjectGoodsDetails(false, 0, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        // Single-row builder popup for this project.
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        // Quick discount edit: the discount is capped at unit price × hours, and
                        // the amount and rate are then calculated from it.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice());
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // For example, unit 80 and hours 1.5 give 120. Entering 150
                                    // stores 120.00, and setProjectAmountChange then sets the
                                    // amount to 0.00 and the rate to 0.00.
                                    double sumPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > sumPrice) {
                                        DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
                                        String moneyString = decimalFormat.format(sumPrice);//format 返回的是字符串
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(moneyString);
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    // The four-argument version calculates from the discount.
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_price:
                        // Quick price edit: the rate is kept and the amount and discount are
                        // recalculated from it.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice());
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // An existing discount larger than the new total is first
                                    // reset to 0.00.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                            > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    // The three-argument version keeps the rate: with rate 90,
                                    // unit 100 and hours 2 the amount becomes 180.00 and the
                                    // discount 20.00.
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        // Quick hours edit, with the same checks and recalculation as the price
                        // edit.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0);
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // Passing 0 as the third argument selects a different
                                    // AmountDialog constructor than the price and discount edits
                                    // use.
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                            > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                }
            }
        });
        /**
         * 商品列表点击
         */
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same dispatch for goods rows, plus replacing a goods item with another one.
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_goods_del:
                        // Deleting a goods row needs permission A059.
                        if (!CheckPermission.getOperatePermission("A059")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID())
                                || !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(true, 1, position);
                        } else {
                            setProjectGoodsDetails(false, 1, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        // The swipe menu holding the replace button is reset after the replace
                        // screen starts.
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        // Remembers the row, which result code 400 fills with the replacement
                        // goods.
                        mRepairGoodsIndex = position;
                        break;
                    case R.id.item_et_repair_order_goods_count:
                        // The parsed stock quantity is not kept; the count dialog below is offered
                        // for every goods row, including card and package rows.
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0);
                        goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new quantity keeps the rate: amount and discount are
                                // recalculated from unit price × new quantity.
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice())
                                        > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                // The three-argument version calculates from the row's discount
                                // rate.
                                setGoodsAmountChange(position,
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        // Quick discount edit for plain goods rows, capped at unit price ×
                        // quantity.
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog1 = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice());
                            goodsCountDialog1.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // For example, unit 25 and quantity 4 give 100. Entering 120
                                    // stores 100.00, and the amount then becomes 0.00.
                                    double sumPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(amount) > sumPrice) {
                                        DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
                                        String moneyString = decimalFormat.format(sumPrice);//format 返回的是字符串
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(moneyString);
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_price:
                        // Quick price edit for plain goods rows; the rate is kept and the amount
                        // and discount follow from it.
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog2 = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice());
                            goodsCountDialog2.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice())
                                            > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                }
            }
        });
        /**
         * 切换商品
         */
        if (OperateRepairAddOrderActivity.isChange) {
            // Installed only if OperateRepairAddOrderActivity.isChange is true when setListener
            // runs; the adapter calls it when a row's price, count or discount changes.
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String price, String count, String discount) {
                    // Empty strings count as zero.
                    double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double countD = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

                    // For plain rows the entered discount is kept unless the stored discount is
                    // more than quantity × price, in which case it becomes 0.00.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID())
                            && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice())
                                > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String moneyString = decimalFormat.format(discountD);//format 返回的是字符串
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(moneyString);
                        }
                    } else {
                        // For card or package rows the discount is count × the per-unit discount:
                        // count 2 with 15.00 gives 30.00.
                        double sumPrice = countD * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String moneyString = decimalFormat.format(sumPrice);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(moneyString);
                    }
                    // setGoodsAmountChange then recalculates the amount and the discount from the
                    // row's stored rate, using the new price and count.
                    setGoodsAmountChange(position, price, count);
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        /**
         * 附加费用
         */
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String unitPrice, String money, String remark) {
                // Blank inputs are saved as 0.00.
                String priceD = StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice;
                String priceC = StringUtils.isEmpty(money) ? "0.00" : money;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String moneyString = decimalFormat.format(Double.parseDouble(priceD));
                String moneyStringC = decimalFormat.format(Double.parseDouble(priceC));
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(moneyString);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(moneyStringC);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(remark);
                // Only this row is redrawn. An exception from notifyItemChanged is printed and the
                // totals are still recalculated.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, moneyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setBottomTotal();
            }
        });
        /**
         * 报价
         */
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Marks the save as a new quotation; addQuotation clears the flag again.
                isAddQuotation = true;
                saveRepairOrder();
            }
        });
        /**
         * 提交订单
         */
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The submit button saves as an update of the existing order.
                isAddQuotation = false;
                saveRepairOrder();
            }
        });
        /**
         * 底部明细
         */
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Totals are recalculated before the popup reads them.
                setBottomTotal();
                setBottomPopup();
            }
        });
        /**
         * 点击调用VIN识别
         */
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The VIN scan camera opens with request 2 once camera permission is granted. Its
                // result reaches case 666 of activityResultOther.
                new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });
        /**
         * 商品紧急
         */
        tvGoodsUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The urgent goods screen gets the level and car type ids, with blank strings
                // instead of null.
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsUrgentActivity.class);
                intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        /**
         * 寻采
         */
        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Smart purchase first checks whether the shop has purchasing enabled.
                getPermisson();
            }
        });
        /**
         * 历史消费
         */
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // An empty customer id is passed, so the history is looked up by car id.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // The keyboard listener is set up last.
        setSoftKeyBoardListener();
    }

    /**
     * Sets one salesman on every goods row (isGoods true) or every project row. The chosen index
     * selects both the id and the name from salesListBeans.
     */
    private void showBusinessDialog(boolean isGoods) {
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }

        // The wheel needs the names loaded by queryOperateRepairOrderSalerList; the check above
        // covers the empty case.
        new BottomWheelView(this, "批量销售人", salesLists).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int i) {
                if (isGoods) {
                    // The values are written into the adapter's row objects, which saveRepair
                    // reads when it builds the request.
                    for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
                        bean.setSaleManID(salesListBeans.get(i).getId());
                        bean.setSaleManName(salesListBeans.get(i).getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter.getData()) {
                        bean.setSaleManID(salesListBeans.get(i).getId());
                        bean.setSaleManName(salesListBeans.get(i).getName());
                    }
                }
            }
        });
    }

    //查询维修单是否已关联检测单
    private void isCheck() {
        // Asks whether a check order is linked to this repair order. An empty response starts a
        // new check order, and anything else is treated as the linked check order's id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSheetId);
        BaseObserver<Object> queryCheck = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // The response is read through toString, so the server's value is used as text.
                if (StringUtils.isEmpty(o.toString())) {
                    readyCheckActivity();
                } else {
                    showCheckDialog(o.toString());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryIsCheck(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(queryCheck);
    }

    /**
     * Asks whether to open the linked check order. "是" opens it with the given id as "id"; either
     * button closes the dialog.
     */
    public void showCheckDialog(String checkOrderSn) {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setMessageGone(false);
        dialog.setLogoGone(false);
        dialog.setCancelable(false);
        dialog.setTitle("该维修单已关联检测单，是否前往查看？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //跳转到新增检测单
    public void readyCheckActivity() {
        // Starts a check order from this repair order's receiver, business type, entry mileage,
        // fuel level and next maintenance values. Popup values take priority over the order's
        // values, as in the save request.
        OperateRepairObject object = new OperateRepairObject();
        object.setServiceName(tvRepairOrderReceiver.getText().toString());
        object.setServiceId(mReceiverId);
        object.setType(tvRepairOrderBusinessType.getText().toString());
        object.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        object.setOil(tvRepairOrderOil.getText().toString().trim());
        // Uses the same null fallback rule as setUpdateRepairOrderData.
        object.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        object.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", object);
        intent.putExtra("id", mBean.getCarID());
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    /**
     * Checks run in order: a receiver must be chosen, pick-up must not be after expected delivery,
     * and a non-empty VIN must be 17 characters. Images are then uploaded and their ids joined
     * into the bdimg string.
     */
    private void saveRepairOrder() {
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }

        // Both fields hold yyyy-MM-dd HH:mm:ss text from setTime, which TimeUtils.string2Millis
        // turns into milliseconds for the comparison.
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }

        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())
                && etRepairOrderVin.getText().toString().trim().length() != 17) {
            // A wrong VIN length stops the save before any upload.
            showTextDialog("VIN输入有误");

            cancelProgressDialog();
            return;
        }

        // When there are images, the save continues in the upload callback; with none it runs at
        // once with an empty bdimg.
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> imageIds) {
                    // CommonUtils.listToString joins the returned ids into the string sent as
                    // bdimg.
                    saveRepair(CommonUtils.listToString(imageIds));
                }
            });
        } else {
            saveRepair("");
        }
    }

    //获取当前门店的采购权限是否启用
    private void getPermisson() {
        // Smart purchase is offered only when the shop's stock permission response has an ERP
        // customer id. After confirmation, the shortages are computed and the order is saved, and
        // updateRepair then opens the purchase screen.
        BaseObserver<OperateStockPerssionObject> queryPermission = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject stockPerssionObject) {
                // An empty ERP customer id means purchasing is not enabled, and only a toast is
                // shown.
                if (!StringUtils.isEmpty(stockPerssionObject.getErpCustomerID())) {//启用了采购权限

                    final MyMessageDialog dialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                    dialog.setMessageGone(false);
                    dialog.setLogoGone(false);
                    dialog.setCancelable(false);
                    dialog.setTitle("是否确定保存当前维修单信息并智能采购？");
                    dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            // The shortage is computed for each goods row from the sale quantity
                            // and the stock quantity.
                            List<OperateSelectGoodsBean.ItemsBean> allData = mOperateRepairOrderGoodsAdapter.getData();

                            // Both lists are cleared so that a second confirmation does not add
                            // the lines twice.
                            goodIds.clear();
                            ids.clear();

                            if (allData != null && allData.size() > 0) {
                                for (OperateSelectGoodsBean.ItemsBean bean : allData) {

                                    // BigDecimal compares the quantities exactly, for example sale
                                    // 5 against stock 2.
                                    BigDecimal saleQty = new BigDecimal(bean.getSaleQty());
                                    BigDecimal stockQty = new BigDecimal(bean.getQty());
                                    if (saleQty.compareTo(stockQty) > 0) {//销售数量 > 库存数量
                                        ShoppingCartSubmitBean goodBean = new ShoppingCartSubmitBean();
                                        goodBean.setErpId(bean.getErpID());
                                        goodBean.setId(bean.getID());
                                        goodBean.setParts_id(bean.getErpID());

                                        // A shortage of 3 is stored both as qty and as count.
                                        goodBean.setQty(saleQty.subtract(stockQty) + "");
                                        goodBean.setCount(saleQty.subtract(stockQty) + "");

                                        ids.add(bean.getID());
                                        goodIds.add(goodBean);
                                    }
                                }
                            }

                            // The flag tells updateRepair to open the purchase screen after a
                            // successful save. It is never set back to false in this class.
                            isIntellectPurchase = true;
                            saveRepairOrder();
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {//没有启用采购权限
                    ToastUtils.showShort("暂未开通该服务，请联系您的销售经理");
                }
            }
        };
        Observable<BaseBean<OperateStockPerssionObject>> observable = RetrofitUtil.getInstance().getApiService().
                queryStockPerssion();
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(queryPermission);
    }

    /**
     * 保存维修单
     */
    private void saveRepair(String ids) {
        // Turns each project and goods row into a submit bean, with sort order equal to the row
        // index, and passes both lists and the image ids to setUpdateRepairOrderData.
        List<SubmitProjectListBean> listProject = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean projectBean = new SubmitProjectListBean();
                // The position in the list is saved as the sort order.
                projectBean.setSortID(i);//排序
                projectBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());//工时单价
                projectBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//工时
                //金额
                double unitPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                // The total before discount is unit price × hours; the row's stored amount is sent
                // separately as realMoney.
                double workHours = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double amount = unitPrice * workHours;
                projectBean.setAmountMoney(new DecimalFormat("0.00").format(amount));
                projectBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());//意向卡明细ID
                projectBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());//工时项目ID
                projectBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());//工时项目编码
                projectBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());//工时项目名称
                projectBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//折后金额
                // A rate that StringUtils.isInfinite flags, as can come from a zero total in the
                // rate formula, is sent as 100.00.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    projectBean.setDiscountNumber("100.00");//折扣
                } else {
                    projectBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());//折扣
                }

                projectBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                projectBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());//备注
                projectBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//实收金额

                // The comma-joined builder ids and names from the builder popup are sent as
                // workIds and workName.
                projectBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());//施工人id
                projectBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());//施工人name

                projectBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());//销售员工ID
                projectBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());//销售员工名字

                projectBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                projectBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                projectBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                projectBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                projectBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                listProject.add(projectBean);
            }
        }

        // Goods rows are flattened the same way.
        List<SubmitGoodsListBean> listGoods = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
            //如果子表ID不存在，则随机生成一个，否则用原来的

            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                // An existing detail id is kept, so the server updates that line.
                goodsBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());//子表ID
            } else {
                // New or replaced rows have no detail id and get a random UUID, so each one is
                // sent as a new line.
                goodsBean.setBillPartDetailID(UUID.randomUUID().toString());//子表ID
            }

            goodsBean.setSortID(i);//排序
            goodsBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());//销售单价
            goodsBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());//商品数量
            //金额
            double unitPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            double saleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            // For example, unit 25 and quantity 4 give amountMoney "100.00".
            double amount = unitPrice * saleQty;
            goodsBean.setAmountMoney(new DecimalFormat("0.00").format(amount));
            goodsBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());//意向卡明细ID
            goodsBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());//商品ID
            goodsBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());//商品编码
            goodsBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());//商品名称
            goodsBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//折后金额
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                goodsBean.setDiscountNumber("100.00");//折扣
            } else {
                goodsBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());//折扣
            }
            goodsBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            goodsBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());//备注
            goodsBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//实收金额
            goodsBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());//施工人员ID
            goodsBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());//施工人员名称

            goodsBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());//成本价
            // The picking quantity is always sent as 0 from this screen.
            goodsBean.setPickingQty(0);
            goodsBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());//品牌
            goodsBean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());//原厂编码
            goodsBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());//规格
            goodsBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());//单位

            goodsBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());//销售员工ID
            goodsBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());//销售员工名字

            goodsBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            goodsBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            goodsBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            listGoods.add(goodsBean);
        }
        setUpdateRepairOrderData(listProject, listGoods, ids);
    }

    /**
     * 按折扣率计算商品的金额和优惠金额
     *
     * @param position   索引
     * @param qty        单价
     * @param salesPrice 数量
     */
    private void setGoodsAmountChange(int position, String qty, String salesPrice) {
        // Calculates from the stored rate: the second argument is used as the unit price and the
        // third as the quantity. For example, 40 × 2 at rate 75 gives amount 60.00 and discount
        // 20.00.
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strSaleQty = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber();
        double unitPrice = Double.parseDouble(strUnitPrice);
        double saleQty = Double.parseDouble(strSaleQty);
        double discountPrice = Double.parseDouble(strDiscountPrice);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        // The quantity is stored as passed, without two-decimal formatting.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(salesPrice);
        // a1 is the total before discount.
        double a1 = unitPrice * saleQty;
        // The rate is a percentage, so a1 / 100 × rate is the amount paid.
        double sum = a1 / 100 * discountPrice;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(sum));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format((a1 - sum)));
        setBottomTotal();
    }

    /**
     * 按优惠金额（单位元）计算商品的金额和折扣率
     *
     * @param position 索引
     */
    private void setGoodsAmountChange(int position, String qty, String salesPrice, String discountPrice) {
        // Calculates from a discount in money: amount = unit × qty − discount, and rate = amount /
        // (unit × qty) × 100. For example, 40 × 2 with discount 20 gives amount 60.00 and rate
        // 75.00.
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strSaleQty = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        double unitPrice = Double.parseDouble(strUnitPrice);
        double saleQty = Double.parseDouble(strSaleQty);
        double disPrice = Double.parseDouble(strDiscountPrice);

        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(salesPrice);
        // When b1 is zero the rate below is not a finite number; saveRepair sends 100.00 for such
        // rates.
        double b1 = unitPrice * saleQty;
        double sum = b1 - disPrice;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(sum));
        // The rate is rounded to two decimals.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((sum / b1) * 100));
        setBottomTotal();

    }

    /**
     * Project version of the discount-based calculation, with work hours in place of quantity.
     * Hours are stored with two decimals. For example, 80 × 1.5 with discount 30 gives amount
     * 90.00 and rate 75.00.
     */
    private void setProjectAmountChange(int position, String qty, String salesPrice, String discountPrice) {
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strWorkHours = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        double unitPrice = Double.parseDouble(strUnitPrice);
        double workHours = Double.parseDouble(strWorkHours);
        double disPrice = Double.parseDouble(strDiscountPrice);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(workHours));
        // b1 is the total before discount.
        double b1 = unitPrice * workHours;
        double b2 = b1 - disPrice;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(b2));
        // The amount as a percentage of b1 becomes the rate.
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((b2 / b1) * 100));
        setBottomTotal();
    }

    /**
     * 按折扣率计算项目的金额和优惠金额
     *
     * @param position      索引
     * @param discountPrice 单价
     * @param salesPrice    工时
     */

    private void setProjectAmountChange(int position, String discountPrice, String salesPrice) {
        // Project version of the rate-based calculation: the second argument is the unit price and
        // the third the hours. For example, 100 × 2 at rate 90 gives amount 180.00 and discount
        // 20.00.
        String strUnitPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        String strTotalPrice = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber()) ? "0.00" : mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double unitPrice = Double.parseDouble(strUnitPrice);
        double totalPrice = Double.parseDouble(strTotalPrice);
        double discountPrice1 = Double.parseDouble(strDiscountPrice);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(totalPrice));
        // Total before discount.
        double respTotalPrice = unitPrice * totalPrice;
        // Amount paid under the stored rate.
        double disCountPrice = respTotalPrice / 100 * discountPrice1;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(disCountPrice));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format((respTotalPrice - disCountPrice)));
        setBottomTotal();
    }

    /**
     * Opens a full date and time picker, not in dialog mode, and writes yyyy-MM-dd HH:mm:ss into
     * tv_time; on dismiss the arrow iv is turned back to 0.
     */
    private void setTime(final TextView tv_time, final ImageView iv) {
        TimePickerView mTimePickerView = new TimePickerBuilder(OperateRepairUpdateOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This pattern must match what TimeUtils.string2Millis parses in saveRepairOrder.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv_time.setText(s.format(date));
            }
        })

                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        mTimePickerView.show();
        // The arrow resets whether or not a time was chosen.
        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                iv.setRotation(0);
            }
        });
    }

    /**
     * 设置软键盘监听
     */
    private void setSoftKeyBoardListener() {
        // While the keyboard is open the bottom totals bar is hidden, so it does not sit over the
        // input; it comes back when the keyboard closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Attaches an empty-state view to each list that currently has no rows. The add buttons are
     * shown by permission: A012 for projects, A015 for goods.
     */
    private void setEmptyLayout() {
        /**
         * 设置空布局
         */
        View emptyLayoutProjcet = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_project = emptyLayoutProjcet.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_project_add = emptyLayoutProjcet.findViewById(R.id.tv_empty_repair_order_add);
        View emptyLayoutGoods = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_goods = emptyLayoutGoods.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_goods_add = emptyLayoutGoods.findViewById(R.id.tv_empty_repair_order_add);
        View emptyLayoutSurcharge = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_surcharge = emptyLayoutSurcharge.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_surcharge_add = emptyLayoutSurcharge.findViewById(R.id.tv_empty_repair_order_add);
        // Setting the same data again before setEmptyView lets the adapter show the empty view in
        // place of the rows.
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            // Each list gets its own inflated copy of the empty layout.
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            tv_project.setText("暂未添加项目");
            tv_project_add.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(emptyLayoutProjcet);
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            tv_goods.setText("暂未添加商品");
            tv_goods_add.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(emptyLayoutGoods);
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            tv_surcharge.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(emptyLayoutSurcharge);
        }
        // The empty-state add buttons open the same pickers as the action grid, with request code
        // 0.
        tv_project_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                /*选择项目*/
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
        tv_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        tv_surcharge_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSurchargeData();
            }
        });

    }

    /**
     * Request 1 is the barcode scanner and request 12 the image picker. Every other request code
     * goes to activityResultOther.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result: RESULT_OK with data starts a goods lookup, a cancel shows "扫描已取消", and
        // anything else shows "扫描失败".
        if (requestCode == 1) {

            switch (resultCode) {
                // 处理扫描结果
                case RESULT_OK:
                    if (null != data) {
                        // The scanned code is sent as the name filter together with the car type
                        // and level ids.
                        String price = data.getStringExtra("codedContent");
                        /*根据条码查找配件展示列表*/
                        Map<String, Object> map = new HashMap<>();
                        // The lookup result is added through loadGoodsData.
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", price);
                        map.put("levelID", LevelID);
                        queryGoodsByCode(map);
                    }
                    break;
                // 扫描被取消，提示一下
                case RESULT_CANCELED:
                    // A cancelled scan only shows a toast.
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else if (requestCode == 12) {
            // Request code 12 carries images picked through the image picker. Only their file
            // paths are passed on to setLuBan.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        list.add(images.get(i).path);
                    }
                    setLuBan(list);
                } else {
                    ToastUtils.showShort("没有数据域");
                }
            }
        } else {
            // The arguments are passed as (resultCode, data, requestCode), while
            // activityResultOther declares (requestCode, data, resultCode). Inside it, the
            // parameter named requestCode therefore holds the result code, and resultCode holds
            // the request code.
            activityResultOther(resultCode, data, requestCode);
        }
    }

    // Handles results of screens started for a result; unknown request codes are passed on to TakePhoto.
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        // The switch is on the result code the started screen returned, whatever request code
        // started it. For example, the card picker started with request 0 lands in case 100.
        switch (requestCode) {
            // Card items: flow type 2 becomes a project row and any other type a goods row. Both
            // lists are appended and the totals recalculated.
            case 100:
                List<OperateSelectVIPBean.ListBean> item = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData = new ArrayList<>();
                for (int i = 0; i < item.size(); i++) {
                    // Project items keep the card's amount, price, hours, rate and discount as
                    // they come.
                    if (item.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean vipProjectBean = new OperateProjectListBean.ItemsBean();
                        vipProjectBean.setCardDetailID(item.get(i).getCardDetailID());
                        vipProjectBean.setAmount(item.get(i).getAmount());
                        vipProjectBean.setUnitPrice(item.get(i).getUnitPrice());
                        vipProjectBean.setWorkHours(item.get(i).getWorkHours());
                        vipProjectBean.setDiscountNumber(item.get(i).getDiscountNumber());
                        vipProjectBean.setDiscountPrice(item.get(i).getDiscountPrice());
                        vipProjectBean.setId(item.get(i).getItemID());
                        vipProjectBean.setItemName(item.get(i).getFlowName());
                        vipProjectBean.setName(item.get(i).getFlowName());
                        vipProjectBean.setBizTag(item.get(i).getBizTag());
                        vipProjectBean.setComment("");
                        vipProjectBean.setItemCode(item.get(i).getFlowCode());
                        vipProjectData.add(vipProjectBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean vipGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                        vipGoodsBean.setCardDetailID(item.get(i).getCardDetailID());
                        vipGoodsBean.setAmount(item.get(i).getAmount());
                        vipGoodsBean.setUnitPrice(item.get(i).getUnitPrice());
                        vipGoodsBean.setSaleQty(item.get(i).getSaleQty());
                        vipGoodsBean.setDiscountNumber(item.get(i).getDiscountNumber());
                        // For goods the total discount is quantity × the per-unit discount, for
                        // example 2 × 12.50 gives "25.00". The per-unit value is also kept as
                        // discountPriceOne.
                        double priceTotal = Double.parseDouble(item.get(i).getSaleQty()) * Double.parseDouble(item.get(i).getDiscountPrice());
                        vipGoodsBean.setDiscountPrice(new DecimalFormat("0.00").format(priceTotal));
                        vipGoodsBean.setDiscountPriceOne(item.get(i).getDiscountPrice());
                        vipGoodsBean.setID(item.get(i).getGoodsID());
                        vipGoodsBean.setBillPartDetailID("");
                        vipGoodsBean.setBrandName(item.get(i).getBrandName());
                        vipGoodsBean.setGoodsName(item.get(i).getFlowName());
                        vipGoodsBean.setBizTag(item.get(i).getBizTag());
                        vipGoodsBean.setComment("");
                        vipGoodsBean.setQty(item.get(i).getAmountQty());
                        vipGoodsBean.setGoodsCode(item.get(i).getFlowCode());
                        vipGoodsBean.setErpID(item.get(i).getErpID());
                        vipGoodsBean.setFactoryCode(item.get(i).getFactoryCode());
                        vipGoodsBean.setSpec(item.get(i).getSpec());
                        vipGoodsData.add(vipGoodsBean);
                    }
                }
                // The static flag is cleared while rows are added and set back to true one second
                // later.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectData);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData);
                // The delayed task runs on the main thread's Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                break;
            // Picked projects: amount = unit × hours − discount, with empty values counted as
            // zero.
            case 200:
                List<OperateProjectListBean.ItemsBean> items = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < items.size(); i++) {
                    // For example, 80 × 1.5 − 20 gives "100.00".
                    double unitPriceTotal = (Double.parseDouble(StringUtils.isEmpty(items.get(i).getUnitPrice()) ? "0.00" : items.get(i).getUnitPrice())) * (Double.parseDouble(StringUtils.isEmpty(items.get(i).getWorkHours()) ? "0.00" : items.get(i).getWorkHours())) - (Double.parseDouble(StringUtils.isEmpty(items.get(i).getDiscountPrice()) ? "0.00" : items.get(i).getDiscountPrice()));
                    items.get(i).setAmount(new DecimalFormat("0.00").format(unitPriceTotal));
                    items.get(i).setComment("");
                }
                // The flag is cleared here and restored after 500 ms.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(items);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            // Picked goods go through loadGoodsData, which fixes zero quantities and calculates
            // amounts.
            case 300:
                List<OperateSelectGoodsBean.ItemsBean> goodsData = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(goodsData);
                break;
            // Replacement goods: the identity and catalogue fields of the remembered row are
            // replaced, while its price, quantity and discount stay as they were.
            case 400:
                Log.e("onActivityResult: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean replaceGoods = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceGoods.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceGoods.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceGoods.getID());
                // The detail id is cleared, so saveRepair gives the replaced row a new UUID and
                // sends it as a new line.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceGoods.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceGoods.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceGoods.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceGoods.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceGoods.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceGoods.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceGoods.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceGoods.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                // The quantity is written back unchanged.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                // Only the changed row is redrawn, and the totals are recalculated.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            // Smart-recommended goods are copied field by field and appended without recalculating
            // amounts; the screen's own values are used.
            case 500:
                List<OperateGoodsIntellectRecommendBean> item1 = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsIntellectData = new ArrayList<>();
                for (int i = 0; i < item1.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(item1.get(i).getCardDetailID());
                    itemsBean.setAmount(item1.get(i).getAmount());
                    itemsBean.setUnitPrice(item1.get(i).getUnitPrice());
                    itemsBean.setSaleQty(item1.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(item1.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(item1.get(i).getDiscountPrice());
                    itemsBean.setID(item1.get(i).getID());
                    itemsBean.setBrandName(item1.get(i).getBrandName());
                    itemsBean.setGoodsName(item1.get(i).getGoodsName());
                    itemsBean.setBizTag(item1.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(item1.get(i).getQty());
                    itemsBean.setGoodsCode(item1.get(i).getGoodsCode());
                    itemsBean.setErpID(item1.get(i).getErpID());
                    itemsBean.setFactoryCode(item1.get(i).getFactoryCode());
                    goodsIntellectData.add(itemsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(goodsIntellectData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            // Here resultCode holds the request code, so 2 means the VIN scan camera started from
            // the scan button.
            case 666:
                // A returned VIN is written into the field, whose watcher upper-cases it and, at
                // 17 characters, looks up the model.
                if (resultCode == 2) {
                    if (data.getStringExtra("content") != null) {
                        String vin = data.getStringExtra("content");
                        data.getStringExtra("image");
                        data.getBooleanExtra("import", true);
                        etRepairOrderVin.setText(vin);
                    }
                }
                break;
            // Service package items: flow type "2" becomes a project row with amount = unit ×
            // hours − discount and rate = amount / (unit × hours) × 100.
            case 800:
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> vipProjectData1 = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData1 = new ArrayList<>();
                for (OperateServicePackageConvertBean p : servicePackageData) {
                    // The flow type is compared as a string here, while case 100 compares an int.
                    if (p.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(p.getUnitPrice()) ? "0.00" : p.getUnitPrice());
                        double hours = Double.parseDouble(StringUtils.isEmpty(p.getWorkHours()) ? "0.00" : p.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(p.getDiscountPrice()) ? "0.00" : p.getDiscountPrice());
                        double amountPrice = unitPrice * hours;
                        // For example, unit 100, hours 2 and discount 40 give amount 160.00 and
                        // rate 80.00.
                        double realPrice = amountPrice - discountPrice;

                        OperateProjectListBean.ItemsBean vipProjectBean = new OperateProjectListBean.ItemsBean();
                        vipProjectBean.setAmount(new DecimalFormat("0.00").format(realPrice));
                        vipProjectBean.setUnitPrice(p.getUnitPrice());
                        vipProjectBean.setWorkHours(p.getWorkHours());
                        // With a zero price or zero hours the rate is set to "0" instead of
                        // dividing.
                        if (unitPrice != 0 && hours != 0)
                            vipProjectBean.setDiscountNumber(new DecimalFormat("0.00").format(realPrice / amountPrice * 100));
                        else vipProjectBean.setDiscountNumber("0");
                        vipProjectBean.setDiscountPrice(p.getDiscountPrice());
                        vipProjectBean.setId(p.getItemID());
                        vipProjectBean.setItemName(p.getFlowName());
                        vipProjectBean.setName(p.getFlowName());
                        vipProjectBean.setBizTag(p.getBizTag());
                        vipProjectBean.setComment("");
                        vipProjectBean.setItemCode(p.getFlowCode());
                        vipProjectBean.setServicePackID(p.getServicePackID());
                        vipProjectBean.setServicePackDetailID(p.getServicePackDetailID());
                        vipProjectBean.setServicePackName(p.getServicePackName());
                        vipProjectData1.add(vipProjectBean);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(p.getUnitPrice()) ? "0.00" : p.getUnitPrice());
                        double qty = Double.parseDouble(StringUtils.isEmpty(p.getFlowQty()) ? "0.00" : p.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(p.getDiscountPrice()) ? "0.00" : p.getDiscountPrice());
                        double amountPrice = unitPrice * qty;
                        // Goods: the package discount is per unit, so the amount is unit × qty −
                        // discount × qty. For example, 60 × 2 − 10 × 2 gives 100.00, with rate
                        // 83.33.
                        double realPrice = amountPrice - discountPrice * qty;

                        OperateSelectGoodsBean.ItemsBean vipGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                        vipGoodsBean.setAmount(new DecimalFormat("0.00").format(realPrice));
                        vipGoodsBean.setUnitPrice(p.getUnitPrice());
                        vipGoodsBean.setSaleQty(p.getFlowQty());
                        if (unitPrice != 0 && qty != 0)
                            vipGoodsBean.setDiscountNumber(new DecimalFormat("0.00").format(realPrice / amountPrice * 100));
                        else vipGoodsBean.setDiscountNumber("0");
                        // The total discount is qty × per-unit discount, 20.00 in that example;
                        // the per-unit value is also kept as discountPriceOne.
                        double priceTotal = qty * discountPrice;
                        vipGoodsBean.setDiscountPrice(new DecimalFormat("0.00").format(priceTotal));
                        vipGoodsBean.setDiscountPriceOne(p.getDiscountPrice());
                        vipGoodsBean.setID(p.getGoodsID());
                        vipGoodsBean.setBrandName(p.getBrandName());
                        vipGoodsBean.setGoodsName(p.getFlowName());
                        vipGoodsBean.setBizTag(p.getBizTag());
                        vipGoodsBean.setComment("");
                        // The stock quantity field of a package goods row takes the package item's
                        // work hours value.
                        vipGoodsBean.setQty(p.getWorkHours());
                        vipGoodsBean.setGoodsCode(p.getFlowCode());
                        vipGoodsBean.setServicePackID(p.getServicePackID());
                        vipGoodsBean.setServicePackDetailID(p.getServicePackDetailID());
                        vipGoodsBean.setServicePackName(p.getServicePackName());
                        vipGoodsBean.setFactoryCode(p.getFactoryCode());
                        vipGoodsBean.setErpID(p.getErpID());
                        vipGoodsBean.setSpec(p.getSpec());
                        vipGoodsData1.add(vipGoodsBean);
                    }
                }
                // The static flag is cleared and restored after one second, as with card items.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectData1);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                break;
            // The supplier picker answers with code 4. Its id and name go into the details popup
            // that is open, through tv_popup_supplier.
            case 4:
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;

            // A color result updates the color sent with the next save.
            case 6:
                carColor = data.getStringExtra("color");
                break;
            default:
                // The two parameters go back in TakePhoto's order, so TakePhoto receives the real
                // request code first and then the real result code.
                getTakePhoto().onActivityResult(resultCode, requestCode, data);
                break;
        }
    }

    /**
     * Looks up goods by scanned code. An empty or null result shows a toast; otherwise the goods
     * are added through loadGoodsData.
     */
    public void queryGoodsByCode(Map params) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> item) {
                // Null and empty results are both reported as "未查询到相关商品".
                if (item == null || item.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                } else {
                    loadGoodsData(item);
                }
            }

            // onFail only passes the message on to BaseObserver.
            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .operateGoodByCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Prepares and appends goods from pickers, the scanner and notices. A quantity of zero becomes
     * 1, and the amount is unit × qty − discount, with the comment cleared.
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> sharedGoodsList) {
        for (int i = 0; i < sharedGoodsList.size(); i++) {
            // The quantity must parse as a number; "0" or "0.00" is replaced by "1".
            if (Double.parseDouble(sharedGoodsList.get(i).getSaleQty()) == 0) {
                sharedGoodsList.get(i).setSaleQty("1");
            }
            //计算总价格
            double v = Double.parseDouble(StringUtils.isEmpty(sharedGoodsList.get(i).getUnitPrice()) ? "0.00" : sharedGoodsList.get(i).getUnitPrice()) * Double.parseDouble(sharedGoodsList.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(sharedGoodsList.get(i).getDiscountPrice()) ? "0.00" : sharedGoodsList.get(i).getDiscountPrice()) ;
            // For example, unit 45 with quantity raised from 0 to 1 and discount 5 gives "40.00".
            DecimalFormat df = new DecimalFormat("0.00");
            sharedGoodsList.get(i).setAmount(df.format(v));
            sharedGoodsList.get(i).setComment("");
        }
        // addData appends and refreshes, so the new rows appear after the existing ones.
        mOperateRepairOrderGoodsAdapter.addData(sharedGoodsList);

        // Sets the static flag to true after 500 ms; this method does not clear it first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);

        setBottomTotal();
    }

    /**
     * Receives recommended projects and goods on the main thread through EventBus. Both lists are
     * copied into adapter rows and appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean bean) {
        // The payload is cast to the expected list types.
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
            objectItem.setId(project_intellect_data.get(i).getItemID());
            objectItem.setItemName(project_intellect_data.get(i).getItemName());
            objectItem.setName(project_intellect_data.get(i).getName());
            objectItem.setBizTag(project_intellect_data.get(i).getBizTag());
            objectItem.setComment("");
            objectItem.setItemCode(project_intellect_data.get(i).getItemCode());
            projectListBeans.add(objectItem);
        }

        // The goods are converted the same way, keeping the recommendation's amounts and discounts
        // as they are.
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

        // The static flag is cleared while rows are added and restored after 500 ms.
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

    /**
     * Sends only the car id and the maintenance and insurance fields to the perfect-info endpoint.
     * Popup values are used where they are non-null and the order's values otherwise; success
     * changes nothing on screen.
     */
    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carID", mBean.getCarID());
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));

        // The callback is empty; the request just runs with the BaseObserver's default handling.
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

    /**
     * Returns true; dealRxbus below handles the notices this screen receives.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * Undoes the EventBus registration made in initData and destroys the builder list observer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only the builder observer is destroyed here; the other observers are not stored for
        // this.
        if (mOperateRepairOrderBuilderObserver != null) mOperateRepairOrderBuilderObserver.destroy();
    }

    @Override
    protected void dealRxbus(Notice mNotice) {
        super.dealRxbus(mNotice);
        // Notice types select the payload shape: one project inserted at the top, a list of goods,
        // a single goods item, or the claim list that replaces the old one. Any other type is
        // ignored here.
        switch (mNotice.type) {
            // A new project is inserted at the top of the list, and the totals are recalculated.
            case NoticeCode.OPERATE_ADD_PROJECT:
                OperateProjectListBean.ItemsBean projectList = (OperateProjectListBean.ItemsBean) mNotice.content;
                mOperateRepairOrderProjectAdapter.addData(0, projectList);
                setBottomTotal();
                break;
            // A list of chosen goods goes through loadGoodsData.
            case NoticeCode.OPERATE_CHOOSE_GOOD:
                List<OperateSelectGoodsBean.ItemsBean> sharedGoodsList = (List<OperateSelectGoodsBean.ItemsBean>) mNotice.content;
                loadGoodsData(sharedGoodsList);
                break;
            // A single new goods item is wrapped in a list so that it goes through the same
            // preparation.
            case NoticeCode.OPERATE_ADD_GOOD:
                OperateSelectGoodsBean.ItemsBean goodsItem = (OperateSelectGoodsBean.ItemsBean) mNotice.content;
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                goodsList.add(goodsItem);
                loadGoodsData(goodsList);
                break;
            case NoticeCode.INSURANCE_CLAIM:
                // The list object is replaced, so the claim screen's list becomes the one the save
                // request sends.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) mNotice.content;

                break;
        }
    }
    /**
     * Shows the photo source options from the field list. Index 0 opens the camera and index 1 the
     * album, and both pass 12, the code onActivityResult checks for picked images.
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this,list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    // The popup closes after the camera is opened.
                    case 0:
                        PictureUtils.openCamera(OperateRepairUpdateOrderActivity.this, OperateRepairUpdateOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    // The album call passes 9, 12 and false to PictureUtils.openPicture.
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
        // Compresses each picked path with Luban, skipping files under 100 KB. Every successful
        // file is added to files and shown; a failure shows a toast and adds nothing.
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
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }

    //返回TakePhoto的拍照实例.
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once. The invocation handler wraps the instance so that its permission
            // checks go through invoke() on this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //拍照成功后回调
    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy, not the original photo, is added to files and shown in the grid.
        String compressPath = result.getImage().getCompressPath();
        File file = new File(compressPath);
        files.add(file);
        imageAdapter.update(files);
    }

    /**
     * Failures and cancels add nothing and show nothing.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //动态申请的权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is passed to PermissionManager together with invokeParam saved in
        // invoke(), so TakePhoto can carry on with the call that was waiting.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // While permission is pending, the call is kept so that onRequestPermissionsResult can
        // resume it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //保存TakePhoto的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's state is saved before super, so it goes into the same bundle that onCreate
        // later passes back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取保存图片的地址
     */
    private Uri getImageCropUri() {
        // Builds a file named after the current time in milliseconds under a Problem folder on
        // external storage, creating the folder if it is missing, and returns its file Uri.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");

        // mkdirs creates any missing parent folders before the Uri is returned.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }
}
