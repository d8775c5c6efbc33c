/*
 * Lays out one row of the internal test menu as a full-width row, padded 16dp left and right and
 * 8dp top and bottom, with its parts centred vertically. A weighted column stacks the leading
 * content above the main content. The optional extra content sits to the right of that column
 * after an 8dp gap.
 */
package com.pelnorel.android.feature.internaltest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 内部テストメニューRowのlayout
 */
@Composable
fun InternalTestMenuItemLayout(
  modifier: Modifier = Modifier,
  leadingContent: (@Composable () -> Unit)?,
  mainContent: (@Composable () -> Unit)? = null,
  trailingContent: (@Composable () -> Unit)? = null,
  extraContent: (@Composable () -> Unit)? = null,
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With weight(1f), the column gets the width left after the extra box is measured, so long
    // text wraps instead of pushing the extra content off screen.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // A null slot is skipped, so with both null the column is empty but still takes the
      // remaining width.
      leadingContent?.invoke()
      mainContent?.invoke()
    }
    // Without extra content no Box is emitted, so no 8dp gap is left at the right edge.
    extraContent?.let { content ->
      Box(
        modifier = Modifier.padding(start = 8.dp),
        contentAlignment = Alignment.TopStart
      ) {
        content()
      }
    }
  }
}
