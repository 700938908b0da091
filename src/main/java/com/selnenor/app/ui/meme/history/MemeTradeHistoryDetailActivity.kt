/*
 * Shows the details of one meme-token trade. The trade comes either as an order passed in the
 * Intent or, when only an id is given, from a fetch through TradeHistoryViewModel. initData picks
 * the source. For an id, observeLiveData takes the first returned order, stores it in order and
 * calls initView, which rebuilds the title, header and detail rows from that order.
 * Pull-to-refresh and onNewIntent fetch again by id along the same path, and finish reopens
 * MemeCenterActivity when it is not alive.
 */
package com.selnenor.app.ui.meme.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProvider
import app.decimal.MemeConstants
import app.decimal.collapseZero
import app.resource.loadCircle
import app.ui.tradehistory.BottomTipDialog
import app.ui.tradehistory.TradeHistoryViewModel
import app.util2.formatDouble
import app.util2.clicks
import app.util2.showOrGone
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityMemeTradeHistoryDetailBinding
import com.selnenor.app.databinding.HeaderMemeTradeDetailBinding
import com.selnenor.app.databinding.ItemCommonRowItemBinding
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.meme.MemeCenterActivity
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import app.text2.address
import app.date.DateUtils

class MemeTradeHistoryDetailActivity : BaseBindingActivity<ActivityMemeTradeHistoryDetailBinding>() {

    /**
     * Created on first access; ViewModelProvider keeps the same instance for this activity across
     * configuration changes.
     */
    private val viewModel: TradeHistoryViewModel by lazy {
        ViewModelProvider(this)[TradeHistoryViewModel::class.java]
    }

    /**
     * The trade being shown: null until it is supplied by the Intent or by a fetched result, and
     * replaced by each later result.
     */
    private var order: MemeHistoryOrder? = null

