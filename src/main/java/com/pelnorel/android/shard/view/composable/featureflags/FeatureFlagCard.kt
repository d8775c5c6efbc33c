/*
 * Renders one Feature as an elevated card with a top row holding its name, a one-line summary and
 * a toggle, and below it the ticket and a development status line. The toggle mirrors
 * feature.isAvailable and hands each user flip to onCheckedChange, so the caller must store the
 * change and recompose with a new Feature.
 */
package com.pelnorel.android.shard.view.composable.featureflags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelnorel.android.shard.infrastructure.FeatureFlags
import com.pelnorel.android.shard.model.Feature
import jp.ecstudio.chatworkandroid.R

/**
 * The modifier is applied only to the outer Card. The inner layout builds its own modifiers, so
 * the caller's sizing or padding does not reach the text.
 */
@Composable
fun FeatureFlagCard(
    feature: Feature,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)
) {
    Card(
        modifier,
        elevation = 3.dp
    ) {
        // The background comes before the padding in the chain, so the tint fills the whole column
        // including its 8dp inset, rather than only the area behind the text.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white_alice_040), RectangleShape)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1f, the text column takes whatever width is left after the Switch is
                // measured. Long names then wrap, and the Switch is never pushed out of the row.
                Column(modifier = Modifier.weight(1f, fill = true)) {
                    Text(
                        text = feature.name,
                        color = colorResource(R.color.gray_085_white_alpha_85)
                    )
                    // The summary is held to one line and ends in an ellipsis, while the title
                    // and ticket may wrap.
                    Text(
                        text = feature.summary,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_085_white_alpha_85),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The Switch shows feature.isAvailable and keeps no state of its own, so a toggle
                // shows only once the caller passes back an updated feature.
                Switch(
                    checked = feature.isAvailable,
                    onCheckedChange = onCheckedChange
                )
            }
            Text(
                text = feature.ticket,
                color = colorResource(R.color.gray_085_white_alpha_85)
            )
            // Only STABLE selects the first label. Any other status value falls through to the
            // in-development label.
            val status = if (feature.status == FeatureFlags.Status.STABLE) {
                "開発だいたい終わった"
            } else {
                "開発中"
            }
            // The 8dp top padding sets the status line apart from the ticket text above it.
            Text(
                text = "開発ステータス: $status",
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.gray_085_white_alpha_85)
            )
        }
    }
}
