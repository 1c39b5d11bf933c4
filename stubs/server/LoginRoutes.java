// Part of the server stand-in: sign-in calls.
package server;

import com.google.gson.JsonObject;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(SkipServer s) {
        java.util.Set<String> verified = java.util.concurrent.ConcurrentHashMap.newKeySet();
        s.route("user/sendCode", c -> {
            String phone = c.str("phone");
            if (phone == null || !phone.matches("^1\\d{10}$")) throw new SkipServer.Fail(400, "手机号格式不正确");
            s.smsCodes.put(phone, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            return "验证码已发送";
        });
        s.route("user/register", c -> {
            checkCode(s, c.str("phone"), c.str("code"));
            if (s.find("users", "phone", c.str("phone")) != null) throw new SkipServer.Fail(400, "该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("phone", c.str("phone"));
            user.addProperty("password", c.str("password"));
            user.addProperty("nickName", "用户" + c.str("phone").substring(7));
            user.addProperty("isBuy", c.num("isBuy", 0));
            s.insert("users", user);
            return "注册成功";
        });
        s.route("user/verifyPhone", c -> {
            if (s.find("users", "phone", c.str("phone")) == null) throw new SkipServer.Fail(400, "该手机号未注册");
            checkCode(s, c.str("phone"), c.str("code"));
            verified.add(c.str("phone"));
            return "验证成功";
        });
        s.route("user/forgetPassword", c -> {
            if (!verified.remove(c.str("phone"))) throw new SkipServer.Fail(400, "请先验证手机号");
            s.find("users", "phone", c.str("phone")).addProperty("password", c.str("password"));
            return "修改成功";
        });
        s.route("user/wechatLogin", c -> {
            JsonObject user = s.find("users", "unionid", c.str("unionid"));
            if (user == null) throw new SkipServer.Fail(422, "请绑定手机号");
            return signedIn(s, user);
        });
        s.route("user/checkMobile", c -> s.find("users", "phone", c.str("phone")) != null);
        s.route("user/wechatBindMobile", c -> {
            checkCode(s, c.str("phone"), c.str("code"));
            JsonObject user = s.find("users", "phone", c.str("phone"));
            if (user == null) {
                if (c.str("password") == null) throw new SkipServer.Fail(400, "请设置密码");
                user = new JsonObject();
                user.addProperty("phone", c.str("phone"));
                user.addProperty("password", c.str("password"));
                user.addProperty("nickName", "用户" + c.str("phone").substring(7));
                user.addProperty("isBuy", c.num("isBuy", 0));
                s.insert("users", user);
            }
            user.addProperty("unionid", c.str("unionid"));
            return signedIn(s, user);
        });
        // a video the app uploads: kept as a file at its upload address on this server
        s.route("video/upload", c -> {
            String url = c.query.get("url");
            String name = url.substring(url.indexOf("files/") + 6);
            s.files.put(name, c.body);
            return url;
        });
        s.route("user/logoutLogin", c -> {
            JsonObject user = c.user();
            checkCode(s, user.get("phone").getAsString(), c.str("code"));
            s.table("users").remove(user);
            return "注销成功";
        });
        s.route("user/login", c -> {
            JsonObject user = s.find("users", "phone", c.str("phone"));
            if (user == null) throw new SkipServer.Fail(400, "该手机号未注册");
            if (!user.get("password").getAsString().equals(c.str("password"))) throw new SkipServer.Fail(400, "密码错误");
            return signedIn(s, user);
        });
    }

    /** A code is good once: the last one sent to the phone. */
    static void checkCode(SkipServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) throw new SkipServer.Fail(400, "验证码错误");
        s.smsCodes.remove(phone);
    }

    /** The user as the app receives it: without the password, with a fresh token. */
    static JsonObject signedIn(SkipServer s, JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("token", s.newToken(user));
        return out;
    }
}
