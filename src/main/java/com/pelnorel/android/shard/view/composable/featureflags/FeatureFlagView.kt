/*
 * Renders a vertically scrollable column with one card per feature flag, in list order. Each
 * card's toggle becomes a call to onCheckedChange carrying both the feature and its new checked
 * value.
 */
package com.pelnorel.android.shard.view.composable.featureflags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnorel.android.shard.model.Feature

@Composable
fun FeatureFlagView(
    featureFlags: List<Feature>,
    onCheckedChange: (Feature, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(8.dp)
    ) {
        // Each lambda captures its own featureFlag, so the caller learns which flag changed
        // without the card knowing about the list; an empty list gives an empty column.
        featureFlags.forEach { featureFlag ->
            FeatureFlagCard(
                feature = featureFlag,
                modifier = Modifier.padding(bottom = 8.dp),
                onCheckedChange = { onCheckedChange(featureFlag, it) }
            )
        }
    }
}
