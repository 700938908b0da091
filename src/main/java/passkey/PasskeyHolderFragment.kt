/*
 * Drives passkey registration and sign-in through the Google Play services FIDO2 client from
 * inside a fragment. A caller sets the two callbacks, then calls createCredential or
 * signByCredential. If the fragment is not yet attached, the call is parked until onAttach. The
 * work then fetches a pending intent from Fido2ApiClient and launches it through one of two result
 * launchers. The matching handler turns the returned credential bytes into exactly one success or
 * failure callback.
 */
package passkey

import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.base.BaseFragment
import com.google.android.gms.fido.Fido
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.passkey.trace.PassKeyTraceLogger

class PasskeyHolderFragment : BaseFragment() {

    /**
     * Holds a single deferred request. A second call made before attachment replaces the first, so
     * only the latest one runs.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Defaults to a no-op, so results that arrive before a caller assigns a callback are dropped.
     */
    var onSuccessCallback: (PublicKeyCredential) -> Unit = this::ignoreSuccess
    var onFailCallback: (SelnenorException) -> Unit = this::ignoreFailure

    private fun ignoreFailure(it: SelnenorException) {
    }

    private fun ignoreSuccess(it: PublicKeyCredential) {

    }

    /**
     * Launchers are registered while the fragment is being constructed, because the Activity
     * Result API only allows registration before the fragment is started.
     */
    private val createLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        this.handleCreateCredentialResult(it)
    }

    private val signLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            this.handleSignByCredentialResult(it)
        }

    fun createCredential(createOptions: PublicKeyCredentialCreationOptions) {
        if (activity == null) {
            pendingAction = {
                createCredentialReally(createOptions)
            }
            return
        }
        createCredentialReally(createOptions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so that activity, and requireActivity inside the deferred
        // work, are available. It is then cleared so the request runs only once.
        pendingAction?.invoke()
        pendingAction = null
    }

    private fun createCredentialReally(options: PublicKeyCredentialCreationOptions) {
        // The await suspends on the Play services Task without blocking the main thread. The
        // coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            try {
                val fido2ApiClient = Fido.getFido2ApiClient(requireActivity())
                val result = fido2ApiClient.getRegisterPendingIntent(options).await()
                if (result != null) {
                    val request = IntentSenderRequest.Builder(result).build()
                    createLauncher.launch(request)
                } else {
                    onFailCallback(SelnenorException.create(-104, getString(R.string.passkey_verify_fail)))
                }
            } catch (e: Exception) {
                // Any exception, including from requireActivity, is reported as -104 with the
                // exception's own message, which may be null.
                onFailCallback(SelnenorException.create(-104, e.message))
            }
        }
    }

    private fun handleCreateCredentialResult(activityResult: ActivityResult) {
        // The credential bytes are read before the result code is checked, but they are only used
        // when the result is RESULT_OK.
        val bytes = activityResult.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
        // A non-OK result code wins over any returned bytes. For example, a user backing out gives
        // RESULT_CANCELED and fails with -102 and the cancel label.
        if (activityResult.resultCode != RESULT_OK) {
            onFailCallback(SelnenorException.create(-102, context?.getString(R.string.btn_cancel).orEmpty()))
        } else if (bytes != null) {
            val publicKeyCredential = PublicKeyCredential.deserializeFromBytes(bytes)
            val response = publicKeyCredential.response
            // The authenticator can return RESULT_OK and still carry an error response. That case
            // fails with -104, and the message embeds the numeric code and text.
            if (response is AuthenticatorErrorResponse) {
                if (PassKeyTraceLogger.debugEnable) {
                    PassKeyTraceLogger.log().d("PasskeyHolderFragment.handleCreateCredentialResult error: %s", response)
                }
                onFailCallback(SelnenorException.create(-104, "code: ${response.errorCodeAsInt} msg: ${response.errorMessage}"))
            } else {
                if (PassKeyTraceLogger.debugEnable) {
                    PassKeyTraceLogger.log().d("PasskeyHolderFragment.handleCreateCredentialResult success: %s", publicKeyCredential)
                }
                onSuccessCallback(publicKeyCredential)
            }
        } else {
            // Reached when the result is RESULT_OK but the intent carries no credential bytes.
            onFailCallback(SelnenorException.create(-104, getString(R.string.passkey_verify_fail)))
        }
    }

    private fun handleSignByCredentialResult(activityResult: ActivityResult) {
        val bytes = activityResult.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
        if (activityResult.resultCode != RESULT_OK) {
            // Follows the same decision order as the create handler but uses the -110 family. A
            // non-OK result code gives -110 rather than -102.
            onFailCallback(SelnenorException.create(-110, context?.getString(R.string.btn_cancel).orEmpty()))
        } else if (bytes != null) {
            val publicKeyCredential = PublicKeyCredential.deserializeFromBytes(bytes)
            val response = publicKeyCredential.response
            // Unlike the create path, the authenticator's error text goes only to the debug log.
            // The callback gets a localized string instead.
            if (response is AuthenticatorErrorResponse) {
                if (PassKeyTraceLogger.debugEnable) {
                    PassKeyTraceLogger.log().d("PasskeyHolderFragment.handleSignByCredentialResult code:${response.errorCodeAsInt} msg:${response.errorMessage}")
                }
                // Error code 35 is reported as a cancelled verification
                if (response.errorCodeAsInt == 35) {
                    onFailCallback(SelnenorException.create(-111, getString(R.string.passkey_verify_cancel)))
                } else {
                    onFailCallback(SelnenorException.create(-110, getString(R.string.passkey_verify_fail)))
                }
            } else {
                onSuccessCallback(publicKeyCredential)
            }
        } else {
            onFailCallback(SelnenorException.create(-110, getString(R.string.passkey_verify_fail)))
        }
    }

    /**
     * Mirrors createCredential. It shares the same single pendingAction slot, so a pending sign
     * request and a pending create request overwrite each other.
     */
    fun signByCredential(requestOptions: PublicKeyCredentialRequestOptions) {
        if (activity == null) {
            pendingAction = {
                signByCredentialReally(requestOptions)
            }
            return
        }
        signByCredentialReally(requestOptions)
    }


    private fun signByCredentialReally(options: PublicKeyCredentialRequestOptions) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyHolderFragment.signByCredentialReally")
        }

        lifecycleScope.launch {
            try {
                val fido2ApiClient = Fido.getFido2ApiClient(requireActivity())
                val result = fido2ApiClient.getSignPendingIntent(options).await()
                if (result != null) {
                    val request = IntentSenderRequest.Builder(result).build()
                    signLauncher.launch(request)
                } else {
                    onFailCallback(SelnenorException.create(-110, getString(R.string.passkey_verify_fail)))
                }
            } catch (e: Exception) {
                // Unlike the create path, the exception message is discarded and every failure
                // here yields the generic -110 verify-fail string.
                onFailCallback(SelnenorException.create(-110, getString(R.string.passkey_verify_fail)))
            }
        }
    }
}
