/*
 * Runs the first step of identity verification: the user picks an issuing country and a document
 * type, enters a name when that country needs one, and then grants camera access to continue.
 * Building the view first wires the listeners, then starts the country-list request and the
 * location request side by side. preselectCountry runs after each reply and can fill in a default
 * country. Choosing a country rebuilds the four document rows and selects the country's suggested
 * type, and each change re-checks isFormValid to enable continue. Continue asks for the camera,
 * saves the name, requests a token and hands it to the shared view model, whose initCallbackState
 * then opens the guide screen.
 */
package com.selnenor.app.ui.kyc.ixrerex

import app.analytics.Analytics2
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.net.callback.ResultCallback
import app.util.ColorUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycFragmentInitBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.app.manager.kyc.BasicKycHttpApi
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.IxrerexTokenItem
import com.selnenor.app.manager.kyc.item.KycDocumentType
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import decoration.DebouncedClickListener
import app.kyb.FlagUrls
import java.util.Locale
import app.file.PermissionListener
import app.file.PermissionRequest
import app.text.SpanBuilder
import app.log.Toast2
import app.util.DrawableUtils2
import app.util.JsonUtil

class KycInitFragment : BaseKycFragment() {

    /**
     * Set in buildContentView before any other method runs, and every view access below depends on
     * it.
     */
    private lateinit var mBinding: KycFragmentInitBinding

    /**
     * Null until the user or preselectCountry chooses a country, and once it is set
     * preselectCountry never replaces it.
     */
    private var selectedCountry: IxrerexCountry? = null
    /**
     * Starts as the country's suggested type and changes when a visible document row is tapped.
     */
    private var selectedDocumentType: KycDocumentType? = null
    /**
     * Null until the country config request succeeds, and while it is null the picker and
     * preselection do nothing.
     */
    private var countries: List<IxrerexCountry>? = null

    /**
     * Four rows in a fixed order, where row i shows entry i of the chosen country's supported
     * document types.
     */
    private var idCardTypeBindings: List<KycIdCardTypeItemBinding> = emptyList()

    /**
     * Kept so that a second tap does not open another picker while one is still showing.
     */
    private var countryDialog: KycCommonSearchDialog.SearchDialog? = null

    /**
     * Filled only when the location request succeeds, and used as the fallback source for the
     * default country.
     */
    private var geoInfo: GEOInfo? = null

