/*
 * Builds the option lists for a funds-history filter: account kinds (fund types), the order types
 * each account offers, and the currencies offered for each account. The constructor fills three
 * lists once, in this order: spot currencies from ConfigManager, fiat currencies from
 * FiatTradeManager, then fund types, each holding an order-type list from its own build method.
 * Lookup methods later map a chosen title or code back to an entry. getOrder resolves a single
 * business code against entries that group several comma-separated codes. The currency lookups
 * choose the fiat, pilot or spot list by the fund type's code.
 */
package fund.filter;

import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every public list is filled by the constructor and not rebuilt afterwards, so a locale change
 * needs a new instance to pick up new resource strings.
 */
public class FundFilter {
    /**
     * Used to resolve labels while the lists are built. It must be set before the load and init
     * methods run, which is why the constructor assigns it first.
     */
    public final Context context;

    /**
     * Raw list that holds only FundType objects, in the order added by initFundTypes;
     * getFundTypeList hands it out as List<FundType>.
     */
    public List fundTypes = new ArrayList<>();
    /**
     * Spot CurrencyType entries with the "all" entry at index 0. It is returned directly by
     * getCurrencyTypeList for every fund type except fiat and pilot, so callers share this
     * instance.
     */
    public List currencyTypes = new ArrayList<>();

    /**
     * Fiat CurrencyType entries, each flagged isFiat, with an "all" entry at index 0. It is
     * returned only for FUND_TYPE_FIAT.
     */
    public List fiatCurrencyTypes = new ArrayList<>();

    /**
     * Fund type codes are compared as strings in getFundType and getCurrencyTypeList. They are not
     * list positions: fundTypes holds them in the order 0, 1, 7, 6, 4, 5, 2, 3, 8.
     */
    public static final String FUND_TYPE_WALLET = "0";
    public static final String FUND_TYPE_CONTRACT = "1";
    public static final String FUND_TYPE_INVESTMENT = "2";
    public static final String FUND_TYPE_LAUNCHPOOL = "3";
    public static final String FUND_TYPE_MARGIN = "4";
    public static final String FUND_TYPE_FIAT = "5";
    public static final String FUND_TYPE_LENDING = "6";
    public static final String FUND_TYPE_PILOT = "7";
    public static final String FUND_TYPE_ON_CHAIN = "8";


    /**
     * Order type codes can be comma-separated groups. getOrder splits them on commas, so one entry
     * answers to each code it lists, such as "10", "11" or "213".
     */
    public static final String ORDER_WALLET_TRANSFER = "10,11,213"; //转账
    public static final String ORDER_WALLET_SPOT_DEDUCT = "110";
    public static final String ORDER_WALLET_CONTRACT_DEDUCT = "111";
    public static final String ORDER_WALLET_CROSS_PLATFORM = "58";
    public static final String ORDER_WALLET_KOL = "90";
    public static final String ORDER_WALLET_AIRDROP = "80";
    public static final String ORDER_WALLET_BUYCRYPTO_AIRDROP = "103";

    public static final String ORDER_TYPE_FEE_DEDUCT = "232";

    /**
     * 213 also appears in ORDER_WALLET_TRANSFER and ORDER_MARGIN_TRANSFER, so a record with that
     * code resolves to the transfer entry of whichever account list is being searched.
     */
    public static final String ORDER_CONTRACT_TRANSFER = "2,213"; //转账
    public static final String ORDER_CONTRACT_BONUS = "4";

    public static final String ORDER_INVEST_FLEXIBLE_SAVING = "1003";
    public static final String ORDER_INVEST_FIXED_SAVING = "1007";

    /**
     * Currency code of the "all" entry that both currency loaders put at index 0, so
     * getCurrencyType with this value returns that entry.
     */
    public static final String CURRENCY_TYPE_ALL = "";

