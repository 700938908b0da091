/*
 * Builds the home tab: it wires the header buttons to analytics and navigation, looks up the home
 * cards, and passes pull-to-refresh, visibility changes and UI events on to them. Which cards show
 * depends on the user journey card. Each journey update goes to that card first, then
 * updateCardVisibility chooses between the KYC task card and the asset card, and the reward hub
 * overlay is considered only while the journey card is not visible. The overlay is inflated from a
 * ViewStub at most once per fragment, and per-user preferences limit it to one showing a day until
 * the user closes or taps it. onCreateView must run before anything else, because it assigns the
 * lateinit card fields that every other method reads.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.analytics.Analytics2
import app.config.WelcomeBonusManager
import app.event.UiEvent
import app.util.PreferencesHelper
import app.util.TimeUtils
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar
import com.selnenor.app.ui.main.userjourney.UserJourneyManager
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper
import com.selnenor.app.ui.main.widget.MainTabFragment
import com.selnenor.app.ui.search.SearchContractSpotActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import decoration.DebouncedClickListener
import earn2.AppUrls
import qrscan.QrScanController

@NBSInstrumented
class HomeTabFragment : MainTabFragment() {
    private lateinit var userJourneyCardView: HomeUserJourneyCardView
    private lateinit var kycTaskCardView: KycTaskCardView
    private lateinit var assetCardView: AssetCardView
    private lateinit var bannerCardView: SmallBannerCardView
    private lateinit var kingZoneCardView: KingZoneCardView
    private lateinit var hotTradeCardView: HotTradeCardView
    private lateinit var productMarketCardView: ProductMarketCardView
    private lateinit var noticeCardView: NoticeCardView
    private lateinit var importNoticeCardView: ImportNoticeCardView
    /**
     * Created in onCreateView with this fragment as its owner, so the scan click handler reaches
     * it through a safe call.
     */
    private var scanPresenter: QrScanController? = null
    /**
     * Holds the inflated overlay. A non-null value makes inflateRewardHub return early, and
     * updateUserJourney hides this view while the journey card is visible.
     */
    private var rewardHubView: View? = null

    override fun getLayoutResId(): Int = R.layout.tab_fragment_home_new

    override fun onCreateView(root: View) {
        val context = requireContext()
        scanPresenter = QrScanController(this)

        // Every header handler receives the same context, captured once at the start of this
        // method.
        root.findViewById<View>(R.id.layout_search_coin).setOnClickListener { onSearchCoinClicked(context, it) }
        root.findViewById<View>(R.id.head_personal).setOnClickListener { onPersonalClicked(it) }
        root.findViewById<View>(R.id.head_gift).setOnClickListener { onRewardsBoxClicked(context, it) }

        val supportBtn = root.findViewById<View>(R.id.head_customer)
        supportBtn.setOnClickListener { onSupportClicked(context, it) }

        root.findViewById<View>(R.id.iv_head_scan).setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click("home_page", "QR_Code")
                scanPresenter?.scanQrCode(context)
            }
        })
        // These casts throw ClassCastException if the layout ids point at views of other types.
        userJourneyCardView = findViewById(R.id.homeUserJourneyCard) as HomeUserJourneyCardView
        kycTaskCardView = findViewById(R.id.card_kyc_task) as KycTaskCardView
        assetCardView = findViewById(R.id.card_assets) as AssetCardView
        bannerCardView = findViewById(R.id.card_banner) as SmallBannerCardView
        kingZoneCardView = findViewById(R.id.card_kingzone) as KingZoneCardView
        productMarketCardView = findViewById(R.id.card_product) as ProductMarketCardView
        hotTradeCardView = findViewById(R.id.card_hot_trade) as HotTradeCardView
        noticeCardView = findViewById(R.id.card_notice) as NoticeCardView
        importNoticeCardView = findViewById(R.id.card_import_notice) as ImportNoticeCardView
        (findViewById(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener { refreshLayout ->
            UserJourneyManager.refreshTask()
            // The journey task refresh starts first, then each card reloads itself. The journey
            // and KYC cards are not refreshed here directly.
            assetCardView.onRefresh()
            bannerCardView.onRefresh()
            kingZoneCardView.onRefresh()
            hotTradeCardView.onRefresh()
            productMarketCardView.onRefresh()
            noticeCardView.onRefresh()
            importNoticeCardView.onRefresh()
            // The refresh indicator closes after a fixed 1000 ms delay and does not wait for the
            // cards to finish loading.
            refreshLayout.finishRefresh(1000)
        }
        // This first pass runs before any journey data arrives, so it uses the journey card's
        // visibility as it comes from the layout.
        updateCardVisibility()
        (context as? BaseActivity)?.let { baseActivity ->
            UserJourneyManager.userJourneyData.observeAcceptInverse(baseActivity, { userJourneyWrapper ->
                updateUserJourney(userJourneyWrapper!!)
            })
        }

        // Preloads the same URL that onRewardsBoxClicked and the reward hub overlay open.
        PreloadManager.preloadUrl(AppUrls.getRewardHubUrl())
    }

    /**
     * setData runs first because it can change the journey card's visibility, which the checks
     * below read.
     */
    private fun updateUserJourney(userJourneyWrapper: UserJourneyWrapper) {
        userJourneyCardView.setData(userJourneyWrapper)
        updateCardVisibility()
        if (userJourneyCardView.visibility == View.VISIBLE) {
            rewardHubView?.let { it.gone() }
        } else {
            showRewardHubIfNeeded()
        }
    }

    /**
     * When KYC is enabled, the asset card is hidden and the KYC card shows only while the journey
     * card is hidden. When KYC is disabled, the KYC card is hidden and the asset card shows only
     * while the journey card is hidden. For example, with KYC enabled and the journey card
     * visible, both cards are gone.
     */
    private fun updateCardVisibility() {
        val isKycEnable = WelcomeBonusManager.isKycTaskEnable()
        if (isKycEnable) {
            assetCardView.visibility = View.GONE
            if (userJourneyCardView.visibility == View.VISIBLE) {
                kycTaskCardView.gone()
            } else {
                kycTaskCardView.show()
                kycTaskCardView.refreshUI()
            }
        } else {
            kycTaskCardView.gone()
            assetCardView.showOrGone(userJourneyCardView.visibility != View.VISIBLE)
        }
    }

    /**
     * After inflation the ViewStub leaves the view hierarchy, so the lookup returns null and
     * nothing happens. Any exception from the lookup or inflation is caught and ignored.
     */
    private fun showRewardHubIfNeeded() {
        try {
            if ((findViewById(R.id.stub_layer_rewards_hub) as ViewStub?) != null) {
                inflateRewardHub(findViewById(R.id.stub_layer_rewards_hub) as ViewStub)
            }
        } catch (e: Exception) {}
    }


    private fun inflateRewardHub(rewardStub: ViewStub) {
        // For example, an account created 31 days ago exceeds the 2,592,000,000 ms limit, so the
        // method returns without inflating.
        val userInfo = UserManager.getInstance().userInfo
        // Only shown to main accounts created within the last 30 days
        if (!userInfo.isMainAccount ||
            userJourneyCardView.visibility == View.VISIBLE ||
            rewardHubView != null ||
            (System.currentTimeMillis() - userInfo.createTime > 30L * 24 * 3600 * 1000)
        ) {
            return
        }
        // Adding the user id keeps a separate close flag and shown timestamp for each user. For
        // user 42 the key becomes "key_home_reward_user_close_42".
        val userId = "_" + userInfo.userId
        val userClose = PreferencesHelper.getBoolean("key_home_reward_user_close$userId", false)
        // Once the timestamp saved below falls on today, later calls return here, which limits the
        // overlay to one showing a day.
        if (userClose || TimeUtils.isSameDay(PreferencesHelper.getLong("key_home_reward_has_shown_time$userId", 0L))) {
            return
        }
        // Inflating replaces the stub. Setting the field straight away makes every later call
        // return early.
        val rewardHubView = rewardStub.inflate()
        this.rewardHubView = rewardHubView
        val rewardTitle = rewardHubView.findViewById<TextView>(R.id.tvRewardHubTitle)
        // The subtitle contains a fixed amount that is replaced with the configured bonus
        rewardTitle.text = getString(R.string.rewards_hub_subtitle)
            .replace("$8,800", WelcomeBonusManager.getWelcomeBonusLogin())
        rewardHubView.visibility = View.VISIBLE
        // Closing sets the permanent close flag, so the check above blocks this user's overlay
        // from then on.
        rewardHubView.findViewById<View>(R.id.iv_close_reward, ).setOnClickListener {
            PreferencesHelper.putBoolean("key_home_reward_user_close$userId", true)
            rewardHubView.visibility = View.GONE
        }
        // Tapping the overlay also sets the close flag before it opens the reward hub page.
        rewardHubView.setOnClickListener {
            PreferencesHelper.putBoolean("key_home_reward_user_close$userId", true)
            WebViewActivity.start(context, "", AppUrls.getRewardHubUrl())
            rewardHubView.visibility = View.GONE
        }
        // The time is recorded when the overlay is shown, not when it is closed.
        PreferencesHelper.saveLong("key_home_reward_has_shown_time$userId", System.currentTimeMillis())
        // The overlay hides itself after 10 seconds without setting the close flag, so it can show
        // again on a later day.
        Handler(Looper.getMainLooper()).postDelayed({ rewardHubView.visibility = View.GONE }, 10_000)
    }

    private fun onSearchCoinClicked(context: Context, v: View) {
        Analytics2.click("home_page", "search_coin")
        SearchContractSpotActivity.start(context)
    }

    /**
     * This cast assumes the fragment is hosted by MainTabActivity and throws otherwise.
     */
    private fun onPersonalClicked(v: View) {
        (activity as MainTabActivity).showSettingFragment()
    }

    private fun onRewardsBoxClicked(context: Context, v: View) {
        Analytics2.click("home", "rewards_box")
        WebViewActivity.start(context, "", AppUrls.getRewardHubUrl())
    }

    private fun onSupportClicked(context: Context, v: View) {
        Analytics2.click("Home", "home_support")
        LinkRouter.jumpToSupport(context)
    }

    /**
     * The KYC and import notice cards are not told about visibility changes. Rerunning
     * updateCardVisibility applies a changed KYC setting when the tab comes back into view.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        assetCardView.onUserVisibleChanged(isVisibleToUser)
        bannerCardView.onUserVisibleChanged(isVisibleToUser)
        kingZoneCardView.onUserVisibleChanged(isVisibleToUser)
        productMarketCardView.onUserVisibleChanged(isVisibleToUser)
        noticeCardView.onUserVisibleChanged(isVisibleToUser)
        hotTradeCardView.onUserVisibleChanged(isVisibleToUser)
        updateCardVisibility()
    }

    /**
     * Only the product market card receives UI events.
     */
    override fun receiveMsgAndRefresh(event: UiEvent) {
        productMarketCardView.receiveMsgAndRefresh(event)
    }

    /**
     * Hides the float bar on this tab and returns false to the caller.
     */
    override fun tryShowUserJourneyBar(floatBar: UserJourneyFloatBar): Boolean {
        floatBar.gone()
        return false
    }

    override fun setParamIntent(intent: Intent?) {}
}
