/*
 * Turns an app link string into navigation: dispatchLink parses it with Uri, lowercases its host
 * as the route key, and then does one of three things. It opens http(s) links as a web page, runs
 * a helper that navigates by itself, or builds an Intent and starts it. Routing is a single when
 * over the lowercased host, where the first matching branch copies query parameters into extras.
 * Sub-accounts are screened against two precomputed lists before routing, and lending routes are
 * screened again inside createLendingIntent. Every launched Intent gets CLEAR_TOP and SINGLE_TOP,
 * plus NEW_TASK when the caller's Context is not an Activity.
 */
package com.selnenor.app.message.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.url.ApiUrls
import app.util.DecimalUtils
import com.google.gson.Gson
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.alert.AlertActivity
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.c2c.C2CActivity
import com.selnenor.app.ui.c2c.OrderPushActivity
import com.selnenor.app.ui.kyc.AdvanceKycInfoActivity
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.kyc.KycSummaryActivity
import com.selnenor.app.ui.leaderboard.ApplyTraderActivity
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import com.selnenor.app.ui.leaderboard.KolHomeActivity
import com.selnenor.app.ui.leaderboard.RankingListActivity
import com.selnenor.app.ui.lending.LendingHomeActivity
import com.selnenor.app.ui.lending.borrow.LendingBorrowActivity
import com.selnenor.app.ui.lending.borrow.LendingMarketActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.main.kline.ContractKLineActivity
import com.selnenor.app.ui.main.kline.SpotKLineActivity
import com.selnenor.app.ui.main.tabcontract.trade.ContractPNLActivity
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity
import com.selnenor.app.ui.meme.MemeCenterActivity
import com.selnenor.app.ui.meme.MemeCoinDetailActivity
import com.selnenor.app.ui.meme.history.MemeTradeHistoryDetailActivity
import com.selnenor.app.ui.brilatia.SelnenorEarnActivity
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity
import com.selnenor.app.ui.brilatia.SelnenorSavingActivity
import com.selnenor.app.ui.search.SearchCoinActivity
import com.selnenor.app.ui.settings.PriceAlertActivity
import com.selnenor.app.ui.settings.google.GoogleAuthActivity
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.contract.ContractHistoryActivity
import com.selnenor.app.ui.trade.convert.ConvertActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import com.selnenor.app.ui.trade.spot.SpotHistoryActivity
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageListActivity
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageStrategyCreateActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateCommonActivity
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity
import com.selnenor.app.ui.trade.strategy.profile.StrategyProfileActivity
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.trade.withdraw.WithdrawHelper
import com.selnenor.app.ui.web.WebViewActivity
import app.account.service.LendingHelper
import app.navigation.ActivityLauncher
import app.log.Toast2
import app.config.TradeConfig
import earn2.AppUrls
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull

object DeepLinkRouter : LinkRouter() {

    /**
     * Read once, when the object is first initialized, so a later change in SelnenorLog's debug
     * state does not affect the entry log below.
     */
    private val debugLogEnabled: Boolean = SelnenorLog.isDebug()
    private val TAG = "RouterDispatcher"

    /**
     * 子账户不支持的页面
     */
    val strategyPages = mutableListOf<String>(
        "strategy.main",
        "strategy.create",
        "strategy.individualCopyDialog",
        "strategy.create.withrecommend",
        "strategy.create.airdrop",
        "strategy.fundingarbitrage.list",
        "strategy.fundingarbitrage.create",
        "strategy.detail",
    ).map {
        // Entries are lowercased so that the mixed-case copy dialog literal equals the lowercased
        // host compared in dispatchLink. map returns a new read-only List and the mutable source
        // list is discarded. A sub-account that hits any of these routes gets an error toast and a
        // redirect to the main tab.
        it.lowercase()
    }

    /**
     * Routes a sub-account may not open at all. Unlike strategyPages, dispatchLink shows only the
     * error toast for these and stops without navigating anywhere. They are lowercased for the
     * same comparison reason as above.
     */
    val memeLendPages = mutableListOf<String>(
        "meme.center",
        "meme.coin.detail",
        "meme.order_detail",
        //借贷
        "lend.main",
        "lend.market",
        "lend.ongoing",
        "lend.history",
        "lend.borrow",
        "lend.supply"
    ).map {
        it.lowercase()
    }

