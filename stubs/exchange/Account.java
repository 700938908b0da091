package exchange;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): one registered account, its settings and its
 * balances per account kind ("spot", "contract", ...) and coin.
 */
public final class Account {

    public final long uid;
    public String email;
    public String password;
    public String nickName = "";
    public String avatar = "";
    public String referralCode;
    public long createTime;
    /** The authenticator secret once bound (Base32), else null. */
    public String totpSecret;
    /** Anything else an area keeps per account, by name. */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<String, Map<String, BigDecimal>> wallets = new LinkedHashMap<>();

    Account(long uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.referralCode = "R" + Long.toString(uid, 36).toUpperCase();
    }

    /** The coins of one account kind with their balances (changes write through). */
    public Map<String, BigDecimal> wallet(String kind) {
        return wallets.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** The account kinds that it has held coins in. */
    public Set<String> kinds() {
        return wallets.keySet();
    }

    public BigDecimal balance(String kind, String coin) {
        return wallet(kind).getOrDefault(coin, BigDecimal.ZERO);
    }

    public void credit(String kind, String coin, BigDecimal amount) {
        wallet(kind).merge(coin, amount, BigDecimal::add);
    }

    /** Takes an amount out; more than the balance is refused as the exchange does. */
    public void debit(String kind, String coin, BigDecimal amount) {
        BigDecimal balance = balance(kind, coin);
        if (balance.compareTo(amount) < 0) {
            throw new Refusal(11001, "Insufficient balance");
        }
        wallet(kind).put(coin, balance.subtract(amount));
    }

    public void move(String fromKind, String toKind, String coin, BigDecimal amount) {
        debit(fromKind, coin, amount);
        credit(toKind, coin, amount);
    }
}
