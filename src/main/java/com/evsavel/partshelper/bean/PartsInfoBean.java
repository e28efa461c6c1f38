/*
 * Groups a part's property, its image entries and its OE entries as three separately settable
 * members, each wrapping one string in a small nested class. Getters return the stored reference,
 * or null when nothing was set; no empty-list default is supplied.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PartsInfoBean {

    private ComponentPropertyBean componentProperty;
    private List<ImgList> listImg;
    private List<ListOeBean> listOe;

    public ComponentPropertyBean getComponentProperty() {
        return componentProperty;
    }

    public void setComponentProperty(ComponentPropertyBean componentProperty) {
        this.componentProperty = componentProperty;
    }

    public List<ImgList> getListImg() {
        return listImg;
    }

    public void setListImg(List<ImgList> listImg) {
        this.listImg = listImg;
    }

    public List<ListOeBean> getListOe() {
        return listOe;
    }

    public void setListOe(List<ListOeBean> listOe) {
        this.listOe = listOe;
    }

    /**
     * Shares its field name with the outer componentProperty field, but the outer field holds this
     * wrapper, not the string.
     */
    public static class ComponentPropertyBean {
        private String componentProperty;

        public String getComponentProperty() {
            return componentProperty;
        }

        public void setComponentProperty(String componentProperty) {
            this.componentProperty = componentProperty;
        }
    }

    /**
     * One image entry per instance, holding a single componentImg string.
     */
    public static class ImgList {
        private String componentImg;

        public String getComponentImg() {
            return componentImg;
        }

        public void setComponentImg(String componentImg) {
            this.componentImg = componentImg;
        }
    }

    public static class ListOeBean {
        private String componentOe;

        public String getComponentOe() {
            return componentOe;
        }

        public void setComponentOe(String componentOe) {
            this.componentOe = componentOe;
        }
    }
}
