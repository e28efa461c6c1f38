/*
 * Builds a singleton Retrofit client for the main API. The base URL is chosen by Config.IS_DEBUG
 * at class load, and calls use 100-second timeouts and a TokenInterceptor that adds auth headers
 * and refreshes tokens. Static URL strings for shop, share, web, promotion and guest pages are
 * exposed for other code. getInstance must run before getApiService, which reads the retrofit it
 * builds.
 */
package com.evsavel.partshelper.httputils;

import com.evsavel.partshelper.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * TokenInterceptor appends a relative path to this value, so it must keep its trailing "/".
     */
    public static String baseUrl = Config.IS_DEBUG ? "http://api-debug.example/" : "https://api.example/";
    private static Retrofit retrofit;
    private static ApiService apiService;

    private static volatile RetrofitUtil mInstance;

    /**
     * A bare host with no scheme or path, unlike the other URLs.
     */
    public static String epcAppUrl = Config.IS_DEBUG ? "api-debug.example" : "api.example";

    public static String baseShopUrl = "http://shop.example/";

    public static String shareUrl = Config.IS_DEBUG ? "http://share-debug.example/#/" : "http://share.example/#/";

    public static String webUrl = Config.IS_DEBUG ? "http://203.0.113.10:91/#/" : "http://203.0.113.10:91/#/";

    /**
     * It ends with "?param=", so callers append only the value.
     */
    public static String salesPromotionBaseUrl = Config.IS_DEBUG ? "http://promo-debug.example:8090/#/?param=" : "https://promo.example/#/?param=";


    public static String guestWEbBaseUrl = Config.IS_DEBUG ? "http://203.0.113.10:90/#/" : "https://guest.example/#/";

    /**
     * This one tests !IS_DEBUG, so unlike its neighbours the first string is the release value.
     */
    public static String europeGuestWEbBaseUrl = !Config.IS_DEBUG ? "https://guest-europe.example/#/" : "http://203.0.113.10:90/#/";

    private RetrofitUtil() {
        // Only TokenInterceptor is attached. Connection failures are retried, and a pool keeps up
        // to 8 idle connections for 15 seconds.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .addInterceptor(new TokenInterceptor())
                .retryOnConnectionFailure(true)//连接失败重试
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static RetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates the ApiService proxy once and reuses it afterwards.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiService.class) {
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }
}
