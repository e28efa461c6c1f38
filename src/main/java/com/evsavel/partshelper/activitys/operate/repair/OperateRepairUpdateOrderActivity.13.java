package com.evsavel.partshelper.activitys.operate.repair;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.lzy.imagepicker.bean.ImageItem;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Edit screen for a repair order listing projects, goods and surcharges. It recomputes each row's
 * amount, discount and rate as prices change and refreshes the bottom total.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    /**
     * An empty car type and level are sent as is to the selection screens and the barcode query.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    private List<String> list = new ArrayList<>();
    /**
     * One shared Intent field is overwritten by each add button before the screen it names is
     * started.
     */
    private Intent intent;
    private Map<String, Object> map;
    private SoftKeyBoardListener softKeyBoardListener;
    private OperateRepairDetailsOrderBean mBean;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * 按折扣率计算商品的金额和优惠金额
     *
     * @param position   索引
     * @param qty        单价
     * @param salesPrice 数量
     */
    private void setGoodsAmountChange(int position, String qty, String salesPrice) {
        // The parameter named qty is parsed as the unit price and salesPrice as the quantity, so
        // callers pass the price first.
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strSaleQty = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        // The rate is read from the stored item, not passed in. When it is empty it counts as 0,
        // so the amount becomes 0.00 and the whole price becomes the discount.
        String strDiscountPrice = StringUtils.isEmpty(((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).getDiscountNumber()) ? "0.00" : ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).getDiscountNumber();
        double unitPrice = Double.parseDouble(strUnitPrice);
        double saleQty = Double.parseDouble(strSaleQty);
        double discountPrice = Double.parseDouble(strDiscountPrice);
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setSaleQty(salesPrice);
        double a1 = unitPrice * saleQty;
        // discountNumber is the percentage of the full price that is charged, so a unit price of
        // 50, quantity 2 and rate 80 give a1 = 100, an amount of 80.00 and a discount of 20.00.
        double sum = a1 / 100 * discountPrice;
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setAmount(new DecimalFormat("0.00").format(sum));
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setDiscountPrice(new DecimalFormat("0.00").format((a1 - sum)));
        setBottomTotal();
    }

    /**
     * 按优惠金额（单位元）计算商品的金额和折扣率
     *
     * @param position 索引
     */
    private void setGoodsAmountChange(int position, String qty, String salesPrice, String discountPrice) {
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strSaleQty = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        double unitPrice = Double.parseDouble(strUnitPrice);
        double saleQty = Double.parseDouble(strSaleQty);
        double disPrice = Double.parseDouble(strDiscountPrice);

        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setSaleQty(salesPrice);
        double b1 = unitPrice * saleQty;
        // A unit price of 50, quantity 2 and discount of 15 give b1 = 100, an amount of 85.00 and
        // a rate of 85.00, the same percentage-charged meaning the rate-based overload uses.
        double sum = b1 - disPrice;
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setAmount(new DecimalFormat("0.00").format(sum));
        ((OperateSelectGoodsBean.ItemsBean) mOperateRepairOrderGoodsAdapter.getData().get(position)).setDiscountNumber(new DecimalFormat("0.00").format((sum / b1) * 100));
        setBottomTotal();

    }

    private void setProjectAmountChange(int position, String qty, String salesPrice, String discountPrice) {
        String strUnitPrice = StringUtils.isEmpty(qty) ? "0.00" : qty;
        String strWorkHours = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        double unitPrice = Double.parseDouble(strUnitPrice);
        double workHours = Double.parseDouble(strWorkHours);
        double disPrice = Double.parseDouble(strDiscountPrice);
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setWorkHours(new DecimalFormat("0.00").format(workHours));
        double b1 = unitPrice * workHours;
        // This follows the goods formula with work hours in place of quantity. A price of 120 for
        // 1.5 hours with 30 off gives 180, then an amount of 150.00 and a rate of 83.33.
        double b2 = b1 - disPrice;
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setAmount(new DecimalFormat("0.00").format(b2));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setDiscountNumber(new DecimalFormat("0.00").format((b2 / b1) * 100));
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
        // Empty inputs count as 0, so the amount and the discount both come out as 0.00.
        String strUnitPrice = StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
        String strTotalPrice = StringUtils.isEmpty(salesPrice) ? "0.00" : salesPrice;
        String strDiscountPrice = StringUtils.isEmpty(((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).getDiscountNumber()) ? "0.00" : ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).getDiscountNumber();
        double unitPrice = Double.parseDouble(strUnitPrice);
        double totalPrice = Double.parseDouble(strTotalPrice);
        double discountPrice1 = Double.parseDouble(strDiscountPrice);
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setUnitPrice(new DecimalFormat("0.00").format(unitPrice));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setWorkHours(new DecimalFormat("0.00").format(totalPrice));
        double respTotalPrice = unitPrice * totalPrice;
        // The parameter named discountPrice holds the unit price and salesPrice the work hours.
        // The stored discountNumber is applied as the percentage charged, as with goods.
        double disCountPrice = respTotalPrice / 100 * discountPrice1;
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setAmount(new DecimalFormat("0.00").format(disCountPrice));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setDiscountPrice(new DecimalFormat("0.00").format((respTotalPrice - disCountPrice)));
        setBottomTotal();
    }

    private void setTime(final TextView tv_time, final ImageView iv) {
        TimePickerView mTimePickerView = new TimePickerBuilder(OperateRepairUpdateOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text uses the device default time zone, with seconds, matching the six
                // columns shown in the picker.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv_time.setText(s.format(date));
            }
        })

                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        mTimePickerView.show();
        // The icon is set back to no rotation whenever the picker closes, whether or not a time
        // was picked.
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
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom order bar is hidden while the soft keyboard is up and shown again
                // once it closes.
                layoutBottomOrder.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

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
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            tv_project.setText("暂未添加项目");
            // The add entries for projects and goods appear only when the operator holds the
            // matching permission code. A view set to GONE receives no clicks, so its listener
            // below never fires.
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
        // Listeners are attached even when a list already has rows, and the empty view is then
        // never shown.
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
                // Both pickers use request code 0, so their results go through activityResultOther
                // rather than the scan or image branches.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a barcode scan. The scanned text is sent as the name filter
        // together with the current car type and level.
        if (requestCode == 1) {

            switch (resultCode) {
                // 处理扫描结果
                case RESULT_OK:
                    if (null != data) {
                        String price = data.getStringExtra("codedContent");
                        /*根据条码查找配件展示列表*/
                        Map<String, Object> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", price);
                        map.put("levelID", LevelID);
                        queryGoodsByCode(map);
                    }
                    break;
                // 扫描被取消，提示一下
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else if (requestCode == 12) {
            // Result code 1004 with request code 12 carries images picked through the image
            // picker. Only their file paths are passed on to setLuBan.
            if (resultCode == 1004) {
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
            // Every request code other than 1 and 12, including 0 from the selection screens, is
            // handled here.
            activityResultOther(resultCode, data, requestCode);
        }
    }
}
