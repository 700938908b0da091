/*
 * Builds the account drawer page. It has a user card with name, UID and avatar, one reminder
 * banner for identity verification or Google authenticator setup, a VIP level card, and rows that
 * open rewards, trading and support screens. onCreateView wires everything once through
 * applyTheme(1) and then fills the user card. After a dark/light switch, applyTheme(2) repaints
 * the same views behind a fading snapshot made in onDarkThemeChange. Becoming visible and opening
 * the drawer both run refreshPageData, which redraws from UserManager's cached user and starts
 * KYC, bonus and VIP requests whose callbacks redraw again. The two reminder banners share one
 * slot, and each update method hides the other banner first.
 */
package com.selnenor.app.ui.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.analytics.Analytics2
import app.auth.dialog.GoogleAuthRemindDialog
import app.bonus.voucher.BonusVoucherManager
import app.config.TradeConfig
import app.log.Toast2
import app.log.ToastUtil
import app.navigation.ActivityLauncher
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.report.ZalmeVikUrls
import app.setting.SettingManager
import app.url.ApiUrls
import app.util.JsonUtil
import app.util.PreferencesHelper
import app.util2.gone
import app.util2.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragSettingsBinding
import com.selnenor.app.databinding.LayoutSettingCardOldMemberBinding
import com.selnenor.app.manager.operation.OperationManager
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.main.tabcontract.trade.TradeSymbolManager
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoEntryDialog
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import decoration.DebouncedClickListener
import java.util.HashMap
import app.context.AppGlobals
import app.context.ThemeManager
import earn2.AppUrls
import com.bumptech.glide.request.RequestListener
import app.util.ColorUtils

@SuppressLint("SetTextI18n")
class SettingsFragment : BaseFragment() {

    companion object

    /**
     * Host activity when it is a MainTabActivity, set in onCreate. When it is null, drawer closing
     * and theme switching through the host are skipped.
     */
    private var mainTabActivity: MainTabActivity? = null

    private lateinit var mViewBinding: FragSettingsBinding
    /**
     * Created by setupOldMemberCard(1) during initHeader and null before that, so the safe calls
     * in refreshUserInfo and refreshKycAndBonus do nothing until the card exists.
     */
    private var oldMemberCardHolder: OldMemberCardHolder? = null
    /**
     * Set true once the cover fade passes half its run, and reset at animation start and end.
     */
    private var switchCoverFading = false
    /**
     * Dismiss flags set by the banner close buttons. They live as long as this fragment instance
     * and make the matching update method return false without showing its banner.
     */
    private var googleVerifyDismissed = false
    private var verificationDismissed = false

    override fun getLayoutResId(): Int {
        return R.layout.frag_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainTabActivity = activity as? MainTabActivity
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        mViewBinding = FragSettingsBinding.inflate(inflater, parent, false)
        return mViewBinding
    }

    /**
     * Order matters: initHeader runs applyTheme(1), which creates oldMemberCardHolder and binds
     * the row listeners, so the refreshUserInfo call after it can also redraw the VIP card.
     */
    override fun onCreateView(view: View?) {
        initHeader()
        bindClickListeners()
        refreshUserInfo()
    }

    private fun initHeader() {
        val isDark = ThemeManager.getInstance().isDark
        // The icon is the opposite of the current theme: dark shows ic_light and light shows
        // ic_night. toggleTheme follows the same rule with the flipped value.
        mViewBinding.switchView.setImageResource(if (isDark) R.drawable.ic_light else R.drawable.ic_night)
        // Starts from BonusVoucherManager's cached badge sum for type 1. refreshKycAndBonus later
        // replaces it and hides the badge when the count is zero or less.
        mViewBinding.tvMyRewardsBonusSum.text = BonusVoucherManager.getBadgeSum(1).toString()
        // Type 1 is first setup: listeners are bound and the VIP holder is created, while
        // applyHeaderTheme ignores this type.
        applyTheme(1)
    }

