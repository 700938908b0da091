/*
 * Builds the fiat deposit page. The page inflates its binding, wires the input and buttons, and
 * passes currency choice, method selection, deposit clicks and data loading to a DepositController
 * that holds the page itself. That controller calls back into updateCurrency and updatePayMethods,
 * which may run before the views exist and so return early; onCreateView repeats both calls once
 * the views are made. updateSubmitState recomputes the amount warning and the enabled state of the
 * deposit button from the typed amount, the currency config's limits, the selected pay method and
 * the privacy checkbox. A separate section lists fiat wallet balances, collapsible to two rows.
 */
package app.fiat.deposit

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.KeyboardUtils
import app.util.DecimalUtils
import app.util.DensityUtils
import androidx.core.content.ContextCompat
import app.util.currency.FiatCurrencyUtils
import currency.CurrencyManager

import com.bumptech.glide.Glide
import com.selnenor.android.runtime.roundRect.RoundFrameLayout
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutEvneLorCategoryPageBinding
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig
import com.selnenor.app.ui.main.widget.ShadowCardDrawable
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.buycrypto.tabview.ChannelComparisonDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

class EvneLorPage(context: Context) : BasePagerPage(context) {

    lateinit var mBinding: LayoutEvneLorCategoryPageBinding

    /**
     * Created while the page is constructed, before mBinding exists, so any callback from the
     * controller must not touch the views until onCreateView has run.
     */
    val controller = DepositController(context, this)

    lateinit var mAmountTextWatcher: DecimalInputWatcher

    /**
     * Only changes anything when there are more than two fiat wallets; true shows all of them,
     * false shows the first two.
     */
    var expanded: Boolean = false

    override fun getTitle(): CharSequence = mContext.getString(R.string.assetsDeposit)

    /**
     * Needs mBinding to be inflated first, which is why onCreateView calls it right after
     * inflating.
     */
    private fun initViews() {
        // Each edit re-runs validation; the decimal precision is set later by updateCurrency for
        // the chosen currency.
        mAmountTextWatcher =
            object : DecimalInputWatcher(mBinding.inputAmount) {
                override fun afterTextChanged(s: Editable) {
                    updateSubmitState()
                }
            }
        mBinding.inputAmount.addTextChangedListener(mAmountTextWatcher)
        mBinding.layoutCurrency.setOnClickListener {
            controller.showFiatSelectDialog(mContext)
        }

        mBinding.privacyView.setCallback { updateSubmitState() }

        mBinding.bottomBtn.setOnClickListener {
            KeyboardUtils.hideInputKeyboard(mContext, mBinding.inputAmount)
            controller.onClickDeposit()
        }
        updateFiatBalances()
        mBinding.btnBuyCrypto.setOnClickListener {
            OneClickBuyCryptoActivity.start(mContext)
        }

        mBinding.btnExpandFiatWallet.setOnClickListener {
            expanded = !expanded
            updateFiatBalances()
        }
    }

