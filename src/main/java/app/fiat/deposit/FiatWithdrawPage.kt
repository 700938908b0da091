/*
 * Runs the fiat withdraw pager page: the page builds its views and hands loading, currency choice,
 * method choice and the withdraw request to FiatWithdrawPresenter, then redraws from the
 * presenter's fiatCurrency, currencyConfig and receiveMethod. updateCurrency and updatePayMethods
 * return early until the binding exists, and onCreateView calls both once the views are made, so
 * either order of config arrival works. Amount edits, privacy toggles and those two updates all
 * end in refreshState, which recomputes the balance line, the warning text, the cap used by the
 * max button and whether the withdraw button is enabled.
 */
package app.fiat.deposit

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import app.text.NumberFormatter
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.util.NumberUtils
import app.util.currency.FiatCurrencyUtils
import app.util2.setTextAndMoveCursor
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.roundRect.RoundFrameLayout
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutFiatWithdrawalCategoryPageBinding
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig
import com.selnenor.app.ui.main.widget.ShadowCardDrawable
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import com.selnenor.app.ui.trade.buycrypto.tabview.ChannelComparisonDialog
import com.selnenor.app.ui.trade.fiat.FiatWithdrawPresenter
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

class FiatWithdrawPage(context: Context) : BasePagerPage(context) {

    /**
     * The presenter gets this page as its view and is released in onDestroy.
     */
    private val fiatController = FiatWithdrawPresenter(context, this)

    private lateinit var mBinding: LayoutFiatWithdrawalCategoryPageBinding
    /**
     * Created in setupListeners right after inflation, so an initialized mBinding also means this
     * watcher exists.
     */
    private lateinit var mAmountTextWatcher: DecimalInputWatcher

    /**
     * Balance capped by the config maximum when that maximum is positive; written by refreshState
     * and read by the max button.
     */
    private var maxAmount = 0.0

    override fun getTitle(): CharSequence {
        return mContext.getString(R.string.assetsWithdraw)
    }

    override fun onCreateView(container: ViewGroup): View {
        mBinding = LayoutFiatWithdrawalCategoryPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        // Must run before updateCurrency below, which reads mAmountTextWatcher.
        setupListeners()

        val bg = ShadowCardDrawable.createMainStyle(mContext, DensityUtils.dp2Px(15f))
        bg.setBgColor(ContextCompat.getColor(mContext, R.color.background_level0))
        mBinding.bottomChannelComparation.background = bg
        mBinding.tvChannelComp.text = mContext.getString(R.string.buycrypto_channel_comparision_fiat)
        mBinding.bottomChannelComparation.setOnClickListener {
            ChannelComparisonDialog.showOnFiat(mContext, false)
        }
        // the config may have come before the views (the risk check passed earlier in this process)
        updateCurrency()
        updatePayMethods()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        fiatController.release()
    }

