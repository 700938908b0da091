/*
 * Starts the main tab's startup work: a version check, asset theme, language profile and home
 * analytics, base data, operations, funds, config, geo info and security checks. Most calls are
 * fire-and-forget requests whose errors are ignored. Two delayed batches follow on MAIN_HANDLER:
 * user and market refreshes after 2000 ms from loadBaseData(), then withdraw and coin chain config
 * after 3000 ms. Two preference timestamps limit work to once per calendar day: the non-forced
 * update dialog and the futures guide banner fetch.
 */
package app.startup

import android.app.Activity
import android.content.Context
import app.account.service.SupportHelper
import app.account.service.ZendeskManager
import app.analytics.Analytics2
import app.bonus.voucher.BonusVoucherManager
import app.config.TradeConfig
import account.fees.VipFeeManager
import app.funds.FundsManager
import app.market2.MarketManager
import app.net.callback.ResultCallback
import app.setting.LanguageUtils
import app.setting.SettingManager
import app.spot.sign.SpotSignManager
import app.strategy3.StrategyManager
import app.util.PreferencesHelper
import app.util.TimeUtils
import app.risk.RiskWarningManager
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.task.MAIN_HANDLER
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.config.PositionConfig
import com.selnenor.app.core.config.PrivacyProductManager
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.alert.PriceAlertManager
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.operation.OperationManager
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.manager.setting.item.TVersionResp
import com.selnenor.app.manager.trade.ConvertConfigCache
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.manager.trade.item.AssetThemeData
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.finance.model.FinanceDataManager
import com.selnenor.app.ui.login.GeoWarnCenterIpDialog
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.main.tabcontract.guide.FuturesGuideManager
import com.selnenor.app.ui.main.widget.UpgradeVersionDialog
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeChain
import com.selnenor.app.ui.security.SecurityManager
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.withdraw.WithdrawHelper
import network.YieldRewardManager

object MainStartupHelper {

    @JvmStatic
    fun initConfig(activity: MainTabActivity) {
        //检查app更新
        SettingManager.getInstance().checkNewVersion(object : ResultCallback<TVersionResp> {
            override fun onError(e: SelnenorException) {

            }

            override fun onSuccess(data: TVersionResp) {
                val lastShowTime: Long = PreferencesHelper.getLong(
                    "update_dialog_show_time",
                    0
                )
                // A forced update always shows the dialog; a normal one shows at most once per
                // day. With a stored time of 0 on first run the day differs from today, so the
                // dialog is shown and today's time is saved.
                if (!data.force && TimeUtils.isSameDay(
                        lastShowTime,
                        System.currentTimeMillis()
                    )
                ) {
                    return
                }
                // The timestamp is saved only after the dialog is shown, so a skipped day leaves
                // the earlier value in place.
                showUpdateDialog(activity, data)
                PreferencesHelper.saveLong(
                    "update_dialog_show_time",
                    System.currentTimeMillis()
                )
            }
        })

        loadAssetTheme()

        //        上报当前语言
        val properties: MutableMap<String, String?> =
            HashMap<String, String?>(1)
        // The map is built with capacity 1 because it holds only the current app language for the
        // user profile.
        properties["language"] = LanguageUtils.getAppLanguage()
        Analytics2.profileSet(properties)
        Analytics2.view("Home", "start")
        Analytics2.event("home_login")

        // Starts the base requests and also schedules DelayedUserRefreshTask, so the user refresh
        // runs 2000 ms after this point.
        loadBaseData()

        /*各活动首页自动弹框接口*/
        OperationManager.instance.requestDialogList()
        /*获取活动配置信息*/
        OperationManager.instance.requestActivityConfig()
        FundsManager.getInstance().authAndSubscribeFundsGroup(false)

        ConfigManager.getInstance().checkAndUpdateConfig()

        //获取用户地址信息
        requestGeoInfo(activity)

        SupportHelper.initZendesk(activity)

        // Resets the meme chain selection to MemeChain.all on every start of the main tab.
        MemeManager.memeChain = MemeChain.all

        YieldRewardManager.init()

        //刷新优惠券
        BonusVoucherManager.refreshBonusVoucher()

        //预加载Strategy支持的币种列表
        StrategyManager.getSupportSymbol()

        SecurityManager.startSecurityDetection(activity)

        // Writes false to the copier upgrade flag each time startup runs.
        clearCopyTraderUpgradeFlag()

        RiskWarningManager.checkAndShowWarningDialog(activity, false)

        //版本升级信息
        SettingManager.getInstance().getLatestVersion(null)
        //延时加载一下数据
        MAIN_HANDLER.postDelayed(object : Runnable {
            override fun run() {
                // Runs 3000 ms after initConfig() on the main handler, after the 2000 ms user
                // refresh batch.
                WithdrawHelper.loadConfig()
                //预加载币种配置
                CoinChainConfigManager.loadConfig()
            }
        }, 3000L.coerceAtLeast(0L))

    }

