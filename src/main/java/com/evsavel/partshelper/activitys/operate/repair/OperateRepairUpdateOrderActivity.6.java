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
import android.widget.ImageView;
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

/**
 * Edit screen for a repair order. It implements TakePhoto result and permission callbacks. The
 * detail popup below edits one project or goods row in place and refreshes the matching adapter.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgRepairOrderOil;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private Intent intent;
    private PopupWindow mPopupWindow;
    private String mSaleId = "";
    private TextView tv_popup_supplier;
    /**
     * Written into the project row as the external supplier ID when the popup is confirmed. The OK
     * handler resets it to null when the external box is unchecked.
     */
    private String supplierId = null;
    /**
     * Shared re-entry guard for all five amount watchers in the popup. setText on a watched field
     * fires that field's afterTextChanged synchronously. Each handler therefore sets this false
     * just before every setText. The nested call then sees false, flips it back to true and skips
     * its own recalculation. After each write pair the flag is true again, ready for the next user
     * keystroke.
     */
    private boolean detailsFlag = true;

    /**
     * 项目和商品悬浮详情
     *
     * @param type 0项目详情/1商品详情
     * @param position 列表位置
     */
    private void setProjectGoodsDetails(boolean isVip, int type, int position) {
        // isVip locks the money fields as non-focusable. For a VIP goods row, only the quantity
        // stays editable. The background is dimmed to half here and restored to 1 in the dismiss
        // listener.
        bgAlpha(0.5f);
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
        // Kept in a field rather than a local, so code outside this method can reach the supplier
        // view of the popup that is open.
        tv_popup_supplier = contentView.findViewById(R.id.tv_popup_details_supplier); //托外供应商名称
        TextView et_popup_details_cost = (TextView) contentView.findViewById(R.id.et_popup_details_cost);//托外供应商成本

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
                // For VIP goods, the quantity stays editable because its watcher has a VIP branch
                // that recomputes from the per-unit discount.
                et_popup_details_count.setFocusable(true);
            }
        }


        if (type == 0) {
            //项目详情
            layout_popup_details_code.setVisibility(View.GONE);
            tv_popup_details_name.setFocusable(true);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");

            // position must be a valid index into the project list when type is 0, and into the
            // goods list otherwise. Each branch reads only its own adapter.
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

            //托外信息
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            et_popup_details_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());

            layout_popup_details_repair.setVisibility(View.VISIBLE);
            // The external box starts checked only when the row has a non-null, non-empty supplier
            // ID.
            if ((mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null)
                    && !(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals(""))) {
                cb_popup_details_repair.setChecked(true);
                layout_popup_details_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_details_repair.setChecked(false);
                layout_popup_details_repair_child.setVisibility(View.GONE);
            }
            // Copied to a final local because the anonymous listener may only capture final or
            // effectively final variables.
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
        }

        //单价或数量为0时折扣率默认为0.00
        if (tv_popup_details_price.getText().toString().equals("0") || tv_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (tv_popup_details_count.getText().toString().equals("0") || tv_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        // These zero checks run before any TextWatcher is attached. Forcing the rate to 0.00 here
        // does not start a recalculation.
        if (et_popup_details_price.getText().toString().equals("0") || et_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (et_popup_details_count.getText().toString().equals("0") || et_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }


        //设置成本只能输入2位小数
        et_popup_details_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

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

                // Opens supplier selection with request code 0.
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        final TextView popupCost = et_popup_details_cost;//成本
        final CheckBox popupRepairBox = cb_popup_details_repair;
        final TextView popupSalesman2 = tv_popup_details_salesman;

        final EditText popupPrice = et_popup_details_price;
        final EditText popupCount = et_popup_details_count;
        final EditText popupRate = et_popup_details_rate;
        final EditText popupName = tv_popup_details_name;
        final TextView popupBusinessType = tv_popup_details_businessType;
        final EditText popupRemark = et_popup_details_remark;

        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only when the guard is true, which means the change came from the user and
                // not from another watcher's setText.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals("."))
                        return;

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        // Trims to two decimals by removing the third digit after the dot. For
                        // example, "12.345" has its dot at index 2, so index 5 is deleted, leaving
                        // "12.34".
                        editable.delete(posDot + 3, posDot + 4);
                    }

                    // An empty field counts as 0.00. Text that is not numeric makes
                    // Double.parseDouble throw NumberFormatException.
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate.getText().toString()) ? "0.00" : popupRate.getText().toString());

                    // The rate is the percentage of the full price that is charged. For example,
                    // price 50, count 2 and rate 80 give amount 50*2/100*80 = 80.00.
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(tempPrice * tempCount / 100 * tempRate));
                    // Re-arms the guard. The amount setText above flipped it back to true through
                    // the amount watcher.
                    detailsFlag = false;
                    if (tempPrice != 0 && tempCount != 0) {
                        // The discount is the uncharged part. With the same numbers,
                        // 50*2/100*(100-80) = 20.00. A zero price or count shows 0.00.
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format((tempPrice * tempCount / 100) * (100 - tempRate)));
                    } else {
                        et_popup_details_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        final EditText popupAmount = et_popup_details_amount;
        final EditText popupRate2 = et_popup_details_rate;
        final EditText popupDiscount = et_popup_details_discount;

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
                    if (temp.length() == 1 && temp.equals("."))
                        return;

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }

                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate.getText().toString()) ? "0.00" : popupRate.getText().toString());

                    // VIP goods use a fixed discount per unit instead of the rate. For example,
                    // price 30, count 3 and a per-unit discount of 5 give discount 15.00 and
                    // amount 90-15 = 75.00. The rate field is left unchanged.
                    if (isVip && type == 1) {
                        // getDiscountPriceOne must hold a parseable number. A null value or one
                        // that is not numeric throws here.
                        double temp2 = tempCount * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        popupDiscount.setText(new DecimalFormat("#0.00").format(temp2));
                        detailsFlag = false;
                        popupAmount.setText(new DecimalFormat("#0.00").format(tempPrice * tempCount - temp2));
                    } else {
                        // The rate-based path matches the price watcher: temp2 is 1% of
                        // price*count, the amount is temp2*rate, and the discount is
                        // temp2*(100-rate).
                        double temp2 = tempPrice * tempCount / 100;
                        double temp3 = temp2 * tempRate;
                        popupAmount.setText(new DecimalFormat("#0.00").format(temp3));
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
                    if (temp.length() == 1 && temp.equals("."))
                        return;

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                    double temp3 = tempPrice * tempCount;

                    //输入优惠金额大于 单价*数量时，重新赋值为 单价*数量
                    if (Double.compare(temp3, temp2) < 0) {
                        popupDiscount.setText(new DecimalFormat("#0.00").format(temp3));
                        temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                        detailsFlag = false;
                    }
                    // For VIP rows, only the cap applies. The amount and rate are not recomputed
                    // from the discount.
                    if (!isVip) {
                        popupAmount.setText(new DecimalFormat("#0.00").format(temp3 - temp2));
                        detailsFlag = false;
                        if (tempPrice != 0 && tempCount != 0) {
                            // The rate is derived as the share still charged. A total of 100 with
                            // discount 25 gives amount 75.00 and rate 75.00.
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
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals("."))
                        return;

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }


                    //输入折扣率大于100，重新赋值为100
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        popupRate2.setText("100.00");
                        return;
                    }
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double temp2 = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                    double temp3 = Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString());

                    // For non-VIP rows, the discount and amount follow the rate. For example, a
                    // total of 200 at rate 90 gives discount 200-180 = 20.00 and amount 180.00.
                    // VIP rows keep their amounts.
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
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();

                    // 判断首字符是否是'.'
                    if (temp.length() == 1 && temp.equals("."))
                        return;

                    // 判断'.'后面是否超过2位数
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }


                    // Reads the amount from the edited text itself, not through popupAmount.
                    double temp1 = Double.parseDouble(StringUtils.isEmpty(editable.toString()) ? "0.00" : editable.toString());
                    double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                    double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                    double tempPrice2 = tempPrice * tempCount;

                    //输入合计金额大于 单价*数量时
                    if (temp1 > tempPrice2) {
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

                    // Inverse of the rate watcher. The discount is total minus amount, and the
                    // rate is amount over total as a percentage. For example, total 200 and amount
                    // 150 give discount 50.00 and rate 75.00.
                    popupDiscount.setText(new DecimalFormat("#0.00").format(tempPrice2 - temp1));
                    detailsFlag = false;
                    popupRate2.setText(new DecimalFormat("#0.00").format(temp1 / tempPrice2 * 100));
                } else {
                    detailsFlag = true;
                }
            }
        });

        popupBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The business type picker writes its choice into popupBusinessType, which the OK
                // handler copies into the row.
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

        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //是否有托外，托外打钩，托外供应商和成本不能为空
                if (popupRepairBox.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    } else if (popupCost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    popupCost.setText("0.00");
                }


                // The values are re-read from the fields at confirm time, so whatever the watchers
                // last wrote is what gets saved. Empty fields save as 0.00.
                double tempPrice = Double.parseDouble(StringUtils.isEmpty(popupPrice.getText().toString()) ? "0.00" : popupPrice.getText().toString());
                double tempCount = Double.parseDouble(StringUtils.isEmpty(popupCount.getText().toString()) ? "0.00" : popupCount.getText().toString());
                double tempDiscount = Double.parseDouble(StringUtils.isEmpty(popupDiscount.getText().toString()) ? "0.00" : popupDiscount.getText().toString());
                double tempRate = Double.parseDouble(StringUtils.isEmpty(popupRate2.getText().toString()) ? "0.00" : popupRate2.getText().toString());
                double tempAmount = Double.parseDouble(StringUtils.isEmpty(popupAmount.getText().toString()) ? "0.00" : popupAmount.getText().toString());

                if (type == 0) {
                    // Only projects need a name. Goods names are not editable and are not written
                    // back.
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
                    // mSaleId is saved alongside the salesman name shown in the popup.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(popupSalesman2.getText().toString());

                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);// 托外供应商ID
                    // itemType "1" marks an external project and "0" a normal one. It follows the
                    // checkbox, not supplierId.
                    if (popupRepairBox.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");// 托外项目
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");// 非托外项目
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(popupCost.getText().toString());
                    // The static isChange flag is held false while the list is rebuilt with
                    // setNewData, then set true again one second later by the posted Runnable.
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                    Log.e("run1: ", OperateRepairAddOrderActivity.isChange + "");

                } else {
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
                    // Goods rows get the same isChange handling as projects.
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                // Handler() binds to the looper of the current thread. This runs in a click
                // listener, so the Runnable executes on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);

                // Totals are recomputed after the adapter data is replaced, so they include the
                // edited row.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup spans the full width and 80% of the screen height. For example, a 2000 px tall
        // screen gives 1600 px.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));

        // A background drawable set together with setFocusable(true) lets back press and outside
        // touches dismiss the window on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened.
                bgAlpha(1f); //0.0-1.0
                imgRepairOrderOil.setRotation(180);
            }
        });
    }
}
