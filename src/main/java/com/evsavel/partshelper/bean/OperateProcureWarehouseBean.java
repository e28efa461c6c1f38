/*
 * Adds no members, so it is WarehouseObject under this type name.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.operate.WarehouseObject;

public class OperateProcureWarehouseBean extends WarehouseObject {
}
