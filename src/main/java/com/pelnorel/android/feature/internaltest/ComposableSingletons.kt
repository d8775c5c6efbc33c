/*
 * Holds a reusable composable that draws a fixed Japanese label for the internal test menu, using
 * a color resource at 14sp.
 */
package com.pelnorel.android.feature.internaltest

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

internal val internalTestMenuLambda: @Composable () -> Unit =
    @Composable {
        Text(
            text = "社内検証版を使用する",
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 14.sp,
        )
    }
