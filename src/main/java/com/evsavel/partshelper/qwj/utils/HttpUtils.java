package com.evsavel.partshelper.qwj.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP fetches that block the calling thread.
 */
public class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Fetches url with a GET and returns the whole body. An answer outside 2xx throws IOException.
     */
    public static byte[] download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().bytes();
        }
    }
}
