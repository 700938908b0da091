/*
 * A form page for adding an outside withdrawal address: the user picks a currency on a search
 * screen, and that currency's chains then load into the chain selector. The user enters or scans
 * an address, an optional tag or memo, and a note that must not be empty. Each edit to the address
 * restarts a one-second timer; when it fires, the address is checked on the server and the result
 * is cached per address, currency and chain id. checkAndUpdateUI reads that cache to show warnings
 * and to enable the bottom button. The button opens the verify-code dialog, and submitAddress
 * sends the entered codes with the address.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.file.PermissionRequest
import app.net.callback.ResultCallback
import app.util.currency.CurrencyUtils
import com.bumptech.glide.Glide
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.CoinBasicConfigData.ConfigItem
import com.selnenor.app.manager.trade.withdraw.OutsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.trade.deposit.VelraLixView
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeInputDialog

class AddOutsideAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    BaseAddAddressPage(context, attrs, defStyleAttr) {

    private val tvCurrencyView: TextView
    private val tvCurrencyNameView: TextView
    private val imgCurrencyIconView: ImageView
    private val tvChainTitleView: TextView
    private val velraLixView: VelraLixView
    private val edtAddressView: EditText
    private val tvAddressWarnView: TextView
    private val edtTagView: EditText
    private val edtNoteView: EditText
    private val btnClearAddressView: View
    private val tvNoteTitleView: TextView
    private val tvTagTitleView: TextView
    /**
     * Server check results, keyed as address, currency and chain id joined by underscores; for
     * example "abc", "ETH" and 2 give "abc_ETH_2". Entries are never removed, so going back to an
     * earlier address shows its result without waiting for a new check.
     */
    private val validateResults: MutableMap<String, OutsideAddressValidate> = HashMap()
    /**
     * Set only by selectCurrency; it is part of the cache key and of the submitted address.
     */
    lateinit var mCurrency: String
    /**
     * Null when the chosen currency has no chains; the button then stays disabled and
     * submitAddress returns without sending.
     */
    var selectedChain: ConfigItem? = null

    // Runs the delayed address validation posted by the address text watcher
    private val handler: Handler = object : MainThreadHandler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                validateAddress()
            }
        }
    }

    init {
        View.inflate(context, R.layout.layout_withdraw_address_outside_add, this)
        tvCurrencyView = findViewById(R.id.tv_currency)
        tvCurrencyNameView = findViewById(R.id.tv_currency_name)
        imgCurrencyIconView = findViewById(R.id.img_currency_icon)
        // Registered during construction because the AndroidX result API requires registration
        // before the activity is started. A missing or empty "currency" extra leaves the current
        // selection unchanged.
        val contract: ActivityResultLauncher<String?> =
            mActivity.registerForActivityResult<String?, ActivityResult>(
                SearchCoinContract()
            ) { result: ActivityResult ->
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    val currency = data.getStringExtra("currency")
                    if (!TextUtils.isEmpty(currency)) {
                        selectCurrency(currency!!)
                    }
                }
            }
        findViewById<View>(R.id.layout_select_currency).setOnClickListener {
            // SearchCoinContract ignores its input, so null is passed.
            contract.launch(null)
        }

        tvChainTitleView = findViewById(R.id.tv_chain_title)
        velraLixView = findViewById(R.id.chain_select)
        findViewById<TextView>(R.id.tv_address_title).text =
            "* " + context.getString(R.string.withdrawIthdrawaldd)
        edtAddressView = findViewById(R.id.edt_address)
        btnClearAddressView = findViewById(R.id.btn_clear_address)
        btnClearAddressView.setOnClickListener {
            edtAddressView.setText("")
        }
        // Focus changes decide whether the warning may show, so the UI is recomputed on both gain
        // and loss.
        edtAddressView.onFocusChangeListener = OnFocusChangeListener { view: View?, hasFocus: Boolean -> checkAndUpdateUI() }
        edtAddressView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    btnClearAddressView.visibility =
                        if (s.isNotEmpty()) View.VISIBLE else View.GONE
                    // Dropping the pending message first debounces the check: if keys are typed
                    // 0.2 s apart, only one check is sent, 1 s after the last keystroke.
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                    // Runs at once so any cached result for the new text shows right away, and so
                    // the button is disabled while no result exists yet.
                    checkAndUpdateUI()
                }

            }
        })
        tvAddressWarnView = findViewById(R.id.tv_address_warn)
        val scanContract: ActivityResultLauncher<ScanOptions> =
            mActivity.registerForActivityResult<ScanOptions, ScanIntentResult>(
                ScanContract()
            ) { result: ScanIntentResult ->
                val contents = result.contents
                // Scanned text replaces the address field, which fires the text watcher and
                // schedules a check just as typed input does.
                if (contents != null && contents.isNotEmpty()) {
                    edtAddressView.setText(result.contents)
                }
            }
        findViewById<View>(R.id.img_scan).setOnClickListener {
            // The scanner starts only from ScanPermissionCallback.onGranted, after the camera
            // permission is granted.
            PermissionRequest.with(context)
                .permission(Manifest.permission.CAMERA)
                .request(ScanPermissionCallback(scanContract, context))
        }
        edtTagView = findViewById(R.id.edt_tag)
        tvTagTitleView = findViewById(R.id.tv_tag)
        findViewById<TextView>(R.id.tv_notes_title).text = "* " + context.getString(R.string.shareAddressotes)
        tvNoteTitleView = findViewById(R.id.tv_notes_title)
        edtNoteView = findViewById(R.id.edt_note)
        edtNoteView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The note affects both the button and whether the warning shows, so every edit to it
            // re-evaluates the UI.
            override fun afterTextChanged(s: Editable?) {
                checkAndUpdateUI()
            }
        })
    }

    /**
     * Builds the address from the current fields and sends it with both codes, turning null codes
     * into empty strings. The callback holds the dialog so that errors can be shown in it.
     */
    private fun submitAddress(
        dialog: VerifyCodeInputDialog, emailCode: String?,
        googleCode: String?,
    ) {
        val chain = selectedChain?: return
        mActivity.showLoadingDialog()
        val address = WithdrawAddress()
        address.currency = mCurrency
        address.address = edtAddressView.text.toString()
        address.tag = edtTagView.text.toString()
        address.remark = edtNoteView.text.toString()
        address.chain = chain.chain
        address.chainId = chain.chainId
        WithdrawHttpApi.addOutsideAddress(
            address, emailCode.orEmpty(), googleCode.orEmpty(),
            AddOutsideAddressCallback(dialog, this, address)
        )
    }

    /**
     * Derives the warning and the button state from the cached check for the current address,
     * currency and chain. While no cached result exists, no warning shows and the button stays
     * disabled.
     */
    override fun checkAndUpdateUI() {
        val address = edtAddressView.text.toString()
        val validate = getCachedValidate(address)
        val addressValid =
            !TextUtils.isEmpty(address) && validate != null && validate.addressCheck && validate.amlCheck != 2
        // The warning is held back while the user is typing: it shows only when the address field
        // loses focus, the note has text, or the keyboard is hidden.
        val showWarning =
            !TextUtils.isEmpty(address) && validate != null && (!edtAddressView.hasFocus() || !TextUtils.isEmpty(
                edtNoteView.text
            ) || !mActivity.isKeyboardVisible)
        // Hidden first so an old warning disappears when no case below matches, for example when
        // addressCheck is true and amlCheck is 0.
        tvAddressWarnView.visibility = View.GONE
        if (showWarning) {
            // The cases are checked in order and exclude each other: a failed addressCheck shows
            // its own message even when amlCheck is also set.
            if (!validate!!.addressCheck) {
                tvAddressWarnView.text = context.getString(R.string.withdraw_ens_check)
                tvAddressWarnView.visibility = View.VISIBLE
            } else if (validate.amlCheck == 1) {
                tvAddressWarnView.text = context.getString(R.string.AddressRisky)
                tvAddressWarnView.visibility = View.VISIBLE
            } else if (validate.amlCheck == 2) {
                tvAddressWarnView.text = context.getString(R.string.AddressRiskyBanned)
                tvAddressWarnView.visibility = View.VISIBLE
            }
        }
        val note = edtNoteView.text
        // For example, addressCheck true with amlCheck 1 and a note enables the button even though
        // a warning shows, while amlCheck 2 keeps it disabled.
        val enable: Boolean = (selectedChain != null && addressValid
                && (note != null && note.isNotEmpty()))
        updateBottomBtnState(enable)
    }

    override fun onClickWithdrawBtn() {
        // Nothing is sent until the verify-code dialog supplies the codes.
        showVerifyCodeDialog { dialog, emailCode, googleCode -> submitAddress(dialog, emailCode, googleCode) }
    }

    /**
     * Switches the currency, refreshes its name and icon, and loads its chains. The first chain is
     * selected automatically, so a check runs at once for any address already entered. When the
     * currency has no chains, the selector is hidden and selectedChain becomes null.
     */
    fun selectCurrency(currency: String) {
        this.mCurrency = currency
        tvCurrencyView.text = CurrencyUtils.getDisplayName(currency)
        tvCurrencyNameView.text = CurrencyUtils.getFullName(this.mCurrency)
        Glide.with(this).load(CurrencyUtils.getIconUrl(this.mCurrency)).into(imgCurrencyIconView)
        val chainList = CoinChainConfigManager.getChainListOfCurrency(this.mCurrency)
        val chainNames: MutableList<String?> = ArrayList(chainList.size)
        for (item in chainList) {
            chainNames.add(item.chainName)
        }
        if (chainNames.isNotEmpty()) {
            tvChainTitleView.visibility = View.VISIBLE
            velraLixView.visibility = View.VISIBLE
            updateChain(chainList[0])
            velraLixView.setData(chainNames, 0)
            // The lambda captures this chainList, so a position maps into the chain list of the
            // currency chosen when the callback was set.
            velraLixView.setCallback({ position: Int ->
                updateChain(
                    chainList[position]
                )
            })
        } else {
            tvChainTitleView.visibility = View.GONE
            velraLixView.visibility = View.GONE
            updateChain(null)
        }
    }

    fun getCachedValidate(readAddress: String): OutsideAddressValidate? {
        if (TextUtils.isEmpty(readAddress)) return null
        // When no chain is selected, the key uses chain id 0.
        val chainId = if (selectedChain != null) selectedChain!!.chainId else 0
        val key = readAddress + "_" + mCurrency + "_" + chainId
        return validateResults[key]
    }

    /**
     * Sends the current address for the selected chain to the server, skipping empty input and the
     * case of no chain. Address, currency and chain id are captured before the call, so a late
     * reply is cached under the values it was checked for. checkAndUpdateUI uses that reply only
     * when the key still matches the current input.
     */
    fun validateAddress() {
        val chain: ConfigItem? = selectedChain
        val address: String = edtAddressView.text.toString()
        if (!TextUtils.isEmpty(address) && chain != null) {
            val currencyCode: Int = chain.currencyCode
            val chainId: Int = chain.chainId
            val currency: String = mCurrency
            WithdrawHttpApi.checkOutsideAddress(address, currencyCode, chainId,
                object : ResultCallback<OutsideAddressValidate> {
                    override fun onSuccess(data: OutsideAddressValidate) {
                        val key: String = address + "_" + currency + "_" + chainId
                        validateResults[key] = data
                        checkAndUpdateUI()
                    }

                    // No cache entry is written on error, so the button stays disabled until a
                    // later check for the same key succeeds.
                    override fun onError(e: SelnenorException) {}
                })
        }
    }

    fun updateChain(chain: ConfigItem?) {
        this.selectedChain = chain
        val enableTag = chain != null && chain.isEnableExtraTag
        val enableMemo = chain != null && chain.isEnableExtraMemo
        if (enableTag || enableMemo) {
            // When a chain enables both, Tag takes precedence over Memo.
            tvTagTitleView.text = if (enableTag) "Tag" else "Memo"
            edtTagView.hint = if (enableTag) "Tag" else "Memo"
            edtTagView.visibility = View.VISIBLE
            tvTagTitleView.visibility = View.VISIBLE
        } else {
            // Clearing the hidden field keeps an old tag from being submitted for a chain that has
            // none.
            edtTagView.setText("")
            edtTagView.visibility = View.GONE
            tvTagTitleView.visibility = View.GONE
        }
        // Both steps follow because the chain id is part of the cache key.
        validateAddress()
        checkAndUpdateUI()
    }
}
