package com.evsavel.partshelper;

import com.evsavel.partshelper.utils.ShareUtils;

/**
 * Addresses of the web pages that the data screens open in DataSpecialistWebActivity.
 */
public class WebConfig {

    /**
     * Web token of the logged-in user, read once when this class is first used.
     */
    public static String sWebToken = ShareUtils.getWebToken();

    private static final String sBaseUrl = Config.IS_DEBUG ? "http://data-debug.example/#/" : "https://data.example/#/";

    /**
     * VIN search result; formatted with the VIN and then the web token.
     */
    public static String sVinSearch = sBaseUrl + "vinSearch?vin=%s&token=%s";

    /**
     * VIN manual input.
     */
    public static String sVin = sBaseUrl + "vin?token=" + sWebToken;

    /**
     * VIN query history.
     */
    public static String sVinHistory = sBaseUrl + "vinHistory?token=" + sWebToken;

    /**
     * Car model data.
     */
    public static String sCarModel = sBaseUrl + "carModel?token=" + sWebToken;

    /**
     * Service manual.
     */
    public static String sServiceManual = sBaseUrl + "serviceManual?token=" + sWebToken;

    /**
     * Maintenance data.
     */
    public static String sMaintain = sBaseUrl + "maintain?token=" + sWebToken;

    /**
     * Repair data.
     */
    public static String sRepair = sBaseUrl + "repair?token=" + sWebToken;

    /**
     * Store college (training pages).
     */
    public static String STORE_COLLEGE_URL = "http://college.example/#/";
}
