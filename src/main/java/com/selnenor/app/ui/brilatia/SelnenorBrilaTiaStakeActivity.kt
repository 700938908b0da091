/*
 * Shows a staking form for one on-chain earn product and validates the typed amount before a stake
 * can be sent. Launch extras fill the product fields. The view model's product detail and
 * positions then fill rates, limits, hints and holdings. The amount watcher checks each edit
 * against those limits and the spot balance, and enables the stake button only when every check
 * passes. Confirming the dialog calls viewModel.stake; a returned order id opens the result
 * screen, and an error becomes a toast. When the activity is reused, onNewIntent swaps in a new
 * product and reloadAll rebuilds the screen. EventBus registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.selnenor.app.ui.brilatia

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.KeyboardUtils
import app.util.DecimalUtils

import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivitySelnenorBrilaTiaStakeBinding
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.brilatia.adapter.MechanismAdapter
import com.selnenor.app.ui.brilatia.bean.AssetInfoBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaPositionItemBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import com.selnenor.app.ui.brilatia.view.StakeBottomTipDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

import app.util2.gone
import app.util2.visible



import app.brilatia.ui.FaqGroupAdapter
import app.brilatia.view.BrilaTiaActionDialog
import app.brilatia.view.StakeBottomConfirmDialog
import app.teltera.BrilaTiaViewModel
import app.setting.LanguageUtils
import app.account.service.SpotHelper
import app.log.Toast2
import app.util.currency.CurrencyUtils
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.event.StableMarkerW
import app.event.UiEvent
import decoration.DebouncedClickListener
import androidx.core.content.ContextCompat
import app.date.DateUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.min

/**
 * Reads and writes its views through the binding supplied by BaseBindingActivity. Listeners read
 * the mutable fields below when they fire, not when they are created, so later changes from
 * product detail or a new intent take effect without re-binding.
 */
