/*
 * Hosts a single-sign-on login page in a WebView and hands its navigation, progress and
 * certificate events to SamlLoginWebViewClient, which ends the activity with a result. On first
 * creation the start URL comes from the SAML_LOGIN_URL intent extra and is stored in the view
 * model. After recreation, the same URL is loaded again from the view model. Without the extra,
 * the activity posts an error toast and finishes.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.webkit.WebSettings

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.pelnorel.android.shard.databinding.ActivitySamlLoginBinding
import com.pelnorel.android.shard.ext.ToastResRunnable
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.util.LogUtils
import com.quavavio.android.QuavaVio
import com.pelnorel.android.shard.viewmodel.SamlLoginViewModel

import jp.ecstudio.chatworkandroid.R

class SamlLoginActivity : CwBaseActivity() {

    val binding: ActivitySamlLoginBinding by dataBinding()
    val viewModel: SamlLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saml_login)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setTitle(R.string.singlesignon)
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.webView.also {
            it.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.white)
            )
            it.settings.also { settings ->
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.saveFormData = false
            }
            it.webViewClient = SamlLoginWebViewClient(this)
        }

        // Only on first creation: after recreation savedInstanceState is non-null and the view
        // model already holds the URL.
        if (savedInstanceState == null) {
            intent.getStringExtra(SAML_LOGIN_URL)?.let {
                viewModel.url = it
            } ?: run {
                try {
                    // The toast is posted to the main looper instead of being shown directly. Any
                    // failure while posting is logged and does not stop finish() from running.
                    Handler(Looper.getMainLooper())
                        .post(ToastResRunnable(this, R.string.error_cant_login))
                } catch (e: Throwable) {
                    LogUtils.logError(e, null)
                }
                finish()
            }
        }

        binding.webView.loadUrl(viewModel.url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The up arrow closes the activity without calling setResult, so the caller receives
            // RESULT_CANCELED.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // runCatching catches any failure while the event is recorded, so resuming goes on.
        runCatching {
            QuavaVio.sharedInstance.addEvent("mobile_android_action", mapOf("action" to "saml_login_open"))
        }
    }

    companion object {
        const val SAML_LOGIN_URL = "SAML_LOGIN_URL"
    }
}
