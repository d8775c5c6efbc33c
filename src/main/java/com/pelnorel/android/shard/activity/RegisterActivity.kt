/*
 * Shows the account-registration screen, which offers registration by email or by a Google
 * account. Email registration builds a web URI and opens it in an external app. Google
 * registration asks the view model for a nonce, runs the One Tap sign-in flow, and passes the
 * returned ID token back to the view model for pre-registration. The view model reports back
 * through three flows, for errors, URIs to open and offline messages, all collected in onCreate
 * within lifecycleScope. Errors are drawn as an inflated view that may contain a clickable link,
 * and only one such view is kept in the error container.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.databinding.ActivityRegisterBinding
import com.pelnorel.android.shard.databinding.RegisterErrorBinding
import com.pelnorel.android.shard.error.PreRegisterByIdTokenException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.openWithExternalApp
import com.pelnorel.android.shard.ext.registerStartIntentSenderForResult
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.util.LogUtils
import com.quavavio.android.QuavaVio
import com.pelnorel.android.shard.viewmodel.RegisterViewModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    /**
     * Holds the nonce, ad id, help and privacy URIs, and pre-registration logic, and emits the
     * flows collected below.
     */
    private val viewModel by viewModels<RegisterViewModel>()
    private val binding: ActivityRegisterBinding by dataBinding()
    /**
     * Created lazily and reused each time an error view is inflated.
     */
    private val inflater by lazy {
        LayoutInflater.from(this)
    }
    /**
     * The same client begins sign-in, decodes the result intent and signs out, so all three steps
     * go through one instance.
     */
    private val oneTapClient by lazy {
        Identity.getSignInClient(this)
    }
    /**
     * Assigned in onCreate and read only from startGoogleSignIn, which runs only after a button
     * click, so the field is set before it is used.
     */
    private lateinit var requestGoogleSignInLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)

        // The login link only closes this screen; the empty catch blocks throughout keep a failing
        // handler from crashing the activity.
        binding.registerLoginPelnorel
            .clicks()
            .onEach { finish() }
            .catch {}
            .launchIn(lifecycleScope)

        binding.registerGoogleSignInButton
            .clicks()
            .onEach {
                // The event is tracked before sign-in starts, so it counts taps rather than
                // completed sign-ins.
                Adjust.trackEvent(AdjustEvent("wto3h2"))
                startGoogleSignIn()
            }
            .catch {}
            .launchIn(lifecycleScope)

        binding.registerByEmail
            .clicks()
            .onEach { _ ->
                // Adjust: register by email
                val event = AdjustEvent("o4dj21")
                Adjust.trackEvent(event)
                // encodedAuthority sets the host from Constants without re-encoding it. The query
                // carries the free plan, a mobile flag, the view model's ad id and the current
                // language code.
                val uri = Uri.Builder()
                    .scheme("https")
                    .encodedAuthority(Constants.pelnorelHost)
                    .path("${Constants.emptyString}service/packages/example/pre_register.php")
                    .appendQueryParameter("plan", "free")
                    .appendQueryParameter("is_mobile_app", "1")
                    .appendQueryParameter("gps_adid", viewModel.adId)
                    .appendQueryParameter("lang", CwLocale.languageCode)
                    .build()
                openWithExternalApp(uri)
            }
            .catch {}
            .launchIn(lifecycleScope)

        binding.registerHelp
            .clicks()
            .onEach { _ ->
                runCatching {
                    // Wrapped in runCatching so a logging failure cannot stop the help page from
                    // opening.
                    QuavaVio.sharedInstance.addEvent(
                        "mobile_android_action",
                        mapOf(
                            "action" to "help_page_account_register",
                        ),
                    )
                }
                openWithExternalApp(viewModel.createAccountHelpUri)
            }
            .catch {}
            .launchIn(lifecycleScope)

        binding.registerPrivacy
            .clicks()
            .onEach {
                openWithExternalApp(viewModel.privacyUri)
            }
            .catch {}
            .launchIn(lifecycleScope)

        // Nothing is done unless the result is RESULT_OK, so a cancelled sign-in dialog is ignored
        // silently.
        requestGoogleSignInLauncher =
            registerStartIntentSenderForResult { activityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    val credential =
                        oneTapClient
                            .getSignInCredentialFromIntent(activityResult.data)
                    val idToken = credential.googleIdToken
                    // A credential without an ID token is reported through the same
                    // INVALID_ID_TOKEN error used when getting a nonce fails.
                    if (idToken == null) {
                        viewModel.showRegisterError(
                            PreRegisterByIdTokenException.ErrorCode.INVALID_ID_TOKEN,
                        )
                    } else {
                        viewModel.preRegisterByIdToken(
                            IdToken(
                                idToken,
                            ),
                        )
                        // Sign-out happens only on the path where a token was passed on, not on
                        // the null-token path.
                        oneTapClient.signOut()
                    }
                }
            }

        // Each emission is a message paired with an optional substring of it that becomes a link.
        viewModel.errorFlow
            .asSharedFlow()
            .onEach { (msg, link) ->
                val errorView = RegisterErrorBinding.inflate(inflater, null, false)
                val textView = errorView.message
                if (link.isNullOrBlank()) {
                    textView.text = msg
                } else {
                    val string = SpannableStringBuilder(msg)
                    // For example, if msg is "Account exists. Log in" and link is "Log in",
                    // startIndex is 16, so the span covers 16 until 22.
                    val startIndex = string.indexOf(link)
                    string.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(v: View) {
                                // Tapping the link closes this screen, the same as the login
                                // button.
                                finish()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.text_button_text_selector)
                                ds.isUnderlineText = false
                            }
                        },
                        startIndex,
                        startIndex + link.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    textView.text = string
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }

                // Slot 2 of the container is reserved for the error view. The first error finds no
                // tagged view there and inserts one. Later errors remove the tagged view before
                // inserting the new one, so at most one error view is shown.
                if (binding.registerErrorContainer.getChildAt(2).tag == "registerError") {
                    binding.registerErrorContainer.removeViewAt(2)
                }
                binding.registerErrorContainer.addView(
                    errorView.root.also {
                        it.tag = "registerError"
                    },
                    2,
                )

                // Scrolls to the top after every error.
                binding.registerScroll.scrollTo(0, 0)
            }
            .catch {}
            .launchIn(lifecycleScope)

        // Emits URIs that the view model wants opened outside the app.
        viewModel.registerUriFlow
            .asSharedFlow()
            .onEach { openWithExternalApp(it) }
            .catch {}
            .launchIn(lifecycleScope)

        viewModel.offlineFlow
            .asSharedFlow()
            .onEach { message ->
                toast(message, false)
            }
            .catch {}
            .launchIn(lifecycleScope)
    }

    /**
     * The home (up) button closes the screen, and other items fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun startGoogleSignIn() {
        launchActivityWhenStarted {
            // getNonce returns a Result. On success the nonce goes into the ID-token request so it
            // can be tied to this sign-in. With filtering by authorized accounts turned off, every
            // account on the device is offered, not only those used before.
            viewModel.getNonce()
                .onSuccess { nonce ->
                    val googleIdRequestOption =
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            .setSupported(true)
                            .setNonce(nonce)
                            .setServerClientId(getString(R.string.gcp_client_id))
                            .setFilterByAuthorizedAccounts(false)

                    oneTapClient.beginSignIn(
                        BeginSignInRequest.builder()
                            .setGoogleIdTokenRequestOptions(googleIdRequestOption.build())
                            .build(),
                    ).addOnSuccessListener(this@RegisterActivity) { result ->
                        runCatching {
                            // The pending intent from One Tap is wrapped so the launcher
                            // registered in onCreate can start it, and the result returns to that
                            // callback.
                            val intentSender =
                                IntentSenderRequest
                                    .Builder(result.pendingIntent.intentSender)
                                    .build()
                            requestGoogleSignInLauncher.launch(intentSender)
                        }.onFailure {
                            // A failure to launch shows a generic error toast, whereas a failed
                            // beginSignIn is only logged.
                            toast(R.string.raise_error, false)
                        }
                    }
                        .addOnFailureListener(this@RegisterActivity) { e ->
                            LogUtils.logError(e, null)
                        }
                }
                .onFailure { throwable ->
                    if (throwable is NetworkException && throwable.statusCode == 0) {
                        // A NetworkException with status 0 is treated as having no connection. Any
                        // other failure shows the INVALID_ID_TOKEN registration error.
                        toast(R.string.connection_offline, false)
                    } else {
                        viewModel.showRegisterError(
                            PreRegisterByIdTokenException.ErrorCode.INVALID_ID_TOKEN,
                        )
                    }
                }
        }
    }

    companion object
}
