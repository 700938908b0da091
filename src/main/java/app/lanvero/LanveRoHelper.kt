/*
 * Initializes the wallet-connection stack once per process and reports the outcome to callers
 * through success or error callbacks. init records a listener and marks the shared status store as
 * started. It then runs a main-scope coroutine that loads the sqlcipher native library,
 * initializes CoreClient against the relay, initializes AppKit and finally collects bridge events.
 * The first ConnectionState event sets status 2, tells the pending listeners of success and
 * cancels the scope. Failures along the way set a distinct status and deliver an integer code to
 * the listeners, which are cleared after each notification.
 */
package app.lanvero

import android.app.Application
import app.chains.EthChainsRegistry
import app.connect.ConnectState
import app.connect.InitData
import app.walletconnect.WalletConnectEventBridge
import com.selnenor.android.runtime.log.SelnenorLog
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.android.relay.ConnectionType
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.client.Params
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object LanveRoHelper {

    /**
     * Holds the callbacks for one init caller; onError receives one of the integer codes produced
     * below.
     */
    data class InitListener(val onSuccess: () -> Unit, val onError: (Int) -> Unit)

    private const val WEB_SOCKET_URL = "wss://relay.walletconnect.com?projectId=YOUR_PROJECT_ID"

    /**
     * A getter, so a logger is requested from SelnenorLog on each access rather than held.
     */
    private val logger get() = SelnenorLog.forTag("WCN-InitHelper")
    /**
     * Listeners waiting for the current init outcome; the notify methods invoke them and then
     * clear them on the main scope.
     */
    private val initListeners: ArrayList<InitListener> = ArrayList()
    /**
     * Shared status: init writes 1 on start, and the paths below write 2 to 6 depending on where
     * init ends.
     */
    private var initStatusStore: ConnectState = ConnectState()
    /**
     * Runs the init sequence; the collector cancels it once connected, which also ends the collect
     * call in init.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Receives bridge events and ignores everything except ConnectionState.
     */
    private object WcEventCollector : FlowCollector<Modal.Model> {
        override suspend fun emit(value: Modal.Model) {
            if (value is Modal.Model.ConnectionState) {
                initStatusStore.initStatus = 2
                notifyInitSuccess()
                scope.cancel()
            }
        }
    }

    /**
     * Returns false instead of throwing when the native library cannot load, so initCoreClient
     * stops before touching CoreClient.
     */
    private fun loadSqlCipher(): Boolean {
        val isLibraryLoaded = try {
            System.loadLibrary("sqlcipher")
            true
        } catch (e: UnsatisfiedLinkError) {
            logger.logThrowableWithMessage(e, "checkSoLibrary UnsatisfiedLinkError")
            false
        } catch (e: Exception) {
            logger.logThrowableWithMessage(e, "checkSoLibrary error")
            false
        }
        return isLibraryLoaded
    }


    /**
     * Returns true only if CoreClient.initialize returns without throwing; later core errors
     * arrive through callbackError as code 100, while a false result makes init report code 101.
     */
    private fun initCoreClient(
        application: Application,
        initData: InitData,
        callbackError: (Int) -> Unit
    ): Boolean {
        return try {
            val isSoLoaded = loadSqlCipher()
            if (!isSoLoaded) return false
            val appMetaData = Core.Model.AppMetaData(
                name = initData.appName,
                description = initData.description,
                url = initData.domain,
                icons = listOf(initData.iconUrl),
                redirect = initData.redirect
            )
            CoreClient.initialize(
                relayServerUrl = WEB_SOCKET_URL,
                connectionType = ConnectionType.AUTOMATIC,
                application = application,
                metaData = appMetaData,
                onError = { error -> onCoreError(callbackError, error) }
            )
            true
        } catch (e: UnsatisfiedLinkError) {
            logger.logThrowableWithMessage(e, "initCoreClient UnsatisfiedLinkError")
            false
        } catch (e: Exception) {
            logger.logThrowableWithMessage(e, "initCoreClient error")
            false
        }
    }

    /**
     * Maps each core error to the single code 100.
     */
    private fun onCoreError(callbackError: (Int) -> Unit, error: Core.Model.Error) {
        val errCode = 100
        callbackError.invoke(errCode)
    }

    /**
     * A synchronous throw reports code 103; an error delivered through AppKit's error callback
     * reports 102.
     */
    private fun initAppKit(callbackError: (Int) -> Unit) {
        try {
            val appKitParams = Params.Init(CoreClient, coinbaseEnabled = false, enableAnalytics = false)

            AppKit.initialize(
                appKitParams,
                { configureAppKit() },
                { error -> onAppKitInitialized(callbackError, error) }
            )
        } catch (e: UnsatisfiedLinkError) {
            logger.logThrowableWithMessage(e, "initSignClient UnsatisfiedLinkError")
            callbackError.invoke(103)
        } catch (e: Exception) {
            logger.logThrowableWithMessage(e, "initSignClient error")
            callbackError.invoke(103)
        }
    }

    /**
     * Runs as AppKit's success callback, registering every chain in EthChainsRegistry.ethChains
     * and routing AppKit events to WalletConnectEventBridge, whose wcEventModels flow init
     * collects.
     */
    private fun configureAppKit() {
        val chains = EthChainsRegistry.ethChains.values
        AppKit.setChains(chains.toList())
        AppKit.setDelegate(WalletConnectEventBridge)
    }

    private fun onAppKitInitialized(callbackError: (Int) -> Unit, error: Modal.Model.Error) {
        callbackError.invoke(102)
    }

    /**
     * These read the shared status store, so they reflect whichever status the init path last
     * wrote.
     */
    val isInit: Boolean get() = !initStatusStore.isNoInit()
    val isInitSuccess: Boolean get() = initStatusStore.isInitSuccess()
    val errorCode get() = initStatusStore.getErrorCode()
    fun hasInitError(): Boolean = initStatusStore.isConnNotAvailable() || initStatusStore.isInitError()

    fun init(
        application: Application,
        initData: InitData,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        // A repeat caller receives code 1 through its own listener only; the listener is
        // registered after the started check.
        val listener = InitListener(onSuccess, onError)

        // Example: a second call after the first set status 1 gets onError(1) and never joins
        // initListeners.
        when {
            !initStatusStore.isNoInit() -> {
                // Initialization was already started
                MainScope().launch { listener.onError(1) }
                return
            }
        }
        LanveRoHelper.initListeners.add(listener)

        // Set before launching, so a call made after this point already sees init as started.
        initStatusStore.initStatus = 1
        scope.launch {
            // A core error notifies listeners first, then sets status 4.
            val isSuccess = initCoreClient(application, initData) {
                notifyInitFailure(it)
                initStatusStore.initStatus = 4
            }
            if (!isSuccess) {
                // Reached when the library load or CoreClient.initialize failed; AppKit is never
                // initialized.
                initStatusStore.initStatus = 5
                notifyInitFailure(101)
                return@launch
            }
            initAppKit {
                notifyInitFailure(it)
                // Example: AppKit's error callback passes 102, giving status 3; a thrown exception
                // passes 103, giving status 6.
                initStatusStore.initStatus = when (it) {
                    102 -> 3
                    else -> 6
                }
            }
            // This suspends until WcEventCollector receives ConnectionState and cancels the scope.
            WalletConnectEventBridge.wcEventModels.collect(WcEventCollector)
        }
    }

    /**
     * Callbacks run on a new MainScope, so they execute on the main dispatcher whatever thread
     * triggered them; clearing afterward means each listener hears one outcome.
     */
    private fun notifyInitSuccess() {
        MainScope().launch {
            initListeners.forEach {
                it.onSuccess()
            }
            initListeners.clear()
        }
    }

    private fun notifyInitFailure(errCode: Int) {
        // A new RuntimeException is logged to capture the stack at the point of failure.
        logger.logThrowableWithMessage(RuntimeException(), "callbackError: %s", errCode)
        MainScope().launch {
            initListeners.forEach {
                it.onError(errCode)
            }
            initListeners.clear()
        }
    }
}
