/*
 * Shows a loading state for the usage survey as an indeterminate circular spinner, tinted with the
 * mistgray color resource, centered in a box.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import jp.ecstudio.chatworkandroid.R

@Composable
fun FtuxUsageSurveyLoadingView(modifier: Modifier = Modifier) {
    // The box fills all the space its parent allows, and Alignment.Center puts the spinner in the
    // middle of that space.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(R.color.mistgray))
    }
}
