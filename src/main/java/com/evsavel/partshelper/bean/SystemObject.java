/*
 * Holds a read-only tree of system data made of five top-level lists. Three of them hold
 * ItemObejct entries of type and content text. The other two hold named PartListObject groups, and
 * each group lists PartItemObject parts that may carry their own install documents. No setters
 * exist, so the fields are filled without these methods. Each getter returns the stored list
 * itself rather than a copy, so changes made through it change this object.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemObject {
    /**
     * Any of these lists is null until filled, so callers should check before iterating.
     */
    private ArrayList<ItemObejct> technicalAdvice;
    private ArrayList<ItemObejct> gearTrainDiagram;
    private ArrayList<ItemObejct> installationPoints;
    private ArrayList<PartListObject> timingPartList;
    private ArrayList<PartListObject> appendPartList;

    public ArrayList<ItemObejct> getTechnicalAdvice() {
        return technicalAdvice;
    }

    public ArrayList<ItemObejct> getGearTrainDiagram() {
        return gearTrainDiagram;
    }

    public ArrayList<ItemObejct> getInstallationPoints() {
        return installationPoints;
    }

    public ArrayList<PartListObject> getTimingPartList() {
        return timingPartList;
    }

    public ArrayList<PartListObject> getAppendPartList() {
        return appendPartList;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing SystemObject and
     * cannot be created without one.
     */
    public class ItemObejct implements Serializable {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    public class PartListObject{
        private String name;
        private ArrayList<PartItemObject> list;

        public ArrayList<PartItemObject> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }

    public class PartItemObject implements Serializable {
        private String id;
        private String erpId;
        private String brand;
        private String specificationModel;
        private String partsCode;
        private String modelRemark;
        private String price;
        private String name;
        private String imgs;
        /**
         * installDoc is public as well as returned by getInstallDoc, so it can be read or replaced
         * directly.
         */
        public List<ItemObejct> installDoc;

        /**
         * This nested ItemObejct shadows the outer SystemObject.ItemObejct. installDoc therefore
         * holds a separate type with the same two fields, which is not interchangeable with the
         * top-level lists.
         */
        public class ItemObejct implements Serializable {
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }

        public List<ItemObejct> getInstallDoc() {
            return installDoc;
        }

        public String getImgs() {
            return imgs;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public String getModelRemark() {
            return modelRemark;
        }

        public String getSpecificationModel() {
            return specificationModel;
        }

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getErpId() {
            return erpId;
        }

        public String getId() {
            return id;
        }

        public String getBrand() {
            return brand;
        }
    }
}
