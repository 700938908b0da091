/*
 * Holds the state behind a KYC info dialog: the server config of missing fields, three reference
 * lists, and the user's picks, each exposed as LiveData. A residence pick flows from
 * changeResidenceCountry, which reloads the config when the country code differs, to
 * syncResidenceCountry, which resolves the country entry, and on to updateProvinceOptions, which
 * rebuilds the province list. The reference lists arrive asynchronously, and the province and
 * country callbacks each re-run that sync, so the province list ends up right whichever response
 * lands last. A proof-of-address file goes through a size check, a copy into private storage, an
 * upload to a presigned URL and then an amend request. Every LiveData here is written with value,
 * so the methods that change state expect the main thread.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.net.http.callback.BaseResponseCallback
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.kyc.BasicKycHttpApi
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.manager.kyc.item.Field
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.KycDocumentType
import com.selnenor.app.manager.kyc.item.Option
import com.selnenor.app.manager.kyc.item.UploadFileConfig
import com.selnenor.app.manager.setting.item.KycCountryList
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycChooseFileDialog
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import com.sendbird.uikit.utils.IntentUtils
import app.context.AppGlobals
import app.kyb.KycApi
import kyc.ui.CountrySelectHelper
import kyc.ui.KycDialogTracker
import okhttp3.Response
import app.log.ToastUtil
import app.util.FileUtils
import app.util.JsonUtil
import app.util.TaskExecutor
import java.io.File
import java.util.Locale

/**
 * mContext is used to start the file viewer, read file metadata and show the loading dialog. When
 * missingConfig is given it is applied directly, and no config request is made at construction.
 */
