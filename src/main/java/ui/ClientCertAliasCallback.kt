package ui

import android.app.Activity
import android.security.KeyChain
import android.security.KeyChainAliasCallback
import android.webkit.ClientCertRequest

/**
 * Answers a WebView's client-certificate request with the key and chain of the alias the user
 * picked in the system chooser. No alias, or one whose key can't be read, cancels the request.
 */
class ClientCertAliasCallback(
    private val request: ClientCertRequest,
    private val activity: Activity,
) : KeyChainAliasCallback {
    override fun alias(alias: String?) {
        if (alias == null) {
            request.cancel()
            return
        }
        // The chooser calls back off the main thread, where KeyChain's blocking reads are allowed.
        try {
            request.proceed(KeyChain.getPrivateKey(activity, alias), KeyChain.getCertificateChain(activity, alias))
        } catch (e: Exception) {
            request.cancel()
        }
    }
}
