package com.evsavel.partshelper;

import com.evsavel.partshelper.utils.ShareUtils;

/**
 * Addresses of the web pages that the data screens open in DataSpecialistWebActivity.
 */
public class WebConfig {

    /**
     * Web token of the logged-in user; setWebToken renews it and the addresses below whenever
     * the token is saved or cleared.
     */
    public static String sWebToken;

    private static final String sBaseUrl = Config.IS_DEBUG ? "http://data-debug.example/#/" : "https://data.example/#/";

    /**
     * VIN search result; formatted with the VIN and then the web token.
     */
    public static String sVinSearch = sBaseUrl + "vinSearch?vin=%s&token=%s";

    /**
     * VIN manual input.
     */
    public static String sVin;

    /**
     * VIN query history.
     */
    public static String sVinHistory;

    /**
     * Car model data.
     */
    public static String sCarModel;

    /**
     * Service manual.
     */
    public static String sServiceManual;

    /**
     * Maintenance data.
     */
    public static String sMaintain;

    /**
     * Repair data.
     */
    public static String sRepair;

    /**
     * Store college (training pages).
     */
    public static String STORE_COLLEGE_URL = "http://college.example/#/";

    static {
        setWebToken(ShareUtils.getWebToken());
    }

    public static void setWebToken(String token) {
        sWebToken = token;
        sVin = sBaseUrl + "vin?token=" + token;
        sVinHistory = sBaseUrl + "vinHistory?token=" + token;
        sCarModel = sBaseUrl + "carModel?token=" + token;
        sServiceManual = sBaseUrl + "serviceManual?token=" + token;
        sMaintain = sBaseUrl + "maintain?token=" + token;
        sRepair = sBaseUrl + "repair?token=" + token;
    }
}
