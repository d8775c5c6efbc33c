/*
 * Draws a timeline notice about message limitation: a faint background icon behind a column
 * holding a title, a description and one help-link line. The link line has two handlers. The
 * surrounding row calls onHelpClick and opens a MessageLimitationBottomSheet through the
 * activity's fragment manager. The text calls onTextTapped and, when the tapped character carries
 * the TEXT_LINK annotation, passes the annotated URL to onLinkClick. Only the interaction source
 * is remembered; the annotated string is rebuilt on every recomposition.
 */
package com.pelnorel.android.shard.view.messagelimitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationBottomSheet
import jp.ecstudio.chatworkandroid.R

@Composable
fun MessageLimitationView(
    onLinkClick: (url: String) -> Unit,
    onHelpClick: () -> Unit,
    onTextTapped: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the row's clickable keeps the same interaction source across recompositions;
    // because indication is null there, no ripple is drawn on tap.
    val interactionSource = remember { MutableInteractionSource() }

    // The style span and the annotation both cover offsets 0 until the text length, so every
    // character of the help string resolves to the same URL; for a 20-character string both ranges
    // are 0 to 20.
    val htmlString = AnnotatedString.Builder().run {
        val text = stringResource(R.string.message_limitation_timeline_help_link)
        val length = text.length
        append(text)
        addStyle(SpanStyle(color = colorResource(R.color.ceruleanblue_070_040)), 0, length)
        // The annotation item is the URL string that the text's onClick later hands to
        // onLinkClick.
        addStringAnnotation(TEXT_LINK, context.getString(R.string.timeline_help_url), 0, length)
        toAnnotatedString()
    }

    Box {
        // Drawn first inside the Box, so it sits behind the Column; alpha 0.05 together with the
        // black_white tint keeps it faint in both colour schemes.
        Image(
            painter = painterResource(id = R.drawable.ic_bg_timeline_limit_vector),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, top = 16.dp),
            alpha = .05f,
            colorFilter = ColorFilter.tint(
                Color(
                    ContextCompat.getColor(
                        context,
                        R.color.black_white
                    )
                )
            )
        )

        Column(
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.message_limitation_timeline_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.barbiepink),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.message_limitation_timeline_description),
                color = colorResource(id = R.color.black_white),
                fontSize = 13.sp,
                lineHeight = 19.5.sp
            )

            Spacer(modifier = Modifier.height(8.dp))

            // heightIn(48.dp) gives the row a minimum height of 48dp, which also sets the height
            // of its clickable area even when the text is a single short line.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(48.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = {
                            // The bottom sheet needs an activity's fragment manager
                            if (context is FragmentActivity) {
                                // When the context is not a FragmentActivity, neither this
                                // callback nor the sheet runs. The callback fires before the
                                // transaction, and commit() only schedules the sheet to be added.
                                onHelpClick()
                                context.supportFragmentManager.beginTransaction()
                                    .add(MessageLimitationBottomSheet(), "MessageLimitationBottomSheet")
                                    .commit()
                            }
                        }
                    )
            ) {
                ClickableText(
                    style = TextStyle(
                        color = colorResource(id = R.color.black_white),
                        fontSize = 13.sp
                    ),
                    text = htmlString,
                    onClick = { offset ->
                        onTextTapped()
                        htmlString.getStringAnnotations(tag = TEXT_LINK, start = offset, end = offset)
                            .firstOrNull()
                            ?.let { onLinkClick(it.item) }
                    }
                )
            }
        }
    }
}

/**
 * The same tag is written by addStringAnnotation and read by getStringAnnotations, so lookups only
 * match while both use this value.
 */
private const val TEXT_LINK = "HELP"
