/*
 * Gives Java and Kotlin callers static entry points that open app screens, either by building
 * explicit Intents or by handing off to a target screen's own start helper. Most builders add
 * SINGLE_TOP and CLEAR_TOP, so an instance of the screen already in the task is brought forward
 * and the screens above it are removed. They add NEW_TASK only when the given Context is not an
 * Activity. Extras go under string keys that each target screen must read back with the same names
 * and types. The object holds no fields, so calls share no state.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import com.selnenor.app.manager.earn.bean.OnChainPosition
import com.selnenor.app.manager.kline.item.KLineTimeType
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.ui.alert.AlertActivity
import com.selnenor.app.ui.calculator.CalculatorActivity
import com.selnenor.app.ui.favor.FavorEditActivity
import com.selnenor.app.ui.init.AccountGuideActivity
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.main.kline.ContractKLineActivity
import com.selnenor.app.ui.main.kline.FullScreenKLineActivity
import com.selnenor.app.ui.main.kline.SpotKLineActivity
import com.selnenor.app.ui.main.tabwallet.adapter.asset.EarnAssetBalanceActivity
import com.selnenor.app.ui.main.tabwallet.web3.Web3DetailActivity
import com.selnenor.app.ui.main.tabwallet.web3.Web3HistoryActivity
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity
import com.selnenor.app.ui.main.tabwallet.web3.history.StakeHistoryActivity
import com.selnenor.app.ui.main.tabwallet.web3.history.VestingPlanActivity
import com.selnenor.app.ui.mocktrading.FaucetActivity
import com.selnenor.app.ui.mocktrading.MockTradingActivity
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity
import com.selnenor.app.ui.trade.contract.ContractModifyMarginActivity
import com.selnenor.app.ui.trade.convert.ConvertActivity
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageStrategyCreateActivity
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateCommonActivity
import com.selnenor.app.ui.trade.strategy.list.StrategyListActivityNew
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity

object ActivityLauncher {

    @JvmStatic
    fun startAccountGuideActivity(context: Context) {
        val activity = Intent(context, AccountGuideActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // An Activity cannot be started from a non-Activity Context, such as the application
        // context, without NEW_TASK. An Activity context keeps the launch in its own task.
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    @JvmStatic
    fun startAlertActivity(context: Context, symbol: String) {
        // Hands off to AlertActivity's own launcher, so any flags and extras come from that helper
        // and not from this object.
        AlertActivity.startActivity(context, symbol)
    }

    @JvmStatic
    fun startCalculatorActivity(context: Context, symbol: String) {
        CalculatorActivity.startActivity(context, symbol)
    }

    @JvmStatic
    fun startConvertActivity(act: Activity, currency: String?) {
        // Takes an Activity rather than a Context, so no NEW_TASK check is needed and no reuse
        // flags are added.
        val intent = Intent(act, ConvertActivity::class.java)
        // A null currency is still stored under the key, so the screen reads null for it.
        intent.putExtra("convert_currency", currency)
        act.startActivity(intent)
    }

    @JvmStatic
    fun startZalmeVik(context: Context) {
        // Opens KolDiscoveryActivity with the same reuse and task flags as the other builders.
        val intent = Intent(context, KolDiscoveryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startFaucetActivity(context: Context) {
        val activity = Intent(context, FaucetActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    @JvmStatic
    fun startFavorEdit(context: Context) {
        // Adds no flags at all, so it relies on the caller passing an Activity context, since
        // NEW_TASK is never set.
        context.startActivity(Intent(context, FavorEditActivity::class.java))
    }

    @JvmStatic
    fun startFullScreenKLineActivity(act: Context, symbol: String, type: KLineTimeType) {
        FullScreenKLineActivity.startFullScreenKLineActivity(act, symbol, type)
    }

    @JvmStatic
    fun startGooglePlay(context: Context, appId: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW)
        urlIntent.data = Uri.parse("market://details?id=$appId")
        if (isGooglePlayStoreInstalled(context)) {
            urlIntent.setPackage("com.android.vending")
        }
        urlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(urlIntent)
    }

    @JvmStatic
    fun startKLineActivity(context: Context, symbol: String, isSpot: Boolean) {
        when {
            // True opens the spot chart screen and false opens the contract chart screen for the
            // same symbol.
            isSpot -> SpotKLineActivity.startActivity(context, symbol)
            else -> ContractKLineActivity.startActivity(context, symbol)
        }
    }

    @JvmStatic
    fun startMockTradingActivity(context: Context) {
        val activity = Intent(context, MockTradingActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Tags the launch source with the fixed value "extend" for MockTradingActivity to read.
        activity.putExtra("from", "extend")
        context.startActivity(activity)
    }

    @JvmStatic
    fun startModifyMarginActivity(activity: Activity?, symbol: String?, availableBalance: String?, maxRemovable: String?) {
        // Every argument is nullable and is forwarded as is, so handling a null Activity or null
        // amounts is left to ContractModifyMarginActivity.start.
        ContractModifyMarginActivity.start(activity, symbol, availableBalance, maxRemovable)
    }

    @JvmStatic
    fun startBrilaTiaActivity(context: Context) {
        val intent = Intent(context, SelnenorBrilaTiaActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * JvmOverloads gives Java callers a two-argument form in which buyOrSell defaults to true.
     */
    @JvmStatic
    @JvmOverloads
    fun startSpotMarginTrade(context: Context, symbol: String, buyOrSell: Boolean = true) {
        val activity = Intent(context, MainTabActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.putExtra("symbol", symbol)
        activity.putExtra("buy_or_sell", buyOrSell)
        // Fixed pageIndex 3 and child_index 1 pick a tab and a sub-page inside MainTabActivity.
        // startTrade with isThirdTab true sends the same pageIndex but no child_index.
        activity.putExtra("pageIndex", 3)
        activity.putExtra("child_index", 1)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    /**
     * 质押历史记录
     */
    @JvmStatic
    fun startStakeHistoryActivity(context: Context) {
        val activity = Intent(context, StakeHistoryActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    /**
     * JvmOverloads yields Java forms with one, two and three arguments. The defaults are
     * FuturesStrategy and no bean to copy.
     */
    @JvmStatic
    @JvmOverloads
    fun startStrategyCreateActivity(context: Context,
                                    type: StrategyType? = StrategyType.FuturesStrategy,
                                    parcelable: Parcelable? = null) {
        // A null type, or any StrategyType not listed below, falls into the empty branch and
        // launches nothing.
        when (type) {
            StrategyType.FuturesStrategy,
            StrategyType.ContractStrategy,
            StrategyType.ReverseStrategy,
            StrategyType.SpotDcaStrategy -> {
                val activity = Intent(context, StrategyCreateCommonActivity::class.java)
                activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // For these four types, any Parcelable is passed as the bean to copy whatever its
                // class, and type.type tells the shared create screen which strategy it is.
                parcelable?.let {
                    activity.putExtra("key_copy_bean", it)
                }
                activity.putExtra("intent_key_strategy_type", type.type)
                context.startActivity(activity)
            }

            StrategyType.FundingStrategy -> {
                val activity = Intent(context, ArbitrageStrategyCreateActivity::class.java)
                // Only an ArbitrageStrategySymbol is passed as a bean to copy. A
                // StrategyMarketItemBean contributes just its currency extra, and any other
                // Parcelable, or null, adds nothing.
                val copyBean = when (parcelable) {
                    is ArbitrageStrategySymbol -> parcelable
                    is StrategyMarketBean.StrategyMarketItemBean -> {
                        activity.putExtra("currency", parcelable.currency)
                        null
                    }

                    else -> null
                }
                copyBean?.let {
                    activity.putExtra("key_copy_bean", it)
                }
                activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(activity)
            }

            else -> {

            }

        }
    }

    @JvmStatic
    fun startStrategyMainActivity(context: Context) {
        val intent = Intent(context, StrategyTradingMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 跳转下单页
     */
    @JvmStatic
    @JvmOverloads
    fun startTrade(context: Context, symbol: String, isThirdTab: Boolean, buyOrSell: Boolean = true) {
        // JvmOverloads gives Java callers a three-argument form in which buyOrSell defaults to
        // true.
        val activity = Intent(context, MainTabActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.putExtra("symbol", symbol)
        activity.putExtra("buy_or_sell", buyOrSell)
        // isThirdTab true selects pageIndex 3 and false selects 2; no child_index is sent in
        // either case.
        if (isThirdTab) {
            activity.putExtra("pageIndex", 3)
        } else {
            activity.putExtra("pageIndex", 2)
        }
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    @JvmStatic
    fun startVestingPlanActivity(context: Context, planKey: String) {
        // plan_key is passed through unchanged, and the reuse flags are set inside the same apply
        // block before the NEW_TASK check.
        val intent = Intent(context, VestingPlanActivity::class.java).apply {
            putExtra("plan_key", planKey)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startWeb3DetailActivity(context: Context) {
        val activity = Intent(context, Web3DetailActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    @JvmStatic
    fun startWeb3HistoryActivity(context: Context) {
        val activity = Intent(context, Web3HistoryActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    @JvmStatic
    fun startWeb3MainActivity(context: Context) {
        val activity = Intent(context, Web3MainActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     * Without JvmStatic, Java callers reach this through ActivityLauncher.INSTANCE.
     */
    fun isGooglePlayStoreInstalled(context: Context): Boolean {
        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * 资产详情
     */
    fun startEarnAssetBalanceActivity(context: Context, beanType: Int, bean: FinActiveOrderBean?, position: OnChainPosition?) {
        // Like isGooglePlayStoreInstalled and startStrategyListActivity, this method lacks
        // JvmStatic, so Java callers go through INSTANCE.
        val activity = Intent(context, EarnAssetBalanceActivity::class.java)
        // beanType is always sent, but the saving bean and the on-chain position are sent only
        // when non-null, so the screen cannot count on either extra being present.
        activity.putExtra("key_asset_bean_type", beanType)
        if (bean != null) {
            activity.putExtra("key_asset_saving_bean", bean)
        }
        if (position != null) {
            activity.putExtra("key_asset_on_chain_bean", position)
        }
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activity)
    }

    /**
     * 跳转策略列表（新）
     */
    fun startStrategyListActivity(context: Context) {
        // Opens StrategyListActivityNew with the same reuse and task flags as the other list
        // screens.
        val intent = Intent(context, StrategyListActivityNew::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

}
