// Stand-in for okhttputils 1.x (com.lzy.okhttputils, not served): only the members the app calls.
package com.lzy.okhttputils.callback;

import okhttp3.Response;

/** Hands the response body over as a string. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() != null ? response.body().string() : "";
    }
}
