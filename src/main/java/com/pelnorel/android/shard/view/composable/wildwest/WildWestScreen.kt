/*
 * Renders a settings screen that lists feature flags under a top bar with a back button, wrapped
 * in PelnorelTheme given false. The caller owns the flag list and the back action. Toggling a row
 * passes that feature's key and its new checked state back up, and the screen keeps no state of
 * its own.
 */
package com.pelnorel.android.shard.view.composable.wildwest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon
import com.pelnorel.android.shard.model.Feature
import com.pelnorel.android.shard.view.composable.featureflags.FeatureFlagView
import jp.ecstudio.chatworkandroid.R

@Composable
fun WildWestScreen(
  featureFlags: List<Feature>,
  onFlagChanged: (String, Boolean) -> Unit,
  onBackClick: () -> Unit
) {
  PelnorelTheme(false) {
    Scaffold(
      topBar = {
        FixedColorTopAppBarWithBackIcon(
          title = stringResource(id = R.string.settings_pelnorel_wild_west),
          onBackClick = onBackClick
        )
      },
      content = {
        Column(modifier = Modifier.padding(it)) {
          // Only the feature's key is forwarded, so callers identify a flag by its key string.
          FeatureFlagView(featureFlags = featureFlags, onCheckedChange = { feature, checked -> onFlagChanged(feature.key, checked) })
        }
      }
    )
  }
}
