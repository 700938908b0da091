/*
 * A dialog lists one position's take-profit and stop-loss entries in two recycler lists, lets the
 * user remove them one at a time or all at once, and shows the remaining size and the summed
 * estimated PnL. onCreateView creates the loading dialog and market label, setupAdapters picks the
 * size unit and precisions and binds both adapters, and bindDeleteButtons wires the header
 * buttons. An entry with an orderId is removed only after cancelContractOrder reports success; an
 * entry without one is removed at once. Every removal path re-sets adapter data and reruns the
 * summary and PnL methods, which recompute from the shared lists. EventBus registration happens on
 * show and is undone by onDismissCall.
 */
package app.trade.tpsl

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import app.config.TradeConfig
import app.leverage.ContractSizeCalculator
import app.log.LoadingDialog
import app.log.Toast2
import app.net.callback.ResultCallback
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.removeExtraZeroAtEnd
import app.util2.safeFixedHalfUp
import app.event.UiEvent
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterPartialDraftBinding
import com.selnenor.app.databinding.DialogPartialDraftListBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tpsl.TpslResult
import androidx.core.content.ContextCompat
import app.util.DecimalUtils.safeFixedHalfUp
import app.util.DecimalUtils.removeExtraZeroAtEnd
import app.util.DecimalUtils.formatDouble

/**
 * Both lists are the caller's own mutable lists and are edited in place, so every removal made
 * here is visible to whoever passed them in.
 */
