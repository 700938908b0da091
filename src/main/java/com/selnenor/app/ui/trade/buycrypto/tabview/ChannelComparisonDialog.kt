/*
 * A bottom-sheet dialog showing a table that compares payment or withdrawal channels for one of
 * three scenes, with a two-tab toggle between the buy and sell directions. The scene is fixed at
 * construction and turned into three flags. onCreateView sets the title, wires the tabs and draws
 * the table once for the starting direction. Each later tab tap calls updateTabStyle again, which
 * restyles the tabs, resizes the table and fills a fresh ChannelTableAdapter with hard-coded text.
 * Callers normally go through the companion show helpers, which pass the matching scene constant.
 */
package com.selnenor.app.ui.trade.buycrypto.tabview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.channel.table.ChannelTableAdapter
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBuycryptoChannelComparisionBinding

/**
 * scene is expected to be one of the SCENE_ constants. Any other value leaves all three flags
 * false: the title and sizes then fall to their else branches, and the fill step has no else
 * branch, so the table gets no items.
 */
class ChannelComparisonDialog(context: Context, private val scene: Int, private val isBuy: Boolean = true) : BaseBottomSheetDialog(context) {
    /**
     * Inflated eagerly with no parent, when the dialog is constructed, so the binding's views
     * exist before onCreateView runs.
     */
    private val binding: DialogBuycryptoChannelComparisionBinding = DialogBuycryptoChannelComparisionBinding.inflate(LayoutInflater.from(context))
    /**
     * At most one of these three flags is true, because scene can equal only one constant.
     */
    private val isCreditCard = scene == SCENE_CREDIT_CARD
    private val isOneClick = scene == SCENE_ONE_CLICK
    private val isFiatBalance = scene == SCENE_FIAT_BALANCE

