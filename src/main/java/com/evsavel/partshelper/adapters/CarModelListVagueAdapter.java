/*
 * Binds one model from a fuzzy car search per row. A first line joins manufacturer and model name.
 * The same spec fields as the plain model list follow, each decided on its own. Year, gear count
 * and power get fixed text around the value. The two years merge into one range label. Chassis and
 * engine numbers hide their views when empty.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CarModelListVagueBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarModelListVagueAdapter extends BaseQuickAdapter<CarModelListVagueBean.ListBean, BaseViewHolder> {

    public CarModelListVagueAdapter(int layoutResId, @Nullable List<CarModelListVagueBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelListVagueBean.ListBean item) {
        //厂家  名称
        if (!StringUtils.isEmpty(item.getManufactor()) || !StringUtils.isEmpty(item.getCarModel())) {
            // Written when either part is present, with both parts joined by two spaces and a missing part left blank.
            helper.setText(R.id.tv_carFactory, (StringUtils.isEmpty(item.getManufactor()) ? "" : item.getManufactor()) + "  " + (StringUtils.isEmpty(item.getCarModel()) ? "" : item.getCarModel()));
        } else {
            // Cleared only when both parts are empty; with manufacturer "M" and no model the line
            // reads "M  ", keeping the two spaces.
            helper.setText(R.id.tv_carFactory, "");
        }
        //生产年份
        if (!StringUtils.isEmpty(item.getModelYear())) {
            // A year such as "2018" is shown as "2018款".
            helper.setText(R.id.tv_carModel_carYear, item.getModelYear() + "款");
        } else {
            helper.setText(R.id.tv_carModel_carYear, "");
        }

        //销售名称
        if (!StringUtils.isEmpty(item.getSaleName())) {
            helper.setText(R.id.tv_carModel_carSalesName, item.getSaleName());
        } else {
            helper.setText(R.id.tv_carModel_carSalesName, "");
        }
        //底盘号
        if (!StringUtils.isEmpty(item.getChassisNum())) {
            helper.setText(R.id.tv_carModel_carChassisNumber, item.getChassisNum());
            // setGone(id, true) makes the view VISIBLE; false makes it GONE.
            helper.setGone(R.id.tv_carModel_carChassisNumber, true);
        } else {
            // The view is hidden instead of cleared, so text left from a recycled row stays
            // invisible.
            helper.setGone(R.id.tv_carModel_carChassisNumber, false);
        }

        //变速箱
        if (!StringUtils.isEmpty(item.getTransmissionDescription())) {
            helper.setText(R.id.tv_carModel_carVariator, item.getTransmissionDescription());
        } else {
            helper.setText(R.id.tv_carModel_carVariator, "");
        }

        //档位
        if (!StringUtils.isEmpty(item.getGearsNum())) {
            // A gear count such as "6" is shown as "模拟6档".
            helper.setText(R.id.tv_carModel_carGearNumber, "模拟" + item.getGearsNum() + "档");
        } else {
            helper.setText(R.id.tv_carModel_carGearNumber, "");
        }

        //生产日 和 停产日
        if (!StringUtils.isEmpty(item.getProductionYear()) && !StringUtils.isEmpty(item.getDiscontinuationYear())) {
            // Whichever years exist are joined with a dash: "(P-D)", "(P-)" or "(-D)". With
            // neither year, the view is cleared.
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(" + item.getProductionYear() + "-" + item.getDiscontinuationYear() + ")");
        } else if (!StringUtils.isEmpty(item.getProductionYear())) {
            // Only the production year P is present, giving "(P-)".
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(" + item.getProductionYear() + "-)");
        } else if (!StringUtils.isEmpty(item.getDiscontinuationYear())) {
            // Only the discontinuation year D is present, giving "(-D)".
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(-" + item.getDiscontinuationYear() + ")");
        } else {
            helper.setText(R.id.tv_carModel_carYearStart_stop, "");
        }

        //燃油类型
        if (!StringUtils.isEmpty(item.getFuelType())) {
            helper.setText(R.id.tv_carFuelType, item.getFuelType());
        } else {
            helper.setText(R.id.tv_carFuelType, "");
        }

        //发动机型号
        if (!StringUtils.isEmpty(item.getEngineModel())) {
            helper.setText(R.id.tv_carModel_carEngineNumber, item.getEngineModel());
            helper.setGone(R.id.tv_carModel_carEngineNumber, true);
        } else {
            // Hidden rather than cleared, so a row with no engine model takes no space for it.
            helper.setGone(R.id.tv_carModel_carEngineNumber, false);
        }

        //最大功率
        if (!StringUtils.isEmpty(item.getMaxPower())) {
            // Power "150" is shown as "150KW".
            helper.setText(R.id.tv_carModel_carMAXPower, item.getMaxPower() + "KW");
        } else {
            helper.setText(R.id.tv_carModel_carMAXPower, "");
        }
    }
}
