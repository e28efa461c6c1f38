package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;

/**
 * Edits a repair order. It keeps the running receivable, discount, deduction and amount-due totals
 * shown at the bottom, and gathers follow-up and insurance details in a popup.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private OperateRepairDetailsOrderBean mBean;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * 应收合计、工时应收、配件应收、附加费应收、附加费成本
     */
    private String receivableTotal = "0.00";
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;

    /**
     * 折扣合计、工时折扣、配件折扣、vip折扣
     */
    private String discountTotal = "0.00";
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    private double vipDiscountTotal;

    /**
     * 抵扣合计、vip抵扣
     */
    String deductTotal = "0.00";
    /**
     * Sum of the amounts of lines tied to a member card detail; it is the whole deduction total.
     */
    double vipDeductTotal;
    /**
     * 未收金额=应收合计-折扣合计-抵扣合计
     */
    private String unCollectedTotal = "0.00";

    private String nextMidld;//下次保养里程
    private String nextMidldDate;//下次保养日期
    private String nextInsuranDate;// 下次交保险日期
    private String yearPassDay;//    	下次验车日期
    private String safetyComp;//保险公司
    private String gankDate;//        	交强险到期日期
    private String compEndDate;//    	商业险到期日期


    LinearLayout layoutBottomOrder;
    ImageView imgOrderImage;
    TextView tvOrderAmount;
    TextView tvRepairOrderAddSurcharge;
    EditText etRepairOrderIntoMileage;


    private String safetyGroupId = null;//保险公司

    private PopupWindow mPopupWindow;

    //首次弹出完善信息时从订单数据填充，之后沿用上次填写的内容
    private boolean isFirstPop = true;

    /**
     * 保险公司名称
     */
    private String currentCompName = "";
    private View popup_view;


    //底部弹窗按钮
    private void setBottomPopup() {
        // The arrow turns while the popup is open, and the dismiss listener turns it back.
        imgOrderImage.setRotation(180.0f);//旋转箭头
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        // The same field holds whichever popup was opened last; dismiss and the listeners act on
        // that one.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background is set so that on older platform versions a touch outside or the back key
        // can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(view);

        // A zero measure spec is UNSPECIFIED, so the offsets below use the content's natural size,
        // not the fixed 400dp window height set above.
        view.measure(0, 0);//通知系统去计算当前view的宽高
        //获取view的宽高
        int viewHeight = view.getMeasuredHeight();
        int viewWidth = view.getMeasuredWidth();
        int[] xy = new int[2];
        layoutBottomOrder.getLocationOnScreen(xy);
        // The popup is centred horizontally over the bottom bar, and its bottom edge sits at the
        // bar's top edge.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, xy[0] + layoutBottomOrder.getWidth() / 2 - viewWidth / 2, xy[1] - viewHeight);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                // Undoes the arrow rotation and the dimming applied when the popup opened.
                bgAlpha(1f);
            }
        });
    }

    //透明度
    private void bgAlpha(float bgAlpha) {
        // This dims the whole activity window behind the popup; each popup's dismiss listener sets
        // it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 重新计算应收合计、折扣合计、抵扣合计及未收金额
     */
    public void setBottomTotal() {
        // Every total is zeroed first because this method rebuilds them from the adapter lists on
        // each call; without the reset, each recalculation would add onto the previous sums.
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

        int projectSize = mOperateRepairOrderProjectAdapter.getData().size();
        for (int i = 0; i < projectSize; i++) {
//            有会员卡明细的计入vip折扣和vip抵扣
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                // Unit price, work hours, discount and amount must each hold a number; an empty or
                // malformed value makes Double.parseDouble throw and stops the whole
                // recalculation.
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }

            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
        }

        int goodsSize = mOperateRepairOrderGoodsAdapter.getData().size();
        for (int i = 0; i < goodsSize; i++) {

            //            有会员卡明细的计入vip折扣和vip抵扣
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty sale quantity counts as zero, so that line adds nothing to the goods
            // receivable. Unit price still has to parse.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
        }

        int surchargeSize = mOperateRepairOrderSurchargeAdapter.getData().size();
        for (int i = 0; i < surchargeSize; i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            // The surcharge cost total is collected here but never enters the receivable or the
            // amount due.
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }

        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);


