// Stand-in for the app's backend: the my tab's paths (settings, feedback, profile picture, wallet) of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrofen.network.ApiEndpoints;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Feedback ("feedbacks"), uploaded images ("uploads", the bytes kept as base64) and the wallet of
 * the older screens: "wallets" (userId, balance, maxWithdraw, payPassword as the MD5 the app
 * sends), "balanceDetails" (userId, type, amount, updateTime), "capitalCards" (the withdrawal
 * accounts), "recharges" (top-ups waiting for their payment) and "withdrawals".
 */
final class AccountRoutes {
    static final String RESET_PAY_PASSWORD = "resetPayPassword";

    private AccountRoutes() {
    }

    static void register() {
        StubServer.route("account", "user/feedback", AccountRoutes::feedback);
        StubServer.route("account", "Upload/image", AccountRoutes::uploadImage);
        StubServer.route("account", "Upload/file", AccountRoutes::uploadedFile);
        StubServer.route("house", "wechatapp/Wallet/myBalance", AccountRoutes::myBalance);
        StubServer.route("house", "wechatapp/Wallet/balanceDetail", AccountRoutes::balanceDetail);
        StubServer.route("house", "wechatapp/Wallet/setPayPassword", AccountRoutes::setPayPassword);
        StubServer.route("house", "wechatapp/Wallet/changePayPassword", AccountRoutes::changePayPassword);
        StubServer.route("house", "wechatapp/Manage/sendResetPayPassword", AccountRoutes::sendResetPayPassword);
        StubServer.route("house", "wechatapp/Manage/resetPayPassword", AccountRoutes::resetPayPassword);
        StubServer.route("house", "wechatapp/Wallet/recharge", AccountRoutes::recharge);
        StubServer.route("house", "wechatapp/Pay/pay", AccountRoutes::payRecharge);
        StubServer.route("house", "wechatapp/Wallet/addCapitalCard", AccountRoutes::addCapitalCard);
        StubServer.route("house", "wechatapp/Wallet/applyWithdraw", AccountRoutes::applyWithdraw);
    }

    // ---- feedback and images ----

