/*
 * Adds to the shared route map, keyed by screen class name, the lambdas that open the trading
 * screens. These cover buying crypto through channels, contract borrow and repay, deposits,
 * withdrawals, a fiat deposit account and strategy bots. The data come from private factories,
 * each of which builds a new object per call; transfero starts from the generic channel and
 * overrides its fields. Two routes change shared state around the start call: the borrow screen
 * needs a collateral config applied first, and the wallet deposit needs a saved wallet connection,
 * which is removed once launch returns. The martingale bot and its share card describe the same
 * bot, so their figures agree.
 */
package com.selnenor.app.screens;

import android.content.Intent;

import com.selnenor.app.core.config.ProductConfigManager3;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder;
import com.selnenor.app.manager.trade.fiat.item.EvneLorAccount;
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig;
import com.selnenor.app.manager.trade.item.CountryCPFInfo;
import com.selnenor.app.manager.trade.item.DepositHistoryModel;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.manager.trade.item.TransferoCPFCountry;
import com.selnenor.app.manager.trade.item.WithDrawListData;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoChannelActivity;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.MecuryoCreditCardActivity;
import com.selnenor.app.ui.trade.buycrypto.ThirdPartyActivity;
import com.selnenor.app.ui.trade.buycrypto.TransferoCpfEditActivity;
import com.selnenor.app.ui.trade.buycrypto.TransferoPayDetailActivity;
import com.selnenor.app.ui.trade.buycrypto.channel.CreditCardChannel2;
import com.selnenor.app.ui.trade.contract.ContractRiskLimitActivity;
import com.selnenor.app.ui.trade.contract.borrows.ContractBorrowsActivity;
import com.selnenor.app.ui.trade.contract.borrows.ContractRepayActivity;
import com.selnenor.app.ui.trade.convert.TinyConvertDetailActivity;
import com.selnenor.app.ui.trade.deposit.DepositDetailActivity;
import com.selnenor.app.ui.trade.deposit.WalletDepositActivity;
import com.selnenor.app.ui.trade.deposit.WalletDepositResultActivity;
import com.selnenor.app.ui.trade.fiat.EvneLorAccountActivity;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;
import com.selnenor.app.ui.trade.strategy.detail.martin.cycle.MartinCycleDetailActivity;
import com.selnenor.app.ui.trade.strategy.history.StrategyHistoryActivity;
import com.selnenor.app.ui.trade.strategy.list.StrategyNavigator;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;
import com.selnenor.app.ui.trade.strategy.profile.StrategyProfileActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.config.TradeConfig;

/** The routes of the screens of trading (ui/trade) that need data from their caller. */
final class TradeRoutes {

    private TradeRoutes() {
    }

