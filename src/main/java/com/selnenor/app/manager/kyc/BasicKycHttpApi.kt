/*
 * Sends the basic KYC HTTP requests: amending and submitting identity details, fetching an
 * address-proof upload URL, and fetching the missing-KYC config. It also caches the country list
 * and the province map in memory. getCountryList and getProvinceMap answer from their cache when
 * it holds entries. Otherwise they fetch, parse with their own parser, and store the result
 * through the success callback. findMathCountry reads only the cached country list, so it returns
 * null until getCountryList has filled it. Results and errors reach the caller through the given
 * ResultCallback.
 */
package com.selnenor.app.manager.kyc

import com.google.gson.reflect.TypeToken
import app.util.JsonUtil
import app.net.callback.ResultCallback
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.KycDocumentType
import com.selnenor.app.manager.kyc.item.UploadFileConfig
import com.selnenor.app.manager.setting.item.KycCountryList
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycHelper
import org.json.JSONObject

object BasicKycHttpApi {

    /**
     * Filled only by getCountryList's success callback; an empty list counts as not loaded, so it
     * is fetched again.
     */
    private var countryList: List<KycCountryList.Country>? = null
    /**
     * Maps a country key to its province names and is filled only by getProvinceMap's success
     * callback; the same empty-means-refetch rule applies.
     */
    private var provinceMap: Map<String, List<String>>? = null

    @JvmStatic
    private fun setCountryList(list: List<KycCountryList.Country>) {
        countryList = list
    }

    /**
     * A null country code is passed on as an empty string, so BasicMissingConfig.parse always
     * receives a non-null code.
     */
    @JvmStatic
    private fun parseMissingConfig(countryIso2Code: String?, isKycExempt: Boolean, data: String): BasicMissingConfig {
        return BasicMissingConfig.parse(data, countryIso2Code.orEmpty(), isKycExempt)
    }

