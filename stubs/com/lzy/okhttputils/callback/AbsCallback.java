// Stand-in for okhttputils 1.x (com.lzy.okhttputils, not served): only the members the app calls.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to one request. parseNetworkResponse runs on the network thread; every other method
 * runs on the main thread: onBefore, then onResponse (success) or onError, then onAfter.
 */
public abstract class AbsCallback<T> {
    public void onBefore(BaseRequest<?> request) {
    }

    /** Turns a successful (2xx) response into the value handed to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** Network failure, a non-2xx answer (response set) or a parse failure. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }
}
