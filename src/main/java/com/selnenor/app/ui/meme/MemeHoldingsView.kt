/*
 * A FrameLayout that shows meme-coin holdings: a header with total value and profit or loss, a row
 * of chain filter chips, and a list of held assets. At init it builds both adapters, wires refresh
 * and item clicks, then starts a refresh. Each reload goes through getAssetDetail, which reads the
 * selected chips, asks MemeManager for details filtered to their chain ids and passes the result
 * to renderAssets. Chip selection is stored in the MemeNetworkForHolding items themselves. A
 * BalanceEvent received while the view is attached to a window also reloads.
 */
package com.selnenor.app.ui.meme

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterMemeCenterMarketBinding
import com.selnenor.app.databinding.LayoutMemeHoldingsBinding
import com.selnenor.app.databinding.SubItemMemeNetworkBinding
import app.decimal.doubleTruncate
import app.event.BalanceEvent
import app.log.Toast2
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import app.ui.list.BindingListAdapter
import com.selnenor.app.ui.meme.api.AssetItem
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeChain
import com.selnenor.app.ui.meme.api.MemeConfig
import com.selnenor.app.ui.view.CustomEmptyView
import app.util.DecimalUtils
import app.util.DrawableUtils2
import app.util2.addFirstSpace
import app.util2.clicks
import app.util2.formatDouble
import app.util2.gone
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.util2.showOrGone
import app.util2.visible
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The only constructor takes a Context, so this view is built in code.
 */
@SuppressLint("ViewConstructor")
class MemeHoldingsView(context: Context) : FrameLayout(context) {
    /**
     * The layout is attached to this FrameLayout at once, so every binding field is usable from
     * init onward.
     */
    private val binding = LayoutMemeHoldingsBinding.inflate(LayoutInflater.from(context), this, true)

    private val upColor = context.getColor(R.color.meme_up)
    private val downColor = context.getColor(R.color.meme_down)

    val mBinding: LayoutMemeHoldingsBinding
        get() = binding

