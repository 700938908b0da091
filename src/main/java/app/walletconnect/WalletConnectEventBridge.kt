/*
 * Receives the AppKit and CoreClient delegate callbacks and republishes each model on one shared
 * flow through emitEvent, which emits from a coroutine on an IO scope. The flow keeps no replay,
 * so a listener only sees events emitted after it starts collecting. monitorAccountChange and
 * onSessionCallback must therefore be started before the events they wait for.
 * monitorAccountChange keeps listening for account and session-deletion events. onSessionCallback
 * reports the first terminal session event to its callbacks and then stops.
 */
package app.walletconnect

import app.util.JsonUtil
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.valtatix.android.CoreClient
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Relays the AppKit delegate callbacks to a shared flow of [Modal.Model] events.
 */
object WalletConnectEventBridge : AppKit.ModalDelegate, CoreClient.CoreDelegate {
    /**
     * Fixed to false, so the JSON dump in emitEvent never runs; onError instead checks the global
     * SelnenorLog debug flag.
     */
    private val debug = false
    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the scope or its sibling
     * coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Default settings mean no replay and no buffer, so emit suspends until every current
     * subscriber has taken the value, and a value emitted with no subscriber is dropped.
     */
    private val mutableModelEvents = MutableSharedFlow<Modal.Model>()
    private val modelEvents: SharedFlow<Modal.Model> = mutableModelEvents.asSharedFlow()
    val wcEventModels: SharedFlow<Modal.Model>
        get() = modelEvents

    /**
     * The getter looks up the tagged logger on every access.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("WCN-SignDelegate")


    fun emitEvent(model: Modal.Model) {
        if (debug) {
            logger.d("emitEvent: %s", JsonUtil.toJson(model))
        }
        // Launching keeps the delegate callback from waiting on the suspending emit; each event
        // gets its own coroutine on Dispatchers.IO, so this code does not fix the order in which
        // close events arrive.
        scope.launch {
            mutableModelEvents.emit(model)
        }
    }

    fun monitorAccountChange(
        onAccountChanged: (String) -> Unit,
        onSessionDeleted: (topic: String) -> Unit
    ) {
        // Every call starts another collector on a fresh MainScope, and the job is not returned;
        // collecting a shared flow does not end by itself.
        MainScope().launch {
            wcEventModels.collect {
                if (it is Modal.Model.DeletedSession.Success) {
                    onSessionDeleted(it.topic)
                } else if (it is Modal.Model.SessionEvent) {
                    if (it.name == "accountsChanged") {
                        // Only the outer brackets are stripped, so "[a,b]" is passed on as "a,b".
                        onAccountChanged(it.data.trim('[', ']'))
                    }
                }
            }
        }
    }

    override fun onConnectionStateChange(state: Modal.Model.ConnectionState) {
        logger.d("onConnectionStateChange")
        emitEvent(state)
    }

    override fun onError(error: Modal.Model.Error) {
        if (SelnenorLog.isDebug()) {
            logger.d("onError, msg=%s", error.toString())
        }
        emitEvent(error)
    }

    override fun onProposalExpired(proposal: Modal.Model.ExpiredProposal) {
        emitEvent(proposal)
    }

    override fun onRequestExpired(request: Modal.Model.ExpiredRequest) {
        emitEvent(request)
    }

    override fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession) {
        logger.d("onSessionApproved")
        emitEvent(approvedSession)
    }

    /**
     * Waits for the next terminal session event, reports it through the callbacks
     * (failures as an error code to [onError]) and then stops collecting.
     */
    fun onSessionCallback(
        onApproved: ((topic: String, account: String) -> Unit)? = null,
        onResult: ((result: String) -> Unit)? = null,
        onError: (Int) -> Unit
    ) = MainScope().launch {
        // Inside this lambda, onError is the Int callback parameter, not the delegate override;
        // events with no branch below are ignored and waiting continues.
        wcEventModels.collect {
            when (it) {
                is Modal.Model.RejectedSession -> {
                    onError(7)
                    // Cancelling the launched coroutine ends the collect call, so each
                    // onSessionCallback reports at most one terminal event.
                    this.cancel()
                }

                is Modal.Model.DeletedSession -> {
                    // Only a successful deletion ends the wait; other DeletedSession kinds are
                    // ignored.
                    when (it) {
                        is Modal.Model.DeletedSession.Success -> {
                            onError(8)
                            this.cancel()
                        }
                    }
                }

                is Modal.Model.ApprovedSession -> {
                    when (it) {
                        is Modal.Model.ApprovedSession.WalletConnectSession -> {
                            if (it.accounts.isEmpty()) {
                                onError(10)
                            } else {
                                // Only the first account is reported; an empty list gives code 10
                                // instead.
                                onApproved?.invoke(it.topic, it.accounts.first())
                            }
                        }

                        else -> {
                            onError(10)
                        }
                    }
                    this.cancel()
                }

                is Modal.Model.SessionRequestResponse -> {
                    // A null result is passed to onResult as an empty string.
                    when (val res = it.result) {
                        is Modal.Model.JsonRpcResponse.JsonRpcResult -> onResult?.invoke(res.result ?: "")
                        is Modal.Model.JsonRpcResponse.JsonRpcError -> {
                            // For eth_sendTransaction, code 5000 maps to 17 and any other code to
                            // 16; any other method maps to 12.
                            if (it.method == "eth_sendTransaction") {
                                if(res.code == 5000) {
                                    onError(17)
                                } else {
                                    onError(16)
                                }
                            } else {
                                onError(12)
                            }
                        }
                    }
                    this.cancel()
                }

                is Modal.Model.ExpiredProposal -> {
                    onError(18)
                    this.cancel()
                }

                is Modal.Model.ExpiredRequest -> {
                    onError(19)
                    this.cancel()
                }
            }
        }
    }

    override fun onSessionDelete(deletedSession: Modal.Model.DeletedSession) {
        logger.d("onSessionDelete")
        emitEvent(deletedSession)
    }

    override fun onSessionEvent(sessionEvent: Modal.Model.SessionEvent) {
        logger.d("onSessionEvent")
        emitEvent(sessionEvent)
    }

    /**
     * Neither collector in this object reacts to a session extension.
     */
    override fun onSessionExtend(session: Modal.Model.Session) {
        logger.d("onSessionExtend")
        emitEvent(session)
    }

    override fun onSessionRejected(rejectedSession: Modal.Model.RejectedSession) {
        logger.d("onSessionRejected")
        emitEvent(rejectedSession)
    }

    override fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse) {
        logger.d("onSessionRequestResponse")
        emitEvent(response)
    }

    override fun onSessionUpdate(updatedSession: Modal.Model.UpdatedSession) {
        logger.d("onSessionUpdate")
        emitEvent(updatedSession)
    }

}
