/*
 * Shows a home card with the total asset value, its currency unit, a show/hide eye toggle and a
 * deposit button. A nested AssetLoader reads the total from FundsManager, converts it through
 * CurrencyManager, formats it with StringUtil and passes the result to bindAssetData. Polling
 * starts and stops as the card's user visibility changes. The eye icon and the currency popup
 * change shared TradeConfig or CurrencyManager settings and then ask the loader to refresh, so the
 * display is rebuilt from that shared state.
 */
package com.selnenor.app.ui.main.tabhome

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.Analytics2
import app.config.TradeConfig
import app.funds.FundsManager
import app.popup.CurrencyPopup
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import currency.CurrencyManager

@SuppressLint("SetTextI18n")
class AssetCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the loader is built only when visibility, the eye icon or the popup first needs it;
     * it keeps a reference back to this view.
     */
    private val assetLoader by lazy { createAssetLoader() }
    private lateinit var totalAssetText: TextView
    private lateinit var unitText: TextView
    private lateinit var eyeIcon: ImageView

    init {
        View.inflate(context, R.layout.layout_home_card_assets, this)

        findViewById<View>(R.id.btn_deposit_buy).setOnClickListener(::onDepositClick)

        eyeIcon = findViewById(R.id.eyeIv)
        eyeIcon.setOnClickListener(::onEyeClick)

        totalAssetText = findViewById(R.id.tv_total_asset)

        unitText = findViewById(R.id.tv_asset_unit)
        unitText.setOnClickListener(::onUnitClick)
    }

    private fun onDepositClick(v: View) {
        showDepositDialog()
    }

    private fun onEyeClick(v: View) {
        // Flips the global show-numbers flag that bindAssetData reads on every bind, then requests
        // a reload so the new flag is applied.
        TradeConfig.changeShowNumber(!TradeConfig.isShowNumbers())
        assetLoader.refresh(true)
    }

    private fun onUnitClick(v: View) {
        showUnitPopup()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) assetLoader.startPolling() else assetLoader.stopPolling()
    }

    private fun createAssetLoader() = AssetLoader(this)

    fun bindAssetData(data: AssetData) {
        unitText.text = data.unit
        // When numbers are hidden, a fixed mask at 32sp replaces the value and the icon switches
        // to the closed eye.
        if (TradeConfig.isShowNumbers().not()) {
            totalAssetText.text = "********"
            totalAssetText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            eyeIcon.setImageResource(R.drawable.svg_eye_close)
        } else {
            totalAssetText.text = data.assetValue
            eyeIcon.setImageResource(R.drawable.svg_eye_open)
        }
    }

    private fun showUnitPopup() {
        val currencyPopup = CurrencyPopup(context)
        currencyPopup.showAsDropDown(
            unitText,
            0,
            0,
            Gravity.CENTER
        )
        // The reload and the analytics event run on dismiss, after the popup may have changed
        // totalAssetShowCurrency, so the logged name is the currency chosen.
        currencyPopup.setOnDismissListener {
            assetLoader.refresh(true)
            Analytics2.click(
                "home_page",
                "Asset_Unit",
                mapOf("appf_name" to CurrencyManager.getInstance().totalAssetShowCurrency)
            )
        }
    }

    private fun showDepositDialog() {
        Analytics2.click("home_page", "deposit")
        DepositEntryDialog.show(context);
    }

    /**
     * Passes the label "ds" and DateUtils.SECOND_IN_MILLIS (1000 ms) to PollingTask.
     */
    class AssetLoader(private val view: AssetCardView) :
        PollingTask<AssetData>(
            "ds",
            DateUtils.SECOND_IN_MILLIS
        ) {
        override fun loadDataBackground(): AssetData {
            // The raw total is converted into the selected display currency before formatting; the
            // unit is read separately from the same manager.
            val totalAsset = FundsManager.getInstance().financialData.total
            val assetValue =
                CurrencyManager.getInstance().getSpecialCurrencyValue(totalAsset)
            val unit = CurrencyManager.getInstance().totalAssetShowCurrency
            val assetStr = StringUtil.formatNumberComma3(assetValue)
            return AssetData(unit, assetStr)
        }

        override fun onPostData(result: AssetData) {
            view.bindAssetData(result)
        }
    }

    /**
     * Empty-string defaults let an AssetData be built with no arguments.
     */
    data class AssetData(val unit: String = "", val assetValue: String = "")
}
