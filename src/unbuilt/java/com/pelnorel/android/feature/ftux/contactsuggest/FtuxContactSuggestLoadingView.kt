package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

/** ローディング表示を出す時のコンポーネント */
@Composable
fun FtuxContactSuggestLoadingView() {
    AppCompatTheme {
        // Uses the same layout and title as the loaded screen, with only the body swapped for the
        // animation.
        FtuxContactSuggestBaseLayout(
            title = FtuxContactSuggestTitle,
            body = {
                LoadingAnimation(modifier = Modifier.fillMaxSize())
            }
        )
    }
}
