/*
 * Shows a release-note screen whose text and loading state come from MobileAnnounceViewModel, and
 * sends the view model UI actions for creation, each resume and taps on the button. State
 * emissions are drawn into the bound views. Effects are one-shot commands; the only one handled
 * opens the app's store page through a market link and then closes the screen. The button clicks
 * and both flows are collected in lifecycleScope, so collection stops when the activity is
 * destroyed.
 */
package com.pelnorel.android.shard.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.legacy.databinding.ActivityMobileAnnounceBinding
import com.pelnorel.android.shard.model.MobileAnnounceEffect
import com.pelnorel.android.shard.model.MobileAnnounceUiAction
import com.pelnorel.android.shard.viewmodel.MobileAnnounceViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.ldralighieri.corbind.view.clicks
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class MobileAnnounceActivity : Hilt_MobileAnnounceActivity() {
    private val viewModel: MobileAnnounceViewModel by viewModels()

    private val binding: ActivityMobileAnnounceBinding by dataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_announce)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setTitle(R.string.version_simple)
            setDisplayHomeAsUpEnabled(true)
        }

        // Each tap only becomes an action for the view model; any navigation comes back through
        // the effects flow below.
        binding.mobileAnnounceReview.clicks()
            .onEach { viewModel.onUiAction(MobileAnnounceUiAction.OnClickReviewButton) }
            .launchIn(lifecycleScope)

        // Every emission rewrites all three views, so the screen always shows the latest state as
        // a whole.
        viewModel.state.onEach { state ->
            binding.releaseNoteBody.text = state.releaseNote
            binding.progressLayout.root.isVisible = state.isVisibleLoading
            binding.mobileAnnounceContentsGroup.isVisible = state.isVisibleContents
        }.launchIn(lifecycleScope)

        viewModel.effects.onEach { effect ->
            when (effect) {
                MobileAnnounceEffect.NavigateToGooglePlayStore -> {
                    val marketUri = Uri.parse("market://details?id=jp.ecstudio.chatworkandroid")

                    try {
                        // Resolution runs off the main thread. The continuation resumes at once,
                        // either with the intent or with ActivityNotFoundException, and the catch
                        // below turns that exception into an error notice.
                        val intent = withContext(Dispatchers.Default) {
                            val viewIntent = Intent(Intent.ACTION_VIEW, marketUri)
                            val context = applicationContext
                            // Fails when no installed app can handle the market link
                            suspendCancellableCoroutine<Intent> { continuation ->
                                if (viewIntent.resolveActivity(context.packageManager) == null) {
                                    continuation.resumeWithException(ActivityNotFoundException("Activity not found."))
                                } else {
                                    continuation.resume(viewIntent)
                                }
                            }
                        }

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        showNotice(false, R.string.raise_error)
                    }

                    // Runs whether or not the store page opened, so the screen closes in both
                    // cases.
                    finish()
                }
            }
        }.launchIn(lifecycleScope)

        // Sent after the collectors above are launched, so the activity is already listening when
        // the view model reacts.
        viewModel.onUiAction(MobileAnnounceUiAction.OnCreate)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one, which follows OnCreate.
        viewModel.onUiAction(MobileAnnounceUiAction.OnResume)
    }

    companion object
}