    static Reply feedback(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String content = request.required("content", "请输入反馈内容");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.nextId("feedbacks"));
        feedback.addProperty("userId", UserRoutes.text(user, "id"));
        feedback.addProperty("content", content);
        JsonArray pictures = new JsonArray();
        for (String url : request.params("pic_list")) {
            pictures.add(url);
        }
        feedback.add("pic_list", pictures);
        feedback.addProperty("createTime", Store.now());
        store.collection("feedbacks").add(feedback);
        return Reply.ok("感谢您的反馈", null);
    }

    /** Keeps the multipart "file" and answers the address it is served at. */
    static Reply uploadImage(Request request, Store store) {
        Request.Upload file = request.file("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.badRequest("请选择图片");
        }
        String id = store.nextId("uploads");
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("fileName", file.fileName);
        upload.addProperty("contentType", file.contentType == null ? "application/octet-stream" : file.contentType);
        upload.addProperty("size", file.bytes.length);
        upload.addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes));
        upload.addProperty("createTime", Store.now());
        store.collection("uploads").add(upload);
        JsonObject data = new JsonObject();
        data.addProperty("url", ApiEndpoints.serverUrl() + "account/Upload/file?id=" + id);
        return Reply.ok("上传成功", data);
    }

    static Reply uploadedFile(Request request, Store store) {
        JsonObject upload = store.find("uploads", "id", request.text("id"));
        if (upload == null) {
            throw ApiError.notFound("图片不存在");
        }
        return Reply.file(UserRoutes.text(upload, "contentType"), Base64.getDecoder().decode(UserRoutes.text(upload, "bytes")));
    }

    // ---- wallet ----

    static Reply myBalance(Request request, Store store) {
        JsonObject wallet = walletOf(store, UserRoutes.signedInUser(request, store));
        JsonObject data = new JsonObject();
        data.addProperty("balance", UserRoutes.text(wallet, "balance"));
        data.addProperty("cashBack", UserRoutes.text(wallet, "cashBack"));
        data.addProperty("maxWithdraw", wallet.get("maxWithdraw").getAsInt());
        data.addProperty("hasPayPassword", UserRoutes.text(wallet, "payPassword").isEmpty() ? 0 : 1);
        return Reply.ok(data);
    }

    /** The user's entries, newest first. */
    static Reply balanceDetail(Request request, Store store) {
        String userId = UserRoutes.text(UserRoutes.signedInUser(request, store), "id");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : store.collection("balanceDetails")) {
            if (userId.equals(UserRoutes.text(entry, "userId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", UserRoutes.text(entry, "type"));
                item.addProperty("amount", UserRoutes.text(entry, "amount"));
                item.addProperty("updateTime", UserRoutes.text(entry, "updateTime"));
                entries.add(item);
            }
        }
        entries.sort((a, b) -> UserRoutes.text(b, "updateTime").compareTo(UserRoutes.text(a, "updateTime")));
        return Reply.ok(entries);
    }

    static Reply setPayPassword(Request request, Store store) {
        JsonObject wallet = walletOf(store, UserRoutes.signedInUser(request, store));
        String password = request.required("password", "请输入支付密码");
        if (!UserRoutes.text(wallet, "payPassword").isEmpty()) {
            throw ApiError.badRequest("已设置支付密码，请修改支付密码");
        }
        wallet.addProperty("payPassword", password);
        return Reply.ok("支付密码设置成功", null);
    }

    static Reply changePayPassword(Request request, Store store) {
        JsonObject wallet = walletOf(store, UserRoutes.signedInUser(request, store));
        String oldPassword = request.required("oldPassword", "请输入原支付密码");
        String password = request.required("password", "请输入新支付密码");
        if (!oldPassword.equalsIgnoreCase(UserRoutes.text(wallet, "payPassword"))) {
            throw ApiError.badRequest("原支付密码错误");
        }
        wallet.addProperty("payPassword", password);
        return Reply.ok("支付密码修改成功", null);
    }

    /** The code goes to the signed-in user's own phone only. */
    static Reply sendResetPayPassword(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String phone = ownPhone(request, user);
        store.issueCode(RESET_PAY_PASSWORD, phone);
        return Reply.ok("验证码已发送", null);
    }

    static Reply resetPayPassword(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String code = request.required("code", "请输入验证码");
        String phone = ownPhone(request, user);
        String password = request.required("password", "请输入支付密码");
        if (!store.checkCode(RESET_PAY_PASSWORD, phone, code)) {
            throw ApiError.badRequest("验证码错误");
        }
        store.useCode(RESET_PAY_PASSWORD, phone);
        walletOf(store, user).addProperty("payPassword", password);
        return Reply.ok("支付密码重置成功", null);
    }

    /** A top-up waits as unpaid until its payment is confirmed; only then the balance grows. */
    static Reply recharge(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        BigDecimal amount = amountOf(request);
        JsonObject recharge = new JsonObject();
        String id = store.nextId("recharges");
        recharge.addProperty("id", id);
        recharge.addProperty("payId", "R" + id);
        recharge.addProperty("userId", UserRoutes.text(user, "id"));
        recharge.addProperty("amount", amount.toPlainString());
        recharge.addProperty("state", "unpaid");
        recharge.addProperty("createTime", Store.now());
        store.collection("recharges").add(recharge);
        JsonObject data = new JsonObject();
        data.addProperty("payId", UserRoutes.text(recharge, "payId"));
        return Reply.ok(data);
    }

    /** The payment order of a top-up for the chosen SDK (wechat, alipay, unionpay). */
    static Reply payRecharge(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        JsonObject recharge = store.find("recharges", "payId", request.required("payId", "缺少支付单号"));
        if (recharge == null || !UserRoutes.text(user, "id").equals(UserRoutes.text(recharge, "userId"))) {
            throw ApiError.notFound("支付单不存在");
        }
        if (!"unpaid".equals(UserRoutes.text(recharge, "state"))) {
            throw ApiError.badRequest("该支付单已支付");
        }
        String method = request.required("method", "请选择支付方式");
        String payId = UserRoutes.text(recharge, "payId");
        String amount = UserRoutes.text(recharge, "amount");
        recharge.addProperty("method", method);
        JsonObject data = new JsonObject();
        switch (method) {
            case "alipay":
                data.addProperty("key", "out_trade_no=\"" + payId + "\"&subject=\"recharge\"&total_fee=\"" + amount + "\"");
                break;
            case "unionpay":
                data.addProperty("tn", "TN" + payId);
                break;
            case "wechat":
                data.addProperty("appid", ApiEndpoints.wechatAppId);
                data.addProperty("partnerid", "stub-partner");
                data.addProperty("prepayid", "wx" + payId);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", Store.md5(payId).substring(0, 16));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
                data.addProperty("sign", Store.md5(payId + amount).toUpperCase());
                break;
            default:
                throw ApiError.badRequest("不支持的支付方式");
        }
        return Reply.ok(data);
    }

    /** Adds a withdrawal account (type 1 Alipay, 2 bank card), or changes the one named by cardId. */
    static Reply addCapitalCard(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String userId = UserRoutes.text(user, "id");
        String type = request.text("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw ApiError.badRequest("请选择账户类型");
        }
        String cardNo = request.required("cardNo", "请输入账号");
        String name = request.required("name", "请输入姓名");
        JsonObject card = store.find("capitalCards", "cardId", request.text("cardId"));
        if (card == null || !userId.equals(UserRoutes.text(card, "userId"))) {
            card = new JsonObject();
            String id = store.nextId("capitalCards");
            card.addProperty("id", id);
            card.addProperty("cardId", id);
            card.addProperty("userId", userId);
            store.collection("capitalCards").add(card);
        }
        card.addProperty("type", type);
        card.addProperty("cardNo", cardNo);
        card.addProperty("name", name);
        JsonObject data = new JsonObject();
        data.addProperty("cardId", UserRoutes.text(card, "cardId"));
        return Reply.ok("添加成功", data);
    }

    /** Takes the amount off the balance at once and records the withdrawal as applied for. */
    static Reply applyWithdraw(Request request, Store store) {
        JsonObject user = UserRoutes.signedInUser(request, store);
        String userId = UserRoutes.text(user, "id");
        JsonObject wallet = walletOf(store, user);
        JsonObject card = store.find("capitalCards", "cardId", request.text("cardId"));
        if (card == null || !userId.equals(UserRoutes.text(card, "userId"))) {
            throw ApiError.badRequest("请选择转出账户");
        }
        BigDecimal amount = amountOf(request);
        if (UserRoutes.text(wallet, "payPassword").isEmpty()) {
            throw ApiError.badRequest("请先设置支付密码");
        }
        if (!request.text("password").equalsIgnoreCase(UserRoutes.text(wallet, "payPassword"))) {
            throw ApiError.badRequest("支付密码错误");
        }
        BigDecimal balance = new BigDecimal(UserRoutes.text(wallet, "balance"));
        if (amount.compareTo(balance) > 0) {
            throw ApiError.badRequest("余额不足");
        }
        wallet.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", store.nextId("withdrawals"));
        withdrawal.addProperty("userId", userId);
        withdrawal.addProperty("cardId", UserRoutes.text(card, "cardId"));
        withdrawal.addProperty("amount", amount.toPlainString());
        withdrawal.addProperty("state", "applied");
        withdrawal.addProperty("createTime", Store.now());
        store.collection("withdrawals").add(withdrawal);
        recordEntry(store, userId, "提现", "-" + amount.toPlainString());
        return Reply.ok("提现申请已提交", null);
    }

    // ---- helpers ----

    /** A line of the user's balance detail (YuEXq): what moved the balance, and by how much. */
    static void recordEntry(Store store, String userId, String type, String amount) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("type", type);
        entry.addProperty("amount", amount);
        entry.addProperty("updateTime", Store.now());
        store.collection("balanceDetails").add(entry);
    }

    /** The user's wallet, opened empty on first use. */
    static JsonObject walletOf(Store store, JsonObject user) {
        String userId = UserRoutes.text(user, "id");
        JsonObject wallet = store.find("wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("cashBack", "0.00");
            wallet.addProperty("maxWithdraw", 0);
            wallet.addProperty("payPassword", "");
            store.collection("wallets").add(wallet);
        }
        return wallet;
    }

    private static BigDecimal amountOf(Request request) {
        String text = request.required("amount", "请输入金额");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("金额格式不正确");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw ApiError.badRequest("金额格式不正确");
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static String ownPhone(Request request, JsonObject user) {
        String phone = request.required("username", "请输入手机号");
        if (!Store.phoneKey(phone).equals(Store.phoneKey(UserRoutes.text(user, "phone")))) {
            throw ApiError.badRequest("手机号与当前账号不符");
        }
        return phone;
    }
}
