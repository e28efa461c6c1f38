package com.evsavel.partshelper.utils;

/**
 * Fixed keys of the third-party SDKs.
 */
public class DefaultCode {

    /**
     * Umeng analytics app key.
     */
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
}
