/*
 * Draws a top bar like FixedColorTopAppBar but adds a navigation slot holding a back arrow. Taps
 * go straight to the caller's onBackClick. The colors come from resources, not the theme.
 */
package com.pelnorel.android.design.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import jp.ecstudio.chatworkandroid.R

// Empty row content.
internal val EmptyRowContentLambda: @Composable (RowScope.() -> Unit) = {}

/**
 * Keeping this in a top-level val lets every bar reuse one lambda instance. The auto-mirrored
 * arrow flips in right-to-left layouts. Its content description comes from a string resource, so
 * screen readers announce the localized text.
 */
internal val BackIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.button_back),
    )
}

/**
 * Bar with a back button on the cw_black background; onBackClick runs when the button is tapped.
 */
@Composable
fun FixedColorTopAppBarWithBackIcon(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // TopAppBar provides contentColor as LocalContentColor, so the white resource colors both the
    // title text and the default tint of the back icon.
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick, content = BackIconLambda)
        },
        actions = EmptyRowContentLambda,
        backgroundColor = colorResource(R.color.cw_black),
        contentColor = colorResource(R.color.white),
    )
}
