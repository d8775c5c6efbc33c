/*
 * Holds two shared composable lambdas, each showing one fixed animated GIF drawable; neither uses
 * the String it receives.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.runtime.Composable

import com.pelnorel.android.feature.common.ui.GifImageView

import jp.ecstudio.chatworkandroid.R

// Animated image content lambdas used by FtuxUsageSurveyAnswerView
val bowAnimation: @Composable (String) -> Unit = {
    GifImageView(R.drawable.emo_bow_anim)
}

val crackerAnimation: @Composable (String) -> Unit = {
    GifImageView(R.drawable.emo_cracker_anim)
}
