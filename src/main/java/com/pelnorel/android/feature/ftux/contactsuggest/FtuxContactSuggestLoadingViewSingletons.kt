/*
 * Holds the loading screen as fixed composable lambdas. It is a scaffold whose body is a full-size
 * tinted box with a progress spinner centred in it.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import jp.ecstudio.chatworkandroid.R

/** FtuxContactSuggestLoadingView で使う Composable ラムダを保持する Singleton。*/
internal object FtuxContactSuggestLoadingViewSingletons {
    /**
     * The scaffold's inner padding is applied before the size modifiers, so the tinted box fills
     * only the area the scaffold leaves for content.
     */
    internal val loadingContent: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        Box(
            modifier = Modifier.padding(innerPadding).fillMaxWidth().fillMaxHeight().background(
                color = colorResource(R.color.alice_050),
                shape = RectangleShape
            ),
            contentAlignment = Alignment.Center,
            content = { CircularProgressIndicator(color = colorResource(R.color.mistgray)) }
        )
    }

    /**
     * No top bar is given, so the scaffold passes its padding straight to the stored content
     * lambda.
     */
    internal val loadingScaffold: @Composable () -> Unit = {
        Scaffold(content = loadingContent)
    }
}
