/*
 * Shows the contact suggestion loading state by placing a shared scaffold inside AppCompatTheme.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.runtime.Composable

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

/** ローディング表示を出す時のコンポーネント */
@Composable
fun FtuxContactSuggestLoadingView() {
    AppCompatTheme {
        // A scaffold with a centred spinner.
        FtuxContactSuggestLoadingViewSingletons.loadingScaffold()
    }
}
