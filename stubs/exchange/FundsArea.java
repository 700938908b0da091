package exchange;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): the spot wallet of an account on the socket's
 * private "wo" topic (a snapshot of its coins, pushed again when a balance changes).
 */
final class FundsArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("wo", (conn, params, out) -> {
            List<Object> wallets = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> coin : exchange.state().account(conn.uid).wallet("spot").entrySet()) {
                wallets.add(Json.obj("currency", coin.getKey(),
                        "balanceEv", Json.scaled(coin.getValue(), valueScale(exchange.state(), coin.getKey())),
                        "lockedTradingBalanceEv", 0, "lockedWithdrawEv", 0, "feeEv", 0));
            }
            out.add(Json.obj("wallets", wallets, "type", "snapshot", "sequence", System.nanoTime(),
                    "timestamp", System.currentTimeMillis()));
        });
    }

    /** The decimals of a coin's "Ev" amounts, from the seed's currencies (8 if unknown). */
    static int valueScale(State state, String coin) {
        for (JsonElement currency : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            if (currency.getAsJsonObject().get("currency").getAsString().equals(coin)) {
                return currency.getAsJsonObject().get("valueScale").getAsInt();
            }
        }
        return 8;
    }
}
