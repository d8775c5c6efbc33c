/*
 * Holds fixed composable lambdas for the invite view, a plain title text and a top app bar that
 * show the same hard-coded heading.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.pelnorel.android.design.topappbar.FixedColorTopAppBar

/** FtuxContactSuggestInviteView で使う Composable ラムダを保持する Singleton。*/
internal object FtuxContactSuggestInviteViewSingletons {
    internal val titleText: @Composable () -> Unit = {
        // 知り合いとつなげる
        Text(text = "知り合いとつなげる")
    }

    /**
     * As object properties, these lambdas are built once and the same instances are reused on
     * every call.
     */
    internal val topAppBar: @Composable () -> Unit = {
        FixedColorTopAppBar(title = "知り合いとつなげる")
    }
}
