/*
 * Adapts a CarSeriesBean to SectionEntity so a list can place header rows, built from a title
 * string, between series rows.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PartsMallCarSeriesSectionBean extends SectionEntity<PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean> {


    public PartsMallCarSeriesSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PartsMallCarSeriesSectionBean(PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean carSeriesBean) {
        super(carSeriesBean);
    }

}
