package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of brand entries for a mall category. Each ListBean is Serializable while the outer
 * wrapper is not, so single entries can go through Java serialization but the whole wrapper
 * cannot.
 */
public class MallCategoryBrandListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name_cn;
        private String app_img;
        private String app_content;
        private String name;
        private String main_pic;
        /**
         * integral is a string; it reads null, not 0, when absent.
         */
        private String integral;

        public String getId() {
            return id;
        }

        /**
         * id, name_cn and app_img have setters; the other four fields are read-only.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public String getApp_img() {
            return app_img;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public String getApp_content() {
            return app_content;
        }

        public String getName() {
            return name;
        }

        public String getMain_pic() {
            return main_pic;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