    private fun initViews() {
        setBackPressMode(mBinding.btnHeadBack, 2)

        // The issuing-country row only shows a tip, and the country itself is changed through
        // layoutCountry.
        mBinding.layoutIssueCountry.setOnClickListener {
            DialogUtils.showBottomTips(requireContext(), R.string.shareTips, R.string.kyc_choose_country_tips)
        }

        // Nothing is chosen yet, so continue stays disabled and the name fields stay hidden until
        // a country that needs a name is chosen.
        mBinding.btnContinue.isEnabled = false
        mBinding.layoutInputName.isVisible = false

        // Continue goes through the camera permission request, and saving and the token request
        // happen only once the permission is granted.
        mBinding.btnContinue.setOnClickListener {
            requestCameraPermission()
        }
        mBinding.layoutCountry.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                showCountryDialog()
            }
        })

        idCardTypeBindings = listOf(
            mBinding.layoutIdentityCard1,
            mBinding.layoutIdentityCard2,
            mBinding.layoutIdentityCard3,
            mBinding.layoutIdentityCard4
        )

        // Both name fields re-run the validity check after every edit, because they are required
        // whenever the name section is visible.
        mBinding.inputFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBinding.inputLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        setupPrivacyText()
        // The loading dialog opened by startIxrerexVerification stays up through SDK setup. Only
        // when the view model publishes a non-null token is the dialog closed and the guide screen
        // pushed onto the back stack, and a null value is ignored.
        kycViewModel.initCallbackState.observe(this) { token ->
            if (token != null) {
                cancelLoadingDialog()
                startFragment(
                    IdGuideFragment(),
                    KycFragmentContainer.FragmentParams(addInStack = true)
                )
            }
        }
    }

    private fun showCountryDialog() {
        // Guards against opening the picker twice while it is still visible. If the country list
        // has not loaded, the tap silently does nothing.
        if (countryDialog != null && countryDialog!!.isShowing) {
            return
        }
        val list = countries ?: return
        val dataList = list.map { CountryItem(it) }
        // The returned dialog is stored for the guard above, and a pick goes through selectCountry
        // just like preselection does.
        countryDialog = KycCommonSearchDialog.show(
            context = requireContext(),
            searchHint = " " + getString(R.string.kyc_search_country_region),
            optionList = dataList,
            callback = object : KycCommonSearchDialog.SearchCallback<CountryItem> {
                override fun onCountrySelect(data: CountryItem) {
                    selectCountry(data.country)
                }
            },
        )
    }

    private fun refreshContinueButton() {
        mBinding.btnContinue.isEnabled = isFormValid()
    }

    fun setupPrivacyText() {
        mBinding.layoutPrivacy.background = DrawableUtils2.createSolidDrawable(
            requireContext(),
            8f,
            ColorUtils.getColor(requireContext(), R.color.background_level1)
        )

        val verificationStatement = getString(R.string.kyc_verification_tatement)
        val ixrerexPrivacyPolicy = getString(R.string.kyc_ixrerex_privace_policy)
        val privacyPolicy = getString(R.string.kyc_privace_policy)
        // The continue label and both link titles fill the privacy template. The same two title
        // strings are then passed as click parts, so the clickable wording matches what was
        // inserted into the text.
        val text =
            StringUtil.format(privacyPolicy, getString(R.string.buycrypto_continue), verificationStatement, ixrerexPrivacyPolicy)

        val context = resourceContext
        val clickTextColor = ColorUtils.getColor(context, R.color.text_h1)
        mBinding.tvPrivacy.text = SpanBuilder.create(text)
            .addClickPart(verificationStatement, clickTextColor, true) {
                WebViewActivity.start(
                    context,
                    verificationStatement,
                    "https://exchange.example/help-center/User-Identity-Authentication-Statement"
                )
            }
            .addClickPart(ixrerexPrivacyPolicy, clickTextColor, true) {
                WebViewActivity.start(
                    context,
                    ixrerexPrivacyPolicy,
                    "https://www.ixrerex.com/privacy-center/privacy-notices/online-services-notice"
                )
            }.build()
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Picks a default country once the inputs allow it. It runs after each of the two requests in
     * loadCountryConfig, so it returns early while the list is missing and once a country is
     * already set, which keeps a later reply from overriding an earlier choice. A completed basic
     * KYC record wins: it is matched by three-letter code and also fills both name fields, even
     * when no country matches. Otherwise the location's two-letter code is tried. For example, if
     * the location reply arrives first, countries is still null and the call returns; the config
     * reply then finds geoInfo set and selects by it.
     */
    fun preselectCountry() {
        if (selectedCountry != null) {
            return
        }
        val list = countries ?: return

        val userKycInfo = UserManager.getInstance().userInfo.kycSummaryInfo
        val basicInfo = userKycInfo.basicKycInfoBo

        var country: IxrerexCountry? = null
        if (basicInfo.isKycComplete) {//优先已填写信息的数据
            country = list.find { it.countryAlpha3 == basicInfo.country }

            mBinding.inputFirstName.setText(basicInfo.firstName)
            mBinding.inputLastName.setText(basicInfo.lastName)
        }
        if (country == null && geoInfo != null) {
            country = list.find { it.countryAlpha2 == geoInfo!!.countryCode }
        }
        if (country != null) {
            selectCountry(country)
        }
    }

    /**
     * Starts two independent requests. Only the country config request drives the loading dialog
     * and shows errors, and a failed location request is ignored, leaving preselection to the KYC
     * record alone.
     */
    fun loadCountryConfig() {
        showLoadingDialog()
        KycHttpApi.getIxrerexCountryConfig(object : ResultCallback<List<IxrerexCountry>> {
            override fun onError(error: SelnenorException) {
                cancelLoadingDialog()
                Toast2.error(error.errorMsg)
            }

            override fun onSuccess(result: List<IxrerexCountry>) {
                cancelLoadingDialog()
                countries = result
                preselectCountry()
            }
        })

        UserHttpApi.getGEOInfo(object : ResultCallback<GEOInfo> {

            override fun onSuccess(result: GEOInfo) {
                geoInfo = result;
                preselectCountry()
            }

            override fun onError(error: SelnenorException) {
            }
        })
    }

    /**
     * When the permission is granted, the name is saved first and then verification starts. When
     * it is denied, a notice dialog offers to open this app's system settings page, and any
     * failure to start that screen is swallowed.
     */
    fun requestCameraPermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
        )
        PermissionRequest.with(this)
            .permission(*permissions)
            .request(object : PermissionListener {
                override fun onGranted() {
                    Analytics2.click("Identity Verification", "Continue_aftercountry")
                    saveBasicInfo()
                    startIxrerexVerification()
                }

                override fun onDenied(permission: MutableList<String>, hasAllDenied: Boolean) {
                    val builder =
                        CommonNoticeDialog.Builder(context).setIconRes(R.drawable.ic_trade_result_warn)
                            .setTitle(getString(R.string.shareNotice))
                            .setMessage(getString(R.string.shareThepermissionisCamera))
                    builder.setBtnCallback { di, item ->
                        try {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data = Uri.parse("package:" + context!!.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            context!!.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }.build().show()
                }
            })
    }

    /**
     * Does nothing unless both a country and a document type are set. The choice is stored on the
     * shared view model before the token request, so later screens can read it. On success the
     * loading dialog is not closed here: initializeSdk takes over, and the initCallbackState
     * observer in initViews closes it. On error the dialog is closed and the message is shown.
     */
    fun startIxrerexVerification() {
        val country = selectedCountry ?: return
        val docType = selectedDocumentType ?: return

        kycViewModel.selectDocumentType = docType
        kycViewModel.selectCountry = country

        showLoadingDialog()
        KycHttpApi.requestSdkToken(
            country.countryAlpha3,
            docType.documentName,
            object : ResultCallback<IxrerexTokenItem> {
                override fun onSuccess(result: IxrerexTokenItem) {
                    if (KycFlowViewModel.debugEnable) {
                        log().d("token received")
                    }
                    kycViewModel.initializeSdk(result)
                }

                override fun onError(error: SelnenorException) {
                    cancelLoadingDialog()
                    Toast2.error(error.errorMsg)
                }

            })

    }

    /**
     * Updates the shown country, then rebuilds the document rows before selecting the suggested
     * type. selectDocumentType only styles visible rows and compares their tags, so calling it
     * before fillIdCardTypes would mark nothing. An empty icon URL hides the icon.
     */
    fun selectCountry(country: IxrerexCountry) {
        if (debugEnable) {
            log().d("selectCountry: %s", JsonUtil.toJson(country))
        }

        selectedCountry = country
        mBinding.tvCountryValue.text = country.country
        mBinding.tvCountryValue.setTextColor(ColorUtils.getColor(requireContext(), R.color.text_h1))

        val iconUrl = country.iconUrl
        if (iconUrl.isEmpty()) {
            mBinding.ivCountryIcon.visibility = View.GONE
        } else {
            mBinding.ivCountryIcon.visibility = View.VISIBLE
            ImageUtil.loadCircleImg(
                requireContext(),
                mBinding.ivCountryIcon,
                iconUrl,
                R.drawable.card_bg_leve1_corner_99dp
            )
        }

        //需要输入名字
        mBinding.layoutInputName.isVisible = country.isNeedNameInfo

        mBinding.tvIdTypeTitle.visibility = View.VISIBLE
        fillIdCardTypes()
        selectDocumentType(country.suggestDocumentType)
    }

    /**
     * Highlights the row whose tag equals the given type and resets the background of the other
     * visible rows, skipping hidden rows. It ends by re-checking the continue button.
     */
    private fun selectDocumentType(documentType: KycDocumentType) {
        selectedDocumentType = documentType

        idCardTypeBindings.forEach {
            if (it.root.visibility != View.VISIBLE) {
                return@forEach
            }
            val isSelected = it.root.tag == documentType
            it.ivSelected.isVisible = isSelected
            it.root.setBackgroundResource(if (isSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
        }

        refreshContinueButton()
    }

    /**
     * Sends the names only when the name section is shown and both fields are non-empty, and
     * otherwise returns silently. The request gets no callback here, and startIxrerexVerification
     * runs right after it without waiting.
     */
    fun saveBasicInfo() {
        if (mBinding.layoutInputName.visibility == View.GONE) {
            return
        }
        val firstName = mBinding.inputFirstName.text.toString()
        val lastName = mBinding.inputLastName.text.toString()
        if (firstName.isEmpty()) {
            return
        }
        if (lastName.isEmpty()) {
            return
        }

        val param = BasicKycBody(firstName = firstName, lastName = lastName)
        BasicKycHttpApi.amendKycInfo("KYC_CONFIG_AMEND", param)
    }

    /**
     * initViews must run before loadCountryConfig, because the request callbacks write to the
     * views and reach idCardTypeBindings through selectCountry.
     */
    override fun buildContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mBinding = KycFragmentInitBinding.inflate(inflater, container, false)
        initViews()
        loadCountryConfig()
        return mBinding.root
    }

    /**
     * Requires a document type and a country. The names count only while their section is visible,
     * which follows the chosen country's isNeedNameInfo.
     */
    fun isFormValid(): Boolean {
        if (selectedDocumentType == null) {
            return false
        }
        if (selectedCountry == null) {
            return false
        }

        if (mBinding.layoutInputName.isVisible) {
            val firstName = mBinding.inputFirstName.text.toString()
            val lastName = mBinding.inputLastName.text.toString()
            if (firstName.isEmpty() || lastName.isEmpty()) {
                return false
            }
        }
        return true;
    }


    /**
     * Maps the supported list onto the four fixed rows by index. With supported types PASSPORT and
     * ID_CARD, row 1 becomes the passport row and row 2 the identity card row, while rows 3 and 4
     * are hidden with a null tag. Entries past the fourth get no row, and the row whose type
     * equals the suggested one gets the recommend mark.
     */
    fun fillIdCardTypes() {
        val country = selectedCountry ?: return

        val supportList = country.supportDocumentTypeList
        val suggest = country.suggestDocumentType

        if (debugEnable) {
            log().d("fillIdCardTypes: supportList=%s", JsonUtil.toJson(supportList))
        }

        for (i in idCardTypeBindings.indices) {
            val binding = idCardTypeBindings[i]

            val documentType = supportList.getOrNull(i)

            // The tag is what selectDocumentType compares against, so it is reset to null on
            // hidden rows too.
            binding.root.tag = documentType
            if (documentType == null) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                binding.ivRecommend.isVisible = suggest == documentType

                // Only these four types get an icon, a label and a click handler that selects
                // them.
                if (documentType == KycDocumentType.ID_CARD) {
                    binding.ivIcon.setImageResource(R.drawable.kyc_id_type_identity)
                    binding.tvName.text = getString(R.string.kyc_identify_card)
                    binding.root.setOnClickListener {
                        selectDocumentType(KycDocumentType.ID_CARD)
                    }
                } else if (documentType == KycDocumentType.DRIVING_LICENSE) {
                    binding.ivIcon.setImageResource(R.drawable.kyc_id_type_driver)
                    binding.tvName.text = getString(R.string.kyc_driver_license)
                    binding.root.setOnClickListener {
                        selectDocumentType(KycDocumentType.DRIVING_LICENSE)
                    }
                } else if (documentType == KycDocumentType.PASSPORT) {
                    binding.ivIcon.setImageResource(R.drawable.kyc_id_type_passport)
                    binding.tvName.text = getString(R.string.kyc_passport)
                    binding.root.setOnClickListener {
                        selectDocumentType(KycDocumentType.PASSPORT)
                    }
                } else if (documentType == KycDocumentType.RESIDENCE_CARD) {
                    binding.ivIcon.setImageResource(R.drawable.kyc_id_type_residence)
                    binding.tvName.text = getString(R.string.kyc_residence_card)
                    binding.root.setOnClickListener {
                        selectDocumentType(KycDocumentType.RESIDENCE_CARD)
                    }
                }
                // Sub-document names are shown after the including label, and an empty string
                // hides that line.
                val subTypes = country.getSubDocTypeStr(documentType)
                if (subTypes.isEmpty()) {
                    binding.tvSubDocs.visibility = View.GONE
                } else {
                    binding.tvSubDocs.visibility = View.VISIBLE
                    binding.tvSubDocs.text = getString(R.string.kyc_including) + " " + subTypes
                }
            }
        }
    }

    /**
     * Search entry for the country picker, shown with a flag looked up by three-letter code.
     */
    class CountryItem(val country: IxrerexCountry) : KycCommonSearchDialog.SearchOption {
        /**
         * Case-insensitive substring match on the name or the three-letter code, using Locale.ROOT
         * so the result does not depend on the device language. Any country whose name starts with
         * other matches every query, so such entries stay listed whatever is typed.
         */
        override fun isMath(input: String): Boolean {
            return country.country.lowercase(Locale.ROOT).contains(input.lowercase(Locale.ROOT))
                    || country.countryAlpha3.lowercase(Locale.ROOT)
                .contains(input.lowercase(Locale.ROOT))
                    || country.country.lowercase(Locale.ROOT).startsWith("other")
        }

        override val title: String
            get() = country.country

        override val iconUrl: String
            get() = FlagUrls.getIconUrl(country.countryAlpha3)
    }
}
