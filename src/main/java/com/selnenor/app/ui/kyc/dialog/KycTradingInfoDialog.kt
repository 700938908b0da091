/*
 * Collects missing basic KYC fields in a dialog, checks them as the user edits and submits them
 * through KycInfoViewModel. The view model's missingConfigState decides which field cards appear:
 * applyMissingConfig shows or hides the cards and pre-fills empty inputs, and buildRequestBody
 * then checks and packs only the visible cards. Every text watcher, LiveData observer and layout
 * pass calls updateConfirmButton. That method rebuilds the body to enable or disable the confirm
 * button and to show or hide each field's warning. On a successful submit the dialog hands off to
 * a follow-up dialog when a legendPoaFlow is set; otherwise it dismisses itself and runs the
 * dismiss callback.
 */
package com.selnenor.app.ui.kyc.dialog

import app.analytics.Analytics2
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycDialogAmmendInfoBinding
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.KycDocumentType
import com.selnenor.app.manager.kyc.item.Option
import com.selnenor.app.manager.setting.item.KycCountryList
import com.selnenor.app.ui.kyc.KycScene
import app.util.ColorUtils
import app.kyc2.KycDateDialog
import kyc.ui.KycDialogTracker
import org.json.JSONArray
import app.text.SpanBuilder
import app.context.ThemeManager
import app.log.Toast2
import app.util.DensityUtils
import app.util.TimeUtils
import java.util.Calendar
import kotlin.math.max

/**
 * The constructor arguments are kept for the dialog's lifetime. mChannelName goes into the
 * analytics properties, while mChannelName, isBuy and missingConfig are passed to the view model.
 * mScene is only logged, and onDismissCallback runs only after a successful submit without a flow.
 */
