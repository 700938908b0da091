/*
 * Runs a buy or sell dialog for a meme coin priced in USDT: the user enters a USD amount or picks
 * a share of the balance, the dialog fetches a quote, keeps the quote's token, and submits a swap
 * that carries that token. After a swap is accepted, it polls order history until the order leaves
 * "Pending" or 15 seconds pass, then plays a finish animation or opens a status dialog. The
 * methods share mutable state: balance, availableAmount, percent/percentSelected, slippage, token
 * and quote, all read and written on the main thread. A quote must succeed before submitSwap does
 * anything, and every edit to the amount clears the token and schedules a forced requote one
 * second later. EventBus delivery is tied to the dialog being shown, and the balance and periodic
 * events it receives trigger quotes that are throttled to one per 10 seconds.
 */
package com.selnenor.app.ui.meme

import app.util.DecimalUtils.safeBigDecimal
import app.util.DecimalUtils.removeExtraZeroAtEnd
import app.util.DecimalUtils.formatDouble
import app.util.DecimalUtils.doubleToString
import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import app.decimal.MemeApi
import app.decimal.MemeConstants
import app.decimal.OrderQueryParams
import app.decimal.collapseZero
import app.funds.FundsManager
import app.log.Toast2
import app.net.callback.ResultCallback
import app.resource.ColorUtil
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.DrawableUtils2
import app.util.JsonUtil
import app.util2.clicks
import app.util2.divide
import app.util2.doubleToString
import app.util2.formatDouble
import app.util2.gone
import app.util2.invisible
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import app.util2.safeBigDecimal
import app.util2.safeDouble
import app.util2.show
import app.util2.visible
import app.analytics.Analytics2
import app.event.BalanceEvent
import app.event.UiEvent
import app.ui.tradehistory.BottomTipDialog
import com.airbnb.lottie.LottieDrawable
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.android.runtime.task.MainThreadPoster
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogMemeTradeBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import com.selnenor.app.ui.meme.api.QuoteBean
import com.selnenor.app.ui.meme.api.SwapBean
import com.selnenor.app.ui.trade.common.TradeBalanceMenuDialog
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.HashMap

/**
 * isBuy picks the trade side (1 buy, 2 sell) and decides whether balance means available USDT or
 * the USD value of the coin held.
 */
