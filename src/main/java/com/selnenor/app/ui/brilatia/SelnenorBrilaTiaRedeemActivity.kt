/*
 * Runs the redeem screen, where the user enters an amount of a receipt asset to convert back into
 * the product's currency. Product parameters arrive as intent extras, read in initView and again
 * in onNewIntent. requestData asks BrilaTiaViewModel for product detail and positions, and the
 * observers copy the exchange rate, minimum, APY and reward figures into fields. The amount
 * watcher reads those fields to check the input and to show the converted amount and estimated
 * rewards. Confirming in the bottom dialog calls redeemV2 with the chosen balance sources, and an
 * EventBus balance event redraws the available balance.
 */
package com.selnenor.app.ui.brilatia

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import app.util.KeyboardUtils
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.text.NumberFormatter
import app.log.Toast2
import app.setting.LanguageUtils
import app.account.service.SpotHelper
import app.date.DateUtils
import app.event.AvailableBalanceChangedEvent
import app.brilatia.view.RedeemBottomConfirmDialog
import app.teltera.BrilaTiaViewModel
import app.util2.gone
import app.util2.visible

import com.bumptech.glide.Glide
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivitySelnenorBrilaTiaRedeemBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.brilatia.bean.AssetInfoBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaPositionItemBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import com.selnenor.app.ui.brilatia.bean.RedeemConfirmData
import com.selnenor.app.ui.brilatia.view.RedeemAvailableTipDialog
import com.selnenor.app.ui.brilatia.view.StakeBottomTipDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.R

