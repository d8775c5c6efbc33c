/*
 * Draws the contact-limit notice block: a caller-supplied title, a fixed description, and a
 * centred accent-coloured button, stacked with 8dp gaps. All colours come from
 * LocalPelnorelColors, read during composition. learnMoreLambda is separate button content built
 * from the learn_more string.
 */
package com.pelnorel.android.feature.contact.invite.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelnorel.android.design.theme.LocalPelnorelColors
import jp.ecstudio.chatworkandroid.R

/**
 * Content of the "learn more" text button.
 */
val learnMoreLambda : @Composable RowScope.() -> Unit =  {
  Text(text = stringResource(id = R.string.learn_more), style = MaterialTheme.typography.button)
}

/**
 * Shows the contact-limit notice. Only the title (text) comes from the caller; the description
 * and button label are fixed string resources. The default onClick is a no-op, so the button does nothing
 * unless a handler is passed.
 */
@Composable
fun ContactLimitLayout(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // background comes before padding in the modifier chain, so the background colour also fills
    // the 16dp padding area around the content.
    Column(
        modifier = modifier
            .background(
                color = LocalPelnorelColors.current.background,
                shape = RectangleShape
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title takes the full width and uses the heading colour with subtitle2, so long titles
        // wrap rather than widen the block.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = LocalPelnorelColors.current.heading,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Description sits below the title and uses the smaller caption style in the regular text
        // colour.
        Text(
            text = stringResource(id = R.string.contact_limit_mail_invitation_unavailable_description),
            modifier = Modifier.fillMaxWidth(),
            color = LocalPelnorelColors.current.text,
            style = MaterialTheme.typography.caption,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // remember keeps the same interaction source across recompositions, so a press in progress
        // is not lost when the block recomposes.
        val interactionSource = remember { MutableInteractionSource() }
        // The Button and its indication modifier share one interaction source, so the ripple drawn
        // in the background colour reacts to the button's own presses. align centres only the
        // button, while both texts stay start-aligned.
        Button(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .indication(
                    interactionSource,
                    ripple(
                        color = LocalPelnorelColors.current.background
                    )
                ),
            colors = ButtonDefaults.buttonColors(backgroundColor = LocalPelnorelColors.current.accent),
            contentPadding = PaddingValues(12.dp),
            interactionSource = interactionSource,
        ) {
            // The label comes from contact_limit_learn_more and uses the button's default text
            // style.
            Text(text = stringResource(id = R.string.contact_limit_learn_more))
        }
    }
}
