package exchange;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Part of the exchange stand-in (see Exchange): the mock-trading missions. They are asked on the
 * "moc/" paths, so they run against the mock state (Exchange.inMock): the faucet's daily claim
 * (task 21) and the refill of a balance under 1,000 once in three days (task 22) credit the mock
 * futures balance (MUSDT), never the live account.
 */
final class MockArea implements Area {

    static final long DAILY = 21;
    static final long REFILL = 22;

    /** When each account last finished each task (ms). */
    static final class Records {
        final Map<Long, Map<Long, Long>> finished = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-activity/operation/task/list", call -> {
            if (call.num("activityId", 0) == call.state.seed.getAsJsonObject("journey").get("welcomeBonusActivity").getAsLong()) {
                return MarketArea.welcomeBonus(call);
            }
            Map<Long, Long> done = finished(call);
            List<Object> tasks = Json.list();
            for (long task : new long[]{DAILY, REFILL}) {
                Long time = done.get(task);
                tasks.add(Json.obj("taskId", task, "activityId", 102, "status", time == null ? "INIT" : "SUCCESS",
                        "finishTime", time == null ? 0 : TimeUnit.MILLISECONDS.toSeconds(time)));
            }
            return Json.obj("taskList", tasks);
        });
        exchange.router.post("selnenor-activity/operation/task/submit", call -> {
            Account account = call.account();
            long task = call.num("taskId", 0);
            long now = System.currentTimeMillis();
            Long last = finished(call).get(task);
            BigDecimal reward;
            if (task == DAILY && (last == null || last / TimeUnit.DAYS.toMillis(1) < now / TimeUnit.DAYS.toMillis(1))) {
                reward = new BigDecimal(1000);
            } else if (task == REFILL && (last == null || now - last > TimeUnit.DAYS.toMillis(3))
                    && account.balance(Futures.KIND, Futures.coin(call.state)).compareTo(new BigDecimal(1000)) < 0) {
                reward = new BigDecimal(10000);
            } else {
                throw new Refusal(30501, "This reward can't be claimed now");
            }
            account.credit(Futures.KIND, Futures.coin(call.state), reward);
            finished(call).put(task, now);
            exchange.sockets.pushUser(account.uid);
            return "";
        });
    }

    private static Map<Long, Long> finished(Call call) {
        return call.state.area(Records.class).finished.computeIfAbsent(call.account().uid, uid -> new LinkedHashMap<>());
    }
}
