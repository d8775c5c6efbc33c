/*
 * Builds the Compose screen where internal testing is turned on or off, and where the features
 * under internal test are listed. InternalTestMenuScreen reads InternalTestMenuUiState through a
 * State and draws a switch row, a divider and a section title. Below them it draws either one row
 * per entry in internalTestContents or an empty message. Both the system back press and the top
 * bar back icon call the same onBack. Turning the switch off does not hide the list; it only dims
 * its text to half opacity.
 */
package com.pelnorel.android.feature.internaltest

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon

import jp.ecstudio.chatworkandroid.R

@Composable
internal fun InternalTestSwitchLayout(
  checked: Boolean,
  modifier: Modifier = Modifier,
  onCheckedChange: (Boolean) -> Unit,
) {
  // The toggleable modifier sits on the whole row with Role.Switch, so a tap anywhere on the row
  // calls onCheckedChange and accessibility services treat the row as one switch. Because
  // toggleable comes before padding, the padded area is also tappable.
  InternalTestMenuItemLayout(
    modifier = modifier
      .toggleable(
        value = checked,
        role = Role.Switch,
        onValueChange = onCheckedChange,
      )
      .padding(vertical = 8.dp),
    {
      Text(text = "社内検証版を有効にする")
    },
  ) {
    // onCheckedChange is null so the Switch only shows the state and does not handle taps, leaving
    // the row's toggleable as the single click handler.
    Switch(
      modifier = Modifier.padding(start = 8.dp),
      checked = checked,
      onCheckedChange = null,
    )
  }
}

@Composable
private fun InternalTestContentsTitle(
  modifier: Modifier = Modifier,
) {
  Text(
    modifier = Modifier.padding(
      start = 16.dp,
      top = 16.dp,
      end = 16.dp,
    ),
    text = "社内検証中の機能一覧",
    color = colorResource(id = R.color.mistgray),
    fontSize = 14.sp,
  )
}

@Composable
private fun InternalTestEmptyText(
  enabled: Boolean,
  modifier: Modifier = Modifier,
) {
  val label085White = colorResource(id = R.color.gray_085_white_alpha_85)
  // copy(alpha = ...) replaces the color resource's own alpha rather than multiplying it, so the
  // text is fully opaque when enabled and at 0.5 alpha when disabled.
  Text(
    modifier = modifier.padding(16.dp),
    text = "現在、社内検証中の機能はありません。",
    color = if (enabled) label085White.copy(alpha = 1f) else label085White.copy(alpha = 0.5f),
    fontSize = 14.sp,
  )
}

@Composable
internal fun InternalTestMenuScreen(
  state: State<InternalTestMenuUiState>,
  onBack: () -> Unit,
  onCheckedChange: (Boolean) -> Unit,
) {
  // This routes the system back gesture to the same callback as the top bar icon.
  BackHandler(onBack = onBack)
  PelnorelTheme {
    Scaffold(
      topBar = {
        FixedColorTopAppBarWithBackIcon(
          title = "社内検証版の設定",
          onBackClick = onBack,
        )
      },
    ) { innerPadding ->
      Column(
        modifier = Modifier
          .padding(innerPadding)
          .fillMaxSize()
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        InternalTestSwitchLayout(
          checked = state.value.enabledInternalTest,
          onCheckedChange = onCheckedChange,
        )
        Divider()
        InternalTestContentsTitle()
        if (state.value.internalTestContents.isNotEmpty()) {
          // The colors are worked out once, before the loop, and every flag row shares them; they
          // follow the same enabled-or-half-opacity rule as InternalTestEmptyText.
          val label085White = colorResource(id = R.color.gray_085_white_alpha_85)
          val label085WithAlpha =
            if (state.value.enabledInternalTest) label085White.copy(alpha = 1f) else label085White.copy(alpha = 0.5f)
          val label055White = colorResource(id = R.color.gray_055_white_alpha_55)
          val label055WithAlpha =
            if (state.value.enabledInternalTest) label055White.copy(alpha = 1f) else label055White.copy(alpha = 0.5f)
          // Each flag gives one row, with its key as the main text and "ver.: " plus its version
          // as the second text.
          state.value.internalTestContents.forEach { featureFlag ->
            InternalTestMenuItemLayout(
              modifier = Modifier,
              {
                Text(
                  text = featureFlag.key,
                  color = label085WithAlpha,
                )
              },
              {
                Text(
                  text = "ver.: ${featureFlag.version}",
                  color = label055WithAlpha,
                )
              },
            )
          }
        } else {
          InternalTestEmptyText(enabled = state.value.enabledInternalTest)
        }
      }
    }
  }
}
