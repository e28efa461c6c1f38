package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.operate.WarehouseObject;

/**
 * A storage goods are picked from. The picking screen's wheel shows each one by its toString().
 */
public class BuilderPickBean extends WarehouseObject {

    @Override
    public String toString() {
        return getStorageName();
    }
}
