package exchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): accounts and sessions. Registering mails a code
 * and makes the account once the code comes back; logging in checks the password, mails a code
 * (or asks for the authenticator's) and opens a session whose token goes back in the
 * selnenor-auth-token header.
 */
final class UserArea implements Area {

    /** Registrations and logins waiting for their code, by the id the app sends back. */
    static final class Pending {
        final Map<String, String[]> registrations = new LinkedHashMap<>();
        final Map<String, Long> logins = new LinkedHashMap<>();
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
    }

    /** Opens a session: its token goes back in the header, the account in the data. */
    static Object login(Call call, Account account) {
        State.Session session = call.state.openSession(account, device(call));
        call.headers.put("selnenor-auth-token", session.token);
        account.settings.put("lastLoginTime", session.createTime);
        return userInfo(call.state, account);
    }

    /** The device a request comes from: the bid header the app sends. */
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
        return Json.obj(
                "userId", account.uid,
                "email", account.email,
                "nickName", account.nickName,
                "avatar", account.avatar,
                "totp", account.totpSecret == null ? 0 : 1,
                "referralCode", account.referralCode,
                "lang", "en",
                "currency", "USD",
                "createTime", account.createTime,
                "lastLoginTime", account.settings.getOrDefault("lastLoginTime", 0L),
                "vipLevel", 0,
                "roles", Json.list(),
                "subUsers", Json.list(),
                "marginTradingAccountInfo", Json.obj("marginAccountStatus", account.settings.getOrDefault("marginAccountStatus", 0)),
                "lendingAccount", Json.obj("status", account.settings.getOrDefault("lendingAccountStatus", 0)));
    }
}
