/*
 * Keeps one shared composable lambda that draws the privacy policy title in 20sp text, with string
 * and colour taken from resources, so callers reuse the same instance instead of creating a new
 * lambda.
 */
package com.pelnorel.android.feature.privacypolicy

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

/**
 * Provides lambda instances of Composable functions so they can be reused.
 */
object ComposableSingletons {
    /**
     * The resources are resolved at each composition, so the text and colour follow the current
     * configuration.
     */
    val privacyPolicyTitle: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.alert_privacy_title),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 20.sp,
        )
    }
}
