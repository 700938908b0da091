/*
 * Drives one buy-or-sell page of a fiat/crypto quick-trade screen: two linked amount fields
 * convert through the view model's reference price, and the page redraws the currency labels,
 * limit warnings, price estimate, payment-method and card sections, and the trade button. The view
 * model calls back into the page, through `onRefPriceUpdate` and the loading-dialog methods, when
 * prices or config change. Each watcher sets the other field's pending flag before writing into
 * it, so that echo is skipped. `onCreateView` must run first, because it assigns the binding and
 * the watchers that every other method touches.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.OneArgAction
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util.currency.FiatCurrencyUtils
import app.util2.setTextAndMoveCursor
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.pager.AbstractPage
import com.selnenor.app.R
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutOneclickPricePageBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.buycrypto.CreditEurAd
import com.selnenor.app.ui.trade.buycrypto.adapter.ChannelAdapter
import com.selnenor.app.ui.trade.buycrypto.dialog.CreditCardListDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import android.text.TextUtils

class OneClickPricePage(context: Context, val mIsBuy: Boolean, private val isChannelPage: Boolean, private val mLifecycleOwner: LifecycleOwner) : AbstractPage(context) {

    /**
     * Assigned in `onCreateView`; any method that reads it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mBinding: LayoutOneclickPricePageBinding
    private var channelAdapter: ChannelAdapter? = null
    /**
     * Receives this page so it can call back into it; `isChannelPage` is passed through unchanged.
     */
    val viewModel = OneClickPriceViewModel(context,mIsBuy,this,isChannelPage)
    /**
     * Set once the user types in the pay field and never cleared here; `onRefPriceUpdate` reads it
     * to decide which field to recompute.
     */
    private var payEdited = false
    /**
     * Same as `payEdited`, for the receive field; when both are set, the pay side wins in
     * `onRefPriceUpdate`.
     */
    private var receiveEdited = false

    /** 系统赋值payAmount时设置为true，此监听不执行 */
    private var payUpdatePending = false

    /** 系统赋值receiveAmount时设置为true，此监听不执行 */
    private var receiveUpdatePending = false
    /**
     * Both watchers are created in `initViews`; `resetInput` also uses them to set the decimal
     * input type.
     */
    private lateinit var mPayAmountWatcher: DecimalInputWatcher
    private lateinit var mReceiveAmountWatcher: DecimalInputWatcher

    val inputPayAmount: String
        get() = mBinding.inputPayAmount.text.toString()

    val inputReceiveAmount: String
        get() = mBinding.inputReceiveAmount.text.toString()

    override fun getTitle(): CharSequence {
        return mContext.getString(if (mIsBuy) R.string.orderBuy else R.string.orderSell)
    }

    override fun onCreateView(container: ViewGroup): View {
        mBinding = LayoutOneclickPricePageBinding.inflate(LayoutInflater.from(mContext),container,false)
        initViews()
        return mBinding.root
    }

    /**
     * Runs its steps in order on each show: load config, compute the sell balance (sell only),
     * redraw with current data, then request a fresh price, which returns later through
     * `onRefPriceUpdate`.
     */
    override fun onPageUserVisibleChange(isVisibleToUser: Boolean) {
        if (isVisibleToUser){
            viewModel.checkAndLoadConfigData()
            if (!mIsBuy){
                viewModel.calculateMaxSellValue()
            }
            checkAndUpdateUI()
            viewModel.refreshPrice()
        }

    }

    /**
     * Shows the first-deposit zero-fee banner only on the buy page, and only when an ad is
     * present, marked first-deposit, with a positive threshold. On a non-channel page, the
     * selected channel must also be the credit-card type with that exact name. It returns whether
     * the banner is shown so callers can suppress the daily-limit row.
     */
    fun updateZeroFeeBanner(): Boolean {
        if (!mIsBuy) return false

        val eurAd = EurZeroFeeState.firstEurZeroFeeState.value
        val buyChannel = viewModel.channelViewModel.selectChannel
        // The channel page counts as pure credit card without checking the selected channel.
        val isPureCreditCard = isChannelPage ||
            (buyChannel != null && buyChannel.type == BuyCryptoHelper.getCreditCardBuyType() && buyChannel.name == "Mercuryo")

        if (eurAd != null && isPureCreditCard && eurAd.firstDeposit && DecimalUtils.parseDoubleSafe(eurAd.freeFeeThresholdEur) > 0) {
            mBinding.layoutZeroFee.visibility = View.VISIBLE
            mBinding.layoutDailyRemain.visibility = View.GONE //显示手续费的时候 额度不显示
            val tipRes = if (isChannelPage) {
                R.string.credit_zero_fees_first_buy
            } else {
                R.string.credit_zero_fees_first_cc_eur
            }
            mBinding.tvZeroFeeTip.text = mContext.getString(tipRes, eurAd.freeFeeThresholdEur)
            return true
        } else {
            mBinding.layoutZeroFee.visibility = View.GONE
            return false
        }
    }

    /**
     * Redraws the daily-remaining limit and the card picker from the selected channel. The daily
     * row is hidden first and only re-shown on the buy page when the zero-fee banner is off and
     * both the balance and the rate are positive.
     */
    fun updateCreditCardSection() {
        val channelVM = viewModel.channelViewModel
        val channel = channelVM.selectChannel
        val configData = viewModel.configData
        mBinding.layoutDailyRemain.visibility = View.GONE

        val showZeroFee = updateZeroFeeBanner()

        if (mIsBuy && !showZeroFee && configData != null && channel != null) {
            // A channel type missing from the map gives "", and `parseDoubleSafe` of that does not
            // pass the `> 0` check below, so the row stays hidden.
            val dailyUsdt = DecimalUtils.parseDoubleSafe(configData.dailyRemainPurchaseBalance.getOrDefault(channel.type, ""))
            val rate = configData.fiatRate
            if (dailyUsdt > 0 && rate > 0) {
                mBinding.layoutDailyRemain.visibility = View.VISIBLE
                // The balance is divided by `fiatRate` to get fiat. For example, a balance of 1000
                // with rate 0.5 shows 2000 at two decimals, followed by the channel's fiat code.
                val dailyFiat = dailyUsdt / rate
                mBinding.tvDailyRemainValue.text = NumberFormatter.of(dailyFiat)
                    .precision(2)
                    .comma3Style()
                    .toPlainString() + " " + channel.fiatCurrency
            }
        }

        // Mercuryo / Finaro buy channels without bound cards hide the card section
        if (channel != null && (!mIsBuy || channel.cardPrices.isNotEmpty() || (channel.name != "Mercuryo" && channel.name != "Finaro"))) {
            mBinding.tvCreditPayTitle.text = mContext.getString(if (mIsBuy) R.string.oneclickbuy_payWith else R.string.oneclicksell_sellTo)
            mBinding.layoutCreditCard.visibility = View.VISIBLE
            // With no cards, tapping the empty row starts the channel flow's KYC-and-bind step for
            // this side.
            if (channel.cardPrices.isEmpty()) {
                mBinding.layoutEmptyCreditCard.visibility = View.VISIBLE
                mBinding.layoutCreditCardInfo.visibility = View.GONE
                mBinding.layoutEmptyCreditCard.setOnClickListener {
                    channelVM.getChannelFlow()?.checkKycAndBindCard(mIsBuy)
                }
            } else {
                mBinding.layoutEmptyCreditCard.visibility = View.GONE
                mBinding.layoutCreditCardInfo.visibility = View.VISIBLE

                val select = channelVM.selectCardPrice
                if (select != null) {
                    Glide.with(mContext).load(BuyCryptoHelper.getPaymentIconUrl(select.cardType)).into(mBinding.imgCreditCard)

                    mBinding.tvCreditCardNumber.text = select.getValidCardNumber()
                }

                // The dialog gets a `KycBindCallback` so adding a card from the list reaches the
                // same bind step.
                mBinding.layoutCreditCardInfo.setOnClickListener {
                    CreditCardListDialog(mContext, channelVM, KycBindCallback(channelVM, this)).show()
                }
            }
        } else {
            mBinding.layoutCreditCard.visibility = View.GONE
        }
    }

    /**
     * Validates the pay amount against the configured limits and decides three things: whether the
     * error tip and `--` price show, whether the payment-method list shows, and whether the trade
     * button is enabled. It is called after every edit, price update and channel change.
     */
    fun checkAndUpdateUI() {
        // Nothing is validated or redrawn until config data has loaded, nor once the screen has closed.
        val configData = viewModel.configData ?: return
        if (!ActivityUtils.isActivityValid(mContext)) return

        val digitalCurrency = viewModel.digitalCurrency
        val fiatCurrency = viewModel.fiatCurrency
        val digitalPrecision = viewModel.digitalPrecision
        val fiatPrecision = viewModel.fiatPrecision
        val inputFrom = inputPayAmount
        val inputFromValue = DecimalUtils.parseDoubleSafe(inputFrom)
        var canTrade = false
        val refPrice = viewModel.refPrice
        val refPriceValue = DecimalUtils.parseDoubleSafe(refPrice)
        // Starts as an error when the user typed something and pricing exists but the reference
        // price is not positive.
        var showErrorTips = inputFrom.isNotEmpty() && viewModel.channelViewModel.getPricing() != null && !(refPriceValue > 0)
        if (mIsBuy) {
            mBinding.tvPayCurrency.setText(fiatCurrency)
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(fiatCurrency)).into(mBinding.imgPayCurrency)
            mBinding.tvReceiveCurrency.setText(CurrencyUtils.getDisplayName(digitalCurrency))
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(digitalCurrency)).into(mBinding.imgReceiveCurrency)

            val minBuy = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(configData.minBuyFiatAmount, fiatPrecision))
            val maxBuy = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(configData.maxBuyFiatAmount, fiatPrecision))
            val minBuyValue = DecimalUtils.parseDoubleSafe(configData.minBuyFiatAmount)
            val maxBuyValue = DecimalUtils.parseDoubleSafe(configData.maxBuyFiatAmount)
            val minSpanned = StringUtil.formatNumberComma3(minBuy)
            val maxSpanned = StringUtil.formatNumberComma3(maxBuy)
            // Both bounds are inclusive. For example, with min 10 and max 5000, input 5 fails, and
            // so does input 5000.01.
            val buyAmountInRange = inputFromValue >= minBuyValue && inputFromValue <= maxBuyValue

            // An empty field is never flagged, even though its parsed value fails the range.
            if (!buyAmountInRange && !TextUtils.isEmpty(inputFrom)) {
                showErrorTips = true
                mBinding.tvPayAmountWarn.setText(mContext.getString(R.string.c2c_enterLimit, minSpanned, maxSpanned))
                mBinding.tvPayAmountWarn.setVisibility(View.VISIBLE)
            } else {
                mBinding.tvPayAmountWarn.setVisibility(View.GONE)
            }

            mBinding.inputPayAmount.setHint("$minSpanned - $maxSpanned")
            // `canTrade` needs a positive price as well as an amount in range.
            canTrade = buyAmountInRange && refPriceValue > 0
        } else {
            mBinding.tvPayCurrency.setText(CurrencyUtils.getDisplayName(digitalCurrency))
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(digitalCurrency)).into(mBinding.imgPayCurrency)
            mBinding.tvReceiveCurrency.setText(fiatCurrency)
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(fiatCurrency)).into(mBinding.imgReceiveCurrency)
            mBinding.tvAvailable.text = mContext.getString(R.string.c2c_avalia) + ": " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(viewModel.maxSellAmount, digitalPrecision))
            mBinding.tvAvailable.text = mContext.getString(R.string.c2c_avalia) + ": " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(viewModel.maxSellAmount, digitalPrecision)) + " " + CurrencyUtils.getDisplayName(digitalCurrency)

            val minSell = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(configData.minSellDigitalAmount, digitalPrecision))
            val maxSell = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(configData.maxSellDigitalAmount, digitalPrecision))
            val minSellValue = DecimalUtils.parseDoubleSafe(configData.minSellDigitalAmount)
            val maxSellValue = DecimalUtils.parseDoubleSafe(configData.maxSellDigitalAmount)
            val minSpanned = StringUtil.formatNumberComma3(minSell)
            val maxSpanned = StringUtil.formatNumberComma3(maxSell)
            val sellAmountInRange = inputFromValue >= minSellValue && inputFromValue <= maxSellValue
            // Requires the range check first, then the amount must not exceed the balance. With a
            // range of 0.001–10 and a balance of 2, input 3 is in range but fails here.
            val sellAmountEnoughBalance = sellAmountInRange && inputFromValue <= viewModel.maxSellAmount

            var minHintStr: SpannableString = SpannableString(mContext.getString(R.string.c2c_min) + ": " + minSpanned)
            // `AbsoluteSizeSpan` with `dip = true` sets the hint text to 20dp.
            minHintStr.setSpan(AbsoluteSizeSpan(20, true), 0, minHintStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.inputPayAmount.setHint(minHintStr)

            // Only a range violation raises `showErrorTips`. An insufficient balance shows the
            // warning text but leaves the price estimate and payment list visible.
            if (!sellAmountEnoughBalance && !TextUtils.isEmpty(inputFrom)) {
                if (!sellAmountInRange) {
                    showErrorTips = true
                    mBinding.tvPayAmountWarn.setText(mContext.getString(R.string.c2c_enterLimit, minSpanned, maxSpanned))
                    mBinding.tvPayAmountWarn.setVisibility(View.VISIBLE)
                } else if (inputFromValue > viewModel.maxSellAmount) {
                    mBinding.tvPayAmountWarn.setText(mContext.getString(R.string.buyPremiumInsufficientBalance))
                    mBinding.tvPayAmountWarn.setVisibility(View.VISIBLE)
                } else {
                    mBinding.tvPayAmountWarn.setVisibility(View.GONE)
                }

            } else {
                mBinding.tvPayAmountWarn.setVisibility(View.GONE)
            }

            canTrade = sellAmountEnoughBalance && refPriceValue > 0
        }
        // The error state also covers a selected channel whose adapter has no entries, which hides
        // the price and the payment list.
        showErrorTips = showErrorTips || isPaymentMethodEmpty()
        val priceEst = if (DecimalUtils.parseDoubleSafe(refPrice) > 0 && !showErrorTips) refPrice else "--"
        // On the channel page there is no adapter, so the payment-method layout is left as it was.
        channelAdapter?.let {
            mBinding.layoutPaymentMethod.visibility = if (!it.data.isNullOrEmpty() && !showErrorTips) { View.VISIBLE } else { View.GONE }
        }
        mBinding.tvNoPricingWarn.visibility = if (showErrorTips) { View.VISIBLE } else { View.GONE }

        mBinding.tvEstPrice.setText("1 " + CurrencyUtils.getDisplayName(digitalCurrency) + " ≈ " + priceEst + " " + fiatCurrency)
        // The channel page skips the per-amount channel readiness check; the other page also needs
        // the selected channel to accept this pay value.
        mBinding.bottomBtn.isEnabled = canTrade && (isChannelPage || viewModel.channelViewModel.checkSelectChannelReady(inputFromValue))
    }

    /**
     * Used only on the non-channel page: refreshes the banner and either hides the payment list
     * when nothing is selected or reloads the adapter rows.
     */
    private fun refreshChannelSelection() {
        val channel = viewModel.channelViewModel.selectChannel
        updateZeroFeeBanner()
        if (channel == null) {
            mBinding.layoutPaymentMethod.visibility = View.GONE
        } else {
            channelAdapter?.refreshAdapterData()
        }
    }

    fun showLoadingDialog() {
        ActivityUtils.showLoadingDialog(mContext)
    }

    fun cancelLoadingDialog() {
        ActivityUtils.cancelLoadingDialog(mContext)
    }


    /**
     * Sets the side-specific labels and sell-only balance controls, then wires the two converting
     * watchers, the click handlers and the observers. The channel page returns early after its
     * observer, so it never creates the channel list adapter.
     */
    private fun initViews() {
        if (mIsBuy) {
            mBinding.bottomBtn.setText(mContext.getString(R.string.orderBuy))
            mBinding.tvPayTitle.setText(mContext.getString(R.string.c2c_pay))
        } else {
            mBinding.bottomBtn.setText(mContext.getString(R.string.orderSell))
            mBinding.tvPayTitle.setText(mContext.getString(R.string.orderSell))
            mBinding.layoutBalanceInfo.visibility = View.VISIBLE

            mBinding.layoutAvailable.setOnClickListener { v: View? ->
                val des = (mContext.getString(R.string.wdlimit_available_des_tips1) + "\n" +
                        mContext.getString(R.string.wdlimit_available_des_tips2))
                DialogUtils.showBottomTips(mContext, des)
            }

            mBinding.tvAvailable.text = mContext.getString(R.string.c2c_avalia) + ": --"

            mBinding.btnTransfer.setOnClickListener { v ->
                TransferActivity.startTransfer(mContext, viewModel.digitalCurrency, AccountType.Contract, AccountType.Spot)
            }
        }

        mBinding.tvDailyRemainTitle.text = mContext.getString(R.string.credit_daily_remain_limit) + ":"

        mPayAmountWatcher = object : DecimalInputWatcher(mBinding.inputPayAmount) {
            override fun afterTextChanged(text: Editable) {
                // The price refresh is requested on every change, including programmatic ones,
                // before the pending flag is checked.
                viewModel.refreshPrice()
                // A true flag means the receive watcher or `onRefPriceUpdate` wrote this text, so
                // the change is consumed without converting back.
                if (payUpdatePending) {
                    payUpdatePending = false; return
                }
                payEdited = true
                // Set before writing the receive field so its watcher skips this echo instead of
                // recomputing the pay field.
                receiveUpdatePending = true

                val refPriceValue = DecimalUtils.parseDoubleSafe(viewModel.refPrice)
                val inputValue = DecimalUtils.parseDoubleSafe(text.toString())
                // A zero or unparsable input, or a missing price, clears the other field instead
                // of converting.
                if (inputValue == 0.0 || !(refPriceValue > 0)) {
                    mBinding.inputReceiveAmount.setText("")
                } else if (mIsBuy) {
                    // Buy converts fiat to crypto by dividing: 100 at price 25000 gives 0.004,
                    // fixed to `digitalPrecision` and then trimmed.
                    val up = DecimalUtils.safeFixed(DecimalUtils.divide(inputValue, refPriceValue), viewModel.digitalPrecision)
                    mBinding.inputReceiveAmount.setText(DecimalUtils.removeExtraZeroAtEnd(up))
                } else {
                    // Sell converts crypto to fiat by multiplying: 0.5 at price 25000 gives 12500,
                    // fixed to `fiatPrecision`.
                    val up = DecimalUtils.safeFixed(inputValue * refPriceValue, viewModel.fiatPrecision)
                    mBinding.inputReceiveAmount.setText(DecimalUtils.removeExtraZeroAtEnd(up))
                }
                checkAndUpdateUI()
            }
        }
        mBinding.inputPayAmount.addTextChangedListener(mPayAmountWatcher)

        mReceiveAmountWatcher = object : DecimalInputWatcher(mBinding.inputReceiveAmount) {
            // Mirror of the pay watcher with the two operations swapped, except that it does not
            // request a price refresh.
            override fun afterTextChanged(text: Editable) {
                if (receiveUpdatePending) {
                    receiveUpdatePending = false; return
                }
                receiveEdited = true
                payUpdatePending = true

                val refPriceValue = DecimalUtils.parseDoubleSafe(viewModel.refPrice)
                val inputValue = DecimalUtils.parseDoubleSafe(text.toString())
                if (inputValue == 0.0 || !(refPriceValue > 0)) {
                    mBinding.inputPayAmount.setText("")
                } else if (mIsBuy) {
                    // Buy: the crypto amount times the price gives the fiat to pay.
                    val up = DecimalUtils.safeFixed(inputValue * refPriceValue, viewModel.fiatPrecision)
                    mBinding.inputPayAmount.setText(DecimalUtils.removeExtraZeroAtEnd(up))
                } else {
                    // Sell: the fiat to receive divided by the price gives the crypto to sell.
                    val up = DecimalUtils.safeFixed(DecimalUtils.divide(inputValue, refPriceValue), viewModel.digitalPrecision)
                    mBinding.inputPayAmount.setText(DecimalUtils.removeExtraZeroAtEnd(up))
                }
                checkAndUpdateUI()
            }
        }
        mBinding.inputReceiveAmount.addTextChangedListener(mReceiveAmountWatcher)

        mBinding.layoutPayCurrency.setOnClickListener { v -> viewModel.showSelectPayCurrencyDialog(mContext) }

        // Fills the pay field with the whole sell balance, which triggers the pay watcher and so
        // fills the receive field; a balance of zero or less clears it.
        mBinding.balanceMax.setOnClickListener { v: View? ->
            if (viewModel.maxSellAmount > 0) {
                mBinding.inputPayAmount.setTextAndMoveCursor(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(viewModel.maxSellAmount)))
            } else {
                mBinding.inputPayAmount.setText("")
            }
        }

        mBinding.layoutReceiveCurrency.setOnClickListener { v: View? -> viewModel.showSelectReceiveCurrencyDialog(mContext) }

        mBinding.bottomBtn.setOnClickListener { v: View? ->
            viewModel.onClickStartTrade(mContext)
        }


        // Any change to the zero-fee ad redraws only the banner.
        EurZeroFeeState.firstEurZeroFeeState.observe(mLifecycleOwner) { eurAd: CreditEurAd? ->
            updateZeroFeeBanner()
        }
        if (isChannelPage) {
            // The channel page redraws its card section on each channel change and has no list
            // adapter.
            viewModel.channelViewModel.selectChannelState.observe(mLifecycleOwner) {
                updateCreditCardSection()
                checkAndUpdateUI()
            }
            return
        }
        mBinding.selectPayRecyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = ChannelAdapter(mContext, viewModel.channelViewModel, true)
        // Tapping a channel row opens the channel chooser with the current pay amount, so the
        // chooser can judge which channels accept it.
        adapter.setChannelSelectListener {
            val payValue = DecimalUtils.parseDoubleSafe(inputPayAmount)
            ChannelListDialog.show(mContext, viewModel.channelViewModel, payValue)
        }
        mBinding.selectPayRecyclerView.adapter = adapter
        channelAdapter = adapter

        viewModel.channelViewModel.selectChannelState.observe(mLifecycleOwner) {
            refreshChannelSelection()
            checkAndUpdateUI()
        }
    }

    /**
     * True only when a channel is selected and the adapter exists with no rows; with no adapter,
     * as on the channel page, it is false.
     */
    private fun isPaymentMethodEmpty(): Boolean {
        val selected = viewModel.channelViewModel.selectChannel
        val adapter = channelAdapter

        return selected != null && adapter?.let { it.data.isEmpty() } ?: false
    }

    /**
     * Called when a new reference price arrives; it recomputes the field the user did not type in
     * from the one they did. The other field's pending flag is set before each write so its
     * watcher skips the echo. The pay side is checked first, so it wins when both fields were
     * edited.
     */
    fun onRefPriceUpdate() {
        val ref = viewModel.refPrice
        val refPriceValue = DecimalUtils.parseDoubleSafe(ref)
        val payValue = DecimalUtils.parseDoubleSafe(inputPayAmount)
        val recvValue = DecimalUtils.parseDoubleSafe(inputReceiveAmount)
        if (refPriceValue > 0) {
            if (mIsBuy) {
                if (payEdited && payValue > 0) {
                    receiveUpdatePending = true
                    // Buy with a pay value: fiat divided by price gives the crypto amount.
                    val receiveValue = DecimalUtils.divide(payValue, refPriceValue)
                    val receiveStr = DecimalUtils.safeFixed(receiveValue, viewModel.digitalPrecision)
                    mBinding.inputReceiveAmount.setText(DecimalUtils.removeExtraZeroAtEnd(receiveStr))
                } else if (receiveEdited && recvValue > 0) {
                    payUpdatePending = true
                    // Buy with a receive value: crypto times price gives the fiat to pay.
                    val payVal = DecimalUtils.safeFixed(recvValue * refPriceValue, viewModel.fiatPrecision)
                    mBinding.inputPayAmount.setText(DecimalUtils.removeExtraZeroAtEnd(payVal))
                }
            } else {
                if (payEdited && payValue > 0) {
                    receiveUpdatePending = true
                    // Sell with a pay value: crypto times price gives the fiat received.
                    val result = DecimalUtils.safeFixed(payValue * refPriceValue, viewModel.fiatPrecision)
                    mBinding.inputReceiveAmount.setText(DecimalUtils.removeExtraZeroAtEnd(result))
                } else if (receiveEdited && recvValue > 0) {
                    payUpdatePending = true
                    // Sell with a receive value: fiat divided by price gives the crypto to sell.
                    val result = DecimalUtils.safeFixed(DecimalUtils.divide(recvValue, refPriceValue), viewModel.digitalPrecision)
                    mBinding.inputPayAmount.setText(DecimalUtils.removeExtraZeroAtEnd(result))
                }
            }
        } else if (payEdited) {
            receiveUpdatePending = true
            mBinding.inputReceiveAmount.setText("")
        } else if (receiveEdited) {
            payUpdatePending = true
            mBinding.inputPayAmount.setText("")
        }
        checkAndUpdateUI()
    }

    fun release(){
        viewModel.release()
    }

    /**
     * Sets each field's allowed decimals and a zero hint at that precision; the pay field uses
     * fiat precision on buy and digital precision on sell. Clearing both fields afterwards fires
     * both watchers, so this needs the watchers from `initViews` to exist first.
     */
    fun resetInput() {
        val digitalPrecision = viewModel.digitalPrecision
        val fiatPrecision = viewModel.fiatPrecision
        if (mIsBuy) {
            // 设置输入法为带有小数点的数字键盘
            mPayAmountWatcher.setInputTypeDecimal(fiatPrecision)
            mBinding.inputPayAmount.setHint(DecimalUtils.safeFixed(0.0, fiatPrecision))
            mReceiveAmountWatcher.setInputTypeDecimal(digitalPrecision)
            mBinding.inputReceiveAmount.setHint(DecimalUtils.safeFixed(0.0, digitalPrecision))
        } else {
            mPayAmountWatcher.setInputTypeDecimal(digitalPrecision)
            mBinding.inputPayAmount.setHint(DecimalUtils.safeFixed(0.0, digitalPrecision))
            mReceiveAmountWatcher.setInputTypeDecimal(fiatPrecision)
            mBinding.inputReceiveAmount.setHint(DecimalUtils.safeFixed(0.0, fiatPrecision))
        }
        mBinding.inputPayAmount.setText("")
        mBinding.inputReceiveAmount.setText("")
    }

    /**
     * Gives the card list dialog a way back into the bind step. It ignores the passed context and
     * uses the page's buy or sell side.
     */
    class KycBindCallback(private val channelVM: ChannelListViewModel,private val page: OneClickPricePage) : OneArgAction<Context> {
        override operator fun invoke(context: Context) {
            channelVM.getChannelFlow()?.checkKycAndBindCard(page.mIsBuy)
        }
    }
}
