/*
 * Holds two lists: the app catalogue, grouped by name into nested lists of apps, and the apps on
 * the user's home grid. In the catalogue, only the apps' select flag has a setter, so it is the
 * only catalogue value that can change after loading. Grid apps have setters for most fields, so a
 * grid entry can be built field by field. The catalogue and grid app types are separate classes
 * with overlapping fields, so moving an app from one to the other means copying each field across.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The app catalogue (grouped) and the apps the user put on the home grid.
 */
public class OperateWorkAllApplyBean {

    private List<AppFuncitionListBeanX> appFuncitionList;
    private List<AppUserFunctionListBean> appUserFunctionList;

    public List<AppFuncitionListBeanX> getAppFuncitionList() {
        return appFuncitionList;
    }

    public List<AppUserFunctionListBean> getAppUserFunctionList() {
        return appUserFunctionList;
    }

    /**
     * One catalogue group.
     */
    public static class AppFuncitionListBeanX {

        /**
         * Each group holds its own nested list of apps beside its name. A group can therefore be
         * shown as a header followed by its apps.
         */
        private List<AppFuncitionListBean> appFuncitionList;
        private String name;

        public List<AppFuncitionListBean> getAppFuncitionList() {
            return appFuncitionList;
        }

        public String getName() {
            return name;
        }

        /**
         * One catalogue app; select is screen state.
         */
        public static class AppFuncitionListBean {

            /**
             * hasPermission and sortId are text, not boolean or number, so any check or ordering
             * on them works on strings unless they are parsed first.
             */
            private String hasPermission;
            private String id;
            private String logo;
            private String name;
            private String permissionId;
            /**
             * select is screen state, not part of the catalogue record. As a boolean field it
             * starts false until setSelect is called.
             */
            private boolean select;
            private String sortId;

            public String getHasPermission() {
                return hasPermission;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getPermissionId() {
                return permissionId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getSortId() {
                return sortId;
            }
        }
    }

    /**
     * One app on the user's grid.
     */
    public static class AppUserFunctionListBean {

        /**
         * appFunctionID is a field separate from id. It has a getter but no setter, so an entry
         * built through the setters leaves it null.
         */
        private String appFunctionID;
        private String hasPermission;
        private String id;
        private String logo;
        private String name;
        private String permissionId;
        private String sortId;

        public String getAppFunctionID() {
            return appFunctionID;
        }

        /**
         * hasPermission and the sortId setter further down have no matching getters in this class,
         * so values set through them cannot be read back through this class's methods.
         */
        public void setHasPermission(String hasPermission) {
            this.hasPermission = hasPermission;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPermissionId() {
            return permissionId;
        }

        public void setPermissionId(String permissionId) {
            this.permissionId = permissionId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }
    }
}