    /**
     * Each put replaces any earlier entry for that class name.
     */
    static void add(Map<String, ScreensOpenTest.Route> routes) {
        // The channel list gets pricing with a single card channel and a config whose fields are
        // all at their defaults.
        routes.put(BuyCryptoChannelActivity.class.getName(),
                caller -> BuyCryptoChannelActivity.start(caller, true, pricing(), new BuyCryptoConfig()));
        routes.put(ThirdPartyActivity.class.getName(),
                caller -> ThirdPartyActivity.start(caller, new BuyCryptoConfig(), transfero(), true));
        // The card screen gets the order below together with a channel object built on the same
        // caller and on a view model made from that caller.
        routes.put(MecuryoCreditCardActivity.class.getName(), caller -> MecuryoCreditCardActivity.start(caller,
                cardOrder(), new CreditCardChannel2(caller, new ChannelListViewModel(caller, true, false))));
        // The edit screen gets the one-country list and the third-party channel; its country code
        // BRA is the one cpfInfo uses.
        routes.put(TransferoCpfEditActivity.class.getName(), caller -> TransferoCpfEditActivity.startEdit(caller,
                cpfCountries(), transfero()));
        routes.put(TransferoPayDetailActivity.class.getName(),
                caller -> TransferoPayDetailActivity.start(caller, cpfInfo(), transferoBuy()));
        // No class of the tree starts it: the Intent carries the extra that the screen reads.
        routes.put(ContractRiskLimitActivity.class.getName(), caller -> caller.startActivity(
                new Intent(caller, ContractRiskLimitActivity.class).putExtra("symbol", TradeConfig.DEFAULT_CONTRACT_SYMBOL)));
        // The futures USDT page's debt row starts it (FuturesBorrowJobsTest).
        routes.put(ContractBorrowsActivity.class.getName(), caller -> {
            // Applied before start, so that the screen opens with USDT already listed as a
            // collateral.
            loadCollateralConfig();
            ContractBorrowsActivity.Companion.start(caller);
        });
        routes.put(ContractRepayActivity.class.getName(), caller -> ContractRepayActivity.Companion.start(caller, "USDT"));
        routes.put(TinyConvertDetailActivity.class.getName(),
                caller -> TinyConvertDetailActivity.Companion.start(caller, "6f1c2a90-52e4-4d0b-9b1e-7c3f0a1d2e45"));
        routes.put(DepositDetailActivity.class.getName(), caller -> DepositDetailActivity.start(caller, deposit()));
        // The deposit from a connected wallet starts only while a wallet is connected (Ethereum
        // here); the connection is dropped again so that the screens opened after it see none.
        routes.put(WalletDepositActivity.class.getName(), caller -> {
            WalletConnectAuthManager.getInstance().saveLocalConnectData(walletConnection());
            // Launched while the saved connection is present, for USDT on the ERC20 chain.
            WalletDepositActivity.launch(caller, "USDT", "ERC20");
            WalletConnectAuthManager.getInstance().removeLocalConnectData();
        });
        routes.put(WalletDepositResultActivity.class.getName(),
                caller -> WalletDepositResultActivity.start(caller, "USDT", "100", "Ethereum", "12"));
        routes.put(WithdrawDetailActivity.class.getName(), caller -> WithdrawDetailActivity.start(caller, withdrawal()));
        routes.put(EvneLorAccountActivity.class.getName(),
                caller -> EvneLorAccountActivity.start(caller, "EUR", bankTransfer(), depositAccount()));
        // The profile is opened for one strategy id, with the type value that the spot grid type
        // object reports.
        routes.put(StrategyProfileActivity.class.getName(), caller -> StrategyProfileActivity.Companion.start(caller,
                "80412", StrategyType.SpotGrid.INSTANCE.getType(), 1));
        // Other-version strategy screens: the history of one bot type, a martingale cycle's orders
        // and the share card of a running bot, each as its caller opens it.
        routes.put(StrategyHistoryActivity.class.getName(), caller -> StrategyNavigator.openHistory(caller, "CONTRACT_MARTIN"));
        // The cycle screen gets the same symbol, BTCUSDT, as the bot passed with it.
        routes.put(MartinCycleDetailActivity.class.getName(),
                caller -> MartinCycleDetailActivity.start(caller, "cycle-20931", 3, "BTCUSDT", martinBot()));
        // the Intent that StrategyShareActivity.start builds once the screen behind is captured
        routes.put(StrategyShareActivity.class.getName(), caller -> caller.startActivity(
                new Intent(caller, StrategyShareActivity.class).putExtra("key_position_data", martinShare())));
    }

    /** A running futures martingale bot as the open-bots list sends it. */
    private static MyStrategyBean martinBot() {
        // A total PnL of 12.5 on 250 of invested margin is 5 percent, the ROE that the share card
        // shows. Leverage 5 and price step 0.01 appear there as "5X" and "1%".
        MyStrategyBean bean = new MyStrategyBean();
        bean.strategyId = "9120457";
        bean.strategyType = "CONTRACT_MARTIN";
        bean.status = "RUNNING";
        bean.symbol = "BTCUSDT";
        bean.direction = "LONG";
        bean.leverage = 5;
        bean.startTime = 1765700000000L;
        bean.totalPnl = 12.5;
        bean.totalInvestedMargin = 250;
        bean.priceSteps = 0.01;
        bean.maxAddCount = 6;
        return bean;
    }