    /**
     * A missing currency config disables the button. A limit whose integer part is 0 imposes no
     * bound. For example, with min "10" and max "0", an amount of 5 is invalid and 50 is valid. A
     * min of 0.5 truncates to 0, so it also sets no lower bound.
     */
    fun updateSubmitState() {
        val currencyConfig = controller.currencyConfig ?: run {
            mBinding.bottomBtn.isEnabled = false
            return
        }

        val inputAmount = mBinding.inputAmount.getText().toString()
        val amount = DecimalUtils.parseDoubleSafe(inputAmount)

        val minAmount = DecimalUtils.parseDoubleSafe(currencyConfig.minAmount)
        val maxAmount = DecimalUtils.parseDoubleSafe(currencyConfig.maxAmount)

        val isValid = amount > 0 &&
                (amount >= minAmount || minAmount.toInt() == 0) &&
                (amount <= maxAmount || maxAmount.toInt() == 0)

        // An empty field never shows a warning, even though the button stays disabled because the
        // amount is not above 0.
        if (isValid || TextUtils.isEmpty(inputAmount)) {
            mBinding.tvAmountWarn.visibility = View.GONE
        } else {
            mBinding.tvAmountWarn.visibility = View.VISIBLE
            if (minAmount > 0 && maxAmount > 0){
                mBinding.tvAmountWarn.text = mContext.getString(R.string.c2c_enterLimit, StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(minAmount))),
                    StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(maxAmount))))
            }
            else if (minAmount > 0) {
                mBinding.tvAmountWarn.text = mContext.getString(R.string.withdrawMin) + ": " + StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(minAmount)))
            } else {
                // With no positive minimum there is no message to show, so an amount over the max
                // alone disables the button without any warning text.
                mBinding.tvAmountWarn.visibility = View.GONE
            }
        }

        // All three conditions must hold: a valid amount, a selected pay method and a checked
        // privacy box.
        mBinding.bottomBtn.isEnabled = isValid
                && controller.payMethod != null && mBinding.privacyView.isChecked
    }

    fun clearInput() {
        mBinding.inputAmount.setText("")
    }

    /**
     * The order matters: inflate, wire the views, then apply the config the controller may already
     * hold.
     */
    override fun onCreateView(container: ViewGroup): View {
        mBinding =
            LayoutEvneLorCategoryPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        initViews()

        val shadowDrawable = ShadowCardDrawable.createMainStyle(mContext, DensityUtils.dp2Px(15f))
        shadowDrawable.setBgColor(ContextCompat.getColor(mContext, R.color.background_level0))
        mBinding.bottomChannelComparation.background = shadowDrawable
        mBinding.tvChannelComp.text = mContext.getString(R.string.buycrypto_channel_comparision_fiat)
        mBinding.bottomChannelComparation.setOnClickListener {
            ChannelComparisonDialog.showOnFiat(mContext, true)
        }
        // the config may have come before the views (the risk check passed earlier in this process)
        updateCurrency()
        updatePayMethods()

        return mBinding.root
    }

    /**
     * Data loading is deferred until this is called, instead of starting at construction.
     */
    fun onReadyForRiskCheck() {
        controller.loadData()
    }

    fun setDefaultCurrency(currency: String) {
        controller.setDefaultCurrency(currency)
    }

    fun updateCurrency() {
        val fiatCurrency = controller.fiatCurrency
        // An empty currency returns early, which leaves the previous precision, icon and hint in
        // place; so does a page whose views are not made yet (onCreateView shows it then).
        if (fiatCurrency.isEmpty() || !::mBinding.isInitialized) return

        // Makes the watcher limit input to the currency's decimal places.
        mAmountTextWatcher.setInputTypeDecimal(FiatCurrencyUtils.getPrecision(fiatCurrency))
        mBinding.tvCurrency.text = fiatCurrency
        Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(fiatCurrency))
            .into(mBinding.imgCurrency)

        // The hint is the currency's own formatting of zero.
        val hint = FiatCurrencyUtils.formatAmount(fiatCurrency, 0.0)
        mBinding.inputAmount.hint = hint

        updateSubmitState()
    }

    /**
     * A new adapter is built on each call, so rows are re-bound against the current
     * controller.payMethod; the config is checked before the binding.
     */
    fun updatePayMethods() {
        val currencyConfig = controller.currencyConfig ?: return
        if (!::mBinding.isInitialized) return

        val adapter = MethodAdapter(mContext)
        adapter.setData(currencyConfig.methods)
        mBinding.methodsRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.methodsRecyclerView.adapter = adapter

        updateSubmitState()
    }

    inner class MethodAdapter(context: Context) :
        BaseRecyclerAdapter<EvneLorConfig.Method>(context, R.layout.adapter_fiat_deposit_method_item) {
        /**
         * The selected look is decided only at bind time, by equality with controller.payMethod,
         * so it changes only when the rows are bound again.
         */
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: EvneLorConfig.Method) {
            val itemView = holder.itemView as RoundFrameLayout
            holder.setText(R.id.tv_name, data.methodTitle)

            holder.findViewById<View>(R.id.layout_zero_fee).visibility =
                if (data.isZeroFee) View.VISIBLE else View.GONE

            holder.setText(R.id.tv_work_days, data.workDays)

            val isChecked = controller.payMethod == data
            holder.findViewById<View>(R.id.img_selected).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            itemView.delegate.setStrokeColor(
                ContextCompat.getColor(
                    mContext, if (isChecked) {
                        R.color.text_h1
                    } else {
                        R.color.card_stroke
                    }
                )
            )
            // Applies the changed stroke colour to the rounded frame.
            itemView.delegate.update()

            // Selection is only reported to the controller; this adapter does not re-bind any row
            // itself.
            holder.itemView.setOnClickListener {
                controller.selectMethod(data)
            }
        }

    }

    /**
     * Reads the wallets from the FiatWalletManager singleton and rebuilds the rows on every call.
     * For example, with three wallets collapsed, the arrow points down and two rows show;
     * expanded, the arrow points up and three rows show.
     */
    fun updateFiatBalances() {
        var fiatWalletList = FiatWalletManager.getInstance().fiatWallets
        // With no wallets the whole balance section is hidden and no rows are built.
        if (fiatWalletList.isEmpty()) {
            mBinding.layoutFiatBalance.visibility = View.GONE
            return
        }
        if (fiatWalletList.size <= 2) {
            mBinding.btnExpandFiatWallet.visibility = View.GONE
        } else {
            mBinding.btnExpandFiatWallet.visibility = View.VISIBLE
            mBinding.btnExpandFiatWallet.setImageResource(
                if (expanded) R.drawable.ic_basic_arrow_short_up else R.drawable.ic_basic_arrow_short_down
            )
        }

        // Collapsed state shows only the first two wallets
        if (fiatWalletList.size > 2 && !expanded) {
            fiatWalletList = fiatWalletList.take(2)
        }

        val contentLayout = mBinding.fiatAccountList
        // Clearing first keeps repeated calls, such as each expand toggle, from stacking duplicate
        // rows.
        contentLayout.removeAllViews()

        val inflater = LayoutInflater.from(mContext)
        for (wallet in fiatWalletList) {
            val itemView = inflater.inflate(
                R.layout.fiat_deposit_fiat_balance_item,
                contentLayout,
                false
            )
            val tvCurrency = itemView.findViewById<TextView>(R.id.tvCurrency)
            val tvAsset = itemView.findViewById<TextView>(R.id.tvAsset)

            tvCurrency.text = wallet.currency
            // The balance is always shown with two decimals, whatever the currency's input
            // precision.
            tvAsset.text = CurrencyManager.getInstance().getCurrencySymbolSign(wallet.currency) + " " +
                            DecimalUtils.safeFixed(wallet.balance, 2)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Adds an 8dp gap above every row, the first one included.
            lp.topMargin = DensityUtils.dp2px(8f)
            contentLayout.addView(itemView, lp)
        }
    }
}
