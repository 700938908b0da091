package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.AlgorithmParameters;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import walletapp.WalletApp;

/**
 * Part of the exchange stand-in (see Exchange): account security. Mailed codes for a purpose, the
 * authenticator (a secret offered, then bound by its code and a mailed one), the anti-phishing
 * code, sessions as devices, binding an e-mail, QR logins, third-party grants, biometric and passkey
 * keys, and sign-in by a social identity or a wallet.
 */
final class SecurityArea implements Area {

    /** A browser that logged in on the website (its session's device), as the exchange saw it. */
    record Browser(String ua, String ip, String city, String country) {
    }

    /** A login QR code the website shows: its browser, and the account once the app authorized it. */
    static final class Qr {
        final Browser browser;
        final long time = System.currentTimeMillis();
        String status = "NEW";
        String token;

        Qr(Browser browser) {
            this.browser = browser;
        }
    }

    /** This area's records of a run: browsers by the device id of their sessions, QR codes by id. */
    static final class Records {
        final Map<String, Browser> browsers = new LinkedHashMap<>();
        final Map<String, Qr> qrs = new LinkedHashMap<>();
        /** Biometric logins waiting for their signed nonce: code -> {email, nonce}. */
        final Map<String, String[]> bioLogins = new LinkedHashMap<>();
        /** Sign-ins by a social identity waiting for their confirm: code -> account id. */
        final Map<String, Long> socialLogins = new LinkedHashMap<>();
        /** ID tokens Google issued to this app, by the Google account (its e-mail) they name. */
        final Map<String, String> googleTokens = new LinkedHashMap<>();
        /** Codes that X's authorize page redirected with, by the X user who signed in there. */
        final Map<String, String> xCodes = new LinkedHashMap<>();
        /** Passkey enrolments and logins under way: flow id -> {account id, code, challenge (null until asked)}. */
        final Map<String, Object[]> passkeyFlows = new LinkedHashMap<>();
        /** Wallet sign-ins waiting for their signature: code -> {address, message to sign}. */
        final Map<String, String[]> walletLogins = new LinkedHashMap<>();
        /** E-mails being bound to accounts that have none: pre code -> {email, password}. */
        final Map<String, String[]> emailBinds = new LinkedHashMap<>();
        /** E-mail changes under way: request id -> the account, and whether its old address was checked. */
        final Map<String, Object[]> rebinds = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.post("selnenor-user/codes/mail", call -> {
            Account account = call.account();
            String type = call.need("type").toLowerCase();
            // a sub-account's new address gets its own code
            call.state.sendCode(type.equals("subclient-reset-email") ? call.need("email") : account.email, type);
            return null;
        });
        exchange.router.get("selnenor-user/public/users/verify/filter", call -> {
            Map<String, Object> found = new LinkedHashMap<>();
            for (String email : call.need("emails").split(",")) {
                Account account = call.state.accountByEmail(email);
                if (account != null) {
                    // Biometric login is open to every account; the device binds its own key.
                    found.put(email, Json.obj("bioEnable", true,
                            "passkeyEnable", !passkeys(account).isEmpty()));
                }
            }
            return found;
        });
        otp(exchange);
        devices(exchange);
        qr(exchange);
        exchange.router.post("selnenor-oauth2/oauth2/user/authorize", SecurityArea::grant);
        biometrics(exchange);
        socialSignIn(exchange);
        walletSignIn(exchange);
        passkeys(exchange);
        rebindEmail(exchange);
        exchange.router.post("selnenor-user/users/pre-bind-email", call -> {
            call.account();
            String email = call.need("email");
            if (call.state.accountByEmail(email) != null) {
                throw new Refusal(30001, "This email is already registered");
            }
            String pre = call.state.newToken();
            call.state.area(Records.class).emailBinds.put(pre, new String[]{email, call.need("pwd")});
            call.state.sendCode(email, "bind-email");
            return Json.obj("code", pre);
        });
        exchange.router.post("selnenor-user/users/bind-email", call -> {
            Account account = call.account();
            String[] bind = call.state.area(Records.class).emailBinds.get(call.need("preCode"));
            if (bind == null || !call.state.useCode(bind[0], "bind-email", call.str("emailCode", ""))) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            call.state.area(Records.class).emailBinds.remove(call.str("preCode"));
            account.email = bind[0];
            account.password = bind[1];
            return Json.obj("success", true);
        });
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

