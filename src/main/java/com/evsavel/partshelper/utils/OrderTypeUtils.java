/*
 * Maps an index 0 to 6 to an order type string; index 0 gives an empty string and index 5 gives
 * "5", skipping "4".
 */
package com.evsavel.partshelper.utils;

public class OrderTypeUtils {
    private static String mMallOrderType;
    public static String OrderType(int type){
        switch (type) {
            case 0:
                mMallOrderType = "";
                break;
            case 1:
                mMallOrderType = "0";
                break;
            case 2:
                mMallOrderType = "1";
                break;
            case 3:
                mMallOrderType = "2";
                break;
            case 4:
                mMallOrderType = "3";
                break;
            case 5:
                mMallOrderType = "5";
                break;
            case 6:
                mMallOrderType = "6";
                break;
            // An unmatched type returns whatever the last matched call stored in the shared static
            // field, or null before any match.
            default:
                break;
            }
        return mMallOrderType;
        }
}