class PartialDraftDialog(
    context: Context,
    private val mPosition: TPositionModelWrapper,
    private val mTpList: MutableList<TpslResult.TpslItem>,
    private val mSlList: MutableList<TpslResult.TpslItem>
) : SingleBindingDialog<DialogPartialDraftListBinding>(context) {

    private lateinit var mTpAdapter: BaseRecyclerAdapter<TpslResult.TpslItem>
    private lateinit var mSlAdapter: BaseRecyclerAdapter<TpslResult.TpslItem>
    /**
     * The default of 4 is replaced in setupAdapters by the configured price precision for the
     * symbol.
     */
    private  var pricePrecision: Int = 4
    private var marketLabel: String = ""
    private var sizePrecision: Int = 4
    /**
     * Size unit code: 1 shows sizes in the base currency, 2 in the quote currency, and any other
     * value in contracts; setupAdapters sets it from TradeConfig.
     */
    private var unitType = 1
    /**
     * Unit label that is appended to both size column titles and to the available-size texts.
     */
    private var sizeUnit: String = ""
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Predicate for removeIf in deleteAll: an entry with an orderId returns false and stays in the
     * list while its cancel request runs, and cancelOrder's success callback removes it later; an
     * entry without one returns true and is dropped at once.
     */
    private fun filterTpItem(data: TpslResult.TpslItem): Boolean {
        if (!data.orderId.isNullOrEmpty()) {
            cancelOrder(true, data)
            return false
        }
        mTpAdapter.setData(mTpList)
        return true
    }

    /**
     * Same rule as filterTpItem, applied to the stop-loss list, with the stop-loss summary also
     * refreshed.
     */
    private fun filterSlItem(data: TpslResult.TpslItem): Boolean {
        if (!data.orderId.isNullOrEmpty()) {
            cancelOrder(false, data)
            return false
        }
        mSlAdapter.setData(mSlList)
        updateSlSummary()
        return true
    }


    private fun setupAdapters() {
        // The unit setting depends on whether the position's symbol is two-way; this decides how
        // formatSize converts sizes.
        unitType = if (mPosition.positionModel.isTwoWaySymbol) {
            TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT
        } else {
            TradeConfig.CONTRACT_TRADE_UNIT
        }
        val baseCurrency = SymbolUtils.toBase(mPosition.symbol)
        // 1: base currency, 2: quote currency, otherwise contracts
        sizeUnit = when (unitType) {
            1 -> baseCurrency
            2 -> mPosition.displayQuoteCurrency
            else -> StringUtil.getString(R.string.trade_cont)
        }
        val size = StringUtil.getString(R.string.tradeSize)

        binding.tpSizeTitleTv.text = "${size}(${sizeUnit})"
        binding.slSizeTitleTv.text = "${size}(${sizeUnit})"

        // Size digits come from the settle currency, while price digits come from the symbol.
        sizePrecision = ConfigManager.getInstance().currencyValuePrecision(mPosition.settleCurrency)
        pricePrecision = ConfigManager.getInstance().pricePrecision(mPosition.symbol)
        binding.tpRecyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        mTpAdapter = object : BaseRecyclerAdapter<TpslResult.TpslItem>(
            context,
            AdapterPartialDraftBinding::class.java
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TpslResult.TpslItem) {
                (holder.retrieveBinding() as AdapterPartialDraftBinding).apply {
                    // The execution price is the trigger price for a market entry and the limit
                    // price otherwise; updatePnl uses the same rule, so the size and the PnL are
                    // computed at the same price.
                    var price = data.triggerPrice
                    if (data.orderType == OrderTradeType.Market) {
                        priceTv.text =
                            "${DecimalUtils.safeFixed(data.triggerPrice, pricePrecision)}/${marketLabel}"
                    } else {
                        priceTv.text =
                            "${DecimalUtils.safeFixed(data.triggerPrice, pricePrecision)}/${
                                DecimalUtils.safeFixed(
                                    data.limitPrice,
                                    pricePrecision
                                )
                            }"
                        price = data.limitPrice
                    }
                    // The share of the position is truncated, not rounded: size 3 of a position of
                    // 7 gives 300/7 = 42.86, shown as 42%.
                    val percent = (data.size * 100 / mPosition.size).toInt()
                    sizeTv.text = formatSize(data.size, price)
                    percentTv.text = " (${percent}%)"
                    // Ignore clicks within 500 ms of the previous one
                    var lastClickTime = 0L
                    closeIv.setOnClickListener {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500) {
                            lastClickTime = now
                            // A placed order is cancelled on the server and leaves the list only
                            // on success; a local draft is removed and the view refreshed right
                            // away.
                            if (!data.orderId.isNullOrEmpty()) {
                                cancelOrder(true, data)
                            } else {
                                mTpList.remove(data)
                                mTpAdapter.setData(mTpList)
                                updateTpSummary()
                                updatePnl()
                            }
                        }
                    }
                }
            }
        }
        binding.tpRecyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.tpRecyclerView.adapter = mTpAdapter
        mTpAdapter.setData(mTpList)


        // Mirrors the take-profit adapter, but cancels with isTp false and refreshes the stop-loss
        // summary instead.
        mSlAdapter = object : BaseRecyclerAdapter<TpslResult.TpslItem>(
            context,
            AdapterPartialDraftBinding::class.java
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TpslResult.TpslItem) {
                (holder.retrieveBinding() as AdapterPartialDraftBinding).apply {
                    var price = data.triggerPrice
                    if (data.orderType == OrderTradeType.Market) {
                        priceTv.text =
                            "${DecimalUtils.safeFixed(data.triggerPrice, pricePrecision)}/${marketLabel}"
                    } else {
                        priceTv.text =
                            "${DecimalUtils.safeFixed(data.triggerPrice, pricePrecision)}/${
                                DecimalUtils.safeFixed(
                                    data.limitPrice,
                                    pricePrecision
                                )
                            }"
                        price = data.limitPrice
                    }
                    val percent = (data.size * 100 / mPosition.size).toInt()
                    sizeTv.text = formatSize(data.size, price)
                    percentTv.text = " (${percent}%)"
                    // Ignore clicks within 500 ms of the previous one
                    var lastClickTime = 0L
                    closeIv.setOnClickListener {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500) {
                            lastClickTime = now
                            if (!data.orderId.isNullOrEmpty()) {
                                cancelOrder(false, data)
                            } else {
                                mSlList.remove(data)
                                mSlAdapter.setData(mSlList)
                                updateSlSummary()
                                updatePnl()
                            }
                        }
                    }
                }
            }
        }
        binding.slRecyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.slRecyclerView.adapter = mSlAdapter
        mSlAdapter.setData(mSlList)

        // The summaries run only after both adapters and the unit fields are set, because they
        // read sizeUnit, the precisions and the recycler views.
        updateTpSummary()
        updateSlSummary()
        updatePnl()
    }

    /**
     * The dialog interface argument is not used; the dialog itself is the subscriber.
     */
    private fun registerEventBus(di: DialogInterface) {
        EventBus.getDefault().register(this@PartialDraftDialog)
    }

    private fun bindDeleteButtons() {
        // Each button ignores clicks within 500 ms of its previous one
        var lastTpDeleteClickTime = 0L
        binding.tpDeleteIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTpDeleteClickTime > 500) {
                lastTpDeleteClickTime = now
                deleteAll(true)
            }
        }
        var lastSlDeleteClickTime = 0L
        binding.slDeleteIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSlDeleteClickTime > 500) {
                lastSlDeleteClickTime = now
                deleteAll(false)
            }
        }
        var lastBackClickTime = 0L
        binding.backBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBackClickTime > 500) {
                lastBackClickTime = now
                dismiss()
            }
        }
    }

    /**
     * The loading dialog is shown only if it is not already visible, so the cancels that deleteAll
     * starts together do not stack dialogs. On error the entry stays and the server message is
     * shown. On success the entry is removed from the list chosen by isTp, and that list's summary
     * and the PnL are refreshed.
     */
    fun cancelOrder(isTp: Boolean, item: TpslResult.TpslItem) {
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
        TradeManager.getInstance().cancelContractOrder(
            mPosition.symbol,
            item.orderId,
            mPosition.posSide,
            object : ResultCallback<Boolean> {
                override fun onError(e: SelnenorException) {
                    mLoadingDialog.dismiss()
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(result: Boolean) {
                    mLoadingDialog.dismiss()
                    Toast2.success(R.string.depositSuccess)
                    if (isTp) {
                        mTpList.remove(item)
                        mTpAdapter.setData(mTpList)
                        updateTpSummary()
                    } else {
                        mSlList.remove(item)
                        mSlAdapter.setData(mSlList)
                        updateSlSummary()
                    }
                    updatePnl()
                }
            })
    }

    /**
     * removeIf drops the local drafts at once, while entries with an orderId remain until their
     * cancel succeeds. Both summaries and the PnL are then recomputed.
     */
    fun deleteAll(isTp: Boolean) {
        if (isTp) {
            mTpList.removeIf { filterTpItem(it) }
            mTpAdapter.setData(mTpList)
        } else {
            mSlList.removeIf { filterSlItem(it) }
            mSlAdapter.setData(mSlList)
        }
        updateTpSummary()
        updateSlSummary()
        updatePnl()
    }

    override fun getViewBinding(): DialogPartialDraftListBinding {
        return DialogPartialDraftListBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The label is read before setupAdapters, so market rows bound from it show the label and not
     * an empty string.
     */
    override fun onCreateView(root: View) {
        mLoadingDialog = LoadingDialog(context)
        marketLabel = StringUtil.getString(R.string.orderMarket)
        setupAdapters()
        bindDeleteButtons()
        // Registering on show rather than at creation ties the subscription to the dialog being
        // visible.
        setOnShowListener {
            registerEventBus(it)
        }
    }

    /**
     * Undoes the registration made in the show listener, and must run when the dialog closes so
     * the bus does not keep this dialog.
     */
    fun onDismissCall() {
        EventBus.getDefault().unregister(this@PartialDraftDialog)
    }

    /**
     * Delivered on the main thread. Only the matching message refreshes the two available-size
     * summaries; the PnL line is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        if (event.msg == "_ui_event_aop") {
            updateTpSummary()
            updateSlSummary()
        }
    }


    /**
     * For unit 1 on a two-way symbol the size is formatted as it is, and otherwise it is converted
     * to coin at the given price. For unit 2 it is converted to a quote-currency value. Any other
     * unit shows the raw contract count. Every branch is then passed through removeExtraZeroAtEnd.
     */
    fun formatSize(size: Double, price: Double): String {
        val formatted = if (unitType == 1) {
            if (mPosition.positionModel.isTwoWaySymbol) {
                formatDouble(size, sizePrecision)
            } else {
                formatDouble(
                    ContractSizeCalculator.calSizeToCoin(
                        mPosition.symbol,
                        price,
                        size
                    ), sizePrecision
                )
            }
        } else if (unitType == 2) {
            formatDouble(
                ContractSizeCalculator.calSizeToQuoteCurrencyValue(
                    mPosition.symbol,
                    price,
                    size
                ), sizePrecision
            )
        } else {
            DecimalUtils.doubleToString(size)!!
        }
        return removeExtraZeroAtEnd(formatted)
    }

    /**
     * Each entry adds getUnPnlByPriceAndSize at its execution price. Example: take-profit entries
     * worth 10.5 and 2.25 with precision 2 give "+12.75" followed by the settle currency.
     */
    fun updatePnl() {
        var totalTpPnl = 0.0
        for (item in mTpList) {
            val price = if (item.orderType == OrderTradeType.Market) item.triggerPrice else item.limitPrice
            totalTpPnl += mPosition.getUnPnlByPriceAndSize(price, item.size)
        }
        var totalSlPnl = 0.0
        for (item in mSlList) {
            val price = if (item.orderType == OrderTradeType.Market) item.triggerPrice else item.limitPrice
            totalSlPnl += mPosition.getUnPnlByPriceAndSize(price, item.size)
        }

        val precision = ConfigManager.getInstance().getContractPnlPrecision(mPosition.symbol)
        // The take-profit total is shown only when positive and the stop-loss total only when
        // negative; otherwise the side shows "--" with the currency.
        var tpPnl = if (totalTpPnl > 0) {
            "+" + safeFixedHalfUp(totalTpPnl, precision) + " ${mPosition.displaySettleCurrency}"
        } else {
            "-- ${mPosition.displaySettleCurrency}"
        }
        var slPnl = if (totalSlPnl < 0) {
            safeFixedHalfUp(totalSlPnl, precision) + " ${mPosition.displaySettleCurrency}"
        } else {
            "-- ${mPosition.displaySettleCurrency}"
        }

        // The span covers the whole string, so the take-profit part is drawn fully in upColor and
        // the stop-loss part in downColor.
        val tp = SpannableString(tpPnl)
        val color = ContextCompat.getColor(context, R.color.upColor)
        tp.setSpan(
            ForegroundColorSpan(color),
            0,
            tpPnl.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Setting the text first clears the previous result, so repeated calls replace the line
        // and do not append to it.
        binding.pnlTv.text = "Total Estimated PNL:"
        binding.pnlTv.append(tp)
        binding.pnlTv.append(" / ")

        val sl = SpannableString(slPnl)
        val slColor = ContextCompat.getColor(context, R.color.downColor)
        sl.setSpan(
            ForegroundColorSpan(slColor),
            0,
            slPnl.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.pnlTv.append(sl)
    }

    /**
     * Shows the count against a limit of 5 and the size not yet covered by stop-loss entries.
     * Example: position size 10 with entries of 4 and 3 leaves 3, shown as 30%.
     */
    fun updateSlSummary() {
        val side = mPosition.contractSide
        binding.slNumTv.text = "(${mSlList.size}/5)"
        val totalAmount = mPosition.size
        var used = 0.0
        for (slItem in mSlList) {
            var unit = slItem.size
            used += unit
        }
        var available = totalAmount - used
        // Entries that together exceed the position would give a negative remainder, so it is
        // clamped to zero.
        if (available < 0) {
            available = 0.0
        }
        val percent = (available * 100 / mPosition.size).toInt()
        // The remaining size is converted at the average entry price, found by dividing the scaled
        // entry price by the price scale.
        val last = mPosition.positionModel.avgEntryPriceEp / mPosition.positionModel.priceScale

        binding.slAvailableTv.text =
            StringUtil.getString(R.string.assetsAvailable) + ":${
                formatSize(
                    available,
                    last
                )
            }" + " " + sizeUnit + " (${percent}%)"

        // Beyond 5 entries the scrollbar stays visible and does not fade, to show that the list
        // scrolls.
        if (mSlList.size > 5) {
            binding.slRecyclerView.isVerticalScrollBarEnabled = true
            binding.slRecyclerView.isScrollbarFadingEnabled = false
        } else {
            binding.slRecyclerView.isVerticalScrollBarEnabled = false
            binding.slRecyclerView.isScrollbarFadingEnabled = true
        }
    }

    /**
     * Same computation as updateSlSummary, applied to the take-profit list and its views.
     */
    fun updateTpSummary() {
        binding.tpNumTv.text = "(${mTpList.size}/5)"

        val totalAmount = mPosition.size
        var used = 0.0
        for (tpItem in mTpList) {
            var unit = tpItem.size
            used += unit
        }
        var available = totalAmount - used
        if (available < 0) {
            available = 0.0
        }

        val percent = (available * 100 / mPosition.size).toInt()
        val last = mPosition.positionModel.avgEntryPriceEp / mPosition.positionModel.priceScale

        binding.tpAvailableTv.text =
            StringUtil.getString(R.string.assetsAvailable) + ":${
                formatSize(
                    available,
                    last
                )
            }" + " " + sizeUnit + " (${percent}%)"

        if (mTpList.size > 5) {
            binding.tpRecyclerView.isVerticalScrollBarEnabled = true
            binding.tpRecyclerView.isScrollbarFadingEnabled = false
        } else {
            binding.tpRecyclerView.isVerticalScrollBarEnabled = false
            binding.tpRecyclerView.isScrollbarFadingEnabled = true
        }
    }

}