    public static final String ORDER_MARGIN_TRANSFER = "213"; //转账
    public static final String ORDER_MARGIN_BORROW = "211"; //借款
    public static final String ORDER_MARGIN_REPAY = "212";//还款
    public static final String ORDER_MARGIN_TRADE = "210";//保证金交易
    public static final String AUTO_FUNDING = "106";
    public static final String AUTO_DEDUCTION = "105";
    //借贷
    public static final String LENDING_TRANSFER = "325";
    public static final String PILOT_TRANSFER = "380";
    public static final String AIRDOPPOS = "371"; //AirdropPOS
    //交易机器人
    public static final String TRANSFER_TRADING_BOTS = "120,121,122,123,124";
    public static final String STRATEGY_PROFIT_SHARE = "125";
    // on chain
    public static final String ON_CHAIN_BIZ_CODE_INCOME = "384";
    public static final String ON_CHAIN_BIZ_CODE_STAKE = "385";
    public static final String ON_CHAIN_BIZ_CODE_REDEEM = "386";
    public static final String ON_CHAIN_BIZ_CODE_TRANSFER = "388";



    /**
     * The order matters only in that the context is assigned before any loader runs; the two
     * currency loaders and initFundTypes do not read each other's lists.
     */
    public FundFilter(Context context) {
        this.context = context;
        loadSpotCurrencyTypes();
        loadFiatCurrencyTypes();
        initFundTypes();
    }

    /**
     * Puts USDT, BTC, ETH and USD at the front of the spot list, drops PUSD, and finally inserts
     * the "all" entry at index 0.
     */
    public final void loadSpotCurrencyTypes() {
        // The returned list is edited in place by the remove and add calls below.
        ArrayList<String> currencies = ConfigManager.getInstance().getCurrencies();

        // remove(Object) drops only the first occurrence and does nothing if the code is absent,
        // so these four are removed and then re-added even when the config does not list them.
        currencies.remove(("USDT"));
        currencies.remove(("BTC"));
        currencies.remove(("ETH"));
        currencies.remove(("USD"));

        // Each insert at index 0 pushes earlier inserts right, so inserting in reverse gives the
        // order USDT, BTC, ETH, USD. Example: config [ETH, ADA, USDT] becomes [ADA] after the
        // removals, then [USD, ADA], [ETH, USD, ADA], [BTC, ETH, USD, ADA], and finally [USDT,
        // BTC, ETH, USD, ADA].
        currencies.add(0, ("USD"));
        currencies.add(0, "ETH");
        currencies.add(0, ("BTC"));
        currencies.add(0, ("USDT"));

        // The currency code is kept as the entry's currency, while its display name from
        // ConfigManager is used for both the title and the list label.
        for (String c : currencies) {
            // PUSD is left out here; getCurrencyTypeList builds a PUSD-only list for the pilot
            // account instead.
            if (c.equals("PUSD")) continue;
            String systemName = ConfigManager.getInstance().getSpotDisplayCurrencyName(c);
            CurrencyType currencyType = new CurrencyType(c, systemName, systemName);
            currencyTypes.add(currencyType);
        }

        // The spot "all" entry has a title from withdrawCoin but a list label from accountAll,
        // unlike the fiat "all" entry.
        CurrencyType currencyType = new CurrencyType(CURRENCY_TYPE_ALL, context.getString(R.string.withdrawCoin), context.getString(R.string.accountAll));
        currencyTypes.add(0, currencyType);
    }

    /**
     * Each fiat code becomes its own title and list label, marked isFiat through the four-argument
     * constructor.
     */
    public final void loadFiatCurrencyTypes() {
        List<String> fiats = FiatTradeManager.getInstance().getFiatList();
        for (String fiat : fiats) {
            CurrencyType currencyType = new CurrencyType(fiat, fiat, fiat, true);
            fiatCurrencyTypes.add(currencyType);
        }

        // Added last at index 0, so it precedes the fiat entries; accountAll serves as both its
        // title and its list label.
        CurrencyType currencyType = new CurrencyType(CURRENCY_TYPE_ALL, context.getString(R.string.accountAll), context.getString(R.string.accountAll),true);
        fiatCurrencyTypes.add(0, currencyType);
    }


