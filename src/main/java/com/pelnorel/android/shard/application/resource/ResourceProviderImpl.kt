/*
 * Looks up string resources through the held Context, and passes format arguments only when at
 * least one was given, so a plain lookup is used otherwise.
 */
package com.pelnorel.android.shard.application.resource

import android.content.Context
import androidx.annotation.StringRes

class ResourceProviderImpl(val context: Context) : ResourceProvider {
  override fun getString(@StringRes id: Int, vararg arguments: Any): String {
    return if (arguments.isNotEmpty()) {
      context.getString(id, *arguments)
    } else {
      context.getString(id)
    }
  }
}
