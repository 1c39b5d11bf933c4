// Stand-in for okhttputils 1.x (com.lzy.okhttputils, not served): only the members the app calls.
package com.lzy.okhttputils.request;

import okhttp3.Request;

/** GET: the parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return newBuilder().url(urlWith(params)).get().build();
    }
}
