/*
 * Hosts the internal test toggle screen in Compose, with Hilt supplying the view model.
 */
package com.pelnorel.android.feature.internaltest

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

/**
 * 社内検証版をオンオフするできるメニュー画面
 */
@AndroidEntryPoint
internal class InternalTestMenuActivity : Hilt_InternalTestMenuActivity() {

    companion object

    private val viewModel: InternalTestMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The UI state is collected only while the activity is at least STARTED. Going back
            // finishes the activity, and each toggle is passed straight to the view model.
            InternalTestMenuScreen(
                state = viewModel.uiState.collectAsStateWithLifecycle(),
                onBack = this::finish,
                onCheckedChange = viewModel::updateInternalTest
            )
        }
    }
}