class MemeTradeDialog(
    context: Context,
    mData: MemeCoinDetail,
    private val isBuy: Boolean = true
) : SingleBindingDialog<DialogMemeTradeBinding>(context) {
    /**
     * Retrofit service built on first use; in this class only pollOrderStatus calls it, from a
     * main-thread coroutine, so the unsynchronized lazy is adequate here.
     */
    val mLoopQueryState: MemeApi by lazy(LazyThreadSafetyMode.NONE) { SelnenorRetrofit.def.createService(MemeApi::class.java) }
    /**
     * Replaced wholesale by loadCoinDetail, and its price field is overwritten in place by
     * loadAssetDetail when a positive price arrives.
     */
    private var coinDetail: MemeCoinDetail = mData
    /**
     * USD value checked against the typed amount: available USDT when buying, or availableAmount
     * times coin price when selling (0 until the asset request returns).
     */
    private var balance: Double = 0.0
    /**
     * Fraction taken from the tapped percent button's tag (0.25, 0.5, 0.75 or 1.0); only
     * meaningful while percentSelected is true.
     */
    private var percent = 1.0
    private var percentSelected = false
    /**
     * USDT per one coin; starts as the listed price and is replaced by the ratio from each
     * successful quote.
     */
    private var rate = 0.0
    /**
     * True from swap submission until handleSwapError; while set, the percent buttons are ignored.
     */
    private var submitting = false
    /**
     * -1 means automatic slippage; any other value is sent as an explicit slippage with
     * autoSlippage false.
     */
    private var slippage = -1
    /**
     * Throttle timestamps: quotes at most every 10 s unless forced, wallet balance refresh at most
     * every 300 ms, and event-driven requotes at most every 10 s.
     */
    var mLastQuoteUpdateTime = 0L
    var mLastUpdateAvailTime = 0L
    var mLastIntervalUpdateQuoteTime = 0L
    /**
     * Token of the last successful quote; submitSwap refuses to run while it is empty, and
     * onAmountChanged clears it so a quote for an older amount is never submitted.
     */
    private var token = ""
    private var quote: QuoteBean? = null
    private var showCoinRate = true
    private var balanceLabel = "Balance"
    private var availableLabel = "Available"
    /**
     * The pending debounced requote, kept so the next keystroke can cancel it before posting a new
     * one.
     */
    private var pendingRefresh: Runnable? = null
    /**
     * Kept after opening so later quotes can refresh the detail dialog while it is still showing.
     */
    private var rateDialog: TradeDetailDialog? = null
    /**
     * Sellable coin units (balanceRq minus lockedRq); percent sells derive inAmount from this
     * directly instead of converting USD back to coins.
     */
    private var availableAmount: BigDecimal = BigDecimal(0.0)

    override fun getViewBinding(): DialogMemeTradeBinding =
        DialogMemeTradeBinding.inflate(LayoutInflater.from(context))

    /**
     * setupUi runs before the listeners are attached, so its initial validateInput is not followed
     * by a quote; subscribing only between show and dismiss keeps events from reaching a dialog
     * that is not visible.
     */
    override fun onCreateView(view: View?) {
        setupUi()
        bindClickListeners()

        setOnShowListener { dialog -> registerEventBus(dialog) }
        setOnDismissListener { dialog -> unregisterEventBus(dialog) }
    }

    private fun bindClickListeners() {
        binding.closeIv.clicks(500) {
            dismiss()
        }
        binding.addIv.clicks(500) {
            TradeBalanceMenuDialog.show(mContext, "USDT", AccountType.Spot)
        }
        binding.settingIv.clicks(500) {
            // Slippage is part of the quote parameters, so a new value forces a fresh quote
            // instead of waiting out the 10 s throttle.
            MemeTradeSlippageDialog(mContext, slippage) { posValue ->
                slippage = posValue
                requestQuote(force = true)
            }.show()
        }
        binding.ivTip.clicks(500) {
            BottomTipDialog(binding.ivTip.context, R.string.meme_fee_tip).show()
        }
        // Nothing opens until a quote exists; the dialog is stored in rateDialog so onSuccess can
        // push newer quotes into it.
        binding.detailTv.clicks(500) {
            quote?.let {
                rateDialog = TradeDetailDialog(
                    mContext,
                    it,
                    isBuy,
                    coinDetail
                )
                rateDialog?.show()
            }
        }
        binding.quantityTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every text change goes through onAmountChanged, including text written by the custom
            // keyboard, the percent buttons and the reset in onSwapDialogResult.
            override fun afterTextChanged(s: Editable?) {
                onAmountChanged()
            }
        })
        // The swap is only attempted once the meme trading agreement has been confirmed; otherwise
        // the agreement dialog is shown and nothing is submitted.
        binding.actionBtn.clicks(500) {
            if (!MemeManager.isAgreementConfirm()) {
                MemeAgreementDialog(mContext).show()
            } else {
                submitSwap()
            }
        }
        // Only flips the display direction; rate itself is unchanged.
        binding.switchRateIv.clicks(500) {
            showCoinRate = !showCoinRate
            updateRateText()
        }
        // The four percent buttons share one handler that reads its fraction from the view tag set
        // in setupUi.
        binding.twentyFivePercentTv.clicks(500) {
            onPercentClicked(it)
        }
        binding.fiftyPercentTv.clicks(500) {
            onPercentClicked(it)
        }
        binding.seventyFivePercentTv.clicks(500) {
            onPercentClicked(it)
        }
        binding.oneHundredPercentTv.clicks(500) {
            onPercentClicked(it)
        }
    }

    /**
     * When buying, the balance is read at once from the USDT wallet, or 0 if it has none; when
     * selling, it stays 0 until loadAssetDetail returns, so any positive amount fails validation
     * until then.
     */
    private fun setupUi() {
        balanceLabel = StringUtil.getString(R.string.meme_balance)
        availableLabel = StringUtil.getString(R.string.meme_available)
        binding.keyboardView.setTextView(binding.quantityTv)
        if (isBuy) {
            binding.titleTv.text = StringUtil.getString(R.string.orderBuy)
            binding.actionTv.text = StringUtil.getString(R.string.orderBuy)
            binding.actionBtn.background = DrawableUtils2.createSolidDrawable(
                mContext,
                50f,
                context.getColor(R.color.meme_up)
            )
            binding.addIv.visible()
            binding.networkIv.gone()
            balance = FundsManager.getInstance().getWalletItem("USDT")?.availableCalc ?: 0.0
            updateBalanceLabels()
            ImageUtil.loadCircleImg(mContext, binding.coinIv, ApiUrls.getCoinImageUrl("USDT"), R.drawable.icon_coin_default)
        } else {
            binding.titleTv.text = StringUtil.getString(R.string.orderSell)
            binding.actionTv.text = StringUtil.getString(R.string.orderSell)
            binding.actionBtn.background = DrawableUtils2.createSolidDrawable(
                mContext,
                50f,
                context.getColor(R.color.meme_down)
            )
            binding.addIv.gone()
            binding.networkIv.show()
            loadAssetDetail()
            ImageUtil.loadCircleImg(mContext, binding.coinIv, coinDetail.logoUrl, R.drawable.icon_coin_default)
            ImageUtil.loadCircleImg(mContext, binding.networkIv, MemeManager.getMemeChainIcon(coinDetail.chainId))
        }
        binding.detailTv.invisible()

        // These tags are the only source of the fraction for onPercentClicked, and
        // updatePercentButtons matches the same four values.
        binding.twentyFivePercentTv.setTag(R.id.id_data_cache, 0.25)
        binding.fiftyPercentTv.setTag(R.id.id_data_cache, 0.5)
        binding.seventyFivePercentTv.setTag(R.id.id_data_cache, 0.75)
        binding.oneHundredPercentTv.setTag(R.id.id_data_cache, 1.0)
        // Runs before any input exists, so the action button starts in the state that the empty
        // field gives.
        validateInput()
        rate = coinDetail.price.safeDouble()
        updateRateText()
    }

    private fun registerEventBus(dialog: DialogInterface) {
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus(dialog: DialogInterface) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fills the field with a USD amount rounded to 2 decimals, e.g. balance 123.456 at 0.25 gives
     * about 30.86; 100% formats balance itself, with no multiplication.
     */
    private fun onPercentClicked(view: View) {
        val value = view.getTag(R.id.id_data_cache) as? Double
        if (value != null && !submitting) {
            binding.quantityTv.text = if (value == 1.0) {
                formatDouble(balance, 2)
            } else {
                val amount = multiply(balance, value)
                formatDouble(amount, 2)
            }
            // Must come after the text assignment: the watcher runs synchronously inside it and
            // clears percentSelected if it is already true, so setting the flag first would lose
            // the selection.
            percent = value
            percentSelected = true
            if (!isBuy) {
                // Selling needs a quote that uses availableAmount times percent as inAmount; this
                // forced request at 600 ms comes ahead of the 1 s debounce from onAmountChanged,
                // and that later call returns early while the first one keeps the button disabled.
                binding.quantityTv.postDelayed({ refreshQuoteAfterPercent() }, 600)
            }
            updatePercentButtons()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsUpdateEvent(event: BalanceEvent) {
        if (!isBuy) {
            loadAssetDetail()
        }
        loadCoinDetail()
        requestQuote(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UiEvent) {
        // Wallet updates only change the displayed balance when buying, because a sell balance
        // comes from loadAssetDetail; the early return keeps these events out of the requote
        // branch.
        if (event.msg == "_ui_event_wallet" || event.msg == "_ui_event_total_asset") {
            if (System.currentTimeMillis() - mLastUpdateAvailTime >= 300) {
                mLastUpdateAvailTime = System.currentTimeMillis()
                if (isBuy) {
                    val wallet = FundsManager.getInstance().getWalletItem("USDT")
                    balance = wallet?.availableCalc ?: 0.0
                    updateBalanceLabels()
                }
            }
            return
        }

        if (event.msg == "_ui_event_Contract_24h") {
            // This event re-quotes at most every 10 s; requestQuote applies its own 10 s check on
            // top, measured from the last quote of any kind.
            if (System.currentTimeMillis() - mLastIntervalUpdateQuoteTime >= 10000) {
                mLastIntervalUpdateQuoteTime = System.currentTimeMillis()
                requestQuote(false)
            }
        }
    }

    /**
     * A disabled action button means invalid input or a request already in flight, so it doubles
     * as the re-entry guard; force only bypasses the 10 s throttle, not the amount checks.
     */
    fun requestQuote(force: Boolean) {
        if (!binding.actionBtn.isEnabled) {
            binding.detailTv.invisible()
            return
        }
        val delta = System.currentTimeMillis() - mLastQuoteUpdateTime
        if (delta < 10000 && !force) {
            return
        }
        val amount = binding.quantityTv.text.toString()
        if (amount.isEmpty()) {
            return
        }
        if (amount.safeDouble() <= 0.0) {
            return
        }

        // Stamped before sending, so a failed quote also starts the 10 s window for unforced
        // calls.
        mLastQuoteUpdateTime = System.currentTimeMillis()
        val params = HashMap<String, Any>()
        params["side"] = if (isBuy) 1 else 2
        if (isBuy) {
            params["inAmount"] = amount
            params["outputCcy"] = coinDetail.ccy
        } else {
            params["inputCcy"] = coinDetail.ccy
            params["inPriceUsd"] = coinDetail.price ?: ""
            // A percent sell sends exact coin units, e.g. availableAmount 1000 at 0.25 gives
            // "250"; BigDecimal of 0.25, 0.5 or 0.75 is exact, so nothing is lost in the
            // multiplication.
            if (percentSelected) {
                val inAmountStr = if (percent == 1.0) {
                    removeExtraZeroAtEnd(availableAmount.toPlainString())
                } else {
                    removeExtraZeroAtEnd(availableAmount.multiply(BigDecimal(percent)).toPlainString())
                }
                params["inAmount"] = inAmountStr
            } else {
                if (coinDetail.price.safeDouble() == 0.0) {
                    return
                }
                // A typed sell converts USD to coins: 50 at price 0.002 gives 25000, formatted to
                // the coin's decimals with trailing zeros removed; a zero price aborts to avoid
                // dividing by it.
                val inAmount = divide(amount.safeDouble(), coinDetail.price.safeDouble())
                params["inAmount"] = removeExtraZeroAtEnd(formatDouble(inAmount, coinDetail.decimals))
            }
        }
        if (slippage == -1) {
            params["autoSlippage"] = true
        } else {
            params["autoSlippage"] = false
            params["slippage"] = slippage
        }
        params["chainId"] = coinDetail.chainId
        binding.animView.visible()
        binding.actionTv.gone()
        binding.animView.setAnimation(R.raw.meme_trade_loading)
        binding.animView.repeatCount = LottieDrawable.INFINITE
        binding.animView.playAnimation()
        // Stays disabled until the callback; a second requestQuote arriving meanwhile stops at the
        // first check.
        binding.actionBtn.isEnabled = false
        Analytics2.eventByMap("meme_quote_req", params)
        MemeManager.getQuote(params, object : ResultCallback<QuoteBean> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                binding.animView.cancelAnimation()
                binding.animView.gone()
                binding.actionTv.visible()
                // After a failed quote the button stays disabled at half opacity, and even a
                // forced requote returns at the first check; only an edit, through validateInput,
                // enables it again.
                binding.actionBtn.isEnabled = false
                binding.actionBtn.setAlpha(0.5f)
                binding.rateLayout.invisible()
                Analytics2.eventString("meme_quote_error", "${e.errorCode}: ${e.errorMsg}")
            }

            override fun onSuccess(data: QuoteBean) {
                // The token saved here is what submitSwap sends; quote feeds the detail dialog.
                token = data.token
                quote = data
                binding.animView.cancelAnimation()
                binding.animView.gone()
                binding.actionTv.visible()
                binding.actionBtn.isEnabled = true
                binding.actionBtn.setAlpha(1.0f)
                // inAmount is USDT for a buy and coin units for a sell, so dividing in opposite
                // orders keeps rate as USDT per coin: buy 100 in for 50000 out gives 0.002, and
                // sell 25000 in for 49.5 out gives 0.00198.
                val inAmount = params["inAmount"].toString().safeDouble()
                if (inAmount > 0 && data.outAmount.safeDouble() > 0) {
                    rate = if (isBuy) {
                        divide(inAmount, data.outAmount.safeDouble())
                    } else {
                        divide(data.outAmount.safeDouble(), inAmount)
                    }
                    updateRateText()
                }
                // 实时更新报价详情弹窗
                rateDialog?.let {
                    if (it.isShowing && quote != null) {
                        it.updateBean(quote!!)
                    }
                }

                binding.detailTv.visible()
                binding.rateLayout.visible()
                Analytics2.eventJSONObject("meme_quote_resp", JsonUtil.toJSONObject(data))
            }
        })
    }

    /**
     * Shows either one coin in USDT, with zero runs collapsed to at most 8 decimals, or one USDT
     * in coins formatted to the coin's decimals; the colour check below always uses rate,
     * whichever direction is shown.
     */
    fun updateRateText() {
        if (showCoinRate) {
            binding.rateTv.text = doubleToString(rate).collapseZero(
                decimals = 8,
                prefix = "1 ${coinDetail.coin} ≈ ",
                suffix = " USDT",
                maxDecimals = 8
            )
        } else {
            val reversed = divide(1.0, rate)
            binding.rateTv.text = "1 USDT ≈ ${
                removeExtraZeroAtEnd(formatDouble(reversed, coinDetail.decimals))
            } ${coinDetail.coin}"
        }
        val coinPrice = coinDetail.price.safeDouble()
        if (coinPrice <= 0) {
            binding.rateTv.setTextColor(ColorUtil.getColor(this, R.color.meme_down))
            return
        }
        // Flags a quote that is far from the listed price: price 0.002 and rate 0.0027 give a gap
        // of 0.35, above 0.3, so the text turns meme_down; a listed price of zero or below is
        // flagged outright.
        val ratioDiff = divide(Math.abs(rate - coinPrice), coinPrice)
        if (ratioDiff > 0.3) {
            binding.rateTv.setTextColor(ColorUtil.getColor(this, R.color.meme_down))
        } else {
            binding.rateTv.setTextColor(ColorUtil.getColor(this, R.color.text_h4))
        }
    }

    /**
     * Builds the same parameters as requestQuote plus the quote token, recomputing a sell inAmount
     * from the current availableAmount; it returns without feedback when there is no token or no
     * positive amount.
     */
    fun submitSwap() {
        if (token.isEmpty()) {
            return
        }
        val amount = binding.quantityTv.text.toString()
        if (amount.isEmpty()) {
            return
        }
        if (amount.safeDouble() <= 0.0) {
            return
        }

        val params = HashMap<String, Any>()
        params["side"] = if (isBuy) 1 else 2
        if (isBuy) {
            params["inAmount"] = amount
            params["outputCcy"] = coinDetail.ccy
        } else {
            params["inputCcy"] = coinDetail.ccy
            params["inPriceUsd"] = coinDetail.price ?: ""
            if (percentSelected) {
                val inAmountStr = if (percent == 1.0) {
                    removeExtraZeroAtEnd(availableAmount.toPlainString())
                } else {
                    removeExtraZeroAtEnd(availableAmount.multiply(BigDecimal(percent)).toPlainString())
                }
                params["inAmount"] = inAmountStr
            } else {
                if (coinDetail.price.safeDouble() == 0.0) {
                    return
                }
                val inAmount = divide(amount.safeDouble(), coinDetail.price.safeDouble())
                params["inAmount"] = removeExtraZeroAtEnd(formatDouble(inAmount, coinDetail.decimals))
            }
        }
        if (slippage == -1) {
            params["autoSlippage"] = true
        } else {
            params["autoSlippage"] = false
            params["slippage"] = slippage
        }
        params["chainId"] = coinDetail.chainId
        params["token"] = token
        binding.actionBtn.isEnabled = false
        binding.animView.visible()
        binding.actionTv.gone()
        binding.animView.setAnimation(R.raw.meme_trade_loading)
        binding.animView.repeatCount = LottieDrawable.INFINITE
        binding.animView.playAnimation()
        Analytics2.eventByMap("meme_swap_req", params)
        // From here until handleSwapError, the keyboard and percent buttons are locked so the
        // amount cannot change under the pending order.
        binding.keyboardView.setInputEnable(false)
        submitting = true
        binding.tvProcessState.show()
        binding.rateLayout.gone()
        binding.detailTv.invisible()
        MemeManager.swap(params, object : ResultCallback<SwapBean> {
            override fun onError(e: SelnenorException?) {
                handleSwapError(e)
                // A rejected submission restores the button directly; an accepted one leaves it
                // disabled while polling.
                restoreActionButton()
                binding.tvProcessState.text = MemeConstants.getExStatusText("Failed")
            }

            override fun onSuccess(data: SwapBean) {
                pollOrderStatus(data.orderId)
                Analytics2.eventJSONObject("meme_swap_resp", JsonUtil.toJSONObject(data))
            }
        })
    }

    /**
     * Unlocks input and clears submitting, then reports the error; it serves both a rejected
     * submission and a poll that ended without success.
     */
    fun handleSwapError(e: SelnenorException?) {
        submitting = false
        binding.keyboardView.setInputEnable(true)
        Toast2.error(e?.errorMsg)
        Analytics2.eventString("meme_quote_error", "${e?.errorCode}: ${e?.errorMsg}")
    }

    /**
     * Queries the order up to 5 times, 3 s apart, and the whole loop is cut off after 15 s; each
     * pass writes the readable status, and polling stops at the first status other than "Pending".
     */
    fun pollOrderStatus(orderId: String) {
        val targetDialog = this
        lifecycle.coroutineScope.launch {
            Logger3.tLog(baseTag, "loopQueryState Start")
            var swapResult: MemeHistoryOrder? = null
            var errorInfo: Throwable? = null
            withTimeoutOrNull(15000L) {
                for (loop in 0 until 5) {
                    Logger3.tLog(baseTag, "loopQueryState loop=$loop")
                    try {
                        val orderQueryParams =
                            OrderQueryParams.createOrderIdQueryMap(orderId, 1, 20)
                        val response = mLoopQueryState.memeHistoryOrder(orderQueryParams)
                        // Takes the first row of the first page (size 20) filtered by this order
                        // id; no row leaves swapResult null.
                        swapResult = response.data?.rows?.firstOrNull()
                    } catch (t: Throwable) {
                        errorInfo = t
                        Logger3.tError(baseTag, "loopQueryState", t)
                        break
                    }
                    Logger3.tLog(baseTag, "loopQueryState status: ${swapResult?.status} ${swapResult?.exStatus}")
                    val status = MemeConstants.getExStatusText(swapResult?.exStatus)
                    binding.tvProcessState.text = status
                    // A null result counts as not pending, so a missing order ends polling at once
                    // and goes down the failure path.
                    if (swapResult?.status != "Pending") {
                        break
                    }
                    delay(3000)
                }
            }
            if (swapResult?.status == "Successful") {
                onSwapSuccess()
            } else {
                // A SelnenorException from the query is reported as is. Any other error, or a final
                // non-success status, becomes a code -1 exception carrying the status text.
                val error = errorInfo as? SelnenorException
                    ?: SelnenorException.create(-1, "${MemeConstants.getExStatusText(swapResult?.exStatus)}")
                handleSwapError(error)
                // The loader is hidden but the button stays disabled; it comes back only through
                // onSwapDialogResult(false), or the dialog is dismissed.
                targetDialog.binding.animView.cancelAnimation()
                targetDialog.binding.animView.gone()
                targetDialog.binding.actionTv.show()
                targetDialog.showMessageDialog(orderId)
            }
        }
    }

    /**
     * Swaps the looping loader for a single-run finish animation; the listener is added after
     * cancelAnimation, so that cancel does not reach it.
     */
    fun onSwapSuccess() {
        Logger3.tLog(baseTag, "onStateSuccess")
        binding.animView.visible()
        binding.actionTv.gone()
        binding.animView.cancelAnimation()
        binding.animView.setAnimation(R.raw.meme_swap_finish)
        binding.animView.repeatCount = 0
        binding.animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // With a zero delay, the dismiss is simply posted to the next main-loop pass after
                // the animation ends, and it is skipped if the dialog was already closed.
                val delayMs = 0L
                MainThreadPoster.MAIN_HANDLER.postDelayed(object : Runnable {
                    override fun run() {
                        if (isShowing) {
                            dismiss()
                        }
                    }
                }, delayMs.coerceAtLeast(0))
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.animView.gone()
                binding.actionTv.visible()
                binding.actionBtn.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        binding.animView.playAnimation()
    }

    /**
     * Shows the status dialog for the order only when ColorUtil.isRunning(context) is true; its
     * callback result decides between closing this dialog and resetting it.
     */
    fun showMessageDialog(orderId: String) {
        if (!ColorUtil.isRunning(context)) {
            return
        }
        MemeTradeStatusDialog(context, orderId) { refresh ->
            onSwapDialogResult(refresh)
        }.show()
    }

    private fun onSwapDialogResult(shouldDismiss: Boolean) {
        if (shouldDismiss) {
            dismiss()
        } else {
            // restoreActionButton enables the button, then clearing the text triggers
            // onAmountChanged, whose validateInput disables it again for the empty amount and
            // clears the token.
            restoreActionButton()
            binding.tvProcessState.gone()
            binding.tvProcessState.text = ""
            binding.quantityTv.text = ""
        }
    }

    /**
     * Only restores the button views; submitting and the keyboard lock are reset by
     * handleSwapError.
     */
    fun restoreActionButton() {
        binding.animView.gone()
        binding.actionTv.visible()
        binding.actionBtn.isEnabled = true
    }

    /**
     * Clears the token first, so a quote for an older amount can never be swapped, then
     * re-validates and schedules the requote.
     */
    fun onAmountChanged() {
        token = ""
        validateInput()
        if (binding.quantityTv.text.isEmpty()) {
            binding.prefixTv.gone()
            // An empty field hints the largest usable amount, balance capped at maxOrderUSDT,
            // formatted to 2 decimals.
            binding.quantityTv.hint = "$${StringUtil.formatNumberComma3(formatDouble(balance.coerceAtMost(MemeManager.maxOrderUSDT), 2))}"
        } else {
            binding.prefixTv.visible()
            binding.quantityTv.hint = ""
        }
        // Debounce: typing "1", "12", "120" within a second cancels the first two runnables, so
        // only one forced quote, for "120", goes out.
        pendingRefresh?.let { binding.actionBtn.removeCallbacks(it) }
        pendingRefresh = Runnable { refreshQuoteAfterInput() }
        binding.actionBtn.postDelayed(pendingRefresh, 1000)

        // A manual edit drops the percent selection, so a sell goes back to converting the typed
        // USD amount into coins.
        if (percentSelected) {
            percentSelected = false
            updatePercentButtons()
        }
    }

    /**
     * Both delayed refreshes force the quote, since the user just changed the amount and the 10 s
     * throttle would otherwise drop it.
     */
    private fun refreshQuoteAfterInput() {
        requestQuote(true)
    }

    private fun refreshQuoteAfterPercent() {
        requestQuote(true)
    }

    /**
     * Checks, in this order, non-positive amount, balance, maximum and minimum; only the first
     * limit that fails sets the reminder. With min 5, max 1000 and balance 200: 3 shows the
     * minimum tip, 300 the balance tip, and 0 disables the button without a tip.
     */
    fun validateInput() {
        var isValid = true
        if (binding.quantityTv.text.safeDouble() <= 0) {
            isValid = false
        }
        binding.reminderTv.invisible()
        if (binding.quantityTv.text.safeDouble() > balance) {
            binding.reminderTv.visible()
            binding.reminderTv.text = StringUtil.getString(R.string.meme_balance_not_enough)
            isValid = false
        } else if (binding.quantityTv.text.safeDouble() > MemeManager.maxOrderUSDT) {
            binding.reminderTv.visible()
            val maxOrderValue = MemeManager.maxOrderUSDT
            binding.reminderTv.text = if (isBuy) {
                StringUtil.getString(R.string.meme_maximum_buy_value_tip, doubleToString(maxOrderValue))
            } else {
                StringUtil.getString(R.string.meme_maximum_sell_value_tip, doubleToString(maxOrderValue))
            }
            isValid = false
        } else if (binding.quantityTv.text.safeDouble() > 0 && binding.quantityTv.text.safeDouble() < MemeManager.minOrderUSDT) {
            binding.reminderTv.visible()
            val minOrderValue = MemeManager.minOrderUSDT
            binding.reminderTv.text = if (isBuy) {
                StringUtil.getString(R.string.meme_minimum_buy_value_tip, doubleToString(minOrderValue))
            } else {
                StringUtil.getString(R.string.meme_minimum_sell_value_tip, doubleToString(minOrderValue))
            }
            isValid = false
        }

        if (isValid) {
            binding.actionBtn.alpha = 1f
            binding.actionBtn.isEnabled = true
        } else {
            binding.actionBtn.alpha = 0.5f
            binding.actionBtn.isEnabled = false
        }
    }

    /**
     * Resets all four buttons to the plain style and then highlights the selected one; the else
     * branch covers 1.0 and any other fraction.
     */
    fun updatePercentButtons() {
        val textColor = ContextCompat.getColor(context, R.color.text_h1)
        val highlightColor = ContextCompat.getColor(context, R.color.meme_purple)
        val highlightBg = DrawableUtils2.createSolidStrokeDrawable(
            context,
            23,
            ContextCompat.getColor(context, R.color.meme_purple_20_percent),
            2.0f,
            highlightColor
        )
        binding.twentyFivePercentTv.setTextColor(textColor)
        binding.fiftyPercentTv.setTextColor(textColor)
        binding.seventyFivePercentTv.setTextColor(textColor)
        binding.oneHundredPercentTv.setTextColor(textColor)
        binding.twentyFivePercentTv.setBackgroundResource(R.drawable.card_bg_leve1_corner_99dp)
        binding.fiftyPercentTv.setBackgroundResource(R.drawable.card_bg_leve1_corner_99dp)
        binding.seventyFivePercentTv.setBackgroundResource(R.drawable.card_bg_leve1_corner_99dp)
        binding.oneHundredPercentTv.setBackgroundResource(R.drawable.card_bg_leve1_corner_99dp)
        if (percentSelected) {
            when (percent) {
                0.25 -> {
                    binding.twentyFivePercentTv.setTextColor(highlightColor)
                    binding.twentyFivePercentTv.background = highlightBg
                }

                0.5 -> {
                    binding.fiftyPercentTv.setTextColor(highlightColor)
                    binding.fiftyPercentTv.background = highlightBg
                }

                0.75 -> {
                    binding.seventyFivePercentTv.setTextColor(highlightColor)
                    binding.seventyFivePercentTv.background = highlightBg
                }

                else -> {
                    binding.oneHundredPercentTv.setTextColor(highlightColor)
                    binding.oneHundredPercentTv.background = highlightBg
                }
            }
        }
    }

    /**
     * Uses the first detail entry, keeping the current price unless the new one is positive; for a
     * sell, balanceRq 1000 minus lockedRq 200 gives 800 coins, which at price 0.002 is a balance
     * of 1.6, and an unforced requote follows.
     */
    fun loadAssetDetail() {
        MemeManager.getAssetsDetail(
            coinDetail.ccy, chainId = coinDetail.chainId, callback = object :
                ResultCallback<MemeAsset> {
                override fun onError(e: SelnenorException?) {
                    Toast2.error(e?.errorMsg)
                }

                override fun onSuccess(data: MemeAsset) {
                    if (data.details.isNotEmpty()) {
                        val price = data.details[0].price
                        if (price.safeDouble() > 0) {
                            coinDetail.price = price
                        }
                        updateRateText()
                        if (!isBuy) {
                            availableAmount =
                                safeBigDecimal(data.details[0].balanceRq).subtract(safeBigDecimal(data.details[0].lockedRq))
                            balance = multiply(availableAmount.toDouble(), coinDetail.price.safeDouble())
                            updateBalanceLabels()
                            requestQuote(false)
                        }
                    }
                }
            })
    }

    fun loadCoinDetail() {
        val params = HashMap<String, String>(1)
        params["ccy"] = coinDetail.ccy
        params["chainId"] = coinDetail.chainId.toString()

        MemeManager.getCoinDetail(params, object : ResultCallback<MemeCoinDetail> {
            override fun onError(e: SelnenorException?) {
                Toast2.error(e?.errorMsg)
            }

            override fun onSuccess(data: MemeCoinDetail) {
                // Keeps the current ccy and chainId while taking every other field from the
                // response, so later requests still target the same coin and chain.
                coinDetail = data.copy(ccy = coinDetail.ccy, chainId = coinDetail.chainId)
                updateRateText()
            }
        })
    }

    /**
     * Buying labels the amount as available and selling as balance, both to 2 decimals; the
     * empty-field hint repeats the capped maximum shown by onAmountChanged.
     */
    private fun updateBalanceLabels() {
        val balanceText = DecimalUtils.safeFixed(balance, 2)!!
        if (isBuy) {
            binding.balanceTv.text = "$availableLabel: $${StringUtil.formatNumberComma3(balanceText)}"
        } else {
            binding.balanceTv.text = "$balanceLabel: $${StringUtil.formatNumberComma3(balanceText)}"
        }
        if (binding.quantityTv.text.isEmpty()) {
            val maxFormatted = formatDouble(balance.coerceAtMost(MemeManager.maxOrderUSDT), 2)
            binding.quantityTv.hint = "$${StringUtil.formatNumberComma3(maxFormatted)}"
        } else {
            binding.quantityTv.hint = ""
        }
    }
}