    /**
     * Reads the rows object, so {"rows":{"US":["CA","NY"]}} becomes US to [CA, NY]; any parse
     * failure, such as a missing rows object or a non-array value, yields an empty map instead of
     * an exception.
     */
    @JvmStatic
    private fun parseProvinceMap(data: String): Map<String, List<String>> {
        return try {
            val rows = JSONObject(data).getJSONObject("rows")
            val keys = rows.keys()
            mutableMapOf<String, List<String>>().apply {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val array = rows.getJSONArray(key)
                    val provinceList = ArrayList<String>(array.length())
                    for (i in 0 until array.length()) {
                        provinceList.add(array.getString(i))
                    }
                    put(key, provinceList)
                }
            }
        }catch (e: Exception) {
            // Entries read before the failure are discarded, and since an empty map counts as not
            // loaded, the next getProvinceMap call fetches again.
            emptyMap()
        }
    }

    @JvmStatic
    private fun setProvinceMap(data: Map<String, List<String>>) {
        provinceMap = data
    }

    /**
     * Only non-empty fields are put into the request, so blank fields are left out of the amend
     * call; source is always included.
     */
    fun amendKycInfo(source: String, kycInfo: BasicKycBody, callback: ResultCallback<*>? = null) {
        val params = hashMapOf<String, Any>()
        params["source"] = source
        // First and last name are sent only as a pair; if either one is empty, neither is sent.
        if (kycInfo.firstName.isNotEmpty() && kycInfo.lastName.isNotEmpty()) {
            params["firstName"] = kycInfo.firstName
            params["lastName"] = kycInfo.lastName
        }
        if (kycInfo.documentNumber.isNotEmpty()) {
            params["documentNumber"] = kycInfo.documentNumber
        }
        if (kycInfo.documentType.isNotEmpty()) {
            params["documentType"] = kycInfo.documentType
        }
        if (kycInfo.countrySimpleNameThree.isNotEmpty()) {
            params["countrySimpleNameThree"] = kycInfo.countrySimpleNameThree
        }
        if (kycInfo.phoneNo.isNotEmpty()) {
            params["phoneNo"] = kycInfo.phoneNo
        }
        if (kycInfo.province.isNotEmpty()) {
            params["province"] = kycInfo.province
        }
        if (kycInfo.city.isNotEmpty()) {
            params["city"] = kycInfo.city
        }
        if (kycInfo.address.isNotEmpty()) {
            params["address"] = kycInfo.address
        }
        if (kycInfo.zipCode.isNotEmpty()) {
            params["zipCode"] = kycInfo.zipCode
        }
        if (kycInfo.dateOfBirth.isNotEmpty()) {
            // dateOfBirth goes out under the key birthday.
            params["birthday"] = kycInfo.dateOfBirth
        }
        if (kycInfo.nationalities.isNotEmpty()) {
            params["nationalities"] = kycInfo.nationalities
        }
        if (kycInfo.placeOfBirth.isNotEmpty()) {
            params["placeOfBirth"] = kycInfo.placeOfBirth
        }
        if (kycInfo.countryOfResident.isNotEmpty()) {
            params["countryOfResident"] = kycInfo.countryOfResident
        }
        if (kycInfo.ssn.isNotEmpty()) {
            params["ssn"] = kycInfo.ssn
        }
        if (kycInfo.addressProofFileType.isNotEmpty()) {
            params["addressProofFileType"] = kycInfo.addressProofFileType
        }
        // The path is added only when the file, its upload URL and that URL's key are all
        // non-null.
        kycInfo.addressProofFile?.uploadUrl?.key?.let {
            params["addressProofFilePath"] = it
        }
        HttpClientRequest.post("selnenor-kyc/kyc/basic-kyc/amend")
            .setBodyParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 根据传入的三位简写，查找该国家是否存在于数据中。
     *
     * 如果在返回的列表中存在该国家，就定位到国家。
     * 如果列表中不存在，就定位到“Other”
     */
    fun findMathCountry(simpleName: String?): KycCountryList.Country? {
        // Returns null for a null or empty name, and also while the cache is unset or empty, so
        // getCountryList must have succeeded first.
        if (simpleName.isNullOrEmpty()) return null
        val list = countryList ?: return null
        if (list.isEmpty()) return null
        // The comparison ignores case, so usa matches a simpleNameThree of USA; the first match in
        // list order wins.
        val count = list.firstOrNull { StringUtil.equalsIgnoreCase(simpleName, it.simpleNameThree) }
        if (count != null) {
            return count
        }
        // If no entry has the full name Other, the result is null.
        return list.firstOrNull { StringUtil.equalsIgnoreCase("other", it.fullName) }
    }

    /**
     * Requests an upload URL for an address-proof file; the response is parsed into
     * UploadFileConfig and passed to the callback.
     */
    fun getAddressProofUrl(fileName: String, callback: ResultCallback<*>? = null) {
        val params = hashMapOf<String, String>()
        params["originalFileName"] = fileName
        params["type"] = "ADDRESS_PROOF"
        HttpClientRequest.get("selnenor-kyc/kyc/get-upload-url")
            .setQueryParams(params)
            .setResponseDataType(UploadFileConfig::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun getCountryList(callback: ResultCallback<*>? = null) {
        val list = countryList
        // A cached non-empty list is handed straight to the callback, and no request is made.
        if (!list.isNullOrEmpty()) {
            (callback as ResultCallback<Any?>?)?.onSuccess(countryList)
            return
        }
        HttpClientRequest.get("selnenor-kyc/kyc/base-kyc/country-list")
            .setCustomParser(object : HttpClientRequest.ResponseParser<Any> {
                // Only the rows field is deserialized as a country list; any failure returns an
                // empty list, which getCountryList treats as not loaded on its next call.
                override fun parse(data: String): List<KycCountryList.Country> {
                    try {
                        val rows = JSONObject(data).getString("rows")
                        val list =
                            JsonUtil.fromJson<List<KycCountryList.Country>>(rows, object : TypeToken<List<KycCountryList.Country>>() {}.type)
                        list.forEach {
                            //Other 的电话前缀设为 1
                            if (StringUtil.equalsIgnoreCase(it.fullName, "other")) {
                                it.phoneNoPrefix = "1"
                            }
                        }
                        return list
                    } catch (e: Exception) {
                        return emptyList()
                    }
                }
            })
            .setSuccessCallback { setCountryList(it as List<KycCountryList.Country>) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 拉取缺失的KYC待审核的信息（当用户的KYC信息不完整才会有的一些信息）
     */
    fun getMissingConfig(channelName: String = "",
                         isBuy: Boolean,
                         countryIso2Code: String = "",
                         isKycExempt: Boolean = false,
                         callback: ResultCallback<*>? = null) {
        // KYB users get a default-constructed BasicMissingConfig at once, and no request is made.
        if (KycHelper.isKYBUser()) {
            (callback as ResultCallback<Any?>?)?.onSuccess(BasicMissingConfig())
            return
        }
        val params = hashMapOf<String, String>()
        params["channelName"] = channelName
        // side is sent as buy or sell, countryIso2Code is omitted when empty, and isKycExempt is
        // sent as 1 or 0.
        params["side"] = if (isBuy) "buy" else "sell"
        if (countryIso2Code.isNotEmpty()) params["countryIso2Code"] = countryIso2Code
        params["isKycExempt"] = if (isKycExempt) "1" else "0"
        // The custom parser passes the raw response to BasicMissingConfig.parse along with the
        // country code and the exemption flag given to this call.
        HttpClientRequest.get("selnenor-uni-trade/config/missing-kyc/v4")
            .setQueryParams(params)
            .setResponseDataType(BasicMissingConfig::class.java)
            .setCustomParser { parseMissingConfig(countryIso2Code, isKycExempt, it) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun getProvinceMap(callback: ResultCallback<*>?) {
        val map = provinceMap
        // Same cache-first rule as getCountryList: a non-empty map skips the request.
        if (!map.isNullOrEmpty()) {
            (callback as ResultCallback<Any?>?)?.onSuccess(provinceMap)
            return
        }
        HttpClientRequest.get("selnenor-kyc/public/data/country-regions")
            .setCustomParser { parseProvinceMap(it) }
            .setSuccessCallback { setProvinceMap(it as Map<String, List<String>>) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 提交基础审核的 KYC 的信息
     */
    fun requestSubmit(country: IxrerexCountry,
                      idType: KycDocumentType,
                      firstName: String = "",
                      lastName: String = "",
                      idNumber: String = "",
                      callback: ResultCallback<*>?) {
        // Every value is sent as a string: documentType is the text of the document type's
        // basicValue, country is the alpha-3 code and countryName is the country's name.
        val params = hashMapOf<String, String>()
        val documentType = idType.basicValue.toString()
        // The userId is read from the current user info held by UserManager at the moment of the
        // call.
        params["userId"] = UserManager.getInstance().userInfo.userId.toString()
        params["firstName"] = firstName
        params["lastName"] = lastName
        params["documentNumber"] = idNumber
        params["documentType"] = documentType
        params["country"] = country.countryAlpha3
        params["countryName"] = country.country
        HttpClientRequest.post("selnenor-kyc/kyc/base-kyc/submit")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request();
    }

}