    /**
     * Each build method returns a new list, so the fund types never share an order-type list, even
     * where two use the same builder.
     */
    public final void initFundTypes() {
        fundTypes.add(new FundType(FUND_TYPE_WALLET, context.getString(R.string.walletWallet), buildWalletOrderTypes()));
        fundTypes.add(new FundType(FUND_TYPE_CONTRACT, context.getString(R.string.assetsContractt), buildContractOrderTypes()));
        // The pilot account reuses the contract order types through a second, separate call, so
        // both hold equal but independent lists.
        fundTypes.add(new FundType(FUND_TYPE_PILOT, context.getString(R.string.pilot_account), buildContractOrderTypes()));//pilot
        // The lending title is fixed English text, not a resource string, so getFundTypeByTitle
        // must be given exactly "Lending Account" to find it.
        fundTypes.add(new FundType(FUND_TYPE_LENDING, "Lending Account", buildLendingOrderTypes()));
        fundTypes.add(new FundType(FUND_TYPE_MARGIN, StringUtil.getString(R.string.margin_account_text), buildMarginOrderTypes()));
        fundTypes.add(new FundType(FUND_TYPE_FIAT, context.getString(R.string.fiatasset_fiatAccount), buildFiatOrderTypes()));

        fundTypes.add(new FundType(FUND_TYPE_INVESTMENT, context.getString(R.string.investmentInvestmentAccount), buildInvestmentOrderTypes()));
        fundTypes.add(new FundType(FUND_TYPE_LAUNCHPOOL, context.getString(R.string.launchpool_text), buildLaunchpoolOrderTypes()));
        fundTypes.add(new FundType(FUND_TYPE_ON_CHAIN, context.getString(R.string.onchain_e_onchain_earn), buildOnChainOrderTypes()));
    }

