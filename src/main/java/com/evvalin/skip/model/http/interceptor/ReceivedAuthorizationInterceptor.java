/*
 * Copies the Authorization header from responses of the app's own host into the shared
 * RetrofitHelper.cookies list, replacing what the list held.
 */
package com.evvalin.skip.model.http.interceptor;

import com.evvalin.skip.model.http.RetrofitHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedAuthorizationInterceptor implements Interceptor {
    private final String TAG = "okhttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null || chain.request() == null) {
            return null;
        } else {
            Response response = chain.proceed(chain.request());
            if (!response.headers("Authorization").isEmpty() && RetrofitHelper.cookies != null) {
                for (String header : response.headers("Authorization")) {
                    // The host is matched against the network response's string form. A response
                    // served purely from cache has no networkResponse, so it is skipped.
                    if (header != null && response.networkResponse() != null && response.networkResponse().toString() != null && response.networkResponse().toString().contains(RetrofitHelper.HOST_URL)) {
                        RetrofitHelper.cookies.clear();
                        // Keeps only the text before the first ';', so "abc; Path=/" becomes
                        // "abc". The list is cleared for each matching header, so the last match
                        // wins.
                        header = header.contains(";") ? header.substring(0, header.indexOf(";")) : header;
                        RetrofitHelper.cookies.add(header);
                    }
                }
            }
            return response;
        }
    }
}