class SelnenorBrilaTiaStakeActivity :
    BaseBindingActivity<ActivitySelnenorBrilaTiaStakeBinding>() {
    /**
     * Entry points that pack the launch extras read back in initView and onNewIntent.
     */
    companion object {

        /**
         * CLEAR_TOP together with SINGLE_TOP makes Android reuse an existing instance of this
         * screen in the task and deliver the extras through onNewIntent, instead of stacking a
         * second copy.
         */
        fun start(
            context: Context,
            productId: Long,
            currency: Int,
            currencyName: String,
            protocol: String,
            receiptAsset: String,
            term: Int,
            popupType: String?,
            bonusApy: Double?
        ) {
            val intent = Intent(context, SelnenorBrilaTiaStakeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("productId", productId)
            intent.putExtra("currency", currency)
            intent.putExtra("currencyName", currencyName)
            intent.putExtra("protocol", protocol)
            intent.putExtra("receiptAsset", receiptAsset)
            intent.putExtra("term", term)
            // A blank or null popupType adds no extra, so the reader falls back to its default and
            // both cases behave the same.
            popupType?.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("popupType", it)
            }
            // When bonusApy is null no extra is written, and initView and onNewIntent read it back
            // as 0.0.
            bonusApy?.let {
                intent.putExtra("bonusApy", it)
            }
            // Starting an activity from a non-Activity context without NEW_TASK makes Android
            // throw, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Derives bonusApy from the asset list and then delegates to start with the same
         * arguments.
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
            // The sum is computed only for popupType "RDY" with a non-empty list, adding the
            // estApy of every BONUS entry; other entries are ignored. For example, BONUS entries
            // "0.01" and "0.02" plus one other entry give 0.03. An unparsable estApy adds 0.0. In
            // every other case the value is null, so no extra is written.
            val bonusApy = if (popupType == "RDY" && !assetsInfo.isNullOrEmpty()) {
                assetsInfo
                    .filter { it.assetType == "BONUS" }
                    .sumOf { DecimalUtils.safeDouble(it.estApy, 0.0) }
            } else {
                null
            }
            start(context, productId, currency, currencyName, protocol, receiptAsset, term, popupType, bonusApy)
        }
    }

    /**
     * The fields from productId to bonusApy are set from intent extras; reverseRate and estApy are
     * set by bindProductDetail.
     */
    var productId: Long = 0
    var currency = 0
    var currencyName = ""
    var popupType = ""
    var protocol = ""
    var receiptAsset = ""
    var reverseRate = ""
    var estApy = ""
    var bonusApy = 0.0
    /**
     * 200 marks a flexible term wherever tvTerm is filled; any other value shows the fixed label.
     * It is also the default used when the extra is missing.
     */
    var term = 200
    /**
     * The limits are kept as raw server strings and parsed at each check. They stay as initialised
     * until product detail arrives.
     */
    private var userMaxLimit = ""
    private var userMinLimit = ""
    /**
     * Daily reward per unit staked; getEstimatedEarnText multiplies it by the typed amount.
     */
    private var estDailyRewards = ""
    /**
     * Replaced on each product detail and passed to the tip dialog in one protocol branch of the
     * underline click.
     */
    private val assetsInfo = mutableListOf<AssetInfoBean>()
    /**
     * Kept so reloadAll can change the accepted decimal places when a new intent switches
     * currency.
     */
    private var fromAmountWatcher: DecimalInputWatcher? = null
    /**
     * Created on first use with an unsynchronized lazy; every access here is from UI callbacks.
     */
    private val viewModel: BrilaTiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(BrilaTiaViewModel::class.java)
    }

    /**
     * Rebuilds the screen after onNewIntent has replaced the fields. Precision is updated first so
     * that the cleared input and later edits follow the new currency. requestData runs last, and
     * its responses refill the limits, rate and holdings.
     */
    private fun reloadAll() {
        fromAmountWatcher?.setInputTypeDecimal(CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency)))
        resetInputs()
        bindCoinInfo()
        updateP2pVisibility()
        updateTopTip()
        updateMechanismData()
        requestData()
    }

    /**
     * Clearing the text also triggers the watcher's empty branch, which resets the button label
     * and the estimated rewards.
     */
    private fun resetInputs() {
        binding.edtFromAmount.setText("")
        binding.edtFromAmount.hint = "0.00000000"
        binding.tvToAmount.text = ""
        binding.tvToAmount.hint = "0.00000000"
        binding.btnConvertBottom.isEnabled = false
        binding.tvFromError.visibility = View.GONE
    }

    /**
     * Rounds the spot balance of currencyName to the currency's display precision, then applies
     * comma grouping.
     */
    private fun showAvailableBalance() {
        val precision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
        binding.tvAvailableBalance.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(SpotHelper.getAvailableBalance(currencyName)).precision(precision).toPlainString()
        )
    }

    /**
     * For non-P2P products the rate row first shows the cached receipt balance for this productId,
     * or "--" when there is none. bindProductDetail later replaces it with the full conversion
     * text.
     */
    private fun bindCoinInfo() {
        binding.tvCoinName.text = currencyName
        Glide.with(binding.ivCoinLogo).load(CurrencyUtils.getIconUrl(currencyName)).into(binding.ivCoinLogo)
        showAvailableBalance()

        if (isP2pProduct()) {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_daily_est_daily_rewards)
            binding.ivQuestionMark.gone()
            updateConversionRate()
        } else {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_rate)
            binding.ivQuestionMark.visible()
            binding.tvConversionRate.text = OnChainPoolManager
                .getReceiptBalance(productId.toString())?.receiptBalance ?: "--"
        }

        // A placeholder that stays until updateFromPositions or a StableMarkerW event supplies a
        // balance.
        showEligibleAssets { "-- $receiptAsset" }
        binding.tvTerm.text = getString(
            if (term == 200) R.string.Interest_Flexible else R.string.Interest_Fixed
        )
    }

    /**
     * P2P products have no receipt token to show, so the arrow and the receive card are hidden.
     */
    private fun updateP2pVisibility() {
        binding.icStakeDown.visibility = if (isP2P(popupType)) View.GONE else View.VISIBLE
        binding.cardTo.visibility = if (isP2P(popupType)) View.GONE else View.VISIBLE
    }

    /**
     * Shows the bonus banner only for popupType "RDY". bonusApy is a fraction, so 0.035 is shown
     * as 3.50%. The points phrase is coloured and made tappable to open a web page. This runs
     * again after product detail because that response can change popupType.
     */
    fun updateTopTip() {
        if (popupType == "RDY") {
            val pointsText = getString(R.string.onchain_e_protocol_pts)
            val builder = SpanBuilder
                .create(StringUtil.getString(R.string.onchain_e_stake_apy, "${DecimalUtils.safeFixed(DecimalUtils.multiply(bonusApy, 100.0), 2)}%", pointsText))
                .addForegroundPart(pointsText, ContextCompat.getColor(this, R.color.text_h2))
                .addClickPart(pointsText, ContextCompat.getColor(this, R.color.text_h2), true) {
                    startActivity(Intent(this, WebViewActivity::class.java).apply {
                        putExtra("url_address", "https://www.xhash.com/stVaults")
                    })
                }.build()
            // Without LinkMovementMethod the click span gets no taps; the transparent highlight
            // stops a coloured flash when it is pressed.
            binding.tvTopTip.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTopTip.highlightColor = getColor(R.color.transparent)
            binding.tvTopTip.text = builder
            binding.llTopTip.visibility = View.VISIBLE
        } else {
            binding.llTopTip.visibility = View.GONE
        }
    }

    /**
     * Wires every listener and fills the coin header, rate row, holdings placeholder and term
     * label with the current field values.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindListener() {

        binding.ivBack.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                finish()
            }
        })
        binding.tvCoinName.text = currencyName
        Glide.with(binding.ivCoinLogo).load(CurrencyUtils.getIconUrl(currencyName)).into(binding.ivCoinLogo)
        showAvailableBalance()

        if (isP2pProduct()) {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_daily_est_daily_rewards)
            binding.ivQuestionMark.gone()
            updateConversionRate()
        } else {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_rate)
            binding.ivQuestionMark.visible()
            binding.tvConversionRate.text = OnChainPoolManager
                .getReceiptBalance(productId.toString())?.receiptBalance ?: "--"
        }

        showEligibleAssets { "-- $receiptAsset" }

        // Only used for the first setInputTypeDecimal call; the watcher re-reads precision on each
        // edit.
        val fromPrecision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
        //币种数量输入
        val amountWatcher = object : DecimalInputWatcher(binding.edtFromAmount) {
            override fun afterTextChanged(s: Editable) {
                // Re-read on each edit because onNewIntent can change currency after the watcher
                // was created.
                val fromPrecision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
                if (s.isEmpty()) {
                    binding.tvToAmount.text = ""
                    binding.tvToAmount.hint = "0.00000000"
                    binding.btnConvertBottom.text = getString(R.string.web3_stake_now)
                    binding.btnConvertBottom.isEnabled = false
                    binding.tvFromError.visibility = View.GONE
                    updateConversionRate()
                    return
                }
                // A max limit of zero is treated as sold out, and the button label changes to the
                // sold-out text.
                if (DecimalUtils.safeDouble(userMaxLimit) == 0.0) {
                    binding.tvFromError.text = getString(R.string.Errcode_89320)
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.btnConvertBottom.text = getString(R.string.investment_soldOut)
                    binding.btnConvertBottom.isEnabled = false
                    updateConversionRate()
                    return
                }
                if (DecimalUtils.safeDouble(s.toString()) > SpotHelper.getAvailableBalance(currencyName)) {
                    binding.tvFromError.text = getString(R.string.Errcode_89302)
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.btnConvertBottom.text = getString(R.string.web3_stake_now)
                    binding.btnConvertBottom.isEnabled = false
                    updateConversionRate()
                    return
                }
                // The max limit is rounded to display precision with trailing zeros removed, and
                // the same string is used for both the comparison and the message. For example,
                // "100.000000" at precision 4 becomes "100".
                val formattedMaxLimit = NumberFormatter.of(userMaxLimit).precision(fromPrecision).removeEndZeros().toPlainString()
                if (DecimalUtils.safeDouble(s.toString()) > DecimalUtils.safeDouble(formattedMaxLimit)) {
                    binding.tvFromError.text = StringUtil.getString(R.string.Errcode_89323, formattedMaxLimit)
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.btnConvertBottom.text = getString(R.string.web3_stake_now)
                    binding.btnConvertBottom.isEnabled = false
                    updateConversionRate()
                    return
                }
                val formattedMinLimit = NumberFormatter.of(userMinLimit).precision(fromPrecision).removeEndZeros().toPlainString()
                if (DecimalUtils.safeDouble(s.toString()) < DecimalUtils.safeDouble
                        (formattedMinLimit)
                ) {
                    binding.tvFromError.text = StringUtil.getString(R.string.Errcode_89322, formattedMinLimit
                    )
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.tvToAmount.text = "--"
                    binding.btnConvertBottom.text = getString(R.string.web3_stake_now)
                    binding.btnConvertBottom.isEnabled = false
                    updateConversionRate()
                    return
                }

                // All checks passed. The receive amount is the amount times reverseRate at display
                // precision; for example, 2 at rate 0.95 gives 1.9 before formatting.
                updateConversionRate()
                binding.tvFromError.visibility = View.GONE
                binding.btnConvertBottom.text = getString(R.string.web3_stake_now)
                binding.btnConvertBottom.isEnabled = true
                val toAmount = DecimalUtils.multiply(DecimalUtils.safeDouble(s.toString()), DecimalUtils.safeDouble(reverseRate))
                binding.tvToAmount.text = DecimalUtils.safeFixed(toAmount, fromPrecision)
            }
        }
        amountWatcher.setInputTypeDecimal(fromPrecision)
        fromAmountWatcher = amountWatcher
        binding.edtFromAmount.addTextChangedListener(amountWatcher)

        // Done and Next both close the keyboard and drop focus; returning true consumes the
        // action.
        binding.edtFromAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                KeyboardUtils.hideInputKeyboard(this, binding.edtFromAmount)
                binding.edtFromAmount.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // A tap anywhere outside the focused EditText's on-screen bounds clears its focus and
        // hides the keyboard. Returning false leaves the scroll view free to handle the touch as
        // usual.
        binding.ns.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                        KeyboardUtils.hideInputKeyboard(this, v)
                    }
                }
            }
            false
        }

        // Fills the input with the smaller of spot balance and max limit at display precision. For
        // example, balance 3 and max 2 give "2". setText then runs the watcher, which re-checks
        // the value, so a result below the min limit is still rejected.
        binding.btnMax.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // Sold out: writes "0", shows the sold-out error, and keeps the button disabled.
                if (DecimalUtils.safeDouble(userMaxLimit) == 0.0) {
                    binding.tvFromError.text = getString(R.string.Errcode_89320)
                    binding.tvFromError.visibility = View.VISIBLE
                    binding.edtFromAmount.setText("0")
                    binding.edtFromAmount.setSelection(binding.edtFromAmount.text.length)
                    binding.tvToAmount.text = "0"
                    binding.btnConvertBottom.text = getString(R.string.investment_soldOut)
                    binding.btnConvertBottom.isEnabled = false
                    return
                }
                val fromPrecision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
                binding.tvFromError.visibility = View.GONE
                binding.btnConvertBottom.isEnabled = true
                binding.tvToAmount.text = DecimalUtils.safeFixed(
                    DecimalUtils.multiply(
                        SpotHelper.getAvailableBalance(currencyName),
                        DecimalUtils.safeDouble(reverseRate)
                    ),
                    fromPrecision
                )
                val max = min(SpotHelper.getAvailableBalance(currencyName), DecimalUtils.safeDouble(userMaxLimit))
                val assets = DecimalUtils.safeFixed(max, fromPrecision)
                binding.edtFromAmount.setText(assets)
                binding.tvToAmount.text = DecimalUtils.safeFixed(
                    DecimalUtils.multiply(
                        max,
                        DecimalUtils.safeDouble(reverseRate)
                    ),
                    fromPrecision
                )
                binding.edtFromAmount.setSelection(binding.edtFromAmount.text.length)
            }
        })

        // Refetches detail and positions; the refresh indicator stops after 500 ms whether or not
        // the responses have arrived.
        binding.refreshLayout.setOnRefreshListener {
            requestData()
            it.finishRefresh(500)
        }

        binding.ivAdd.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                BrilaTiaActionDialog(this@SelnenorBrilaTiaStakeActivity, currencyName).show()
            }
        })

        // Shows an APR note chosen by protocol; a protocol not listed here shows nothing.
        binding.llUnderline.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                when (protocol) {
                    BrilaTiaProtocol.Ethena.value
                    -> {
                        StakeBottomTipDialog.show(this@SelnenorBrilaTiaStakeActivity,
                            getString(R.string.bot_est_apr),
                            StringUtil.getString(R.string.onchain_e_est_apr_note, receiptAsset, currencyName)
                        )
                    }
                    BrilaTiaProtocol.Jito.value ->{
                        StakeBottomTipDialog.show(this@SelnenorBrilaTiaStakeActivity,
                            getString(R.string.bot_est_apr),
                            StringUtil.getString(R.string.onchain_e_est_apr_note, receiptAsset, currencyName)
                        )
                    }
                   // This branch uses a fixed note and passes the asset list so the dialog can
                   // show it as well.
                   BrilaTiaProtocol.XHASH.value ->{
                        StakeBottomTipDialog.show(this@SelnenorBrilaTiaStakeActivity,
                            getString(R.string.bot_est_apr),
                            getString(R.string.onchain_e_est_apr_eth),assetsInfo)
                   }
                   BrilaTiaProtocol.P2P.value ->{
                       StakeBottomTipDialog.show(this@SelnenorBrilaTiaStakeActivity,
                           getString(R.string.bot_est_apr),
                           StringUtil.getString(R.string.onchain_e_est_apr_p2p_note))
                   }
                    else -> {
                    }
                }
            }
        })

        // Explains the conversion rate row; the icon is visible only for non-P2P products.
        binding.ivQuestionMark.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                StakeBottomTipDialog.show(this@SelnenorBrilaTiaStakeActivity,
                    this@SelnenorBrilaTiaStakeActivity.resources.getString(R.string.onchain_e_rate),
                    this@SelnenorBrilaTiaStakeActivity.resources.getString(R.string.onchain_e_conversion_rate_note)
                )
            }
        })

        //stake now 点击
        binding.btnConvertBottom.setOnClickListener(object : DebouncedClickListener() {
            // Only a main account may stake; others get an error toast. The amounts passed to
            // stake are read from the views at the moment of confirmation, and the result arrives
            // through brilaTiaStakeBean.
            override fun doClick(v: View) {
                if (UserManager.getInstance().userInfo.isMainAccount) {
                    KeyboardUtils.hideInputKeyboard(this@SelnenorBrilaTiaStakeActivity, v)
                    val stakeConfirmDialog = StakeBottomConfirmDialog(
                        this@SelnenorBrilaTiaStakeActivity, currency, currencyName,
                        binding.edtFromAmount.text.toString(),
                        estApy,
                        estDailyRewards,
                            binding.tvToAmount.text.toString(),
                        receiptAsset, term, popupType)
                     stakeConfirmDialog.show()
                    stakeConfirmDialog.setOnConfirmClickListener {
                        viewModel.stake(productId, currency, binding.edtFromAmount.text.toString(),
                            reverseRate, binding.tvToAmount.text.toString(), estApy
                        )
                    }
                } else {
                    Toast2.error(getString(R.string.setting_sub_account_not_avai))
                }
            }
        })
        binding.tvTerm.text = getString(
            if (term == 200)
                R.string.Interest_Flexible
            else
                R.string.Interest_Fixed
        )
    }

    /**
     * Estimated daily earnings equal estDailyRewards times the typed amount at display precision.
     * For example, 0.0001 per unit times 50 gives 0.005. An unparsable amount counts as 0.0.
     */
    fun getEstimatedEarnText(): String {
        val precision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
        val formatted = DecimalUtils.safeFixed(
            DecimalUtils.safeDouble(estDailyRewards) * DecimalUtils.safeDouble(binding.edtFromAmount.text.toString(), 0.0), precision
        )
        return "$formatted $currencyName"
    }

    /**
     * Rounds to the current currency's precision even when unit names another asset, then applies
     * comma grouping and appends the unit.
     */
    fun formatBalanceWithUnit(balance: String?, unit: String?): String {
        val precision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
        val formatted = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(balance).precision(precision).toPlainString()
        )
        return "$formatted $unit"
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        intent?.let {
            productId = it.getLongExtra("productId", 0)
            currency = it.getIntExtra("currency", 0)
            currencyName = it.getStringExtra("currencyName") ?: ""
            protocol = it.getStringExtra("protocol") ?: ""
            receiptAsset = it.getStringExtra("receiptAsset") ?: ""
            term = it.getIntExtra("term", 200)
            popupType = it.getStringExtra("popupType") ?: ""
            bonusApy = it.getDoubleExtra("bonusApy", 0.0)
        }

        updateTopTip()
        updateP2pVisibility()

        // Hides the banner for now; a later updateTopTip with popupType "RDY" shows it again.
        binding.ivClose.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                binding.llTopTip.visibility = View.GONE
            }
        })

        binding.tvAvailableBalance.removeSingleLineAndEllipsize()
        binding.tvAvailableBalance.minTextSize = 10f

        // bindProductDetail writes to faqAdapter, so it must exist before any product detail is
        // delivered.
        faqAdapter = FaqGroupAdapter(mutableListOf())
        binding.rvFaq.layoutManager = LinearLayoutManager(this)
        binding.rvFaq.adapter = faqAdapter
        binding.rvFaq.itemAnimator = null

        setupMechanismList()
    }

    /**
     * The product name is passed only for P2P products and null otherwise. mechanismAdapter must
     * already be set by setupMechanismList.
     */
    fun updateMechanismData() {
        mechanismAdapter.updateData(buildMechanismItems(BrilaTiaProtocol(protocol), if (isP2pProduct()) currencyName else null).toMutableList())
    }

    fun setupMechanismList() {
        mechanismAdapter = MechanismAdapter(mutableListOf())
        binding.rvMechanism.layoutManager = LinearLayoutManager(this)
        binding.rvMechanism.adapter = mechanismAdapter
        updateMechanismData()
    }
    /**
     * Both adapters are set in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var faqAdapter: FaqGroupAdapter
    lateinit var mechanismAdapter: MechanismAdapter
    /**
     * Three streams feed the screen: detail, positions and stake result. Either of the first two
     * closes the loading dialog opened by requestData, whichever arrives first.
     */
    override fun observeLiveData() {

        viewModel.brilaTiaProductDetailBean.observe(this, {
            if (isShowingLoadingDialog) cancelLoadingDialog()
            it?.data?.let { data ->
                bindProductDetail(data)
            }
        })

        // Stops without change when the response, its data or its rows are null.
        viewModel.brilaTiaPositionBean.observe(this, Observer {
            if (isShowingLoadingDialog) cancelLoadingDialog()
            val data = it?.data ?: return@Observer
            val rows = data.rows ?: return@Observer
            updateFromPositions(rows)
        })

        // A null data field means the stake failed. Codes 89322 and 89323 fill the server message
        // with the min and max limit; other codes show msg unchanged. On success the result screen
        // opens only when orderId is non-empty.
        viewModel.brilaTiaStakeBean.observe(this, {
            if (it == null) return@observe
            val data = it.data
            if (data == null) {
                val message = when (it.code) {
                    89322 -> StringUtil.format(it.msg, userMinLimit)
                    89323 -> StringUtil.format(it.msg, userMaxLimit)
                    else -> it.msg
                }
                Toast2.error(message)
            } else {
                if (!data.orderId.isNullOrEmpty()) {
                    SelnenorBrilaTiaResultActivity.start(this@SelnenorBrilaTiaStakeActivity,
                        BrilaTiaType.Stake,
                        productId, currency, currencyName, protocol, receiptAsset, term, popupType, bonusApy
                    )
                }
            }
        })
    }

    private fun isP2pProduct(): Boolean = isP2P(popupType)

    /**
     * Stores the values read by the watcher, Max button and stake call. popupType is overwritten
     * by the server value, so every later P2P check follows the product rather than the launch
     * extra.
     */
    private fun bindProductDetail(product: BrilaTiaProductDetailBean) {
        reverseRate = product.reverseRate ?: ""
        estApy = product.estApy ?: ""
        userMaxLimit = product.userMaxLimit ?: ""
        userMinLimit = product.userMinLimit ?: ""
        estDailyRewards = product.estDailyRewards ?: ""
        popupType = product.popupType ?: ""
        binding.tvProtocol.text = "${product.protocol ?: "--"} ${getString(R.string.onchain_e_protocol)}"
        // estApy is a fraction, so "0.052" is shown as 5.20%.
        binding.apr.text = "${DecimalUtils.safeFixed(DecimalUtils.multiply(DecimalUtils.safeDouble(product.estApy ?: ""), 100.0), 2)}%"

        Glide.with(binding.ivFromCurrency).load(CurrencyUtils.getIconUrl(product.currencyName ?: "")).into(binding.ivFromCurrency)
        binding.tvFromCurrency.text = product.currencyName ?: "--"
        binding.tvAvailableSymbol.text = product.currencyName

        val precision = CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currency))
        val minAmountText = NumberFormatter.of(userMinLimit).precision(precision).removeEndZeros().toPlainString()
        val maxAmountText = NumberFormatter.of(userMaxLimit).precision(precision).removeEndZeros().toPlainString()
        // The hint shows the allowed range as min and max joined by a full-width tilde.
        binding.edtFromAmount.hint = "$minAmountText\uff5e$maxAmountText"

        Glide.with(binding.ivToCurrency).load(CurrencyUtils.getIconUrl(product.receiptAsset ?: "")
        ).into(binding.ivToCurrency)
        binding.tvToCurrency.text = product.receiptAsset ?: "--"

        if (isP2pProduct()) {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_daily_est_daily_rewards)
            binding.ivQuestionMark.gone()
            updateConversionRate()
        } else {
            binding.conversionRateTitle.text = StringUtil.getString(R.string.onchain_e_rate)
            binding.ivQuestionMark.visible()
            binding.tvConversionRate.text = "1${product.currencyName}" +
                    " \u2248${product.reverseRate}" +
                    " ${product.receiptAsset}"
        }

        // P2P products show today's date in UTC as the stake date.
        if (isP2pProduct()) {
            binding.itemStakeDate.visible()
            binding.tvStakeDate.text = DateUtils.yyyyMMddUtcFormate.format(System.currentTimeMillis()) +  " " + StringUtil.getString(R.string.on_chain_earn_utc)
        } else {
            binding.itemStakeDate.gone()
        }

        binding.tvIcd.text = DateUtils.yyyyMMddUtcFormate.format(product.interestCalcDate) + " " + getString(R.string.on_chain_earn_utc)

        // Picks the largest unit and uses integer division, switching to the plural label from two
        // units upward. For example, 90000 s gives 1 day, 200000 s gives 2 days, 5400 s gives 1
        // hour, 150 s gives 2 minutes, and 45 s gives 45 seconds.
        val seconds = product.redeemSec
        when {
            seconds >= 172800 -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds / 86400,
                getString(R.string.investmentDays)
            )
            seconds >= 86400 -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds / 86400, getString(R.string.on_chain_earn_day)
            )
            seconds >= 7200 -> binding.tvRpt.text = StringUtil.format(
                "%d %s", seconds / 3600,
                getString(R.string.on_chain_earn_hours)
            )
            seconds >= 3600 -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds / 3600, getString(R.string.on_chain_earn_hour)
            )
            seconds >= 120 -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds / 60,
                getString(R.string.on_chain_earn_minutes)
            )
            seconds >= 60 -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds / 60,
                getString(R.string.on_chain_earn_minute)
            )
            else -> binding.tvRpt.text = StringUtil.format(
                "%d %s",
                seconds,
                getString(R.string.on_chain_earn_seconds)
            )
        }

        // P2P shows the server's interest interval. Otherwise only rewardDist 1 maps to the
        // upon-redeem label, and any other value or null shows "--".
        binding.tvRd.text = if (isP2pProduct()) {
            product.interestInterval
        } else {
            product.rewardDist?.takeIf { it == 1 }?.let {
                StringUtil.getString(R.string.onchain_e_upon_redeem)
            } ?: "--"
        }

        // Null FAQ groups are dropped. assetsInfo is cleared first, so each response replaces the
        // list rather than appending to it.
        product.faqList?.let { faqAdapter.updateData(it.filterNotNull()) }
        assetsInfo.clear()
        product.assetsInfo?.let {
            assetsInfo.addAll(it.filterNotNull())
        }
        updateTopTip()
    }

    /**
     * Uses the first row whose productId matches this product. When no row matches, holdings keep
     * their current text. The unit is the product currency for P2P and the receipt asset
     * otherwise.
     */
    private fun updateFromPositions(rows: List<BrilaTiaPositionItemBean>) {
        if (rows.isNotEmpty()) {
            val item = rows.firstOrNull { it.productId != null && productId == it.productId }
            item?.let {
                showEligibleAssets {
                    formatBalanceWithUnit(it.receiptBalance, if (isP2pProduct()) currencyName else receiptAsset)
                }
            }
        }
    }

    /**
     * Acts only for P2P products, where the rate row shows estimated daily earnings; for other
     * products the fixed conversion text is kept.
     */
    fun updateConversionRate() {
        if (isP2pProduct()) {
            binding.tvConversionRate.text = if (binding.edtFromAmount.text.isNullOrBlank()) "-- $receiptAsset" else getEstimatedEarnText()
        }
    }

    /**
     * The getter is passed as a lambda and is evaluated here, after the title has been chosen for
     * the product type.
     */
    fun showEligibleAssets(getter: () -> String) {
        binding.eligibleAssetsTitle.text = if (isP2pProduct()) StringUtil.getString(R.string.onchain_e_daily_current_staked_assets) else StringUtil.getString(R.string.onchain_e_holdings)
        binding.tvEligibleAssets.text = getter()
    }

    /**
     * For non-P2P products this refreshes holdings from the pool's total balance of receiptAsset;
     * P2P holdings come only from positions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHoldingEligibleAssetsChanged(event: StableMarkerW) {
        if (!isP2pProduct()) {
            showEligibleAssets {
                formatBalanceWithUnit(OnChainPoolManager.getTotalBalance(receiptAsset).toString(), receiptAsset)
            }
        }
    }

    /**
     * setIntent makes later getIntent calls return the new extras. The fields are replaced before
     * reloadAll so that its steps and the new requests use the new product.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        productId = intent.getLongExtra("productId", 0)
        currency = intent.getIntExtra("currency", 0)
        currencyName = intent.getStringExtra("currencyName") ?: ""
        protocol = intent.getStringExtra("protocol") ?: ""
        receiptAsset = intent.getStringExtra("receiptAsset") ?: ""
        term = intent.getIntExtra("term", 200)
        popupType = intent.getStringExtra("popupType") ?: ""
        bonusApy = intent.getDoubleExtra("bonusApy", 0.0)
        reloadAll()
    }

    /**
     * Only the wallet message refreshes the spot balance line; other UiEvent messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStakeAvailableChanged(event: UiEvent) {
        if ("_ui_event_wallet" == event.msg) {
            showAvailableBalance()
        }
    }

    /**
     * Detail and positions are requested together; whichever observer fires first closes the
     * loading dialog.
     */
    override fun requestData() {
        showLoadingDialog()
        viewModel.getOEProduct(productId, LanguageUtils.getAppLanguage())
        viewModel.getPositions()
    }

    /**
     * Matches the register in initView, so the bus drops this activity once it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
