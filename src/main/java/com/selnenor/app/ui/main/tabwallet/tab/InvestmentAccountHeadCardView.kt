/*
 * Specializes the account head card for the investment account. setInvestmentType binds the card
 * to a wallet page as AccountType.Investment and, only for the on-chain saving variant, hides the
 * wallet and fund-history buttons, shows a wallet layout and retitles the asset header. Taps on
 * that layout go through a throttled listener that opens an earnings web page.
 */
package com.selnenor.app.ui.main.tabwallet.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.main.tabwallet.tab.BaseWalletTab
import earn2.AppUrls

class InvestmentAccountHeadCardView : AccountHeadCardView {

    /**
     * Only TYPE_INVESTMENT_SAVING changes the layout; any other value leaves the superclass
     * defaults in place.
     */
    companion object {
        const val TYPE_INVESTMENT_DEFAULT = 0
        const val TYPE_INVESTMENT_SAVING = 1
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var walletLayout: View

    /**
     * The init block runs after the superclass constructor, so R.id.layout_wallet must already be
     * in the hierarchy that AccountHeadCardView sets up.
     */
    init {
        walletLayout = findViewById<View>(R.id.layout_wallet)
    }

    /**
     * @param type [TYPE_INVESTMENT_DEFAULT] 默认类型
     * @param type [TYPE_INVESTMENT_SAVING] 链上质押
     */
    fun setInvestmentType(type: Int = TYPE_INVESTMENT_DEFAULT, walletPage: BaseWalletTab<*>) {
        // The page binding happens for every type before the saving-only changes.
        super.setAccountPage(walletPage, AccountType.Investment)
        if (type == TYPE_INVESTMENT_SAVING) {
            mBtnWallet.visibility = View.GONE
            mBtnFundHistory.visibility = View.GONE
            walletLayout.visibility = View.VISIBLE
            // Each call sets a new listener with its own lastClickTime, so the throttle applies
            // only within one listener instance.
            walletLayout.setOnClickListener(ThrottledClickListener(500, walletLayout, this))
            mTvAssetTitle.setText(R.string.on_chain_invest_assets)
        }
    }

    inner class ThrottledClickListener(
        private val intervalMs: Int,
        private val clickedView: View,
        private val headCardView: InvestmentAccountHeadCardView
    ) : OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // For example, with intervalMs 500, clicks at 1000 and 1300 ms open the page only
            // once, since 300 is not over 500; a later click at 1501 opens it again. Because
            // lastClickTime starts at 0, the first click always passes.
            if (currentTime - lastClickTime > intervalMs) {
                lastClickTime = currentTime
                // 执行实际的点击事件
                WebViewActivity.start(headCardView.context, "", AppUrls.getMyEarningUrl())
            }
        }
    }
}
