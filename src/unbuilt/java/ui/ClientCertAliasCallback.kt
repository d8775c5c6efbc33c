package ui

import android.app.Activity
import android.security.KeyChain
import android.security.KeyChainAliasCallback
import android.security.KeyChainException
import android.webkit.ClientCertRequest

/**
 * Answers the SAML page's client certificate request with the key and chain of the alias the user
 * picked; no alias, or a key that cannot be read, cancels the request. KeyChain calls this off the
 * main thread, where the key may be read.
 */
class ClientCertAliasCallback(
    private val request: ClientCertRequest,
    private val activity: Activity
) : KeyChainAliasCallback {

    override fun alias(alias: String?) {
        if (alias == null) {
            request.cancel()
            return
        }
        try {
            val privateKey = KeyChain.getPrivateKey(activity, alias)
            val chain = KeyChain.getCertificateChain(activity, alias)
            if (privateKey == null || chain == null) {
                request.cancel()
            } else {
                request.proceed(privateKey, chain)
            }
        } catch (e: KeyChainException) {
            request.cancel()
        } catch (e: InterruptedException) {
            request.cancel()
        }
    }
}
