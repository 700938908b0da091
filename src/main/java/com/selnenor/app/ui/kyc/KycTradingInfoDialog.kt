/*
 * Collects whichever basic identity and address fields a missing-field config asks for, validates
 * them locally and submits them through KycTradingInfoViewModel. The view model holds the config,
 * the picked options, the proof file and the province list. LiveData observers registered in g()
 * push those values into the views, while the dialog itself holds the typed text and the birth
 * date millis. Every text change, observer update and layout pass ends in checkConfirmBtn, which
 * reruns collectParams both to enable the confirm button and to toggle the per-field warnings. b()
 * must run before g(), because both lateinit fields are first set there.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.KycDialogAmmendInfoBinding
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.manager.kyc.item.Option
import com.walletconnect.ay0
import com.walletconnect.dkc
import com.walletconnect.hd0
import com.walletconnect.nw1
import androidx.core.content.ContextCompat
import com.walletconnect.ry2
import com.walletconnect.ulc
import app.analytics.Analytics2
import app.util.DensityUtils
import app.log.Toast2
import com.walletconnect.ygb
import com.walletconnect.z72
import org.json.JSONArray
import java.util.Calendar

/**
 * 交易时补充基础信息Dialog
 */
class KycTradingInfoDialog
/**
 * mDefMissConfig may be null and is only handed to the view model. The form keeps loadingView
 * shown until getMissingConfig delivers a config with at least one missing field. mCallback runs
 * only after a successful submit, and after dismiss.
 */
