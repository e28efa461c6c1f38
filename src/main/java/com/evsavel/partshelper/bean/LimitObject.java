/*
 * Models a permission tree: a top object holds three lists of groups and one role detail, and each
 * group has a name, nested child groups and a list of detail leaves. Fields are private and
 * exposed through getters; the single mutator is setChecked on a detail, which lets a screen
 * toggle selection on leaves without changing anything else in the tree.
 */
package com.evsavel.partshelper.bean;

import java.util.ArrayList;

public class LimitObject {
    private boolean checked;
    private ArrayList<LimitGroupObject> permissionsMall;
    private ArrayList<LimitGroupObject> permissionsWarehouse;
    private ArrayList<LimitGroupObject> permissions;
    private LimitGrpoupDetailObject roles;

    public LimitObject.LimitGrpoupDetailObject getRoles() {
        return this.roles;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public ArrayList<LimitObject.LimitGroupObject> getPermissions() {
        return this.permissions;
    }

    public ArrayList<LimitObject.LimitGroupObject> getPermissionsMall() {
        return this.permissionsMall;
    }

    public ArrayList<LimitObject.LimitGroupObject> getPermissionsWarehouse() {
        return this.permissionsWarehouse;
    }

    public LimitObject() {
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing LimitObject
     * and code outside has to create it through an existing outer instance.
     */
    public class LimitGrpoupDetailObject {
        private boolean checked;
        private String groupName;
        private String id;
        private boolean isDefault;
        private String name;
        private String nodeLevel;
        private String sortId;

        /**
         * isDefault and getIsDefault both return the same field, so either name may be used.
         */
        public boolean isDefault() {
            return this.isDefault;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public String getGroupName() {
            return this.groupName;
        }

        public boolean getIsDefault() {
            return this.isDefault;
        }

        public String getNodeLevel() {
            return this.nodeLevel;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSortId() {
            return this.sortId;
        }

        public String getName() {
            return this.name;
        }

        public String getId() {
            return this.id;
        }

        public LimitGrpoupDetailObject() {
        }
    }

    public class LimitGroupObject {
        /**
         * Holds groups of the same type, so the tree can nest to any depth; code walking it needs
         * recursion and a null check, because a list that was never filled stays null.
         */
        private ArrayList<LimitObject.LimitGroupObject> childList;
        private String groupName;
        private ArrayList<LimitObject.LimitGrpoupDetailObject> twoList;

        public String getGroupName() {
            return this.groupName;
        }

        public ArrayList<LimitObject.LimitGrpoupDetailObject> getTwoList() {
            return this.twoList;
        }

        public ArrayList<LimitObject.LimitGroupObject> getChildList() {
            return this.childList;
        }

        public LimitGroupObject() {
        }
    }
}
