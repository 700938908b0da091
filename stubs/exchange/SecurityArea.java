package exchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): account security. Mailed codes for a purpose, the
 * authenticator (a secret offered, then bound by its code and a mailed one), the anti-phishing
 * code, sessions as devices, e-mail change, QR logins, third-party grants, biometric and passkey
 * keys, and sign-in by a social identity.
 */
final class SecurityArea implements Area {

    /** A browser that logged in on the website (its session's device), as the exchange saw it. */
    static final class Browser {
        final String ua;
        final String ip;
        final String city;
        final String country;

        Browser(String ua, String ip, String city, String country) {
            this.ua = ua;
            this.ip = ip;
            this.city = city;
            this.country = country;
        }
    }

    /** This area's records of a run: the browsers by the device id of their sessions. */
    static final class Records {
        final Map<String, Browser> browsers = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.post("selnenor-user/codes/mail", call -> {
            Account account = call.account();
            call.state.sendCode(account.email, call.need("type").toLowerCase());
            return null;
        });
        exchange.router.get("selnenor-user/public/users/verify/filter", call -> {
            Map<String, Object> found = new LinkedHashMap<>();
            for (String email : call.need("emails").split(",")) {
                Account account = call.state.accountByEmail(email);
                if (account != null) {
                    found.put(email, Json.obj("bioEnable", account.settings.containsKey("bioKey"),
                            "passkeyEnable", !passkeys(account).isEmpty()));
                }
            }
            return found;
        });
        otp(exchange);
        devices(exchange);
        exchange.router.get("selnenor-user/users/social/query", call -> {
            String[] social = (String[]) call.account().settings.get("social:" + call.need("source"));
            return Json.obj("source", call.str("source"), "socialProfileId", social == null ? "" : social[0],
                    "socialProfileName", social == null ? "" : social[1]);
        });
        exchange.router.get("selnenor-user/users/passkey/credential/count",
                call -> Json.obj("value", passkeys(call.account()).size()));
        exchange.router.get("selnenor-user/users/fishCode", call -> call.account().settings.get("fishCode"));
        exchange.router.post("selnenor-user/users/fishCode/submit", call -> {
            Account account = needTotp(call);
            account.settings.put("fishCode", call.need("fishCode"));
            return null;
        });
    }

    /** The sessions of the account as devices, one row per device id; deleting one ends its sessions. */
    private static void devices(Exchange exchange) {
        exchange.router.get("selnenor-user/users/device/list", call -> {
            Account account = call.account();
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (State.Session session : call.state.sessions.values()) {
                if (session.uid != account.uid) {
                    continue;
                }
                Browser browser = call.state.area(Records.class).browsers.get(session.device);
                Map<String, Object> row = rows.computeIfAbsent(session.device, bid -> Json.obj("userId", account.uid,
                        "bid", bid, "device", browser == null ? "Android" : browser.ua,
                        "deviceType", browser == null ? "ANDROID" : "WEB", "status", "NORMAL", "connectStatus", "ONLINE",
                        "ip", browser == null ? "127.0.0.1" : browser.ip,
                        "location", browser == null ? "" : browser.city + ", " + browser.country,
                        "firstLoginTime", session.createTime, "createAt", session.createTime));
                row.put("loginTime", session.createTime);
                row.put("updateAt", session.createTime);
            }
            List<Object> page = new ArrayList<>(rows.values());
            int from = (int) Math.min(call.num("offset", 0), page.size());
            return Json.obj("total", page.size(), "rows", page.subList(from, (int) Math.min(page.size(), from + call.num("limit", 20))));
        });
        exchange.router.delete("selnenor-user/users/device/delete", call -> {
            Account account = call.account();
            String bid = call.need("bid");
            call.state.sessions.values().removeIf(session -> session.uid == account.uid && session.device.equals(bid));
            return null;
        });
    }

    /** Opens a session for a browser on the website; its device id names the browser. */
    static String browserSession(State state, Account account, Browser browser) {
        String bid = "web-" + state.newToken().substring(0, 12);
        state.area(Records.class).browsers.put(bid, browser);
        return state.openSession(account, bid).token;
    }

    /** The account, once the request's authenticator code (otpCode) is its current one. */
    static Account needTotp(Call call) {
        Account account = call.account();
        if (account.totpSecret == null || !Totp.valid(account.totpSecret, call.str("otpCode", ""))) {
            throw new Refusal(30004, "Google verification code is incorrect");
        }
        return account;
    }

    /** Authenticator: the secret on offer, its code checked (a pre-code back), then bound with the mailed code. */
    private static void otp(Exchange exchange) {
        exchange.router.get("selnenor-user/users/otp", call -> {
            Account account = call.account();
            String secret = base32(call.state.newToken().substring(0, 16));
            account.settings.put("otpOffered", secret);
            return Json.obj("otpSecret", secret, "withdrawRestricted", false,
                    "otpUri", "otpauth://totp/Selnenor:" + account.email + "?secret=" + secret + "&issuer=Selnenor");
        });
        exchange.router.post("selnenor-user/users/otp/bind", call -> {
            Account account = call.account();
            String secret = (String) account.settings.get("otpOffered");
            if (secret == null || !Totp.valid(secret, call.str("otpCode", ""))) {
                throw new Refusal(30004, "Google verification code is incorrect");
            }
            String preCode = call.state.newToken();
            account.settings.put("otpPreCode", preCode);
            return Json.obj("code", preCode);
        });
        exchange.router.post("selnenor-user/users/otp/confirmBind", call -> {
            Account account = call.account();
            if (!call.need("code").equals(account.settings.get("otpPreCode"))
                    || !call.state.useCode(account.email, "otp-bind", call.str("mailCode", ""))) {
                throw new Refusal(30005, "Email verification code is incorrect");
            }
            account.totpSecret = (String) account.settings.remove("otpOffered");
            account.settings.remove("otpPreCode");
            call.state.endSessions(account.uid);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> passkeys(Account account) {
        return (List<Map<String, Object>>) account.settings.computeIfAbsent("passkeys", k -> new ArrayList<>());
    }

    /** Hex digits as Base32 letters (an authenticator's secret alphabet). */
    private static String base32(String hex) {
        StringBuilder out = new StringBuilder();
        for (char c : hex.toCharArray()) {
            out.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt(Character.digit(c, 16) * 2));
        }
        return out.toString();
    }
}
