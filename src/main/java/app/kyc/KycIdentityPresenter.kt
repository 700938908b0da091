/*
 * Runs the basic identity step of KYC: it collects a country, a document type and three text
 * inputs, and submits them to the backend. On construction it requests the country config list and
 * the user's geo info. Once both have succeeded, it picks the country whose countryAlpha2 matches
 * the geo country code. Choosing a country, by default or through the search dialog, shows the
 * document-type cards and selects that country's suggested type. selectedCountry and
 * selectedDocumentType are shared by every fill and validation method, and initViews must be
 * called for the inputs and submit button to react.
 */
package app.kyc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import app.text.SpanBuilder

import app.util.DrawableUtils2
import app.util.KeyboardUtils

import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.app.manager.kyc.BasicKycHttpApi
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.KycDocumentType
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import com.selnenor.app.ui.kyc.ixrerex.KycInitFragment
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog

import app.log.ToastUtil
import app.log.Toast2

import app.analytics.Analytics2

import app.net.callback.ResultCallback

import androidx.core.content.ContextCompat

/**
 * The init block starts both network requests while the object is being built, and their callbacks
 * can reach selectCountry, which writes to views through mPresenter.
 */
class KycIdentityPresenter(
    private val mContext: Context,
    private val mPresenter: KycIdentityView
) {
    /**
     * Stays null until the geo request succeeds, and a failed request leaves it null, so no
     * default country is chosen.
     */
    private var geoInfo: GEOInfo? = null

    /**
     * While null, selectDefaultCountry and showCountrySelectDialog return without doing anything.
     */
    private var countryList: MutableList<IxrerexCountry>? = null

    /**
     * Both selections must be non-null for isInputValid to pass and for submitIdentity to send
     * anything.
     */
    private var selectedCountry: IxrerexCountry? = null
    private var selectedDocumentType: KycDocumentType? = null

    /**
     * Kept so that a second tap while the dialog is showing does not open another one.
     */
    private var countrySearchDialog: KycCommonSearchDialog.SearchDialog? = null

    init {
        loadCountryData()
    }

    /**
     * fill kyc id card list data
     */
    fun fillIdCardListView(list: MutableList<KycIdCardTypeItemBinding>?, selectCallback: (() -> Unit)?) {
        // Cards are bound by position: card i shows supportDocumentTypeList[i]. With four card
        // bindings and two supported types, cards 2 and 3 get a null tag and are hidden.
        val country = selectedCountry ?: return
        val showTypeList = country.supportDocumentTypeList
        val suggestTypr = country.suggestDocumentType
        if (list.isNullOrEmpty()) return
        list.forEachIndexed { index, cardBinding ->
            val bindType = if (showTypeList.size > index) showTypeList[index] else null
            // The tag records the bound type so selectDocumentType can later find the chosen card
            // by comparing tags, without rebinding anything.
            cardBinding.root.tag = bindType
            if (bindType == null) {
                cardBinding.root.visibility = View.GONE
                return@forEachIndexed
            } else {
                cardBinding.root.visibility = View.VISIBLE
            }
            //suggest tips
            cardBinding.ivRecommend.visibility =
                if (suggestTypr == bindType) View.VISIBLE else View.GONE
            //card title and icon
            if (bindType == KycDocumentType.ID_CARD) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_identity)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_identify_card)
                //select status
                val isChecked = KycDocumentType.ID_CARD == selectedDocumentType
                cardBinding.ivSelected.visibility = if (isChecked) View.VISIBLE else View.GONE
                cardBinding.root.setBackgroundResource(
                    if (isChecked) R.drawable.edt_bg_focus_corner_8dp
                    else R.drawable.edt_bg_normal_corner_8dp
                )
                // Selection state and the summary card are updated first, so the callback already
                // sees the new selectedDocumentType; selectCountry passes updateSubmitButton here.
                cardBinding.root.setOnClickListener {
                    selectDocumentType(KycDocumentType.ID_CARD)
                    selectCallback?.invoke()
                }
            } else if (bindType == KycDocumentType.DRIVING_LICENSE) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_driver)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_driver_license)
                //select status
                val isChecked = KycDocumentType.DRIVING_LICENSE == selectedDocumentType
                cardBinding.ivSelected.visibility = if (isChecked) View.VISIBLE else View.GONE
                cardBinding.root.setBackgroundResource(
                    if (isChecked) R.drawable.edt_bg_focus_corner_8dp
                    else R.drawable.edt_bg_normal_corner_8dp
                )
                cardBinding.root.setOnClickListener {
                    selectDocumentType(KycDocumentType.DRIVING_LICENSE)
                    selectCallback?.invoke()
                }
            } else if (bindType == KycDocumentType.PASSPORT) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_passport)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_passport)
                //select status
                val isChecked = KycDocumentType.PASSPORT == selectedDocumentType
                cardBinding.ivSelected.visibility = if (isChecked) View.VISIBLE else View.GONE
                cardBinding.root.setBackgroundResource(
                    if (isChecked) R.drawable.edt_bg_focus_corner_8dp
                    else R.drawable.edt_bg_normal_corner_8dp
                )
                cardBinding.root.setOnClickListener {
                    selectDocumentType(KycDocumentType.PASSPORT)
                    selectCallback?.invoke()
                }
            } else if (bindType == KycDocumentType.RESIDENCE_CARD) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_residence)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_residence_card)
                //select status
                val isChecked = KycDocumentType.RESIDENCE_CARD == selectedDocumentType
                cardBinding.ivSelected.visibility = if (isChecked) View.VISIBLE else View.GONE
                cardBinding.root.setBackgroundResource(
                    if (isChecked) R.drawable.edt_bg_focus_corner_8dp
                    else R.drawable.edt_bg_normal_corner_8dp
                )
                cardBinding.root.setOnClickListener {
                    selectDocumentType(KycDocumentType.RESIDENCE_CARD)
                    selectCallback?.invoke()
                }
            }
            //sub card list
            val subDocs = country.getSubDocTypeStr(bindType)
            if (subDocs.isEmpty()) {
                cardBinding.tvSubDocs.visibility = View.GONE
            } else {
                cardBinding.tvSubDocs.visibility = View.VISIBLE
                cardBinding.tvSubDocs.text = "${mContext.getString(R.string.kyc_including)} $subDocs"
            }
        }
    }

    /**
     * kyc privacy text fill
     */
    fun fillPrivacyText(containerView: View, tv: TextView) {
        containerView.background = DrawableUtils2.createSolidDrawable(
            mContext,
            8f,
            ContextCompat.getColor(mContext, R.color.background_level1)
        )
        val pString = mContext.getString(R.string.kyc_verification_tatement)
        // The statement name is inserted as a format argument into the protocol text, and then the
        // same substring is made clickable, so the link sits wherever the localized format places
        // it.
        val prefix = mContext.getString(R.string.kyc_basic_protocol, pString)
        tv.text = SpanBuilder.create(prefix)
            .addClickPart(
                pString,
                ContextCompat.getColor(mContext, R.color.theme_main),
                true
            ) {
                // Opens the help-center statement page in WebViewActivity, with the statement name
                // as its title.
                WebViewActivity.start(
                    mContext,
                    pString,
                    "https://exchange.example/help-center/User-Identity-Authentication-Statement"
                )
            }
            .build()
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so the
        // link would not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Mirrors the current selection into a single summary card and returns early when no country
     * or type is chosen; a null binding is ignored. Any type not matched by the first three
     * branches, PASSPORT included, gets the passport icon and label.
     */
    fun fillSelectedIdCardView(selectedCardBinding: KycIdCardTypeItemBinding?) {
        val country = selectedCountry ?: return
        val showType = selectedDocumentType ?: return
        val suggestTypr = country.suggestDocumentType
        //set data
        selectedCardBinding?.let { cardBinding ->
            cardBinding.ivRecommend.visibility =
                if (suggestTypr == selectedDocumentType) View.VISIBLE else View.GONE
            if (showType == KycDocumentType.ID_CARD) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_identity)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_identify_card)
            } else if (showType == KycDocumentType.DRIVING_LICENSE) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_driver)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_driver_license)
            } else if (showType == KycDocumentType.RESIDENCE_CARD) {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_residence)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_residence_card)
            } else {
                cardBinding.ivIcon.setImageResource(R.drawable.kyc_id_type_passport)
                cardBinding.tvName.text = mContext.getString(R.string.kyc_passport)
            }
        }
    }

    /**
     * Needs a chosen country and type, non-empty first and last names, and an ID number of 3 to 50
     * characters. For example, "AB" fails, "AB1" passes and a 51-character number fails.
     */
    fun isInputValid(): Boolean {
        if (selectedDocumentType == null || selectedCountry == null) return false
        return mPresenter.inputFirstName.text.isNotEmpty() &&
                mPresenter.inputLastName.text.isNotEmpty() &&
                mPresenter.inputIDNumber.text.isNotEmpty() &&
                mPresenter.inputIDNumber.text.length in 3..50
    }

    /**
     * The watchers re-run validation after every edit to any of the three inputs. The button
     * starts disabled and is then set from the current state, which matters if a country was
     * already chosen before this call.
     */
    fun initViews() {
        mPresenter.inputFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        mPresenter.inputLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        mPresenter.inputIDNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        mPresenter.btnSubmit.setEnabled(false)
        mPresenter.btnSubmit.setOnClickListener {
            submitIdentity()
        }
        updateSubmitButton()
    }

    /**
     * Called after each of the two requests succeeds, but it acts only once both geoInfo and
     * countryList are set and no country has been chosen yet, so a user's manual pick is never
     * overridden. If no country matches the geo code, selectedCountry stays null and the form
     * waits for a manual choice.
     */
    fun selectDefaultCountry() {
        if (selectedCountry != null) return
        geoInfo ?: return
        countryList ?: return
        selectedCountry = countryList?.firstOrNull { it.countryAlpha2 == geoInfo?.countryCode }
        selectedCountry?.let { selectCountry(it) }
    }

    /**
     * kyc country data api
     */
    fun loadCountryData() {
        // The loading dialog covers only the config request; its success and its error both
        // dismiss it, and an error shows the message as a toast.
        ActivityUtils.showLoadingDialog(mContext)
        KycHttpApi.getIxrerexCountryConfig(object : ResultCallback<MutableList<IxrerexCountry>> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: MutableList<IxrerexCountry>) {
                ActivityUtils.cancelLoadingDialog(mContext)
                countryList = data
                selectDefaultCountry()
            }
        })
        // Errors from the geo request are dropped with no message, so the user has to pick the
        // country by hand.
        UserHttpApi.getGEOInfo(object : ResultCallback<GEOInfo> {
            override fun onError(e: SelnenorException) {

            }

            override fun onSuccess(data: GEOInfo) {
                geoInfo = data
                selectDefaultCountry()
            }
        })
    }

    private fun submitIdentity() {
        // The analytics event name depends on whether the view reports itself as the pop-up
        // variant.
        if (mPresenter.isPopDialog()) {
            Analytics2.click("Identity Verification","BasicPop_ID_Submit")
        } else {
            Analytics2.click("Identity Verification","Basic_ID_Submit")
        }

        // The keyboard is hidden before the null guards, so it closes even when nothing is sent.
        KeyboardUtils.hideInputKeyboard(mContext, mPresenter.inputIDNumber)
        val country = selectedCountry ?: return
        val showType = selectedDocumentType ?: return
        // The loading dialog is dismissed in both callbacks, so every submit attempt that reaches
        // this point clears it.
        ActivityUtils.showLoadingDialog(mContext)
        BasicKycHttpApi.requestSubmit(
            country,
            showType,
            mPresenter.inputFirstName.text.toString(),
            mPresenter.inputLastName.text.toString(),
            mPresenter.inputIDNumber.text.toString(),
            object : ResultCallback<String> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    ToastUtil.showError(e.errorMsg)
                }

                override fun onSuccess(data: String) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    // On success the user profile is refreshed with a null callback before the
                    // success dialog is shown.
                    UserManager.getInstance().requestUserProfile(null)
                    showSubmitSuccessDialog()
                }
            })
    }

    /**
     * select country
     */
    fun selectCountry(country: IxrerexCountry) {
        // The order matters: the cards are filled before selectDocumentType runs, because
        // selection matches cards by the tags and visibility that the fill sets. The summary card
        // and the button are refreshed last.
        selectedCountry = country
        mPresenter.tvCountry.text = country.country
        mPresenter.tvCountry.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
        val iconUrl = country.iconUrl
        if (iconUrl.isEmpty()) {
            mPresenter.ivCountry.visibility = View.GONE
        } else {
            mPresenter.ivCountry.visibility = View.VISIBLE
            ImageUtil.loadCircleImg(
                mContext,
                mPresenter.ivCountry,
                iconUrl,
                R.drawable.card_bg_leve1_corner_99dp
            )
        }
        //select type
        mPresenter.layoutInputCard.visibility = View.VISIBLE
        // The callback keeps the submit button in step with card taps made after a country
        // change.
        fillIdCardListView(mPresenter.cardBindingList) { updateSubmitButton() }
        // Every country change replaces any earlier document choice with that country's suggested
        // type.
        selectDocumentType(country.suggestDocumentType)
        fillSelectedIdCardView(mPresenter.selectedCardBinding)
        updateSubmitButton()
    }

    /**
     * show select country dialog
     */
    fun showCountrySelectDialog() {
        // Comparing with true makes a null dialog count as not showing.
        if (true == countrySearchDialog?.isShowing) return
        countryList ?: return
        // Each country is wrapped in a CountryItem for the dialog, and a pick routes back through
        // selectCountry, which resets the document type.
        val optionList = mutableListOf<KycInitFragment.CountryItem>()
        countryList?.forEach {
            optionList.add(KycInitFragment.CountryItem(it))
        }
        countrySearchDialog = KycCommonSearchDialog.show(
            mContext,
            " ${mContext.getString(R.string.kyc_search_country_region)}",
            optionList,
            object : KycCommonSearchDialog.SearchCallback<KycInitFragment.CountryItem> {
                override fun onCountrySelect(data: KycInitFragment.CountryItem) {
                    selectCountry(data.country)
                }
            }
        )
    }

    fun showCountryTipsDialog() {
        DialogUtils.showBottomTips(
            mContext,
            R.string.shareTips,
            R.string.kyc_choose_country_tips
        )

    }

    /**
     * select document type in a select
     */
    private fun selectDocumentType(type: KycDocumentType?) {
        // Only visible cards are repainted; hidden ones, whose tag is null, are skipped. A card
        // counts as checked when its tag equals the new type.
        selectedDocumentType = type
        val cardBindingList = mPresenter.cardBindingList
        if (!cardBindingList.isNullOrEmpty()) {
            cardBindingList.forEach {
                if (it.root.visibility == View.VISIBLE) {
                    val isChecked = it.root.tag == type
                    it.ivSelected.visibility = if (isChecked) View.VISIBLE else View.GONE
                    it.root.setBackgroundResource(
                        if (isChecked) R.drawable.edt_bg_focus_corner_8dp
                        else R.drawable.edt_bg_normal_corner_8dp
                    )
                }
            }
        }
        fillSelectedIdCardView(mPresenter.selectedCardBinding)
    }

    /**
     * show the submit success dialog
     */
    private fun showSubmitSuccessDialog() {
        // The button and the close icon both call onCloseSuccessDialog, so either way of
        // dismissing reaches the view in the same way.
        CommonNoticeDialog.Builder(mContext)
            .setIconRes(R.drawable.ic_trade_result_success)
            .setBtnCloseEnable(true)
            .setTitle(mContext.getString(R.string.kyc_sub_success))
            .setMessage(mContext.getString(R.string.kyc_congraulation_depo))
            .setBtnCallback { _, _ ->
               mPresenter.onCloseSuccessDialog()
            }
            .setCloseCallback { _, _ ->
                mPresenter.onCloseSuccessDialog()
            }.build().show()
    }

    /**
     * Called by the input watchers, by card taps through the fill callback, by selectCountry and
     * by initViews, so the enabled state follows every input that isInputValid reads.
     */
    fun updateSubmitButton() {
        mPresenter.btnSubmit.setEnabled(isInputValid())
    }
}
