package com.pelnorel.android.design.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content.
internal val FixedColorTopAppBarLambda: @Composable (RowScope.() -> Unit) = {}
