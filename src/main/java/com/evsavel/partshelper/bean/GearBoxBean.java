/*
 * Collects gearbox service data for one car model: a CarmodelGroupGearboxBean with the gearbox
 * specs and service notes, four photo lists for oil change connector, inspection, guidance and
 * box, and parts grouped by name. Each PartsBean names a group and holds ListBean parts with
 * brand, ids, specification, price and images. Only PartsBean can be changed after loading;
 * everything else is read-only.
 */
package com.evsavel.partshelper.bean;

import java.util.ArrayList;
import java.util.List;

public class GearBoxBean {

    private CarmodelGroupGearboxBean carmodelGroupGearbox;
    /**
     * The photo lists are declared as ArrayList rather than List, so the getters hand out the
     * concrete type; each is null when absent.
     */
    private ArrayList<String> oilchangeConnectorPhoto;
    private ArrayList<String> inspectionPhoto;
    private ArrayList<String> guidancePhoto;
    private ArrayList<String> boxPhoto;
    private List<PartsBean> parts;

    public CarmodelGroupGearboxBean getCarmodelGroupGearbox() {
        return carmodelGroupGearbox;
    }

    public ArrayList<String> getOilchangeConnectorPhoto() {
        return oilchangeConnectorPhoto;
    }

    public ArrayList<String> getInspectionPhoto() {
        return inspectionPhoto;
    }

    public ArrayList<String> getGuidancePhoto() {
        return guidancePhoto;
    }

    public ArrayList<String> getBoxPhoto() {
        return boxPhoto;
    }

    public List<PartsBean> getParts() {
        return parts;
    }

    public static class CarmodelGroupGearboxBean {

        /**
         * Every spec, including gearsNum and fillingcapacity, is a String, so numeric use needs
         * parsing by the caller.
         */
        private String transmissionDescription;
        private String gearsNum;
        private String model;
        private String fillingcapacity;
        private String gravity;
        private String machine;
        private String oilchangeConnector;
        private String guidance;

        public String getTransmissionDescription() {
            return transmissionDescription;
        }

        public String getGearsNum() {
            return gearsNum;
        }

        public String getModel() {
            return model;
        }

        public String getFillingcapacity() {
            return fillingcapacity;
        }

        public String getGravity() {
            return gravity;
        }

        public String getMachine() {
            return machine;
        }

        public String getOilchangeConnector() {
            return oilchangeConnector;
        }

        public String getGuidance() {
            return guidance;
        }
    }

    /**
     * name and list have setters, so a caller can build or regroup part groups itself.
     */
    public static class PartsBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This ListBean is nested in PartsBean and is a different type from the ListBean classes
         * in other beans.
         */
        public static class ListBean {

            private String brand;
            private String id;
            private String name;
            private String erpId;
            private String specificationModel;
            /**
             * price and imgs are strings; imgs is a single string, not a list like the photo
             * fields of the outer class.
             */
            private String price;
            private String imgs;

            public String getBrand() {
                return brand;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getErpId() {
                return erpId;
            }

            public String getSpecificationModel() {
                return specificationModel;
            }

            public String getPrice() {
                return price;
            }

            public String getImgs() {
                return imgs;
            }
        }
    }
}
