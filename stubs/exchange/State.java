package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): everything the exchange holds, in memory and made
 * anew for each run: accounts, sessions, the mail outbox, the market, and each area's own records
 * (area(...)). Handlers run one at a time under the exchange's lock.
 */
public final class State {

    /** One logged-in session: the token the app sends, its account and the device it named. */
    public static final class Session {
        public final String token;
        public final long uid;
        public final String device;
        public final long createTime;

        Session(String token, long uid, String device) {
            this.token = token;
            this.uid = uid;
            this.device = device;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A mail (or SMS) the exchange sent: a code for one purpose. */
    public static final class Mail {
        public final String to;
        public final String purpose;
        public final String code;
        public boolean used;

        Mail(String to, String purpose, String code) {
            this.to = to;
            this.purpose = purpose;
            this.code = code;
        }
    }

    public final JsonObject seed;
    public final Market market;
    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions;
    /** Every token this run has issued, open or ended (a token of an earlier run is unknown, not ended). */
    public final Set<String> issued;
    public final List<Mail> outbox;
    /** For the mock-trading state, the live one whose sessions and accounts it mirrors; else null. */
    private final State live;
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Uids are never given twice, not even by a later run (the app keeps what it knew of a uid). */
    private static long nextUid = 10_000_001L;

    State(JsonObject seed) {
        this.seed = seed;
        this.market = new Market(seed);
        this.sessions = new LinkedHashMap<>();
        this.issued = new HashSet<>();
        this.outbox = new ArrayList<>();
        this.live = null;
    }

    /**
     * The mock-trading twin of a live state: the same sessions, mail and published content, its own market,
     * and for each live account a twin of the same uid and e-mail with its own balances and records. Its
     * products are the live ones with the seed's mock futures (settled in MUSDT) first.
     */
    State(State live) {
        this.seed = live.seed.deepCopy();
        JsonObject products = seed.getAsJsonObject("products");
        JsonObject mock = seed.getAsJsonObject("mockProducts");
        JsonArray perps = mock.getAsJsonArray("perpProductsV2").deepCopy();
        perps.addAll(products.getAsJsonArray("perpProductsV2"));
        products.add("perpProductsV2", perps);
        products.getAsJsonArray("currencies").addAll(mock.getAsJsonArray("currencies"));
        this.market = new Market(seed);
        this.sessions = live.sessions;
        this.issued = live.issued;
        this.outbox = live.outbox;
        this.live = live;
        // what the staff publish (banners, announcements, ...) and where the phone is are the same for both
        areas.put(AppArea.Published.class, live.area(AppArea.Published.class));
        areas.put(AppArea.Whereabouts.class, live.area(AppArea.Whereabouts.class));
    }

    /** An area's own records, made on first use with its no-argument constructor. */
    public <T> T area(Class<T> type) {
        Object records = areas.get(type);
        if (records == null) {
            try {
                records = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, records);
        }
        return type.cast(records);
    }

    public Account account(long uid) {
        Account account = accounts.get(uid);
        Account real = live == null || account != null ? null : live.account(uid);
        if (real != null) {
            account = new Account(real.uid, real.email, real.password);
            account.nickName = real.nickName;
            account.createTime = real.createTime;
            accounts.put(uid, account);
        }
        return account;
    }

    public Account accountByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    public Account createAccount(String email, String password) {
        Account account = new Account(nextUid++, email, password);
        account.createTime = System.currentTimeMillis();
        accounts.put(account.uid, account);
        return account;
    }

    public Session openSession(Account account, String device) {
        Session session = new Session(newToken(), account.uid, device);
        sessions.put(session.token, session);
        issued.add(session.token);
        return session;
    }

    public Account session(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session == null ? null : account(session.uid);
    }

    /** Ends every session of an account (logout everywhere, deleted account, changed password). */
    public void endSessions(long uid) {
        sessions.values().removeIf(session -> session.uid == uid);
    }

    public String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        return token.toString();
    }

    /** Sends a fresh six-digit code to an address for a purpose ("register", "login", ...). */
    public String sendCode(String to, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.add(new Mail(to, purpose, code));
        return code;
    }

    /** Whether code is the last unused one sent to the address for the purpose; it is used up. */
    public boolean useCode(String to, String purpose, String code) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Mail mail = outbox.get(i);
            if (mail.to.equalsIgnoreCase(to) && mail.purpose.equals(purpose)) {
                if (mail.used || !mail.code.equals(code)) {
                    return false;
                }
                mail.used = true;
                return true;
            }
        }
        return false;
    }
}