import decoration.DebouncedClickListener

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelnenorBrilaTiaRedeemActivity :
    BaseBindingActivity<ActivitySelnenorBrilaTiaRedeemBinding>() {

    /**
     * Defaults to 0 when the extra is missing. It is used as a string key for OnChainPoolManager
     * balances and to find the matching position row.
     */
    private var productId: Long = 0
    /**
     * Currency code. CurrencyUtils maps it to the number of decimals used when showing and
     * entering amounts.
     */
    private var currency: Int = 0
    private var currencyName: String = ""
    private var protocol: String = ""
    private var receiptAsset: String = ""
    /**
     * Uses the same default as getIntExtra in initView and onNewIntent. It is only passed on to
     * the result screen.
     */
    private var term: Int = 200
    /**
     * Empty when start left the extra out. isP2P() reads it, and that hides several sections.
     */
    private var popupType: String = ""
    /**
     * Read from the intent and only passed on to the result screen after a successful redeem.
     */
    private var bonusApy: Double = 0.0

    /**
     * Computed on each read, so after onNewIntent changes currency it reflects the new currency.
     */
    private val assetScale: Int
        get() = CurrencyUtils.getAssetDisplayPrecision(
            CurrencyUtils.getCurrencyByCode(currency)
        )

    /**
     * Kept so onNewIntent can set the decimal input scale again for a new currency without adding
     * a second watcher.
     */
    private var amountWatcher: DecimalInputWatcher? = null

    /**
     * Created on first use. With ViewModelProvider(this) the same instance survives configuration
     * changes, so its LiveData outlives the activity's views.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BrilaTiaViewModel::class.java]
    }

    /**
     * Server strings filled by bindProductDetail and updateRewardsFromPositions. They stay empty
     * until those responses arrive, yet the watcher parses them on every edit.
     */
    private var exchangeRate: String = ""
    private var estApy: String = ""
    private var minRedeemAmount: String = ""
    private var estCumRewards: String = ""
    private var receiptBalance: String = ""
    /**
     * Replaced each time product detail arrives. It is passed to the estimated-APR tip dialog for
     * one protocol value.
     */
    private var assetsInfo: MutableList<AssetInfoBean> = mutableListOf()

    /**
     * Balance sources for the redeem, toggled in the available-balance dialog and turned into the
     * redeemFrom list on confirm. Both start true and are set true again by resetAndReload.
     */
    private var spotSelected: Boolean = true
    private var onChainSelected: Boolean = true

    companion object {
        /**
         * Puts the product parameters into extras. CLEAR_TOP with SINGLE_TOP means that if an
         * instance already exists in the task, it is reused and gets the new extras through
         * onNewIntent.
         */
        fun start(
            context: Context, productId: Long, currency: Int,
            currencyName: String, protocol: String, receiptAsset: String,
            term: Int, popupType: String?, bonusApy: Double?
        ) {
            val intent = Intent(context, SelnenorBrilaTiaRedeemActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("productId", productId)
                putExtra("currency", currency)
                putExtra("currencyName", currencyName)
                putExtra("protocol", protocol)
                putExtra("receiptAsset", receiptAsset)
                putExtra("term", term)
                // Blank values are left out, so the reader gets null and turns it into an empty
                // string.
                if (!popupType.isNullOrBlank()) {
                    putExtra("popupType", popupType)
                }
                // A null bonus is left out, so the reader falls back to 0.0.
                if (bonusApy != null) {
                    putExtra("bonusApy", bonusApy)
                }
                // Starting an activity from a context that is not an Activity needs NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * Works out bonusApy from assetsInfo, then delegates to start.
         */
        fun startV2(
            context: Context,
            productId: Long,
            currency: Int,
            currencyName: String,
            protocol: String,
            receiptAsset: String,
            term: Int,
            popupType: String?,
            assetsInfo: List<AssetInfoBean>?
        ) {
            // Only for popupType "RDY": adds up estApy of the entries whose assetType is "BONUS".
            // Values that fail to parse count as 0.0. For example, BONUS entries "0.01" and "0.02"
            // plus one other type give 0.03. In every other case the result is null, so no
            // bonusApy extra is sent.
            val totalBonusApy = if (popupType == "RDY" && !assetsInfo.isNullOrEmpty()) {
                assetsInfo.filter { it.assetType == "BONUS" }
                    .sumOf { DecimalUtils.safeDouble(it.estApy, 0.0) }
            } else null
            start(
                context, productId, currency, currencyName, protocol, receiptAsset,
                term, popupType, totalBonusApy
            )
        }
    }

    private fun isP2P(): Boolean = popupType.isP2P()

    /**
     * For P2P products only the on-chain pool balance counts. Otherwise the spot balance of
     * receiptAsset is added, so on-chain 1.5 plus spot 0.25 gives 1.75. The spot value goes
     * through toString into a BigDecimal before it is added.
     */
    private fun getTotalAvailableBalance(): BigDecimal {
        val onChainBalance =
            com.selnenor.app.manager.earn.OnChainPoolManager.getAvailableBalance(productId.toString())
        if (isP2P()) return onChainBalance
        val spotValue = DecimalUtils.safeBigDecimal(SpotHelper.getAvailableBalance(receiptAsset).toString())
        return onChainBalance + spotValue
    }

    /**
     * Takes the first row whose productId matches. If none matches, the previous values stay.
     * These two values give the reward-per-unit ratio that the watcher uses.
     */
    private fun updateRewardsFromPositions(list: List<BrilaTiaPositionItemBean>) {
        val item = list.firstOrNull { it.productId == productId } ?: return
        estCumRewards = item.estCumRewards.orEmpty()
        receiptBalance = item.receiptBalance.orEmpty()
    }

    /**
     * Wires the header, the amount watcher, keyboard dismissal, the Max button, pull-to-refresh,
     * the tip dialogs, the source selector and the confirm button. It reads receiptAsset, currency
     * and popupType, so those fields must already be filled from the intent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindListener() {
        binding.ivBack.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                finish()
            }
        })

        // refreshHeader repeats these header steps when the screen is reset for a new intent.
        Glide.with(binding.ivCoinLogo)
            .load(CurrencyUtils.getIconUrl(receiptAsset))
            .into(binding.ivCoinLogo)
        binding.tvCoinName.text = receiptAsset
        refreshAvailableBalance()
        binding.tvTotalRewards.text = "0 $currencyName"

        // Checks the input in a fixed order: empty input resets the fields, then amounts above the
        // available balance, then amounts below the minimum. Only input that passes all three
        // enables the button and gets the converted amount and rewards. With available 2.5 and
        // minimum 0.1, "3" shows the maximum error and "0.05" shows the minimum error.
        val watcher = object : DecimalInputWatcher(binding.edtFromAmount) {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.tvToAmount.text = ""
                    binding.tvToAmount.hint = "0.00000000"
                    binding.tvTotalRewards.text = "0 $currencyName"
                    binding.btnConvertBottom.isEnabled = false
                    binding.tvFromError.visibility = View.GONE
                    return
                }

                // The balance is formatted to assetScale before the comparison, so the value Max
                // writes into the field is compared against the same formatted figure.
                val availableBalance = NumberFormatter.of(getTotalAvailableBalance().toString())
                    .precision(assetScale)

                // Compared as doubles after parsing the text. The maximum check comes first, so
                // input over the balance never reaches the minimum check.
                if (DecimalUtils.safeDouble(s.toString()) > availableBalance.toDouble()) {
                    val plainStr = availableBalance.toPlainString()
                    binding.tvFromError.text =
                        getString(R.string.onchain_e_maxamt) + " " + plainStr + "."
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.tvTotalRewards.text = "-- $currencyName"
                    binding.btnConvertBottom.isEnabled = false
                    return
                }

                val inputAmount = DecimalUtils.safeDouble(s.toString())
                val minAmount = DecimalUtils.safeDouble(minRedeemAmount)

                // The message shows minRedeemAmount as the server sent it, while the hint shows it
                // formatted with trailing zeros removed.
                if (inputAmount < minAmount) {
                    binding.tvFromError.text =
                        getString(R.string.onchain_e_minamt) + " " + minRedeemAmount + "."
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.tvTotalRewards.text = "-- $currencyName"
                    binding.btnConvertBottom.isEnabled = false
                    return
                }

                binding.tvFromError.visibility = View.GONE
                binding.btnConvertBottom.isEnabled = true

                // Converted amount = input × exchangeRate, shown with assetScale decimals. For
                // example, 2 × 1.05 gives 2.1, padded to the scale.
                val toAmount = DecimalUtils.multiply(
                    DecimalUtils.safeDouble(s.toString()),
                    DecimalUtils.safeDouble(exchangeRate)
                )
                binding.tvToAmount.text = DecimalUtils.safeFixed(toAmount, assetScale)

                // Rewards = amount / receiptBalance * estCumRewards
                val rewardsAmount = DecimalUtils.multiply(
                    DecimalUtils.divide(
                        DecimalUtils.safeDouble(estCumRewards),
                        DecimalUtils.safeDouble(receiptBalance)
                    ),
                    DecimalUtils.safeDouble(s.toString())
                )
                // Example: estCumRewards 0.4 and receiptBalance 8 give 0.05 per unit, so an input
                // of 2 shows 0.1 in currencyName.
                binding.tvTotalRewards.text =
                    "${DecimalUtils.safeFixed(rewardsAmount, assetScale)} $currencyName"
            }
        }
        // Sets up the field for decimal input at the current asset scale. The watcher is stored so
        // onNewIntent can set the scale again.
        watcher.setInputTypeDecimal(assetScale)
        amountWatcher = watcher
        binding.edtFromAmount.addTextChangedListener(watcher)

        // Next and Done close the keyboard and drop focus and consume the action. Other actions
        // return false and keep their default handling.
        binding.edtFromAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideInputKeyboard(this, binding.edtFromAmount)
                binding.edtFromAmount.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        // A touch that starts outside the focused EditText's on-screen rectangle drops focus and
        // hides the keyboard. It returns false so the scroll view still scrolls.
        binding.ns.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val focusedView = currentFocus
                if (focusedView is EditText) {
                    val outRect = Rect()
                    focusedView.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        focusedView.clearFocus()
                        KeyboardUtils.hideInputKeyboard(this, focusedView)
                    }
                }
            }
            false
        }

        // Writes the formatted total into the field. setText runs the watcher, which checks the
        // value again, so a balance below the minimum still shows the minimum error and turns the
        // button off.
        binding.btnMax.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                binding.tvFromError.visibility = View.GONE
                binding.btnConvertBottom.isEnabled = true
                val availableBalance = getTotalAvailableBalance()
                binding.edtFromAmount.setText(
                    NumberFormatter.of(availableBalance.toString())
                        .precision(assetScale).toPlainString()
                )
                binding.edtFromAmount.setSelection(binding.edtFromAmount.text.length)
            }
        })

        // Sends the requests again and ends the refresh indicator after 500 ms, whether or not the
        // responses have arrived.
        binding.refreshLayout.setOnRefreshListener {
            requestData()
            it.finishRefresh(500)
        }

        // Picks the estimated-APR tip by protocol. Two protocol values show the same note filled
        // with receiptAsset and currencyName. The third shows another note with the assetsInfo
        // breakdown. Any other value opens nothing.
        binding.llUnderline.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                if (protocol == BrilaTiaProtocol.Ethena.value) {
                    StakeBottomTipDialog.show(
                        this@SelnenorBrilaTiaRedeemActivity,
                        this@SelnenorBrilaTiaRedeemActivity.getString(R.string.bot_est_apr),
                        StringUtil.getString(
                            R.string.onchain_e_est_apr_note,
                            receiptAsset, currencyName
                        )
                    )
                } else if (protocol == BrilaTiaProtocol.Jito.value) {
                    StakeBottomTipDialog.show(
                        this@SelnenorBrilaTiaRedeemActivity,
                        this@SelnenorBrilaTiaRedeemActivity.getString(R.string.bot_est_apr),
                        StringUtil.getString(
                            R.string.onchain_e_est_apr_note,
                            receiptAsset, currencyName
                        )
                    )
                } else if (protocol == BrilaTiaProtocol.XHASH.value) {
                    StakeBottomTipDialog.show(
                        this@SelnenorBrilaTiaRedeemActivity,
                        this@SelnenorBrilaTiaRedeemActivity.getString(R.string.bot_est_apr),
                        this@SelnenorBrilaTiaRedeemActivity.getString(R.string.onchain_e_est_apr_eth),
                        assetsInfo
                    )
                }
            }
        })

        // onNewIntent sets this again after popupType changes.
        binding.underline.visibility = if (isP2P()) View.GONE else View.VISIBLE

        // Not available for P2P products. The dialog gets the combined total and the current
        // selections. Its callback stores the new choices and shows the combined, spot-only or
        // on-chain-only balance to match. If neither source is checked, the shown balance stays as
        // it was.
        binding.llAvailable.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                if (isP2P()) return
                val onChainBalance =
                    com.selnenor.app.manager.earn.OnChainPoolManager.getAvailableBalance(
                        productId.toString()
                    )
                val spotBalance =
                    DecimalUtils.safeBigDecimal(SpotHelper.getAvailableBalance(receiptAsset).toString())
                val total = onChainBalance.add(spotBalance)

                val tipDialog = RedeemAvailableTipDialog(
                    this@SelnenorBrilaTiaRedeemActivity,
                    productId.toString(),
                    currency,
                    total.toString(),
                    receiptAsset,
                    spotSelected,
                    onChainSelected
                )
                tipDialog.show()
                tipDialog.setOnCheckChangeListener { isSpotChecked, isOnChainChecked ->
                    spotSelected = isSpotChecked
                    onChainSelected = isOnChainChecked
                    if (spotSelected && onChainSelected) {
                        val onChainAmount = com.selnenor.app.manager.earn.OnChainPoolManager
                            .getAvailableBalance(productId.toString())
                        val spotAmount = DecimalUtils.safeBigDecimal(
                            SpotHelper.getAvailableBalance(receiptAsset).toString()
                        )
                        val totalBalance = onChainAmount + spotAmount
                        val amount = NumberFormatter.of(totalBalance.toString())
                            .precision(assetScale).toPlainString()
                        binding.tvAvailableBalance.text = ClipboardUtils.formatDoubleComma3(amount)
                    } else if (spotSelected) {
                        val spotBalance = SpotHelper.getAvailableBalance(receiptAsset)
                            .toString()
                        val amount = NumberFormatter.of(spotBalance)
                            .precision(assetScale).toPlainString()
                        binding.tvAvailableBalance.text = ClipboardUtils.formatDoubleComma3(amount)
                    } else if (onChainSelected) {
                        val onChainBalance = com.selnenor.app.manager.earn.OnChainPoolManager
                            .getAvailableBalance(productId.toString()).toString()
                        val amount = NumberFormatter.of(onChainBalance)
                            .precision(assetScale).toPlainString()
                        binding.tvAvailableBalance.text = ClipboardUtils.formatDoubleComma3(amount)
                    }
                }
            }
        })

        // Opens the explanation of the conversion rate.
        binding.ivQuestionMark.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                StakeBottomTipDialog.show(
                    this@SelnenorBrilaTiaRedeemActivity,
                    resources.getString(R.string.onchain_e_rate),
                    resources.getString(R.string.onchain_e_conversion_rate_note)
                )
            }
        })

        // Copies the field texts as currently shown into the confirm dialog data. Only a
        // confirmation in that dialog sends the redeem, with sources in the order SPOT then
        // ONCHAIN_EARN. The list is empty when both sources are unchecked. The answer comes back
        // through the brilaTiaRedeemBean observer.
        binding.btnConvertBottom.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                KeyboardUtils.hideInputKeyboard(this@SelnenorBrilaTiaRedeemActivity, v)
                val data = RedeemConfirmData(
                    currency,
                    binding.edtFromAmount.text.toString(),
                    receiptAsset,
                    exchangeRate,
                    binding.tvToAmount.text.toString(),
                    currencyName,
                    binding.tvTotalRewards.text.toString(),
                    popupType,
                    protocol
                )

                val confirmDialog = RedeemBottomConfirmDialog(
                    this@SelnenorBrilaTiaRedeemActivity, data
                )
                confirmDialog.show()
                confirmDialog.setOnConfirmClickListener {
                    val redeemFrom = mutableListOf<String>()
                    if (spotSelected) redeemFrom.add("SPOT")
                    if (onChainSelected) redeemFrom.add("ONCHAIN_EARN")
                    viewModel.redeemV2(
                        productId,
                        receiptAsset,
                        binding.edtFromAmount.text.toString(),
                        exchangeRate,
                        binding.tvToAmount.text.toString(),
                        estApy,
                        redeemFrom
                    )
                }
            }
        })
    }

    /**
     * Stores the values the watcher needs and fills the product labels. Because it only updates
     * fields, an amount typed before the response arrives is not checked again until the next
     * edit.
     */
    private fun bindProductDetail(data: BrilaTiaProductDetailBean) {
        exchangeRate = data.exchangeRate.orEmpty()
        estApy = data.estApy.orEmpty()
        minRedeemAmount = data.userMinRedeem.orEmpty()
        val scale = CurrencyUtils.getAssetDisplayPrecision(
            CurrencyUtils.getCurrencyByCode(currency)
        )
        // Trailing zeros are removed so the hint reads like "Min 0.1" and is not padded to the
        // full scale.
        val minRedeemFormatted = NumberFormatter.of(minRedeemAmount)
            .precision(scale).removeEndZeros().toPlainString()
        binding.edtFromAmount.hint = getString(R.string.c2c_min) + " " + minRedeemFormatted

        binding.tvProtocol.text =
            (data.protocol ?: "--") + " " + getString(R.string.onchain_e_protocol)
        // estApy is a fraction: "0.0523" × 100 gives "5.23%" at two decimals.
        binding.apr.text = DecimalUtils.safeFixed(
            DecimalUtils.multiply(DecimalUtils.safeDouble(data.estApy.orEmpty()), 100.0), 2
        ) + "%"

        Glide.with(binding.ivFromCurrency)
            .load(CurrencyUtils.getIconUrl(data.receiptAsset.orEmpty()))
            .into(binding.ivFromCurrency)
        binding.tvFromCurrency.text = data.receiptAsset ?: "--"
        binding.tvAvailableSymbol.text = data.receiptAsset

        Glide.with(binding.ivToCurrency)
            .load(CurrencyUtils.getIconUrl(data.currencyName.orEmpty()))
            .into(binding.ivToCurrency)
        binding.tvToCurrency.text = data.currencyName ?: "--"

        // Uses the raw exchangeRate string, not formatted to any scale.
        binding.tvConversionRate.text =
            "1 $receiptAsset  ≈$exchangeRate $currencyName"

        // redeemSec counts seconds from now. The 1000L makes the product a Long, so large second
        // counts don't overflow Int. The date is formatted by the UTC formatter and given a UTC
        // label.
        val icdTimestamp = System.currentTimeMillis() + data.redeemSec * 1000L
        val dateStr = DateUtils.yyyyMMddUtcFormate.format(icdTimestamp)
        binding.tvIcd.text =
            "$dateStr ${app.resource.getString(R.string.on_chain_earn_utc)}"

        val redeemSecs = data.redeemSec
        // Picks the unit and the singular or plural string by size, and integer division drops
        // remainders. For example, 200000 s gives "2" with the plural days string, 100000 s gives
        // "1" with the single-day string, 9000 s gives "2" hours, and 90 s gives "1" minute.
        val rptDisplay = when {
            redeemSecs >= 172800 -> {
                val days = redeemSecs / (24 * 3600)
                StringUtil.format(
                    "%d %s",
                    days, getString(R.string.investmentDays)
                )
            }
            redeemSecs >= 86400 -> {
                val days = redeemSecs / (24 * 3600)
                StringUtil.format("%d %s", days, getString(R.string.on_chain_earn_day))
            }
            redeemSecs >= 7200 -> {
                val hours = redeemSecs / 3600
                StringUtil.format(
                    "%d %s",
                    hours, getString(R.string.on_chain_earn_hours)
                )
            }
            redeemSecs >= 3600 -> {
                val hours = redeemSecs / 3600
                StringUtil.format(
                    "%d %s",
                    hours, getString(R.string.on_chain_earn_hour)
                )
            }
            redeemSecs >= 120 -> {
                val minutes = redeemSecs / 60
                StringUtil.format(
                    "%d %s",
                    minutes, getString(R.string.on_chain_earn_minutes)
                )
            }
            redeemSecs >= 60 -> {
                val minutes = redeemSecs / 60
                StringUtil.format(
                    "%d %s",
                    minutes, getString(R.string.on_chain_earn_minute)
                )
            }
            else -> StringUtil.format(
                "%d %s",
                redeemSecs, getString(R.string.on_chain_earn_seconds)
            )
        }
        binding.tvRpt.text = rptDisplay

        // Only a rewardDist of 1 has a label; any other value shows "--".
        if (isP2P()) {
            binding.itemRewardsDistribution.gone()
        } else {
            binding.itemRewardsDistribution.visible()
            binding.tvRd.text = when (data.rewardDist) {
                1 -> app.resource.getString(R.string.onchain_e_upon_redeem)
                else -> "--"
            }
        }

        // Cleared first so entries from an earlier product do not stay. A null list leaves it
        // empty, and null items are dropped.
        assetsInfo.clear()
        data.assetsInfo?.let { assetsInfo.addAll(it.filterNotNull()) }
    }

    /**
     * Registers for EventBus and reads the extras with the same defaults that start and
     * onNewIntent use, then sets the visibility that depends on isP2P.
     */
    override fun initView() {
        // Must be paired with the unregister in onDestroy, because EventBus keeps a reference to
        // this subscriber.
        EventBus.getDefault().register(this)

        intent?.let {
            productId = it.getLongExtra("productId", 0)
            currency = it.getIntExtra("currency", 0)
            currencyName = it.getStringExtra("currencyName").orEmpty()
            protocol = it.getStringExtra("protocol").orEmpty()
            receiptAsset = it.getStringExtra("receiptAsset").orEmpty()
            term = it.getIntExtra("term", 200)
            popupType = it.getStringExtra("popupType").orEmpty()
            bonusApy = it.getDoubleExtra("bonusApy", 0.0)
        }
        binding.tvAvailableBalance.removeSingleLineAndEllipsize()
        binding.tvAvailableBalance.minTextSize = 6f
        binding.tvAvailableSymbol.removeSingleLineAndEllipsize()
        binding.tvAvailableSymbol.minTextSize = 4f

        updateVisibility()
    }

    /**
     * Shows getTotalAvailableBalance at the asset's display precision with grouping added by
     * formatDoubleComma3. It is called at bind time, on balance events and from refreshHeader.
     */
    private fun refreshAvailableBalance() {
        val scale = CurrencyUtils.getAssetDisplayPrecision(
            CurrencyUtils.getCurrencyByCode(currency)
        )
        val amount = NumberFormatter.of(getTotalAvailableBalance().toString())
            .precision(scale).toPlainString()
        binding.tvAvailableBalance.text = ClipboardUtils.formatDoubleComma3(amount)
    }

    /**
     * Sends two separate requests under one loading dialog. Whichever observer fires first closes
     * it, and the second skips the close because of the isShowingLoadingDialog check.
     */
    override fun requestData() {
        showLoadingDialog()
        viewModel.getOEProduct(productId, LanguageUtils.getAppLanguage())
        viewModel.getPositions()
    }

    private fun refreshHeader() {
        Glide.with(binding.ivCoinLogo)
            .load(CurrencyUtils.getIconUrl(receiptAsset))
            .into(binding.ivCoinLogo)
        binding.tvCoinName.text = receiptAsset
        refreshAvailableBalance()
        binding.tvTotalRewards.text = "0 $currencyName"
    }

    /**
     * Resets to both sources, clears the input, redraws the header for the new asset, then fetches
     * data for the new productId.
     */
    private fun resetAndReload() {
        spotSelected = true
        onChainSelected = true
        clearInputs()
        refreshHeader()
        requestData()
    }


    /**
     * setText("") also runs the watcher's empty branch, which resets the rewards label as well.
     */
    private fun clearInputs() {
        binding.edtFromAmount.setText("")
        binding.tvToAmount.text = ""
        binding.tvToAmount.hint = "0.00000000"
        binding.btnConvertBottom.isEnabled = false
        binding.tvFromError.visibility = View.GONE
    }

    /**
     * P2P products hide the converted-amount card, the conversion rate, the estimated rewards and
     * the APR rows.
     */
    private fun updateVisibility() {
        val isP2P = isP2P()
        binding.icRedeemDown.visibility = if (isP2P) View.GONE else View.VISIBLE
        binding.cardTo.visibility = if (isP2P) View.GONE else View.VISIBLE
        binding.itemConversionRate.visibility = if (isP2P) View.GONE else View.VISIBLE
        binding.itemEstTotalRewards.visibility = if (isP2P) View.GONE else View.VISIBLE
        binding.estAprTitle.visibility = if (isP2P) View.GONE else View.VISIBLE
        binding.llUnderline.visibility = if (isP2P) View.GONE else View.VISIBLE
    }

    /**
     * Observers registered with this activity as lifecycle owner, so they only deliver while it is
     * active.
     */
    override fun observeLiveData() {
        viewModel.brilaTiaProductDetailBean.observe(this) { res ->
            if (isShowingLoadingDialog) cancelLoadingDialog()
            res?.data?.let { bindProductDetail(it) }
        }

        viewModel.brilaTiaPositionBean.observe(this) { res ->
            if (isShowingLoadingDialog) cancelLoadingDialog()
            res?.data?.rows?.let { updateRewardsFromPositions(it) }
        }

        // A null response is ignored. A response without data shows the server message as an error
        // toast. Only data with a non-empty orderId opens the result screen, with the same product
        // parameters passed on.
        viewModel.brilaTiaRedeemBean.observe(this) { res ->
            if (res == null) return@observe
            if (res.data == null) {
                Toast2.error(res.msg)
                return@observe
            }
            res.data?.let { result ->
                if (result.orderId?.isNotEmpty() == true) {
                    SelnenorBrilaTiaResultActivity.start(
                        this,
                        BrilaTiaType.Redeem,
                        productId,
                        currency,
                        currencyName,
                        protocol,
                        receiptAsset,
                        term,
                        popupType,
                        bonusApy
                    )
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the view can be updated straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvailableBalanceChanged(event: AvailableBalanceChangedEvent) {
        refreshAvailableBalance()
    }

    /**
     * Unregisters before super.onDestroy so no event arrives while the views are being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs when start reuses this instance. setIntent makes later getIntent calls see the new
     * extras. Visibility and input scale are set again before resetAndReload clears the input and
     * reloads for the new product.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        productId = intent.getLongExtra("productId", 0)
        currency = intent.getIntExtra("currency", 0)
        currencyName = intent.getStringExtra("currencyName").orEmpty()
        protocol = intent.getStringExtra("protocol").orEmpty()
        receiptAsset = intent.getStringExtra("receiptAsset").orEmpty()
        term = intent.getIntExtra("term", 200)
        popupType = intent.getStringExtra("popupType").orEmpty()
        bonusApy = intent.getDoubleExtra("bonusApy", 0.0)
        updateVisibility()
        binding.underline.visibility = if (isP2P()) View.GONE else View.VISIBLE
        amountWatcher?.setInputTypeDecimal(assetScale)
        resetAndReload()
    }
}
