// Stand-in for okhttputils 1.x (com.lzy.okhttputils, not served): only the members the app calls.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** One HTTP request: URL, headers and parameters, sent with execute(callback). */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    /** A null value is left out. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    /** A null value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The okhttp request to send. */
    protected abstract Request generateRequest();

    /** The URL with the given parameters added as a query. */
    protected HttpUrl urlWith(Map<String, String> query) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("无效的地址: " + url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return builder.build();
    }

    protected Request.Builder newBuilder() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    /** Sends the request on okhttp's threads; the callback hears of it on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(this);
        final Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {
            utils.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(false, null, null, e);
                    callback.onAfter(false, null, null, null, e);
                }
            });
            return;
        }
        // Each call goes to the network, and isFromCache is always false in this stub; okhttputils
        // itself can also answer from its cache, depending on the request's cache mode.
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(call, response, new IOException("服务器错误 " + response.code()));
                    return;
                }
                final T value;
                try {
                    value = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    fail(call, response, e);
                    return;
                } finally {
                    response.close();
                }
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(false, value, request, response);
                        callback.onAfter(false, value, call, response, null);
                    }
                });
            }

            private void fail(final Call call, final Response response, final Exception e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(false, call, response, e);
                        callback.onAfter(false, null, call, response, e);
                    }
                });
            }
        });
    }
}
