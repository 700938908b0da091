/*
 * Coordinates a wallet connection and message signing flow on top of AppKit and a pairing client,
 * with LanveRoHelper as the gate for whether initialization succeeded. connectWithSelectDialog
 * creates a pairing, registers a session listener, requests a connection and then either jumps
 * straight to a named wallet or shows a selection dialog before jumping. The wallet that gets
 * picked is held in a local variable that the approval callback reads later. One session listener
 * job is shared between connecting and signing, and each new flow cancels the previous one.
 * Failures reach callers as integer codes.
 */
package com.selnenor.android.wallet.connect

import android.app.Activity
import android.app.Application
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import app.util.JsonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.wallet3.WalletManager
import app.connect.InitData
import app.walletconnect.WalletConnectEventBridge
import walletdialog.WalletSelectDialog
import app.lanvero.LanveRoHelper
import walletrequest.Request
import java.util.concurrent.TimeUnit

object WalletConnectManager {
    /**
     * Re-fetched from SelnenorLog on every access instead of being cached in a field.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("WCN-WalletConnectManager")

    /**
     * MainScope runs its coroutines on the main dispatcher, so dialogs and wallet jumps launched
     * here happen on the UI thread.
     */
    private var scope = MainScope()
    /**
     * Holds at most one live session listener; connect and sign both replace it through
     * cancelSessionJob.
     */
    private var sessionJob: Job? = null

    private fun cancelSessionJob() {
        sessionJob?.cancel()
        sessionJob = null
    }

    /**
     * Delegates the app switch to WalletManager and turns its failure callback into error code 13,
     * whatever the underlying cause was.
     */
    private fun jumpToWallet(
        activity: Activity,
        uri: String,
        wallet: Wallet,
        onJumpError: (Int) -> Unit,
    ) =
        // try jump to selected wallet app
        WalletManager.jumpWallet(
            activity,
            uri,
            wallet,
        ) {
            onJumpError(
                13,
            )
        }

    /**
     * Picks between a direct jump and a selection dialog. A non-empty list plus a matching
     * walletName jumps directly; any other non-empty list shows the dialog; a null or empty list
     * first loads defaults from WalletManager.
     */
    private fun connectWallet(
        activity: Activity,
        walletName: String?,
        uri: String,
        job: Job,
        wallets: List<Wallet>?,
        onWalletSelected: (Wallet) -> Unit,
        onCancel: () -> Unit,
        onError: (Int) -> Unit,
    ) {
        if (!wallets.isNullOrEmpty()) {
            if (!walletName.isNullOrEmpty()) {
                // Matching is an exact name comparison, and only the first match is used. If no
                // wallet matches, control falls through to the dialog.
                wallets
                    .firstOrNull {
                        it.name == walletName
                    }?.also { wallet ->
                        scope.launch {
                            // The selected wallet is recorded before the jump so that a session
                            // approval arriving later can find it.
                            onWalletSelected(wallet)
                            jumpToWallet(activity, uri, wallet) { error ->
                                onError(error)
                                // A failed jump cancels the session listener, so no later approval
                                // is delivered for this attempt.
                                job.cancel()
                            }
                        }
                        // Leaves connectWallet so that the selection dialog below is not also
                        // shown.
                        return
                    }
            }

            // show select dialog
            launchWalletDialog(
                activity,
                uri,
                job,
                wallets,
                onWalletSelected,
                onCancel,
                onError,
            )
        } else {
            // fetch default wallets and show dialog
            WalletManager.getWalletsDefault(
                {
                    launchWalletDialog(
                        activity,
                        uri,
                        job,
                        it,
                        onWalletSelected,
                        onCancel,
                        onError,
                    )
                },
                {
                    // Loading the default wallets failed; this reports the same code 5 that the
                    // dialog path uses.
                    onError(
                        5,
                    )
                },
            )
        }
    }

