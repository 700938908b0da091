/*
 * Runs the travel-rule step of an on-chain withdrawal. The companion's startOnChainWithdraw
 * fetches the last verification record for the address. It then either hands an already-complete
 * validation body straight to the callback, or stores a new TravelViewModel in currentFlow and
 * opens WithdrawTravelRuleActivity. Building the view model starts three independent requests that
 * fill its lists and state asynchronously, and seeds a TravelRuleValidateRequest from the previous
 * record or from defaults. Screens edit the person and VASP fields, fillPersonInfo copies them
 * into the request's JSON, and requestValidatePlatform posts it. Once createTravelRule stores a
 * result, startPoolingStatus polls its status every five seconds until it stops processing.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.log.ToastUtil
import app.net.callback.ResultCallback
import app.util.JsonUtil
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.withdraw.LastAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.MatchAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.OnChainWithdrawInfo
import com.selnenor.app.manager.trade.withdraw.TravelPersonInfo
import com.selnenor.app.manager.trade.withdraw.TravelRuleValidateRequest
import com.selnenor.app.manager.trade.withdraw.TravelRuleValidateResponse
import com.selnenor.app.manager.trade.withdraw.TravelVaspInfo
import com.selnenor.app.manager.trade.withdraw.TravelVerifyResponse
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Instances are shared between screens through the companion's currentFlow rather than being owned
 * by one screen.
 */
