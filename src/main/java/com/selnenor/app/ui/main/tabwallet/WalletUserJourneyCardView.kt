/*
 * Builds the wallet user-journey card: it inflates the layout, attaches 500 ms-throttled listeners
 * to the support, deposit and reward entries, and shows a one-item looping banner whose taps open
 * the proof-of-reserves page. Callers then pass a UserJourneyWrapper to setData, which fills the
 * deposit tips, shows the reward row only while a deposit task row is unexpired, and logs exposure
 * events.
 */
package com.selnenor.app.ui.main.tabwallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.Analytics2
import app.resource.getString
import app.url.ApiUrls
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemBannerWalletUserJourneyTipsBinding
import com.selnenor.app.databinding.WalletUserJourneyCardBinding
import com.selnenor.app.message.router.DeepLinkRouter
import com.selnenor.app.ui.main.userjourney.UserJourneyManager
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper
import com.youth.banner.adapter.BannerAdapter

class WalletUserJourneyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without attaching, so init adds the root itself with addView.
     */
    val binding: WalletUserJourneyCardBinding =
        WalletUserJourneyCardBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        setupBanner()
        binding.tvContractUs.setOnClickListener(SupportClickListener(context))
        // The deposit listener holds the button and reads its context only when clicked.
        binding.btnDeposit.setOnClickListener(DepositClickListener(binding.btnDeposit))
        binding.layoutDepositReward.setOnClickListener(RewardClickListener(context))
    }

    private fun setupBanner() {
        val list = listOf(
            LoopBannerItem(
                getString(R.string.user_journey_wallet_deposit_title_security),
                getString(R.string.user_journey_wallet_deposit_tip_security),
                link = "proof-of-reserves",
            )
        )
        binding.bannerWalletUserJourneyTips.apply {
            setAdapter(LoopBannerAdapter(list))
            // Every tap, whatever its position, dispatches the proof-of-reserves link built on the
            // H5 reference domain.
            setOnBannerListener { _, _ ->
                Analytics2.event("user_journey_wallet_funds_security_click")
                val link = ApiUrls.getReferenceH5DomainUrl("proof-of-reserves")
                // The qualified this is needed because inside apply, this refers to the banner.
                DeepLinkRouter.dispatchLink(this@WalletUserJourneyCardView.context, link)
            }
        }
    }

    fun setData(wrapper: UserJourneyWrapper) {
        binding.tvDepositTip.text = wrapper.depositTask?.expireDesc
        // The reward entry is only shown while the latest deposit task row has not expired.
        val maxExpireTime = wrapper.depositTask?.rows?.maxOfOrNull { it.expireTime } ?: 0L
        // Rows expiring at 1000 and 5000 with the current time at 3000 give a max of 5000, so
        // statusDesc is used.
        val showDepositReward = if (maxExpireTime > System.currentTimeMillis()) {
            wrapper.depositTask?.statusDesc
        } else {
            null
        }
        // An empty statusDesc hides the row but still passes the null check below, so the tip text
        // and exposure event are still set.
        binding.layoutDepositReward.showOrGone(!showDepositReward.isNullOrEmpty())
        if (showDepositReward != null) {
            val desc = UserJourneyManager.createTaskText(
                showDepositReward,
                resources.getColor(R.color.green_main),
                true
            )
            binding.tvDepositRewardTip.text = desc
            Analytics2.event("user_journey_wallet_reward_exp")
        }
        // These two exposure events are logged on every setData call, whatever the task state.
        Analytics2.event("user_journey_wallet_funds_security_exp")
        Analytics2.event("user_journey_wallet_deposit_exp")
    }

    data class LoopBannerItem(
        val title: String,
        val content: String,
        val icon: Int = R.drawable.svg_ic_security,
        val link: String = "",
    )

    /**
     * Each banner page inflates the tips item layout, and a new view binding is bound on every
     * onBindView.
     */
    class LoopBannerAdapter(list: List<LoopBannerItem>) :
        BannerAdapter<LoopBannerItem, BaseViewHolder2>(list) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_banner_wallet_user_journey_tips, parent, false)
            return BaseViewHolder2(view)
        }

        override fun onBindView(
            holder: BaseViewHolder2?,
            data: LoopBannerItem?,
            position: Int,
            size: Int
        ) {
            holder ?: return
            val binding = ItemBannerWalletUserJourneyTipsBinding.bind(holder.itemView)
            // A null item leaves the title and content null and shows the transparent drawable.
            binding.tvTitle.text = data?.title
            binding.tvContent.text = data?.content
            binding.ivIcon.setImageResource(data?.icon ?: R.drawable.transparent)
        }
    }
}
