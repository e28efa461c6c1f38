package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    ImageView imgOrderImage;
    ImageView imgRepairOrderBusinessType;
    LinearLayout layoutBottomOrder;
    TextView tvOrderAmount;


    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;


    private PopupWindow mPopupWindow;


    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private List<OperateInsurerBean> operateInsurerBeanList;


    private Map<String, Object> map;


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
    double vipDeductTotal;//会员抵扣
    private String unCollectedTotal = "0.00";

    /**
     * This stays null until a branch is picked from the wheel.
     */
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;


    private List<String> list = new ArrayList<>();


    /**
     * 显示弹窗
     */
    private void setBottomPopup() {
        //旋转底部的小图标
        imgOrderImage.setRotation(180);
        //让背景成为半透明
        bgAlpha(0.5f);

        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        //设置弹出popupwindow的高
        int popupHigh = getResources().getDimensionPixelSize(R.dimen.text_400dp);

        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHigh);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // This reads the total fields, so setBottomTotal must have run for the popup to show
        // current figures. It fills the texts before the popup is measured.
        setBottomDetails(popupView);

        //这里是获取popupwindow的宽高
        popupView.measure(0, 0);
        int popupWindowHigh = popupView.getMeasuredHeight();
        int popupWindowWidth = popupView.getMeasuredWidth();

        int[] l = new int[2];
        layoutBottomOrder.getLocationOnScreen(l);

        // x centres the popup over the bottom bar, and y puts its bottom edge at the bar's top.
        // For example, with the bar at x 0, bar width 1080 and popup width 1080, x = 0 + 540 − 540
        // = 0.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, l[0] + layoutBottomOrder.getWidth() / 2 - popupWindowWidth / 2, l[1] - popupWindowHigh);

        // Dismissing by any route undoes the icon rotation and the dimming done on opening.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //还原小图标方向
                imgOrderImage.setRotation(0);
                //设置背景完全显示
                bgAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // This changes the alpha of the whole activity window, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置底部总计
     */
    private void setBottomTotal() {
        // Every accumulator is reset first, because this method can run many times; without the
        // reset each call would add onto the previous totals.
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

        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {//工时合计
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                // A row without a card detail id is a regular row, and its discount goes to the
                // project discount. A card row puts its discount into the member discount and its
                // amount into the member deduction instead.
                if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//常规
                    projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                } else {//会员抵扣
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                }
                // The receivable is counted for every row, card or not, as unit price times work
                // hours. For example, 80.00 × 1.5 = 120.00.
                projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
            }
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {//配件合计
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//常规
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                } else {//会员抵扣
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
                }
                // An empty sale quantity counts as 0, so the row adds nothing to the receivable.
                // Unlike the other parsed fields, only this one is guarded; any other empty or
                // non-numeric value makes Double.parseDouble throw.
                goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            }
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {//附加费合计
            for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
                surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
            }
        }

        // DecimalFormat rounds half-even by default, so a value exactly halfway rounds to the even
        // cent.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // Each part is rounded to two decimals before subtracting, so the result equals the three
        // shown figures combined. For example, receivable 300.00, discount 20.00 and deduct 50.00
        // give 230.00. Nothing clamps it, so it goes negative when discounts and deductions exceed
        // the receivable.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * 设置底部分类
     *
     * @param popupView
     */
    private void setBottomDetails(View popupView) {
        ImageView img_popup_receivable_total;
        LinearLayout layout_popup_receivable_total;
        LinearLayout layout_popup_receivable_total_show;
        layout_popup_receivable_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total);
        layout_popup_receivable_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_receivable_total)).setText(receivableTotal);
        img_popup_receivable_total = (ImageView) popupView.findViewById(R.id.img_popup_receivable_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_project_total)).setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_goods_total)).setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_surcharge_total)).setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));


        ImageView img_popup_discount_total;
        LinearLayout layout_popup_discount_total;
        LinearLayout layout_popup_discount_total_show;
        layout_popup_discount_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total);
        layout_popup_discount_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_discount_total)).setText(discountTotal);
        img_popup_discount_total = (ImageView) popupView.findViewById(R.id.img_popup_discount_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_project_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_goods_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_vip_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));


        ImageView img_popup_deduct_total;
        LinearLayout layout_popup_deduct_total;
        LinearLayout layout_popup_deduct_total_show;
        layout_popup_deduct_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total);
        layout_popup_deduct_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_deduct_total)).setText(deductTotal);
        img_popup_deduct_total = (ImageView) popupView.findViewById(R.id.img_popup_deduct_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_vip_deduct_total)).setText("¥ " + deductTotal);

        //点击展开/收起明细
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Collapsing turns the arrow to 180 and expanding turns it back to 0, the same for
                // all three sections.
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            }
        });

        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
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

        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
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
     * 选择保险分公司
     *
     * @param currentView
     */
    private void setCardMoney(TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // A new observer is built on each click, but it is subscribed only when no list is
                // cached yet.
                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {
                    @Override
                    public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                        // An empty result is not cached, so the next click queries again.
                        if (operateInsurerBean.isEmpty()) {
                            ToastUtils.showShort("暂无保险分公司");
                            return;
                        }
                        // Once cached, the list is reused for the rest of the activity's life and
                        // is never refreshed.
                        operateInsurerBeanList = operateInsurerBean;

                        // safetyGroupIndex is passed so the wheel opens on the previous choice.
                        new BottomWheelView(OperateRepairAddOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String text, int index) {
                                currentView.setText(text);//赋值
                                // The id is read from the list that was shown, so the index and id
                                // match that list.
                                safetyGroupId = operateInsurerBean.get(index).getId();//保存选中的id
                                safetyGroupIndex = index;//保存选中的下标
                            }
                        });
                    }
                };
                //判断是否存在，不存在重新获取
                if (operateInsurerBeanList == null) {
                    // An empty name is sent as the query filter; the map field is replaced on each
                    // request.
                    map = new HashMap<>();
                    map.put("name", "");

                    RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map).
                            subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mOperateInsurerObserver);
                } else {
                    // The cached path must behave like the success path above; keep the two ok
                    // handlers in step.
                    new BottomWheelView(OperateRepairAddOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBeanList, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int index) {
                            currentView.setText(text);//赋值
                            safetyGroupId = operateInsurerBeanList.get(index).getId();//保存选中的id
                            safetyGroupIndex = index;//保存选中的下标
                        }
                    });
                }
            }
        });
    }

    /**
     * 字符串日期格式YYYY-MM-DD HH:MM:SS转成YYYY-MM-DD
     */
    private String nullAndHasHmsToYMD(String date) {
        // Null or empty input returns an empty string, never null.
        if (date == null || date.isEmpty()) {//不存在
            date = "";
        } else {//存在
            // Only the text before the first space is kept, so a leading space gives an empty
            // result. Input without a space is returned unchanged.
            if (date.contains(" ")) {//存在" "
                String[] split = date.split(" ");
                date = split[0];
            }
        }
        return date;
    }

}
