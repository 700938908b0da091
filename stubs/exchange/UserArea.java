package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the exchange stand-in (see Exchange): accounts and sessions. Registering mails a code
 * and makes the account once the code comes back; logging in checks the password, mails a code
 * (or asks for the authenticator's) and opens a session whose token goes back in the
 * selnenor-auth-token header. A password reset, change or an account deletion is confirmed with a
 * mailed code and ends the account's sessions.
 */
final class UserArea implements Area {

    /** Registrations and logins waiting for their code, by the id the app sends back. */
    static final class Pending {
        final Map<String, String[]> registrations = new LinkedHashMap<>();
        final Map<String, Long> logins = new LinkedHashMap<>();
        final Map<String, Long> resets = new LinkedHashMap<>();
        final Map<String, Long> deletions = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.post("selnenor-user/users/register", call -> {
            String email = call.need("email");
            String password = call.need("password");
            if (call.state.accountByEmail(email) != null) {
                throw new Refusal(30001, "This email is already registered");
            }
            String id = call.state.newToken();
            call.state.area(Pending.class).registrations.put(id, new String[]{email, password, call.str("referralCode", "")});
            call.state.sendCode(email, "register");
            return Json.obj("email", email, "code", id, "registerToken", "", "status", 0);
        });
        exchange.router.post("selnenor-user/users/v2/confirm/register", call -> {
            String[] registration = call.state.area(Pending.class).registrations.get(call.need("code"));
            if (registration == null || !call.state.useCode(registration[0], "register", call.str("mailCode", ""))) {
                throw new Refusal(30004, "Verification code is incorrect");
            }
            call.state.area(Pending.class).registrations.remove(call.str("code"));
            Account account = call.state.createAccount(registration[0], registration[1]);
            knownDevices(account).add(device(call));
            return login(call, account);
        });
        exchange.router.post("selnenor-user/users/login", call -> {
            Account account = call.state.accountByEmail(call.need("email"));
            if (account == null || !account.password.equals(call.str("password"))) {
                throw new Refusal(30006, "Incorrect email or password");
            }
            // the region check of the geo answer: a country refused by its rule is refused the login
            if (AppArea.geo(call.state).get("code").equals(31043)) {
                throw new Refusal(31043, "Not available in your region");
            }
            String id = call.state.newToken();
            call.state.area(Pending.class).logins.put(id, account.uid);
            call.state.sendCode(account.email, "login");
            boolean newDevice = !knownDevices(account).contains(device(call));
            return Json.obj("code", id, "newDevice", newDevice, "totp", account.totpSecret == null ? 0 : 1);
        });
        exchange.router.post("selnenor-user/users/v2/confirm/login", call -> {
            Long uid = call.state.area(Pending.class).logins.get(call.need("code"));
            Account account = uid == null ? null : call.state.account(uid);
            if (account == null) {
                throw new Refusal(30007, "Login expired, please log in again");
            }
            boolean codeOk = account.totpSecret != null
                    ? Totp.valid(account.totpSecret, call.str("otpCode", ""))
                    : call.state.useCode(account.email, "login", call.str("mailCode", ""));
            if (!codeOk) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            call.state.area(Pending.class).logins.remove(call.str("code"));
            knownDevices(account).add(device(call));
            return login(call, account);
        });
        exchange.router.get("selnenor-user/users/profile", call -> {
            Account account = call.account();
            return Json.obj("authUser", userInfo(call.state, account), "displayNickname", account.nickName,
                    "registerRegionCode", "", "kolWhitelistChannel", false);
        });
        exchange.router.post("selnenor-user/users/logout", call -> {
            Account account = call.account();
            call.state.sessions.remove(call.token());
            exchange.sockets.pushUser(account.uid);
            return null;
        });
        exchange.router.post("selnenor-user/users/updateProfile", call -> {
            Account account = call.account();
            if (!call.has("avatar")) {
                account.nickName = call.need("nickName");
            }
            account.avatar = call.str("avatar", account.avatar);
            return userInfo(call.state, account);
        });
        subAccounts(exchange);
        avatars(exchange);
        // the web pages' token for the session's account
        exchange.router.get("token/exchange/current-site", call -> Json.obj("token", call.token(), "tokenType", "Bearer",
                "userId", call.account().uid, "tokenExpireAt", System.currentTimeMillis() + 86_400_000L));
        // the account's VIP level and fees, as the account service and the BTC vault (acme-account) ask it
        Router.Route vipProfile = call -> {
            Account account = call.account();
            JsonObject level = call.state.seed.getAsJsonArray("vipLevels").get(vipLevel(account)).getAsJsonObject();
            return Json.obj("userId", String.valueOf(account.uid), "parentId", "0", "vipLevel", vipLevel(account),
                    "effectiveLevel", vipLevel(account), "spotMakerFeeEr", level.get("spotMakerFeeEr"),
                    "spotTakerFeeEr", level.get("spotTakerFeeEr"), "contractMakerFeeEr", level.get("contMakerFeeEr"),
                    "contractTakerFeeEr", level.get("contTakerFeeEr"));
        };
        exchange.router.get("selnenor-account/users/vip/profile", vipProfile);
        exchange.router.get("acme-account/users/vip/profile", vipProfile);
        exchange.router.get("selnenor-client-data/users/tag/query", call -> {
            Account account = call.account();
            return Json.obj("uid", account.uid, "ka", false, "kol", false, "apiUser", false, "hasRecentTrade", false,
                    "registerDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(account.createTime)));
        });
        // the terms the account signed: {code, termId, version, status}
        exchange.router.get("selnenor-account/users/term/batch/query",
                call -> call.account().settings.computeIfAbsent("terms", k -> new ArrayList<>()));
        exchange.router.post("selnenor-user/public/codes/mail", call -> {
            if (call.state.accountByEmail(call.need("email")) == null) {
                throw new Refusal(31003, "This email is not registered");
            }
            call.state.sendCode(call.str("email"), call.need("type"));
            return null;
        });
        exchange.router.post("selnenor-user/users/prepare/resetPassword", call -> {
            Account account = call.state.accountByEmail(call.need("email"));
            if (account == null || !call.state.useCode(account.email, "mail-reset-password-code", call.str("mailCode", ""))) {
                throw new Refusal(30004, "Verification code is incorrect");
            }
            String token = call.state.newToken();
            call.state.area(Pending.class).resets.put(token, account.uid);
            return Json.obj("code", token);
        });
        exchange.router.post("selnenor-user/users/confirm/resetPassword", call -> {
            Long uid = call.state.area(Pending.class).resets.remove(call.need("code"));
            if (uid == null) {
                throw new Refusal(30007, "The reset link has expired, please start again");
            }
            newPassword(call, call.state.account(uid), call.need("password"));
            return null;
        });
        exchange.router.post("selnenor-user/users/change/password", call -> {
            Account account = call.account();
            if (!account.password.equals(call.str("oldPassword"))) {
                throw new Refusal(31028, "The old password is incorrect");
            }
            boolean codeOk = call.has("otpCode") ? account.totpSecret != null && Totp.valid(account.totpSecret, call.str("otpCode"))
                    : call.state.useCode(account.email, "change-password-code", call.str("mailCode", ""));
            if (!codeOk) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            newPassword(call, account, call.need("newPassword"));
            return null;
        });
        // deleting an account: apply gives the code that the mailed confirmation carries back
        exchange.router.post("selnenor-user/users/delete-account/apply", call -> {
            String code = call.state.newToken();
            call.state.area(Pending.class).deletions.put(code, call.account().uid);
            return Json.obj("encodedCode", code);
        });
        exchange.router.post("selnenor-user/users/delete-account/confirm", call -> {
            Account account = call.account();
            Long uid = call.state.area(Pending.class).deletions.get(call.need("encodedCode"));
            if (uid == null || uid != account.uid
                    || !call.state.useCode(account.email, "delete_account_wait_confirm", call.str("mailCode", ""))) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            call.state.endSessions(account.uid);
            call.state.accounts.remove(account.uid);
            return null;
        });
    }

    /** Sub-accounts: made under the main account, listed with it, and switched to by their number. */
    private static void subAccounts(Exchange exchange) {
        exchange.router.post("selnenor-user/users/children", call -> {
            Account main = call.account();
            int number = family(call.state, main).size();
            Account sub = call.state.createAccount("", main.password);
            sub.nickName = "Sub-account " + number;
            sub.settings.put("parentId", main.uid);
            sub.settings.put("clientCnt", number);
            return String.valueOf(sub.uid);
        });
        exchange.router.get("selnenor-user/users/v2/children", call -> {
            List<Object> rows = new ArrayList<>();
            List<Account> family = family(call.state, call.account());
            for (Account account : family) {
                rows.add(Json.obj("userId", account.uid, "parentId", parentId(account), "nickName", account.nickName,
                        "email", account.email, "parentEmail", family.get(0).email,
                        "clientCnt", account.settings.getOrDefault("clientCnt", 0),
                        "status", account.settings.getOrDefault("status", 1),
                        "wallets", FundsArea.spotWallets(call.state, account), "userMarginVo", FundsArea.contractWallets(call.state, account)));
            }
            return rows;
        });
        // one member's wallets, by its uid
        exchange.router.get("selnenor-user/users/v2/children/assets", call -> {
            Account account = relative(call, "userId");
            return Json.obj("userId", account.uid, "parentId", parentId(account),
                    "wallets", FundsArea.spotWallets(call.state, account), "userMarginVo", FundsArea.contractWallets(call.state, account));
        });
        // a coin moved between two members' accounts (SPOT, CONTRACT)
        exchange.router.post("exchanger-core/wallets/account/main-sub-transfer", call -> {
            Account from = relative(call, "fromUid");
            Account to = relative(call, "toUid");
            return FundsArea.transfer(call, exchange, from, to);
        });
        // a sub-account's nickname, password or status (1 enabled, 12 disabled)
        exchange.router.put("selnenor-user/users/children", call -> {
            Account sub = member(call);
            sub.nickName = call.str("nickName", sub.nickName);
            sub.password = call.str("password", sub.password);
            if (call.has("status")) {
                sub.settings.put("status", (int) call.num("status", 1));
            }
            return null;
        });
        exchange.router.put("selnenor-user/users/children/email", call -> {
            Account sub = member(call);
            if (!call.state.useCode(call.need("email"), "subclient-reset-email", call.str("mailCode", ""))) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            sub.email = call.need("email");
            return null;
        });
        exchange.router.put("selnenor-user/users/switch", call -> login(call, member(call)));
    }

    /** The account of the caller's family with the request's clientCnt (0 the main account). */
    static Account member(Call call) {
        for (Account account : family(call.state, call.account())) {
            if (((Number) account.settings.getOrDefault("clientCnt", 0)).longValue() == call.num("clientCnt", 0)) {
                return account;
            }
        }
        throw new Refusal(10002, "No such sub-account");
    }

    /** The account of the caller's family with the uid that the request's parameter names. */
    static Account relative(Call call, String name) {
        for (Account account : family(call.state, call.account())) {
            if (account.uid == call.num(name, 0)) {
                return account;
            }
        }
        throw new Refusal(10002, "No such sub-account");
    }

    static long parentId(Account account) {
        return ((Number) account.settings.getOrDefault("parentId", 0L)).longValue();
    }

    /** The main account of the account's family, then its sub-accounts. */
    static List<Account> family(State state, Account account) {
        long main = parentId(account) != 0 ? parentId(account) : account.uid;
        List<Account> family = new ArrayList<>();
        family.add(state.account(main));
        for (Account sub : state.accounts.values()) {
            if (parentId(sub) == main) {
                family.add(sub);
            }
        }
        return family;
    }

    /** Sets a new password; every session of the account ends. */
    static void newPassword(Call call, Account account, String password) {
        account.password = password;
        call.state.endSessions(account.uid);
    }

    static int vipLevel(Account account) {
        return ((Number) account.settings.getOrDefault("vipLevel", 0)).intValue();
    }

    /** Opens a session: its token goes back in the header, the account in the data. */
    static Object login(Call call, Account account) {
        State.Session session = call.state.openSession(account, device(call));
        call.headers.put("selnenor-auth-token", session.token);
        account.settings.put("lastLoginTime", session.createTime);
        return userInfo(call.state, account);
    }

    /** The device a request comes from: the bid header the app sends. */
    /** Uploaded avatar images, by the name of their address. */
    static final class Avatars {
        final Map<String, byte[]> images = new LinkedHashMap<>();
    }

    /**
     * The seed's preset avatars are offered, each a plain image of its colour drawn by the stand-in; an uploaded
     * image is kept. Both are served at the address they are given.
     */
    private static void avatars(Exchange exchange) {
        exchange.router.get("selnenor-user/users/avatars", call -> {
            List<String> rows = new ArrayList<>();
            call.state.seed.getAsJsonArray("avatars").forEach(preset ->
                    rows.add(call.exchange.url("avatars/" + preset.getAsJsonObject().get("name").getAsString())));
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.post("selnenor-user/users/uploadAvatarImage", call -> {
            Account account = call.account();
            byte[] image = call.file("file");
            if (image == null || image.length == 0) {
                throw new Refusal(10001, "No image");
            }
            Map<String, byte[]> images = call.state.area(Avatars.class).images;
            String name = call.need("type") + "-" + account.uid + "-" + (images.size() + 1) + ".jpg";
            images.put(name, image);
            return call.exchange.url("avatars/" + name);
        });
        exchange.router.get("avatars/{name}", call -> {
            String name = call.need("name");
            byte[] image = call.state.area(Avatars.class).images.get(name);
            for (JsonElement preset : call.state.seed.getAsJsonArray("avatars")) {
                if (preset.getAsJsonObject().get("name").getAsString().equals(name)) {
                    image = solid(preset.getAsJsonObject().get("color").getAsString());
                }
            }
            return image == null ? new MockResponse().setResponseCode(404) : new MockResponse()
                    .setHeader("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new Buffer().write(image));
        });
    }

    /** A square PNG of one colour ("#RRGGBB"). */
    static byte[] solid(String color) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, Integer.parseInt(color.substring(1), 16));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String device(Call call) {
        String bid = call.request.getHeader("bid");
        return bid == null ? "" : bid;
    }

    @SuppressWarnings("unchecked")
    static List<String> knownDevices(Account account) {
        return (List<String>) account.settings.computeIfAbsent("devices", k -> new ArrayList<String>());
    }

    /** The account as the app's TUserInfo reads it. */
    static Map<String, Object> userInfo(State state, Account account) {
        List<Object> subUsers = new ArrayList<>(CopyArea.followers(state, account.uid));
        subUsers.addAll(BotArea.subUsers(state, account.uid));
        return Json.obj(
                "userId", account.uid,
                "email", account.email,
                "nickName", account.nickName,
                "avatar", account.avatar,
                "totp", account.totpSecret == null ? 0 : 1,
                "parentId", parentId(account),
                "clientCnt", account.settings.getOrDefault("clientCnt", 0),
                "referralCode", account.referralCode,
                "lang", "en",
                "currency", "USD",
                "createTime", account.createTime,
                "lastLoginTime", account.settings.getOrDefault("lastLoginTime", 0L),
                "vipLevel", 0,
                "roles", Json.list(),
                "subUsers", subUsers,
                "marginTradingAccountInfo", Json.obj("marginAccountStatus", account.settings.getOrDefault("marginAccountStatus", 0)),
                "lendingAccount", Json.obj("status", account.settings.getOrDefault("lendingAccountStatus", 0)));
    }
}
