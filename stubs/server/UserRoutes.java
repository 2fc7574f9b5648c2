// Stand-in for the app's backend: the user paths of the server stand-in (register, log in, WeChat binding, forgotten password, profile).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Users live in the "users" collection: id, phone, countrycode, password (MD5, as the app sends
 * it; the seed file holds it in plain text), the profile fields of the app's UserInfo, and
 * "bindings", the third-party accounts (provider, openid) that log in as the user.
 */
final class UserRoutes {
    static final String REGISTER = "register";
    static final String THREE_PART = "threePartRegister";
    static final String FORGOT = "forgotPassword";

    private static final String[] PRIVATE_FIELDS = {"password", "bindings"};

    private UserRoutes() {
    }

    static void register() {
        StubServer.route("api", "buser/user/Login", UserRoutes::login);
        StubServer.route("api", "buser/user/logout", UserRoutes::logout);
        StubServer.route("api", "buser/user/sendRegisterVerifyCode", UserRoutes::sendRegisterVerifyCode);
        StubServer.route("api", "buser/user/register", UserRoutes::registerUser);
        StubServer.route("api", "buser/user/sendThreePartRegisterVerifyCode", UserRoutes::sendThreePartRegisterVerifyCode);
        StubServer.route("api", "buser/user/threePartRegister", UserRoutes::threePartRegister);
        StubServer.route("api", "buser/user/threePartLogin", UserRoutes::threePartLogin);
        StubServer.route("api", "buser/user/sendForgotPasswordCode", UserRoutes::sendForgotPasswordCode);
        StubServer.route("api", "buser/user/verifyForgotPasswordCode", UserRoutes::verifyForgotPasswordCode);
        StubServer.route("api", "buser/user/resetPassword", UserRoutes::resetPassword);
        StubServer.route("api", "market/tokenRecord/record", UserRoutes::recordDeviceToken);
        StubServer.route("account", "Manage/userInfo", UserRoutes::userInfo);
        StubServer.route("account", "Manage/update", UserRoutes::updateProfile);
        StubServer.route("account", "Manage/changeUserName", UserRoutes::changeUserName);
        StubServer.route("account", "wechatapp/Manage/setProfileImgUrl", UserRoutes::setProfileImage);
        StubServer.route("account", "wechatapp/Manage/bindThreePart", UserRoutes::bindThreePart);
    }

    // ---- log in and out ----

    static Reply login(Request request, Store store) {
        String phone = request.required("username", "请输入手机号");
        String password = request.required("password", "请输入密码");
        JsonObject user = userByPhone(store, phone);
        if (user == null) {
            throw ApiError.badRequest("该手机号尚未注册");
        }
        if (!user.has("password") || !password.equalsIgnoreCase(user.get("password").getAsString())) {
            throw ApiError.badRequest("手机号或密码错误");
        }
        return Reply.ok("登录成功", loginOf(store, user));
    }

    static Reply logout(Request request, Store store) {
        store.closeSession(request.token());
        return Reply.ok("已退出登录", null);
    }

    // ---- register with phone, code and password ----

    static Reply sendRegisterVerifyCode(Request request, Store store) {
        String phone = phoneOf(request);
        if (userByPhone(store, phone) != null) {
            throw ApiError.badRequest("该手机号已注册，请直接登录");
        }
        store.issueCode(REGISTER, phone);
        return Reply.ok("验证码已发送", null);
    }

    static Reply registerUser(Request request, Store store) {
        String phone = phoneOf(request);
        String code = request.required("code", "请输入验证码");
        String password = request.required("password", "请输入密码");
        if (userByPhone(store, phone) != null) {
            throw ApiError.badRequest("该手机号已注册，请直接登录");
        }
        if (!store.checkCode(REGISTER, phone, code)) {
            throw ApiError.badRequest("验证码错误");
        }
        store.useCode(REGISTER, phone);
        JsonObject user = newUser(store, phone, request.text("countryCode"));
        user.addProperty("password", password);
        return Reply.ok("注册成功", loginOf(store, user));
    }

    // ---- phone and code: the third-party (WeChat) binding path ----

    static Reply sendThreePartRegisterVerifyCode(Request request, Store store) {
        String phone = phoneOf(request);
        store.issueCode(THREE_PART, phone);
        return Reply.ok("验证码已发送", null);
    }

