package com.evsavel.partshelper;

/**
 * Build switches read across the app.
 */
public class Config {

    /**
     * Debug build: debug server addresses in RetrofitUtil, logging in the observers and the
     * analytics SDK.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * Picks the debug or release values of ErpRetrofitUtil (base URL, app key and app id).
     */
    public static final boolean IS_DEBUG_HTTP_DATE = false;
}