class KycInfoViewModel(
    private val mContext: Context,
    private val missingConfig: BasicMissingConfig? = null,
    private val mChannelName: String = "",
    private val newChannel: Boolean = false,
) {

    /**
     * Keyed by the code that updateProvinceOptions picks. It stays empty until the province
     * request succeeds, and while empty every lookup gives an empty province list.
     */
    private var provinceMap: Map<String, List<String>> = emptyMap()
    /**
     * Backs the ID country dialog, the residence fallback dialog and the ID type lookup. It stays
     * empty if its request fails.
     */
    private var ixrerexCountryList: List<IxrerexCountry> = emptyList()
    /**
     * Matched by simpleName against the residence option's value in syncResidenceCountry.
     */
    private var countryList: List<KycCountryList.Country> = emptyList()
    /**
     * Only checked for null. When it is set, a successful amend also calls KycApi.uploadPoa unless
     * the caller asks to skip it.
     */
    var legendPoaFlow: KycDialogTracker? = null

    /**
     * Latest applied config. getField and isNeedPOA return null or false until it has a value.
     */
    val missingConfigState: MutableLiveData<BasicMissingConfig> = MutableLiveData()
    val provinceOptionListState = MutableLiveData<List<String>>()

    val residenceOptionState = MutableLiveData<Option>()
    val birthPlaceOptionState = MutableLiveData<Option>()
    val nationalityOptionState = MutableLiveData<List<Option>>()
    val residenceCountryInfoState = MutableLiveData<KycCountryList.Country>()
    val idCountryInfoState = MutableLiveData<IxrerexCountry>()
    val idTypeInfoState = MutableLiveData<KycDocumentType?>()
    val addressFileTypeOptionState = MutableLiveData<Option>()
    /**
     * Null until a file has been copied, and null again after deleteAddressProofFile.
     */
    val addressProofFileState = MutableLiveData<ProofFile?>()

    /**
     * Copied from an injected config and sent with every later config request. It stays false when
     * no config is injected.
     */
    private var kycExempt = false

    val channelName: String
        get() = mChannelName

    init {
        // Starts the province, country and Ixrerex requests before any config is applied. Their
        // callbacks land later and re-sync whatever residence option exists by then.
        loadInitialData()

        // kycExempt must be set before applyMissingConfig, because applying can reach
        // loadMissingConfig through changeResidenceCountry, and that request sends the flag.
        missingConfig?.let {
            kycExempt = it.isKycExempt
            applyMissingConfig(it)
        } ?: loadMissingConfig(
            channelName = mChannelName,
            newKyc = newChannel,
            countryIso2Code = "",
            changeCountry = false,
        )
    }

    /**
     * Reads the cached user info from UserManager and makes no request.
     */
    fun getKycInfo(): KycSummaryInfo {
        return UserManager.getInstance().userInfo.kycSummaryInfo
    }

    /**
     * Compares the residence option's value with each country's simpleName. With no match, or
     * before the country list arrives, residenceCountryInfoState becomes null, so the province
     * lookup falls through to its later sources.
     */
    private fun syncResidenceCountry() {
        val residenceRegionOption = residenceOptionState.value
        // With no residence chosen, the province list is still rebuilt from the ID country or from
        // completed KYC records.
        if (residenceRegionOption == null) {
            updateProvinceOptions()
            return
        }

        val country = countryList.firstOrNull {
            val simpleName = it.simpleName
            return@firstOrNull simpleName == residenceRegionOption.value
        }

        residenceCountryInfoState.value = country

        updateProvinceOptions()
    }


    /**
     * Each source in the chain is skipped when it is null or empty. The KYC-record sources count
     * only when that KYC is complete. Example: residence unresolved and ID country alpha-3 "DEU",
     * so cc is "DEU" and the list is provinceMap["DEU"] with blank entries removed.
     */
    private fun updateProvinceOptions() {
        val idCountryInfo = idCountryInfoState.value
        val residenceCountryInfo = residenceCountryInfoState.value

        // 0. 判断是否ad kyc认证过了
        val userInfo = UserManager.getInstance().userInfo
        val kycSummaryInfo = userInfo.kycSummaryInfo

        // 1.居住国家
        // 2.ID Card 中的 Country
        // 3.ad 中的 Country
        // 4.basic的 Country

        val cc = residenceCountryInfo?.simpleNameThree
            ?.takeIf { it.isNotEmpty() }
            ?: idCountryInfo?.countryAlpha3
            ?.takeIf { it.isNotEmpty() }
            ?: if (kycSummaryInfo.advanceKycInfoBo.isKycComplete) {
                kycSummaryInfo.advanceKycInfoBo.country
                    ?.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            ?: if (kycSummaryInfo.basicKycInfoBo.isKycComplete) {
                kycSummaryInfo.basicKycInfoBo.country
                    ?.takeIf { it.isNotEmpty() }
            } else {
                null
            }

        // No code, or a code missing from the map, gives an empty list, and
        // showProvinceSelectDialog then opens nothing.
        val list = if (cc.isNullOrEmpty()) {
            emptyList()
        } else {
            provinceMap.getOrDefault(cc, emptyList())
                .filter { it.isNotEmpty() }
        }
        provinceOptionListState.value = list
    }

    /**
     * The option is stored first so that syncResidenceCountry sees it. The config reload is
     * asynchronous, so the sync below runs against the config already held.
     */
    fun changeResidenceCountry(option: Option, changeCountry: Boolean) {
        getLogger().debug(
            "changeResidenceCountry, name=%s, changeCountry=%s",
            option.name,
            changeCountry
        )

        residenceOptionState.value = option

        val missingConfig = missingConfigState.value

        // Example: the held config has countryIso2Code "CA". Picking value "CA" sends no request,
        // and picking "US" requests the config for "US". With changeCountry set, the new config
        // also has its address fields cleared.
        if (missingConfig == null || missingConfig.countryIso2Code != option.value) {
            loadMissingConfig(
                channelName = mChannelName,
                newKyc = newChannel,
                countryIso2Code = option.value,
                changeCountry = changeCountry,
            )
        }

        syncResidenceCountry()
    }

    /**
     * True only when the current config lists the addressProofFilePath field.
     */
    fun isNeedPOA(): Boolean {
        val missingConfig = missingConfigState.value ?: return false
        return missingConfig.findField("addressProofFilePath") != null
    }

    /**
     * Chains three steps: upload the file (skipped if already uploaded), amend the KYC info, then
     * optionally upload the proof of address. With no addressProofFile it returns without calling
     * the callback.
     */
    fun onClickUploadPOAFile(
        data: BasicKycBody,
        skipPoaUpload: Boolean = false,
        callback: ResultCallback<String?>? = null
    ) {
        val uri = data.addressProofFile ?: return
        uploadAddressProofFile(uri, object : ResultCallback<Boolean> {
            override fun onError(e: SelnenorException) {
                callback?.onError(e)
            }

            override fun onSuccess(success: Boolean) {
                if (success) {
                    startAmendKycInfo(data, object : ResultCallback<String> {
                        override fun onError(e: SelnenorException) {
                            callback?.onError(e)
                        }

                        override fun onSuccess(data: String) {
                            // uploadPoa runs before the caller's success callback, and only when a
                            // tracker is set and skipPoaUpload is false.
                            if (legendPoaFlow != null && !skipPoaUpload) {
                                KycApi.uploadPoa(null)
                            }
                            callback?.onSuccess(data)
                        }
                    })
                } else {
                    // An upload that returns false, including a failed URL request, reaches the
                    // caller as this single error rather than the underlying exception.
                    callback?.onError(SelnenorException.create(-10, "Upload File Error"))
                }
            }
        })
    }

    /**
     * Sends the body under the fixed type "FIAT_SELL" and passes the result through unchanged.
     */
    fun startAmendKycInfo(data: BasicKycBody, callback: ResultCallback<String>) {
        BasicKycHttpApi.amendKycInfo("FIAT_SELL", data, object : ResultCallback<String> {
            override fun onError(e: SelnenorException) {
                callback.onError(e)
            }

            override fun onSuccess(data: String) {
                callback.onSuccess(data)
            }
        })
    }

    /**
     * Starts three independent requests. A failure leaves that list at its empty default.
     */
    private fun loadInitialData() {
        BasicKycHttpApi.getProvinceMap(object: ResultCallback<Map<String, List<String>>> {
            override fun onError(e: SelnenorException) {

            }

            override fun onSuccess(data: Map<String, List<String>>) {
                provinceMap = data
                // A residence may already be set by the time the map arrives, so the province list
                // is rebuilt here.
                syncResidenceCountry()
            }
        })

        BasicKycHttpApi.getCountryList(object: ResultCallback<List<KycCountryList.Country>> {
            override fun onError(e: SelnenorException) {
            }

            override fun onSuccess(data: List<KycCountryList.Country>) {
                countryList = data
                // Re-resolves the residence country, which may have had no match while this list
                // was empty.
                syncResidenceCountry()
            }

        })

        KycHttpApi.getIxrerexCountryConfig(object: ResultCallback<List<IxrerexCountry>> {
            override fun onError(e: SelnenorException) {
            }

            override fun onSuccess(data: List<IxrerexCountry>) {
                // No sync is needed, because this list is only read when a dialog opens.
                ixrerexCountryList = data
            }
        })
    }

    /**
     * Each response is applied as it arrives.
     */
    private fun loadMissingConfig(
        channelName: String,
        newKyc: Boolean,
        countryIso2Code: String,
        changeCountry: Boolean,
    ) {
        getLogger().debug(
            "loadMissingConfig, countryIso2Code=%s, changeCountry=%s",
            countryIso2Code,
            changeCountry
        )

        BasicKycHttpApi.getMissingConfig(
            channelName,
            newKyc,
            countryIso2Code,
            kycExempt,
            object : ResultCallback<BasicMissingConfig> {
                override fun onError(e: SelnenorException) {
                    getLogger().logThrowable(e)
                    // On failure the held config is left unchanged, and the error text, or an
                    // empty string, is shown.
                    ToastUtil.showError(e.errorMsg ?: "")
                }

                override fun onSuccess(data: BasicMissingConfig) {
                    // The flag is set on the config before it is published, so anything reading
                    // missingConfigState can tell that a country change produced it.
                    if (changeCountry) {
                        data.changeCountry = true

                        // 修改国家后，清空省份，邮编，地址
                        data.findField("province")?.apply {
                            this.value = ""
                        }

                        data.findField("zipCode")?.apply {
                            this.value = ""
                        }

                        data.findField("address")?.apply {
                            this.value = ""
                        }
                    }

                    getLogger().debug(
                        "fields: %s",
                        data.missingFields.joinToString { it -> it.fieldName })
                    applyMissingConfig(data)
                }
            })
    }

    /**
     * The config is published before options are derived from it. changeResidenceCountry compares
     * against this new config's countryIso2Code, so a matching residence sends no second request.
     */
    private fun applyMissingConfig(data: BasicMissingConfig) {
        getLogger().debug("setMissingConfig")
        missingConfigState.value = data

        // 会影响省份列表
        val residenceField = data.findField("countryOfResident")
        if (residenceField != null) {
            val value = residenceField.value
            val residenceOption = residenceField.findOptionByValue(value)
            // The config's residence is adopted only when no residence is held yet, so a reload
            // never overwrites the user's pick.
            if (residenceOption != null && residenceOptionState.value == null) {
                changeResidenceCountry(residenceOption, false)
            }
        }

        val birthPlaceField =
            data.findField("placeOfBirth")
        // Birth place and nationalities are overwritten on every apply, and become null when the
        // field is absent.
        birthPlaceOptionState.value =
            birthPlaceField?.findOptionByValue(birthPlaceField.value)

        val nationalitiesField =
            data.findField("nationalities")
        nationalityOptionState.value =
            nationalitiesField?.findOptionByValueList(nationalitiesField.valueList)
    }

    /**
     * Returns null before any config is loaded, or when the config has no such field.
     */
    fun getField(fieldName: String): Field? {
        val data = missingConfigState.value ?: return null
        return data.findField(fieldName)
    }

    /**
     * Wraps each option with a selected flag taken from the current nationality state. The dialog
     * toggles these flags, and on dismiss every selected option is written back. Dismissing
     * without changes writes back the same set, and with no options no dialog opens.
     */
    fun showNationalitySelectDialog(context: Context) {
        val nationalitiesField = getField("nationalities")
        val nationalityOptionList = nationalitiesField?.options ?: emptyList()

        if (nationalityOptionList.isEmpty()) return

        val value = nationalityOptionState.value ?: emptyList<Option>()

        val optionList = nationalityOptionList.map { option ->
            val selected = value.any {
                it.value == option.value
            }

            SelectableOption(option, selected)
        }

        KycCommonSearchDialog.showMultiSelect(context, "", optionList)
            .setOnDismissListener {
                val selectedOption = optionList.filter { it.isSelected }
                nationalityOptionState.value = selectedOption.map { it.option }
            }
    }

    /**
     * Wraps an Option with a mutable selection flag. The title is the option's translated name for
     * the current activity context. isMath matches a case-insensitive substring of the
     * untranslated name, so "ger" matches "Germany".
     */
    class SelectableOption(
        val option: Option,
        private var selected: Boolean = false,
    ) : KycCommonSearchDialog.SearchOption {
        override val title: String
            get() = option.getTranslateName(AppGlobals.getActivityContext())

        override var isSelected: Boolean
            get() = selected
            set(value) {
                selected = value
            }

        override fun isMath(input: String): Boolean {
            return option.name.lowercase().contains(input.lowercase())
        }
    }

    /**
     * Uses the same case-insensitive substring match on the raw province string, and carries no
     * selection state.
     */
    class ProvinceItem(val province: String) : KycCommonSearchDialog.SearchOption {
        override val title: String
            get() = province

        override fun isMath(input: String): Boolean {
            return province.lowercase().contains(input.lowercase())
        }

    }

    /**
     * Single pick with no search box. The chosen option is stored directly, and no dialog opens
     * when the field has no options.
     */
    fun showAddressFileTypeSelectDialog(context: Context) {
        val fileTypeField = getField("addressProofFileType")
        val fileTypeOptionList = fileTypeField?.options ?: emptyList()

        if (fileTypeOptionList.isEmpty()) {
            return
        }

        val optionList = fileTypeOptionList.map { SelectableOption(it) }

        KycCommonSearchDialog.showNoSearch(
            context,
            optionList,
            object : KycCommonSearchDialog.SearchCallback<SelectableOption> {
                override fun onCountrySelect(data: SelectableOption) {
                    addressFileTypeOptionState.value = data.option
                }
            })
    }

    /**
     * When the config offers no residence options, this falls back to the Ixrerex list. The Option
     * value is set to alpha-2, so it compares with countryIso2Code in changeResidenceCountry.
     */
    fun showResidenceCountrySelectDialog(context: Context) {
        // A pick from either branch passes changeCountry as true, so a reload for a new code
        // clears province, zip code and address.
        val residenceField = getField("countryOfResident")


        val optionList = residenceField?.options ?: emptyList()
        if (optionList.isNotEmpty()) {
            val list = optionList.map {
                SelectableOption(it)
            }

            KycCommonSearchDialog.show(
                context,
                "",
                list,
                object : KycCommonSearchDialog.SearchCallback<SelectableOption> {
                    override fun onCountrySelect(data: SelectableOption) {
                        changeResidenceCountry(data.option, true)
                    }
                })
        } else {
            CountrySelectHelper.showCountrySelectDialog(context, ixrerexCountryList) { country ->
                changeResidenceCountry(
                    Option(
                        country.country,
                        country.countryAlpha2
                    ), true
                )
            }
        }
    }

    /**
     * Unlike the residence dialog, this has no fallback list, so with no options nothing opens.
     */
    fun showBirthPlaceSelectDialog(context: Context) {
        val field =
            getField("placeOfBirth")

        val optionList = field?.options ?: emptyList()
        if (optionList.isNotEmpty()) {
            val list = optionList.map {
                SelectableOption(it)
            }

            KycCommonSearchDialog.show(
                context,
                "",
                list,
                object : KycCommonSearchDialog.SearchCallback<SelectableOption> {
                    override fun onCountrySelect(data: SelectableOption) {
                        birthPlaceOptionState.value = data.option
                    }
                })
        }
    }

    /**
     * Opens a viewer for the Uri the user picked, not the private copy, using the stored MIME
     * type. Exceptions, such as no app able to open the file, are only logged.
     */
    fun onClickProofPreview() {
        try {
            val proofFile = addressProofFileState.value
            if (proofFile != null) {
                val intent = IntentUtils.getFileViewerIntent(
                    proofFile.rawUri,
                    proofFile.mimeType
                )
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            getLogger().logThrowable(e)
        }
    }

    /**
     * Skips all network work once a file has uploaded. Otherwise it requests a presigned URL
     * config for the file name, stores it on the ProofFile, and then PUTs the file. A failed URL
     * request is reported as onSuccess(false).
     */
    private fun uploadAddressProofFile(uri: ProofFile, callback: ResultCallback<Boolean>?) {
        getLogger().debug("startUploadFile")
        if (uri.uploadSuccess) {
            callback?.onSuccess(true)
            return
        }

        getLogger().debug("getAddressProofUrl")
        BasicKycHttpApi.getAddressProofUrl(
            uri.fileName,
            object : ResultCallback<UploadFileConfig> {
                override fun onError(e: SelnenorException) {
                    callback?.onSuccess(false)
                }

                override fun onSuccess(data: UploadFileConfig) {
                    uri.uploadUrl = data
                    uploadWithRetry(uri, callback)
                }
            })
    }

    /**
     * retryCount is the number of retries left, so 2 allows up to three PUTs. A missing presigned
     * URL is sent as an empty string.
     */
    private fun uploadWithRetry(
        proofFile: ProofFile,
        callback: ResultCallback<Boolean>?,
        retryCount: Int = 0
    ) {
        getLogger().debug("doUploadTask: %s", JsonUtil.toJson(proofFile))

        val presignedUrl = proofFile.uploadUrl?.presignedUrl ?: ""
        HttpUtils.putFile(
            presignedUrl,
            proofFile.file.absolutePath,
            object : BaseResponseCallback<Boolean>() {
                override fun onFail(exception: Exception) {
                    getLogger().logThrowableWithMessage(exception, "upload onFail")
                    if (retryCount > 0) {
                        uploadWithRetry(proofFile, callback, retryCount - 1)
                    } else {
                        proofFile.uploadSuccess = false
                        callback?.onSuccess(false)
                    }
                }

                // The body is read only for the log. The result comes from the status code, where
                // isSuccessful means 200 to 299.
                override fun parseResponse(response: Response, code: Int): Boolean {
                    getLogger().debug(
                        "upload result: %s, body=%s",
                        code,
                        response.body?.string()
                    )
                    return response.isSuccessful
                }

                override fun onSuccess(parsedResponse: Boolean, code: Int) {
                    getLogger().debug("upload onSuccess")
                    // A non-2xx response with retries left tries again. Otherwise the result is
                    // recorded and reported.
                    if (!parsedResponse && retryCount > 0) {
                        uploadWithRetry(proofFile, callback, retryCount - 1)
                        return
                    }
                    // Once this is true, a later call to onClickUploadPOAFile, for example after a
                    // failed amend, goes straight to the amend without uploading again.
                    proofFile.uploadSuccess = parsedResponse
                    callback?.onSuccess(parsedResponse)
                }
            })
    }


    /**
     * file is the private copy that gets uploaded, and rawUri is the picked source used for
     * preview. uploadUrl and uploadSuccess are changed in place on the instance held in
     * addressProofFileState.
     */
    data class ProofFile(
        val file: File,
        val fileName: String,
        val rawUri: Uri,
        val mimeType: String,
        var uploadUrl: UploadFileConfig?,
        var uploadSuccess: Boolean = false
    )

    /**
     * Clears only the state, and a later upload then has no file to send.
     */
    fun deleteAddressProofFile() {
        addressProofFileState.value = null
    }

    /**
     * Looks up a logger with a fixed tag on each call.
     */
    fun getLogger(): Logger2 {
        return SelnenorLog.forTag("Kyc-TradingInfoViewModel")
    }

    /**
     * After a pick the province list is rebuilt, though a resolved residence country still takes
     * priority over the ID country.
     */
    fun showIdCountrySelectDialog(context: Context) {
        CountrySelectHelper.showCountrySelectDialog(
            context,
            ixrerexCountryList,
        ) {
            idCountryInfoState.value = it

            // 构造下 provinceOptionList
            updateProvinceOptions()
        }
    }

    /**
     * Passes the current ID type to the dialog and stores the dialog's result, which replaces it.
     */
    fun showIdTypeSelectDialog(context: Context) {
        var country = idCountryInfoState.value
        val residenceCountry = residenceCountryInfoState.value

        // With no ID country chosen, this uses the Ixrerex entry whose alpha-3 matches the residence
        // country. With neither, no dialog opens.
        if (country == null && residenceCountry != null) {
            val alpha3 = residenceCountry.simpleNameThree

            country = ixrerexCountryList.firstOrNull {
                it.countryAlpha3 == alpha3
            }
        }

        if (country == null) return

        KycIDTypeSelectDialog.show(context, country, idTypeInfoState.value) {
            idTypeInfoState.value = it
        }
    }

    /**
     * The pick is not stored here and is only handed to the callback.
     */
    fun showProvinceSelectDialog(context: Context, callback: (String) -> Unit) {
        val list = provinceOptionListState.value
        if (list.isNullOrEmpty()) return

        val optionList = list.map { ProvinceItem(it) }
        KycCommonSearchDialog.show(
            context,
            "",
            optionList,
            object : KycCommonSearchDialog.SearchCallback<ProvinceItem> {
                override fun onCountrySelect(data: ProvinceItem) {
                    callback(data.province)
                }
            })
    }


    /**
     * Reads path, name, size and type from the Uri before copying. The toast is posted to the main
     * thread with a 200 ms delay.
     */
    fun handleAddressProofFile(uri: Uri) {
        getLogger().debug("handleAddressProfileFile: %s", uri)
        val path = FileUtils.getFilePathFromUri(mContext, uri)
        val name = FileUtils.getFileNameFromUri(mContext, uri)
        val size = FileUtils.getFileSizeFromUri(mContext, uri)
        val type = FileUtils.getFileTypeFromUri(mContext, uri)

        // images use a different size limit than other files
        val maxSize = if (type == null ||
            !type.lowercase(Locale.ROOT).startsWith("image")
        ) {
            20 * 1024 * 1024 // 20M
        } else {
            17 * 1024 * 1024 // 17M
        }

        // Example: an 18 MB image is over the 17 MB limit and is rejected, while an 18 MB PDF
        // passes the 20 MB limit.
        if (size > maxSize) {
            TaskExecutor.postToMainThread({
                val message = mContext.getString(R.string.kyc_legend_file_too_large)
                ToastUtil.showError(message)
            }, 200)
            return
        }

        getLogger().debug(
            "filePath=%s, fileName=%s, fileSize=%s, fileType=%s",
            path, name, size, type
        )

        // The loading dialog stays up during the copy and is cancelled on the IO thread once the
        // copy finishes.
        ActivityUtils.showLoadingDialog(mContext)

        TaskExecutor.executeDiskIOTask {
            val destFile = FileUtils.copyFileToPrivateDirectory(mContext, uri, name)
            getLogger().debug(
                "file=%s, name=%s, size=%s",
                destFile.absolutePath,
                destFile.name,
                destFile.length()
            )

            ActivityUtils.cancelLoadingDialog(mContext)

            // State is set on the main thread because LiveData.setValue requires it. The new
            // ProofFile has no upload URL and uploadSuccess false, so each new file is uploaded.
            TaskExecutor.executeOnMainThread {
                addressProofFileState.value = ProofFile(
                    destFile,
                    name!!,
                    uri,
                    type ?: "*/*",
                    null,
                )
            }
        }
    }

    fun showAddressProofSelectDialog(context: Context) {
        // The chosen Uri is passed to onFileSelect.
        KycChooseFileDialog.show(context) { uri -> onFileSelect(uri) }
    }

    private fun onFileSelect(uri: Uri?) {
        getLogger().debug("onFileSelect: %s", uri)
        handleAddressProofFile(uri!!)
    }
}
