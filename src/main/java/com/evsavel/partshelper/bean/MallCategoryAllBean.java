/*
 * A three-level category tree: a top name with ChildrenBeanX children, each holding ChildrenBean
 * leaves with a name, a url and a list of erp_cate_id strings.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class MallCategoryAllBean {

    private String name;
    private List<ChildrenBeanX> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * ChildrenBeanX is the middle level. Its ChildrenBean is nested inside it, so from outside the
     * leaf type is written MallCategoryAllBean.ChildrenBeanX.ChildrenBean.
     */
    public static class ChildrenBeanX {

        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String name;
            private String url;
            private List<String> erp_cate_id;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public List<String> getErp_cate_id() {
                return erp_cate_id;
            }
        }
    }
}
