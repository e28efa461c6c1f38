/*
 * Groups a part's property, image entries and OE entries, each wrapping one string in its own
 * nested class. Its nested types are separate from the same-shaped ones in PartsInfoBean, so
 * moving data between the two needs copying field by field. Getters return the stored reference or
 * null.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PartsMallDetailsListBean {
    private ComponentPropertyBean componentProperty;
    private List<ListImgBean> listImg;
    private List<ListOeBean> listOe;

    public ComponentPropertyBean getComponentProperty() {
        return componentProperty;
    }

    public void setComponentProperty(ComponentPropertyBean componentProperty) {
        this.componentProperty = componentProperty;
    }

    public List<ListImgBean> getListImg() {
        return listImg;
    }

    public void setListImg(List<ListImgBean> listImg) {
        this.listImg = listImg;
    }

    public List<ListOeBean> getListOe() {
        return listOe;
    }

    public void setListOe(List<ListOeBean> listOe) {
        this.listOe = listOe;
    }

    /**
     * One OE entry per instance, holding a single componentOe string.
     */
    public static class ListOeBean {
        private String componentOe;

        public String getComponentOe() {
            return componentOe;
        }

        public void setComponentOe(String componentOe) {
            this.componentOe = componentOe;
        }
    }

    /**
     * One image entry per instance, holding a single componentImg string.
     */
    public static class ListImgBean {
        private String componentImg;

        public String getComponentImg() {
            return componentImg;
        }

        public void setComponentImg(String componentImg) {
            this.componentImg = componentImg;
        }
    }

    /**
     * Wraps the property string; the outer field holds this wrapper, not the string itself.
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
}
