package com.evsavel.partshelper.activitys.operate.repair;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.text.DecimalFormat;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Static, so its state is shared by every instance of this screen. The save path clears it
     * during data refresh and restores it after a delay.
     */
    public static boolean isChange = true;
    private PopupWindow mPopupWindow;
    private Intent intent;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String mSaleId = "";
    private String supplierId = null;
    /**
     * Re-entry guard shared by all five watchers, and it alternates rather than locks. A watcher
     * runs only when it reads true and sets it to false first. Its own setText on another watched
     * field then fires that field's watcher, which sees false, flips it back to true and does
     * nothing. So before each further setText the running watcher sets it to false again.
     */
    private boolean detailsFlag = true;
    private TextView tv_popup_supplier;

    //项目商品詳情
    private void setProjectGoodsDetails(final boolean isVip, final int option, final int position) {
        // bgAlpha(0.5f) is undone only by bgAlpha(1f) in the dismiss listener, so every way out of
        // the popup must go through dismiss.
        bgAlpha(0.5f);
        final View inflate = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = (TextView) inflate.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = (TextView) inflate.findViewById(R.id.tv_popup_details_code);
        final EditText tv_popup_name = (EditText) inflate.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price_text = (TextView) inflate.findViewById(R.id.tv_popup_details_price);
        final EditText et_popup_price = (EditText) inflate.findViewById(R.id.et_popup_details_price);
        final TextView tv_popup_salesman = (TextView) inflate.findViewById(R.id.tv_popup_details_salesman);
        TextView tv_popup_count_text = (TextView) inflate.findViewById(R.id.tv_popup_details_count);
        final EditText et_popup_count = (EditText) inflate.findViewById(R.id.et_popup_details_count);
        final EditText et_popup_discount = (EditText) inflate.findViewById(R.id.et_popup_details_discount);
        final EditText et_popup_rate = (EditText) inflate.findViewById(R.id.et_popup_details_rate);
        final EditText et_popup_amount = (EditText) inflate.findViewById(R.id.et_popup_details_amount);
        final TextView tv_popup_businessType = (TextView) inflate.findViewById(R.id.tv_popup_details_businessType);
        final EditText et_popup_remark = (EditText) inflate.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = (TextView) inflate.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_ok = (TextView) inflate.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_repair = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_repair);
        final CheckBox cb_popup_repair = (CheckBox) inflate.findViewById(R.id.cb_popup_details_repair);
        final LinearLayout layout_popup_repair_child = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_repair_child);
        // This is stored in a field rather than a local, so it is replaced each time a details
        // popup opens. The supplier picker is started with request code 0.
        tv_popup_supplier = (TextView) inflate.findViewById(R.id.tv_popup_details_supplier);
        final TextView et_popup_cost = (TextView) inflate.findViewById(R.id.et_popup_details_cost);
        // For VIP customers the pricing fields are read-only. Projects lock all of them. Goods
        // keep only the count editable, and the count watcher handles VIP goods separately.
        if (isVip) {
            if (option == 0) {//项目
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
        if (option == 0) {
            tv_popup_name.setFocusable(true);
            tv_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            layout_popup_code.setVisibility(View.GONE);
            tv_popup_title.setText("项目详情");
            tv_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price_text.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_count_text.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()
            );
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()
            );
            layout_popup_repair.setVisibility(View.VISIBLE);
            // The outsourced-repair box starts checked only when the project already has a
            // non-empty external supplier ID.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() == null ||
                    mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            } else {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            tv_popup_name.setFocusable(false);
            tv_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            tv_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price_text.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count_text.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
        }

        if (tv_popup_price_text.getText().toString().equals("0") || tv_popup_price_text.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (tv_popup_count_text.getText().toString().equals("0") || tv_popup_count_text.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        // A zero price or count forces the rate to 0.00. No watcher is attached yet, so this write
        // triggers nothing.
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        //托外成本输入限制
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //选择业务员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the double-click window are ignored, so only one salesman
                // picker opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //选择供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // 单价
        TextWatcher priceTextWatcher = new TextWatcher() {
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
                    // A lone "." cannot be parsed, so the watcher stops before any
                    // Double.parseDouble call.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        // This keeps at most two decimals by deleting the third digit after the
                        // dot. Example: "12.345" becomes "12.34". Only one character is removed
                        // per event, which matches typing one key at a time. The delete re-fires
                        // this watcher.
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // Each empty field is parsed as 0.00. Any other non-numeric text makes
                    // parseDouble throw.
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rates = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    // Rate is a percentage of price*count. Example: price 50, count 2, rate 80
                    // gives onePercent 1.00, amount 80.00 and discount 20.00.
                    double onePercent = price * count / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(onePercent * rates));
                    // Reset to false because the setText on amount above flipped it to true;
                    // without this the discount watcher would run and recompute rate and amount
                    // from the value written next.
                    detailsFlag = false;
                    if (price != 0 && count != 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(onePercent * (100 - rates)));
                    } else {
                        et_popup_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_price.addTextChangedListener(priceTextWatcher);

        // 数量
        TextWatcher countTextWatcher = new TextWatcher() {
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
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rates = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    //VIP 客户的商品按会员折扣单价计算折扣
                    if (isVip && option == 1) {
                        double allPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(allPrice));
                        // Same reset: the amount setText below must land on a skipped watcher, not
                        // start a full discount recalculation.
                        detailsFlag = false;

                        et_popup_amount.setText(new DecimalFormat("#0.00").format((price * count) - allPrice));
                    } else {
                        double onePercent = price * count / 100;
                        double amount = onePercent * rates;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount));
                        // Reset after the amount setText so the discount setText below is skipped
                        // too.
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(onePercent * (100 - rates)));
                        } else {
                            et_popup_discount.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_count.addTextChangedListener(countTextWatcher);

        //折扣编辑监听
        TextWatcher discountTextWatcher = new TextWatcher() {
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
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double amount = 0;
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double all = price * count;
                    //折扣大于总价时，最大值为总价
                    if (Double.compare(all, discount) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format((all)));
                        //新的折扣
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        // The clamp above wrote to this same field and flipped the flag; resetting
                        // it keeps the amount setText below from running the amount watcher.
                        detailsFlag = false;
                    }
                    // For VIP items only the discount clamp applies; amount and rate are not
                    // recalculated from the discount.
                    if (!isVip) {
                        amount = (all) - discount;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount));
                        // Reset after the amount setText so the rate setText below does not run
                        // the rate watcher.
                        detailsFlag = false;
                        double rate = 0;
                        if (price == 0 || count == 0) {
                            rate = 0;
                            et_popup_rate.setText("0.00");
                        } else {
                            // Example: price 50, count 2, discount 30 gives amount 70.00 and rate
                            // 70.00. The zero check above avoids dividing by a zero total.
                            rate = (amount / all) * 100;
                            et_popup_rate.setText(new DecimalFormat("#0.00").format(rate));
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_discount.addTextChangedListener(discountTextWatcher);

        //折率监听
        TextWatcher rateTextWatcher = new TextWatcher() {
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
                    double rate = 0;
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // Rates above 100 are rewritten to 100.00. That setText re-enters this
                    // watcher, which only flips the flag, so no other field changes on that pass.
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString())
                            , Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                    } else {
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        //解析折扣(结果未使用)
                        Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        // A zero division formatted into this field, such as 0/0 from the amount
                        // watcher, shows up as NaN or ∞ text. Both are taken as rate 0.
                        if (et_popup_rate.getText().toString().equals("NaN") || et_popup_rate.getText().toString().contains("∞")) {
                            rate = 0.00;
                        } else {
                            rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                        }
                        if (!isVip) {
                            // Example: price*count 100 and rate 85 give discount 15.00 and amount
                            // 85.00.
                            double discount = (price * count) - (rate * (price * count) / 100);
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(discount));
                            // Reset after the discount setText so the amount setText below is
                            // skipped.
                            detailsFlag = false;
                            double r_amount = (price * count) - discount;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(r_amount));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };

        et_popup_rate.addTextChangedListener(rateTextWatcher);
        //金额监听
        TextWatcher amountTextWatcher = new TextWatcher() {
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
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double all = (Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString()) * Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString()));
                    // Amount may not exceed price*count. Over the limit, amount is reset to the
                    // unformatted total, for example "100.0", with discount 0 and rate 100.
                    if (amount > all) {
                        if (option == 0) {//项目
                            ToastUtils.showShort("金额不能大于工时单价*工时");
                        } else {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                        }
                        et_popup_amount.setText(all + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                    } else {
                        // Example: price 40, count 3, amount 90 gives discount 30.00 and rate
                        // 75.00. When price*count is 0, the rate division below is by zero.
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(all - amount));
                        // Reset after the discount setText so the rate setText below is skipped.
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format((amount / all) * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };

        et_popup_amount.addTextChangedListener(amountTextWatcher);

        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showBusinessDialog(true, tv_popup_businessType);
            }
        });
        //返回
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //保存
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A checked box requires both a supplier and a cost. Unchecking clears the
                // supplier ID and name and sets the cost to 0.00 before the values are written
                // back.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }else if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // Each value is re-read from its field instead of trusting earlier watcher
                // results, then saved in "0.00" form. An empty field is saved as 0.00.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                // Only projects take an edited name, and it must not be empty. Goods names are
                // shown but not saved back.
                if (option == 0) {//项目
                    if (StringUtils.isEmpty(tv_popup_name.getText().toString())) {
                        ToastUtils.showShort("请输入项目名称");
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    // The salesman ID comes from the mSaleId field, and the name from the field's
                    // text.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    // Set to null when the box is unchecked. Otherwise it holds whatever
                    // supplierId contains at this point.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    // Item type "1" marks an outsourced project and "0" a normal one, following
                    // the checkbox state.
                    if (cb_popup_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    // isChange stays false while the adapter data is replaced. It is set back to
                    // true 1000 ms later, so any code reading it in that window sees false.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange+"");
                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // The save path also flips the shared flag, so the next watcher event depends on
                // its state after this toggle.
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                // The 1000 ms delay and the restore run even if the popup is gone, because the
                // Handler is not cancelled on dismiss.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup takes the full width and 80% of the screen height. Example: a 2000 px tall
        // screen gives 1600 px.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable is set along with focusability so that outside touches and the
        // back key can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }
}
