/*
 * Binds maintenance, insurance and inspection reminders to rows, and the title passed to the
 * constructor picks the date column. Each row shows the plate, model, customer, shop and manager,
 * loads the brand logo with Glide, and uses the item's warning flag to switch between the reminded
 * and not-reminded labels. Tapping the customer line dials the phone, and taps on the remind
 * layout go to the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.RemindListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 保养提醒 adapter
 */
public class CareRemindAdapter extends BaseQuickAdapter {
    /**
     * Fixed for each adapter and compared against the three reminder titles on every bind, so it
     * must not be null.
     */
    private String title;

    public CareRemindAdapter(String title) {
        super(R.layout.item_care_remind);

        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final RemindListObject object = (RemindListObject) item;
        // A missing car model shows the placeholder text instead of an empty field.
        helper.setText(R.id.txt_car_numner, object.getPlateNumber())
                .setText(R.id.txt_car, StringUtils.isEmpty(object.getCarModel()) ? "暂无" : object.getCarModel())
                .setText(R.id.txt_customer, object.getCustomerName() + "   " + object.getMobilePhone())
                .setText(R.id.txt_store, object.getShopName())
                .setText(R.id.txt_user, object.getManagerName());

        // Only the first 10 characters are kept, the length of a yyyy-MM-dd prefix, so the care
        // and audit dates must be at least that long; a shorter insurance date is shown whole. A title matching none of the three sets no date on this
        // bind.
        if (title.equals("保养提醒")) {
            helper.setText(R.id.txt_date, object.getNextCareDate().substring(0, 10));
        }
        if (title.equals("保险提醒")) {
            helper.setText(R.id.txt_date, object.getInsuranceExpireDate().substring(0, Math.min(10, object.getInsuranceExpireDate().length())));
        }
        if (title.equals("车审提醒")) {
            helper.setText(R.id.txt_date, object.getNextAuditDate().substring(0, 10));
        }
        // The placeholder icon stands in while the logo loads.
        Glide.with(mContext)
                .load(object.getBrandLogo())
                .placeholder(R.mipmap.icon_car_def2)
                .into((ImageView) helper.getView(R.id.img));

        // setGone shows a view when the flag is true, so exactly one of the two labels is visible;
        // the reminded text is still filled when it is hidden.
        helper.setGone(R.id.txt_remind, object.isWarning())
                .setGone(R.id.txt_unremind, !object.isWarning())
                .setText(R.id.txt_remind, object.getWarningPerson() + " | " + object.getWarningTime() + "  已提醒");

        helper.getView(R.id.txt_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one press does not start the dialer twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(object.getMobilePhone())) {
                    ToastUtils.showShort("联系电话为空");
                    return;
                }
                CommonUtils.tel(mContext, object.getMobilePhone());
            }
        });
        helper.addOnClickListener(R.id.layout_remind);
    }
}