    /** Changing the account's e-mail: a code to the old address, then one to the new, which becomes the account's. */
    private static void rebindEmail(Exchange exchange) {
        exchange.router.get("selnenor-user/rebind-email/status", call -> Json.obj("status",
                call.account().settings.get("rebindStatus"), "showChangeEmailButton", true));
        exchange.router.post("selnenor-user/rebind-email/initiate", call -> {
            Account account = call.account();
            String id = call.state.newToken();
            call.state.area(Records.class).rebinds.put(id, new Object[]{account.uid, false});
            boolean hasAsset = account.wallet("spot").values().stream().anyMatch(amount -> amount.signum() > 0);
            return Json.obj("requestId", id, "hasAsset", hasAsset);
        });
        exchange.router.post("selnenor-user/common/verify/send-email-code", call -> {
            rebind(call);
            call.state.sendCode(call.need("email"), call.need("type"));
            return null;
        });
        exchange.router.post("selnenor-user/common/verify/email-code", call -> {
            Object[] rebind = rebind(call);
            Account account = call.account();
            String email = call.need("email");
            boolean old = call.need("type").equals("OLD_EMAIL_VERIFY");
            if (old != email.equalsIgnoreCase(account.email) || !old && !(Boolean) rebind[1]
                    || !call.state.useCode(email, call.str("type"), call.need("code"))) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            rebind[1] = true;
            if (!old) {
                account.email = email;
                call.state.area(Records.class).rebinds.remove(call.str("requestId"));
            }
            return null;
        });
    }

