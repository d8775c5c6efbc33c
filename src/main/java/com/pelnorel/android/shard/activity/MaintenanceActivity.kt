/*
 * Shows a maintenance screen whose detail button opens the URL passed in the intent, and closes
 * itself when a maintenance check allows it. onCreate applies any incoming transition animation,
 * stores the "URL" extra in the view model, and hides the button when that value is empty. Back
 * sends the task to the background, and every onResume runs the check again.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.ActivityMaintenanceBinding
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.viewmodel.MaintenanceViewModel
import app.dispatch.IntentExtras
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import unnamed.applyTransitionUnchecked
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    private val viewModel: MaintenanceViewModel by viewModels()

    private val binding: ActivityMaintenanceBinding by dataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent?.let {
            // On API 33 and above the animation is read through IntentExtras; older versions read
            // the serializable extra directly, and a missing extra applies no transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getTransitionAnimation(it) as ActivityTransitionAnimation?
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("TRANSITION_ANIMATION") as? ActivityTransitionAnimation
            }
        })?.let { applyTransitionUnchecked(it) }

        setContentView(R.layout.activity_maintenance)

        // The URL is read only on first creation; after recreation the view model already holds
        // it.
        if (savedInstanceState == null) {
            viewModel.maintenanceMessage = intent?.getStringExtra("URL").orEmpty()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""

        // With no URL there is nothing to open, so the button is removed from the layout.
        if (viewModel.maintenanceMessage.isEmpty()) {
            binding.maintenanceDetailButton.visibility = View.GONE
        }

        binding.maintenanceDetailButton.clicks()
            .onEach {
                browserLauncher.openWebBrowser(this, Uri.parse(viewModel.maintenanceMessage))
            }.launchIn(lifecycleScope)

        // Back keeps this screen in place by moving the whole task behind other apps instead of
        // finishing it.
        onBackPressedDispatcher.addCallback {
            moveTaskToBack(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check repeats on each resume, for example after returning from the browser.
        launchActivityWhenStarted {
            viewModel.checkMaintenance()
                .onSuccess {
                    // Only status 2 closes the screen; any other status keeps it shown.
                    if (it.maintenanceStatus == 2) {
                        finish()
                    }
                }.onFailure {
                    // Failures other than IllegalStateException leave the screen open.
                    if (it is IllegalStateException) {
                        finish()
                    }
                }
        }
    }

    companion object
}
