/*
 * Shows a dialog of up to four deposit routes: on-chain deposit, one-click buy, fiat deposit and
 * credit card. Each row gets its icon, texts, optional fee tag and click action through setupItem,
 * called from initViews. Building the dialog starts a refresh of EurZeroFeeState, and its LiveData
 * is observed afterwards, so the credit-card description can be replaced once the result arrives.
 * The fiat and credit-card rows are hidden unless the fiat feature is enabled. For buying, fiat
 * and card, a non-main account gets a SubAccountWarnDialog instead of the target screen.
 */
package com.selnenor.app.ui.trade.deposit

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import app.analytics.Analytics2
import app.util.ColorUtils
import app.text.SpanBuilder
import app.util.parseDoubleSafe
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogDepositEntryBinding
import com.selnenor.app.databinding.DialogDepositEntryItemBinding
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.search.SearchCoinActivity
import com.selnenor.app.ui.trade.buycrypto.EurZeroFeeState
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.buycrypto.SubAccountWarnDialog
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainDialog
import com.selnenor.app.ui.trade.fiat.FiatMainActivity

/**
 * Deposit Entry Dialog
 */
class DepositEntryDialog @JvmOverloads constructor(context: Context, private val mCurrency: String = "") :
    ViewBindingDialog<DialogDepositEntryBinding>(context) {

    /**
     * The refresh starts at construction, before onCreateView subscribes, so a result may already
     * be waiting when observation begins.
     */
    init {
        EurZeroFeeState.refreshEurZeroFeeState()
    }

    companion object {
        /**
         * A null currency becomes an empty string, which sends the on-chain row to coin search
         * instead of the chain picker.
         */
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, currency: String? = "") {
            DepositEntryDialog(context, currency ?: "").show()
        }
    }

    /**
     * initViews must run first: it sets the default credit-card description, and the observer
     * started next overwrites that text when zero-fee state arrives.
     */
    override fun onCreateView(root: View) {
        initViews()
        observeEurZeroFeeState()
    }

    private fun observeEurZeroFeeState() {
        EurZeroFeeState.firstEurZeroFeeState.observe(this) {
            // The banner needs both a first deposit and a positive threshold. For example,
            // firstDeposit true with a threshold of "50" gives 50.0, so the highlighted zero-fee
            // text is shown; a threshold of "0" gives the plain description.
            val limit = it.freeFeeThresholdEur.parseDoubleSafe()
            if (it.firstDeposit && limit > 0) {
                val fullString = mContext.getString(R.string.credit_zero_fees_first_cc_eur, it.freeFeeThresholdEur)
                val spanBuilder = SpanBuilder.create(fullString)
                    .addForegroundPart("Zero fees", ColorUtils.getColor(mContext, R.color.theme_main))
                    .build()
                dialogBinding.itemCreditCard.tvDesc.text = spanBuilder
            } else {
                dialogBinding.itemCreditCard.tvDesc.text = mContext.getString(R.string.asset_buy_crypto_with)
            }
        }
    }

    /**
     * A drawable takes precedence over iconUrl; if neither is given, the icon view is left
     * unchanged. An empty feeTag hides the whole fee-tag layout.
     */
    private fun setupItem(
        binding: DialogDepositEntryItemBinding,
        drawable: Drawable? = null,
        iconUrl: String? = null,
        title: String,
        feeTag: String = "",
        desc: String,
        onItemClick: () -> Unit
    ) {
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable)
        } else if (!iconUrl.isNullOrEmpty()) {
            Glide.with(mContext).load(iconUrl).into(binding.icon)
        }
        binding.tvTitle.text = title
        binding.tvDesc.text = desc

        if (feeTag.isNotEmpty()) {
            binding.tvFeeTag.text = feeTag
            binding.layoutFeeTag.visibility = View.VISIBLE
        } else {
            binding.layoutFeeTag.visibility = View.GONE
        }

        // Each call replaces the row's click listener, so calling setupItem again on the same
        // binding rebinds the action.
        binding.root.setOnClickListener {
            onItemClick.invoke()
        }

    }

    private fun initViews() {
        // Both flags are read once when the views are built; the click lambdas capture these
        // values rather than re-reading them on click.
        val isFeatureEnable = FiatTradeManager.getInstance().isFeatureEnable
        val isMainAccount = UserManager.getInstance().userInfo.isMainAccount
        setupItem(dialogBinding.itemOnChain,
            ColorUtils.getDrawable(mContext, R.drawable.svg_trade_icon_deposit),
            title = mContext.getString(R.string.asset_deposit_crypto),
            desc = mContext.getString(R.string.onchain_deposit_via_chian),
            onItemClick = {
                Analytics2.click("deposit_choose", "action_deposit")
                dismiss()
                if (mCurrency.isNotEmpty()) {
                    SelectChainDialog.showDeposit(mContext, mCurrency)
                } else {
                    SearchCoinActivity.start(mContext, 1)
                }
            })

        setupItem(dialogBinding.itemBuy,
            ColorUtils.getDrawable(mContext, R.drawable.svg_trade_icon_oneclick),
            title = mContext.getString(R.string.asset_one_Click_Buy),
            desc = mContext.getString(R.string.asset_buy_crypto_with_g),
            onItemClick = {
                Analytics2.click("deposit_choose", "deposit_buycrypto")
                dismiss()
                if (isMainAccount) {
                    OneClickBuyCryptoActivity.start(mContext)
                } else {
                    SubAccountWarnDialog(mContext, 7).show()
                }
            })

        // Visibility is set outside setupItem, so the row is still fully wired even while hidden.
        dialogBinding.itemEvneLor.root.isVisible = isFeatureEnable
        setupItem(dialogBinding.itemEvneLor,
            ColorUtils.getDrawable(mContext, R.drawable.svg_trade_icon_fiat),
            title = mContext.getString(R.string.fiatasset_fiatDepo),
            feeTag = mContext.getString(R.string.evneLor_0fee),
            desc = mContext.getString(R.string.asset_deposit_your_funds),
            onItemClick = {
                Analytics2.click("deposit_choose", "EvneLor")
                dismiss()
                if (isMainAccount) {
                    FiatMainActivity.start(mContext)
                } else {
                    SubAccountWarnDialog(mContext, 1).show()
                }
            }
        )

        // Same feature flag as the fiat row, so the two rows always show or hide together.
        dialogBinding.itemCreditCard.root.isVisible = isFeatureEnable
        setupItem(dialogBinding.itemCreditCard,
            ColorUtils.getDrawable(mContext, R.drawable.svg_trade_icon_creditcard),
            title = mContext.getString(R.string.buycrypto_b2c_creadit_card),
            feeTag = mContext.getString(R.string.asset_low_fee_dot8),
            desc = mContext.getString(R.string.asset_buy_crypto_with),
            onItemClick = {
                dismiss()
                if (isMainAccount) {
                    OneClickBuyCryptoActivity.start(mContext, true)
                } else {
                    SubAccountWarnDialog(mContext, 5).show()
                }
            })
    }

    /**
     * Inflated with the dialog's own layoutInflater; dialogBinding used above comes from this
     * binding.
     */
    override fun onCreateViewBinding(): DialogDepositEntryBinding {
        return DialogDepositEntryBinding.inflate(layoutInflater)
    }
}