    /** The e-mail change a request id names, of the session's account. */
    private static Object[] rebind(Call call) {
        Object[] rebind = call.state.area(Records.class).rebinds.get(call.need("requestId"));
        if (rebind == null || (Long) rebind[0] != call.account().uid) {
            throw new Refusal(10002, "Request expired");
        }
        return rebind;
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
                        "bid", bid, "device", browser == null ? "Android" : browser.ua(),
                        "deviceType", browser == null ? "ANDROID" : "WEB", "status", "NORMAL", "connectStatus", "ONLINE",
                        "ip", browser == null ? "127.0.0.1" : browser.ip(),
                        "location", browser == null ? "" : browser.city() + ", " + browser.country(),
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

    /** A QR code scanned by the app shows its browser; authorizing logs that browser in. */
    private static void qr(Exchange exchange) {
        exchange.router.post("selnenor-user/users/qr/scan", call -> {
            call.account();
            Qr qr = qr(call);
            qr.status = "SCANNED";
            return Json.obj("qrcode", call.str("qrcode"), "status", qr.status, "ip", qr.browser.ip(), "city", qr.browser.city(),
                    "country", qr.browser.country(), "ua", qr.browser.ua(), "requestTime", qr.time, "action", "login");
        });
        exchange.router.post("selnenor-user/users/qr/login/authorize", call -> {
            Account account = call.account();
            Qr qr = qr(call);
            qr.token = browserSession(call.state, account, qr.browser);
            qr.status = "LOGGED_IN";
            return null;
        });
    }

    /** The request's QR code, while it waits; an unknown or used one is refused as expired. */
    private static Qr qr(Call call) {
        Qr qr = call.state.area(Records.class).qrs.get(call.need("qrcode"));
        if (qr == null || qr.token != null) {
            throw new Refusal(38401, "The QR code has expired, please refresh it");
        }
        return qr;
    }

    /**
     * Sign-in by a social identity (Telegram's login widget hands its user, X's authorize page a code
     * for its user): the account bound to
     * that identity logs in, or a new one is made for it, bound to it and named after it.
     */
    private static void socialSignIn(Exchange exchange) {
        // The exchange's login bot on Telegram, whose widget the sign-in page shows.
        exchange.router.get("selnenor-user/public/social/queryName", call -> Json.obj("id", "7001", "name", "SelnenorLoginBot"));
        exchange.router.post("selnenor-user/users/auth/login", call -> {
            String source = call.need("authSource");
            String id;
            String name;
            if ("twitter".equals(source)) {
                // The exchange trades X's code for the user who signed in there.
                id = call.state.area(Records.class).xCodes.remove(call.json().getAsJsonObject("params").get("code").getAsString());
                if (id == null) {
                    throw new Refusal(30080, "Authorization failed, please try again");
                }
                name = id;
            } else if ("google".equals(source)) {
                // The exchange checks the ID token with Google: it names the Google account.
                id = call.state.area(Records.class).googleTokens.get(call.need("authToken"));
                if (id == null) {
                    throw new Refusal(30080, "Authorization failed, please try again");
                }
                name = id.substring(0, id.indexOf('@'));
            } else {
                JsonObject user = Json.parse(call.need("authParam")).getAsJsonObject();
                id = user.get("id").getAsString();
                name = user.has("username") ? user.get("username").getAsString() : user.get("first_name").getAsString();
            }
            Account account = null;
            for (Account each : call.state.accounts.values()) {
                String[] social = (String[]) each.settings.get("social:" + source);
                if (social != null && social[0].equals(id)) {
                    account = each;
                }
            }
            int decision = 3;
            if (account == null) {
                account = call.state.createAccount("google".equals(source) ? id : "", "");
                account.nickName = name;
                account.settings.put("social:" + source, new String[]{id, name});
                decision = 1;
            }
            String code = call.state.newToken();
            call.state.area(Records.class).socialLogins.put(code, account.uid);
            return Json.obj("decision", decision, "code", code, "email", account.email, "totpRequired", account.totpSecret != null);
        });
        exchange.router.post("selnenor-user/users/auth/confirm/login", call -> {
            Long uid = call.state.area(Records.class).socialLogins.remove(call.need("code"));
            if (uid == null) {
                throw new Refusal(30007, "Login expired, please log in again");
            }
            UserArea.knownDevices(call.state.account(uid)).add(UserArea.device(call));
            return UserArea.login(call, call.state.account(uid));
        });
    }

    /**
     * Passkeys (WebAuthn): after a mailed (and authenticator) code the device makes a key pair for the exchange's
     * challenge, whose public key the exchange keeps; logging in, the device signs a new challenge with it.
     */
    private static void passkeys(Exchange exchange) {
        exchange.router.post("selnenor-user/users/passkey/verify", call -> {
            Account account = call.account();
            String flow = call.state.newToken();
            call.state.area(Records.class).passkeyFlows.put(flow, new Object[]{account.uid, call.state.newToken(), null});
            return Json.obj("flowId", flow, "code", call.state.area(Records.class).passkeyFlows.get(flow)[1]);
        });
        exchange.router.post("selnenor-user/users/passkey/register/start", call -> {
            Account account = call.account();
            Object[] flow = passkeyFlow(call, account);
            if (!flow[1].equals(call.need("code")) || account.totpSecret != null && !Totp.valid(account.totpSecret, call.str("otpCode", ""))
                    || !call.state.useCode(account.email, "mail-generic-verify-code", call.str("mailCode", ""))) {
                throw new Refusal(30005, "Verification code is incorrect");
            }
            List<Object> exclude = new ArrayList<>();
            passkeys(account).forEach(key -> exclude.add(Json.obj("type", "public-key", "id", key.get("credId"))));
            return Json.obj("flowId", call.str("flowId"), "options", Json.obj("rp", Json.obj("id", RP, "name", "Selnenor"),
                    "user", Json.obj("id", b64(String.valueOf(account.uid).getBytes(StandardCharsets.UTF_8)), "name", account.email,
                            "displayName", account.nickName == null ? account.email : account.nickName),
                    "challenge", challenge(call.state, flow), "pubKeyCredParams", Json.list(Json.obj("type", "public-key", "alg", -7)),
                    "timeout", 60, "excludeCredentials", exclude, "authenticatorSelection",
                    Json.obj("authenticatorAttachment", "platform", "requireResidentKey", true, "userVerification", "required")));
        });
        exchange.router.post("selnenor-user/users/passkey/register/finish", call -> {
            Account account = call.account();
            Object[] flow = passkeyFlow(call, account);
            JsonObject response = Json.parse(call.need("credential")).getAsJsonObject().getAsJsonObject("response");
            clientData(response, "webauthn.create", flow);
            byte[] authData = (byte[]) ((Map<?, ?>) new Cbor(b64(response.get("attestationObject").getAsString())).next()).get("authData");
            int idLength = (authData[53] & 0xff) << 8 | authData[54] & 0xff;
            Map<?, ?> cose = (Map<?, ?>) new Cbor(Arrays.copyOfRange(authData, 55 + idLength, authData.length)).next();
            PublicKey key;
            try {
                AlgorithmParameters p256 = AlgorithmParameters.getInstance("EC");
                p256.init(new ECGenParameterSpec("secp256r1"));
                key = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(new BigInteger(1, (byte[]) cose.get(-2L)),
                        new BigInteger(1, (byte[]) cose.get(-3L))), p256.getParameterSpec(ECParameterSpec.class)));
            } catch (GeneralSecurityException e) {
                throw new Refusal(31305, "Passkey verification failed");
            }
            rpIdHash(authData);
            long now = System.currentTimeMillis();
            passkeys(account).add(Json.obj("credId", b64(Arrays.copyOfRange(authData, 55, 55 + idLength)),
                    "userCode", b64(String.valueOf(account.uid).getBytes(StandardCharsets.UTF_8)), "userId", account.uid, "domain", RP,
                    "deviceType", call.need("deviceType"), "displayName", call.str("displayName", ""), "createTime", now,
                    "lastUsedTime", now, "updateTime", now, "publicKey", key));
            return Json.obj("registrationComplete", true);
        });
        exchange.router.get("selnenor-user/users/passkey/credential/all", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> key : passkeys(call.account())) {
                Map<String, Object> row = new LinkedHashMap<>(key);
                row.remove("publicKey");
                rows.add(row);
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.post("selnenor-user/users/passkey/auth/login", call -> {
            Account account = call.state.accountByEmail(call.need("email"));
            if (account == null || passkeys(account).isEmpty()) {
                throw new Refusal(31305, "No passkey for this account");
            }
            String id = call.state.newToken();
            Object[] flow = {account.uid, call.state.newToken(), null};
            call.state.area(Records.class).passkeyFlows.put(id, flow);
            List<Object> allow = new ArrayList<>();
            passkeys(account).forEach(key -> allow.add(Json.obj("type", "public-key", "id", key.get("credId"))));
            return Json.obj("code", flow[1], "flowId", id, "assertionRequest", Json.obj("userHandle", passkeys(account).get(0).get("userCode"),
                    "publicKeyCredentialRequestOptions", Json.obj("challenge", challenge(call.state, flow), "rpId", RP,
                            "allowCredentials", allow, "userVerification", "required", "timeout", 60)));
        });
        exchange.router.post("selnenor-user/users/passkey/auth/confirm/login", call -> {
            Object[] flow = call.state.area(Records.class).passkeyFlows.remove(call.need("flowId"));
            if (flow == null || flow[2] == null) {
                throw new Refusal(30007, "Login expired, please log in again");
            }
            Account account = call.state.account((Long) flow[0]);
            JsonObject credential = Json.parse(call.need("credential")).getAsJsonObject();
            JsonObject response = credential.getAsJsonObject("response");
            byte[] clientData = clientData(response, "webauthn.get", flow);
            byte[] authData = b64(response.get("authenticatorData").getAsString());
            rpIdHash(authData);
            Map<String, Object> key = passkeys(account).stream().filter(each -> each.get("credId").equals(credential.get("id").getAsString()))
                    .findFirst().orElseThrow(() -> new Refusal(31305, "Passkey verification failed"));
            try {
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify((PublicKey) key.get("publicKey"));
                verifier.update(authData);
                verifier.update(MessageDigest.getInstance("SHA-256").digest(clientData));
                if (!verifier.verify(b64(response.get("signature").getAsString()))) {
                    throw new Refusal(31305, "Passkey verification failed");
                }
            } catch (GeneralSecurityException e) {
                throw new Refusal(31305, "Passkey verification failed");
            }
            key.put("lastUsedTime", System.currentTimeMillis());
            return UserArea.login(call, account);
        });
    }