    /** Logs in the phone's user with the code, creating the user on first use. */
    static Reply threePartRegister(Request request, Store store) {
        String phone = phoneOf(request);
        String code = request.required("code", "请输入验证码");
        if (!store.checkCode(THREE_PART, phone, code)) {
            throw ApiError.badRequest("验证码错误");
        }
        store.useCode(THREE_PART, phone);
        JsonObject user = userByPhone(store, phone);
        if (user == null) {
            user = newUser(store, phone, request.text("countryCode"));
        }
        return Reply.ok("登录成功", loginOf(store, user));
    }

    static Reply threePartLogin(Request request, Store store) {
        String openid = request.required("openid", "缺少第三方账号");
        String provider = providerOf(request);
        JsonObject user = userByBinding(store, provider, openid);
        if (user == null) {
            throw ApiError.badRequest("该第三方账号尚未绑定手机号");
        }
        return Reply.ok("登录成功", loginOf(store, user));
    }

    static Reply bindThreePart(Request request, Store store) {
        JsonObject user = signedInUser(request, store);
        String openid = request.required("openid", "缺少第三方账号");
        String provider = providerOf(request);
        JsonObject owner = userByBinding(store, provider, openid);
        if (owner != null && owner != user) {
            throw ApiError.badRequest("该第三方账号已绑定其他手机号");
        }
        JsonArray bindings = bindingsOf(user);
        for (int i = bindings.size() - 1; i >= 0; i--) {
            if (provider.equals(text(bindings.get(i).getAsJsonObject(), "provider"))) {
                bindings.remove(i);
            }
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("provider", provider);
        binding.addProperty("openid", openid);
        binding.addProperty("nickname", request.text("nickname"));
        binding.addProperty("url", request.text("url"));
        bindings.add(binding);
        if (text(user, "profileimgurl").isEmpty() && !request.text("url").isEmpty()) {
            user.addProperty("profileimgurl", request.text("url"));
        }
        if (!request.text("nickname").isEmpty() && text(user, "nickname").isEmpty()) {
            user.addProperty("nickname", request.text("nickname"));
        }
        return Reply.ok("绑定成功", null);
    }

    // ---- forgotten password ----

    static Reply sendForgotPasswordCode(Request request, Store store) {
        String phone = phoneOf(request);
        if (userByPhone(store, phone) == null) {
            throw ApiError.badRequest("该手机号尚未注册");
        }
        store.issueCode(FORGOT, phone);
        return Reply.ok("验证码已发送", null);
    }

    static Reply verifyForgotPasswordCode(Request request, Store store) {
        String code = request.required("code", "请输入验证码");
        if (store.phoneOfCode(FORGOT, code) == null) {
            throw ApiError.badRequest("验证码错误");
        }
        return Reply.ok("验证成功", null);
    }

    /** Sets the password of the code's user, closes the user's sessions and opens a new one. */
    static Reply resetPassword(Request request, Store store) {
        String code = request.required("code", "请输入验证码");
        String password = request.required("password", "请输入新密码");
        String phone = store.phoneOfCode(FORGOT, code);
        JsonObject user = phone == null ? null : userByPhone(store, phone);
        if (user == null) {
            throw ApiError.badRequest("验证码错误或已失效");
        }
        store.useCode(FORGOT, phone);
        user.addProperty("password", password);
        String userId = text(user, "id");
        store.closeSessionsOf(userId);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", store.openSession(userId));
        result.addProperty("expireAt", Store.daysFromNow(30));
        return Reply.ok("密码重置成功", result);
    }

    // ---- profile ----

    static Reply userInfo(Request request, Store store) {
        return Reply.ok(userInfoOf(signedInUser(request, store)));
    }

    static Reply updateProfile(Request request, Store store) {
        JsonObject user = signedInUser(request, store);
        setIfSent(request, user, "avatar", "profileimgurl");
        setIfSent(request, user, "userName", "username");
        setIfSent(request, user, "birthday", "birthday");
        setIfSent(request, user, "sex", "sex");
        setIfSent(request, user, "constellation", "constellation");
        user.addProperty("nameEditFlag", 1);
        return Reply.ok("保存成功", null);
    }

    static Reply changeUserName(Request request, Store store) {
        JsonObject user = signedInUser(request, store);
        user.addProperty("username", request.required("username", "请输入昵称"));
        user.addProperty("nameEditFlag", 1);
        return Reply.ok("修改成功", null);
    }

    static Reply setProfileImage(Request request, Store store) {
        JsonObject user = signedInUser(request, store);
        user.addProperty("profileimgurl", request.required("url", "缺少头像地址"));
        return Reply.ok("修改成功", null);
    }

    static Reply recordDeviceToken(Request request, Store store) {
        String deviceId = request.required("deviceId", "缺少设备号");
        JsonObject record = store.find("deviceTokens", "deviceId", deviceId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("deviceId", deviceId);
            store.collection("deviceTokens").add(record);
        }
        record.addProperty("deviceToken", request.text("deviceToken"));
        record.addProperty("from", request.text("from"));
        record.addProperty("userId", request.text("userId"));
        return Reply.ok(null);
    }

    // ---- shared by the handlers of other jobs ----

    /** The user of the request's login token; refused with code 401 when there is none. */
    static JsonObject signedInUser(Request request, Store store) {
        JsonObject user = store.sessionUser(request.token());
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    static JsonObject userByPhone(Store store, String phone) {
        String key = Store.phoneKey(phone);
        for (JsonObject user : store.collection("users")) {
            if (!key.isEmpty() && key.equals(Store.phoneKey(text(user, "phone")))) {
                return user;
            }
        }
        return null;
    }

    /** The app's UserInfo of the user: the record without its secrets; "name" (prefilled in forms) is the username. */
    static JsonObject userInfoOf(JsonObject user) {
        JsonObject info = Store.copy(user);
        for (String field : PRIVATE_FIELDS) {
            info.remove(field);
        }
        info.addProperty("phonenumber", text(user, "phone"));
        info.addProperty("phonenumberconfirmed", "1");
        info.addProperty("name", text(user, "username"));
        return info;
    }

    // ---- helpers ----

    private static JsonObject loginOf(Store store, JsonObject user) {
        String userId = text(user, "id");
        JsonObject im = new JsonObject();
        im.addProperty("token", Store.md5("im" + userId));
        im.addProperty("userId", userId);
        im.addProperty("code", 200);
        JsonObject login = new JsonObject();
        login.addProperty("access_token", store.openSession(userId));
        login.addProperty("expiredAt", Store.daysFromNow(30));
        login.add("im", im);
        return login;
    }

    private static JsonObject newUser(Store store, String phone, String countryCode) {
        String digits = Store.phoneKey(phone);
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId("users"));
        user.addProperty("phone", digits);
        user.addProperty("countrycode", countryCode.isEmpty() ? "+86" : countryCode);
        user.addProperty("username", "用户" + digits.substring(Math.max(0, digits.length() - 4)));
        user.addProperty("nameEditFlag", 0);
        user.addProperty("perfectProgress", 20);
        user.addProperty("registerTime", Store.now());
        user.add("bindings", new JsonArray());
        store.collection("users").add(user);
        return user;
    }

    private static String phoneOf(Request request) {
        String phone = request.required("username", "请输入手机号");
        if (Store.phoneKey(phone).length() < 5) {
            throw ApiError.badRequest("手机号格式不正确");
        }
        return phone;
    }

    private static String providerOf(Request request) {
        String provider = request.text("provider");
        return provider.isEmpty() ? "wxsession" : provider;
    }

    private static JsonObject userByBinding(Store store, String provider, String openid) {
        for (JsonObject user : store.collection("users")) {
            for (JsonElement binding : bindingsOf(user)) {
                JsonObject b = binding.getAsJsonObject();
                if (provider.equals(text(b, "provider")) && openid.equals(text(b, "openid"))) {
                    return user;
                }
            }
        }
        return null;
    }

    private static JsonArray bindingsOf(JsonObject user) {
        if (!user.has("bindings") || !user.get("bindings").isJsonArray()) {
            user.add("bindings", new JsonArray());
        }
        return user.getAsJsonArray("bindings");
    }

    private static void setIfSent(Request request, JsonObject user, String param, String field) {
        String value = request.param(param);
        if (value != null) {
            user.addProperty(field, value);
        }
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
