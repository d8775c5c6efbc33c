/*
 * Bundles the message, room, keyword, date and locale data passed to widget code, and builds a
 * LayoutInflater from the context once, when constructed.
 */
package com.pelnorel.android.shard.syntax.widget

import android.content.Context
import android.view.LayoutInflater
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.shard.util.CwDateUtils

data class InflationContext(
    val context: Context,
    val messageId: String,
    val messageType: String,
    val roomId: Long,
    val highlightKeywords: List<String>,
    val cwDateUtils: CwDateUtils,
    val localeProvider: LocaleProvider
) {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
}
