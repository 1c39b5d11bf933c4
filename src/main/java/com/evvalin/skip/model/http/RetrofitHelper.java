package com.evvalin.skip.model.http;

import com.evvalin.skip.app.App;
import com.evvalin.skip.model.http.exception.ApiException;
import com.evvalin.skip.model.http.interceptor.AddTokenInterceptor;
import com.evvalin.skip.model.http.interceptor.CacheInterceptor;
import com.evvalin.skip.model.http.interceptor.ReceivedAuthorizationInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP client of the app's server: the token goes out as a cookie, answers come in the
 * envelope {code, msg, data}, and only code 200 is a success.
 */
public class RetrofitHelper {
    /** The server's base address; App sets it from the host_url setting. */
    public static String HOST_URL;
    public static List<String> cookies = new ArrayList<>();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(App.getInstance().getCacheDir(), "http"), 10 * 1024 * 1024))
                    .addInterceptor(new AddTokenInterceptor())
                    .addInterceptor(new ReceivedAuthorizationInterceptor())
                    .addInterceptor(cacheInterceptor)
                    .addNetworkInterceptor(cacheInterceptor)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Posts the parameters as JSON to the path and returns the envelope's data as dataType. */
    public <T> T post(String path, Object params, Type dataType) throws IOException {
        return execute(new Request.Builder().url(HOST_URL + path)
                .post(RequestBody.create(JSON, GSON.toJson(params))).build(), dataType);
    }

    /** Posts a file as the request body; the file name travels as a query parameter. */
    public <T> T upload(String path, File file, Type dataType) throws IOException {
        String sep = path.contains("?") ? "&" : "?";
        return execute(new Request.Builder().url(HOST_URL + path + sep + "fileName=" + URLEncoder.encode(file.getName(), "UTF-8"))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build(), dataType);
    }

    private <T> T execute(Request request, Type dataType) throws IOException {
        try (Response response = client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "网络错误(" + response.code() + ")", null);
            }
            JsonObject envelope = GSON.fromJson(response.body().string(), JsonObject.class);
            int code = envelope.get("code").getAsInt();
            JsonElement data = envelope.get("data");
            if (code != 200) {
                String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
                throw new ApiException(code, msg, data == null || data.isJsonNull() ? null : data.toString());
            }
            return GSON.fromJson(data, dataType);
        }
    }
}
