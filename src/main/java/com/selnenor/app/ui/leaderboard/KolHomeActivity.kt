/*
 * Shows a trader profile screen for either the signed-in user or another user, and lets the viewer
 * follow, copy or edit that trader from it. readIntentExtras runs first because it decides whose
 * profile this is, sets isSelf and creates the KolHomeViewModel that every later step uses.
 * setupViews then builds a pager of three tabs, or five on one's own profile. observeViewModel
 * connects the ViewModel's LiveData to the header, the tab fragments, the bottom copy button and
 * two tip banners. onResume and two EventBus subscriptions ask the ViewModel to reload, and those
 * reloads reach the UI only through the observers.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.ColorUtils
import app.config.AccountGrayConfig
import app.zalmevik.kol.KolCommentaryFragment
import app.zalmevik.kol.KolHomeOverviewFragment
import app.event.StableMarkerY
import app.event.UiEvent
import app.log.Toast2
import app.navigation.ActivityLauncher
import app.report.ZalmeVikUrls
import app.report.ZalmeVikUtils
import app.report.ScreenReporter
import app.text.SpanBuilder
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util2.DensityUtils
import app.util2.percentText
import app.util2.safeDouble
import app.util.DecimalUtils.safeDouble
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityZalmevikKolHomeBinding
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.zalmevik.dto.SnsAccount
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.leaderboard.kolhome.KolHomeViewModel
import com.selnenor.app.ui.web.WebViewActivity
import zalmevik.home.ZalmeVikHome
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every lifecycle and input override below forwards to the NBS instrumentation hooks around the
 * platform call, so the begin/end pairs have to stay wrapped around super.
 */
