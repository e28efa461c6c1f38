/*
 * Holds one Retrofit set-up for the Europe host. getInstance builds it once under a class lock and
 * the constructor stores it in a static field. getApiService turns it into the request interface
 * on first use and returns that proxy afterwards.
 */
package com.evsavel.partshelper.httputils;

import com.evsavel.partshelper.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Europe service (write-off of Europe H5 orders), with the same ApiService and
 * token handling as RetrofitUtil.
 */
public class EuropeRetrofitUtil {

    /**
     * Config.IS_DEBUG picks the debug or the release host; only the constructor reads the value,
     * so changing it after the first getInstance has no effect.
     */
    public static String baseUrl = Config.IS_DEBUG ? "http://api-europe-debug.example/" : "https://api-europe.example/";
    private static Retrofit retrofit;
    private static ApiService apiService;

    private static EuropeRetrofitUtil mInstance;

    private EuropeRetrofitUtil() {
        // The pool keeps up to 8 idle connections for 15 seconds each, and every request passes
        // through TokenInterceptor first.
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

    public static EuropeRetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (EuropeRetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new EuropeRetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * retrofit is set only by the constructor, so this method must be reached through getInstance.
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
