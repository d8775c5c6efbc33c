/*
 * Shows a full-screen intro that asks the user to add acquaintances as contacts and calls
 * onNextClick when they tap the button. FtuxContactSuggestIntroView measures the space it is given
 * and passes its width in dp to FtuxContactSuggestContents. That width picks the cap for the body
 * text and button. The heading, illustration and body text go in a scrolling area, and the button
 * sits below it.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.Spacer

import com.pelnorel.android.design.button.primarybutton.PrimaryButton

import jp.ecstudio.chatworkandroid.R

/**
 * コンタクト追加をなぜするべきなのかを説明する、コンタクト追加イントロダクション
 */
@Composable
fun FtuxContactSuggestIntroView(onNextClick: () -> Unit) {
    // maxWidth.value is the incoming width in dp as a plain Float, so it can be compared with 500
    // below.
    BoxWithConstraints { FtuxContactSuggestContents(maxWidth.value, onNextClick) }
}

@Composable
fun FtuxContactSuggestContents( // modifier は使われない
    width: Float,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembering the scroll state keeps the scroll position across recompositions.
    val state = rememberScrollState()
    val iconWidth = 296f
    val iconHeight = 311f
    // The body text and button are capped at 384dp on screens at least 500dp wide and at 296dp
    // otherwise. For example, a 600dp screen gives 384, and a 360dp screen gives 296, which is the
    // illustration width.
    val maxWidth = if (width >= 500) 384f else iconWidth
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.alice_050), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With weight(1f), this scrolling column takes the height left after the button and
            // its spacers. This keeps the button visible while the text scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(state)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one at the end of the column split any weighted space
                // equally above and below the content.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "利用中の知り合いとつながってみましょう",
                    color = colorResource(id = R.color.gray_085_white_alpha_85),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(16.dp))
                Image(
                    painterResource(id = R.drawable.mobilecontact_illust),
                    contentDescription = "仕事の知り合いとつながり会話をする男性",
                    modifier = Modifier
                        .size(width = iconWidth.dp, height = iconHeight.dp)
                        .requiredSize(width = iconWidth.dp, height = iconHeight.dp)
                )
                Spacer(modifier = Modifier.height(20.dp + 4.dp))
                Text(
                    text = "相手をコンタクトに追加することで、" +
                            "いつでもスムーズにやりとりできるようになります。",
                    modifier = Modifier.widthIn(max = maxWidth.dp),
                    color = colorResource(id = R.color.gray_085_white_alpha_85),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(16.dp + 8.dp))
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The lambda passes the click straight to onNextClick.
            PrimaryButton(
                onClick = { onNextClick() },
                text = "次へ進む",
                modifier = Modifier
                    .widthIn(max = maxWidth.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("ftux_contact_suggest_go_to_next_button")
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
