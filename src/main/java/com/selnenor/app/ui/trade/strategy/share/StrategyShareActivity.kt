/*
 * Shows a share card for a trading bot's results, built from a StrategyShareModel passed in the
 * launch intent, and lets the user share or save that card. onCreate reads the model, then
 * setupViews fills the static fields by strategy type, wires the close, share, save and
 * value-toggle buttons, and draws the headline value last. The showPnlValue flag, shared by the
 * toggle listeners and refreshShareValues, picks between an absolute PnL and a percentage (APR for
 * spot grid, ROI otherwise). The two choose icons are assigned in setupListeners, so
 * refreshShareValues has to run after it to highlight anything.
 */
package com.selnenor.app.ui.trade.strategy.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityShareStrategy2Binding
import com.selnenor.app.ui.settings.share.internal.BaseShareActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel
import com.selnenor.app.common.util.StringUtil
import app.util2.gone
import app.util2.showOrGone
import app.util2.visible
import app.util.DrawableUtils2
import com.selnenor.app.ui.settings.share.internal.ShareQrCard
import app.util.DecimalUtils
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import app.date.DateUtils
import com.selnenor.app.core.config.ConfigManager

class StrategyShareActivity : BaseShareActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, model: StrategyShareModel?) {
            // When the base class's prepareBlurBackground returns false, nothing is launched and
            // the caller gets no feedback.
            if (!prepareBlurBackground(activity)) {
                return
            }
            Intent(activity, StrategyShareActivity::class.java).apply {
                putExtra("key_position_data", model)
                // SINGLE_TOP lets a repeated start reuse an instance already on top instead of
                // stacking a second one; the caller's transition gets only the slide-in from the
                // bottom, with no exit animation.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(this)
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0)
            }
        }
    }

    private lateinit var binding: ActivityShareStrategy2Binding
    /**
     * Null when the intent carried no model; rendering then returns early and refreshShareValues
     * does nothing, leaving the layout's defaults.
     */
    private var strategyModel: StrategyShareModel? = null

    /**
     * Whatever the strategy type, firstChooseIcon belongs to the row that selects PnL and
     * secondChooseIcon to the row that selects the percentage.
     */
    private var firstChooseIcon: ImageView? = null;
    private var secondChooseIcon: ImageView? = null

    /**
     * True while the headline shows absolute PnL; setupListeners makes it true at start only for
     * contract martingale.
     */
    private var showPnlValue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the views are built, because every render and listener step branches on the
        // model's strategy type.
        strategyModel = intent.getParcelableExtra("key_position_data")

        binding = ActivityShareStrategy2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // Static fields are rendered first; setupListeners must precede refreshShareValues because
        // it assigns the choose icons and the initial showPnlValue that refresh reads.
        renderByStrategyType()
        ShareQrCard.initViews(binding.layoutQRCode)
        setupListeners()
        refreshShareValues()
    }

    private fun setupListeners() {
        binding.ivClose.setOnDebounceClickListener {
            finish()
        }
        // The layout that switches to the PnL value differs by strategy type
        val pnlLayout: View
        val rateLayout: View
        // For martingale the ROE row acts as the PnL choice and is relabelled below, so the two
        // rows swap roles compared with the grid types.
        if (isContractMartin()) {
            firstChooseIcon = binding.ivChooseROE
            secondChooseIcon = binding.ivChoosePNL
            pnlLayout = binding.layoutChooseROE
            rateLayout = binding.layoutChoosePNL
        } else {
            firstChooseIcon = binding.ivChoosePNL
            secondChooseIcon = binding.ivChooseROE
            pnlLayout = binding.layoutChoosePNL
            rateLayout = binding.layoutChooseROE
        }

        if (isSpotGrid()) {
            binding.tvChooseROE.setText(R.string.web3_apr)
        } else if (isContractGrid()) {
            binding.tvChooseROE.setText(R.string.tradeROE)
        } else if (isContractMartin()) {
            binding.tvChooseROE.setText(StringUtil.getString(R.string.marketsPnl))
            binding.tvChoosePnl.setText(StringUtil.getString(R.string.roi_text))
        }
        // Martingale opens on the PnL view, while both grid types open on the percentage view.
        showPnlValue = isContractMartin()
        binding.btnShareNow.setOnDebounceClickListener {
            Analytics2.click(mFromPage, "position_share_now")
            shareNow(binding.shareContentLayout)
        }
        binding.btnSave.setOnDebounceClickListener {
            Analytics2.click(mFromPage, "position_share_save")
            shareSave(binding.shareContentLayout)
        }
        // Each row only flips showPnlValue and redraws; tapping the already selected row just
        // redraws the same values.
        setChooseClick(pnlLayout, rateLayout)
    }

    private fun setChooseClick(pnlLayout: View, rateLayout: View) {
        pnlLayout.setOnDebounceClickListener {
            showPnlValue = true
            refreshShareValues()
        }
        rateLayout.setOnDebounceClickListener {
            showPnlValue = false
            refreshShareValues()
        }
    }

    /**
     * Public and safe to call repeatedly; it rebuilds the headline text, colours and choose-icon
     * highlight from the current showPnlValue.
     */
    fun refreshShareValues() {
        strategyModel?.run {
            // Reverse-direction spot grids show PnL to 8 decimals, every other case to 4, before
            // trailing zeros are stripped.
            val precision = if (isSpotGrid() && "REVERSE" == direction) 8 else 4

            var textColorRes = R.color.downColor
            if (showPnlValue) {
                // The currency label is hidden when the model gives no currency, but its text is
                // still assigned.
                showOrGone(binding.tvUSDT, !pnlCurrency.isNullOrEmpty())
                // Only strictly positive values get a "+" prefix, so a pnl of 0.0 shows no sign.
                val pnlValueStr = String.format(
                    "%s%s",
                    if (pnl > 0.0) "+" else "",
                    DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(pnl, precision))
                )
                binding.tvPnl.text = pnlValueStr
                binding.tvUSDT.text = pnlCurrency
                binding.tvCalTitle.setText(R.string.marketsPnl)

                // Zero counts as up here, so a 0.0 pnl is drawn in upColor despite having no "+".
                val pnlTextColorRes = if (pnl >= 0.0) R.color.upColor else textColorRes
                val textColor = ContextCompat.getColor(this@StrategyShareActivity, pnlTextColorRes)
                binding.tvPnl.setTextColor(textColor)
                binding.tvUSDT.setTextColor(textColor)
                binding.tvCalTitle.setTextColor(textColor)
            } else {
                // Spot grid reports APR, both contract types report ROE, shown with the plain
                // titles "APR" or "ROI".
                val calPnlValue = if (isSpotGrid()) apr else roe
                val calTitle = if (isSpotGrid()) "APR" else "ROI"
                textColorRes = if (calPnlValue >= 0.0) R.color.upColor else textColorRes
                val outAprOrRoe = DecimalUtils.safeFixed(calPnlValue, 2)
                // For example, a roe of 12.5 becomes "+" followed by its two-decimal form and "%";
                // the percentage is never scaled here.
                binding.tvPnl.text = "${if (calPnlValue > 0.0) "+" else ""}${outAprOrRoe}%"
                binding.tvPnl.setTextColor(ContextCompat.getColor(this@StrategyShareActivity, textColorRes))

                gone(binding.tvUSDT)
                binding.tvCalTitle.text = calTitle
                binding.tvCalTitle.setTextColor(ContextCompat.getColor(this@StrategyShareActivity, textColorRes))
            }

            // The selected row's icon gets the main colour and the other a fixed grey, both as
            // solid drawables with radius 22.
            if (showPnlValue) {
                firstChooseIcon?.background =
                    DrawableUtils2.createSolidDrawable(this@StrategyShareActivity, 22f, getColor(R.color.main))
                secondChooseIcon?.background =
                    DrawableUtils2.createSolidDrawable(
                        this@StrategyShareActivity,
                        22f,
                        Color.parseColor("#FFC5C8CE")
                    )
            } else {
                secondChooseIcon?.background =
                    DrawableUtils2.createSolidDrawable(this@StrategyShareActivity, 22f, getColor(R.color.main))
                firstChooseIcon?.background =
                    DrawableUtils2.createSolidDrawable(
                        this@StrategyShareActivity,
                        22f,
                        Color.parseColor("#FFC5C8CE")
                    )
            }
        }
    }


    private fun renderByStrategyType() {
        if (strategyModel == null) {
            return
        }
        updateShareTime()
        // Matching here is case-sensitive, unlike the isX helpers below, and any unrecognised type
        // falls back to the contract grid layout.
        when (strategyModel?.strategyType) {
            "CONTRACT_GRID" -> {
                renderContractGrid()
            }

            "CONTRACT_MARTIN" -> {
                renderContractMartin()
            }

            "SPOT_GRID" -> {
                renderSpotGrid()
            }

            else -> {
                renderContractGrid()
            }
        }
    }

    private fun updateShareTime() {
        // The share time is the device clock when the activity is created, not a time taken from
        // the model.
        binding.shareTimeTv.text =
            String.format(
                "%s: %s",
                StringUtil.getString(R.string.bot_share_time),
                DateUtils.formatDate(System.currentTimeMillis(), DateUtils.fullFormate)
            )
        binding.runTimeTv.text = strategyModel?.runTime
    }

    private fun renderContractGrid() {
        visible(binding.dirLevLayout)
        val symbol = ConfigManager.getInstance().getDisplayName(strategyModel?.symbol)
        binding.symbolTv.text = "$symbol ${StringUtil.getString(R.string.bot_futures_grid)}"
        binding.directionTv.text = strategyModel?.direction
        binding.leverageTv.text = strategyModel?.leverage
        binding.priceRangeTv.text = strategyModel?.priceRange
    }

    private fun renderContractMartin() {
        // Martingale shows the bare symbol and puts the strategy name in its own view with a
        // separator, rather than appending it to the symbol.
        binding.symbolTv.text = ConfigManager.getInstance().getDisplayName(strategyModel?.symbol)
        visible(binding.dirLevLayout)

        binding.tvStrategyName.setText(R.string.bot_futures_martingale)
        visible(binding.tvStrategyName)
        visible(binding.tvStrategyNameSeparator)
        binding.directionTv.text = strategyModel?.direction
        binding.leverageTv.text = strategyModel?.leverage
        visible(binding.tvCalTitle)

        // The price range slot is reused for the martingale price steps, with its title swapped to
        // match.
        binding.priceRangeTv.text = strategyModel?.priceSteps
        binding.tvPriceRangeTitle.setText(R.string.bot_price_steps)
    }

    private fun renderSpotGrid() {
        // Spot grids have no direction or leverage, so that whole row is hidden.
        binding.dirLevLayout.visibility = View.GONE
        val symbol = ConfigManager.getInstance().getDisplayName(strategyModel?.symbol)
        binding.symbolTv.text = "$symbol ${StringUtil.getString(R.string.bot_spot_grid)}"
        binding.priceRangeTv.text = strategyModel?.priceRange
    }


    /**
     * These helpers ignore case and return false when the model or its type is null.
     */
    private fun isContractGrid(): Boolean = "CONTRACT_GRID".equals(strategyModel?.strategyType, true)

    private fun isContractMartin(): Boolean = "CONTRACT_MARTIN".equals(strategyModel?.strategyType, true)

    private fun isSpotGrid(): Boolean = "SPOT_GRID".equals(strategyModel?.strategyType, true)

    // Ignores clicks that come within [interval] ms of the last accepted one
    private inline fun <T : View> T.setOnDebounceClickListener(
        interval: Int = 500,
        crossinline block: (T) -> Unit
    ) {
        // Each listener keeps its own last accepted time, starting at 0 so the first click always
        // passes; with the default 500 ms, clicks at 1000, 1400 and 1501 run, skip, run, because a
        // skipped click does not move the window.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                block(this)
            }
        }
    }
}
