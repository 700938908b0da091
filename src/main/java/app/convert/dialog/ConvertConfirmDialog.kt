/*
 * Shows a confirmation dialog for a currency conversion quote, with both amounts, the rate, and a
 * countdown to the quote's expireAt. refreshQuoteViews fills the views and starts updateCountdown,
 * which reschedules itself once per second through scheduleTick on a main-thread handler until the
 * quote expires or the dialog is dismissed. Once the quote expires, the confirm button becomes a
 * refresh action: it disables itself and calls onRefresh, and the caller answers with
 * updateQuotationSuccess or updateQuotationFail, both of which re-enable the button. Confirming
 * sets confirmed, dismisses the dialog, and then passes the auto-transfer switch state to
 * onConfirm.
 */
package app.convert.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.log.Toast2
import app.util.currency.CurrencyUtils
import app.util2.removeExtraZeroAtEnd
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.DialogConvertConfrimBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.ConvertManager
import com.selnenor.app.manager.trade.convert.ConvertQuotation
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import convert.ConvertConfig

class ConvertConfirmDialog(
    context: Context,
    val config: ConvertConfig,
    val accountType: AccountType, // 账户类型
    var quotation: ConvertQuotation, // 报价
    val onConfirm: (isAutoTransfer: Boolean) -> Unit, // 确认按钮回调
    val onRefresh: () -> Unit, // 更新报价回调
    val onDismiss: (isExpired: Boolean) -> Unit, // 关闭弹窗回调
) : SingleBindingDialog<DialogConvertConfrimBinding>(context) {

    // 是否点击确认
    var confirmed = false

    // 禁用确认按钮并请求更新报价
    private fun disableConfirmAndRefresh() {
        // Keeping the button disabled blocks repeated refresh requests until
        // updateQuotationSuccess or updateQuotationFail enables it again.
        binding.layoutConfirm.isEnabled = false
        onRefresh.invoke()
    }

    // 加载币种图标
    private fun loadCurrencyIcons() {
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(config.fromCurrency)).into(binding.ivFromCurrency)
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(config.toCurrency)).into(binding.ivToCurrency)
    }

    // 是否过期
    var expired = false

    // 是否已经关闭
    var dismissed = false

    // 计时器
    val handler = Handler(Looper.getMainLooper())

    /**
     * Sets dismissed and drops pending ticks before notifying, so no queued countdown keeps
     * writing to the views afterwards; onDismiss receives whether the quote had expired.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true // 标识为关闭状态
        handler.removeCallbacksAndMessages(null) // 清除所有未执行的倒计时任务
        onDismiss.invoke(expired) // 执行关闭弹窗回调
    }

    // 金额展示
    fun getAmountRv(amount: Long, currency: String): String {
        // Zero and negative amounts both show as "0" and skip the scaling helper.
        if (amount <= 0) return "0"
        val realValue = CurrencyUtils.scaleValueToRawStr(currency, amount.toDouble())
        return realValue.removeExtraZeroAtEnd()
    }

    // 发起倒计时定时器
    fun scheduleTick() {
        // Clearing first keeps at most one tick pending, even when a new quote restarts the
        // countdown while a tick is still queued.
        handler.removeCallbacksAndMessages(null)
        if (dismissed) return
        handler.postDelayed({ updateCountdown() }, 1_000L)
    }

    // 每秒钟执行更新任务
    fun updateCountdown() {
        // Integer division truncates, so 1,999 ms left shows as 1s, while 999 ms left already
        // counts as expired.
        val secondsLeft = (quotation.quoteArgs.expireAt - System.currentTimeMillis()) / 1000
        // Returning here stops rescheduling; the loop restarts only when refreshQuoteViews runs
        // again for a new quotation.
        if (secondsLeft <= 0L) {
            expired = true
            binding.tvConfirm.text = context.getString(R.string.coinpair_refresh)
            binding.ivReturn.visibility = View.VISIBLE
            return
        }
        expired = false
        binding.ivReturn.visibility = View.GONE
        binding.tvConfirm.text = String.format("%s (%ss)", context.getString(R.string.btn_confirm), secondsLeft.coerceAtLeast(0L))
        scheduleTick()
    }

    // 刷新界面
    fun refreshQuoteViews() {
        val quoteArgs = quotation.quoteArgs
        val fromFiled = quoteArgs.origin
        val toFiled = quoteArgs.proceeds
        val price = quoteArgs.price
        val originCurrencyDisplay = CurrencyUtils.getDisplayName(config.fromCurrency)
        val transCurrencyDisplay = CurrencyUtils.getDisplayName(config.toCurrency)

        // 转换价格信息
        binding.tvFate.text = String.format("1 %s ≈ %s %s", originCurrencyDisplay, price, transCurrencyDisplay)
        // The from amount is a Long scaled per currency, while the to amount is already text and
        // only has its trailing zeros trimmed.
        binding.tvFromAmount.text = getAmountRv(fromFiled, config.fromCurrency)
        binding.tvFromSymbol.text = originCurrencyDisplay
        binding.tvToAmount.text = toFiled.removeExtraZeroAtEnd()
        binding.tvToSymbol.text = transCurrencyDisplay
        // Starts or restarts the countdown against the current quotation's expiry.
        updateCountdown()
    }

    override fun onCreateView(view: View?) {
        // 加载 icon
        loadCurrencyIcons()

        // 加载 UI
        refreshQuoteViews()

        // 自动转账按钮点击
        if (config.autoTransferEnable) { // 启用自动转账
            binding.layoutAutoTransfer.visibility = View.VISIBLE
            binding.switchAutoTransfer.isChecked = ConvertManager.getSupportAutoTransfer()
            binding.switchAutoTransfer.setOnCheckedChangeListener { _, isChecked ->
                ConvertManager.saveSupportAutoTransfer(isChecked)
            }
        } else {
            binding.layoutAutoTransfer.visibility = View.GONE
            // Forcing the switch off means onConfirm receives false whenever auto transfer is not
            // offered.
            binding.switchAutoTransfer.isChecked = false
        }

        // 兑换按钮点击（500 毫秒内的重复点击被忽略）
        val layoutConfirm = binding.layoutConfirm
        // The listener captures this value and keeps it between clicks, and starting at 0 lets the
        // first click through. With clicks at t, t+300 ms and t+600 ms, the second is ignored and
        // the third is accepted.
        var lastClickTime = 0L
        layoutConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                if (expired) {
                    disableConfirmAndRefresh()  // 更新报价
                } else { // 兑换
                    // confirmed is set before dismiss, so it is already true when onDismiss runs,
                    // and onDismiss runs before onConfirm.
                    confirmed = true
                    dismiss() // 关闭当前弹窗
                    onConfirm.invoke(binding.switchAutoTransfer.isChecked) // 执行确认回调
                }
            }
        }
    }

    override fun getViewBinding(): DialogConvertConfrimBinding = DialogConvertConfrimBinding.inflate(LayoutInflater.from(context))

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scheduleTick()
    }

    fun updateQuotationFail(e: SelnenorException) {
        // The expired quotation stays in place and the button stays in refresh mode, so the user
        // can try again.
        binding.layoutConfirm.isEnabled = true
        Toast2.with(this).error(e.errorMsg)
    }

    fun updateQuotationSuccess(quotation: ConvertQuotation) {
        binding.layoutConfirm.isEnabled = true
        // After the swap, updateCountdown sets expired to false and resumes ticking if the new
        // expireAt is still in the future.
        this.quotation = quotation
        refreshQuoteViews()
    }

}
