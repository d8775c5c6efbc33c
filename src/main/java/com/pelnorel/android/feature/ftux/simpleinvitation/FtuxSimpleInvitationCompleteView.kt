/*
 * Shows the confirmation screen after an invitation email has been sent, with the recipient
 * address and a button that moves on to chat. The caller supplies the address and both callbacks,
 * and this view only reports clicks back through them. The body is a scrollable message area above
 * a fixed footer, so the button stays visible on short screens.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon
import jp.ecstudio.chatworkandroid.R

@Composable
fun FtuxSimpleInvitationCompleteView(
    targetEmail: String,
    onNextClick: () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because enabled is false, this handler never takes the system back press, which passes on to
    // whatever handler is next in the dispatcher. Only the top bar icon calls onNavigateBack here.
    BackHandler(
        enabled = false,
        onBack = { onNavigateBack() },
    )
    // The padding the Scaffold passes to the content is applied to the inner Box, so content
    // starts below the top bar instead of underneath it.
    Scaffold(
        topBar = {
            FixedColorTopAppBarWithBackIcon(
                title = "知り合いを招待",
                onBackClick = onNavigateBack,
            )
        },
        modifier = modifier,
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .background(colorResource(R.color.alice_050)),
        ) {
            // The outer column stacks two children: the weighted scroll area and the footer.
            // Weight gives the scroll area whatever height the footer leaves free.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Scrollable content takes the remaining height above the footer
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                            .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spacers around the banner and between the texts set the fixed 24, 32, 8
                    // and 24 dp vertical rhythm of the message area.
                    Spacer(modifier = Modifier.size(24.dp))
                    // The banner modifiers run in order: background and border are drawn on the
                    // full-width rounded shape, and the padding comes last so the 16 dp inset sits
                    // inside the border.
                    Text(
                        text = "送信が完了しました",
                        color = colorResource(R.color.forest_green),
                        fontSize = 16.sp,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    color = colorResource(R.color.white_alice_040),
                                    shape = RoundedCornerShape(size = 8.dp),
                                ).border(
                                    width = 1.dp,
                                    brush = SolidColor(colorResource(R.color.forest_green)),
                                    shape = RoundedCornerShape(size = 8.dp),
                                ).padding(all = 16.dp),
                    )
                    Spacer(modifier = Modifier.size(32.dp))
                    Text(
                        text = "送信したメールアドレス",
                        color = colorResource(R.color.mistgray),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The address is shown exactly as passed in; an empty string leaves just the
                    // label above with no visible value.
                    Text(
                        text = targetEmail,
                        color = colorResource(R.color.gray_085_white_alpha_85),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.size(24.dp))
                }
                // The footer sits outside the scroll modifier, so it does not move when the
                // message area scrolls.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white_alice_040)),
                ) {
                    Box(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        // fillMaxWidth fixes the width before size runs, so size(40.dp) can only
                        // set the height. On a 360 dp wide screen the button is 328 by 40 dp after
                        // the 16 dp padding on each side. The test tag lets UI tests find the
                        // button.
                        PrimaryButton(
                            onNextClick,
                            "チャット画面へ進む",
                            Modifier
                                .fillMaxWidth()
                                .size(40.dp)
                                .testTag("ftux_simple_invitation_next_button"),
                            true,
                        )
                    }
                }
            }
        }
    }
}