    /** The passkeys' relying party: the exchange's site. */
    private static final String RP = "app.example";
    /** The request's passkey flow, of the account. */
    private static Object[] passkeyFlow(Call call, Account account) {
        Object[] flow = call.state.area(Records.class).passkeyFlows.get(call.need("flowId"));
        if (flow == null || (Long) flow[0] != account.uid) {
            throw new Refusal(10002, "Request expired");
        }
        return flow;
    }

    /** A new challenge for the flow, as the device gets it. */
    private static String challenge(State state, Object[] flow) {
        flow[2] = b64(state.newToken().getBytes(StandardCharsets.UTF_8));
        return (String) flow[2];
    }

    /** The response's client data, refused unless it is of the type and answers the flow's challenge. */
    private static byte[] clientData(JsonObject response, String type, Object[] flow) {
        byte[] data = b64(response.get("clientDataJSON").getAsString());
        JsonObject client = Json.parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
        if (flow[2] == null || !type.equals(client.get("type").getAsString()) || !flow[2].equals(client.get("challenge").getAsString())) {
            throw new Refusal(31305, "Passkey verification failed");
        }
        return data;
    }

    /** Refuses authenticator data made for another site. */
    private static void rpIdHash(byte[] authData) {
        try {
            if (!Arrays.equals(Arrays.copyOf(authData, 32), MessageDigest.getInstance("SHA-256").digest(RP.getBytes(StandardCharsets.UTF_8)))) {
                throw new Refusal(31305, "Passkey verification failed");
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] b64(String text) {
        return Base64.getUrlDecoder().decode(text);
    }

    /** Reads CBOR (RFC 8949) items: integers, byte and text strings, arrays and maps. */
    static final class Cbor {
        private final byte[] in;
        private int at;

        Cbor(byte[] in) {
            this.in = in;
        }

        Object next() {
            int head = in[at++] & 0xff;
            long n = head & 31;
            if (n >= 24) {
                int size = 1 << (n - 24);
                n = 0;
                for (int i = 0; i < size; i++) {
                    n = n << 8 | in[at++] & 0xff;
                }
            }
            switch (head >> 5) {
                case 0: return n;
                case 1: return -1 - n;
                case 2: case 3:
                    byte[] bytes = Arrays.copyOfRange(in, at, at += (int) n);
                    return head >> 5 == 2 ? bytes : new String(bytes, StandardCharsets.UTF_8);
                case 4:
                    List<Object> list = new ArrayList<>();
                    for (long i = 0; i < n; i++) {
                        list.add(next());
                    }
                    return list;
                case 5:
                    Map<Object, Object> map = new LinkedHashMap<>();
                    for (long i = 0; i < n; i++) {
                        map.put(next(), next());
                    }
                    return map;
                default: throw new Refusal(31305, "Passkey verification failed");
            }
        }
    }

    /**
     * Sign-in with a wallet: the exchange gives a message to sign for the address; the wallet's signature of it
     * logs in the account bound to that address, or a new one made for it.
     */
    private static void walletSignIn(Exchange exchange) {
        exchange.router.post("selnenor-user/public/users/web3/general-start", call -> {
            String address = call.need("address").toLowerCase();
            String code = call.state.newToken();
            String message = "Sign in to Selnenor with " + address + "\nNonce: " + code;
            call.state.area(Records.class).walletLogins.put(code, new String[]{address, message});
            return Json.obj("code", code, "msg", message, "decision", walletAccount(call.state, address) == null ? 1 : 3);
        });
        exchange.router.post("selnenor-user/users/web3/wallet-login", call -> {
            String[] start = call.state.area(Records.class).walletLogins.remove(call.need("generalStartCode"));
            String address = call.need("address").toLowerCase();
            if (start == null || !start[0].equals(address) || !WalletApp.signature(
                    start[1].getBytes(StandardCharsets.UTF_8), address).equals(call.str("signedMessage"))) {
                throw new Refusal(30080, "Authorization failed, please try again");
            }
            Account account = walletAccount(call.state, address);
            if (account == null) {
                account = call.state.createAccount("", "");
                account.nickName = address.substring(0, 6) + "..." + address.substring(address.length() - 4);
                account.settings.put("wallet", address);
            }
            return UserArea.login(call, account);
        });
    }

    /** The account bound to a wallet address (lower-cased), if any. */
    static Account walletAccount(State state, String address) {
        return state.accounts.values().stream().filter(each -> address.equals(each.settings.get("wallet")))
                .findFirst().orElse(null);
    }

    /**
     * Biometric login: a device binds its public key (the request signed with it, after a mailed
     * or authenticator code); logging in signs a nonce that the key's signature must match.
     */
    private static void biometrics(Exchange exchange) {
        exchange.router.post("selnenor-user/users/bio/v2/bind", call -> {
            Account account = call.account();
            boolean codeOk = account.totpSecret != null ? Totp.valid(account.totpSecret, call.str("otpCode", ""))
                    : call.state.useCode(account.email, "mail-generic-verify-code", call.str("mailCode", ""));
            if (!codeOk) {
                throw new Refusal(account.totpSecret != null ? 30004 : 30005, "Verification code is incorrect");
            }
            String key = call.need("publicKey");
            signed(call, "url=/users/bio/v2/bind,bid=" + UserArea.device(call) + ",device=android,email=" + account.email
                    + ",pubkey=" + key, key);
            bioKeys(account).put(UserArea.device(call), key);
            return Json.obj("success", true);
        });
        exchange.router.post("selnenor-user/users/bio/v2/login", call -> {
            Account account = call.state.accountByEmail(call.need("email"));
            if (account == null || !bioKeys(account).containsKey(UserArea.device(call))) {
                throw new Refusal(31061, "Biometric login is not enabled on this device");
            }
            String code = call.state.newToken();
            call.state.area(Records.class).bioLogins.put(code, new String[]{account.email, call.state.newToken()});
            return Json.obj("code", code, "nonce", call.state.area(Records.class).bioLogins.get(code)[1]);
        });
        exchange.router.post("selnenor-user/users/bio/v2/confirm/login", call -> {
            String[] login = call.state.area(Records.class).bioLogins.remove(call.need("code"));
            Account account = login == null ? null : call.state.accountByEmail(login[0]);
            if (account == null) {
                throw new Refusal(30007, "Login expired, please log in again");
            }
            signed(call, "url=/users/bio/v2/login,bid=" + UserArea.device(call) + ",device=android,email=" + account.email
                    + ",nonce=" + login[1], bioKeys(account).get(UserArea.device(call)));
            return UserArea.login(call, account);
        });
    }

    /** Refuses the request unless its signature is the message (lower-cased) signed by the key's owner. */
    private static void signed(Call call, String message, String publicKey) {
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getUrlDecoder().decode(publicKey))));
            verifier.update(message.toLowerCase().getBytes(StandardCharsets.UTF_8));
            if (verifier.verify(Base64.getUrlDecoder().decode(call.need("signature")))) {
                return;
            }
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            // a key or signature that isn't one is refused below
        }
        throw new Refusal(31062, "Biometric signature verification failed");
    }

    /** The public keys of the account's biometric logins, by device id. */
    @SuppressWarnings("unchecked")
    static Map<String, String> bioKeys(Account account) {
        return (Map<String, String>) account.settings.computeIfAbsent("bioKeys", k -> new LinkedHashMap<>());
    }

    /** A third-party app (a seed client) asks for scopes; the grant's code goes back with its state. */
    private static Object grant(Call call) {
        Account account = call.account();
        for (JsonElement client : call.state.seed.getAsJsonArray("oauthClients")) {
            JsonObject app = client.getAsJsonObject();
            if (app.get("clientId").getAsString().equals(call.str("client_id"))
                    && app.get("redirectUri").getAsString().equals(call.str("redirect_uri"))) {
                for (JsonElement scope : call.array("scope")) {
                    if (!app.getAsJsonArray("scopes").contains(scope)) {
                        throw new Refusal(90401, app.get("name").getAsString() + " may not ask for " + scope.getAsString());
                    }
                }
                String code = call.state.newToken();
                account.settings.put("grant:" + code, app.get("clientId").getAsString() + " " + call.array("scope"));
                return Json.obj("code", code, "state", call.str("state"));
            }
        }
        throw new Refusal(90400, "Unknown application");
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
    static String base32(String hex) {
        StringBuilder out = new StringBuilder();
        for (char c : hex.toCharArray()) {
            out.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt(Character.digit(c, 16) * 2));
        }
        return out.toString();
    }
}