    private fun launchWalletDialog(
        activity: Activity,
        uri: String,
        job: Job,
        wallets: List<Wallet>,
        onWalletSelected: (Wallet) -> Unit,
        onCancel: () -> Unit,
        onError: (Int) -> Unit,
    ) {
        scope.launch {
            try {
                // A dialog cannot be shown on a finishing or destroyed activity, so this reports
                // code 5 instead of trying.
                if (activity.isFinishing || activity.isDestroyed) {
                    onError(
                        5,
                    )
                } else {
                    WalletSelectDialog(
                        activity,
                        uri,
                        wallets,
                    ) { dialog, wallet ->
                        logger.d("select wallet: %s", JsonUtil.toJson(wallet))
                        // The order matters. onWalletSelected must run before dialog.dismiss(),
                        // because dismissing fires the dismiss listener and the caller's onCancel
                        // treats a still-null wallet as a cancellation.
                        onWalletSelected(wallet)
                        jumpToWallet(
                            activity,
                            uri,
                            wallet,
                        ) { error ->
                            logger.e("jumpTargetWallet error")
                            onError(
                                error,
                            )
                            job.cancel()
                        }
                        dialog.dismiss()
                    }.also {
                        // Fires on every dismissal, including the one after a selection, so
                        // onCancel has to tell the two cases apart itself.
                        it.setOnDismissListener {
                            onCancel()
                        }
                        it.show()
                    }
                }
            } catch (e: Exception) {
                // Any exception while building or showing the dialog is collapsed into code 5.
                onError(
                    5,
                )
            }
        }
    }

    /**
     * Pure delegation. The status queries below read the state that this initialization sets.
     */
    fun init(
        application: Application,
        initData: InitData,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
    ) = LanveRoHelper.init(application, initData, onSuccess, onError)

    fun isInitSuccess() = LanveRoHelper.isInitSuccess

    fun isInit() = LanveRoHelper.isInit

    fun connectWithSelectDialog(
        activity: Activity,
        preferredWalletName: String?,
        wallets: List<Wallet>?,
        onSuccess: (Wallet, String, String) -> Unit,
        onError: (Int) -> Unit,
    ) {
        logger.d("connectWithSelectDialog")

        // Stops before any pairing is created if initialization failed, passing on LanveRoHelper's
        // own error code.
        if (LanveRoHelper.hasInitError()) {
            onError(LanveRoHelper.errorCode)
            return
        }

        // Cleared by the pairing error callback. It only affects the check below if that callback
        // has already run by the time create returns.
        var success = true

        val pairing: Core.Model.Pairing? =
            CoreClient.Pairing.create { error ->
                success = false
            }

        // A null pairing or an error reported during creation is reported as code 3.
        if (pairing == null || !success) {
            onError(3)
            return
        }

        var wallet: Wallet? = null

        // The listener is registered before the connect request is sent, so an approval cannot
        // arrive unobserved. If approval arrives before any wallet was selected, it reports code
        // 14 instead of success.
        val job =
            WalletConnectEventBridge.onSessionCallback(
                onApproved = { sessionTopic, accountInfo ->
                    wallet?.also { wallet ->
                        onSuccess(wallet, sessionTopic, accountInfo)
                    } ?: onError(14)
                },
                onError = onError,
            )

        // Drops any listener left over from an earlier connect or sign flow before storing the new
        // one.
        cancelSessionJob()
        sessionJob = job

        logger.d("SignClient.connect")

        // Builds a single proposal entry keyed by the Ethereum main chain's namespace. It lists
        // six chain ids, and all six share Ethereum main's methods and events.
        val namespaces: Map<String, Modal.Model.Namespace.Proposal> =
            mapOf(
                ChainInfo.Chain.ETHEREUM_MAIN.let { chain ->
                    chain.chainNameSpace to
                        Modal.Model.Namespace.Proposal(
                            listOf(
                                chain.chainId,
                                ChainInfo.Chain.AVALANCHE.chainId,
                                ChainInfo.Chain.POLYGON.chainId,
                                ChainInfo.Chain.ARBITRUM_ONE.chainId,
                                ChainInfo.Chain.BNB_SMART.chainId,
                                ChainInfo.Chain.OP_NETWORK.chainId,
                            ),
                            chain.methods,
                            chain.events,
                        )
                },
            )

        val connectParams =
            com.valtatix.appkit.client.Params.Connect(
                namespaces = namespaces,
                properties = sessionProperties(),
                pairing = pairing,
            )

        // A connect failure is reported as code 4, and the wallet-selection flow is never started.
        AppKit.connect(
            connectParams = connectParams,
            onSuccess = { connectUri: String ->
                logger.d("SignClient.connect onSuccess")
                connectWallet(
                    activity,
                    preferredWalletName,
                    pairing.uri,
                    job,
                    wallets,
                    onWalletSelected = {
                        wallet = it
                    },
                    onCancel = {
                        // dialog dismissed without a selected wallet
                        if (wallet == null) {
                            // Reached when the dialog closes with no wallet chosen, for example by
                            // back or outside touch.
                            onError(6)
                        }
                    },
                    onError = onError,
                )
            },
            onError = { error ->
                logger.e("SignClient.connect onError")
                onError(4)
            },
        )
    }