    @JvmStatic
    fun dispatchLink(context: Context, link: String) {

        // Uri.parse does not validate its input. A string without a scheme separator, such as a
        // bare spot.chart, parses with a null host and is dropped below.
        val uri = Uri.parse(link)

        // Lowercasing makes route matching case-insensitive for route names; for example,
        // Spot.Chart and SPOT.CHART both become spot.chart.
        val path = uri.host?.lowercase(Locale.getDefault())

        if (debugLogEnabled) {
            SelnenorLog.t(TAG).d(
                "dispatchLink, link=%s, uri=%s, path=%s",
                link,
                uri,
                path
            )
        }

        // The null-host check runs before the web check, so even an http link whose host cannot be
        // read is ignored here rather than opened.
        if (path == null) return

        // startsWith("http") covers both the http and https schemes. The original link string, not
        // the parsed Uri, goes to jumpH5Page from LinkRouter with an empty second argument. Web
        // links skip the sub-account screening entirely.
        if (uri.scheme?.lowercase()?.startsWith("http") == true) {
            jumpH5Page(context, "", link);
            return;
        }

        // Sub-account screening runs before route matching, so for a non-main account a listed
        // route never reaches its branch. strategy.profile is not listed and makes its own check
        // in its branch, and lending routes are checked again by parentId in createLendingIntent.
        if (!UserManager.getInstance().getUserInfo().isMainAccount) {
            if (strategyPages.contains(path)) {
                Toast2.error("SubAccount Unsupported")
                // This redirect is built through createIntent, so it already carries NEW_TASK for
                // non-Activity contexts. It is started directly here because this path returns
                // before the shared launch step at the end.
                val intent = createIntent(context, MainTabActivity::class.java)
                intent.putExtra(
                    "pageIndex",
                    2
                )
                context.startActivity(intent)
                return
            }
            // No fallback screen is opened for these routes; the toast is the only feedback the
            // user gets.
            if (memeLendPages.contains(path)) {
                Toast2.error("SubAccount Unsupported")
                return
            }
        }
        // Each branch compares path with a lowercased literal, so literals written in mixed case,
        // such as google_toBind, still match the lowercased host. No host satisfies two branch
        // conditions, so branch order does not change the result. A branch value of null means the
        // code after the when launches nothing.
        var intent: Intent? = when {

            //首页
            path == "home".lowercase() -> {
                // home, market, contract, spot and account all open MainTabActivity and differ in
                // the pageIndex extra, which is 0, 1, 2, 3 and 4 respectively. investment also
                // sends pageIndex 4.
                createIntent(context, MainTabActivity::class.java)
                    .putExtra(
                        "pageIndex",
                        0
                    )
            }
            //行情
            path == "market".lowercase() -> {
                createIntent(context, MainTabActivity::class.java)
                    .putExtra(
                        "pageIndex",
                        1
                    )
                    .let { intent ->
                        uri.getQueryParameter("tab")?.toIntOrNull()?.let {
                            // toIntOrNull leaves child_index unset when tab is missing or not an
                            // integer. For example, tab=2 sets 2 and tab=abc sets nothing.
                            intent.putExtra("child_index", it)
                        }
                        intent
                    }
            }
            //合约 Contract
            path == "contract".lowercase() -> {
                createIntent(context, MainTabActivity::class.java).also { intent ->
                    if (uri.queryParameterNames.isNotEmpty()) {
                        // These extras are written only when the link has a query. In that case
                        // tabIndex is always written, through DecimalUtils.safeInt with 0 as its
                        // second argument. symbol is written too, as null if that parameter is
                        // absent. pageIndex 2 is added after also, for every contract link.
                        intent.putExtra(
                            "tabIndex",
                            DecimalUtils.safeInt(uri.getQueryParameter("tab"), 0)
                        )
                        intent.putExtra("symbol", uri.getQueryParameter("symbol"))
                    }
                }.putExtra("pageIndex", 2)
            }
            //合约k线图
            path == "contract.chart".lowercase() -> {
                // Built with the plain constructor rather than createIntent. NEW_TASK and the
                // reuse flags are still added in the final step of dispatchLink.
                Intent(context, ContractKLineActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        putExtra("symbol", uri.getQueryParameter("symbol"))
                    }
                }
            }
            //持仓
            //合约历史委托
            //合约历史成交
            path == "contract.position".lowercase()
                    || path == "contract.orders".lowercase()
                    || path == "contract.orders.history".lowercase() -> {
                // Three hosts share one screen and attach no extras, so the intent does not tell
                // the activity which of the three was used.
                Intent(context, ContractHistoryActivity::class.java)
            }
            //合约查看pnl
            path == "contract.pnl".lowercase() -> {
                Intent(context, ContractPNLActivity::class.java)
            }
            //现货 Spot
            path == "spot".lowercase() -> {
                // Adds CLEAR_TOP and SINGLE_TOP itself. The final step in dispatchLink adds the
                // same flags again, which has no extra effect because addFlags ORs bits into the
                // existing set.
                Intent(context, MainTabActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.putExtra(
                    "pageIndex",
                    3
                ).also {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        it.putExtra(
                            "child_index",
                            DecimalUtils.safeInt(uri.getQueryParameter("tab"), 0)
                        )
                        it.putExtra("symbol", uri.getQueryParameter("symbol"))
                    }
                }
            }
            //spot.chart
            path == "spot.chart".lowercase() -> {
                Intent(context, SpotKLineActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        putExtra("symbol", uri.getQueryParameter("symbol"))
                        // isFromMargin is set only when isMargin is present, and it is true only
                        // for the exact value 1. isMargin=0 and isMargin=true both give false.
                        uri.getQueryParameter("isMargin")?.let {
                            putExtra("isFromMargin", it == "1")
                        }
                    }
                }
            }
            //spot.orders
            path == "spot.orders".lowercase() -> {
                Intent(context, SpotHistoryActivity::class.java)
            }
            path == "account".lowercase() -> {
                Intent(context, MainTabActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.putExtra(
                    "pageIndex",
                    4
                ).also {
                    // tab maps to child_index and subTab to sub_child_index, each only when it
                    // parses as an Int. For example, account?subTab=3 sets sub_child_index 3 and
                    // no child_index.
                    uri.getQueryParameter("tab")?.toIntOrNull()?.let { index ->
                        it.putExtra(
                            "child_index",
                            index
                        )
                    }
                    uri.getQueryParameter("subTab")?.toIntOrNull()?.let { index ->
                        it.putExtra("sub_child_index", index)
                    }
                }
            }
            // 投资理财
            path == "finance_home".lowercase() -> {
                // finance_home, invite_friends and predict all open a WebViewActivity page with a
                // localized title and a URL resolved at call time.
                WebViewActivity.createIntent(
                    context,
                    context.getString(R.string.investmentFinance),
                    ApiUrls.getReferenceH5DomainUrl("earn-crypto")
                )
            }
            // 邀请好友
            path == "invite_friends".lowercase() -> {
                WebViewActivity.createIntent(
                    context,
                    context.getString(R.string.rebateInviteFriends),
                    AppUrls.getInviteUrl()
                )
            }
            // 联系客服
            path == "suport".lowercase() || path == "support".lowercase() -> {
                // jumpToSupport from LinkRouter does the navigation, and both the suport and
                // support spellings reach it. Returning null keeps the shared launch step from
                // running.
                jumpToSupport(context)
                null
            }
            // 反馈中心
            path == "feedback".lowercase() -> {
                // The safe call shows that WebViewActivity.createIntent may return null. In that
                // case the branch is null and nothing is started. Only the feedback page gets
                // url_business 2.
                WebViewActivity.createIntent(
                    context,
                    context.getString(R.string.InformationFeedback),
                    AppUrls.getFeedbackUrl()
                )?.putExtra("url_business", 2)
            }
            // 绑定google认证器
            path == "google_toBind".lowercase() -> {
                Intent(context, GoogleAuthActivity::class.java)
            }
            // 充值
            path == "deposit".lowercase() -> {
                Intent(context, SearchCoinActivity::class.java)
            }
            //一键买币
            path == "deposit.buy".lowercase() -> {
                Intent(context, OneClickBuyCryptoActivity::class.java).apply {
                    uri.getQueryParameter("credit")
                        ?.let {
                            // Boolean.parseBoolean ignores case, so credit=TRUE and credit=true
                            // both give true and any other value gives false. A missing credit
                            // leaves the extra unset.
                            putExtra(
                                "credit_card_mode",
                                java.lang.Boolean.parseBoolean(it)
                            )
                        }
                }
            }
            //充值入口弹窗
            path == "deposit.have".lowercase() -> {
                // currency may be null and is passed to DepositEntryDialog.show as is. The branch
                // returns null because the dialog replaces the screen launch.
                val currency: String? = uri.getQueryParameter("currency")
                DepositEntryDialog.show(context, currency)
                null
            }
            // withdraw
            path == "withdraw".lowercase() -> {
                // symbol takes precedence over currency. If both are absent,
                // WithdrawHelper.checkAndStartWithdrawal receives null.
                val symbol = uri.getQueryParameter("symbol")
                    ?: uri.getQueryParameter("currency")
                WithdrawHelper.checkAndStartWithdrawal(context, symbol)
                null
            }
            //convert 兑换
            path == "convert".lowercase() -> {
                Intent(context, ConvertActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {

                        val fromCurrency = uri.getQueryParameter("fromCurrency")
                        val toCurrency = uri.getQueryParameter("toCurrency")
                        // Both extras are written whenever any query exists, so a link that has
                        // only fromCurrency still puts a null convert_to_currency.
                        putExtra("convert_from_currency", fromCurrency)
                        putExtra("convert_to_currency", toCurrency)
                    }
                }
            }
            //transfer 资金转账
            path == "transfer".lowercase() -> {
                // TransferActivity.createIntent receives the defaults: USDT, from Spot to
                // Contract. The type parameter below can add from_account and to_account extras
                // that name other AccountType values.
                val fromAccountType = AccountType.Spot
                val toAccountType = AccountType.Contract
                TransferActivity.createIntent(
                    context,
                    "USDT",
                    fromAccountType,
                    toAccountType
                ).apply {

                    if (uri.queryParameterNames.isNotEmpty()) {

                        // An empty currency= is treated the same as an absent one, so no currency
                        // extra is added.
                        uri.getQueryParameter("currency")
                            ?.takeIf { !TextUtils.isEmpty(it) }
                            ?.let {
                                putExtra("currency", it)
                            }

                        // type is matched exactly and case-sensitively. tocontract, a missing
                        // value and any unlisted value add no account extras. For example,
                        // type=margintolend adds from_account SpotMargin and to_account Lending as
                        // enum name strings.
                        when (uri.getQueryParameter("type")) {
                            "tospot" -> {
                                // The source is set to Contract and the destination to Spot.
                                putExtra("from_account", toAccountType.name)
                                putExtra("to_account", fromAccountType.name)
                            }

                            "tocontract" -> {
                                //default contract
                            }

                            "spottolend" -> {
                                putExtra(
                                    "from_account",
                                    fromAccountType.name
                                )
                                putExtra(
                                    "to_account",
                                    AccountType.Lending.name
                                )
                            }

                            "contracttolend" -> {
                                putExtra(
                                    "from_account",
                                    toAccountType.name
                                )
                                putExtra(
                                    "to_account",
                                    AccountType.Lending.name
                                )
                            }

                            "margintolend" -> {
                                putExtra(
                                    "from_account",
                                    AccountType.SpotMargin.name
                                )
                                putExtra(
                                    "to_account",
                                    AccountType.Lending.name
                                )
                            }
                        }
                    }
                }
            }
            // 投资理财
            path == "investment".lowercase() -> {
                createIntent(context, MainTabActivity::class.java).also {
                    it.putExtra(
                        "pageIndex",
                        4
                    )

                    if (uri.queryParameterNames.isNotEmpty()) {
                        it.putExtra(
                            "tabIndex",
                            DecimalUtils.safeInt(uri.getQueryParameter("tab"), 0)
                        )
                        it.putExtra("symbol", uri.getQueryParameter("symbol"))
                    }
                }
            }
            // 资金明细
            path == "asset_funds".lowercase()
                    || path == "asset_funds.wallet".lowercase()
                    || path == "asset_funds.margin".lowercase()
                    || path == "asset_funds.contract".lowercase()
                    || path == "asset_funds.investment".lowercase() -> {
                Intent(context, FundsHistoryActivity::class.java).also {
                    // The margin, investment and contract hosts fix the fund type and ignore the
                    // query. Plain asset_funds and asset_funds.wallet translate the link's
                    // fundsType, or fundType when fundsType is absent, into the code the history
                    // screen receives. Examples: fundsType=3 gives 2, fundType=10 gives 8, and
                    // fundsType=9 or no parameter gives 0.
                    val fundsType = when (path) {
                        "asset_funds.margin".lowercase() -> "4"
                        "asset_funds.investment".lowercase() -> "2"
                        "asset_funds.contract".lowercase() -> "1"
                        else -> {
                            // fundsType wins over fundType when both are present; for example,
                            // fundsType=1&fundType=2 gives 4.
                            when (uri.getQueryParameter("fundsType") ?: uri.getQueryParameter("fundType") ?: "0") {
                                "0" -> "0"
                                "1" -> "4"
                                "2" -> "1"
                                "3" -> "2"
                                "4" -> "5"
                                "5" -> "6"
                                "6" -> "7"
                                "7" -> "3"
                                "10" -> "8"
                                else -> "0"
                            }
                        }
                    }
                    // Every arm of the when above yields a non-empty literal, so key_fund_type is
                    // set for every funds link.
                    if (!TextUtils.isEmpty(fundsType)) {
                        it.putExtra("key_fund_type", fundsType)
                    }
                    // Empty currency or orderType values are skipped, so the screen receives only
                    // parameters that carry text.
                    if (uri.queryParameterNames.isNotEmpty()) {
                        val currency = uri.getQueryParameter("currency")
                        val orderType = uri.getQueryParameter("orderType")
                        if (!TextUtils.isEmpty(currency)) {
                            it.putExtra("key_currency", currency)
                        }
                        if (!TextUtils.isEmpty(orderType)) {
                            it.putExtra("key_order_type", orderType)
                        }
                    }
                }
            }
            // 价格预警页
            path == "alert".lowercase() -> {
                Intent(context, AlertActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        // chooseSymbol is forwarded as key_symbol. It is null when the link has
                        // other parameters but not this one.
                        putExtra("key_symbol", uri.getQueryParameter("chooseSymbol"))
                    }
                }
            }
            //kyc_page
            path == "kyc_page".lowercase() -> {
                // The KYC screen is chosen when the link is handled, from
                // KycHelper.isEnableBasicKyc, and not from anything in the link.
                if (KycHelper.isEnableBasicKyc()) {
                    Intent(context, KycSummaryActivity::class.java)
                } else {
                    Intent(context, AdvanceKycInfoActivity::class.java)
                }
            }
            //p2p_express
            path == "p2p_express".lowercase() -> {
                Intent(context, C2CActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        val tabIndex = uri.getQueryParameter("tab")
                        // tab is read only when some query exists; without a query, TAB_INDEX is
                        // not set. p2p_history below always sets TAB_INDEX 1 instead.
                        putExtra(
                            C2CActivity.TAB_INDEX,
                            DecimalUtils.safeInt(tabIndex, 0)
                        )
                    }
                }
            }
            //订单记录
            path == "p2p_history".lowercase() -> {
                Intent(context, C2CActivity::class.java).apply {
                    putExtra(C2CActivity.TAB_INDEX, 1)
                }
            }
            //费率页
            path == "fees_page" -> {
                null;
            }
            //权益页
            path == "privileges".lowercase() || path == "privilege_center".lowercase() -> {
                // privileges and privilege_center open the same URL with an empty title.
                WebViewActivity.createIntent(context, "", AppUrls.getRewardHubUrl());
            }
            //价格预警设置页
            path == "alert_setting".lowercase() -> {
                Intent(context, PriceAlertActivity::class.java);
            }
            // 跟单：顶级交易员
            path == "leader_board".lowercase() -> {
                Intent(context, KolDiscoveryActivity::class.java);
            }
            // 前排用户主页
            path == "page_leader_board_user".lowercase() -> {
                Intent(context, KolHomeActivity::class.java)
            }
            // 跟单推荐
            path == "zalmevik".lowercase() -> {
                // leader_board and zalmevik both open the discovery screen with no extras.
                Intent(context, KolDiscoveryActivity::class.java)
            }
            //跟单:申请交易员
            path == "zalmevik.applytrader".lowercase() -> {
                Intent(context, ApplyTraderActivity::class.java);
            }
            // 跟单：排行榜
            path == "zalmevik.leaderboard".lowercase() -> {
                Intent(context, RankingListActivity::class.java);
            }
            //zalmevik.copierhome(.xx) 跳到用户跟单列表
            path == "zalmevik.copierhome".lowercase()
                    || path == "zalmevik.copierhome.mytraders".lowercase()
            -> {
                Intent(context, KolDiscoveryActivity::class.java).apply {
                    putExtra("actions", "copierHome")
                    // The case-insensitive equals picks tab 1 for the mytraders host and tab 0 for
                    // plain copierhome. actions copierHome is set for both.
                    putExtra("tab", if (path.equals("zalmevik.copierhome.mytraders", ignoreCase = true)) 1 else 0);
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            //交易员主页
            path == "zalmevik.traderhome.positions".lowercase()
                    || path == "zalmevik.traderhome".lowercase() -> {
                Intent(context, KolHomeActivity::class.java).apply {
                    // A missing, non-numeric or non-positive userId becomes 0 and is sent as an
                    // empty string below. For example, userId=42 gives "42", while userId=-1 or
                    // userId=x gives "".
                    val userId = uri.getQueryParameter("userId")?.toLongOrNull() ?: 0L
                    val inviteCode = uri.getQueryParameter("inviteCode") ?: ""
                    // isCurrent and isFollow are compared case-sensitively with true, so
                    // isFollow=TRUE gives false. A missing inviteCode is sent as an empty string.
                    putExtra(
                        "key_select_pos_tab",
                        uri.getQueryParameter("isCurrent") == "true"
                    )
                    putExtra(
                        "key_is_follow",
                        uri.getQueryParameter("isFollow") == "true"
                    )
                    putExtra(
                        "key_user_id",
                        if(userId>0)userId.toString()else ""
                    )
                    putExtra(
                        "inviteCode",
                        inviteCode
                    )
                }
            }
            path == "predict".lowercase() -> {
                WebViewActivity.createIntent(
                    context,
                    context.getString(R.string.predict_prediction),
                    AppUrls.getPredictHomeUrl()
                )
            }
            path == "spot.margin".lowercase() -> {
                // When RemoteConfigManager reports that margin trading is unsupported, the branch
                // yields null and the link does nothing.
                if (!RemoteConfigManager.getInstance().isSupportMarginTrading) {
                    null;
                } else {
                    Intent(context, MainTabActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }.also {
                        it.putExtra(
                            "pageIndex",
                            3
                        )
                        it.putExtra(
                            "child_index",
                            1
                        )
                        // The margin view is fixed at pageIndex 3 with child_index 1. An absent or
                        // empty symbol is replaced by the value of
                        // TradeConfig.getLastSelectSpotMarginSymbol, so a bare spot.margin link
                        // still sends a symbol.
                        val symbol = if (uri.queryParameterNames.isNotEmpty()) {
                            uri.getQueryParameter("symbol")
                        } else {
                            null
                        }
                        it.putExtra("symbol",
                            if (TextUtils.isEmpty(symbol)) TradeConfig.getLastSelectSpotMarginSymbol() else symbol
                        )
                    }
                }
            }
            // fiat_home
            path == "fiat_home".lowercase() -> {
                createIntent(context, FiatMainActivity::class.java).apply {
                    if (uri.queryParameterNames.isNotEmpty()) {
                        val fiatName = uri.getQueryParameter("fiat")
                        // key_is_withdraw is set only when isDeposit equals 0 according to
                        // StringUtil.equals; any other value, or none, leaves it absent. currency
                        // carries the fiat parameter and may be null.
                        if (StringUtil.equals(uri.getQueryParameter("isDeposit"), "0")) {
                            putExtra("key_is_withdraw", true);
                        }
                        putExtra("currency", fiatName);
                    }
                }
            }
            //strategy 投资策略主界面
            path == "strategy.main".lowercase() -> {
                createIntent(context, StrategyTradingMainActivity::class.java)
            }
            path == "strategy.create".lowercase() -> {
                // data is read as Base64 text that holds JSON for StrategyMarketItemBean. Any
                // failure in decoding or in Gson parsing is caught and becomes null, so a
                // malformed value falls back to the id/type path below instead of throwing. An
                // empty data value falls back the same way.
                var prefillData = uri.getQueryParameter("data")?.takeIf { it.isNotEmpty() }?.let { data ->
                    try {
                        val jsonData = String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8)
                        SelnenorLog.t(TAG).d("page_strategy_create: $jsonData")
                        Gson().fromJson(jsonData, StrategyMarketBean.StrategyMarketItemBean::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                }
                if (prefillData != null) {
                    // Only three strategyType strings are mapped. Any other value, including null,
                    // passes a null StrategyType to ActivityLauncher.startStrategyCreateActivity
                    // along with the decoded bean. The branch then returns null, so the shared
                    // launch step does not run.
                    val strategyType = when (prefillData.strategyType) {
                        "SPOT_GRID" -> StrategyType.SpotGrid
                        "CONTRACT_MARTIN" -> StrategyType.FuturesDCA
                        "CONTRACT_GRID" -> StrategyType.FuturesGrid
                        else -> null
                    }
                    ActivityLauncher.startStrategyCreateActivity(context, strategyType, prefillData)
                    null
                } else {
                    // Without prefill data, the main strategy screen opens with id and type as raw
                    // strings that may be null. recType is added only when it parses as an Int.
                    val strategyId =
                        uri.getQueryParameter("id");
                    val type = uri.getQueryParameter("type");
                    val recType = uri.getQueryParameter("recType");
                    createIntent(
                        context,
                        StrategyTradingMainActivity::class.java
                    ).also {
                        it.putExtra(
                            "INTENT_KEY_STRATEGY_ID",
                            strategyId
                        );
                        it.putExtra("intent_key_strategy_type", type);
                        recType?.toIntOrNull()?.let { it1 ->
                            it.putExtra(
                                "intent_key_strategy_rec_type", it1
                            )
                        }
                    }
                }
            }
            //策略-跟单
            path == "strategy.individualCopyDialog".lowercase() -> {
                val strategyId = uri.getQueryParameter("id");
                val type = uri.getQueryParameter("type");
                // The copy dialog is shown from the caller's context, and the branch returns null
                // so no screen is launched afterwards.
                StrategyDialogs.showCopyDialog(
                    context, type, strategyId
                )
                null;
            }
            //策略-申领空投
            path == "strategy.create.airdrop".lowercase() -> {
                val expTime = uri.getQueryParameter("expTime");
                // 空投金额
                val amount = uri.getQueryParameter("amount");
                val privilegeId = uri.getQueryParameter("privilegeId");
                // expTime, amount and privilegeId are forwarded as unparsed strings, and absent
                // parameters become null extras.
                createIntent(context, StrategyTradingMainActivity::class.java).also {
                    it.putExtra("EXP_TIME", expTime);
                    it.putExtra("AMOUNT", amount);
                    it.putExtra("privilegeId", privilegeId);
                }
            }
            //策略详情页
            path == "strategy.detail".lowercase() -> {
                val strategyId = uri.getQueryParameter("id");
                val type = uri.getQueryParameter("type");
                val isCopier = uri.getQueryParameter("isProfitCopier")
                // Kotlin's String.toBoolean ignores case, so isProfitCopier=True counts as true. A
                // null value or any other text gives false.
                val isProfitCopier: Boolean = isCopier != null && isCopier.toBoolean()
                createIntent(context, StrategyDetailActivityNew::class.java).also {
                    it.putExtra("INTENT_KEY_STRATEGY_ID", strategyId);
                    it.putExtra("intent_key_strategy_type", type);
                    it.putExtra("key_is_copier", isProfitCopier);
                }
            }
            //策略-跟单推荐
            path == "strategy.create.withrecommend".lowercase() -> {
                val symbol = uri.getQueryParameter("symbol");
                val type = uri.getQueryParameter("type");
                // type and symbol are forwarded raw and are null when absent.
                createIntent(context, StrategyCreateCommonActivity::class.java).also {
                    it.putExtra("intent_key_strategy_type", type);
                    it.putExtra("symbol", symbol);
                }
            }
            //策略-资费套利-历史订单
            path == "strategy.fundingarbitrage.list".lowercase() -> {
                createIntent(context, ArbitrageListActivity::class.java);
            }
            //策略-资费套利-创建页面
            path == "strategy.fundingarbitrage.create".lowercase() -> {
                val currency = uri.getQueryParameter("currency");
                createIntent(context, ArbitrageStrategyCreateActivity::class.java).also {
                    it.putExtra("currency", currency);
                }
            }
            //策略-Profile页面
            path == "strategy.profile".lowercase() -> {
                // This route is not in strategyPages, so it checks the account here. For a
                // sub-account it returns the same pageIndex 2 redirect, but as an Intent for the
                // shared launch step rather than starting it directly.
                if (!UserManager.getInstance().getUserInfo().isMainAccount) {
                    Toast2.error("SubAccount Unsupported")
                    createIntent(
                        context,
                        MainTabActivity::class.java
                    ).also {
                        it.putExtra(
                            "pageIndex",
                            2
                        );
                    }
                } else {
                    val strategyId =
                        uri.getQueryParameter("id");
                    val type = uri.getQueryParameter("type");
                    val recType = uri.getQueryParameter("recType");
                    createIntent(context, StrategyProfileActivity::class.java).also {
                        it.putExtra("INTENT_KEY_STRATEGY_ID", strategyId);
                        it.putExtra("intent_key_strategy_type", type);
                        recType?.toIntOrNull()?.let { it1 ->
                            it.putExtra(
                                "intent_key_strategy_rec_type", it1
                            )
                        }
                        it.putExtra("byScheme", true);
                    }
                }
            }
            //DallaRix
            path == "soul_pass".lowercase() || path == "web3.main".lowercase() -> {
                createIntent(context, Web3MainActivity::class.java).also {
                    // soul_pass selects tabIndex 1 and web3.main selects tabIndex 0.
                    it.putExtra("tabIndex", if ("soul_pass".equals(path, ignoreCase = true)) 1 else 0)
                };
            }
            //借贷
            path == "lend.main".lowercase()
                    || path == "lend.market".lowercase()
                    || path == "lend.ongoing".lowercase()
                    || path == "lend.history".lowercase()
                    || path == "lend.borrow".lowercase()
                    || path == "lend.supply".lowercase() -> {
                // All six lending hosts are delegated with the already lowercased path.
                // createLendingIntent may return null, which ends the dispatch.
                createLendingIntent(context, path);
            }
            //Meme
            path == "meme.center".lowercase() -> {
                createIntent(context, MemeCenterActivity::class.java).also {
                    // index falls back to 0 when it is missing or not an integer.
                    it.putExtra("to_index", uri.getQueryParameter("index")?.toIntOrNull() ?: 0)
                };
            }
            path == "meme.coin.detail".lowercase() -> {
                createIntent(context, MemeCoinDetailActivity::class.java).also {
                    it.putExtra("ccy", uri.getQueryParameter("ccy"))
                    // chainId is added only when it parses as an Int, while ccy is forwarded even
                    // when it is null.
                    uri.getQueryParameter("chainId")?.toIntOrNull()?.let { chainId ->
                        it.putExtra("chainId", chainId)
                    }
                }
            }
            path == "meme.order_detail".lowercase() -> {
                createIntent(context, MemeTradeHistoryDetailActivity::class.java).also {
                    // A missing orderId is sent as an empty string rather than null.
                    it.putExtra("orderId", uri.getQueryParameter("orderId") ?: "")
                }
            }
            //c2c 订单
            path == "c2c.order".lowercase() -> {
                // Only a positive Long opens OrderPushActivity. orderId=0, a negative value, text
                // or a number too large for Long all give null, and nothing is launched.
                val orderId = uri.getQueryParameter("orderId")?.toLongOrNull();
                if (orderId != null && orderId > 0)
                    Intent(context, OrderPushActivity::class.java).also {
                        it.putExtra("orderId", orderId)
                    }
                else
                    null;
            }
            //Selnenor Earn
            path == "selnenor.earn".lowercase() -> {
                createIntent(context, SelnenorEarnActivity::class.java)
            }
            //Selnenor OnChain Earn
            path == "on.chain.earn".lowercase() -> {
                createIntent(context, SelnenorBrilaTiaActivity::class.java)
            }
            //Selnenor Saving
            path == "on.saving.earn".lowercase() -> {
                createIntent(context, SelnenorSavingActivity::class.java)
            }
            else -> {
                // Unknown hosts are logged through SelnenorLog without the debugLogEnabled guard
                // used for the entry log.
                SelnenorLog.t(TAG).d("miss page for $path");
                null
            }
        }

        // null here covers unknown hosts, gated features and branches that already navigated on
        // their own.
        if (intent == null) {
            return
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // Context, such as an application or service context. Branches built with the plain Intent
        // constructor get the flag only from this step.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Applied to every intent launched here. With CLEAR_TOP plus SINGLE_TOP, an existing
        // instance of the target in the task comes to the front, the activities above it are
        // finished, and it receives the intent through onNewIntent rather than being created
        // again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        context.startActivity(intent)

        return;
    }

    /**
     * Gates lending routes and builds their intents. Checks run in order: a non-zero parentId
     * shows the sub-account toast and returns null, then an unsupported lending feature returns
     * null with no message. Only after both is path matched, and an unmatched value also returns
     * null. lend.ongoing goes through LendingDashBoardActivity.getJumpIntent with 1, and the other
     * routes get plain intents with the reuse flags.
     */
    private fun createLendingIntent(context: Context, path: String?): Intent? {
        if (UserManager.getInstance().getUserInfo().parentId != 0) {
            Toast2.error("SubAccount Unsupported");
            return null;
        }
        if (!LendingHelper.isFeatureSupport()) {
            return null;
        }
        return when (path) {
            //Lending Market
            "lend.market".lowercase() -> {
                Intent(context, LendingMarketActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            //借贷进行中
            "lend.ongoing".lowercase() -> {
                // Unlike the other lending routes, this intent gets its flags only from
                // getJumpIntent and from the final step in dispatchLink.
                LendingDashBoardActivity.getJumpIntent(context, 1)
            }
            //历史订单
            "lend.history".lowercase() -> {
                Intent(context, LendingHistoryActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            //主界面
            "lend.main".lowercase() -> {
                Intent(context, LendingHomeActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            "lend.borrow".lowercase() -> {
                Intent(context, LendingBorrowActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            "lend.supply".lowercase() -> {
                Intent(context, LendingSupplyActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            else -> {
                null;
            }
        };
    }

    /**
     * Shared builder used by most branches and by the sub-account redirect. NEW_TASK is added only
     * for non-Activity contexts, and CLEAR_TOP and SINGLE_TOP are always added. A caller that
     * starts the result directly, as the strategyPages redirect does, therefore gets the same
     * launch behavior as the final step of dispatchLink.
     */
    fun createIntent(context: Context, activityClass: Class<*>): Intent {
        return Intent(context, activityClass).also {
            if (context !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }
}
