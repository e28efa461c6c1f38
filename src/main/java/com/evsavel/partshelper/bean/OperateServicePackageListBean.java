/*
 * Pairs a TotalSize count with an Items list of packages; each package has read-only id, packCode,
 * packName, packMoney and packPrice strings and three settable values: the check and open flags
 * and the detailsBeans list.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of service packages.
 */
public class OperateServicePackageListBean {

    /**
     * A primitive int, 0 when unset; it is stored apart from Items, so it need not equal
     * Items.size().
     */
    private int TotalSize;
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * A service package; check and open are screen state, detailsBeans is filled after loading the
     * details.
     */
    public static class ItemsBean {

        private boolean check;
        /**
         * Null until setDetailsBeans is called, so code reading it must handle that case.
         */
        private List<OperateServicePackageDetailsBean> detailsBeans;
        private String id;
        private boolean open;
        private String packCode;
        private String packMoney;
        private String packName;
        private String packPrice;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<OperateServicePackageDetailsBean> getDetailsBeans() {
            return detailsBeans;
        }

        public void setDetailsBeans(List<OperateServicePackageDetailsBean> detailsBeans) {
            this.detailsBeans = detailsBeans;
        }

        public String getId() {
            return id;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Only flips the flag; it does not load or clear detailsBeans.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getPackCode() {
            return packCode;
        }

        public String getPackMoney() {
            return packMoney;
        }

        public String getPackName() {
            return packName;
        }

        public String getPackPrice() {
            return packPrice;
        }
    }
}
