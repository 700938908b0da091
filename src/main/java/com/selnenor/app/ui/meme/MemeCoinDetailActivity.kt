/*
 * Shows the detail page of one meme coin, identified by the token address and chain id that the
 * launching intent carries. onCreate reads those extras, builds a three-page pager, and then wires
 * click handlers and LiveData observers to the view model. Each detail result is stored for the
 * buy and sell dialogs and drawn into the header. A local follow flag is seeded from each detail
 * result and flipped on each favor result. Balance events from EventBus reload the detail, so the
 * registration in onCreate is paired with unregistering in onDestroy.
 */
package com.selnenor.app.ui.meme

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics2
import app.event.BalanceEvent
import app.log.Toast2
import app.meme.detail.MemeCoinDetailViewModel
import app.meme.detail.MemeDetailPagerAdapter
import app.paging.LoadState
import app.text2.address
import app.url.ApiUrls
import app.util2.show
import app.util2.showOrGone
import app.util2.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.ActivityMemeCoinDetailBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MemeCoinDetailActivity : BaseActivity() {
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance outlives configuration changes.
     */
    val viewModel: MemeCoinDetailViewModel by lazy {
        ViewModelProvider(this).get(MemeCoinDetailViewModel::class.java)
    }


    /**
     * Assigned in onCreate before initView and bindListeners run, and every handler reads it.
     */
    lateinit var binding: ActivityMemeCoinDetailBinding

    //代币地址
    var ccy: String = ""

    //链id
    var chainId = 41

    /**
     * Stays null until the first detail arrives, so buy and sell taps do nothing before then.
     */
    var coinDetail: MemeCoinDetail? = null

    /**
     * Holds the follow state shown by the star icon; the favor tap sends its negation.
     */
    var followed = false

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and hands it the
         * intent through onNewIntent, which opens the page again for the intent's coin.
         */
        fun start(context: Context, ccy: String, chainId: Int = 41) {
            val intent = Intent(context, MemeCoinDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The extra keys "ccy" and "chainId" must match the ones onCreate reads.
            intent.putExtra("ccy", ccy)
            intent.putExtra("chainId", chainId)
            context.startActivity(intent)
        }
    }

    private fun bindListeners() {

        // 返回键
        binding.backIv.clicks {
            finish()
        }

        //安全等级
        binding.tvRiskFlag.clicks {
            selectTab(2)
        }

        //分享
        binding.shareIv.clicks {
            // Sharing stops without feedback when the chain is unknown or has no name; otherwise
            // the copied path has the form onchain/trade/<chainName>-<ccy>.
            val memeChain = MemeManager.getMemeChain(chainId) ?: return@clicks
            val chainName = memeChain.chainName ?: return@clicks
            val url = ApiUrls.getReleaseReferenceH5DomainUrl(
                "onchain/trade/${
                    chainName
                }-${ccy}"
            )
            ClipboardUtils.copyToClipBoard(binding.shareIv.context, url)
            Toast2.success(getString(R.string.Copied))
        }
        //买
        binding.buyBtn.clicks {
            coinDetail?.run {
                // Inside run, this is the MemeCoinDetail; the boolean argument is true for buy and
                // false for sell.
                MemeTradeDialog(mContext, this, true).show()
            }
        }

        //卖
        binding.sellBtn.clicks {
            coinDetail?.run {
                MemeTradeDialog(mContext, this, false).show()
            }
        }
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener { viewModel.getCoinDetail(ccy = ccy, chainId = chainId) }

        //关注按钮
        binding.favorIv.clicks {
            // Only the request is sent here; the field changes when favorResult emits.
            viewModel.onFavor(ccy, chainId, !followed)
        }
        //代币地址复制
        binding.titleCoinHash.clicks {
            Toast2.success(getString(R.string.Copied))
            ClipboardUtils.copyToClipBoard(binding.titleCoinHash.context, ccy)
        }
        //代币详情
        viewModel.coinDetailLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // The stored copy replaces ccy and chainId with the intent's values, while bindDetail
            // gets the unmodified result, including its own chainId.
            coinDetail = it.copy(ccy = ccy, chainId = chainId)
            bindDetail(it)
        }
        //失败，成功等加载状态
        viewModel.loadStateLiveData.observe(this) {
            (it as? LoadState.Error)?.message?.takeIf { it.isNotEmpty() }?.let { msg ->
                Toast2.error(msg)
            }
        }
        //关注结果
        viewModel.favorResult.observe(this) {
            Toast2.success(R.string.lending_success)
            // The flag is toggled rather than read from the result, so it relies on the previous
            // value matching the server; the next detail result resets it.
            followed = !followed
            if (followed) binding.favorIv.setImageResource(R.drawable.svg_ic_fav_selected)
            else binding.favorIv.setImageResource(R.drawable.svg_ic_fav_normal)
        }

        viewModel.viewPagerLiveData.observe(this) {
            // Any other string is ignored; the indexes follow the tab title order set in initView.
            when (it) {
                "CHART" -> selectTab(0)
                "ABOUT" -> selectTab(1)
                "RISK" -> selectTab(2)
            }
        }

    }


    private fun initView() {
        // The refresh listener set later in bindListeners is the only shown path, apart from
        // balance events, that loads the detail.
        binding.refreshLayout.autoRefresh()
        // A limit of 3 covers all three pages.
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.setAdapter(MemeDetailPagerAdapter(this, ccy, chainId))
        // The title order fixes the indexes 0 chart, 1 about and 2 audit that selectTab callers
        // use.
        binding.tabLayout.setViewPager(
            binding.viewPager, arrayOf(
                getString(R.string.onchain_charts),
                getString(R.string.meme_about),
                getString(R.string.onchain_token_audit),
            )
        )
        binding.viewPager.setCurrentItem(0)
    }

    fun selectTab(tab: Int) {
        binding.viewPager.setCurrentItem(tab, true)
    }


    @SuppressLint("SetTextI18n")
    fun bindDetail(it: MemeCoinDetail) {

        if (it.followed) binding.favorIv.setImageResource(R.drawable.svg_ic_fav_selected)
        else binding.favorIv.setImageResource(R.drawable.svg_ic_fav_normal)

        // The field is taken from every detail result, so a refresh overrides any local toggles.
        followed = it.followed

        binding.titleCoinHash.show()
        binding.titleCoinHash.text = it.ccy.address()

        //安全标签
        binding.tvRiskFlag.showOrGone(it.security != null)
        it.security?.let { security ->
            when (security.riskLevel.uppercase()) {
                "VERIFIED" -> {
                    binding.ivRiskIcon.setImageResource(R.drawable.svg_ic_verified)
                    binding.tvRiskFlag.visibility = View.GONE
                    // The verified case passes true for tab 2, while the other levels pass false,
                    // and return@let skips the shared lines after the when.
                    binding.tabLayout.showOrHideTabLayout(2, true)
                    //已认证：隐藏风险标签，不再执行下面的显示逻辑
                    return@let
                }

                "SAFE" -> {
                    binding.tvRiskFlag.text = "Safe"
                    binding.ivRiskIcon.setImageResource(R.drawable.svg_flag_safe)
                    val drawable = binding.tvRiskFlag.getDelegate()
                    drawable.setBackgroundColor(Color.parseColor("#2900c82d")).update()
                    binding.tvRiskFlag.setTextColor(Color.parseColor("#4bd61a"))
                }

                "RISK" -> {
                    binding.tvRiskFlag.text = "Risk"
                    binding.ivRiskIcon.setImageResource(R.drawable.svg_flag_risk)
                    val drawable = binding.tvRiskFlag.getDelegate()
                    drawable.setBackgroundColor(Color.parseColor("#33ff006d")).update()
                    binding.tvRiskFlag.setTextColor(Color.parseColor("#ff006d"))
                }

                else -> {
                    binding.tvRiskFlag.text = "Warning"
                    binding.ivRiskIcon.setImageResource(R.drawable.svg_flag_warn)
                    val drawable = binding.tvRiskFlag.getDelegate()
                    drawable.setBackgroundColor(Color.parseColor("#33ff8a19")).update()
                    binding.tvRiskFlag.setTextColor(Color.parseColor("#ff8a19"))
                }
            }
            // This is reached only by the SAFE, RISK and fallback branches.
            binding.tvRiskFlag.visibility = View.VISIBLE
            binding.tabLayout.showOrHideTabLayout(2, false)
        }

        // The network icon is looked up from the chain id in the server result, not the intent's.
        val iconUrl = MemeManager.getMemeChainIcon(it.chainId)
        ImageUtil.loadCircleImg(
            mContext,
            binding.titleCoinIv,
            it.logoUrl,
            R.drawable.icon_coin_default
        )

        // The network icon view is hidden when the chain has no icon URL.
        binding.titleCoinNetworkIv.showOrGone(!iconUrl.isNullOrEmpty())
        if (!iconUrl.isNullOrEmpty()) {
            ImageUtil.loadCircleImg(mContext, binding.titleCoinNetworkIv, iconUrl)
        }
        binding.titleCoinNameTv.text = it.coin

    }


    override fun finish() {

        // start() never sets "from_page", so pages opened through it always take the meme center
        // check.
        val search = getIntent()?.getStringExtra("from_page")

        if (search != "search.main") {
            // The meme center is started only when no live instance exists, so leaving this page
            // lands there.
            if (!AppState.getInstance().isActivityAlive(MemeCenterActivity::class.java)) {
                MemeCenterActivity.start(this)
            }
        }

        // The parent finish runs after the possible start, so the meme center launch is queued
        // first.
        super.finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsUpdateEvent(event: BalanceEvent) {
        viewModel.getCoinDetail(ccy = ccy, chainId = chainId)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMemeCoinDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ccy = intent.getStringExtra("ccy").toString()
        // The default of 41 matches the default parameter of start().
        chainId = intent.getIntExtra("chainId", 41)

        initView()
        bindListeners()
        // Registration comes after the listeners are bound, so an event's reload result has an
        // observer.
        EventBus.getDefault().register(this)
        Analytics2.event("meme_coin_detail")
        //meme流量统计
        Analytics2.view("memex_detailpage", "", mapOf("coin_address" to ccy))
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the registration from onCreate; a destroyed activity left registered would
        // keep receiving events.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The coin and chain are read only in onCreate, so a page reused by the starters' flags
        // opens again for the new intent.
        finish()
        // Because finish() runs first, its meme center check also applies when the page is
        // reopened this way.
        startActivity(intent)
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings?) {
        super.onWindowSettingsCreate(windowSettings)
        // Both system bars take the background0 color; the safe call skips styling when no
        // settings are passed.
        windowSettings?.setStatusBarColor(getColor(R.color.background0))
            ?.setNavigationColor(getColor(R.color.background0))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The gesture is reported to the networkbench agent before normal dispatch, and the
        // parent's result is returned unchanged.
        com.networkbench.agent.impl.instrumentation.NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key code is reported before the parent's handling decides the return value.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin and end calls bracket the parent's onRestart, as they do in onResume and onStart.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(
            this
        )
        super.onRestart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(
            this
        )
        super.onResume()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop is reported with a single call before the parent's onStop.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
