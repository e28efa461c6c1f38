package com.evsavel.partshelper.bean.promotion;

/**
 * A warehouse goods can be collected from; callers read no field of it.
 */
public class StorehouseObject {
}
