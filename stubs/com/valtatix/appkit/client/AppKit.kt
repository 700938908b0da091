// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls.
// No relay server can be reached from this build: there is never a session (account is null),
// and connect, request and disconnect report their failure through the onError callbacks.
package com.valtatix.appkit.client

import com.valtatix.android.CoreClient
import java.io.IOException
import walletrequest.Request

/**
 * AppKit: connects the app to a wallet through the relay and sends it requests.
 */
object AppKit {
    /** Receives AppKit's session events. */
    interface ModalDelegate {
        fun onSessionApproved(approvedSession: Modal.Model.a_2)
        fun onSessionRejected(rejectedSession: Modal.Model.n_2)
        fun onSessionUpdate(updatedSession: Modal.Model.v_2)
        fun onSessionExtend(session: Modal.Model.q_2)
        fun onSessionEvent(sessionEvent: Modal.Model.s_2)
        fun onSessionDelete(deletedSession: Modal.Model.f_2)
        fun onSessionRequestResponse(response: Modal.Model.t_2)
        fun onProposalExpired(proposal: Modal.Model.i_2)
        fun onRequestExpired(request: Modal.Model.j_2)
        fun onConnectionStateChange(state: Modal.Model.e_2)
        fun onError(error: Modal.Model.g_2)
    }

    private var initParams: b_2.e_2? = null
    private var delegate: ModalDelegate? = null
    private var chains: List<Modal.Model.Chain> = emptyList()

    /** The account of the current session; null while there is no session. */
    val account: Modal.Model.Account? get() = null

    fun initialize(init: b_2.e_2, onInitializedClient: () -> Unit = {}, onError: (Modal.Model.g_2) -> Unit) {
        if (!CoreClient.isInitialized) {
            onError(Modal.Model.g_2(IllegalStateException("CoreClient is not initialized")))
            return
        }
        initParams = init
        onInitializedClient()
    }

    fun setChains(chains: List<Modal.Model.Chain>) {
        this.chains = chains
    }

    fun getChains(): List<Modal.Model.Chain> = chains

    fun setDelegate(delegate: ModalDelegate) {
        this.delegate = delegate
    }

    fun connect(connectParams: b_2.c_2, onSuccess: (String) -> Unit, onError: (Modal.Model.g_2) -> Unit) {
        onError(Modal.Model.g_2(failure("connect to ${connectParams.pairing.topic}")))
    }

    fun request(request: Request, onSuccess: (Any) -> Unit = {}, onError: (Modal.Model.g_2) -> Unit) {
        onError(Modal.Model.g_2(failure("request ${request.method}")))
    }

    fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        onError(IllegalStateException("no active session"))
    }

    private fun failure(what: String): Throwable =
        if (initParams == null) IllegalStateException("AppKit is not initialized: $what")
        else IOException("relay server not reachable: $what")
}
