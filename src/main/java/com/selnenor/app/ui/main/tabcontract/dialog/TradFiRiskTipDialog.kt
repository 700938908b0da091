/*
 * Shows a TradFi risk warning for a contract at most once per symbol change, unless the user has
 * opted out. checkAndShowRiskWarn returns early for an empty symbol, a repeat of the last recorded
 * symbol, a stored ignore flag or an unknown product, and shows the dialog only for TradFi
 * products. lastCheckedSymbol is shared across all calls and is reset only by clearCache. The
 * dialog text carries a clickable terms-of-use link that opens a web page. Confirming with the
 * checkbox ticked writes the ignore flag to the same preference store that the check reads.
 */
package com.selnenor.app.ui.main.tabcontract.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import app.text.SpanBuilder
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogTradfiRiskWarnBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import earn2.AppUrls
import androidx.core.content.ContextCompat

class TradFiRiskTipDialog(context: Context) : ViewBindingBaseDialog<DialogTradfiRiskWarnBinding>(context) {

    override fun onCreateViewBinding(): DialogTradfiRiskWarnBinding {
        return DialogTradfiRiskWarnBinding.inflate(layoutInflater)
    }

    init {
        // Tapping outside does not close the dialog, and the terms URL is preloaded as soon as the
        // dialog is constructed.
        setCanceledOnTouchOutside(false)
        PreloadManager.preloadUrl(AppUrls.getTermsOfUserUrl())
    }

    public override fun onCreateView(root: View) {
        mBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        var termsOfUse = mContext.getString(R.string.tradfi_terms_of_use)
        val content = mContext.getString(R.string.tradfi_risk_note_content, termsOfUse)
        val spanBuilder: SpanBuilder
        // A negative index means the terms text is missing from the content, and termsOfUse is
        // then left as it is.
        val index = content.indexOf(termsOfUse)
        // When the terms text ends the content (apart from one trailing character), make that character clickable too
        if (index >= 0 && index + termsOfUse.length == content.length - 1) {
            termsOfUse = content.substring(index)
        }
        spanBuilder = SpanBuilder.create(content)
                .addClickPart(termsOfUse, ContextCompat.getColor(mContext, R.color.theme_main), true) {
                    openTermsOfUse(
                        it
                    )
                }
        // A TextView needs LinkMovementMethod for its clickable spans to react to taps.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContent.text = spanBuilder.build()
    }

    fun onConfirmClick(view: View) {

        // Only ever writes true, so an unticked box leaves any earlier stored value as it is.
        if (mBinding.checkShowAgain.isChecked) {
            PreferenceCache.get("selnenor_trade_settings").saveBoolean(KEY_IGNORE_TRADFI_RISK, true)
        }
        dismiss()
    }

    fun openTermsOfUse(v: View) {
        val url: String = AppUrls.getTermsOfUserUrl()
        // Opens the terms page with an empty title.
        WebViewActivity.start(mContext, "", url)
    }

    companion object {
        /**
         * Read in checkAndShowRiskWarn; once it is true, the warning is never shown again.
         */
        const val KEY_IGNORE_TRADFI_RISK = "key_ignore_tradfi_risk"

        // 上次检查过风险提示的合约 symbol，用于避免重复弹窗
        @Volatile
        private var lastCheckedSymbol: String? = null

        /**
         * 检查合约并弹出 TradFi 风险提示（如果需要）
         * 内部处理去重和不再提示状态检查
         * @param context 上下文
         * @param symbol 合约 symbol
         */
        fun checkAndShowRiskWarn(context: Context, symbol: String?) {
            // A null or empty symbol is ignored and does not change the recorded symbol.
            if (symbol.isNullOrEmpty()) return
            // Asking again for the same symbol, for example after a screen refresh, does nothing.
            if (lastCheckedSymbol == symbol) {
                return
            }
            val sp = PreferenceCache.get("selnenor_trade_settings")
            // The opt-out returns before lastCheckedSymbol is updated.
            if (sp.getBoolean(KEY_IGNORE_TRADFI_RISK, false)) {
                return
            }
            // Recorded once the product is known, so a symbol that is not TradFi is not checked
            // again until the symbol changes or clearCache runs; a symbol with no product yet is.
            val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol) ?: return
            lastCheckedSymbol = symbol
            // Non-TradFi products are recorded but show nothing.
            if (contractProduct.isTradFiContract) {
                TradFiRiskTipDialog(context).show()
            }
        }

        /**
         * 清除缓存
         */
        fun clearCache() {
            // Clearing the symbol lets the next call check the same symbol again.
            lastCheckedSymbol = null
        }
    }
}
