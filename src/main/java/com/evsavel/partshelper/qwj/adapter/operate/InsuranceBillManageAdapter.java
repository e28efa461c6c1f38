/*
 * Binds each insurance bill to one row. Four timestamps are reformatted, the brand logo loads
 * through Glide, the sheet state is mapped to a status label, and the remaining fields are written
 * with their captions. All date parsing shares one try block and the same full-timestamp input
 * pattern.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceManageObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保险单管理
 */
public class InsuranceBillManageAdapter extends BaseQuickAdapter {

    public InsuranceBillManageAdapter() {
        super(R.layout.item_insurance_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the list holds only the nested InsuranceManageItemObject type.
        InsuranceManageObject.InsuranceManageItemObject object = (InsuranceManageObject.InsuranceManageItemObject) item;

        //时间
        String time = "";
        String billDate = "";
        String effectiveDate = "";
        String dueDate = "";
        // The four parses run in the order bill, effective, due, then insured date. A
        // ParseException stops the rest of the block. For example, a bad effective date leaves the
        // effective, due and insured dates empty, while the bill date keeps its value.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date PickTime = format.parse(object.getBillDate());
            SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd HH:mm");
            // The bill date drops the year and seconds. The other three dates below keep only
            // year, month and day.
            billDate = formatDate.format(PickTime);

            Date Time = format.parse(object.getEffectiveDate());
            SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyy-MM-dd");
            effectiveDate = formatDate2.format(Time);

            Date Time2 = format.parse(object.getDueDate());
            SimpleDateFormat formatDate3 = new SimpleDateFormat("yyyy-MM-dd");
            dueDate = formatDate3.format(Time2);

            Date Time22 = format.parse(object.getInsuredDate());
            SimpleDateFormat formatDate33 = new SimpleDateFormat("yyyy-MM-dd");
            time = formatDate33.format(Time22);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The same logo options as the deposit list: a 35 dp center crop, with one default car
        // icon for placeholder, error and null source.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(object.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_car));

        // State "2" is reviewed, "3" is deleted, and any other value keeps the saved label.
        String sheetState = object.getSheetState();
        String status = "已保存";
        if (sheetState.equals("2")) {
            status = "已审核";
        } else if (sheetState.equals("3")) {
            status = "已删除";
        }

        // The validity line joins the effective and due dates with the Chinese word for "to". The
        // insured-person line joins name and phone with a space.
        helper.setText(R.id.txt_date, billDate)
                .setText(R.id.txt_status, status)
                .setText(R.id.txt_car_number, object.getPlateNumber())
                .setText(R.id.txt_price, "¥ " + object.getRealMoneyTotal())
                .setText(R.id.txt_car_model, object.getCarModel())
                .setText(R.id.txt_customer_name, "客户：" + object.getCustomerName())
                .setText(R.id.txt_customer_tel, "手机号：" + object.getMobilePhone())
                .setText(R.id.txt_ordersn, "单号：" + object.getSheetCode())
                .setText(R.id.txt_sale_user, "销售人员：" + object.getSalesName())
                .setText(R.id.txt_insurance_company, "保险公司：" + object.getInsuranceCompanyName())
                .setText(R.id.txt_insurance_createt, "投保日期：" + time)
                .setText(R.id.txt_time, "保险生效/到期日：" + effectiveDate + "至" + dueDate)
                .setText(R.id.txt_user, "被保人：" + object.getBeInsuredName() + " " + object.getBeInsuredPhone())
        ;

    }
}
