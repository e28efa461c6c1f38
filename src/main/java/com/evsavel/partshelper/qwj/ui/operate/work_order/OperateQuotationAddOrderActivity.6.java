package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgOrderImage;
    TextView tvOrderAmount;
    LinearLayout bottomLayout;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private PopupWindow mPopupWindow;
    //公示收款底部
    private String receivableTotal = "0.00";
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;

    private String discountTotal = "0.00";
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    private double vipDiscountTotal;
    String deductTotal = "0.00";
    double vipDeductTotal;

    private String unCollectedTotal = "0.00";

    /**
     * Opens the breakdown popup anchored just above bottomLayout, dims the window and flips the
     * arrow; the dismiss listener undoes both.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int contentHeight = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        // A non-null background lets a focusable PopupWindow close on outside touch and Back on
        // older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 去除默认背景色透明
        mPopupWindow.setFocusable(true);// popupwindow设置焦点
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Must run before measure(): the measured size depends on the texts set here, and the
        // position below is derived from it.
        setBottomDetails(contentView);//需要在展示弹窗之前
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        //获取bottomLayout在屏幕上的位置坐标
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // x centres the popup on bottomLayout; y = top of bottomLayout minus measured height, so
        // the popup's bottom edge sits on the bar's top edge.
        mPopupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, location[0] + bottomLayout.getWidth() / 2 - width / 2, location[1] - height);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha: 0.5f dims it behind the popup, 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Recomputes every total from the three adapters' current rows, so call it after any row
     * change. Fields are zeroed first because the loops only add.
     */
    public void setBottomTotal() {
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;

        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;

        deductTotal = "0.00";
        vipDeductTotal = 0;

        //维修项目计算
        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//vip折扣
                // Any non-numeric or null price string here throws and stops the recalculation.
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//VIP折扣=优惠金额
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//VIP抵扣
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//项目折扣
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//项目应收
        }
        //配件商品计算
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//vip折扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//VIP折扣=优惠金额
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//VIP抵扣
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//商品折扣
            }
            // An empty sale quantity counts as 0, so the row adds nothing to the receivable; its
            // discount is still counted.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());//商品应收
        }
        //附加费用计算
        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());//附加费用应收
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());//附加费用成本
        }
        //应收总应收=项目应收+商品应收+附加费用应收
        receivableTotal = new DecimalFormat("0.00").format((projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal));
        //总优惠=项目优惠+商品优惠+vip折扣
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        //待收=应收-优惠-抵扣
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));

        tvOrderAmount.setText(unCollectedTotal);
        // The popup reads these fields only when it opens, so an open popup keeps its old values.
        setEmptyLayout();
    }

    /**
     * Fills the popup from the last setBottomTotal() values and wires three sections that expand
     * or collapse on tap.
     */
    private void setBottomDetails(View contentView) {
        LinearLayout layoutReceivableTotal = contentView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = contentView.findViewById(R.id.layout_popup_receivable_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_receivable_total)).setText(receivableTotal);
        ImageView img_popup_receivable_total = contentView.findViewById(R.id.img_popup_receivable_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_project_total)).setText("¥ " + new DecimalFormat("0.00").format((projectReceivableTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_goods_total)).setText("¥ " + new DecimalFormat("0.00").format((goodsReceivableTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_surcharge_total)).setText("¥ " + new DecimalFormat("0.00").format((surchargeReceivableTotal)));

        LinearLayout layoutDiscountTotal = contentView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = contentView.findViewById(R.id.layout_popup_discount_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_discount_total)).setText(discountTotal);
        ImageView img_popup_discount_total = contentView.findViewById(R.id.img_popup_discount_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_project_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((projectDiscountTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_goods_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((goodsDiscountTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_vip_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((vipDiscountTotal)));
        LinearLayout layoutDeductTotal = contentView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = contentView.findViewById(R.id.layout_popup_deduct_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_deduct_total)).setText(deductTotal);
        ImageView img_popup_deduct_total = contentView.findViewById(R.id.img_popup_deduct_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_vip_deduct_total)).setText("¥ " + deductTotal);

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so one tap cannot toggle twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    // Arrow at 180 means collapsed, 0 means expanded.
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            }
        });
        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);
                }
            }
        });
        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);
                }
            }
        });
    }

    /**
     * 判断NULL并且包含时分秒
     */
    private String nullAndHasHmsToYMD(String value) {
        // Null or empty returns "", never null.
        if (value == null || value.isEmpty()) {
            return "";
        }
        if (value.contains(" ")) {
            // Keeps only the text before the first space, dropping a time part. Text with no space
            // is returned unchanged.
            value = value.split(" ")[0];
        }
        return value;
    }

    private void textChange(ImageView imageDelete, TextView textView) {
        // Sets the initial icon state; the text listener only reacts to later edits.
        if (!textView.getText().toString().isEmpty()) {
            imageDelete.setVisibility(View.VISIBLE);
        } else {
            imageDelete.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageDelete));
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    EditText etRepairOrderIntoMileage;

    /**
     * Always reads the base value from etRepairOrderIntoMileage, not from editText. Example: base
     * 12000 and param 5000 write 17000. An empty base writes param alone.
     */
    private void setNewMileage(int param, EditText editText) {
        String mileage = CommonUtils.getNumber(etRepairOrderIntoMileage.getText().toString());
        if (mileage.isEmpty()) {
            editText.setText(param + "");
        } else {
            // Throws if the base number is outside the int range.
            int newMileage = Integer.parseInt(mileage) + param;
            editText.setText(newMileage + "");
        }
    }

    private void setNewMaintainDate(int month, TextView textView) {
        String maintainDate = textView.getText().toString();
        // An empty field gets a date month months from now; otherwise the shown date is shifted by
        // month months.
        if (maintainDate.isEmpty()) {
            textView.setText(DateUtils.setTime(month));
        } else {
            textView.setText(DateUtils.setTimeString(maintainDate, month));
        }
    }

    /**
     * 绑定文本值
     */
    private void bindTextValueFormPre(TextView view, String text) {
        // A null text leaves the view's current text as it is.
        if (text != null && view != null) {
            view.setText(text);
        }
    }

    /**
     * 判断所有参数其中有一个为null或者empty
     */
    private boolean isEmptyStr(String... strParams) {
        if (strParams == null) {
            return true;
        }
        for (int i = 0; i < strParams.length; i++) {
            String param = strParams[i];
            if (param == null) {
                return true;
            }
            if (param.isEmpty() | param.equals("请选择")) {
                return true;
            }
            if (param.equals("请输入")) {
                return true;
            }
        }
        return false;
    }
}
