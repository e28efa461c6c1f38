/*
 * Adapter callback for clicks and state changes addressed by parent and child indexes.
 */
package com.evsavel.partshelper.qwj.interfaces;

public interface IConstructAdapterInterface {

    void onItemClick(int parentIndex, int childIndex);
    void onItemStateChange(int parentIndex, int state);
}