    /**
     * True only when the library's current account address equals accountInfo exactly. The result
     * is always false before initialization succeeds.
     */
    fun containsAccountInSession(accountInfo: String?): Boolean {
        if (accountInfo == null || !LanveRoHelper.isInit || LanveRoHelper.hasInitError()) {
            return false
        }
        AppKit.account?.also {
            if (it.address == accountInfo) {
                return true
            }
        }
        return false
    }

    fun disconnectWallet(sessionTopic: String) {
        // Returns silently when initialization is missing or failed. The disconnect outcome is not
        // passed back to the caller.
        if (!LanveRoHelper.isInit || LanveRoHelper.hasInitError()) {
            return
        }

        AppKit.disconnect(onSuccess = {
        }, onError = {
        })
    }

    /**
     * Returns LanveRoHelper's error code when not ready, 0 when AppKit has an account, and 15
     * otherwise.
     */
    fun getSessionStatus(): Int {
        if (!LanveRoHelper.isInit || LanveRoHelper.hasInitError()) {
            return LanveRoHelper.errorCode
        }

        AppKit.account?.also {
            return 0
        }
        return 15
    }

    fun signRequest(
        activity: Activity,
        msg: String,
        topic: String,
        wallet: Wallet,
        accountInfo: String,
        onSuccess: (String, String) -> Unit,
        onError: (Int) -> Unit,
    ) {
        // send request
        val requestMethod = "personal_sign"
        // Takes the third colon-separated part, so "eip155:1:0xabc" yields "0xabc". Input with
        // fewer than three parts throws IndexOutOfBoundsException.
        val accountAddress = accountInfo.split(":")[2]

        // Replaces any pending connect listener. The signature is delivered through this
        // listener's onResult, not through the request's onSuccess.
        cancelSessionJob()
        sessionJob =
            WalletConnectEventBridge.onSessionCallback(
                onResult = { signatures ->
                    onSuccess(accountAddress, signatures)
                },
                onError = onError,
            )

        val requestParams =
            ChainInfo.buildPersonalSignParams(
                accountAddress,
                msg,
            )

        // If sending fails, the listener is cancelled first so that no late result reaches
        // onSuccess, and then code 12 is reported.
        AppKit.request(
            request =
                Request(
                    requestMethod,
                    requestParams,
                ),
            onSuccess = {
            },
            onError = { error ->
                cancelSessionJob()
                onError(12)
            },
        )
    }

    /**
     * Expiry is the current Unix time in seconds plus 604800 seconds (seven days). For example,
     * 1700000000 becomes "1700604800".
     */
    fun sessionProperties() =
        mapOf(
            "sessionExpiry" to
                (
                    System.currentTimeMillis() / 1000 +
                        TimeUnit.SECONDS.convert(7, TimeUnit.DAYS)
                ).toString(),
        )

    fun monitorAccountChange(
        onAccountChanged: (String) -> Unit,
        onSessionDeleted: (String) -> Unit,
    ) {
        // Only forwards the callbacks. Account and session-deletion events come from the event
        // bridge, not from this object.
        WalletConnectEventBridge.monitorAccountChange(onAccountChanged, onSessionDeleted)
    }
}