    /**
     * No layout resource id is given here; buildRootView below hands back the already inflated
     * binding root instead.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        // Credit card and one-click each get their own title. Fiat balance, and any unknown scene,
        // get the fiat title.
        binding.tvHeadTitle.text = if (isCreditCard) mContext.getString(R.string.buycrypto_channel_comparision_credit)
        else if (isOneClick) mContext.getString(R.string.buycrypto_channel_comparision)
        else mContext.getString(R.string.buycrypto_channel_comparision_fiat)
        // Tab taps pass the direction straight to updateTabStyle. The constructor's isBuy property
        // is never updated and only picks the starting tab.
        binding.btnBuy.setOnClickListener {
            updateTabStyle(true)
        }
        binding.btnSell.setOnClickListener {
            updateTabStyle(false)
        }

        // In the fiat balance scene the same two tabs read as deposit and withdraw. The deposit
        // tab is still btnBuy, so it maps to isBuy = true below.
        if (isFiatBalance) {
            binding.btnBuy.text = mContext.getString(R.string.kyc_fiat_deposit)
            binding.btnSell.text = mContext.getString(R.string.fiatWithdraw_withdraw)
        }

        // Draws the initial state. Without this call the table stays empty until the user taps a
        // tab.
        updateTabStyle(isBuy)
    }

    /**
     * The isBuy parameter shadows the constructor property, and every branch below reads the
     * parameter. The selected tab gets the level-0 background and text_h1 colour; the other tab
     * gets level-1 and text_h4. Both drawables are fetched again on every call.
     */
    fun updateTabStyle(isBuy: Boolean) {
        val selectedDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.card_bg_leve0_corner_99dp)
        val unselectedDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.card_bg_leve1_corner_99dp)
        binding.btnBuy.setTextColor(ContextCompat.getColor(mContext, if (isBuy) R.color.text_h1 else R.color.text_h4))
        binding.btnBuy.background = if (isBuy) selectedDrawable else unselectedDrawable
        binding.btnSell.background = if (isBuy) unselectedDrawable else selectedDrawable
        binding.btnSell.setTextColor(ContextCompat.getColor(mContext, if (isBuy) R.color.text_h4 else R.color.text_h1))

        binding.tableview.setSeparatorColor(ContextCompat.getColor(mContext, R.color.card_stroke))

        // The table height depends only on the scene, not the direction: 150dp for credit card
        // (one channel), 600dp for one-click (up to five channels), and 400dp otherwise. Each
        // value is converted to pixels with DensityUtils.dp2Px.
        binding.tableview.layoutParams.height =
            when {
                isCreditCard -> {
                    DensityUtils.dp2Px(150f)
                }
                isOneClick -> {
                    DensityUtils.dp2Px(600f)
                }
                else -> {
                    DensityUtils.dp2Px(400f)
                }
            }


        // The adapter gets a single pixel size. Credit card always uses 90dp. The other scenes use
        // 130dp for buy and 110dp for sell, so switching tabs changes this value as well as the
        // content.
        val tableAdapter = ChannelTableAdapter(
            when {
                isCreditCard -> {
                    DensityUtils.dp2Px(90f)
                }
                isOneClick -> {
                    if (isBuy) {
                        DensityUtils.dp2Px(130f)
                    } else {
                        DensityUtils.dp2Px(110f)
                    }
                }
                else -> {
                    if (isBuy) {
                        DensityUtils.dp2Px(130f)
                    } else {
                        DensityUtils.dp2Px(110f)
                    }
                }
            }
        )

        // A new adapter replaces the previous one on every call, so no items carry over between
        // tab switches.
        binding.tableview.adapter = tableAdapter

        // 设置滚动拦截
        binding.tableview.requestDisallowInterceptTouchEvent(true)
        // Selection colours are turned off for the table.
        binding.tableview.setIgnoreSelectionColors(true)

        // Every setAllItems call follows the same shape. The first list holds six labels. The
        // second holds one label per channel. The third holds one inner list per channel, each
        // with six strings in the same order as the labels. For example, one-click buy has 5
        // channel labels and 5 inner lists of 6 strings each. Adding a channel means adding both
        // its label and a full six-entry list.
        when {
            isCreditCard -> {
                if (isBuy) {
                    // A single "Buy Cryptos" channel with one six-entry list. The sell branch
                    // below has the same shape, with a USDT-only card withdrawal.
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Buy Cryptos"),
                        listOf(
                            listOf( "60+ cryptocurrencies", "30+ fiat currencies", "Min $25 equivalent\nMax $5000 equivalent", "EEA Card 0.8%. \nNon-EEA Card 3.0% ~ 3.5%.", "• KYC Verification\n• Bind  card\n• Buy with Card", "Instant")
                        )
                    )
                } else {
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Sell Cryptos"),
                        listOf(
                            listOf( "USDT", "USD/EUR", "Min 300 USDT\nMax 1800 USDT", "1.8%", "• KYC Verification\n• Bind  card\n• Withdraw to Card", "10 Minutes - 2 Hours")
                        )
                    )
                }
            }

            // One-click buy lists five channels, and its sell side lists four. Its fee cells are
            // multi-line strings whose tiers are lined up with runs of spaces.
            isOneClick -> {
                if (isBuy) {
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Credit/Debit Card", "Fiat Deposit", "GooglePay&ApplePay", "PIX", "Third Party"),
                        listOf(
                            listOf( "60+ cryptocurrencies", "30+ fiat currencies", "Min $25 equivalent\nMax $5000 equivalent", "EEA Card 0.8%. \nNon-EEA Card 3.0% ~ 3.5%",
                                "• KYC Verification\n• Bind Card\n• Buy with Card", "Instant"),
                            listOf( "BTC/ETH/USDT/USDC", "USD/EUR/CHF/\n/AUD/GBP/JPY", "Min $50 equivalent\nMax $100M equivalent", "Fiat Deposit: 0 Fee\nBuy crypto with fiat balance:\n" +
                                    "$50-$499                          2%\n" +
                                    "$500-$9,999                   1.5%\n" +
                                    "$10,000-$49,999          1%\n" +
                                    "$50,000-$99,999          0.5%\n" +
                                    "$100,000-$499,999    0.1%\n" +
                                    "$500,000-$100,000,000    0.08%",
                                "• KYC Verification\n• Fiat Deposit\n• Buy with Fiat Balance", "• Fiat Deposit: 1-2 working days\n• Buy with Fiat Balance: Instant"),
                            listOf( "USDT/USDC", "40+ fiat currencies", "Min $50 equivalent\nMax $650 equivalent", "3% or Min. $3.99,\nWhichever Higher", "• KYC Verification\n• Buy with Google Pay/ Apple Pay", "Instant"),
                            listOf( "BTC/ETH/USDT/USDC", "BRL", "Min $5 equivalent\nMax $3000 equivalent", "1.49% + FX Rate", "• KYC Verification\n• Buy with PIX", "Instant"),
                            listOf( "BTC/ETH/USDT/USDC", "50+ fiat currencies", "Different third parties vary", "Different third parties vary", "Redirected to Third-Party page", "Different third parties vary")
                        )
                    )
                } else {
                    // The three bank-transfer rows differ only in fiat currency, the fixed part of
                    // the fee ($30, €2, ￡2 on the three lowest tiers) and the credit time.
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Sell to Credit/Debit Card",  "Sell to SWIFT/Wire Transfer", "Sell to SEPA", "Sell to FPS"),
                        listOf(
                            listOf("USDT", "USD/EUR", "Min 300 USDT\nMax 1800 USDT", "1.8%", "• KYC Verification\n" + "• Bind card\n" + "• Withdrawal to Card","10 Minutes-2 Hours"),
                            listOf("BTC/ETH/USDT/USDC", "USD/EUR/CHF/AUD\nGBP/JPY", "Min $50 equivalent\nMax $100M equivalent", "$50-$499                       2%+$30\n" + "$500-$9,999                1.5%+$30\n" + "$10,000-$49,999        1%+$30\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%",  "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "1-2 Working days"),
                            listOf("BTC/ETH/USDT/USDC", "EUR", "Min $50 equivalent\nMax $100M equivalent", "$50-$499                       2%+€2\n" + "$500-$9,999                1.5%+€2\n" + "$10,000-$49,999        1%+€2\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%", "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "1-2 Working days"),
                            listOf("BTC/ETH/USDT/USDC", "GBP", "Min $50 equivalent\nMax $100M equivalent", "$50-$499                       2%+￡2\n" + "$500-$9,999                1.5%+￡2\n" + "$10,000-$49,999        1%+￡2\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%", "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "10 Minutes-1 Working day")
                        )
                    )
                }
            }

            // These rows repeat text from the one-click tables rather than sharing it. The buy row
            // matches the one-click "Fiat Deposit" column. The withdraw rows match the one-click
            // SWIFT/SEPA/FPS columns except for a $30 minimum instead of $50. Editing one scene's
            // text leaves the other unchanged.
            isFiatBalance -> {

                if (isBuy) {
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Fiat Deposit"),
                        listOf(
                            listOf( "BTC/ETH/USDT/USDC", "USD/EUR/CHF/\n/AUD/GBP/JPY", "Min $50 equivalent\nMax $100M equivalent", "Fiat Deposit: 0 Fee\nBuy crypto with fiat balance:\n" +
                                    "$50-$499                          2%\n" +
                                    "$500-$9,999                   1.5%\n" +
                                    "$10,000-$49,999          1%\n" +
                                    "$50,000-$99,999          0.5%\n" +
                                    "$100,000-$499,999    0.1%\n" +
                                    "$500,000-$100,000,000    0.08%",
                                "• KYC Verification\n• Fiat Deposit\n• Buy with Fiat Balance", "• Fiat Deposit: 1-2 working days\n• Buy with Fiat Balance: Instant"),
                        )
                    )
                } else {
                    // Three withdrawal channels, each with a six-entry list. There is no card
                    // channel here, unlike the one-click sell table.
                    tableAdapter.setAllItems(
                        listOf("Supported\ncryptocurrencies", "Supported\nfiat currencies", "Limit per\ntransaction", "Fee", "Steps", "Credit time"),
                        listOf("Withdraw to SWIFT/Wire Transfer", "Withdraw to SEPA", "Withdraw to FPS"),
                        listOf(
                            listOf("BTC/ETH/USDT/USDC", "USD/EUR/CHF/AUD\nGBP/JPY", "Min $30 equivalent\nMax $100M equivalent", "$50-$499                       2%+$30\n" + "$500-$9,999                1.5%+$30\n" + "$10,000-$49,999        1%+$30\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%",  "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "1-2 Working days"),
                            listOf("BTC/ETH/USDT/USDC", "EUR", "Min $30 equivalent\nMax $100M equivalent", "$50-$499                       2%+€2\n" + "$500-$9,999                1.5%+€2\n" + "$10,000-$49,999        1%+€2\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%", "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "1-2 Working days"),
                            listOf("BTC/ETH/USDT/USDC", "GBP", "Min $30 equivalent\nMax $100M equivalent", "$50-$499                       2%+￡2\n" + "$500-$9,999                1.5%+￡2\n" + "$10,000-$49,999        1%+￡2\n" + "$50,000-$99,999       0.5%\n" + "$100,000-$499,999   0.1%\n" + "$500,000-$100,000,000    0.08%", "• KYC Verification\n" + "• Add bank account\n" + "• Withdrawal to Bank Account", "10 Minutes-1 Working day")
                        )
                    )
                }
            }
        }
    }

    /**
     * Scene ids passed as the constructor's scene argument and compared against in the three
     * flags.
     */
    companion object {
        const val SCENE_ONE_CLICK = 1
        const val SCENE_CREDIT_CARD = 2
        const val SCENE_FIAT_BALANCE = 3

        /**
         * Each helper builds the dialog for one scene and shows it at once; isBuy selects which
         * tab starts selected.
         */
        fun showOnOneClick(context: Context, isBuy: Boolean) {
            ChannelComparisonDialog(context, SCENE_ONE_CLICK, isBuy).show()
        }

        fun showOnCreditCard(context: Context, isBuy: Boolean) {
            ChannelComparisonDialog(context, SCENE_CREDIT_CARD, isBuy).show()
        }

        fun showOnFiat(context: Context, isBuy: Boolean) {
            ChannelComparisonDialog(context, SCENE_FIAT_BALANCE, isBuy).show()
        }

    }
}
