/*
 * Shows the result of a completed currency conversion, read from the "currency_convert_result"
 * intent extra, and below it an optional card offering an earn product in the received currency.
 * The receipt fields are filled once in onCreate. The earn card is rebuilt by bindFinProduct on
 * two paths: when FinanceDataManager publishes product assets, and when the asynchronous VIP
 * lookup returns. Both paths share productAssets and userVipLevel, so whichever finishes last
 * renders with both values present.
 */
package com.selnenor.app.ui.trade.convert

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.net.callback.ResultCallback
import app.resource.setVisibleOrGone
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.DecimalUtils
import app.util.TimeUtils
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityConvertSuccessBinding
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.model.EarnProductAssets
import com.selnenor.app.ui.finance.model.FinanceDataManager
import com.selnenor.app.ui.trade.convert.model.ConvertSuccessModel
import java.text.DecimalFormat
import ui.FinanceCalculator

@NBSInstrumented
class ConvertSuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityConvertSuccessBinding
    private val decimalFormat = DecimalFormat("0.00")

    private var userVipLevel: UserVipLevel? = null
    private var productAssets: EarnProductAssets? = null

    /**
     * Formats with the currency's display precision, comma grouping and trailing zeros removed,
     * then appends the currency code.
     */
    private fun formatAmount(amount: String?, currency: String): String {
        val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
        val formatted = NumberFormatter.of(amount.orEmpty())
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        // For USD the grouped string has its commas stripped, is parsed to a double and
        // reformatted to exactly two decimals. For example, "1,234.5" becomes "1234.50 USD", with
        // no grouping. Other currencies keep the grouped form, such as "1,234.5 BTC".
        return if (TextUtils.equals(currency, "USD")) "${decimalFormat.format(DecimalUtils.safeDouble(formatted.replace(",", ""), 0.0))} $currency"
        else "$formatted $currency"
    }

    /**
     * Items without a tag are allowed, and so is any tag other than "VIP". A VIP item needs a
     * level above zero, and a missing userVipLevel counts as 0. VIP items therefore stay hidden
     * until loadVipInfo succeeds.
     */
    private fun isItemAccessible(item: FinHomeItem): Boolean {
        val tag = item.userTag?.tag ?: return true
        if (tag == "VIP") {
            val vipLevel = userVipLevel?.vipLevel ?: 0
            return vipLevel > 0
        }
        return true
    }

    /**
     * On success it stores the level and rebinds from cached assets, if any have arrived, so VIP
     * items hidden earlier can appear. Errors are ignored and leave the card as it was.
     */
    private fun loadVipInfo(targetCurrency: String) {
        UserHttpApi.requestVipInfo(object : ResultCallback<UserVipLevel> {
            override fun onSuccess(data: UserVipLevel) {
                userVipLevel = data
                productAssets?.let { bindFinProduct(it, targetCurrency) }
            }

            override fun onError(e: SelnenorException) {}
        })
    }

    /**
     * Collects at most three candidates for the currency: the flexible product, the highest-rate
     * fixed product and the highest-rate activity product, each only if accessible. The best of
     * these is then chosen by rateEr.
     */
    private fun bindFinProduct(data: EarnProductAssets, targetCurrency: String) {
        val products = mutableListOf<FinHomeItem>()

        data.flexibleProductMap[targetCurrency]?.let { item ->
            if (isItemAccessible(item)) products.add(item)
        }

        data.fixedProductMap[targetCurrency]?.filter { isItemAccessible(it) }
            ?.maxByOrNull { it.rateEr }?.let { products.add(it) }

        data.activityProductMap[targetCurrency]?.filter { isItemAccessible(it) }
            ?.maxByOrNull { it.rateEr }?.let { products.add(it) }

        val best = products.maxByOrNull { it.rateEr }
        // The card is hidden when no candidate exists or the best rate is not positive.
        if (best == null || best.rateEr <= 0) {
            binding.layoutFin.visibility = View.GONE
            return
        }
        binding.layoutFin.visibility = View.VISIBLE
        val rate = FinanceCalculator.rateStr(best.rateEr, best.currency)
        binding.tvFinTitle.text = SpanBuilder(
            StringUtil.getString(
                R.string.convert_simple_earn,
                CurrencyUtils.getDisplayName(targetCurrency),
                rate
            )
        )
            .addForegroundPart(rate, getColor(R.color.green_main))
            .build()
        // Ignore repeated clicks within 500 ms
        var lastClickTime = 0L
        // lastClickTime is local to this call, so each rebind installs a new listener with a fresh
        // counter.
        binding.layoutFin.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                EarnTransferInActivity.startEarn(this, best)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityConvertSuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val resultModel =
            intent.getParcelableExtra<ConvertSuccessModel>("currency_convert_result")
        // Without a result model nothing can be shown. The instrumentation end call is made here
        // too, because this return skips the one at the end.
        if (resultModel == null) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // A missing extra defaults to true, which shows the auto-convert hint.
        val isAutoConvert = intent.getBooleanExtra("currency_convert_auto", true)

        binding.tvFee.text = String.format(
            "0 %s",
            CurrencyUtils.getDisplayName(resultModel.toCurrency)
        )
        binding.tvToAmount.text = String.format(
            "+%s",
            formatAmount(resultModel.toAmount, resultModel.toCurrency)
        )
        // A createTime of 0 or less falls back to the current time.
        binding.tvTime.text = TimeUtils.timeStr(
            if (resultModel.createTime > 0) resultModel.createTime else System.currentTimeMillis(),
            "yyyy-MM-dd HH:mm:ss"
        )
        binding.tvPayAmount.text = formatAmount(
            resultModel.fromAmount,
            resultModel.fromCurrency
        )

        // Ignore repeated clicks within 500 ms
        var lastConfirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500) {
                lastConfirmClickTime = now
                finish()
            }
        }
        binding.txtConvertAutohint.setVisibleOrGone { isAutoConvert }

        // The VIP request starts before the observer is registered. Either may complete first,
        // since each rebinds with what is available.
        loadVipInfo(resultModel.toCurrency)

        FinanceDataManager.productAssetState.observe(this) {
            productAssets = it
            bindFinProduct(it!!, resultModel.toCurrency)
        }
        // The refresh is requested after observing, so the product state it publishes reaches the
        // observer above.
        FinanceDataManager.refreshAllData(false)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The overrides below only wrap the framework calls with the instrumentation agent's begin and
     * end hooks.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