@NBSInstrumented
class KolHomeActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityZalmevikKolHomeBinding
    
    /**
     * Empty until readIntentExtras runs; an empty extra is replaced by the signed-in user's id, so
     * the screen always has a concrete profile id.
     */
    private var userId = ""
    private var inviteCode = ""
    /**
     * Initial follow flag passed to the ViewModel; the live follow state is then read from
     * viewModel.isFollowState, not from this field.
     */
    private var isFollow = false
    /**
     * When true, the pager opens on index 1, the Positions tab, instead of Overview.
     */
    private var selectPosTab = false
    /**
     * Decides the tab count, which header buttons appear, whether the bottom copy bar is hidden
     * and whether the position tip can show.
     */
    private var isSelf = false
    
    // ViewModel
    private lateinit var viewModel: KolHomeViewModel
    
    // Fragment
    private lateinit var overviewFragment: KolHomeOverviewFragment
    /**
     * lateinit fields are assigned in setupViews, which runs before observeViewModel, so the
     * observers can use them without a check.
     */
    private lateinit var positionFragment: CopyPositionFragment
    private lateinit var commentaryFragment: KolCommentaryFragment

    // 自己首页下可能新增 copiers / sharing Tab
    private var copiersFragment: CopyListFragment? = null
    /**
     * Null on another user's profile because these two tabs are only created when isSelf; the
     * observers call them with ?. for that reason.
     */
    private var profitSharingFragment: CopySharingFragment? = null

    companion object {
        /**
         * 启动入口
         */
        fun start(context: Context) {
            // An empty userId makes readIntentExtras fall back to the signed-in user's id, so this
            // overload opens the caller's own profile.
            start(context, "", false, false)
        }

        fun start(context: Context, userId: String = "", isFollow: Boolean = false) {
            start(context, userId, isFollow, false)
        }

        fun start(context: Context, userId: String = "", isFollow: Boolean = false, selectPosTab: Boolean = false) {
            val intent = Intent(context, KolHomeActivity::class.java)
            // With CLEAR_TOP alone, an instance already in the stack is finished and created
            // again, so the extras of this intent are read afresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The extra keys must match the keys read in readIntentExtras; the "inviteCode" extra
            // read there is not set by any of these overloads.
            intent.putExtra("key_user_id", userId)
            intent.putExtra("key_is_follow", isFollow)
            intent.putExtra("key_select_pos_tab", selectPosTab)
            context.startActivity(intent)
        }
    }

    /**
     * The order matters: extras and the ViewModel come first, then the binding, then views and
     * listeners, and the observers are attached before the first onResume fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        
        // 读取 Intent 参数
        readIntentExtras()
        
        // 初始化 ViewBinding
        viewBinding = ActivityZalmevikKolHomeBinding.inflate(layoutInflater)
        // The binding has to be inflated and set here before setupViews, because setupViews and
        // bindClickListeners touch its children.
        setContentView(viewBinding.root)

        // 初始化视图
        setupViews()
        
        // 绑定点击事件
        bindClickListeners()
        
        // 监听 ViewModel 数据
        observeViewModel()
        
        // 注册事件总线
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Unregisters the registration made in onCreate so the bus stops delivering to a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so the profile,
     * application state and account status are refetched each time; the results arrive through the
     * observers.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        viewModel.refreshKolData()
        viewModel.getKolApplication(true)
        viewModel.getAccountStatusInfo()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 读取 Intent 参数
     */
    private fun readIntentExtras() {
        // A missing user id becomes an empty string and is resolved to the signed-in user's id a
        // few lines below.
        userId = intent.getStringExtra("key_user_id") ?: ""
        isFollow = intent.getBooleanExtra("key_is_follow", false)
        selectPosTab = intent.getBooleanExtra("key_select_pos_tab", false)
        inviteCode = intent.getStringExtra("inviteCode") ?: ""
        
        // 判断是否是自己
        val loginUid = UserManager.getInstance().userInfo.userId.toString()
        // Example: opened with userId "" by a user whose id is 1001 gives userId "1001", loginUid
        // "1001", and therefore isSelf true.
        if (userId.isEmpty()) {
            userId = UserManager.getInstance().userInfo.userId.toString()
        }
        // This is a string comparison, so both sides come from userId.toString() or from the
        // intent extra.
        isSelf = (loginUid == userId)
        
        // 初始化 ViewModel
        viewModel = KolHomeViewModel(this, userId, isFollow)
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {
        // Head Info Card
        viewBinding.headInfoCard.btnSettings.visibility = if (isSelf) View.VISIBLE else View.GONE
        // The settings and trade buttons exist twice, once in the info card and once in the
        // collapsing top bar; both copies are toggled together.
        viewBinding.btnHeadSettings.visibility = if (isSelf) View.VISIBLE else View.GONE
        viewBinding.btnHeadTrade.visibility = if (isSelf) View.VISIBLE else View.GONE
        
        // 关注按钮初始隐藏
        viewBinding.btnHeadFollow.visibility = View.GONE
        // The follow buttons stay hidden until updateHeader runs with loaded data for another
        // user's profile; on one's own profile they are never shown.
        viewBinding.headInfoCard.btnFollow.visibility = View.GONE
        viewBinding.headInfoCard.btnTrade.visibility = if (isSelf) View.VISIBLE else View.GONE
        // This button's visibility is changed only by the page listener below, which shows it on
        // the commentary tab of one's own profile.
        viewBinding.ivAddCommentary.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            viewModel.onClickAddComment(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        // 警告信息
        viewBinding.headInfoCard.tvWarnMsg.text = getString(
            R.string.copy_makingpositionspublic,
            getString(R.string.copy_checkstandards))

        // ViewPager + Tab
        val fragments = ArrayList<Fragment>()
        // titles must stay index-aligned with fragments, because the adapter looks up both by the
        // same position.
        val titles = ArrayList<String>()

        // 创建核心 Fragments
        overviewFragment = KolHomeOverviewFragment().apply {
            // The overview fragment is handed the shared ViewModel so that it reads the same state
            // as this screen.
            setViewMode(viewModel)
        }
        fragments.add(overviewFragment)
        titles.add(getString(R.string.koluser_overview))

        positionFragment = CopyPositionFragment().apply {
            // The outer class's userId is qualified explicitly so it cannot resolve to a member
            // inside the apply block.
            setUserId(this@KolHomeActivity.userId)
        }
        fragments.add(positionFragment)
        titles.add(getString(R.string.copy_Positions))

        // 只有自己看自己首页时才有 copiers / sharing
        if (isSelf) {
            val copiers = CopyListFragment()
            fragments.add(copiers)
            titles.add(getString(R.string.copy_copiers))
            copiersFragment = copiers

            val sharing = CopySharingFragment()
            fragments.add(sharing)
            titles.add(getString(R.string.copy_profitSharing))
            profitSharingFragment = sharing
        }
        
        // Commentary is always the final tab, so it sits at index 4 on one's own profile and index
        // 2 on another user's.
        commentaryFragment = KolCommentaryFragment()
        fragments.add(commentaryFragment)
        titles.add(getString(R.string.copy_commentary))

        val adapter = TabPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())
        viewBinding.viewPager.adapter = adapter
        // With the limit equal to the page count, no created page falls outside the retained
        // range, so the fragments stay alive when the user switches tabs.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager)

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                // 上报Tab点击
                if (position == 1) {
                    // Position 1 is the Positions tab in both the three-tab and five-tab layouts,
                    // so this check does not depend on isSelf.
                    ScreenReporter.report("CopyTrading_TraderProfile_PositionsTab_click", "trader_detail", "Positions")
                }
                // Commentary Tab 点击上报：自己有5个tab（index=4），别人有3个tab（index=2）
                val commentaryTabIndex = if (isSelf) 4 else 2
                if (position == commentaryTabIndex) {
                    ScreenReporter.report("CopyTrading_TraderProfile_CommentaryTab_click", "trader_detail", "Commentary")
                }

                // This lookup works because the list is the same one that backs the adapter.
                val fragment = fragments[position]
                viewBinding.ivAddCommentary.visibility =
                    if (isSelf && fragment is KolCommentaryFragment) View.VISIBLE else View.GONE
            }
        })

        // Applied after the adapter is set; setting currentItem before that would have no pages to
        // select.
        if (selectPosTab) {
            viewBinding.viewPager.currentItem = 1
        }
    }

    // ========== ViewModel 数据观察 ==========
    
    fun observeViewModel() {
        // Each new profile response refreshes the commentary tab, the header and the position tip;
        // the tip also takes the latest account status, which may still be null.
        viewModel.kolUserHomeResponseState.observe(this) { model ->
            commentaryFragment.setKolUserData(model, isSelf)
            updateHeader()
            updatePositionTipForAccount(viewModel.accountStatusInfoBean.value, model)
        }

        // A follow toggle only changes the button labels, and updateHeader reads the new value
        // from isFollowState.
        viewModel.isFollowState.observe(this) {
            updateHeader()
        }

        // This second data stream feeds the positions, copiers and profit-sharing tabs, separately
        // from the header data.
        viewModel.oldKolUserData.observe(this) { model ->
            positionFragment.setIsShow(model, isSelf)
            copiersFragment?.setData(model)
            profitSharingFragment?.setData(model)
        }

        viewModel.copierInfoBean.observe(this) { bean ->
            if (!isSelf && AccountGrayConfig.getValue("lbMulti", false) && bean?.shouldUpgrade() == true) {
                viewBinding.topTipView.visibility = View.VISIBLE
                val sp = PreferenceCache.get("selnenor_copy_trader")
                // When the preference flag is already set, the banner stays visible but is not
                // scheduled to auto-show again; otherwise it auto-shows after 2000 ms.
                if (!sp.getBoolean("key_copy_trade_show_copier_upgrade", false)) {
                    viewBinding.topTipView.scheduleAutoShow(2000L)
                }
            } else {
                // The pending auto-show is cancelled before hiding, so a timer scheduled earlier
                // cannot pop the banner up after the conditions stop holding.
                viewBinding.topTipView.cancelAutoShow()
                viewBinding.topTipView.visibility = View.GONE
            }
        }

        // Called with the other half of the pair as well, so the tip updates whichever of the two
        // responses arrives last.
        viewModel.accountStatusInfoBean.observe(this) { info ->
            updatePositionTipForAccount(info, viewModel.kolUserHomeResponseState.value)
        }
    }

    // ========== 事件处理 ==========
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContractBalanceChanged(event: UiEvent) {
        // Only this message string triggers the update; every other UiEvent is ignored.
        if (event.msg == "_ui_event_aop") {
            updatePositionTip()
        }
    }

    /**
     * Reloads the same data onResume does, apart from the account status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopyStateChange(event: StableMarkerY) {
        viewModel.refreshKolData()
        viewModel.getKolApplication(true)
    }

    // ========== 点击事件 ==========
    
    fun bindClickListeners() {
        // Two copies of most buttons exist, one in the top bar and one in the info card, and each
        // copy gets the same handler so both behave alike.
        viewBinding.btnBack.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        viewBinding.btnHeadSettings.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickKolSettings(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }
        
        // 500ms 内防重复点击
        var headTradeClickTime = 0L
        viewBinding.btnHeadTrade.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val now = System.currentTimeMillis()
            // The first click always passes because the timestamp starts at 0; a second click 300
            // ms later gives 300 > 500, which is false, and is dropped.
            if (now - headTradeClickTime > 500) {
                headTradeClickTime = now
                ActivityLauncher.startTrade(this@KolHomeActivity, "BTCUSDT", false)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // The ViewModel flips the follow state; the label changes later through the isFollowState
        // observer.
        viewBinding.btnHeadFollow.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickToggleFollow()
            NBSActionInstrumentation.onClickEventExit()
        }

        // Info Card 按钮
        viewBinding.headInfoCard.btnSettings.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickKolSettings(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        viewBinding.headInfoCard.btnFollow.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickToggleFollow()
            NBSActionInstrumentation.onClickEventExit()
        }

        var tradeClickTime = 0L
        viewBinding.headInfoCard.btnTrade.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val now = System.currentTimeMillis()
            if (now - tradeClickTime > 500) {
                tradeClickTime = now
                ActivityLauncher.startTrade(this@KolHomeActivity, "BTCUSDT", false)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        viewBinding.btnHeadShare.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickShare(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        // This layout is only visible for a hidden profile of one's own (see updateHeader), and
        // tapping it opens the copy-trading FAQ page.
        viewBinding.headInfoCard.layoutWarnInfo.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            WebViewActivity.start(
                mContext,
                getString(R.string.copy_faq),
                ApiUrls.getReferenceH5DomainUrl("copy-trading/home/faq")
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        // AppBar 滚动时渐显顶部信息栏
        viewBinding.headInfoBar.alpha = 0f
        // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when it is
        // fully collapsed, so the bar fades in as the header collapses.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val range = appBarLayout.totalScrollRange
            // Example: range 300 and offset -150 give alpha 0.5; a range of 0 is treated as alpha
            // 0 so that nothing is divided by zero.
            val alphaH = (if (range != 0) (-verticalOffset).toFloat() / range else 0f)
                .coerceIn(0f, 1f)
            viewBinding.headInfoBar.alpha = alphaH
            // At alpha 0 the bar is set to GONE so that its invisible buttons cannot take taps.
            viewBinding.headInfoBar.visibility = if (alphaH == 0f) View.GONE else View.VISIBLE
        })

        // 底部Copy按钮
        viewBinding.btnBottomCopy.setOnClickListener {
            // This handler is replaced whenever updateBottomButton runs, so it only applies until
            // the first profile data has loaded.
            NBSActionInstrumentation.onClickEventEnter(it)
            viewModel.onClickBtnCopy(mContext, inviteCode)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    // ========== UI 更新 ==========
    
    fun updateHeader() {
        // Does nothing until the first profile response has arrived, since both observers can fire
        // before it.
        val kolUserData = viewModel.kolUserHomeResponseState.value ?: return

        // On one's own profile the avatar comes from the local user session rather than from the
        // response.
        val avatar = if (kolUserData.userId == UserManager.getInstance().userInfo.userId) {
            UserManager.getInstance().userInfo.avatar
        } else {
            kolUserData.avatar
        }

        val url = ZalmeVikUrls.imageUrl(avatar)
        Glide.with(this).load(url).into(viewBinding.headInfoCard.ivAvatar)

        viewBinding.headInfoCard.tvNikeName.text = kolUserData.nickName
        viewBinding.headInfoCard.ivStarTrader.visibility =
            if (kolUserData.starTrader) View.VISIBLE else View.GONE

        val followerCount = DecimalUtils.formatNumberComma3(kolUserData.followerCount.toString())
        // The four leading spaces make the gap after the follower label; the same padded string is
        // passed to addBoldPart below.
        val copierCount = "    " + kolUserData.zalmeVikData.copierCount
        val maxCopierCount = kolUserData.zalmeVikData.maxCopierCount
        val profitShare = percentText(safeDouble(kolUserData.zalmeVikData.profitShareRateRr), 2, true, false)

        // The bold parts are given as the exact substrings inserted here, so a change in how any
        // of them is formatted has to be kept the same in both places.
        val followerDesc = "$followerCount ${getString(R.string.copy_followers)}$copierCount /$maxCopierCount ${getString(R.string.copy_copiers)}    $profitShare PSR"
        val primaryColor = ColorUtils.getColor(this, R.color.text_h1)
        viewBinding.headInfoCard.tvFollowDesc.text = SpanBuilder
            .create(followerDesc)
            .addBoldPart(followerCount, primaryColor)
            .addBoldPart(copierCount, primaryColor)
            .addBoldPart(profitShare, primaryColor)
            .build()

        // 警告显示
        val isFollow = viewModel.isFollowState.value == true
        // One's own profile shows the restriction notice only when status is exactly "Hidden";
        // another user's profile shows the follow buttons instead.
        if (isSelf) {
            val showRestrictionTip = kolUserData.status == "Hidden"
            viewBinding.headInfoCard.layoutWarnInfo.visibility = if (showRestrictionTip) View.VISIBLE else View.GONE
        } else {
            viewBinding.headInfoCard.btnFollow.visibility = View.VISIBLE
            viewBinding.btnHeadFollow.visibility = View.VISIBLE
            if (isFollow) {
                viewBinding.headInfoCard.btnFollow.text = getString(R.string.copy_Following)
                viewBinding.btnHeadFollow.text = getString(R.string.copy_Following)
            } else {
                viewBinding.headInfoCard.btnFollow.text = getString(R.string.copy_Follow)
                viewBinding.btnHeadFollow.text = getString(R.string.copy_Follow)
            }
        }

        // Social links and the copy bar are rebuilt on every header refresh, so both must be safe
        // to run repeatedly.
        bindSocialMedia(kolUserData.snsAccounts)
        updateBottomButton(kolUserData)
    }

    fun bindSocialMedia(snsAccounts: List<SnsAccount>) {
        val container = viewBinding.headInfoCard.socialMedia
        // An empty list only hides the container and leaves any icons added by an earlier call in
        // place.
        if (snsAccounts.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        // Old icons are cleared first; without this, each header refresh would add a second set.
        container.removeAllViews()

        snsAccounts.forEach { snsAccount ->
            val imageView = ImageView(this)
            imageView.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                val url = buildSnsUrl(snsAccount.platform, snsAccount.account)
                if (url.isNotEmpty()) {
                    // Links are opened through ACTION_VIEW, and an unknown platform yields an
                    // empty URL, so its tap does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                NBSActionInstrumentation.onClickEventExit()
            }

            val resId = getSocialIconRes(snsAccount.platform)
            // A platform with no icon gets no view at all, so only platforms known to both this
            // method and buildSnsUrl appear.
            if (resId != 0) {
                container.addView(imageView)
                imageView.setImageResource(resId)
                // Each icon is 24 dp square with a 12 dp gap on its right.
                val layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(24), DensityUtils.dpToPx(24))
                layoutParams.setMargins(0, 0, DensityUtils.dpToPx(12), 0)
                imageView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Matching is exact and case-sensitive; "telegram" in lowercase falls through to an empty
     * string.
     */
    fun buildSnsUrl(platform: String, account: String): String {
        return when (platform) {
            "Telegram" -> "https://t.me/$account"
            "Discord" -> "https://discord.gg/$account"
            "Twitter" -> "https://twitter.com/$account"
            "YouTube" -> "https://www.youtube.com/$account"
            else -> ""
        }
    }

    /**
     * 0 means "no icon"; callers check for it because 0 is never a valid resource id.
     */
    fun getSocialIconRes(platform: String): Int {
        return when (platform) {
            "Telegram" -> R.drawable.social_media_telegram
            "Twitter" -> R.drawable.social_media_twitter
            "Discord" -> R.drawable.social_media_discoard
            "YouTube" -> R.drawable.social_media_youtube
            else -> 0
        }
    }

    fun updateBottomButton(kolUserData: KolHomeResponse) {
        // The copy bar is hidden on one's own profile or when the ZalmeVikHome.isTrader flag is
        // set.
        if (isSelf || ZalmeVikHome.isTrader) {
            viewBinding.layoutBottomBtnMenu.visibility = View.GONE
            return
        }
        viewBinding.layoutBottomBtnMenu.visibility = View.VISIBLE

        // The branches are checked in order Edit, Full, RestrictCopy, and then the default Copy,
        // and each branch replaces the click listener set earlier.
        val copyStatusV2 = kolUserData.zalmeVikData.copyStatusV2

        // Button 点击事件
        val btnCopy = viewBinding.btnBottomCopy
        if ("Edit" == copyStatusV2) {
            setCopyButton(mContext.getString(R.string.copy_edit))
            btnCopy.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                // A non-zero parentId only shows the cannot-copy message; otherwise the upgrade
                // check chooses which settings screen opens.
                if (UserManager.getInstance().userInfo.parentId != 0) {
                    Toast2.success(mContext.getString(R.string.copy_cannotCopy))
                } else {
                    val copierInfo = viewModel.copierInfoBean.value
                    if (copierInfo != null && copierInfo.shouldUpgrade()) {
                        CopySettingActivity.startReally(
                            mContext,
                            kolUserData.userId,
                            kolUserData.avatar,
                            kolUserData.nickName,
                            true
                        )
                    } else {
                        SmartCopySettingActivity.startReally(
                            mContext,
                            kolUserData.userId,
                            kolUserData.avatar,
                            kolUserData.nickName,
                            true
                        )
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        } else if ("Full" == copyStatusV2 || (kolUserData.zalmeVikData.maxCopierCount > 0 && kolUserData.zalmeVikData.copierCount >= kolUserData.zalmeVikData.maxCopierCount)) {
            // 满员状态
            setCopyButton(mContext.getString(R.string.copy_full), mContext.getDrawable(R.drawable.ic_hot_fire), true)
            // An empty handler replaces the previous one so that a full or restricted trader's
            // button no longer opens the copy flow.
            btnCopy.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                NBSActionInstrumentation.onClickEventExit()
            }
        } else if ("RestrictCopy" == copyStatusV2) {
            setCopyButton(mContext.getString(R.string.copy_copy), mContext.getDrawable(R.drawable.ic_zalmevik_lock), true, true)
            btnCopy.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            setCopyButton(mContext.getString(R.string.copy_copy))
            // 500ms 内防重复点击
            var copyClickTime = 0L
            btnCopy.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                val now = System.currentTimeMillis()
                if (now - copyClickTime > 500) {
                    copyClickTime = now
                    ScreenReporter.report("CopyTrading_TraderProfile_CopyNow_click", "trader_detail", "copy_now")
                    viewModel.onClickBtnCopy(mContext, inviteCode)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * The two flags pick colours: lightText always gives text_h4; otherwise the label is text_h1
     * on the light background and main_btn_text on the default one.
     */
    fun setCopyButton(txt: String? = "", icon: Drawable? = null, lightBg: Boolean = false, lightText: Boolean = false) {
        this.mContext.run {
            viewBinding.tvBtnCopyLabel.text = txt
            if (icon != null) {
                viewBinding.ivBtnCopy.visibility = View.VISIBLE
                viewBinding.ivBtnCopy.setImageDrawable(icon)
            } else {
                viewBinding.ivBtnCopy.visibility = View.GONE
            }
            if(lightBg) {
                viewBinding.btnBottomCopy.delegate.setBackgroundColor(ColorUtils.getColor(this, R.color.background_level1))
            }else {
                viewBinding.btnBottomCopy.delegate.setBackgroundColor(ColorUtils.getColor(this, R.color.main_btn_background))
            }
            // The background colour is set on the button's delegate, and update() is what applies
            // the new colour to the view.
            viewBinding.btnBottomCopy.delegate.update()
            if(lightBg) {
                if(lightText) viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(this, R.color.text_h4))
                else viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(this, R.color.text_h1))
            }else {
                if(lightText) viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(this, R.color.text_h4))
                else viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(this, R.color.main_btn_text))
            }
        }
    }

    /**
     * This is the event-driven path and uses the balance computed by ZalmeVikUtils; the observer
     * path below uses the account status instead. Both show the tip when the balance is under 100
     * or the 90-day PnL rate equals 0.0.
     */
    private fun updatePositionTip() {
        val kolUserData = viewModel.kolUserHomeResponseState.value ?: return
        val showTip = isSelf && (ZalmeVikUtils.calculateUSDTAndUSDCBalance() < 100.0 ||
                DecimalUtils.safeDouble(kolUserData.accountData.pnlRate90d) == 0.0)
        // The tip is only initialised with the user id when it becomes visible.
        viewBinding.positionTipView.visibility = if (showTip) View.VISIBLE else View.GONE
        if (showTip) {
            viewBinding.positionTipView.initUid(kolUserData.userId.toString())
        }
    }

    /**
     * Returns early for another user's profile or until both responses have loaded, and leaves the
     * tip as it was in those cases.
     */
    fun updatePositionTipForAccount(accountInfo: AccountStatusInfo?, kolUserData: KolHomeResponse?) {
        if (!isSelf || accountInfo == null || kolUserData == null) {
            return
        }

        val showTip = DecimalUtils.safeDouble(accountInfo.contractBalanceRv) < 100.0 ||
                DecimalUtils.safeDouble(kolUserData.accountData.pnlRate90d) == 0.0
        viewBinding.positionTipView.visibility = if (showTip) View.VISIBLE else View.GONE
        if (showTip) {
            viewBinding.positionTipView.initUid(kolUserData.userId.toString())
        }
    }

    /**
     * The gesture hook sees every touch event before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
    
    // ========== TabPagerAdapter ==========
    
    inner class TabPagerAdapter(
        fm: FragmentManager,
        private val fragments: ArrayList<Fragment>,
        private val titles: Array<String>
    ) : FragmentPagerAdapter(fm) {

        /**
         * FragmentPagerAdapter calls this only when it has no fragment already attached for a
         * position, and the list index is also the page index.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Titles come from the array built alongside the fragments, so both must have the same
         * length.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
