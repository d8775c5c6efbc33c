package com.pelnorel.android.feature.developermode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon

/**
 * The developer-mode screen: a top bar with a back icon over the switches and the clear button.
 */
@Composable
fun DeveloperModeContainer(
    uiState: State<DeveloperModeState>,
    onCheckedChange: (String, Boolean) -> Unit,
    onClick: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // System back goes to the same place as the top bar's back icon.
    BackHandler(onBack = onNavigateUp)
    Scaffold(
        topBar = {
            FixedColorTopAppBarWithBackIcon(
                title = "開発者モード",
                onBackClick = onNavigateUp,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            DeveloperModeView(
                state = uiState,
                onSwitchChange = onCheckedChange,
                onClearFtux = onClick,
            )
        }
    }
}
