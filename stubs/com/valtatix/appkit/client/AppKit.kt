// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls.
// It is the relay too: it keeps the app's proposal and request until the wallet app stand-in (walletapp.WalletApp)
// answers them, and hands the answers to the delegate as the SDK does.
package com.valtatix.appkit.client

import android.os.Handler
import android.os.Looper
import com.valtatix.android.CoreClient
import java.security.SecureRandom
import walletrequest.Request

/**
 * AppKit: connects the app to a wallet through the relay and sends it requests.
 */
object AppKit {
    /** Receives AppKit's session events. */
    interface ModalDelegate {
        fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession)
        fun onSessionRejected(rejectedSession: Modal.Model.RejectedSession)
        fun onSessionUpdate(updatedSession: Modal.Model.UpdatedSession)
        fun onSessionExtend(session: Modal.Model.Session)
        fun onSessionEvent(sessionEvent: Modal.Model.SessionEvent)
        fun onSessionDelete(deletedSession: Modal.Model.DeletedSession)
        fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse)
        fun onProposalExpired(proposal: Modal.Model.ExpiredProposal)
        fun onRequestExpired(request: Modal.Model.ExpiredRequest)
        fun onConnectionStateChange(state: Modal.Model.ConnectionState)
        fun onError(error: Modal.Model.Error)
    }

    private var initParams: Params.Init? = null
    private var delegate: ModalDelegate? = null
    private var chains: List<Modal.Model.Chain> = emptyList()
    private val random = SecureRandom()

    /** The app's proposal that waits for a wallet's answer. */
    var proposal: Params.Connect? = null
        private set

    /** The request (and its id) sent to the session's wallet, until the wallet answers it. */
    var pendingRequest: Pair<Long, Request>? = null
        private set

    /** The account of the current session; null while there is no session. */
    var account: Modal.Model.Account? = null
        private set

    fun initialize(init: Params.Init, onInitializedClient: () -> Unit = {}, onError: (Modal.Model.Error) -> Unit) {
        if (!CoreClient.isInitialized) {
            onError(Modal.Model.Error(IllegalStateException("CoreClient is not initialized")))
            return
        }
        initParams = init
        onInitializedClient()
    }

    fun setChains(chains: List<Modal.Model.Chain>) {
        this.chains = chains
    }

    fun getChains(): List<Modal.Model.Chain> = chains

    /** The relay's socket opens after this call returns, and the delegate hears it is available. */
    fun setDelegate(delegate: ModalDelegate) {
        this.delegate = delegate
        Handler(Looper.getMainLooper()).post { delegate.onConnectionStateChange(Modal.Model.ConnectionState(true)) }
    }

    fun connect(connectParams: Params.Connect, onSuccess: (String) -> Unit, onError: (Modal.Model.Error) -> Unit) {
        if (initParams == null) {
            onError(Modal.Model.Error(IllegalStateException("AppKit is not initialized")))
            return
        }
        proposal = connectParams
        onSuccess(connectParams.pairing.uri)
    }

    fun request(request: Request, onSuccess: (Any) -> Unit = {}, onError: (Modal.Model.Error) -> Unit) {
        if (account == null) {
            onError(Modal.Model.Error(IllegalStateException("no active session: ${request.method}")))
            return
        }
        val id = System.currentTimeMillis()
        pendingRequest = id to request
        onSuccess(id)
    }

    fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (account == null) {
            onError(IllegalStateException("no active session"))
            return
        }
        account = null
        onSuccess()
    }

    /** The wallet approved the proposal with [address] on the proposal's first chain: a session starts. */
    fun walletApproved(walletName: String, address: String) {
        val asked = proposal!!.namespaces!!.entries.first()
        val chainId = asked.value.chains!!.first()
        val topic = ByteArray(32).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val accounts = listOf("$chainId:$address")
        proposal = null
        account = Modal.Model.Account(topic, address, chains.first { it.id == chainId })
        val namespace = Modal.Model.Namespace.Session(listOf(chainId), accounts, asked.value.methods, asked.value.events)
        delegate!!.onSessionApproved(Modal.Model.ApprovedSession.WalletConnectSession(topic, mapOf("name" to walletName), mapOf(asked.key to namespace), accounts))
    }

    /** The wallet answered the pending request with [result]. */
    fun walletAnswered(result: String) {
        val (id, request) = pendingRequest!!
        pendingRequest = null
        val session = account!!
        delegate!!.onSessionRequestResponse(
            Modal.Model.SessionRequestResponse(session.topic, session.chain.id, request.method, Modal.Model.JsonRpcResponse.JsonRpcResult(id, result)),
        )
    }
}
