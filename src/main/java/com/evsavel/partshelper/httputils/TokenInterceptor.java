/*
 * Adds accessToken and uid headers from ShareUtils to each request, then reads the response body
 * as text and parses its code. On "409" it posts the stored refresh token to RetrofitUtil.baseUrl
 * plus sys/refreshToken through the same chain. If that returns code "0", it saves the new token
 * and re-sends the original request with it; otherwise the refresh response is returned.
 * readResponseStr reads a buffered copy, so the response returned still has a readable body.
 */
package com.evsavel.partshelper.httputils;

import android.util.Log;

import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.bean.RefreshTokenBean;
import com.evsavel.partshelper.bean.TokenBean;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    /**
     * A relative path, appended to RetrofitUtil.baseUrl.
     */
    public static String freshTokenUrl = "sys/refreshToken";

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request build = request.newBuilder()
                .addHeader("accessToken", ShareUtils.getToken())
                .addHeader("uid", ShareUtils.getUserId())
                .build();

        Response response = chain.proceed(build);
        String json = readResponseStr(response);
        Log.d("json=", String.valueOf(json));
        // json is null for binary or unreadable bodies, and Gson returns null for a null string.
        // That leaves tokenBean null and the response is passed through.
        TokenBean tokenBean = new Gson().fromJson(json, TokenBean.class);

        if (tokenBean != null && StringUtils.isEquals(tokenBean.getCode(), "409")) {
            FormBody.Builder param = new FormBody.Builder();
            param.add("refreshToken", ShareUtils.getFreshToken());
            // This request is built from scratch, so it carries no accessToken or uid header.
            Response response1 = chain.proceed(new Request.Builder().url(RetrofitUtil.baseUrl + freshTokenUrl).post(param.build()).build());
            String refreshTokenStr = readResponseStr(response1);
            BaseBean<RefreshTokenBean> baseBean = new Gson().fromJson(refreshTokenStr, new TypeToken<BaseBean<RefreshTokenBean>>() {
            }.getType());
            if (baseBean != null && "0".equals(baseBean.getCode())) {
                String accessToken = baseBean.getData().getAccessToken();
                ShareUtils.saveToken(accessToken);
                // The old header is removed before the new one is added, because addHeader appends
                // and would otherwise send two accessToken values.
                Request newRequest = build.newBuilder()
                        .removeHeader("accessToken")
                        .build();
                return chain.proceed(newRequest.newBuilder().addHeader("accessToken", ShareUtils.getToken()).build());
            } else {
                return response1;
            }
        } else {
            return response;
        }
    }

    /**
     * Buffers the whole body and decodes a clone with the Content-Type charset, or UTF-8 if none
     * is given. The original stays unread, and null means a read failure or non-text content.
     */
    private String readResponseStr(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        String result = null;
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        Buffer buffer = source.buffer();
        if (isPlaintext(buffer)) {
            result = buffer.clone().readString(charset);
        }
        return result;
    }

    /**
     * Checks at most 16 code points within the first 64 bytes. Any control character other than
     * whitespace, such as a zero byte, marks the content as binary; "{\"code\"" passes.
     */
    boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
