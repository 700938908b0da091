/*
 * Implements AuthClient on top of the AndroidX Credential Manager to get a Google ID token.
 * startAuth builds a Sign in with Google request and runs getCredential on a Default-dispatcher
 * coroutine. It then switches to the main thread and hands the response to handleCredentialResult,
 * which passes the token to the success callback or calls the failure callback.
 * clearCredentialState clears the stored sign-in on the same scope. onActivityResult does nothing,
 * because this flow gets no activity result.
 */
package com.selnenor.app.third.auth

import android.app.Activity
import android.content.Intent
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleNewAuthClient(
    private val activity: Activity,
) : AuthClient {

    companion object {
        /**
         * The ID token is issued for this server client ID, which both Google options are built
         * with.
         */
        const val CLIENT_ID =
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Created once per client and tied to the activity that hosts the account picker.
     */
    private val credentialManager = CredentialManager.create(activity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Calls exactly one callback per response: onResult with the token for a Google ID token
     * custom credential; onFailed for any other credential class, any other custom type, or a
     * bundle that cannot be parsed.
     */
    fun handleCredentialResult(
        result: GetCredentialResponse,
        onResult: (String?) -> Unit,
        onFailed: () -> Unit,
    ) {
        when (val credential = result.credential) {
            is CustomCredential -> {
                when (credential.type) {
                    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL -> {
                        try {
                            // createFrom throws when the credential data is malformed, and that
                            // path is turned into onFailed.
                            val google = GoogleIdTokenCredential.createFrom(credential.data)
                            val idToken = google.idToken
                            onResult(idToken)
                        } catch (e: Exception) {
                            onFailed()
                        }
                    }

                    else -> {
                        onFailed()
                    }
                }
            }

            else -> {
                onFailed()
            }
        }
    }

    /**
     * Shared by startAuth and clearCredentialState. The Default dispatcher keeps the suspending
     * Credential Manager calls off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    override fun clearCredentialState() {
        scope.launch {
            try {
                // Any failure is caught and dropped, and no callback exists, so callers learn
                // nothing either way.
                CredentialManager.create(activity).clearCredentialState(ClearCredentialStateRequest())
            } catch (e: Exception) {
            }
        }
    }

    override fun startAuth(onSuccess: (String?) -> Unit, onFail: () -> Unit) {
        // Built but not added to the request; the request below uses the sign-in-with-Google option
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(CLIENT_ID)
            .setAutoSelectEnabled(false)
            .build()
        // This option shows the Sign in with Google flow, and it is the only option in the
        // request.
        val requestGoogleIdOption = GetSignInWithGoogleOption.Builder(CLIENT_ID).build()

        val request: GetCredentialRequest =
            GetCredentialRequest.Builder().addCredentialOption(requestGoogleIdOption).build()
        scope.launch {
            try {
                // Suspends until the user picks an account or leaves; a cancel or no available
                // credential throws, which ends in onFail.
                val result: GetCredentialResponse = credentialManager.getCredential(activity, request)
                // Both outcomes are delivered on the main thread so the callbacks can touch the
                // UI.
                withContext(Dispatchers.Main) {
                    handleCredentialResult(result, onSuccess, onFail)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail()
                }
            }
        }
    }
}
