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
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    LinearLayout layoutBottomOrder;

    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private List<String> list = new ArrayList<>();
    private Map<String, Object> map;
    private Intent intent;
    private SoftKeyBoardListener softKeyBoardListener;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /***
     *商品数量更改
     * @param position 就是那件商品
     * @param count 单价
     * @param priceCount 数量
     */
    private void setGoodsAmountChange(int position, String count, String priceCount) {
        // Empty text counts as zero; text that is not a number makes parseDouble throw
        // NumberFormatException.
        double price = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double amount = Double.parseDouble(StringUtils.isEmpty(priceCount) ? "0.00" : priceCount);
        String discountNumber = mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber();
        double discountNumberDouble = Double.parseDouble(StringUtils.isEmpty(discountNumber) ? "0.00" : discountNumber);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
        // The quantity is stored as typed, unlike the price, which is reformatted to two decimals.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(priceCount);
        // The discount number is a percentage of the line total. For example, price 20, quantity 3
        // and discount 90 give all 60, Amount 54.00 and DiscountPrice 6.00.
        double all = (price * amount);
        double discountAmount = (all / 100) * discountNumberDouble;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmount));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(all - discountAmount));
        // The bottom total is recomputed after every single line edit.
        setBottomTotal();
    }


    /***
     *项目数量更改
     * @param position 就是那件商品
     */
    private void setProjectAmountChange(int position, String price, String hours, String discountAmount) {
        double priceDouble = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double hoursDouble = Double.parseDouble(StringUtils.isEmpty(hours) ? "0.00" : hours);
        double discountAmountDouble = Double.parseDouble(StringUtils.isEmpty(discountAmount) ? "0.00" : discountAmount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceDouble));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(hoursDouble));
        // For example, price 100, hours 2 and discount 30 give all 200, Amount 170.00 and
        // DiscountNumber 85.00.
        double all = priceDouble * hoursDouble;
        double discountAmountAll = all - discountAmountDouble;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmountAll));
        // If price or hours is 0, all is 0, and this double division yields NaN or infinity
        // instead of throwing.
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((discountAmountAll / all) * 100));
        setBottomTotal();
    }

    /***
     *项目数量更改
     * @param position 就是那件商品
     * @param hours 工时
     */
    private void setProjectAmountChange(int position, String price, String hours) {
        double priceDouble = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double hoursDouble = Double.parseDouble(StringUtils.isEmpty(hours) ? "0.00" : hours);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double discountDouble = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceDouble));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(hoursDouble));
        // For example, price 50, hours 2 and DiscountNumber 80 give all 100, Amount 80.00 and
        // DiscountPrice 20.00.
        double all = (priceDouble * hoursDouble);
        double discountAmount = (all / 100) * discountDouble;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmount));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(all - discountAmount));
        setBottomTotal();
    }

    /***
     * 选择年月日时分秒
     * @param time 显示的控件
     * @param img 时间选择器取消或完成后图片旋转
     */
    private void setTime(final TextView time, final ImageView img) {
        // The full date and time are shown in the default locale, and the picker is embedded
        // rather than shown as a dialog.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setTitleText("选择时间")
                .setTitleColor(R.color.blue).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build();
        pvTime.show();
        // The listener is attached after show(); it still runs on dismiss, either cancel or
        // confirm, and turns the arrow image back to 0 degrees.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                img.setRotation(0);
            }
        });
    }

    /***
     * 点击后选择年月日
     * @param time 显示的控件
     */
    private void setTime(final TextView time) {
        // This only wires the click; the date-only picker, in dialog mode, is built fresh on each
        // tap.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("选择时间")
                        .setTitleColor(R.color.blue).setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).build().show();
            }
        });
    }

    /**
     * 设置软键盘监听，软键盘弹出时隐藏底部布局
     */
    private void setSoftKeyBoardListener() {
        // The bottom order bar is hidden while the soft keyboard is up and restored when it
        // closes.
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

    /***
     *商品，项目，附加费设置适配器空布局
     */
    private void setEmptyLayout() {
        // Each adapter gets its own inflated copy, because one View can have only one parent and
        // so cannot serve as the empty view of two lists.
        View projectLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView projectEmptyText = projectLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView projectEmptyAdd = projectLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        View goodsLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView goodsEmptyText = goodsLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView goodsEmptyAdd = goodsLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        View surchargeLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView surchargeEmptyText = surchargeLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView surchargeEmptyAdd = surchargeLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        // The empty view is attached only when the list has no rows at that moment.
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            projectEmptyText.setText("暂未添加项目");
            // The add button appears only with permission A012; goods use A015, and surcharges
            // have no check.
            projectEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectLayoutEmpty);
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            goodsEmptyText.setText("暂未添加商品");
            goodsEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsLayoutEmpty);
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            surchargeEmptyText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeLayoutEmpty);
        }
        projectEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The shared intent field is overwritten on each tap. Request code 0 is neither 1
                // nor 12, so its result goes to activityResultOther.
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
        goodsEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                startActivityForResult(intent, 0);
            }
        });

        surchargeEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSurchargeData();
            }
        });
        // The total is refreshed even when all three lists are empty.
        setBottomTotal();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a scan result in the "codedContent" extra.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        Map<String, String> parr = new HashMap<>();
                        // The scanned text is sent as "name", together with the current car type
                        // and level.
                        parr.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        parr.put("name", content);
                        parr.put("levelID", StringUtils.getNullOrString(LevelID));
                        queryGoodsByCode(parr);
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else if (requestCode == 12) {
            if (resultCode == 1004) {
                //添加图片返回
                if (data != null) {
                    //返回图片集合
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Only the file paths are passed on, to be compressed by setLuBan.
                    List<Object> files = new ArrayList<>();//请求到的图片路径都放到这里
                    for (int i = 0; i < images.size(); i++) {
                        files.add(images.get(i).path);
                    }
                    setLuBan(files);
                } else {
                    ToastUtils.showShort("没有数据域");
                }
            }
        } else {
            // Every other request code, including 0 from the select screens, ends here. The
            // arguments are in the order result code, data, request code.
            activityResultOther(resultCode, data, requestCode);
        }
    }

    /***
     *通过编码查询相关的商品
     * @param map 参数
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> t) {
                // A null or empty reply shows a toast and leaves the goods list unchanged.
                if (t == null || t.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                loadGoodsData(t);
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // the callbacks can update views.
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }



}