    companion object {
        /**
         * The whole order goes in as a Parcelable extra, so the screen can draw without a request;
         * NEW_TASK is added because Android needs it when starting an activity from a non-Activity
         * context.
         */
        fun startTradeDetail(context: Context, order: MemeHistoryOrder) {
            val intent = Intent(context, MemeTradeHistoryDetailActivity::class.java)
            intent.putExtra("order", order)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Only the id is sent here, so the order is loaded after launch.
         */
        fun startTradeDetail(context: Context, orderId: String) {
            val intent = Intent(context, MemeTradeHistoryDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    // 统一的详情行数据模型
    data class TradeDetailItem(
        val label: String,
        val value: CharSequence?,
        val hasArrow: Boolean = false,
        val tipResId: Int? = null
    )

    /**
     * When both extras are present, "order" wins and no fetch is made. With only an id, order
     * stays null here, and initView draws nothing until the response arrives.
     */
    override fun initData(): Boolean {
        // Handle 'order' object
        val fetchedOrder = intent?.getParcelableExtra<MemeHistoryOrder>("order")
        if (fetchedOrder != null) {
            order = fetchedOrder
            return true
        }

        // Handle 'orderId' string: load the order from the server
        val orderId = intent?.getStringExtra("orderId")
        if (!orderId.isNullOrEmpty()) {
            showLoadingDialog()
            viewModel.getHistoryTradeOrders(true, orderId)
            return true
        }

        return false
    }

    override fun initView() {
        // Returns early while the order is still loading; observeLiveData calls this again once a
        // result arrives.
        order ?: return

        val trade = order!!
        // Side 1 is titled as a buy using outCoin; any other side is titled as a sale using
        // inCoin.
        binding.topBar.setTitle(if (trade.side == 1) StringUtil.getString(R.string.meme_bought) + " ${trade.outCoin}" else StringUtil.getString(R.string.meme_sold) + " ${trade.inCoin}")

        // header
        val header = HeaderMemeTradeDetailBinding.inflate(layoutInflater)
        // A negative or non-numeric value shows "--". For example, "12.5" shows "- $12.5" on side
        // 1 and "+ $12.5" on any other side.
        val amountStr = trade.value?.takeIf { (it.toDoubleOrNull() ?: -1.0) >= 0 }
        val value = amountStr?.let {
            val prefix = if (trade.side == 1) "- $" else "+ $"
            "$prefix$it"
        } ?: "--"
        header.tvOrderValue.text = value
        // The selected state is on only when side is 2.
        header.tvOrderValue.isSelected = trade.side == 2
        // A message mapped from errCode takes priority over the generic status text; the label is
        // hidden for "Successful" orders.
        val customError = MemeConstants.getErrorMessageByCode(trade.errCode)
        header.tvStatus.showOrGone(trade.status != "Successful")
        header.tvStatus.text = customError ?: MemeConstants.getStatusText(trade.status)
        header.tvStatus.setTextColor(getColor(if (trade.status == "Failed") R.color.meme_down else R.color.meme_grey2))

        val coinLogo = if (trade.side == 1) trade.outCoinLogo else trade.inCoinLogo
        header.ivAvatar.loadCircle(coinLogo, R.drawable.icon_coin_default)
        header.ivNetwork.loadCircle(MemeManager.getMemeChainIcon(trade.chainId), R.drawable.svg_ic_all_network)

        // detail rows
        val detailAdapter = object : BaseRecyclerAdapter<TradeDetailItem>(this, ItemCommonRowItemBinding::class.java) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: TradeDetailItem) {
                val binding = holder?.retrieveBinding() as? ItemCommonRowItemBinding ?: return

                binding.ivArrow.showOrGone(data.hasArrow)
                binding.ivTip.showOrGone(data.tipResId != null)

                binding.tvLabel.text = data.label
                binding.tvValue.text = data.value

                // The listener is set again on each bind because holders are reused; a tap opens
                // the tip dialog only for rows that carry a tipResId.
                binding.ivTip.clicks {
                    data.tipResId?.let { resId ->
                        BottomTipDialog(binding.ivTip.context, resId).show()
                    }
                }
            }
        }

        detailAdapter.setHeaderView(header.root)
        binding.recyclerMeme.adapter = detailAdapter
        // Only the transaction row can have hasArrow. A tap on it reads order at click time and
        // appends the full transaction to the chain's txUrl, or to a fixed explorer base when the
        // chain is not found.
        detailAdapter.setOnItemClickListener { holder, data ->
            if (data.hasArrow) {
                val tempOrder = order ?: return@setOnItemClickListener
                val chain = MemeManager.getMemeChain(tempOrder.chainId)
                val url = (chain?.txUrl ?: "https://solscan.io/tx/") + tempOrder.transaction
                LinkRouter.openOuterBrowser(holder.context, url)
            }
        }

        val items = mutableListOf<TradeDetailItem>()

        val statusText = MemeConstants.getStatusText(trade.status)
        // A "Failed" status is colored by a span covering the whole text; other statuses stay
        // plain.
        val finalStatusText = if (trade.status == "Failed") {
            SpannableStringBuilder(statusText).apply {
                val fColor = ForegroundColorSpan(getColor(R.color.meme_down))
                setSpan(fColor, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            statusText
        }
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_status), finalStatusText))

        val rawAmount = if (trade.side == 1) trade.outAmount else trade.inAmount
        val rawToken = if (trade.side == 1) trade.outCoin else trade.inCoin
        // A negative or unparsable amount becomes "--"; otherwise collapseZero formats it with up
        // to 8 decimals and the token suffix.
        val amount = rawAmount?.takeIf { (it.toDoubleOrNull() ?: -1.0) >= 0 }?.collapseZero(
            suffix = " $rawToken",
            decimals = 8,
            minDigits = 6,
        )
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_amount), amount ?: "--"))

        val price = trade.price?.collapseZero(
            suffix = " USDT",
            decimals = 8,
        ) ?: "--"
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_price), price))

        // Trailing zeros are stripped only when there is a decimal point. For example,
        // "3.00000000" becomes "3." and then "3", and "12.50000000" becomes "12.5".
        val ordValueStr = trade.ordValue?.takeIf { (it.toDoubleOrNull() ?: -1.0) >= 0 }
            ?.formatDouble(8)?.let { if (it.contains(".")) it.trimEnd('0').trimEnd('.') else it }
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_value), ordValueStr?.let { "$it USDT" } ?: "--"))

        // Both fees are shown in feeCoin and get a tip icon that opens their explanation.
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_gas_fee), trade.gasFee?.let { "$it ${trade.feeCoin}" } ?: "--", tipResId = R.string.meme_gas_fee_tip))
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_service_fee), trade.serviceFee?.let { "$it ${trade.feeCoin}" } ?: "--", tipResId = R.string.meme_service_fee_tip))
        // The times are numeric strings; toLong throws NumberFormatException on text that is not a
        // whole number.
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_created), trade.createTime?.let { DateUtils.formatDate(it.toLong(), DateUtils.fullFormate2) } ?: "--"))
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_updated), trade.updateTime?.let { DateUtils.formatDate(it.toLong(), DateUtils.fullFormate2) } ?: "--"))

        val txFormatted = trade.transaction?.address()
        // The arrow, and with it the browser link, appears only when the transaction is non-null.
        items.add(TradeDetailItem(StringUtil.getString(R.string.meme_tx_hash), txFormatted ?: "--", hasArrow = txFormatted != null))

        detailAdapter.setData(items)
    }

    override fun bindListener() {
        // Refreshes only once an order is loaded, fetching it again by its orderId.
        binding.refreshLayout.setOnRefreshListener {
            order?.let { viewModel.getHistoryTradeOrders(true, it.orderId) }
        }
    }

    override fun observeLiveData() {
        // Each result closes the loading dialog and ends the refresh. Only the first order is
        // used, and a null or empty list leaves the current view unchanged.
        viewModel.historyListLiveData.observe(this) { result ->
            cancelLoadingDialog()
            binding.refreshLayout.finishRefresh()
            result.data?.firstOrNull()?.let {
                order = it
                initView()
            }
        }
    }

    /**
     * Starts MemeCenterActivity before closing when no live instance exists, so leaving this
     * screen does not drop out of the meme section.
     */
    override fun finish() {
        if (!AppState.getInstance().isActivityAlive(MemeCenterActivity::class.java)) {
            MemeCenterActivity.start(this)
        }
        super.finish()
    }

    /**
     * setIntent makes later intent reads see the new extras. Only an orderId starts a fetch, and
     * its result redraws the screen through observeLiveData.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        val orderId = intent.getStringExtra("orderId")
        if (!orderId.isNullOrEmpty()) {
            showLoadingDialog()
            viewModel.getHistoryTradeOrders(true, orderId)
        }
    }
}
