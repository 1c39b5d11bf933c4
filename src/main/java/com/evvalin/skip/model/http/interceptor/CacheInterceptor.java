/*
 * Lets OkHttp fall back to its cache when the device is offline. The request is switched to
 * FORCE_CACHE, and the response's Cache-Control is rewritten: max-age 0 when online, max-stale
 * when offline.
 */
package com.evvalin.skip.model.http.interceptor;

import com.evvalin.skip.utils.SystemUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 响应头缓存拦截器
 */
public class CacheInterceptor implements Interceptor {

    private final String TAG = "CacheInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // FORCE_CACHE makes OkHttp answer from its cache only, without reaching the network.
        if (!SystemUtil.isNetworkConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);
        if (SystemUtil.isNetworkConnected()) {
            int maxAge = 0;
            // 有网络时 设置缓存超时时间0个小时 ,意思就是不会缓存
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时，设置超时为4周
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