class TravelViewModel(
    val withdrawInfo: OnChainWithdrawInfo,
    val callback: ValidateCallback? = null,
    val lastAddressVaspsInfo: LastAddressVaspsInfo? = null
) {
    /**
     * Read once at construction; every log call below is skipped when it is false.
     */
    private val debug = SelnenorLog.isDebug()
    /**
     * Resolved from SelnenorLog on each access rather than kept in a field.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("TravelViewModel")

    /**
     * Receives the validate body JSON; in this class it is invoked only when the last record is
     * already verified complete.
     */
    interface ValidateCallback {
        fun onSuccess(jsonObject: JSONObject?)
    }

    /**
     * Adapts a TravelVaspInfo to the search dialog; its selected flag is fixed when the item is
     * built.
     */
    class VaspItem(
        val info: TravelVaspInfo,
        val itemSelected: Boolean
    ) : KycCommonSearchDialog.SearchOption {
        override val title: String get() {
            return info.name
        }

        /**
         * Case-insensitive substring match, e.g. input "alpha" matches the name "Alpha Exchange".
         * The "other" entry matches every input, so it never disappears from the filtered list.
         */
        override fun isMath(input: String): Boolean {
            val search = info.name.lowercase()
            return search.contains(input.lowercase()) || info.isOther()
        }

        /**
         * The setter discards its value, so the dialog cannot change selection; only itemSelected
         * decides it.
         */
        override var isSelected: Boolean
            get() = itemSelected
            set(value) {}
    }

    /**
     * Assigned in init after loadInitialData has started its requests; it is mutated later only
     * through its JSON objects.
     */
    val travelRuleRequest: TravelRuleValidateRequest
    var recipientPersonInfo: TravelPersonInfo = TravelPersonInfo()
    var myPersonInfo: TravelPersonInfo = TravelPersonInfo()
    var selectVaspsInfo: TravelVaspInfo? = null
    /**
     * Empty until the VASP list request succeeds, and it stays empty after an error;
     * showSelectDialog does nothing while it is empty.
     */
    var vaspsInfoList: List<TravelVaspInfo> = emptyList()
    var otherVaspsInfo: TravelVaspInfo? = null
    /**
     * Gets a value only when the server returns a match with a non-empty name.
     */
    var matchVaspsInfoState: MutableLiveData<MatchAddressVaspsInfo?> = MutableLiveData()
    /**
     * Set only by the success callback of requestValidatePlatform.
     */
    var validateResponse: TravelRuleValidateResponse? = null
    /**
     * Stays null until the country config loads, and remains null if that request fails.
     */
    var countryList: List<IxrerexCountry>? = null
    var lastTravelBeneficiaryInfo: JSONObject? = null
    var lastTravelOriginatorInfo: JSONObject? = null
    private var searchDialog: KycCommonSearchDialog.SearchDialog? = null
    /**
     * Holds the latest travel-rule status; its withdrawId drives polling and its isProcessing
     * gates it.
     */
    val travelRuleResultState = MutableLiveData<TravelVerifyResponse?>()
    /**
     * Non-null only while polling is active, which stops a second timer from being started.
     */
    private var poolingTimer: Timer? = null

    /**
     * None of the three request callbacks touches travelRuleRequest, so starting them before it is
     * assigned is harmless.
     */
    init {
        loadInitialData()
        travelRuleRequest = buildValidateRequest(lastAddressVaspsInfo)
    }

    /**
     * A null or empty tag is left out of the map, while every other key is written even when its
     * value is null.
     */
    private fun buildValidateParams(request: TravelRuleValidateRequest): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["currency"] = request.currency
        params["destinationAddress"] = request.destinationAddress
        if (!request.destinationAddressTag.isNullOrEmpty()) {
            params["destinationAddressTag"] = request.destinationAddressTag
        }
        params["network"] = request.network
        params["amount"] = request.amount
        params["addressOwnership"] = request.addressOwnership
        params["addressWalletType"] = request.addressWalletType
        params["beneficiaryInfo"] = request.beneficiaryInfo
        params["originatorInfo"] = request.originatorInfo
        return params
    }

    /**
     * With no previous record, the request starts with empty info objects, ownership "SELF" and
     * wallet type "VASP".
     */
    private fun buildValidateRequest(lastInfo: LastAddressVaspsInfo?): TravelRuleValidateRequest {
        val beneficiaryInfo = lastInfo?.beneficiaryInfo ?: JSONObject()
        val originatorInfo = lastInfo?.originatorInfo ?: JSONObject()
        val ownership = lastInfo?.addressOwnership ?: "SELF"
        val walletType = lastInfo?.addressWalletType ?: "VASP"

        return TravelRuleValidateRequest(
            currency = withdrawInfo.currency,
            destinationAddress = withdrawInfo.address,
            destinationAddressTag = withdrawInfo.addressTag.takeIf { it.isNotEmpty() },
            network = withdrawInfo.chain,
            amount = withdrawInfo.amount,
            addressOwnership = ownership,
            addressWalletType = walletType,
            beneficiaryInfo = beneficiaryInfo,
            originatorInfo = originatorInfo
        )
    }

    /**
     * The three requests are independent and may complete in any order. Failures of the match and
     * country requests leave their fields at their defaults.
     */
    private fun loadInitialData() {
        WithdrawHttpApi.getVaspsList(object : ResultCallback<List<TravelVaspInfo>> {
            override fun onSuccess(data: List<TravelVaspInfo>) {
                // The synthetic "other" entry is appended after the server entries. For example,
                // three server VASPs give a four-item list with "other" at index 3.
                val other = TravelVaspInfo.createOther()
                otherVaspsInfo = other
                vaspsInfoList = (data.asSequence() + other).toList()
            }

            override fun onError(e: SelnenorException) {
                ToastUtil.showError(e.errorMsg)
            }
        })
        WithdrawHttpApi.getMatchVaspsInfo(withdrawInfo, object : ResultCallback<MatchAddressVaspsInfo> {
            override fun onSuccess(data: MatchAddressVaspsInfo) {
                if (debug) logger.d("getMatchVaspsInfo: %s", JsonUtil.toJson(data))
                // An empty name is treated as no match, so observers receive nothing.
                if (data.name.isNotEmpty()) {
                    matchVaspsInfoState.value = data
                }
            }

            override fun onError(e: SelnenorException) {

            }
        })
        KycHttpApi.getIxrerexCountryConfig(object : ResultCallback<List<IxrerexCountry>> {
            override fun onSuccess(data: List<IxrerexCountry>) {
                countryList = data
            }

            override fun onError(e: SelnenorException) {

            }
        })
    }

    /**
     * Must run before the request is sent or serialized to carry the user's edits. Each put
     * overwrites its key, so repeated calls replace values instead of duplicating them. A key
     * written earlier stays if its condition later becomes false.
     */
    fun fillPersonInfo() {
        val selectInfo = selectVaspsInfo
        if (travelRuleRequest.isExchangePlatform() && selectInfo != null) {
            travelRuleRequest.beneficiaryInfo.put(
                "vaspInfo",
                JsonUtil.toJSONObject(selectInfo)
            )
        }
        // The beneficiary name is added only when the address is not the user's own and a first
        // name was entered.
        if (!travelRuleRequest.isMyOwner() && recipientPersonInfo.firstName.isNotEmpty()) {
            travelRuleRequest.beneficiaryInfo.put(
                "name",
                JsonUtil.toJSONObject(recipientPersonInfo)
            )
        }
        if (myPersonInfo.firstName.isNotEmpty()) {
            travelRuleRequest.originatorInfo.put(
                "name",
                JsonUtil.toJSONObject(myPersonInfo)
            )
        }
    }

    /**
     * True when either the basic or the advanced KYC level is complete.
     */
    fun isKycComplete(): Boolean {
        val userInfo = UserManager.getInstance().userInfo
        return userInfo.kycSummaryInfo.basicKycInfoBo.isKycComplete() || userInfo.kycSummaryInfo.advanceKycInfoBo.isKycComplete()
    }

    /**
     * search status
     */
    fun requestTravelResultStatus() {
        if (debug) {
            logger.d("requestTravelResultStatus")
        }
        // Without a stored result there is no withdrawId to query, so nothing is requested.
        val resultInfo = travelRuleResultState.value ?: return
        WithdrawHttpApi.getTravelRuleStatus(
            resultInfo.withdrawId,
            object : ResultCallback<TravelVerifyResponse> {
                override fun onSuccess(data: TravelVerifyResponse) {
                    // Each response replaces the state, and the first non-processing status ends
                    // polling.
                    travelRuleResultState.value = data
                    if (!data.isProcessing) {
                        stopPoolingStatus()
                    }
                }

                override fun onError(e: SelnenorException) {

                }
            })
    }

    /**
     * Merges the edited fields into the shared request first, so the posted body reflects the
     * screen.
     */
    fun requestValidatePlatform(callback: ResultCallback<*>) {
        fillPersonInfo()
        requestValidatePlatform(travelRuleRequest, callback)
    }

    fun showSelectDialog(context: Context, function: ((TravelVaspInfo) -> Unit)?) {
        // Ignored while a dialog is already showing, or before any VASPs have loaded.
        if (searchDialog?.isShowing == true) return
        val selectList = vaspsInfoList
        if (selectList.isEmpty()) return
        val options = selectList.map {
            // Marks the entry equal to the current selectVaspsInfo as selected.
            VaspItem(it, it == selectVaspsInfo)
        }
        searchDialog = KycCommonSearchDialog.show(
            context,
            "Select exchange or platform",
            context.getString(R.string.pulse_search),
            options,
            object : KycCommonSearchDialog.SearchCallback<VaspItem> {
                override fun onCountrySelect(data: VaspItem) {
                    // Only reports the choice; the caller must assign selectVaspsInfo itself.
                    function?.invoke(data.info)
                }
            }
        )
    }

    fun startPoolingStatus() {
        if (debug) {
            logger.d("startPoolingStatus")
        }
        // Starts only when a result is still processing and no timer exists. With delay 0 and
        // period 1000 * 5 = 5000 ms, the first check runs at once and then every five seconds on
        // the timer thread.
        if (travelRuleResultState.value != null && poolingTimer == null && travelRuleResultState.value?.isProcessing == true) {
            poolingTimer = Timer()
            poolingTimer?.schedule(object : TimerTask() {
                override fun run() {
                    requestTravelResultStatus()
                }
            }, 0, 1000 * 5)
        }
    }

    fun stopPoolingStatus() {
        // Safe to repeat; clearing the field lets startPoolingStatus create a fresh timer later.
        poolingTimer?.cancel()
        poolingTimer = null
    }

    /**
     * The caller's callback gets the common result, while the success hook also stores
     * validateResponse.
     */
    fun requestValidatePlatform(
        requestPrams: TravelRuleValidateRequest,
        callback: ResultCallback<*>
    ) {
        if (debug) logger.d("requestValidatePlatform")
        val params = buildValidateParams(requestPrams)
        if (debug) logger.d("bodyParams: %s", JSONObject(params).toString())
        HttpClientRequest.post("selnenor-withdraw/travel-rule/validate")
            .setBodyParams(params)
            .setResponseDataType(TravelRuleValidateResponse::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback<TravelRuleValidateResponse> {
                validateResponse = it
                if (debug) logger.d(
                    "requestValidatePlatform success: %s",
                    JsonUtil.toJson(it)
                )
            }
            .setErrorCallback<SelnenorException> {
                if (debug) logger.e(it, "requestValidatePlatform error")
            }
            .build().request()
    }

    /**
     * currentFlow is the static hand-off that lets WithdrawTravelRuleActivity reach the active
     * view model.
     */
    companion object {
        /**
         * start flow
         */
        var currentFlow: TravelViewModel? = null

        /**
         * 0. first step
         */
        fun startOnChainWithdraw(
            context: Context,
            withdrawInfo: OnChainWithdrawInfo,
            callback: ValidateCallback? = null
        ) {
            // request last info
            ActivityUtils.showLoadingDialog(context)
            WithdrawHttpApi.getLastVaspsInfo(
                withdrawInfo, object : ResultCallback<LastAddressVaspsInfo> {
                    override fun onSuccess(lastInfo: LastAddressVaspsInfo) {
                        ActivityUtils.cancelLoadingDialog(context)
                        // Only a processing or completed record seeds the new request; any other
                        // state starts from defaults.
                        val info = if (lastInfo.isVerifyProcessing() || lastInfo.isVerifyComplete()) {
                            lastInfo
                        } else {
                            null
                        }
                        val flow = TravelViewModel(withdrawInfo, callback, info)
                        // last info is already verify
                        if (lastInfo.isVerifyComplete()) {
                            // A completed record skips the screens. The body is built without
                            // fillPersonInfo, so it carries the previous record's info, and
                            // currentFlow is not replaced.
                            flow.callback?.onSuccess(flow.createValidateBodyJSONObject())
                            return
                        }
                        currentFlow = flow
                        WithdrawTravelRuleActivity.start(context)
                    }

                    override fun onError(e: SelnenorException) {
                        ActivityUtils.cancelLoadingDialog(context)
                        ToastUtil.showError(e.errorMsg)
                    }
                }
            )
        }

        /**
         * Needs an active flow; without one it returns before showing the loading dialog or
         * sending anything.
         */
        fun createTravelRule(context: Context, order: WithdrawOrder, request: JSONObject) {
            val newFlow = currentFlow ?: return
            ActivityUtils.showLoadingDialog(context)
            WithdrawHttpApi.createTravelRule(order, request, object : ResultCallback<TravelVerifyResponse> {
                override fun onSuccess(data: TravelVerifyResponse) {
                    // The result is stored before the activity starts, so the screen can read it
                    // and begin polling.
                    newFlow.travelRuleResultState.value = data
                    ActivityUtils.cancelLoadingDialog(context)
                    WithdrawTravelRuleActivity.start(context)
                }

                // Errors dismiss the loading dialog and show the error message to the user.
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(context)
                    ToastUtil.showError(e.errorMsg)
                }
            })
        }
    }

    /**
     * Uses the same map that requestValidatePlatform posts, including any fields already merged by
     * fillPersonInfo.
     */
    fun createValidateBodyJSONObject(): JSONObject {
        return JSONObject(buildValidateParams(travelRuleRequest))
    }
}