    /**
     * Both adapters are assigned in setupViews. setupListeners reads mAdapter, so it must run
     * afterwards.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<AssetItem>
    private lateinit var mNetworkAdapter: BaseRecyclerAdapter<MemeNetworkForHolding>

    private fun setupViews() {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        mAdapter = MarketAdapter(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyViewEnable(true)
        if (mAdapter.emptyView == null) {
            val emptyView = CustomEmptyView(context)
            val iconResId = R.drawable.empty_no_data
            val title = StringUtil.getString(R.string.meme_no_transactions_yet)
            val desc = StringUtil.getString(R.string.meme_no_transactions_desc)
            emptyView.showEmpty(CustomEmptyView.EmptyUIType.ImageTextType(iconResId, title, desc))
            mAdapter.setEmptyView(emptyView, true)
        }

        // Chip rules: tapping the MemeChain.all chip clears every other chip, and specific chains
        // can be selected together. A selected specific chip is cleared only if another chip is
        // still selected. Every change reloads the assets.
        mNetworkAdapter = object : BaseRecyclerAdapter<MemeNetworkForHolding>(context, SubItemMemeNetworkBinding::class.java) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: MemeNetworkForHolding) {
                val dataBinding = holder?.retrieveBinding() as? SubItemMemeNetworkBinding ?: return
                dataBinding.tvName.text = data.network.chainName
                ImageLoader.loadCircleImg(this@MemeHoldingsView.context, dataBinding.ivIcon, data.network.logoUrl)
                dataBinding.root.isSelected = data.isSelect
                dataBinding.ivIcon.showOrGone(data.network != MemeChain.all)
                dataBinding.root.clicks scope@{
                    if (data.network == MemeChain.all) {
                        // Tapping the already selected all chip neither changes the selection nor
                        // reloads.
                        if (data.isSelect) return@scope
                        // Each cleared chip is notified with itself as the payload, so the payload
                        // overload below only flips its selected state without a full rebind.
                        mNetworkAdapter.data.forEachIndexed { index, s ->
                            if (s?.isSelect == true) {
                                s.isSelect = false
                                mNetworkAdapter.notifyItemChanged(index, s)
                            }
                        }
                        data.isSelect = true
                        dataBinding.root.isSelected = true
                        getAssetDetail()
                    } else {
                        if (data.isSelect) {
                            // This keeps at least one chip selected. If it is the only selected
                            // chip, the tap is ignored and nothing reloads.
                            val chain = mNetworkAdapter.data.find { it != data && it.isSelect }
                            if (chain != null) {
                                data.isSelect = false
                                dataBinding.root.isSelected = false
                                getAssetDetail()
                            }
                        } else {
                            // Only the chip at position 0 is cleared here. Other selected chips
                            // stay selected, so specific chains add up.
                            val chain: MemeNetworkForHolding? = mNetworkAdapter.data.firstOrNull()?.takeIf { it.isSelect }
                            if (chain != null) {
                                chain.isSelect = false
                                mNetworkAdapter.notifyItemChanged(0, chain)
                            }
                            data.isSelect = true
                            dataBinding.root.isSelected = true
                            getAssetDetail()
                        }
                    }
                }
            }

            // This only applies the selected state from the last payload. If that payload is not a
            // MemeNetworkForHolding, the row is left as it is.
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: MemeNetworkForHolding, payloads: MutableList<Any>) {
                (payloads.lastOrNull() as? MemeNetworkForHolding)?.also { prev ->
                    holder?.itemView?.isSelected = prev.isSelect
                }
            }
        }
        binding.recyclerMemeHoldingNetwork.adapter = mNetworkAdapter
        // A list with more than one entry is used directly. Otherwise the config is observed until
        // it yields more than one chain. At first only MemeChain.all is selected. The context must
        // be a SelnenorActivity.
        MemeManager.getMemeChainList()?.takeIf { it.size > 1 }?.also { list ->
            mNetworkAdapter.setData(list.map { MemeNetworkForHolding(it, it == MemeChain.all) })
        } ?: MemeManager.memeConfigLiveData.observe(context as SelnenorActivity, object : Observer<MemeConfig> {
            // Once the list holds more than one entry, later config changes are ignored. For
            // example, a config with only MemeChain.all gives a one-entry list, so observing goes
            // on.
            override fun onChanged(value: MemeConfig) {
                if (mNetworkAdapter.data.size <= 1) {
                    mNetworkAdapter.setData(MemeManager.getMemeChainList().map { MemeNetworkForHolding(it, it == MemeChain.all) })
                    if (mNetworkAdapter.data.size > 1) {
                        MemeManager.memeConfigLiveData.removeObserver(this)
                    }
                }

            }

        })
        binding.recyclerMemeHoldingNetwork.addFirstSpace(16f, false)
    }

    private fun setupListeners() {
        // Pull-to-refresh reloads with whatever chips are selected at that moment.
        binding.refreshLayout.setOnRefreshListener {
            getAssetDetail()
        }
        // Opens the coin detail screen with the tapped asset's currency and chain id.
        mAdapter.setOnItemClickListener { _, data ->
            data as AssetItem
            MemeCoinDetailActivity.start(context, data.ccy, data.chainId)
        }
    }


    fun getAssetDetail() {
        // Chain ids are collected from selected chips, and chips whose id is -1 are dropped.
        // Selected ids 1 and 56 give filterChains [1, 56]. If only a -1 chip is selected, the list
        // is empty.
        val chain = mNetworkAdapter.data.filter { it.isSelect && it.network.chainId != -1 }.map {
            it.network.chainId
        }
        MemeManager.getAssetsDetail(filterChains = chain, callback = object : ResultCallback<MemeAsset> {
            override fun onError(e: SelnenorException?) {
                // The refresh indicator is finished on both error and success, so it never keeps
                // spinning. The error may be null, so the toast message can be null too.
                mBinding.refreshLayout.finishRefresh()
                Toast2.error(e?.errorMsg)
            }

            override fun onSuccess(data: MemeAsset) {
                mBinding.refreshLayout.finishRefresh()
                renderAssets(data)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun renderAssets(data: MemeAsset) {
        val totalAssets = data.totalAssets
        // The total is formatted to two decimals with comma grouping and prefixed with a dollar
        // sign, for example "$1,234.56".
        val totalAssetsStr = "$" + StringUtil.formatNumberComma3(totalAssets.formatDouble(2))
        val spannable = SpanBuilder.create(totalAssetsStr)
        // the decimal part is drawn in a dimmer color
        val digest = totalAssetsStr.substring(totalAssetsStr.indexOf(".") + 1)
        spannable.addForegroundPart(digest, context.getColor(R.color.text_h5))
        binding.assetTv.text = spannable.build()
        val pnl = data.totalPnl.safeDouble().formatDouble(2)
        // A plus sign is added for zero and positive values. Negative values keep their own minus.
        binding.pnlTv.text = if (data.totalPnl.safeDouble() >= 0) "+$pnl" else pnl
        binding.directionIv.visible()
        // The colors and arrow follow the sign of the rate, not of the profit amount. Zero counts
        // as up.
        if (data.totalPnlRate.safeDouble() >= 0) {
            binding.rateLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.pnlTv.setTextColor(upColor)
            binding.changePercentTv.setTextColor(upColor)
            binding.directionIv.setImageResource(R.drawable.icon_meme_raise)
        } else if (data.totalPnlRate.safeDouble() < 0) {
            binding.rateLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.pnlTv.setTextColor(downColor)
            binding.changePercentTv.setTextColor(downColor)
            binding.directionIv.setImageResource(R.drawable.icon_meme_down)
        }
        // The sign is stripped because the arrow already shows direction. A rate of -0.1234
        // becomes -12.34 and is shown as "12.34%".
        binding.changePercentTv.text = "${multiply(data.totalPnlRate.safeDouble(), 100.0).formatDouble(2).trimStart('-', '+')}%"
        // With no held assets, the colored header set above is replaced by a neutral box, the
        // arrow is hidden, and both fields show "--".
        if (data.details.isEmpty()) {
            val boxBgColor = context.getColor(R.color.card_tag_under)
            val colorField = context.getColor(R.color.text_h4)
            val boxBg = DrawableUtils2.createSolidDrawable(context, 4f, boxBgColor)
            binding.rateLayout.background = boxBg
            binding.pnlTv.setTextColor(colorField)
            binding.changePercentTv.setTextColor(colorField)
            binding.directionIv.gone()
            binding.pnlTv.text = "--"
            binding.changePercentTv.text = "--"
        }
        // The list is set even when empty, so the adapter can show its empty view.
        mAdapter.setData(data.details)
    }

    /**
     * A null context throws here.
     */
    inner class MarketAdapter(context: Context?) : BindingListAdapter<AdapterMemeCenterMarketBinding, AssetItem>(context!!) {
        @SuppressLint("SetTextI18n")
        override fun onBindDefViewHolder(dataBinding: AdapterMemeCenterMarketBinding, data: AssetItem) {
            dataBinding.apply {
                nameTv.text = data.coin
                coinNetworkLayout.setCoin(data.logoUrl, MemeManager.getMemeChainIcon(data.chainId))
                // Position value is price times balance, rounded half up to two places.
                val quoteCap = DecimalUtils.safeFixedHalfUp(multiply(data.price.safeDouble(), data.balanceRq.safeDouble()), 2).removeExtraZeroAtEnd()
                priceTv.text = "$$quoteCap"
                // The balance is truncated to eight decimals and followed by the coin name.
                capTv.text = "${data.balanceRq.doubleTruncate(8, true)} ${data.coin}"
                // The sign is written separately from the absolute percentage, so zero shows with
                // a plus. A rate of -0.0512 becomes "-5.12%".
                if (data.pnlRate.safeDouble() < 0)  {
                    changeTv.setTextColor(downColor)
                    changeTv.text = "-${(abs(data.pnlRate.safeDouble() * 100).formatDouble(2).removeExtraZeroAtEnd())}%"
                } else {
                    changeTv.setTextColor(upColor)
                    changeTv.text = "+${(abs(data.pnlRate.safeDouble() * 100).formatDouble(2).removeExtraZeroAtEnd())}%"
                }
            }
        }

        override fun buildBinding(parent: ViewGroup): AdapterMemeCenterMarketBinding {
            // The row is not attached to the parent here; the RecyclerView attaches it itself.
            return AdapterMemeCenterMarketBinding.inflate(LayoutInflater.from(this@MemeHoldingsView.context), parent, false)
        }
    }

    /**
     * setupViews must run before setupListeners because it assigns mAdapter. autoRefresh then
     * starts a refresh, which the listener answers with getAssetDetail.
     */
    init {
        setupViews()
        setupListeners()
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Delivered on the main thread because the reload ends by touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsUpdateEvent(event: BalanceEvent) {
        getAssetDetail()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so balance events only reach this view while it
        // is on screen.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here keeps the event bus from holding on to a detached view.
        EventBus.getDefault().unregister(this)
    }
}