    /** The share card of that bot. */
    private static StrategyShareModel martinShare() {
        // Repeats martinBot's strategy type, symbol, direction and PnL, with leverage and price
        // step as the display strings the share screen reads.
        StrategyShareModel model = new StrategyShareModel();
        model.strategyType = "CONTRACT_MARTIN";
        model.symbol = "BTCUSDT";
        model.direction = "LONG";
        model.leverage = "5X";
        model.pnl = 12.5;
        model.roe = 5;
        model.pnlCurrency = "USDT";
        model.priceSteps = "1%";
        model.runTime = "2d 3h";
        return model;
    }

    /**
     * The product config as the server sends it, reduced to USDT as a currency and a futures
     * collateral: the borrow, repay and interest lists filter by the collaterals it lists.
     */
    private static void loadCollateralConfig() {
        // The one currency and the one collateral both carry code 3, so the collateral entry
        // points at a currency the config lists.
        ProductConfigManager3.getInstance().applyProductConfig("{\"currencies\":[{\"currency\":\"USDT\","
                + "\"code\":3,\"valueScale\":8,\"name\":\"Tether\",\"displayCurrency\":\"USDT\",\"stableCoin\":1}],"
                + "\"collaterals\":[{\"currency\":\"USDT\",\"code\":3,\"perpCollateral\":true,\"perpLoan\":true,"
                + "\"marginCollateral\":true,\"defaultHourlyInterestRate\":0.0000041,\"maxAmountToBorrow\":5000000}]}");
    }

    /** A channel quoting 100 USD for 99.5 USDT. */
    private static BuyCryptoPricing.Channel channel(String type, String name) {
        // Builds a new channel on each call, so transfero can change its fields without touching
        // another route's channel. The digital amount is the fiat amount less the fee: 100 minus
        // 0.5 gives 99.5.
        BuyCryptoPricing.Channel channel = new BuyCryptoPricing.Channel();
        channel.type = type;
        channel.name = name;
        channel.fiatCurrency = "USD";
        channel.fiatAmount = "100";
        channel.digitalCurrency = "USDT";
        channel.digitalAmount = "99.5";
        channel.price = "1.005";
        channel.unitPrice = "1.005";
        channel.feeAmount = "0.5";
        return channel;
    }

    /** The third-party channel that sells BRZ for BRL, paid by Pix or TED. */
    private static BuyCryptoPricing.Channel transfero() {
        // Follows the same rule as the base channel: 500 fiat less a fee of 2.5 gives 497.5. The
        // list of pay ways from Arrays.asList is fixed in size.
        BuyCryptoPricing.Channel channel = channel("THIRD_PARTY", "Transfero");
        channel.fiatCurrency = "BRL";
        channel.fiatAmount = "500";
        channel.digitalCurrency = "BRZ";
        channel.digitalAmount = "497.5";
        channel.price = "1.005";
        channel.unitPrice = "1.005";
        channel.feeAmount = "2.5";
        channel.supportPayWay = Arrays.asList("Pix", "TED");
        return channel;
    }

    /**
     * The single channel is copied into an ArrayList so the list can be changed; a bare
     * singletonList would throw UnsupportedOperationException on add or remove.
     */
    private static BuyCryptoPricing pricing() {
        BuyCryptoPricing pricing = new BuyCryptoPricing();
        pricing.channels = new ArrayList<>(Collections.singletonList(channel("CREDIT_DEBIT_CARDS", "Mercuryo")));
        return pricing;
    }

    /**
     * Describes a first-time card binding for 100 in fiat.
     */
    private static CreditCardOrder cardOrder() {
        CreditCardOrder order = new CreditCardOrder();
        order.orderId = "c0a8012e-7d4f-4b5a-9e21-3f6b8d2c1a07";
        order.url = "https://exchange.example/buy-crypto/bind";
        order.fiatAmount = "100";
        order.channelName = "Mercuryo";
        order.firstBind = true;
        return order;
    }

    /**
     * Wrapped in an ArrayList for the same reason as the channel list, so the list can be changed.
     */
    private static List<TransferoCPFCountry> cpfCountries() {
        TransferoCPFCountry brazil = new TransferoCPFCountry();
        brazil.countryISOCode = "BRA";
        brazil.countryIntegerCode = 76;
        brazil.countryName = "Brazil";
        return new ArrayList<>(Collections.singletonList(brazil));
    }