class KycTradingInfoDialog constructor(
    context: Context,
    private val mChannelName: String = "",
    private val isBuy: Boolean = true,
    private val mScene: KycScene = KycScene.None,
    private val missingConfig: BasicMissingConfig? = null,
    private val onDismissCallback: (() -> Unit)? = null,
) : BaseDialog(context, 3, R.style.VerifyCodeDialogStandard) {

    companion object {
        /**
         * Shorter overload: it forwards to the full show with KycScene.None and no missing config,
         * so the view model gets no missingConfig.
         */
        fun show(
            context: Context,
            channelName: String = "",
            isBuy: Boolean = true,
            callback: (() -> Unit)? = null
        ): KycTradingInfoDialog {
            return show(context, channelName, isBuy, KycScene.None, null, callback)
        }

        /**
         * Builds the dialog, shows it at once and returns it, so callers can still attach a flow
         * with setLegendPoaFlow afterwards.
         */
        fun show(
            context: Context,
            channelName: String = "",
            isBuy: Boolean = true,
            scene: KycScene = KycScene.None,
            missingConfig: BasicMissingConfig? = null,
            callback: (() -> Unit)? = null
        ): KycTradingInfoDialog {
            val dialog = KycTradingInfoDialog(context, channelName, isBuy, scene, missingConfig, callback)
            dialog.show()
            return dialog
        }
    }

    /**
     * Writes straight into viewModel, a lateinit property that is only assigned in buildRootView.
     * Calling this before the root view is built throws UninitializedPropertyAccessException. The
     * flow later decides the confirm label and what happens after a successful submit.
     */
    fun setLegendPoaFlow(flow: KycDialogTracker) {
        viewModel.legendPoaFlow = flow
    }

    init {
        // Asks for light status bar styling only when the current theme is not dark.
        setStatusBarLight(ThemeManager.getInstance().isDark.not())
    }

    /**
     * Both properties are assigned together in buildRootView; every other member relies on that
     * having already run.
     */
    private lateinit var binding: KycDialogAmmendInfoBinding
    private lateinit var viewModel: KycInfoViewModel

    /**
     * False by default, so the SSN starts masked; onToggleSsnClick flips it and
     * updateSsnVisibility applies it.
     */
    private var isSsnVisible = false
    /**
     * Updated on every layout pass. buildRequestBody uses it to hide the warning of the focused
     * field while the keyboard is up.
     */
    private var isKeyboardShown = false

    /**
     * Treats the space between the bottom of the root view on screen and the screen height as the
     * keyboard's height. Example: a 2400 px screen with the root ending at 1500 px gives 900 px.
     * With a density of 3, 150 dp is 450 px, so the keyboard counts as shown. Warnings are then
     * re-evaluated against the new state.
     */
    private fun updateKeyboardState() {
        val rootLocation = IntArray(2)
        binding.rootView.getLocationOnScreen(rootLocation)
        val visibleBottom = rootLocation[1] + binding.rootView.height
        val screenHeight = DensityUtils.getScreenHeight()
        val keyboardHeight = screenHeight - visibleBottom
        isKeyboardShown = keyboardHeight > DensityUtils.dp2px(150f)
        updateConfirmButton()
    }


    override fun buildRootView(): View {
        val infoLayout = KycDialogAmmendInfoBinding.inflate(LayoutInflater.from(mContext))
        this.binding = infoLayout
        viewModel = KycInfoViewModel(mContext, missingConfig, mChannelName, isBuy)
        // Runs on every global layout, including the resizes that SOFT_INPUT_ADJUST_RESIZE causes
        // when the keyboard opens or closes, so isKeyboardShown stays current.
        infoLayout.rootView.viewTreeObserver.addOnGlobalLayoutListener { updateKeyboardState() }
        return infoLayout.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode lets the root shrink above the keyboard, which the gap check in
        // updateKeyboardState depends on.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            // 获取系统窗口插入（如状态栏和导航栏）
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 获取键盘的高度
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Pads the top by the status bar and the bottom by whichever is taller, the navigation
            // bar or the keyboard. The confirm button therefore stays above both. The insets are
            // returned unconsumed so child views still receive them.
            v.setPadding(
                binding.root.paddingLeft,
                systemBars.top,
                binding.root.paddingRight,
                max(systemBars.bottom, keyboard.bottom)
            )
            insets
        }
    }

    /**
     * The prefix comes from the residence country's phoneNoPrefix, or becomes empty when no
     * country is chosen. An empty prefix makes the phone card invalid in buildRequestBody.
     */
    private fun updatePhonePrefix() {
        viewModel.residenceCountryInfoState.value.let {
            if (it != null) {
                binding.edtPhonePrefix.setText(it.phoneNoPrefix)
            } else {
                binding.edtPhonePrefix.setText("")
            }
        }
        updateConfirmButton()
    }

    /**
     * Both province inputs are cleared first, so a new option list never keeps a province picked
     * for another country. With no options the user types freely into edtProvince; otherwise only
     * the tvProvince picker is shown and the card becomes clickable.
     */
    private fun updateProvinceInput() {
        binding.apply {
            edtProvince.setText("")
            tvProvince.setText("")

            val provinceList = viewModel.provinceOptionListState.value
            // Null and empty are handled the same way, both falling back to free-text entry.
            if (provinceList.isNullOrEmpty()) {
                edtProvince.visibility = View.VISIBLE
                tvProvince.visibility = View.GONE
                ivProvinceArrow.visibility = View.GONE
                inputProvince.setOnClickListener(null)
            } else {
                edtProvince.visibility = View.GONE
                tvProvince.visibility = View.VISIBLE
                ivProvinceArrow.visibility = View.VISIBLE
                inputProvince.setOnClickListener { onProvinceClick(it) }
            }
        }
        updateConfirmButton()
    }

    /**
     * Each click handler wraps its work in the instrumentation enter and exit calls so the click
     * is recorded around the action.
     */
    private fun onProvinceClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showProvinceSelectDialog(mContext) { value: String ->
            this@KycTradingInfoDialog.onProvinceSelected(
                value
            )
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onResidenceClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showResidenceCountrySelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Setting tvProvince fires its text watcher, which re-runs validation; no explicit
     * updateConfirmButton call is needed here.
     */
    private fun onProvinceSelected(value: String) {
        binding.tvProvince.setText(value)
    }

    /**
     * The country argument is only logged. Whatever it is, the US warning is hidden and the
     * residence warning is shown.
     */
    private fun updateResidenceWarning(country: String) {
        getLogger().debug("updateOnResidentCountry, country=%s, scene=%s", country, mScene)
        binding.tvUSACountryWarn.visibility = View.GONE
        binding.tvResidenceCountryWarn.visibility = View.VISIBLE
    }

    private fun getLogger(): Logger2 {
        return SelnenorLog.forTag("Kyc-TradingInfoDialog")
    }

    /**
     * The year, month and day cells all open the same picker, which sets the whole date at once.
     */
    private fun onBirthYearClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        showBirthDatePicker()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onBirthMonthClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        showBirthDatePicker()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onBirthDayClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        showBirthDatePicker()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onIdCountryClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showIdCountrySelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onIdTypeClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showIdTypeSelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onToggleSsnClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        isSsnVisible = !isSsnVisible
        updateSsnVisibility()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onNationalityClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showNationalitySelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onBirthPlaceClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        viewModel.showBirthPlaceSelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Visible-password input shows the characters, while password input masks them; the eye icon
     * follows the same flag.
     */
    private fun updateSsnVisibility() {
        binding.btnShowSSN.setImageResource(if (isSsnVisible) R.drawable.ic_security_eye_open else R.drawable.ic_security_eye_close)
        binding.edtSSN.setInputType(if (isSsnVisible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    /**
     * Tracking runs before submitAmendInfo, so the click is recorded even if the body turns out
     * invalid and nothing is sent.
     */
    private fun onConfirmClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        trackMissingFieldsClick()
        submitAmendInfo()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Nothing is tracked when no missing config has arrived. The properties hold the channel and a
     * JSON array of the missing field names.
     */
    private fun trackMissingFieldsClick() {
        val config = viewModel.missingConfigState.value ?: return
        val properties = HashMap<String, Any>().apply {
            put("channel", mChannelName)
            put("missingFields", JSONArray(config.missingFields.map { it.fieldName }))
        }
        Analytics2.click("Buy Crypto Baisc KYC", "", properties)
    }

    private fun trackMissingFieldsView() {
        val config = viewModel.missingConfigState.value ?: return
        val properties = HashMap<String, Any>().apply {
            put("channel", mChannelName)
            put("missingFields", JSONArray(config.missingFields.map { it.fieldName }))
        }
        Analytics2.view("Buy Crypto Baisc KYC View", "", properties)
    }
    /**
     * A null config, or one with no missing fields, returns before anything changes, so the
     * loading view stays as it is. Otherwise each card's visibility follows whether its field name
     * appears in the config. buildRequestBody reads those visibilities to decide what to check and
     * send.
     */
    private fun applyMissingConfig(missingConfig: BasicMissingConfig?) {
        if (missingConfig == null || missingConfig.missingFields.isEmpty()) {
            return
        }
        trackMissingFieldsView()
        this.binding.loadingView.visibility = View.GONE
        // When changeCountry is true, the province, city, address and post code inputs are cleared
        // instead of pre-filled, because values from the old country would not apply.
        val changeCountry = missingConfig.changeCountry
        this.binding.idCountryCard.visibility = if ((missingConfig.findField("country") != null)) View.VISIBLE else View.GONE
        this.binding.idTypeCard.visibility = if ((missingConfig.findField("documentType") != null)) View.VISIBLE else View.GONE
        this.binding.idNumberCard.visibility = if ((missingConfig.findField("documentNumber") != null)) View.VISIBLE else View.GONE
        if (missingConfig.findField("countryOfResident") != null) {
            this.binding.residenceCountryCard.visibility = View.VISIBLE
        } else {
            this.binding.residenceCountryCard.visibility = View.GONE
        }
        val missingFirstName = missingConfig.findField("firstName")
        if (missingFirstName != null) {
            this.binding.firstNameCard.visibility = View.VISIBLE
            // Pre-fills only an empty input, so text the user already typed survives a later
            // emission of the config.
            if (binding.edtFirstName.text == null || binding.edtFirstName.text!!.length == 0) {
                binding.edtFirstName.setText(missingFirstName.value)
            }
        } else {
            this.binding.firstNameCard.visibility = View.GONE
        }

        val missingLastName = missingConfig.findField("lastName")
        if (missingLastName != null) {
            this.binding.lastNameCard.visibility = View.VISIBLE
            if (binding.edtLastName.text == null || binding.edtLastName.text!!.length == 0) {
                binding.edtLastName.setText(missingLastName.value)
            }
        } else {
            this.binding.lastNameCard.visibility = View.GONE
        }

        val missingProvince = missingConfig.findField("province")
        if (missingProvince != null) {
            this.binding.provinceCard.visibility = View.VISIBLE
            if (changeCountry) {
                binding.edtProvince.setText("")
                binding.tvProvince.setText("")
            } else if ((binding.edtProvince.text == null || binding.edtProvince.text!!.length == 0) &&
                (binding.tvProvince.text == null || binding.tvProvince.text!!.length == 0)
            ) {
                binding.edtProvince.setText(missingProvince.value)
                binding.tvProvince.setText(missingProvince.value)
            }
        } else {
            this.binding.provinceCard.visibility = View.GONE
        }

        val missingCity = missingConfig.findField("city")
        if (missingCity != null) {
            this.binding.cityCard.visibility = View.VISIBLE
            if (changeCountry) {
                binding.edtCity.setText("")
            } else if (binding.edtCity.text == null || binding.edtCity.text!!.length == 0) {
                binding.edtCity.setText(missingCity.value)
            }
        } else {
            this.binding.cityCard.visibility = View.GONE
        }
        val missingAddress = missingConfig.findField("address")
        if (missingAddress != null) {
            this.binding.addressCard.visibility = View.VISIBLE
            if (changeCountry) {
                binding.edtAddress.setText("")
            } else if (binding.edtAddress.text == null || binding.edtAddress.text!!.length == 0) {
                binding.edtAddress.setText(missingAddress.value)
            }
        } else {
            this.binding.addressCard.visibility = View.GONE
        }
        val missingZipCode = missingConfig.findField("zipCode")
        if (missingZipCode != null) {
            this.binding.postCodeCard.visibility = View.VISIBLE
            if (changeCountry) {
                binding.edtPostCode.setText("")
            } else if (binding.edtPostCode.text == null || binding.edtPostCode.text!!.length == 0) {
                binding.edtPostCode.setText(missingZipCode.value)
            }
        } else {
            this.binding.postCodeCard.visibility = View.GONE
        }
        val missingDateOfBirth = missingConfig.findField("dateOfBirth")
        if (missingDateOfBirth != null) {
            this.binding.birthDateCard.visibility = View.VISIBLE
            // A stored date is applied only while no date is set, since birthDateMillis of 0 means
            // unset; a date the user picked is never overwritten.
            val parsedTime = parseBirthDate(missingDateOfBirth.value)
            if (birthDateMillis == 0L) {
                setBirthDate(parsedTime)
            }
        } else {
            this.binding.birthDateCard.visibility = View.GONE
        }
        val missingPhoneNo = missingConfig.findField("phoneNo")
        if (missingPhoneNo != null) {
            this.binding.phoneCard.visibility = View.VISIBLE
            if (binding.edtPhoneNumber.text == null || binding.edtPhoneNumber.text!!.length == 0) {
                binding.edtPhoneNumber.setText(missingPhoneNo.value)
            }
        } else {
            this.binding.phoneCard.visibility = View.GONE
        }
        if (missingConfig.findField("nationalities") != null) {
            this.binding.nationalityCard.visibility = View.VISIBLE
        } else {
            this.binding.nationalityCard.visibility = View.GONE
        }
        if (missingConfig.findField("placeOfBirth") != null) {
            this.binding.birthPlaceCard.visibility = View.VISIBLE
        } else {
            this.binding.birthPlaceCard.visibility = View.GONE
        }
        if (missingConfig.findField("ssn") != null) {
            this.binding.ssnCard.visibility = View.VISIBLE
        } else {
            this.binding.ssnCard.visibility = View.GONE
        }
        // The label reads "next" when another step follows the submit, that is when POA is needed
        // or a flow is attached. It reads "continue" otherwise, matching the branches in
        // submitAmendInfo.
        val useNext = viewModel.isNeedPOA() || viewModel.legendPoaFlow != null
        binding.btnConfirm.setText(mContext.getString(if (useNext) R.string.fiat_withdraw_next else R.string.kyc_continue))
        updateConfirmButton()
    }

    /**
     * Wires up the view once it exists. Each watcher re-validates on every edit, and the read-only
     * date and province text views are included because setText on them also fires watchers.
     */
    override fun onCreateView(root: View) {
        binding.edtFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.tvProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtIdNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.tvBirthDateYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.tvBirthDateMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.tvBirthDateDay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        binding.edtSSN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmButton()
            }
        })
        // Sets the initial warning state before any residence option arrives.
        updateResidenceWarning("")
        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }
        // The observers are bound to this dialog's lifecycle. Each one re-renders its field and
        // re-validates the form when the view model emits.
        viewModel.missingConfigState.observe(this, Observer { missingConfig -> onMissingConfigChanged(missingConfig) })
        viewModel.idCountryInfoState.observe(this, Observer { country -> onIdCountryChanged(country) })
        viewModel.idTypeInfoState.observe(this, Observer { type -> onIdTypeChanged(type) })
        viewModel.provinceOptionListState.observe(this, Observer { list -> onProvinceOptionsChanged(list) })
        viewModel.residenceCountryInfoState.observe(this, Observer { country -> onResidenceCountryChanged(country) })
        // The tip prefix is coloured orange ahead of the dropdown-only message.
        binding.tvResidenceCountryWarn.text = SpanBuilder.create(mContext.getString(R.string.buycrypto_service_dropdown_only))
            .addForegroundPart("Tips\uff1a", ColorUtils.getColor(mContext, R.color.orange_main)).build()
        viewModel.residenceOptionState.observe(this, Observer { residence -> onResidenceChanged(residence) })
        viewModel.birthPlaceOptionState.observe(this, Observer { birthPlace -> onBirthPlaceChanged(birthPlace) })
        viewModel.nationalityOptionState.observe(this, Observer { nationalities -> onNationalitiesChanged(nationalities) })
        binding.inputBirthDateYear.setOnClickListener { v -> onBirthYearClick(v) }
        binding.inputBirthDateMonth.setOnClickListener { v -> onBirthMonthClick(v) }
        binding.inputBirthDateDay.setOnClickListener { v -> onBirthDayClick(v) }
        binding.inputResidence.setOnClickListener { v -> onResidenceClick(v) }
        binding.inputIdCountry.setOnClickListener { v -> onIdCountryClick(v) }
        binding.inputIdType.setOnClickListener { v -> onIdTypeClick(v) }
        binding.inputNationality.setOnClickListener { v -> onNationalityClick(v) }
        binding.inputBirthPlace.setOnClickListener { v -> onBirthPlaceClick(v) }
        // Applies the masked initial state before the toggle can be tapped.
        updateSsnVisibility()
        binding.btnShowSSN.setOnClickListener { v -> onToggleSsnClick(v) }
        binding.btnConfirm.setOnClickListener { v -> onConfirmClick(v) }
    }

    override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * A null body means the form is invalid, so nothing is sent and no loading dialog appears.
     * Both callbacks close the loading dialog before acting.
     */
    private fun submitAmendInfo() {
        val body = buildRequestBody() ?: return
        ActivityUtils.showLoadingDialog(mContext)
        viewModel.startAmendKycInfo(body, object : ResultCallback<String> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.with(this@KycTradingInfoDialog).error(e.errorMsg)
            }

            // With a flow attached, this dialog registers itself with the flow and stays open
            // while the POA or question dialog opens on top. Without a flow it dismisses and runs
            // onDismissCallback; closing with the close button does not run the callback.
            override fun onSuccess(data: String) {
                ActivityUtils.cancelLoadingDialog(mContext)
                val flow = viewModel.legendPoaFlow
                if (flow != null) {
                    flow.registerBasicInfoDialog(this@KycTradingInfoDialog)
                    if (viewModel.isNeedPOA()) {
                        LegendPOADialog.show(mContext, viewModel)
                    } else {
                        LegendQuestionDialog.show(mContext, viewModel)
                    }
                } else {
                    this@KycTradingInfoDialog.dismiss()
                    onDismissCallback?.invoke()
                }
            }
        })
    }

    /**
     * Passes the current date to the picker, 0 when none is set yet.
     */
    private fun showBirthDatePicker() {
        KycDateDialog.show(mContext, birthDateMillis) { timeInMillis ->
            onBirthDateSelected(timeInMillis)
        }
    }

    private fun onBirthDateSelected(timeInMillis: Long) {
        setBirthDate(timeInMillis)
        updateConfirmButton()
    }

    /**
     * Dismisses without running onDismissCallback, which only fires after a successful submit.
     */
    private fun onCloseClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onMissingConfigChanged(missingConfig: BasicMissingConfig?) {
        applyMissingConfig(missingConfig)
    }

    /**
     * An absent country clears the text, and the card then counts as incomplete.
     */
    private fun onIdCountryChanged(country: IxrerexCountry?) {
        val displayName = country?.country ?: ""
        binding.tvIdCountry.setText(displayName)
        updateConfirmButton()
    }

    private fun onIdTypeChanged(type: KycDocumentType?) {
        val displayName = KycDocumentType.getDisplayName(mContext, type)
        binding.tvIdType.setText(displayName)
        updateConfirmButton()
    }

    private fun onProvinceOptionsChanged(options: List<String>?) {
        updateProvinceInput()
    }

    /**
     * The residence country only drives the phone prefix here; the displayed residence name comes
     * from residenceOptionState in onResidenceChanged.
     */
    private fun onResidenceCountryChanged(country: KycCountryList.Country?) {
        updatePhonePrefix()
    }

    /**
     * The option's name is displayed, while its value is what goes into countryOfResident in the
     * request body.
     */
    private fun onResidenceChanged(residence: Option?) {
        val displayText = residence?.name ?: ""
        binding.tvResidenceCountry.setText(displayText)
        val country = residence?.value ?: ""
        updateResidenceWarning(country)
        updateConfirmButton()
    }

    private fun onBirthPlaceChanged(birthPlace: Option?) {
        val displayText = birthPlace?.name ?: ""
        binding.tvBirthPlace.setText(displayText)
        updateConfirmButton()
    }

    /**
     * Names are joined with a bare comma, so two options named A and B display as "A,B".
     */
    private fun onNationalitiesChanged(nationalities: List<Option>?) {
        if (nationalities != null && nationalities.isNotEmpty()) {
            val names = nationalities.map { getOptionName(it) }
            binding.tvNationality.setText(names.joinToString(","))
        } else {
            binding.tvNationality.setText("")
        }
        updateConfirmButton()
    }

    private fun getOptionName(option: Option): CharSequence? {
        return option.name
    }

    /**
     * Builds the whole body just to enable or disable the button. As a side effect it also shows
     * or hides every visible field's warning.
     */
    private fun updateConfirmButton() {
        val body = buildRequestBody()
        binding.btnConfirm.isEnabled = body != null
    }

    /**
     * Subtracts 18 years from now and keeps the current time of day. A birth time exactly 18 years
     * ago at midnight is therefore earlier than the cutoff and passes. A birth time later today,
     * 18 years back, fails.
     */
    private fun isAdult(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 18
        return time < calendar.timeInMillis
    }


    /**
     * Every visible card is checked even after one fails, so all warnings stay current. The body
     * is returned only when all of them pass. Hidden cards leave their body fields at the
     * BasicKycBody defaults. A text warning appears only for non-empty invalid input and is held
     * back while that field has focus with the keyboard up. Empty fields therefore block
     * submission silently.
     */
    private fun buildRequestBody(): BasicKycBody? {
        var hasForm = true
        val body = BasicKycBody()
        if (binding.idCountryCard.visibility == View.VISIBLE) {
            val idCountry = viewModel.idCountryInfoState.value
            hasForm = hasForm && idCountry != null
            // The alpha-3 code is sent; an empty string is written when no country is chosen, but
            // hasForm is then false and the body is discarded.
            body.countrySimpleNameThree = idCountry?.countryAlpha3 ?: ""
        }

        if (binding.residenceCountryCard.visibility == View.VISIBLE) {
            val residenceOption = viewModel.residenceOptionState.value
            hasForm = hasForm && residenceOption != null
            body.countryOfResident = residenceOption?.value ?: ""
        }
        if (binding.firstNameCard.visibility == View.VISIBLE) {
            val firstName = binding.edtFirstName.text.toString().trim()
            // After trimming, a name must have 1 to 50 characters.
            val valid = firstName.isNotEmpty() && firstName.length <= 50
            val showError = !valid && firstName.isNotEmpty() && !(binding.edtFirstName.hasFocus() && isKeyboardShown)
            binding.firstNameWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.firstName = firstName
        }
        if (binding.lastNameCard.visibility == View.VISIBLE) {
            val lastName = binding.edtLastName.text.toString().trim()
            val valid = lastName.isNotEmpty() && lastName.length <= 50
            val showError = !valid && lastName.isNotEmpty() && !(binding.edtLastName.hasFocus() && isKeyboardShown)
            binding.lastNameWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.lastName = lastName
        }
        if (binding.provinceCard.visibility == View.VISIBLE) {
            // Reads whichever province input updateProvinceInput made visible.
            val province =
                if (binding.edtProvince.visibility == View.VISIBLE) binding.edtProvince.text.toString() else binding.tvProvince.text.toString()
            val trimmed = province.trim()
            val special = trimmed.contains("@") || trimmed.contains("_")
            // A province needs 1 to 100 characters and must not contain "@" or "_". It must also
            // fail StringUtil.checkIsNumber. The same rule applies to the city below.
            val valid = trimmed.isNotEmpty() && trimmed.length <= 100 && !special && !StringUtil.checkIsNumber(trimmed)
            val showError =
                !valid && trimmed.isNotEmpty() && !(binding.edtProvince.hasFocus() && isKeyboardShown)
            binding.provinceWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.province = trimmed
        }
        if (binding.cityCard.visibility == View.VISIBLE) {
            val city = binding.edtCity.text.toString().trim()
            val special = city.contains("@") || city.contains("_")
            val valid = city.isNotEmpty() && city.length <= 100 && !special && !StringUtil.checkIsNumber(city)
            val showError = !valid && city.isNotEmpty() && !(binding.edtCity.hasFocus() && isKeyboardShown)
            binding.cityWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.city = city
        }
        if (binding.addressCard.visibility == View.VISIBLE) {
            val address = binding.edtAddress.text.toString().trim()
            val special = address.contains("@") || address.contains("_")
            // An address must be 10 to 255 characters long; for example, a 9-character address is
            // rejected even if it is otherwise acceptable.
            val valid = address.isNotEmpty() && address.length in 10..255 && !special && !StringUtil.checkIsNumber(address)
            val showError =
                !valid && address.isNotEmpty() && !(binding.edtAddress.hasFocus() && isKeyboardShown)
            binding.addressWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.address = address
        }
        if (binding.postCodeCard.visibility == View.VISIBLE) {
            val postCode = binding.edtPostCode.text.toString().trim()
            // A post code needs 3 to 20 characters drawn from letters, digits, hyphen and space.
            // For example, "AB-12 3" passes and "A_1" fails.
            val valid = postCode.isNotEmpty() && postCode.length <= 20 && postCode.length >= 3 && postCode.matches(Regex("^[A-Za-z0-9\\- ]+$"))
            val showError =
                !valid && postCode.isNotEmpty() && !(binding.edtPostCode.hasFocus() && isKeyboardShown)
            binding.postCodeWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.zipCode = postCode
        }
        if (binding.ssnCard.visibility == View.VISIBLE) {
            val ssn = binding.edtSSN.text.toString().trim()
            // The SSN must be exactly 9 characters and pass StringUtil.isNumber.
            val valid = ssn.isNotEmpty() && ssn.length ==9 && StringUtil.isNumber(ssn)
            val showError = !valid && ssn.isNotEmpty() && !(binding.edtSSN.hasFocus() && isKeyboardShown)
            binding.ssnWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.ssn = ssn
        }
        if (binding.birthDateCard.visibility == View.VISIBLE) {
            val birthDate = TimeUtils.timeStr(birthDateMillis, "yyyy-MM-dd")
            val valid = birthDateMillis > 0L && isAdult(birthDateMillis)
            // Unlike the text fields, this warning ignores focus and keyboard state and shows
            // whenever a chosen date is under 18.
            val showError = !valid && birthDateMillis > 0L
            binding.birthWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.dateOfBirth = birthDate
        }
        if (binding.phoneCard.visibility == View.VISIBLE) {
            val phone = binding.edtPhoneNumber.text.toString().trim()
            val prefix = binding.edtPhonePrefix.text.toString().trim()
            // Both prefix and number are required, and the number must be 3 to 20 characters. The
            // warning depends only on a non-empty number, so a typed number with no prefix shows
            // the phone warning.
            val valid = prefix.isNotEmpty() && phone.isNotEmpty() && phone.length <= 20 && phone.length >= 3
            val showError = !valid && phone.isNotEmpty() && !(binding.edtPhoneNumber.hasFocus() && isKeyboardShown)
            binding.phoneWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            // Joined with a hyphen; for example, prefix "+44" and number "123456" become
            // "+44-123456".
            body.phoneNo = "$prefix-$phone"
        }
        if (binding.birthPlaceCard.visibility == View.VISIBLE) {
            val birthPlace = viewModel.birthPlaceOptionState.value
            hasForm = hasForm && birthPlace != null
            body.placeOfBirth = birthPlace?.value ?: ""
        }
        if (binding.nationalityCard.visibility == View.VISIBLE) {
            val nationalities = viewModel.nationalityOptionState.value
            // A null list and an empty list both count as missing.
            hasForm = hasForm && nationalities?.isNotEmpty() == true
            if (nationalities != null && nationalities.isNotEmpty()) {
                body.nationalities = nationalities.map { it.value }
            } else {
                body.nationalities = emptyList()
            }
        }
        if (binding.idTypeCard.visibility == View.VISIBLE) {
            val idType = viewModel.idTypeInfoState.value
            hasForm = hasForm && idType != null
            // With no type chosen this produces the text "null", but hasForm is then false, so the
            // body is never returned.
            body.documentType = idType?.basicValue.toString()
        }
        if (binding.idNumberCard.visibility == View.VISIBLE) {
            val idNumber = binding.edtIdNumber.text.toString().trim()
            // Only a minimum length of 3 is enforced for the ID number, with no upper bound.
            val valid = idNumber.isNotEmpty() && idNumber.length >= 3
            val showError =
                !valid && idNumber.isNotEmpty() && !(binding.edtIdNumber.hasFocus() && isKeyboardShown)
            binding.idNumberWarnMsg.visibility = if (showError) View.VISIBLE else View.GONE
            hasForm = hasForm && valid
            body.documentNumber = idNumber
        }
        return if (hasForm) body else null
    }

    /**
     * 0 means no birth date is set. applyMissingConfig, buildRequestBody and the picker all rely
     * on that value.
     */
    private var birthDateMillis: Long = 0
    /**
     * Zero resets the cells to the YYYY/MM/DD placeholders in the muted colour. Any other value is
     * formatted as yyyy-MM-dd and split on "-" into the three cells. Each setText fires that
     * cell's watcher, which re-validates the form.
     */
    private fun setBirthDate(timeInMillis: Long) {
        birthDateMillis = timeInMillis
        val color: Int
        if (timeInMillis == 0L) {
            binding.tvBirthDateYear.setText("YYYY")
            binding.tvBirthDateMonth.setText("MM")
            binding.tvBirthDateDay.setText("DD")
            color = ColorUtils.getColor(mContext, R.color.text_h5)
        } else {
            val dateStr = TimeUtils.timeStr(timeInMillis, "yyyy-MM-dd")
            val fields = dateStr.split("-")
            binding.tvBirthDateYear.setText(fields[0])
            binding.tvBirthDateMonth.setText(fields[1])
            binding.tvBirthDateDay.setText(fields[2])
            color = ColorUtils.getColor(mContext, R.color.text_h1)
        }
        binding.tvBirthDateYear.setTextColor(color)
        binding.tvBirthDateMonth.setTextColor(color)
        binding.tvBirthDateDay.setTextColor(color)
    }

    /**
     * Reads a stored date in yyyy-MM-dd form; applyMissingConfig uses the result only while no
     * date is set.
     */
    private fun parseBirthDate(value: String?): Long {
        return TimeUtils.parseTime(value, "yyyy-MM-dd")
    }

}