constructor(
    context: Context, private val mChannelName: String, private val mIsBuy: Boolean, private val mDefMissConfig: BasicMissingConfig?, private val mCallback: (() -> Unit)?
) : hd0(context, 3, R.style.VerifyCodeDialogStandard) {

    // Set in b(); any read before that throws UninitializedPropertyAccessException.
    private lateinit var mBinding: KycDialogAmmendInfoBinding
    private lateinit var mViewModel: KycTradingInfoViewModel
    // Toggled by btnShowSSN; false means the SSN is masked as a password.
    private var isSsnVisible = false
    // Recomputed on every global layout pass; when true, the field warnings may show even for the
    // focused field.
    private var isSoftKeyboardHide = false
    // Birth date as epoch millis; 0 means no date is chosen, which renders placeholders and fails
    // validation.
    private var mBirthDateTime = 0L

    // Creates the binding and the view model together, so both exist before g() registers its
    // listeners and observers.
    override fun b(): View {
        mBinding = KycDialogAmmendInfoBinding.inflate(LayoutInflater.from(mContext))
        mViewModel = KycTradingInfoViewModel(mContext, mDefMissConfig, mChannelName, mIsBuy)

        // Runs on every layout pass of the dialog, so warnings and button state are recomputed
        // whenever the keyboard opens or closes.
        mBinding.rootView.getViewTreeObserver().addOnGlobalLayoutListener {
            val rootViewLoc = IntArray(2)
            mBinding.rootView.getLocationOnScreen(rootViewLoc)

            val yStart = rootViewLoc[1]
            val yEnd = yStart + mBinding.rootView.height
            // Treats the soft keyboard as hidden when the dialog root's bottom edge is within
            // DensityUtils.dp2px(150F) of DensityUtils.getScreenHeight(). This only works because the window resizes (see onCreate).
            // With the keyboard open, the root bottom moves up and the gap grows past the
            // threshold.
            isSoftKeyboardHide = DensityUtils.getScreenHeight() - yEnd <= DensityUtils.dp2px(150F)
            // Refreshes after the flag changes, so warnings gated on isSoftKeyboardHide appear or
            // vanish with the keyboard.
            checkConfirmBtn()
        }

        return mBinding.root
    }

    // Runs the full validation only to learn whether it yields a body; collectParams also updates
    // the warning labels as a side effect.
    private fun checkConfirmBtn() {
        mBinding.btnConfirm.isEnabled = (collectParams() != null)
    }

    override fun d(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this mode the root keeps its full height when the keyboard opens.
        // isSoftKeyboardHide would then stay true, and warnings would show while the user is still
        // typing.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        k(dkc.b().c().not())
    }

    override fun g(root: View) {
        // The country name is read once here; no observer below refreshes tvCountry.
        val advanceKycInfoBo = mViewModel.getSummaryInfo().advanceKycInfoBo
        mBinding.tvCountry.text = advanceKycInfoBo.countryName

        // Each watcher only reruns checkConfirmBtn. Calls to setText from applyMissingConfig,
        // updateProvinceInput and setBirthDate trigger these watchers too.
        mBinding.edtFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        // tvProvince is watched as well because the picker path writes the province there, not
        // into edtProvince.
        mBinding.tvProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        // The three birth date text views are written only by setBirthDate; watching them keeps
        // the button in sync after a date is set.
        mBinding.tvBirthDateYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })

        mBinding.tvBirthDateMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.tvBirthDateDay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })
        mBinding.edtSSN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtn()
            }
        })

        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

        // A config decides which cards are visible, and card visibility decides what collectParams
        // validates.
        mViewModel.getMissingConfig().observe(this) {
            applyMissingConfig(it)
        }

        // A new province list clears any province already entered. If it arrives after
        // applyMissingConfig has prefilled the province, that prefilled value is lost.
        mViewModel.getProvinceOptions().observe(this) {
            updateProvinceInput()
        }

        mViewModel.getSelectedCountry().observe(this) {
            updatePhonePrefix()
        }

        // A null residence shows empty text and fails validation while the residence card is
        // visible.
        mViewModel.getResidence().observe(this) {
            mBinding.tvResidenceCountry.text = it?.name ?: ""
            checkConfirmBtn()
        }

        mViewModel.getBirthPlace().observe(this) {
            mBinding.tvBirthPlace.text = it?.name ?: ""
            checkConfirmBtn()
        }

        mViewModel.getNationalities().observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.tvNationality.text = ""
            } else {
                // Names are joined with a bare comma; options named A and B show as A,B.
                mBinding.tvNationality.text = it.joinToString(",") { op -> op.name }
            }
            checkConfirmBtn()
        }

        mBinding.btnDeleteProof.setOnClickListener {
            mViewModel.deleteAddressProof()
        }
        mBinding.tvProofFileName.setOnClickListener {
            mViewModel.previewProofFile()
        }

        // When ay0.e is true, the label starts at weight 400 and switches to 500 once any file
        // type value is observed, including null.
        if (ay0.e) {
            mBinding.tvAddressFileType.setTypeface(
                Typeface.create(
                    mBinding.tvAddressFileType.typeface, 400, false
                )
            )
        }

        mViewModel.getAddressFileType().observe(this) {
            if (ay0.e) {
                mBinding.tvAddressFileType.setTypeface(
                    Typeface.create(
                        mBinding.tvAddressFileType.typeface, 500, false
                    )
                )
            }
            mBinding.tvAddressFileType.text = it?.getTranslateName(mContext) ?: ""
            checkConfirmBtn()
        }

        mViewModel.getAddressProofFile().observe(this) {
            // The delete button is visible only while a proof file is set.
            if (it == null) {
                mBinding.tvProofFileName.visibility = View.GONE
                mBinding.btnDeleteProof.visibility = View.GONE
            } else {
                mBinding.tvProofFileName.visibility = View.VISIBLE
                mBinding.btnDeleteProof.visibility = View.VISIBLE
                val fileName = it.fileName()
                mBinding.tvProofFileName.text = ygb.h(fileName).f(fileName).g()
            }
            checkConfirmBtn()
        }

        // All three date parts open the same picker, seeded with the current mBirthDateTime.
        mBinding.inputBirthDateYear.setOnClickListener {
            openBirthDateChoose()
        }
        mBinding.inputBirthDateMonth.setOnClickListener {
            openBirthDateChoose()
        }
        mBinding.inputBirthDateDay.setOnClickListener {
            openBirthDateChoose()
        }
        mBinding.inputResidence.setOnClickListener {
            mViewModel.pickResidence(mContext)
        }
        mBinding.inputNationality.setOnClickListener {
            mViewModel.pickNationality(mContext)
        }
        mBinding.inputBirthPlace.setOnClickListener {
            mViewModel.pickBirthPlace(mContext)
        }
        mBinding.inputAddressFileType.setOnClickListener {
            mViewModel.pickAddressFileType(mContext)
        }
        mBinding.btnUploadAddressProof.setOnClickListener {
            mViewModel.uploadAddressProof(mContext)
        }
        // Applied once before any click, so the SSN field starts masked.
        updateShowSSN()
        mBinding.btnShowSSN.setOnClickListener {
            isSsnVisible = !isSsnVisible
            updateShowSSN()
        }

        mBinding.btnConfirm.setOnClickListener {
            // Tracking runs before submit revalidates, so the event is recorded even if submit
            // then returns early.
            trackSubmitEvent()
            submit()
        }
    }

    // A null country clears the prefix. This makes a visible phone card invalid, because
    // validation needs a non-empty prefix.
    private fun updatePhonePrefix() {
        val country = mViewModel.getSelectedCountry().value
        if (country != null) {
            mBinding.edtPhonePrefix.setText(country.phoneNoPrefix)
        } else {
            mBinding.edtPhonePrefix.setText("")
        }
        checkConfirmBtn()
    }

    // Both province views are cleared first, so switching between free text and picker never
    // carries a stale value across. A non-empty list swaps the free-text field for the picker
    // view. setOnClickListener replaces any earlier listener rather than stacking it.
    private fun updateProvinceInput() {
        mBinding.edtProvince.setText("")
        mBinding.tvProvince.setText("")
        val provinceOptions = mViewModel.getProvinceOptions().value
        if (!provinceOptions.isNullOrEmpty()) {
            mBinding.edtProvince.visibility = View.GONE
            mBinding.tvProvince.visibility = View.VISIBLE
            mBinding.ivProvinceArrow.visibility = View.VISIBLE
            mBinding.inputProvince.setOnClickListener {
                mViewModel.pickProvince(mContext, object : OnOptionPicked {
                    override fun pickOption(option: Option?) {
                        // Only the option's value is shown; a null pick clears the field.
                        mBinding.tvProvince.text = option?.value ?: ""
                    }
                })
            }
        } else {
            mBinding.edtProvince.visibility = View.VISIBLE
            mBinding.tvProvince.visibility = View.GONE
            mBinding.ivProvinceArrow.visibility = View.GONE
            mBinding.inputProvince.setOnClickListener(null)
        }
        checkConfirmBtn()
    }

    // Validates only visible cards; body fields for hidden cards are not set. allValid is combined
    // card by card, but every visible card is still processed, so each warning label is updated
    // even after an earlier card has failed.
    private fun collectParams(): BasicKycBody? {
        val body = BasicKycBody()

        var allValid = true

        if (mBinding.residenceCountryCard.isVisible) {
            val residence = mViewModel.getResidence().value
            allValid = allValid && (residence != null)
            body.countryOfResident = residence?.value ?: ""
        }
        if (mBinding.firstNameCard.isVisible) {
            val firstName = mBinding.edtFirstName.text.toString().trim()
            var firstNameValid: Boolean = firstName.isNotEmpty() && firstName.length <= 50
            // This warning rule is shared by the text cards: a warning shows only for non-empty
            // invalid input, and only when the field is unfocused or the keyboard is down. For
            // example, a 51-character first name typed with the keyboard up shows nothing; once
            // the keyboard hides, the warning appears. Empty input never warns but still blocks
            // the button.
            val firstNameWarn = !firstNameValid && firstName.isNotEmpty() && (!mBinding.edtFirstName.hasFocus() || isSoftKeyboardHide)

            mBinding.firstNameWarnMsg.isVisible = firstNameWarn
            allValid = allValid && firstNameValid
            body.firstName = firstName
        }
        if (mBinding.lastNameCard.isVisible) {
            val lastName = mBinding.edtLastName.text.toString().trim()
            var lastNameValid: Boolean = lastName.isNotEmpty() && lastName.length <= 50
            val lastNameWarn = !lastNameValid && lastName.isNotEmpty() && (!mBinding.edtLastName.hasFocus() || isSoftKeyboardHide)

            mBinding.lastNameWarnMsg.isVisible = lastNameWarn
            allValid = allValid && lastNameValid
            body.lastName = lastName
        }
        if (mBinding.provinceCard.isVisible) {
            // Reads whichever province view is visible. Province has no warning label, so an
            // over-long value only disables the button.
            val province: String = if (mBinding.edtProvince.isVisible) {
                mBinding.edtProvince.text.toString()
            } else {
                mBinding.tvProvince.text.toString()
            }.trim()
            val provinceValid: Boolean = province.isNotEmpty() && province.length <= 100

            allValid = allValid && provinceValid
            body.province = province
        }
        if (mBinding.cityCard.isVisible) {
            val city = mBinding.edtCity.text.toString().trim()
            var cityValid: Boolean = city.isNotEmpty() && city.length <= 100
            val cityWarn = !cityValid && city.isNotEmpty() && (!mBinding.edtCity.hasFocus() || isSoftKeyboardHide)
            mBinding.cityWarnMsg.isVisible = cityWarn
            allValid = allValid && cityValid
            body.city = city
        }
        if (mBinding.addressCard.isVisible) {
            val address = mBinding.edtAddress.text.toString().trim()
            // Address needs 10 to 100 characters after trim; a 9-character address is invalid and
            // warns once the field is unfocused.
            var addressValid: Boolean = address.isNotEmpty() && address.length >= 10 && address.length <= 100
            val addressWarn = !addressValid && address.isNotEmpty() && (!mBinding.edtAddress.hasFocus() || isSoftKeyboardHide)
            mBinding.addressWarnMsg.isVisible = addressWarn
            allValid = allValid && addressValid
            body.address = address
        }
        if (mBinding.postCodeCard.isVisible) {
            val postCode = mBinding.edtPostCode.text.toString().trim()
            // Post code must be 3 to 20 characters after trim; 2 characters fails.
            var postCodeValid: Boolean = postCode.isNotEmpty() && postCode.length <= 20 && postCode.length >= 3

            val postCodeWarn = !postCodeValid && postCode.isNotEmpty() && (!mBinding.edtPostCode.hasFocus() || isSoftKeyboardHide)

            mBinding.postCodeWarnMsg.isVisible = postCodeWarn
            allValid = allValid && postCodeValid
            body.zipCode = postCode

        }
        if (mBinding.ssnCard.isVisible) {
            val ssn = mBinding.edtSSN.text.toString().trim()
            // Exactly 9 characters after trim; the characters themselves are not checked.
            var ssnValid: Boolean = ssn.isNotEmpty() && ssn.length == 9
            val ssnWarn = !ssnValid && ssn.isNotEmpty() && (!mBinding.edtSSN.hasFocus() || isSoftKeyboardHide)
            mBinding.ssnWarnMsg.isVisible = ssnWarn
            allValid = allValid && ssnValid
            body.ssn = ssn
        }
        if (mBinding.birthDateCard.isVisible) {
            // Formatted even when no date is set. That value is never sent, because mBirthDateTime
            // of 0 makes the body null.
            val birthStr = ulc.o(mBirthDateTime, "yyyy-MM-dd")
            val dateOfBirthValid = (mBirthDateTime > 0) && isOlderThan18(mBirthDateTime)
            // Unlike the text fields, this warning ignores focus: any chosen date less than 18
            // years ago warns immediately.
            val dateOfBirthWarn = !dateOfBirthValid && mBirthDateTime > 0

            mBinding.birthWarnMsg.isVisible = dateOfBirthWarn
            allValid = allValid && dateOfBirthValid
            body.dateOfBirth = birthStr
        }
        if (mBinding.phoneCard.isVisible) {
            val phoneNumber = mBinding.edtPhoneNumber.text.toString().trim()
            val phoneNumberPrefix = mBinding.edtPhonePrefix.text.toString().trim()

            // Prefix and number are checked separately; the number must be 3 to 20 characters.
            val phoneNumberValid: Boolean = phoneNumberPrefix.isNotEmpty() && phoneNumber.isNotEmpty() && phoneNumber.length <= 20 && phoneNumber.length >= 3

            val phoneWarn = !phoneNumberValid && phoneNumber.isNotEmpty() && (!mBinding.edtPhoneNumber.hasFocus() || isSoftKeyboardHide)

            mBinding.phoneWarnMsg.isVisible = phoneWarn
            allValid = allValid && phoneNumberValid
            // Joined with a hyphen; prefix +44 and number 12345 give +44-12345.
            body.phoneNo = "$phoneNumberPrefix-$phoneNumber"
        }
        if (mBinding.birthPlaceCard.isVisible) {
            val birthPlace = mViewModel.getBirthPlace().value
            allValid = allValid && (birthPlace != null)
            body.placeOfBirth = birthPlace?.value ?: ""
        }
        if (mBinding.nationalityCard.isVisible) {
            val nationalities = mViewModel.getNationalities().value
            // A visible nationality card needs at least one selection.
            allValid = allValid && (nationalities != null && nationalities.isNotEmpty())

            if (nationalities != null && nationalities.isNotEmpty()) {
                // Only option values are sent, while the label shows option names.
                body.nationalities = nationalities.map { it.value }
            } else {
                body.nationalities = listOf()
            }
        }
        if (mBinding.addressProofCard.isVisible) {
            val proofFile = mViewModel.getAddressProofFile().value
            val proofFileType = mViewModel.getAddressFileType().value

            // Both the file and its type must be chosen; either one alone keeps the button
            // disabled.
            allValid = allValid && (proofFile != null && proofFileType != null)
            body.addressProofFileType = proofFileType?.value ?: ""
            body.addressProofFile = proofFile
        }


        // Null tells both checkConfirmBtn and submit that the form is invalid.
        return if (allValid) body else null
    }

    private fun submit() {
        // Revalidates at tap time. When validation fails it returns with no message beyond the
        // field warnings.
        val params = collectParams() ?: return

        // z72.e is paired with a z72.a call in each callback, so each outcome runs z72.a once.
        z72.e(mContext)
        mViewModel.submitKyc(params, object : nw1<String>() {
            override fun a(e: SelnenorException) {
                z72.a(mContext)
                // On failure the dialog stays open with the user's input intact.
                Toast2.with(this@KycTradingInfoDialog).error(e.errorMsg)
            }

            override fun onSuccess(data: String) {
                z72.a(mContext)
                // Dismisses before invoking the callback, so the callback runs with the dialog
                // already closed.
                dismiss()
                mCallback?.invoke()
            }
        })
    }

    private fun openBirthDateChoose() {
        // The picker receives 0 when no date has been chosen yet.
        ry2.l(mContext, mBirthDateTime) { time: Long ->
            setBirthDate(time)
            checkConfirmBtn()
        }
    }

    // Subtracts 18 from the current year, keeping today's month, day and time of day, and compares
    // strictly. A birth time exactly 18 years before now fails; one a millisecond earlier passes.
    private fun isOlderThan18(time: Long): Boolean {
        val begin = Calendar.getInstance()
        begin.set(Calendar.YEAR, begin.get(Calendar.YEAR) - 18)
        return time < begin.timeInMillis
    }

    // 0 resets the three views to placeholders in the text_h5 colour. Any other value is formatted
    // as yyyy-MM-dd, split at the hyphens into year, month and day, and coloured text_h1. Writing
    // the texts fires the birth date watchers.
    private fun setBirthDate(mills: Long) {
        mBirthDateTime = mills
        val color: Int
        if (mills == 0L) {
            mBinding.tvBirthDateYear.text = "YYYY"
            mBinding.tvBirthDateMonth.text = "MM"
            mBinding.tvBirthDateDay.text = "DD"
            color = ContextCompat.getColor(mContext, R.color.text_h5)
        } else {
            val date = ulc.o(mills, "yyyy-MM-dd")
            val split = date.split("-")
            mBinding.tvBirthDateYear.text = split[0]
            mBinding.tvBirthDateMonth.text = split[1]
            mBinding.tvBirthDateDay.text = split[2]
            color = ContextCompat.getColor(mContext, R.color.text_h1)
        }
        mBinding.tvBirthDateYear.setTextColor(color)
        mBinding.tvBirthDateMonth.setTextColor(color)
        mBinding.tvBirthDateDay.setTextColor(color)
    }

    // Null or empty configs return before loadingView is hidden, so the form stays covered until a
    // usable config arrives. Each field found in the config shows its card; each absent field
    // hides it. Prefills only fill inputs that are still empty, so the user's edits survive a
    // repeated config. The view event is tracked on every usable delivery.
    private fun applyMissingConfig(config: BasicMissingConfig?) {
        if (config == null || config.missingFields.isEmpty()) {
            return
        }

        trackViewEvent()

        mBinding.loadingView.visibility = View.GONE

        val changeCountry = config.changeCountry

        val residenceField = config.findField("countryOfResident")
        if (residenceField != null) {
            mBinding.residenceCountryCard.visibility = View.VISIBLE
        } else {
            mBinding.residenceCountryCard.visibility = View.GONE
        }

        val firstNameField = config.findField("firstName")
        if (firstNameField != null) {
            mBinding.firstNameCard.visibility = View.VISIBLE
            if (mBinding.edtFirstName.text.isNullOrEmpty()) {
                mBinding.edtFirstName.setText(firstNameField.value)
            }
        } else {
            mBinding.firstNameCard.visibility = View.GONE
        }

        val lastNameField = config.findField("lastName")
        if (lastNameField != null) {
            mBinding.lastNameCard.visibility = View.VISIBLE
            if (mBinding.edtLastName.text.isNullOrEmpty()) {
                mBinding.edtLastName.setText(lastNameField.value)
            }
        } else {
            mBinding.lastNameCard.visibility = View.GONE
        }

        val provinceField = config.findField("province")
        if (provinceField != null) {
            mBinding.provinceCard.visibility = View.VISIBLE
            // With changeCountry set, province, city, address and post code are cleared instead of
            // prefilled, even if the user had typed into them.
            if (changeCountry) {
                mBinding.edtProvince.setText("")
                mBinding.tvProvince.setText("")
            } else {
                if (mBinding.edtProvince.text.isNullOrEmpty() && mBinding.tvProvince.text.isNullOrEmpty()) {
                    // Both province views are filled because collectParams reads whichever one is
                    // visible.
                    mBinding.edtProvince.setText(provinceField.value)
                    mBinding.tvProvince.setText(provinceField.value)
                }
            }
        } else {
            mBinding.provinceCard.visibility = View.GONE
        }

        val cityField = config.findField("city")
        if (cityField != null) {
            mBinding.cityCard.visibility = View.VISIBLE
            if (changeCountry) {
                mBinding.edtCity.setText("")
            } else {
                if (mBinding.edtCity.text.isNullOrEmpty()) {
                    mBinding.edtCity.setText(cityField.value)
                }
            }
        } else {
            mBinding.cityCard.visibility = View.GONE
        }

        val addressField = config.findField("address")
        if (addressField != null) {
            mBinding.addressCard.visibility = View.VISIBLE
            if (changeCountry) {
                mBinding.edtAddress.setText("")
            } else {
                if (mBinding.edtAddress.text.isNullOrEmpty()) {
                    mBinding.edtAddress.setText(addressField.value)
                }
            }
        } else {
            mBinding.addressCard.visibility = View.GONE
        }

        val zipCodeField = config.findField("zipCode")
        if (zipCodeField != null) {
            mBinding.postCodeCard.visibility = View.VISIBLE
            if (changeCountry) {
                mBinding.edtPostCode.setText("")
            } else {
                if (mBinding.edtPostCode.text.isNullOrEmpty()) {
                    mBinding.edtPostCode.setText(zipCodeField.value)
                }
            }
        } else {
            mBinding.postCodeCard.visibility = View.GONE
        }

        val dateOfBirthField = config.findField("dateOfBirth")
        if (dateOfBirthField != null) {
            mBinding.birthDateCard.visibility = View.VISIBLE
            // The config value is parsed as yyyy-MM-dd, but applied only if no date has been
            // chosen yet.
            val dob = parseBirthDate(dateOfBirthField.value)
            if (mBirthDateTime == 0L) {
                setBirthDate(dob)
            }
        } else {
            mBinding.birthDateCard.visibility = View.GONE
        }

        val phoneField = config.findField("phoneNo")
        if (phoneField != null) {
            mBinding.phoneCard.visibility = View.VISIBLE
            // Only the number is prefilled; the prefix comes from the selected country in
            // updatePhonePrefix.
            if (mBinding.edtPhoneNumber.text.isNullOrEmpty()) {
                mBinding.edtPhoneNumber.setText(phoneField.value)
            }
        } else {
            mBinding.phoneCard.visibility = View.GONE
        }

        val nationalityField = config.findField("nationalities")
        // The nationality, birth place, address proof and SSN cards only toggle visibility here;
        // their values are never prefilled from the config.
        if (nationalityField != null) {
            mBinding.nationalityCard.visibility = View.VISIBLE
        } else {
            mBinding.nationalityCard.visibility = View.GONE
        }
        val birthPlaceField = config.findField("placeOfBirth")
        if (birthPlaceField != null) {
            mBinding.birthPlaceCard.visibility = View.VISIBLE
        } else {
            mBinding.birthPlaceCard.visibility = View.GONE
        }
        val addressProof = config.findField("addressProofFilePath")
        if (addressProof != null) {
            mBinding.addressProofCard.visibility = View.VISIBLE

            // The tips text is rebuilt each time a config containing this field arrives.
            showUploadTips()
        } else {
            mBinding.addressProofCard.visibility = View.GONE
        }
        val ssnField = config.findField("ssn")
        if (ssnField != null) {
            mBinding.ssnCard.visibility = View.VISIBLE
        } else {
            mBinding.ssnCard.visibility = View.GONE
        }

        // Cards have just changed visibility, so the button is revalidated against the new set.
        checkConfirmBtn()
    }

    private fun showUploadTips() {
        val firstTip = "•  " + mContext.getString(R.string.kyc_upload_file_tip1)
        // Each tip gets a bullet and two spaces; every tip after the first starts on a new line.
        val uploadTipText = firstTip + ("\n•  " + mContext.getString(R.string.kyc_upload_file_tip2)) + ("\n•  " + mContext.getString(R.string.kyc_upload_file_tip3))

        // the whole first tip is highlighted
        val spannGuideTxt = ygb.h(uploadTipText).e(firstTip, ContextCompat.getColor(mContext, R.color.orange_main)).g()

        mBinding.tvAddressProofNote.text = spannGuideTxt
    }

    private fun parseBirthDate(value: String): Long {
        return ulc.m(value, "yyyy-MM-dd")
    }

    // Sends the channel and the names of all missing fields as a JSON array. Does nothing before a
    // config has reached the view model.
    private fun trackSubmitEvent() {
        val config = mViewModel.getMissingConfig().value ?: return
        val params: MutableMap<String?, Any?> = HashMap()
        params["channel"] = mChannelName
        val fields: MutableList<String?> = ArrayList()
        for (field in config.missingFields) {
            fields.add(field.fieldName)
        }
        params["missingFields"] = JSONArray(fields)
        Analytics2.click("Buy Crypto Baisc KYC", "", params)
    }

    // Same payload as trackSubmitEvent but sent as a view event. It reads the config from the view
    // model again rather than using applyMissingConfig's argument.
    private fun trackViewEvent() {
        val config = mViewModel.getMissingConfig().value ?: return
        val params: MutableMap<String?, Any?> = HashMap()
        params["channel"] = mChannelName
        val fields: MutableList<String?> = ArrayList()
        for (field in config.missingFields) {
            fields.add(field.fieldName)
        }
        params["missingFields"] = JSONArray(fields)
        Analytics2.view("Buy Crypto Baisc KYC View", "", params)
    }

    // Swaps both the eye icon and the input type; the visible-password variation shows the SSN
    // unmasked.
    private fun updateShowSSN() {
        mBinding.btnShowSSN.setImageResource(if (isSsnVisible) R.drawable.ic_security_eye_open else R.drawable.ic_security_eye_close)
        mBinding.edtSSN.inputType = if (isSsnVisible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    companion object {
        fun show(
            context: Context,
            channelName: String = "",
            isBuy: Boolean = true,
            callback: (() -> Unit)? = null
        ): KycTradingInfoDialog {
            // Passes null for missingConfig to the full overload.
            return show(context, channelName, isBuy, null, callback)
        }

        fun show(
            context: Context,
            channelName: String = "",
            isBuy: Boolean = true,
            missingConfig: BasicMissingConfig? = null,
            callback: (() -> Unit)? = null
        ): KycTradingInfoDialog {
            // Constructs and shows the dialog in one step, and returns it so the caller can keep a
            // reference.
            val dialog =
                KycTradingInfoDialog(context, channelName, isBuy, missingConfig, callback)
            dialog.show()
            return dialog
        }
    }


    /**
     * Needs mBinding set and the dialog shown; only the chosen name reaches tvProvince.
     */
    private fun chooseProvince(prov: ArrayList<Option>) {
        KycChooseOptionDialog.show(
            context, prov.map { it.name }, "讚"
        ) {
            mBinding.tvProvince.text = it
        }
    }
}
