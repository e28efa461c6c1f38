/*
 * Adapter callback for an item click or item change at a position.
 */
package com.evsavel.partshelper.qwj.interfaces;

public interface IAdapterItemInterface {

    public void onItemClick(int position);
    public void onItemChanged(int position, Object obj);
}
