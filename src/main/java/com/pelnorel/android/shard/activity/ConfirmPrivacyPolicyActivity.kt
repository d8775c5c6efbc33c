/*
 * Shows a Compose screen asking the user to agree to a privacy policy, configured by two extras
 * from the launching intent. On agree, it tracks the click, asks the view model to confirm the
 * policy version in a coroutine, reports RESULT_OK only on success, and then closes. The link
 * button tracks its click and opens the privacy URL in a browser.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.privacypolicy.ConfirmPrivacyPolicyView
import com.pelnorel.android.feature.privacypolicy.ConfirmPrivacyPolicyViewModel
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.tracker.generated.PrivacyPolicyConfirmTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch
import unnamed.applyTransitionUnchecked

/**
 * プライバシーポリシーへの同意を要求する画面
 */
@AndroidEntryPoint
class ConfirmPrivacyPolicyActivity : Hilt_ConfirmPrivacyPolicyActivity() {

    companion object {
        /**
         * Intent extra key for the policy version String passed to the view model.
         */
        const val PRIVACY_POLICY_VERSION = "PRIVACY_POLICY_VERSION"
        /**
         * Intent extra key for a serializable ActivityTransitionAnimation applied on start.
         */
        const val TRANSITION_ANIMATION = "TRANSITION_ANIMATION"
    }

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var trackingService: TrackingService

    private val viewModel by viewModels<ConfirmPrivacyPolicyViewModel>()
    /**
     * Lazy, so trackingService is read only after Hilt has injected it during super.onCreate.
     */
    private val tracker by lazy { PrivacyPolicyConfirmTracker(trackingService) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33+ uses the typed lookup; older versions cast, so a missing or mistyped extra gives
        // null and no transition.
        intent?.let { intent ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(TRANSITION_ANIMATION, ActivityTransitionAnimation::class.java) else intent.getSerializableExtra(TRANSITION_ANIMATION) as? ActivityTransitionAnimation)
                ?.let { applyTransitionUnchecked(it) }
        }

        setContent {
            ConfirmPrivacyPolicyView(
                onAgree = {
                    tracker.trackAgreeButtonClick()
                    lifecycleScope.launch {
                        try {
                            // A missing version extra is passed as an empty string.
                            val result = viewModel.confirmPrivacyPolicy(intent.getStringExtra(PRIVACY_POLICY_VERSION) ?: "")
                            // On failure the result stays at its default of RESULT_CANCELED.
                            if (result.isSuccess) setResult(RESULT_OK)
                        } finally {
                            // Closes the screen even when confirmation fails or throws.
                            finish()
                        }
                    }
                },
                onUrlClick = {
                    tracker.trackDetailButtonClick()
                    browserLauncher.openWebBrowser(this@ConfirmPrivacyPolicyActivity, Uri.parse(getString(R.string.privacy_url)))
                },
            )
        }
        tracker.trackScreenView() // 画面が表示された時にのみ送信
    }
}