//        vip折扣已加到折扣合计中，这里不再单独减去
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * The popup shows the totals from the last setBottomTotal call, so they have to be
     * recalculated before it opens.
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
        // The vip deduction is the only source of the deduction total, so its detail line repeats
        // that total.
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复

                // Each header shows or hides its detail section and turns its arrow to match: 0
                // when open, 180 when closed.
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
        // Null and empty both become "", and a value shaped like "yyyy-MM-dd HH:mm:ss" keeps only
        // the part before the first space.
        if (source == null || source.isEmpty()) {
            return "";
        } else {
            if (source.contains(" ")) {
                return source.split(" ")[0];
            } else {
                return source;
            }
        }


    }

    private void finishUnEditMessage() {
        bgAlpha(0.5f);
        // The view is inflated once and reused, so every later opening rebinds the same widgets
        // and adds its listeners to them again.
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
        // The insurer ID is reloaded from the order on every opening, whatever was chosen last
        // time.
        safetyGroupId = mBean.getInsuranceCompanyID();

        // The first opening fills the form from the order; later openings use the values saved on
        // the last OK. Cancel leaves those saved values unchanged.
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
        setTime(tvNextInsuranDate);
        setTime(tvYearPassDate);
        setTime(tvGankDate);
        setTime(tvCompDate);


        // Called once without the flag when the form is built; a tap on the insurer field calls it
        // again with the flag set.
        setCardMoney(tvSafetyGroup, false);


        ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);//清除保养日内容
        ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);//清除保险日内容
        ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);//清除验车日内容
        ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);//清除交强险内容
        ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);//清除商业险内容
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
                // Values are read only on OK and kept in fields, which both fill the next opening
                // and feed setUpdateRepairOrderData.
                nextMidld = etNextMidle.getText().toString().trim();
                nextMidldDate = tvNextDate.getText().toString().trim();
                nextInsuranDate = tvNextInsuranDate.getText().toString().trim();//    	保险到期日期
                yearPassDay = tvYearPassDate.getText().toString().trim();
                safetyComp = tvSafetyGroup.getText().toString().trim();
                gankDate = tvGankDate.getText().toString().trim();
                compEndDate = tvCompDate.getText().toString().trim();
                setUpdateRepairOrderData();

                mPopupWindow.dismiss();

            }
        });


        tv_add_5000.setOnClickListener(v -> setNewMileage(5000, etNextMidle));
        tv_add_7000.setOnClickListener(v -> setNewMileage(7500, etNextMidle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000, etNextMidle));
        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3, tvNextDate));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6, tvNextDate));
        //初始化popupwindow
        //取得屏幕的高
        int height2 = ScreenUtils.getScreenHeight();
        // The popup takes two thirds of the screen height, for example 1280 px on a 1920 px
        // screen.
        int top2 = height2 / 3;
        int soft_input1 = height2 - top2;
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, soft_input1);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // With these two modes the keyboard opened for the mileage field resizes the popup rather
        // than covering it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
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
        // Visibility is set once from the current text because the watcher added below only reacts
        // to later changes; without this, a field filled before the listener was attached would
        // hide its clear button.
        if (!tvNextDate.getText().toString().isEmpty()) {
            img_clear_content.setVisibility(View.VISIBLE);
        } else {
            img_clear_content.setVisibility(View.GONE);
        }
        tvNextDate.addTextChangedListener(new TextViewChangeUtils(img_clear_content));
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;//防重复
                tvNextDate.setText("");
            }
        });
    }

    /**
     * The new mileage is the entry mileage plus the step, for example 12000 + 5000 = 17000. If no
     * number comes from the entry mileage, the step alone is used. Integer.parseInt throws if the
     * number is beyond int range.
     */
    private void setNewMileage(int newMileage, EditText et_next_midle) {
        String mileage = etRepairOrderIntoMileage.getText().toString();
        mileage = CommonUtils.getNumber(mileage);
        if (mileage.isEmpty()) {
            et_next_midle.setText(newMileage + "");
        } else {
            mileage = (Integer.parseInt(mileage) + newMileage) + "";
            et_next_midle.setText(mileage);
        }
    }

    /**
     * With the field empty, the date comes from DateUtils.setTime; otherwise the shown date and
     * the month count go to DateUtils.setTimeString.
     */
    private void setNewMaintainDate(int month, TextView tv_next_midle_date) {
        //读取已填的日期
        String currentDate = tv_next_midle_date.getText().toString();
        if (currentDate.isEmpty()) {
            currentDate = DateUtils.setTime(month);
        } else {
            currentDate = DateUtils.setTimeString(currentDate, month);
        }
        tv_next_midle_date.setText(currentDate);
    }
}
