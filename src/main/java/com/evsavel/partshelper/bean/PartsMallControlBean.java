/*
 * Holds one page of controlled goods entries, each an id and a name, read through getters only.
 * There is no total count, so this class alone cannot tell whether more pages exist.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of controlled (restricted) goods entries.
 */
public class PartsMallControlBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
