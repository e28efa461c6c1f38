/*
 * Read-only response model that bundles a sheet header (sheetInfo), a work-group bean and a list
 * of item rows; the outer class exposes each through a getter and has no setters. Both nested
 * types are non-static inner classes, so every instance is tied to an enclosing
 * EuropeWechatCollectorObject and must be created through one, e.g. outer.new
 * EuropeWechatCollectorItemObject(). Item rows let callers replace their worker fields and builder
 * list, while itemID, name and id stay read-only.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;

import java.util.List;

public class EuropeWechatCollectorObject {

    private List<EuropeWechatCollectorItemObject> itemList;
    private OperateRepairOrderBuilderListBean workGroups;
    private EuropeWechatCollectorSheetObject sheetInfo;

    public EuropeWechatCollectorSheetObject getSheetInfo() {
        return sheetInfo;
    }

    public OperateRepairOrderBuilderListBean getWorkGroups() {
        return workGroups;
    }

    public List<EuropeWechatCollectorItemObject> getItemList() {
        return itemList;
    }

    /**
     * Header values are all Strings with getters only, so they cannot be changed through this
     * class once filled from outside.
     */
    public class EuropeWechatCollectorSheetObject {

        private String contactPhone;
        private String code;
        private String contactName;
        private String plateNumber;
        private String sheetState;

        public String getContactName() {
            return contactName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCode() {
            return code;
        }

        public String getSheetState() {
            return sheetState;
        }
    }

    public class EuropeWechatCollectorItemObject {

        private String itemID;
        private String name;
        private String id;
        private String WorkerID;
        private String WorkerName;
        /**
         * Each item carries its own list of OperateSelectGoodsBean.ItemsBean.Builder.
         * setBuilderList stores the given list by reference rather than copying it.
         */
        private List<OperateSelectGoodsBean.ItemsBean.Builder> builderList;

        public List<OperateSelectGoodsBean.ItemsBean.Builder> getBuilderList() {
            return builderList;
        }

        public void setBuilderList(List<OperateSelectGoodsBean.ItemsBean.Builder> builderList) {
            this.builderList = builderList;
        }

        public void setWorkerID(String workerID) {
            // Assigns the capitalised field WorkerID. Its name differs from the parameter
            // workerID, so no this. qualifier is needed.
            WorkerID = workerID;
        }

        public void setWorkerName(String workerName) {
            WorkerName = workerName;
        }

        public String getItemID() {
            return itemID;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getWorkerID() {
            return WorkerID;
        }

        public String getWorkerName() {
            return WorkerName;
        }
    }
}
