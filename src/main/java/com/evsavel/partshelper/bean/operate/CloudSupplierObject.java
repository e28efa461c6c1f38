/*
 * Holds a list of supplier entries, each with name, contact and address text plus province, city
 * and district fields and matching *_name fields. The outer class and the entry class both
 * implement Serializable, so an instance can be written with Java serialization. Every value is
 * read-only after construction.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class CloudSupplierObject implements Serializable {

    private ArrayList<CloudSuppliersItemObject> Items;

    public ArrayList<CloudSuppliersItemObject> getItems() {
        return Items;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing
     * CloudSupplierObject and can be created only through one. Serializing an entry also writes
     * that outer instance, which is why the outer class has to be Serializable as well.
     */
    public class CloudSuppliersItemObject implements Serializable {

        /**
         * province, city and district are kept apart from province_name, city_name and
         * district_name; nothing here keeps each pair consistent.
         */
        private String city;
        private String id;
        private String name;
        private String address;
        private String district;
        private String contact_name;
        private String contact_mobile;
        private String province;
        private String city_name;
        private String district_name;
        private String province_name;



        public String getDistrict_name() {
            return district_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getName() {
            return name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getId() {
            return id;
        }

        public String getProvince_name() {
            return province_name;
        }
    }
}
