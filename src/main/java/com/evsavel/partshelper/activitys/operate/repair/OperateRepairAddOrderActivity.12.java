package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateGoodsUrgentActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VinInputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a repair order. It also receives photo-picker results and permission
 * callbacks through the TakePhoto listener interfaces.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * This flag is static, so every instance shares it. It is read once in setListener, so
     * changing it later has no effect on listeners that are already registered.
     */
    public static boolean isChange = true;
    MyTitleBar titleBar;
    //车辆信息
    LinearLayout layoutRepairOrderCarInfo;
    EditText etRepairOrderVin;
    ImageView wechat2Img;
    LinearLayout layoutRepairOrderVinScan;
    //进厂里程
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderMaintainInfo;
    //展开更多
    LinearLayout layoutRepairOrderShow;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;
    LinearLayout layoutRepairOrderMore;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderBusinessType;
    TextView insuranceClaimTxt;
    TextView tvRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderExpectReceiveTime;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderProjectBuilder;
    TextView goodsSalersTxt;
    TextView projectSalersTxt;
    RecyclerView recyclerViewGoods;
    TextView tvGoodsUrgent;
    TextView purchaseTxt;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderHistoryConsume;

    TextView etRepairOrderAccountType;
    TextView quotationTxt;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    TextView shopWayTxt;
    MyGridView insuranceView;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private Intent intent;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private OperateRepairOrderCarListBean mBean;
    private String mCustomerId = "";
    /**
     * Holds the goods row that the replace-goods screen was opened for. It is set after that
     * screen is launched with request code 0.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * Set to true only when the car details screen is opened from this screen.
     */
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    /**
     * Images shown in insuranceView. Grid position equals list index, and one extra cell after the
     * last image opens the picker.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * Tells saveRepairOrder which button started the save: true for the quotation button, false
     * for the order button.
     */
    private boolean isAddQuotation = false;

    @Override
    protected void setListener() {
        // Nearly every click handler starts with NoDoubleClickUtils.isDoubleClick(), so a quick
        // second tap cannot open a dialog or screen twice.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new WechatBindUtils(context).wechatCode(mCustomerId, wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });
        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finishUnEditMessage();
            }
        });
        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The maintenance table needs a level ID from the selected car model. A null bean,
                // a null ID and an empty ID are all rejected.
                if (mBean == null || mBean.getNLevelID() == null || TextUtils.isEmpty(mBean.getNLevelID())) {
                    ToastUtils.showShort("请选择车型或输入VIN信息");
                    return;
                }
                // Mileage is passed on as trimmed text, so a blank or whitespace-only entry is
                // blocked here.
                if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入进厂里程");
                    return;
                }
                // This local intent shadows the field, so the field keeps whatever it last held.
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", mBean);
                intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                intent.putExtra("action_level", mBean.getNLevelID());

                // The component is set explicitly, so the action and category do not choose the
                // target activity. They only travel with the intent.
                intent.setAction("action_form_key");
                intent.addCategory("action_form_key");
                startActivity(intent);
            }
        });
        // The back button has no double-tap guard because finishing twice is harmless.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateRepairAddOrderActivity.this.finish();
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opening car details requires operate permission "B001"; without it only a toast
                // is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Collapsed state shows the arrow at 180 degrees and the expand label; expanded
                // state shows it at 0 degrees.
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
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setReceiverData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });
        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The claim list travels as a Serializable ArrayList, so every
                // InsuranceClaimObject must be serializable when the intent is parcelled.
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow is flipped before the picker opens, and the same ImageView is handed
                // to setTime together with its TextView.
                imgRepairOrderReceiveTime.setRotation(180);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime);
            }
        });
        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime);
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The soft keyboard is hidden first so it does not sit over the VIN dialog.
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etRepairOrderVin.setText(amount);
                        // Only a 17-character entry, the standard VIN length, triggers the model
                        // lookup, and it is upper-cased first. Shorter or longer input is kept in
                        // the field with no lookup.
                        if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                            setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                        }
                    }
                });
            }
        });
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                queryShopWay();
            }
        });
        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has files.size() + 1 cells. The extra last cell opens the picker popup,
                // and every other cell previews the file at that index.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateRepairAddOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removal is by index, so the adapter's positions must stay in the same order as
                // files. The adapter is then refreshed with that same list.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSurchargeData();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setOil();
            }
        });
        projectSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Batch assignment needs at least one project row. The same check for goods is at
                // the goods handlers.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // Passing false to showBusinessDialog targets project rows and true targets goods
                // rows. The overload that takes a TextView sets the business type.
                showBusinessDialog(false);
            }
        });
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // The first argument true means batch mode. The second selects the list: 0 for
                // projects, 1 for goods, matching the per-row calls.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });
        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                showBusinessDialog(true);
            }
        });
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        // Totals are recomputed right after a row is removed so the bottom bar
                        // never shows the deleted amount.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        // Rows tied to a card detail or a service pack detail are treated
                        // differently. Details open with the first argument true, and price, hours
                        // and discount cannot be edited.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The discount is capped at unit price × hours. For example,
                                    // 120 × 1.5 = 180, so entering 200 stores "180.00". Both
                                    // fields and the entered amount must be numeric, or
                                    // Double.parseDouble throws.
                                    double priceAll = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > priceAll) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(priceAll));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                        break;
                    case R.id.item_et_repair_order_project_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // This check runs before setUnitPrice, so it compares the
                                    // discount with the total at the previous price. If the
                                    // discount is too large it is reset to "0.00", not capped.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // The three-argument call carries no discount, unlike the
                                    // four-argument call used after a discount edit.
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // Hours are stored first, so the discount check below uses the
                                    // new hours. For example, a discount of 100 with new hours 0.5
                                    // at price 120 gives 100 > 60, which resets it to "0.00".
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                }
            }
        });
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        // The swipe menu is fetched now because the position may shift once the
                        // list is notified. It is closed after launch so the row does not stay
                        // open.
                        final EasySwipeMenuLayout viewByPosition = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // Request code 0 is also used by the urgent-goods screen, so results with
                        // this code must be told apart by their data.
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        viewByPosition.resetStatus();
                        // The row index is stored for the replacement result, which arrives later
                        // on the main thread.
                        mRepairGoodsIndex = position;
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The goods discount is capped at unit price × sale quantity.
                                    // For example, 35 × 4 = 140, so entering 150 stores "140.00".
                                    double priceAll = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                            * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(amount) > priceAll) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(priceAll));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The new price is stored before the check, so the discount is
                                    // compared with the new total. A discount that is too large
                                    // becomes "0.00".
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                    case R.id.item_et_repair_order_goods_count:
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        // Quantity can be edited for every row, including card and service-pack
                        // rows, which are locked for price and discount.
                        new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // Quantity is stored first, so the discount check uses the new
                                // quantity. For example, a discount of 50 with quantity 1 at price
                                // 35 gives 50 > 35, which resets it to "0.00".
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                }
            }
        });
        // The in-row change callback is registered only when the static isChange is true at this
        // moment.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String unitPrice, String saleQty, String discountPrice) {
                    // Empty strings are read as "0.00", so a cleared field counts as zero rather
                    // than throwing. Non-numeric text still throws.
                    Double.parseDouble(StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice);
                    double qtyDouble = Double.parseDouble(StringUtils.isEmpty(saleQty) ? "0.00" : saleQty);
                    double disDouble = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
                    // For rows not tied to a card or package, the entered discount is kept unless
                    // the stored discount is above the stored quantity × price, in which case it
                    // is reset to "0.00".
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disDouble));
                        }
                    } else {
                        // For card or package rows the discount is recomputed from the per-unit
                        // discount. For example, quantity 3 with getDiscountPriceOne 25 gives
                        // "75.00".
                        double m = qtyDouble * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(m));
                    }
                    setGoodsAmountChange(position, unitPrice, saleQty);
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String surchargeMoney, String surchargeCostMoney, String remark) {
                // Empty amounts become "0.00" before parsing. Each value is then written with two
                // decimals, for example "12.5" → "12.50".
                String surchargeMoneyNum = StringUtils.isEmpty(surchargeMoney) ? "0.00" : surchargeMoney;
                String surchargeCostMoneyNum = StringUtils.isEmpty(surchargeCostMoney) ? "0.00" : surchargeCostMoney;
                String surchargeMoneyResult = new DecimalFormat("0.00").format(Double.parseDouble(surchargeMoneyNum));
                String surchargeCostMoneyResult = new DecimalFormat("0.00").format(Double.parseDouble(surchargeCostMoneyNum));
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(surchargeMoneyResult);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(surchargeCostMoneyResult);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(remark);
                // RecyclerView throws IllegalStateException when it is notified while computing a
                // layout. Catching that here keeps setBottomTotal reachable so the totals stay
                // current.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, surchargeMoneyResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setBottomTotal();
            }
        });
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The flag must be set before saveRepairOrder runs, because that method reads it.
                isAddQuotation = true;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                isAddQuotation = false;
                saveRepairOrder();
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Totals are refreshed before the summary popup opens so it shows the latest row
                // edits.
                setBottomTotal();
                setBottomPopup();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The scanner opens only inside the granted-permission callback. Its result comes
                // back under request code 2.
                new PermissionsMangerUtils(OperateRepairAddOrderActivity.this
                        , "camera", () -> {
                    intent = new Intent(OperateRepairAddOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });
        tvGoodsUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsUrgentActivity.class);
                // getNullOrString is applied to both IDs so a null is never put into the extras.
                intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getPermisson();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                // An empty customer ID is sent on purpose. Only the car ID is passed for the
                // history lookup.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // The keyboard listener is registered last, after all view listeners are in place.
        setSoftKeyBoardListener();
    }

}
