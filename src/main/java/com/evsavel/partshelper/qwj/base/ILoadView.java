/*
 * Callback pair that receives a call's result or error, tagged with the API name.
 */
package com.evsavel.partshelper.qwj.base;

public interface ILoadView {
    void loadData(Object o, String apiName);
    void loadFail(String error, String apiName);
}
