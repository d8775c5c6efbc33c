/*
 * Lays out the invitation intro screen: a heading, an illustration and an explanatory line in a
 * scrollable middle area, with a next button below it. The available width picks one content
 * width, which both the explanatory text and the button use so that their edges line up. The
 * button is the only thing that reports back to the caller.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import jp.ecstudio.chatworkandroid.R

@Composable
internal fun FtuxSimpleInvitationIntroView(
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes the incoming maxWidth, which is used to choose the content width.
    BoxWithConstraints(modifier = modifier) {
        val scrollState = rememberScrollState()
        // Widths under 500dp cap content at 296dp, the illustration's own width, and wider ones
        // use 384dp. For example, a 411dp-wide phone gets 296dp and a 600dp tablet gets 384dp.
        val contentWidth = if (this.maxWidth < 500.dp) 296.dp else 384.dp

        Box(
            modifier = Modifier.background(color = colorResource(id = R.color.alice_050), shape = RectangleShape),
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this scrolling area the height left after the button and its
                // spacers, so the button stays outside the scroll and remains visible.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "やりとりをしたい方を招待してみましょう",
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // requiredSize holds the image at 296 by 311dp even when the parent offers
                    // less, so on tight layouts it overflows rather than shrinking.
                    Image(
                        painter = painterResource(id = R.drawable.mobilecontact_illust),
                        contentDescription = "仕事の知り合いとつながり会話をする男性",
                        modifier = Modifier
                            .size(width = 296.dp, height = 311.dp)
                            .requiredSize(width = 296.dp, height = 311.dp),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // widthIn caps this line at contentWidth, so it wraps and centres within the
                    // same width as the button below.
                    Text(
                        text = "メール経由でChatworkに招待することができます。",
                        modifier = Modifier.widthIn(max = contentWidth),
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // widthIn followed by fillMaxWidth makes the button as wide as the space allows,
                // up to contentWidth. UI tests can find it by its test tag, so keep that string
                // unchanged.
                PrimaryButton(
                    onClick = { onNextClick() },
                    text = "次へ進む",
                    modifier = Modifier
                        .widthIn(max = contentWidth)
                        .fillMaxWidth()
                        .height(48.dp)
                        .testTag("ftux_contact_suggest_go_to_next_button"),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
