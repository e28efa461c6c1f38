/*
 * Builds a singleton Retrofit client for the ERP API. The base URL is read from ShareUtils when
 * the instance is first created. An OkHttp interceptor signs each request. It puts appId, appKey,
 * a timestamp in seconds and the method name into a map, orders it with DictionaryOrderUtil,
 * strips whitespace, and takes the uppercase MD5. appId, timeStamp, sign and method are then added
 * to a POST form body or to the query string, so appKey travels only inside the signature.
 * getApiService reads the static retrofit set by the constructor, so getInstance must run first.
 */
package com.evsavel.partshelper.httputils;

import android.util.Log;

import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.utils.DictionaryOrderUtil;
import com.evsavel.partshelper.utils.MD5Util;
import com.evsavel.partshelper.utils.ShareUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ErpRetrofitUtil {

    /**
     * These are evaluated at class load. The constructor re-reads them, and because the instance
     * is cached, the stored URL at first getInstance stays in use afterwards.
     */
    public static String baseUrl_debug = ShareUtils.getBaseUrl();

    public static String baseUrl_release = ShareUtils.getBaseUrl();

    public static String baseUrl = Config.IS_DEBUG_HTTP_DATE ? baseUrl_debug : baseUrl_release;

    public static Retrofit retrofit;

    public static String app_key_debug = "YOUR_APP_KEY";

    /**
     * Both branches choose the debug value, so the flag does not change the key or the id.
     */
    public static String app_key = Config.IS_DEBUG_HTTP_DATE?app_key_debug:app_key_debug;

    public static String app_id_debug = "YOUR_APP_ID";
    public static String app_id = Config.IS_DEBUG_HTTP_DATE?app_id_debug:app_id_debug;

    public static ApiService apiService;
    public static ErpRetrofitUtil mInstance;
    private ErpRetrofitUtil() {
        baseUrl_debug = ShareUtils.getBaseUrl();
        baseUrl_release = ShareUtils.getBaseUrl();
        baseUrl = Config.IS_DEBUG_HTTP_DATE ? baseUrl_debug : baseUrl_release;
        Log.e("ErpRetrofitUtil: ",baseUrl+"**");
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public synchronized Response intercept(Chain chain) throws IOException {

                        // Seconds, not milliseconds: 123456789 ms becomes "123456".
                        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                        Request request = chain.request();

                        HashMap<String, Object> param = new HashMap<>();

                        String newUrl = request.url().encodedPath();
                        param.put("appId", app_id);
                        param.put("appKey", app_key);
                        param.put("timeStamp", timeStamp);
                        // The method is the last path segment, for example "/api/order/list" gives
                        // "list".
                        param.put("method", newUrl.substring(newUrl.lastIndexOf("/")+1));
                        // Whitespace is removed from the ordered string before hashing, so the
                        // sign is computed over the compacted text.
                        String sign = DictionaryOrderUtil.DictionaryOrderErpUtil(param).replaceAll("\\s", "");

                        sign = MD5Util.Md5(sign).toUpperCase();

                        FormBody.Builder body1 = new FormBody.Builder();
                        // POST bodies that are not forms, such as JSON or multipart, are left null
                        // here and later re-sent unchanged and unsigned.
                        FormBody body = request.body() instanceof FormBody ? (FormBody) request.body() : null;
                        HttpUrl.Builder builder = null;
                        if (request.method().equals("POST")) {
                            if (request.body() instanceof FormBody) {

                                // The original encoded pairs are copied first, keeping their
                                // order; the signing fields are then appended after them.
                                for (int i = 0; i < body.size(); i++) {
                                    body1.addEncoded(body.encodedName(i), body.encodedValue(i));
                                }

                                body = body1
                                        .addEncoded("appId", app_id)
                                        .addEncoded("timeStamp", timeStamp)
                                        .addEncoded("sign", sign)
                                        .addEncoded("method", newUrl.substring(newUrl.lastIndexOf("/")+1))
                                        .build();
                            }
                        } else {
                            // Every non-POST method is signed through the query string, and its
                            // body is left as it was.
                            builder = request.url().newBuilder()
                                    .addQueryParameter("appId", app_id)
                                    .addQueryParameter("timeStamp", timeStamp)
                                    .addQueryParameter("sign", sign)
                                    .addQueryParameter("method", newUrl.substring(newUrl.lastIndexOf("/")+1));
                        }

                        Request.Builder newBuilder = request.newBuilder();
                        if (request.method().equals("POST")) {
                            newBuilder.post(body != null ? body : request.body());
                        }else {
                            newBuilder.url(builder.build());
                        }

                        return chain.proceed(newBuilder.build());
                    }
                })
                .retryOnConnectionFailure(true)//连接失败重试
                .build();

        Log.e("ErpRetrofitUtil1: ",baseUrl+"**");
        // The Gson converter and RxJava2 call adapter let ApiService return Observables of parsed
        // beans for ErpBaseObserver.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static ErpRetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (ErpRetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new ErpRetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * apiService is this class's own static field, separate from RetrofitUtil's. It is created
     * once from the retrofit built by the constructor.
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
