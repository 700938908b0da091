/*
 * A singleton that answers KYC status questions for the current user, sends the user to the right
 * KYC screen and opens the dialog for missing trading info. Every status check reads UserManager's
 * kycSummaryInfo when it is called, so nothing is cached except the country list. That list is
 * fetched once, when the object is first used, and only isCountrySupport reads it. The first
 * goAddTradingInfo overload fetches the missing-field config under a loading dialog. Its
 * GoAddTradingInfoCallback then closes the loading dialog and either calls the second overload to
 * show the dialog or passes the error to BuyCryptoHelper.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.kyc.BasicKycHttpApi
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.dialog.KycTradingInfoDialog
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import java.util.Locale

object KycHelper {

    /**
     * Set only by the init request. While it is null or empty, isCountrySupport falls back to its
     * fixed exclusion list.
     */
    var ixrerexCountries: List<IxrerexCountry>? = null

    /**
     * Runs once on first access to KycHelper. ixrerexCountries stays null until this succeeds, and
     * an error leaves it null with no retry.
     */
    init {
        KycHttpApi.getIxrerexCountryConfig(object : ResultCallback<List<IxrerexCountry>> {
            override fun onSuccess(data: List<IxrerexCountry>) {
                ixrerexCountries = data
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun isKrOrJpRegion(): Boolean {
        // The region code is lowercased first, so "JP" and "jp" both match.
        return UserManager.instance.getUserInfo().registerRegionCode.lowercase(Locale.ROOT).let {
            it == "jp" || it == "kr"
        }
    }

    /**
     * 去添加基础KYC缺失字段弹窗
     */
    fun goAddTradingInfo(
        context: Context,
        channelName: String,
        isBuy: Boolean,
        function: (() -> Unit)? = null
    ) {
        // The loading dialog stays up until GoAddTradingInfoCallback cancels it, on success and on
        // error alike.
        ActivityUtils.showLoadingDialog(context)
        BasicKycHttpApi.getMissingConfig(
            channelName, isBuy, "", false, GoAddTradingInfoCallback(
                context, channelName, isBuy, function
            )
        )
    }

    /**
     * 展示基础KYC缺失字段信息弹窗
     */
    fun goAddTradingInfo(
        context: Context,
        channelName: String = "",
        isBuy: Boolean = true,
        config: BasicMissingConfig? = null,
        function: (() -> Unit)? = null
    ) {
        // The scene here is always KycScene.None. Scene-aware callers such as LegendKycChecker
        // call KycTradingInfoDialog.show directly.
        KycTradingInfoDialog.show(
            context, channelName, isBuy, KycScene.None, config, function
        )
    }

    /**
     * 检查高级KYC信息，对用户进行跳转，比实际的KYC认证逻辑多了一层判断用户已认证的逻辑
     */
    fun gotoKyc(context: Context) {
        val advanceKycInfo = UserManager.instance.userInfo.kycSummaryInfo.advanceKycInfoBo
        // The KYB info page needs both a completed advanced KYC and a KYB account. Otherwise the
        // basic-KYC recommendation flag chooses between the summary page and the advanced page.
        if (advanceKycInfo.isKycComplete() && advanceKycInfo.isKYBUser()) {
            KYBInfoActivity.start(context)
        } else if (isEnableBasicKyc()) {
            KycSummaryActivity.start(context)
        } else {
            AdvanceKycInfoActivity.start(context)
        }
    }


    /**
     * 检查jumio支持的国家  (只除外了 bel, rus , usa)
     */
    fun isCountrySupport(country: String?): Boolean {
        // A null or empty country counts as supported.
        if (country.isNullOrEmpty()) return true
        val currentCountry = country.lowercase(Locale.ROOT)
        // A match in the fetched list returns true at once, but a miss falls through to the fixed
        // check. For example, "USA" in the list gives true, "BEL" not in the list gives false, and
        // "FRA" not in the list gives true.
        if (!ixrerexCountries.isNullOrEmpty()) {
            ixrerexCountries?.any {
                it.countryAlpha3.lowercase(Locale.ROOT) == currentCountry
            }?.let { isResponse ->
                if (isResponse) {
                    return true
                }
            }
        }

        return currentCountry != "bel" && currentCountry != "rus" && currentCountry != "usa"
    }

    fun isEnableBasicKyc(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.kycRecommend.recommendBasicKyc
    }

    fun isEnableNewKyc(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.isUserNewKyc
    }

    fun isKYBComplete(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.advanceKycInfoBo.let {
            it.isKycComplete() && it.isKYBUser
        }
    }

    fun isKYBUser(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.advanceKycInfoBo.isKYBUser
    }

    fun isKycComplete(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.advanceKycInfoBo.isKycComplete()
    }

    fun isKycFail(): Boolean {
        return UserManager.instance.userInfo.kycSummaryInfo.advanceKycInfoBo.isKycFail()
    }

    fun isKycUnLimitUser(): Boolean {
        // The user is unlimited if registered in KR or JP, or if on the KOL whitelist channel.
        return isKrOrJpRegion() || UserManager.instance.userInfo.kolWhitelistChannel
    }

    /**
     * Holds the original arguments so that a successful fetch can reopen goAddTradingInfo with the
     * fetched config.
     */
    class GoAddTradingInfoCallback(
        private val context: Context,
        private val channelName: String,
        private val isBuy: Boolean,
        private val function: (() -> Unit)?
    ) :
        ResultCallback<BasicMissingConfig> {
        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(context)
            // Errors keep the same channel name and buy flag as the request.
            BuyCryptoHelper.handleCreditCardApiError(context, channelName, isBuy, e)
        }

        override fun onSuccess(data: BasicMissingConfig) {
            ActivityUtils.cancelLoadingDialog(context)
            goAddTradingInfo(context, channelName, isBuy, data, function)
        }

    }
}