    override fun onPageUserVisibleChange(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // Cards are reloaded each time the page becomes visible, not only on creation.
            fiatController.loadCards(false)
        }
    }

    fun onReadyForRiskCheck() {
        fiatController.loadData()
    }


    fun setDefaultCurrency(currency: String) {
        fiatController.setDefaultCurrency(currency)
    }


    fun updateCurrency() {
        val currency = fiatController.fiatCurrency
        // With no currency yet, the watcher, icon and hint keep their previous state; so does a page
        // whose views are not made yet (onCreateView shows it then).
        if (currency.isEmpty() || !::mBinding.isInitialized) {
            return
        }
        // The currency's precision sets how many decimal places the amount field accepts.
        mAmountTextWatcher.setInputTypeDecimal(FiatCurrencyUtils.getPrecision(currency))
        mBinding.tvCurrency.text = currency
        Glide.with(mContext)
            .load(FiatCurrencyUtils.getIconUrl(currency))
            .into(mBinding.imgCurrency)

        val config = fiatController.currencyConfig
        if (null != config) {
            val min = FiatCurrencyUtils.formatAmount(currency, config.minAmount)
            val minNoZero = NumberUtils.removeExtraZeroAtEnd(min)
            // The hint shows the formatted minimum without trailing zeros, and the span sizes the
            // whole hint at 20dp.
            val spannable = SpannableString("${mContext.getString(R.string.c2c_min)}: $minNoZero")
            spannable.setSpan(AbsoluteSizeSpan(20, true), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.inputAmount.hint = spannable
        } else {
            mBinding.inputAmount.hint = ""
        }

        refreshState()
    }


    fun updatePayMethods() {
        val config = fiatController.currencyConfig
        if (null == config || !::mBinding.isInitialized) {
            return
        }
        // A new adapter is built on each call; row highlighting reads the presenter's
        // receiveMethod at bind time.
        val adapter = PayMethodAdapter(mContext)
        adapter.setData(config.receiveMethodList)
        mBinding.methodsRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.methodsRecyclerView.adapter = adapter
        refreshState()
    }


    fun clearInput() {
        // Needs onCreateView to have run, since mBinding is read without an initialization check.
        mBinding.inputAmount.setText("")
    }


    /**
     * Refresh the interface UI display
     */
    private fun refreshState() {
        val currency = fiatController.fiatCurrency
        val config = fiatController.currencyConfig
        // Precision is taken before the config check, so it is ready for the balance and the min
        // and max comparisons.
        val precision = FiatCurrencyUtils.getPrecision(currency)
        if (null == config) {
            // With no config only the button is disabled; the balance line and warning keep their
            // last state.
            mBinding.bottomBtn.isEnabled = false
            return
        }

        val wallet = FiatWalletManager.getInstance().getFiatWalletOfCurrency(currency)
        // The wallet balance is fixed to the currency precision before every comparison below.
        val balance = NumberUtils.safeFixedDouble(wallet.balance, precision)
        mBinding.tvAvailable.text = "${mContext.getString(R.string.accountBalance)}: ${
            NumberFormatter
                .of(balance)
                .precision(precision)
                .comma3Style()
                .removeEndZeros()
                .toPlainString()
        } $currency"

        // Check input validity
        val inputText = mBinding.inputAmount.text.toString()
        val inputValue = NumberUtils.parseDoubleSafe(inputText)

        val min = NumberUtils.parseDoubleSafe(config.minAmount)
        var max = NumberUtils.parseDoubleSafe(config.maxAmount)

        maxAmount = balance
        // Example: balance 500 and max 300 give maxAmount 300; max 0 leaves maxAmount at 500.
        if (max > 0 && maxAmount > max) {
            maxAmount = max
        }

        // The limit used for checks and messages becomes the balance when the balance is above min
        // and below max, or when max is not above min. Example: min 10, max 1000, balance 500
        // gives max 500; min 10, max 0, balance 500 also gives 500; balance 5 keeps max as
        // configured.
        if (balance > min && (max <= min || balance < max)) {
            max = balance
        }

        val valid = inputValue > 0
                && inputValue >= min
                && (inputValue <= max || 0 == max.toInt())
                && inputValue <= balance

        // An empty field is invalid but shows no warning.
        if (!valid && !TextUtils.isEmpty(inputText)) {
            // Input is not empty and the verification does not pass, the warning text is displayed
            mBinding.tvAmountWarn.visibility = View.VISIBLE
            // A positive minimum above the balance shows the insufficient balance message whatever
            // was typed.
            if (min > 0 && balance < min) {
                mBinding.tvAmountWarn.text =
                    mContext.getString(R.string.buyPremiumInsufficientBalance)
            } else if (min > 0 && max > 0) {
                // The range message uses the adjusted max, so it can show the balance as the upper
                // bound.
                mBinding.tvAmountWarn.text = mContext.getString(
                    R.string.c2c_enterLimit,
                    StringUtil.formatNumberComma3(NumberUtils.removeExtraZeroAtEnd(NumberUtils.doubleToString(min))),
                    StringUtil.formatNumberComma3(NumberUtils.removeExtraZeroAtEnd(NumberUtils.doubleToString(max)))
                )
            } else if (min > 0) {
                mBinding.tvAmountWarn.text = mContext.getString(R.string.withdrawMin) + ": " +
                        StringUtil.formatNumberComma3(
                            NumberUtils.removeExtraZeroAtEnd(NumberUtils.doubleToString(min))
                        )
            } else {
                // An invalid amount with no positive minimum shows no message at all.
                mBinding.tvAmountWarn.visibility = View.GONE
            }
        } else {
            mBinding.tvAmountWarn.visibility = View.GONE
        }

        // The withdraw button needs a valid amount, a selected receive method and the privacy box checked
        mBinding.bottomBtn.isEnabled = valid
                && null != fiatController.receiveMethod
                && mBinding.privacyView.isChecked
    }


    private fun setupListeners() {
        mBinding.tvAvailable.text =
            "${mContext.getString(R.string.accountBalance)}: --"

        // Enter the listener for the amount
        mAmountTextWatcher = object : DecimalInputWatcher(mBinding.inputAmount) {
            // Each edit re-runs the full validation.
            override fun afterTextChanged(s: Editable) {
                refreshState()
            }
        }
        mBinding.inputAmount.addTextChangedListener(mAmountTextWatcher)

        // Maximum value button
        mBinding.balanceMax.setOnClickListener {
            // Fills in maxAmount formatted to the current currency's precision.
            setTextAndMoveCursor(
                mBinding.inputAmount, NumberFormatter.of(maxAmount)
                    .precision(FiatCurrencyUtils.getPrecision(fiatController.fiatCurrency))
                    .removeEndZeros()
                    .toPlainString()
            )
        }

        // Click to switch legal currency category
        mBinding.layoutCurrency.setOnClickListener {
            // Currency choice is handled by the presenter's dialog.
            fiatController.showFiatSelectDialog(mContext)
        }

        // Click on the privacy policy
        mBinding.privacyView.setCallback {
            // Toggling the privacy box re-evaluates whether the button can be enabled.
            refreshState()
        }

        // Click the withdraw button
        mBinding.bottomBtn.setOnClickListener {
            KeyboardUtils.hideInputKeyboard(mContext, mBinding.inputAmount)
            // The raw field text goes to the presenter; any further checks and the request happen
            // there.
            fiatController.onClickStartWithdraw(mBinding.inputAmount.text.toString())
        }

    }


    /**
     * Inner so that binding reads the presenter's current currency and selected method.
     */
    inner class PayMethodAdapter(context: Context) : BaseRecyclerAdapter<FiatWithdrawConfig.Method>(
        context, R.layout.adapter_fiat_deposit_method_item
    ) {
        override fun onBindDefViewHolder(
            holder: BaseViewHolder2,
            data: FiatWithdrawConfig.Method
        ) {
            // The item layout's root must be a RoundFrameLayout, or this cast throws.
            val root = holder.itemView as RoundFrameLayout
            holder.setText(R.id.tv_name, data.name)
            // The zero-fee badge is hidden on every row.
            holder.findViewById<View>(R.id.layout_zero_fee).visibility = View.GONE

            val currency = fiatController.fiatCurrency
            // The lower-fee tag depends on both the current currency and the method type.
            holder.findViewById<View>(R.id.tvLowerFee).visibility =
                if (WireTransferSellChannel.isLowFee(currency, data.type)) View.VISIBLE else View.GONE

            // Processing time
            holder.setText(R.id.tv_work_days, data.workDays)
            // Is it checked
            val isChecked = fiatController.receiveMethod == data

            val channelImg = holder.findViewById(R.id.img_channel) as ImageView
            ImageUtil.loadCircleImg(
                mContext,
                channelImg,
                WireTransferSellChannel.getChannelIconUrl(data.type)
            )
            holder.findViewById<View>(R.id.img_selected).visibility =
                if (isChecked) View.VISIBLE else View.GONE

            // The selected row gets the text_h1 stroke and others card_stroke; update() applies
            // the new stroke to the view.
            root.delegate.setStrokeColor(
                ContextCompat.getColor(mContext, if (isChecked) R.color.text_h1 else R.color.card_stroke)
            )
            root.delegate.update()
            holder.itemView.setOnClickListener {
                // Only the presenter's selection changes here; the adapter does not rebind itself.
                fiatController.selectMethod(data)
            }
        }
    }

}
