package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the exchange stand-in (see Exchange): web3. The soul pass of an account (the seed's
 * soulPass): who qualifies to mint it, its status once the chain has minted it to a wallet
 * (Exchange.soulPassMinted), its revocation; the soul-bound badges (the seed's sbts); and PT
 * staking (the seed's stakeProject): staking PT until an expiry gives vePT in proportion to the
 * time left (two years give one vePT a PT), at the project's APR, which the staked PT earns until the
 * expiry; then it may be withdrawn (redeemed), and the rewards claimed at any time. Stakes, claims
 * and withdrawals go through the spot journal. Vesting plans: PT the exchange grants
 * (Exchange.tradingRewardVests) or xPT converted to PT (Exchange.xptConverted), released in equal
 * monthly parts, each part credited to the spot journal under the plan's code when due. The web3
 * (xPT) history lists the journal's changes of the kinds it names (XPT_KINDS). The web3 wallet: the
 * seed's web3Chains, and what an outside wallet holds on each (Exchange.walletHolds, walletHoldsNft):
 * its coins, valued at the market's USDT price, and its NFTs.
 */
final class Web3Area implements Area {

    static final int INIT = 0;
    static final int MINTED = 3;
    static final long TWO_YEARS_SECONDS = 63_072_000L;
    /** The spot journal's codes (bizCode) of a stake, a withdrawal from staking, a rewards claim. */
    static final int STAKE = 253;
    static final int REDEEM = 254;
    static final int CLAIM = 255;

    static final class Stake {
        BigDecimal amount = BigDecimal.ZERO;
        long expiry;
        boolean autoCompound;
        /** Rewards earned up to since and not claimed yet. */
        BigDecimal rewards = BigDecimal.ZERO;
        long since;
        final List<Map<String, Object>> history = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> claims = new ArrayList<>();
    }

    static final long MONTH_MS = 30L * 24 * 3600 * 1000;
    static final int TRADING_REWARDS = 251;
    static final int XPT_CONVERT = 250;
    /** The kinds the xPT history names: commission, airdrop, auto deduction / funding, pre-mining, referral, first-mint airdrop, bot account transfer, xPT convert. */
    static final Set<Integer> XPT_KINDS = Set.of(50, 80, 105, 106, 108, 109, 116, 228, XPT_CONVERT);

    static final class Plan {
        String key;
        long uid;
        String coin;
        int bizCode;
        final List<Long> dates = new ArrayList<>();
        final List<BigDecimal> parts = new ArrayList<>();

        BigDecimal vested() {
            BigDecimal vested = BigDecimal.ZERO;
            for (int i = 0; i < dates.size(); i++) {
                vested = dates.get(i) <= System.currentTimeMillis() ? vested.add(parts.get(i)) : vested;
            }
            return vested;
        }

        BigDecimal total() {
            return parts.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    /** What an outside wallet holds on one chain: coins by symbol, NFTs in the order received. */
    static final class Wallet {
        final Map<String, BigDecimal> coins = new TreeMap<>();
        final List<Map<String, Object>> nfts = new ArrayList<>();
    }

    static final class Records {
        final Map<Long, Stake> stakes = new HashMap<>();
        final List<Plan> plans = new ArrayList<>();
        /** Outside wallets by chain and address (lower case). */
        final Map<String, Wallet> wallets = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        Router router = exchange.router;
        router.get("selnenor-account/soul-pass/status", call -> {
            Account account = call.account();
            JsonObject pass = call.state.seed.getAsJsonObject("soulPass");
            int status = (int) account.settings.getOrDefault("soulPassStatus", INIT);
            return Json.obj("dallaRixId", status == MINTED ? account.uid : 0, "status", status,
                    "mintedCount", account.settings.getOrDefault("soulPassMinted", 0), "clientId", 0,
                    "revokedCount", account.settings.getOrDefault("soulPassRevoked", 0),
                    "address", account.settings.getOrDefault("soulPassAddress", ""), "addressSource", "WALLET_CONNECT",
                    "chainName", pass.get("chainName").getAsString(), "chainTxHash", account.settings.getOrDefault("soulPassTx", ""),
                    "chainStatus", status == MINTED ? "SUCCESS" : "");
        });
        router.get("selnenor-account/soul-pass/overview", call -> {
            Account account = call.account();
            JsonObject pass = call.state.seed.getAsJsonObject("soulPass");
            return Json.obj("passId", account.uid, "name", pass.get("name").getAsString(), "imageUrl", "",
                    "description", pass.get("description").getAsString(),
                    "mintTime", account.settings.getOrDefault("soulPassMintTime", 0L), "externalUrl", "");
        });
        router.get("selnenor-account/soul-pass/qualifications", call -> {
            Account account = call.account();
            boolean kyc = "Verified".equals(account.settings.get("kycStatus"));
            // holding the minimum of PT stands for the trading requirement
            boolean volume = account.balance("spot", "PT").compareTo(call.state.seed.getAsJsonObject("soulPass").get("minPt").getAsBigDecimal()) >= 0;
            return Json.obj("basicKycVerified", kyc, "advancedKycVerified", false, "tradingVolumeMet", volume,
                    "whitelisted", false, "qualified", kyc && volume);
        });
        router.post("selnenor-account/soul-pass/revoke", call -> {
            Account account = call.account();
            if (!Integer.valueOf(MINTED).equals(account.settings.get("soulPassStatus"))) {
                throw new Refusal(31001, "No soul pass to revoke");
            }
            account.settings.put("soulPassStatus", INIT);
            account.settings.put("soulPassRevoked", (int) account.settings.getOrDefault("soulPassRevoked", 0) + 1);
            return true;
        });
        router.get("selnenor-account/account/sbt/sbt-meta-all", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonArray("sbts")) {
                JsonObject sbt = element.getAsJsonObject();
                rows.add(Json.obj("id", sbt.get("id").getAsInt(), "name", sbt.get("name").getAsString(),
                        "chainName", sbt.get("chainName").getAsString(), "sbtAppImageUrl", "", "externalUrl", "",
                        "awardInCampaignUrl", sbt.get("campaignUrl").getAsString(), "awardInCampaignState", 2,
                        "awardInCampaignStartTime", 0, "awardInCampaignEndTime", EarnArea.SALE_END,
                        "detail", Json.obj("sbtName", sbt.get("name").getAsString(), "sbtDescription", sbt.get("description").getAsString(),
                                "awardInCampaignName", sbt.get("campaign").getAsString(),
                                "awardInCampaignDescription", sbt.get("campaignDescription").getAsString(),
                                "linkTitle", sbt.get("linkTitle").getAsString(), "sbtMetaId", sbt.get("id").getAsInt(), "platforms", Json.list()),
                        "sbtMetaData", Json.obj("material", sbt.get("material").getAsString())));
            }
            return Json.obj("rows", rows);
        });
        router.get("selnenor-stake/projects", call -> {
            JsonObject project = project(call.state);
            return Json.obj("rows", Json.list(Json.obj("status", "ONLINE", "projectName", project.get("projectName").getAsString(),
                    "projectKey", project.get("projectKey").getAsString(), "stakeCurrency", "PT", "veCurrency", "vePT",
                    "stakeCurrencyCode", EarnArea.code(call.state, "PT"), "rewardCurrency", "PT",
                    "rewardCurrencyCode", EarnArea.code(call.state, "PT"), "minStakeDays", project.get("minStakeDays").getAsInt(),
                    "minStakeAmountRq", project.get("minStake").getAsBigDecimal())));
        });
        router.get("selnenor-stake/overview", call -> {
            Account account = call.account();
            Stake stake = stake(call.state, account);
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal totalVe = BigDecimal.ZERO;
            for (Map.Entry<Long, Stake> entry : call.state.area(Records.class).stakes.entrySet()) {
                total = total.add(entry.getValue().amount);
                totalVe = totalVe.add(vePt(entry.getValue()));
            }
            return Json.obj("stakeCurrency", "PT",
                    "myStake", Json.obj("stakedAmountRq", Json.plain(stake.amount), "stakingAmountRq", "0", "redeemingAmountRq", "0",
                            "vestingAmountRq", Json.plain(vesting(call.state, account)), "canRedeem", stake.expiry > 0 && stake.expiry <= System.currentTimeMillis(),
                            "firstStake", stake.amount.signum() == 0, "stakedExpiryTime", stake.expiry, "stakingExpiryTime", stake.expiry),
                    "myRewards", Json.obj("autoCompound", stake.autoCompound, "unclaimedAmountRq", Json.plain(rewards(call.state, stake)),
                            "rewardCurrency", "PT"),
                    "summary", Json.obj("aprRq", Json.plain(apr(call.state)), "totalBuybackUsdtRv", "0", "totalBuybackAmountRq", "0",
                            "totalStakedAmountRq", Json.plain(total), "totalVeAmountRq", Json.plain(totalVe), "buybackAmountRq", "0",
                            "gasFeeRq", "0"));
        });
        router.get("selnenor-stake/public/data/rewards/apr", call -> {
            List<Object> rows = new ArrayList<>();
            for (int day = 6; day >= 0; day--) {
                rows.add(Json.obj("apr", Json.plain(apr(call.state)), "date", System.currentTimeMillis() - day * EarnArea.DAY));
            }
            return Json.obj("type", call.str("dateType", "1W"), "total", rows.size(), "rows", rows);
        });
        router.post("selnenor-stake/stake", call -> {
            Account account = call.account();
            if (!Integer.valueOf(MINTED).equals(account.settings.get("soulPassStatus"))) {
                throw new Refusal(31002, "Mint your soul pass first");
            }
            JsonObject project = project(call.state);
            Stake stake = stake(call.state, account);
            BigDecimal amount = call.dec("amountRq").setScale(8, RoundingMode.DOWN);
            long expiry = call.num("expiryTime", 0);
            if (expiry < System.currentTimeMillis() + project.get("minStakeDays").getAsLong() * EarnArea.DAY - EarnArea.DAY
                    || expiry < stake.expiry) {
                throw new Refusal(31003, "The expiry date is too early");
            }
            if (amount.signum() > 0 && stake.amount.add(amount).compareTo(project.get("minStake").getAsBigDecimal()) < 0) {
                throw new Refusal(31004, "The stake is below the minimum");
            }
            if (amount.signum() > 0) {
                FundsArea.spot(call.state, account, "PT", STAKE, amount.negate());
            }
            BigDecimal veBefore = vePt(stake);
            accrue(call.state, stake);
            stake.amount = stake.amount.add(amount);
            stake.expiry = expiry;
            stake.history.add(0, Json.obj("status", "SUCCESS", "stakeTime", System.currentTimeMillis(), "expiry", expiry,
                    "type", "MANUAL_STAKE", "stakeCurrency", "PT",
                    "veChangeAmountRq", Json.plain(vePt(stake).subtract(veBefore)), "amountRq", Json.plain(amount),
                    "totalStakedAmountRq", Json.plain(stake.amount), "gasFeeRq", "0", "txHash", ""));
            exchange.sockets.pushUser(account.uid);
            return "";
        });
        router.get("selnenor-stake/stake", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(stake(call.state, call.account()).history);
            rows.removeIf(row -> !call.str("type", "").isEmpty() && !call.str("type").equals(row.get("type")));
            return Json.obj("total", rows.size(), "rows", CopyArea.page(rows, call));
        });
        // withdraws all the staked PT once its expiry has passed
        router.post("selnenor-stake/redeem", call -> {
            Account account = call.account();
            Stake stake = stake(call.state, account);
            if (stake.amount.signum() == 0 || stake.expiry > System.currentTimeMillis()) {
                throw new Refusal(31005, "The stake is still locked");
            }
            accrue(call.state, stake);
            pay(call, account, REDEEM, stake.amount, stake.withdrawals, "redeemTime", "MANUAL_WITHDRAW");
            stake.amount = BigDecimal.ZERO;
            stake.expiry = 0;
            return "";
        });
        router.get("selnenor-stake/redeem", call -> {
            List<Map<String, Object>> rows = stake(call.state, call.account()).withdrawals;
            return Json.obj("total", rows.size(), "rows", CopyArea.page(rows, call));
        });
        // pays the rewards earned so far to the spot wallet
        router.post("selnenor-stake/rewards/claim", call -> {
            Account account = call.account();
            Stake stake = stake(call.state, account);
            accrue(call.state, stake);
            if (stake.rewards.signum() == 0) {
                throw new Refusal(31006, "No rewards to claim");
            }
            pay(call, account, CLAIM, stake.rewards, stake.claims, "claimTime", "MANUAL_CLAIM");
            stake.rewards = BigDecimal.ZERO;
            return "";
        });
        router.get("selnenor-stake/rewards/claim", call -> {
            List<Map<String, Object>> rows = stake(call.state, call.account()).claims;
            return Json.obj("total", rows.size(), "rows", CopyArea.page(rows, call));
        });
        // how the account's mined PT is paid: 1 to the spot wallet (the default), 2 staked automatically
        router.get("selnenor-pt-mining-app/mining/user",
                call -> Json.obj("ptAwardType", call.account().settings.getOrDefault("ptAwardType", 1)));
        router.put("selnenor-pt-mining-app/award/type/update", call -> {
            call.account().settings.put("ptAwardType", (int) call.num("ptAwardType", 1));
            return "";
        });
        // the web3 (xPT) history: the account's journal changes of the kinds it names, newest first, of one code or all
        router.get("selnenor-user/wallets/spot/equity/detail", call -> {
            long uid = call.account().uid;
            List<Object> rows = new ArrayList<>();
            List<FundsArea.Entry> journal = call.state.area(FundsArea.Records.class).journal;
            for (int i = journal.size() - 1; i >= 0; i--) {
                FundsArea.Entry entry = journal.get(i);
                if (entry.uid == uid && XPT_KINDS.contains(entry.bizCode) && (call.str("bizCode", "").isEmpty()
                        || call.str("bizCode").equals(String.valueOf(entry.bizCode)))) {
                    rows.add(Json.obj("execId", String.valueOf(i), "bizCode", entry.bizCode, "currency", entry.coin,
                            "currencyCode", EarnArea.code(call.state, entry.coin), "side", entry.amount.signum() > 0 ? 1 : 0,
                            "amount", entry.amount.abs(), "amountEv", FundsArea.ev(call.state, entry.coin, entry.amount.abs()),
                            "balanceBefore", entry.balance.subtract(entry.amount), "balanceAfter", entry.balance,
                            "balanceEv", FundsArea.ev(call.state, entry.coin, entry.balance), "createTime", entry.createTime));
                }
            }
            return Json.obj("total", rows.size(), "rows", FundsArea.page(rows, call));
        });
        router.post("selnenor-stake/rewards/auto-compound", call -> {
            stake(call.state, call.account()).autoCompound = call.bool("enabled");
            return "";
        });
        router.get("selnenor-stake/vesting/plan", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Plan plan : call.state.area(Records.class).plans) {
                if (plan.uid == account.uid && (call.str("bizCode", "").isEmpty() || call.str("bizCode", "").equals(String.valueOf(plan.bizCode)))) {
                    rows.add(Json.obj("date", plan.dates.get(plan.dates.size() - 1), "totalAmountRq", Json.plain(plan.total()),
                            "vestedAmountRq", Json.plain(plan.vested()), "vestingAmountRq", Json.plain(plan.total().subtract(plan.vested())),
                            "currency", EarnArea.code(call.state, plan.coin), "bizCode", plan.bizCode, "planKey", plan.key));
                }
            }
            return Json.obj("total", rows.size(), "rows", CopyArea.page(rows, call));
        });
        router.get("selnenor-stake/vesting/plan/detail", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Plan plan : call.state.area(Records.class).plans) {
                for (int i = 0; plan.uid == account.uid && plan.key.equals(call.str("planKey", "")) && i < plan.dates.size(); i++) {
                    rows.add(Json.obj("date", plan.dates.get(i), "amountRq", Json.plain(plan.parts.get(i)),
                            "currency", EarnArea.code(call.state, plan.coin), "status", plan.dates.get(i) <= System.currentTimeMillis() ? 1 : 0,
                            "bizCode", plan.bizCode));
                }
            }
            return Json.obj("total", rows.size(), "rows", CopyArea.page(rows, call));
        });
        router.get("selnenor-account/public/data/users/web3/chain-name", call -> call.state.seed.getAsJsonArray("web3Chains"));
        // a wallet's coins on a chain; those the exchange lists are marked, all priced at the market's USDT price
        router.get("selnenor-account/web3/assets", call -> {
            call.account();
            List<Object> rows = new ArrayList<>();
            wallet(call.state, call.need("chainName"), call.need("address")).coins.forEach((coin, amount) -> rows.add(Json.obj(
                    "symbol", coin, "totalQuantityRv", amount, "externalUsdPrice", call.state.market.usdtPrice(coin), "externalUrl", "",
                    "supportBySelnenor", WithdrawArea.coinNetworks(call.state, coin).iterator().hasNext())));
            return rows;
        });
        router.get("selnenor-account/web3/nft", call -> {
            call.account();
            List<Map<String, Object>> nfts = wallet(call.state, call.need("chainName"), call.need("address")).nfts;
            return Json.obj("total", nfts.size(), "rows", CopyArea.page(nfts, call));
        });
        router.get("selnenor-account/public/data/users/simple/level-config", call -> {
            List<Object> levels = new ArrayList<>();
            int level = 1;
            for (JsonElement balance : project(call.state).getAsJsonArray("vipVePt")) {
                levels.add(Json.obj("level", level++, "requiredBalance", balance.getAsBigDecimal()));
            }
            return Json.obj("vept", levels);
        });
    }

    /** An outside wallet's holdings on a chain. */
    static Wallet wallet(State state, String chain, String address) {
        return state.area(Records.class).wallets.computeIfAbsent(chain + "/" + address.toLowerCase(), k -> new Wallet());
    }

    /** The chain has minted an account's soul pass to a wallet address (the mint page's work). */
    static void soulPassMinted(Account account, String address) {
        account.settings.put("soulPassStatus", MINTED);
        account.settings.put("soulPassAddress", address);
        account.settings.put("soulPassMintTime", System.currentTimeMillis());
        account.settings.put("soulPassMinted", (int) account.settings.getOrDefault("soulPassMinted", 0) + 1);
    }

    /**
     * The exchange grants an account trading rewards (or the PT of its converted xPT) that vest in
     * equal monthly parts, the first today: the parts due are credited to its spot wallet.
     */
    static void tradingRewardVests(State state, Account account, String coin, BigDecimal amount, int months, int bizCode) {
        Plan plan = new Plan();
        plan.key = "plan-" + (state.area(Records.class).plans.size() + 1);
        plan.uid = account.uid;
        plan.coin = coin;
        plan.bizCode = bizCode;
        BigDecimal part = amount.divide(BigDecimal.valueOf(months), 8, RoundingMode.DOWN);
        long now = System.currentTimeMillis();
        for (int i = 0; i < months; i++) {
            plan.dates.add(now + i * MONTH_MS);
            plan.parts.add(i < months - 1 ? part : amount.subtract(part.multiply(BigDecimal.valueOf(months - 1))));
        }
        state.area(Records.class).plans.add(plan);
        FundsArea.spot(state, account, coin, bizCode, plan.vested());
    }

    /** Days pass: the stakes' expiries and the times they earn from come nearer by them. */
    static void daysPass(State state, int days) {
        for (Stake stake : state.area(Records.class).stakes.values()) {
            if (stake.expiry > 0) {
                stake.expiry -= days * EarnArea.DAY;
                stake.since -= days * EarnArea.DAY;
            }
        }
    }

    /** The rewards not claimed yet: the staked PT earns the APR from since until now or its expiry. */
    private static BigDecimal rewards(State state, Stake stake) {
        long time = Math.max(0, Math.min(System.currentTimeMillis(), stake.expiry) - stake.since);
        return stake.rewards.add(stake.amount.multiply(apr(state)).multiply(BigDecimal.valueOf(time))
                .divide(BigDecimal.valueOf(365 * EarnArea.DAY), 8, RoundingMode.DOWN));
    }

    /** Pays PT out of staking to the spot wallet and lists it (at its time key) with the wallet's balance after. */
    private static void pay(Call call, Account account, int bizCode, BigDecimal amount, List<Map<String, Object>> rows,
            String timeKey, String type) {
        FundsArea.spot(call.state, account, "PT", bizCode, amount);
        rows.add(0, Json.obj(timeKey, System.currentTimeMillis(), "currency", "PT", "amountRq", Json.plain(amount),
                "walletBalanceRq", Json.plain(account.balance("spot", "PT")), "type", type));
        call.exchange.sockets.pushUser(account.uid);
    }

    /** Books the rewards earned so far, before the stake changes. */
    private static void accrue(State state, Stake stake) {
        stake.rewards = rewards(state, stake);
        stake.since = System.currentTimeMillis();
    }

    /** PT of an account's vesting plans still to be released. */
    private static BigDecimal vesting(State state, Account account) {
        BigDecimal vesting = BigDecimal.ZERO;
        for (Plan plan : state.area(Records.class).plans) {
            vesting = plan.uid == account.uid ? vesting.add(plan.total().subtract(plan.vested())) : vesting;
        }
        return vesting;
    }

    /** vePT: the staked PT times the time left to the expiry, over two years. */
    private static BigDecimal vePt(Stake stake) {
        long seconds = Math.max(0, (stake.expiry - System.currentTimeMillis()) / 1000);
        return stake.amount.multiply(BigDecimal.valueOf(seconds)).divide(BigDecimal.valueOf(TWO_YEARS_SECONDS), 8, RoundingMode.DOWN);
    }

    private static Stake stake(State state, Account account) {
        return state.area(Records.class).stakes.computeIfAbsent(account.uid, uid -> new Stake());
    }

    private static JsonObject project(State state) {
        return state.seed.getAsJsonObject("stakeProject");
    }

    /** PT staking as the home page's hot trades show it: its APR and how many stake. */
    static Map<String, Object> stakeSummary(State state) {
        long stakers = state.area(Records.class).stakes.values().stream().filter(stake -> stake.amount.signum() > 0).count();
        return Json.obj("aprRq", Json.plain(apr(state)), "inStakingUserCount", stakers);
    }

    private static BigDecimal apr(State state) {
        return project(state).get("apr").getAsBigDecimal();
    }
}
