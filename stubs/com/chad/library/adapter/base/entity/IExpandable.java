// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), written for this project.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items the adapter inserts below it on expand and removes on collapse. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for the outermost level; deeper levels are larger. */
    int getLevel();
}
