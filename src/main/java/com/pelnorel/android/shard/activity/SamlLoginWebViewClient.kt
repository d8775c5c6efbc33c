/*
 * Drives the single-sign-on WebView by showing the activity's progress indicator while a page
 * loads and hiding it when the load finishes. Client-certificate requests go to the system key
 * chooser. Navigations are checked for an intent-scheme callback. On that callback, the client
 * reads an account id and a token from the query and a scheme and package from the fragment. It
 * then sets RESULT_OK with those extras, or RESULT_CANCELED, clears cookies and finishes the
 * activity. Mailto links open in an external activity. Any other URL loads in the WebView.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.security.KeyChain
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelnorel.android.shard.viewmodel.SamlLoginViewModel

import ui.ClientCertAliasCallback

class SamlLoginWebViewClient(private val activity: SamlLoginActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.progressIndicator.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.progressIndicator.visibility = View.VISIBLE
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        request ?: run {
            super.onReceivedClientCertRequest(view, null)
            return
        }
        // The system picker offers key aliases that match the server's requested key types,
        // issuers, host and port. No alias is preselected. ClientCertAliasCallback receives the
        // user's choice together with the request.
        KeyChain.choosePrivateKeyAlias(
            activity,
            ClientCertAliasCallback(
                request,
                activity
            ),
            request.keyTypes,
            request.principals,
            request.host,
            request.port,
            null
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false lets the WebView load the URL itself.
        val uri = request?.url ?: return false
        if (uri.scheme == "intent" && view != null) {
            // 飛ばしたいURL
            view.stopLoading()
            // A missing parameter becomes an empty string and then fails the isNotBlank checks
            // below.
            val loginAid = uri.getQueryParameter("login_aid") ?: ""
            val token = uri.getQueryParameter("token") ?: ""
            val fragment = uri.fragment ?: ""
            // fragmentのschemeとpackageがこのアプリ宛てで、ログイン情報が揃っているか確認する
            val isValidCallback = if (fragment.isNotBlank()) {
                // Group 1 of the first match holds the value. With no match the value is empty,
                // so, for example, a fragment that lacks the package parameter makes the callback
                // invalid.
                val packageMatcher = SamlLoginViewModel.packageParamPattern.matcher(fragment)
                val packageName = if (packageMatcher.find()) packageMatcher.group(1) ?: "" else ""
                val schemeMatcher = SamlLoginViewModel.schemeParamPattern.matcher(fragment)
                val scheme = if (schemeMatcher.find()) schemeMatcher.group(1) ?: "" else ""
                loginAid.isNotBlank() && token.isNotBlank() &&
                    scheme == "pelnorel" && packageName == "jp.ecstudio.chatworkandroid"
            } else {
                false
            }
            if (isValidCallback) {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().also {
                        it.putExtra("accountId", loginAid)
                        it.putExtra("token", token)
                    }
                )
            } else {
                // An invalid callback still ends the login, with RESULT_CANCELED and no data.
                activity.setResult(Activity.RESULT_CANCELED, null)
            }

            // SAML認証に使用するCookieを削除
            CookieManager.getInstance().removeAllCookies(null)
            activity.finish()
            // Returning true stops the WebView from loading the intent URL itself.
            return true
        } else if (uri.scheme == "mailto") {
            // 飛ばさない
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return true
        }
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
