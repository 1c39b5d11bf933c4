/*
 * Adds the stored login token as a Cookie header to each outgoing request before passing it down
 * the OkHttp chain.
 */
package com.evvalin.skip.model.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.evvalin.skip.app.App;
import com.evvalin.skip.utils.PrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddTokenInterceptor implements Interceptor {
    private final String TAG = "okhttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null || chain.request() == null) return null;
        Request.Builder builder = chain.request().newBuilder();
        if (builder.build() == null) return null;

        // The empty default means no token is saved, and then the request goes out without a
        // Cookie header.
        String token = PrefUtils.getPrefString(App.getInstance().context, "pref_key_token", "");
        if (!TextUtils.isEmpty(token)) builder.addHeader("Cookie", "token=" + token);
        // Logs only whether a token exists, never its value.
        Log.d(TAG, "intercept: token " + (TextUtils.isEmpty(token) ? "absent" : "present"));
        Response response = chain.proceed(builder.build());
        return response;
    }
}
