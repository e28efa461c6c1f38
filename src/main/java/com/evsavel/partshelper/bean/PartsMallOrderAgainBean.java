package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The goods of an earlier order, for ordering them again.
 */
public class PartsMallOrderAgainBean {

    private List<PartslistBean> partslist;

    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    /**
     * One goods line of the earlier order plus its part id.
     */
    public static class PartslistBean extends PartsMallOrderDetailsBean.PartslistBean {

        private String parts_id;

        public String getParts_id() {
            return parts_id;
        }
    }
}