    private static CountryCPFInfo cpfInfo() {
        CountryCPFInfo info = new CountryCPFInfo();
        info.taxIdCountryCode = "BRA";
        info.taxIdCountry = "Brazil";
        info.taxIdCountryTranslate = "Brazil";
        info.taxId = "52998224725";
        return info;
    }

    /**
     * The amounts agree with the third-party channel: 500 fiat bought for 497.5 of the digital
     * currency.
     */
    private static TCurrencyBuyResp transferoBuy() {
        TCurrencyBuyResp resp = new TCurrencyBuyResp();
        resp.orderId = "65e835a1-37b5-4b02-8407-26cbac3e7fd3";
        resp.fiat = "BRL";
        resp.fiatAmount = "500.00";
        resp.currency = "BRZ";
        resp.planCurrencyAmount = "497.5";
        resp.buyPayment = "PIX";
        resp.qrCodeString = "00020126580014br.gov.bcb.pix0136a629532e-7693-4846-852d-1bbff817b5a8";
        resp.channelName = "Transfero";
        return resp;
    }

    /** A wallet connected over WalletConnect on Ethereum (CAIP-10 account). */
    private static ConnectData walletConnection() {
        // A new connection on each call, saved and then removed by the wallet deposit route around
        // its launch.
        ConnectData data = new ConnectData();
        data.account = "eip155:1:0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed";
        data.sessionTopic = "3f1d9c0b7e2a4c55a6b8d0e1f2a3b4c5d6e7f8091a2b3c4d5e6f708192a3b4c5";
        data.source = "walletconnect";
        return data;
    }

    /**
     * A credited deposit with 3 of 12 confirmations, on the same chain and address as the
     * withdrawal below.
     */
    private static DepositHistoryModel deposit() {
        DepositHistoryModel model = new DepositHistoryModel();
        model.currency = "USDT";
        model.chainName = "TRX";
        model.address = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE";
        model.txHash = "a3f1c9e2b7d8041f6e5c3b2a19d8e7f6c5b4a3928170f6e5d4c3b2a1908f7e6d";
        model.amountEv = 25000000000.0;
        model.status = "Credited";
        model.confirmedHeight = 3;
        model.needConfirmHeight = 12;
        model.createdAt = 1700000000000L;
        return model;
    }

    /**
     * A finished withdrawal whose amount and fee are the decimal strings 250 and 1.
     */
    private static WithDrawListData withdrawal() {
        WithDrawListData data = new WithDrawListData();
        data.id = 90311;
        data.currency = "USDT";
        data.chainName = "TRX";
        data.address = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE";
        data.amountRv = "250";
        data.feeRv = "1";
        data.status = "Succeed";
        data.submitedAt = 1700000000000L;
        return data;
    }

    /**
     * A transfer method with no fee.
     */
    private static EvneLorConfig.Method bankTransfer() {
        EvneLorConfig.Method method = new EvneLorConfig.Method();
        method.name = "SEPA";
        method.desc = "SEPA bank transfer";
        method.feeAmount = "0";
        method.estimatedTimeDesc = "1-2";
        return method;
    }

    /**
     * Builds the account's rows in array order, so they are added as beneficiary, IBAN, BIC and
     * reference code.
     */
    private static EvneLorAccount depositAccount() {
        EvneLorAccount account = new EvneLorAccount();
        account.depositAccountList = new ArrayList<>();
        String[][] rows = {{"Beneficiary", "Example Payments Ltd"}, {"IBAN", "LT601010012345678901"},
                {"BIC", "EXAMLT21"}, {"Reference Code", "RF18539007547034"}};
        // Each row is a pair: the first string becomes the item's key and the second its value.
        for (String[] row : rows) {
            EvneLorAccount.ItemData item = new EvneLorAccount.ItemData();
            item.key = row[0];
            item.value = row[1];
            account.depositAccountList.add(item);
        }
        return account;
    }
}
