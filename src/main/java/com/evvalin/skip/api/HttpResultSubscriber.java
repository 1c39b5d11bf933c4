package com.evvalin.skip.api;

import com.evvalin.skip.model.http.exception.ApiException;

import rx.Subscriber;

/**
 * Receives one server answer: the data on success, the message on any failure.
 */
public abstract class HttpResultSubscriber<T> extends Subscriber<T> {
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFiled(((ApiException) e).code, ((ApiException) e).message);
        } else {
            onFiled("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFiled(String message);

    /** A failure the server answered with its own code; callers that need the code override it. */
    public void onFiled(int code, String message) {
        onFiled(message);
    }
}
