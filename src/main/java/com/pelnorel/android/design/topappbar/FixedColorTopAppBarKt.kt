/*
 * Draws a title-only Material top bar whose background and content colors come from color
 * resources instead of the current theme. It therefore looks the same in light and dark mode. The
 * actions slot is filled with a shared empty lambda.
 */
package com.pelnorel.android.design.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import jp.ecstudio.chatworkandroid.R

// Empty row content.
internal val FixedColorTopAppBarLambda: @Composable (RowScope.() -> Unit) = {}

/**
 * Title-only bar whose background is the cw_black color whatever the theme.
 */
@Composable
fun FixedColorTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        actions = FixedColorTopAppBarLambda,
        backgroundColor = colorResource(R.color.cw_black),
        contentColor = colorResource(R.color.white),
    )
}