    private fun bindClickListeners() {
        mViewBinding.imgBack.setOnClickListener {
            mainTabActivity?.closeLeftDrawer(true)
        }
        // Debounced to one accepted tap per 1000 ms, so rapid taps start at most one theme switch
        // per second. The switch time is stored in TradeConfig before toggling.
        mViewBinding.switchView.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun doClick(v: View) {
                TradeConfig.changeThemeTime = System.currentTimeMillis()
                toggleTheme()
            }
        })
        mViewBinding.userInfoCard.layoutCopyUid.setOnClickListener {
            ClipboardUtils.copyToClipBoard(context, mViewBinding.userInfoCard.tvUserUid.text.toString())
            Toast2.success(getString(R.string.Copied))
        }
        mViewBinding.userInfoCard.root.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                val intent = Intent(context, PersonalInfoActivity::class.java)
                startActivity(intent)
            }
        })
        // Closing the Google banner sets its flag, then updateKycNotice hides that banner and may
        // show the KYC banner in the shared slot.
        mViewBinding.closeGoogleVerifyIv.setOnClickListener {
            googleVerifyDismissed = true
            updateKycNotice()
        }
        // Closing the KYC banner sets its flag, then updateGoogleVerifyNotice hides it and may
        // show the Google banner instead.
        mViewBinding.closeVerificationIv.setOnClickListener {
            verificationDismissed = true
            updateGoogleVerifyNotice()
        }
        mViewBinding.verificationNoticeLayout.setOnClickListener {
            goToKyc()
        }
        mViewBinding.googleVerifyNoticeLayout.setOnClickListener {
            onGooglePrefClick()
        }
    }

    /**
     * Redraws from cached data at once, then leaves it to the requests in refreshKycAndBonus to
     * redraw when they return.
     */
    fun refreshPageData() {
        refreshUserInfo()
        refreshKycAndBonus()
        //需要新增预加载邀请好友页面、交易费率页面
        val inviteUrl = AppUrls.getInviteUrl()
        // Both URLs are the same ones opened by the invite row and by a tap on the VIP card, so
        // they are handed to PreloadManager before any tap.
        PreloadManager.preloadUrl(inviteUrl)
        val terms = ApiUrls.getReferenceH5DomainUrl("fees-conditions")
        PreloadManager.preloadUrl(terms)
    }

    fun refreshUserInfo() {
        // Reads only UserManager's cached userInfo and makes no request itself, so it is cheap to
        // call again from callbacks.
        val userInfo = UserManager.getInstance().userInfo
        mViewBinding.userInfoCard.tvUserName.text = "Hi," + userInfo.safeDisplayNickName
        mViewBinding.userInfoCard.tvUserUid.text = "UID:" + userInfo.userId
        val avatar = userInfo.avatar

        // 头像
        loadAvatar(avatar)

        // 普通用户部分
        oldMemberCardHolder?.refreshUI()

        // kyc提醒
        if (!updateKycNotice()) {
            // The Google banner is only tried when the KYC banner was not shown, so the KYC
            // reminder wins the shared slot.
            updateGoogleVerifyNotice()
        }
        updateReferralBadge()
    }

    private fun loadAvatar(avatar: String) {
        // A detached fragment has no context, so nothing is loaded.
        val context = context ?: return
        // The last requested avatar string is kept in the view tag. An unchanged value returns
        // early, so repeated refreshes do not restart the Glide load.
        if (mViewBinding.userInfoCard.ivAvatar.getTag() != null) {
            val old = mViewBinding.userInfoCard.ivAvatar.getTag()
            if (avatar == old) {
                return
            }
        }
        Glide.with(context)
            .load(ZalmeVikUrls.imageUrl(avatar))
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the circular
                    // placeholder set here stays in the view.
                    mViewBinding.userInfoCard.ivAvatar.setImageResource(R.drawable.circular_avatar)
                    return true
                }

                // Returning false lets Glide put the loaded, circle-cropped drawable into the view
                // as usual.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .transform(CircleCrop())
            .into(mViewBinding.userInfoCard.ivAvatar)
        // The tag is written as soon as the request starts, before it completes. A failed load
        // therefore still counts as done for that avatar string and is not retried on the next
        // refresh.
        mViewBinding.userInfoCard.ivAvatar.setTag(avatar)
    }

    private fun refreshKycAndBonus() {
        // Starts two async refreshes here and a third through the VIP holder. Each one redraws
        // only its own part of the page when it returns.
        UserManager.getInstance()
            .requestKycInfo(object : ResultCallback<Any> {
                override fun onSuccess(info: Any) {
                    // New KYC data can change which notice refreshUserInfo shows, so the whole
                    // card is redrawn, while the fragment is still attached. Errors leave the
                    // current state as it is.
                    if (isAdded) refreshUserInfo()
                }

                override fun onError(ex: SelnenorException) {
                }
            })

        // 我的奖励
        BonusVoucherManager.refreshBonusVoucher(1) { code ->
            if (isVisible) {
                // The callback value is a count: 0 or less hides the badge, and 3, for example,
                // shows "3". Nothing changes when the fragment is not visible at callback time.
                if (code <= 0) {
                    mViewBinding.tvMyRewardsBonusSum.gone()
                } else {
                    mViewBinding.tvMyRewardsBonusSum.visible()
                    mViewBinding.tvMyRewardsBonusSum.text = code.toString()
                }
            }
        }

        // 老用户等级刷新
        oldMemberCardHolder?.refreshData()
    }

    /**
     * Flips the icon right away and asks the host activity to switch themes. The fragment's own
     * repaint runs in onDarkThemeChange.
     */
    fun toggleTheme() {
        val themeManager = ThemeManager.getInstance()
        val newIsDark = !themeManager.isDark
        mViewBinding.switchView.setImageResource(if (newIsDark) R.drawable.ic_light else R.drawable.ic_night)
        mainTabActivity?.changeDarkTheme(newIsDark)
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        if (visible) {
            // Each time the page becomes visible, user data is redrawn and the network refreshes
            // start again.
            refreshPageData()
        }
    }

    /**
     * Type 1 binds listeners and builds the VIP holder, while any other value repaints the
     * existing views in the current theme. Sections run in page order, header first.
     */
    fun applyTheme(type: Int) {
        applyHeaderTheme(type)
        setupOldMemberCard(type)
        setupRewardPrefs(type)
        setupTradingPrefs(type)
        setupSupportPrefs(type)
    }

    fun applyHeaderTheme(type: Int) {
        // Only the repaint pass recolors the header; on first setup the layout's own colors stay.
        if (type != 2) {
            return
        }
        // Without a context no colors can be resolved, so the header keeps its current look.
        val root = context ?: return
        mViewBinding.rootView.setBackgroundColor(
            ColorUtils.getColor(
                root,
                R.color.background_level0
            )
        )
        mViewBinding.headDivider.setBackgroundColor(ColorUtils.getColor(root, R.color.divider_stroke))
        mViewBinding.imgBack.setColorFilter(ColorUtils.getColor(root, R.color.text_h1))
        mViewBinding.userInfoCard.tvUserName.setTextColor(ColorUtils.getColor(root, R.color.text_h1))
        mViewBinding.userInfoCard.tvUserUid.setTextColor(ColorUtils.getColor(root, R.color.text_h4))
        mViewBinding.userInfoCard.ivCopyUid.setColorFilter(ColorUtils.getColor(root, R.color.text_h4))
        mViewBinding.userInfoCard.ivUserDetailArrow.setColorFilter(
            ColorUtils.getColor(
                root,
                R.color.text_h4
            )
        )

        //Verification
        mViewBinding.verificationNoticeLayout.delegate
            .setBackgroundColor(
                ColorUtils.getColor(root, R.color.background_level1)
            )
        mViewBinding.verificationNoticeLayout.delegate.update()
        mViewBinding.kycTitleTv.setTextColor(
            ColorUtils.getColor(
                root,
                R.color.text_h1
            )
        )
        mViewBinding.kycMsgTv.setTextColor(
            ColorUtils.getColor(
                root,
                R.color.text_h3
            )
        )
        mViewBinding.ivKycTip.setImageDrawable(
            ColorUtils.getDrawable(
                root,
                R.drawable.ic_common_notice_warn
            )
        )
        mViewBinding.closeVerificationIv.setImageDrawable(
            ColorUtils.getDrawable(
                root,
                R.drawable.ic_common_input_clear_text4
            )
        )
        //google pwd tip
        mViewBinding.googleVerifyNoticeLayout.delegate
            .setBackgroundColor(
                ColorUtils.getColor(root, R.color.background_level1)
            )
        mViewBinding.googleVerifyNoticeLayout.delegate.update()
        mViewBinding.tvGoogleVerifyTitle.setTextColor(
            ColorUtils.getColor(
                root,
                R.color.text_h1
            )
        )
        mViewBinding.tvGoogleVerifyDesc.setTextColor(
            ColorUtils.getColor(
                root,
                R.color.text_h3
            )
        )
        mViewBinding.ivGoogleVerifyTip.setImageDrawable(
            ColorUtils.getDrawable(
                root,
                R.drawable.ic_common_notice_warn
            )
        )
        mViewBinding.closeGoogleVerifyIv.setImageDrawable(
            ColorUtils.getDrawable(
                root,
                R.drawable.ic_common_input_clear_text4
            )
        )
    }

    /**
     * The first call creates the holder on the included card, which attaches its click listener
     * once. Later calls only repaint it.
     */
    fun setupOldMemberCard(type: Int) {
        if (type == 1) {
            val cardBinding = mViewBinding.oldMemberCard
            oldMemberCardHolder = OldMemberCardHolder(cardBinding)
        } else {
            oldMemberCardHolder?.onThemeChange()
        }
    }

    fun setupRewardPrefs(type: Int) {
        if (type == 1) {
            mViewBinding.prefRewardsHub.setOnClickListener {
                // A non-zero parentId blocks the rewards hub with the sub-account-not-available
                // toast. The Web3 row uses the same check.
                if (UserManager.getInstance().userInfo.parentId != 0) {
                    Toast2.error(R.string.setting_sub_account_not_avai)
                    return@setOnClickListener
                }
                Analytics2.click("account", "rewards_hub")
                WebViewActivity.start(context, "", AppUrls.getRewardHubUrl())
            }
            mViewBinding.prefInviteFriends.setOnClickListener {
                Analytics2.click("account", "share_selnenor")
                WebViewActivity.start(
                    context,
                    getString(R.string.rebateInviteFriends),
                    AppUrls.getInviteUrl()
                )
            }
            mViewBinding.prefMyRewardsBonus.setOnClickListener { v ->
                Analytics2.event("profile_rewards")
                BonusVoucherManager.jumpToLandPage(v.context, 1)
            }
        } else {
            mViewBinding.prefRewardsHub.onThemeChange()
            mViewBinding.prefInviteFriends.onThemeChange()
            mViewBinding.prefMyRewardsBonus.onThemeChange()
            // The repaint also re-evaluates the referral badge, since its visibility depends on
            // current config.
            updateReferralBadge()
        }
    }

    fun updateReferralBadge() {
        val rate = OperationManager.welcomeBonusConfig.displayReferralRate()
        // A blank rate hides the badge; otherwise the text from the welcome bonus config is shown
        // as given.
        if (rate.isNotBlank()) {
            mViewBinding.referralBadge.visible()
            mViewBinding.referralPercent.text = rate
        } else {
            mViewBinding.referralBadge.gone()
        }
    }

    fun setupTradingPrefs(type: Int) {
        if (type == 1) {
            mViewBinding.prefBuyCrypto.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "general_features_BuyCrypto")
                    // With the fiat feature on, the entry dialog opens; otherwise the one-click
                    // buy screen opens directly.
                    if (FiatTradeManager.getInstance().isFeatureEnable) {
                        BuyCryptoEntryDialog(requireContext()).show()
                    } else {
                        context?.let { OneClickBuyCryptoActivity.start(it) }
                    }
                }
            })
            mViewBinding.prefSpotTrading.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    // Both trade rows close the drawer before launching. Spot passes the last
                    // chosen spot symbol and true, and futures passes TradeSymbolManager's default
                    // symbol and false, as startTrade's third argument.
                    mainTabActivity?.closeLeftDrawer(false)
                    Analytics2.click("account", "general_features_Spot")
                    context?.let {
                        val defaultSymbol = TradeConfig.getLastSelectSpotSymbol()
                        ActivityLauncher.startTrade(it, defaultSymbol, true)
                    }
                }
            })
            mViewBinding.prefContractTrading.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    mainTabActivity?.closeLeftDrawer(false)
                    Analytics2.click("account", "general_features_Futures")
                    context?.let {
                        val defaultSymbol = TradeSymbolManager.getDefaultSymbol()
                        ActivityLauncher.startTrade(it, defaultSymbol, false)
                    }
                }
            })
            mViewBinding.prefWeb3.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    if (UserManager.getInstance().userInfo.parentId != 0) {
                        Toast2.error(R.string.setting_sub_account_not_avai)
                        return
                    }
                    Analytics2.click("account", "general_features_Web3")
                    context?.let { ActivityLauncher.startWeb3MainActivity(it) }
                }
            })
        } else {
            mViewBinding.prefBuyCrypto.onThemeChange()
            mViewBinding.prefSpotTrading.onThemeChange()
            mViewBinding.prefContractTrading.onThemeChange()
            mViewBinding.prefWeb3.onThemeChange()
            // Section titles are recolored from the application context, not the fragment's
            // context.
            mViewBinding.generalFeatureTv.setTextColor(
                ColorUtils.getColor(
                    AppGlobals.getAppContext(),
                    R.color.text_h1
                )
            )
        }
    }

    fun setupSupportPrefs(type: Int) {
        if (type == 1) {
            // The red dot shows when SettingManager reports a new version and the boolean stored
            // under that version's name is not yet true. For example, a new version name with no
            // stored value shows the dot.
            mViewBinding.prefSettings.setRedDotVisible(
                SettingManager.getInstance().isHasNewVersion
                        && !PreferencesHelper.getBoolean(
                    SettingManager.getInstance().newVersionName,
                    false
                )
            )
            mViewBinding.prefSettings.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    mViewBinding.prefSettings.setRedDotVisible(false)
                    Analytics2.click("account", "support_tool_Setting")
                    val intent = Intent(context, SettingsDetailsActivity::class.java)
                    startActivity(intent)
                    // Stores true under the version name, so the dot stays off for that version on
                    // later setups. A different version name has no stored value and shows it
                    // again.
                    PreferencesHelper.putBoolean(SettingManager.getInstance().newVersionName, true)
                }
            })
            mViewBinding.prefPriceAlert.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_PriceAlert")
                    val intent = Intent(context, PriceAlertActivity::class.java)
                    startActivity(intent)
                }
            })
            mViewBinding.prefSubAccount.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_SubAccount")
                    context?.let { SubAccountListActivity.start(it) }
                }
            })

            mViewBinding.prefVerification.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_Verification")
                    goToKyc()
                }
            })
            mViewBinding.prefSecurity.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_Security")
                    val intent = Intent(context, SecurityActivity::class.java)
                    startActivity(intent)
                }
            })

            mViewBinding.prefContractUs.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_ContactUs")
                    LinkRouter.jumpToSupport(context)
                }
            })

            mViewBinding.prefHelpCenter.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    Analytics2.click("account", "support_tool_HelpCenter")
                    WebViewActivity.start(context, "", ApiUrls.getReferenceH5DomainUrl("support"))
                }
            })
        } else {
            mViewBinding.supportToolsTv.setTextColor(
                ColorUtils.getColor(
                    AppGlobals.getAppContext(),
                    R.color.text_h1
                )
            )
            mViewBinding.prefSettings.onThemeChange()
            mViewBinding.prefPriceAlert.onThemeChange()
            mViewBinding.prefSubAccount.onThemeChange()
            mViewBinding.prefVerification.onThemeChange()
            mViewBinding.prefSecurity.onThemeChange()
            mViewBinding.prefContractUs.onThemeChange()
            mViewBinding.prefHelpCenter.onThemeChange()
        }
    }

    /**
     * Main accounts go to the KYC flow; sub accounts only get a hint about their KYC state.
     */
    fun goToKyc() {
        Analytics2.click("personal_overview", "ID_Verify")
        val userInfo = UserManager.getInstance().userInfo
        if (userInfo.isMainAccount) {
            context?.let { KycHelper.gotoKyc(it) }
            return
        }
        // For accounts that are not main accounts, the advanced KYC state picks the toast. Failure
        // is checked before processing, and any other state gets the third tip.
        val advanceKycInfoBo = userInfo.kycSummaryInfo.advanceKycInfoBo
        if (advanceKycInfoBo.isKycFail()) {
            ToastUtil.showError(getString(R.string.kyc_subaccount_tip1))
            return
        }
        if (advanceKycInfoBo.isKycProcessing()) {
            ToastUtil.show(getString(R.string.kyc_subaccount_tip2))
            return
        }
        ToastUtil.show(getString(R.string.kyc_subaccount_tip3))
    }

    /**
     * 更新 KYC 认证通知
     */
    fun updateKycNotice(): Boolean {
        // Hides the Google banner first, so at most one banner is left showing. The result tells
        // refreshUserInfo whether the slot is taken.
        mViewBinding.googleVerifyNoticeLayout.gone()
        // Once dismissed, this returns false without changing the KYC banner's visibility.
        if (verificationDismissed) {
            return false
        }
        val userInfo = UserManager.getInstance().userInfo
        val kycSummaryInfo = userInfo.kycSummaryInfo

        //新kyc流程
        val mainAccountAndEnableNewKyc =
            KycHelper.isEnableNewKyc() && !KycHelper.isKycUnLimitUser()

        //老kyc逻辑
        val isMainAccountAndNotEnableNewKyc =
            !KycHelper.isEnableNewKyc() && userInfo.isMainAccount
        // The banner shows only while advanced KYC is still needed and one flow condition holds.
        // Example: with the new flow off and a main account, a basic status of "verified" in any
        // letter case gets the advanced text, and any other status gets the basic text.
        if (kycSummaryInfo.advanceKycInfoBo.isNeedKyc()) {
            if (isMainAccountAndNotEnableNewKyc || mainAccountAndEnableNewKyc) {
                mViewBinding.verificationNoticeLayout.visible()
                // The new flow sets both title and message. The old flow only changes the message
                // and leaves the title text from the layout.
                if (KycHelper.isEnableNewKyc()) {
                    mViewBinding.kycTitleTv.text = getString(R.string.kyc_complete_verify)
                    mViewBinding.kycMsgTv.text =
                        getString(R.string.kyc_complete_enjoy)
                } else {
                    if (!"Verified".equals(userInfo.kycSummaryInfo.basicKycStatus, ignoreCase = true)) {
                        mViewBinding.kycMsgTv.text =
                            StringUtil.getString(R.string.setting_basic_verify_desc)
                    } else {
                        mViewBinding.kycMsgTv.text =
                            StringUtil.getString(R.string.setting_advance_verify_desc)
                    }
                }
                return true
            }
        }
        // No banner shown, so the KYC layout is hidden and the caller may offer the slot to the
        // Google banner.
        mViewBinding.verificationNoticeLayout.visibility = View.GONE
        return false
    }

    /**
     * 更新 Google 验证备注
     */
    fun updateGoogleVerifyNotice(): Boolean {
        // Mirrors updateKycNotice: the KYC banner is hidden first so the two never show together.
        mViewBinding.verificationNoticeLayout.gone()
        if (googleVerifyDismissed) {
            return false
        }
        val userInfo = UserManager.getInstance().userInfo
        // A totp of exactly 1 hides the banner; any other value, such as 0, shows it.
        if (userInfo.totp != 1) {
            mViewBinding.googleVerifyNoticeLayout.visible()
            return true
        }
        mViewBinding.googleVerifyNoticeLayout.gone()
        return false
    }

    private fun onGooglePrefClick() {
        log().v("onClickGooglePref")
        val userInfo = UserManager.getInstance().userInfo
        // Without totp set, EmailBindHelper runs first, and the Google auth dialog opens from its
        // callback. A host that is not an AppCompatActivity gets no response to the tap.
        if (userInfo.totp != 1) {
            val activity = activity
            if (activity is AppCompatActivity) {
                EmailBindHelper.tryBindEmail(activity, true) {
                    GoogleAuthRemindDialog(activity).show()
                }
            }
        } else {
            // With totp already 1, rerunning updateKycNotice hides the Google banner and may show
            // the KYC one.
            updateKycNotice()
        }
    }

    fun onDarkThemeChange() {
        // May be called before the view is created; then there is nothing to repaint.
        if (!::mViewBinding.isInitialized) {
            return
        }
        mViewBinding.switchView.setColorFilter(
            ColorUtils.getColor(
                AppGlobals.getAppContext(),
                R.color.text_h1
            )
        )
        // A snapshot of the page in the old colors covers the root at full opacity while
        // applyTheme(2) recolors the views underneath. The switch then appears as a fade instead
        // of a jump.
        val snapshot = ImageUtil.createBitmapFromView(mViewBinding.rootView, 1f)
        mViewBinding.imgSwitchCover.setImageBitmap(snapshot)
        mViewBinding.imgSwitchCover.alpha = 1f
        mViewBinding.imgSwitchCover.visibility = View.VISIBLE
        applyTheme(2)
        // The 350 ms fade accelerates, so the old snapshot stays mostly opaque early and clears
        // quickly near the end.
        val animator = mViewBinding.imgSwitchCover.animate().alpha(0f).setDuration(350)
        animator.interpolator = AccelerateInterpolator()
        animator.setUpdateListener { valueAnimator ->
            if (!switchCoverFading && valueAnimator.animatedFraction > 0.5f) {
                switchCoverFading = true
            }
        }
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                switchCoverFading = false
            }

            override fun onAnimationEnd(animation: Animator) {
                switchCoverFading = false
                // The cover is hidden once fully transparent, so the live page shows through
                // again.
                mViewBinding.imgSwitchCover.gone()
            }
        })
        animator.start()
    }

    fun onDrawerOpen() {
        UserManager.getInstance()
            .requestUserProfile(object : ResultCallback<UserStateInfo> {
                override fun onSuccess(info: UserStateInfo) {
                    // The profile result can arrive when the binding is not yet initialized. Then
                    // the update is skipped; otherwise only the name and avatar are redrawn.
                    if (!::mViewBinding.isInitialized) {
                        return
                    }
                    val userInfo = UserManager.getInstance().userInfo
                    mViewBinding.userInfoCard.tvUserName.text = "Hi," + userInfo.safeDisplayNickName
                    loadAvatar(userInfo.avatar)
                }

                override fun onError(ex: SelnenorException?) {
                }
            })
        // refreshPageData runs right away on cached data, without waiting for the profile request.
        if (::mViewBinding.isInitialized && context != null) {
            refreshPageData()
        }
    }

    /**
     * Drives the VIP card: level name and icon come from vipModel, which refreshData fills from
     * the server. A tap opens the fee conditions page.
     */
    inner class OldMemberCardHolder(binding: LayoutSettingCardOldMemberBinding) {
        var vipModel: UserVipLevel? = null
        var parentView: View
        var tvVipLevel: TextView
        var tvUpgrade: TextView
        var vipIv: ImageView

        init {
            parentView = binding.root
            tvVipLevel = binding.tvVipLevel
            tvUpgrade = binding.tvVipUpgrade
            vipIv = binding.vipIv
            parentView.setOnClickListener {
                val termsUrl = ApiUrls.getReferenceH5DomainUrl("fees-conditions")
                WebViewActivity.start(parentView.context, "", termsUrl)
            }
        }

        /**
         * Redraws content first, then recolors the card background, the level text and the upgrade
         * button for the new theme.
         */
        fun onThemeChange() {
            val context = parentView.context
            refreshUI()
            parentView.setBackground(
                ColorUtils.getDrawable(
                    context,
                    R.drawable.card_bg_leve1_corner_8dp
                )
            )
            tvVipLevel.setTextColor(ColorUtils.getColor(context, R.color.text_h1))
            tvUpgrade.setTextColor(ColorUtils.getColor(context, R.color.text_h1))
            tvUpgrade.setBackground(
                ColorUtils.getDrawable(
                    context,
                    R.drawable.card_bg_stroke_text1_corner_99dp
                )
            )
        }

        fun refreshData() {
            val userInfo = UserManager.getInstance().userInfo
            val uid = userInfo.userId
            // The VIP profile is requested with the cached user id as the only query parameter.
            val params: MutableMap<String, String> = HashMap()
            params["userId"] = uid.toString()
            HttpUtils.get(
                ApiUrls.getRealUrl("selnenor-account/users/vip/profile"),
                params,
                object : CommonResponseCallback<UserVipLevel?>() {
                    override fun onSuccess(result: UserVipLevel?, httpCode: Int) {
                        // A null result is stored as is and then shows as level 0.
                        vipModel = result
                        refreshUI()
                    }

                    override fun onError(ex: SelnenorException?) {
                        // Errors clear the model, so the card falls back to level 0 instead of
                        // keeping an older level.
                        vipModel = null
                        refreshUI()
                    }

                    override fun parseResponse(responseBody: String?): UserVipLevel {
                        return JsonUtil.fromJson(responseBody, UserVipLevel::class.java)
                    }
                })
        }

        @SuppressLint("DefaultLocale")
        fun refreshUI() {
            // Returns while no host activity is attached, since the resources and package name
            // used below need one.
            if (activity == null) return
            // A missing model means level 0.
            val level = if (vipModel != null) vipModel!!.effectiveLevel else 0
            val name: String? = TradeConfig.getVipName(level)
            tvVipLevel.setText(name)
            try {
                // Levels above 10 share icon_vip_10. Others use the drawable named after the
                // level, for example level 3 resolves "icon_vip_3".
                if (level > 10) {
                    vipIv.setImageResource(R.drawable.icon_vip_10)
                } else {
                    vipIv.setImageResource(
                        resources.getIdentifier(
                            "icon_vip_$level",
                            "drawable",
                            if (activity != null) activity!!.packageName else null
                        )
                    )
                }
            } catch (ignore: Exception) {
                // Failures in the lookup or in setting the image are only printed, and the icon is
                // left as it was.
                ignore.printStackTrace()
            }
        }
    }
}
