/*
 * Shows a modal alert asking the user to agree to the privacy policy, with the message followed on
 * a new line by underlined link text. Tapping inside the text looks up a "URL" annotation at the
 * tapped offset and passes its item to onUrlClick. The agree button calls onAgree.
 * onDismissRequest does nothing, so the dialog stays until the caller stops composing it.
 */
package com.pelnorel.android.feature.privacypolicy

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.textbutton.TextButton

import jp.ecstudio.chatworkandroid.R

/**
 * プライバシーポリシー同意要求アラートUI
 */
@Composable
fun ConfirmPrivacyPolicyView(
    onAgree: () -> Unit,
    onUrlClick: (url: String) -> Unit,
) {
    val urlText = stringResource(R.string.alert_privacy_message_link)
    // Plain copy of the annotated text, used only to compute link offsets. For a 10-character
    // message, the link starts at 11 (after the newline) and ends at the full length.
    val messageLinkText = stringResource(R.string.alert_privacy_message) + "\n" + urlText
    val styledText = buildAnnotatedString {
        append(stringResource(R.string.alert_privacy_message))
        append("\n")
        withStyle(SpanStyle(color = colorResource(R.color.ceruleanblue_070_040), textDecoration = TextDecoration.Underline)) {
            append(urlText)
        }
        // Tags the link range with "URL" and stores privacy_url as the item that onClick reads
        // back.
        addStringAnnotation("URL", stringResource(R.string.privacy_url), messageLinkText.indexOf(urlText), messageLinkText.length)
    }
    AlertDialog(
        onDismissRequest = { Unit },
        confirmButton = {
            TextButton(
                text = stringResource(R.string.button_agree),
                modifier = Modifier.testTag("confirm_button"),
                enabled = true,
                onClick = onAgree,
            )
        },
        title = {},
        text = {
            ClickableText(
                text = styledText,
                style = TextStyle(
                    color = colorResource(R.color.gray_085_white_alpha_85),
                    fontSize = 16.sp,
                ),
                onClick = {
                    styledText.getStringAnnotations("URL", it, it)
                        .firstOrNull()?.let { annotation -> onUrlClick(annotation.item) }
                }
            )
        },
        backgroundColor = colorResource(R.color.white_alice_040),
    )
}
