/*
 * Shows a copy-trading leaderboard page with the top three traders by ROI and by PnL, category
 * shortcuts, and FAQ tabs that switch between copier and trader questions. The view binding is
 * null until onCreateView, so every refresh method returns early before then. FAQ items come from
 * the shared ZalmeVikHome.faqDataState LiveData, observed for the activity's lifecycle and
 * filtered by the current mode. Two independent rank requests fill their own lists, and each
 * callback redraws both sections through refreshUI.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.ZalmevikKolLeaderboardPageBinding
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.FaqItemData
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.leaderboard.ApplyTraderActivity
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import com.selnenor.app.ui.web.WebViewActivity
import app.net.callback.ResultCallback
import app.context.ThemeManager
import app.util.ColorUtils
import zalmevik.home.ZalmeVikHome
import earn2.AppUrls

/**
 * copy 榜单页
 */
class KolLeaderboardPage(mActivity: KolDiscoveryActivity) : BaseKolPage(mActivity) {

    /**
     * Kept with its concrete KolDiscoveryActivity type so the page can call goRecommendTradersPage
     * and use the activity as the LiveData lifecycle owner.
     */
    private val activity = mActivity
    /**
     * Set in onCreateView; refreshFaqTabs, showFaqList and refreshUI do nothing while it is null.
     */
    private var binding: ZalmevikKolLeaderboardPageBinding? = null
    /**
     * Holds the last successful ROI result; a failed request leaves the previous list in place.
     */
    private var roiRankList: List<KolUserInfo> = emptyList()
    private var pnlRankList: List<KolUserInfo> = emptyList()

    // true=Copiers, false=Traders
    private var copierMode = true


    override fun getTitle(): CharSequence {
        return activity.getString(R.string.zalmevik_top_traders)
    }


    override fun onCreateView(container: ViewGroup): View {
        binding = ZalmevikKolLeaderboardPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        val binding = binding!!
        // The ROI card passes true and the PnL card passes false, the same flag meaning
        // getRankThreeKolList uses in loadRankLists.
        binding.layoutRoiCategory.setOnClickListener {
            activity.goRecommendTradersPage(true)
        }
        binding.layoutPnlCategory.setOnClickListener {
            activity.goRecommendTradersPage(false)
        }
        binding.layoutFaqCategory.setOnClickListener {
            WebViewActivity.start(
                mContext,
                mContext.getString(R.string.c2c_faq), AppUrls.getZalmeVikFaqUrl()
            )
        }

        binding.btnFaqCopier.setOnClickListener {
            setCopierMode(true)
        }
        binding.btnFaqTrader.setOnClickListener {
            setCopierMode(false)
        }
        binding.layoutBecomeTrader.setOnClickListener {
            ApplyTraderActivity.start(mContext)
        }

        if (ThemeManager.getInstance().isDark) {
            binding.layoutBecomeTrader.delegate.setStrokeColor(ColorUtils.getColor(mContext, R.color.card_stroke))
            binding.layoutBecomeTrader.delegate.update()
        }
        // Every new FAQ value re-filters for the current mode; the observer stops with the
        // activity's lifecycle.
        ZalmeVikHome.faqDataState.observe(activity) {
            refreshFaqTabs()
        }
        // Called right away so the tab buttons get their selected and unselected styles even when
        // no FAQ value has arrived yet.
        refreshFaqTabs()
        loadRankLists()
        return binding.root
    }

    fun setCopierMode(isCopier: Boolean) {
        // Skips the restyle and list rebuild when the mode is already the requested one.
        if (copierMode != isCopier) {
            copierMode = isCopier
            refreshFaqTabs()
        }
    }

    fun styleTabButton(roundTextView: RoundTextView, selected: Boolean) {
        // A selected tab gets the floating card background and text_h1, an unselected one a
        // transparent background and text_h3; update() applies the delegate changes.
        roundTextView.delegate.setBackgroundColor(if (selected) ColorUtils.getColor(mContext, R.color.card_float_bg1) else Color.TRANSPARENT)
        roundTextView.setTextColor(ColorUtils.getColor(mContext, if (selected) R.color.text_h1 else R.color.text_h3))
        roundTextView.delegate.update()
    }

    fun refreshFaqTabs() {
        val binding = binding ?: return
        styleTabButton(binding.btnFaqCopier, copierMode)
        styleTabButton(binding.btnFaqTrader, !copierMode)

        // These strings must match FaqItemData.type exactly. While the LiveData holds null, only
        // the tab styles change and the existing list stays.
        val faqType = if (copierMode) "Copiers" else "Traders"
        val faqDataState = ZalmeVikHome.faqDataState.value
        if (faqDataState != null) {
            showFaqList(faqDataState.filter {
                it.type == faqType
            })
        }
    }

    fun showFaqList(list: List<FaqItemData>) {
        val binding = binding ?: return
        // Cleared first so repeated refreshes replace the items instead of appending duplicates.
        binding.faqListContainer.removeAllViews()
        // Shown in ascending orderNo, e.g. 3, 1, 2 becomes 1, 2, 3.
        val sortedList = list.sortedBy { it.orderNo }
        sortedList.forEachIndexed { index, faqItemData ->
            val itemView = ZalmeVikFaqItemView(mContext)
            itemView.setData(faqItemData)
            // Only the final item drops its divider; with a single item, index 0 equals size - 1.
            if (index == sortedList.size - 1) {
                itemView.hideDivider()
            }
            binding.faqListContainer.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    fun refreshData() {
        loadRankLists()
    }

    // 加载榜单数据
    private fun loadRankLists() {
        // ROI 榜
        ZalmeVikHttpApi.getRankThreeKolList(true, object : ResultCallback<List<KolUserInfo>> {
            override fun onSuccess(data: List<KolUserInfo>) {
                roiRankList = data
                refreshUI()
            }

            // Still redraws, so the become-trader visibility is updated even when the request
            // fails.
            override fun onError(e: SelnenorException) {
                refreshUI()
            }
        })
        ZalmeVikHttpApi.getRankThreeKolList(false, object : ResultCallback<List<KolUserInfo>> {
            override fun onSuccess(data: List<KolUserInfo>) {
                pnlRankList = data
                refreshUI()
            }

            override fun onError(e: SelnenorException) {
                refreshUI()
            }
        })
    }

    // 刷新UI
    fun refreshUI() {
        val binding = binding ?: return
        val userInfo = UserManager.getInstance().userInfo
        // Only an exact "Trader" role hides the become-trader entry.
        val isTrader = userInfo.copierInfo.role == "Trader"
        binding.layoutBecomeTrader.visibility = if (isTrader) View.GONE else View.VISIBLE

        // ROI rank list
        if (roiRankList.size >= 3) {
            binding.roiRank1.setData(roiRankList[0], 1)
            binding.roiRank2.setData(roiRankList[1], 2)
            binding.roiRank3.setData(roiRankList[2], 3)
        }
        // PnL rank list
        if (pnlRankList.size >= 3) {
            binding.pnlRank1.setData(pnlRankList[0], 1)
            binding.pnlRank2.setData(pnlRankList[1], 2)
            binding.pnlRank3.setData(pnlRankList[2], 3)
        }
    }
}