    /**
     * 获取地址信息
     */
    private fun requestGeoInfo(activity: Activity) {
        UserHttpApi.getGEOInfo(object : ResultCallback<GEOInfo> {
            override fun onError(e: SelnenorException) {

            }

            override fun onSuccess(data: GEOInfo) {
                // The geo info is stored for Zendesk whatever its code; only code 31046 also shows
                // the warning dialog.
                ZendeskManager.geoInfo = data
                //31046 警告中心ip封禁
                if (data.code == 31046) {
                    GeoWarnCenterIpDialog.showGeoLoginWarn(activity, data, false)
                }
            }
        })
    }

    /**
     * 获取资产主题布局
     */
    private fun loadAssetTheme() {
        val assetThemeSetting = PreferencesHelper.getBoolean(
            "is_money_guide",
            false
        )
        // When the is_money_guide preference is true the layout request is skipped entirely, so
        // isHnwUser keeps its saved value.
        if (assetThemeSetting) {
            return
        }
        TradeManager.getInstance()
            .getAssetThemeLayout(object : ResultCallback<AssetThemeData> {
                override fun onError(e: SelnenorException) {}
                override fun onSuccess(data: AssetThemeData) {
                    val userInfo: UserStateInfo = UserManager.getInstance().userInfo
                    // Copies the response's ka value into the cached user state and saves it,
                    // leaving the other user fields unchanged.
                    userInfo.isHnwUser = data.ka
                    UserManager.getInstance().saveUserStateInfo(userInfo)
                }
            })
    }

    private fun loadBaseData() {
        VipFeeManager.getInstance().requestFess()
        TradeConfig.requestGlobalConfig()
        PositionConfig.getInstance().requestPositions()
        /*更新借贷数据*/
        LendingManager.getInstance().refreshData()
        MAIN_HANDLER.postDelayed(
            DelayedUserRefreshTask(),
            2000L.coerceAtLeast(0L),
        )
        SpotSignManager.requestSpotTermsSignStatus()
    }

    private fun clearCopyTraderUpgradeFlag() {
        PreferenceCache.get("selnenor_copy_trader")
            .saveBoolean("key_copy_trade_show_copier_upgrade", false)
    }

    /**
     * 展示更新弹窗
     * @param context
     * @param resp
     */
    private fun showUpdateDialog(
        context: Context,
        resp: TVersionResp,
    ) {
        UpgradeVersionDialog(context, resp).show()
    }

    /**
     * Posted once by loadBaseData() and run on MAIN_HANDLER after 2000 ms; it fires several
     * refresh requests without waiting for their results.
     */
    private class DelayedUserRefreshTask : Runnable {
        override fun run() {
            UserManager.getInstance().requestUpdateUserInfo()
            MarketManager.getInstance().scheduledGetTrendInfo()
            PriceAlertManager.getInstance().getGeneralConfig(null)
            PrivacyProductManager.getInstance().fetchPrivacyProducts()
            MemeManager.getUserAccount(null)
            PilotManager.requestCoinInfo()
            ConvertConfigCache.loadData()
            FinanceDataManager.loadOeAssetsData()
            val lastTime = PreferencesHelper.getLong(
                "DAY_INTERVAL_KEY",
                0
            )
            // The banner config is fetched only when the stored time is not today, and the time is
            // saved before fetching. A first run with 0 stored therefore fetches once, and later
            // runs that day skip the fetch.
            if (!TimeUtils.isSameDay(lastTime)) {
                PreferencesHelper.saveLong(
                    "DAY_INTERVAL_KEY",
                    System.currentTimeMillis()
                )
                FuturesGuideManager.getFuturesGuideBannerConfig()
            }
        }
    }
}
