/*
 * Shows a modal onboarding dialog with a title header, a scrollable middle holding explanatory
 * text, an illustration and a three-line step list, and a footer with one confirm button. The
 * dialog keeps no state. Dismissing it and pressing the button both go through the same onAction
 * callback, as OnDismiss and OnClickConfirm, so the caller decides when to stop showing it.
 */
package com.pelnorel.android.feature.timeline.reaction.onboarding.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.pelnorel.android.design.button.textbutton.TextButton
import jp.ecstudio.chatworkandroid.R

@Composable
internal fun TimelineReactionOnboardingDialog(onAction: (TimelineReactionOnboardingUiAction) -> Unit) {
    // Back presses and outside taps go through onDismissRequest and are reported as OnDismiss. The
    // dialog closes only when the caller stops composing it.
    Dialog(
        onDismissRequest = {
            onAction(TimelineReactionOnboardingUiAction.OnDismiss)
        }
    ) {

        Surface(
            shape = RoundedCornerShape(4.dp),
            color = colorResource(id = R.color.white_alice_040)
        ) {
            // IntrinsicSize.Max sizes the column to its widest child's preferred width, within the
            // dialog window's limits. The bottom has no padding because the footer's fixed height
            // supplies that space.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                TimelineReactionOnboardingDialogHeader()

                // weight(1f) gives the contents whatever height is left after the header and
                // footer are measured. Its own verticalScroll then scrolls text that does not fit,
                // which keeps the footer button on screen.
                TimelineReactionOnboardingDialogContents(modifier = Modifier.weight(1f))

                TimelineReactionOnboardingDialogFooter(onAction)
            }
        }
    }
}

@Composable
private fun TimelineReactionOnboardingDialogFooter(onAction: (TimelineReactionOnboardingUiAction) -> Unit) {
    // The fixed 88dp height centres the button vertically and acts as the dialog's bottom margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(
            onClick = {
                onAction(TimelineReactionOnboardingUiAction.OnClickConfirm)
            },
            text = "メッセージを確認する"
        )
    }
}

@Composable
private fun TimelineReactionOnboardingDialogContents(modifier: Modifier) {
    // The scroll state comes from rememberScrollState, so the position survives recomposition
    // while the dialog is shown.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "メッセージにリアクションすると、あなたが読んだことが伝わり、相手も安心できます。",
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(id = R.drawable.android_appealforreaction),
            contentDescription = "リアクション機能を選択する様子",
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // trimIndent strips the shared indentation and the leading and trailing blank lines,
        // leaving exactly three lines. lineHeight spaces them 24sp apart.
        Text(
            text =
                """
                    1. メッセージをタッチ
                    2. 「リアクション」を選択
                    3. 返答に適切な絵文字を選ぶ
                """.trimIndent(),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
    }
}

@Composable
private fun TimelineReactionOnboardingDialogHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "メッセージにリアクションしてみましょう！",
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        // The gap between the title and the body lives inside the header, so the caller places the
        // contents directly after it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
