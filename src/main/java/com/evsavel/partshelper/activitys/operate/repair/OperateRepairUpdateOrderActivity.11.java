package com.evsavel.partshelper.activitys.operate.repair;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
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
 * Screen for editing an existing repair order. It covers car and VIN data, project, goods and
 * surcharge lines with their totals, claim images and saving. It also receives TakePhoto results
 * and permission-invoke callbacks.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    MyTitleBar titleBar;
    LinearLayout layoutRepairOrderCarInfo; // 点击跳转车辆信息
    EditText etRepairOrderVin; // VIN码
    LinearLayout layoutRepairOrderShow;// 点击展开更多
    TextView tvRepairOrderShow; // 展开更多
    ImageView imgRepairOrderShow; // 展开更多箭头
    LinearLayout layoutRepairOrderMore; // 更多布局
    LinearLayout layoutRepairOrderVinScan; // 扫描布局
    TextView tvRepairOrderReceiver; // 接待
    TextView tvRepairOrderBusinessType; // 业务类型
    TextView tvRepairOrderReceiveTime; // 接车时间
    ImageView imgRepairOrderReceiveTime; // 接车时间图标
    TextView tvRepairOrderExpectReceiveTime; // 预计交车时间
    ImageView imgRepairOrderExpectReceiveTime; // 预计交车时间图标
    EditText etRepairOrderIntoMileage; // 进厂里程
    TextView etRepairOrderAccountType; // 账单类型
    TextView tvRepairOrderOil; // 油量
    TextView wechatTxt;
    LinearLayout wechatLayout;
    ImageView wechat2Img;
    TextView shopWayTxt;
    TextView insuranceClaimTxt;
    MyGridView insuranceView;
    TextView tvRepairOrderProjectBuilder;// 批量选择项目施工人
    TextView projectSalersTxt;
    TextView tvRepairOrderGoodsBuilder; // 批量选择商品施工人
    TextView goodsSalersTxt;
    TextView tvRepairOrderHistoryConsume; // 历史消费
    TextView tvRepairOrderPerfectInfo; // 完善信息
    TextView tvRepairOrderMaintainInfo; // 养护信息表
    RecyclerView recyclerViewGoods;// 商品
    TextView tvRepairOrderAddSurcharge; // 附加费用
    LinearLayout layoutOrderLeft; // 底部左按钮
    LinearLayout layoutOrderRight; // 底部右按钮
    TextView tvGoodsUrgent; // 商品项紧急按钮
    TextView purchaseTxt; // 商品项寻采按钮
    TextView quotationTxt;// 商品项报价按钮

    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * Read and cleared by the VIN watcher; only the first afterTextChanged sees true.
     */
    private boolean isFirst = true; // VIN码 第一次默认回调
    private String mCarTypeId = ""; // 车型ID

    private String LevelID = ""; // 车型层级

    /**
     * Set when a replace-goods screen is started for a goods row, so the result can be applied to
     * that row.
     */
    private int mRepairGoodsIndex = 0; // 维修商品所在index

    private OperateRepairDetailsOrderBean mBean;

    private Intent intent;
    private boolean isDetailsFlag = false; // 是否是车辆详情返回

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    /**
     * Images shown in the claim grid, in grid order; the delete callback removes by that same
     * index.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * 提交订单两种情况 是否是直接生成报价单
     */
    private boolean isAddQuotation = false; // false 只完善维修单 true 完善维修单并生成报价单

    /**
     * Wires every click and edit callback on this screen. Nearly every click first asks
     * NoDoubleClickUtils and ignores a tap that comes too soon after the last one.
     */
    @Override
    protected void setListener() {
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                // mBean must already be loaded before this tap, since its customer ID is read
                // without a null check.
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
                // Same as the text binder above, but it calls the second binder variant and fills
                // the image view.
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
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
                // A level ID is required, both non-null and non-empty, together with a non-blank
                // mileage. Both are sent inside the bean and again as separate extras.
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
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", bean);
                // The mileage is read and trimmed again here. The same text is sent under this key
                // and inside the bean above.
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
                // Opening car details needs the named operate permission; without it only a short
                // toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // Request code 12 marks a return from car details; isDetailsFlag is set just
                // before, for the same return.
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
                // The arrow is rotated 180 when the section is collapsed and 0 when expanded. The
                // label is the opposite action.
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
                // The claim list is passed whole as a Serializable extra.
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
                // The icon is turned before the time picker opens. setTime also receives the icon
                // alongside the text view it fills.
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
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);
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
                // Detach this watcher before rewriting the text. setText would otherwise call
                // afterTextChanged again from inside itself and recurse without end.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());
                // setText moves the cursor to the start, so put it back at the end. Upper-casing
                // keeps the same length for the letters and digits a VIN uses.
                etRepairOrderVin.setSelection(s.toString().length());
                // Re-attach only after the rewrite, so the next real edit is still seen.
                etRepairOrderVin.addTextChangedListener(this);
                // Look up car models only for a full 17-character VIN, and never on the very first
                // callback after registration. The first text change is skipped at any length;
                // isFirst stays false from then on.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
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
                queryShopWay();
            }
        });
        /**
         * 点击查看理赔资料图片
         */
        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid holds one cell more than files. The position just past the last file is
                // not an image, so it opens showPopupWindow instead of a preview.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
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
                // files is a List<Object> and position is a primitive int, so this is remove(int)
                // and drops by index. Passing an Integer would call remove(Object) and usually
                // remove nothing.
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
                // The batch salesperson dialog needs at least one project line; with none, only a
                // prompt is shown.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                } else {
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
                // The same guard applies to goods; showBusinessDialog gets true for goods and
                // false for projects.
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
                    // The first argument true selects batch mode, the second 0 means projects, and
                    // the position passed is 0.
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
                    // Batch mode for goods (type 1). Per-line calls below pass false and the
                    // tapped row's position instead.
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
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        // A line can be deleted only with the named operate permission; project
                        // and goods lines check different codes.
                        if (!CheckPermission.getOperatePermission("A058")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mOperateRepairOrderProjectAdapter.remove(position);
                        // Totals are recomputed right after any line removal so the bottom bar
                        // matches the list.
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        // Card or service-pack lines open the details view in the locked mode
                        // (true). Plain lines open it editable. The second argument is 0 for
                        // projects and 1 for goods.
                        if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                || !StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(true, 0, position);
                        } else {
                            setProjectGoodsDetails(false, 0, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        // Lines tied to a card detail or a service-pack detail are not editable
                        // here. The dialog opens only when both IDs are empty; otherwise the tap
                        // does nothing.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice());
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The discount is capped at unit price × work hours. Example:
                                    // price 80 and 1.5 hours give a cap of 120; entering 150
                                    // stores "120.00", while entering 100 stores "100" unchanged.
                                    double sumPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > sumPrice) {
                                        DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
                                        String moneyString = decimalFormat.format(sumPrice);//format 返回的是字符串
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(moneyString);
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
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
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice());
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // After a new unit price, a discount that now exceeds price ×
                                    // hours is reset to "0.00", not capped. Example: discount 100,
                                    // 2 hours, new price 40 gives a total of 80, so the discount
                                    // becomes 0.00.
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
                    case R.id.item_et_repair_order_project_time:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0);
                            goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    // Same rule as for a price change: if the new hours make price
                                    // × hours smaller than the stored discount, the discount goes
                                    // back to "0.00".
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
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_goods_del:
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
                        // Closing the swipe menu needs the row's view, looked up by adapter
                        // position inside the goods RecyclerView.
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // Request code 0 is shared with the urgent-goods screen, so results from
                        // the two cannot be told apart by request code alone.
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        // The selected row is recorded for the replacement result. The result
                        // arrives only after this handler returns, so setting it after
                        // startActivityForResult still happens first.
                        mRepairGoodsIndex = position;
                        break;
                    // Unlike the price and discount cases, the count dialog is not gated on card
                    // or service-pack lines, so every goods line can change its quantity.
                    case R.id.item_et_repair_order_goods_count:
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        AmountDialog goodsCountDialog = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0);
                        goodsCountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                // Count edits follow the same rule with sale quantity in place of
                                // hours. Example: price 30 and discount 90, then quantity cut from
                                // 4 to 2 gives 60 < 90, so the discount becomes 0.00.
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
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID())
                                && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            AmountDialog goodsCountDialog1 = new AmountDialog(OperateRepairUpdateOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice());
                            goodsCountDialog1.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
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
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String price, String count, String discount) {
                    // Empty inputs default to zero because Double.parseDouble throws on an empty
                    // string. The stored item fields parsed below get no such default and must
                    // already hold numeric text.
                    double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double countD = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID())
                            && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        // This check uses the quantity and price already stored on the line, not
                        // the price and count just passed in. If it holds, the discount resets to
                        // 0.00; otherwise it takes the passed discount at two decimals.
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice())
                                > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String moneyString = decimalFormat.format(discountD);//format 返回的是字符串
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(moneyString);
                        }
                    } else {
                        // Card or service-pack lines rebuild the discount as count × per-unit
                        // discount. Example: count 3 and per-unit 25 give "75.00".
                        double sumPrice = countD * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String moneyString = decimalFormat.format(sumPrice);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(moneyString);
                    }
                    // The raw price and count strings are passed on, not the zero-defaulted
                    // doubles computed above.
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
                // Empty surcharge amounts become "0.00". Both amounts are then stored with exactly
                // two decimals, e.g. "12.5" becomes "12.50". DecimalFormat rounds half-even by
                // default, so 0.125 becomes "0.12".
                String priceD = StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice;
                String priceC = StringUtils.isEmpty(money) ? "0.00" : money;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String moneyString = decimalFormat.format(Double.parseDouble(priceD));
                String moneyStringC = decimalFormat.format(Double.parseDouble(priceC));
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(moneyString);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(moneyStringC);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(remark);
                // RecyclerView throws IllegalStateException if notified while computing layout or
                // scrolling. This callback can fire during an item edit, so the catch lets the
                // total below still update.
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
                // The flag must be set before saveRepairOrder runs, since both buttons share that
                // save path and differ only by this flag. Here it is true: save and also produce a
                // quotation.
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
                // False means only the repair order is saved. It is reset on every tap so an
                // earlier quotation tap does not carry over.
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
                // Recompute the totals first so the detail popup shows the latest line edits.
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
                new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    // Request code 2 marks a VIN scan result. The camera screen is started only
                    // from the permission callback, after camera access is granted.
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
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsUrgentActivity.class);
                // Empty level and car type IDs are passed through StringUtils.getNullOrString
                // before being sent, like the car type ID sent to the replace screen.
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
                // The customer ID is always sent as an empty string here; only the car ID
                // identifies the history.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // The soft keyboard listener is set up last, after all click and adapter callbacks.
        setSoftKeyBoardListener();
    }
}
