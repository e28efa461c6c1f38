/*
 * Wraps a SalesPromotionDetailObject held under the name list, together with a url string, and
 * exposes both through getters only.
 */
package com.evsavel.partshelper.bean.promotion;

public class SalesPromotionObject {
    private SalesPromotionDetailObject list;
    private String url;

    public String getUrl() {
        return url;
    }
    public SalesPromotionDetailObject getList()
    {
        return list;
    }
}
