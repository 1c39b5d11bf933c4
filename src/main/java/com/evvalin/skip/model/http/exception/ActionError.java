/*
 * Adapts an Rx error callback into onError calls. An ApiException is split into message, code and
 * optional data, with defaultMsg filling in for an empty message. Any other Throwable, null
 * included, reports defaultMsg with code -1.
 */
package com.evvalin.skip.model.http.exception;

import android.text.TextUtils;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;

import rx.functions.Action1;

public abstract class ActionError implements Action1<Throwable> {
    final String TAG = "ActionError";

    String defaultMsg;

    public ActionError() {
        defaultMsg = App.getStringResource(R.string.processing_failed);
    }

    public ActionError(String defaultMsg) {
        this.defaultMsg = defaultMsg;
    }

    @Override
    public void call(Throwable e) {
        if (e != null) e.printStackTrace();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            // A non-empty data goes to the three-argument onError, whose default body is empty, so
            // a subclass must override it to see such errors; for example data "x", empty message
            // and code 401 gives onError(defaultMsg, 401, "x").
            if (!TextUtils.isEmpty(apiException.data)) {

                if (!TextUtils.isEmpty(apiException.message))
                    onError(apiException.message, apiException.code, apiException.data);
                else
                    onError(defaultMsg, apiException.code, apiException.data);
            } else if (!TextUtils.isEmpty(apiException.message))
                onError(apiException.message, apiException.code);
            else onError(defaultMsg, apiException.code);
        } else {
            onError(defaultMsg, -1);
        }
    }

    public abstract void onError(String msg, int code);

    public void onError(String msg) {}

    public void onError(String msg, int code, String data) {}


}
