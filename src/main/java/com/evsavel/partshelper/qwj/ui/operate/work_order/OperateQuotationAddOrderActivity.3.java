package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgRepairOrderOil;
    private PopupWindow mPopupWindow;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * These two are fields, unlike the other popup views, and point at the views of the most
     * recently built popup.
     */
    private TextView tv_popup_supplier, tv_popup_businessType;
    private boolean isPopup;
    private String mSaleId = "";
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private Intent intent;
    /**
     * Null means no external supplier. OK stores it as the project line's ExternalSupplierID.
     */
    private String supplierId = null;

    // 标识解决冲突
    private boolean detailsFlag = true;

    /**
     * Opens a bottom popup to edit one project line (type 0) or goods line (any other type) at
     * position. isVIP restricts which numbers can be typed.
     */
    private void setProjectGoodsDetails(boolean isVIP, int type, int position) {
        // Dims the window behind the popup. The dismiss listener restores it to 1.
        bgAlpha(0.5f);
        // 底部弹窗初始化
        View popupView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title, tv_popup_code, tv_popup_price, tv_popup_count, tv_popup_cancel, tv_popup_ok, tv_popup_salesman, tv_popup_cost;
        EditText et_popup_discount, et_popup_rate, et_popup_amount, et_popup_remark, et_popup_name, et_popup_price, et_popup_count;
        tv_popup_title = popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = popupView.findViewById(R.id.layout_popup_details_code);
        tv_popup_code = popupView.findViewById(R.id.tv_popup_details_code);
        et_popup_name = popupView.findViewById(R.id.tv_popup_details_name);
        tv_popup_price = popupView.findViewById(R.id.tv_popup_details_price);
        et_popup_price = popupView.findViewById(R.id.et_popup_details_price);
        tv_popup_count = popupView.findViewById(R.id.tv_popup_details_count);
        et_popup_count = popupView.findViewById(R.id.et_popup_details_count);
        et_popup_discount = popupView.findViewById(R.id.et_popup_details_discount);
        et_popup_rate = popupView.findViewById(R.id.et_popup_details_rate);
        et_popup_amount = popupView.findViewById(R.id.et_popup_details_amount);
        tv_popup_businessType = popupView.findViewById(R.id.tv_popup_details_businessType);
        et_popup_remark = popupView.findViewById(R.id.et_popup_details_remark);
        tv_popup_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        tv_popup_ok = popupView.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_salesman = popupView.findViewById(R.id.layout_popup_details_salesman);
        layout_popup_salesman.setVisibility(View.GONE);
        tv_popup_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);
        final LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);
        final LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);
        CheckBox checkBox_popup_repost = popupView.findViewById(R.id.cb_popup_details_repair);
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);
        tv_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);
        // VIP lines keep their prices. Projects lock every numeric field, and goods leave only the
        // count typeable.
        if (isVIP) {
            if (type == 0) {
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(false);
            } else {
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(true);
            }
        }
        // Type 0 fills the form from the project adapter, and any other type from the goods
        // adapter. Position must index that adapter's data. Nothing is copied back until OK.
        if (type == 0) {
            layout_popup_code.setVisibility(View.GONE);
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            tv_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());
            layout_popup_repair.setVisibility(View.GONE);
            // An existing external supplier id, neither null nor empty, opens the popup with
            // external repair checked.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                checkBox_popup_repost.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                checkBox_popup_repost.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            // The checkbox only shows or hides the supplier and cost rows. Nothing is cleared
            // until OK.
            checkBox_popup_repost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            layout_popup_code.setVisibility(View.VISIBLE);
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
        }
        // A zero unit price or quantity shows rate 0.00. These setText calls run before any
        // watcher is attached below, so pre-filling the form starts no recalculation.
        if (tv_popup_price.getText().toString().equals("0") || tv_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (tv_popup_count.getText().toString().equals("0") || tv_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        // 限制托外成本的输入格式
        tv_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // 业务员选择
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeated are ignored, here and in the
                // other popup handlers.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                setSaleUsersData(tv_popup_salesman);

            }

        });

        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent i = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectSupplierActivity.class);
                // The chosen supplier comes back through onActivityResult with request code 0.
                startActivityForResult(i, 0);
            }

        });

        //联动计算，detailsFlag 防止互相触发
        et_popup_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // detailsFlag is one re-entry guard shared by all five watchers. A run clears it.
                // Each setText below then re-enters another watcher, which only flips the flag
                // back to true and stops. So the flag has to be cleared again before every further
                // setText, or the field written here would run its own recalculation over the
                // others.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    // A lone "." is left as typed, because Double.parseDouble would throw on it.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    // Keeps at most two decimals by deleting the one character just past them, so
                    // "12.345" becomes "12.34". It expects input to arrive one character at a
                    // time.
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());

                    // Rate is the percentage of price times count that is kept as the amount.
                    // Price 50, count 2 and rate 80 give amount 80.00 and discount 20.00. The two
                    // always add up to the gross total.
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * price3));
                    // Cleared again because the setText above re-entered another watcher, which
                    // set the flag back to true. Without this, the discount setText would run the
                    // discount watcher in full.
                    detailsFlag = false;
                    if (price1 != 0 && price2 != 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * (100 - price3)));
                    } else {
                        et_popup_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });
        //联动计算，detailsFlag 防止互相触发
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3;

                    price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());


                    // VIP goods ignore the rate. Discount is the per-unit discount times the
                    // count. With getDiscountPriceOne 5, price 50 and count 3, discount is 15.00
                    // and amount is 135.00.
                    if (isVIP && type == 1) {
                        double pd = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * price2;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(pd));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format((price1 * price2) - pd));
                    } else {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * price3));
                        detailsFlag = false;
                        if (price1 != 0 && price2 != 0) {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * (100 - price3)));
                        } else {
                            et_popup_discount.setText("0.00");
                        }
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });


        //联动计算，detailsFlag 防止互相触发
        et_popup_discount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double price4 = price1 * price2;

                    // Discount is capped at price times count. With price 50 and count 2, a typed
                    // 150 becomes 100.00.
                    if (Double.compare(price4, price3) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price4));
                        price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // Non-VIP only. Amount is the total minus the discount, and rate is the kept
                    // share. Discount 20 on a total of 100 gives amount 80.00 and rate 80.00. For
                    // VIP lines the discount changes alone.
                    if(!isVIP){
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price4 - price3));
                        detailsFlag = false;
                        // The zero test keeps the rate from dividing by a zero total.
                        if (price1 != 0 && price2 != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((price4 - price3) / price4 * 100));
                        } else {
                            et_popup_rate.setText("0.00");
                        }
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });

        //联动计算，detailsFlag 防止互相触发
        et_popup_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置折扣价
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                        return;
                    }
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double price4 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());

                    // Non-VIP only. Rate 80 on a total of 100 gives discount 20.00 and amount
                    // 80.00.
                    if (!isVIP) {
                        double total = price1 * price2;
                        double discount = total - (total * price4 / 100);
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });


        //联动计算，detailsFlag 防止互相触发
        et_popup_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置折扣价和折扣率
                    double price3 = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());

                    double price4 = price1 * price2;
                    // An amount above price times count is rejected. Amount is reset to the
                    // unformatted total (for example "100.0"), discount to 0 and rate to 100.
                    if (price3 > price4) {
                        if (type == 0) {
                            ToastUtils.showShort("金额不能大于工时单价*工时");
                        } else {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                        }
                        et_popup_amount.setText(price4 + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                        return;
                    }

                    // Discount is the remainder and rate the kept share. A total of 100 and an
                    // amount of 90 give discount 10.00 and rate 90.00.
                    et_popup_discount.setText(new DecimalFormat("#0.00").format((price4 - price3)));
                    detailsFlag = false;
                    et_popup_rate.setText(new DecimalFormat("#0.00").format(price3 / price4 * 100));

                } else {
                    detailsFlag = true;
                }

            }
        });
        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                isPopup = true;
                mvpPresenter.queryOperateRepairOrderBusinessType();
            }
        });
        //点击取消
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPopupWindow.dismiss();
            }
        });
        //点击确定
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // With external repair checked, a supplier and a cost are both required.
                // Unchecked, the supplier id, name and cost are cleared to null, "" and 0.00, so a
                // stored project line carries no supplier.
                if (checkBox_popup_repost.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (tv_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    tv_popup_cost.setText("0.00");
                }
                // Values are re-read from the fields here and stored with exactly two decimals,
                // whatever the watchers last wrote.
                double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double price4 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double price5 = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                if (type == 0) {

                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        ToastUtils.showShort("请输入项目名称");
                        return;
                    }

                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(et_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(price2));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price3));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(price4));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(price5));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (checkBox_popup_repost.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(tv_popup_cost.getText().toString());
                    // OperateRepairAddOrderActivity.isChange is held false while the adapter is
                    // refreshed. The handler below sets it back to true 1000 ms later.
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", "" + OperateRepairAddOrderActivity.isChange);
                } else {
                    // Goods keep their name and code. Only the priced fields, remark, business
                    // type and salesman are written back.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(price2));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price3));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(price4));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(price5));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                // Totals are recomputed after the adapter data changes and before the popup
                // closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup takes the full width and 80% of the screen height, for example 1600 px on a
        // 2000 px screen. Being focusable lets its EditTexts take keyboard input. The background
        // drawable lets an outside touch dismiss it.
        mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dismissal by any route undoes the 0.5 dim set at the top and turns imgRepairOrderOil to
        // 180 degrees.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180f);
            }
        });
    }



}