    /**
     * Every order-type builder starts with the "all" entry at index 0, which getOrder skips. It is
     * built with the three-argument constructor, so its title reads orderType while its list label
     * reads accountAll.
     */
    public final List buildLendingOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));//type, titleName, listName
        // Because this entry lists 388 and comes before the plain 388 entry below, getOrder("388")
        // returns this one. The plain entry is found only through getOrderByTitle.
        types.add(new OrderType(LENDING_TRANSFER + "," + ON_CHAIN_BIZ_CODE_TRANSFER, c.getString(R.string.lending_acc_transfer)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_TRANSFER, c.getString(R.string.accountTransfer)));
        // The labels from here on are literal English and do not follow the device language.
        types.add(new OrderType("326", "Collateral Deduction"));
        types.add(new OrderType("327", "Loan Borrow"));
        types.add(new OrderType("328", "Collateral Release"));
        types.add(new OrderType("329", "Loan Payback"));
        types.add(new OrderType("334", "Supplied Interest Received"));
        types.add(new OrderType("350", "Assets Supplied As Liquidity"));
        types.add(new OrderType("351", "Supplied Assets Redemption"));
        return types;
    }

    /**
     * Margin order types, starting with the "all" entry. The transfer entry also carries on-chain
     * code 388, and the lending transfer code 325 gets its own entry.
     */
    public final List buildMarginOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        // Expands to "213,388", so either code resolves to the margin transfer entry.
        types.add(new OrderType(ORDER_MARGIN_TRANSFER + "," + ON_CHAIN_BIZ_CODE_TRANSFER, c.getString(R.string.accountTransfer)));
        types.add(new OrderType(LENDING_TRANSFER, c.getString(R.string.lending_acc_transfer)));
        types.add(new OrderType(ORDER_MARGIN_BORROW, StringUtil.getString(R.string.margin_borrow))); //借款
        types.add(new OrderType(ORDER_MARGIN_REPAY, StringUtil.getString(R.string.margin_repay))); //还款
        types.add(new OrderType(ORDER_MARGIN_TRADE, StringUtil.getString(R.string.premiumTrade)));
        types.add(new OrderType(AUTO_DEDUCTION, StringUtil.getString(R.string.auto_deduction)));
        types.add(new OrderType(AUTO_FUNDING, StringUtil.getString(R.string.auto_funding)));
        return types;
    }

    /**
     * Longest list: wallet order types in display order, with grouped codes such as "1,256" for
     * deposits. getOrder returns the first entry containing a code, so a code listed twice here
     * would always resolve to the earlier entry.
     */
    public final List buildWalletOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));//type, titleName, listName
        // Example: getOrder("256") does not match "1,256" as a whole, then splits it into "1" and
        // "256" and returns this deposit entry.
        types.add(new OrderType("1,256", c.getString(R.string.accountDeposit)));
        types.add(new OrderType("2,257", c.getString(R.string.FundsWithdrawal)));
        types.add(new OrderType("3", c.getString(R.string.accountTransferSub)));
        types.add(new OrderType("4", c.getString(R.string.FundsTransfM)));
        // Expands to "10,11,213,388".
        types.add(new OrderType(ORDER_WALLET_TRANSFER + "," + ON_CHAIN_BIZ_CODE_TRANSFER, c.getString(R.string.accountTransfer)));
        types.add(new OrderType(LENDING_TRANSFER, c.getString(R.string.lending_acc_transfer))); //lending
        // Five separate codes all map to the one convert entry.
        types.add(new OrderType("12,13,52,53,59", c.getString(R.string.accountConvert)));
        types.add(new OrderType("60", c.getString(R.string.ptconvert_pt_convert))); //PT Convert
        types.add(new OrderType("44", c.getString(R.string.FundsMembershipPurchase)));
        types.add(new OrderType("54", c.getString(R.string.investmentTransfertoFlexible)));
        types.add(new OrderType("55", c.getString(R.string.investmentTransferFormFlexible)));
        types.add(new OrderType("56", c.getString(R.string.investmentTransfertoFixed)));
        types.add(new OrderType("75", c.getString(R.string.launchpadLauchpoolcommitment)));
        types.add(new OrderType("76", c.getString(R.string.launchpadLaunchpooldistribution)));
        types.add(new OrderType("200", c.getString(R.string.premiumTrade)));
        types.add(new OrderType("99", c.getString(R.string.buycrypto_b2c_funds_credit_buy)));
        types.add(new OrderType("101", c.getString(R.string.creditsell_credit_sell)));
        types.add(new OrderType(ORDER_WALLET_CROSS_PLATFORM, c.getString(R.string.assetsCrossplatform)));
        types.add(new OrderType("70", c.getString(R.string.launchpoolLaunchpoolStaking)));
        types.add(new OrderType("71", c.getString(R.string.launchpoolLaunchpoolUnstaking)));
        types.add(new OrderType("72", c.getString(R.string.launchpoolLaunchpoolRewards)));
        types.add(new OrderType("81", c.getString(R.string.privilege_pdashcash)));
        types.add(new OrderType("82", c.getString(R.string.privilege_ppbox)));
        types.add(new OrderType("85", c.getString(R.string.c2c_p2pAdSell)));
        types.add(new OrderType("87", c.getString(R.string.c2c_p2psell)));
        types.add(new OrderType("89", c.getString(R.string.c2c_p2pbuy)));
        types.add(new OrderType("97,302,303", c.getString(R.string.transfero_ThirdPartyBuy)));
        types.add(new OrderType(ORDER_WALLET_BUYCRYPTO_AIRDROP, c.getString(R.string.buycrypto_airdrops)));
        types.add(new OrderType(ORDER_WALLET_SPOT_DEDUCT, c.getString(R.string.privilege_spotFeeDeduction)));
        types.add(new OrderType(ORDER_WALLET_CONTRACT_DEDUCT, c.getString(R.string.privilege_contractFeeDeduction)));


        types.add(new OrderType("112", c.getString(R.string.investment_TransferToFixedPromotion)));
        types.add(new OrderType("113", c.getString(R.string.predict_predictionPlacements)));
        types.add(new OrderType("114", c.getString(R.string.predict_predictionRewards)));
        // The wallet copy-trading transfer groups 90, 91 and 92, leaving 93 to the profit-share
        // entry below, whereas the contract list puts 93 into its transfer group.
        types.add(new OrderType(ORDER_WALLET_KOL + "," + "91" + "," + "92", c.getString(R.string.copy_transfer) + "(" + c.getString(R.string.copy_ZalmeVik) + ")"));
        // getOrder("93") returns this entry in the wallet list but the grouped transfer entry in
        // the contract list.
        types.add(new OrderType("93", c.getString(R.string.copy_profitShare)));
        types.add(new OrderType("226", StringUtil.getString(R.string.margin_trading_fee_rebate))); //margin_trading_fee_rebate
        types.add(new OrderType("227", StringUtil.getString(R.string.margin_trading_fee_Deduct))); //margin_trading_fee_Deduct
        types.add(new OrderType(AUTO_DEDUCTION, StringUtil.getString(R.string.auto_deduction)));
        types.add(new OrderType(AUTO_FUNDING, StringUtil.getString(R.string.auto_funding)));
        //web3
        types.add(new OrderType("50", StringUtil.getString(R.string.web3_commission)));
        // Same code as ORDER_WALLET_AIRDROP, written here as a literal.
        types.add(new OrderType("80", StringUtil.getString(R.string.web3_airdrop)));
        types.add(new OrderType("250", StringUtil.getString(R.string.web3_xpt_convert)));
        types.add(new OrderType("251", StringUtil.getString(R.string.web3_trading_rewards)));
        types.add(new OrderType("253", StringUtil.getString(R.string.web3_stake)));
        types.add(new OrderType("254", "PT " + StringUtil.getString(R.string.withdrawTitle)));
        types.add(new OrderType("255", StringUtil.getString(R.string.web3_staking_rewards)));
        types.add(new OrderType("260", StringUtil.getString(R.string.web3_dutch_auction)));
        types.add(new OrderType("261", StringUtil.getString(R.string.web3_dutch_auction_redeem)));//web3_dutch_auction_redeem
        //bots_transfer_profit_share、bot_fee_deduct、bot_transfer_bots
        types.add(new OrderType(TRANSFER_TRADING_BOTS, StringUtil.getString(R.string.bot_transfer_bots)));
        types.add(new OrderType(STRATEGY_PROFIT_SHARE, StringUtil.getString(R.string.bots_transfer_profit_share)));
        types.add(new OrderType(ORDER_TYPE_FEE_DEDUCT, StringUtil.getString(R.string.bot_fee_deduct)));


        //SocialFi
        types.add(new OrderType("320", "Social trading group rewards"));
        types.add(new OrderType("321", "Social trading timepass"));
        types.add(new OrderType("322", "Social timepass trading kol commission"));
        types.add(new OrderType("323", "Social group entry fee"));
        types.add(new OrderType("324", "Social group entry commission"));

        types.add(new OrderType("340", "Group Pass Mint Deduct"));
        types.add(new OrderType("341", "Group Pass Mint Income"));
        types.add(new OrderType("342", "Group Pass Trade"));

        //meme Trade
        types.add(new OrderType("61", "Meme Trade"));

        //pilot
        types.add(new OrderType(PILOT_TRANSFER, "Transfer(Pilot)")); //pilot transfer
        //BTC Yield Earning
        types.add(new OrderType("377", StringUtil.getString(R.string.yield_btc_earning)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_INCOME, StringUtil.getString(R.string.on_chain_earn_fund_income)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_STAKE, StringUtil.getString(R.string.on_chain_earn_fund_staking)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_REDEEM, StringUtil.getString(R.string.on_chain_earn_fund_redemption)));

        return types;
    }

    /**
     * Contract order types; the pilot fund type gets a second list from this same method.
     */
    public final List buildContractOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        types.add(new OrderType("1", c.getString(R.string.accountDailyRealizedPNL)));
        types.add(new OrderType(ORDER_CONTRACT_TRANSFER + "," + ON_CHAIN_BIZ_CODE_TRANSFER, c.getString(R.string.accountTransfer)));
        types.add(new OrderType(LENDING_TRANSFER, c.getString(R.string.lending_acc_transfer))); //lending
        types.add(new OrderType("3", c.getString(R.string.accountCommission)));
        types.add(new OrderType("4", c.getString(R.string.accountBonus)));
        types.add(new OrderType("5", c.getString(R.string.FundsTransfM)));
        types.add(new OrderType("6", c.getString(R.string.FundsTransferS)));
        // Expands to "90,91,92,93", so getOrder("92") or getOrder("93") both return this single
        // entry.
        types.add(new OrderType(ORDER_WALLET_KOL + "," + "91" + "," + "92" + "," + "93", c.getString(R.string.copy_transfer) + "(" + c.getString(R.string.copy_ZalmeVik) + ")"));
        types.add(new OrderType(TRANSFER_TRADING_BOTS, StringUtil.getString(R.string.bot_transfer_bots)));
        types.add(new OrderType(STRATEGY_PROFIT_SHARE, StringUtil.getString(R.string.bots_transfer_profit_share)));
        types.add(new OrderType(ORDER_TYPE_FEE_DEDUCT, StringUtil.getString(R.string.bot_fee_deduct)));
        // The label here has a space before the parenthesis, unlike "Transfer(Pilot)" in the
        // wallet list, so a title lookup must match the exact account's text.
        types.add(new OrderType(PILOT_TRANSFER, "Transfer (Pilot)"));
        types.add(new OrderType(AIRDOPPOS, StringUtil.getString(R.string.airdroppos_pos_profit)));
        types.add(new OrderType("2010", StringUtil.getString(R.string.margin_auto_borrow)));
        types.add(new OrderType("2011", StringUtil.getString(R.string.margin_manual_repay)));
        types.add(new OrderType("2012", StringUtil.getString(R.string.margin_auto_repay)));
        types.add(new OrderType("2013", StringUtil.getString(R.string.multi_assets_auto_conversion)));
        return types;
    }

    /**
     * Investment order types; codes are four digits and each entry holds a single code, so
     * getOrder matches only on the whole type.
     */
    public final List buildInvestmentOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        types.add(new OrderType("1001", c.getString(R.string.investmentTransfertoFlexible)));
        types.add(new OrderType("1005", c.getString(R.string.investmentTransfertoFixed)));
        types.add(new OrderType("1004", c.getString(R.string.investmentTransferFormFlexible)));
        types.add(new OrderType(ORDER_INVEST_FLEXIBLE_SAVING, c.getString(R.string.investmentFlexibleSavingIncome)));
        types.add(new OrderType(ORDER_INVEST_FIXED_SAVING, c.getString(R.string.investmentFixedSavingIncome)));
        types.add(new OrderType("1019", c.getString(R.string.fin_earlyreincome)));
        types.add(new OrderType("1013", c.getString(R.string.investmentTransferinFixedTrial)));
        types.add(new OrderType("1014", c.getString(R.string.investmentFixedTrialFundExpired)));
        types.add(new OrderType("1015", c.getString(R.string.investmentFixedTrialFundsIncome)));
        types.add(new OrderType("1016", c.getString(R.string.investmentTransferinFlexibleTrial)));
        types.add(new OrderType("1017", c.getString(R.string.investmentFlexibleTrialFundExpired)));
        types.add(new OrderType("1018", c.getString(R.string.investmentFlexibleTrialFundsIncome)));
        types.add(new OrderType("1020", c.getString(R.string.investment_TransferToFixedPromotion)));
        types.add(new OrderType("1021", c.getString(R.string.investment_FixedPromotionIncome)));//investment_FixedPromotionIncome

        return types;
    }

    /**
     * Fiat order types use upper-case word codes instead of numbers. getOrder compares
     * case-insensitively, so "buy_crypto" also finds the BUY_CRYPTO entry.
     */
    public final List buildFiatOrderTypes() {
        final Context c = context;
        List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        // The wire, ACH, auto-conversion, returned, resent and promotion labels are literal
        // English; the rest come from resources.
        types.add(new OrderType("FIAT_WIRE_DEPOSIT", "Fiat Wire Deposit"));
        types.add(new OrderType("FIAT_ACH_DEPOSIT", "Fiat ACH Deposit"));
        types.add(new OrderType("FIAT_WITHDRAWAL", StringUtil.getString(R.string.fiatWithdraw_withdraw))); //fiatWithdraw_withdraw
        types.add(new OrderType("BUY_CRYPTO", StringUtil.getString(R.string.HomeBuyCrypto))); //HomeBuyCrypto
        types.add(new OrderType("SELL_CRYPTO", StringUtil.getString(R.string.buycrypto_sellCrypto)));//buycrypto_sellCrypto
        types.add(new OrderType("AUTO_CONVERSION", "Auto-Conversion to USDT"));
        types.add(new OrderType("FIAT_WIRE_RETURNED", "Fiat Wire Returned"));
        types.add(new OrderType("FIAT_WIRE_RESENT", "Fiat Wire Resent"));
        types.add(new OrderType("USER_PROMOTION", "User Promotion"));
        return types;
    }

    /**
     * Launchpool order types use the word codes INVEST and REDEEM rather than the numeric codes 70
     * and 71 used for staking in the wallet list.
     */
    public final List buildLaunchpoolOrderTypes() {
        final Context c = context;
        final List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        types.add(new OrderType("INVEST", c.getString(R.string.launchpoolLaunchpoolStaking)));
        types.add(new OrderType("REDEEM", c.getString(R.string.launchpoolLaunchpoolUnstaking)));
        return types;
    }

    /**
     * On-chain order types, one code each; the same four codes also appear in other accounts'
     * lists.
     */
    public final List buildOnChainOrderTypes() {
        final Context c = context;
        final List types = new LinkedList<OrderType>();
        types.add(new OrderType("", c.getString(R.string.orderType), c.getString(R.string.accountAll)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_INCOME, StringUtil.getString(R.string.on_chain_earn_fund_income)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_STAKE, StringUtil.getString(R.string.on_chain_earn_fund_staking)));
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_REDEEM, StringUtil.getString(R.string.on_chain_earn_fund_redemption)));
        // 388 appears here alone, so within this list getOrder("388") returns this entry.
        types.add(new OrderType(ON_CHAIN_BIZ_CODE_TRANSFER, StringUtil.getString(R.string.accountTransfer)));

        return types;
    }

    /**
     * Compares against titleName, which is a resource or literal label, so the argument must be
     * the displayed text in the current locale. It returns the first match, or null when nothing
     * matches.
     */
    public FundType getFundTypeByTitle(String titleName) {
        for (Object object : fundTypes) {
            FundType fundType = (FundType) object;
            if (fundType.titleName.equals(titleName))
                return fundType;
        }
        return null;
    }

    /**
     * Linear search by fund type code; it returns null for an unknown code, so callers must check
     * before reading orderTypeList.
     */
    public FundType getFundType(String type) {
        for (Object object : fundTypes) {
            FundType fundType = (FundType) object;
            if (fundType.type.equals(type))
                return fundType;
        }
        return null;
    }

    /**
     * Returns the live list, not a copy; changes made by the caller change this filter's data.
     */
    public List<FundType> getFundTypeList() {
        return fundTypes;
    }

    /**
     * Searches the list returned by getCurrencyTypeList: fiat for fiat, the PUSD-only list for
     * pilot, and the spot list otherwise. Returns null when no title matches.
     */
    public CurrencyType getCurrencyTypeByTitle(FundType fundType, String titleName) {
        // The type list is chosen first, so the same title can resolve to different entries for
        // different fund types.
        List typeList = getCurrencyTypeList(fundType);
        for (Object object : typeList) {
            CurrencyType currencyType = (CurrencyType) object;
            if (currencyType.titleName.equals(titleName))
                return currencyType;
        }
        return null;
    }

    /**
     * Matches on the currency code. fundType must not be null, because getCurrencyTypeList reads
     * its type field.
     */
    public CurrencyType getCurrencyType(FundType fundType, String currency) {
        List typeList = getCurrencyTypeList(fundType);
        for (Object object : typeList) {
            CurrencyType currencyType = (CurrencyType) object;
            if (currencyType.currency.equals(currency))
                return currencyType;
        }
        return null;
    }

    /**
     * fundType must be non-null, since its type field is read directly.
     */
    public List<CurrencyType> getCurrencyTypeList(FundType type) {
        // The pilot list is rebuilt on each call, so its entry is never the same object twice and
        // edits to it are not kept.
        if (StringUtil.equals(type.type, FUND_TYPE_PILOT)) {
            List<CurrencyType> list = new ArrayList<>(1);
            String symbol = ConfigManager.getInstance().getSpotDisplayCurrencyName("PUSD");
            list.add(new CurrencyType("PUSD", symbol, symbol));
            return list;
        }

        // Returns the shared fiat list itself.
        if (StringUtil.equals(type.type, FUND_TYPE_FIAT)) {
            return fiatCurrencyTypes;
        }
        // Fallback for every other fund type, including on-chain, lending and margin: the shared
        // spot list.
        return currencyTypes;
    }


    /**
     * One account in the filter: its code, its tab title, and its order types, with the "all"
     * entry at index 0.
     */
    public static class FundType {
        public String type; //类型
        public String titleName; //页签标题
        public String listName;//卡片标题
        public List<OrderType> orderTypeList;//订单类型列表

        /**
         * listName starts equal to titleName; the list is stored as given.
         */
        public FundType(String type, String titleName, List<OrderType> list) {
            this.type = type;
            this.titleName = titleName;
            listName = titleName;
            orderTypeList = list;
        }

        /**
         * Unlike getOrder, this search includes index 0, so passing the "all" entry's orderType
         * title returns that entry.
         */
        public OrderType getOrderByTitle(String titleName) {
            for (OrderType type : orderTypeList) {
                if (type.titleName.equals(titleName))
                    return type;
            }
            return null;
        }

        /**
         * Returns an empty string, not null, when no entry matches. getOrderTitle("") always gives
         * "" because the only entry with an empty type is at index 0, which getOrder skips.
         */
        public String getOrderTitle(String type) {
            OrderType orderType = getOrder(type);
            if (orderType != null) return orderType.titleName;
            return "";
        }

        /**
         * Resolves one code to its entry: first a case-insensitive match on the whole type, then
         * on each comma-separated part. Entries are tried in list order and the first match wins.
         * type must not be null.
         */
        public OrderType getOrder(String type) {
            // index 0 is the "all" entry and is skipped
            for (int i = 1; i < orderTypeList.size(); i++) {
                // get(i) is used on the list passed in, which the build methods create as a
                // LinkedList.
                OrderType orderType = orderTypeList.get(i);
                // A whole-string match lets a caller pass a full group such as "2,257" and still
                // get its entry.
                if (type.equalsIgnoreCase(orderType.type)) {
                    return orderType;
                } else {
                    // Parts are trimmed before comparing, so a group written as "1, 256" would
                    // still match "256".
                    String[] bizCodes = orderType.type.split(",");
                    if (bizCodes.length > 0) {
                        for (String testType : bizCodes) {
                            if (testType.trim().equalsIgnoreCase(type))
                                return orderType;
                        }
                    }
                }
            }
            return null;
        }
    }


    /**
     * One selectable order type: a code or comma-separated code group, a title, and a list label.
     */
    public static class OrderType {
        public String type;// 订单类型
        public String titleName; //标题名称
        public String listName;//列表名称

        /**
         * Used for ordinary entries, where the list label equals the title.
         */
        public OrderType(String type, String titleName) {
            this.type = type;
            this.titleName = titleName;
            this.listName = titleName;
        }

        /**
         * Used for the "all" entries, where the title and the list label differ.
         */
        public OrderType(String type, String titleName, String listName) {
            this.type = type;
            this.titleName = titleName;
            this.listName = listName;
        }
    };

    /**
     * One selectable currency with separate title and list labels; isFiat marks entries from the
     * fiat loader.
     */
    public static class CurrencyType {
        public String currency;
        public String titleName;//标题名称
        public String listName;//列表名称
        public boolean isFiat;

        /**
         * Uses the code as both labels and sets isFiat to false.
         */
        public CurrencyType(String currency) {
            this(currency, currency, currency);
        }

        public CurrencyType(String currency, String titleName, String listName) {
            this(currency, titleName, listName, false);
        }

        /**
         * Only the fiat loader passes true; the shorter constructors set false.
         */
        public CurrencyType(String currency, String titleName, String listName, boolean isFiat) {
            this.currency = currency;
            this.titleName = titleName;
            this.listName = listName;
            this.isFiat = isFiat;
        }
    }
}
