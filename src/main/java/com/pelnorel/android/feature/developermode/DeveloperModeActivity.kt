/*
 * Hosts the developer mode screen. It composes the container from the view model's state,
 * collected with lifecycle awareness, and forwards switch and button events to the view model. A
 * separate collector turns one-off effects into toasts.
 */
package com.pelnorel.android.feature.developermode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.feature.common.ext.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class DeveloperModeActivity : Hilt_DeveloperModeActivity() {

    companion object

    /**
     * viewModels() scopes the view model to this activity, so its state survives configuration
     * changes.
     */
    private val viewModel: DeveloperModeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PelnorelTheme(false) {
                DeveloperModeContainer(
                    uiState = viewModel.uiState.collectAsStateWithLifecycle(),
                    onCheckedChange = viewModel::onCheckedChange,
                    onClick = viewModel::onClickButton,
                    onNavigateUp = { finish() }
                )
            }
        }
        // Effects are collected in lifecycleScope, so collection ends when the activity is
        // destroyed. A clear-success effect shows a fixed toast message.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is DeveloperModeEffect.clearSuccess -> {
                    showToast("クリアしました", false)
                }
            }
        }.launchIn(lifecycleScope)

    }
}
