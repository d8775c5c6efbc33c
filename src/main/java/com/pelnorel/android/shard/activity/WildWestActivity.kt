/*
 * Hosts a Compose screen that shows the feature flags from WildWestViewModel and lets the user
 * toggle them or go back.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelnorel.android.shard.view.composable.wildwest.WildWestScreen
import com.pelnorel.android.shard.viewmodel.WildWestViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WildWestActivity : Hilt_WildWestActivity() {

    /**
     * The viewModels delegate scopes this ViewModel to the activity, so flag state survives
     * configuration changes.
     */
    private val viewModel: WildWestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Collected with lifecycle awareness, so values are read only while the activity is at
            // least started, and each new value recomposes the screen.
            val featureFlags = viewModel.featureFlags.collectAsStateWithLifecycle()
            WildWestScreen(
                featureFlags = featureFlags.value,
                onFlagChanged = viewModel::onFeatureFlagCheckedChange,
                onBackClick = ::finish
            )
        }
    }

    companion object
}
