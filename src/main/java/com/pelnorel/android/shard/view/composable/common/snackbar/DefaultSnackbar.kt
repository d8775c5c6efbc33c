/*
 * Draws the snackbars queued in the given SnackbarHostState, using app color resources for
 * background, text and action. Callers show a message by calling showSnackbar on the same state
 * they pass here.
 */
package com.pelnorel.android.shard.view.composable.common.snackbar

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import jp.ecstudio.chatworkandroid.R

// Snackbarのデフォルトデザイン
@Composable
fun DefaultSnackbar(snackState: SnackbarHostState) {
    // wrapContentHeight with Alignment.Bottom makes the host only as tall as the current snackbar
    // and places it at the bottom of any extra height it is given.
    SnackbarHost(
        hostState = snackState,
        modifier = Modifier.wrapContentHeight(Alignment.Bottom),
        snackbar = { snackbarData: SnackbarData ->
            Snackbar(
                snackbarData = snackbarData,
                backgroundColor = colorResource(R.color.inverted_alice_060),
                contentColor = colorResource(R.color.inverted_mistgray),
                actionColor = colorResource(R.color.ceruleanblue_025_100),
            )
        }
    )
}
