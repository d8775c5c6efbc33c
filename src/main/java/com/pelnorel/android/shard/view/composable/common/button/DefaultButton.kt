/*
 * Draws the app's standard text button: a Material Button with a 1dp border, 4dp rounded corners,
 * colours from resources and a custom ripple. BaseDefaultButton holds all the styling and accepts
 * any row content. DefaultButton fills that content with one bold, centred label. The enabled flag
 * passes through both functions: it picks the border colour here, and inside Button it switches
 * between the normal and disabled background and content colours.
 */
package com.pelnorel.android.shard.view.composable.common.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnorel.android.shard.view.composable.theme.DefaultButtonRippleTheme
import java.util.Locale
import jp.ecstudio.chatworkandroid.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseDefaultButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // Button reads LocalRippleConfiguration, so the custom ripple applies only to buttons inside this
    // provider.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(DefaultButtonRippleTheme.defaultColor(), DefaultButtonRippleTheme.rippleAlpha())) {
        // Button has no disabled border colour, so the border colour is chosen here from enabled.
        // It is rebuilt on each recomposition, so toggling enabled updates the border.
        val border = BorderStroke(
            1.dp,
            SolidColor(
                if (enabled) {
                    colorResource(id = R.color.alice_100_white_alpha_25)
                } else {
                    colorResource(id = R.color.casper_025_white_alpha_05)
                }
            )
        )
        // The 4dp horizontal padding comes after the caller's modifiers in the chain. It is added
        // on every use and sits inside any width the caller sets, so a 100dp-wide modifier draws a
        // 92dp button.
        Button(
            onClick = onClick,
            modifier = modifier.padding(horizontal = 4.dp),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            border = border,
            contentPadding = ButtonDefaults.ContentPadding,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.alice_050_white_alpha_05),
                contentColor = colorResource(R.color.gray_085_white_alpha_85),
                disabledContentColor = colorResource(R.color.gray_025_white_alpha_25),
                disabledBackgroundColor = colorResource(R.color.white_alpha_25_white_alpha_05)
            ),
            content = content
        )
    }
}

@Composable
fun DefaultButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    uppercase: Boolean = true
) {
    // Passes the caller's modifier through unchanged, so the 4dp padding from BaseDefaultButton
    // still applies.
    BaseDefaultButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        // Uppercasing follows the device locale, so the result can vary by language. For example,
        // the Turkish locale maps "i" to "İ". Pass uppercase = false to show the text exactly as
        // given.
        Text(
            text = if (uppercase) text.uppercase(Locale.getDefault()) else text,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
