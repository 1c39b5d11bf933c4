package com.evvalin.skip.api;

import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.UserBO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server's calls. Each answer arrives on the main thread.
 */
public class HttpServerImpl {
    private static final RetrofitHelper HELPER = new RetrofitHelper();

    private static <T> Observable<T> post(String path, Object params, Type dataType) {
        return Observable.fromCallable(() -> HELPER.<T>post(path, params, dataType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    // login

    public static Observable<UserBO> login(String phone, String password) {
        return post("user/login", params("phone", phone, "password", password), UserBO.class);
    }

    /** Sends an SMS code to the phone; type 1 registration, 2 password reset, 3 account deletion, 4 WeChat binding. */
    public static Observable<String> sendCode(String phone, int type) {
        return post("user/sendCode", params("phone", phone, "type", type), String.class);
    }

    public static Observable<String> register(String phone, String password, String smsCode, int isBuy) {
        return post("user/register", params("phone", phone, "password", password, "code", smsCode, "isBuy", isBuy), String.class);
    }

    public static Observable<String> verifyPhone(String phone, String code) {
        return post("user/verifyPhone", params("phone", phone, "code", code), String.class);
    }

    public static Observable<String> forgetPassword(String phone, String password) {
        return post("user/forgetPassword", params("phone", phone, "password", password), String.class);
    }

    /** Fails with code 422 while no phone is bound to the WeChat account. */
    public static Observable<UserBO> wechatLogin(String unionid) {
        return post("user/wechatLogin", params("unionid", unionid), UserBO.class);
    }

    /** Whether the phone already has an account. */
    public static Observable<Boolean> checkMobile(String phone) {
        return post("user/checkMobile", params("phone", phone), Boolean.class);
    }

    /** Binds the phone to the WeChat account; a new phone gets an account with the password. */
    public static Observable<UserBO> wechatBindMobile(String unionid, String phone, String code, int isBuy, String password) {
        return post("user/wechatBindMobile", params("unionid", unionid, "phone", phone, "code", code, "isBuy", isBuy, "password", password), UserBO.class);
    }

    /** Deletes the signed-in account, confirmed by the SMS code sent to its phone. */
    public static Observable<String> logoutLogin(String code) {
        return post("user/logoutLogin", params("code", code), String.class);
    }

    // issue 3: login area

    // issue 4: bluetooth

    // issue 5: training home

    // issue 6: result reports

    // issue 8: courses

    // issue 9: competitions

    // issue 10: shop

    // issue 11: mine

    // issue 12: the rest

}
