/*
 * Shows the account-deletion web page in a WebView that carries the current account's session
 * cookies, and reacts to the page's query parameters. Once the activity is started, the WebView
 * cookie store is cleared and refilled from the app's own cookie store for two hosts. The
 * WebView's clients are then attached and the URL loaded. The WebViewClient hides the WebView when
 * each page starts and shows it again after injected JavaScript has run when the page finishes. A
 * close_done=1 query marks completion, a redirect=close query shows a load error, and the chrome
 * client turns the page's JavaScript confirm into a native dialog naming the current account.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.core.ServerSetting
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.helper.CookieHelper
import com.pelnorel.android.shard.legacy.databinding.ActivityDeleteAccountBinding
import com.pelnorel.android.shard.viewmodel.DeleteAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {
    companion object

    /**
     * Read in onCreate only after setContentView has set the layout, then used for the toolbar and
     * the WebView.
     */
    private val binding: ActivityDeleteAccountBinding by dataBinding()
    /**
     * Supplies the tracker used for logging, and the build config and locale providers used to
     * build the page URL.
     */
    internal val viewModel: DeleteAccountViewModel
        by viewModels()

    @Inject
    lateinit var multiAccountUseCase: MultiAccountUseCase

    /**
     * Holds the app-side cookie manager whose cookie store is copied into the WebView's
     * CookieManager.
     */
    @Inject
    lateinit var cookieHelper: CookieHelper

    /**
     * Lets the anonymous client objects below use this activity as a Context, since inside them
     * this means the client object itself.
     */
    private val activity: DeleteAccountActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        // initialize binding and view model eagerly
        binding
        viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.delete_account_title)
            setDisplayHomeAsUpEnabled(true)
        }

        // The cookie reset runs before loadUrl at the end of this block, so the first request
        // already carries this account's session.
        launchActivityWhenStarted {
            // キャッシュクッキーを一旦削除して現在のアカウントのクッキーをインポート
            CookieHelper.removeAllCookies()

            // Only cookies whose domain equals one of the two ServerSetting hosts are copied. Each
            // is set as a bare name=value pair, so path or expiry attributes are not carried over,
            // and the store is flushed after each one.
            val cookieManager = CookieManager.getInstance()
            cookieHelper.getCookieManager().cookieStore.cookies.forEach { cookie ->
                val domain = cookie.domain
                if (domain == ServerSetting.host("www.app.example") || domain == ServerSetting.host("www.partner.example")) {
                    val cookieString = "${cookie.name}=${cookie.value}"
                    cookieManager.setCookie(domain, cookieString)
                    cookieManager.flush()
                }
            }

            binding.deleteAccountWebView.apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)

                        // Reads the WebView's current URL, which can differ from the url argument
                        // after redirects. Only close_done equal to "1" counts as completion: for
                        // example, ?close_done=1 matches but close_done=true does not.
                        val param = Uri.parse(view?.url ?: "")
                            .getQueryParameter("close_done")

                        // account deletion completed
                        if (param != null && param == "1") {
                            // The dialog cannot be cancelled, so OK is the only way out; it clears
                            // cookies and opens the logout screen from a coroutine, the same steps
                            // deleteAccountPageFinished performs.
                            viewModel.tracker.sendLogMessage("delete_account_completed")
                            AlertDialog.Builder(activity)
                                .setMessage(R.string.delete_account_completed)
                                .setPositiveButton(R.string.ok) { _, _ ->
                                    lifecycleScope.launch {
                                        // Cookieを全て削除してトップページに戻る
                                        CookieHelper.removeAllCookies()
                                        startActivity(TopActivity.createLogoutIntent(activity))
                                    }
                                }
                                .apply {
                                    setCancelable(false)
                                    show()
                                }
                        }

                        // hide the global header and the link buttons
                        evaluateJavascript(
                            "javascript:var element = document.querySelector('.globalHeader');element.style['display'] = 'none';var matches = document.querySelectorAll('p.button._buttonLink');matches.forEach(function(item) { item.style['display'] = 'none'; });"
                        ) {
                            // Runs after the script has been evaluated, undoing the GONE set in
                            // onPageStarted, so the page appears only once its header and link
                            // buttons are hidden.
                            binding.deleteAccountWebView.visibility = View.VISIBLE
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)

                        // Only redirect=close is handled; any other value, or a missing parameter,
                        // leads to no dialog.
                        when (val redirect = Uri.parse(url ?: "")
                            .getQueryParameter("redirect")) {
                            "close" -> {
                                // Shows a load-error dialog that cannot be cancelled; its OK
                                // finishes the activity.
                                AlertDialog.Builder(activity)
                                    .setMessage(R.string.web_page_load_error)
                                    .setPositiveButton(R.string.ok) { _, _ -> finish() }
                                    .apply {
                                        setCancelable(false)
                                        show()
                                    }
                            }
                        }

                        // hide the page until the script has run
                        binding.deleteAccountWebView.visibility = View.GONE
                    }
                }

                webChromeClient = object : WebChromeClient() {
                    // Returning true tells the WebView that the confirm is handled here, so the
                    // page waits for the JsResult answered by the dialog below.
                    override fun onJsConfirm(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        result: JsResult?
                    ): Boolean {

                        viewModel.tracker.sendLogMessage("account_tap_delete_account")
                        val builder = AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.account_cancel_confirm))

                        val useCase = multiAccountUseCase as MultiAccountUseCaseImpl
                        // Builds the name shown in the message: empty when the current account has
                        // no login data, the bare name when the organization is blank, and
                        // otherwise, for example, name Ann with organization Sales gives "Ann
                        // (Sales) " with a trailing space.
                        val loginData = useCase.accountRepository.findLoginData(useCase.getCurrentAccountId())
                        val accountName = if (loginData == null) {
                            ""
                        } else if (loginData.organization.isBlank()) {
                            loginData.name
                        } else {
                            "${loginData.name} (${loginData.organization}) "
                        }

                        // Cancel answers result.cancel and OK answers result.confirm; a dismissal
                        // without a button, such as pressing back, answers cancel through the
                        // dismiss listener.
                        builder
                            .setMessage(getString(R.string.account_cancel_message, accountName))
                            .setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                            .setPositiveButton(R.string.ok) { _, _ -> result?.confirm() }
                            .setOnDismissListener { result?.cancel() }
                            .apply {
                                show()
                            }

                        return true
                    }
                }

                // with js
                settings.javaScriptEnabled = true
                // Together with the next setting, lays the page out at its viewport width and
                // zooms out to fit the screen.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true

                // Accepts cookies, including third-party ones for this WebView, so both the copied
                // session cookies and cookies the page sets are kept.
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(this, true)

                // The language code is appended straight after deleteAccountUrl with no separator,
                // so it becomes a parameter value only if that URL ends with a key such as ?lang=.
                loadUrl(
                    viewModel.buildConfigProvider.deleteAccountUrl +
                        viewModel.localeProvider.languageCode + "&app_os=android"
                )
            }
        }
    }

    /** The account is gone: cookies are cleared and the logout screen opens, as the completion dialog's OK does. */
    internal suspend fun deleteAccountPageFinished() {
        CookieHelper.removeAllCookies()
        startActivity(TopActivity.createLogoutIntent(this))
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, only finishes the activity; all other items go
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
