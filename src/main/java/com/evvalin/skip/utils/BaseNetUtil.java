/*
 * Sends GET and JSON POST requests through OkHttpUtils, each carrying App.token as the
 * Authorization header, and hands the response body to the caller's callback. Every response
 * handler logs the URL and body and parses the body as a JSON object. It passes the raw string to
 * actionCallback.run only when the object's code field equals 200; otherwise it shows the msg
 * field through ToastUtil. The two getInf overloads differ in two ways: one appends a suffix to
 * the URL, and they convert parameter values differently, one with StringUtils.null2Null and the
 * other with String.valueOf. postJsonInf serialises the whole parameter map into one JSON body via
 * obj2JsonString.
 */
package com.evvalin.skip.utils;

import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.evvalin.skip.app.App;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：网络请求工具类
 */

public class BaseNetUtil {
    /**
     * get 请求 Object
     *
     * @param url            请求地址
     * @param params         参数集合
     * @param actionCallback 请求回调
     */
    public static void getInf(final String url, Map<String, Object> params, final ObjectCallback actionCallback) {
        // App.token is read when the request is built, so a token changed later does not affect
        // this request.
        GetRequest getRequest = OkHttpUtils.get(url)
                .headers("Authorization", App.token);
        // A null map sends the request with no query parameters.
        if (params != null)
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                getRequest.params(entry.getKey(), StringUtils.null2Null(entry.getValue()));
            }
        // The callback receives the response after the request completes, so getInf returns before
        // actionCallback runs.
        getRequest.execute(new StringCallback() {
            @Override
            public void onResponse(boolean b, String s, Request request, @Nullable Response response) {
                Log.i("test", url + ":" + s);
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("code") == 200)
                    actionCallback.run(s);
                else
                    ToastUtil.show(jsonObject.getString("msg"));
            }
        });
    }

    /**
     * get 请求 Object
     *
     * @param url            请求地址
     * @param htmltype       拼接的url
     * @param params         参数集合
     * @param actionCallback 请求回调
     */
    public static void getInf(final String url, final String htmltype, Map<String, Object> params, final ObjectCallback actionCallback) {
        // The suffix is joined with no separator, so url "a/" plus htmltype "b" requests "a/b".
        GetRequest getRequest = OkHttpUtils.get(url + htmltype)
                .headers("Authorization", App.token);
        if (params != null)
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                getRequest.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        getRequest.execute(new StringCallback() {
            @Override
            public void onResponse(boolean b, String s, Request request, @Nullable Response response) {
                // Only the base url is logged, not the appended suffix.
                Log.i("test", url + ":" + s);
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("code") == 200)
                    actionCallback.run(s);
                else
                    ToastUtil.show(jsonObject.getString("msg"));
            }
        });
    }




    /**
     * post 请求 Json post请求日常使用这个
     *
     * @param url            请求地址
     * @param params         参数集合
     * @param actionCallback 请求回调
     */
    public static void postJsonInf(final String url, Map<String, Object> params, final ObjectCallback actionCallback) {
        PostRequest postRequest = OkHttpUtils.post(url)
                .headers("Authorization", App.token);
        // Parameters travel as one JSON object in the request body rather than as form or query
        // fields.
        postRequest.postJson(obj2JsonString(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onResponse(boolean b, String s, Request request, @Nullable Response response) {
                Log.i("test", url + ":" + s);
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("code") == 200)
                    actionCallback.run(s);
                else
                    ToastUtil.show(jsonObject.getString("msg"));

            }
        });
    }

    /**
     * fastjson's JSONObject.toJSON turns a bean or map into a JSON structure, and toString gives
     * its text form.
     */
    public static String obj2JsonString(Object bean) {
        return JSONObject.toJSON(bean).toString();
    }


}
