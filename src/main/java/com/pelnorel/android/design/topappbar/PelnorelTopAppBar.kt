/*
 * Two Compose overloads draw a Material top app bar that shows the given title as text on a
 * background taken from the cw_black colour resource. The second overload also fills the
 * navigation slot with a tappable button.
 */
package com.pelnorel.android.design.topappbar

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import jp.ecstudio.chatworkandroid.R

/**
 * Title-only variant that leaves the navigation icon slot empty.
 */
@Composable
fun PelnorelTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
) {
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        backgroundColor = colorResource(R.color.cw_black),
    )
}
@Composable
fun PelnorelTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onClickBackButton: () -> Unit
) {
    // The IconButton has no content, so nothing is drawn inside it, but a tap still calls
    // onClickBackButton.
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBackButton) {

            }
        }, // TODO: 正しいアイコンをつける
        backgroundColor = colorResource(R.color.cw_black),
    )
}
