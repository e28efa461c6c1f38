/*
 * Builds the single Retrofit client of the data service and hands out its ApiService proxy.
 * getInstance creates the instance lazily behind a class lock, and the constructor puts the
 * Retrofit into a static field. getApiService creates the proxy on its first call and reuses it
 * afterwards.
 */
package com.evsavel.partshelper.httputils_data;

import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.httputils.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the data service (car models, VIN, parts catalogue and error reports), with the
 * same token handling as the main RetrofitUtil.
 */
public class RetrofitUtil {

    /**
     * Config.IS_DEBUG chooses the debug or release host when the class loads; the constructor
     * reads it once, so later changes do not reach the client.
     */
    public static String baseUrl = Config.IS_DEBUG ? "http://data-api-debug.example/" : "https://data-api.example/";
    private static Retrofit retrofit;
    private static ApiService apiService;

    private static RetrofitUtil mInstance;

    private RetrofitUtil() {
        // Timeouts are 100 seconds, and the pool keeps at most 8 idle connections for 15 seconds;
        // TokenInterceptor sees each request before it goes out.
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
     * This must come after getInstance, the only place retrofit is set.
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
